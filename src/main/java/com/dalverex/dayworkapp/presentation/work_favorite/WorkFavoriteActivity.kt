/*
 * Screen that lists the user's favorite works. Tapping a job opens its detail screen. onCreate
 * injects dependencies, subscribes to the view model's favorite list, wires the RecyclerView and
 * hooks pull-to-refresh to reload the list. Each emitted list is given to both the item adapter
 * and the divider decoration, so that dividers line up with the items. The showLoading and
 * hideLoading overrides swap between a shimmer placeholder and the list, and hideLoading also ends
 * any refresh spinner.
 */
package com.dalverex.dayworkapp.presentation.work_favorite

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import app.divider.DividerDecoration
import com.facebook.shimmer.ShimmerFrameLayout
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.i.empty.EmptyItemListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.home.normal.JobNormalDelegate
import com.dalverex.dayworkapp.presentation.home.normal.JobNormalViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class WorkFavoriteActivity : BaseActivity(), OnItemClickListener,
    JobNormalDelegate.JobNormalClickListener, EmptyItemListener {
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * The layout is inflated against coordinatorRoot only to get layout parameters. With
     * attachToRoot false, it is not added to that parent here.
     */
    override fun getContentView(): View = contentView

    @get:JvmName("contentViewLazy")
    private val contentView: View by lazy {
        LayoutInflater.from(this)
            .inflate(
                R.layout.activity_work_favorite,
                findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot),
                false
            )
    }

    /**
     * A plain TextView holding the favorite-work title, used as the middle part of the toolbar.
     */
    override fun getMiddleView(): View = middleView

    @get:JvmName("middleViewLazy")
    private val middleView: View by lazy {
        TextView(this).apply {
            setTitleText(getString(R.string.label_nav_menu_favorite_work))
        }
    }

    val saveView: View? = null

    /**
     * Reading viewModel creates it through the injected factory, so this must not run before
     * injection.
     */
    override fun getEventLiveData(): LiveData<Outcome> = viewModel.viewState


    /**
     * The factory lambda reads the lateinit dayWorkViewModelFactory, so first access before
     * AndroidInjection.inject throws UninitializedPropertyAccessException.
     */
    private val viewModel by viewModels<FavoriteWorkViewModel>(
        factoryProducer = { dayWorkViewModelFactory }
    )


    /**
     * Renders job items and the empty-state item; WorkFavoriteDiffCallback decides which rows
     * change when a new list is submitted.
     */
    private val workAdapter by lazy {
        ItemAdapter(
            listener = this,
            itemCallback = WorkFavoriteDiffCallback
        ).apply {
            // Job normal item
            addRenderer(JobNormalDelegate())
            // Renderer for the empty-state row that the list can contain.
            addRenderer(EmptyViewDelegate())
        }
    }

    /**
     * Draws no thick dividers, and draws thin dividers under every item except an EmptyViewEntity.
     */
    private val skeletonAdapter by lazy {
        DividerDecoration(
            this,
            thickDividerChecker = { false },
            thinDividerChecker = { it !is EmptyViewEntity }
        )
    }

    /**
     * Injection comes before super.onCreate so that the factory is set before anything touches
     * viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        observeWorkList()
        setupRecyclerView()
        setupRefresh()
    }

    /**
     * A swipe only triggers a reload; hideLoading clears the spinner afterwards.
     */
    private fun setupRefresh() {
        findViewById<SwipeRefreshLayout>(ViewIds.refreshWork)
            .setOnRefreshListener {
                viewModel.loadFavoriteWorks()
            }
    }

    private fun observeWorkList() {

        // The decoration needs the same list as the adapter to choose a divider per position, so
        // both are updated on every emission.
        viewModel.favoriteWorks.observe(this) {
            skeletonAdapter.items = it
            workAdapter.submitList(it)
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(ViewIds.rvFavoriteWork).adapter = workAdapter
        findViewById<RecyclerView>(ViewIds.rvFavoriteWork).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rvFavoriteWork).addItemDecoration(skeletonAdapter)
    }

    /**
     * Hides the keyboard, shows the shimmer placeholder in place of the list and starts its
     * animation.
     */
    override fun showLoading(message: String?) {
        hideSoftKeyboard(this)
        findViewById<ShimmerFrameLayout>(ViewIds.sfLayout).isVisible = true
        findViewById<RecyclerView>(ViewIds.rvFavoriteWork).isVisible = false
        findViewById<ShimmerFrameLayout>(ViewIds.sfLayout).startShimmer()
    }

    override fun onItemClick(position: Int) {

    }

    /**
     * Passes the work id and branch id under these exact string keys to WorkDetailActivity.
     */
    override fun onJobClicked(item: JobNormalViewEntity) {
        val intent = Intent(this, WorkDetailActivity::class.java)
        intent.putExtra("WORK_ID_INTENT_CODE", item.workId)
        intent.putExtra("BRANCH_ID_INTENT_CODE", item.branchId)
        startActivity(intent, null)


    }

    /**
     * Reverses showLoading, and turns off the pull-to-refresh spinner if a swipe started this
     * load.
     */
    override fun hideLoading() {
        findViewById<ShimmerFrameLayout>(ViewIds.sfLayout).isVisible = false
        findViewById<RecyclerView>(ViewIds.rvFavoriteWork).isVisible = true
        if (findViewById<SwipeRefreshLayout>(ViewIds.refreshWork).isRefreshing) {
            findViewById<SwipeRefreshLayout>(ViewIds.refreshWork).isRefreshing = false
        }
        findViewById<ShimmerFrameLayout>(ViewIds.sfLayout).stopShimmer()
    }

    override fun onEndClick() {

    }
}
