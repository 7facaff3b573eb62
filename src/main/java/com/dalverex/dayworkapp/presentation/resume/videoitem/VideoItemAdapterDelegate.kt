/*
 * Creates holders for editable video link rows; each holder gets the shared CompositeDisposable
 * and SchedulerProvider, so the text-change subscriptions from every row are disposed together
 * when that composite is cleared.
 */
package com.dalverex.dayworkapp.presentation.resume.videoitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import io.reactivex.disposables.CompositeDisposable

class VideoItemAdapterDelegate(
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : BaseAdapter<VideoItemViewEntity, VideoItemViewHolder, VideoItemAdapterDelegate.Listener>(R.layout.layout_resume_video_item) {

    /**
     * Adds a remove callback to item clicks; VideoItemViewHolder calls it with the row's adapter
     * position when its remove icon is tapped.
     */
    interface Listener : OnItemClickListener {
        fun onRemoveClick(position: Int)
    }

    override fun createViewHolder(parent: ViewGroup, listener: Listener): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_resume_video_item, parent, false)
        // Replaces the inflated layout parameters with full width, content height, Dp16 side
        // margins and Dp8 above and below, so two adjacent rows sit two Dp8 margins apart.
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).apply {
            val margin = parent.context.getDpPixelSize(DpValue.Dp8)
            val horizontalMargin = parent.context.getDpPixelSize(DpValue.Dp16)
            setMargins(horizontalMargin, margin, horizontalMargin, margin)
        }
        return VideoItemViewHolder(view, listener, compositeDisposable, schedulerProvider)
    }
}
