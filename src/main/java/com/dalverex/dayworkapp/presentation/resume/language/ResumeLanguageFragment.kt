/*
 * Shows the third resume step, where the user lists the languages they know and marks which skills
 * apply to each. The rows come from viewModel.languagesLiveData once the step transition finishes
 * and are held in the mutable languages list, which the adapter also renders. Add, remove and
 * select handlers edit that list in place and notify the adapter by position, so the two must
 * always match. A trailing add-more row sits at the end and is removed or restored depending on
 * viewModel.hasLanguageCount. The navigate button sends the list to the view model and then
 * commits the page or goes back, depending on the mode.
 */
package com.dalverex.dayworkapp.presentation.resume.language

import android.widget.TextView
import android.view.View
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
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
import com.dalverex.dayworkapp.presentation.resume.edit.language.selection.LanguageSelectorDialog
import com.dalverex.dayworkapp.presentation.resume.edit.language.selection.ResumeLanguageSelectionAdapter
import com.dalverex.dayworkapp.presentation.resume.edit.language.selection.LanguageItemForSelectionViewEntity as ResumeLanguageSelectionItem
import com.dalverex.dayworkapp.presentation.resume.section.language.item.LanguageItemAdapter
import com.dalverex.dayworkapp.presentation.resume.section.language.item.LanguageItemViewEntity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resume_languages.*

