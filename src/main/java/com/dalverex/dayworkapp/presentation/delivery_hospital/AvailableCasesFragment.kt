/*
 * Lists the patient cases a user can claim, using a DeliveryHospitalViewModel scoped to the host
 * activity so other fragments there share its data. onViewCreated binds the adapter to the
 * RecyclerView, subscribes to caseList and outcomeData for the view's lifetime, then wires
 * pull-to-refresh to loadData. Confirming the claim menu on an unclaimed case asks the view model
 * to move it to PatientStateTwo. A LoadedEvent stops the refresh spinner, and the adapter is
 * detached from the RecyclerView when the view goes away.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import app.delivery.hospital.PatientState
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.i.empty.EmptyItemListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs.ClaimMenu
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseAdapter
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseItem
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseListener
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseState
import javax.inject.Inject

class AvailableCasesFragment : AppBarFragment(), OnItemClickListener, PatientCaseListener, EmptyItemListener {
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    /**
     * The factory lambda runs only when viewModel is first read, so dayWorkViewModelFactory must
     * already be injected by then, which is in onViewCreated at the latest.
     */
    private val viewModel: DeliveryHospitalViewModel by activityViewModels { dayWorkViewModelFactory }
    /**
     * Built once on first access and kept by the fragment across view recreations, which is why
     * onDestroyView detaches it from the old RecyclerView.
     */
    private val adapter by lazy {
        ItemAdapter(this, DeliveryItemDiffCallback).apply {
            addDelegate(EmptyViewDelegate())
            addDelegate(PatientCaseAdapter())
        }
    }

    override val layoutResId: Int = R.layout.fragment_available_patient_cases

    override fun onEditPatientCase(item: PatientCaseItem) {
        // no-op
    }

    private fun setupSwipeRefresh() {
        // Needs the fragment's view to exist, so this may only run from onViewCreated onward.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).apply {
            setOnRefreshListener(
                RefreshListenerAdapter {
                    viewModel.loadData()
                }
            )
        }
    }


    private fun observeViewModel() {
        // Each emission hands the whole list to the adapter, which was built with
        // DeliveryItemDiffCallback to compare old and new items.
        viewModel.caseList.observe(
            viewLifecycleOwner,
            object : Observer<List<LayoutProvider>> {
                override fun onChanged(value: List<LayoutProvider>) {
                    adapter.submitList(value)
                }
            }
        )
        // Because the view model is activity-scoped, any LoadedEvent posted to outcomeData reaches
        // this observer, whichever screen started the load.
        viewModel.outcomeData.observe(viewLifecycleOwner, object : Observer<Outcome> {
            override fun onChanged(outcome: Outcome) {
                // Only the loaded event is handled here; any other outcome is ignored by this
                // screen.
                when (outcome) {
                    is PatientCaseEvent.LoadedEvent -> {
                        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).run {
                            if (isRefreshing) {
                                requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
                            }
                        }
                    }
                    else -> Unit
                }
            }
        })
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvAvailablePatientCase).run {
            adapter = this@AvailableCasesFragment.adapter
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is bound before observers start pushing lists, and refresh is wired last.
        setupRecyclerView()
        observeViewModel()
        setupSwipeRefresh()
    }

    /**
     * For example, an Unclaimed case opens the claim menu and a Claimable one shows the "can't
     * take orders" snackbar. Any other state does nothing.
     */
    override fun onJobActionClick(item: PatientCaseItem) {
        if (item.state == PatientCaseState.Unclaimed) {
            // Claim the case once the user confirms it in the menu
            ClaimMenu.create(
                requireContext(),
                item.patientQueueId,
                ClaimMenu.ClaimAction.Claim
            ) {
                // Runs only from the menu's confirm callback, so dismissing the menu leaves the
                // case unchanged.
                viewModel.updatePatientCaseState(item, PatientState.PatientStateTwo)
            }.show()
        } else {
            if (item.state == PatientCaseState.Claimable) {
                showSnackbar(getString(R.string.label_hospital_delivery_error_cant_take_orders))
            }
        }
    }

    override fun onItemClick(position: Int) {
        // no-op
    }


    override fun onDestroyView() {
        // Uses a safe call because view can be null here. Clearing the adapter drops the
        // RecyclerView's link to the long-lived adapter.
        view?.findViewById<RecyclerView>(ViewIds.rvAvailablePatientCase)?.adapter = null
        super.onDestroyView()
    }
}
