/*
 * Shows the history ViewModel's primaryWorks as a pull-to-refresh list, using the same setup,
 * refresh and menu handling as WorkHistoryLeaveFragment. onViewCreated attaches the adapter,
 * observes the list and wires refresh; each emitted list stops the spinner and is diffed into the
 * adapter. The ViewModel is taken from the activity's store, so a leave list hosted in the same
 * activity gets the same instance. The menu built here disables the leave-request row.
 */
package com.dalverex.dayworkapp.presentation.work_history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.i.empty.EmptyItemListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.core.widget.bottomsheet.selector.BottomSheetSelectorItemViewEntity
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.ot.OTManagerActivity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_history.item.WorkHistoryItemAdapter
import javax.inject.Inject

class WorkHistoryOtFragment : AppBarFragment(),
    OnItemClickListener,
    WorkHistoryItemAdapter.WorkHistoryListener,
    EmptyItemListener {
    /**
     * Read inside the lazy factory lambda below, so injection must happen before viewModel is
     * first accessed.
     */
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * OtViewModelStoreProvider returns the activity's store, the same one the leave list uses, so
     * both fragments share one WorkHistoryViewModel when hosted by the same activity.
     */
    private val viewModel by createViewModelLazy(
        WorkHistoryViewModel::class,
        OtViewModelStoreProvider(fragment = this)
    ) { dayWorkViewModelFactory }
    /**
     * Created on first use with the history-item and empty-view delegates; WorkHistoryDiffCallback
     * decides which rows rebind on each submitList.
     */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter(
            listener = this,
            itemCallback = WorkHistoryDiffCallback
        ).apply {
            addDelegate(WorkHistoryItemAdapter())
            addDelegate(EmptyViewDelegate())
        }
    }
    /**
     * Stays null until setCallback runs; until then onRequest builds its rows and drops them.
     */
    private var historyCallback: WorkHistoryCallback? = null

    /** Layout for this Fragment: fragment_work_history. */
    override val layoutResId: Int get() = R.layout.fragment_work_history

    /** Called when the Fragment's view is created. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeHistory()
        setupSwipeRefresh()
    }

    /** Called when an item in the RecyclerView is clicked. */
    override fun onItemClick(position: Int) {
        // Optional item click handler
    }

    /** Sets up the history RecyclerView and its adapter. */
    private fun setupRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvWorkHistory)
        recyclerView.adapter = this@WorkHistoryOtFragment.adapter
    }

    /** Observes historical work entries from the ViewModel. */
    private fun observeHistory() {
        // Observes primaryWorks rather than secondaryWorks, with viewLifecycleOwner, so the
        // observer goes away with the view and is not duplicated on a new one.
        viewModel.primaryWorks.observe(viewLifecycleOwner) { items ->
            val swipeRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            // Any new list ends a running pull-to-refresh.
            if (swipeRefresh.isRefreshing) {
                swipeRefresh.isRefreshing = false
            }
            // Diffed against the current list, so unchanged rows are not rebound.
            adapter.submitList(items)
        }
    }

    /** Sets up pull-to-refresh on the history list. */
    private fun setupSwipeRefresh() {
        val swipeRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Only requests a reload; the spinner is turned off by the observer or by
        // onBeforeContentShown.
        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    /** Hides the refresh indicator if it is still showing. */
    override fun onBeforeContentShown() {
        super.onBeforeContentShown()
        // Also clears the spinner when content is shown without a new primaryWorks emission.
        val swipeRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        if (swipeRefresh.isRefreshing) swipeRefresh.isRefreshing = false
    }

    /** Builds the bottom sheet items for the given menu and passes them to the callback. */
    override fun onRequest(handlerEntity: JobMenuClickedHandler.Entity) {
        // One row per menu entry in menu order, keyed by the entry's hashCode; for example
        // [WorkUnitItem, ActionItem] gives an enabled OT row and a disabled leave-request row.
        val selection = handlerEntity.menu.map { menuItem ->
            when (menuItem) {
                JobMenuClickedHandler.MenuItem.BranchInfoItem ->
                    BottomSheetSelectorItemViewEntity(
                        key = menuItem.hashCode(),
                        title = getString(R.string.label_bs_item_work_place),
                        firstItem = true,
                        iconResId = R.drawable.ic_new_place
                    )

                JobMenuClickedHandler.MenuItem.WorkUnitItem ->
                    BottomSheetSelectorItemViewEntity(
                        key = menuItem.hashCode(),
                        title = getString(R.string.label_bs_item_request_ot),
                        enable = true,
                        iconResId = R.drawable.ic_add_ot
                    )

                // Built disabled here, unlike the leave list, where enable is true.
                JobMenuClickedHandler.MenuItem.ActionItem ->
                    BottomSheetSelectorItemViewEntity(
                        key = menuItem.hashCode(),
                        title = getString(R.string.label_bs_item_request_leave),
                        enable = false,
                        iconResId = R.drawable.ic_leave_request
                    )
            }
        }
        // Nothing happens when no callback is set.
        historyCallback?.onItemsPrepared(handlerEntity, selection)
    }

    /** Called when a leave request is selected from the history. */
    override fun onWorkLeaveSelected(
        branchData: BranchDetailView.ViewEntity,
        unitView: WorkUnitView.ViewEntity
    ) {
    }

    /** Called when an overtime request is selected from the history. */
    override fun onOtSelected(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity) {
        // Unit is passed before branch, the reverse of this method's parameter order.
        OTManagerActivity.startForResult(requireActivity(), unitView, branchData)
    }

    /** Sets the callback that receives the prepared menu items. */
    fun setCallback(callback: WorkHistoryCallback) {
        this.historyCallback = callback
    }
}
