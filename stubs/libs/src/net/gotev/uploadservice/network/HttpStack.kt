// Stand-in for gotev Android Upload Service 4.x (net.gotev:uploadservice), which no registry
// here serves. Written from the app's callers, not from the library's source. The real interface
// hands out the library's own HttpRequest objects; this one hands out OkHttp calls, which is all
// the only implementation the app uses (OkHttpStack) needs.
package net.gotev.uploadservice.network

import okhttp3.Call
import okhttp3.Request

/** What uploads send their HTTP requests through (UploadServiceConfig.httpStack). */
interface HttpStack {
    fun newCall(request: Request): Call
}
