// Stand-in for Material Components' Chip (not the real library): a checkable chip; y is the listener its
// check changes are forwarded to (the real private onCheckedChangeListener).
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
