package com.midalor.data.remote

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: resubscribes after [delayMillis] on each failure, up to [maxRetries] times, then
 * lets the failure through.
 */
class RetryWithDelay(
    private val maxRetries: Int,
    private val delayMillis: Long
) : Function<Observable<Throwable>, Observable<*>> {

    private var retryCount = 0

    override fun apply(errors: Observable<Throwable>): Observable<*> = errors.flatMap { error ->
        if (++retryCount <= maxRetries) {
            Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
        } else {
            Observable.error<Any>(error)
        }
    }
}
