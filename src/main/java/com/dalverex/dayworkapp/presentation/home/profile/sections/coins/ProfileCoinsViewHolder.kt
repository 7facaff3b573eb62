/*
 * Binds the coins row. Click handlers for the activity link, the background and the info button
 * are set once in init, and bind only refreshes the coin text.
 */
package com.dalverex.dayworkapp.presentation.home.profile.sections.coins

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.profile_coins_item_layout.*

class ProfileCoinsViewHolder(
    view: View,
    listener: ProfileCoinsAdapter.ProfileCoinsListener?
) : BaseViewHolder<ProfileCoinsViewEntity>(view), LayoutContainer {

    override val containerView: View? get() = itemView

    init {
        // The listener may be null, and then each tap does nothing.
        tvSeeActivity.setOnClickListener { listener?.onSeeActivityClick() }
        imvBg.setOnClickListener { listener?.onBackgroundClick() }
        btnCoinInfo.setOnClickListener { listener?.onCoinInfoClick() }
    }

    override fun bind(item: ProfileCoinsViewEntity) {
        tvCoins.text = item.coins
    }
}
