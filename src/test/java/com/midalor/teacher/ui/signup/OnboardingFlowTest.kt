package com.midalor.teacher.ui.signup

import android.content.DialogInterface
import android.widget.RadioButton
import android.widget.RadioGroup
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** A new tutor (status PE) from the app's start through her onboarding steps, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingFlowTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStartTest.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStartTest.stopBackend()
    }

    private val app = AppDriver()

    @Before
    fun install() = app.install()

    @After
    fun tearDown() {
        app.close()
        stopKoin()
    }

    private fun newTutorOnHerSteps(number: String) {
        RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signUp(number))
        app.launch().waitForDestination(R.id.fragment_teacher_onboarding_status, timeoutMs = 15_000)
        app.waitFor("the steps") { app.find("buttonStart").isShown }
    }

    @Test
    fun theProficiencyTestIsTakenAndItsStepShowsDone() {
        newTutorOnHerSteps("5324440001")
        val steps = app.screen()
        app.tap("buttonStart")
        app.waitForDestination(R.id.fragment_assessment_test_guideline)
        app.tap("buttonReady")
        app.waitForDestination(R.id.fragment_proficiency)

        app.waitFor("the first question") { (app.find("radioGroupAnswers") as RadioGroup).childCount > 0 }
        ((app.find("radioGroupAnswers") as RadioGroup).getChildAt(0) as RadioButton).performClick()
        app.tap("buttonFinishQuiz")
        app.tapDialog(DialogInterface.BUTTON_POSITIVE)

        app.waitForDestination(R.id.fragment_teacher_onboarding_status)
        app.waitFor("the step done") { app.screen() != steps && app.dialog() == null }
    }
}
