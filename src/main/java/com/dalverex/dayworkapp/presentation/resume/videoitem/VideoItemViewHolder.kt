/*
 * Binds one editable video link row: typed text flows back into the bound VideoItemViewEntity, and
 * the remove icon reports the row position to the listener. The text subscription is made once per
 * holder, not once per bind, and lives in the shared composite.
 */
package com.dalverex.dayworkapp.presentation.resume.videoitem

import android.view.View
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_resume_video_item.*

class VideoItemViewHolder(
    view: View,
    listener: VideoItemAdapterDelegate.Listener?,
    compositeDisposable: CompositeDisposable,
    schedulerProvider: SchedulerProvider
) : BaseViewHolder<VideoItemViewEntity>(view), LayoutContainer {
    private var item: VideoItemViewEntity? = null

    override val containerView: View
        get() = this.itemView

    init {
        imvRemovedVideoLink.setOnClickListener { listener?.onRemoveClick(adapterPosition) }

        compositeDisposable += RxTextView.textChanges(edtVideoLink)
            .observeOn(schedulerProvider.main())
            .subscribe(
                {
                    // Blank or whitespace-only text is stored as null, so "  " becomes null and
                    // "abc" stays "abc"; before the first bind, item is null and changes are
                    // dropped.
                    item?.videoUrl = if (it.isNotBlank()) it.toString() else null
                },
                {
                    timber.log.Timber.e("Failed on observing videos link changes: ${it.message}")
                }
            )
    }

    override fun bind(item: VideoItemViewEntity) {
        this.item = item
        edtVideoLink.setText(item.videoUrl)
    }
}
