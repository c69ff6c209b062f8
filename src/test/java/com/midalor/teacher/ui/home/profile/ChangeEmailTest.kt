/*
 * Tests the email change screen on its own. open() stores a tutor profile parsed from JSON with
 * the given address and verification flag. It then wires the view model to a KunduzService proxy,
 * adds the fragment to a bare activity and idles the main looper. The test types into the field
 * and reads whether the send button is enabled. Each open() starts Koin, so Koin must be stopped
 * before the next open(): the test does this between its two screens, and tearDown does it at the
 * end.
 */
package com.midalor.teacher.ui.home.profile

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.midalor.data.remote.model.response.TeacherResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.remote.repository.KunduzService
import com.midalor.session.SessionManager
import com.midalor.teacher.databinding.FragmentChangeEmailBinding
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The email screen lets a tutor send only a well-formed address other than the one on the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangeEmailTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(email: String, resendAllowed: Boolean): FragmentChangeEmailBinding {
        // SessionManager is initialised with this test's application before the profile is stored.
        SessionManager.init(RuntimeEnvironment.getApplication())
        SessionManager.persistTutor(teacher = Gson().fromJson(
            """{"id": 7, "email": "$email", "is_email_verification_allowed": $resendAllowed, "status": "AC", "phone": {"country_code": 90, "number": "5320000001"}}""",
            TeacherResponse::class.java
        ))
        // Nothing is sent here: the service is never called.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KunduzService::class.java)) { _, _, _ -> error("no call expected") } as KunduzService
        startKoin { modules(module { viewModel { ChangeEmailViewModel(KunduzRepository(service)) } }) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ChangeEmailFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs pending main-thread work, so the profile's address is in the field before the
        // binding is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.binding
    }

    @Test
    fun onlyAValidNewAddressCanBeSent() {
        val binding = open("deniz@example.com", resendAllowed = false)
        val button = binding.layoutBottomCta.buttonCta
        // Sets the text and reads the button right away, so each check sees the state for exactly
        // that input.
        fun typed(text: String) = binding.inputName.setText(text).let { button.isEnabled }

        assertEquals("deniz@example.com", binding.inputName.text.toString())
        // With the unchanged address and resending not allowed, the button starts off.
        assertEquals(false, button.isEnabled)
        assertEquals(false, typed("deniz@example"))
        assertEquals(true, typed("deniz.kaya@example.com"))
        assertEquals(false, typed("deniz@example.com"))
        // Stops the first screen's Koin so the second open() can start it again.
        stopKoin()

        // A tutor whose address still waits for its verification may send the same one again.
        assertEquals(true, open("deniz@example.com", resendAllowed = true).layoutBottomCta.buttonCta.isEnabled)
    }
}
