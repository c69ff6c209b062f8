package com.midalor.util

import androidx.lifecycle.Observer
import com.midalor.common.ViewState

/**
 * An observer of view states that hands each non-null state to [block], both as receiver (so
 * status, data and errorMessage read directly) and as parameter.
 */
fun <T> stateObserver(block: ViewState<T>.(ViewState<T>) -> Unit): Observer<ViewState<T>> =
    Observer<ViewState<T>> { value ->
        // LiveData may hold null (e.g. a reset); such values are skipped.
        @Suppress("USELESS_CAST")
        val state = value as ViewState<T>?
        if (state != null) state.block(state)
    }
