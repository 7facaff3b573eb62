/*
 * Shows one round dot per ViewPager page in a horizontal row, with the current page's dot in a
 * different colour. setViewPager rebuilds the dots from the adapter's page count and colours them
 * for the current page. It then registers a listener so that select recolours them on every page
 * change.
 */
package com.dalverex.dayworkapp.presentation.tutorial

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dalverex.dayworkapp.R

/**
 * A row of dots, one for each page of a [ViewPager], where the dot of the current page is
 * highlighted.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * This is 8 dp in pixels, truncated: at density 2.625 it is 21, and each side margin is 21 / 2
     * = 10.
     */
    private val dotSize = (8 * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
    }

    fun setViewPager(viewPager: ViewPager) {
        // A missing adapter counts as zero pages, so the row ends up empty.
        val count = viewPager.adapter?.count ?: 0
        removeAllViews()
        repeat(count) {
            addView(View(context).apply {
                layoutParams = LayoutParams(dotSize, dotSize).apply {
                    marginStart = dotSize / 2
                    marginEnd = dotSize / 2
                }
            })
        }
        select(viewPager.currentItem)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
    }

    private fun select(position: Int) {
        for (index in 0 until childCount) {
            val colorRes = if (index == position) R.color.p2_dot_selected else R.color.p2_dot_unselected
            getChildAt(index).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, colorRes))
            }
        }
    }
}
