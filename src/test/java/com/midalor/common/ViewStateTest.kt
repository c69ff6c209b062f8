/*
 * Checks how ViewState reports an error: the backend's message wins over the HTTP reason text, and
 * a 401 counts as already handled, with no message to show.
 */
package com.midalor.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ViewStateTest {

    @Test
    fun errorMessagePrefersTheBackendMessageAndA401IsPreHandled() {
        val withBody = ViewState<Any>(
            Status.ERROR,
            Error(ErrorType.Http, 400, ErrorData("Email already used", null), "HTTP 400 Bad Request")
        )
        assertEquals("Email already used", withBody.errorMessage)
        assertTrue(withBody.hasErrorMessage())
        assertFalse(withBody.isPreHandledError)

        // With neither a body nor raw text there is nothing to show, and the 401 alone makes it
        // pre-handled.
        val unauthorized = ViewState<Any>(Status.ERROR, Error(ErrorType.Http, 401, null, null))
        assertFalse(unauthorized.hasErrorMessage())
        assertTrue(unauthorized.isPreHandledError)
    }
}
