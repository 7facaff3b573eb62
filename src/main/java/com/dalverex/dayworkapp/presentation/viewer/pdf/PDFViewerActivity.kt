/*
 * Displays a PDF named and located by intent extras. onCreate injects dependencies, asks
 * PdfPathViewModel to download the file, and then renders each local path it publishes in the
 * PDFView. The inflated layout and the view model's view state are handed to BaseActivity through
 * getContentView and getEventLiveData.
 */
package com.dalverex.dayworkapp.presentation.viewer.pdf

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.resources.ViewIds
import com.github.barteksc.pdfviewer.PDFView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.safe.runIfNotNull2
import dagger.android.AndroidInjection
import java.io.File
import javax.inject.Inject

class PDFViewerActivity : BaseActivity() {
    private val viewModel: PdfPathViewModel by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory)[PdfPathViewModel::class.java]
    }
    /**
     * Inflated with the coordinator root as parent only for layout params and not attached;
     * BaseActivity receives it through getContentView.
     */
    private val rootView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.activity_pdf_viewer,
                findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot), false)
    }
    private val filePathLiveData: LiveData<Outcome> by lazy { viewModel.viewState }

    override fun getContentView(): View =
        rootView

    override fun getEventLiveData(): LiveData<Outcome> =
        filePathLiveData
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that dayWorkViewModelFactory is set before
        // anything resolves the lazy view model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        loadDocument()
        setupDocumentView()
        observeFilePath()
    }

    private fun observeFilePath() {
        viewModel.pathLiveData.observe(this) {
            // A null path is ignored, and each non-null path loads that file into the PDFView.
            if (it != null) findViewById<PDFView>(ViewIds.pdfView).fromFile(File(it))?.load()
        }
    }

    /**
     * Passes the PDF_NAME_INPUT and PDF_URL_INPUT extras to getPathFromURL through runIfNotNull2.
     * The resulting path arrives later through pathLiveData.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadDocument() {
        setStatusBarColor(Color.WHITE)

        // Reads the inputs for downloading the file.
        runIfNotNull2(intent.getStringExtra("PDF_NAME_INPUT"),
                intent.getStringExtra("PDF_URL_INPUT"), viewModel::getPathFromURL)
    }

    private fun setupDocumentView() {

    }
}
