/*
 * Helpers the work tests share for reading views directly: a depth-first search of a view tree,
 * lookups by text, a forced layout that binds every RecyclerView row, and a tree dump printed when
 * a wait runs out.
 */
package com.dalverex.dayworkapp.work

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views under [root] (itself included) that satisfy [test], depth first. */
fun View.viewsWhere(test: (View) -> Boolean): List<View> {
    val out = mutableListOf<View>()
    if (test(this)) out += this
    // Pre-order: a parent comes before its children, so firstOrNull picks the earliest match in
    // that order.
    if (this is ViewGroup) for (i in 0 until childCount) out += getChildAt(i).viewsWhere(test)
    return out
}

/**
 * Matches the whole text exactly and ignores visibility, unlike texts().
 */
fun View.withText(text: String): View? = viewsWhere { it is TextView && it.text.toString() == text }.firstOrNull()

/**
 * isShown also drops views under a hidden or detached parent.
 */
fun View.texts(): List<String> = viewsWhere { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

/** Lays the list out in a tall frame so every row is bound. */
fun RecyclerView.layOutAll(height: Int = 20000) {
    // The width is fixed at 1080 px. A caller can pass a smaller height, such as 2000 for the
    // share list.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, height)
}

fun dump(v: View, d: Int = 0): String {
    val sb = StringBuilder()
    // An id with no resource name, such as no id at all, makes the lookup throw, which gives an
    // empty name.
    val name = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }
    sb.append("  ".repeat(d)).append(v.javaClass.simpleName).append(" #").append(name)
        .append(if (v.visibility != View.VISIBLE) " (hidden)" else "")
    if (v is TextView) sb.append(" \"").append(v.text).append("\"")
    sb.append("\n")
    if (v is ViewGroup) for (i in 0 until v.childCount) sb.append(dump(v.getChildAt(i), d + 1))
    return sb.toString()
}

/** Debug aid: waits, and on timeout prints the requests and the screen before failing. */
fun com.dalverex.dayworkapp.testing.StandInRule.await(root: () -> View?, timeoutMs: Long = 5000, done: () -> Boolean) {
    try {
        // Only a timeout signalled by IllegalStateException prints the diagnostics, and it is
        // rethrown so the test still fails. Other errors pass straight through.
        waitUntil(timeoutMs, done)
    } catch (e: IllegalStateException) {
        standin.server.StandInServer.requests().forEach { println("REQ $it") }
        root()?.let { println(dump(it)) }
        throw e
    }
}
