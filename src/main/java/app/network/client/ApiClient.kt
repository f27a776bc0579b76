package app.network.client

import app.network.service.AppService
import app.network.service.BookService
import com.google.gson.Gson
import o.b0
import o.g0.a.f
import o.h0.a.a
import o.h0.b.k_2
import okhttp3.OkHttpClient
import java.util.Objects
import java.util.concurrent.TimeUnit

object ApiClient {
    val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(LoggingInterceptor())
        .addInterceptor(CommonInterceptor())
        .addInterceptor(HeaderInterceptor("novelapp"))

    val retrofitBuilder: b0.b = get()
    val retrofit: b0 = retrofitBuilder.b();//创建Retrofit对象
    val bookService: BookService = retrofit.b(BookService::class.java)
    val appRetrofitBuilder: b0.b = getApp()
    val appRetrofit: b0 = appRetrofitBuilder.b();//创建Retrofit对象
    val appService: AppService = appRetrofit.b(AppService::class.java)
    private fun get() :b0.b{
        var builder=b0.b()
        builder.a("http://api.example:8008/")
        val client = clientBuilder.build()
        Objects.requireNonNull(client, "client == null")
        builder.b = client
        builder.d.add(k_2());//解析方法
        builder.d.add(a(Gson()));//解析方法
        builder.e.add(f(false))
        return builder;
    }

    private fun getApp() :b0.b{
        var builder=b0.b()
        builder.a("http://203.0.113.10:8009/")
        val client = clientBuilder.build()
        Objects.requireNonNull(client, "client == null")
        builder.b = client
        builder.d.add(k_2());//解析方法
        builder.d.add(a(Gson()));//解析方法
        builder.e.add(f(false))
        return builder;
    }
}
