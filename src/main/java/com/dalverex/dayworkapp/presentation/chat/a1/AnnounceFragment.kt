/*
 * Shows a group chat's announcement messages in a vertical list fed by the GroupChatViewModel
 * shared with the host activity. Dagger injection in onCreate supplies the view model factory;
 * onViewCreated then attaches a MultiTypeAdapter that has renderers for announce rows and an empty
 * placeholder, and observes announceMessages(), replacing the adapter's items on each emission.
 * Because the view model is activity-scoped, other fragments of the same activity read the same
 * announcement data.
 */
package com.dalverex.dayworkapp.presentation.chat.a1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.presentation.chat.GroupChatViewModel
import com.dalverex.dayworkapp.presentation.home.workboard.MultiTypeAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class  AnnounceFragment : Fragment(), OnItemClickListener {

    companion object {

        fun create(): AnnounceFragment {
            return AnnounceFragment()
        }
    }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Activity-scoped, so an existing GroupChatViewModel is reused; the factory is read only on
     * first access, which must come after injection.
     */
    private val viewModel: GroupChatViewModel by activityViewModels { dayWorkViewModelFactory }

    /**
     * Built lazily once per fragment instance and kept across view recreation; the fragment is
     * passed as the OnItemClickListener.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(this).apply {
            registerRenderer(AnnounceMessageDelegate())
            registerRenderer(EmptyAnnounceDelegate())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so dayWorkViewModelFactory is set before anything
        // can resolve the view model.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_group_announce_messages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing, so the first emitted list lands in a recycler
        // that can already show it.
        setUpRecycler()
        observeAnnounces()
    }

    private fun observeAnnounces() {
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed and not
        // duplicated when it is recreated.
        viewModel.announceMessages().observe(viewLifecycleOwner, Observer {
            adapter.setItems(it)
        })
    }

    private fun setUpRecycler() {
        // requireView is safe here only because this runs from onViewCreated; called earlier it
        // would throw.
        requireView().findViewById<RecyclerView>(ViewIds.rvAnnounces).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AnnounceFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(position: Int) {
    }
}
