// Stand-in for gotev Android Upload Service 4.x (net.gotev:uploadservice), which no registry
// here serves. Written from the app's callers (they read only Throwable.message), not from the
// library's source.
package net.gotev.uploadservice.exceptions

import net.gotev.uploadservice.network.ServerResponse

/** The upload was stopped (UploadService.stopAllUploads) before it finished. */
class UserCancelledUploadException : Exception("User cancelled upload")

/** The server answered, but not with 2xx/3xx. */
class UploadError(val serverResponse: ServerResponse) :
    Exception("Upload error, server responded with HTTP ${serverResponse.code}")
