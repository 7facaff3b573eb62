/*
 * Checks the resume pages that upload files, from start to end. Each test signs in through the
 * splash so that the local user exists, opens ResumeActivity in Edit mode on one page and acts
 * through the ResumeScreens helpers. It then reads what the app posted to StandInServer and what
 * the server's store holds. Picked images come from PickedFiles.offer and pass through the gallery
 * and crop screens before upload, and storedFile confirms that each uploaded file reached storage
 * with content.
 */
package com.dalverex.dayworkapp.resume

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Page
import com.dalverex.dayworkapp.presentation.resume.certificate.ResumeCertificateFragment
import com.dalverex.dayworkapp.presentation.resume.media.MediaFragment
import com.dalverex.dayworkapp.resume.ResumeScreens.USER
import com.dalverex.dayworkapp.resume.ResumeScreens.next
import com.dalverex.dayworkapp.resume.ResumeScreens.open
import com.dalverex.dayworkapp.resume.ResumeScreens.pageOf
import com.dalverex.dayworkapp.resume.ResumeScreens.pickImage
import com.dalverex.dayworkapp.resume.ResumeScreens.posted
import com.dalverex.dayworkapp.resume.ResumeScreens.shown
import com.dalverex.dayworkapp.resume.ResumeScreens.signIn
import com.dalverex.dayworkapp.resume.ResumeScreens.tap
import com.dalverex.dayworkapp.resume.ResumeScreens.until
import com.dalverex.dayworkapp.resume.ResumeScreens.views
import com.dalverex.dayworkapp.testing.StandInRule
import com.dalverex.dayworkapp.testing.storedFile
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** The pages that upload files: photos and videos, certificates. */
@RunWith(RobolectricTestRunner::class)
class ResumeUploadsTest {
    /**
     * JUnit applies this rule around every test in the class.
     */
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun photoPickedCroppedUploadedVideoLinkAddedOnePhotoRemovedAndSaved() {
        signIn(throughSplash = true)
        // Edit mode opens the media page directly, and the screen finishes after saving, as the
        // last wait of this test requires.
        val activity = open(Mode.Edit, Page.SixthPage)
        val fragment = pageOf<MediaFragment>(activity)
        val root = { activity.findViewById<View>(R.id.fragmentContainer) }
        var grid: RecyclerView? = null
        until {
            // The photo grid is the RecyclerView that is not rvMedia. It is ready when its adapter
            // reports 6 places and at least 3 rows are laid out, because slot() needs view holders
            // for positions 1 and 2.
            grid = views(root()) { it is RecyclerView && it.id != R.id.rvMedia }.firstOrNull() as RecyclerView?
            grid?.adapter?.itemCount == 6 && grid!!.childCount >= 3
        }
        // findViewHolderForAdapterPosition returns null for a position that is not laid out; the
        // wait above guarantees positions 0 to 2.
        val slot = { i: Int -> grid!!.findViewHolderForAdapterPosition(i)!!.itemView }
        // the profile picture, the saved photo, four empty places
        assertEquals(View.VISIBLE, slot(1).findViewById<View>(R.id.imvRemovedPhoto).visibility)
        // Removing the saved photo from place 1 leaves the new pick as the only photo in the
        // upload.
        slot(1).findViewById<View>(R.id.imvRemovedPhoto).performClick()
        // Tapping the empty place 2 opens the image-source dialog that pickImage waits for.
        slot(2).performClick()
        pickImage(activity, fragment, PickedFiles.offer("team.png"))
        // The remove mark appears once the cropped image fills place 2.
        until { slot(2).findViewById<View>(R.id.imvRemovedPhoto).visibility == View.VISIBLE }
        assertEquals(View.GONE, slot(1).findViewById<View>(R.id.imvRemovedPhoto).visibility)
        tap(root(), "Add a video link")
        until { views(root()) { it.id == R.id.edtVideoLink }.size == 1 }
        (views(root()) { it.id == R.id.edtVideoLink }.single() as EditText).setText("https://video.example/my-work")
        ResumeScreens.run(300) // the row takes the text on the main thread
        next(activity)

        // Only index 2 is sent: place 1 was cleared and places 3 to 5 hold nothing.
        val photos = posted("v2/resume/image/update").getAsJsonArray("rsImages").map { it.asJsonObject }
        assertEquals(listOf(2), photos.map { it["imageIndex"].asInt })
        assertTrue(storedFile(photos[0]["url"].asString).length() > 0)
        val videos = posted("v2/resume/video/update").getAsJsonArray("rsVideos").map { it.asJsonObject }
        assertEquals(listOf("https://video.example/my-work"), videos.map { it["url"].asString })
        // Saving in Edit mode ends by finishing the screen.
        until { activity.isFinishing }
    }

