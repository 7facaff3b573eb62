/*
 * Binds one photo row: the row's RecyclerView gets a child adapter that renders each photo with
 * PhotoChildDelegate and diffs updates with PhotoDiffCallback. The holder is that adapter's
 * listener and forwards each remove or change request up to PhotoChangeListener, together with the
 * child adapter itself.
 */
package com.dalverex.dayworkapp.presentation.resume.photolist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.presentation.resume.photolist.PhotoListDelegate.PhotoChangeListener.PhotoChangeType.Removed
import com.dalverex.dayworkapp.presentation.resume.photolist.PhotoListDelegate.PhotoChangeListener.PhotoChangeType.RequestChange
import com.dalverex.dayworkapp.presentation.resume.photolist.child.PhotoChildDelegate
import com.dalverex.dayworkapp.presentation.resume.photolist.child.PhotoItemChildViewEntity
import kotlinx.android.extensions.LayoutContainer

class PhotoListViewHolder(
    view: View,
    private val listener: PhotoListDelegate.PhotoChangeListener?
) : BaseViewHolder<PhotoItemViewEntity>(view), LayoutContainer, PhotoChildDelegate.PhotoChildListener {

    /**
     * Assumes the item view is the RecyclerView created by PhotoListDelegate; any other view makes
     * this cast throw.
     */
    private val recyclerView = itemView as RecyclerView

    private val childAdapter by lazy {
        ItemAdapter(this@PhotoListViewHolder, PhotoDiffCallback)
            .apply {
                this.addRenderer(
                    PhotoChildDelegate()
                )
            }
    }

    override fun onPhotoRemoved(photoItemChildViewEntity: PhotoItemChildViewEntity) {
        // With no listener the event is dropped.
        listener?.onPhotoAction(photoItemChildViewEntity, childAdapter, Removed)
    }

    override fun onPhotoChangeRequested(photoItemChildViewEntity: PhotoItemChildViewEntity) {
        listener?.onPhotoAction(photoItemChildViewEntity, childAdapter, RequestChange)
    }

    override val containerView: View
        get() = itemView

    override fun bind(item: PhotoItemViewEntity) {
        // The lazy child adapter is created the first time it is read, normally here, and is kept
        // for the holder's life.
        recyclerView.adapter = childAdapter
        childAdapter.submitList(item.photos)
    }

    override fun onItemClick(position: Int) {
    }
}
