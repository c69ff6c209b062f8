package com.midalor.common

import androidx.lifecycle.Observer

/**
 * Wraps a value posted to LiveData as a one-shot event: [dataObserver] hands it on only the first
 * time it is observed, so a replay (rotation, a new observer) does not act on it again.
 */
class Data<T>(val data: T) {

    var hasBeenHandled: Boolean = false
        private set

    /**
     * Returns true only on the first call.
     */
    fun markHandled(): Boolean {
        if (hasBeenHandled) return false
        hasBeenHandled = true
        return true
    }
}

/**
 * An observer that runs [block] once per [Data] (with the event as receiver and as argument) and
 * skips events that were already handled.
 */
fun <T> dataObserver(block: Data<T>.(Data<T>) -> Unit): Observer<Data<T>> = Observer { event ->
    if (event != null && event.markHandled()) {
        event.block(event)
    }
}