    @Test
    fun partnerAndSelfCertificatesListedAndANewOneSavedWithItsUploadedPicture() {
        signIn(throughSplash = true)
        // Seeds two certificates: the first is linked to an institute by certificateCompanyID, and
        // the second is the user's own with a free-text issuer.
        StandInServer.store().table("resumes").update("uid", USER) { r ->
            r.addProperty("noCertificate", false)
            r.add("rsCertificates", JsonParser.parseString("""[
                {"id": 1, "certificateCompanyID": 2, "title": "Forklift safety", "curriculum": "8 hours",
                 "certificateCompany": {"id": 2, "name": "Skill Development Institute"}},
                {"id": 2, "title": "Food hygiene", "issuer": "City health office"}]"""))
        }
        val activity = open(Mode.Edit, Page.TenthPage)
        val fragment = pageOf<ResumeCertificateFragment>(activity)
        val root = { activity.findViewById<View>(R.id.fragmentContainer) }
        // Both kinds of issuer show: the linked one by its company's name, the other by its issuer
        // text.
        shown(root, "Skill Development Institute")
        shown(root, "City health office")
        tap(root(), "Add a certificate")
        until { views(root()) { it.id == R.id.edtCertificateTitle }.size == 1 }
        // All inputs of the new entry live in one list row, so the lookups below stay inside that
        // row.
        val form = ResumeScreens.row(views(root()) { it.id == R.id.edtCertificateTitle }.single())
        form.findViewById<EditText>(R.id.edtCertificateTitle).setText("First aid")
        form.findViewById<EditText>(R.id.edtCertificateIssuer).setText("Red Cross")
        // Opens the image-source dialog for this row, which pickImage then drives.
        form.findViewById<View>(R.id.btnSelectCertificateImage).performClick()
        pickImage(activity, fragment, PickedFiles.offer("first-aid.png"))
        until { views(root()) { it.id == R.id.imvCertificate }.size == 1 } // the new row shows its picture
        next(activity)

        val sent = posted("v6/resume/certificate/update").getAsJsonArray("rsCertificates").map { it.asJsonObject }
        // The new certificate comes after the two seeded ones, and the list keeps their order.
        assertEquals(listOf("Forklift safety", "Food hygiene", "First aid"), sent.map { it["title"].asString })
        // The partner link survives the round trip, the user's own certificate has no image, and
        // the new one carries the uploaded file's url.
        assertEquals(2, sent[0]["certificateCompanyID"].asInt)
        assertNull(sent[1]["imageUrl"])
        assertTrue(storedFile(sent[2]["imageUrl"].asString).length() > 0)
        // A completion dialog follows the save; its text is looked for in the dialog's own window.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        shown({ ShadowDialog.getLatestDialog().window!!.decorView }, activity.getString(R.string.label_update_resume_certs_completed))
        // The server's store now holds the issuer typed into the form, at the same index 2 as in
        // the post.
        val saved = StandInServer.store().table("resumes").find("uid", USER).getAsJsonArray("rsCertificates")
        assertEquals("Red Cross", saved[2].asJsonObject["issuer"].asString)
    }
}
