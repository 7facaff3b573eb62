/*
 * Walks a ViewGroup's children by index, either as a Sequence or through a MutableIterator whose
 * remove deletes the child just returned.
 */
package app.view.children

import android.view.View
import android.view.ViewGroup

public fun ViewGroup.children(): Sequence<View> =
    object : Sequence<View> {
        override fun iterator(): Iterator<View> =
            this@children.iterator()
    }

public fun ViewGroup.iterator(): MutableIterator<View> = object : MutableIterator<View> {
    private var index: Int = 0
    override fun next(): View = getChildAt(index++) ?: throw IndexOutOfBoundsException()
    override fun hasNext(): Boolean = index < childCount
    override fun remove() {
        // Decrementing first targets the child that next just returned. Later children then shift
        // down one place, so none is skipped.
        removeViewAt(--index)
    }
}
