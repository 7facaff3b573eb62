/*
 * Runs the fifth resume step, listing job interests and saving the selection from the navigate
 * button. Once the lambda from onTransitionDone is invoked, each list the view model emits is
 * stored in jobInterests and submitted to the adapter. A navigate click passes that stored list to
 * updateJobInterests and observes the LiveData it returns: edit mode closes the page after a
 * successful save, and register mode commits the page.
 */
package com.dalverex.dayworkapp.presentation.resume.jobinterest

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity
import com.dalverex.dayworkapp.presentation.resume.custom.ResumeStepFragment
import com.dalverex.dayworkapp.presentation.resume.section.jobinterest.item.JobInterestAdapter
import com.dalverex.dayworkapp.presentation.resume.skill.SkillSpacingItemDecoration
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resume_job_interest.*

class JobInterestFragment : ResumeStepFragment(), OnItemClickListener {
    companion object {
        fun newInstance(): Fragment {
            return JobInterestFragment()
        }
    }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    // Holds the last list pushed to the adapter; it stays null until the observer fires, and the
    // save is skipped while it is null.
    private var jobInterests: List<LayoutProvider>? = null
    override val layoutResId: Int = R.layout.fragment_resume_job_interest
    // Hands the view model's state stream to the base step fragment.
    override val stateLiveData: MutableLiveData<Outcome> get() = viewModel.viewState

    // Built lazily from the injected factory, so viewModel must not be touched before
    // dayWorkViewModelFactory is injected; until then the lateinit factory is unset.
    private val viewModel by viewModels<JobInterestViewModel> { dayWorkViewModelFactory }
    private val resumeMode = ResumeActivity.Page.FifthPage

    // Built on first use; the fragment itself is the click listener, and the single renderer draws
    // the job interest rows.
    private val adapter by lazy {
        ItemAdapter(this, JobInterestDiffCallback).apply {
            addRenderer(JobInterestAdapter())
        }
    }

    override val page get() = resumeMode

    // Each read returns a new lambda, and each invocation adds another observer bound to the view
    // lifecycle, which is removed when the view is destroyed.
    override val onTransitionDone: () -> Unit get() = {
        viewModel.jobInterests.observe(viewLifecycleOwner, Observer {
            jobInterests = it
            adapter.submitList(it)
        })
    }

    override val middleView: View get() = TextView(requireContext()).apply {
        setTitleText(getString(R.string.label_your_interested_jobs))
    }

    override val endView: View get() = TextView(requireContext()).apply {
        // Step counter, matching the FifthPage value held in resumeMode.
        setTitleText("5/10")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupNavigation()
    }

    override fun onItemClick(position: Int) {

    }

    private fun setupNavigation() {
        // Debounced clicks are tied to the fragment's disposables.
        btnNavigate.setOnClickWithDebounce(disposables) {
            val currentInterests = jobInterests ?: return@setOnClickWithDebounce
            // Each click starts a new save and observes a new LiveData, so each finished save runs
            // its own navigation step.
            viewModel.updateJobInterests(currentInterests)
                .observe(viewLifecycleOwner, Observer {
                    requireActivity().currentFocus?.clearFocus()
                    when (mode) {
                        // In edit mode the page closes only when the save succeeds; a failed save
                        // leaves the page open.
                        ResumeActivity.Companion.Mode.Edit -> if (it.isSuccess) requireActivity().onBackPressed()
                        // Register mode moves on whether the save succeeded or failed.
                        ResumeActivity.Companion.Mode.Register -> commitCurrentPage()
                    }
                })
        }
    }

    private fun setupRecyclerView() {
        rvJobInterest.adapter = adapter
        // The spacing is converted from 16dp to pixels before it reaches the decoration.
        rvJobInterest.addItemDecoration(SkillSpacingItemDecoration(2, dpToPx(
            DpValue.Dp16), true))
    }
}
