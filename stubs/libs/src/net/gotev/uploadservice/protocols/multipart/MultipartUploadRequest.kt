// Stand-in for gotev Android Upload Service 4.x (net.gotev:uploadservice), which no registry
// here serves. Written from the app's callers (FlowAnswerPostFragment, QuestionAssignmentFragment,
// SignUpAnswerFragment, UploadingTeacherCertificateFragment), not from the library's source.
// The upload is real: a multipart/form-data POST of the files to the given URL through
// UploadServiceConfig.httpStack, with the library's retry policy and progress reporting.
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.UploadFile
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.source
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.UUID

/**
 * A multipart/form-data upload to [serverUrl]. Each file becomes one part named by its
 * parameter, with the file's name and a MIME type guessed from its extension. [filePath] may be a
 * plain path or a content:// / file:// URI string.
 */
class MultipartUploadRequest(context: Context, private val serverUrl: String) {

    private val appContext: Context = context.applicationContext ?: context
    private val headers = mutableListOf<Pair<String, String>>()
    private val files = mutableListOf<Pair<UploadFile, String>>()

    /**
     * The library's addFileToUpload also takes an optional fileName and contentType; this stub
     * takes neither, so each part's file name always comes from fileName(path) and its MIME type
     * from mimeType(path).
     */
    fun addFileToUpload(filePath: String, parameterName: String): MultipartUploadRequest {
        require(filePath.isNotBlank()) { "Please specify a file path" }
        require(parameterName.isNotBlank()) { "Please specify a parameter name" }
        files.add(UploadFile(filePath) to parameterName)
        return this
    }

    fun addHeader(headerName: String, headerValue: String): MultipartUploadRequest {
        headers.add(headerName to headerValue)
        return this
    }

    /**
     * Starts the upload and delivers its events to [delegate] on the main thread while
     * [lifecycleOwner] is resumed (as the library's observer does, which listens only between
     * ON_RESUME and ON_PAUSE). Returns the upload id.
     */
    fun subscribe(context: Context, lifecycleOwner: LifecycleOwner, delegate: RequestObserverDelegate): String {
        require(files.isNotEmpty()) { "Add at least one file to upload" }
        val uploadId = UUID.randomUUID().toString()
        val observer = UploadObserver(context, lifecycleOwner, delegate)
        observer.register()
        val task = MultipartUploadTask(uploadId, files.toList(), observer)
        UploadService.runningTasks[uploadId] = task
        task.future = UploadService.executor.submit(task)
        return uploadId
    }

