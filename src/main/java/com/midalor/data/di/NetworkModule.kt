package com.midalor.data.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.midalor.data.remote.ApiInterceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Dates travel as ISO-8601 in UTC, e.g. 2024-05-01T10:15:30Z. */
const val API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"

private const val TIMEOUT_SECONDS = 30L

fun createGson(): Gson = GsonBuilder().setDateFormat(API_DATE_FORMAT).create()

fun createOkHttpClient(params: ApiParamsProvider): OkHttpClient = OkHttpClient.Builder()
    .addInterceptor(ApiInterceptor(params))
    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
    .build()

/** The base URL must end with "/" for Retrofit; one is added when missing. */
fun createRetrofit(client: OkHttpClient, gson: Gson, baseUrl: String): Retrofit = Retrofit.Builder()
    .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
    .client(client)
    .addConverterFactory(GsonConverterFactory.create(gson))
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()

/** One OkHttpClient (REST, sockets and events share it), one Gson and one Retrofit. */
val networkModule = module {
    single { createGson() }
    single { createOkHttpClient(get()) }
    single { createRetrofit(get(), get(), get<ApiParamsProvider>().apiBaseUrl) }
}
