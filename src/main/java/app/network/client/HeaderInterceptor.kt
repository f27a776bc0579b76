/*
 * Stamps every outgoing request with a client header carrying the name passed in.
 */
package app.network.client

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(client:String): Interceptor {
    var clientName: String
    init {
        this.clientName=client
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder =chain.request().newBuilder()

        // header() replaces any earlier client value instead of adding a duplicate.
        requestBuilder.header("client", clientName)
        return chain.proceed(requestBuilder.build())
    }
}
