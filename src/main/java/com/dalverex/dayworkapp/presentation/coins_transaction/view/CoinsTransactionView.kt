/*
 * Shows one coins transaction as a row with a date header, a time and a collapsible detail area
 * whose content depends on the transaction's kind. setValue stores the entity, clears the detail
 * FrameLayout, adds the child layout for the entity's ViewType and fills it. Each child layout is
 * inflated once per row and reused on later binds. A tap on the row flips the stored entity's
 * shouldShowDetail and then tells the Listener, but the detail area and arrow change only on the
 * next setValue call. The companion maps raw type and status codes to a ViewType.
 */
package com.dalverex.dayworkapp.presentation.coins_transaction.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getVectorBitmap
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.domain.bank.UserBankEntity
import com.dalverex.dayworkapp.presentation.coins_withdrawal.CoinsToTHBView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

/**
 * The row's own content comes from layout_date_coins_transaction, inflated into this LinearLayout
 * in init, so every findViewById here searches that layout and whichever child layout is currently
 * attached to the detail area.
 */
class CoinsTransactionView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each value except WRONG_TRANSACTION has its own child layout and fill method;
     * WRONG_TRANSACTION only attaches the generic error layout.
     */
    enum class ViewType {
        WITHDRAWAL_COMPLETED,
        WITHDRAWAL_REJECTED,
        WITHDRAWAL_REQUESTING,
        COINS_RECEIVED,
        WRONG_TRANSACTION
    }

    /**
     * Held by reference, not copied, so the click handler's toggle changes the same object the
     * caller passed to setValue.
     */
    private var viewEntity: ViewEntity? = null

    /**
     * Inflated with attachToRoot false so setValue can attach it with its own layout params; the
     * same instance is reused on every rebind of this row.
     */
    private val wrongStateView by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_something_wrong, this, false)
    }

    private val coinsReceivedView by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_child_transaction_coins_received, this, false)
    }

    private val withdrawRequestingView by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_child_transaction_withdrawal_requesting, this, false)
    }

    private val withdrawRejectedView by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_child_transaction_withdrawal_reject, this, false)
    }

    private val withdrawCompletedView by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_child_transaction_withdrawal_completed, this, false)
    }

    /**
     * Decoded once on first use and reused, so repeated binds don't rebuild the bitmap.
     */
    private val arrowDownBitmap by lazy {
        getVectorBitmap(context, R.drawable.ic_new_arrow_down)
    }

    private val arrowUpBitmap by lazy {
        getVectorBitmap(context, R.drawable.ic_new_arrow_up)
    }

    /**
     * Read when a click happens rather than when a handler is set, so a listener set after
     * setValue still receives events.
     */
    private var listener: Listener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_date_coins_transaction, this, true)
        // Flipping the flag does not redraw; the listener is expected to trigger a fresh setValue,
        // which applies the new state to the detail area and arrow.
        findViewById<LinearLayout>(R.id.transactionView).setOnClickListener {
            viewEntity?.run {
                shouldShowDetail = shouldShowDetail.not()
            }
            listener?.onTransactionClicked()
        }
    }

    /**
     * Every field falls back to an empty string when unitRelated is null, so a bonus without a
     * work unit leaves no values from an earlier bind.
     */
    private fun setValueCoinsReceived(entity: ViewEntity) {
        entity.optional.unitRelated.run {
            findViewById<TextView>(R.id.tvWorkingDate).text = this?.workingDateLabel ?: ""
            findViewById<TextView>(R.id.tvPaymentValue).text = this?.unitViewEntity?.paymentValue ?: ""
            findViewById<TextView>(R.id.tvPaymentUnit).text = this?.unitViewEntity?.paymentUnit ?: ""
            findViewById<TextView>(R.id.tvWorkingTime).run {
                text = entity.optional.unitRelated?.unitViewEntity?.timeLabel ?: ""
                // Selection is what lets a TextView run a marquee when its layout asks for one.
                isSelected = true
            }
        }

            // Coins received without a work unit (a bonus) still show their title and amount.
            val coinsText = context.getString(R.string.label_coins_received)
            findViewById<TextView>(R.id.tvTitle).text = coinsText
            findViewById<TextView>(R.id.tvCoins).apply {
                "+${entity.transactionAmount.toInt()}".also { text = it }
                setTextColor(getSuccessColor(context))
            }
            findViewById<TextView>(R.id.tvDescription).apply {
                text = entity.optional.unitRelated?.workAndBranchName ?: ""
                setTextColor(Color.BLACK)
            }
    }

    /**
     * Bank name and account number are each trimmed; a missing bank gives "-" and a missing
     * account gives nothing, so with both null the line reads as the label followed by "-".
     */
    private fun setValueWithdrawCompleted(entity: ViewEntity) {
        entity.optional.userBankEntity.run {
            val transferToText =
                context.getString(R.string.label_transferred_to) + " " +
                        "${this?.bankName?.trim() ?: "-"} ${this?.userBankAccountNumber?.trim() ?: ""}".trim()
            findViewById<TextView>(R.id.tvTransferToCompleted).text =
                transferToText
            findViewById<CoinsToTHBView>(R.id.coinsToTHBViewCompleted).apply {
                setValue(entity.transactionAmount)
            }

            val coinsText = context.getString(R.string.label_string_withdraw_coins)
            findViewById<TextView>(R.id.tvTitle).text = coinsText
            findViewById<TextView>(R.id.tvCoins).apply {
                "-${entity.transactionAmount.toInt()}".also { text = it }
                setTextColor(getFailedColor(context))
            }
            findViewById<TextView>(R.id.tvDescription).apply {
                text = context.getString(R.string.label_success)
                setTextColor(getSuccessColor(context))
            }
        }

    }

    /**
     * Unlike the other withdrawal states, the amount shows with no sign and in black, and a
     * missing message shows "-".
     */
    private fun setValueWithdrawRejected(entity: ViewEntity) {
        findViewById<TextView>(R.id.tvWithdrawalRejectedMessage).apply {
            text = entity.optional.withdrawalRejectedMessage ?: "-"
        }
        findViewById<TextView>(R.id.tvCoins).apply {
            entity.transactionAmount.toInt().toString().also { text = it }
            setTextColor(Color.BLACK)
        }

        val coinsText = context.getString(R.string.label_string_withdraw_coins)
        findViewById<TextView>(R.id.tvTitle).text = coinsText
        findViewById<TextView>(R.id.tvDescription).apply {
            text = context.getString(R.string.label_was_rejected)
            setTextColor(getFailedColor(context))
        }
    }

    /**
     * The fields are not trimmed one by one here; only the joined name and number are trimmed as a
     * whole.
     */
    private fun setValueWithdrawalRequesting(entity: ViewEntity) {
        entity.optional.userBankEntity.run {
            val transferToText =
                context.getString(R.string.label_transferred_to) + " " +
                        "${this?.bankName ?: "-"} ${this?.userBankAccountNumber ?: ""}".trim()
            findViewById<TextView>(R.id.tvTransferTo).text =
                transferToText
            findViewById<CoinsToTHBView>(R.id.coinsToTHBView).apply {
                setValue(entity.transactionAmount)
            }

            val coinsText = context.getString(R.string.label_string_withdraw_coins)
            findViewById<TextView>(R.id.tvTitle).text = coinsText

            findViewById<TextView>(R.id.tvCoins).apply {
                "-${entity.transactionAmount.toInt()}".also { text = it }
                setTextColor(getFailedColor(context))
            }

            findViewById<TextView>(R.id.tvDescription).apply {
                text =
                    context.getString(R.string.label_string_waiting_for_withdrawal_approved)
                setTextColor(getWarningColor(context))
            }

            findViewById<TextView>(R.id.tvCancelWithdrawalTransaction).apply {
                setOnClickListener {
                    // Captures this bind's coinsTransactionId; a rebind replaces the click
                    // handler, so a cancel always reports the transaction that was bound last.
                    listener?.onCancelWithdrawal(entity.coinsTransactionId)
                }
            }
        }

    }

    fun setListener(callback: Listener) {
        listener = callback
    }

    /**
     * Child setters find their views by id, so each child layout must be added to the detail area
     * before its setter runs, or the lookups return null.
     */
    fun setValue(item: ViewEntity) {
        viewEntity = item
        findViewById<FrameLayout>(R.id.detail).apply {
            // Clearing first detaches the previous child; adding a cached view again while it
            // still has a parent would throw.
            removeAllViews()
        }
        viewEntity?.run {
            findViewById<TextView>(R.id.tvDate).text = transactionHeader
            findViewById<TextView>(R.id.tvTime).text = transactionDateTime
            // The date header and the gap view are never visible at the same time; one of them is
            // always shown.
            if (shouldShowDate) {
                findViewById<TextView>(R.id.tvDate).visibility = View.VISIBLE
                findViewById<View>(R.id.vGap).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvDate).visibility = View.GONE
                findViewById<View>(R.id.vGap).visibility = View.VISIBLE
            }

            // Fresh params each bind give the child full width and its own height inside the
            // detail area.
            val params = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            when (viewType) {
                ViewType.WITHDRAWAL_COMPLETED -> {
                    findViewById<FrameLayout>(R.id.detail).addView(withdrawCompletedView, params)
                    setValueWithdrawCompleted(this)
                }

                ViewType.WITHDRAWAL_REJECTED -> {
                    findViewById<FrameLayout>(R.id.detail).addView(withdrawRejectedView, params)
                    setValueWithdrawRejected(this)
                }

                ViewType.WITHDRAWAL_REQUESTING -> {
                    findViewById<FrameLayout>(R.id.detail).addView(
                        withdrawRequestingView, params
                    )
                    setValueWithdrawalRequesting(this)
                }

                ViewType.COINS_RECEIVED -> {
                    findViewById<FrameLayout>(R.id.detail).addView(coinsReceivedView, params)
                    setValueCoinsReceived(this)
                }

                else -> {
                    findViewById<FrameLayout>(R.id.detail).addView(wrongStateView, params)
                }
            }

            // An up arrow with a visible detail area means expanded; a down arrow with a hidden
            // area means collapsed.
            if (shouldShowDetail) {
                findViewById<FrameLayout>(R.id.detail).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imvToggle).setImageBitmap(
                    arrowUpBitmap
                )
            } else {
                findViewById<ImageView>(R.id.imvToggle).setImageBitmap(
                    arrowDownBitmap
                )
                findViewById<FrameLayout>(R.id.detail).visibility = View.GONE
            }
        }
    }

    /**
     * shouldShowDetail is the only mutable field because the row's click handler toggles it in
     * place.
     */
    data class ViewEntity(
        val coinsTransactionId: Int,
        val viewType: ViewType,
        val transactionAmount: Double,
        val transactionHeader: String,
        val transactionDateTime: String,
        val shouldShowDate: Boolean,
        val optional: Optional,
        var shouldShowDetail: Boolean
    )

    /**
     * Each field is used by only one ViewType and defaults to null, so callers fill only the one
     * their kind needs.
     */
    data class Optional(
        val withdrawalRejectedMessage: String? = null,
        val userBankEntity: UserBankEntity? = null,
        val unitRelated: UnitRelated? = null
    )

    /**
     * unitViewEntity supplies the payment value, payment unit and time label shown for received
     * coins.
     */
    data class UnitRelated(
        val workingDateLabel: String,
        val workAndBranchName: String,
        val unitViewEntity: WorkUnitView.ViewEntity
    )

    /**
     * onTransactionClicked fires after shouldShowDetail has already been flipped;
     * onCancelWithdrawal fires only from the cancel control of a requesting withdrawal.
     */
    interface Listener {
        fun onTransactionClicked()

        fun onCancelWithdrawal(coinsTransactionId: Int)
    }

    companion object {
        /**
         * Type 1 maps only status 1 to COINS_RECEIVED, and type 2 maps statuses 1, 2 and 3; any
         * other pair gives WRONG_TRANSACTION, so type 2 with status 3 gives WITHDRAWAL_REJECTED
         * while type 1 with status 2 falls back to WRONG_TRANSACTION.
         */
        fun resolveViewType(transactionType: Int, transactionStatus: Int): ViewType {
            return when (transactionType) {
                1 -> { // coins received
                    when (transactionStatus) {
                        1 -> ViewType.COINS_RECEIVED
                        else -> ViewType.WRONG_TRANSACTION
                    }
                }

                2 -> { // withdrawal
                    when (transactionStatus) {
                        1 -> ViewType.WITHDRAWAL_COMPLETED
                        2 -> ViewType.WITHDRAWAL_REQUESTING
                        3 -> ViewType.WITHDRAWAL_REJECTED
                        else -> ViewType.WRONG_TRANSACTION
                    }
                }

                else -> ViewType.WRONG_TRANSACTION
            }
        }
    }
}
