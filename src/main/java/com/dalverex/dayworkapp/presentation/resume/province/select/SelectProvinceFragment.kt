/*
 * Shows provinces with a search field and moves on to district selection when one is picked. When
 * the view is created, it copies the view model's provinces LiveData into the injected
 * SelectProvinceStore and asks the view model to load provinces, using ids taken from the
 * arguments. Once the enter transition ends, the store's items are combined with the search text
 * and submitted, filtered, to the adapter. Picking a province replaces the child container with
 * SelectDistrictFragment in NewProvince mode and adds that step to the back stack.
 */
package com.dalverex.dayworkapp.presentation.resume.province.select

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setDefaultDivider
import com.dalverex.dayworkapp.core.theme.setDefaultEnterTransition
import com.dalverex.dayworkapp.core.theme.setDefaultExitTransition
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.resume.province.base.BaseTransitionFragment
import com.dalverex.dayworkapp.presentation.resume.selectdistrict.SelectDistrictFragment
import com.dalverex.dayworkapp.presentation.resume.province.select.item.SelectProvinceAdapter
import com.dalverex.dayworkapp.presentation.resume.province.select.item.SelectProvinceItem
import com.dalverex.dayworkapp.presentation.resume.province.view.ProvinceResumeViewEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_select_province.*

class SelectProvinceFragment : BaseTransitionFragment(), OnItemClickListener,
    SelectProvinceAdapter.SelectProvinceListener {

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    @Inject
    lateinit var viewStore: SelectProvinceStore

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private val layoutId = R.layout.fragment_select_province

    // The factory is read only on first access, so the injected fields must be set before
    // onViewCreated touches viewModel.
    private val viewModel: SelectProvinceViewModel by viewModels(
        factoryProducer = { dayWorkViewModelFactory }
    )

    private val viewStateLiveData by lazy { viewModel.viewState }

    // ProvinceDiffCallback lets submitList update only the rows that changed. This fragment is
    // passed in as the OnItemClickListener.
    private val adapter: ItemAdapter by lazy {
        ItemAdapter(this, ProvinceDiffCallback).apply { addRenderer(SelectProvinceAdapter()) }
    }

    override val layoutResId: Int get() = layoutId

    // Each access builds a new TextView.
    override val middleView: View get() = TextView(requireContext()).apply {
        setTitleText(getString(R.string.label_province))
    }

    override val stateLiveData: MutableLiveData<Outcome> get() = viewStateLiveData

    // Each call of the returned lambda adds another subscription to disposables. combineLatest
    // emits only after both sources have produced a value, and textChanges emits the current text
    // on subscribe. The list therefore appears as soon as the store has items. LATEST keeps only
    // the newest query if the consumer falls behind. contains is case-sensitive and an empty query
    // keeps every item: with the query "ba", "Bali" is dropped.
    override val transitionEndAction: () -> Unit get() = {
        disposables += Flowables
            .combineLatest(
                viewStore.retrieve(),
                RxTextView.textChanges(edtSearchProvince).toFlowable(BackpressureStrategy.LATEST)
            )
            .subscribeOn(schedulerProvider.main())
            .observeOn(schedulerProvider.main())
            .subscribe({ (items, searchQuery) ->
                // match the search query with province name then push these items to the RecyclerView
                adapter.submitList(items.filter { shownItem -> shownItem.provinceName.contains(searchQuery) })
            }, SearchErrorHandler)
    }

    // Row taps are not handled through this callback.
    override fun onItemClick(position: Int) {
        // do nothing
    }

    // Builds a resume province with an empty district list and hands it to the district screen.
    override fun onProvinceSelected(selectProvinceViewEntity: SelectProvinceItem) {

        requireActivity().hideSoftKeyboard()

        val resumeProvinceViewEntity = ProvinceResumeViewEntity(
            selectProvinceViewEntity.id,
            selectProvinceViewEntity.provinceName,
            mutableListOf()
        )
        // Because of addToBackStack(null), pressing back pops the district screen and returns to
        // this list.
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            val selectDistrictFragment = SelectDistrictFragment.newInstance(
                resumeProvinceViewEntity.provinceId,
                resumeProvinceViewEntity.provinceName
            ).apply {
                setDefaultEnterTransition(false)
                setDefaultExitTransition(false)
                // Tells the district screen it is working on a newly added province, not editing
                // an existing one.
                setMode(SelectDistrictFragment.Mode.NewProvince(resumeProvinceViewEntity))
            }
            replace(
                R.id.childFragmentContainer,
                selectDistrictFragment
            )
            addToBackStack(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // add the view model callback
        observeProvinces()

        // set up the province recycler view
        setupRecyclerView()
    }

    // Each emission overwrites the store's value, which feeds the combineLatest stream. Using
    // viewLifecycleOwner stops delivery once the view is destroyed.
    private fun observeProvinces() {
        viewModel
            .provinces
            .observe(viewLifecycleOwner) { viewStore.setValue(it) }
    }

    private fun setupRecyclerView() {
        rvSelectProvince.adapter = this.adapter
        rvSelectProvince.setDefaultDivider()
        // A missing bundle or key falls back to an empty array.
        val currentSelectedProvinceId =
            arguments?.getIntArray("CURRENT_SELECTED_PROVINCE_ID")
                ?: intArrayOf()
        viewModel.loadProvinces(
            currentSelectedProvinceId
        )
    }

    companion object {

        /**
         * The key must match the one read in setupRecyclerView.
         */
        fun newInstance(currentSelectedProvinceId: IntArray) =
            SelectProvinceFragment().apply {
                arguments = Bundle().apply {
                    putIntArray(
                        "CURRENT_SELECTED_PROVINCE_ID",
                        currentSelectedProvinceId
                    )
                }
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
