/*
 * Robolectric tests of the profile form ConfirmUserActivity. The form is reached either through
 * Splash's navigation dialog, for a signed-in user with missing data, or opened directly in
 * Register or Edit mode. Each test seeds a users row with signedInUser, opens the form and waits
 * until the stored e-mail appears in edtEmail, which marks the asynchronous load as done. finish
 * taps submit and waits for the expected validation or server message, so one test walks through
 * the validation messages in the order the form checks them. The photo step drives the
 * gallery-pick and crop round trip through receiveResult, and next skips the intents those steps
 * leave behind to find the screen the form goes on to.
 */
package com.dalverex.dayworkapp.auth

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity.Companion.Mode
import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity
import com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConfirmUserTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * Set by open; every helper below reads and taps this instance, so open must come first.
     */
    private lateinit var confirm: ConfirmUserActivity

    /** The app's start for a signed-in user: Splash syncs the profile and routes on. */
    private fun splash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Splash either shows a dialog or starts a screen; either one ends the wait, and the
        // caller decides which it expected.
        standIns.waitUntil { dialogTexts().isNotEmpty() || shadowOf(splash).peekNextStartedActivity() != null }
        return splash
    }

    /** Opens the form and waits for the user's stored data to fill it (the e-mail, which every user here has). */
    private fun open(intent: Intent, email: String) {
        confirm = Robolectric.buildActivity(ConfirmUserActivity::class.java, intent).setup().get()
        // A filled e-mail field shows that the stored profile has reached the form; the helpers
        // act only after that.
        standIns.waitUntil { confirm.findViewById<EditText>(R.id.edtEmail).text.toString() == email }
    }

    /** Taps "finish"; waits for the app's [answer] when one is given. */
    private fun finish(answer: Int? = null) {
        // Old dialogs are closed first, so waitForText can only match the answer to this tap.
        closeDialogs()
        tap(confirm.findViewById(R.id.btnFinishRegister))
        // When no answer is given nothing is awaited; callers then wait on a started screen
        // instead.
        answer?.let { standIns.waitForText(confirm.getString(it), confirm) }
    }

    private fun next(): Intent {
        var next: Intent? = null
        // the gallery and crop screens the photo steps started are passed over
        val photoSteps = listOf(null, CroppingImageActivity::class.java.name)
        // Drains started intents until one is found whose className is neither null nor the crop
        // screen; the intents passed over are consumed, and when the queue runs dry the wait polls
        // again.
        standIns.waitUntil { next = generateSequence { started(confirm) }.firstOrNull { it.component?.className !in photoSteps }; next != null }
        return next!!
    }

    /** The started screens are recorded for the whole app: the one [match] picks out. */
    private fun startedForResult(match: (Intent) -> Boolean) =
        generateSequence { shadowOf(confirm).nextStartedActivityForResult }.first { match(it.intent) }

    /** Gallery → the picked file is copied and handed to the crop screen → its output comes back. */
    private fun pickAndCropPhoto(): String {
        val pm = RuntimeEnvironment.getApplication().packageManager
        val gallery = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
        // Registers an activity for the gallery intent so the package manager can resolve it, as
        // on a device with a gallery installed.
        shadowOf(pm).addResolveInfoForIntent(gallery, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                name = "Gallery"; packageName = "com.example.gallery"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.gallery" }
            }
        })
        // The picked file is served through the app's FileProvider below, so the provider's roots
        // must point at this test's folders first.
        freshFileProviderRoots(confirm)
        val photo = File(confirm.cacheDir, "picked/face.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64) { it.toByte() }) }
        tap(confirm.findViewById(R.id.flProfile))
        // Tapping the photo frame opens a chooser dialog fragment; its gallery row starts the
        // GET_CONTENT pick.
        val chooser = confirm.supportFragmentManager.findFragmentByTag("Image-Selector-Dialog") as DialogFragment
        tap(chooser.dialog!!.findViewById(R.id.llGallery))
        val pick = startedForResult { it.action == Intent.ACTION_GET_CONTENT }
        val picked = FileProvider.getUriForFile(confirm, "com.dalverex.dayworkapp.fileprovider", photo)
        // Answers the pick with the content URI, as a gallery would; the form then copies the file
        // and starts the crop screen.
        shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        val crop = startedForResult { it.component?.className == CroppingImageActivity::class.java.name }.intent
        // The form asks the crop screen for a maximum size of 400.
        assertEquals(400, crop.getIntExtra("CROPPING_TARGET_MAX_SIZE_KEY", 0))
        val copy = crop.getStringExtra("CROPPING_IMAGE_INPUT_URI_EXTRA")!!
        // The crop input refers to the copy, which keeps the picked file's name.
        assertTrue(copy.contains("face.png"))
        // Answers the crop with its own input as the output, so the copy becomes the cropped
        // photo; the function returns that URI string.
        shadowOf(confirm).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("CROPPING_IMAGE_OUTPUT_URI_EXTRA", copy))
        shadowOf(Looper.getMainLooper()).idle()
        return copy
    }

    @Test
    fun aUserWithMissingDataFillsTheCheckedFormWithACroppedPhotoAndGoesOnToOtp() {
        signedInUser("new-user", "email" to "new@example.com")
        confirm(splash(), "new@example.com")
        // The form is submitted empty first. Each finish below expects the next message, so the
        // form must check the image, prefix, name, nick name, birth date and e-mail format in that
        // order.
        finish(R.string.label_error_profile_image_not_found)
        pickAndCropPhoto()
        finish(R.string.label_error_prefix_not_found)
        tap(confirm.findViewById(R.id.tvPrefixName))
        // The prefix is chosen from a dialog list; the value stored for this choice, checked
        // below, is "mr".
        tapDialogText(confirm.getString(R.string.label_prefix_name_mr))
        finish(R.string.label_error_name_not_found)
        type(confirm.findViewById(R.id.edtName), "Somsak")
        type(confirm.findViewById(R.id.edtLastName), "Rakdee")
        finish(R.string.label_error_nick_name_not_found)
        type(confirm.findViewById(R.id.edtNickName), "Sak")
        tap(confirm.findViewById(R.id.tvGenderMale))
        finish(R.string.label_error_birth_date_not_found)
        tap(confirm.findViewById(R.id.tvBirthDate))
        val picker = confirm.supportFragmentManager.findFragmentByTag("Date-Picker") as DialogFragment
        // Selecting without changing the picker keeps its preset date, and that is the value
        // birth_date holds at the end.
        tap(picker.dialog!!.findViewById(R.id.btnSelectBirthDate))
        // An address without a domain passes the emptiness checks but fails the format check.
        type(confirm.findViewById(R.id.edtEmail), "new@")
        finish(R.string.label_error_email_not_correct)
        type(confirm.findViewById(R.id.edtEmail), "new@example.com")

        // With every field valid no message is awaited, and the form saves and moves on.
        finish()
        val otp = next()
        assertEquals(OtpManageActivity::class.java.name, otp.component!!.className)
        // This row has no phone number, and the form goes on to OTP in ForceUser mode, as reached
        // through Splash.
        assertEquals(OtpManageActivity.Companion.Mode.ForceUser, otp.getSerializableExtra("MODE_INTENT_TAG"))
        val row = StandInServer.store().table("users").find("user_id", "new-user")
        assertEquals("mr", row.get("prefix").asString)
        assertEquals("Somsak", row.get("first_name").asString)
        assertEquals("male", row.get("gender").asString)
        assertEquals("1997-01-01T00:00:00Z", row.get("birth_date").asString)
        // The cropped photo was uploaded: image_url points into the StandInServer's storage path
        // rather than at the local URI.
        assertTrue(row.get("image_url").asString.contains("/stand-in/storage/"))
    }

    /** Splash asks the user to go on; the dialog's button text. */
    private fun confirm(splash: SplashActivity, email: String): String {
        // The dialog Splash shows must carry this button; tapping it starts ConfirmUserActivity,
        // whose intent open then replays.
        val text = splash.getString(R.string.label_navigation_dialog_button)
        assertTrue(dialogTexts().contains(text))
        return text.also { tapDialogText(it); open(started(splash)!!, email) }
    }

    @Test
    fun registerModeGoesOnToOtpAndBlocksBack() {
        signedInUser("reg-user", "prefix" to "miss", "first_name" to "Ploy", "last_name" to "Dee", "nick_name" to "P",
            "gender" to "female", "birth_date" to "2000-02-03T00:00:00Z", "image_url" to "https://example.com/p.png", "email" to "ploy@example.com")
        splash()
        // Register mode is opened directly here, with Splash run first so that the session's
        // profile is synced.
        open(ConfirmUserActivity.createIntent(RuntimeEnvironment.getApplication(), Mode.Register), "ploy@example.com")
        // Back is blocked in Register mode: the activity does not finish.
        confirm.onBackPressed()
        assertFalse(confirm.isFinishing)
        type(confirm.findViewById(R.id.edtNickName), "Ploy")
        finish()
        assertEquals(OtpManageActivity.Companion.Mode.Register, next().getSerializableExtra("MODE_INTENT_TAG"))
        // Only the nick name changed, and the row holds the saved value.
        assertEquals("Ploy", StandInServer.store().table("users").find("user_id", "reg-user").get("nick_name").asString)
    }

    @Test
    fun forceUserWithAVerifiedPhoneLandsOnHome() {
        // This profile is complete except for birth_date and has a phone number; once the birth
        // date is picked, the form goes to Home rather than OTP.
        signedInUser("phone-user", "prefix" to "mr", "first_name" to "Ton", "last_name" to "Dee", "nick_name" to "T",
            "gender" to "male", "image_url" to "https://example.com/t.png", "phone_number" to "+66811111111", "email" to "ton@example.com")
        confirm(splash(), "ton@example.com")
        tap(confirm.findViewById(R.id.tvBirthDate))
        tap((confirm.supportFragmentManager.findFragmentByTag("Date-Picker") as DialogFragment).dialog!!.findViewById(R.id.btnSelectBirthDate))
        finish()
        assertEquals(HomeActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun editModeShowsThePhoneSavesOnlyChangesAndReportsARefusedReferralCode() {
        signedInUser("edit-user", "prefix" to "mr", "first_name" to "Ton", "last_name" to "Dee", "nick_name" to "T",
            "gender" to "male", "birth_date" to "1990-05-06T00:00:00Z", "image_url" to "https://example.com/t.png",
            "phone_number" to "+66811111111", "email" to "ed@example.com")
        splash()
        open(ConfirmUserActivity.createIntent(RuntimeEnvironment.getApplication(), Mode.Edit), "ed@example.com")
        // Edit mode shows the stored phone number on the screen.
        assertTrue(screenTexts(confirm).contains("+66811111111"))
        // Clears the recorded requests, so the check below sees only what this submit sent.
        StandInServer.clearRequests()
        finish(R.string.label_edit_profile_info_success)
        // Nothing was edited, so the success message shows without any update request.
        assertTrue(StandInServer.requests("POST", "/v2/user/update").isEmpty())

        type(confirm.findViewById(R.id.edtReferralCode), "NOPE")
        // The server refuses the code; the form shows the referral message, and the row keeps no
        // referral_code.
        finish(R.string.label_referral_code_not_correct)
        assertNull(StandInServer.store().table("users").find("user_id", "edit-user").get("referral_code"))
    }
}
