/*
 * Shows one resume step as a list of user characters and saves the list when the navigate button
 * is tapped. Character data comes from the view model only after the page transition finishes, and
 * is kept both in the adapter and in a local copy. The save reads that copy, so a tap before the
 * first emission does nothing. After saving, edit mode goes back only on success, while register
 * mode commits the page.
 */
package com.dalverex.dayworkapp.presentation.resume.usercharacter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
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
import com.dalverex.dayworkapp.presentation.resume.skill.SkillSpacingItemDecoration
import com.dalverex.dayworkapp.presentation.resume.usercharacter2.UserCharacterAdapterDelegate
import javax.inject.Inject

class UserCharacterFragment : ResumeStepFragment(), OnItemClickListener {

  @Inject lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

  /**
   * Last list emitted by the view model, kept so the save can send it; null until the first
   * emission arrives.
   */
  private var userCharacters: List<LayoutProvider>? = null
  override val page: ResumeActivity.Page = ResumeActivity.Page.SeventhPage
  override val layoutResId: Int = R.layout.fragment_resume_user_character

  override val middleView: View
    get() {
      return TextView(requireContext()).apply {
        setTitleText(this, getString(R.string.label_user_character))
      }
    }

  override val endView: View
    get() {
      return TextView(requireContext()).apply {
        // Step counter text for this page, shown in the toolbar's end slot.
        setTitleText(this, "7/10")
      }
    }

  /**
   * The getter builds a new lambda on each read, and each run adds another observer tied to the
   * view lifecycle, so the list is loaded only once the transition is done.
   */
  override val onTransitionDone: () -> Unit
    get() = {
      viewModel.userCharacters.observe(viewLifecycleOwner) { characters: List<LayoutProvider> ->
        userCharacters = characters
        adapter.submitList(characters)
      }
    }

  /**
   * Lazy so the view model is not created before the fragment can build it with the injected
   * factory.
   */
  override val stateLiveData: MutableLiveData<Outcome> by lazy { viewModel.viewState }

  private val viewModel: UserCharacterViewModel by viewModels { dayWorkViewModelFactory }
  /**
   * One renderer for character entries; the diff callback lets submitList rebind only the rows
   * whose content changed.
   */
  private val adapter: ItemAdapter by lazy { ItemAdapter(this, UserCharacterDiffCallback).apply { addRenderer(UserCharacterAdapterDelegate()) } }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupRecyclerView()
    setupNavigateButton()
  }

  /**
   * Taps on rows are not handled here.
   */
  override fun onItemClick(position: Int) {}

  private fun setupNavigateButton() {
    // The debounced click is registered in disposables, so it is released with them.
    requireView().findViewById<Button>(ViewIds.btnNavigate).setOnClickWithDebounce(disposables) {
      val currentCharacters = userCharacters ?: return@setOnClickWithDebounce
      // Each tap makes a new LiveData from the view model, and the observer on it runs once for
      // that save's result.
      viewModel.saveUserCharacters(currentCharacters)
        .observe(viewLifecycleOwner) { result: Result<Unit> ->
          requireActivity().currentFocus?.clearFocus()
          // In Edit mode the activity goes back only when the save succeeds; in Register mode the
          // page is committed whatever the result.
          when (mode) {
            ResumeActivity.Companion.Mode.Edit -> if (result.isSuccess) requireActivity().onBackPressed()
            ResumeActivity.Companion.Mode.Register -> commitCurrentPage()
            else -> {}
          }
        }
    }
  }

  private fun setupRecyclerView() {
    requireView().findViewById<RecyclerView>(ViewIds.rvUserCharacter).adapter = adapter
    requireView().findViewById<RecyclerView>(ViewIds.rvUserCharacter).addItemDecoration(
      SkillSpacingItemDecoration(2, dpToPx(DpValue.Dp16), true)
    )
  }

  companion object {

    /**
     * Takes no arguments; mode and page come from the inherited step fragment.
     */
    fun newInstance(): Fragment = UserCharacterFragment()
  }
}
