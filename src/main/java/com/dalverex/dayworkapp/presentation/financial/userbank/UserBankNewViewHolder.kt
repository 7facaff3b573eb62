/*
 * Binds one bank account row and forwards taps on its card to the listener with that row's account
 * id. The click handler is set once in init and reads currentItem, which bind replaces each time
 * the row is recycled.
 */
package com.dalverex.dayworkapp.presentation.financial.userbank

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.resources.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class UserBankNewViewHolder(
    view: View,
    listener: UserBankNewDelegate.Listener?
) : BaseViewHolder<UserBankNewViewEntity>(view), LayoutContainer {

    /**
     * Null until the first bind; a tap before then does nothing.
     */
    private var currentItem: UserBankNewViewEntity? = null

    override val containerView: View?
        get() = itemView

    init {
        // Marquee text only scrolls on a selected view, so this enables scrolling of long bank
        // names if the layout uses marquee ellipsizing.
        itemView.findViewById<TextView>(ViewIds.tvBankName).isSelected = true
        // The listener is nullable, so a tap with no listener is ignored.
        itemView.findViewById<CardView>(ViewIds.cv).setOnClickListener {
            currentItem?.let {  item ->
                listener?.openUserBank(item.getUserBankId())
            }
        }
    }

    override fun bind(item: UserBankNewViewEntity) {
        currentItem = item

        // The bank logo loads asynchronously and is cropped to a circle.
        Glide.with(itemView.context)
            .load(item.getBankLogoImageUrl())
            .apply(RequestOptions().circleCrop())
            .into(itemView.findViewById<ImageView>(ViewIds.imvBankProfile))

        itemView.findViewById<TextView>(ViewIds.tvBankName).text = item.getBankName()
        itemView.findViewById<TextView>(ViewIds.tvBankAccountNumber).text = item.getUserBankAccountNumber()
        itemView.findViewById<TextView>(ViewIds.tvBankAccountHolderName).text = item.getUserBankAccountHolderName()

        itemView.findViewById<TextView>(ViewIds.tvBankAccountState).text = item.getUserBankStateLabel()
        // The stored value is applied as a color value.
        itemView.findViewById<TextView>(ViewIds.tvBankAccountState).setTextColor(item.getUserBankStateLabelColorID())

        itemView.findViewById<ImageView>(ViewIds.imvBankAccountState).setImageResource(item.getUserBankStateIconID())
    }

}
