/*
 * Stand-in for StickerView (com.xiaopo.flying.sticker, wuapnjie/StickerView, JitPack only). This is
 * a stand-in, not the library: a FrameLayout that draws one or more text stickers over its children
 * and lets the user drag them. Sizes and positions are in the view's pixels; a sticker's box runs
 * from (getX(), y) over its advance width and ascent-to-descent height and is kept inside the view.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /** One line of text drawn on the view. */
    public static class TextSticker {
        private final StickerView owner;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private String text;
        private float x;
        private float y;

        TextSticker(StickerView owner, String text, int color, float textSize) {
            this.owner = owner;
            this.text = text == null ? "" : text;
            paint.setColor(color);
            paint.setTextSize(textSize);
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text == null ? "" : text;
            owner.keepInside(this);
        }

        public void setTextColor(int color) {
            paint.setColor(color);
            owner.invalidate();
        }

        public float getTextSize() {
            return paint.getTextSize();
        }

        public void setTextSize(float textSizePx) {
            paint.setTextSize(textSizePx);
            owner.keepInside(this);
        }

        public float getX() {
            return x;
        }

        public float getWidth() {
            return paint.measureText(text);
        }

        public float getHeight() {
            Paint.FontMetrics fm = paint.getFontMetrics();
            return fm.descent - fm.ascent;
        }

        public float getBaseline() {
            return y - paint.getFontMetrics().ascent;
        }

        public void setPosition(float left, float top) {
            x = left;
            y = top;
            owner.keepInside(this);
        }

        boolean contains(float px, float py, float slop) {
            return px >= x - slop && px <= x + getWidth() + slop && py >= y - slop && py <= y + getHeight() + slop;
        }
    }

    private final List<TextSticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float slop;
    private TextSticker current;
    private TextSticker dragging;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        slop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(slop / 4);
        borderPaint.setPathEffect(new DashPathEffect(new float[]{slop, slop / 2}, 0));
    }

    /**
     * Takes text, colour and size in pixels and builds this stub's nested TextSticker, centred in
     * the view; the library's addSticker instead takes a ready Sticker object, such as its
     * separate top-level TextSticker or a DrawableSticker.
     */
    public TextSticker addSticker(String text, int color, float textSizePx) {
        TextSticker s = new TextSticker(this, text, color, textSizePx);
        stickers.add(s);
        current = s;
        s.setPosition((getWidth() - s.getWidth()) / 2f, (getHeight() - s.getHeight()) / 2f);
        return s;
    }

    /** The last added or touched sticker; null when there is none. */
    public TextSticker getCurrentSticker() {
        return current;
    }

    /** Moves the sticker back inside the view (when the view has a size) and redraws. */
    void keepInside(TextSticker s) {
        if (getWidth() > 0 && getHeight() > 0) {
            s.x = Math.max(0, Math.min(s.x, getWidth() - s.getWidth()));
            s.y = Math.max(0, Math.min(s.y, getHeight() - s.getHeight()));
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (TextSticker s : stickers) {
            keepInside(s);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (TextSticker s : stickers) {
            canvas.drawText(s.text, s.x, s.getBaseline(), s.paint);
        }
        if (current != null) {
            float pad = slop / 2;
            canvas.drawRect(current.x - pad, current.y - pad, current.x + current.getWidth() + pad,
                    current.y + current.getHeight() + pad, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handles only one-finger dragging of a text sticker; the library's StickerView also zooms
        // and rotates the handled sticker with a second finger, which this stub ignores.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY(), slop)) {
                        dragging = stickers.get(i);
                        break;
                    }
                }
                if (dragging == null) {
                    return super.onTouchEvent(event);
                }
                current = dragging;
                lastX = event.getX();
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    dragging.setPosition(dragging.x + event.getX() - lastX, dragging.y + event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null) {
                    dragging = null;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
