/*
 * Routes taps on the ticker settings screen of TickerTextActivity; the action fixed at
 * construction picks between a confirmation dialog, back navigation, three dialogs that stage a
 * preference change, and launching the text style screen. Each staging dialog gets a fresh
 * one-element editor array, handed both to the listener that reacts to the user's choice and to
 * the OK button listener. The cancel listeners never receive that array, so closing through them
 * cannot write it. Every dialog is built anew on each tap, so nothing staged carries over between
 * openings.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextStyleActivity;
import com.lorvivel.statusbariconhider.utils.RadioGridGroup;
import com.flask.colorpicker.ColorPickerView;

import state.AppState;

public final class TickerOptionClickListener implements View.OnClickListener {
  // Selects which ticker option this listener handles.
  public final int action;
  public final TickerTextActivity activity;

  public TickerOptionClickListener(TickerTextActivity tickerTextActivity, int action) {
    this.action = action;
    this.activity = tickerTextActivity;
  }

  @Override
  public final void onClick(View view) {
    // Action 0 is the confirm dialog, 1 back, 2 text color, 3 max lines, 4 background color and 5
    // accent color; any other value opens TickerTextStyleActivity.
    switch (this.action) {
      case 0:
        TickerTextActivity tickerTextActivity = this.activity;
        tickerTextActivity.getClass();
        final Dialog dialog = new Dialog(tickerTextActivity);
        dialog.setContentView(R.layout.dialog_confirmation);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog whose height
        // fits its content. The transparent window background set below lets the layout's own
        // shape show instead of the default dialog frame.
        dialog.getWindow().setLayout(-1, -2);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView textView = (TextView) dialog.findViewById(R.id.txtDone);
        final TextView textView2 = (TextView) dialog.findViewById(R.id.txtCancel);
        // Horizontal two-color gradient with 20 px corners for the confirm button. The long
        // literals exceed int range, so the cast keeps their low 32 bits as a packed color int.
        GradientDrawable gradientDrawable =
            new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{(int) 4279297451L, (int) 4280070280L});
        gradientDrawable.setCornerRadius(20.0f);
        textView.setBackgroundDrawable(gradientDrawable);
        textView.setOnClickListener(
            new DialogActionListener(tickerTextActivity, 4, dialog));
        textView2.setOnClickListener(new DialogDismissListener(dialog, 14));
        dialog.show();
        return;
      case 1:
        // Goes through the activity's back dispatcher, so any registered back callbacks run rather
        // than the activity being finished directly.
        this.activity.getOnBackPressedDispatcher().onBackPressed();
        return;
      case 2:
        TickerTextActivity tickerTextActivity3 = this.activity;
        tickerTextActivity3.getClass();
        // Slot filled by TickerColorCheckedListener and applied on OK by TickerDialogSaveListener
        // with action 0.
        final SharedPreferences.Editor[] editor2 = {null};
        final Dialog dialog2 = new Dialog(tickerTextActivity3);
        dialog2.setContentView(R.layout.dialog_ticker_color);
        dialog2.getWindow().setLayout(-1, -2);
        // Cancelable, so the back key can close the dialog without the OK listener running;
        // editor2 then goes unapplied.
        dialog2.setCancelable(true);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView textView3 = (TextView) dialog2.findViewById(R.id.btnCancel);
        final TextView textView4 = (TextView) dialog2.findViewById(R.id.btnOk);
        GradientDrawable gradientDrawable2 =
            new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{(int) 4280349137L, (int) 4279091108L});
        gradientDrawable2.setCornerRadius(20.0f);
        textView4.setBackgroundDrawable(gradientDrawable2);
        final RadioGroup radioGroup = (RadioGroup) dialog2.findViewById(R.id.tickerColorGroup);
        // Preselects the stored choice, with 0 (useCustomRadio) as the default. This runs before
        // the change listener is attached, so opening the dialog stages nothing.
        switch (AppState.sharedPreferences.getInt("tickerTextColor", 0)) {
          case 0:
            radioGroup.check(R.id.useCustomRadio);
            break;
          case 1:
            radioGroup.check(R.id.matchAppRadio);
            break;
          case 2:
            radioGroup.check(R.id.notifyRadio);
            break;
        }
        // The checked button gets the highlight drawable by hand because the check listener, which
        // manages highlights afterwards, is not attached yet.
        RadioButton radioButton = (RadioButton) dialog2.findViewById(radioGroup.getCheckedRadioButtonId());
        radioButton.setBackgroundResource(R.drawable.selected_ticker_bg);
        textView3.setOnClickListener(new DialogDismissListener(dialog2, 13));
        textView4.setOnClickListener(new TickerDialogSaveListener(tickerTextActivity3, editor2, dialog2, 0));
        radioGroup.setOnCheckedChangeListener(new TickerColorCheckedListener(dialog2, editor2));
        dialog2.show();
        return;
      case 3:
        TickerTextActivity tickerTextActivity4 = this.activity;
        tickerTextActivity4.getClass();
        final SharedPreferences.Editor[] editor3 = {null};
        final Dialog dialog3 = new Dialog(tickerTextActivity4);
        dialog3.setContentView(R.layout.dialog_max_line);
        dialog3.getWindow().setLayout(-1, -2);
        dialog3.setCancelable(true);
        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final RadioGridGroup radioGridGroup = (RadioGridGroup) dialog3.findViewById(R.id.tickerTextGroup);
        final TextView textView5 = (TextView) dialog3.findViewById(R.id.txtCancel);
        final TextView textView6 = (TextView) dialog3.findViewById(R.id.txtDone);
        GradientDrawable gradientDrawable3 =
            new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{(int) 4280349137L, (int) 4279091108L});
        gradientDrawable3.setCornerRadius(20.0f);
        textView6.setBackgroundDrawable(gradientDrawable3);
        textView5.setOnClickListener(new DialogDismissListener(dialog3, 15));
        // MaxLineSelectionListener gets the group and the editor holder that
        // RadioGridCheckedListener, attached below, fills.
        textView6.setOnClickListener(
            new MaxLineSelectionListener(tickerTextActivity4, editor3, radioGridGroup, dialog3));
        final RadioButton radioButton3 = (RadioButton) radioGridGroup.findViewById(R.id.oneLine);
        // The stored value is itself a view id, not an index, with R.id.oneLine as the default, so
        // check can take it directly.
        radioGridGroup.check(AppState.sharedPreferences.getInt("selectedRadioMaxLine", R.id.oneLine));
        RadioButton radioButton4 = (RadioButton) dialog3.findViewById(radioGridGroup.getCheckedRadioButtonId());
        // Skips the rounded stroke highlight when no view in the dialog matches the checked id.
        if (radioButton4 != null) {
          radioButton4.setBackgroundResource(R.drawable.rounded_stroke);
        }
        // Compares against the stored id again rather than the checked result, so oneLine is
        // cleared whenever any other id is stored, even one the group could not check.
        if (AppState.sharedPreferences.getInt("selectedRadioMaxLine", R.id.oneLine) != R.id.oneLine) {
          radioButton3.setChecked(false);
        }
        // Attached last, so the preselection above never reaches it and only the user's taps stage
        // an editor into editor3.
        radioGridGroup.setOnCheckedChangeListener(
            new RadioGridCheckedListener(dialog3, 0, editor3));
        dialog3.show();
        return;
      case 4:
        TickerTextActivity tickerTextActivity5 = this.activity;
        tickerTextActivity5.getClass();
        // Holder shared by ColorSelectListener, which receives it along with the picker, and
        // TickerDialogSaveListener action 1, which applies it and repaints imgIcon from
        // "tickerBackgroundColor", default black.
        SharedPreferences.Editor[] editor4 = {null};
        final Dialog dialog4 = new Dialog(tickerTextActivity5);
        dialog4.setContentView(R.layout.dialog_color_picker);
        dialog4.getWindow().setLayout(-1, -2);
        dialog4.setCancelable(true);
        dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final ColorPickerView colorPickerView = (ColorPickerView) dialog4.findViewById(R.id.color_picker_view);
        final TextView textView7 = (TextView) dialog4.findViewById(R.id.btnCancel);
        final TextView textView8 = (TextView) dialog4.findViewById(R.id.btnOk);
        GradientDrawable gradientDrawable4 =
            new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{(int) 4280349137L, (int) 4279091108L});
        gradientDrawable4.setCornerRadius(20.0f);
        textView8.setBackgroundDrawable(gradientDrawable4);
        colorPickerView.addOnColorChangedListener(new ColorSelectListener(editor4, 7));
        textView7.setOnClickListener(new DialogDismissListener(dialog4, 16));
        textView8.setOnClickListener(
            new TickerDialogSaveListener(tickerTextActivity5, editor4, dialog4, 1));
        dialog4.show();
        return;
      case 5:
        TickerTextActivity tickerTextActivity6 = this.activity;
        tickerTextActivity6.getClass();
        // Same flow as the background picker, but TickerDialogSaveListener action 2 falls into its
        // default branch, refreshing backgroundIcon from "tickerAccentColor", default white.
        SharedPreferences.Editor[] editor5 = {null};
        final Dialog dialog5 = new Dialog(tickerTextActivity6);
        dialog5.setContentView(R.layout.dialog_color_picker);
        dialog5.getWindow().setLayout(-1, -2);
        dialog5.setCancelable(true);
        dialog5.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final ColorPickerView colorPickerView2 = (ColorPickerView) dialog5.findViewById(R.id.color_picker_view);
        final TextView textView9 = (TextView) dialog5.findViewById(R.id.btnCancel);
        final TextView textView10 = (TextView) dialog5.findViewById(R.id.btnOk);
        GradientDrawable gradientDrawable5 =
            new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{(int) 4280349137L, (int) 4279091108L});
        gradientDrawable5.setCornerRadius(20.0f);
        textView10.setBackgroundDrawable(gradientDrawable5);
        colorPickerView2.addOnColorChangedListener(new ColorSelectListener(editor5, 8));
        textView9.setOnClickListener(new DialogDismissListener(dialog5, 17));
        textView10.setOnClickListener(
            new TickerDialogSaveListener(tickerTextActivity6, editor5, dialog5, 2));
        dialog5.show();
        return;
      default:
        TickerTextActivity tickerTextActivity7 = this.activity;
        tickerTextActivity7.getClass();
        // Request code 10 tags this launch so a returned result can be told apart from other
        // requests.
        Intent intent = new Intent(tickerTextActivity7, TickerTextStyleActivity.class);
        tickerTextActivity7.startActivityForResult(intent, 10);
        return;
    }
  }
}
