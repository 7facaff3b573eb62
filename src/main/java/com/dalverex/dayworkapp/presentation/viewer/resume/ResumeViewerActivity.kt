/*
 * Lays out a resume as fixed-size pages and shows them as a PDF. Each section view is inflated,
 * measured at the page width and assigned to a page; when a view would not fit above the footer,
 * the rest of the page is filled with a blank view and the footer, and the view starts the next
 * page under a copy of the header. After the pages are built, each page's views are put into an
 * off-screen vertical LinearLayout, drawn to a bitmap and written as one PDF page. The PDF is
 * saved to the cache directory and shown in a PDFView. The end icon asks for storage permission
 * and then passes the kept PdfDocument to the view model.
 */
package com.dalverex.dayworkapp.presentation.viewer.resume

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.setVectorImage
import com.dalverex.dayworkapp.core.theme.showPermissionDialog
import com.github.barteksc.pdfviewer.PDFView
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.AndroidInjection
import io.reactivex.rxkotlin.plusAssign
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.math.ceil
import resume.education.EducationEntity
import resume.language.LanguageEntity
import resume.workexp.DurationType
import resume.workexp.WorkExpEntity

/**
 * Screen that shows the paginated resume and offers a download button. setUpContainer must run
 * before any resume state is handled, because the placement arithmetic reads the container and the
 * measured header and footer heights.
 */
class ResumeViewerActivity : BaseActivity() {

