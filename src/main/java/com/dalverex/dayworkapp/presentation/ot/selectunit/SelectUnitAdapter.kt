/*
 * Creates the rows of the unit picker: each row view is inflated from
 * layout_select_unit_to_request_ot without attaching it to the parent, then wrapped in a
 * SelectUnitViewHolder that receives the listener for taps.
 */
package com.dalverex.dayworkapp.presentation.ot.selectunit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.ViewEntity

class SelectUnitAdapter : BaseAdapter<SelectUnitToRequestOTViewEntity, SelectUnitViewHolder, SelectUnitAdapter.Listener>(
    R.layout.layout_select_unit_to_request_ot
){
    override fun onCreateViewHolder(
        parent: ViewGroup,
        listener: Listener
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_select_unit_to_request_ot, parent, false)
        return SelectUnitViewHolder(view, listener)
    }

    /**
     * Adds a callback that carries the tapped unit's ViewEntity; SelectUnitDialog implements it
     * and passes the choice on to its own listener.
     */
    interface Listener: OnItemClickListener{
        fun onUnitSelected(unit: ViewEntity)
    }
}
