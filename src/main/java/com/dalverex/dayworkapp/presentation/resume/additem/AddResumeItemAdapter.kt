/*
 * Shows the "add" row of a resume list as a RecyclerView item. The BaseAdapter subclass inflates
 * the row layout and hands each view holder the click listener and the CompositeDisposable passed
 * into this adapter. A click on the row's button reaches the host through
 * AddResumeItemListener.onAddClicked.
 */
package com.dalverex.dayworkapp.presentation.resume.additem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemAdapter.AddResumeItemListener
import io.reactivex.disposables.CompositeDisposable

class AddResumeItemAdapter(
    private val compositeDisposable: CompositeDisposable
) : BaseAdapter<AddResumeItemViewEntity, AddResumeItemViewHolder, AddResumeItemListener>(R.layout.layout_add_resume_item) {

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself; every holder
     * shares the adapter's disposable.
     */
    override fun createViewHolder(parent: ViewGroup, listener: AddResumeItemListener): RecyclerView.ViewHolder {
        return AddResumeItemViewHolder(
            compositeDisposable,
            LayoutInflater.from(parent.context).inflate(R.layout.layout_add_resume_item, parent, false),
            listener
        )
    }

    /**
     * Adds onAddClicked to the general item-click callbacks, for the row's button.
     */
    interface AddResumeItemListener : OnItemClickListener {
        fun onAddClicked()
    }
}
