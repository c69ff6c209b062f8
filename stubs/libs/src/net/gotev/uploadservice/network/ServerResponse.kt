// Stand-in for gotev Android Upload Service 4.x (net.gotev:uploadservice), which no registry
// here serves. Written from the app's callers (bodyString), not from the library's source.
package net.gotev.uploadservice.network

/** The server's answer to an upload: status [code] and the raw [body]. */
class ServerResponse(val code: Int, val body: ByteArray) {

    /** The body as UTF-8 text. */
    val bodyString: String
        get() = String(body, Charsets.UTF_8)

    /** 2xx and 3xx count as success, as in the library. */
    val isSuccessful: Boolean
        get() = code in 200..399
}
