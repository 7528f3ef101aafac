/*
 * Makes the RadioButtons inside a table's rows behave as one radio group and turns each choice
 * into a ticker line-count setting. Rows are wired as they are added, so a click on a button goes
 * to onClick and then to check. check unchecks the old button, checks the new one and records the
 * id through setCheckedId. When a listener is set, setCheckedId reads a dialog and an editor slot
 * from it, outlines the chosen option in the dialog and stages a "tickerTextMaxLine" edit without
 * applying it. The checked id is carried across state saves by RadioGridSavedState.
 */
package com.lorvivel.statusbariconhider.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;

import common.AppHelpers;

import com.lorvivel.statusbariconhider.R;

import state.AppState;

import app.ui.listeners.RadioGridCheckedListener;

import radiogrid.CheckedChangeListener;
import radiogrid.RadioGridSavedState;

public class RadioGridGroup extends TableLayout implements View.OnClickListener {
    /**
     * Not called as a callback here: setCheckedId only reads its two fields, and a null listener
     * skips the dialog and preference work.
     */
    public CheckedChangeListener checkedChangeListener;
    /**
     * -1 means no button is checked.
     */
    public int checkedId = -1;

    public RadioGridGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing when id is already checked, except for -1, which always runs and clears the
     * group. An id that matches no RadioButton is still recorded. For example, with twoLine
     * checked, check(oneLine) unchecks twoLine, checks oneLine and hands oneLine to setCheckedId.
     */
    public final void check(int id) {
        View radioButtonView;
        if (id == -1 || id != this.checkedId) {
            if (this.checkedId != -1 && (radioButtonView = findViewById(this.checkedId)) != null && (radioButtonView instanceof RadioButton)) {
                ((RadioButton) radioButtonView).setChecked(false);
            }
            // True only when id is not -1 and names a RadioButton in this table.
            if (!(id == -1 || (radioButtonView = findViewById(id)) == null || !(radioButtonView instanceof RadioButton))) {
                ((RadioButton) radioButtonView).setChecked(true);
            }
            setCheckedId(id);
        }
    }

    public int getCheckedRadioButtonId() {
        return this.checkedId;
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * The child must be a TableRow or the cast throws. Only buttons already in the row at this
     * point get the click listener, so buttons added to a row later do not take part in the group.
     */
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        setChildrenOnClickListener((TableRow) child);
    }

