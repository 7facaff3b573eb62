/*
 * Runs the work-experience step of the resume flow: a list of editable entries ending in an
 * add-more row, and a no-experience checkbox that hides the list. The rows live in
 * workExperienceItems. The add and remove callbacks edit that list in place, while
 * onTransitionDone replaces it with results from WorkExpViewModel. The navigate button sends the
 * checkbox state and the list to the view model, then goes back or commits the page depending on
 * mode.
 */
package com.dalverex.dayworkapp.presentation.resume.di.factory

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import resume.workexp.WorkExpEntity
import app.divider.DividerDecoration
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemAdapter
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.custom.ResumeStepFragment
import com.dalverex.dayworkapp.presentation.resume.workexp.adapter.WorkExpAdapterDelegate
import com.dalverex.dayworkapp.presentation.resume.workexp.adapter.WorkExpItem
import javax.inject.Inject

class WorkExperienceFragment : ResumeStepFragment(),
    OnItemClickListener,
    AddResumeItemAdapter.AddResumeItemListener,
    WorkExpAdapterDelegate.WorkExpRemoveListener {

    companion object {

        fun newInstance(): Fragment {
            return WorkExperienceFragment()
        }
    }

    override val layoutResId = R.layout.fragment_resume_work_experience

    override val stateLiveData: MutableLiveData<Outcome> by lazy { viewModel.viewState }

    override val page: ResumeActivity.Page = ResumeActivity.Page.FirstPage

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Set once the user saves. After that, results in Register mode restore the saved checkbox
     * value instead of resetting it.
     */
    private var navigated = false

    private val viewModel: WorkExpViewModel by viewModels { dayWorkViewModelFactory }

    /**
     * Thick dividers go only on WorkExpItem rows and no row gets a thin one. This is lazy because
     * requireContext needs an attached fragment.
     */
    private val selectionTracker by lazy {
        DividerDecoration(
            requireContext(),
            thickDividerChecker = { item -> item is WorkExpItem },
            thinDividerChecker = { false }
        )
    }

    /**
     * Until the view model delivers results, this holds only the add-more row.
     */
    private var workExperienceItems: MutableList<LayoutProvider>? = mutableListOf(
        AddResumeItemViewEntity(R.string.label_add_more_work_exp)
    )

    private val adapter: ItemAdapter by lazy {
        ItemAdapter(this, WorkExperienceDiffCallback).apply {
            addRenderer(WorkExpAdapterDelegate(disposables))
            addRenderer(AddResumeItemAdapter(disposables))
        }
    }

    /**
     * The getter builds a new TextView on every access.
     */
    override val middleView: View get() = TextView(requireContext()).also {
        it.setTitleText(getString(R.string.label_working_experience))
    }

    override val endView: View get() = TextView(requireContext()).also {
        it.setTitleText("1/10")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        setupRecyclerView()
    }

    private fun setupButtons() {

        val btnNavigation = requireView().findViewById<Button>(R.id.btnNavigate)

        // The click is debounced through disposables so a quick double tap does not start two
        // saves.
        btnNavigation.setOnClickWithDebounce(disposables) {

            navigated = true

            // Each tap adds a new observer to the LiveData returned here, scoped to the view
            // lifecycle.
            viewModel.updateWorkExp(
                hasNoExp = requireView().findViewById<CheckBox>(R.id.ckNoWorkExperience).isChecked,
                layoutList = workExperienceItems
            ).observe(viewLifecycleOwner) {

                requireActivity().currentFocus?.clearFocus()

                when (mode) {

                    // In Edit mode a failed save leaves the user on this page; only success goes
                    // back.
                    Mode.Edit -> if (it.isSuccess) requireActivity().onBackPressed()

                    // Register mode commits the page whatever the outcome reports.
                    Mode.Register -> commitCurrentPage()
                }

            }
        }

        // INVISIBLE keeps the list's space, so the layout does not jump when the box is toggled.
        requireView().findViewById<CheckBox>(R.id.ckNoWorkExperience).setOnCheckedChangeListener { _, isChecked ->

            requireActivity().hideSoftKeyboard()

            requireActivity().currentFocus?.clearFocus()

            requireView().findViewById<RecyclerView>(R.id.rvWorkExp).visibility =
                if (isChecked) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun setupRecyclerView() {

        with(requireView().findViewById<RecyclerView>(R.id.rvWorkExp)) {

            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())

            // The qualified this is needed because, inside with, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@WorkExperienceFragment.adapter

            addItemDecoration(selectionTracker)
        }

        adapter.submitList(workExperienceItems)
    }

    /**
     * The getter returns a new lambda on each access, and each run of it adds another observer on
     * resultLiveData.
     */
    override val onTransitionDone: () -> Unit
        get() = {

            viewModel.resultLiveData.observe(viewLifecycleOwner) {

                // In the result, second holds the rows without the add-more row and first holds
                // the no-experience flag.
                workExperienceItems = it.second.toMutableList()

                when {

                    // In Register mode before any save, an empty list gets one blank entry, and
                    // the checkbox is cleared whatever first says.
                    mode == Mode.Register && !navigated -> {
                        if (workExperienceItems?.isEmpty() == true)
                            workExperienceItems?.add(WorkExpItem(WorkExpEntity.empty()))

                        requireView().findViewById<CheckBox>(R.id.ckNoWorkExperience).isChecked = false
                    }

                    else -> requireView().findViewById<CheckBox>(R.id.ckNoWorkExperience).isChecked =
                        it.first
                }

                // The add-more row must stay last, because onRemoveWorkExp and onAddClicked both
                // rely on lastIndex pointing at it.
                workExperienceItems?.add(AddResumeItemViewEntity(R.string.label_add_more_work_exp))

                workExperienceItems?.let {

                    // The decoration and the adapter get the same list object.
                    selectionTracker.items = it

                    adapter.submitList(it)
                }

                // Visibility follows the checkbox, whichever branch set it.
                requireView().findViewById<RecyclerView>(R.id.rvWorkExp).visibility =
                    if (requireView().findViewById<CheckBox>(R.id.ckNoWorkExperience).isChecked) View.INVISIBLE
                    else View.VISIBLE
            }
        }

    override fun onItemClick(position: Int) = Unit

    override fun onRemoveWorkExp(position: Int) {

        requireActivity().hideSoftKeyboard()

        requireActivity().currentFocus?.clearFocus()

        workExperienceItems?.let {
            // the trailing "add more" item is never removed
            if (position in 0 until it.lastIndex) {
                // With two entries plus the add-more row, lastIndex is 2, so only positions 0 and
                // 1 can be removed.
                it.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        }
    }

    override fun onAddClicked() {

        requireActivity().hideSoftKeyboard()

        workExperienceItems?.let {
            // insert right before the trailing "add more" item
            val index = it.lastIndex.coerceAtLeast(0)
            // With one entry plus the add-more row, index is 1, so the blank entry lands there and
            // the add-more row moves to 2. An empty list gives index 0 instead of -1.
            it.add(
                index,
                WorkExpItem(WorkExpEntity.empty())
            )

            adapter.notifyItemInserted(index)
        }
    }
}
