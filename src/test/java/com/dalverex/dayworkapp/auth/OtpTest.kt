/*
 * Robolectric tests of phone verification in OtpManageActivity, in its Register, ForceUser and
 * Edit modes. open seeds and signs in a user, starts the screen in the given mode and waits for
 * the default calling code +66, which marks the country list as loaded. request types a number and
 * waits for either a refusal or the sent notice. sentCode then reads the code from the
 * StandInServer otps table for the number in international form, and confirm types it in. Every
 * action closes older dialogs first, so the waits only match the newest answer.
 */
package com.dalverex.dayworkapp.auth

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity.Companion.Mode
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class OtpTest {
    @get:Rule
    val standIns = StandInRule()

    private lateinit var otp: OtpManageActivity

    private fun open(mode: Mode) {
        signedInUser("otp-user", "first_name" to "Ton", "email" to "ton@example.com")
        otp = Robolectric.buildActivity(OtpManageActivity::class.java,
            OtpManageActivity.createIntent(RuntimeEnvironment.getApplication(), mode)).setup().get()
        standIns.waitUntil { callingCode() == "+66" }
    }

    private fun callingCode() = otp.findViewById<TextView>(R.id.tvCallingCode).text.toString()

    private fun chooseCountry(name: String) {
        tap(otp.findViewById(R.id.tvCallingCode))
        tapDialogText(name)
    }

    /** Asks for a code; waits for the app's [answer] (a refusal, or the snackbar telling the code was sent). */
    private fun request(number: String, answer: String) {
        closeDialogs()
        type(otp.findViewById(R.id.edtPhoneNumber), number)
        tap(otp.findViewById(R.id.btnGetOTPCode))
        // Searches the activity as well, since the sent notice shows on the screen rather than in
        // a dialog.
        standIns.waitForText(answer, otp)
    }

    private fun sent() = otp.getString(R.string.label_please_wait_we_have_sent_you_an_otp_code)

    /**
     * single fails unless exactly one code was sent to that number.
     */
    private fun sentCode(phone: String): String =
        StandInServer.store().table("otps").where("phoneNumber", phone).single().get("code").asString

    private fun confirm(code: String, refusal: String? = null) {
        closeDialogs()
        type(otp.findViewById(R.id.edtOTPCode), code)
        val button = otp.findViewById<Button>(R.id.btnConfirmOTPCode)
        // The confirm button must be enabled once a code is typed.
        assertTrue(button.isEnabled)
        tap(button)
        refusal?.let { standIns.waitForText(it) }
    }

    private fun next(): Intent {
        var next: Intent? = null
        standIns.waitUntil { next = started(otp); next != null }
        return next!!
    }

    @Test
    fun aThaiNumberIsCheckedVerifiedByItsCodeAndRegisterGoesOnToTheResume() {
        open(Mode.Register)
        tap(otp.findViewById(R.id.tvCallingCode))
        // The country dialog lists the countries' names together with their calling codes.
        assertTrue(dialogTexts().containsAll(listOf("Thailand", "+66", "Myanmar", "+95", "Laos")))
        tapDialogText("Thailand")
        // Five digits under the Thai code fail the ten-digit length check.
        request("08123", otp.getString(R.string.label_phone_number_length_must_be_ten))
        request("0823456789", sent())
        // The local number is stored in international form: 0823456789 drops its leading 0 and
        // gains +66, giving +66823456789.
        val code = sentCode("+66823456789")
        // This wrong code can never equal the real one: it is 1111 only when the real code is
        // 0000, and 0000 otherwise.
        val wrong = if (code == "0000") "1111" else "0000"
        confirm(wrong, otp.getString(R.string.label_otp_code_was_wrong_or_expired))

        confirm(code)
        // A right code shows a dialog holding the create-resume button; by then the row is
        // verified and holds the phone number.
        standIns.waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btnCreateResume) != null } }
        val user = StandInServer.store().table("users").find("user_id", "otp-user")
        assertTrue(user.get("otp_verified").asBoolean)
        assertEquals("+66823456789", user.get("phone_number").asString)
        tap(ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById(R.id.btnCreateResume))
        val resume = next()
        assertEquals(ResumeActivity::class.java.name, resume.component!!.className)
    }

    @Test
    fun anInternationalNumberNeedsDigitsOnlyAndForceUserLandsOnHome() {
        open(Mode.ForceUser)
        // Back is blocked in ForceUser mode.
        otp.onBackPressed()
        assertFalse(otp.isFinishing)
        chooseCountry("Myanmar")
        assertEquals("+95", callingCode())
        // A dash is not a digit, so the all-number check refuses this number.
        request("91-234", otp.getString(R.string.label_phone_number_must_be_all_number))
        request("912345678", sent())
        // Myanmar numbers have no leading 0 to drop: 912345678 becomes +95912345678.
        confirm(sentCode("+95912345678"))
        assertEquals(HomeActivity::class.java.name, next().component!!.className)
        // ForceUser goes on to Home and closes the OTP screen.
        assertTrue(otp.isFinishing)
    }

    @Test
    fun aNumberVerifiedByAnotherUserIsRefused() {
        // This number is already verified on another user's row.
        serverUser("other-user", "phone_number" to "+66899999999", "otp_verified" to true)
        open(Mode.Edit)
        // The server's refusal shows as the unhandled-error message formatted with 2002, and no
        // code is ever stored.
        request("0899999999", otp.getString(R.string.label_unhandled_api_error, "2002"))
        assertTrue(StandInServer.store().table("otps").all().isEmpty())
    }
}
