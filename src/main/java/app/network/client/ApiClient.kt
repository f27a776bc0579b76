/*
 * Builds one shared OkHttp client configuration and two Retrofit instances on it, then exposes the
 * service proxies created from them. Object initialisation runs top to bottom, so clientBuilder
 * must be set before either create function runs. Each create function calls clientBuilder.build()
 * and gets its own OkHttpClient with the same 15-second timeouts and interceptors. bookService
 * talks to the base URL chosen in createRetrofitBuilder, and appService to the one chosen in
 * createAppRetrofitBuilder.
 */
package app.network.client

import app.network.service.AppService
import app.network.service.BookService
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {
    /**
     * Interceptors run in the order added, so LoggingInterceptor sees each request before
     * CommonInterceptor and HeaderInterceptor have changed it.
     */
    val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(LoggingInterceptor())
        .addInterceptor(CommonInterceptor())
        .addInterceptor(HeaderInterceptor("novelapp"))

    val retrofitBuilder: Retrofit.Builder = createRetrofitBuilder()
    val retrofit: Retrofit = retrofitBuilder.build();//创建Retrofit对象
    val bookService: BookService = retrofit.create(BookService::class.java)
    val appRetrofitBuilder: Retrofit.Builder = createAppRetrofitBuilder()
    val appRetrofit: Retrofit = appRetrofitBuilder.build();//创建Retrofit对象
    val appService: AppService = appRetrofit.create(AppService::class.java)
    // The system properties seagull.api.url / seagull.app.url point the two services elsewhere
    // (the app service follows seagull.api.url when only that one is set).
    private fun createRetrofitBuilder() :Retrofit.Builder{
        var builder=Retrofit.Builder()
        builder.baseUrl(System.getProperty("seagull.api.url", "http://api.example:8008/"))
        val client = clientBuilder.build()
        builder.client(client)
        // Scalars is registered first so String and primitive bodies are handled as plain text;
        // Retrofit asks factories in order and falls through to Gson for every other type.
        builder.addConverterFactory(ScalarsConverterFactory.create());//解析方法
        builder.addConverterFactory(GsonConverterFactory.create(Gson()));//解析方法
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder;
    }

    private fun createAppRetrofitBuilder() :Retrofit.Builder{
        var builder=Retrofit.Builder()
        builder.baseUrl(System.getProperty("seagull.app.url", System.getProperty("seagull.api.url", "http://203.0.113.10:8009/")))
        val client = clientBuilder.build()
        builder.client(client)
        builder.addConverterFactory(ScalarsConverterFactory.create());//解析方法
        builder.addConverterFactory(GsonConverterFactory.create(Gson()));//解析方法
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder;
    }
}
