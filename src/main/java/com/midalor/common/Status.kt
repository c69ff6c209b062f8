package com.midalor.common

/**
 * State of a request as carried by [Resource] and [ViewState].
 */
enum class Status {
    SUCCESS,
    LOADING,
    ERROR
}
