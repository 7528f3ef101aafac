/*
 * Shows an app icon beside a text that is wrapped into lines and revealed one line at a time with
 * slide or fade animations. The first window focus change after text is set measures the text with
 * a StaticLayout, builds one TextView per line up to maxLines and calls showNextLine. showNextLine
 * shows the line at currentIndex, hides the rest and re-posts itself through cycleRunnable every
 * tickerInterval ms. It stops after the last line unless repeat is set. A non-repeating ticker
 * also posts advanceRunnable, which tells the TickerEndedListener after tickerInterval times the
 * shown line count. setAnimationStyle must run before the lines are built, since showNextLine
 * passes its animations to startAnimation.
 */
package com.lorvivel.statusbariconhider.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ticker.TickerEndedListener;

public class TickerViewGroup extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public Context context;

    public int accentColor = Color.WHITE;

    /**
     * Holds one view per shown line, in text order; currentIndex indexes into it.
     */
    public final ArrayList<TextView> textViews = new ArrayList<TextView>();
    public int backgroundColor = Color.parseColor ("#000000");

    public ImageView appIcon;
    public LinearLayout.LayoutParams iconParams;
    public LinearLayout.LayoutParams textParams;
    public RelativeLayout textContainer;
    public String text;

    /**
     * Used only for advanceRunnable, while cycleHandler drives the line stepping, so removing
     * cycleRunnable leaves the ended callback in place.
     */
    public final Handler lineHandler = new Handler ();
    /**
     * Index of the line the next showNextLine call will show.
     */
    public int currentIndex = 0;
    public int tickerInterval = 900;
    public final Handler cycleHandler = new Handler ();
    public int maxTextWidth;
    /**
     * In pixels, not dp: used for the row heights and as the vertical slide distance.
     */
    public int rowHeight = 50;
    /**
     * Set once the lines are built, so later focus changes do not rebuild them.
     */
    public boolean initialized = false;

    public Animation inAnimation;
    public Animation outAnimation;

    public boolean repeat = false;

    public TickerEndedListener tickerEndedListener;

    /**
     * 6 means no limit, and any other value caps the lines shown. Building rewrites it to the
     * number of lines actually shown.
     */
    public int maxLines;


    public TickerViewGroup (Context context, AttributeSet attrs) {
        super (context, attrs);
        maxLines = 6;
        initViews (context);
    }
    public TickerViewGroup (Context c) {
        super (c);
        maxLines = 6;
        initViews (c);
    }

    /**
     * 3 dp converted to pixels, e.g. 6 px at density 2.
     */
    public final int getIconPadding () {
        return (int) TypedValue.applyDimension (
                TypedValue.COMPLEX_UNIT_DIP, 3, getResources ().getDisplayMetrics ());
    }
    public final void initViews (Context c) {
        context = c;
        int width = getResources ().getDisplayMetrics ().widthPixels;
        // 80% of the screen width, e.g. 864 px on a 1080 px screen; it serves as the horizontal
        // slide distance.
        maxTextWidth = (int)((double)(getResources ().getDisplayMetrics ().widthPixels)*0.8);
        appIcon = new ImageView (c);
        appIcon.setPadding (getIconPadding (), getIconPadding (), getIconPadding (), getIconPadding ());
        // With zero widths, the weights split the row 10/90 between icon and text, e.g. 108 and
        // 972 px of a 1080 px row.
        iconParams = new LinearLayout.LayoutParams (0, rowHeight, 0.1f);
        textParams = new LinearLayout.LayoutParams (0, rowHeight, 0.9f);
        iconParams.gravity = Gravity.CENTER;
        textContainer = new RelativeLayout(c);
        appIcon.setLayoutParams (iconParams);
        textContainer.setLayoutParams (textParams);
        textContainer.getWidth ();
        this.addView (appIcon);
        this.addView (textContainer);
    }

    /**
     * With text still null nothing happens and initialized stays false, so a later focus change
     * can still build the lines.
     */
    @Override
    public final void onWindowFocusChanged (boolean hasFocus) {
        super.onWindowFocusChanged (hasFocus);
        if (text != null) {
            Context c = context;
        if (!initialized) {
            initialized = true;
            float textSize = 18.0f;
            float scale = getResources ().getDisplayMetrics ().density;
            final ArrayList<TextView> shownViews = textViews;
            shownViews.clear ();
            textContainer.removeAllViews ();
            // This paint only decides where StaticLayout breaks the text; the TextViews keep their
            // own text size and get only accentColor. Its size is 18 times the density, e.g. 54 px
            // at density 3.
            TextPaint textPaint = new TextPaint (Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor (Color.rgb (61, 61, 61));
            textPaint.setTextSize ((int) (textSize * scale));
            textPaint.setShadowLayer (1, 0, 1, Color.WHITE);
            textContainer.getWidth ();

            // Before layout the container width is 0, so the width falls back to the same 80% of
            // the screen width as maxTextWidth.
            int textViewWidth = (textContainer.getWidth () == 0)
                    ? ((int)((double)(context.getResources ().getDisplayMetrics ().widthPixels)*0.8)) : textContainer.getWidth ();
            StaticLayout staticLayout = new StaticLayout (text, textPaint, textViewWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            staticLayout.getHeight ();
            // Trims the cap to the real line count unless the cap is smaller. For example, 4 lines
            // with maxLines 6 gives 4, and 3 lines with maxLines 5 gives 3. 5 lines with maxLines
            // 3 keeps 3 and drops the last two.
            if (maxLines == 6 || staticLayout.getLineCount () <= maxLines)
                maxLines = staticLayout.getLineCount ();
            int lineStartIdx = 0;
            for (int i = 0; i < staticLayout.getLineCount (); ++i) {
                if (i < maxLines) {
                    // getLineEnd gives the offset just past line i, and lineStartIdx carries the
                    // previous end, so each substring is one wrapped line.
                    int lineEndIdx = staticLayout.getLineEnd (i);
                    TextView textView = new TextView (c);
                    textView.setTextColor (accentColor);
                    textView.setGravity (Gravity.CENTER_VERTICAL);
                    // Lines that continue from or into another line are marked with ".."
                    textView.setText (i == staticLayout.getLineCount () - 1 ? (i == 0 ? text.substring (lineStartIdx, lineEndIdx) : (".." + text.substring (lineStartIdx, lineEndIdx)))
                                              : (i == 0 ? ("" + text.substring (lineStartIdx, lineEndIdx) + "..") : (".." + text.substring (lineStartIdx, lineEndIdx) + "..")));
                    RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams (textViewWidth, rowHeight);
                    textViewParams.addRule (RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);;
                    textView.setLayoutParams (textViewParams);
                    textView.setGravity (Gravity.CENTER_VERTICAL);
                    textContainer.addView (textView);
                    text.substring (lineStartIdx, lineEndIdx);
                    shownViews.add (textView);
                    lineStartIdx = lineEndIdx;
                }
            }
            shownViews.size ();
            // Shows the first line now; this call schedules the remaining ones.
            showNextLine ();

            if (!repeat) {
                // For example, 900 ms times 4 lines fires the ended callback after 3600 ms; a
                // repeating ticker never calls it.
                lineHandler.postDelayed (advanceRunnable, (long) tickerInterval * maxLines);
            }
        }
        }
    }
    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        appIcon.setColorFilter (accentColor);
    }
    /**
     * Fills the canvas with backgroundColor after super draws, before the children are drawn on
     * top.
     */
    @Override
    public final void onDraw (Canvas canvas) {
        super.onDraw (canvas);
        canvas.drawColor (backgroundColor);
    }
    public final Runnable advanceRunnable = new Runnable() {
        public void run() {
            if(tickerEndedListener != null)
                    tickerEndedListener.onEnded ();
        }
    };
    /**
     * Affects the build only if called before the first focus change; after that it changes only
     * how far showNextLine steps.
     */
    public void setMaxTickerLine(int maxLines) {
        this.maxLines = maxLines;
    }
    /**
     * Trace with 3 lines and repeat off: the calls at index 0, 1 and 2 each show their line and
     * post the next step. At index 2 the index cannot grow, so the callbacks are removed and
     * stepping ends. With repeat on, the index wraps to 0 and the cycle goes on; the last line is
     * then hidden without its out animation.
     */
    public final void showNextLine() {
        int viewIdx = 0;
        if(currentIndex <= maxLines-1) {
            while (viewIdx < maxLines) {
                try {
                    if (currentIndex == (0)) {
                    } else {
                        if (textViews.get(currentIndex - 1) != null)
                            textViews.get(currentIndex - 1).startAnimation(outAnimation);
                    }
                    if (viewIdx == currentIndex) {
                        textViews.get(viewIdx).startAnimation(inAnimation);
                        textViews.get(viewIdx).setVisibility(VISIBLE);
                    } else {
                        textViews.get(viewIdx).setVisibility(GONE);
                    }
                    ++viewIdx;
                } catch (IndexOutOfBoundsException e) {
                    // Reached when maxLines exceeds the number of views built, e.g. after
                    // setMaxTickerLine raised it; the loop stops at the first missing view.
                    Log.e("",
                            "");
                    break;
                }
            }
        }
        if (currentIndex < maxLines-1){
            ++currentIndex;
        }
        else if (currentIndex >= maxLines-1) {
            if (!repeat) {
                cycleHandler.removeCallbacks (cycleRunnable);
                return;
            }
            currentIndex = 0;
        }
        // Each call schedules the next one, so stepping continues until the return above or
        // onDetachedFromWindow removes it.
        cycleHandler.postDelayed(cycleRunnable, tickerInterval);
    }
    public final Runnable cycleRunnable = new Runnable() {
        public void run() {
            showNextLine();
        }
    };

    @Override
    protected void onDetachedFromWindow () {
        super.onDetachedFromWindow ();
        // A detached ticker stops stepping, so a repeating one no longer holds the view.
        cycleHandler.removeCallbacks (cycleRunnable);
    }

    @Override
    protected void onAttachedToWindow () {
        super.onAttachedToWindow ();
        // Attached again after its lines were built, it steps on from where it stopped.
        if (initialized) {
            cycleHandler.postDelayed (cycleRunnable, tickerInterval);
        }
    }

    /**
     * Read when the lines are built, to decide whether the ended callback is posted, and at each
     * step, to decide whether to wrap.
     */
    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }
    /**
     * Sets both the delay between lines and the per-line factor of the ended-callback delay.
     */
    public void setTickerAnimationTime(int tickerAnimationTime) {
        this.tickerInterval = tickerAnimationTime;
    }
    public void setAppIcon(Drawable drawable) {
        appIcon.setImageDrawable (drawable);
    }
    /**
     * Used twice: as the view background and as the fill painted in onDraw.
     */
    public void setBackgroundColors(int bgColor) {
        backgroundColor = bgColor;
        this.setBackground (new ColorDrawable (backgroundColor));
    }
    public void setAnimationStyle(int style) {
        // Slides use rowHeight (50 px) vertically or maxTextWidth horizontally. Style 3 enters from
        // the right and exits left; style 4 mirrors it. Any other value keeps the previous animations.
        if (style == 0) {
            inAnimation = new TranslateAnimation (0.0f, 0.0f, (float)rowHeight, 0.0f);
            inAnimation.setDuration (200);
            outAnimation = new TranslateAnimation (0.0f, 0.0f, 0.0f, (float) -rowHeight);
        } else if (style == 1) {
            inAnimation = new TranslateAnimation (0.0f, 0.0f, (float)-rowHeight, 0.0f);
            inAnimation.setDuration (200);
            outAnimation = new TranslateAnimation (0.0f, 0.0f, 0.0f, (float)(rowHeight));
        } else if (style == 2) {
            inAnimation = new AlphaAnimation (0.0f, 1.0f);
            inAnimation.setDuration (200);
            outAnimation = new AlphaAnimation (1.0f, 0.0f);
        } else if (style == 3) {
            inAnimation = new TranslateAnimation ((float)maxTextWidth, 0.0f, 0.0f, 0.0f);
            inAnimation.setDuration (200);
            outAnimation = new TranslateAnimation (0.0f,  -maxTextWidth, 0.0f, 0.0f);
        } else if (style == 4) {
            inAnimation = new TranslateAnimation((float)-maxTextWidth, 0.0f, 0.0f, 0.0f);
            inAnimation.setDuration (200);
            outAnimation = new TranslateAnimation (0.0f, (float)maxTextWidth, 0.0f, 0.0f);
        } else
            return;
        // Sets the shared 200 ms for every style's out animation; the early return for an unknown
        // style skips it.
        outAnimation.setDuration (200);
    }
    /**
     * Called only from advanceRunnable, so only a non-repeating ticker reports an end.
     */
    public void setOnTickerEffectEndedListner(TickerEndedListener effectEndedListener) {
        tickerEndedListener = effectEndedListener;
    }
}
