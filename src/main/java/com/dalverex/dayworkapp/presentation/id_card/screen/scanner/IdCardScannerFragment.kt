/*
 * Runs the ID-card scanning screen. The user starts the camera, the selected image URI goes to
 * ProcessIdCardViewModel, and the view model's result decides which fragment is pushed next. If
 * the host activity is an IDCardView, its scannedResultLiveData also feeds results into the view
 * model. A result with exactly one address opens IdCardManagerFragment, while multiple or no
 * addresses open AddressSearchFragment. handledResult remembers the last result already acted on,
 * and a saved boolean restores it after recreation so that a re-delivered LiveData value does not
 * push the same screen twice.
 */
package com.dalverex.dayworkapp.presentation.id_card.screen.scanner

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.certificate.SatisfactionResult.SatisfiedWith1Address
import app.certificate.SatisfactionResult.SatisfiedWithMultipleAddresses
import app.certificate.SatisfactionResult.SatisfiedWithNoAddress
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.HeaderThemedFragment
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setDefaultExitTransition as configureAppearance
import com.dalverex.dayworkapp.core.theme.setDefaultEnterTransition as configureNavigation
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity
import com.dalverex.dayworkapp.presentation.id_card.IDCardView
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardManagerFragment
import com.dalverex.dayworkapp.presentation.id_card.search_address.AddressSearchFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_id_card_scanner.*

class IdCardScannerFragment : HeaderThemedFragment() {
    companion object Factory {
        /**
         * Saved-state flag recording whether the view model's current result was already navigated
         * on.
         */
        private const val KEY_RESULT_HANDLED = "key_result_handled"

        fun create(): IdCardScannerFragment {
            val fragment = IdCardScannerFragment()
            return fragment
        }
    }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    private val layoutRes = R.layout.fragment_id_card_scanner
    override val layoutResId: Int
        get() = layoutRes

    override var cropConfig: CroppingImageActivity.CroppingRequest =
        CroppingImageActivity.CroppingRequest(
            1024,
            3
        )

    override val stateLiveData: MutableLiveData<Outcome>
        get() = scanState

    // Lazy, so viewModel and its injected factory are touched only on first read, not at
    // construction.
    private val scanState: MutableLiveData<Outcome> by lazy {
        viewModel.viewState
    }

    private val viewModel: ProcessIdCardViewModel by viewModels { dayWorkViewModelFactory }

    // Compared by identity against each emitted result; holds the last one that triggered
    // navigation.
    private var handledResult: Any? = null


    override val middleView: View get() {
        return TextView(context).also {
            it.setTitleText(getString(R.string.label_scan_your_id_card_title))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindStartCameraButton()
        // After recreation handledResult starts as null. If the saved flag is true, the view
        // model's current result is adopted as handled, so the observer ignores it when LiveData
        // replays it. This must happen before observeScanResults, because observing delivers the
        // current value straight away.
        if (handledResult == null && savedInstanceState?.getBoolean(KEY_RESULT_HANDLED) == true) {
            handledResult = viewModel.result.value
        }
        observeScanResults()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // True only when the handled result is the very instance the view model still holds. If a
        // newer, unhandled result has arrived, the flag is false and that result is acted on after
        // recreation.
        outState.putBoolean(KEY_RESULT_HANDLED, handledResult != null && handledResult === viewModel.result.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindStartCameraButton() {
        btnStartCamera.setOnClickListener {
            openCamera()
        }
    }

    private fun observeScanResults() {
        (requireActivity() as? IDCardView)?.scannedResultLiveData
            ?.observe(viewLifecycleOwner) { scannedResultWithAddress ->
                viewModel.processResultWithAddress(scannedResultWithAddress)
            }


        imageSelectedEvents
            .observe(viewLifecycleOwner) {
                // The URI is kept in the image view's tag and read back when the result arrives;
                // if the tag is not a String, null is passed to IdCardManagerFragment.
                imvIDCard.tag = it.imageUri
                viewModel.processIdCard(it.imageUri)
            }

        viewModel.result
            .observe(viewLifecycleOwner) {
                // Identity check, so an equal but new result object still triggers navigation.
                if (it === handledResult) return@observe
                handledResult = it

                if (it is SatisfiedWith1Address) {
                    parentFragmentManager.beginTransaction().apply {
                        // the address takes its province from the scanned ID card data
                        val addressParsed = it.address.copy(province = it.address.province.copy(name = it.idCardInfo2.province))
                        // The data class copy yields a new result with the adjusted address, while
                        // the original object remains stored as handledResult.
                        val idScannedResult = it.copy(address = addressParsed)

                        IdCardManagerFragment.newInstance(
                            idScannedResult,
                            imvIDCard.tag as? String
                        ).let { frag ->
                            setReorderingAllowed(true)
                            frag.configureNavigation()
                            frag.configureAppearance()
                            addToBackStack(null)
                            // The fragment is added over the scanner rather than replacing it, and
                            // the back-stack entry lets back return to the scanner.
                            add(
                                R.id.fragmentContainer, frag
                            )
                        }
                        commit()
                    }
                } else if (it is SatisfiedWithMultipleAddresses || it is SatisfiedWithNoAddress) {
                    parentFragmentManager.beginTransaction().apply {
                        AddressSearchFragment.newInstance(it).let { frag ->
                            setReorderingAllowed(true)
                            frag.configureNavigation()
                            frag.configureAppearance()
                            addToBackStack(null)
                            add(
                                R.id.fragmentContainer, frag
                            )
                        }
                        commit()
                    }
                }
            }


    }
}
