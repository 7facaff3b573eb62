/*
 * Shows the history ViewModel's secondaryWorks as a pull-to-refresh list and turns job-menu
 * requests into bottom-sheet rows. onViewCreated attaches the adapter, starts observing and wires
 * the refresh listener; each emitted list stops the spinner and is diffed into the adapter. The
 * ViewModel comes from the activity's store, so it is shared with other fragments of that activity
 * that ask for the same class. Menu rows go to the callback set through setCallback, while leave
 * and overtime selections start their manager activities.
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
import com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveManagerActivity
import javax.inject.Inject

class WorkHistoryLeaveFragment : AppBarFragment(),
    OnItemClickListener,
    WorkHistoryItemAdapter.WorkHistoryListener,
    EmptyItemListener {

    /**
     * Must be injected before viewModel is first read, because the factory lambda below
     * dereferences it.
     */
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Lives in the activity's ViewModelStore, so it outlasts this fragment's view and is not
     * recreated when only the fragment is.
     */
    private val viewModel by createViewModelLazy(
        WorkHistoryViewModel::class,
        LeaveViewModelStoreProvider(fragment = this)
    ) { dayWorkViewModelFactory }
    /**
     * Created on first use; rows are bound by the two registered delegates and compared with
     * WorkHistoryDiffCallback whenever a new list is submitted.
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
     * Null until setCallback runs; menu requests before then are built and dropped.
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
        val recyclerView =
            requireView().findViewById<RecyclerView>(R.id.rvWorkHistory)
        recyclerView.adapter = this@WorkHistoryLeaveFragment.adapter
    }

    /** Observes historical work entries from the ViewModel. */
    private fun observeHistory() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view, and a recreated
        // view receives the latest list again when it observes.
        viewModel.secondaryWorks.observe(viewLifecycleOwner) { items ->
            val swipeRefresh =
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            // A new list ends any pull-to-refresh in progress.
            if (swipeRefresh.isRefreshing) {
                swipeRefresh.isRefreshing = false
            }
            adapter.submitList(items)
        }
    }

    /** Sets up pull-to-refresh on the history list. */
    private fun setupSwipeRefresh() {
        val swipeRefresh =
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Only triggers a reload; the spinner is cleared by the observer or by
        // onBeforeContentShown.
        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    /** Hides the refresh indicator if it is still showing. */
    override fun onBeforeContentShown() {
        super.onBeforeContentShown()
        // Clears the spinner here as well, so it stops even when content appears without a new
        // secondaryWorks emission.
        val swipeRefresh =
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        if (swipeRefresh.isRefreshing) swipeRefresh.isRefreshing = false
    }

    /** Builds the bottom sheet items for the given menu and passes them to the callback. */
    override fun onRequest(handlerEntity: JobMenuClickedHandler.Entity) {
        // Maps menu entries one to one and in order, keyed by each entry's hashCode; for example
        // [BranchInfoItem, ActionItem] gives a place row followed by an enabled leave-request row.
        val selection = handlerEntity.menu.map { menuItem ->
            when (menuItem) {
                // Only this row sets firstItem, and it leaves enable at the entity's default.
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

                // Enabled here; the OT list builds the same row disabled.
                JobMenuClickedHandler.MenuItem.ActionItem ->
                    BottomSheetSelectorItemViewEntity(
                        key = menuItem.hashCode(),
                        title = getString(R.string.label_bs_item_request_leave),
                        enable = true,
                        iconResId = R.drawable.ic_leave_request
                    )
            }
        }
        // Skipped when no callback is set.
        historyCallback?.onItemsPrepared(handlerEntity, selection)
    }

    /** Called when a leave request is selected from the history. */
    override fun onWorkLeaveSelected(
        branchData: BranchDetailView.ViewEntity,
        unitView: WorkUnitView.ViewEntity
    ) {
        // Passes the unit before the branch, the reverse of this method's parameter order.
        WorkLeaveManagerActivity.startForResult(requireActivity(), unitView, branchData)
    }

    /** Called when an overtime request is selected from the history. */
    override fun onOtSelected(
        branchData: BranchDetailView.ViewEntity,
        unitView: WorkUnitView.ViewEntity
    ) {
        OTManagerActivity.startForResult(requireActivity(), unitView, branchData)
    }

    /** Sets the callback that receives the prepared menu items. */
    fun setCallback(callback: WorkHistoryCallback) {
        this.historyCallback = callback
    }
}
