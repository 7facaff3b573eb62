/*
 * Creates the view holder for waiting-work rows: a WaitingWorksView with full-width, wrap-height
 * RecyclerView layout params, wrapped in a WaitingWorkViewHolder that receives the adapter's
 * listener. WaitingWorkListener gathers the callbacks that the holder forwards.
 */
package com.dalverex.dayworkapp.presentation.home.injection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.GroupUnitAdapter
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsGroupByDateAdapter

class WaitingWorkAdapterDelegate : BaseAdapter<WaitingWorkViewEntity, WaitingWorkViewHolder, WaitingWorkAdapterDelegate.WaitingWorkListener>(0) {

    override fun createViewHolder(parent: ViewGroup, listener: WaitingWorkListener): RecyclerView.ViewHolder {
        return WaitingWorksView(parent.context).apply {
            val padding8dp = resources.getDimensionPixelSize(R.dimen.size8dp)
            val paddingBottom = resources.getDimensionPixelSize(R.dimen.size4dp)
            val layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Margins use the size8dp dimension on left, top and right and size4dp at the
                // bottom.
                setMargins(padding8dp, padding8dp, padding8dp, paddingBottom)
            }
            setLayoutParams(layoutParams)
        }.let {
            WaitingWorkViewHolder(it, listener)
        }
    }

    /**
     * Combines item clicks, grouped-unit callbacks and by-date callbacks with entity-menu and
     * location clicks. This is the one interface WaitingWorkViewHolder calls into.
     */
    interface WaitingWorkListener : OnItemClickListener,
            GroupUnitAdapter.GroupUnitListener,
            UnitsGroupByDateAdapter.GroupByDateListener {
        fun onEntityClicked(entity: JobMenuClickedHandler.Entity)
        fun onLocationClicked(location: LocationEntity?)
    }

}
