/*
 * Shows the finished cases from the activity-scoped DeliveryHospitalViewModel along with a running
 * count of them. onViewCreated binds the adapter, observes doneCases and outcomeData for the
 * view's lifetime, and hooks pull-to-refresh to loadData. Each doneCases emission refreshes both
 * the list and the count text, and a LoadedEvent stops the refresh spinner. The app bar gets its
 * title through middleView, and item callbacks are left empty, so taps on finished cases do
 * nothing.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseAdapter
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseItem
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseListener
import javax.inject.Inject

class FinishedCasesFragment : AppBarFragment(), OnItemClickListener,
    PatientCaseListener {
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    /**
     * Scoped to the host activity, so any fragment in it that uses activityViewModels gets this
     * same instance and its loaded data.
     */
    private val viewModel: DeliveryHospitalViewModel by activityViewModels { dayWorkViewModelFactory }
    /**
     * Created lazily on first use in setupRecyclerView and reused for as long as the fragment
     * lives.
     */
    private val adapter by lazy {
        ItemAdapter(this, DeliveryItemDiffCallback).apply {
            addDelegate(EmptyViewDelegate())
            addDelegate(PatientCaseAdapter())
        }
    }

    /**
     * These listener callbacks are required by the interfaces but have empty bodies, so this
     * screen reacts to no edit, item or action clicks.
     */
    override fun onEditPatientCase(item: PatientCaseItem) {
    }

    override fun onItemClick(position: Int) {
    }

    override val layoutResId: Int = R.layout.fragment_finished_cases

    override fun onJobActionClick(item: PatientCaseItem) {

    }


    private fun setupSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).apply {
            setOnRefreshListener(
                RefreshListenerAdapter {
                    // Reloads through the shared view model, and the spinner stays visible until a
                    // LoadedEvent arrives on outcomeData.
                    viewModel.loadData()
                }
            )
        }
    }


    private fun observeViewModel() {
        // The count comes straight from the list size. For example, three items give the label
        // followed by " 3", and an empty list gives the label followed by " 0".
        viewModel.doneCases.observe(viewLifecycleOwner, object : Observer<List<PatientCaseItem>> {
            override fun onChanged(value: List<PatientCaseItem>) {
                adapter.submitList(value)
                requireView().findViewById<TextView>(ViewIds.tvFinishCount).run {
                    text = "${getString(R.string.label_delivery_job_completed)} ${value.size}"
                }

            }
        })

        viewModel.outcomeData.observe(viewLifecycleOwner, object : Observer<Outcome> {
            override fun onChanged(outcome: Outcome) {
                // Every outcome other than LoadedEvent falls through to Unit and is ignored here.
                when (outcome) {
                    is PatientCaseEvent.LoadedEvent -> {
                        // Stops the swipe spinner on a loaded event only if it is currently
                        // showing.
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
        requireView().findViewById<RecyclerView>(ViewIds.rvFinishedCases).run {
            adapter = this@FinishedCasesFragment.adapter
        }
    }

    /**
     * As a getter, it builds a new TextView on every access rather than caching one.
     */
    override val middleView: View get() {
        return TextView(requireContext()).apply {
            setTitleText(this, getString(R.string.label_delivery_job_completed))
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is bound before the observers start delivering lists, and refresh is wired
        // last.
        setupRecyclerView()
        observeViewModel()
        setupSwipeRefresh()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
