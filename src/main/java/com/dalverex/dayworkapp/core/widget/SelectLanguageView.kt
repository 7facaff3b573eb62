/*
 * Provides a small card with English and Thai choices that pops in and out with scale and fade
 * animations. On its first pre-draw it moves the scaling pivot and hides itself; after that,
 * toggle and hide drive animateShow and animateHide. Tapping a choice hides the card first and
 * only then reports the language code to the listener. One isAnimating flag, shared by both
 * animations, makes any show or hide request a no-op while another is running.
 */
package com.dalverex.dayworkapp.core.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.getSurfaceColor

class SelectLanguageView : CardView {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_select_language, this)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.setBackgroundColor(context.getSurfaceColor())
        radius = context.getDpPixelSize(DpValue.Dp4).toFloat()

        // The listener removes itself on its first call, so this setup runs once, after layout,
        // when width is known. Returning true lets that frame proceed with the card already GONE.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                timber.log.Timber.d("SelectLanguageView about to draw setting everything up width; $width")

                viewTreeObserver.removeOnPreDrawListener(this)

                // A pivot at the top-right corner makes the scale animations grow from and shrink
                // toward that corner.
                pivotX = width.toFloat()
                pivotY = 0f
                translationX = resources.getDimension(R.dimen.size4dp)
                visibility = View.GONE
                return true
            }
        })

        findViewById<TextView>(ViewIds.tvEnglish).setOnClickListener {
            animateHide {
                // The callback runs from onAnimationEnd, so the listener hears the code only after
                // the card is gone; while another animation runs, the tap does nothing.
                languageListener?.onLanguageSelected("en")
            }
        }

        findViewById<TextView>(ViewIds.tvThai).setOnClickListener {
            animateHide {
                languageListener?.onLanguageSelected("th")
            }
        }
    }

    private var isAnimating = false

    interface OnLanguageSelectListener {
        fun onLanguageSelected(language: String)
    }

    private var languageListener: OnLanguageSelectListener? = null

    fun setOnLanguageSelectListener(listener: OnLanguageSelectListener) {
        languageListener = listener
    }

    fun hide() {
        // isShown is false if this view or any ancestor is not visible, so calling hide on a
        // hidden card starts no animation.
        if (isShown) {
            animateHide()
        }
    }

    fun toggle() {
        if (isShown) {
            animateHide()
        } else {
            animateShow()
        }
    }

    private fun animateShow() {
        if (!isAnimating) {
            // The card must be VISIBLE before animating, because a GONE view would not draw the
            // scale-up.
            visibility = View.VISIBLE
            val animationDuration = 150L
            // OvershootInterpolator passes scale 1 briefly before settling, giving a pop within
            // 150 ms.
            val interpolator = OvershootInterpolator()

            isAnimating = true
            scaleX = 0.1f
            scaleY = 0.1f
            alpha = 0f
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(animationDuration)
                .setInterpolator(interpolator)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        isAnimating = false
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
        }
    }

    private fun animateHide(callback: (() -> Unit)? = null) {
        if (!isAnimating) {
            val animationDuration = 150L
            val interpolator = AccelerateInterpolator()

            isAnimating = true
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
            // The 100 ms start delay plus the 150 ms duration means the card disappears about 250
            // ms after the call.
            animate()
                .scaleX(0.1f)
                .scaleY(0.1f)
                .alpha(0f)
                .setDuration(animationDuration)
                .setStartDelay(100)
                .setInterpolator(interpolator)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        isAnimating = false
                        // GONE is set before the callback, so the listener runs with the card
                        // already out of layout.
                        visibility = View.GONE

                        callback?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
        }
    }

}
