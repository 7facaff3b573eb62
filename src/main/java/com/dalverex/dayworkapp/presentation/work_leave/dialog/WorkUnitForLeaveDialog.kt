/*
 * Lists work units in a RecyclerView inside a titleless Dialog so that the user can pick one. The
 * dialog serves as the UnitSelectionListener for its own ItemAdapter and SelectUnitAdapter
 * delegate. When a row reports a selection, onUnitSelected passes the unit to the listener given
 * to create and then closes the dialog. The units are read once, in init, so each dialog shows a
 * fixed list.
 */
package com.dalverex.dayworkapp.presentation.work_leave.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_leave.SelectUnitAdapter
import com.dalverex.dayworkapp.presentation.work_leave.SelectUnitAdapter.UnitSelectionListener
import com.dalverex.dayworkapp.presentation.work_leave.SelectUnitToRequestLeaveViewEntity
import com.dalverex.dayworkapp.presentation.work_register_conclusion.ItemDiffCallback
import kotlinx.android.extensions.LayoutContainer

@SuppressLint("InflateParams")
class WorkUnitForLeaveDialog private constructor(
    context: Context,
    units: List<WorkUnitView.ViewEntity>,
    private val listener: UnitSelectionListener
) : LayoutContainer, UnitSelectionListener {

    private val dialog = Dialog(context)
    override var containerView: View? = null

    /**
     * The adapter is lazy, but init reads it while filling the list, so it is built during
     * construction. Its rows report back to this dialog rather than to the outer listener.
     */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter(this, ItemDiffCallback).apply {
            addDelegate(SelectUnitAdapter())
        }
    }

    init {
        containerView = LayoutInflater.from(context).inflate(R.layout.dialog_work_unit_for_leave, null)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        containerView?.let { dialog.setContentView(it) }
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        //make background be transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Inside apply, a bare adapter means RecyclerView.adapter, which is why the dialog's own
        // field is qualified with this@WorkUnitForLeaveDialog. Each unit is wrapped one to one, so
        // three units give three rows, and the list is submitted before the adapter is attached.
        containerView!!.findViewById<RecyclerView>(R.id.rvWorks).apply {
            layoutManager = LinearLayoutManager(context)
            this@WorkUnitForLeaveDialog.adapter.submitList(units.map { SelectUnitToRequestLeaveViewEntity(it) })
            adapter = this@WorkUnitForLeaveDialog.adapter
        }
    }

    override fun onItemClick(position: Int) {
    }

    /**
     * The outer listener receives the unit before the dialog closes.
     */
    override fun onUnitSelected(unit: WorkUnitView.ViewEntity) {
        listener.onUnitSelected(unit)
        dismissDialog()
    }

    fun dismissDialog() {
        dialog.dismiss()
    }

    fun showDialog() {
        if (!dialog.isShowing) dialog.show()
    }

    companion object Factory {
        fun create(
            context: Context,
            units: List<WorkUnitView.ViewEntity>,
            listener: UnitSelectionListener
        ): WorkUnitForLeaveDialog {
            return WorkUnitForLeaveDialog(context, units, listener)
        }
    }
}
