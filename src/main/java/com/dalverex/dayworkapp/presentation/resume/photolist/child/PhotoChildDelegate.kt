/*
 * Creates holders for single photo cells, inflating layout_resume_photo_item and passing the
 * listener on; viewType 123 matches the layoutId of PhotoItemChildViewEntity.
 */
package com.dalverex.dayworkapp.presentation.resume.photolist.child

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

class PhotoChildDelegate :
    BaseAdapter<PhotoItemChildViewEntity, PhotoChildViewHolder, PhotoChildDelegate.PhotoChildListener>(
        viewType = 123
    ) {
    override fun createViewHolder(
        parent: ViewGroup,
        listener: PhotoChildListener
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.layout_resume_photo_item, parent, false)

        return PhotoChildViewHolder(view, listener)
    }

    /**
     * Implemented by PhotoListViewHolder, which receives taps on a cell's remove button and on the
     * cell itself.
     */
    interface PhotoChildListener : OnItemClickListener {
        fun onPhotoRemoved(photo: PhotoItemChildViewEntity)
        fun onPhotoChangeRequested(photo: PhotoItemChildViewEntity)
    }
}
