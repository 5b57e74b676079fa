/*
 * Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar, JCenter only). This is a stand-in, not
 * the library: a seek bar drawn in code whose thumb shows its value in a bubble while dragged.
 * Range 0..100 until setMin/setMax; setProgress clamps and tells the listener fromUser = false.
 */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {

    /**
     * The library's listener also has getProgressOnActionUp and getProgressOnFinally callbacks;
     * this stub's listener has only onProgressChanged.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private float min;
    private float max = 100;
    private float progress;
    private final int trackColor = Color.LTGRAY;
    private final int secondTrackColor = Color.rgb(0xFF, 0x40, 0x81);
    private boolean dragging;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setMin(float min) {
        this.min = min;
        max = Math.max(min, max);
        setProgress(progress);
    }

    public void setMax(float max) {
        this.max = Math.max(min, max);
        setProgress(progress);
    }

    /**
     * getProgress is private in this stub, while the library's BubbleSeekBar offers it as a public
     * method.
     */
    private int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(float value) {
        change(value, false);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private void change(float value, boolean fromUser) {
        progress = clamp(value);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, fromUser);
        }
    }

    private float thumbRadius() {
        return 8 * dp;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius() * 1.5f;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius() * 1.5f;
    }

    private float thumbX() {
        float share = max > min ? (progress - min) / (max - min) : 0;
        return trackLeft() + share * (trackRight() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for the bubble above the track.
        int wanted = (int) (48 * dp) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - thumbRadius() * 1.5f;
        float tx = thumbX();
        paint.setStrokeWidth(3 * dp);
        paint.setColor(secondTrackColor);
        canvas.drawLine(trackLeft(), cy, tx, cy, paint);
        paint.setColor(trackColor);
        canvas.drawLine(tx, cy, trackRight(), cy, paint);
        paint.setColor(secondTrackColor);
        canvas.drawCircle(tx, cy, dragging ? thumbRadius() * 1.3f : thumbRadius(), paint);
        String label = String.valueOf(getProgress());
        if (dragging) {
            float r = 13 * dp;
            float by = cy - thumbRadius() * 1.5f - r;
            canvas.drawCircle(tx, by, r, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(label, tx, by - (paint.descent() + paint.ascent()) / 2, paint);
        } else {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, tx, cy - thumbRadius() * 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: a tap moves the thumb there
            case MotionEvent.ACTION_MOVE:
                float width = trackRight() - trackLeft();
                float share = width > 0 ? (event.getX() - trackLeft()) / width : 0;
                change(min + share * (max - min), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
