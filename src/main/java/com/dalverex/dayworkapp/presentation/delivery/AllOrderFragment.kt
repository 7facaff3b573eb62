/*
 * Shows the shared delivery view model's orders in a pull-to-refresh list and turns row taps into
 * dialer, navigation, snackbar or claim actions. onViewCreated attaches the adapter, subscribes to
 * the view model's order list and load-finished events, then wires the pull gesture to refresh.
 * The view model is scoped to the activity, so other fragments of that activity share it. Each new
 * order list goes to the adapter and is kept in orders, which setupRecyclerView submits again when
 * the view is rebuilt.
 */
package com.dalverex.dayworkapp.presentation.delivery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.delivery.job.OrderEntity.OrderState
import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.i.empty.EmptyItemListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.theme.showSnackbar
import com.dalverex.dayworkapp.presentation.delivery.dialogs.ClaimOrCancelDialog
import com.dalverex.dayworkapp.presentation.delivery.order.OrderDelegate
import com.dalverex.dayworkapp.presentation.delivery.order.OrderDiffCallback
import com.dalverex.dayworkapp.presentation.delivery.order.OrderView.ViewEntity as OrderViewEntity
import com.dalverex.dayworkapp.presentation.delivery.order.OrderView.OrderViewState
import javax.inject.Inject

class AllOrderFragment : AppBarFragment(),
    OnItemClickListener,
    OrderDelegate.OrderListener,
    EmptyItemListener {

    /**
     * Must be injected before viewModel is first read, because the activityViewModels factory
     * lambda returns this field.
     */
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    override val layoutResId: Int = R.layout.fragment_all_order

    /**
     * Last list received from orderItemsView; as a fragment property it outlives the view, so a
     * recreated view is filled at once.
     */
    private var orders: List<LayoutProvider> = emptyList()

    /**
     * Built on first use and kept for the fragment's whole life, which is why onDestroyView
     * detaches it instead of recreating it.
     */
    private val adapter by lazy {
        ItemAdapter(this, OrderDiffCallback).apply {
            addDelegate(OrderDelegate())
            addDelegate(EmptyViewDelegate())
        }
    }

    private val viewModel: DeliveryViewModel by activityViewModels { dayWorkViewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeData()
        setupRefresh()
    }

    override fun onDestroyView() {
        // Detaches the fragment-lived adapter from the RecyclerView being destroyed, so the
        // adapter stays attached to no dead view.
        view?.findViewById<RecyclerView>(R.id.rvAllDeliJobs)?.adapter = null
        super.onDestroyView()
    }

    override fun onItemClick(position: Int) = Unit

    override fun onMakerDetailClick(viewEntity: OrderViewEntity) {
        PhoneDialer.dial(requireContext(), viewEntity.orderMakerMobileNumber)
    }

    override fun onOrderDetailClick(viewEntity: OrderViewEntity) = Unit

    override fun onJobActionClick(viewEntity: OrderViewEntity) {
        // Only two states act: an order awaiting acceptance can be claimed after confirmation, and
        // an assigned one shows a standby error; any other state does nothing.
        when (viewEntity.orderViewState) {
            OrderViewState.AwaitingAcceptState -> {
                // changeOrderState runs only if the user proceeds in the dialog, with the order
                // id, OrderStateTwo, the shop id and a null last argument.
                ClaimOrCancelDialog.create(
                    context = requireContext(),
                    orderLabel = viewEntity.orderLabelId,
                    type = ClaimOrCancelDialog.ClaimOrCancelAction.Claim,
                    onProceed = {
                        viewModel.changeOrderState(
                            viewEntity.orderId,
                            OrderState.OrderStateTwo,
                            viewEntity.shopId,
                            null
                        )
                    }
                ).show()
            }
            OrderViewState.AssignedState -> {
                val message = getString(
                    R.string.label_delivery_error_cant_take_orders,
                    getString(R.string.label_delivery_state_standby)
                )
                requireView().findViewById<RecyclerView>(R.id.rvAllDeliJobs).showSnackbar(message)
            }
            else -> Unit
        }
    }

    override fun onNavigateClick(location: LocationEntity?) {
        LocationNavigator.navigate(requireContext(), location)
    }

    override fun onOrderLabelClick(viewEntity: OrderViewEntity) {
        showSnackbar(viewEntity.orderLabelId)
    }

    private fun setupRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            viewModel.refresh()
        }
    }

    private fun observeData() {
        // Stops the refresh spinner when the view model reports that loading finished; the check
        // skips the call when no spinner is showing.
        viewModel.ordersLoadedEvent.observe(viewLifecycleOwner, Observer {
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setRefreshing(false)
            }
        })

        // The adapter's diff callback works out the row changes, and the list is cached for when
        // the view is recreated.
        viewModel.orderItemsView.observe(viewLifecycleOwner, Observer { orders ->
            adapter.submitList(orders)
            this.orders = orders
        })
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvAllDeliJobs).apply {
            adapter = this@AllOrderFragment.adapter
        }
        // Resubmits the cached list so a rebuilt view shows the earlier orders straight away; on
        // first creation this is the empty list.
        adapter.submitList(orders)
    }
}
