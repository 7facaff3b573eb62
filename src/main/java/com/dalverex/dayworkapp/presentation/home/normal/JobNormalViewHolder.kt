/*
 * Binds a JobNormalViewEntity to the job row's views and sends taps on the whole row to the
 * delegate's listener.
 */
package com.dalverex.dayworkapp.presentation.home.normal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class JobNormalViewHolder(
    view: View,
    private val listener: JobNormalDelegate.JobNormalClickListener
) : BaseViewHolder<JobNormalViewEntity>(view) {

    override fun bind(item: JobNormalViewEntity) {
        // Reset on each bind, so a recycled holder reports the item it now shows rather than the
        // one it showed before.
        itemView.setOnClickListener { listener.onJobClicked(item) }
        itemView.findViewById<TextView>(R.id.tvJobName).text = item.workName
        itemView.findViewById<TextView>(R.id.tvLocationName).text = item.workLocation
        itemView.findViewById<TextView>(R.id.tvPayment).text = item.payment
        itemView.findViewById<TextView>(R.id.tvJobType).text = item.workType
        itemView.findViewById<TextView>(R.id.tvDistance).apply {
            text = item.distance
            // A null distance hides the field entirely instead of showing blank text.
            visibility = if (item.distance == null) View.GONE else View.VISIBLE
        }
        itemView.findViewById<ImageView>(R.id.imvVerifiedBadge).visibility =
            if (item.isVerifiedByDW) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.vDivider).visibility =
            if (item.hasDivider) View.VISIBLE else View.GONE
        // When companyLogoUrl is null, Glide loads the placeholder drawable instead, so every row
        // shows some image.
        Glide.with(itemView.context)
            .load(item.companyLogoUrl ?: R.drawable.ic_daywork_place_holder)
            .into(itemView.findViewById(R.id.imvCompanyLogo))
    }
}
