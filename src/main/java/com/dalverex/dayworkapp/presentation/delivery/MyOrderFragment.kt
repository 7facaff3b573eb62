/*
 * Shows the rider's active delivery orders in a list, a count of finished orders, and a button
 * that switches the rider between riding and standby. onViewCreated hooks up the list, then the
 * observers on the shared DeliveryViewModel, then the click listeners. The observers copy LiveData
 * values into the views and keep the latest riding state in a field, which the state button's
 * click handler reads later. Finishing an order goes through FinishOrderDialog. The open dialog
 * and the last selected image URI are kept in fields so that image events arriving later can
 * update the dialog and be sent with the state change.
 */
package com.dalverex.dayworkapp.presentation.delivery

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import app.delivery.job.OrderEntity
import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.setDefaultEnterTransition
import com.dalverex.dayworkapp.core.theme.setDefaultExitTransition
import com.dalverex.dayworkapp.core.theme.showSnackbar
import com.dalverex.dayworkapp.core.theme.showJustTitlePositiveDialog
import com.dalverex.dayworkapp.presentation.delivery.DeliveryViewModel.RidingStateView
import com.dalverex.dayworkapp.presentation.delivery.DeliveryViewModel.RidingStateView.CanChangeToRiding
import com.dalverex.dayworkapp.presentation.delivery.DeliveryViewModel.RidingStateView.CanChangeToStandby
import com.dalverex.dayworkapp.presentation.delivery.DeliveryViewModel.RidingStateView.CannotChangeToRiding
import com.dalverex.dayworkapp.presentation.delivery.DeliveryViewModel.RidingStateView.CannotChangeToStandby
import com.dalverex.dayworkapp.presentation.delivery.dialogs.CancelOrderNoticeDialog
import com.dalverex.dayworkapp.presentation.delivery.dialogs.ConfirmGoBackToStandbyDialog
import com.dalverex.dayworkapp.presentation.delivery.dialogs.ConfirmStartDeliveringDialog
import com.dalverex.dayworkapp.presentation.delivery.dialogs.FinishOrderDialog
import com.dalverex.dayworkapp.presentation.delivery.order.OrderDelegate
import com.dalverex.dayworkapp.presentation.delivery.order.OrderDiffCallback
import com.dalverex.dayworkapp.presentation.delivery.order.OrderView
import com.dalverex.dayworkapp.presentation.delivery.order.OrderView.OrderViewState.CompletedState
import com.dalverex.dayworkapp.presentation.delivery.order.OrderView.OrderViewState.DeliveringState
import javax.inject.Inject

class MyOrderFragment : AppBarFragment(), OnItemClickListener, OrderDelegate.OrderListener {
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    /**
     * Scoped to the activity through requireActivity(), so fragments added to the same activity,
     * such as FinishedOrderFragment, get the same DeliveryViewModel instance. The factory is read
     * from the injected field, so injection must finish before viewModel is first touched.
     */
    private val viewModel: DeliveryViewModel by viewModels(
        { requireActivity() }, { dayWorkViewModelFactory }
    )

    /**
     * Lazy, so one adapter is built per fragment instance and reused if the view is destroyed and
     * recreated while the fragment stays alive.
     */
    private val orderAdapter: ItemAdapter by lazy {
        ItemAdapter(this, OrderDiffCallback).apply {
            addDelegate(OrderDelegate())
        }
    }

    private var orderItems: List<LayoutProvider> = emptyList()
    /**
     * Null until ridingState first emits. While it is null, the state button's click falls into
     * the else branch and does nothing.
     */
    private var userState: RidingStateView? = null
    /**
     * The finish dialog opened most recently. The imageSelectedEvents observer calls
     * showSelectedImage on it; before any dialog is opened the safe call skips the preview.
     */
    private var stateDialog: FinishOrderDialog? = null
    /**
     * Holds the image URI from the last image selection event. It is cleared whenever a new finish
     * dialog opens, so an image picked for an earlier order is not sent with the next one.
     */
    private var userId: String? = null

