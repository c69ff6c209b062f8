package com.midalor.common

/**
 * Http: the request failed, with the status code when the server answered (non-HTTP failures use
 * it too, with no code). NoContent: the server answered 204, so there is nothing to show.
 */
enum class ErrorType {
    Http,
    NoContent
}
