/*
 * Callers register child view ids with scale factors through chained setScale calls before the
 * transformer is attached to a ViewPager. On each scroll frame the pager calls transformPage,
 * which finds each registered id inside the page through a per-page ChildViewCache and writes its
 * translationX.
 */
package com.dalverex.dayworkapp.presentation.tutorial

import android.util.SparseArray
import android.view.View
import androidx.viewpager.widget.ViewPager
import java.util.HashMap

private const val ONE_PAGE_COEFFICIENT = 1f

/**
 * Shifts the registered child views of a partly visible page horizontally,
 * in proportion to their scale factor.
 */
internal class PageTransformer : ViewPager.PageTransformer {
    private val scales: SparseArray<Float> = SparseArray()
    private val childCache: HashMap<View, ChildViewCache> = HashMap()

    private fun getChildView(rootView: View?, viewId: Int): View? {
        requireNotNull(rootView) { "rootView cannot be null" }

        // Entries are never removed, so each page view that has been transformed keeps its own
        // cache here.
        if (!childCache.containsKey(rootView)) {
            childCache[rootView] = ChildViewCache(rootView)
        }

        val pageCache = childCache[rootView]!!
        return pageCache.getChildView(viewId)
    }

    override fun transformPage(page: View, position: Float) {
        // True only for pages strictly between one page left and one page right; pages at exactly
        // -1, 1 or beyond are left untouched.
        val pageTranslationX =
            position > -ONE_PAGE_COEFFICIENT && position < ONE_PAGE_COEFFICIENT

        when {
            // At exactly 0 the page is only redrawn and no translation is written.
            position == 0f ->
                page.invalidate()

            pageTranslationX -> {
                val keysSize = scales.size()
                (0 until keysSize).forEach { index ->
                    val childId = scales.keyAt(index)
                    val scale = scales.valueAt(index)
                    val view = getChildView(page, childId)
                    // Example: width 1080, position 0.5, scale 2 gives 540 * 0.5 * 1 = 270 px, and
                    // position -0.5 gives -270; scale 1 gives 0. The width is halved with integer
                    // division. Where a page has no view with the id, the lookup yields null and
                    // the safe call skips it.
                    view?.translationX = page.width / 2 * position * (scale - 1)
                }
            }
        }
    }

    /**
     * Returns this so calls can be chained; a repeated id replaces its earlier scale.
     */
    fun setScale(childId: Int, scale: Float): PageTransformer {
        scales.put(childId, scale)
        return this
    }
}
