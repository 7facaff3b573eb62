/*
 * Shows the last resume step: a title over a list of one header row and per-page conclusion rows,
 * all drawn by one adapter with four renderers. When the view is created, the list is attached and
 * the screen mode is passed to the view model, which builds the rows. The fragment starts
 * observing those rows only when the step's transition finishes. In edit mode, tapping a row opens
 * that resume page. In register mode, the navigation button leaves the flow for the location
 * preference screen and clears the task.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.premier_location_preferred.PremierLocationPreferredActivity
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Page
import com.dalverex.dayworkapp.presentation.resume.conclusion.edit.ChildEditAdapter
import com.dalverex.dayworkapp.presentation.resume.conclusion.edit.CChildEditViewEntity as ConclusionChildEditEntity
import com.dalverex.dayworkapp.presentation.resume.conclusion.edit.HeaderEditAdapter
import com.dalverex.dayworkapp.presentation.resume.conclusion.register.ChildRegisterAdapter
import com.dalverex.dayworkapp.presentation.resume.conclusion.register.HeaderRegisterAdapter
import com.dalverex.dayworkapp.presentation.resume.custom.ResumeStepFragment
import javax.inject.Inject
import timber.log.Timber

class ResumeConclusionFragment :
    ResumeStepFragment(), OnItemClickListener, ChildEditAdapter.ChildEditListener {
  companion object {
    fun newInstance(): ResumeConclusionFragment {
      return ResumeConclusionFragment()
    }
  }

  @Inject lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

  override val page: Page = Page.EleventhPage

  override val layoutResId: Int = R.layout.fragment_resume_conclusion

  /**
   * Lazy, so the view model is first reached after injection has set the factory. Reading it
   * earlier would hit the uninitialised lateinit factory.
   */
  override val stateLiveData: MutableLiveData<Outcome> by lazy { viewModel.viewState }

  private val viewModel: ResumeConclusionViewModel by viewModels {
    dayWorkViewModelFactory
  }

  private val adapter: ItemAdapter by lazy {
    // Adds one renderer for each of the four row types that the view model can emit.
    ItemAdapter(this@ResumeConclusionFragment, ConclusionDiffCallback).apply {
      addRenderer(HeaderRegisterAdapter())
      addRenderer(HeaderEditAdapter())
      addRenderer(ChildRegisterAdapter())
      addRenderer(ChildEditAdapter())
    }
  }

  /** Called when user clicks on a specific item to navigate to edit that conclusion */
  override fun onItemClick(item: ConclusionChildEditEntity) {
    // targetPage was derived from the entry's order, so only orders 1 to 10 ever reach this call.
    showPage(item.targetPage)
  }

  /**
   * Position clicks are ignored; row navigation goes through the entity overload above.
   */
  override fun onItemClick(position: Int) {}

  /**
   * A new lambda is returned on each read. The list is first filled when this runs, not in
   * onViewCreated. Observing with viewLifecycleOwner ends the observation when the view is
   * destroyed.
   */
  override val onTransitionDone: () -> Unit get() = {
    viewModel.conclusionItems.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // setupContent calls setMode, and the view model's combined stream emits nothing until a mode
    // has been set.
    setupNavigationButton()
    setupContent()
  }

  private fun setupNavigationButton() {
    val button = requireView().findViewById<Button>(ViewIds.btnNavigate)
    // Repeated taps are debounced, and the click subscription is held in disposables.
    button.setOnClickWithDebounce(disposables) {
      if (mode == Mode.Register) {
        with(this) {
          val objectIntent = Intent(context, PremierLocationPreferredActivity::class.java)
          // CLEAR_TASK together with NEW_TASK leaves the new activity alone in a fresh task, so
          // going back does not return to the resume flow.
          objectIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
          startActivity(objectIntent)
        }
      } else {
        // In edit mode a tap only logs a warning and does nothing else.
        Timber.w("User shouldn't see navigation button on in this page when it's on EDIT mode!!")
      }
    }
  }

  private fun setupContent() {
    with(requireView().findViewById<RecyclerView>(ViewIds.rvConclusion)) {
      this.adapter = this@ResumeConclusionFragment.adapter
    }
    // This also picks the title: edit mode shows the resume label, and register mode shows the
    // flow-completed label.
    viewModel.setMode(mode)
    (view?.findViewById(R.id.tvTitle) as? TextView)?.text =
        when (mode) {
          Mode.Edit -> getString(R.string.label_resume)
          Mode.Register -> getString(R.string.label_resume_flow_completed)
        }
  }

  /**
   * Each read builds a new TextView with id tvTitle and empty text. setupContent finds it by that
   * id, and the safe cast leaves the title unset if the view is absent.
   */
  override val middleView: View get() =
      TextView(requireContext()).apply {
        id = R.id.tvTitle
        setTitleText(this, "")
      }
}
