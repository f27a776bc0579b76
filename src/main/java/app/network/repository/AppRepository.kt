package app.network.repository

class AppRepository {
}
