/*
 * Shows a card listing share targets that pops in and out with a scale-and-fade animation. Before
 * its first draw the card records its size, pins its scale pivot to the top-right corner and hides
 * itself, so it stays gone until toggle is called. Picking a row runs the hide animation first,
 * and the chosen ShareType reaches the listener only when that animation ends. One animating flag
 * is shared by both animations, so show, hide and toggle calls made while either animation runs
 * are ignored.
 */
package com.dalverex.dayworkapp.core.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.cardview.widget.CardView
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R

class SelectShareView(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {
    /**
     * Each pair maps an icon resource to the share type reported when that row is picked, and the
     * list order is the row order handed to the adapter.
     */
    private val shareOptions = listOf(
        R.drawable.ic_line_icon_2 to ShareType.LINE,
        R.drawable.ic_facebook_icon_2 to ShareType.Facebook,
        R.drawable.ic_messager to ShareType.Messenger,
        R.drawable.ic_copy_link to ShareType.CopyLink
    )
    private var shareListener: ShareListener? = null
    private val adapter: ShareAdapter

    init {
        with(LayoutInflater.from(context)) {
            inflate(R.layout.layout_select_share, this@SelectShareView)
        }
        // Runs once, just before the first draw, when width and height are known; the size and
        // pivot it stores depend on layout having happened.
        OneShotPreDrawListener.add(this, HideAfterLayout(this, this))
        // shareListener is read when the hide animation ends, not when the row is tapped, so a
        // listener set in between still receives the choice.
        adapter = ShareAdapter(shareOptions) { hideAnimated { shareListener?.onShareSelected(it) } }
        findViewById<RecyclerView>(R.id.rvShare).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectShareView.adapter
        }
    }

    /**
     * True from the start of either animation until its onAnimationEnd runs; a call made in that
     * window returns at once instead of restarting the animation.
     */
    private var animating = false
    private fun hideAnimated(onEnd: (() -> Unit)? = null) {
        if (animating) return
        animating = true
        // Starting values are forced to full size and opacity so the shrink always begins from the
        // same state.
        scaleX = 1F
        scaleY = 1F
        alpha = 1F
        // Shrinks to 10% and fades out over 150 ms after a 100 ms delay, so the card is gone about
        // 250 ms after the call.
        animate()
            .scaleX(0.1F)
            .scaleY(0.1F)
            .alpha(0F)
            .setDuration(150L)
            .setStartDelay(100L)
            .setInterpolator(AccelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    // Do nothing
                }

                override fun onAnimationEnd(animation: Animator?) {
                    animating = false
                    // GONE is set only after the fade, so the card takes no layout space once
                    // hidden, and the callback runs after that.
                    visibility = GONE
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator?) {
                    // Do nothing
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    // Do nothing
                }
            })
    }

    private fun showAnimated() {
        if (animating) return
        // Made visible before animating so it can draw from the 10% scale and zero alpha set
        // below.
        visibility = VISIBLE
        animating = true
        scaleX = 0.1F
        scaleY = 0.1F
        alpha = 0F
        // OvershootInterpolator lets the scale pass 1 briefly before settling, so the card pops
        // out of its top-right corner.
        animate()
            .scaleX(1F)
            .scaleY(1F)
            .alpha(1F)
            .setDuration(150L)
            .setInterpolator(OvershootInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    // Do nothing
                }

                override fun onAnimationEnd(animation: Animator?) {
                    animating = false
                }

                override fun onAnimationCancel(animation: Animator?) {
                    // Do nothing
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    // Do nothing
                }
            })
    }

    fun hide() {
        // isShown is false when this view or any ancestor is not visible, so hiding an already
        // hidden card does nothing.
        if (isShown) hideAnimated()
    }

    fun setPosition(posX: Float, posY: Float) {
        x = posX
        y = posY
    }

    fun setOnShareSelectListener(listener: ShareListener) {
        shareListener = listener
    }

    /**
     * Uses the same isShown test as hide, so a card whose parent is hidden counts as hidden and
     * gets shown.
     */
    fun toggle() = if (isShown) hideAnimated() else showAnimated()

    interface ShareListener {
        fun onShareSelected(shareType: ShareType)
    }

    /**
     * Only CopyLink sets a label; the other entries keep the empty default.
     */
    enum class ShareType(val label: String = "") {
        LINE,
        Facebook,
        Messenger,
        CopyLink("Copy Link")
    }

    // Stores the measured size, pins the pivot to the top-right corner and starts hidden.
    private class HideAfterLayout(
        private val view: View,
        private val shareView: SelectShareView
    ) : Runnable {
        override fun run() {
            // Size is captured while the card is still visible, before GONE is applied below;
            // index 0 holds width and index 1 holds height.
            shareView.fullSize[0] = shareView.width
            shareView.fullSize[1] = shareView.height
            // Pivot at the right edge and top makes both animations scale toward or away from the
            // top-right corner.
            shareView.pivotX = shareView.width.toFloat()
            shareView.pivotY = 0F
            shareView.visibility = GONE
        }
    }

    /**
     * Holds zeros until the pre-draw runnable has run.
     */
    val fullSize = IntArray(2)
}
