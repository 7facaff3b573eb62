/*
 * Shows the completed orders held by the activity-scoped DeliveryViewModel as a read-only list
 * under a fixed title. Once the view exists, the fragment attaches a lazily built adapter to the
 * list and then observes finishedOrders. Each emission refreshes a count line and submits the new
 * list for diffing. Row clicks come back through OrderDelegate.OrderListener: only the label,
 * phone and navigation callbacks act, and the others do nothing.
 */
package com.dalverex.dayworkapp.presentation.delivery

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.delivery.order.OrderDelegate
import com.dalverex.dayworkapp.presentation.delivery.order.OrderDiffCallback
import com.dalverex.dayworkapp.presentation.delivery.order.OrderView
import app.filter.LocationEntity
import javax.inject.Inject

class FinishedOrderFragment : AppBarFragment(), OrderDelegate.OrderListener {

    companion object {
        fun newInstance() = FinishedOrderFragment()
    }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    /**
     * Scoped to the host activity, so this instance is shared with other fragments of the same
     * activity. The delegate resolves on first access, so dayWorkViewModelFactory must already be
     * injected when observeOrders runs.
     */
    private val viewModel: DeliveryViewModel by activityViewModels { dayWorkViewModelFactory }
    private var orders: List<OrderView.ViewEntity> = emptyList()

    override val layoutResId: Int = R.layout.fragment_finished_order

    override val middleView: View get() {
        return TextView(requireContext()).apply {
            setTitleText(getString(R.string.label_delivery_job_completed))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeOrders()
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvFinishedOrder).adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Built once per fragment instance on its first use in setupRecyclerView. It therefore
     * outlives a destroyed view and is reattached when the view is recreated.
     */
    private val adapter by lazy {
        ItemAdapter(
            listener = this,
            itemCallback = OrderDiffCallback
        ).apply {
            addDelegate(OrderDelegate())
        }
    }

    private fun observeOrders() {
        // Tied to viewLifecycleOwner, so the callback stops once the view is destroyed and
        // requireView inside it always finds a live view.
        viewModel.finishedOrders.observe(viewLifecycleOwner) { finishedOrders ->
            val countLabel = getString(R.string.label_delivery_job_completed)
            // Label text, a space, then the list size; with three finished orders the count line
            // ends in " 3".
            val orderCool = "$countLabel ${finishedOrders.size}"
            requireView().findViewById<TextView>(ViewIds.tvFinishCount).text = orderCool
            adapter.submitList(finishedOrders)
            orders = finishedOrders
        }
    }

    override fun onOrderDetailClick(viewEntity: OrderView.ViewEntity) {
        // Read-only view: no-op
    }

    override fun onOrderLabelClick(viewEntity: OrderView.ViewEntity) {
        // orderLabelId holds the order's queue id as filled in by OrderViewMapper.
        showSnackbar(viewEntity.orderLabelId)
    }

    // Phone Click (call customer)
    override fun onMakerDetailClick(viewEntity: OrderView.ViewEntity) {
        PhoneDialer.dial(requireContext(), viewEntity.orderMakerMobileNumber)
    }

    // Navigate
    override fun onNavigateClick(location: LocationEntity?) {
        LocationNavigator.navigate(requireContext(), location)
    }

    // Not used in read-only view
    override fun onJobActionClick(viewEntity: OrderView.ViewEntity) {
        // no-op
    }

    override fun onItemClick(position: Int) {
    }
}
