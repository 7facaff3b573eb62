package com.dalverex.dayworkapp.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * In response to a drag / swipe gesture this layout will translate / scale itself.
 * <p>
 * If the motion event ends with the drag being over a certain threshold then the registered
 * {@link DragListener#onDismissed} will be called.
 */
public class ElasticDragDismissFrameLayout extends FrameLayout {

    /**
     * Float.MAX_VALUE stays in effect when neither distance nor fraction is set, so a dismiss is
     * never reached.
     */
    private float dragDismissDistance = Float.MAX_VALUE;
    /**
     * Negative means unset; only a positive fraction makes onSizeChanged derive the distance from
     * the height.
     */
    private float dragDismissFraction = -1f;
    private float dragDismissScale = 1f;
    /**
     * Scaling is on only when a scale attribute other than 1 is given.
     */
    private boolean shouldScale = false;
    private float dragElacticity = 0.8f;

    private float totalDrag;
    private boolean draggingDown = false;
    private boolean draggingUp = false;
    private int lastEventAction;

    private List<DragListener> listeners;

    public ElasticDragDismissFrameLayout(Context context,
                                         AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElasticDragDismissFrameLayout(Context context,
                                         AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = getContext().obtainStyledAttributes(attrs,
            com.dalverex.dayworkapp.R.styleable.ElasticDragDismissFrameLayout, 0, 0);
        // attribute indices: 0 distance, 1 fraction, 2 scale, 3 elasticity
        if (array.hasValue(0)) {
            // A distance attribute wins; the fraction is read only when no distance is given.
            dragDismissDistance = array.getDimensionPixelSize(0, 0);
        } else if (array.hasValue(1)) {
            dragDismissFraction = array.getFloat(1, dragDismissFraction);
        }
        if (array.hasValue(2)) {
            dragDismissScale = array.getFloat(2, dragDismissScale);
            shouldScale = dragDismissScale != 1f;
        }
        if (array.hasValue(3)) {
            dragElacticity = array.getFloat(3, dragElacticity);
        }
        array.recycle();
    }

    public abstract static class DragListener {

        /**
         * Called for each drag event.
         *
         * @param elasticOffset       The elastically scaled drag distance, as a fraction
         *                            of the dismiss distance
         * @param elasticOffsetPixels The elastically scaled drag distance, in pixels
         * @param rawOffset           The raw swipe / drag distance, as a fraction of the
         *                            dismiss distance, at most 1
         * @param rawOffsetPixels     The raw swipe / drag distance, in pixels
         */
        void onDrag(float elasticOffset, float elasticOffsetPixels,
                    float rawOffset, float rawOffsetPixels) {
        }

        /**
         * Called when dragging is released and has reached the threshold dismiss distance.
         */
        void onDismissed() {
        }
    }

    public void addDragListener(DragListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeDragListener(DragListener listener) {
        if (listeners != null && listeners.size() > 0) {
            listeners.remove(listener);
        }
    }

    private void notifyDismissed() {
        if (null != listeners && !listeners.isEmpty())
            for (DragListener listener : listeners)
                listener.onDismissed();
    }

    private void notifyDrag(float elasticOffset, float elasticOffsetPixels,
                            float rawOffset, float rawOffsetPixels) {
        if (null != listeners && !listeners.isEmpty())
            for (DragListener listener : listeners)
                listener.onDrag(elasticOffset, elasticOffsetPixels, rawOffset, rawOffsetPixels);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // we only care about handling vertical scrolls
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // update our touch state tracking
        this.lastEventAction = ev.getAction();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Once a drag has started, scrolls in the same direction go to the drag and are consumed
        // before the child sees them.
        if ((draggingDown && dy > 0) || (draggingUp && dy < 0)) {
            dragScale(dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        // Only an upward unconsumed scroll starts a drag, so draggingDown is set on negative
        // scrolls and draggingUp on positive ones.
        if (dyUnconsumed < 0) {
            // only an upward scroll the content could not consume starts a drag
            dragScale(dyUnconsumed);
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
        // Drag is compared as an absolute value, so either direction can dismiss; on dismiss the
        // transforms and drag state are not reset here.
        if (Math.abs(totalDrag) >= dragDismissDistance) {
            notifyDismissed();
        } else {
            // settle back to natural position
            if (lastEventAction == MotionEvent.ACTION_DOWN) {
                // the user has put their finger down but not scrolled
                //  => there will be no animation so reset immediately
                setTranslationY(0f);
                setScaleX(1f);
                setScaleY(1f);
            } else {
                // Animates back over 200 ms from wherever the drag left the view.
                ViewPropertyAnimator reset =
                    animate().translationY(0f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(200L)
                        .setListener(null);

                // use the platform's fast-out-slow-in interpolator where available
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    reset.setInterpolator(AnimationUtils.loadInterpolator(
                        child.getContext(),
                        android.R.interpolator.fast_out_slow_in));
                }
                reset.start();
            }
            // State is cleared at once, even though the animation is still running.
            totalDrag = 0;
            draggingDown = draggingUp = false;
            notifyDrag(0f, 0f, 0f, 0f);
        }
    }

    /**
     * Accumulates the scroll, sets direction and pivot on the first move, then translates and
     * optionally scales the view.
     */
    private void dragScale(int scroll) {
        if (scroll == 0) return;

        totalDrag += scroll;
        float scaleFactor;
        // track the direction & set the pivot point for scaling
        // don't double track i.e. if dragging down and then reverse, keep tracking as
        // dragging down until they reach the 'natural' position
        if (scroll < 0 && !draggingUp && !draggingDown) {
            draggingDown = true;
            // Pivot at the bottom for a down drag and at the top for an up drag, so the view
            // shrinks toward the edge it moves away from.
            if (shouldScale) setPivotY(getHeight());
        } else if (scroll > 0 && !draggingDown && !draggingUp) {
            draggingUp = true;
            if (shouldScale) setPivotY(0f);
        }
        // how far have we dragged relative to the distance to perform a dismiss,
        // damped logarithmically
        float dragFraction = (float) Math.log10(
            1 + (Math.abs(totalDrag) / dragDismissDistance));

        // calculate the desired translation given the drag fraction
        float dragTo = dragFraction * dragDismissDistance * dragElacticity;

        if (draggingUp)
            dragTo *= -1;
        setTranslationY(dragTo);

        if (shouldScale) {
            // A scale of 0.9 with a fraction of 0.301 gives a factor of about 0.97; the factor
            // reaches the full scale only at a fraction of 1.
            scaleFactor = 1 - ((1 - dragDismissScale) * dragFraction);
            setScaleX(scaleFactor);
            setScaleY(scaleFactor);
        }

        // if we've reversed direction and gone past the settle point then clear the flags to
        // allow the list to get the scroll events & reset any transforms
        if ((draggingDown && totalDrag >= 0)
            || (draggingUp && totalDrag <= 0)) {
            totalDrag = dragTo = dragFraction = 0;
            draggingDown = draggingUp = false;
            setTranslationY(0f);
            setScaleX(1f);
            setScaleY(1f);
        }
        // The raw fraction is capped at 1, while the elastic values and raw pixels are not capped.
        notifyDrag(dragFraction, dragTo,
            Math.min(1f, Math.abs(totalDrag) / dragDismissDistance),
            totalDrag);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Derived from the height, so the distance is only set once the layout has a size; for
        // example, a height of 1000 and a fraction of 0.25 give 250 px.
        if (dragDismissFraction > 0f) {
            dragDismissDistance = h * dragDismissFraction;
        }
    }
}
