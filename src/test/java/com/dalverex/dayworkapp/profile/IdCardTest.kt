/*
 * Tests the ID card screen in IDCardActivity, whose steps are fragments stacked in its fragment
 * manager. top always reads the newest visible one. A scan is simulated by calling the scanner
 * fragment's onActivityResult with a file URI. Address lookups then fill the form, and the save,
 * update and remove actions are checked against the userCertificates table and the request log.
 * Screens.advance inside the waits moves the clock on each poll, so the screen's timed steps can
 * proceed.
 */
package com.dalverex.dayworkapp.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.id_card.IDCardActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class IdCardTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * Returns the view of the last fragment that has one, which is the step on top. last throws if
     * no fragment has a view.
     */
    private fun top(card: IDCardActivity): View = card.supportFragmentManager.fragments.last { it.view != null }.requireView()

    @Test
    fun scannedCardAndSearchedAddressFillTheFormAndCreateTheCertificate() {
        // With no certificate row, the screen opens on the scanner.
        StandInServer.store().table("userCertificates").remove("uid", "demo-user")
        val card = Screens.openFromProfile(standIns, "ID card", IDCardActivity::class.java, "Scan your ID card")
        val scanner = card.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        val picture = File(card.cacheDir, "card.png").apply { writeBytes(ProfileTest.PNG) }
        // The request code 546 and the extra key match what the cropping step returns, so the
        // scanner handles the file as a cropped card picture.
        scanner.onActivityResult(546, Activity.RESULT_OK, Intent().putExtra("CROPPING_IMAGE_OUTPUT_URI_EXTRA", picture.toURI().toString()))
        // the card's sub-district and district find one address, which fills the form with the card's fields
        standIns.waitUntil { Screens.advance(100); Screens.texts(card).contains("1100700123456") }
        val shown = Screens.texts(top(card))
        // The shown "Mr." is later sent as the prefix "mr".
        assertTrue(shown.toString(), shown.containsAll(listOf("Mr.", "สมชาย", "ใจดี", "บางนาเหนือ", "บางนา", "กรุงเทพมหานคร", "10260")))
        // the card's address line has no street of its own: the user types it
        Screens.field(top(card), "Address").setText("12/3 ซอยสุขุมวิท 101")
        // Clearing the request log lets single below see only the create request.
        StandInServer.clearRequests()
        top(card).findViewById<View>(R.id.btnSave).performClick()
        standIns.waitUntil { Screens.dialogTexts().contains("We got your ID card information.") }
        val sent = StandInServer.requests("POST", "/v2/user/certificate/create").single().json().asJsonObject
        assertEquals("1100700123456", sent.get("citizen_id").asString)
        assertEquals(104701, sent.get("sub_district_id").asInt)
        assertEquals("mr", sent.get("prefix").asString)
        // The picture is uploaded first, and the request carries its storage URL.
        assertTrue(sent.get("primary_image_url").asString.contains("/stand-in/storage/"))
        // A new certificate is stored with status 1.
        assertEquals(1, StandInServer.store().table("userCertificates").find("uid", "demo-user").get("certificate_status_id").asInt)
    }

    @Test
    fun aRejectedCardIsUpdatedThenRemoved() {
        // Status 3 opens the screen on the filled form instead of the scanner.
        StandInServer.store().table("userCertificates").update("uid", "demo-user") { it.addProperty("certificate_status_id", 3) }
        val card = Screens.openFromProfile(standIns, "ID card", IDCardActivity::class.java, "1100700123456")
        // another address, searched by text from the zip code row
        Screens.field(top(card), "Zip code").performClick()
        standIns.waitUntil { Screens.advance(100); card.findViewById<View>(R.id.edtSearchAddress) != null }
        card.findViewById<android.widget.EditText>(R.id.edtSearchAddress).setText("bang na tai")
        // Typed text is matched against addresses, and each result row starts with a sub-district
        // name followed by ">".
        standIns.waitUntil { Screens.advance(100); Screens.texts(top(card)).any { it.startsWith("บางนาใต้ >") } }
        Screens.clickRow(top(card), "บางนาใต้ >")
        standIns.waitUntil { Screens.advance(100); Screens.texts(top(card)).contains("บางนาใต้") }
        Screens.field(top(card), "Address").setText("99 ถนนบางนา-ตราด")
        StandInServer.clearRequests()
        // Lets the clock move on before saving, as the form's timed handling needs.
        Screens.advance(1100)
        top(card).findViewById<View>(R.id.btnSave).performClick()
        standIns.waitUntil { Screens.dialogTexts().contains("Your ID card information has been updated.") }
        val row = StandInServer.store().table("userCertificates").find("uid", "demo-user")
        assertEquals("99 ถนนบางนา-ตราด", row.get("street").asString)
        assertEquals(104702, row.get("sub_district_id").asInt)
        // The update resets status 3 back to 1.
        assertEquals(1, row.get("certificate_status_id").asInt)
        Screens.latestDialog()!!.dismiss()
        top(card).findViewById<View>(R.id.flEnd).performClick()
        standIns.settle(100)
        // button1 is the dialog's positive button, which confirms the removal.
        Screens.latestDialog()!!.findViewById<View>(android.R.id.button1).performClick()
        standIns.waitUntil { Screens.dialogTexts().contains("Your ID card was removed.") }
        assertNull(StandInServer.store().table("userCertificates").find("uid", "demo-user"))
    }

    @Test
    fun theFormRefusesAShortCitizenIdAndStreet() {
        StandInServer.store().table("userCertificates").update("uid", "demo-user") { it.addProperty("certificate_status_id", 3) }
        val card = Screens.openFromProfile(standIns, "ID card", IDCardActivity::class.java, "1100700123456")
        // Five digits against the required 13, and two characters against the required 6 to 256.
        Screens.field(top(card), "Citizen ID").setText("12345")
        Screens.field(top(card), "Address").setText("12")
        StandInServer.clearRequests()
        top(card).findViewById<View>(R.id.btnSave).performClick()
        standIns.waitUntil { Screens.texts(top(card)).contains("The citizen ID must have 13 digits") }
        assertTrue(Screens.texts(top(card)).contains("The address must have 6 to 256 characters"))
        assertTrue(Screens.dialogTexts().contains("Please check your input again"))
        // A refused form sends no update request.
        assertTrue(StandInServer.requests().none { it.toString().contains("certificate/update") })
    }

    @Test
    fun aCardWhoseAddressFitsSeveralAsksTheUserToPickOne() {
        StandInServer.store().table("userCertificates").remove("uid", "demo-user")
        // Blanking sub_district on the scanned card leaves only the district to search by.
        StandInServer.store().table("scannerDocuments").updateIf({ it.get("kind").asString == "idcard" }) {
            it.getAsJsonObject("fields").addProperty("sub_district", "")
        }
        val card = Screens.openFromProfile(standIns, "ID card", IDCardActivity::class.java, "Scan your ID card")
        val scanner = card.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // a file that is no image is refused by the reader; the scanner stays
        val text = File(card.cacheDir, "note.png").apply { writeText("no image") }
        // The file is text, not an image, so reading it fails.
        scanner.onActivityResult(546, Activity.RESULT_OK, Intent().putExtra("CROPPING_IMAGE_OUTPUT_URI_EXTRA", text.toURI().toString()))
        standIns.waitUntil { Screens.dialogTexts().contains("Failed") }
        Screens.latestDialog()!!.dismiss()
        // Only the scanner has a view, so the form was never pushed.
        assertEquals(1, card.supportFragmentManager.fragments.count { it.view != null })

        val picture = File(card.cacheDir, "card.png").apply { writeBytes(ProfileTest.PNG) }
        scanner.onActivityResult(546, Activity.RESULT_OK, Intent().putExtra("CROPPING_IMAGE_OUTPUT_URI_EXTRA", picture.toURI().toString()))
        // district only: two sub-districts fit, the search screen asks the user to pick
        standIns.waitUntil { Screens.advance(100); Screens.texts(top(card)).any { it.startsWith("บางนาใต้ >") } }
        // A dialog asks for a choice because two sub-districts fit the district.
        assertTrue(Screens.dialogTexts().contains("Select your address"))
        Screens.latestDialog()!!.dismiss()
        Screens.clickRow(top(card), "บางนาใต้ >")
        standIns.waitUntil { Screens.advance(100); Screens.texts(top(card)).contains("1100700123456") }
        assertTrue(Screens.texts(top(card)).containsAll(listOf("บางนาใต้", "สมชาย")))
    }
}
