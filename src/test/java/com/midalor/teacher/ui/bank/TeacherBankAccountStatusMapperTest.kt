package com.midalor.teacher.ui.bank

import com.google.gson.Gson
import com.midalor.data.remote.model.response.CountryResponse
import com.midalor.data.remote.model.response.TeacherResponse
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusMapper
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusViewModel.BankAccountStepType.ADDRESS
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusViewModel.BankAccountStepType.BANK_NUMBER
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusViewModel.BankAccountStepType.NATIONAL_ID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TeacherBankAccountStatusMapperTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun tutor(json: String) = Gson().fromJson(json, TeacherResponse::class.java)

    private fun country(code: Int) = SessionManager.persistCountry(Gson().fromJson("{\"code\": $code}", CountryResponse::class.java))

    @Test
    fun stepsFollowTheCountryOrTheSectionsAndAreDoneOnlyWithEveryFieldSet() {
        SessionManager.init(context)
        val mapper = TeacherBankAccountStatusMapper(context)

        // A Turkish tutor with nothing entered: bank, national id, address, none done, each "start".
        country(90)
        val empty = mapper.mapFrom(null)
        assertEquals(listOf(BANK_NUMBER, NATIONAL_ID, ADDRESS), empty.map { it.stepType })
        assertEquals(listOf(1, 2, 3), empty.map { it.step })
        assertEquals(listOf(false, false, false), empty.map { it.isCompleted })
        assertEquals(context.getString(R.string.payout_info_home_start_cta_label), empty[0].ctaText)

        // An IBAN without the holder's surname is not done; a national id and an address are, and show themselves.
        val partial = mapper.mapFrom(tutor("""{"id": 5, "bank": {"iban_first_name": "Deniz", "iban": "TR1"}, "national_id": "10000000146", "address": "Moda 1"}"""))
        assertEquals(listOf(false, true, true), partial.map { it.isCompleted })
        assertEquals(listOf("10000000146", "Moda 1"), partial.drop(1).map { it.info })
        assertEquals(context.getString(R.string.payout_info_home_edit_cta_label), partial[1].ctaText)
        val bank = mapper.mapFrom(tutor("""{"id": 5, "bank": {"iban_first_name": "Deniz", "iban_last_name": "Kaya", "iban": "TR1"}}"""))[0]
        assertEquals(true to "Deniz Kaya\nTR1", bank.isCompleted to bank.info)

        // Elsewhere: no address step by default, and the bank step needs both account number and IFSC.
        country(91)
        val india = mapper.mapFrom(tutor("""{"id": 5, "bank": {"ban": "123456789012"}}"""))
        assertEquals(listOf(BANK_NUMBER to false, NATIONAL_ID to false), india.map { it.stepType to it.isCompleted })
        assertEquals(true, mapper.mapFrom(tutor("""{"id": 5, "bank": {"ban": "123456789012", "ifsc_code": "SBIN0001234"}}"""))[0].isCompleted)

        // The server's section list decides which steps show and in what order; unknown keys are skipped.
        val listed = mapper.mapFrom(tutor("""{"id": 5, "address": "Pune", "profile_bank_sections": ["address", "iban", "bank"]}"""))
        assertEquals(listOf(ADDRESS to true, BANK_NUMBER to false), listed.map { it.stepType to it.isCompleted })
    }
}
