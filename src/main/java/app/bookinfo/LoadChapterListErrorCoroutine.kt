package app.bookinfo

// Failures while loading the chapter list are ignored.
suspend fun loadChapterListError(error: Exception) {
}
