package com.midalor.common

/**
 * One result of a repository call: its [status], the [data] it brought and the [error] when it
 * failed.
 */
class Resource<T>(
    val status: Status,
    val data: T?,
    val error: Error?
) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(error: Error, data: T? = null): Resource<T> = Resource(Status.ERROR, data, error)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
