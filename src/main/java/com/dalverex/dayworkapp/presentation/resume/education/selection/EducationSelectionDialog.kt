/*
 * Shows a dialog listing education levels and reports which one is picked for a given resume
 * education entry. The caller creates it, calls updateEducationLevels with the levels, the entry
 * and its position, then calls show. A tap on a level goes from EducationSelectionViewHolder to
 * onEducationLevelSelected here and on to Listener.onEducationLevelChanged with the stored entry
 * and position. Picking a level does not close the dialog, so the caller decides when to call
 * dismiss.
 */
package com.dalverex.dayworkapp.presentation.resume.education.selection

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.presentation.resume.education.item.EducationItemViewEntity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.education_selector_dialog.*

class EducationSelectionDialog private constructor(
    private val context: Context,
    private val listener: Listener
) : LayoutContainer, OnItemClickListener,
    EducationSelectionAdapter.Listener {
    private var educationLevels: List<EducationLevelViewEntity> = emptyList()
    // Set only by updateEducationLevels, which must run before any selection can be reported.
    private lateinit var targetEducationForChange: EducationItemViewEntity
    private var targetPosition: Int = 0
    private val dialog = Dialog(context)
    // Inflated without a parent and declared before init, so the synthetic view lookups through
    // containerView already work inside init.
    private val rootView: View = LayoutInflater.from(dialog.context)
        .inflate(R.layout.education_selector_dialog, null, false)
    override val containerView: View
        get() = rootView

    private val adapter: ItemAdapter by lazy {
        ItemAdapter(
            listener = this,
            itemCallback = EducationSelectionDiffCallback
        ).apply { addRenderer(EducationSelectionAdapter()) }
    }

    private val itemSpacing: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.size40dp)
    }

    init {
        // The no-title feature has to be requested before setContentView, or Android throws.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation

        dialog.setContentView(rootView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        rvSelectEducation.adapter = adapter
        // Starts with an empty list; rows appear once updateEducationLevels submits real levels.
        adapter.submitList(educationLevels)
    }

    fun updateEducationLevels(
        educationLevels: List<EducationLevelViewEntity>,
        targetEducationForChange: EducationItemViewEntity,
        targetPosition: Int
    ) {
        this.educationLevels = educationLevels
        this.targetEducationForChange = targetEducationForChange
        this.targetPosition = targetPosition

        // The list grows with its items, up to 8 rows
        val height = if (educationLevels.size < 8) itemSpacing * educationLevels.size
        else itemSpacing * 8

        rvSelectEducation.apply {
            val params = layoutParams
            params.height = height
            layoutParams = params
        }
        adapter.submitList(educationLevels)
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    override fun onEducationLevelSelected(selectedEducationLevel: EducationLevelViewEntity) {
        listener.onEducationLevelChanged(
            position = targetPosition,
            educationLevel = selectedEducationLevel,
            educationItem = targetEducationForChange
        )
    }

    // Plain item clicks are not used; selections arrive through onEducationLevelSelected.
    override fun onItemClick(position: Int) {
        // nothing
    }

    fun dismiss() {
        dialog.dismiss()
    }

    interface Listener {
        fun onEducationLevelChanged(
            position: Int,
            educationLevel: EducationLevelViewEntity,
            educationItem: EducationItemViewEntity
        )
    }

    companion object {
        fun create(context: Context, listener: Listener): EducationSelectionDialog {
            return EducationSelectionDialog(context, listener)
        }
    }
}