    /**
     * Filled by AndroidInjection.inject in onCreate; viewModel is lazy, so it must not be read
     * before that call.
     */
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    private val viewModel by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory).get(ResumePreviewViewModel::class.java)
    }

    /**
     * Inflated with the coordinator root only to get layout params (attachToRoot is false); the
     * base activity uses it as the content view through getContentView.
     */
    private val headerView: View by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.activity_resume_viewer,
            findViewById<CoordinatorLayout>(R.id.coordinatorRoot),
            false
        )
    }

    /**
     * Handed to the base activity as its event stream; the resume data itself arrives separately
     * through resumePreviewState.
     */
    private val resumePreview: LiveData<Outcome> by lazy {
        viewModel.viewState
    }

    /**
     * Shown as the toolbar's end view; a tap reaches onEndClick.
     */
    private val downloadIcon: ImageView by lazy {
        ImageView(this)
            .apply {
                setVectorImage(
                    R.drawable.ic_download,
                    this@ResumeViewerActivity.resources.getDimensionPixelSize(R.dimen.size32dp)
                )
            }
    }

    private val rxPermissions: RxPermissions by lazy {
        RxPermissions(this)
    }

    /**
     * Null until exportPdf has run once, so a tap on download before then does nothing after
     * permission is granted. Not closed in this class.
     */
    private var pdfDocument: PdfDocument? = null

    /**
     * Never attached to the window. It is sized to one page and refilled with one page's views at
     * a time during export.
     */
    private lateinit var containerLayout: LinearLayout

    /**
     * Width and height in pixels, used both to measure views and as the PDF page and bitmap size,
     * so one view pixel maps to one page unit.
     */
    private val pageSize: ResumeViewMeasure by lazy {
        ResumeViewMeasure(1984, 2806)
    }

    /**
     * Each pair holds one view instance and its measured height. The same instance is added to
     * items for every page, so it must be detached before it is re-added; exportPdf does this with
     * removeAllViews.
     */
    private lateinit var universalHeader: Pair<View, Int>
    private lateinit var universalFooter: Pair<View, Int>
    /**
     * Ordered list of placed views with their heights and 1-based page numbers. Page arithmetic
     * sums these heights, so every finished page must add up to exactly pageSize.height.
     */
    private var items: List<ResumeViewItem> = emptyList()

    override fun getMiddleView(): View =
        TextView(this).apply {
            setTitleText(getString(R.string.label_resume))
        }

    /**
     * Injection comes before super so the factory is set; the container and the header and footer
     * sizes must exist before observation can deliver a state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setUpContainer()
        setUpViews()
        observePreview()
    }

    private fun observePreview() {
        // Each emission rebuilds every page from scratch.
        viewModel.resumePreviewState.observe(this, ::handleResumePreview)
    }

    override fun getContentView(): View {
        return headerView
    }

    override fun getEndView(): View {
        return downloadIcon
    }

    override fun getEventLiveData(): LiveData<Outcome> {
        return resumePreview
    }

    private fun setUpViews() {

    }

    /**
     * The PDF is handed over only after the storage permission flow calls back.
     */
    override fun onEndClick() {
        requestStoragePermission {
            pdfDocument?.run {
                viewModel.savePdf(this)
            }
        }
    }

    /**
     * Sections are placed in a fixed order: header, basic info, education, languages, then
     * experience. Only the first entry of each list shows its section title, unless a page break
     * forces the title on.
     */
    private fun handleResumePreview(resumePreview: ResumePreviewViewEntity) {
        containerLayout.removeAllViews()
        // Cleared so that a second emission does not stack onto the previous pages.
        items = emptyList()

        placeView(
            universalHeader.first,
            computePlacement(universalHeader.first)
        )

        val basicInfoView = createBasicInfoView(resumePreview)
        placeView(
            basicInfoView,
            computePlacement(basicInfoView)
        )

        resumePreview.rsEducations.forEachIndexed { index, it ->
            val educationView = createEducationView(it, index == 0)
            placeView(
                educationView,
                computePlacement(educationView)
            )
        }

        resumePreview.rsLanguages.forEachIndexed { index, it ->
            val languageView = createLanguageView(it, index == 0)
            placeView(
                languageView,
                computePlacement(languageView)
            )
        }

        resumePreview.rsExperiences.forEachIndexed { index, it ->
            val experienceView = createExperienceView(it, index == 0)
            placeView(
                experienceView,
                computePlacement(experienceView)
            )
        }

        // Pads the last page so that the footer sits at its bottom.
        placeFooter()

        // Posted so the export and the PDF load run after this handler returns. exportPdf also
        // sets pdfDocument, which the download button needs.
        window.decorView.post {
            val pdfPath = exportPdf()
            // Loads the file exportPdf just wrote, with 16 units of spacing between pages.
            findViewById<PDFView>(R.id.layoutContainer)
                .fromFile(File(pdfPath))
                .spacing(16)
                .load()
        }

    }

    private fun createHeaderView(): View {
        return LayoutInflater.from(this).inflate(
            R.layout.layout_resume_preview_header,
            containerLayout,
            false
        )
    }

    private fun createBasicInfoView(resumePreview: ResumePreviewViewEntity): View {
        return LayoutInflater.from(this).inflate(
            R.layout.layout_resume_preview_basic_info,
            containerLayout,
            false
        ).apply {
            val imvUserPicture = findViewById<ImageView>(R.id.imvUserPicture)
            val tvUserFullName = findViewById<TextView>(R.id.tvUserFullName)
            val tvUserNickName = findViewById<TextView>(R.id.tvUserNickName)
            val tvUserGender = findViewById<TextView>(R.id.tvUserGender)
            val tvUserBirth = findViewById<TextView>(R.id.tvUserBirthDate)
            val tvUserAge = findViewById<TextView>(R.id.tvUserAge)
            val tvUserDesc = findViewById<TextView>(R.id.tvUserDescription)

            // Glide loads asynchronously and crops the picture to a circle, showing the
            // placeholder until the bitmap arrives.
            Glide.with(this@ResumeViewerActivity)
                .asBitmap()
                .load(resumePreview.imageURL)
                .apply(
                    RequestOptions().circleCrop()
                        .placeholder(R.drawable.ic_profile_place_holder2)
                )
                .into(imvUserPicture)

            // trim drops the separating space when one name is empty, so "Ann" and "" gives "Ann".
            tvUserFullName.text = "${resumePreview.firstName} ${resumePreview.lastName}".trim()
            tvUserNickName.text = resumePreview.nickName
            tvUserGender.text = resumePreview.gender
            tvUserBirth.text = resumePreview.birthDate
            tvUserAge.text = resumePreview.age.toString()
            // The description is always blank in the preview.
            tvUserDesc.text = ""
        }
    }

    private fun createEducationView(education: EducationEntity, showTopic: Boolean): View {
        // A major name picks the three-column layout with a department field. Without one, the
        // two-column layout shows only level and institution.
        return if (education.majorName != null) {
            LayoutInflater.from(this).inflate(
                R.layout.layout_resume_preview_education_3_column,
                containerLayout,
                false
            ).apply {
                val topicTitle = findViewById<TextView>(R.id.layoutTopic)
                topicTitle.visibility = if (showTopic) View.VISIBLE else View.GONE

                val tvEduClass = findViewById<TextView>(R.id.tvEducationClass)
                val tvEduDepartment = findViewById<TextView>(R.id.tvEducationDepartment)
                val tvEduSource = findViewById<TextView>(R.id.tvEducationSource)

                tvEduClass.text = education.educationLevel.educationLevelName
                tvEduDepartment.text = education.majorName
                tvEduSource.text = education.institutionName
            }
        } else {
            LayoutInflater.from(this).inflate(
                R.layout.layout_resume_preview_education_2_column,
                containerLayout,
                false
            ).apply {
                val topicTitle = findViewById<TextView>(R.id.layoutTopic)
                topicTitle.visibility = if (showTopic) View.VISIBLE else View.GONE

                val tvEduClass = findViewById<TextView>(R.id.tvEducationClass)
                val tvEduSource = findViewById<TextView>(R.id.tvEducationSource)

                tvEduClass.text = education.educationLevel.educationLevelName
                tvEduSource.text = education.institutionName
            }
        }
    }

    private fun createLanguageView(language: LanguageEntity, showTopic: Boolean): View {
        return LayoutInflater.from(this).inflate(
            R.layout.layout_resume_preview_language_item,
            containerLayout,
            false
        ).apply {
            val topicTitle = findViewById<TextView>(R.id.layoutTopic)
            topicTitle.visibility = if (showTopic) View.VISIBLE else View.GONE

            val tvLanguageSkillTitle = findViewById<TextView>(R.id.tvLanguageSkillTitle)
            val imvLanguageListening = findViewById<ImageView>(R.id.imvLanguageListening)
            val imvLanguageSpeaking = findViewById<ImageView>(R.id.imvLanguageSpeaking)
            val imvLanguageReading = findViewById<ImageView>(R.id.imvLanguageReading)
            val imvLanguageWriting = findViewById<ImageView>(R.id.imvLanguageWriting)

            tvLanguageSkillTitle.text = language.languageName
            // Each skill icon shows its flag through the activated state.
            imvLanguageListening.isActivated = language.isListening
            imvLanguageSpeaking.isActivated = language.isSpeaking
            imvLanguageReading.isActivated = language.isReading
            imvLanguageWriting.isActivated = language.isWriting
        }
    }

    private fun createExperienceView(experience: WorkExpEntity, showTopic: Boolean): View {
        return LayoutInflater.from(this).inflate(
            R.layout.layout_resume_preview_experience_item,
            containerLayout,
            false
        ).apply {
            val topicTitle = findViewById<TextView>(R.id.layoutTopic)
            topicTitle.visibility = if (showTopic) View.VISIBLE else View.GONE

            val tvWorkCompany = findViewById<TextView>(R.id.tvWorkCompany)
            val tvWorkPosition = findViewById<TextView>(R.id.tvWorkPosition)
            val tvWorkDuration = findViewById<TextView>(R.id.tvWorkDuration)
            val tvWorkDescription = findViewById<TextView>(R.id.tvWorkDetail)

            tvWorkCompany.text = experience.companyName
            tvWorkPosition.text = experience.positionName

            // The when covers every DurationType and null, so no else branch is needed.
            val durationUInt = when (experience.duration?.type) {
                DurationType.Day -> getString(R.string.label_u_day)
                DurationType.Week -> getString(R.string.label_u_week)
                DurationType.Month -> getString(R.string.label_u_month)
                DurationType.Year -> getString(R.string.label_u_year)
                null -> ""
            }
            // With no duration, the length and the unit are both empty.
            tvWorkDuration.text = "${experience.duration?.length ?: ""} $durationUInt".trim()

            tvWorkDescription.text = experience.workDescription
        }
    }

    private fun createFooterView(): View {
        return LayoutInflater.from(this).inflate(
            R.layout.layout_resume_preview_footer,
            containerLayout,
            false
        )
    }

    /**
     * Fixed-height filler that pushes the footer down to the bottom edge of the page. Its height
     * is the space left after the page's content and the footer.
     */
    private fun createBlankView(remainHeight: Int): View {
        return LayoutInflater.from(this)
            .inflate(R.layout.layout_resume_preview_blank, containerLayout, false)
            .also {
                it.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    remainHeight
                )
            }
    }

    /**
     * The header and footer are measured once here, and their heights are reused for every page.
     */
    private fun setUpContainer() {
        containerLayout =
            LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(pageSize.width, pageSize.height)
                orientation = LinearLayout.VERTICAL
            }
        universalHeader =
            createHeaderView().let {
                Pair(it, measureSize(it).height)
            }
        universalFooter =
            createFooterView().let {
                Pair(it, measureSize(it).height)
            }
    }

    /**
     * Finds the page that the content so far ends on and checks whether the view fits above the
     * footer. Example: 2000 px placed, footer 200, view 700 gives page ceil(2000/2806)=1,
     * 2806−2000=806 left on the page, 606 after the footer, 606<700, so the view moves to the next
     * page.
     */
    private fun computePlacement(view: View): CalculatePageOutput {
        val nextViewSize = measureSize(view)
        val totalHeight = items.sumBy { it.height }
        // With nothing placed, ceil gives 0, so the page is clamped to 1.
        val currentPage = ceil(totalHeight.toDouble() / (pageSize.height)).toInt()
            .let {
                if (it > 0) it else 1
            }

        val currentPageRemain = (currentPage * pageSize.height) - totalHeight

        val remainSpace = currentPageRemain - universalFooter.second

        // Measured with the section title in its current visibility; placeView forces it visible
        // on a page break.
        val shouldGoNextPage = remainSpace < nextViewSize.height
        return CalculatePageOutput(
            shouldGoNextPage,
            remainSpace,
            page = currentPage
        )
    }

    private fun placeView(
        view: View,
        output: CalculatePageOutput
    ) {
        // Fits, so the view goes onto the current page.
        if (output.shouldGoNextPage.not()) {
            items += ResumeViewItem(view, measureSize(view).height, output.page)
        } else {
            val blankView = createBlankView(output.remainSpace)
            /* the view that is going to new page should show topic view anyway */
            view.findViewById<TextView>(R.id.layoutTopic)?.visibility = View.VISIBLE
            // The blank and the footer close the page at exactly pageSize.height, which keeps the
            // page arithmetic in the later calls correct.
            items += ResumeViewItem(blankView, output.remainSpace, output.page)
            items += ResumeViewItem(universalFooter.first, universalFooter.second, output.page)
            items += ResumeViewItem(universalHeader.first, universalHeader.second, output.page + 1)
            // Measured again, because showing the section title may have made the view taller than
            // computePlacement measured.
            items += ResumeViewItem(view, measureSize(view).height, output.page + 1)
        }
    }

    /**
     * Same arithmetic as computePlacement. The final page is padded so its items also add up to
     * exactly one page height.
     */
    private fun placeFooter() {
        val totalHeight = items.sumBy { it.height }
        val currentPage = ceil(totalHeight.toDouble() / (pageSize.height)).toInt()
            .let {
                if (it > 0) it else 1
            }

        val currentPageRemain = (currentPage * pageSize.height) - totalHeight

        val remainSpace = currentPageRemain - universalFooter.second
        val blankView = createBlankView(remainSpace)

        items += ResumeViewItem(blankView, remainSpace, currentPage)
        items += ResumeViewItem(universalFooter.first, universalFooter.second, currentPage)
    }

    /**
     * Width is fixed to the page width and height is unspecified, so each view reports its natural
     * height for that width.
     */
    private fun measureSize(view: View): ResumeViewMeasure {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(pageSize.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return ResumeViewMeasure(view.measuredWidth, view.measuredHeight)
    }

    /**
     * Because every page is padded to exactly pageSize.height, the total height divided by that
     * height gives the page count; two full pages of 5612 px give 2.
     */
    private fun exportPdf(): String {
        val totalHeight = items.sumBy { it.height }
        val currentPage = ceil(totalHeight.toDouble() / (pageSize.height)).toInt()
            .let {
                if (it > 0) it else 1
            }

        val pages = (1..currentPage)
        // The shared container is emptied and refilled once per page. Removing the views detaches
        // the shared header and footer so that they can be added again on the next page.
        val bitmaps = pages.fold(listOf<Bitmap>()) { bitmaps, page ->
            containerLayout.removeAllViews()
            items.filter { it.page == page }.forEach { it ->
                containerLayout.addView(it.view)
            }
            // Rendered right away, before the container is reused for the next page.
            bitmaps + renderToBitmap(containerLayout)
        }

        val pdf = PdfDocument()
        bitmaps.forEachIndexed { index, bitmap ->
            val pageInfo = PdfDocument.PageInfo.Builder(pageSize.width, pageSize.height, index)
                .create()
            val page = pdf.startPage(pageInfo)
            page.canvas.drawBitmap(bitmap, 0F, 0F, Paint())
            pdf.finishPage(page)
        }

        // Creates a "pdf" folder in the cache directory if needed. The "Resume" file inside it is
        // overwritten on every export.
        var pdfFile = File(cacheDir, "pdf")
        if (!pdfFile.exists()) {
            pdfFile.mkdirs()
        }
        pdfFile = File(pdfFile, "Resume")
        // Kept for the download button before writing, so it is set even if the write fails.
        pdfDocument = pdf
        try {
            val outStream = FileOutputStream(pdfFile)
            pdf.writeTo(outStream)
            outStream.close()
        } catch (e: IOException) {
            // On a write failure the path is still returned, and the viewer loads whatever the
            // file holds.
            e.printStackTrace()
        }

        return pdfFile.path
    }

    /**
     * Lays the container out at exactly one page and draws it into a new ARGB bitmap.
     */
    private fun renderToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            pageSize.width,
            pageSize.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(canvas.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(canvas.height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, canvas.width, canvas.height)
        val background = view.background
        // A new ARGB_8888 bitmap starts transparent, so white is filled in when the container has
        // no background.
        if (background != null) {
            background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    /**
     * Asks for storage read and write together. The subscription is added to the inherited
     * disposables.
     */
    private fun requestStoragePermission(onPermissionGranted: () -> Unit) {
        disposables += rxPermissions.requestEachCombined(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe {
                // The results for both permissions are combined, so the callback runs once per
                // request.
                if (it.granted) {
                    onPermissionGranted()
                } else if (it.shouldShowRequestPermissionRationale) {
                    showPermissionDialog(
                        getString(R.string.label_need_permission),
                        getString(R.string.label_storage_permission_needed)
                    ) {
                        onPermissionGranted()
                    }
                } else {
                    // Reached when the user denied and no rationale should be shown. The dialog's
                    // action opens this app's system settings page so the permission can be
                    // granted there.
                    showPermissionDialog(
                        getString(R.string.label_need_permission),
                        getString(R.string.label_storage_permission_needed)
                    ) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data =
                            Uri.parse("package:" + applicationContext.packageName)
                        // NEW_TASK opens settings in its own task, and EXCLUDE_FROM_RECENTS keeps
                        // that task out of the recents list.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        startActivity(intent)
                    }
                }
            }
    }
}
