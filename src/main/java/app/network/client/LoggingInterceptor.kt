/*
 * Times each call and turns the request body into text, and for successful responses the response
 * body too, then passes the response on unchanged.
 */
package app.network.client

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

class LoggingInterceptor : Interceptor {

    @Throws(IOException::class)   override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val t1 = System.nanoTime()
        var requestLog = "request: "+request.url+" \n "
        val requestBody =request.body
        requestLog +=
                    try{
                        val buffer = Buffer()
                        requestBody!!.writeTo(buffer)
                        val contentType = requestBody.contentType()
                        // Uses the charset from the request's content type, falling back to UTF-8
                        // when the type or its charset is absent.
                        val charset: Charset = contentType?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
                        buffer.readString(charset)
                    }catch (e:IOException){
                        e.printStackTrace()
                        ""
                    }

        val response: Response = chain.proceed(request)


        val t2 = System.nanoTime()

        // Nanoseconds divided by 1e6 give milliseconds, e.g. 250000000 ns reads as 250.0 ms.
        var responseLog = "response for  " + response.request.url + " in " + (t2 - t1) / 1e6 + " ms\n"

        if (response.isSuccessful) {

            val responseBody = response.body
            val contentLength = responseBody!!.contentLength()
            val source = responseBody.source()
            try{
                // Asking for Long.MAX_VALUE bytes buffers the whole body, or as much as arrives
                // before an error.
                source.request(Long.MAX_VALUE)
            }catch (e:IOException){
                e.printStackTrace()
            }
            val buffer = source.buffer

            val charset: Charset = Charset.forName("utf-8")
            // Reading a clone leaves the buffered bytes in place for Retrofit's converter; an
            // unknown length (-1) is still read, and only 0 skips.
            responseLog += (if (contentLength != 0L) buffer.clone().readString(charset) else "")
        }
        return response
    }
}
