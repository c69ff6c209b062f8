package com.midalor.teacher.ui

import com.google.gson.Gson
import com.midalor.data.remote.model.response.CountryResponse
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import org.robolectric.RuntimeEnvironment

/**
 * A seeded tutor signed in (the country as the stand-in serves it, with its currency and config),
 * the app launched and on home. The flow tests of the home tabs and the screens behind them start here.
 */
fun AppDriver.signedIn(number: String): AppDriver {
    RuntimeEnvironment.getApplication()
    val turkey = AppStartTest.backend.state.countries().asJsonArray.first { it.asJsonObject.get("code").asInt == 90 }
    SessionManager.persistCountry(Gson().fromJson(turkey, CountryResponse::class.java))
    SessionManager.persistUser(AppStartTest.signIn(number))
    launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
    waitFor("the profile") { SessionManager.tutorProfile != null }
    // The home screen sets its tabs and buttons up a moment after it shows.
    waitFor("the home screen set up") { find("ivProfile").hasOnClickListeners() }
    return this
}
