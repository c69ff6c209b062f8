/*
 * Takes a signed-in TR tutor through the payout screens and, after each form, checks both the
 * status list and the tutor record on the backend. status() signs in and fires
 * Action.BankAccountStatus to reach the list, and step() makes sure a row's view exists. send()
 * opens one row's form, runs the fill lambda, submits with buttonCta and waits for the row's text
 * to show the value. Row 0 is the bank number, row 1 the national id and row 2 the address.
 */
package com.midalor.teacher.ui.bank

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.teacher.AppDriver
import com.midalor.teacher.R
import com.midalor.teacher.ui.AppStartTest
import com.midalor.teacher.ui.signedIn
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The payout information of a TR tutor: the earning briefing, the status steps and each step's form, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PayoutFlowTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStartTest.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStartTest.stopBackend()
    }

    private val app = AppDriver()
    /**
     * A getter, so every read signs in again and looks the record up afresh, after the form was
     * sent; !! fails the test if no record matches.
     */
    private val deniz get() = AppStartTest.backend.state.teacherFor(AppStartTest.signIn("5320000001"))!!

    @Before
    fun install() = app.install()

    @After
    fun tearDown() {
        app.close()
        stopKoin()
    }

    private fun steps() = app.find("recyclerViewBankAccountStatus") as RecyclerView

    /** The status screen as the briefing's button opens it, once its steps show. */
    private fun status() {
        app.signedIn("5320000001")
        ActionManager.fire(Action.BankAccountStatus)
        app.waitForDestination(R.id.fragment_teacher_bank_account_status)
        // Three rows match TR's bank number, national id and address steps.
        app.waitFor("the three steps") { steps().adapter!!.itemCount == 3 }
    }

    private fun step(index: Int): View {
        // A RecyclerView binds only the rows near its viewport; scrolling and idling first gives
        // the row a view holder, whose !! would otherwise fail.
        steps().scrollToPosition(index)
        app.idle()
        return steps().findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun explain(index: Int) = step(index).findViewById<TextView>(R.id.textViewExplain).text.toString()

    /** Opens a step's form, fills it in, sends it and waits for the status to show it. */
    private fun send(index: Int, form: Int, shown: String, fill: () -> Unit) {
        status()
        step(index).findViewById<View>(R.id.buttonStart).performClick()
        app.waitForDestination(form)
        fill()
        app.tap("buttonCta")
        // Waiting for the status destination first makes explain() read the refreshed list rather
        // than the form.
        app.waitForDestination(R.id.fragment_teacher_bank_account_status)
        app.waitFor("the step done") { explain(index).contains(shown) }
    }

    @Test
    fun theEarningBriefingLeadsToThePayoutStatus() {
        app.signedIn("5320000002")
        app.tap("ivProfile")
        app.waitForDestination(R.id.fragment_profile)
        app.tap("buttonPayoutInfo")
        app.waitForDestination(R.id.fragment_earning_briefing)
        // Bound rows show that the briefing has loaded before its button is tapped.
        app.waitFor("the briefing") { (app.find("recyclerViewGuideline") as RecyclerView).childCount > 0 }
        app.tap("buttonEnterBankAccount")
        app.waitForDestination(R.id.fragment_teacher_bank_account_status)
        app.waitFor("the three steps") { steps().adapter!!.itemCount == 3 }
    }

    @Test
    fun aTrIbanIsAddedAndShownOnTheStatus() {
        // The typed body has no TR; both the row and the backend are expected to hold it with the
        // prefix added.
        send(0, R.id.fragment_enter_bank_info, "TR330006100519786457841326") {
            app.type("editTextName", "Deniz Kaya")
            app.type("editTextBankNumber", "330006100519786457841326")
        }
        assertEquals("TR330006100519786457841326", deniz.bank!!.get("iban").asString)
    }

    @Test
    fun theNationalIdIsSentAndShownOnTheStatus() {
        send(1, R.id.fragment_teacher_national_id, "10000000146") { app.type("editTextNationalId", "10000000146") }
        assertEquals("10000000146", deniz.nationalId)
    }

    @Test
    fun theAddressIsSentAndShownOnTheStatus() {
        // contains lets the row show only the start of the stored address.
        send(2, R.id.fragment_teacher_address, "Bagdat Caddesi 1") { app.type("editTextAddress", "Bagdat Caddesi 1, Istanbul") }
        assertEquals("Bagdat Caddesi 1, Istanbul", deniz.address)
    }
}
