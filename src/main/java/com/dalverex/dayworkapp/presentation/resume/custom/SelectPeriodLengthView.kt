/*
 * A card popup offers four period choices, day, week, month and year, and scales in and out from
 * its bottom-right corner. toggle shows or hides it depending on whether it is currently shown.
 * Tapping a choice plays the hide animation, and only when that animation ends is the matching
 * DurationType passed to the listener set through setPeriodLengthListener. A shared isAnimating
 * flag drops any show or hide request that arrives while an animation is still running.
 */
package com.dalverex.dayworkapp.presentation.resume.custom

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.cardview.widget.CardView
import resume.workexp.DurationType
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getColorFromThemeAttribute
import kotlinx.android.synthetic.main.layout_select_period_legnth.view.*

class SelectPeriodLengthView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs, 0) {

    // The flag is set when a show or hide starts and cleared in onAnimationEnd; while it is true,
    // toggle calls and choice taps are ignored.
    private var isAnimating = false

    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_select_period_legnth, this, true)

        cardElevation = rootView.resources.getDimension(R.dimen.size8dp)
        setCardBackgroundColor(context.getColorFromThemeAttribute(R.attr.colorSurface))

        // Scale around the bottom-right corner and start hidden once laid out.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself, so the pivot setup and initial hiding happen only
                // on the first draw.
                viewTreeObserver.removeOnPreDrawListener(this)
                pivotX = width.toFloat()
                pivotY = height.toFloat()
                visibility = GONE
                return true
            }
        })

        tvDay.setOnClickListener {
            animateHide {
                periodLengthListener?.onPeriodSelected(DurationType.Day)
            }
        }

        tvWeek.setOnClickListener {
            animateHide {
                periodLengthListener?.onPeriodSelected(DurationType.Week)
            }
        }

        tvMonth.setOnClickListener {
            animateHide {
                periodLengthListener?.onPeriodSelected(DurationType.Month)
            }
        }

        tvYear.setOnClickListener {
            animateHide {
                periodLengthListener?.onPeriodSelected(DurationType.Year)
            }
        }
    }

    private fun animateShow() {
        if (isAnimating.not()) {
            visibility = View.VISIBLE
            isAnimating = true

            // The card starts at 0.1 scale and fully transparent; with OvershootInterpolator it
            // grows slightly past 1 before settling, over 100 ms.
            scaleX = 0.1F
            scaleY = 0.1F
            alpha = 0F

            animate()
                .scaleX(1F)
                .scaleY(1F)
                .alpha(1F)
                .setDuration(100L)
                .setInterpolator(OvershootInterpolator())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                    override fun onAnimationStart(animation: Animator) = Unit
                })
        }
    }

    private fun animateHide(callback: (() -> Unit)? = null) {
        if (isAnimating.not()) {
            isAnimating = true

            scaleX = 1F
            scaleY = 1F
            alpha = 1F

            // The hide waits 50 ms and then shrinks and fades for 100 ms with an accelerating
            // curve, so a choice reaches the listener about 150 ms after the tap.
            animate()
                .scaleX(0.1F)
                .scaleY(0.1F)
                .alpha(0F)
                .setDuration(100L)
                .setStartDelay(50L)
                .setInterpolator(AccelerateInterpolator())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                        // The view becomes GONE before the callback runs, so the listener already
                        // sees the popup hidden.
                        visibility = View.GONE
                        callback?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                    override fun onAnimationStart(animation: Animator) = Unit
                })
        }
    }

    fun setPeriodLengthListener(listener: PeriodLengthListener) {
        this.periodLengthListener = listener
    }

    fun toggle() {
        // isShown is false whenever this view or any ancestor is not visible, so toggle shows the
        // card in that case.
        if (isShown) {
            animateHide()
        } else {
            animateShow()
        }
    }

    // The listener stays null until one is set; choices then still hide the card but notify
    // nobody.
    private var periodLengthListener: PeriodLengthListener? = null

    interface PeriodLengthListener {
        fun onPeriodSelected(durationType: DurationType)
    }
}
