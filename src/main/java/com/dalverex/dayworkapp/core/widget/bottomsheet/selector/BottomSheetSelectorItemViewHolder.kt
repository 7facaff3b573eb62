/*
 * Binds one selector entity to the row's single TextView and forwards debounced clicks. bind
 * stores the entity in currentItem, which the click handler from init reads, so clicks always
 * report whatever was bound last. Special rows are bold, centred, drawn in the failed colour and
 * have no icon. Other rows are coloured by enable and show a local icon, else a remote icon, else
 * none.
 */
package com.dalverex.dayworkapp.core.widget.bottomsheet.selector

import android.view.Gravity
import android.view.View
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.getDisableColor
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.setDrawableArray
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setStartDrawableFromRemote
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_bottom_sheet_item.*

class BottomSheetSelectorItemViewHolder(
    view: View,
    compositeDisposable: CompositeDisposable,
    listener: BottomSheetSelectorAdapter.ItemClickListener?
) :
    BaseViewHolder<BottomSheetSelectorItemViewEntity>(view), LayoutContainer {
    // Assigned by bind and read by the click handler, so the holder must be bound before it can be
    // clicked.
    lateinit var currentItem: BottomSheetSelectorItemViewEntity

    init {
        // Registered once per holder, not per bind, and its debounce subscription goes into the
        // shared disposable.
        itemView.setOnClickWithDebounce(compositeDisposable) {
            if (currentItem.enable) listener?.onItemClick(currentItem)
        }
    }

    // Lets the synthetic tvItem accessor resolve views inside this row.
    override val containerView: View
        get() = itemView

    override fun bind(item: BottomSheetSelectorItemViewEntity) {
        currentItem = item
        val context = itemView.context
        // Only special rows get a bold span; other rows use the plain String.
        val spannedString = if (item.isSpecialView) {
            buildSpannedString {
                bold {
                    append(item.title)
                }
            }
        } else item.title
        tvItem.text = spannedString

        // Both branches set the background because recycled holders keep whatever the previous
        // item set.
        if (currentItem.firstItem) {
            tvItem.setBackgroundResource(R.drawable.bg_ripple_on_surface_top_round8)
        } else {
            tvItem.setBackgroundResource(R.drawable.bg_ripple_on_surface)
        }
        if (item.isSpecialView) {
            // Clears all four compound drawables so an icon from a previously bound row does not
            // linger.
            tvItem.setDrawableArray(context, arrayOfNulls(4))
            tvItem.setGravity(Gravity.CENTER)
            tvItem.setTextColor(context.getFailedColor())
        } else {
            // The same colour tints the local icon below.
            val color =
                if (currentItem.enable) context.getActiveColor() else context.getDisableColor()
            tvItem.setTextColor(color)
            tvItem.setGravity(Gravity.CENTER_VERTICAL)
            // A local icon takes precedence: an item with both iconResId and remoteIconUrl shows
            // only the local one.
            if (currentItem.iconResId != null) {
                tvItem.setDrawableArray(
                    context,
                    arrayOf(currentItem.iconResId, null, null, null),
                    color,
                    item.iconSize
                )
            } else if (currentItem.remoteIconUrl != null) {
                // placeHolderResID is passed alongside the URL, and isCircleCropIcon is passed as
                // withRequestOptions.
                tvItem.setStartDrawableFromRemote(
                    context,
                    imageUrl = currentItem.remoteIconUrl,
                    size = item.iconSize,
                    withRequestOptions = item.isCircleCropIcon,
                    imageResId = item.placeHolderResID
                )
            } else {
                // No icon at all, so any earlier drawable is cleared.
                tvItem.setDrawableArray(context, arrayOfNulls(4))
            }
        }
    }
}
