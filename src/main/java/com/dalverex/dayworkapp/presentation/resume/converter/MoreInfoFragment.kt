/*
 * Shows the final resume step, where the user types free-text details and attaches one document,
 * then saves both through ResumeDetailViewModel. Once the step's transition ends, the fragment
 * observes the view model's detail list and keeps its first non-file entry as detailItem and its
 * first file entry as fileItem. Text edits, file picks and file removal change those two entries
 * in place, and refreshFileView redraws the file row from fileItem. The navigate button sends both
 * entries to updateResumeDetails, then goes back on success in Edit mode or commits the page in
 * Register mode.
 */
package com.dalverex.dayworkapp.presentation.resume.converter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.safe.runIfNotNull2
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode
import com.dalverex.dayworkapp.presentation.resume.custom.ResumeStepFragment
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class MoreInfoFragment : ResumeStepFragment() {

    companion object {
        fun newInstance() =
            MoreInfoFragment()
    }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private val viewModel by viewModels<ResumeDetailViewModel> {
        dayWorkViewModelFactory
    }

    // Free-text detail entry and the uploaded file entry of the resume
    private var detailItem: ResumeDetailViewModel.ResumeDetailViewEntity? = null
    private var fileItem: ResumeDetailViewModel.ResumeDetailViewEntity? = null

    override val layoutResId: Int = R.layout.fragment_resume_more
    /**
     * Exposes the view model's view state to the base step; it is lazy because the view model can
     * only be built once dayWorkViewModelFactory has been injected.
     */
    override val stateLiveData: MutableLiveData<Outcome> by lazy {
        viewModel.viewState
    }
    /**
     * The getter builds a new lambda on every read, and each time that lambda runs it registers
     * another observer on resumeDetailsLiveData, tied to the view lifecycle.
     */
    override val onTransitionDone: (() -> Unit)
        get() = {
            viewModel.run {
                resumeDetailsLiveData.observe(viewLifecycleOwner, Observer {
                    // If the list has no entry of a kind, the matching field becomes null, and
                    // later edits to it are silently dropped by the safe calls.
                    detailItem = it.firstOrNull { entity -> !entity.isFileUrl }
                    fileItem = it.firstOrNull { entity -> entity.isFileUrl }

                    requireView().findViewById<ConstraintLayout>(R.id.clResume).apply {
                        isVisible = true
                    }

                    requireView().findViewById<EditText>(R.id.edtMoreDetail).apply {
                        // Setting the text fires the text watcher from bindDetailTextWatcher,
                        // which writes the same value back; blank text is stored as null.
                        setText(detailItem?.detail)
                    }
                    refreshFileView()
                })
            }
        }
    override val page: ResumeActivity.Page = ResumeActivity.Page.NinthPage

    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    private val requestCodeFilePicker = 37762

    /**
     * Compared against OpenableColumns.SIZE, which is in bytes; for example, a 12,000,000-byte
     * file is rejected and a 9,500,000-byte file is accepted.
     */
    private val maxFileSize = 10000000

    override val middleView: View get() = TextView(requireContext()).also {
        it.setTitleText(getString(R.string.label_more_information))
    }

    override val endView: View get() = TextView(requireContext()).also {
        it.setTitleText("10/10")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled picks and null intents are ignored.
        if (requestCode == requestCodeFilePicker && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                // Queries the provider for just the display name and size of the picked document;
                // a null cursor means nothing happens.
                val returnCursor = requireContext().contentResolver.query(
                    uri,
                    arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
                    null,
                    null,
                    null
                )
                returnCursor?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val fileName = cursor.getString(nameIndex)
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        val fileSize = cursor.getLong(sizeIndex)
                        Timber.d("DocumentSelected: $uri")
                        Timber.d("name: $fileName, size: $fileSize")
                        // An oversized file leaves fileItem unchanged and only shows an error
                        // dialog.
                        if (fileSize > maxFileSize) {
                            showErrorDialog(getString(R.string.label_resume_file_size_are_too_large))
                        } else {
                            // These are the same objects held in resumeDetailsLiveData's list, so
                            // the change also shows up in that list.
                            fileItem?.detail = uri.toString()
                            fileItem?.name = fileName
                            refreshFileView()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDetailTextWatcher()
        bindNavigationButtons()
    }

    private fun bindNavigationButtons() {
        requireView().findViewById<Button>(R.id.btnNavigate).apply {
            setOnClickWithDebounce(disposables) {
                // Both entries are saved together; each call returns a fresh LiveData, so every
                // tap adds its own observer.
                runIfNotNull2(detailItem, fileItem) { detail, file ->
                    viewModel.updateResumeDetails(listOf(detail, file)).observe(viewLifecycleOwner,
                        Observer {
                            requireActivity().currentFocus?.clearFocus()
                            // In Edit mode the screen closes only after a successful save; in
                            // Register mode the page is committed whatever the result.
                            when (mode) {
                                Mode.Edit -> {
                                    if (it.isSuccess) {
                                        requireActivity().onBackPressed()
                                    }
                                }
                                Mode.Register -> commitCurrentPage()
                            }
                        }
                    )
                }
            }
        }
        requireView().findViewById<Button>(R.id.btnSelectResumeFile).setOnClickListener {
            openFilePicker()
        }
        requireView().findViewById<ImageView>(R.id.imvRemove).setOnClickListener {
            // The entry stays in the list, so the next save sends it with null detail and name.
            fileItem?.detail = null
            fileItem?.name = null
            refreshFileView()
        }
    }

    private fun bindDetailTextWatcher() {
        // Every text change, including the setText in onTransitionDone, is written into
        // detailItem.
        RxTextView.textChanges(requireView().findViewById(R.id.edtMoreDetail)).observeOn(schedulerProvider.main())
            .subscribe({
                detailItem?.detail = if (it.isBlank()) null else it.toString()
            },
                {
                    Timber.e("Failed on observing text changes on ${requireView().findViewById<EditText>(R.id.edtMoreDetail).javaClass.simpleName}")
                }).addTo(disposables)
    }

    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val mimeTypes = arrayOf("application/pdf", "image/jpeg", "image/jpg", "image/png")
        // The broad type is narrowed by EXTRA_MIME_TYPES to the PDF, JPEG and PNG types listed
        // above.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(intent, requestCodeFilePicker)
    }

    private fun refreshFileView() {
        requireView().findViewById<TextView>(R.id.tvResumeFileURI).apply {
            text = fileItem?.name
        }
        requireView().findViewById<LinearLayout>(R.id.llUploadResume).apply {
            // The upload row is shown only while fileItem holds a URI; when fileItem is null the
            // row stays hidden.
            isVisible = fileItem?.detail != null
        }
    }
}
