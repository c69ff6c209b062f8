package com.midalor.common

import com.google.gson.Gson
import io.reactivex.functions.Consumer
import retrofit2.HttpException

private const val HTTP_NO_CONTENT = 204

private val errorBodyGson = Gson()

/**
 * A Consumer for doOnError/subscribe that turns the failure into an [Error] and hands it to
 * [block].
 */
fun parseRetrofitError(block: (Error) -> Unit): Consumer<Throwable> = Consumer { throwable ->
    block(parseRetrofitError(throwable))
}

/**
 * An HTTP answer keeps its status code and the error body the backend sent (message, error_key);
 * a 204 is [ErrorType.NoContent]. Any other failure (no connection, a parse error) is
 * [ErrorType.Http] without a code, carrying only its message.
 */
fun parseRetrofitError(throwable: Throwable): Error {
    if (throwable is HttpException) {
        val code = throwable.code()
        val type = if (code == HTTP_NO_CONTENT) ErrorType.NoContent else ErrorType.Http
        return Error(type, code, readErrorBody(throwable), throwable.message())
    }
    return Error(ErrorType.Http, null, null, throwable.localizedMessage)
}

private fun readErrorBody(exception: HttpException): ErrorData? {
    val body = exception.response()?.errorBody() ?: return null
    return try {
        val text = body.string()
        if (text.isBlank()) null else errorBodyGson.fromJson(text, ErrorData::class.java)
    } catch (e: Exception) {
        // A body that is not the backend's JSON error object leaves only the code and message.
        null
    }
}
