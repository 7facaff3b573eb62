/*
 * Lets the user search addresses by keyword and hands the picked address back to a host activity
 * that implements IDCardView. Debounced text changes go to SearchAddressViewModel, and its
 * searchResults LiveData feeds the ItemAdapter, which shows either a hint row or result rows. When
 * the arguments carry a scanned ID-card result, the query is prefilled from the card, and a click
 * returns a SatisfiedWith1Address that combines the card with the address. Otherwise a click
 * reports only the changed address. onViewCreated attaches the adapter before it starts the
 * observers and listeners.
 */
package com.dalverex.dayworkapp.presentation.id_card.search_address

import javax.inject.Inject
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.certificate.SatisfactionResult
import app.certificate.SatisfactionResult.SatisfiedWith1Address
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.i.empty.EmptyItemListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.getColorFromThemeAttribute
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.showInformationDialog
import com.dalverex.dayworkapp.core.theme.showSoftKeyboard
import com.dalverex.dayworkapp.presentation.id_card.IDCardView
import com.dalverex.dayworkapp.presentation.id_card.search_address.result.SearchAddressResultAdapter
import com.dalverex.dayworkapp.presentation.id_card.search_address.result.SearchAddressResultViewEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_appbar_layout.*
import kotlinx.android.synthetic.main.fragment_search_address.*
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AddressSearchFragment : AppBarFragment(),
        OnItemClickListener,
        SearchAddressResultAdapter.OnResultClickListener,
        EmptyItemListener {

    private val layoutId = R.layout.fragment_search_address

    /**
     * The handler belongs to the fragment, so the delayed setup posted in setupViews can be
     * cancelled in onDestroyView.
     */
    private val setupHandler = Handler(Looper.getMainLooper())

    /**
     * The viewModels delegate is lazy, so dayWorkViewModelFactory must be injected before
     * viewModel is first read.
     */
    private val viewModel: SearchAddressViewModel by viewModels { dayWorkViewModelFactory }
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Lazy, so the view model is only created when AppBarFragment first reads the state.
     */
    override val stateLiveData: MutableLiveData<Outcome> by lazy { viewModel.viewState }

    /**
     * The two delegates draw the hint row (EmptyViewEntity) and the search-result rows, and
     * AddressResultDiffCallback diffs each submitted list.
     */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter(
                this@AddressSearchFragment,
                AddressResultDiffCallback
        ).apply {
            addDelegate(EmptyViewDelegate())
            addDelegate(SearchAddressResultAdapter())
        }
    }

    override val layoutResId: Int get() = layoutId

    private fun setupListeners() {
        // Focus is cleared before going back, so the search field does not keep focus while the
        // screen closes.
        flPageBack.setOnClickWithDebounce(disposables) {

            requireActivity().currentFocus?.clearFocus()

            requireActivity().onBackPressed()
        }

        // Performing search here
        RxTextView.textChanges(edtSearchAddress)
                .doOnNext {
                    // This runs on every keystroke, before the debounce, so the clear icon follows
                    // the text at once; INVISIBLE keeps its layout space.
                    imvClearSearch.visibility =
                            if (edtSearchAddress.text.toString().isNotBlank()) View.VISIBLE
                            else View.INVISIBLE
                }
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doOnNext {
                    // After 300 ms without typing, a blank query replaces the list with one hint
                    // row instead of searching; for example, typing "ab" and then deleting both
                    // letters shows the hint and sends no request.
                    if (it.isBlank()) {
                        val entities = listOf(
                                EmptyViewEntity(
                                        messageToShow = getString(R.string.label_search_address_by_keyword),
                                        backgroundColor = requireContext().getColorFromThemeAttribute(R.attr.colorSurface)
                                )
                        )
                        adapter.submitList(entities)
                    }
                }
                .filter(NonBlankPredicate)
                .subscribe({
                    // Only non-blank, debounced text reaches the view model, and its matches
                    // arrive later through searchResults.
                    viewModel.searchAddress(it.toString())

                }, SearchErrorLogger)
                .addTo(disposables)

        // Starting a drag hides the keyboard and drops focus, so the keyboard does not cover the
        // results while scrolling.
        rvAddress.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    requireActivity().hideSoftKeyboard()
                    requireActivity().currentFocus?.clearFocus()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        imvClearSearch.setOnClickListener {
            // The cleared text passes through the textChanges stream, which hides the icon and,
            // after the debounce, shows the hint row.
            edtSearchAddress.setText("")
        }
    }

    private fun observeAddresses() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment instance lives on.
        viewModel.searchResults.observe(viewLifecycleOwner,
                Observer {
                    adapter.submitList(it)
                })
    }

    override fun onResultClick(item: SearchAddressResultViewEntity) {
        // The key must match the one written in newInstance, and whether the value is present
        // decides which branch below runs.
        val idCardResultEntity = arguments?.getParcelable("IDCardScannedResultEntityCodeLabel") as SatisfactionResult?
        if (idCardResultEntity != null) {
            // The scanned card data is paired with the picked entity, giving the same
            // SatisfiedWith1Address type that processResultWithAddress accepts.
            val rs = SatisfiedWith1Address(idCardResultEntity.idCardInfo, item.entity)
            (requireActivity() as? IDCardView)?.onScannedResult(rs)

            // Back navigation is posted 100 ms later, and activity is read null-safely because the
            // fragment may be detached by then.
            Handler().postDelayed({
                activity?.onBackPressed()
            }, 100)

        } else {
            (requireActivity() as? IDCardView)?.onAddressChanged(item.entity)
            // Same delayed back navigation as the scanned-card branch.
            Handler().postDelayed({
                activity?.onBackPressed()
            }, 100)
        }
    }

    /**
     * It only logs, and an error ends the textChanges subscription, so searching stops for this
     * view.
     */
    private object SearchErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("Failed on observing edtSearchAddress: ${t.message}")
        }
    }

    /**
     * This gate sits after the debounce, so a blank query only shows the hint and never calls
     * searchAddress.
     */
    private object NonBlankPredicate : Predicate<CharSequence> {
        override fun test(t: CharSequence): Boolean {
            return !t.isBlank()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views come first, so rvAddress already has its adapter before any hint row or result
        // list is submitted.
        setupViews()
        observeAddresses()
        setupListeners()
    }

    /**
     * Required by OnItemClickListener; address selection is handled in onResultClick.
     */
    override fun onItemClick(position: Int) {

    }

    private fun setupViews() {
        flHeader.setBackgroundColor(requireContext().getSurfaceColor())
        ImageViewCompat.setImageTintList(imvHome, ColorStateList.valueOf(requireContext().getSecondaryColor()))

        rvAddress.adapter = adapter

        // The setup waits 200 ms on setupHandler, so onDestroyView can cancel it if the view is
        // destroyed first.
        setupHandler.postDelayed({
            requireActivity().currentFocus?.clearFocus()
            val idCardResultEntity = arguments?.getParcelable("IDCardScannedResultEntityCodeLabel") as SatisfactionResult?
            if (idCardResultEntity != null) {

                // Get sub districts + districts
                val address =
                        "${idCardResultEntity.idCardInfo.subDistrict} ${idCardResultEntity.idCardInfo.district}".trim()

                // Setting the text starts the debounced search through the textChanges stream; for
                // example, sub-district "X" and district "Y" give the query "X Y", and if both are
                // blank the trimmed text is empty and only the hint shows.
                edtSearchAddress.setText(address)

                // The dialog appears only when a scanned card was passed, together with the
                // prefilled query.
                showInformationDialog(
                        title = getString(R.string.label_address_select_title),
                        description = getString(R.string.label_addres_select_description)
                )

            } else {
                // Without a scanned card, the field takes focus and the keyboard opens for typing.
                edtSearchAddress.requestFocus()
                requireActivity().showSoftKeyboard()
            }
        }, 200)
    }

    override fun onDestroyView() {
        // Removing every pending callback keeps the delayed setup from running against a view that
        // no longer exists.
        setupHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        /**
         * Arguments are always set, left empty when no result is given, so the lookups in
         * setupViews and onResultClick then return null.
         */
        fun newInstance(idCardResult: SatisfactionResult? = null): Fragment {
            val fragment = AddressSearchFragment()
            val args = Bundle()
            if (idCardResult != null)
                args.putParcelable("IDCardScannedResultEntityCodeLabel", idCardResult)
            fragment.arguments = args
            return fragment
        }
    }
}
