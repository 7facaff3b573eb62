/*
 * Walks a view tree to collect the visible views, and the texts they show, that tests assert on;
 * shownTexts and shownWithText are filters over shownViews.
 */
package com.dalverex.dayworkapp.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The views under [root] (itself included) that satisfy [test], depth first; a hidden view hides its children. */
fun shownViews(root: View?, test: (View) -> Boolean): List<View> {
    val out = mutableListOf<View>()
    fun walk(v: View) {
        // An INVISIBLE or GONE view ends the walk at that point, so its children are skipped even
        // when they are marked visible themselves.
        if (v.visibility != View.VISIBLE) return
        if (test(v)) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    // A null root gives an empty list.
    root?.let(::walk)
    return out
}

/** Every non-blank text shown under [root]. */
fun shownTexts(root: View?): List<String> =
    shownViews(root) { it is TextView && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

/** The shown views under [root] reading exactly [text]. */
fun shownWithText(root: View?, text: String): List<TextView> =
    shownViews(root) { it is TextView && it.text.toString() == text }.map { it as TextView }
