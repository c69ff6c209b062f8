package com.midalor.common

/**
 * What a screen shows for one request: its [status], the [data] to show and the [error] when it
 * failed.
 */
class ViewState<T>(
    val status: Status,
    val error: Error? = null,
    val data: T? = null
) {

    /**
     * The message of the backend's error body, else the failure's own message.
     */
    val errorMessage: String?
        get() = error?.data?.message ?: error?.message

    /**
     * A 401 has already been handled for every screen (the force-logout dialog), so screens
     * show nothing more for it.
     */
    val isPreHandledError: Boolean
        get() = error?.statusCode == UNAUTHORIZED

    val isLoading: Boolean
        get() = status == Status.LOADING

    fun hasErrorMessage(): Boolean = !errorMessage.isNullOrBlank()

    private companion object {
        const val UNAUTHORIZED = 401
    }
}
