// Stand-in for gotev Android Upload Service 4.x (net.gotev:uploadservice), which no registry
// here serves. Written from the app's callers, not from the library's source. The real library
// runs uploads in a foreground Service; this stand-in runs them on background threads and keeps
// the running ones here so they can be stopped.
package net.gotev.uploadservice

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object UploadService {

    /** A running upload: [stop] cancels its HTTP call and any wait between retries. */
    internal interface Task {
        fun stop()
    }

    private val threadCount = AtomicInteger()

    internal val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "UploadService-${threadCount.incrementAndGet()}").apply { isDaemon = true }
    }

    internal val runningTasks = ConcurrentHashMap<String, Task>()

    /** Stops every running upload; each reports an error and then completes, as in the library. */
    @JvmStatic
    fun stopAllUploads() {
        runningTasks.values.toList().forEach { it.stop() }
    }
}
