// Stand-in for gotev Android Upload Service 4.x's OkHttp module (net.gotev:uploadservice-okhttp),
// which no registry here serves. Written from the app's callers (TeacherApplication), not from
// the library's source.
package net.gotev.uploadservice.okhttp

import net.gotev.uploadservice.network.HttpStack
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/** Sends the uploads through the given client, with its timeouts and redirect settings. */
class OkHttpStack(private val client: OkHttpClient) : HttpStack {
    override fun newCall(request: Request): Call = client.newCall(request)
}
