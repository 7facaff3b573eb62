/*
 * Shows a withdrawal amount and the chosen bank account in a dialog, and hands the amount back
 * when the user confirms. A caller gets an instance from create, fills it with setWithdrawData,
 * registers a callback with setOnConfirm and then calls show. The synthetic view properties are
 * looked up through containerView, so they only resolve once init has inflated rootView. Pressing
 * the confirm button passes the stored amount to the callback and then closes the dialog.
 */
package com.dalverex.dayworkapp.presentation.coins_withdrawal

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getDefaultLocale
import com.dalverex.dayworkapp.presentation.financial.userbank.UserBankNewViewEntity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.dialog_withdraw.*
import java.text.NumberFormat

class WithdrawDialog private constructor(private val context: Context): LayoutContainer {

    companion object {
        fun create(context: Context): WithdrawDialog {
            return WithdrawDialog(context)
        }
    }

    private var amount: Double = 0.0

    private var bankEntity: UserBankNewViewEntity? = null

    private val rootDialog = Dialog(context)

    private var rootView: View? = null

    init {
        val inflater = LayoutInflater.from(rootDialog.context)
        rootView = inflater.inflate(R.layout.dialog_withdraw, null)

        // The platform requires requestFeature to be called before setContentView, so these two
        // steps cannot swap places.
        rootDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        rootView?.let { rootDialog.setContentView(it) }
        rootDialog.window?.attributes?.windowAnimations =
            R.style.DayWorkDialogAnimation
        rootDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // button
        btnConfirmWithdraw?.setOnClickListener {
            // The listener is read when the click happens, so a callback set after construction
            // still applies. If no callback was set, the click only dismisses. The amount is 0.0
            // if setWithdrawData was never called.
            onConfirmListener?.invoke(amount)
            this@WithdrawDialog.dismiss()
        }
    }

    /**
     * The kotlinx synthetic view properties look up views inside this view, which holds the layout
     * inflated in init.
     */
    override val containerView: View?
        get() = rootView

    private var onConfirmListener: ((Double) -> Unit)? = null

    /**
     * Each call replaces the stored values and binds the views again, so the dialog can be reused.
     */
    fun setWithdrawData(amount: Double, bankEntity: UserBankNewViewEntity) {
        this.amount = amount
        this.bankEntity = bankEntity
        bindViews()
    }

    private fun bindViews() {
        coinsToTHBView.setValue(this.amount)
        // The number is formatted with the app's locale. For example, 1500.0 gives "1,500" in an
        // English locale.
        tvCoins.text =
            NumberFormat.getNumberInstance(context.getDefaultLocale()).format(this.amount)

        this.bankEntity?.let { bankEntity ->
            bankEntity.getBankLogoImageUrl()?.let {
                Glide.with(context)
                    .load(it)
                    .apply(RequestOptions().circleCrop().placeholder(R.drawable.ic_profile_place_holder2))
                    .into(imvBankProfile)
            }


            tvBankAccountNumber.text =
                bankEntity.getUserBankAccountNumber()
            tvBankAccountHolderName.text =
                bankEntity.getUserBankAccountHolderName()
        }
    }

    fun setOnConfirm(listener: (Double) -> Unit) {
        onConfirmListener = listener
    }

    fun show() {
        // This guard keeps a second show call from reshowing a dialog that is already visible.
        if (!rootDialog.isShowing) {
            rootDialog.show()
        }
    }

    fun dismiss() {
        rootDialog.dismiss()
    }
}
