package com.midalor.data.remote

import android.os.Handler
import android.os.Looper
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.ApiEventViewModel
import com.midalor.data.di.ApiParamsProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every backend call carries: the session token (`Authorization: Token …`, only
 * when signed in), the language, the app version and the device ids MainActivity sets. A 401 on a
 * signed-in call means the token is no longer valid: the forced logout is fired once, on the main
 * thread, until MainActivityActionDelegate has handled it.
 */
class ApiInterceptor(private val params: ApiParamsProvider) : Interceptor {

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_APP_UPDATE = "X-App-Update"
        private const val HTTP_UNAUTHORIZED = 401

        /** Install id of the device ("tutor" + id), set by MainActivity. */
        @Volatile
        var uniqueId: String = ""

        /** Advertising id, when the user allows it. */
        @Volatile
        var adId: String = ""

        /** "tablet" or "phone". */
        @Volatile
        var deviceModelKey: String = ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = params.authToken
        val builder = chain.request().newBuilder()
            .header("Accept-Language", params.languageIsoCode)
            .header("X-Language", params.language)
            .header("X-App-Version", params.appVersion)
            .header("X-Platform", "android")
        if (token.isNotBlank()) builder.header(HEADER_AUTHORIZATION, "Token $token")
        if (uniqueId.isNotEmpty()) builder.header("X-Unique-Id", uniqueId)
        if (adId.isNotEmpty()) builder.header("X-Ad-Id", adId)
        if (deviceModelKey.isNotEmpty()) builder.header("X-Device-Model", deviceModelKey)

        val response = chain.proceed(builder.build())
        if (response.code == HTTP_UNAUTHORIZED && token.isNotBlank()) fireForceLogout()
        response.header(HEADER_APP_UPDATE)?.let { fireAppUpdate(it == "force") }
        return response
    }

    /** The backend's "X-App-Update" (soft or force) opens the update dialog once per app version. */
    private fun fireAppUpdate(force: Boolean) {
        Handler(Looper.getMainLooper()).post {
            if (ApiEventViewModel.softUpdateVersion != params.appVersion) ActionManager.fire(Action.AppUpdate, force)
        }
    }

    private fun fireForceLogout() {
        synchronized(ApiInterceptor::class.java) {
            if (ApiEventViewModel.isForceLogoutHandled) return
            ApiEventViewModel.setForceLogoutHandled(true)
        }
        Handler(Looper.getMainLooper()).post { ActionManager.fire(Action.ForceLogout) }
    }
}
