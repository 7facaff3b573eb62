/*
 * Exercises the profile tab of Home against StandInServer data. It covers the user card and list
 * texts, the screen each row or button opens, a photo upload, the password-reset mail, the
 * overflow menu, log out, and a race on the menu sheet. Screens.openProfile builds Home on the
 * profile tab. Rows are found by their text rather than by position, and each click is followed by
 * standIns.settle or waitUntil before the started intent is read with nextStartedActivity. The
 * tall screen qualifier gives the RecyclerViews room to attach their rows, so rowOf can find them
 * among the children.
 */
package com.dalverex.dayworkapp.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.setTutorialPageWasShown
import com.dalverex.dayworkapp.presentation.about.AboutActivity
import com.dalverex.dayworkapp.presentation.change_language.ChangeLanguageActivity
import com.dalverex.dayworkapp.presentation.coins_transaction.CoinsTransactionActivity
import com.dalverex.dayworkapp.presentation.contact_us.ContactActivity
import com.dalverex.dayworkapp.presentation.financial.FinancialActivity
import com.dalverex.dayworkapp.presentation.home.profile.ProfileFragment
import com.dalverex.dayworkapp.presentation.id_card.IDCardActivity
import com.dalverex.dayworkapp.presentation.privacy_policies.PrivacyPoliciesActivity
import com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity
import com.dalverex.dayworkapp.presentation.terms_and_condition.TermsAndConditionsActivity
import com.dalverex.dayworkapp.presentation.user_bank.UserBankActivity
import com.dalverex.dayworkapp.presentation.welcome.WelcomeActivity
import com.dalverex.dayworkapp.presentation.work_favorite.WorkFavoriteActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowInstrumentation
import standin.StandIns
import standin.server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class ProfileTest {
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun profileShowsTheUserAndOpensEveryScreenThenLogsOut() {
        // The e-mail user is registered before Home opens, so the change-password step later has
        // an address to mail.
        StandIns.addEmailUser("somchai.j@example.com", "secret1", "demo-user")
        val home = Screens.openProfile(standIns)
        val profile = home.supportFragmentManager.findFragmentByTag("MORE_FRAGMENT_TAG") as ProfileFragment
        val view = profile.requireView()
        val shown = Screens.texts(view)
        // the user card, resume progress, ID card and bank states, coins, companies, blacklist status
        for (text in listOf("สมชาย ใจดี", "Your resume is 90% complete.", "ID card", "Bank account", "1,350.00",
                "Companies you worked for", "Work status", "ปกติ", "Change password")) {
            assertTrue("$text in $shown", shown.contains(text))
        }
        // Exactly two Approved labels are expected, so a third state turning Approved, or one
        // losing that state, fails.
        assertEquals(2, shown.count { it == "Approved" })
        // The company list must hold two items.
        assertEquals(2, view.findViewById<RecyclerView>(R.id.rvCompany).adapter!!.itemCount)

        // Clicks, settles for 100, and returns the class name of the next started activity; the !!
        // fails when nothing was started. Each call pops one intent, so the checks stay in order.
        fun opens(click: () -> Unit): String {
            click()
            standIns.settle(100)
            return shadowOf(home).nextStartedActivity!!.component!!.className
        }
        // each row opens its screen
        val rows = view.findViewById<RecyclerView>(R.id.rvProfile)
        // Searches only the attached children; first throws if no row shows the text.
        fun rowOf(text: String): View = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { Screens.texts(it).contains(text) }
        assertEquals(IDCardActivity::class.java.name, opens { rowOf("ID card").findViewById<View>(R.id.imvEditCertificate).performClick() })
        assertEquals(UserBankActivity::class.java.name, opens { rowOf("Bank account").findViewById<View>(R.id.imvEditCertificate).performClick() })
        assertEquals(CoinsTransactionActivity::class.java.name, opens { view.findViewById<View>(R.id.tvSeeActivity).performClick() })
        assertEquals(FinancialActivity::class.java.name, opens { view.findViewById<View>(R.id.imvBg).performClick() })

        // a new photo: the cropped picture is uploaded and becomes the user's image
        view.findViewById<View>(R.id.imvCamera).performClick()
        standIns.settle(100)
        // The picker dialog fragment being present under this tag shows that the camera button
        // opened it.
        assertTrue(profile.childFragmentManager.findFragmentByTag("Image-Selector-Dialog") != null)
        // The companion's bytes are written to a file in the cache to serve as the cropped
        // picture.
        val picture = File(home.cacheDir, "cropped.png").apply { writeBytes(PNG) }
        // Feeds the cropped result to the fragment directly, with request code 546 and the file's
        // URI under the extra the fragment reads, skipping the picker itself.
        profile.onActivityResult(546, Activity.RESULT_OK, Intent().putExtra("CROPPING_IMAGE_OUTPUT_URI_EXTRA", picture.toURI().toString()))
        // Waits for an update POST whose body mentions image_url, then reads the stored image_url
        // back from the users table.
        standIns.waitUntil { StandInServer.requests("POST", "/v2/user/update").any { it.body.contains("image_url") } }
        val image = StandInServer.store().table("users").find("user_id", "demo-user").get("image_url").asString
        assertTrue(image, image.contains("/stand-in/storage/"))

        // the change-password request sends the reset mail and says so
        view.findViewById<View>(R.id.btnRequestChangePwd).performClick()
        // Exactly one reset mail, and only to the registered address.
        standIns.waitUntil { StandIns.passwordResetMails() == listOf("somchai.j@example.com") }
        standIns.waitUntil { Screens.latestDialog()?.let { Screens.texts(it.window!!.decorView) }?.contains("We sent you an e-mail to change your password.") == true }
        // Dismissed so that latestDialog below returns the menu sheet instead of this message.
        Screens.latestDialog()!!.dismiss()

        // the menu: each entry opens its screen
        val expected = linkedMapOf(
            "Favorite jobs" to WorkFavoriteActivity::class.java, "Contact us" to ContactActivity::class.java,
            "About" to AboutActivity::class.java, "Privacy policy" to PrivacyPoliciesActivity::class.java,
            "Terms and conditions" to TermsAndConditionsActivity::class.java, "ไทย" to ChangeLanguageActivity::class.java)
        for ((label, screen) in expected) {
            // The menu is reopened through flEnd for each entry before its label is clicked.
            assertEquals(label, screen.name, opens {
                view.findViewById<View>(R.id.flEnd).performClick()
                standIns.settle(100)
                Screens.viewWithText(Screens.latestDialog()!!.window!!.decorView, label).performClick()
            })
        }

        // log out: back to the splash in a new task, which then shows welcome
        home.setTutorialPageWasShown()
        view.findViewById<View>(R.id.flEnd).performClick()
        standIns.settle(100)
        Screens.viewWithText(Screens.latestDialog()!!.window!!.decorView, "Log out").performClick()
        standIns.settle(100)
        // Confirms the log-out question; the Yes button is found in the newest dialog.
        Screens.viewWithText(Screens.latestDialog()!!.window!!.decorView, "Yes").performClick()
        var splash: Intent? = null
        // The lambda assigns the captured var on each poll until Home has started something.
        standIns.waitUntil { splash = shadowOf(home).nextStartedActivity; splash != null }
        assertEquals(SplashActivity::class.java.name, splash!!.component!!.className)
        assertTrue(splash!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The splash is built from the started intent itself, so its extras and flags carry over.
        val again = Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get()
        var next: Intent? = null
        standIns.waitUntil { next = shadowOf(again).nextStartedActivity; next != null }
        assertEquals(WelcomeActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun aMenuPickOpensOneScreenAndTheSheetClosesAfterHomeSavedItsState() {
        val home = Screens.openProfile(standIns)
        val view = home.supportFragmentManager.findFragmentByTag("MORE_FRAGMENT_TAG")!!.requireView()
        view.findViewById<View>(R.id.flEnd).performClick()
        standIns.settle(100)
        val sheet = Screens.latestDialog()!!
        // a second row tapped before the sheet closes opens nothing more
        Screens.viewWithText(sheet.window!!.decorView, "About").performClick()
        Screens.viewWithText(sheet.window!!.decorView, "Contact us").performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(home).nextStartedActivity!!.component!!.className)
        // Only About was started; the second tap left nothing in the started queue.
        assertEquals(null, shadowOf(home).nextStartedActivity)
        // home goes to the background before the sheet's delayed close: it still closes
        ShadowInstrumentation.getInstrumentation().callActivityOnSaveInstanceState(home, Bundle())
        Screens.advance(150)
        assertFalse(sheet.isShowing)
    }

    companion object {
        /**
         * Bytes written to cropped.png as the picked picture.
         */
        val PNG = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 0, 0, 0, 0)
    }
}
