/*
 * Draws its own ring in onDraw instead of the ProgressBar drawable. The content box is cut to a
 * centred square and inset by half the stroke width, so the stroke stays inside the view. A full
 * grey circle is drawn first, then the progress arc on top of it.
 */
package com.galveto.android.optima.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.galveto.android.optima.R;

/**
 * Determinate progress bar drawn as a ring: a grey track and an arc, clockwise from the top, for
 * progress / max (both taken from the ProgressBar attributes).
 */
public class CircularProgressBar extends ProgressBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final int mProgressColor;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(false);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 6 dp converted to pixels, for example 12 px at density 2, which gives an
        // inset of 6 px.
        mPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        mProgressColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float inset = mPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // For a 200 × 120 view with no padding, size is 120 and left is (200 − 120) / 2 = 40,
        // which centres the ring.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mOval.set(left + inset, top + inset, left + size - inset, top + size - inset);

        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        if (getMax() > 0) {
            mPaint.setColor(mProgressColor);
            // A max of 0 is skipped to avoid dividing by zero. The 360f keeps the maths in float,
            // so progress 25 of 100 sweeps 90° clockwise from the top.
            canvas.drawArc(mOval, -90, 360f * getProgress() / getMax(), false, mPaint);
        }
    }
}
