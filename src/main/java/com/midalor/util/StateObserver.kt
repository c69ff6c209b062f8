package com.midalor.util

import androidx.lifecycle.Observer
import com.midalor.common.ViewState

/**
 * An observer of view states that hands each non-null state to [block], both as receiver (so
 * status, data and errorMessage read directly) and as parameter.
 */
@Suppress("UNCHECKED_CAST")
fun <T> stateObserver(block: ViewState<T>.(ViewState<T>) -> Unit): Observer<ViewState<T>> =
    Observer<ViewState<T>?> { state ->
        // LiveData may hold null (e.g. a reset); such values are skipped. The parameter is
        // nullable so that no null check of Kotlin's throws first.
        if (state != null) state.block(state)
    } as Observer<ViewState<T>>
