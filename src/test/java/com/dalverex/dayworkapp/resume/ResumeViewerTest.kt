/*
 * Exercises ResumeViewerActivity as Home opens it, and its ResumePreviewViewModel. openViewer
 * starts Home, follows the intent started by the preview tap into the viewer, and returns the
 * activity together with any failure the export raised while the looper ran. The tests then read
 * the model's preview state and view state. Because a real PdfDocument cannot draw here, one test
 * gives savePdf a subclass whose writeTo emits fixed bytes, and another gives it a closed document
 * to drive the error path.
 */
package com.dalverex.dayworkapp.resume

import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setAppLanguage
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.viewer.resume.ResumePreviewViewModel
import com.dalverex.dayworkapp.presentation.viewer.resume.ResumeViewerActivity
import com.dalverex.dayworkapp.resume.ResumeScreens.app
import com.dalverex.dayworkapp.resume.ResumeScreens.signIn
import com.dalverex.dayworkapp.resume.ResumeScreens.until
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
import standin.server.StandInServer
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.Period

/**
 * The preview of the saved resume (as the preview button of Profile or the work board opens it) and its PDF. The export
 * draws each page into android.graphics.pdf.PdfDocument, which needs native graphics; under
 * Robolectric's default (legacy) graphics a PdfDocument has no native document and refuses every page
 * ("document is closed!"), so the tests check what the screen does around it: the preview data, the
 * export stopping before any file is written, and the save's error path.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeViewerTest {
    /**
     * JUnit applies this rule around every test in the class.
     */
    @get:Rule
    val standIns = StandInRule()

    /** Runs the looper until [done]; the posted PDF export's failure is kept, not thrown. */
    private fun idleKeepingFailure(done: (Throwable?) -> Boolean): Throwable? {
        // Holds the latest exception thrown by posted work; a later failure replaces an earlier
        // one.
        var failure: Throwable? = null
        val end = System.currentTimeMillis() + 10000
        // done sees the failure so far, so a caller can stop as soon as one is caught.
        while (!done(failure)) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // Exceptions from posted work come out of idleFor; catching them here keeps the loop
            // running instead of failing the test.
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }.exceptionOrNull()?.let { failure = it }
            Thread.sleep(10)
        }
        return failure
    }

    /**
     * Opens Home, taps the resume progress's preview button on Profile (or on the work board, where
     * Home opens) and starts what the tap opens.
     */
    private fun openViewer(fromWorkBoard: Boolean = false): Pair<ResumeViewerActivity, Throwable?> {
        // Home is built from an explicit intent and set up, so its first tab is on screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // Profile needs a tap on its tab; the work board needs none because Home opens on it.
        if (!fromWorkBoard) home.findViewById<View>(R.id.flProfile).performClick()
        // The tab is found by its fragment tag, and its view is read again on every check.
        val tab = { home.supportFragmentManager.findFragmentByTag(if (fromWorkBoard) "WORK_BOARD_FRAGMENT_TAG" else "MORE_FRAGMENT_TAG")?.view }
        until { ResumeScreens.views(tab()) { it.id == R.id.btnResumePreview }.isNotEmpty() }
        ResumeScreens.views(tab()) { it.id == R.id.btnResumePreview }.single().performClick()
        // Pops the intent the preview tap started; the assertion proves that it targets the
        // viewer.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ResumeViewerActivity::class.java.name, opened.component!!.className)
        val controller = Robolectric.buildActivity(ResumeViewerActivity::class.java, opened)
        // The export can fail inside setup or later in posted work; in the second case the looper
        // runs until a failure appears, so this path expects one to occur before the 10 s
        // deadline.
        val failure = runCatching { controller.setup() }.exceptionOrNull() ?: idleKeepingFailure { it != null }
        return controller.get() to failure
    }

    /**
     * Uses the activity's own factory and owner, so the model returned is the instance the screen
     * has already loaded.
     */
    private fun model(activity: ResumeViewerActivity) =
        ViewModelProvider(activity, activity.dayWorkViewModelFactory).get(ResumePreviewViewModel::class.java)

    @Test
    fun previewShowsTheSavedResumeAndTheExportStopsWithoutNativeGraphics() {
        signIn()
        val (activity, failure) = openViewer()
        val preview = model(activity).resumePreviewState.value!!
        assertEquals("สมชาย ใจดี", "${preview.firstName} ${preview.lastName}")
        // born on 12 April 1995: the age is the same whether the year shows Christian (English) or Buddhist (Thai)
        val age = Period.between(LocalDate.of(1995, 4, 12), LocalDate.now()).years
        // substringAfterLast(' ') takes the year, which is the last word of the formatted date.
        assertEquals("1995" to age, preview.birthDate.substringAfterLast(' ') to preview.age)
        assertEquals(listOf("Upper secondary school / vocational certificate"), preview.rsEducations.map { it.educationLevel.educationLevelName })
        assertEquals(listOf("Thai", "English"), preview.rsLanguages.map { it.languageName })
        assertEquals(listOf("ห้างสรรพสินค้าแห่งหนึ่ง"), preview.rsExperiences.map { it.companyName })
        // The export stopped with the legacy-graphics message, and no pdf/Resume file was left in
        // the cache.
        assertEquals("document is closed!", failure!!.message)
        assertFalse(File(activity.cacheDir, "pdf/Resume").exists())
        // A second viewer opened in Thai shows the same date with the Buddhist year, 1995 + 543 =
        // 2538, and the same age.
        app.setAppLanguage("th")
        val thai = model(openViewer().first).resumePreviewState.value!!
        assertEquals("2538" to age, thai.birthDate.substringAfterLast(' ') to thai.age)
    }

    @Test
    fun aDrawnDocumentIsSavedAsResumePdfAndScanned() {
        signIn()
        // with no job to do the work board shows the resume's progress, with its preview button
        StandInServer.store().table("userWorks").remove("uid", ResumeScreens.USER)
        // The work board is the path here because the userWorks row was removed above.
        val (activity, _) = openViewer(fromWorkBoard = true)
        val model = model(activity)
        // the pages as the screen would have drawn them (drawing needs native graphics)
        val drawn = object : PdfDocument() {
            override fun writeTo(out: java.io.OutputStream) = out.write("%PDF-1.4 resume".toByteArray())
        }
        // savePdf writes through the document's writeTo, which this subclass replaces.
        model.savePdf(drawn)
        // savePdf's target is Resume.pdf in the app's external Documents folder.
        val pdf = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Resume.pdf")
        // written, then handed to the media scanner (whose stand-in records it without answering)
        idleKeepingFailure { ShadowMediaScannerConnection.getSavedPaths().contains(pdf.path) }
        // The file holds exactly the bytes that writeTo produced.
        assertEquals("%PDF-1.4 resume", pdf.readText())
    }

    @Test
    fun savingADocumentThatCannotBeWrittenShowsTheErrorAndKeepsNoPdf() {
        signIn()
        val (activity, _) = openViewer()
        val model = model(activity)
        // A document closed before saving fails on write with the same message as the export
        // without native graphics.
        model.savePdf(PdfDocument().apply { close() })
        // Waits until the model publishes an EntityOutcome, the state that carries the error.
        idleKeepingFailure { (model.viewState.value as? Outcome.EntityOutcome) != null }
        assertEquals("document is closed!", (model.viewState.value as Outcome.EntityOutcome).entity.errorMessage)
        val pdf = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Resume.pdf")
        // Either no file exists or it is empty; both cases count as keeping no PDF.
        assertEquals(0L, if (pdf.exists()) pdf.length() else 0L)
    }
}
