/*
 * Checks how the onboarding mapper turns a response into an ordered list of seven step types with
 * statuses. The response holds account statuses and three steps, each pairing a test with a
 * guideline. The step helper varies only the test's completion date, the guideline's confirmation
 * date and the retake count. The states helper reduces each mapped item to its type and status,
 * counting a finished item as PASS. The mapper takes the Robolectric application as its context.
 */
package com.midalor.teacher.ui.signup

import android.app.Application
import com.midalor.data.remote.model.response.StatusList
import com.midalor.data.remote.model.response.TeacherOnBoardingResponse
import com.midalor.data.remote.model.response.TeacherOnBoardingResponse.Guideline
import com.midalor.data.remote.model.response.TeacherOnBoardingResponse.Step
import com.midalor.data.remote.model.response.TeacherOnBoardingResponse.Test as StepTest
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStatusMapper
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import com.midalor.teacher.ui.signup.onboarding.OnboardingStepStatus
import com.midalor.teacher.ui.signup.onboarding.TeacherOnBoardingItem
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnBoardingStatusMapperTest {

    private fun step(completed: Date? = null, confirmed: Date? = null, retakes: Int = 0) =
        Step(true, StepTest(1, 2, 600, null, completed, retakes), Guideline(501, confirmed))

    private fun states(response: TeacherOnBoardingResponse) =
        OnBoardingStatusMapper(RuntimeEnvironment.getApplication()).mapFrom(response).map {
            when (it) {
                is TeacherOnBoardingItem.FinishedStep -> it.stepType to OnboardingStepStatus.PASS
                is TeacherOnBoardingItem.NotDoneYet -> it.stepType to it.stepStatus
            }
        }

    @Test
    fun theStepAfterTheLastDoneOneIsOpenAndTheRestLocked() {
        // With only the first step's test completed, account creation and that test pass, the next
        // guide opens, and every later step is locked.
        val response = TeacherOnBoardingResponse(listOf(StatusList(0, Date())), step(completed = Date()), step(), step(), "Math")

        assertEquals(listOf(
            OnBoardingStepType.CREATE_ACCOUNT to OnboardingStepStatus.PASS,
            OnBoardingStepType.PROFICIENCY_TEST to OnboardingStepStatus.PASS,
            OnBoardingStepType.DOUBT_SOLVING_GUIDE to OnboardingStepStatus.AVAILABLE,
            OnBoardingStepType.DOUBT_SOLVING_TEST to OnboardingStepStatus.LOCK,
            OnBoardingStepType.REPORTING_GUIDE to OnboardingStepStatus.LOCK,
            OnBoardingStepType.REPORTING_TEST to OnboardingStepStatus.LOCK,
            OnBoardingStepType.ACADEMIC_PROFILE to OnboardingStepStatus.LOCK
        ), states(response))
    }

    @Test
    fun aFailedTestIsOpenAgainAsRejected() {
        // A first test with one retake and no completion date maps to AVAILABLE_REJECT at index 1,
        // the proficiency test.
        val response = TeacherOnBoardingResponse(listOf(StatusList(0, Date())), step(retakes = 1), step(), step(), "Math")

        assertEquals(OnBoardingStepType.PROFICIENCY_TEST to OnboardingStepStatus.AVAILABLE_REJECT, states(response)[1])
    }

    @Test
    fun theTestsCountAsCompletedOncePendingReviewUnlessACertificateIsAskedAgain() {
        val mapper = OnBoardingStatusMapper(RuntimeEnvironment.getApplication())
        // The result depends on the whole status list rather than on one code: 1 together with 0
        // is not completed, while 1 together with 2 is.
        assertFalse(mapper.isTeacherCompletedTest(listOf(StatusList(0, Date()), StatusList(1, Date()))))
        assertTrue(mapper.isTeacherCompletedTest(listOf(StatusList(1, Date()), StatusList(2, Date()))))
        assertFalse(mapper.isTeacherCompletedTest(listOf(StatusList(2, Date()), StatusList(5, Date()))))
    }
}
