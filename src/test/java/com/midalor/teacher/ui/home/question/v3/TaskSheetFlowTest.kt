package com.midalor.teacher.ui.home.question.v3

import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.midalor.session.SessionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendState

/** The task screen's sheet (reject, report, course change) for a tutor who found a task from home. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaskSheetFlowTest {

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

    /**
     * Ece finds a task from home (a task she still held from another test is dropped first) and reads it for
     * a while, longer than the search's attempt period, as a tutor does.
     */
    private fun onAFoundTask(): Pair<BackendState.Teacher, BackendState.Assignment> {
        RuntimeEnvironment.getApplication()
        SessionManager.persistCountry(AppStartTest.turkey())
        SessionManager.persistUser(AppStartTest.signIn("5320000002"))
        val ece = AppStartTest.backend.state.teacherFor(SessionManager.getToken())!!
        ece.current = null
        app.launch().waitForDestination(R.id.fragment_home, timeoutMs = 15_000)
        app.waitFor("the find-a-task button") { app.find("fabButtonInbox").isShown }
        app.tap("fabButtonInbox")
        app.waitForDestination(R.id.fragment_newassignment, timeoutMs = 20_000)
        app.stay(6_000)
        return ece to ece.current!!
    }

    /** Back from the search, the task screen shows [course] with the task's answer key. */
    private fun showsTheTask(course: String?) {
        app.waitForDestination(R.id.fragment_newassignment, timeoutMs = 20_000)
        app.waitFor("the task under $course") {
            (app.find("textCourse") as TextView).text.toString() == course && (app.find("textAnswerKey") as TextView).text.isNotEmpty()
        }
    }

    private fun courseOf(task: BackendState.Assignment?) = task?.let { AppStartTest.backend.state.course(it.courseId)?.get("name")?.asString }

    @Test
    fun aTaskRejectedFromItsSheetGoesBackToTheSearch() {
        val (ece, task) = onAFoundTask()
        app.tap("btnCancel")
        app.tap("Assigned question reject cta label")
        app.tapDialog(DialogInterface.BUTTON_POSITIVE)
        app.waitForDestination(R.id.fragment_assign)
        app.waitFor("the reject") { ece.history.any { it.id == task.id && it.state == "rejected" } }

        // The search goes on and opens the next task.
        app.waitFor("the next task", timeoutMs = 20_000) { ece.current != null }
        assertNotEquals(task.id, ece.current?.id)
        showsTheTask(courseOf(ece.current))
    }

    @Test
    fun aReportedTaskGoesToAuditAndTheSearchGoesOn() {
        val (ece, task) = onAFoundTask()
        app.tap("btnCancel")
        app.tap("Assigned question report cta label")
        app.tap("Not a question")
        app.tap("btnSendReport")
        app.waitForDestination(R.id.fragment_assign)
        app.waitFor("the report") { ece.history.any { it.id == task.id && it.state == "reported" } }
        app.waitFor("the next task", timeoutMs = 20_000) { ece.current != null }
        showsTheTask(courseOf(ece.current))
    }

    @Test
    fun aCourseChangeComesBackUnderTheNewCourse() {
        val (_, task) = onAFoundTask()
        app.tap("btnCancel")
        app.tap("Assigned question update course cta label")
        app.tap("Geometry")
        app.tap("btnSendReport")
        app.waitForDestination(R.id.fragment_assign)
        assertEquals("Geometry", courseOf(task))

        // The task stays the tutor's: the search hands it back under its new course.
        showsTheTask("Geometry")
    }

    @Test
    fun theQuestionsPhotoOpensInTheImagePager() {
        onAFoundTask()
        val photos = (app.find("pagerImages") as ViewPager2).getChildAt(0) as RecyclerView
        app.waitFor("the photo") { photos.childCount > 0 }
        photos.getChildAt(0).performClick()
        app.waitForDestination(R.id.fragment_question_pager_image)

        // Back on the task, its sheet offers the three options once.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitForDestination(R.id.fragment_newassignment)
        app.tap("btnCancel")
        val options = app.find("rvReject") as RecyclerView
        app.waitFor("the options") { (options.adapter?.itemCount ?: 0) > 0 }
        app.stay(500)
        assertEquals(3, options.adapter!!.itemCount)
    }
}
