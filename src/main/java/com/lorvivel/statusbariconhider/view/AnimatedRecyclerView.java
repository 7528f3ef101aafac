/*
 * A RecyclerView that configures itself from XML attributes: it loads a layout animation, sets
 * that animation's duration and installs a linear or grid layout manager.
 */
package com.lorvivel.statusbariconhider.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivel.statusbariconhider.R;

import app.ads.ThemeAttrs;

public class AnimatedRecyclerView extends RecyclerView {

    public int orientation = VERTICAL;
    public boolean reverseLayout = false;
    public int animationDuration = 600;
    public LayoutAnimationController layoutAnimationController;
    public int layoutManagerType = 0;
    public int spanCount = 1;
    public int animationResId = R.anim.layout_animation_from_bottom;

    public AnimatedRecyclerView (Context context, AttributeSet attrs) {
        super (context, attrs);
        // Indices 0 to 5 follow the order of ThemeAttrs.attributeIds: duration, span count,
        // animation resource, orientation, reverse layout and manager type.
        TypedArray attribArray = context.obtainStyledAttributes(attrs, ThemeAttrs.attributeIds, 0, 0);
        orientation = attribArray.getInt(3, orientation);
        reverseLayout = attribArray.getBoolean(4, reverseLayout);
        animationDuration = attribArray.getInt(0, animationDuration);
        layoutManagerType = attribArray.getInt(5, layoutManagerType);
        spanCount = attribArray.getInt(1, spanCount);
        // A missing attribute gives -1, which replaces the field's default and later selects the
        // layout_animation_from_bottom fallback.
        animationResId = attribArray.getResourceId(2, -1);
        attribArray.recycle();
        // The field starts null, so the constructor always loads a controller.
        if (layoutAnimationController == null) {
            layoutAnimationController =
                    animationResId != -1 ? AnimationUtils.loadLayoutAnimation(getContext(), animationResId)
                                         : AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
        }
        // The duration is in milliseconds and stays 600 unless the attribute sets it.
        layoutAnimationController.getAnimation ().setDuration (animationDuration);
        this.setLayoutAnimation (layoutAnimationController);
        // 0 gives a LinearLayoutManager, and 1 gives a GridLayoutManager with spanCount cells
        // across the orientation. Any other value sets no manager, so one must be set elsewhere
        // before the list can lay out.
        switch (layoutManagerType) {
            case 0 :
                setLayoutManager (new LinearLayoutManager (orientation, reverseLayout));
                break;
            case 1 :
                setLayoutManager (new GridLayoutManager (spanCount, orientation, reverseLayout));
                break;
            default:
                break;
        }
    }
}
