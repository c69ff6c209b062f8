/*
 * Checks the per-country form configs behind the payout screens directly: the national-id rules
 * for TCKN and PAN, and the account-number and name rules for India and TR. A plain Application in
 * @Config gives them a context without starting the app's own application class. Each case probes
 * both ends of a length rule and one bad character.
 */
package com.midalor.teacher.ui.bank

import android.text.InputType
import com.midalor.teacher.ui.bank.nationalid.PanNumberConfig
import com.midalor.teacher.ui.bank.nationalid.TcknConfig
import com.midalor.teacher.ui.bank.number.IndiaBankInfoConfig
import com.midalor.teacher.ui.bank.number.TrBankInfoConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NationalIdAndBankNumberConfigTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun tcknTakesExactlyElevenDigits() {
        val config = TcknConfig(context)
        assertTrue(config.isValidNationalId("12345678901"))
        assertFalse(config.isValidNationalId("1234567890"))
        // Eleven characters with a letter fail, so TCKN must be digits only as well as eleven
        // long.
        assertFalse(config.isValidNationalId("1234567890a"))
        assertTrue(config.title.isNotEmpty())
    }

    @Test
    fun panTakesExactlyTenLettersOrDigits() {
        val config = PanNumberConfig(context)
        assertTrue(config.isValidNationalId("ABCDE1234F"))
        assertFalse(config.isValidNationalId("ABCDE1234"))
        assertFalse(config.isValidNationalId("ABCDE-234F"))
        // A text field, so the keyboard opens for it.
        assertEquals(InputType.TYPE_CLASS_TEXT, config.inputType and InputType.TYPE_MASK_CLASS)
    }

    @Test
    fun indiaAccountNeedsTwelveToThirtyFourCharactersAndAnElevenCharacterIfsc() {
        val config = IndiaBankInfoConfig(context)
        assertTrue(config.isBankNumberValid("123456789012"))
        assertFalse(config.isBankNumberValid("12345678901"))
        // Thirty-five ones is one past the upper bound of 34.
        assertFalse(config.isBankNumberValid("1".repeat(35)))
        // For India, isBankNameValid checks the IFSC: 11 characters pass, 10 fail.
        assertTrue(config.isBankNameValid("SBIN0001234"))
        assertFalse(config.isBankNameValid("SBIN000123"))
    }

    @Test
    fun trIbanTakesTwentyFourCharactersAfterTrAndTheHolderNeedsANameAndASurname() {
        val config = TrBankInfoConfig(context)
        assertTrue(config.isBankNumberValid("33 0006 1005 1978 6457 8413 26"))
        assertFalse(config.isBankNumberValid("33 0006 1005 1978 6457 8413 2"))
        assertFalse(config.isBankNumberValid("33000610051978645784132-"))
        // Ten digits come back grouped 2, 4, 4, each group followed by a space.
        assertEquals("33 0006 1005 ", config.getFormattedBankNumber("TR", "3300061005"))
        assertTrue(config.isBankNameValid("Ayşe Nur Yılmaz"))
        assertFalse(config.isBankNameValid("Ayşe"))
        assertFalse(config.isBankNameValid("Ayşe Y1lmaz"))
        val request = config.getRequest("Ayşe Nur Yılmaz", "33 0006 1005 1978 6457 8413 26")
        // The last word becomes the surname and the rest the first name; the IBAN loses its spaces
        // and gains TR, 26 characters in all.
        assertEquals(listOf("Ayşe Nur", "Yılmaz", "TR330006100519786457841326"), listOf(request.ibanFirstName, request.ibanLastName, request.iban))
    }
}
