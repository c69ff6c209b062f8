/*
 * Checks how parseRetrofitError turns a Retrofit HttpException into an Error, both as an error
 * callback that hands the result on and as a direct call.
 */
package com.midalor.common

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class RetrofitErrorTest {

    @Test
    fun httpErrorsKeepTheirCodeAndBodyAndA204IsNoContent() {
        val body = """{"message":"Campaign is full","error_key":"quota_limit"}"""
            .toResponseBody("application/json".toMediaType())
        var notFound: Error? = null
        // The callback is invoked by hand, as RxJava would on error; the 404's JSON body is read
        // into message and errorKey, and the type and status code are kept.
        parseRetrofitError { notFound = it }.accept(HttpException(Response.error<Any>(404, body)))

        assertEquals(ErrorType.Http, notFound?.type)
        assertEquals(404, notFound?.statusCode)
        assertEquals("Campaign is full", notFound?.data?.message)
        assertEquals("quota_limit", notFound?.data?.errorKey)

        // A successful 204 with no body, wrapped in an HttpException, is classed as NoContent
        // rather than Http.
        val noContent = parseRetrofitError(HttpException(Response.success(204, null as Any?)))
        assertEquals(ErrorType.NoContent, noContent.type)
        assertEquals(204, noContent.statusCode)
    }
}
