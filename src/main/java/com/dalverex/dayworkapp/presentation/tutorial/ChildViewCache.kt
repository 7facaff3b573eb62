/*
 * Looks up child views of one parent by id and memoizes them, repeating findViewById only while a
 * lookup has returned null.
 */
package com.dalverex.dayworkapp.presentation.tutorial

import android.util.SparseArray
import android.view.View

internal class ChildViewCache(private val parentView: View) {
    private val viewCache: SparseArray<View> = SparseArray()

    fun getChildView(childId: Int): View? {
        if (viewCache.get(childId) == null) {
            viewCache.put(childId, parentView.findViewById(childId))
        }

        return viewCache.get(childId)
    }
}
