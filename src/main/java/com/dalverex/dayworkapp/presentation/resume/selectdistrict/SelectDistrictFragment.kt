/*
 * Shows the districts of one province as a searchable, selectable list and writes the chosen
 * districts back into the province resume held by Mode. newInstance stores the province id and
 * name as arguments. onViewCreated asks the view model to load that province's districts,
 * pre-selecting the ids already in the mode's resume, and each loaded list is written into the
 * injected SelectDistrictStore. transitionEndAction feeds the store's stream, filtered by the
 * search text, into the adapter. Pressing OK replaces the resume's districts with the selected
 * rows and passes the mode to the parent listener, so setMode must be called before the view is
 * created.
 */
package com.dalverex.dayworkapp.presentation.resume.selectdistrict

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.network.error.ApiException2.UnexpectedException
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.setDrawable
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.resume.province.base.BaseTransitionFragment
import com.dalverex.dayworkapp.presentation.resume.edit.province.select.district.item.SelectDistrictAdapter
import com.dalverex.dayworkapp.presentation.resume.province.view.ProvinceResumeViewEntity
import com.dalverex.dayworkapp.presentation.resume.district2.DistrictResumeViewEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_select_district.*

class SelectDistrictFragment : BaseTransitionFragment(), OnItemClickListener {

    private val layoutId: Int
        get() = R.layout.fragment_select_district

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    internal lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    @Inject
    internal lateinit var viewStore: SelectDistrictStore

    // The view model is created lazily through the injected factory, so it must not be read before
    // injection fills dayWorkViewModelFactory.
    private val viewModel: SelectDistrictViewModel by viewModels { dayWorkViewModelFactory }

    // On first access this reads the view model's viewState, which stateLiveData then returns.
    private val storeLiveData by lazy { viewModel.viewState }

    // The fragment is passed in as the click listener, DistrictDiffCallback diffs each submitted
    // list, and SelectDistrictAdapter renders the rows.
    private val adapter: ItemAdapter by lazy {
        ItemAdapter(this, DistrictDiffCallback).apply {
            addRenderer(SelectDistrictAdapter())
        }
    }

    // Stays null until setMode is called; both the pre-selection and the OK button read it.
    private var mode: Mode? = null

    // Each read builds a new empty TextView with id tvTitle; setupViews finds it by that id and
    // sets the province name.
    override val middleView: View get() {
        val tvTitle = TextView(requireContext())
        tvTitle.id = R.id.tvTitle
        tvTitle.setTitleText("")
        return tvTitle
    }

    companion object {

        /**
         * These keys must match the keys read back in setupViews.
         */
        fun newInstance(provinceId: Int, provinceName: String) = SelectDistrictFragment().also {
            it.arguments = Bundle().apply {
                putInt("PROVINCE_ID_TAG", provinceId)
                putString("PROVINCE_NAME_TAG", provinceName)
            }
        }

    }

    private fun setupViews() {
        rvSelectDistrict.adapter = adapter
        val initialMode = mode
        // If the resume holds districts 3 and 7, this gives [3, 7]; with no mode it gives an empty
        // list, so no row starts selected.
        val currentSelectedDistrict =
            initialMode?.resume?.districts?.map { it.districtId } ?: emptyList()
        // A missing argument becomes -1, which the view model only logs, and no districts are
        // loaded.
        viewModel.loadDistricts(arguments?.getInt("PROVINCE_ID_TAG", -1) ?: -1, currentSelectedDistrict)
        // The title view is supplied by setMiddleView, not by this fragment's layout
        (view?.findViewById<View>(R.id.tvTitle) as? TextView)?.text = arguments?.getString("PROVINCE_NAME_TAG")
        edtSearchDistrict.setDrawable(
            context = requireContext(),
            imageResId = R.drawable.ic_search_icon,
            size = getDpPixelSize(requireContext(), DpValue.Dp16),
        )
    }

    // A null store value gives an empty list, so pressing OK before anything has loaded clears the
    // resume's districts.
    private fun collectSelectedDistricts(): List<DistrictResumeViewEntity> {
        return viewStore.value?.filter { it.isSelected }?.let { selected ->
            selected.map { DistrictResumeViewEntity(it.districtId, it.districtName) }.toMutableList()
        } ?: mutableListOf()
    }

    private fun observeViewModel() {
        // Loaded rows reach the adapter only through the store, never straight from this LiveData.
        viewModel.districts.observe(viewLifecycleOwner, Observer {
            viewStore.value = it
        })
    }

    override fun onItemClick(position: Int) {
        // Only this one row is rebound; no new list is submitted here.
        adapter.notifyItemChanged(position)
    }

    // combineLatest waits until both the store and the search text have emitted, then re-filters
    // on every change to either. The match is a case-sensitive substring test, so an empty query
    // keeps every row. The subscription is held in disposables.
    override val transitionEndAction: () -> Unit get() = {
        disposables += Flowables.combineLatest(
            viewStore.retrieve(),
            RxTextView.textChanges(edtSearchDistrict).toFlowable(BackpressureStrategy.LATEST)
        )
            .subscribeOn(schedulerProvider.main())
            .observeOn(schedulerProvider.main())
            .subscribe({ (selectDistrictViews, query) ->
                adapter.submitList(selectDistrictViews.filter { it.districtName.contains(query) })
            },
                { timber.log.Timber.d("Failed on combining search query and district views: ${it.message}") })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViews starts the load before observeViewModel registers, and LiveData hands a late
        // observer its latest value, so no result is lost.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        setupConfirmButton()
    }

    override val layoutResId: Int get() {
        return layoutId
    }

    override val stateLiveData: MutableLiveData<Outcome> get() {
        return storeLiveData
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setMode(mode: Mode) {
        this.mode = mode
    }

    private fun setupConfirmButton() {
        // The resume's district list is cleared and refilled in place, so whoever holds the same
        // resume object sees the change.
        btnOk.setOnClickListener {
            mode?.also {
                it.resume.districts.clear()
                it.resume.districts.addAll(collectSelectedDistricts())
                // The parent fragment takes precedence over the activity; if a parent exists but
                // does not implement the listener, the activity is not tried and the click throws.
                val listener = (parentFragment ?: activity) as? DistrictEditListener
                    ?: throw UnexpectedException("Parent of this fragment must implement ${DistrictEditListener::class.java.simpleName}.")
                listener.onEditModeChanged(it)
            } ?: throw UnexpectedException("SelectDistrictMode not set!, please set it via method 'setSelectDistrictMode'.")
        }
    }

    interface DistrictEditListener {
        fun onEditModeChanged(mode: Mode)
    }

    // Both subclasses pass their resume up to the base class, so the fragment can read and change
    // resume without knowing which mode it holds.
    sealed class Mode(val resume: ProvinceResumeViewEntity) {

        data class NewProvince(val newProvinceResume: ProvinceResumeViewEntity) : Mode(resume = newProvinceResume)

        data class ExistingProvince(val existingProvinceResume: ProvinceResumeViewEntity) : Mode(resume = existingProvinceResume)

    }

}
