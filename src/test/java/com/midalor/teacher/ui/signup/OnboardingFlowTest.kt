/*
 * Drives a newly signed-up tutor through the onboarding screens under Robolectric. The backend
 * from AppStartTest starts once for the class, and each test gets a fresh AppDriver, installed
 * before it and closed after it. Every test first calls newTutorOnHerSteps, which does four
 * things: it signs a number up, marks earlier steps as finished directly in the backend state
 * under its lock, persists the session, and launches onto the onboarding status screen. The test
 * then taps through one step's screens and checks the outcome by reading the tutor's record back
 * from the same state through tutor().
 */
package com.midalor.teacher.ui.signup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.content.DialogInterface
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import java.io.File
import java.io.RandomAccessFile
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendState

/** A new tutor (status PE) from the app's start through her onboarding steps, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingFlowTest {

    /**
     * One backend serves every test in the class, and each test signs up a different number, so no
     * test meets a tutor that another test left behind.
     */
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
        // The global Koin context is stopped after the driver closes, so each test's launch begins
        // without the previous test's context.
        stopKoin()
    }

    /** Signs a new tutor up; [done] sets the steps she has behind her in the stand-in (test setup). */
    private fun newTutorOnHerSteps(number: String, done: BackendState.Teacher.() -> Unit = {}) {
        // With LazyApplication on, this call creates the application before SessionManager writes
        // to it.
        RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        val token = AppStartTest.signUp(number)
        // The steps are edited under the same lock that tutor() takes. The receiver of done is the
        // tutor, so passed(...) and steps inside the lambda refer to her record.
        synchronized(AppStartTest.backend.state) { tutor(token).done() }
        // The session is persisted only after the steps are set, so the launch already sees her
        // progress.
        SessionManager.persistUser(token)
        app.launch().waitForDestination(R.id.fragment_teacher_onboarding_status, timeoutMs = 15_000)
        // Reaching the destination is not enough, because buttonStart showing is what marks the
        // step list as ready to tap.
        app.waitFor("the steps") { app.find("buttonStart").isShown }
    }

    @Test
    fun theProficiencyTestIsTakenAndItsStepShowsDone() {
        newTutorOnHerSteps("5324440001")
        // A snapshot of the screen before the quiz. The final wait compares against it to see that
        // the step list changed.
        val steps = app.screen()
        app.tap("buttonStart")
        app.waitForDestination(R.id.fragment_assessment_test_guideline)
        app.tap("buttonReady")
        app.waitForDestination(R.id.fragment_proficiency)

        // The answers arrive after the screen opens, so the test waits for at least one radio
        // button before clicking the first.
        app.waitFor("the first question") { (app.find("radioGroupAnswers") as RadioGroup).childCount > 0 }
        ((app.find("radioGroupAnswers") as RadioGroup).getChildAt(0) as RadioButton).performClick()
        app.tap("buttonFinishQuiz")
        app.tapDialog(DialogInterface.BUTTON_POSITIVE)

        app.waitForDestination(R.id.fragment_teacher_onboarding_status)
        // Finished when the screen text differs from the snapshot and no dialog is left open.
        app.waitFor("the step done") { app.screen() != steps && app.dialog() == null }
    }

    /**
     * Reads a tutor's record for a token, by default the current session's, under the state lock.
     * The !! fails the test if the backend knows no tutor for that token.
     */
    private fun tutor(token: String? = SessionManager.token): BackendState.Teacher =
        synchronized(AppStartTest.backend.state) { AppStartTest.backend.state.teacherFor(token)!! }

    /**
     * Stamps both completedAt and confirmedAt with the current time on each named step. getValue
     * throws for a step name the tutor does not have.
     */
    private fun BackendState.Teacher.passed(vararg steps: String) = steps.forEach {
        this.steps.getValue(it).apply { completedAt = Date(); confirmedAt = Date() }
    }

    /** The camera screen's shutter (the camera stand-in takes the photo), then the crop's approval. */
    private fun takeAPhoto() {
        app.waitForDestination(R.id.fragment_camera)
        app.tap("capture")
        // The crop screen shows only after the capture, so the test waits for its approve button
        // before tapping it.
        app.waitFor("the crop") { app.find("buttonApprove").isShown }
        app.tap("buttonApprove")
    }

    @Test
    fun theGuidelinePagesAreReadAndTheStepShowsDone() {
        // With proficiency passed, buttonStart opens the guideline pages instead of the quiz.
        newTutorOnHerSteps("5324440002") { passed("proficiency") }
        app.tap("buttonStart")
        app.waitForDestination(R.id.fragment_doubt_solving_reporting_guideline)

        // textViewSubDesc reads page/total. With two pages, the second buttonNext leaves the
        // guide.
        app.waitFor("the first page") { (app.find("textViewSubDesc") as TextView).text == "1/2" }
        app.tap("buttonNext")
        app.waitFor("the last page") { (app.find("textViewSubDesc") as TextView).text == "2/2" }
        app.tap("buttonNext")

        app.waitForDestination(R.id.fragment_teacher_onboarding_status)
        // Reading the guide shows up as confirmedAt on doubt_solving, not as completedAt.
        assertNotNull(tutor().steps.getValue("doubt_solving").confirmedAt)
    }

    @Test
    fun aQaTestAnswerIsSentWithAPhotoAndTheNextQuestionFollows() {
        // Only confirmedAt is set on doubt_solving here: the guideline is behind her, but its test
        // is not.
        newTutorOnHerSteps("5324440003") { passed("proficiency"); steps.getValue("doubt_solving").confirmedAt = Date() }
        // The camera permission is granted up front, so the camera screen opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.tap("buttonStart")
        app.waitForDestination(R.id.fragment_assessment_test_guideline)
        app.tap("buttonReady")
        app.waitForDestination(R.id.fragment_signup_assign)
        // The assign screen is passed on the way to the questions; the questions get the longer
        // timeout.
        app.waitForDestination(R.id.fragment_signup_questions, timeoutMs = 15_000)

        app.tap("layoutSendButton")
        takeAPhoto()
        app.waitForDestination(R.id.fragment_signup_answer)
        // The answer is filled in only after the photo upload reports 100%.
        app.waitFor("the upload") { (app.find("tvPercent") as TextView).text == "100%" }
        // Taps the answer option labelled C, then the basic level and the subject picker.
        app.tap("C")
        app.tap("radioBasic")
        app.tap("btnSubject")
        app.waitForDestination(R.id.fragment_subject)
        app.waitFor("the subjects") { app.screen().contains("Algebra") }
        app.tap("Algebra")
        app.tap("btnSelect")
        app.waitForDestination(R.id.fragment_signup_answer)
        app.tap("btnSend")

        app.waitForDestination(R.id.fragment_signup_assign)
        app.waitForDestination(R.id.fragment_signup_questions, timeoutMs = 15_000)
        // The backend must have recorded exactly one answer, C, for the one question sent.
        assertEquals(mapOf(8001L to "C"), tutor().steps.getValue("doubt_solving").answers)
    }

    @Test
    fun aReportedQuestionEndsTheReportingTestBackOnTheList() {
        // Proficiency and doubt_solving are passed, and only the reporting guideline is confirmed,
        // so buttonStart leads straight into the reporting questions.
        newTutorOnHerSteps("5324440004") { passed("proficiency", "doubt_solving"); steps.getValue("reporting").confirmedAt = Date() }
        app.tap("buttonStart")
        app.tap("buttonReady")
        app.waitForDestination(R.id.fragment_signup_questions, timeoutMs = 15_000)

        app.tap("btnReport")
        app.waitForDestination(R.id.fragment_report_question)
        app.waitFor("the reasons") { app.screen().contains("Not a question") }
        app.tap("Not a question")
        app.tap("btnReport")

        app.waitForDestination(R.id.fragment_teacher_onboarding_status, timeoutMs = 15_000)
        // Reporting one question finishes the whole reporting step: completedAt is set once she is
        // back on the status list.
        assertNotNull(tutor().steps.getValue("reporting").completedAt)
    }

    @Test
    fun theAcademicProfileIsUploadedAndTheAcceptedTutorStartsHome() {
        // All three tests are passed and one more statusList entry is added, which makes
        // buttonStart open the teacher-type choice.
        newTutorOnHerSteps("5324440005") { passed("proficiency", "doubt_solving", "reporting"); statusList += 1 to Date() }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.tap("buttonStart")
        app.waitForDestination(R.id.fragment_choose_teacher_type)
        app.waitFor("the types") { app.screen().contains("University student") }
        app.tap("University student")
        app.tap("buttonCta")

        app.waitForDestination(R.id.fragment_choose_teacher_certificate)
        app.tap("buttonCamera")
        takeAPhoto()
        app.waitForDestination(R.id.fragment_uploading_teacher_certificate)
        // buttonCta is enabled only once the certificate upload has finished.
        app.waitFor("the upload") { app.find("buttonCta").isEnabled }
        app.tap("buttonCta")

        app.waitForDestination(R.id.fragment_teacher_application_status)
        app.waitFor("the acceptance") { app.find("buttonStart").isShown }
        app.tap("buttonStart")
        app.waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        // Accepting and starting home leaves the tutor's backend status at AC.
        assertEquals("AC", tutor().status)
    }

    @Test
    fun aCertificateOver20MbIsRefusedWithTheSizeErrorAndNoRetry() {
        newTutorOnHerSteps("5324440006") { passed("proficiency", "doubt_solving", "reporting"); statusList += 1 to Date() }
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // setLength makes a sparse file of 21,000,000 bytes without writing data. That is over 20
        // MB whether counted as 20,000,000 or 20,971,520 bytes.
        val document = File(context.cacheDir, "diploma.pdf").apply { RandomAccessFile(this, "rw").use { it.setLength(21_000_000) } }
        app.tap("buttonStart")
        app.waitFor("the types") { app.screen().contains("University student") }
        app.tap("University student")
        app.tap("buttonCta")
        app.waitForDestination(R.id.fragment_choose_teacher_certificate)

        app.tap("buttonDocument")
        // The document picker does not open under Robolectric. Its intent is captured here, and
        // receiveResult answers it as if the file had been picked.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        // The picked document as a plain path: Robolectric's ContentResolver can't open a descriptor on this JDK.
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(document.path)))

        app.waitForDestination(R.id.fragment_uploading_teacher_certificate)
        // The size error gets a 30-second timeout, longer than the other waits in this class.
        app.waitFor("the size error", timeoutMs = 30_000) { app.find("tvFileSizeError").isShown }
        // The screen dump lists view ids in brackets, so the retry view must be absent from it.
        assertFalse("no retry for a file over the limit", app.screen().contains("[tvUploadRetry]"))
    }
}
