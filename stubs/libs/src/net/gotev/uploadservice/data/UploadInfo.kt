// Stand-in for gotev Android Upload Service 4.x (net.gotev:uploadservice), which no registry
// here serves. Written from the app's callers (totalBytes, progressPercent, files), not from the
// library's source.
package net.gotev.uploadservice.data

/** A snapshot of one upload: bytes sent so far out of [totalBytes] (the whole request body). */
data class UploadInfo(
    val uploadId: String,
    val uploadedBytes: Long,
    val totalBytes: Long,
    val numberOfRetries: Int,
    val files: List<UploadFile>
) {
    /** 0..100; 0 while the size is not known. */
    val progressPercent: Int
        get() = if (totalBytes > 0) (uploadedBytes * 100 / totalBytes).toInt().coerceIn(0, 100) else 0
}
