/*
 * A screen for withdrawing coins. Text typed in edtCoinsToWithdraw is parsed on each change and
 * pushed into coinsExchangedView, which shows the tax and the net amount. btnWithdraw reads the
 * amount back from that view and, once an account has arrived, opens WithdrawDialog, whose
 * confirmation calls viewModel.withdraw. Results return through LiveData: success opens a
 * PositiveDialog and failure opens a NegativeDialog.
 */
package com.dalverex.dayworkapp.presentation.coins_withdrawal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.resources.dialog.common.NegativeDialog
import app.resources.dialog.common.PositiveDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.AfterWithdrawal
import com.dalverex.dayworkapp.core.theme.DrawableSide
import com.dalverex.dayworkapp.core.theme.showAppRatingDialogIfNeeded
import com.dalverex.dayworkapp.core.theme.setDrawable
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.domain.bank.BankMessages
import com.dalverex.dayworkapp.presentation.financial.userbank.UserBankNewViewEntity
import dagger.android.AndroidInjection
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_base.*
import kotlinx.android.synthetic.main.activity_coins_withdrawal.*
import timber.log.Timber

class CoinsWithdrawalActivity : BaseActivity() {

    @Inject
    lateinit var bankMessage: BankMessages

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Inflated with coordinatorRoot only as the parent for layout params, not attached to it, and
     * returned from getContentView.
     */
    private val progressView by lazy {
        LayoutInflater.from(this)
            .inflate(
                R.layout.activity_coins_withdrawal,
                coordinatorRoot,
                false
            )
    }

    /**
     * Holds the last account from bankLiveData. It stays null until one arrives, and while it is
     * null the withdraw button does nothing.
     */
    private var selectedAccount: UserBankNewViewEntity? = null

    private val createWithdrawalLabel: TextView by lazy {
        TextView(this).apply {
            setTitleText(title = getString(R.string.label_create_a_withdrawal))
        }
    }

    private val viewModel by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory).get(WithdrawViewModel::class.java)
    }
    private val stateLiveData: LiveData<Outcome> by lazy {
        viewModel.viewState
    }
    /**
     * Created once, on first use, and reused afterwards. Confirming passes the chosen amount
     * straight to viewModel.withdraw.
     */
    private val coinsExchanger: WithdrawDialog by lazy {
        WithdrawDialog.create(this).apply {
            setOnConfirm { coins: Double ->
                viewModel.withdraw(coins)
            }
        }
    }

    private fun setupCoinsInput() {
        btnWithdraw.setOnClickListener {
            // Reads the amount from the converter view, so a typed 10.001 comes back as 10.01.
            val coins = coinsExchangedView.getCoinsToWithdraw()
            if (coins > 0.0) {
                // An id of -1 is treated as no usable account, and the dialog is then not shown.
                selectedAccount?.takeIf { it.getUserBankId() != -1 }?.let {
                    coinsExchanger.setWithdrawData(
                        amount = coins,
                        bankEntity = it
                    )
                    coinsExchanger.show()
                }
            } else {
                viewModel.reset()
            }
        }

        edtCoinsToWithdraw.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
            }
            // Returning false leaves the default editor-action handling in place after focus is
            // cleared.
            false
        }

        // Text that is neither empty nor a number, such as a lone "-", is dropped, so the view
        // keeps its last value, while empty text maps to 0.0. An upstream error becomes 0.0 and
        // ends the stream, so later edits are no longer followed.
        getDisposables() += RxTextView.textChanges(edtCoinsToWithdraw)
            .filter { it.isEmpty() || it.toString().toDoubleOrNull() != null }
            .map { it.toString().toDoubleOrNull() ?: 0.0 }.onErrorReturn { 0.0 }
            .doOnNext {
                it.takeIf { it != null }?.let {
                    coinsExchangedView.setValue(it)
                }
            }
            .subscribe({}) {
                Timber.e("Error occurs when try setting value to coins view: ${it.message}")
            }
    }

    private fun observeViewModel() {
        viewModel.coinsLiveData.observe(this) {
            tvCoins.text = it.toString()
        }
        viewModel.bankLiveData.observe(this) {
            selectedAccount = it
        }
        viewModel.messageLiveData.observe(this) {
            PositiveDialog.create(
                this,
                bankMessage.transactionSuccess(),
                it,
                false
            ) {
                // The activity closes only when no rating dialog was shown.
                if (showAppRatingDialogIfNeeded(AfterWithdrawal).not()) {
                    finish()
                }
            }.show()
        }
        viewModel.errorLiveData.observe(this) {
            NegativeDialog.create(
                context = this,
                title = bankMessage.transactionFailed(),
                description = it
            ).show()
        }
    }

    private fun setupCoinIcon() {
        edtCoinsToWithdraw.setDrawable(
            context = this,
            imageResId = R.drawable.ic_daywork_coin,
            direction = DrawableSide.DrawableEnd
        )
    }

    override fun getContentView(): View = progressView

    override fun getMiddleView(): View = createWithdrawalLabel

    override fun getEndView(): View? = null

    override fun getEventLiveData(): LiveData<Outcome> = stateLiveData

    override fun onEndClick() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so the factory needed by the lazy view model is
        // already set when setup reaches it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setupCoinIcon()
        setupCoinsInput()
        observeViewModel()
    }
}
