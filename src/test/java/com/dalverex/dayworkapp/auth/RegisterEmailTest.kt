/*
 * Robolectric tests of the e-mail register form, reached from Welcome through the login fragment's
 * register link. submit fills the e-mail, password, confirmation and terms box, taps register and,
 * when a refusal is given, waits for that text after closing older dialogs. The first test runs
 * the validation refusals in order and then a good form. That form must create one Firebase user,
 * one server row holding the e-mail and a start of ConfirmUserActivity in Register mode. The
 * second test checks the refusals that must stop before any server call.
 */
package com.dalverex.dayworkapp.auth

import android.view.View
import android.widget.CheckBox
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.welcome.LoginEmailFragment
import com.dalverex.dayworkapp.presentation.welcome.RegisterEmailFragment
import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandIns
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class RegisterEmailTest {
    @get:Rule
    val standIns = StandInRule()

    private lateinit var welcome: WelcomeActivity

    /** Welcome → "sign in with e-mail" → "register": the register form. */
    private fun openRegisterForm(): View {
        welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        tap(welcome.findViewById(R.id.btnSignInEmail))
        tap(welcome.fragment<LoginEmailFragment>().requireView().findViewById(R.id.tvRegister))
        return welcome.fragment<RegisterEmailFragment>().requireView()
    }

    private fun submit(form: View, email: String, password: String, confirm: String, refusal: Int? = null, accept: Boolean = true) {
        closeDialogs()
        type(form.findViewById(R.id.edtEmail), email)
        type(form.findViewById(R.id.edtPassword), password)
        type(form.findViewById(R.id.edtConfirmPassword), confirm)
        // The checkbox is set directly rather than tapped; accept defaults to true, so only the
        // terms case leaves it unchecked.
        form.findViewById<CheckBox>(R.id.cbAcceptTerms).isChecked = accept
        tap(form.findViewById(R.id.btnRegister))
        refusal?.let { standIns.waitForText(welcome.getString(it)) }
    }

    @Test
    fun aGoodFormCreatesTheAccountAndGoesOnToConfirmUserDataAfterTheValidationMessages() {
        val form = openRegisterForm()
        // A mismatched confirmation is refused even though both passwords have six characters.
        submit(form, "new@example.com", "secret1", "secret2", R.string.label_password_not_matched)
        // Three matching characters fail the six-character minimum.
        submit(form, "new@example.com", "abc", "abc", R.string.label_password_at_least_6)
        // Firebase refuses a bad e-mail; the app maps it to its credentials message
        submit(form, "not-an-email", "secret1", "secret1", R.string.label_password_is_in_valid)
        // None of the refused forms signed anyone in.
        assertNull(FirebaseAuth.getInstance().currentUser)

        submit(form, "new@example.com", "secret1", "secret1")
        var next = started(welcome)
        // The first non-null start is kept, and started is polled only while none has appeared.
        standIns.waitUntil { next = next ?: started(welcome); next != null }
        assertEquals(ConfirmUserActivity::class.java.name, next!!.component!!.className)
        assertEquals(ConfirmUserActivity.Companion.Mode.Register, next!!.getSerializableExtra("MODE_INTENT_TAG"))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Exactly one create request was sent, for the good form only.
        assertEquals(1, StandInServer.requests("POST", "/user/create").size)
        val row = StandInServer.store().table("users").find("user_id", uid)
        assertEquals("new@example.com", row.get("email").asString)
    }

    @Test
    fun emptyFieldsUncheckedTermsAndAnEmailInUseAreRefused() {
        StandIns.addEmailUser("taken@example.com", "secret1", "taken-user")
        val form = openRegisterForm()
        submit(form, "", "secret1", "secret1", R.string.label_please_input_all_fields)
        submit(form, "new@example.com", "secret1", "secret1", R.string.label_please_accept_terms, accept = false)
        submit(form, "taken@example.com", "secret1", "secret1", R.string.label_email_already_used)
        // No screen started and no create request was sent: every refusal stops before the server.
        assertNull(started(welcome))
        assertEquals(0, StandInServer.requests("POST", "/user/create").size)
        // The register fragment still has its view.
        assertNotNull(welcome.fragment<RegisterEmailFragment>().view)
    }
}
