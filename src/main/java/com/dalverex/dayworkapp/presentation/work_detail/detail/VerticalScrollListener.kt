package com.dalverex.dayworkapp.presentation.work_detail.detail

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class VerticalScrollListener : GestureDetector.SimpleOnGestureListener() {

    /**
     * Handles the scroll only when it moves more vertically than horizontally
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Returning true consumes the scroll only when vertical movement dominates, e.g. dx 3 and
        // dy 5 returns true, dx 5 and dy 5 returns false.
        return (abs(distanceY) > abs(distanceX))
    }
}
