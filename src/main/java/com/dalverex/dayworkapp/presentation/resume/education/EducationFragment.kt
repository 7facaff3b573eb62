/*
 * Runs the education step of the resume flow. It shows a list of education entries with an "add"
 * row at the end, lets the user edit them in place and saves them through the view model. The list
 * loads only when onTransitionDone runs: it observes the view model's educations, builds a mutable
 * list and submits it to a two-renderer adapter. Add, remove and level-change callbacks change
 * that same list and notify the adapter by position. Education levels observed from onViewCreated
 * supply the selection dialog. The navigate button saves the list, then commits the page or goes
 * back depending on mode.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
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
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemAdapter
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.custom.ResumeStepFragment
import com.dalverex.dayworkapp.presentation.resume.education.item.EducationItemAdapter
import com.dalverex.dayworkapp.presentation.resume.education.item.EducationItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.education.selection.EducationLevelViewEntity
import com.dalverex.dayworkapp.presentation.resume.education.selection.EducationSelectionDialog
import javax.inject.Inject

/**
 * A [ResumeStepFragment] subclass.
 * Use the [EducationFragment.Factory.newInstance] factory method to
 * create an instance of this fragment.
 */
class EducationFragment : ResumeStepFragment(), OnItemClickListener, AddResumeItemAdapter.AddResumeItemListener,
EducationItemAdapter.Listener, EducationSelectionDialog.Listener {

  /**
   * Injected factory read by viewModels; it must be set before viewModelLazy is first accessed.
   */
  @Inject
  lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

  private val resumeType = ResumeActivity.Page.FourthPage
  private val layoutId = R.layout.fragment_resume_education
  /**
   * Scoped to this fragment and created on first access through the injected factory.
   */
  private val viewModelLazy by viewModels<EducationViewModel> { dayWorkViewModelFactory }
  private val stateLazy by lazy { viewModelLazy.viewState }
  /**
   * One adapter with two renderers, one for education rows and one for the add row, both given the
   * base class's disposables for their subscriptions.
   */
  private val adapterLazy by lazy {
    ItemAdapter(this@EducationFragment, EducationItemDiffCallback).apply {
      addRenderer(EducationItemAdapter(disposables))
      addRenderer(AddResumeItemAdapter(disposables))
    }
  }

  /**
   * Created once on first use, with this fragment as listener, so the chosen level comes back
   * through onEducationLevelChanged.
   */
  private val presenterLazy by lazy { EducationSelectionDialog.create(requireContext(), this@EducationFragment) }

  /**
   * The getter builds a new lambda on each read, and each run registers another observer; each
   * emission replaces educationItems with a new mutable copy.
   */
  override val onTransitionDone: () -> Unit
    get() = {
      viewModelLazy.educations.observe(viewLifecycleOwner, Observer { educations ->
        educationItems = educations.toMutableList()
        // In register mode an empty list gets one blank entry so a form is shown at once; edit
        // mode shows only the add row.
        educationItems?.let {
          if (it.size == 0 && mode == ResumeActivity.Companion.Mode.Register) {
            it.add(EducationItemViewEntity(null, null, null, null))
          }
        }
        // The add row always goes last; onAddClicked and onRemoveClicked rely on that, e.g. two
        // educations give size 3 with the add row at index 2.
        educationItems?.add(AddResumeItemViewEntity(R.string.label_resume_add_education))
        adapterLazy.submitList(educationItems)
      })
    }
  /**
   * Null until the first emission, so add, remove and navigate do nothing before then.
   */
  private var educationItems: MutableList<LayoutProvider>? = null

  /**
   * Row taps need no handling on this page.
   */
  override fun onItemClick(position: Int) { }

  /**
   * Empty until the view model emits, so the dialog gets an empty list if opened earlier.
   */
  private var educationLevels = listOf<EducationLevelViewEntity>()
  private fun observeEducationLevels() {
    viewModelLazy.educationLevels.observe(viewLifecycleOwner, Observer { educationLevels ->
      this.educationLevels = educationLevels
    })
  }
  /**
   * The keyboard is hidden and focus cleared first so no field keeps focus on a row about to be
   * removed.
   */
  override fun onRemoveClicked(position: Int) {
    hideSoftKeyboard(requireActivity())
    requireActivity().currentFocus?.clearFocus()
    educationItems?.let {
      // The last entry is the "add" row and is never removed.
      if ((it.lastIndex) > position && position >= 0) {
        // With two entries plus the add row, lastIndex is 2, so positions 0 and 1 are removed and
        // 2 is rejected.
        it.removeAt(position)
        adapterLazy.notifyItemRemoved(position)
      }
    }
  }

  override fun onEducationLevelClicked(
    educationItemViewEntity: EducationItemViewEntity,
    position: Int
  ) {
    // The dialog keeps the target item and position and hands them back in
    // onEducationLevelChanged.
    presenterLazy.updateEducationLevels(educationLevels, educationItemViewEntity, position)
    presenterLazy.show()
  }

  override fun onEducationLevelChanged(
    position: Int,
    selectedEducationLevel: EducationLevelViewEntity,
    targetEducationForChange: EducationItemViewEntity
  ) {
    // The item is changed in place; it is the same object held in the list, so notifyItemChanged
    // rebinds it with the new level.
    targetEducationForChange.educationLevelId = selectedEducationLevel.educationLevelId
    targetEducationForChange.educationLevelName = selectedEducationLevel.educationLevelName
    adapterLazy.notifyItemChanged(position)
    this@EducationFragment.presenterLazy.dismiss()
  }

  companion object Factory {
    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment EducationFragment.
     */
    fun newInstance(): Fragment = EducationFragment()
  }

  /**
   * Change animations are turned off so a row rebound by notifyItemChanged does not cross-fade;
   * the thick divider is used only if the drawable resolves.
   */
  private fun setupRecyclerView() {
    requireView().findViewById<RecyclerView>(R.id.rvEducation).apply {
      adapter = adapterLazy
    }
    (requireView().findViewById<RecyclerView>(R.id.rvEducation).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    requireView().findViewById<RecyclerView>(R.id.rvEducation).addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
      AppCompatResources.getDrawable(requireContext(), R.drawable.custom_list_divider_thick)?.let { setDrawable(it) }
    })
  }

  /**
   * The blank entry goes just before the add row: for [A, add], lastIndex is 1, so it is inserted
   * at 1 and the add row moves to 2; coerceAtLeast turns an empty list's -1 into 0.
   */
  override fun onAddClicked() {
    educationItems?.let {
      val insertIndex = 0.coerceAtLeast(it.lastIndex)
      it.add(insertIndex, EducationItemViewEntity.createEmpty())
      adapterLazy.notifyItemInserted(insertIndex)
    }
  }

  /**
   * Backed by the view model's viewState, read lazily on first access.
   */
  override val stateLiveData: MutableLiveData<Outcome> get() = stateLazy

  override val middleView: View? get() {
    return TextView(requireContext()).apply {
      setTitleText(getString(R.string.label_education_background))
    }
  }

  override val endView: View? get() {
    return TextView(requireContext()).apply {
      // Fixed step counter for this page.
      setTitleText("4/10")
    }
  }

  /**
   * Levels are observed here, while the educations list waits for onTransitionDone.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupNavigateButton()
    setupRecyclerView()
    observeEducationLevels()
  }

  private fun setupNavigateButton() {
    // Clicks are debounced, and the debounce subscription is held in the fragment's disposables.
    requireView().findViewById<Button>(R.id.btnNavigate).setOnClickWithDebounce(disposables) {
      // Submits the live list, including the add row, to the view model; nothing while no list has come.
      val currentEducations = educationItems ?: return@setOnClickWithDebounce
      // Each click observes the LiveData returned by updateEducations, and the mode decides what
      // happens after the result.
      viewModelLazy.updateEducations(currentEducations).observe(this@EducationFragment.viewLifecycleOwner, Observer { result ->
        requireActivity().currentFocus?.clearFocus()

        when (mode) {
          // Register mode moves on whatever the result.
          ResumeActivity.Companion.Mode.Register -> commitCurrentPage()
          // In edit mode, the page is left only when the save succeeds.
          ResumeActivity.Companion.Mode.Edit -> { if (result.isSuccess) { requireActivity().onBackPressed() } }
          else -> { } // Do nothing
        }
      })
    }
  }

  override val page: ResumeActivity.Page get() = resumeType

  override val layoutResId: Int get() = layoutId
}
