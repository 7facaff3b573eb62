/*
 * Robolectric tests of e-mail sign-in on WelcomeActivity's LoginEmailFragment, against an account
 * added with StandIns.addEmailUser. signIn fills both fields and taps sign in, closing older
 * dialogs first so that waiting for a refusal cannot match an earlier one. The first test walks
 * through an empty password and a wrong one before the right one, and checks that no Firebase user
 * exists until then; the second checks an unknown address and the cancel link.
 */
package com.dalverex.dayworkapp.auth

import android.content.Intent
import android.view.View
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.welcome.LoginEmailFragment
import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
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
class LoginEmailTest {
    @get:Rule
    val standIns = StandInRule()

    private lateinit var welcome: WelcomeActivity

    /**
     * Sets welcome, which signIn reads for its strings, so this must run before signIn.
     */
    private fun openLoginForm(): View {
        welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        tap(welcome.findViewById(R.id.btnSignInEmail))
        return welcome.fragment<LoginEmailFragment>().requireView()
    }

    private fun signIn(form: View, email: String, password: String, refusal: Int? = null) {
        closeDialogs()
        type(form.findViewById(R.id.edtEmail), email)
        type(form.findViewById(R.id.edtPassword), password)
        tap(form.findViewById(R.id.btnSignIn))
        refusal?.let { standIns.waitForText(welcome.getString(it)) }
    }

    @Test
    fun theRightPasswordLandsOnHomeAfterTheRefusals() {
        StandIns.addEmailUser("somchai.j@example.com", "secret1", "demo-user")
        val form = openLoginForm()
        signIn(form, "somchai.j@example.com", "", R.string.label_please_input_all_fields)
        signIn(form, "somchai.j@example.com", "wrong-password", R.string.label_password_is_in_valid)
        // Neither refusal left a current Firebase user.
        assertNull(FirebaseAuth.getInstance().currentUser)

        signIn(form, "somchai.j@example.com", "secret1")
        var home: Intent? = null
        // Polls the started intents until Home's start appears, since the sign-in answer arrives
        // from another thread.
        standIns.waitUntil { home = started(welcome); home != null }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        // Home replaces the whole task with NEW_TASK and CLEAR_TASK, and Welcome finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home!!.flags)
        assertTrue(welcome.isFinishing)
        // The profile fetch after sign-in carries the uid given to addEmailUser.
        assertEquals("demo-user", StandInServer.requests("GET", "/v2/user/get").last().uid)
    }

    @Test
    fun anUnknownAccountIsRefusedAndCancelGoesBackToWelcome() {
        val form = openLoginForm()
        signIn(form, "nobody@example.com", "secret1", R.string.label_no_user_record)
        tap(form.findViewById(R.id.tvCancel))
        // Cancel removes the login fragment and leaves Welcome's own screen.
        assertTrue(welcome.supportFragmentManager.fragments.none { it is LoginEmailFragment })
    }
}
