/*
 * Creates the coins row of the profile screen. Each ProfileCoinsViewHolder gets the inflated row,
 * with fixed padding applied, and the listener; the holder ties the listener's three callbacks to
 * its clickable views.
 */
package com.dalverex.dayworkapp.presentation.home.profile.sections.coins

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize

class ProfileCoinsAdapter : BaseAdapter<ProfileCoinsViewEntity, ProfileCoinsViewHolder, ProfileCoinsAdapter.ProfileCoinsListener>(R.layout.profile_coins_item_layout) {

    override fun onCreateViewHolder(parent: ViewGroup, listener: ProfileCoinsListener): RecyclerView.ViewHolder =
        ProfileCoinsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.profile_coins_item_layout, parent, false).apply {
            // Sets left, right and bottom padding to 16dp converted to pixels for this device,
            // with top padding 0, replacing any padding set in the layout file.
            setPadding(
                getDpPixelSize(parent.context, DpValue.Dp16),
                0,
                getDpPixelSize(parent.context, DpValue.Dp16),
                getDpPixelSize(parent.context, DpValue.Dp16)
            )
        }, listener)

    interface ProfileCoinsListener : OnItemClickListener {
        fun onBackgroundClick()
        fun onSeeActivityClick()
        fun onCoinInfoClick()
    }
}
