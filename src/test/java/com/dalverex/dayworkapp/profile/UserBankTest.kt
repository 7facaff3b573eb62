package com.dalverex.dayworkapp.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.presentation.user_bank.UserBankActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIns
import standin.server.StandInServer
import java.io.File

/**
 * The very tall screen lets the Profile list lay out many rows at once, which openFromProfile
 * needs because it searches only attached rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class UserBankTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * Read afresh on every call, so it follows whichever fragment fragmentContainer holds at that
     * moment.
     */
    private fun form(bank: UserBankActivity): View =
        bank.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()

    /**
     * Each StateTextView keeps its edit field as child 1, between the title and the error.
     */
    private fun field(bank: UserBankActivity, id: Int): EditText =
        form(bank).findViewById<StateTextView>(id).getChildAt(1) as EditText

    private fun dialogTexts() = Screens.dialogTexts()

    @Test
    fun scannedBankbookFillsTheFormAndCreatesTheAccount() {
        // With the demo user's stored account gone, the screen opens on its scan step and the save
        // goes to create.
        StandInServer.store().table("userBanks").remove("uid", "demo-user")
        // a Krungsri bankbook: the reader gives the bank's alias
        StandInServer.store().table("scannerDocuments").updateIf({ it.get("kind").asString == "bankbook" }) {
            it.getAsJsonObject("fields").addProperty("bankName", "Krungsri")
        }
        val bank = Screens.openFromProfile(standIns, "Bank account", UserBankActivity::class.java, "Scan your bankbook")
        val scanner = bank.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // A real file in the cache dir gives the result below a URI that the screen can read.
        val picture = File(bank.cacheDir, "bankbook.png").apply { writeBytes(ProfileTest.PNG) }
        // Hands the scanner fragment a successful cropping result directly, carrying the picture's
        // file URI, instead of going through a cropping screen.
        scanner.onActivityResult(546, Activity.RESULT_OK, Intent().putExtra("CROPPING_IMAGE_OUTPUT_URI_EXTRA", picture.toURI().toString()))
        // the bankbook reader's fields fill the form, the bank found by its name
        standIns.waitUntil { Screens.texts(bank).contains("0123456789") }
        assertTrue(Screens.texts(bank).containsAll(listOf("ธนาคารกรุงศรีอยุธยา", "นาย สมชาย ใจดี")))
        // Cleared so that single() below sees only this save's request.
        StandInServer.clearRequests()
        form(bank).findViewById<View>(R.id.btnSave).performClick()
        standIns.waitUntil { dialogTexts().contains("Your bank account has been submitted for review.") }
        val sent = StandInServer.requests("POST", "/userbank/create").single().json().asJsonObject
        assertEquals("0123456789", sent.get("bankAccountNumber").asString)
        assertEquals(5, sent.get("bankID").asInt)
        assertTrue(sent.get("bankImageURL").asString.contains("/stand-in/storage/"))
        val row = StandInServer.store().table("userBanks").find("uid", "demo-user")
        // The stored row is checked as well as the request body.
        assertEquals(2, row.get("bankStatusID").asInt)
    }

    @Test
    fun pickAnotherBankAndUpdateTheAccountThenRemoveIt() {
        val bank = Screens.openFromProfile(standIns, "Bank account", UserBankActivity::class.java, "0123456789")
        field(bank, R.id.stBank).performClick()
        // Gives the bank sheet time to open before the latest dialog is read.
        standIns.settle(200)
        val sheet = Screens.latestDialog()!!.window!!.decorView
        Screens.clickRow(sheet, "ธนาคารไทยพาณิชย์")
        standIns.waitUntil { field(bank, R.id.stBank).text.toString() == "ธนาคารไทยพาณิชย์" }
        field(bank, R.id.stAccountHolderNumber).setText("9876543210")
        StandInServer.clearRequests()
        form(bank).findViewById<View>(R.id.btnSave).performClick()
        standIns.waitUntil { dialogTexts().contains("Your bank account has been updated.") }
        // last() takes the newest update request made since the clear.
        val sent = StandInServer.requests("POST", "/userbank/update").last().json().asJsonObject
        assertEquals(2, sent.get("bankID").asInt)
        assertEquals("9876543210", sent.get("bankAccountNumber").asString)
        // Dismissed so that the next latestDialog read returns the removal question rather than
        // this notice.
        Screens.latestDialog()!!.dismiss()

        // remove: asks first, then the account is gone
        form(bank).findViewById<View>(R.id.flEnd).performClick()
        standIns.settle(100)
        // android.R.id.button1 is the positive button of the confirmation dialog.
        Screens.latestDialog()!!.findViewById<View>(android.R.id.button1).performClick()
        standIns.waitUntil { dialogTexts().contains("Your bank account has been removed.") }
        // find gives null once the row has been deleted.
        assertNull(StandInServer.store().table("userBanks").find("uid", "demo-user"))
    }

    @Test
    fun theFormRefusesBlankFieldsAndTheServerAShortNumber() {
        val bank = Screens.openFromProfile(standIns, "Bank account", UserBankActivity::class.java, "0123456789")
        // A single space counts as blank: the name error is expected for it.
        field(bank, R.id.stAccountHolderName).setText(" ")
        field(bank, R.id.stAccountHolderNumber).setText("")
        StandInServer.clearRequests()
        form(bank).findViewById<View>(R.id.btnSave).performClick()
        standIns.waitUntil { Screens.texts(bank).contains("Please fill in the account number") }
        assertTrue(Screens.texts(bank).contains("Please fill in the account name"))
        // Dismisses whatever dialog is open; with none open, nothing happens.
        Screens.latestDialog()?.dismiss()
        // Validation stops the save before any request is made.
        assertTrue(StandInServer.requests("POST", "/userbank/update").isEmpty())

        field(bank, R.id.stAccountHolderName).setText("สมชาย ใจดี")
        field(bank, R.id.stAccountHolderNumber).setText("12345")
        // Moving the clock past the click debounce lets the second save click through.
        Screens.advance(1100)
        form(bank).findViewById<View>(R.id.btnSave).performClick()
        standIns.waitUntil { dialogTexts().contains("Failed") }
        // The refused update leaves the stored number as it was.
        assertEquals("0123456789", StandInServer.store().table("userBanks").find("uid", "demo-user").get("bankAccountNumber").asString)
    }
}