    override val layoutResId: Int get() {
        return R.layout.fragment_my_order
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called from onViewCreated, after inflation, so every requireView() lookup in these
        // helpers finds the layout.
        setupRecyclerView()
        observeViewModel()
        setupClickListeners3()
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvMyOrder).apply {
            adapter = orderAdapter
        }
    }

    private fun setupClickListeners3() {
        // A pull to refresh only asks the view model to reload. The spinner is turned off later,
        // in the ordersLoadedEvent observer.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setOnRefreshListener {
            viewModel.refresh()
        }
        requireView().findViewById<TextView>(ViewIds.tvFinishCount).setOnClickListener {
            // Adds the finished-orders screen on top of the activity's container instead of
            // replacing this one, and pushes it to the back stack so Back returns here. The
            // class's simple name is the fragment tag.
            requireActivity().supportFragmentManager.commit {
                val fragment = FinishedOrderFragment.newInstance()
                fragment.setDefaultEnterTransition(false)
                fragment.setDefaultExitTransition(false)
                add(R.id.fragmentContainer, fragment, FinishedOrderFragment::class.java.simpleName)
                addToBackStack(null)
            }
        }
        requireView().findViewById<TextView>(ViewIds.tvChangeUserState).setOnClickListener {
            // Acts on the cached state. CannotChangeToStandby shows a snackbar saying all claimed
            // orders must be sent first. CannotChangeToRiding falls into else, so only its greyed
            // background tells the user the button is inactive. Both confirm dialogs call the same
            // toggleDeliveringState, and the view model decides which way to switch.
            when(userState) {
                CannotChangeToStandby -> showSnackbar(
                    rootView = requireView().findViewById<RecyclerView>(ViewIds.rvMyOrder),
                    message = getString(
                        R.string.label_delivery_error_you_need_to_send_all_your_claimed_orders,
                        getString(R.string.label_delivery_state_standby)
                    ),
                )
                CanChangeToRiding -> ConfirmStartDeliveringDialog
                    .create(requireContext()) {
                        viewModel.toggleDeliveringState()
                    }
                    .show()
                CanChangeToStandby -> ConfirmGoBackToStandbyDialog
                    .create(requireContext()) {
                        viewModel.toggleDeliveringState()
                    }
                    .show()
                else -> {}
            }
        }
    }

    private fun observeViewModel() {
        viewModel.ordersLoadedEvent.observe(viewLifecycleOwner) {
            // Turns off only a spinner that a swipe started, since the orders can also load
            // without a pull to refresh.
            if (requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing) {
                requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
            }
        }
        viewModel.completeEvent.observe(viewLifecycleOwner) {
            showJustTitlePositiveDialog(
                title = getString(R.string.label_finish_order_successfully),
                false,
            )
        }
        viewModel.finishedOrders.observe(viewLifecycleOwner) {
            // Builds the label by joining the completed-jobs text, a space, and the list size,
            // e.g. three finished orders give that text followed by " 3".
            requireView().findViewById<TextView>(ViewIds.tvFinishCount).text = getString(R.string.label_delivery_job_completed)+ " " + it.size
        }
        viewModel.activeOrders.observe(viewLifecycleOwner) {
            orderAdapter.submitList(it)
            orderItems = it
        }
        // The bottom bar stays hidden until the first state arrives. The label depends only on the
        // target state, riding or standby. The background depends on whether the switch is
        // allowed: the Can states get the secondary ripple and the Cannot states the
        // background-variant ripple.
        viewModel.ridingState.observe(viewLifecycleOwner) {
            requireView().findViewById<LinearLayout>(ViewIds.llBottom).visibility = View.VISIBLE
            userState = it
            when(it!!) {
                CanChangeToRiding -> {
                    requireView().findViewById<TextView>(ViewIds.tvChangeUserState).text = getString(R.string.label_delivery_change_to_riding)
                    requireView().findViewById<TextView>(ViewIds.tvChangeUserState).background =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.bg_ripple_on_secondary_round4)
                }
                CanChangeToStandby -> {
                    requireView().findViewById<TextView>(ViewIds.tvChangeUserState).text = getString(R.string.label_delivery_change_to_standby)
                    requireView().findViewById<TextView>(ViewIds.tvChangeUserState).background =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.bg_ripple_on_secondary_round4)
                }
                CannotChangeToRiding -> {
                    requireView().findViewById<TextView>(ViewIds.tvChangeUserState).text = getString(R.string.label_delivery_change_to_riding)
                    requireView().findViewById<TextView>(ViewIds.tvChangeUserState).background =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.bg_ripple_on_background_variant_round4)
                }
                CannotChangeToStandby -> {
                    requireView().findViewById<TextView>(ViewIds.tvChangeUserState).text = getString(R.string.label_delivery_change_to_standby)
                    requireView().findViewById<TextView>(ViewIds.tvChangeUserState).background =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.bg_ripple_on_background_variant_round4)
                }
                else -> {}
            }

        }
        // Stores the picked image's URI for the later state change and previews it in the open
        // finish dialog, if there is one.
        imageSelectedEvents.observe(viewLifecycleOwner) {
            userId = it.imageUri
            stateDialog?.showSelectedImage(it.imageUri)
        }
    }

    /**
     * Plain item clicks do nothing here; order actions arrive through the OrderListener callbacks
     * below.
     */
    override fun onItemClick(position: Int) {

    }

    override fun onOrderLabelClick(viewEntity: OrderView.ViewEntity) {
        // Shows the order's label id as the snackbar message.
        showSnackbar(viewEntity.orderLabelId)
    }

    override fun onOrderDetailClick(viewEntity: OrderView.ViewEntity) {
        // Opens the cancel notice dialog; no order data is passed to it.
        CancelOrderNoticeDialog
            .create(requireContext())
            .show()
    }

    override fun onMakerDetailClick(viewEntity: OrderView.ViewEntity) {
        // Hands the order maker's mobile number to PhoneDialer.
        PhoneDialer.dial(requireContext(), viewEntity.orderMakerMobileNumber)
    }

    override fun onNavigateClick(location: LocationEntity?) {
        // The location may be null and is passed on unchanged; what happens then is up to
        // LocationNavigator.
        LocationNavigator.navigate(requireContext(), location)
    }

    override fun onJobActionClick(viewEntity: OrderView.ViewEntity) {
        when(viewEntity.orderViewState) {
            // Orders not yet out for delivery cannot be finished, so tapping the action button
            // does nothing.
            DeliveringState -> {}
            // The dialog shares the fragment's disposables. Its gallery and camera choices both go
            // to onImageSourceSelected, each with its own source code.
            CompletedState -> {
                userId = null
                stateDialog = FinishOrderDialog
                    .create(
                        context = requireContext(),
                        compositeDisposable = disposables,
                        orderLabelId = viewEntity.orderLabelId,
                        onSelectGallery = {
                            onImageSourceSelected(1)
                        },
                        onSelectCamera = {
                            onImageSourceSelected(0)
                        },
                        onProceed = {
                            requestGalleryPermission {
                                // Moves the order to OrderStateFour. userId is read when this
                                // callback runs, not when the dialog is built, so an image picked
                                // after the dialog opened is included, and null is sent if none
                                // was picked.
                                viewModel.changeOrderState(
                                    orderId = viewEntity.orderId,
                                    targetState = OrderEntity.OrderState.OrderStateFour,
                                    userShopId = viewEntity.shopId,
                                    imageUri = userId
                                )
                            }

                        }
                    )
                // Shown only after being stored in stateDialog, so image events that arrive while
                // it is open reach this dialog.
                stateDialog?.show()
            }
            else -> {}
        }

    }
}
