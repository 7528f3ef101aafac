// Stand-in for Jay-Goo's RangeSeekBar (not the real library): a horizontal bar over a range of values with
// one thumb, or two thumbs kept at least the minimum interval apart. The range, the mode and the minimum
// interval come from the layout (app:rsb_mode single=1 / range=2, app:rsb_min, app:rsb_max,
// app:rsb_min_interval; by default one thumb over 0..100) and from setRange(min, max, interval). A touch moves the
// nearest thumb to the finger; the listener hears every change, whether from a touch or from code.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import slider.SliderListener;

public class RangeSeekBar extends View {
    /** The minimum interval between the two thumbs. */
    public float minInterval;
    private float min = 0f;
    private float max = 100f;
    private boolean range;
    private float left;
    private float right;
    private SliderListener listener;
    /** The thumb the finger holds: 1 left, 2 right, 0 none. */
    private int touchedThumb;
    private final float thumbRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10f * getResources().getDisplayMetrics().density;
        // Attributes are matched by bare name and parsed from their text, whatever their
        // namespace, and every other attribute is ignored; the real RangeSeekBar reads its
        // attributes through its own styleable set.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if ("rsb_mode".equals(name)) {
                    range = "2".equals(value) || "range".equals(value);
                } else if ("rsb_min".equals(name)) {
                    min = parse(value, min);
                } else if ("rsb_max".equals(name)) {
                    max = parse(value, max);
                } else if ("rsb_min_interval".equals(name)) {
                    minInterval = parse(value, minInterval);
                }
            }
        }
        left = min;
        right = max;
    }

    private static float parse(String value, float fallback) {
        try {
            return Float.parseFloat(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Sets the range and the minimum interval between the thumbs. */
    public void setRange(float min, float max, float minInterval) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        if (minInterval < 0) {
            throw new IllegalArgumentException("setRange() interval must be greater than zero ! #minInterval:" + minInterval);
        }
        if (minInterval >= max - min) {
            throw new IllegalArgumentException("setRange() interval must be less than (max - min) ! #minInterval:"
                    + minInterval + " #max - min:" + (max - min));
        }
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        left = clamp(left);
        right = range ? clamp(right) : max;
        invalidate();
    }

    /** Sets the (left) thumb's value. */
    public void setProgress(float value) {
        setProgress(value, max);
    }

    /** Sets both thumbs' values; one-thumb bars keep only left. */
    public void setProgress(float leftValue, float rightValue) {
        float low = Math.min(leftValue, rightValue);
        float high = Math.max(leftValue, rightValue);
        if (!range) {
            low = leftValue;
            high = max;
        } else if (high - low < minInterval) {
            if (low - min > max - high) {
                low = high - minInterval;
            } else {
                high = low + minInterval;
            }
        }
        left = clamp(low);
        right = range ? clamp(high) : max;
        invalidate();
        notifyListener();
    }

    public void setOnRangeChangedListener(SliderListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onValueChange(left, right);
        }
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackLength() {
        return getWidth() - getPaddingRight() - thumbRadius - trackStart();
    }

    private float xOf(float value) {
        return trackStart() + (value - min) / (max - min) * trackLength();
    }

    private float valueAt(float x) {
        return clamp(min + (x - trackStart()) / trackLength() * (max - min));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || trackLength() <= 0) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(event.getX() - xOf(left));
                float toRight = Math.abs(event.getX() - xOf(right));
                touchedThumb = range && (toRight < toLeft || (toRight == toLeft && value > right)) ? 2 : 1;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (touchedThumb != 0) {
                    moveThumb(value);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    touchedThumb = 0;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchedThumb = 0;
                return true;
            default:
                return true;
        }
    }

    // Moves the held thumb to value, keeping two thumbs at least minInterval apart, and tells the listener of a change.
    private void moveThumb(float value) {
        float oldLeft = left;
        float oldRight = right;
        if (touchedThumb == 2) {
            right = Math.max(value, left + minInterval);
            right = clamp(right);
        } else if (range) {
            left = clamp(Math.min(value, right - minInterval));
        } else {
            left = value;
        }
        if (left != oldLeft || right != oldRight) {
            invalidate();
            notifyListener();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (200 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        int height = resolveSize((int) (thumbRadius * 2 + 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(thumbRadius / 3f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackStart(), y, trackStart() + trackLength(), y, paint);
        // The track and thumbs are drawn as plain lines and circles in fixed colours, whereas the
        // real view takes its colours from its layout attributes.
        paint.setColor(0xFF4285F4);
        canvas.drawLine(range ? xOf(left) : trackStart(), y, range ? xOf(right) : xOf(left), y, paint);
        canvas.drawCircle(xOf(left), y, thumbRadius, paint);
        if (range) {
            canvas.drawCircle(xOf(right), y, thumbRadius, paint);
        }
    }
}
