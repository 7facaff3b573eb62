/*
 * Shows the notification list screen. The view model's notifications LiveData feeds both the
 * divider decoration and an ItemAdapter that holds notification rows and an empty-view delegate.
 * onViewCreated wires up the RecyclerView, the observer and pull-to-refresh, and a refresh calls
 * fetchNotifications again. The showLoading and hideLoading overrides swap a shimmer placeholder
 * with the list. Row taps arrive through NotificationAdapter.Listener and start the Intent the row
 * supplies.
 */
package com.dalverex.dayworkapp.presentation.home.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import app.divider.DividerDecoration
import com.facebook.shimmer.ShimmerFrameLayout
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.i.empty.EmptyItemListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setTitleText
import javax.inject.Inject

class NotificationCenterFragment: AppBarFragment(), OnItemClickListener, NotificationAdapter.Listener, EmptyItemListener {

    companion object Factory {
        /**
         * Returns a new instance with no arguments.
         */
        fun create(): Fragment {
            return NotificationCenterFragment()
        }
    }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    private val layoutId by lazy {
        R.layout.activity_notification_center
    }

    /**
     * Hands the base class the view model's viewState; it is lazy because viewModel needs the
     * injected factory.
     */
    override val stateLiveData: MutableLiveData<Outcome> by lazy {
        viewModel.viewState
    }

    override val isBackButtonHidden = true

    /**
     * Built on first access; it needs context, so it must not be read before the fragment is
     * attached.
     */
    override val middleView by lazy {
        TextView(context).apply {
            setTitleText(this, getString(R.string.label_nav_menu_notification))
        }
    }

    /**
     * Created lazily through dayWorkViewModelFactory, so the factory must be set before viewModel
     * is first read.
     */
    private val viewModel by viewModels<NotificationViewModel> { dayWorkViewModelFactory }
    /**
     * Registers one delegate for notification rows and one for the empty view;
     * NotificationDiffCallback compares items when submitList replaces the list.
     */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter(this, NotificationDiffCallback).apply {
            addDelegate(NotificationAdapter())
            addDelegate(EmptyViewDelegate())
        }
    }
    /**
     * Never draws a thick divider, and draws a thin one only for NotificationViewEntity items, so
     * any other item gets none. requireContext means first access must happen while attached.
     */
    private val decoration: DividerDecoration by lazy {
        DividerDecoration(requireContext(), thickDividerChecker = {
            false
        }, thinDividerChecker = {
            it is NotificationViewEntity
        })
    }

    override val layoutResId: Int
        get() = layoutId

    /**
     * Runs on every view creation; the observer is bound to viewLifecycleOwner, so it is dropped
     * with the view and added again here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeNotifications()
        setupRefresh()
    }

    /**
     * Does nothing; rows report taps through onNotificationClick instead.
     */
    override fun onItemClick(position: Int) {
    }

    /**
     * Launches the row's Intent unchanged; the item is not used.
     */
    override fun onNotificationClick(item: NotificationViewEntity, intent: Intent) {
        startActivity(intent)
    }

    /**
     * Hides the keyboard only when an activity is present, then hides the list, shows the shimmer
     * and starts its animation; message is ignored.
     */
    override fun showLoading(message: String?) {
        activity?.apply {
            hideSoftKeyboard()
        }
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.sfLayout).apply {
            visibility = View.VISIBLE
        }
        requireView().findViewById<RecyclerView>(ViewIds.rvNotificationCenter).apply {
            visibility = View.GONE
        }
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.sfLayout).startShimmer()
    }

    /**
     * Ends a running pull-to-refresh spinner, then reverses showLoading: hides the shimmer, shows
     * the list and stops the animation.
     */
    override fun hideLoading() {
        if (requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).apply {
                isRefreshing = false
            }
        }
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.sfLayout).apply {
            visibility = View.GONE
        }
        requireView().findViewById<RecyclerView>(ViewIds.rvNotificationCenter).apply {
            visibility = View.VISIBLE
        }
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.sfLayout).stopShimmer()
    }

    /**
     * A swipe only asks the view model to fetch again; the spinner is cleared in hideLoading.
     */
    private fun setupRefresh() {
        this.requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener {
            viewModel.fetchNotifications()
        }
    }

    private fun observeNotifications() {
        viewModel.notifications.observe(viewLifecycleOwner) {
            // Each emitted list goes to both the decoration and the adapter, so the two hold the
            // same items.
            decoration.items = it
            adapter.submitList(it)
        }
    }

    /**
     * decoration is a fragment-level lazy, so after the view is recreated the same instance is
     * added to the new RecyclerView.
     */
    private fun setupRecyclerView() {
        this.requireView().findViewById<RecyclerView>(ViewIds.rvNotificationCenter).adapter = adapter
        this.requireView().findViewById<RecyclerView>(ViewIds.rvNotificationCenter).layoutManager = LinearLayoutManager(context)
        this.requireView().findViewById<RecyclerView>(ViewIds.rvNotificationCenter).addItemDecoration(decoration)
    }
}
