/*
 * Robolectric tests check two things: that the Terms and Privacy links, written as clickable spans
 * inside text views, open the right document screens, and that Google sign-in waits behind an
 * acceptance dialog. tapLink finds a phrase in the view's Spanned text and fires the ClickableSpan
 * over its first character. It then reads back the class of the activity that the click started.
 * opens builds a document screen on its own and looks for its content text among the texts it
 * shows.
 */
package com.dalverex.dayworkapp.auth

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.privacy_policies.PrivacyPoliciesActivity
import com.dalverex.dayworkapp.presentation.terms_and_condition.TermsAndConditionsActivity
import com.dalverex.dayworkapp.presentation.welcome.LoginEmailFragment
import com.dalverex.dayworkapp.presentation.welcome.RegisterEmailFragment
import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity
import com.dalverex.dayworkapp.presentation.welcome.WelcomeFragment
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TermsTest {
    @get:Rule
    val standIns = StandInRule()

    /** Taps the link over [words] in [text] and answers the screen it opened. */
    private fun tapLink(activity: Activity, text: TextView, words: String): Class<*> {
        // The cast holds only when the view's text was set with spans; plain text would throw
        // ClassCastException here.
        val spanned = text.text as Spanned
        val start = spanned.toString().indexOf(words)
        // after the 1 s the links' click throttle lets pass, as tap() does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // single() throws unless exactly one span covers the phrase's first character, so a
        // missing phrase (indexOf gives -1) fails the test here.
        spanned.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(text)
        // Runs whatever the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent's component names the target class, and Class.forName turns it back
        // into a Class so callers can compare it with the activity class.
        return Class.forName(started(activity)!!.component!!.className)
    }

    private fun opens(screen: Class<*>, content: Int): Boolean {
        // The unchecked cast lets any screen class go through buildActivity, and setup() drives it
        // up to resumed.
        val activity = Robolectric.buildActivity(screen as Class<Activity>).setup().get()
        // Only the first 20 characters of the resource are compared: a 500-character terms text
        // matches any shown text that begins with those 20, and a shorter text is compared whole,
        // since take never pads.
        return screenTexts(activity).any { it.startsWith(activity.getText(content).toString().take(20)) }
    }

    @Test
    fun termsAndPrivacyOpenFromWelcomeAndRegister() {
        // One Welcome activity serves both halves: first the welcome fragment's links, then the
        // register fragment's own view with the same id.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val welcomeText = welcome.fragment<WelcomeFragment>().requireView().findViewById<TextView>(R.id.tvTermsAndConditions)
        assertEquals(TermsAndConditionsActivity::class.java, tapLink(welcome, welcomeText, "Terms and Conditions"))
        assertEquals(PrivacyPoliciesActivity::class.java, tapLink(welcome, welcomeText, "Privacy Policy"))

        // E-mail sign-in leads to the login fragment, whose register link leads to the register
        // fragment.
        tap(welcome.findViewById(R.id.btnSignInEmail))
        tap(welcome.fragment<LoginEmailFragment>().requireView().findViewById(R.id.tvRegister))
        val registerText = welcome.fragment<RegisterEmailFragment>().requireView().findViewById<TextView>(R.id.tvTermsAndConditions)
        assertEquals(TermsAndConditionsActivity::class.java, tapLink(welcome, registerText, "Terms and Conditions"))
        assertEquals(PrivacyPoliciesActivity::class.java, tapLink(welcome, registerText, "Privacy Policy"))

        // These checks build each document screen directly, apart from the taps above.
        assertTrue(opens(TermsAndConditionsActivity::class.java, R.string.label_terms))
        assertTrue(opens(PrivacyPoliciesActivity::class.java, R.string.label_privacy_policies_content))
    }

    @Test
    fun signInWaitsForTheTermsToBeAccepted() {
        StandIns.setGoogleAccount(GoogleSignInAccount("g1", "g-token", "ann@example.com", "Ann", null))
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        tap(welcome.findViewById(R.id.btnSignInGoogle))
        // The acceptance dialog is found by tag in the welcome fragment's child fragment manager;
        // the cast fails if no fragment has that tag.
        val dialog = welcome.fragment<WelcomeFragment>().childFragmentManager.findFragmentByTag("GoogleLoginRequest") as DialogFragment
        val description = dialog.dialog!!.findViewById<TextView>(R.id.tvTermsAcceptanceDescription)
        // Nothing has been started for a result yet: the sign-in tap only showed the dialog.
        assertNull(shadowOf(welcome).nextStartedActivityForResult)
        // the dialog's own links open the documents too
        assertEquals(PrivacyPoliciesActivity::class.java, tapLink(welcome, description, "Privacy Policy"))

        // Accepting is what lets sign-in go on: the next start-for-result intent carries the
        // Google sign-in action.
        tap(dialog.dialog!!.findViewById(R.id.tvAccept))
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", shadowOf(welcome).nextStartedActivityForResult.intent.action)
    }
}