    @Override
    public final void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        setChildrenOnClickListener((TableRow) child);
    }

    /**
     * Looks only at the row's direct children; views of other types are ignored.
     */
    private void setChildrenOnClickListener(TableRow vg) {
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = vg.getChildAt(i);
            if (v instanceof RadioButton) {
                v.setOnClickListener(this);
            }
        }
    }

    /**
     * Clicking the already checked button changes nothing, because check skips an unchanged id.
     */
    @Override
    public final void onClick(View v) {
        if (v instanceof RadioButton) {
            check(v.getId());
        }
    }

    /**
     * For each of the six options, three setBackgrounds calls give the chosen id rounded_stroke
     * and the other five rounded_bg. A fresh editor holding the line count then replaces whatever
     * was staged in second[0]. For example, twoLine stores 2, and showAll stores 6, the value
     * TickerViewGroup takes as showing every line. Any other id, including -1, leaves the dialog
     * and the slot as they are.
     */
    private void setCheckedId(int id) {
        if (this.checkedChangeListener != null) {
            // The listener must be a RadioGridCheckedListener whose first is a Dialog and whose second
            // is a SharedPreferences.Editor array, or these casts throw.
            RadioGridCheckedListener listener = (RadioGridCheckedListener) this.checkedChangeListener;
            Dialog first = (Dialog) listener.first;
            // Single-slot holder for the pending preference edit
            SharedPreferences.Editor[] second = (SharedPreferences.Editor[]) listener.second;
            if (id == R.id.oneLine) {
                AppHelpers.setBackgrounds(first, R.id.oneLine, R.drawable.rounded_stroke, R.id.twoLine, R.drawable.rounded_bg);
                AppHelpers.setBackgrounds(first, R.id.threeLine, R.drawable.rounded_bg, R.id.fourLine, R.drawable.rounded_bg);
                AppHelpers.setBackgrounds(first, R.id.fiveLine, R.drawable.rounded_bg, R.id.showAll , R.drawable.rounded_bg);
                second[0] = ((AppState.sharedPreferences.edit()).putInt("tickerTextMaxLine", 1));
            } else if (id == R.id.twoLine) {
                AppHelpers.setBackgrounds(first, R.id.oneLine, R.drawable.rounded_bg, R.id.twoLine, R.drawable.rounded_stroke);
                AppHelpers.setBackgrounds(first, R.id.threeLine, R.drawable.rounded_bg, R.id.fourLine, R.drawable.rounded_bg);
                AppHelpers.setBackgrounds(first, R.id.fiveLine, R.drawable.rounded_bg, R.id.showAll, R.drawable.rounded_bg);
                second[0] = ((AppState.sharedPreferences.edit()).putInt("tickerTextMaxLine", 2));
            } else if (id == R.id.threeLine) {
                AppHelpers.setBackgrounds(first, R.id.oneLine, R.drawable.rounded_bg, R.id.twoLine, R.drawable.rounded_bg);
                AppHelpers.setBackgrounds(first, R.id.threeLine, R.drawable.rounded_stroke, R.id.fourLine, R.drawable.rounded_bg);
                AppHelpers.setBackgrounds(first, R.id.fiveLine, R.drawable.rounded_bg, R.id.showAll, R.drawable.rounded_bg);
                second[0] = ((AppState.sharedPreferences.edit()).putInt("tickerTextMaxLine", 3));
            } else if (id == R.id.fourLine) {
                AppHelpers.setBackgrounds(first, R.id.oneLine, R.drawable.rounded_bg, R.id.twoLine, R.drawable.rounded_bg);
                AppHelpers.setBackgrounds(first, R.id.threeLine, R.drawable.rounded_bg, R.id.fourLine, R.drawable.rounded_stroke);
                AppHelpers.setBackgrounds(first, R.id.fiveLine, R.drawable.rounded_bg, R.id.showAll, R.drawable.rounded_bg);
                second[0] = ((AppState.sharedPreferences.edit()).putInt("tickerTextMaxLine", 4));
            } else if (id == R.id.fiveLine) {
                AppHelpers.setBackgrounds(first, R.id.oneLine, R.drawable.rounded_bg, R.id.twoLine, R.drawable.rounded_bg);
                AppHelpers.setBackgrounds(first, R.id.threeLine, R.drawable.rounded_bg, R.id.fourLine, R.drawable.rounded_bg);
                AppHelpers.setBackgrounds(first, R.id.fiveLine, R.drawable.rounded_stroke, R.id.showAll, R.drawable.rounded_bg);
                second[0] = ((AppState.sharedPreferences.edit()).putInt("tickerTextMaxLine", 5));
            } else if (id == R.id.showAll) {
                AppHelpers.setBackgrounds(first, R.id.oneLine, R.drawable.rounded_bg, R.id.twoLine, R.drawable.rounded_bg);
                AppHelpers.setBackgrounds(first, R.id.threeLine, R.drawable.rounded_bg, R.id.fourLine, R.drawable.rounded_bg);
                AppHelpers.setBackgrounds(first, R.id.fiveLine, R.drawable.rounded_bg, R.id.showAll, R.drawable.rounded_stroke);
                second[0] = ((AppState.sharedPreferences.edit()).putInt("tickerTextMaxLine", 6));
            }
        }
        // Recorded last and in every case, even with no listener or an id outside the six options.
        this.checkedId = id;
    }

    /**
     * Puts the saved id straight into checkedId without going through check, so no listener work
     * runs and the backgrounds are not redrawn.
     */
    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof RadioGridSavedState) {
            RadioGridSavedState savedState = (RadioGridSavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            this.checkedId = savedState.checkedId;
            // With a saved -1 no view is found, so no button is checked.
            View radioButtonView = findViewById(this.checkedId);
            if (radioButtonView != null && (radioButtonView instanceof RadioButton)) {
                ((RadioButton) radioButtonView).setChecked(true);
            }
            return;
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Only the checked id is added to the parent's saved state.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        RadioGridSavedState ss = new RadioGridSavedState(super.onSaveInstanceState());
        ss.checkedId = this.checkedId;
        return ss;
    }
}
