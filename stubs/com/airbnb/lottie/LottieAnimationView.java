// Stand-in for Lottie's LottieAnimationView (not the real library): a plain image view that draws no
// animation; it keeps the raw animation resource set on it and whether it is playing.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private int animationResId;
    private boolean animating;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the animation to play, a raw JSON resource; a new animation starts stopped. */
    public void setAnimation(int rawRes) {
        animationResId = rawRes;
        animating = false;
    }

    /** Plays the set animation from its start. */
    public void playAnimation() {
        animating = true;
    }

    /** Keeps playing the set animation from where it is. */
    public void resumeAnimation() {
        animating = true;
    }
}
