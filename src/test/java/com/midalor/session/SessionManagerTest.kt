/*
 * Walks SessionManager through its statuses: FirstTimeOpen with no stored country, LoggedOut once
 * a country is stored, and LoggedIn once a token is stored. Calling init again reopens the
 * preferences, so the token and onBoardingQuestionId must come back from storage. After logout and
 * another init, onBoardingQuestionId is null.
 */
package com.midalor.session

import android.app.Application
import com.google.gson.Gson
import com.midalor.data.remote.model.response.CountryResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {

    @Test
    fun statusFollowsCountryAndTokenAndTheSessionSurvivesARestart() {
        val app = RuntimeEnvironment.getApplication()
        SessionManager.init(app)
        assertEquals(SessionManager.Status.FirstTimeOpen, SessionManager.getSessionStatus())

        // A CountryResponse parsed from an empty object is enough to leave FirstTimeOpen.
        SessionManager.persistCountry(Gson().fromJson("{}", CountryResponse::class.java))
        assertEquals(SessionManager.Status.LoggedOut, SessionManager.getSessionStatus())

        SessionManager.persistUser(token = "abc123")
        SessionManager.onBoardingQuestionId = 7

        // A restart: the preferences are opened again and nothing is taken from memory.
        SessionManager.init(app)
        assertEquals(SessionManager.Status.LoggedIn, SessionManager.getSessionStatus())
        assertEquals("abc123", SessionManager.token)
        assertEquals(7, SessionManager.onBoardingQuestionId)

        SessionManager.logout(app)
        SessionManager.init(app)
        // LoggedOut instead of FirstTimeOpen shows that logout keeps the stored country while
        // dropping the token.
        assertEquals(SessionManager.Status.LoggedOut, SessionManager.getSessionStatus())
        assertNull(SessionManager.onBoardingQuestionId)
    }
}