    /** Delivers one upload's events on the main thread, only while the owner is resumed. */
    private class UploadObserver(
        private val context: Context,
        private val owner: LifecycleOwner,
        private val delegate: RequestObserverDelegate
    ) : LifecycleEventObserver {

        private val handler = Handler(Looper.getMainLooper())
        private var missedEnd = false

        fun register() = onMain { owner.lifecycle.addObserver(this) }

        private fun onMain(block: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
        }

        private val observing: Boolean
            get() = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

        fun progress(info: UploadInfo) = handler.post {
            if (observing) delegate.onProgress(context, info)
        }

        /** [last] is onSuccess or onError; onCompleted always follows it. */
        fun end(info: UploadInfo, last: RequestObserverDelegate.(Context) -> Unit) = handler.post {
            when {
                observing -> {
                    delegate.last(context)
                    delegate.onCompleted(context, info)
                    owner.lifecycle.removeObserver(this)
                }
                owner.lifecycle.currentState == Lifecycle.State.DESTROYED -> Unit
                else -> missedEnd = true
            }
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME && missedEnd) {
                missedEnd = false
                owner.lifecycle.removeObserver(this)
                delegate.onCompletedWhileNotObserving()
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                owner.lifecycle.removeObserver(this)
            }
        }
    }

    private inner class MultipartUploadTask(
        private val uploadId: String,
        private val files: List<Pair<UploadFile, String>>,
        private val observer: UploadObserver
    ) : UploadService.Task, Runnable {

        @Volatile var future: java.util.concurrent.Future<*>? = null
        @Volatile private var call: Call? = null
        @Volatile private var stopped = false
        private var retries = 0
        private var uploaded = 0L
        private var total = 0L
        private var lastPercent = -1

        private fun info() = UploadInfo(uploadId, uploaded, total, retries, files.map { it.first })

        override fun stop() {
            stopped = true
            call?.cancel()
            future?.cancel(true)
        }

        override fun run() {
            val policy = UploadServiceConfig.retryPolicy
            var waitSeconds = policy.initialWaitTimeSeconds.toLong()
            try {
                while (true) {
                    try {
                        if (stopped) throw UserCancelledUploadException()
                        val response = send()
                        val info = info()
                        if (response.isSuccessful) {
                            observer.end(info) { onSuccess(it, info, response) }
                        } else {
                            observer.end(info) { onError(it, info, UploadError(response)) }
                        }
                        return
                    } catch (e: Throwable) {
                        val error = if (stopped) UserCancelledUploadException() else e
                        val retryable = !stopped && e is IOException && e !is FileNotFoundException
                        if (!retryable || retries >= policy.defaultMaxRetries) {
                            val info = info()
                            observer.end(info) { onError(it, info, error) }
                            return
                        }
                        try {
                            Thread.sleep(waitSeconds * 1000)
                        } catch (interrupted: InterruptedException) {
                            val info = info()
                            observer.end(info) { onError(it, info, UserCancelledUploadException()) }
                            return
                        }
                        waitSeconds = (waitSeconds * policy.multiplier)
                            .coerceAtMost(policy.maxWaitTimeSeconds.toLong())
                        retries++
                    }
                }
            } finally {
                UploadService.runningTasks.remove(uploadId)
            }
        }

        /** One attempt: builds the body afresh (streams are read once) and sends it. */
        private fun send(): ServerResponse {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                files.forEach { (file, parameterName) ->
                    addFormDataPart(parameterName, fileName(file.path), FileBody(file.path))
                }
            }.build()
            val body = CountingBody(multipart)
            uploaded = 0
            total = body.contentLength()
            lastPercent = -1
            reportProgress()
            val request = Request.Builder().url(serverUrl).apply {
                headers.forEach { (name, value) -> addHeader(name, value) }
            }.post(body).build()
            val newCall = UploadServiceConfig.httpStack.newCall(request)
            call = newCall
            if (stopped) newCall.cancel()
            newCall.execute().use { response ->
                return ServerResponse(response.code, response.body?.bytes() ?: ByteArray(0))
            }
        }

        private fun reportProgress() {
            val info = info()
            if (info.progressPercent != lastPercent) {
                lastPercent = info.progressPercent
                observer.progress(info)
            }
        }

        /** Counts the bytes written to the network and reports each new whole percent. */
        private inner class CountingBody(private val delegate: RequestBody) : RequestBody() {
            override fun contentType(): MediaType? = delegate.contentType()
            override fun contentLength(): Long = delegate.contentLength()
            override fun writeTo(sink: BufferedSink) {
                val counting = object : ForwardingSink(sink) {
                    override fun write(source: Buffer, byteCount: Long) {
                        if (stopped) throw IOException("Canceled")
                        super.write(source, byteCount)
                        uploaded += byteCount
                        reportProgress()
                    }
                }.buffer()
                delegate.writeTo(counting)
                counting.flush()
            }
        }
    }

    /** The file's bytes, read anew on every write (so a retried attempt sends them again). */
    private inner class FileBody(private val path: String) : RequestBody() {
        override fun contentType(): MediaType? = mimeType(path).toMediaTypeOrNull()
        override fun contentLength(): Long = length(path)
        override fun writeTo(sink: BufferedSink) {
            open(path).source().use { sink.writeAll(it) }
        }
    }

    private fun isUri(path: String) = path.startsWith("content://") || path.startsWith("file://")

    private fun open(path: String): InputStream =
        if (isUri(path)) {
            appContext.contentResolver.openInputStream(Uri.parse(path))
                ?: throw FileNotFoundException(path)
        } else {
            File(path).inputStream()
        }

    private fun length(path: String): Long =
        if (isUri(path)) {
            appContext.contentResolver.openAssetFileDescriptor(Uri.parse(path), "r")
                ?.use { it.length } ?: -1L
        } else {
            File(path).takeIf { it.isFile }?.length() ?: throw FileNotFoundException(path)
        }

    private fun fileName(path: String): String =
        (if (isUri(path)) Uri.parse(path).lastPathSegment else File(path).name) ?: "file"

    private fun mimeType(path: String): String {
        if (path.startsWith("content://")) {
            appContext.contentResolver.getType(Uri.parse(path))?.let { return it }
        }
        val extension = fileName(path).substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: "application/octet-stream"
    }
}
