// Stand-in for QuadFlask's ColorPickerView (not the real library): a colour wheel. A touch picks the colour
// under the finger: its hue is the angle around the centre, counter-clockwise from the right (0 red, 120
// green, 240 blue), its saturation the distance from the centre over the wheel's radius (white at the
// centre, full colour at the rim), at full brightness and opacity. Every listener added with
// addOnColorChangedListener is told each newly picked colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

import picker.ColorChangeListener;

public class ColorPickerView extends View {
    private final ArrayList<ColorChangeListener> listeners = new ArrayList<>();
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.WHITE;
    private float markerX = -1f;
    private float markerY = -1f;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    /** Adds a listener told each picked colour. */
    public void addOnColorChangedListener(ColorChangeListener listener) {
        listeners.add(listener);
    }

    private float centreX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centreY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float radius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    // The colour at (x, y): hue by the angle around the centre, counter-clockwise from the right (0 red,
    // 120 green, 240 blue), saturation by the distance from the centre (1 at the rim and beyond).
    private int colorAt(float x, float y) {
        float dx = x - centreX();
        float dy = centreY() - y;
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0) {
            hue += 360f;
        }
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
        return Color.HSVToColor(new float[] {hue, saturation, 1f});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || radius() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // fall through: the touched point is picked at once
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                pick(event.getX(), event.getY());
                return true;
            default:
                return true;
        }
    }

    private void pick(float x, float y) {
        int color = colorAt(x, y);
        markerX = x;
        markerY = y;
        invalidate();
        if (color != selectedColor) {
            selectedColor = color;
            for (ColorChangeListener listener : new ArrayList<>(listeners)) {
                listener.onColorChanged(color);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (240 * getResources().getDisplayMetrics().density);
        int width = resolveSize(preferred, widthMeasureSpec);
        int height = resolveSize(preferred, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        if (radius <= 0) {
            return;
        }
        float cx = centreX();
        float cy = centreY();
        // The sweep runs clockwise on screen, so its colours are listed with hue decreasing.
        int[] hues = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};
        Shader sweep = new SweepGradient(cx, cy, hues, null);
        Shader whiteCentre = new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(sweep, whiteCentre, PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(cx, cy, radius, wheelPaint);
        if (markerX >= 0) {
            markerPaint.setColor(Color.BLACK);
            canvas.drawCircle(markerX, markerY, radius / 12f, markerPaint);
        }
    }
}
