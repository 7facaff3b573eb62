package com.dalverex.dayworkapp.resume

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.setAppLanguage
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Page
import com.dalverex.dayworkapp.presentation.resume.certificate.ResumeCertificateFragment
import com.dalverex.dayworkapp.presentation.resume.converter.MoreInfoFragment
import com.dalverex.dayworkapp.presentation.resume.di.factory.WorkExperienceFragment
import com.dalverex.dayworkapp.presentation.resume.district.ResumeDistrictFragment
import com.dalverex.dayworkapp.presentation.resume.language.ResumeLanguageFragment
import com.dalverex.dayworkapp.presentation.resume.skill.SkillFragment
import com.dalverex.dayworkapp.presentation.viewer.resume.ResumeViewerActivity
import com.dalverex.dayworkapp.resume.ResumeScreens.USER
import com.dalverex.dayworkapp.resume.ResumeScreens.app
import com.dalverex.dayworkapp.resume.ResumeScreens.next
import com.dalverex.dayworkapp.resume.ResumeScreens.open
import com.dalverex.dayworkapp.resume.ResumeScreens.pageOf
import com.dalverex.dayworkapp.resume.ResumeScreens.posted
import com.dalverex.dayworkapp.resume.ResumeScreens.shown
import com.dalverex.dayworkapp.resume.ResumeScreens.signIn
import com.dalverex.dayworkapp.resume.ResumeScreens.tap
import com.dalverex.dayworkapp.resume.ResumeScreens.until
import com.dalverex.dayworkapp.resume.ResumeScreens.views
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import standin.server.StandInServer

/** The refusals, validations and mode rules the resume pages rest on. */
@RunWith(RobolectricTestRunner::class)
class ResumeRulesTest {
    @get:Rule
    val standIns = StandInRule()

    /**
     * Reads the latest dialog whether or not it is still showing, so the tests wait for isShowing
     * before calling it.
     */
    private fun dialogTexts() = ResumeScreens.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun aFailedSaveKeepsAnEditPageOpenWithTheErrorWhileRegisterModeMovesOn() {
        signIn()
        val edit = open(Mode.Edit, Page.SecondPage)
        tap(shown({ edit.findViewById(R.id.fragmentContainer) }, "Cooking"), "Cooking")
        // With the network down, the save fails and the page shows an error dialog.
        StandIns.setNetworkDown(true)
        next(edit)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Allows time for any delayed close to run; the Edit page must still be open afterwards.
        ResumeScreens.run(1500)
        assertFalse(edit.isFinishing)
        // The failed save left no recorded request.
        assertTrue(StandInServer.requests("POST", "v2/resume/skill/update").isEmpty())

        // Register mode with no page starts at work experience, and next moves on to skills with
        // nothing changed.
        val register = open(Mode.Register, null)
        pageOf<WorkExperienceFragment>(register)
        ResumeScreens.run(500)
        next(register)
        pageOf<SkillFragment>(register)
    }

