package com.midalor.teacher.ui.bank

import com.midalor.teacher.ui.bank.nationalid.PanNumberConfig
import com.midalor.teacher.ui.bank.nationalid.TcknConfig
import com.midalor.teacher.ui.bank.number.IndiaBankInfoConfig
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
        assertFalse(config.isValidNationalId("1234567890a"))
        assertTrue(config.title.isNotEmpty())
    }

    @Test
    fun panTakesExactlyTenLettersOrDigits() {
        val config = PanNumberConfig(context)
        assertTrue(config.isValidNationalId("ABCDE1234F"))
        assertFalse(config.isValidNationalId("ABCDE1234"))
        assertFalse(config.isValidNationalId("ABCDE-234F"))
    }

    @Test
    fun indiaAccountNeedsTwelveToThirtyFourCharactersAndAnElevenCharacterIfsc() {
        val config = IndiaBankInfoConfig(context)
        assertTrue(config.isBankNumberValid("123456789012"))
        assertFalse(config.isBankNumberValid("12345678901"))
        assertFalse(config.isBankNumberValid("1".repeat(35)))
        assertTrue(config.isBankNameValid("SBIN0001234"))
        assertFalse(config.isBankNameValid("SBIN000123"))
    }
}
