/*
 * Shows the coin transaction history in a pull-to-refresh list. The lazily built view model pushes
 * row lists into transactionsLiveData, which the activity observes and submits to a diffing
 * ItemAdapter. Pull-to-refresh and withdrawal cancelling call back into the view model, and the
 * loading callbacks swap a shimmer placeholder for the list and back.
 */
package com.dalverex.dayworkapp.presentation.coins_transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import com.facebook.shimmer.ShimmerFrameLayout
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.i.empty.EmptyItemListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.coins_transaction.view.DateAdapter
import com.dalverex.dayworkapp.presentation.coins_transaction.view.ItemDiffCallback
import dagger.android.AndroidInjection
import javax.inject.Inject

class CoinsTransactionActivity : BaseActivity(), OnItemClickListener, DateAdapter.Listener,
    EmptyItemListener {
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * The coordinator root is passed only so the inflated layout gets its layout params; with
     * attach set to false the view comes back unattached and is handed out through getContentView.
     */
    private val contentLazy = lazy {
        LayoutInflater.from(this)
                .inflate(
                        R.layout.activity_coins_transaction,
                        findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot),
                        false
                )
    }

    private val titleLazy = lazy {
        TextView(this).also { textView ->
            textView.setTitleText(getString(R.string.label_point_history))
        }
    }

    /**
     * Kept lazy so the view model, and with it the injected factory, is not touched until the
     * event LiveData is first asked for.
     */
    private val liveDataLazy: Lazy<MutableLiveData<Outcome>> = lazy {
        viewModelOf().viewState
    }

    private val viewModelLazy: Lazy<CoinsTransactionViewModel> = viewModels { dayWorkViewModelFactory }

    /**
     * Two delegates are registered because the view model posts either mapped transaction rows or
     * a single EmptyViewEntity.
     */
    private val adapterLazy = lazy {
        ItemAdapter(
                this@CoinsTransactionActivity,
                ItemDiffCallback
        ).also { itemAdapter ->
            itemAdapter.addDelegate(DateAdapter())
            itemAdapter.addDelegate(EmptyViewDelegate())
        }
    }

    override fun getContentView(): View = contentLazy.value

    override fun getMiddleView(): View = titleLazy.value

    override fun getEventLiveData(): LiveData<Outcome> = liveDataLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so dayWorkViewModelFactory is set before anything can reach
        // viewModelLazy; reading the lateinit factory earlier would throw.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setupRecyclerView()
        observeTransactions()

        findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).run {
            // Only asks the view model to fetch again; the refresh spinner is turned off in
            // hideLoading.
            setOnRefreshListener {
                viewModelOf().refreshTransactions()
            }
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(ViewIds.rvCoinsTransaction).apply {
            layoutManager = LinearLayoutManager(this@CoinsTransactionActivity)
            adapter = adapterOf()
        }
    }

    override fun onEndClick() {
        // No-op
    }

    override fun onPositionClicked(position: Int) {
        // Rebinds just that row from the current list without submitting a new one.
        adapterOf().notifyItemChanged(position)
    }

    /**
     * The received value is forwarded unchanged as the id the view model cancels.
     */
    override fun onCancelWithdrawal(position: Int) {
        timber.log.Timber.d("onWithdrawalTransactionCancelClicked")
        // The row passes its transaction id here (DateViewHolder forwards the view's own value).
        viewModelOf().cancelWithdrawal(position)
    }

    /**
     * The message argument is not shown; the shimmer placeholder stands in for the list until
     * hideLoading reverses both changes.
     */
    override fun showLoading(message: String?) {
        findViewById<ShimmerFrameLayout>(ViewIds.sfLayout).visibility = View.VISIBLE
        findViewById<RecyclerView>(ViewIds.rvCoinsTransaction).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(ViewIds.sfLayout).startShimmer()
    }

    override fun hideLoading() {
        if (findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing) {
            findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing = false
        }

        findViewById<ShimmerFrameLayout>(ViewIds.sfLayout).visibility = View.GONE
        findViewById<RecyclerView>(ViewIds.rvCoinsTransaction).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(ViewIds.sfLayout).stopShimmer()
    }

    private fun viewModelOf(): CoinsTransactionViewModel {
        return viewModelLazy.value
    }

    override fun getEndView(): View? {
        return null
    }

    private fun adapterOf(): ItemAdapter {
        return adapterLazy.value
    }

    override fun onItemClick(position: Int) {
        // No-op
    }

    private fun observeTransactions() {
        // Observing with the activity as lifecycle owner means a list posted before this call,
        // such as one from the view model's init subscription, is still delivered once the
        // activity is started.
        viewModelOf().transactionsLiveData.observe(this, Observer<List<LayoutProvider>> {
            adapterOf().submitList(it)
        })
    }
}
