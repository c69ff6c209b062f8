// Stand-in for gotev Android Upload Service 4.x (net.gotev:uploadservice), which no registry
// here serves. Written from the app's callers (TeacherApplication, named arguments), not from
// the library's source.
package net.gotev.uploadservice.data

/**
 * Exponential back-off between attempts: the first wait is [initialWaitTimeSeconds], each next
 * one is multiplied by [multiplier] up to [maxWaitTimeSeconds]; at most [defaultMaxRetries]
 * retries follow the first attempt.
 */
data class RetryPolicyConfig(
    val initialWaitTimeSeconds: Int,
    val maxWaitTimeSeconds: Int,
    val multiplier: Int,
    val defaultMaxRetries: Int
)
