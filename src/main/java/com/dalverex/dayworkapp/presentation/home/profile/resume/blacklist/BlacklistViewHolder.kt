/*
 * Fills one blacklist row from a BlacklistItem: the label and a formatted reason are set as text,
 * then the status picks a background drawable and text colour for the label and decides whether
 * the reason line shows.
 */
package com.dalverex.dayworkapp.presentation.home.profile.resume.blacklist

import android.view.View
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.theme.getColorFromThemeAttribute
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.domain.user.BlacklistStatus
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.user_blacklist_layout.*

class BlacklistViewHolder(view: View) : BaseViewHolder<BlacklistItem>(view), LayoutContainer {
    
    // Returning itemView makes the synthetic tvStatus and tvReason lookups resolve inside this
    // row.
    override val containerView: View
    get() = itemView
    
    override fun bind(item: BlacklistItem) {
        tvStatus.text = item.blacklistEntity.blacklistLabel
        // The reason is inserted into the label_blacklist_reason string rather than shown raw.
        tvReason.text =
            itemView.context.getString(R.string.label_blacklist_reason, item.blacklistEntity.blacklistReason)
        
        // Each status maps to its own background and theme colour; for example, Blocked gets the
        // blacklisted background with surface-coloured text.
        when (item.blacklistEntity.blacklistStatus) {
            BlacklistStatus.Active -> {
                tvStatus.setBackgroundResource(R.drawable.bg_blacklist_normal)
                tvStatus.setTextColor(itemView.context.getSuccessColor())
            }
            BlacklistStatus.Blocked -> {
                tvStatus.setBackgroundResource(R.drawable.bg_blacklist_blacklisted)
                tvStatus.setTextColor(itemView.context.getSurfaceColor())
            }
            BlacklistStatus.Inactive -> {
                tvStatus.setBackgroundResource(R.drawable.bg_blacklist_caution)
                tvStatus.setTextColor(itemView.context.getWarningColor())
            }
            BlacklistStatus.Pending -> {
                tvStatus.setBackgroundResource(R.drawable.bg_blacklist_risk)
                tvStatus.setTextColor(itemView.context.getFailedColor())
            }
            BlacklistStatus.Unknown -> {
                tvStatus.setBackgroundResource(R.drawable.bg_blacklist_unknown)
                tvStatus.setTextColor(itemView.context.getColorFromThemeAttribute(R.attr.dayWorkGrayColor))
            }
        }
        
        // Visibility is set in both branches because holders are reused; otherwise a row bound as
        // Active and then rebound as Pending would keep its reason hidden.
        if (item.blacklistEntity.blacklistStatus == BlacklistStatus.Active) {
            tvReason.visibility = View.GONE
        }
        else {
            tvReason.visibility = View.VISIBLE
        }
    }
}
