// Stand-in for com.willy.ratingbar.BaseRatingBar (SimpleRatingBar): a row of stars holding a rating; tapping the
// n-th star sets the rating to n (fromUser = true), setRating sets it from code (fromUser = false).
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int FILLED = Color.rgb(0xF5, 0xA6, 0x23);
    private static final int EMPTY = Color.rgb(0xBD, 0xBD, 0xBD);

    private int numStars = 5;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        buildStars();
    }

    public void setNumStars(int numStars) {
        if (numStars <= 0) return;
        this.numStars = numStars;
        buildStars();
    }

    public int getNumStars() {
        return numStars;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        listener = onRatingChangeListener;
    }

    private void setRating(float newRating, boolean fromUser) {
        rating = Math.max(0f, Math.min(newRating, numStars));
        showRating();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    private void buildStars() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            final int stars = i + 1;
            TextView star = new TextView(getContext());
            star.setTextSize(28f);
            star.setContentDescription("star " + stars);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEnabled()) setRating(stars, true);
                }
            });
            addView(star);
        }
        showRating();
    }

    private void showRating() {
        // A fractional rating is rounded to whole filled stars here, so 3.5 shows four and 3.4
        // shows three, unlike the library, which fills a star partly.
        int filled = Math.round(rating);
        for (int i = 0; i < getChildCount(); i++) {
            TextView star = (TextView) getChildAt(i);
            star.setText(i < filled ? "\u2605" : "\u2606");
            star.setTextColor(i < filled ? FILLED : EMPTY);
        }
    }
}
