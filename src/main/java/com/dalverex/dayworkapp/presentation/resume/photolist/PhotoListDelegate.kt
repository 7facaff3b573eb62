/*
 * Builds the row that shows resume photos: instead of inflating a layout, it creates a
 * RecyclerView laid out as a three-column grid with 16dp spacing around every cell. Change
 * animations are turned off so rebinding a photo does not crossfade. Before the first draw,
 * GridWidthRunnable reads the grid's measured width and fixes its height to two rows of square
 * cells. PhotoChangeListener is the callback through which this row's holder reports photo
 * removals and change requests.
 */
package com.dalverex.dayworkapp.presentation.resume.photolist

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue.Dp16
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.presentation.resume.photolist.child.PhotoItemChildViewEntity
import com.dalverex.dayworkapp.presentation.resume.skill.SkillSpacingItemDecoration

class PhotoListDelegate :
    BaseAdapter<PhotoItemViewEntity, PhotoListViewHolder, PhotoListDelegate.PhotoChangeListener>(
        viewType = 114
    ) {

    override fun createViewHolder(
        parent: ViewGroup,
        listener: PhotoChangeListener
    ): RecyclerView.ViewHolder {
        val view = RecyclerView(parent.context)
        (view.itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false

        val sizeDp16 = parent.context.getDpPixelSize(Dp16)
        view.addItemDecoration(
            SkillSpacingItemDecoration(
                spanCount = 3,
                spacing = sizeDp16,
                includeEdge = true
            )
        )

        view.layoutManager = GridLayoutManager(parent.context, 3)
        // -1 is MATCH_PARENT for both sides; the height is replaced once GridWidthRunnable has
        // run.
        view.layoutParams = RecyclerView.LayoutParams(-1, -1)

        // The view's width is only known after layout, so sizing waits for the first pre-draw
        // pass, and the listener removes itself after that one run.
        OneShotPreDrawListener.add(view, GridWidthRunnable(view, view, sizeDp16, 3, 2))

        return PhotoListViewHolder(view, listener)
    }

    // Sizes the list so that the given number of rows of square cells fits exactly.
    class GridWidthRunnable(
        private val view: View,
        private val group: RecyclerView,
        private val spacing: Int,
        private val spanCount: Int,
        private val rows: Int
    ) : java.lang.Runnable {
        override fun run() {
            val width = view.width
            // Integer division floors; e.g. width 1080 and spacing 48 give (1080 - 4*48)/3 = 296,
            // and a height of 296*2 + 48*3 = 736.
            val cellSize = (width - (spanCount + 1) * spacing) / spanCount
            group.layoutParams = group.layoutParams
                .apply {
                    this.width = -1
                    this.height = cellSize * rows + spacing * (rows + 1)
                }
        }

    }

    interface PhotoChangeListener : OnItemClickListener {
        fun onPhotoAction(
            photo: PhotoItemChildViewEntity,
            photoAdapter: ItemAdapter,
            changeType: PhotoChangeType
        )


        enum class PhotoChangeType {
            Removed,
            RequestChange
        }
    }
}