class ResumeLanguageFragment : ResumeStepFragment(), OnItemClickListener,
    AddResumeItemAdapter.AddResumeItemListener, LanguageItemAdapter.RemoveListener,
    ResumeLanguageSelectionAdapter.SelectionListener {

    // Must be injected before viewModel is first read, since the viewModels delegate builds the
    // view model with this factory.
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    override val layoutResId: Int = R.layout.fragment_resume_languages
    override val page: ResumeActivity.Page = ResumeActivity.Page.ThirdPage
    // Lazy, so the base step reads the view model's own viewState object and not a copy.
    override val stateLiveData: MutableLiveData<Outcome> by lazy {
        viewModel.viewState
    }

    // This getter runs on every read and builds a new TextView each time.
    override val middleView: View get() {
        return TextView(requireContext()).apply { setTitleText(getString(R.string.label_your_language_skills)) }
    }
    override val endView: View get() {
        return TextView(requireContext()).apply { setTitleText("3/10") }
    }
    private val viewModel: ResumeLanguageViewModel by viewModels { dayWorkViewModelFactory }

    // Draws language rows and the add-more row in one list, with one renderer for each item type.
    private val languageAdapter by lazy {
        ItemAdapter(listener = this, itemCallback = JobInterestDiffCallback).apply {
            addRenderer(LanguageItemAdapter())
            addRenderer(AddResumeItemAdapter(disposables))
        }
    }

    // Draws a thick divider under each language row and no thin dividers; its items are set
    // whenever a new list is submitted.
    private val chipAdapter by lazy {
        DividerDecoration(
            requireContext(),
            thickDividerChecker = { item -> item is LanguageItemViewEntity },
            thinDividerChecker = { false }
        )
    }

    // The first emission in Register mode, before any save, keeps only the offered languages and
    // pre-checks Thai. Later emissions, or any emission in other modes, keep only rows with at
    // least one skill checked. Both branches append the add-more row, trim it if needed, and only
    // then submit the list.
    override val onTransitionDone: () -> Unit
        get() = {
            viewModel.languagesLiveData.observe(viewLifecycleOwner) { list ->
                if (mode == Mode.Register && !loaded) {
                    // Keep only the offered languages and pre-check every Thai skill
                    languages = list.filterIsInstance<LanguageItemViewEntity>().filter { it.languageName in languageOptions }.map {
                        if (it.languageName == thaiLabel) {
                            it.copy(listening = true, speaking = true, reading = true, writing = true)
                        } else {
                            it
                        }
                    }.toMutableList()
                    languages?.add(AddResumeItemViewEntity(bottomLabelResId = R.string.label_add_more_language))
                    // notify is false because the list has not been submitted yet, so the adapter
                    // has no row to remove.
                    removeTrailingAddButton(notify = false)
                    chipAdapter.items = languages ?: emptyList()
                    languageAdapter.submitList(languages)
                } else {
                    languages = list.filterIsInstance<LanguageItemViewEntity>().filter {
                        it.listening || it.speaking || it.reading || it.writing
                    }.toMutableList()
                    languages?.add(AddResumeItemViewEntity(bottomLabelResId = R.string.label_add_more_language))
                    removeTrailingAddButton(notify = false)
                    chipAdapter.items = languages ?: emptyList()
                    languageAdapter.submitList(languages)
                }
            }
        }
    private val thaiLabel by lazy { getString(R.string.label_resume_language_th) }
    // Order sets display order: the Register filter keeps list order, and only names matching
    // these labels survive.
    private val languageOptions by lazy {
        listOf(
            thaiLabel,
            getString(R.string.label_resume_language_eng),
            getString(R.string.label_resume_language_chinese)
        )
    }

    // Null until the first emission; every handler below does nothing while it is null.
    private var languages: MutableList<LayoutProvider>? = null
    // Created on first use with this fragment as its SelectionListener, so picking a language
    // calls onLanguageSelected.
    private val skillsHelper by lazy { LanguageSelectorDialog.create(requireContext(), this) }

    /** [notify] is false before the list is submitted: the adapter has not seen it yet. */
    private fun removeTrailingAddButton(notify: Boolean = true) {
        // Counts only language rows with a non-null id; for example, two such rows plus the add
        // row give a count of 2.
        val hasAllLanguageSkill = viewModel.hasLanguageCount(
            languages
                ?.filterIsInstance<LanguageItemViewEntity>()
                ?.mapNotNull { it.languageId }
                ?.size ?: 0
        )
        if (hasAllLanguageSkill) {
            languages?.let { list ->
                val lastIndex = list.lastIndex
                // lastIndex > 0 keeps the add row when it is the only item; for example, a list of
                // just the add row has lastIndex 0 and is left alone.
                if (lastIndex > 0 && list[lastIndex] is AddResumeItemViewEntity) {
                    list.removeAt(lastIndex)
                    if (notify) languageAdapter.notifyItemRemoved(lastIndex)
                }
            }
        }
    }

    // Appends the add row only if the list does not already end with one, so repeated calls never
    // add a second one.
    private fun appendAddButton() {
        languages?.let { list ->
            if (list.lastOrNull() !is AddResumeItemViewEntity) {
                list.add(AddResumeItemViewEntity(bottomLabelResId = R.string.label_add_more_language))
                languageAdapter.notifyItemInserted(list.lastIndex)
            }
        }
    }

    // Set on the first navigate click so later emissions skip the Register defaults and do not
    // overwrite the user's edits.
    private var loaded = false

    private fun setupNavigateButton() {
        val button = btnNavigate
        button.setOnClickWithDebounce(disposables) {
            val currentLanguages = languages ?: return@setOnClickWithDebounce
            loaded = true
            // A new observer is added on every click. In Register mode every emitted result
            // commits the page, whatever its outcome.
            viewModel.updateResumeLanguages(currentLanguages).observe(viewLifecycleOwner) {
                requireActivity().currentFocus?.clearFocus()
                when (mode) {
                    Mode.Register -> {
                        commitCurrentPage()
                    }
                    Mode.Edit -> {
                        // In edit mode only a successful save leaves the screen here.
                        if (it.isSuccess) {
                            requireActivity().onBackPressed()
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = rvLanguage
        recyclerView.adapter = languageAdapter
        rvLanguage.addItemDecoration(chipAdapter)
    }

    // No action is taken when a row is clicked.
    override fun onItemClick(position: Int) {

    }

    // Checks the bounds so a stale position does nothing, then restores the add row, which may
    // have been trimmed when the list was full.
    override fun onRemove(position: Int) {
        hideSoftKeyboard(requireActivity())
        requireActivity().currentFocus?.clearFocus()
        languages?.let {
            if (position in 0..it.lastIndex) {
                it.removeAt(position)
                languageAdapter.notifyItemRemoved(position)
            }
        }
        appendAddButton()
    }

    override fun onLanguageSelected(item: ResumeLanguageSelectionItem) {
        languages?.let {
            // Insert before the trailing add button
            val position = 0.coerceAtLeast(it.lastIndex)
            it.add(
                position,
                LanguageItemViewEntity(
                    languageId = item.languageId,
                    languageName = item.languageName,
                    listening = false,
                    speaking = false,
                    reading = false,
                    writing = false
                )
            )
            languageAdapter.notifyItemInserted(position)
        }
        skillsHelper.dismiss()
        // Runs after the insert and notifies the adapter, so the add row disappears once
        // hasLanguageCount is satisfied.
        removeTrailingAddButton()
    }

    override fun onAddClicked() {
        hideSoftKeyboard(requireActivity())
        // Sends the ids already listed, so the view model can build the dialog's choices from
        // them.
        val selectedLanguages = languages?.filterIsInstance<LanguageItemViewEntity>()?.mapNotNull { it.languageId } ?: emptyList()
        val filteredLanguage = viewModel.buildSelectionItems(selectedLanguages)
        skillsHelper.showLanguages(filteredLanguage)
        skillsHelper.show()
    }

    companion object {
        fun newInstance() = ResumeLanguageFragment()
    }

    // Only wires the button and the adapter here; rows appear later, when onTransitionDone starts
    // observing.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigateButton()
        setupRecyclerView()
    }

}
