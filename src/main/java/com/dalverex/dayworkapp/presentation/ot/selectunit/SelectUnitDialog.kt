/*
 * Shows a title-less dialog that lists work units in a RecyclerView and reports the unit the user
 * taps. create calls the private constructor, which inflates the layout, styles the window, sizes
 * the list and submits each unit wrapped as a SelectUnitToRequestOTViewEntity; nothing appears
 * until show is called. A tap on a row comes back through onUnitSelected, which closes the dialog
 * and hands the unit to the listener given to create.
 */
package com.dalverex.dayworkapp.presentation.ot.selectunit

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.ViewEntity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.dialog_select_unit_to_request_ot.*

class SelectUnitDialog private constructor(
    context: Context,
    units: List<ViewEntity>,
    private val listener: SelectUnitAdapter.Listener
) : OnItemClickListener,
    LayoutContainer, SelectUnitAdapter.Listener {
    private val dialog: Dialog
    private var dialogView: View?

    private val adapter by lazy {
        // Built the first time the init block uses it; the dialog itself is passed as the click
        // listener, and SelectUnitAdapter is the only delegate registered, so every row uses its
        // layout.
        val adapter = ItemAdapter(this, SelectUnitDiffCallback)

        adapter.addDelegate(SelectUnitAdapter())

        adapter
    }

    init {
        val d = Dialog(context)
        // Must be set before the list is used below, because the synthetic rvSelectUnitToRequestOT
        // lookup goes through containerView, which returns this view.
        dialogView =
            LayoutInflater.from(context)
                .inflate(R.layout.dialog_select_unit_to_request_ot, null)

        //Inflate and set the layout for the dialog Depending on the view
        d.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialogView?.let { d.setContentView(it) }
        d.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        // Make the dialog window background transparent
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog = d

        rvSelectUnitToRequestOT
            .adapter = adapter
        rvSelectUnitToRequestOT
            .addItemDecoration(
                SpacingItemDecoration(
                    context.getDpPixelSize(DpValue.Dp16)
                )
            )

        // Calculate the height
        val expectedHeight = if(units.size >= 4){
            // With four or more units the list shows four rows: for row height h and spacing s in
            // pixels it is 4h + 5s, where the five spacings are the first row's top gap plus each
            // row's bottom gap; e.g. h = 144 and s = 48 give 576 + 240 = 816. With fewer units the
            // list wraps its content.
            val itemHeight = (context.resources.getDimension(R.dimen.size48dp) * 4).toInt()
            val spaceBetweenItem = context.getDpPixelSize(DpValue.Dp16) * (
                    1 + // Top space
                    1 * 4 // Spacing between items + spacing of the last item
                    )

            itemHeight + spaceBetweenItem
        } else{
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

        rvSelectUnitToRequestOT.apply {
            val lp = layoutParams
            lp.height = expectedHeight
            layoutParams = lp
        }

        // Put the data to adapter
        adapter.submitList(
            units.map {
                SelectUnitToRequestOTViewEntity(it)
            }
        )
    }

    // Clicks by position are ignored; a selection arrives only through onUnitSelected.
    override fun onItemClick(position: Int) {}

    override val containerView: View?
        get() = dialogView

    // Dismisses first, so the dialog is already closed when the outer listener reacts to the
    // chosen unit.
    override fun onUnitSelected(unit: ViewEntity) {
        dismiss()
        listener.onUnitSelected(unit)
    }

    // The check makes a repeated call on an open dialog do nothing.
    fun show(){
        if(!this.dialog.isShowing){
            this.dialog.show()
        }
    }

    fun dismiss(){
        this.dialog.dismiss()
    }

    class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            with(outRect) {
                left = spacing
                right = spacing
                bottom = spacing

                // Only the first row gets a top gap; the other rows rely on the previous row's
                // bottom gap, so neighbouring rows sit one spacing apart, not two.
                if (parent.getChildAdapterPosition(view) == 0) {
                    top = spacing
                } else {
                    top = 0
                }
            }
        }
    }
    companion object{
        fun create(
            context: Context,
            units: List<ViewEntity>,
            listener: SelectUnitAdapter.Listener
        ): SelectUnitDialog {
            return SelectUnitDialog(
                context,
                units,
                listener
            )
        }
    }
}
