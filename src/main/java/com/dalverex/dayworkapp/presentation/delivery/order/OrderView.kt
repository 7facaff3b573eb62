/*
 * Card that shows one delivery order: shop name, order label, maker name and number, an optional
 * message, an order detail block, a navigate row and a job action button. Assigning data redraws
 * every field and picks the action button's look from the order state. Assigning null clears the
 * texts and hides the optional parts. Clicks go to the listener together with the current data,
 * and are dropped while data is null. The init block inflates the layout first, so the child views
 * exist before any data is set.
 */
package com.dalverex.dayworkapp.presentation.delivery.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.findLocationAwareActivity
import com.dalverex.dayworkapp.core.theme.getDisableColor
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor

import app.filter.LocationEntity
import app.network.error.ApiException2

import kotlinx.android.synthetic.main.order_view.view.*

class OrderView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    var listener: OrderViewListener? = null

    // Click handlers read this when the click happens, so they always report the entity bound most
    // recently.
    var data: ViewEntity? = null
        set(value) {
            field = value
            // This runs before either branch, so on null the detail block is cleared too.
            foodOdv.setData(value?.orderDetail)
            if (null == value) {
                tvOrderLabel.text = ""
                tvOrderMakerDetail.text = ""
                tvUserOrderMessage.text = ""
                tvUserOrderMessage.isVisible = false
                tvJobAction.isVisible = false
                llNavigate.isVisible = false
            } else {
                tvShopName.text = value.shopName
                llNavigate.isVisible = value.shouldShowDestination
                tvOrderLabel.text = value.orderLabelId
                // For a name N and a number M the text reads "N, M", and only M takes the theme's
                // secondary color.
                tvOrderMakerDetail.text = buildSpannedString {
                    append(value.orderMakerName)
                    append(", ")
                    val secondaryColor = context.getSecondaryColor()
                    color(secondaryColor) {
                        append(value.orderMakerMobileNumber)
                    }
                }
                // The bold label plus ": " comes before the message, and the line is hidden when
                // the message is empty or only whitespace.
                tvUserOrderMessage.text = buildSpannedString {
                    bold {
                        append(context.getString(R.string.label_order_maker_message))
                        append(": ")
                    }
                    append(value.orderMessage)
                }
                tvUserOrderMessage.isVisible = value.orderMessage.isNotBlank()
                // The button is shown before the state switch, so every state except HiddenState
                // leaves it visible.
                tvJobAction.isVisible = true
                // AwaitingAcceptState and AssignedState both show the accept label and differ only
                // in background. DeliveringState and CompletedState both show the finish label;
                // DeliveringState uses a stroked surface background and the disabled text color.
                when (value.orderViewState) {
                    OrderViewState.AwaitingAcceptState -> {
                        tvJobAction.isVisible = true
                        tvJobAction.background =
                            AppCompatResources.getDrawable(context, R.drawable.bg_ripple_on_secondary_round4)
                        tvJobAction.text = context.getString(R.string.label_accept_deli_job)
                        tvJobAction.setTextColor(context.getSurfaceColor())
                    }

                    OrderViewState.AssignedState -> {
                        tvJobAction.isVisible = true
                        tvJobAction.background =
                            AppCompatResources.getDrawable(context, R.drawable.bg_ripple_on_background_variant_round4)
                        tvJobAction.text = context.getString(R.string.label_accept_deli_job)
                        tvJobAction.setTextColor(context.getSurfaceColor())
                    }

                    OrderViewState.DeliveringState -> {
                        tvJobAction.isVisible = true
                        tvJobAction.background =
                            AppCompatResources.getDrawable(context, R.drawable.bg_ripple_on_surface_round4_with_stroke)
                        tvJobAction.text = context.getString(R.string.label_finish_deli_job)
                        tvJobAction.setTextColor(context.getDisableColor())
                    }

                    OrderViewState.CompletedState -> {
                        tvJobAction.isVisible = true
                        tvJobAction.background =
                            AppCompatResources.getDrawable(context, R.drawable.bg_ripple_on_secondary_round4)
                        tvJobAction.text = context.getString(R.string.label_finish_deli_job)
                        tvJobAction.setTextColor(context.getSurfaceColor())
                    }

                    // This hides the button, and its text and background stay as the previous
                    // state left them.
                    OrderViewState.HiddenState -> {
                        tvJobAction.isVisible = false
                    }
                }
            }
        }

    // Inflating order_view into this card comes first so the synthetic view references below
    // resolve. Then the surface color and an 8dp corner radius, converted to pixels, are applied.
    init {
        LayoutInflater.from(context).inflate(R.layout.order_view, this, true)
        setCardBackgroundColor(context.getSurfaceColor())
        radius = context.getDpPixelSize(DpValue.Dp8).toFloat()
        // Detail clicks before any data is set are ignored.
        foodOdv.setListener(object : OrderDetailView.OrderDetailListener {
            override fun onDetailClick() {
                val safeData = data ?: return
                listener?.onOrderDetailClick(safeData)
            }
        })
        llNavigate.setOnClickListener {
            // Unlike the other handlers, this one fires even when data is null, and it then passes
            // a null destination.
            listener?.onNavigateClick(data?.orderDestination)
        }
        tvJobAction.setOnClickListener {
            val safeData = data ?: return@setOnClickListener
            // For CompletedState, a view whose host is not a location-aware activity throws
            // ApiException2.UnexpectedException on the click.
            if (safeData.orderViewState == OrderViewState.CompletedState) {
                // The host activity re-checks location permissions before the job action is reported
                val hostActivity = findLocationAwareActivity() ?: throw ApiException2.UnexpectedException("Host activity of this view must be LocationAwareActivity!")
                // The listener runs from inside this callback, so whether and when it fires
                // depends on checkLocationPermissionsAgain.
                hostActivity.checkLocationPermissionsAgain {
                    listener?.onJobActionClick(safeData)
                }
            } else {
                listener?.onJobActionClick(safeData)
            }
        }
        tvOrderMakerDetail.setOnClickListener {
            val safeData = data ?: return@setOnClickListener
            listener?.onMakerDetailClick(safeData)
        }
        tvOrderLabel.setOnClickListener {
            val safeData = data ?: return@setOnClickListener
            listener?.onOrderLabelClick(safeData)
        }
    }

    // Snapshot of one order row. Data-class equality over all eleven fields is what
    // ContentsEqualityPredicate relies on, while orderId alone decides row identity.
    data class ViewEntity(
        val orderId: Int,
        val shopId: Int,
        val shopName: String,
        val orderLabelId: String,
        val orderMakerName: String,
        val orderMakerMobileNumber: String,
        val orderMessage: String,
        val orderDestination: LocationEntity?,
        val orderViewState: OrderViewState,
        val orderDetail: OrderDetailView.OrderDetailEntity,
        val shouldShowDestination: Boolean
    ) : LayoutProvider {

        /**
         * Reports order_view as this entity's layout through LayoutProvider.
         */
        override val layoutId: Int
            get() = R.layout.order_view
    }

    // Each state sets the action button's label, background and text color, or hides the button.
    // Only CompletedState adds the location check when the button is clicked.
    sealed class OrderViewState {

        object AwaitingAcceptState : OrderViewState()

        object AssignedState : OrderViewState()

        object DeliveringState : OrderViewState()

        object CompletedState : OrderViewState()

        object HiddenState : OrderViewState()

    }

    // Callbacks receive the card's current entity, except onNavigateClick, which gets only the
    // destination and may get null.
    interface OrderViewListener {

        fun onOrderDetailClick(viewEntity: ViewEntity)

        fun onJobActionClick(viewEntity: ViewEntity)

        fun onNavigateClick(location: LocationEntity?)

        fun onMakerDetailClick(viewEntity: ViewEntity)

        fun onOrderLabelClick(viewEntity: ViewEntity)
    }
}
