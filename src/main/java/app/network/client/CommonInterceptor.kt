/*
 * Sets the Accept header on each outgoing request, replacing any earlier value, then passes the
 * request on.
 */
package app.network.client

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every answer as JSON.
 */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
