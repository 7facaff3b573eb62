/*
 * Robolectric tests of the password-reset screen, opened from the login fragment's forgot-password
 * link. openResetFromLogin checks that Welcome started ResetPasswordActivity and builds the
 * activity from that intent. submit types an address, taps submit and waits for the given answer
 * after closing older dialogs. StandIns.passwordResetMails records each address a reset mail went
 * to, so the tests check that it stays empty on refusals and holds one entry after success.
 */
package com.dalverex.dayworkapp.auth

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.reset_password.ResetPasswordActivity
import com.dalverex.dayworkapp.presentation.welcome.LoginEmailFragment
import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    @get:Rule
    val standIns = StandInRule()

    private fun openResetFromLogin(): ResetPasswordActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        tap(welcome.findViewById(R.id.btnSignInEmail))
        tap(welcome.fragment<LoginEmailFragment>().requireView().findViewById(R.id.tvForgetPassword))
        // started consumes the intent, so it is read once and reused below.
        val intent = started(welcome)!!
        assertEquals(ResetPasswordActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().get()
    }

    private fun submit(reset: ResetPasswordActivity, email: String, answer: Int) {
        closeDialogs()
        type(reset.findViewById(R.id.edtEmail), email)
        tap(reset.findViewById(R.id.btnSubmit))
        standIns.waitForText(reset.getString(answer))
    }

    @Test
    fun aBadEmailIsRefusedAndAGoodOneSendsTheResetMail() {
        StandIns.addEmailUser("somchai.j@example.com", "secret1", "demo-user")
        val reset = openResetFromLogin()
        // An address with no domain fails the format check, and no mail is sent.
        submit(reset, "somchai.j@", R.string.label_email_is_not_valid)
        assertTrue(StandIns.passwordResetMails().isEmpty())

        submit(reset, "somchai.j@example.com", R.string.label_success)
        assertEquals(listOf("somchai.j@example.com"), StandIns.passwordResetMails())
    }

    @Test
    fun anEmailWithoutAccountIsRefused() {
        val reset = openResetFromLogin()
        // A well-formed address with no account is refused with the no-record message.
        submit(reset, "nobody@example.com", R.string.label_no_user_record)
        assertTrue(StandIns.passwordResetMails().isEmpty())
    }
}
