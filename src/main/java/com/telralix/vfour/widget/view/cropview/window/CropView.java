/*
 * Draws and edits a crop box in view coordinates, kept inside the video's on-screen rectangle
 * (bounds). CropVideoView sets bounds and the video size through setVideoRect, which resets the
 * box. Touch events pick a drag mode in hitTest, then moveBy or resize change the box. getCropRect
 * turns the box into an even-sized rectangle in video pixels.
 */
package com.telralix.vfour.widget.view.cropview.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪选框：框外压暗，画边框和四角把手；拖动框内移动，拖边或角改大小，固定比例时保持宽高比。
 */
public class CropView extends View {

    /**
     * Bit flags: a corner is two edges together, for example LEFT|TOP = 3, and MOVE is used alone.
     */
    private static final int NONE = 0, LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** 视频在本控件中的显示区域，选框不能超出 */
    private final RectF bounds = new RectF();
    /** 选框，控件坐标 */
    private final RectF box = new RectF();
    private int videoWidth;
    private int videoHeight;
    private boolean fixedRatio;
    private int ratioX = 1;
    private int ratioY = 1;

    private final float density;
    private final float touchSlop;
    /**
     * The smallest box side, 40 dp, unless the video rectangle itself is smaller.
     */
    private final float minSize;
    private int dragMode = NONE;
    private float lastX, lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 40 * density;
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(4 * density);
        gridPaint.setColor(0x88FFFFFF);
        gridPaint.setStrokeWidth(1);
    }

    /**
     * 设置视频显示区域（控件坐标）和视频像素尺寸，选框重置为整个画面（固定比例时为居中的最大框）。
     */
    public void setVideoRect(RectF rect, int videoWidth, int videoHeight) {
        bounds.set(rect);
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        resetBox();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedRatio = fixed;
        if (fixed) {
            resetBox();
        }
    }

    public void setAspectRatio(int x, int y) {
        // Zero or negative ratios are ignored and the previous ratio is kept.
        if (x <= 0 || y <= 0) {
            return;
        }
        ratioX = x;
        ratioY = y;
        if (fixedRatio) {
            resetBox();
        }
    }

    /**
     * 选框对应的视频像素区域，宽高取偶数并限制在画面内；尚未布局时返回整个画面。
     */
    public Rect getCropRect() {
        // Before layout, or with no video size, the whole frame is returned.
        if (bounds.isEmpty() || box.isEmpty() || videoWidth <= 0 || videoHeight <= 0) {
            return new Rect(0, 0, videoWidth, videoHeight);
        }
        float sx = videoWidth / bounds.width();
        float sy = videoHeight / bounds.height();
        // The origin is capped at size minus 2, so at least a 2-pixel crop still fits.
        int left = clamp(Math.round((box.left - bounds.left) * sx), 0, videoWidth - 2);
        int top = clamp(Math.round((box.top - bounds.top) * sy), 0, videoHeight - 2);
        // Clearing the low bit rounds the size down to even. Example: with sx 2, a box 500.25 px
        // wide gives 1001, which becomes 1000.
        int w = clamp(Math.round(box.width() * sx), 2, videoWidth - left) & ~1;
        int h = clamp(Math.round(box.height() * sy), 2, videoHeight - top) & ~1;
        return new Rect(left, top, left + w, top + h);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    private void resetBox() {
        // Before the first setVideoRect there is nothing to fit, so the box stays empty.
        if (bounds.isEmpty()) {
            return;
        }
        if (!fixedRatio) {
            box.set(bounds);
        } else {
            float r = ratio();
            float w = bounds.width();
            // Starts from the full width and shrinks if the box is too tall. Example: 1000x500
            // bounds at 16:9 give h 562.5, which is over 500, so the box is 889x500, centred.
            float h = w / r;
            if (h > bounds.height()) {
                h = bounds.height();
                w = h * r;
            }
            box.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2,
                    bounds.centerX() + w / 2, bounds.centerY() + h / 2);
        }
        invalidate();
    }

    private float ratio() {
        return (float) ratioX / ratioY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (box.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // Four dim bands: full-width strips above and below the box, then side strips only between
        // its top and bottom, so no area is darkened twice.
        canvas.drawRect(0, 0, w, box.top, dimPaint);
        canvas.drawRect(0, box.bottom, w, h, dimPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, dimPaint);
        canvas.drawRect(box.right, box.top, w, box.bottom, dimPaint);
        // 三分线
        float dx = box.width() / 3, dy = box.height() / 3;
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(box.left + dx * i, box.top, box.left + dx * i, box.bottom, gridPaint);
            canvas.drawLine(box.left, box.top + dy * i, box.right, box.top + dy * i, gridPaint);
        }
        canvas.drawRect(box, borderPaint);
        // The corner handles are 16 dp long, or half the shorter side on a small box, so opposite
        // handles never cross.
        float len = Math.min(16 * density, Math.min(box.width(), box.height()) / 2);
        float[] xs = {box.left, box.right};
        float[] ys = {box.top, box.bottom};
        for (float x : xs) {
            for (float y : ys) {
                // The handle arms point into the box from each corner.
                float hx = x == box.left ? len : -len;
                float hy = y == box.top ? len : -len;
                canvas.drawLine(x, y, x + hx, y, handlePaint);
                canvas.drawLine(x, y, x, y + hy, handlePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (box.isEmpty()) {
            // With no box (before layout), touches pass through to the views underneath.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                if (dragMode != NONE && getParent() != null) {
                    // Stops a scrolling parent from taking over the drag once it has started on
                    // the box.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A touch outside the box and its edges returns false, so the rest of the gesture
                // goes elsewhere.
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == MOVE) {
                    moveBy(x - lastX, y - lastY);
                } else if (dragMode != NONE) {
                    resize(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                return dragMode != NONE;
        }
    }

    private int hitTest(float x, float y) {
        int mode = NONE;
        boolean inY = y > box.top - touchSlop && y < box.bottom + touchSlop;
        boolean inX = x > box.left - touchSlop && x < box.right + touchSlop;
        // On a box narrower than twice the slop, both edges are in range and LEFT wins; TOP wins
        // over BOTTOM in the same way.
        if (inY && Math.abs(x - box.left) < touchSlop) {
            mode |= LEFT;
        } else if (inY && Math.abs(x - box.right) < touchSlop) {
            mode |= RIGHT;
        }
        if (inX && Math.abs(y - box.top) < touchSlop) {
            mode |= TOP;
        } else if (inX && Math.abs(y - box.bottom) < touchSlop) {
            mode |= BOTTOM;
        }
        // Edges and corners take priority, so MOVE applies only inside the box and away from its
        // edges.
        if (mode == NONE && box.contains(x, y)) {
            mode = MOVE;
        }
        return mode;
    }

    private void moveBy(float dx, float dy) {
        // Limits the offset so the box stays inside bounds. Example: box.left 10 and bounds.left 0
        // with dx -30 moves by only -10.
        dx = Math.max(bounds.left - box.left, Math.min(bounds.right - box.right, dx));
        dy = Math.max(bounds.top - box.top, Math.min(bounds.bottom - box.bottom, dy));
        box.offset(dx, dy);
    }

    /**
     * 拖动的边跟随手指，对边不动；固定比例时另一方向按比例跟随（拖角取较小的一边，拖边则以中线对齐）。
     */
    private void resize(float x, float y) {
        // Even if the video rectangle is smaller than minSize, its shorter side still caps the
        // minimum, so the box can always fit.
        float min = Math.min(minSize, Math.min(bounds.width(), bounds.height()));
        float l = box.left, t = box.top, r = box.right, b = box.bottom;
        if ((dragMode & LEFT) != 0) {
            // Each dragged edge follows the finger, but stays at least min away from the opposite
            // edge and inside bounds.
            l = Math.max(bounds.left, Math.min(x, r - min));
        } else if ((dragMode & RIGHT) != 0) {
            r = Math.min(bounds.right, Math.max(x, l + min));
        }
        if ((dragMode & TOP) != 0) {
            t = Math.max(bounds.top, Math.min(y, b - min));
        } else if ((dragMode & BOTTOM) != 0) {
            b = Math.min(bounds.bottom, Math.max(y, t + min));
        }
        if (!fixedRatio) {
            box.set(l, t, r, b);
            return;
        }
        float ratio = ratio();
        boolean horizontal = (dragMode & (LEFT | RIGHT)) != 0;
        boolean vertical = (dragMode & (TOP | BOTTOM)) != 0;
        float w = r - l, h = b - t;
        if (horizontal && vertical) {
            // For a corner drag, whichever side is too long for the ratio is shortened. Example:
            // at ratio 1.5, a 400x200 box becomes 300x200.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        } else if (horizontal) {
            // For a side-edge drag the height follows the width; if that is taller than bounds,
            // both are reduced to fit.
            h = w / ratio;
            if (h > bounds.height()) {
                h = bounds.height();
                w = h * ratio;
            }
        } else {
            w = h * ratio;
            if (w > bounds.width()) {
                w = bounds.width();
                h = w / ratio;
            }
        }
        // 水平方向：拖了左边则右边固定，拖了右边则左边固定，否则以中线对齐
        if ((dragMode & LEFT) != 0) {
            l = r - w;
        } else if ((dragMode & RIGHT) != 0) {
            r = l + w;
        } else {
            // When no horizontal edge was dragged, the new width is centred on the old box's
            // centre.
            float cx = box.centerX();
            l = cx - w / 2;
            r = cx + w / 2;
        }
        if ((dragMode & TOP) != 0) {
            t = b - h;
        } else if ((dragMode & BOTTOM) != 0) {
            b = t + h;
        } else {
            float cy = box.centerY();
            t = cy - h / 2;
            b = cy + h / 2;
        }
        box.set(l, t, r, b);
        // 以中线对齐时可能越界，平移回画面内
        moveBy(0, 0);
    }
}
