/*
 * Robolectric tests of Google, Line and Facebook sign-in from WelcomeActivity, each set up through
 * StandIns before its button is tapped. signInWith taps the provider button, accepts the terms
 * dialog that WelcomeFragment shows under the given tag, and answers any SDK screen started for
 * result with an empty RESULT_OK. nextScreen then skips the component-less SDK intents to find the
 * app screen started next. The tests check which screen follows, the Firebase uid and the users
 * row: new users go on to ConfirmUserActivity in Register mode, and known ones go to Home.
 */
package com.dalverex.dayworkapp.auth

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity
import com.dalverex.dayworkapp.presentation.welcome.WelcomeFragment
import com.dalverex.dayworkapp.testing.StandInRule
import com.dalverex.dayworkapp.testing.storedFile
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertArrayEquals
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
import standin.server.StandInServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * Built on first use, so each test's set-up calls run before the activity exists.
     */
    private val welcome: WelcomeActivity by lazy { Robolectric.buildActivity(WelcomeActivity::class.java).setup().get() }

    /** Taps the provider's button and accepts the terms; an SDK screen answers with any result. */
    private fun signInWith(button: Int, tag: String) {
        tap(welcome.findViewById(button))
        val terms = welcome.fragment<WelcomeFragment>().childFragmentManager.findFragmentByTag(tag) as DialogFragment
        tap(terms.dialog!!.findViewById(R.id.tvAccept))
        // Only one start-for-result is answered; when nothing was started for result, nothing is
        // answered.
        shadowOf(welcome).nextStartedActivityForResult?.let {
            shadowOf(welcome).receiveResult(it.intent, Activity.RESULT_OK, Intent())
        }
    }

    private fun nextScreen(): Intent {
        var next: Intent? = null
        // the SDK sign-in screens started for result are passed over
        standIns.waitUntil { next = generateSequence { started(welcome) }.firstOrNull { it.component != null }; next != null }
        return next!!
    }

    @Test
    fun googleSignsANewUserInAndGoesOnToConfirmUserData() {
        StandIns.setGoogleAccount(GoogleSignInAccount("g1", "g-token", "ann@example.com", "Ann", null))
        signInWith(R.id.btnSignInGoogle, "GoogleLoginRequest")
        val next = nextScreen()
        assertEquals(ConfirmUserActivity::class.java.name, next.component!!.className)
        assertEquals(ConfirmUserActivity.Companion.Mode.Register, next.getSerializableExtra("MODE_INTENT_TAG"))
        // The uid is the provider prefix plus the token: g-token gives google-g-token, and that
        // uid keys the new row.
        assertEquals("google-g-token", FirebaseAuth.getInstance().currentUser!!.uid)
        val row = StandInServer.store().table("users").find("user_id", "google-g-token")
        // The account's display name fills first_name on the created row.
        assertEquals("Ann", row.get("first_name").asString)
    }

    @Test
    fun lineSignsAKnownUserInThroughLineVerifyAndLandsOnHome() {
        // The row exists beforehand with is_first false, so this user counts as known.
        serverUser("line-U1", "first_name" to "Lek", "is_first" to false)
        StandIns.setLineLogin("U1", "line-access", "Lek", null)
        signInWith(R.id.btnSignInLine, "LineLoginRequest")
        val next = nextScreen()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(welcome.isFinishing)
        // The single Line verify request carries, in its JSON body, the access token given to
        // setLineLogin.
        assertEquals("line-access", StandInServer.requests("POST", "/line/verify").single().body.let {
            com.google.gson.JsonParser.parseString(it).asJsonObject.get("access_token").asString
        })
        // Line uids use the user id rather than the token: U1 gives line-U1.
        assertEquals("line-U1", FirebaseAuth.getInstance().currentUser!!.uid)
    }

    @Test
    fun aCancelledFacebookSignInStaysOnWelcomeAndAKnownFacebookUserLandsOnHome() {
        // Nothing is set up for Facebook yet; the test expects the cancel text, no started screen
        // and no session.
        signInWith(R.id.btnSignInFacebook, "FacebookLoginRequest")
        standIns.waitForText(welcome.getString(R.string.label_button_cancel))
        assertNull(started(welcome))
        assertNull(FirebaseAuth.getInstance().currentUser)

        // A row keyed facebook-fb-token exists, so the second sign-in, with token fb-token, lands
        // on Home.
        serverUser("facebook-fb-token", "first_name" to "Nok")
        // Closes the cancel dialog so the second attempt starts clean.
        closeDialogs()
        StandIns.setFacebookLogin("fb1", "fb-token", "nok@example.com", "Nok", "Dee", null)
        signInWith(R.id.btnSignInFacebook, "FacebookLoginRequest")
        assertEquals(HomeActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun facebookSignsANewUserInAndGoesOnToConfirmUserWithThePictureCopiedToStorage() {
        // The picture URL is built on the server's baseUrl, so the login hands back a file the
        // server itself serves.
        val picture = StandInServer.start().baseUrl() + "/stand-in/files/people/demo.png"
        StandIns.setFacebookLogin("fb2", "fb-new", "mai@example.com", "Mai", "Dee", picture)
        signInWith(R.id.btnSignInFacebook, "FacebookLoginRequest")
        val next = nextScreen()
        assertEquals(ConfirmUserActivity::class.java.name, next.component!!.className)
        assertEquals(ConfirmUserActivity.Companion.Mode.Register, next.getSerializableExtra("MODE_INTENT_TAG"))
        val image = StandInServer.store().table("users").find("user_id", "facebook-fb-new").get("image_url").asString
        // The picture's bytes were copied into storage: image_url resolves through storedFile to
        // the same bytes as the source URL.
        assertArrayEquals(URL(picture).readBytes(), storedFile(image).readBytes())
    }
}
