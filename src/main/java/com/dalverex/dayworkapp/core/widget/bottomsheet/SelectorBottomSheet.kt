/*
 * Shows a bottom sheet of choices that a host supplies through LiveData, and hands the tapped
 * choice back to that host. The host is a parent fragment or activity that implements
 * SelectionHost. Once the view exists, the recycler gets the lazily built adapter. The host's
 * State stream is then observed, and each Success list is pushed into the adapter with a header on
 * top. A tap forwards the item to the host once, and the sheet closes shortly after.
 */
package com.dalverex.dayworkapp.core.widget.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.widget.bottomsheet.header.BottomSheetHeaderDelegate
import com.dalverex.dayworkapp.core.widget.bottomsheet.header.BottomSheetHeaderItem
import com.dalverex.dayworkapp.core.widget.bottomsheet.selector.BottomSheetSelectorAdapter
import com.dalverex.dayworkapp.core.widget.bottomsheet.selector.BottomSheetSelectorItemViewEntity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_selector.*

class SelectorBottomSheet : BottomSheetDialogFragment(), OnItemClickListener,
    BottomSheetSelectorAdapter.ItemClickListener {

    // Contract the caller must fulfil; both observe() and onItemClick look the host up again on
    // each use rather than caching it.
    interface SelectionHost {
        fun onItemPicked(item: BottomSheetSelectorItemViewEntity)
        fun selections(): LiveData<State>
    }

    companion object {
        fun newInstance(): SelectorBottomSheet = SelectorBottomSheet()
    }

    private val disposables = CompositeDisposable()
    // Set on the first item tap and never reset in this class, so each sheet instance passes at
    // most one pick to its host.
    private var picked = false
    // Built on first access in setupRecycler; the selector renderer shares disposables, which
    // onDestroy disposes.
    private val adapter by lazy {
        ItemAdapter(this, SelectorDiffCallback).apply {
            addRenderer(BottomSheetSelectorAdapter(disposables))
            addRenderer(BottomSheetHeaderDelegate())
        }
    }

    sealed class State {
        /**
         * Idle falls into the observer's empty else branch, so whatever list is already shown
         * stays as it is.
         */
        object Idle : State()
        data class Success(val views: List<LayoutProvider>) : State()
    }

    // The host is the parent fragment if it implements SelectionHost, otherwise the activity.
    private fun observe() {
        val host = parentFragment as? SelectionHost ?: activity as? SelectionHost
            ?: throw NotImplementedError("Caller of this component must implement ${SelectionHost::class.java}!")
        // Tied to viewLifecycleOwner, so the observer goes away with the view and is added again
        // when onViewCreated runs again.
        host.selections().observe(viewLifecycleOwner, Observer {
            // Example: views [A, B] are submitted as [header, A, B]; copying to a mutable list
            // first leaves the host's own list untouched.
            when (it) {
                is State.Success -> {
                    // The header row always sits on top of the list.
                    adapter.submitList(it.views.toMutableList().apply { add(0, BottomSheetHeaderItem) })
                }
                else -> {}
            }
        })
    }

    private fun setupRecycler() {
        rvSelector.adapter = adapter
        rvSelector.layoutManager = LinearLayoutManager(requireContext())
    }

    // Runs from the show listener, when the dialog's sheet container exists; the cast relies on
    // the dialog built in onCreateDialog.
    private fun makeSheetTransparent(dialog: DialogInterface) {
        (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
    }

    // Position clicks from OnItemClickListener do nothing here; selection arrives through the
    // entity overload below.
    override fun onItemClick(position: Int) {}

    override fun onItemClick(item: BottomSheetSelectorItemViewEntity) {
        // Only the first pick reaches the host; taps while the sheet is closing are ignored.
        if (picked) return
        picked = true
        val host = parentFragment as? SelectionHost ?: activity as? SelectionHost
            ?: throw NotImplementedError("Caller of this component must implement ${SelectionHost::class.java}!")
        host.onItemPicked(item)
        // The pick is delivered at once, but dismissal waits 150 ms on the main looper so the
        // row's touch feedback can show before the sheet closes; by then the host may have saved
        // its state, so the state loss is allowed.
        Handler(Looper.getMainLooper()).postDelayed({ dismissAllowingStateLoss() }, 150)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The transparency step waits for show, because the sheet container is looked up
            // inside the shown dialog.
            setOnShowListener { makeSheetTransparent(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_selector, container, false)
    }

    // Recycler setup comes before observe(), so the adapter is attached before the first list can
    // be submitted.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposes the subscriptions held by the selector renderer; a disposed CompositeDisposable
        // also disposes anything added to it later.
        disposables.dispose()
        super.onDestroy()
    }
}
