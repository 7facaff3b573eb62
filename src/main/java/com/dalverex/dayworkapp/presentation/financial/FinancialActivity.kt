/*
 * A screen built on BaseActivity. It supplies the inflated content, a title view and the view
 * model's viewState as the event stream. Its rows go into a RecyclerView through an ItemAdapter
 * with four delegates and FinancialItemDiffCallback. It observes three LiveData values from
 * FinancialViewModel: the row list, whether withdrawal is allowed, and the pending withdrawal,
 * which controls a text and a cancel button. The withdraw button opens CoinsWithdrawalActivity,
 * and bank rows call back through openUserBank.
 */
package com.dalverex.dayworkapp.presentation.financial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.coins_withdrawal.CoinsWithdrawalActivity
import com.dalverex.dayworkapp.presentation.financial.coins.FinancialCoinsDelegate
import com.dalverex.dayworkapp.presentation.financial.description.DescriptionDelegate
import com.dalverex.dayworkapp.presentation.financial.emptybank.EmptyBankDelegate
import com.dalverex.dayworkapp.presentation.financial.userbank.UserBankNewDelegate
import com.dalverex.dayworkapp.presentation.user_bank.UserBankActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The financial overview opened from the profile: coins, bank accounts and the way to withdraw
 * coins to a bank account.
 */
class FinancialActivity : BaseActivity(), EmptyBankDelegate.EmptyBankListener,
    UserBankNewDelegate.Listener {

    /**
     * Set by FinancialActivity_MembersInjector. Because it is lateinit, reading it before
     * injection throws.
     */
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * viewModels resolves lazily, so the factory is first read when viewModel is first touched.
     */
    private val viewModel: FinancialViewModel by viewModels { dayWorkViewModelFactory }

    /**
     * Renames the generated getter so it does not clash on the JVM with the overridden
     * getContentView().
     */
    @get:JvmName("contentViewByLazy")
    private val contentView: View by lazy {
        // The coordinator root is passed only so the layout params resolve; with false, the view
        // is not attached here.
        LayoutInflater.from(this)
            .inflate(
                R.layout.activity_financial,
                findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot),
                false
            )
    }

    /**
     * Built on first use by getMiddleView.
     */
    private val titleView: TextView by lazy {
        TextView(this).apply {
            setTitleText(getString(R.string.label_financial))
        }
    }

    /**
     * Each delegate renders one row kind: coins, description, empty bank and user bank.
     */
    private val financialAdapter: ItemAdapter by lazy {
        ItemAdapter(this, FinancialItemDiffCallback).apply {
            addDelegate(FinancialCoinsDelegate())
            addDelegate(DescriptionDelegate())
            addDelegate(EmptyBankDelegate())
            addDelegate(UserBankNewDelegate())
        }
    }

    override fun getContentView(): View = contentView

    override fun getMiddleView(): View = titleView

    override fun getEndView(): View? = null

    override fun getEventLiveData(): LiveData<Outcome> = viewModel.viewState

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first: the view model factory is read when the base class asks for the
        // event stream.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        findViewById<RecyclerView>(R.id.rvFinancial).apply {
            layoutManager = LinearLayoutManager(this@FinancialActivity)
            adapter = financialAdapter
        }
        // The button's enabled state follows canWithdraw.
        findViewById<Button>(R.id.btnWithdrawCoins).setOnClickListener {
            startActivity(Intent(this, CoinsWithdrawalActivity::class.java))
        }
        findViewById<Button>(R.id.btnCancelWithdrawal).setOnClickListener {
            // The view model does nothing if it knows of no pending withdrawal.
            viewModel.cancelPendingWithdrawal()
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        // submitList diffs the new rows against the old ones using FinancialItemDiffCallback.
        viewModel.financialItems.observe(this) { items ->
            financialAdapter.submitList(items)
        }
        // Until the first value arrives, the button keeps its state from the layout.
        viewModel.canWithdraw.observe(this) { canWithdraw ->
            findViewById<Button>(R.id.btnWithdrawCoins).isEnabled = canWithdraw
        }
        viewModel.pendingWithdrawal.observe(this) { transaction ->
            val visibility = if (transaction != null) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tvPendingWithdrawal).apply {
                this.visibility = visibility
                text = getString(R.string.label_pending_withdrawal, transaction?.coins ?: 0)
            }
            findViewById<Button>(R.id.btnCancelWithdrawal).visibility = visibility
        }
    }

    override fun openUserBank(userBankId: Int) {
        startActivity(Intent(this, UserBankActivity::class.java))
    }

    override fun onItemClick(position: Int) {
        // Rows report their clicks through openUserBank.
    }
}
