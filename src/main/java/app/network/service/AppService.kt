/*
 * Declares no endpoints, so ApiClient.appService offers no calls.
 */
package app.network.service

interface AppService {

}
