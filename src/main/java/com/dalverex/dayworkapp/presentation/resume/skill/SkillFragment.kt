/*
 * Shows the user's skills in a grid and saves them when the navigate button is tapped. The skills
 * are observed only once onTransitionDone runs; each emitted list is stored in skills and
 * submitted to the adapter. The navigate handler sends that stored list to updateSkills and
 * observes the result. In Edit mode a success goes back, while Register mode commits the page on
 * any outcome. Injection must set dayWorkViewModelFactory before viewModel is first read.
 */
package com.dalverex.dayworkapp.presentation.resume.skill

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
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
import com.dalverex.dayworkapp.presentation.resume.skills.item.SkillAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resume_skill.*

class SkillFragment : ResumeStepFragment(), OnItemClickListener {
    companion object {
        fun newInstance(): Fragment = SkillFragment()
    }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    private val viewModel: SkillViewModel by viewModels { dayWorkViewModelFactory }

    // Last list the adapter was given, kept so the click handler sends what is on screen.
    private var skills: List<LayoutProvider>? = null

    private val layoutId: Int = R.layout.fragment_resume_skill

    // Lazy, so the view model is created on first read and not at construction, before injection.
    override val stateLiveData: MutableLiveData<Outcome> by lazy { viewModel.viewState }

    override val layoutResId: Int
        get() = layoutId

    override val page: ResumeActivity.Page
        get() = ResumeActivity.Page.SecondPage

    // Each read of this getter builds a new TextView.
    override val middleView: View?
        get() = TextView(requireContext()).apply {
            setTitleText(this, getString(R.string.label_your_skills))
        }

    override val endView: View?
        get() = TextView(requireContext()).apply {
            setTitleText(this, "2/10")
        }

    // Each call of the returned lambda adds an observer, scoped to the view's lifecycle.
    override val onTransitionDone: () -> Unit
        get() = {
            viewModel.skills.observe(viewLifecycleOwner) {
                skills = it
                skillAdapter.submitList(it)
            }
        }

    // Built once per fragment instance and reused if the view is recreated; `this` receives item
    // clicks.
    private val skillAdapter by lazy {
        ItemAdapter(this, SkillDiffCallback).apply {
            addRenderer(SkillAdapter())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupNavigateButton()
    }

    private fun setupRecyclerView() {
        rvSkill.apply {
            adapter = skillAdapter
            // Two columns, 16dp gaps, with the outer edges spaced too.
            rvSkill.addItemDecoration(
                SkillSpacingItemDecoration(
                    2,
                    dpToPx(DpValue.Dp16),
                    true
                )
            )
        }
    }

    private fun setupNavigateButton() {
        btnNavigate.setOnClickWithDebounce(disposables) {
            // Sends the last emitted list; the save is skipped while no list has come.
            val currentSkills = skills ?: return@setOnClickWithDebounce
            viewModel.updateSkills(currentSkills).observe(viewLifecycleOwner) {
                // Focus is cleared before the screen leaves or the page changes.
                requireActivity().currentFocus?.clearFocus()
                when (mode) {
                    // In Edit mode, the screen leaves via back only when the outcome is a success.
                    ResumeActivity.Companion.Mode.Edit -> {
                        if (it.isSuccess) {
                            requireActivity().onBackPressed()
                        }
                    }
                    ResumeActivity.Companion.Mode.Register -> {
                        // Register mode moves on whatever the save outcome was.
                        commitCurrentPage()
                    }
                }
            }
        }
    }

    override fun onItemClick(position: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
