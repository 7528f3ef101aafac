/*
 * Handles a tap on one row of either picker adapter. It marks the tapped position as selected,
 * refreshes the list, stores the choice in AppState.sharedPreferences, hands it back to the
 * launching activity through setResult and finishes that activity. kind decides which adapter and
 * item types it casts to, and these must match how the listener was built. Kind 0 expects a
 * GestureOperationAdapter and a GestureOperation. Kinds 1, 2 and any other value expect a
 * StyleAdapter holding an IndicatorStyle, a ThemeStyle or a TickerStyle; a mismatch throws
 * ClassCastException.
 */
package app.picker.adapters;

import recycler.ItemAdapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import common.AppHelpers;

import state.AppState;

import model.GestureOperation;
import model.IndicatorStyle;
import model.ThemeStyle;
import model.TickerStyle;

public final class SelectionClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;
    /**
     * The tapped row's model object. Its concrete type depends on kind, so it is kept as Object
     * and cast in each branch.
     */
    public final Object item;
    // 0 = gesture operation, 1 = indicator style, 2 = theme, anything else = ticker style
    public final int kind;

    public SelectionClickListener(ItemAdapter adapter, int position, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object item = this.item;
        ItemAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
            {
                GestureOperationAdapter gestureOperationAdapter = (GestureOperationAdapter) adapter;
                GestureOperation gestureOperation = (GestureOperation) item;
                Activity activity = gestureOperationAdapter.activity;
                int operationKind = gestureOperationAdapter.operationKind;
                // Each gesture kind from 1 to 5 writes its own preference keys and returns result
                // code 100 plus the kind. For example, a double tap (2) gives 102. Both intent
                // extras carry the operation's name and icon resource id.
                if (operationKind == 1) {
                    // The index stored under the preference key is this selectedIndex, which
                    // equals the tapped position.
                    gestureOperationAdapter.selectedIndex = position;
                    gestureOperationAdapter.notifyDataSetChanged();
                    AppHelpers.putInt(AppState.sharedPreferences, "singleTapOperation", gestureOperationAdapter.selectedIndex);
                    AppState.sharedPreferences.edit().putString("selectedSingleTapName", gestureOperation.name).apply();
                    AppState.sharedPreferences.edit().putInt("selectedSingleTapIcon", gestureOperation.iconRes).apply();
                    Intent intent = new Intent();
                    intent.putExtra("operationName", gestureOperation.name);
                    intent.putExtra("operationIcon", gestureOperation.iconRes);
                    activity.setResult(101, intent);
                } else if (operationKind == 2) {
                    gestureOperationAdapter.selectedIndex = position;
                    gestureOperationAdapter.notifyDataSetChanged();
                    AppHelpers.putInt(AppState.sharedPreferences, "doubleTapOperation", gestureOperationAdapter.selectedIndex);
                    AppState.sharedPreferences.edit().putString("selectedDoubleTapName", gestureOperation.name).apply();
                    AppState.sharedPreferences.edit().putInt("selectedDoubleIcon", gestureOperation.iconRes).apply();
                    Intent intent = new Intent();
                    intent.putExtra("operationName", gestureOperation.name);
                    intent.putExtra("operationIcon", gestureOperation.iconRes);
                    activity.setResult(102, intent);
                } else if (operationKind == 3) {
                    gestureOperationAdapter.selectedIndex = position;
                    gestureOperationAdapter.notifyDataSetChanged();
                    AppHelpers.putInt(AppState.sharedPreferences, "longPressOperation", gestureOperationAdapter.selectedIndex);
                    AppState.sharedPreferences.edit().putString("selectedLongTapName", gestureOperation.name).apply();
                    Intent intent = new Intent();
                    intent.putExtra("operationName", gestureOperation.name);
                    intent.putExtra("operationIcon", gestureOperation.iconRes);
                    activity.setResult(103, intent);
                } else if (operationKind == 4) {
                    gestureOperationAdapter.selectedIndex = position;
                    gestureOperationAdapter.notifyDataSetChanged();
                    AppHelpers.putInt(AppState.sharedPreferences, "swipeLeftOperation", gestureOperationAdapter.selectedIndex);
                    AppState.sharedPreferences.edit().putString("selectedSwipeLeftName", gestureOperation.name).apply();
                    AppState.sharedPreferences.edit().putInt("selectedSwipeLeftIcon", gestureOperation.iconRes).apply();
                    Intent intent = new Intent();
                    intent.putExtra("operationName", gestureOperation.name);
                    intent.putExtra("operationIcon", gestureOperation.iconRes);
                    activity.setResult(104, intent);
                } else if (operationKind != 5) {
                    return;
                } else {
                    gestureOperationAdapter.selectedIndex = position;
                    gestureOperationAdapter.notifyDataSetChanged();
                    AppHelpers.putInt(AppState.sharedPreferences, "swipeRightOperation", gestureOperationAdapter.selectedIndex);
                    AppState.sharedPreferences.edit().putString("selectedSwipeRightName", gestureOperation.name).apply();
                    AppState.sharedPreferences.edit().putInt("selectedSwipeRightIcon", gestureOperation.iconRes).apply();
                    Intent intent = new Intent();
                    intent.putExtra("operationName", gestureOperation.name);
                    intent.putExtra("operationIcon", gestureOperation.iconRes);
                    activity.setResult(105, intent);
                }
                // Only the five gesture branches reach this line. Finishing hands the result set
                // above back to the activity that started this one.
                activity.finish();
                return;
            }
            // Indicator-style rows: the tapped position and the style name are stored and
            // returned.
            case 1:
            {
                StyleAdapter styleAdapter = (StyleAdapter) adapter;
                IndicatorStyle indicatorStyle = (IndicatorStyle) item;
                styleAdapter.selectedIndex = position;
                styleAdapter.notifyDataSetChanged();
                // commit writes synchronously, so the value is saved before the activity finishes.
                // The gesture branch uses apply, which writes in the background.
                AppState.sharedPreferences.edit().putInt("sliderIndicatorStyle", position).commit();
                AppState.sharedPreferences.edit().putString("indicatorStyleName", indicatorStyle.name).commit();
                Intent intent = new Intent();
                intent.putExtra("indicatorStyle", position);
                intent.putExtra("indicatorName", indicatorStyle.name);
                Activity activity = styleAdapter.activity;
                // The caller receives the index and the name with result code 101.
                activity.setResult(101, intent);
                activity.finish();
                return;
            }
            case 2:
            {
                StyleAdapter styleAdapter = (StyleAdapter) adapter;
                ThemeStyle themeStyle = (ThemeStyle) item;
                styleAdapter.selectedIndex = position;
                styleAdapter.notifyDataSetChanged();
                // Stores the theme's index and name under the theme keys, then returns with result
                // code 104.
                AppState.sharedPreferences.edit().putInt("customStatusBarStyle", position).commit();
                AppState.sharedPreferences.edit().putString("customThemeName", themeStyle.name).commit();
                Intent intent = new Intent();
                intent.putExtra("themeType", position);
                intent.putExtra("themeName", position);
                Activity activity = styleAdapter.activity;
                activity.setResult(104, intent);
                activity.finish();
                return;
            }
            // Any kind other than 0, 1 or 2 lands here; StyleAdapter passes 3 for ticker rows.
            default:
            {
                StyleAdapter styleAdapter = (StyleAdapter) adapter;
                TickerStyle tickerStyle = (TickerStyle) item;
                styleAdapter.selectedIndex = position;
                styleAdapter.notifyDataSetChanged();
                AppState.sharedPreferences.edit().putInt("tickerTextStyle", position).commit();
                AppState.sharedPreferences.edit().putString("tickerSelectedTextStyle", tickerStyle.name).commit();
                Intent intent = new Intent();
                // Only the style name goes back, with result code 10; the index is kept only in
                // preferences under tickerTextStyle.
                intent.putExtra("styleName", tickerStyle.name);
                Activity activity = styleAdapter.activity;
                activity.setResult(10, intent);
                activity.finish();
                return;
            }
        }
    }
}
