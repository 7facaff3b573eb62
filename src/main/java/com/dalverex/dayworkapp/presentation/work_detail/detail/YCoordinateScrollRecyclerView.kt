/*
 * RecyclerView that takes over a touch stream only when its own intercept logic and a gesture
 * detector built on VerticalScrollListener both agree, leaving other gestures to its children.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class YCoordinateScrollRecyclerView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0) :
        RecyclerView(context, attributeSet, defStyleAttr) {

    /**
     * One detector instance is kept for the view's lifetime and is reused across gestures.
     */
    private val gestureDetector = GestureDetector(context, VerticalScrollListener())

    // Intercepts only when both the list and the gesture detector claim the event
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Because && short-circuits, the detector is fed only the events for which super returned
        // true.
        return super.onInterceptTouchEvent(e) && gestureDetector.onTouchEvent(e)
    }
}
