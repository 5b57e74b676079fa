/*
 * Keeps the scale as integer tenths and the scroll position as offset in px, with offset =
 * (selectedTenths - minTenths) * tickSpace whenever nothing is being dragged. The setters and
 * clampSelected recompute offset from the selection. onTouchEvent moves offset by the finger delta
 * within the range, reports the nearest tick while moving, and on up or cancel rounds to that tick
 * and stores it. onDraw draws only the ticks that fall within half the view width either side of
 * the fixed centre pointer.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * 水平刻度尺: 从 minScale 到 maxScale, 每格 0.1。
 * The ruler scrolls under a fixed centre pointer. Dragging reports the value under the pointer
 * through onResultScrolled; on release it snaps to the nearest 0.1 and reports onResultSelected.
 * Values are given as text such as "1.5" (always parseable by Float.parseFloat).
 */
public class RulerView extends View {

    /** 刻度结果回调 */
    public interface OnChooseResulterListener {
        void onResultSelected(String result);

        void onResultScrolled(String result);
    }

    private static final int COLOR_TICK = Color.parseColor("#CCFFFFFF");
    private static final int COLOR_TEXT = Color.parseColor("#FFFFFF");
    private static final int COLOR_POINTER = Color.parseColor("#FF5A7D");

    /** Scale bounds and the chosen value, all in tenths (0.5 -> 5). */
    private int minTenths = 0;
    private int maxTenths = 100;
    private int selectedTenths = 10;

    /** Distance in px from the min tick to the tick under the pointer. */
    private float offset;
    /**
     * Previous touch x, so each move applies only the change since the last event.
     */
    private float lastX;
    /**
     * True only between a down and its up or cancel; moves and ups without a down are declined.
     */
    private boolean dragging;

    /**
     * Pixel gap between adjacent 0.1 ticks, fixed in dp, so offset values depend on screen
     * density.
     */
    private final float tickSpace;
    private final float shortTick;
    private final float midTick;
    private final float longTick;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnChooseResulterListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickSpace = dp(12);
        shortTick = dp(10);
        midTick = dp(16);
        longTick = dp(22);
        tickPaint.setColor(COLOR_TICK);
        tickPaint.setStrokeWidth(dp(1));
        textPaint.setColor(COLOR_TEXT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        pointerPaint.setColor(COLOR_POINTER);
        pointerPaint.setStrokeWidth(dp(2));
        // The defaults give 1.0 over a 0.0 minimum, so offset starts at 10 * tickSpace.
        offset = (selectedTenths - minTenths) * tickSpace;
    }

    public void setMinScale(float minScale) {
        // The float is rounded to tenths (0.25f gives 3). If the new min exceeds max, max is
        // raised to match so the range is never inverted.
        minTenths = Math.round(minScale * 10);
        if (maxTenths < minTenths) {
            maxTenths = minTenths;
        }
        clampSelected();
    }

    public void setMaxScale(float maxScale) {
        // If the new max is below min, min is lowered to match before the selection is clamped.
        maxTenths = Math.round(maxScale * 10);
        if (minTenths > maxTenths) {
            minTenths = maxTenths;
        }
        clampSelected();
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        this.listener = listener;
    }

    /** 默认 1.0, 不在范围内时取最近的端点 */
    private void clampSelected() {
        // A selection outside the range goes to 1.0 when 1.0 lies inside it, else to the nearer
        // end. Example: range 2.0..5.0 with 1.0 selected gives 20, and range 0.0..0.5 gives 5.
        if (selectedTenths < minTenths || selectedTenths > maxTenths) {
            selectedTenths = (10 >= minTenths && 10 <= maxTenths) ? 10
                    : Math.max(minTenths, Math.min(maxTenths, selectedTenths));
        }
        // Offset is recomputed even when the selection stays, because minTenths may have moved.
        offset = (selectedTenths - minTenths) * tickSpace;
        invalidate();
    }

    private static String format(int tenths) {
        // Tenths shown with one decimal and a dot separator. Example: 15 gives "1.5" and -3 gives
        // "-0.3".
        return String.format(Locale.US, "%.1f", tenths / 10f);
    }

    /** The tick nearest to the pointer at the current offset, in tenths. */
    private int nearestTenths() {
        // Rounds offset to whole ticks. Example: an offset of 2.6 ticks gives minTenths + 3.
        return minTenths + Math.round(offset / tickSpace);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragging = true;
                // Keeps a scrolling parent from taking over the horizontal drag once the ruler has
                // the gesture.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                float dx = event.getX() - lastX;
                lastX = event.getX();
                // 手指向左拖, 刻度尺向左移, 数值变大
                offset = Math.max(0, Math.min((maxTenths - minTenths) * tickSpace, offset - dx));
                invalidate();
                if (listener != null) {
                    listener.onResultScrolled(format(nearestTenths()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // A cancelled drag also commits. Offset is set exactly on the chosen tick so the
                // selection sits under the pointer.
                selectedTenths = nearestTenths();
                offset = (selectedTenths - minTenths) * tickSpace;
                invalidate();
                if (listener != null) {
                    listener.onResultSelected(format(selectedTenths));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Height asks for 64dp plus vertical padding unless the parent's spec forces another size;
        // width takes what the parent offers.
        int wanted = (int) dp(64) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float top = getPaddingTop() + dp(4);
        // 只画可见的刻度
        int first = Math.max(minTenths, minTenths + (int) Math.floor((offset - centerX) / tickSpace));
        int last = Math.min(maxTenths, minTenths + (int) Math.ceil((offset + centerX) / tickSpace));
        for (int t = first; t <= last; t++) {
            // The tick's distance from min, minus offset, puts the selected tick exactly at
            // centerX.
            float x = centerX + (t - minTenths) * tickSpace - offset;
            // Whole values (t a multiple of 10) get long ticks, halves get mid ticks, and both get
            // a label.
            float len = t % 10 == 0 ? longTick : (t % 5 == 0 ? midTick : shortTick);
            canvas.drawLine(x, top, x, top + len, tickPaint);
            if (t % 5 == 0) {
                canvas.drawText(format(t), x, top + longTick + dp(16), textPaint);
            }
        }
        // 中间指针
        canvas.drawLine(centerX, top - dp(2), centerX, top + longTick + dp(2), pointerPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
