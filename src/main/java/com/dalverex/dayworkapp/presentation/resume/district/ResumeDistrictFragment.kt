package com.dalverex.dayworkapp.presentation.resume.district

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setDefaultEnterTransition
import com.dalverex.dayworkapp.core.theme.setDefaultExitTransition
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode.Edit
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode.Register
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemAdapter
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.custom.ResumeStepFragment
import com.dalverex.dayworkapp.presentation.resume.province.empty.EmptyProvinceAdapter
import com.dalverex.dayworkapp.presentation.resume.province.empty.EmptyProvinceItem
import com.dalverex.dayworkapp.presentation.resume.province.view.ProvinceResumeAdapter
import com.dalverex.dayworkapp.presentation.resume.province.view.ProvinceResumeViewEntity
import com.dalverex.dayworkapp.presentation.resume.selectdistrict.SelectDistrictFragment
import com.dalverex.dayworkapp.presentation.resume.province.select.SelectProvinceFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resume_district.*

/**
 * Provide a view for select any provinces that daywork member is convenient to do the job.
 */
class ResumeDistrictFragment : ResumeStepFragment(), OnItemClickListener,
    ProvinceResumeAdapter.ProvinceResumeListener,
    EmptyProvinceAdapter.EmptyProvinceListener,
    AddResumeItemAdapter.AddResumeItemListener,
    SelectDistrictFragment.DistrictEditListener {

    private var items: MutableList<LayoutProvider>? = null

    private val resumeMode: ResumeActivity.Page = ResumeActivity.Page.EighthPage

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    private val viewModel: ResumeProvinceViewModel by viewModels { dayWorkViewModelFactory }

    override val layoutResId = R.layout.fragment_resume_district

    override val page: ResumeActivity.Page
        get() = resumeMode

    override val stateLiveData: MutableLiveData<Outcome> by lazy {
        viewModel.viewState
    }

    override val middleView: View?
        get() = getString(R.string.label_convenient_area).let { txtMiddle ->
            TextView(requireContext()).apply {
                setTitleText(this, txtMiddle)
            }
        }

    override val endView: View
        get() = TextView(requireContext()).apply {
            setTitleText(this, "8/10")
        }

    override val onTransitionDone: () -> Unit
        get() = {
            /**
             * Observe on the province that user has already registered and then display
             * into the RecyclerView. If user has not registered province, the empty view
             * will be shown to notify user instead.
             */
            viewModel.provinces.observe(viewLifecycleOwner) { provinces ->
                if (provinces.isNotEmpty()) {
                    // The list always ends with the add button after the registered provinces, and
                    // other code relies on that last slot.
                    items = provinces.toMutableList()
                    items?.add(AddResumeItemViewEntity(R.string.label_add_more_province))
                } else {
                    // With no provinces, the list holds only the placeholder and no add button.
                    items = mutableListOf(EmptyProvinceItem)
                }
                adapter.submitList(items)
            }
        }

    /**
     * Adapter for the provinces, the empty placeholder and the add button.
     */
    private val adapter by lazy {
        ItemAdapter(this, ResumeItemDiffCallback).also {
            it.addRenderer(ProvinceResumeAdapter(disposables))
            it.addRenderer(EmptyProvinceAdapter())
            it.addRenderer(AddResumeItemAdapter(disposables))
        }
    }

    /**
     * Represent a province that district is updating.
     * @param parentProvinceResume The province whose districts are being edited.
     * @param districtAdapter A [ItemAdapter] to be updated by district after adding.
     */
    data class ProvinceThatRequestForUpdateDistrict(
        val parentProvinceResume: ProvinceResumeViewEntity,
        val districtAdapter: ItemAdapter
    )

    // Set when a province's district selector opens and cleared once that edit finishes.
    private var pendingDistrictUpdate: ProvinceThatRequestForUpdateDistrict? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupProvinceList()
        setupNavigateButton()
    }

    private fun setupProvinceList() {
        rvProvince.apply {
            adapter = this@ResumeDistrictFragment.adapter
        }
    }

    /**
     * On click this navigate button to confirm editing province & district and next step.
     * Depending on [mode], it goes back (edit) or commits the current page (register).
     */
    private fun setupNavigateButton() {
        btnNavigate.setOnClickWithDebounce(disposables) {
            val currentItems = items ?: return@setOnClickWithDebounce
            viewModel.updateProvinces(currentItems)
                .observe(viewLifecycleOwner) { result ->
                    requireActivity().currentFocus?.clearFocus()
                    // In edit mode the page is left only when the update succeeds; register mode
                    // always moves on to the next page.
                    when (mode) {
                        Edit -> if (result.isSuccess) {
                            requireActivity().onBackPressed()
                        }
                        Register -> commitCurrentPage()
                        else -> Unit
                    }
                }
        }
    }

    /**
     * Handles the result of the district selector.
     */
    override fun onEditModeChanged(mode: SelectDistrictFragment.Mode) {
        /**
         * An existing province was edited: refresh its districts and close the selector.
         */
        if (mode is SelectDistrictFragment.Mode.ExistingProvince) {
            // The district adapter is refreshed in place because the province entity's district
            // list was changed directly.
            pendingDistrictUpdate?.districtAdapter?.notifyDataSetChanged()
            pendingDistrictUpdate = null
            requireActivity().onBackPressed()
        } else if (mode is SelectDistrictFragment.Mode.NewProvince) {
            items?.let { items ->
                when {
                    /**
                     * Only the empty placeholder is shown.
                     */
                    items.size == 1 && items[0] is EmptyProvinceItem -> {
                        items.clear()
                        items.add(mode.resume)
                        items.add(AddResumeItemViewEntity(R.string.label_add_more_province))
                        adapter.notifyDataSetChanged()
                    }
                    else -> {
                        // Inserting at the last index puts the new province just before the add
                        // button; max keeps the index at zero or more.
                        val insertionIndex = Math.max(0, items.lastIndex)
                        items.add(insertionIndex, mode.resume)
                        adapter.notifyItemInserted(insertionIndex)
                    }
                }
                /**
                 * Automatically move to previous state.
                 */
                requireActivity().onBackPressed()
                requireActivity().onBackPressed()
                // The scroll is posted so it runs after the RecyclerView has laid out the inserted
                // row.
                rvProvince.post {
                    // Targets the province just before the add button, which is the one newly
                    // inserted.
                    val add_item_index = Math.max(0, items.lastIndex - 1)
                    rvProvince.smoothScrollToPosition(add_item_index)
                }
            }
        }
    }

    override fun onItemClick(position: Int) {
        // implementing for OnItemClickListener only
    }

    override fun onAddClicked() {
        // Provinces already listed are passed on so the selector can leave them out; a null list
        // gives an empty array.
        val alreadyExistedProvinceIds = items?.filterIsInstance<ProvinceResumeViewEntity>()
            ?.map { it.provinceId }
            ?.toIntArray() ?: intArrayOf()
        childFragmentManager.beginTransaction().run {
            SelectProvinceFragment.newInstance(alreadyExistedProvinceIds)
                .run {
                    setDefaultEnterTransition()
                    setDefaultExitTransition(false)
                    replace(R.id.childFragmentContainer, this)
                    addToBackStack(null)
                    commit()
                }
        }
    }

    override fun onSelectClicked() {
        // Selecting from the empty placeholder opens the same province picker as the add button.
        onAddClicked()
    }

    /**
     * Remove the province at [position] from RecyclerView and show EmptyView if
     * items size == 2 and add button at last index
     */
    override fun onRemoveProvince(position: Int) {
        items?.let { provinces ->
            if (provinces.lastIndex == 1 && provinces[1] is AddResumeItemViewEntity) {
                provinces.clear()
                provinces.add(EmptyProvinceItem)
                adapter.notifyDataSetChanged()
            } else {
                // Positions at or past the last index are ignored, so the add button can never be
                // removed.
                if (position < provinces.lastIndex) {
                    provinces.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }
        }
    }

    /**
     * Opens the district selector for an existing province and remembers
     * which district adapter to refresh afterwards.
     */
    override fun onAddDistrict(
        parentProvinceResume: ProvinceResumeViewEntity,
        districtAdapter: ItemAdapter
    ) {
        pendingDistrictUpdate = ProvinceThatRequestForUpdateDistrict(parentProvinceResume, districtAdapter)
        childFragmentManager.beginTransaction().run {
            SelectDistrictFragment.newInstance(
                parentProvinceResume.provinceId,
                parentProvinceResume.provinceName
            ).apply {
                setMode(SelectDistrictFragment.Mode.ExistingProvince(parentProvinceResume))
                setDefaultEnterTransition()
                setDefaultExitTransition()
                replace(R.id.childFragmentContainer, this)
                addToBackStack(null)
                commit()
            }
        }
    }

    companion object {
        fun newInstance(): ResumeDistrictFragment {
            return ResumeDistrictFragment()
        }
    }
}
