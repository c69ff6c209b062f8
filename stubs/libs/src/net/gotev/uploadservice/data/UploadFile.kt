// Stand-in for gotev Android Upload Service 4.x (net.gotev:uploadservice), which no registry
// here serves. Written from the app's callers, not from the library's source.
package net.gotev.uploadservice.data

/** One file of an upload; [path] is exactly the string given to addFileToUpload. */
data class UploadFile(val path: String)
