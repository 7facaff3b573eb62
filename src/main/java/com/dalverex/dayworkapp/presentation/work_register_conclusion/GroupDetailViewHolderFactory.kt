/*
 * Builds GroupDetailViewHolder instances by inflating the group_detail_item layout. When an
 * elevation is given, it is set on the card before the inflated root is wrapped in a holder.
 */
package com.dalverex.dayworkapp.presentation.work_register_conclusion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity

class GroupDetailViewHolderFactory(
    private val elevation: Float? = null
) : BaseAdapter<UnitsByDateViewEntity, GroupDetailViewHolder, OnItemClickListener>(0) {

    override fun createViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).inflate(R.layout.group_detail_item, parent, false).run root@{
            // Elevation is applied only when one was given and the inflated root is a CardView;
            // otherwise the safe cast yields null and the layout's own elevation stands.
            elevation?.run {
                (this@root as? CardView)?.cardElevation = this
            }
            GroupDetailViewHolder(this@root)
        }
}