    @Test
    fun backInRegisterModeStepsBackButNeverLeavesTheFirstPage() {
        signIn()
        val activity = open(Mode.Register, null)
        pageOf<WorkExperienceFragment>(activity)
        // Back on the first page neither finishes the activity nor moves to another page.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        ResumeScreens.run(500)
        next(activity)
        pageOf<SkillFragment>(activity)
        // From the second page on, a back button is visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.flBack).visibility)
        activity.onBackPressed()
        pageOf<WorkExperienceFragment>(activity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun blankEntriesAreLeftOutOfWhatIsSaved() {
        signIn()
        val work = open(Mode.Edit, Page.FirstPage)
        pageOf<WorkExperienceFragment>(work)
        // One filled row from the stored history is shown before a blank one is added.
        until { views(work.findViewById(R.id.fragmentContainer)) { it.id == R.id.edtPositionName }.size == 1 }
        tap(work.findViewById(R.id.fragmentContainer), "Add work experience")
        until { views(work.findViewById(R.id.fragmentContainer)) { it.id == R.id.edtPositionName }.size == 2 }
        next(work)
        // The blank second row is not sent: two rows are on screen, but only one is in the body.
        assertEquals(1, posted("v2/resume/careerhistory/update").getAsJsonArray("rsCareerhistories").size())

        val languages = open(Mode.Edit, Page.ThirdPage)
        pageOf<ResumeLanguageFragment>(languages)
        val root = { languages.findViewById<View>(R.id.fragmentContainer) }
        shown(root, "English")
        tap(root(), "Add a language")
        // Japanese is added without ticking any ability.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Japanese")
        shown(root, "Japanese")
        next(languages)
        val sent = posted("v2/resume/language/update").getAsJsonArray("rsLanguages")
        // Only the two stored languages are sent; the untouched Japanese row is left out.
        assertEquals(listOf(1, 2), sent.map { it.asJsonObject["languageID"].asInt })
    }

    @Test
    fun aSelfCertificateNeedsATitleAndIssuerWhileAPartnerOneKeepsItsOwn() {
        signIn()
        // The stored certificate has a certificateCompanyID and a company, which makes it a
        // partner certificate for this test.
        StandInServer.store().table("resumes").update("uid", USER) { r ->
            r.addProperty("noCertificate", false)
            r.add("rsCertificates", JsonParser.parseString("""[{"id": 1, "certificateCompanyID": 2, "title": "Forklift safety",
                "certificateCompany": {"id": 2, "name": "Skill Development Institute"}}]"""))
        }
        val activity = open(Mode.Edit, Page.TenthPage)
        pageOf<ResumeCertificateFragment>(activity)
        val root = { activity.findViewById<View>(R.id.fragmentContainer) }
        shown(root, "Forklift safety")
        tap(root(), "Edit")
        val partner = ResumeScreens.row(views(root()) { it.id == R.id.edtCertificateTitle }.single())
        // A partner certificate's title and issuer cannot be edited.
        assertFalse(partner.findViewById<EditText>(R.id.edtCertificateTitle).isEnabled)
        assertFalse(partner.findViewById<EditText>(R.id.edtCertificateIssuer).isEnabled)
        // A blank self certificate is added, so the save must be refused.
        tap(root(), "Add a certificate")
        next(activity)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogTexts().contains(activity.getString(R.string.label_please_put_resume_cert_detail)))
        // Closing the notice leaves the page to mark the blank fields.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btnClose).performClick()
        val required = activity.getString(R.string.label_resume_cert_required_field)
        // Two required-field errors are expected: the title and the issuer of the blank row.
        until { views(root()) { it is EditText && it.error?.toString() == required }.size == 2 }
        ResumeScreens.run(500)
        // After half a second there is still no certificate request, so nothing was saved.
        assertTrue(StandInServer.requests("POST", "v6/resume/certificate/update").isEmpty())
    }

    @Test
    fun noCertificatesIsConfirmedFirstThenSavesAnEmptyList() {
        signIn()
        StandInServer.store().table("resumes").update("uid", USER) { r ->
            r.addProperty("noCertificate", false)
            r.add("rsCertificates", JsonParser.parseString("""[{"id": 2, "title": "Food hygiene", "issuer": "City health office"}]"""))
        }
        val activity = open(Mode.Edit, Page.TenthPage)
        pageOf<ResumeCertificateFragment>(activity)
        shown({ activity.findViewById(R.id.fragmentContainer) }, "Food hygiene")
        // On this page, the same ckNoWorkExperience id is the no-certificates box.
        activity.findViewById<View>(R.id.ckNoWorkExperience).performClick()
        next(activity)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogTexts().contains(activity.getString(R.string.label_remove_all_resume_certs_title)))
        // The confirmation dialog comes before any request is made.
        assertTrue(StandInServer.requests("POST", "v6/resume/certificate/update").isEmpty())
        // btnClose on this dialog confirms, and then the empty list is posted.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btnClose).performClick()
        val body = posted("v6/resume/certificate/update")
        assertTrue(body["noExperience"].asBoolean)
        assertEquals(0, body.getAsJsonArray("rsCertificates").size())
    }

    @Test
    fun aFileOverTenMegabytesIsRefused() {
        signIn()
        val activity = open(Mode.Edit, Page.NinthPage)
        pageOf<MoreInfoFragment>(activity)
        until { activity.findViewById<View>(R.id.clResume).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.btnSelectResumeFile).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // 10,000,001 bytes, one past ten million, which is just over the limit the test name
        // gives.
        val big = PickedFiles.offer("scan.pdf", ByteArray(10_000_001))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(big))
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogTexts().contains(activity.getString(R.string.label_resume_file_size_are_too_large)))
        // The refused file leaves the upload row hidden and no name shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llUploadResume).visibility)
        assertEquals("", activity.findViewById<TextView>(R.id.tvResumeFileURI).text.toString())
    }

    @Test
    fun theProvincePickerLeavesOutChosenProvincesAndRemovingTheLastShowsTheEmptyPlace() {
        signIn()
        val activity = open(Mode.Edit, Page.EighthPage)
        pageOf<ResumeDistrictFragment>(activity)
        val root = { activity.findViewById<View>(R.id.fragmentContainer) }
        shown(root, "Bang Na")
        tap(root(), "Add a province")
        shown(root, "Chiang Mai")
        // The picker lists only provinces that are not yet chosen, so already chosen ones are
        // missing from these three.
        val offered = ResumeScreens.texts(views(root()) { it.id == R.id.rvSelectProvince }.single())
        assertEquals(listOf("Samut Prakan", "Nonthaburi", "Chiang Mai"), offered)
        // Back closes the picker without adding a province, which the search field's disappearance
        // shows.
        activity.onBackPressed()
        until { views(root()) { it.id == R.id.edtSearchProvince }.isEmpty() }
        // Removing the single chosen province brings up the empty-place label.
        views(root()) { it.id == R.id.imvRemoveProvince }.single().performClick()
        shown(root, activity.getString(R.string.label_resume_no_province))
        next(activity)
        // Saving with none chosen sends an empty districtIDs array.
        assertEquals(0, posted("v2/resume/district/update").getAsJsonArray("districtIDs").size())
        until { activity.isFinishing }
    }

    @Test
    fun thePreviewOfAUserTheServerDoesNotKnowShowsItsRefusal() {
        StandIns.signIn("someone-new")
        // Set to English so the error text matches the string asserted below.
        app.setAppLanguage("en")
        val activity = Robolectric.buildActivity(ResumeViewerActivity::class.java, Intent(app, ResumeViewerActivity::class.java))
            .setup().get()
        // Waits for both the detail request and its error dialog.
        until { StandInServer.requests("POST", "v5/resume/detail").isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogTexts().contains("Unhandled api error: 3001"))
        ResumeScreens.run(300)
        // The refusal leaves no resume PDF written to the cache.
        assertFalse(activity.cacheDir.resolve("pdf/Resume").exists())
    }
}
