/*
 * Shows the bankbook scanning screen, where a button opens the camera through the base fragment.
 * Each picked image's URI is stored on the bankbook ImageView's tag and then sent to
 * BankbookProcessingViewModel. Each new scan result replaces this screen with BookBankFragment,
 * which receives the result and that stored URI. The view model's view state feeds the base
 * fragment's state handling.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_scanner

import javax.inject.Inject
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.HeaderThemedFragment
import com.dalverex.dayworkapp.core.theme.setDefaultEnterTransition as setEnterTransitionEnabled
import com.dalverex.dayworkapp.core.theme.setDefaultExitTransition as setExitTransitionEnabled
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity
import com.dalverex.dayworkapp.presentation.user_bank.bankbook_state.BookBankFragment

class BankbookScannerFragment : HeaderThemedFragment() {
    companion object {
        fun newInstance() = BankbookScannerFragment()
    }

    override val layoutResId = R.layout.fragment_user_bank_scanner
    override var cropConfig = CroppingImageActivity.CroppingRequest(1024, 1)
    /**
     * Lazy so the view model is not resolved while the fragment is being constructed, before
     * dayWorkViewModelFactory has been injected.
     */
    override val stateLiveData by lazy { bankbookViewModel.viewState }

    /**
     * A new TextView with the scan prompt as its title is built on each read.
     */
    override val middleView: View
        get() = TextView(context).also {
            val text = getString(R.string.label_scan_your_bankbook)
            it.setTitleText(text)
        }
    /**
     * Created through the injected factory, so it must not be read before injection has set
     * dayWorkViewModelFactory.
     */
    private val bankbookViewModel by viewModels<BankbookProcessingViewModel> { dayWorkViewModelFactory }
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCaptureButton()
        observeResults()
    }

    private fun setupCaptureButton() {
        // The `view!!` relies on this running from onViewCreated, where the view already exists.
        view!!.findViewById<Button>(ViewIds.btnStartCamera).setOnClickListener {
            openCamera()
        }
    }

    private fun observeResults() {
        imageSelectedEvents.observe(viewLifecycleOwner) {
            view!!.findViewById<ImageView>(ViewIds.imvBookBank).apply {
                // The URI is kept on the tag so the result observer can hand it to
                // BookBankFragment later.
                tag = it.imageUri

                bankbookViewModel.requestProcessing(it.imageUri)
            }
        }

        // Each result opens a new result screen, added to the back stack so back returns here.
        // A result already held when the view is created has been shown before, so it is skipped.
        val shownResult = bankbookViewModel.processingResult.value
        bankbookViewModel.processingResult.observe(viewLifecycleOwner) {
            // The check compares identity, so only the exact object held at view creation is
            // skipped. A new result with equal content still opens the screen.
            if (shownResult != null && it === shownResult) return@observe
            val view = view!!
            parentFragmentManager.beginTransaction().setReorderingAllowed(true).apply {
                val transitionImv = view.findViewById<ImageView>(ViewIds.imvBookBank)
                // If the tag is not a String, for example when no image was picked in this view,
                // the result screen gets a null URI.
                val fragment = BookBankFragment.newInstance(
                        it, transitionImv.tag as? String).apply {
                    setEnterTransitionEnabled()
                    setExitTransitionEnabled()
                }

                addToBackStack(null)
                replace(R.id.fragmentContainer, fragment)
                commit()
            }
        }
    }
}
