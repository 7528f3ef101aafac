// Stand-in for Material Components' Chip (not the real library): declaration only, reached by nothing the app runs (no
// layout or code creates a chip; AccessibilitySwitchListener only casts to it). y is the listener its check
// changes go to (the real private onCheckedChangeListener); CheckBox needs the one constructor.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener y;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
