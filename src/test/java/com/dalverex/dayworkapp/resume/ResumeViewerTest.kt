package com.dalverex.dayworkapp.resume

import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.presentation.viewer.resume.ResumePreviewViewModel
import com.dalverex.dayworkapp.presentation.viewer.resume.ResumeViewerActivity
import com.dalverex.dayworkapp.resume.ResumeScreens.app
import com.dalverex.dayworkapp.resume.ResumeScreens.signIn
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File
import java.time.Duration

/**
 * The preview of the saved resume (as the profile's preview button opens it) and its PDF. The export
 * draws each page into android.graphics.pdf.PdfDocument, which needs native graphics; under
 * Robolectric's default (legacy) graphics a PdfDocument has no native document and refuses every page
 * ("document is closed!"), so the tests check what the screen does around it: the preview data, the
 * export stopping before any file is written, and the save's error path.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeViewerTest {
    @get:Rule
    val standIns = StandInRule()

    /** Runs the looper until [done]; the posted PDF export's failure is kept, not thrown. */
    private fun idleKeepingFailure(done: (Throwable?) -> Boolean): Throwable? {
        var failure: Throwable? = null
        val end = System.currentTimeMillis() + 10000
        while (!done(failure)) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }.exceptionOrNull()?.let { failure = it }
            Thread.sleep(10)
        }
        return failure
    }

    private fun openViewer(): Pair<ResumeViewerActivity, Throwable?> {
        val controller = Robolectric.buildActivity(ResumeViewerActivity::class.java, Intent(app, ResumeViewerActivity::class.java))
        val failure = runCatching { controller.setup() }.exceptionOrNull() ?: idleKeepingFailure { it != null }
        return controller.get() to failure
    }

    private fun model(activity: ResumeViewerActivity) =
        ViewModelProvider(activity, activity.dayWorkViewModelFactory).get(ResumePreviewViewModel::class.java)

    @Test
    fun previewShowsTheSavedResumeAndTheExportStopsWithoutNativeGraphics() {
        signIn()
        val (activity, failure) = openViewer()
        val preview = model(activity).resumePreviewState.value!!
        assertEquals("สมชาย ใจดี", "${preview.firstName} ${preview.lastName}")
        assertEquals(listOf("Upper secondary school / vocational certificate"), preview.rsEducations.map { it.educationLevel.educationLevelName })
        assertEquals(listOf("Thai", "English"), preview.rsLanguages.map { it.languageName })
        assertEquals(listOf("ห้างสรรพสินค้าแห่งหนึ่ง"), preview.rsExperiences.map { it.companyName })
        assertEquals("document is closed!", failure!!.message)
        assertFalse(File(activity.cacheDir, "pdf/Resume").exists())
    }

    @Test
    fun aDrawnDocumentIsSavedAsResumePdfAndScanned() {
        signIn()
        val (activity, _) = openViewer()
        val model = model(activity)
        // the pages as the screen would have drawn them (drawing needs native graphics)
        val drawn = object : PdfDocument() {
            override fun writeTo(out: java.io.OutputStream) = out.write("%PDF-1.4 resume".toByteArray())
        }
        model.savePdf(drawn)
        val pdf = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Resume.pdf")
        // written, then handed to the media scanner (whose stand-in records it without answering)
        idleKeepingFailure { ShadowMediaScannerConnection.getSavedPaths().contains(pdf.path) }
        assertEquals("%PDF-1.4 resume", pdf.readText())
    }

    @Test
    fun savingADocumentThatCannotBeWrittenShowsTheErrorAndKeepsNoPdf() {
        signIn()
        val (activity, _) = openViewer()
        val model = model(activity)
        model.savePdf(PdfDocument().apply { close() })
        idleKeepingFailure { (model.viewState.value as? Outcome.EntityOutcome) != null }
        assertEquals("document is closed!", (model.viewState.value as Outcome.EntityOutcome).entity.errorMessage)
        val pdf = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Resume.pdf")
        assertEquals(0L, if (pdf.exists()) pdf.length() else 0L)
    }
}
