/*
 * Robolectric tests that drive the photo and document screens from end to end. They cover picking
 * a gallery image from the profile screen, cropping it and handing it back, the crop screen giving
 * up on a file it cannot read, the full-screen image viewer loading a served image, and the PDF
 * viewer downloading a stored file or showing an error. Each test builds the real activities and
 * chains them by hand: it reads the intent a screen started through
 * shadowOf(...).nextStartedActivityForResult, builds the target activity from that intent, and
 * feeds its result back with receiveResult. StandInRule resets server and SDK state before every
 * test, so no test sees another's data.
 */
package com.dalverex.dayworkapp.shared

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.dalverex.dayworkapp.core.theme.copyToAppSpecificDir
import androidx.fragment.app.DialogFragment
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.notification.Platform
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity
import com.dalverex.dayworkapp.presentation.image_viewer.ImageViewerActivity
import com.dalverex.dayworkapp.presentation.viewer.pdf.PDFViewerActivity
import com.dalverex.dayworkapp.testing.StandInRule
import com.github.barteksc.pdfviewer.PDFView
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ImageAndDocumentTest {
    /**
     * JUnit only applies the rule through its public getter. Before each test it starts and resets
     * StandInServer and StandIns and clears FileProvider's root cache; getUriForFile in the first
     * test relies on that clear cache.
     */
    @get:Rule
    val standIns = StandInRule()

    /**
     * Read from RuntimeEnvironment on every use, so it always gives the application of the test
     * that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun served(path: String) = "${System.getProperty(StandInServer.PROPERTY)}/stand-in/files/$path"

    @Test
    fun aPickedPhotoIsCroppedToTheRequestAndComesBackToTheScreen() {
        StandIns.signIn("demo-user")
        // a gallery answers the app's picker
        val gallery = ComponentName("gallery.app", "Gallery")
        shadowOf(app.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(app.packageManager).addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*")
        })
        val screen = Robolectric.buildActivity(ConfirmUserActivity::class.java,
            ConfirmUserActivity.createIntent(app, ConfirmUserActivity.Companion.Mode.Edit)).setup().get()
        // Tapping the profile frame opens the image-source dialog. The test waits for the fragment
        // tagged Image-Selector-Dialog and then taps its gallery row.
        screen.findViewById<View>(R.id.flProfile).performClick()
        Platform.waitShown { screen.supportFragmentManager.findFragmentByTag("Image-Selector-Dialog") != null }
        (screen.supportFragmentManager.findFragmentByTag("Image-Selector-Dialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.llGallery).performClick()
        // The recorded intent is kept because receiveResult later matches the answer to this exact
        // intent.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        // Copies the bundled example.png into filesDir so the app's FileProvider authority can
        // share it. getUriForFile throws for a file outside the provider's configured roots.
        val photo = File(app.filesDir, "holiday.png").apply {
            writeBytes(ImageAndDocumentTest::class.java.classLoader!!.getResourceAsStream("stand-in/files/example.png")!!.readBytes())
        }
        val picked = FileProvider.getUriForFile(app, "com.dalverex.dayworkapp.fileprovider", photo)
        // Answering the pick with the content URI makes the screen start CroppingImageActivity for
        // a result, which is recorded next.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        val crop = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CroppingImageActivity::class.java.name, crop.intent.component!!.className)
        assertEquals(546, crop.requestCode)
        // Pairs the crop mode and target size so one assertion checks both. The default of -1
        // makes a missing extra fail the check.
        assertEquals(0 to 400, crop.intent.getIntExtra("CROPPING_IMAGE_CROP_MODE_KEY", -1) to
            crop.intent.getIntExtra("CROPPING_TARGET_MAX_SIZE_KEY", -1))

        // Runs the crop screen with the exact intent the profile screen built, waits until imvCrop
        // holds the loaded image, then confirms the crop.
        val cropper = Robolectric.buildActivity(CroppingImageActivity::class.java, crop.intent).setup().get()
        Platform.waitShown { cropper.findViewById<ImageView>(R.id.imvCrop).drawable != null }
        cropper.findViewById<View>(R.id.btnCropped).performClick()
        Platform.waitShown { cropper.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        val result = shadowOf(cropper).resultIntent
        // The output comes back as a URI string, and its path is decoded as a bitmap. The crop
        // must be square and at most 400 wide: 400x400 or 300x300 passes, 400x300 fails.
        val cropped = BitmapFactory.decodeFile(Uri.parse(result.getStringExtra("CROPPING_IMAGE_OUTPUT_URI_EXTRA")).path)
        assertTrue(cropped.width <= 400 && cropped.width == cropped.height)

        // Handing the crop result back to the profile screen must end with an ImageSelectedEntity
        // as its selection result.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, result)
        Platform.waitShown { screen.getSelectionResult().value is BaseActivity.PickResult.ImageSelectedEntity }
    }

    @Test
    fun anImageThatCannotBeLoadedClosesTheCropScreen() {
        // A file URI for a file that was never written, so the crop screen cannot load it. It must
        // finish with RESULT_CANCELED instead of waiting.
        val intent = Intent(app, CroppingImageActivity::class.java)
            .putExtra("CROPPING_IMAGE_INPUT_URI_EXTRA", Uri.fromFile(File(app.filesDir, "missing.png")).toString())
        val cropper = Robolectric.buildActivity(CroppingImageActivity::class.java, intent).setup().get()
        Platform.waitShown { cropper.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cropper).resultCode)
    }

    @Test
    fun theImageViewerShowsTheServedImageFullScreen() {
        val url = served("works/waiter.png")
        // The viewer takes the address from the IMAGE_URL_INTENT_CODE extra. It also uses that
        // address as the image view's transition name, which is the key shared-element transitions
        // match on.
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java,
            Intent(app, ImageViewerActivity::class.java).putExtra("IMAGE_URL_INTENT_CODE", url)).setup().get()
        Platform.waitShown { viewer.findViewById<ImageView>(R.id.imvChatImage).drawable != null }
        assertEquals(url, viewer.findViewById<ImageView>(R.id.imvChatImage).transitionName)
        // Confirms the image was requested from StandInServer and answered with status 200.
        assertTrue(StandInServer.requests().any { it.path == "/stand-in/files/works/waiter.png" && it.status == 200 })
    }

    @Test
    fun thePdfViewerDownloadsTheStoredFileAndShowsItsPages() {
        // A minimal PDF text: a catalog plus a page tree listing two pages, with Count 2. That is
        // enough for the viewer to report pageCount 2.
        val pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
            "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n" +
            "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n4 0 obj << /Type /Page /Parent 2 0 R >> endobj\n%%EOF\n"
        val stored = FirebaseStorage.getInstance().getReference("chat/7/contract.pdf")
        stored.putStream(pdf.byteInputStream())
        val intent = Intent(app, PDFViewerActivity::class.java)
            .putExtra("PDF_NAME_INPUT", "contract.pdf").putExtra("PDF_URL_INPUT", stored.toString())
        val viewer = Robolectric.buildActivity(PDFViewerActivity::class.java, intent).setup().get()
        // Waits until both pages are loaded, then checks that the download was saved under
        // cacheDir/pdf with the name given in PDF_NAME_INPUT.
        Platform.waitShown { viewer.findViewById<PDFView>(R.id.pdfView).pageCount == 2 }
        assertTrue(File(app.cacheDir, "pdf/contract.pdf").exists())
    }

    @Test
    fun aFailedPdfDownloadShowsTheErrorDialog() {
        val intent = Intent(app, PDFViewerActivity::class.java).putExtra("PDF_NAME_INPUT", "gone.pdf")
            .putExtra("PDF_URL_INPUT", "gs://${FirebaseStorage.BUCKET}/chat/7/gone.pdf")
        val viewer = Robolectric.buildActivity(PDFViewerActivity::class.java, intent).setup().get()
        // The failure shows a dialog and loads no page, so pageCount stays 0.
        Platform.waitShown { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(0, viewer.findViewById<PDFView>(R.id.pdfView).pageCount)
    }
}
