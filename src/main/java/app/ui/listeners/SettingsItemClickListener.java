/*
 * Dispatches clicks from the buttons of the custom status bar screen, choosing the action by mode
 * and always acting on the CustomStatusBarActivity it was built with. Modes 0, 1 and 3 first log
 * an analytics event and then open a dialog. These are a reset confirmation, a grid of thirteen
 * icon check boxes filled from the shared preferences, and a drag-sortable list of status bar
 * elements grouped under position headers. Their buttons hand the dialog on to
 * StatusBarDialogListener, CheckBoxDialogConfirmListener or DialogDismissListener. Mode 2 goes
 * back, mode 4 starts StatusBarThemeActivity, and any other value starts
 * ChangeStatusBarColorActivity, each for a result.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.OrderItemCallback;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.activity.ChangeStatusBarColorActivity;
import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;
import com.lorvivel.statusbariconhider.activity.StatusBarThemeActivity;

import state.AppState;

import itemorder.ItemDragCallback;
import model.PositionGroup;
import model.PositionItem;

import java.util.ArrayList;

import network.NetworkCache;

import touch.DragAnimation;
import touch.DragGestureListener;
import touch.DragHelper;
import touch.DragTouchListener;
import recycler.ItemHolder;

/**
 * Holds no state beyond the mode and the activity. Every click builds a new dialog, new views and
 * new listeners, so nothing from an earlier dialog is reused.
 */
public final class SettingsItemClickListener implements View.OnClickListener {

    /**
     * 0 is the confirmation dialog, 1 the icon check boxes, 2 back, 3 the order list and 4 the
     * style screen; every other value falls to the color screen.
     */
    public final int mode;

    public final CustomStatusBarActivity activity;

    public SettingsItemClickListener(CustomStatusBarActivity customStatusBarActivity, int mode) {
        this.mode = mode;
        this.activity = customStatusBarActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case ends with return, so no branch falls through into the next one.
        switch (this.mode) {
            case 0:
                CustomStatusBarActivity customStatusBarActivity = this.activity;
                customStatusBarActivity.getClass();
                // All logging branches use the same event name, StatusBar, and only the Button
                // value in the bundle tells them apart. Example: mode 3 logs Button set to Item
                // Order.
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Reset");
                customStatusBarActivity.analytics.logEvent("StatusBar", bundle);

                Dialog dialog = new Dialog(customStatusBarActivity);
                dialog.setContentView(R.layout.dialog_confirmation);
                // -1 and -2 are the LayoutParams values MATCH_PARENT and WRAP_CONTENT, so the
                // dialog spans the full width and is only as tall as its content.
                dialog.getWindow().setLayout(-1, -2);
                dialog.setCancelable(true);
                // A ColorDrawable of 0 is fully transparent, so the default dialog frame
                // disappears and only the layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                TextView txtDone = dialog.findViewById(R.id.txtDone);

                TextView txtCancel = dialog.findViewById(R.id.txtCancel);

                // These two fixed colors form a left-to-right gradient with a 20 pixel corner
                // radius behind the confirm button. Modes 1 and 3 build the same shape with their
                // own pair of colors.
                int[] colors = {-15669845, -14897016};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                gradientDrawable.setCornerRadius(20.0f);
                txtDone.setBackgroundDrawable(gradientDrawable);

                // The confirm action lives in StatusBarDialogListener mode 0, which receives both
                // the activity and the dialog. This branch only builds and shows the dialog.
                txtDone.setOnClickListener(new StatusBarDialogListener(customStatusBarActivity, dialog, 0));
                // Cancel closes the dialog through DialogDismissListener mode 7; the other two
                // dialogs use modes 6 and 8.
                txtCancel.setOnClickListener(new DialogDismissListener(dialog, 7));

                dialog.show();
                return;
            case 1:
                CustomStatusBarActivity customStatusBarActivity2 = this.activity;
                customStatusBarActivity2.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("Button", "System Icon");
                customStatusBarActivity2.analytics.logEvent("StatusBar", bundle2);

                Dialog dialog2 = new Dialog(customStatusBarActivity2);
                dialog2.setContentView(R.layout.system_dialog_layout);
                dialog2.getWindow().setLayout(-1, -2);
                dialog2.setCancelable(true);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                TextView btnCancel = dialog2.findViewById(R.id.btnCancel);

                TextView btnOk = dialog2.findViewById(R.id.btnOk);

                int[] colors2 = {-29042, -42564};
                GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors2);
                gradientDrawable2.setCornerRadius(20.0f);
                btnOk.setBackgroundDrawable(gradientDrawable2);

                // findViewById returns null when the layout has no view with that id, and the
                // setChecked calls below would then throw NullPointerException. The layout must
                // therefore contain all thirteen ids.
                CheckBox cb_aeroplane = dialog2.findViewById(R.id.cb_aeroplanemode);
                CheckBox cb_alarm = dialog2.findViewById(R.id.cb_alarm);
                CheckBox cb_battery = dialog2.findViewById(R.id.cb_battery);
                CheckBox cb_batteryText = dialog2.findViewById(R.id.cb_batterytext);
                CheckBox cb_bluetooth = dialog2.findViewById(R.id.cb_bluetooth);
                CheckBox cb_doNotDisturb = dialog2.findViewById(R.id.cb_donotdisturb);
                CheckBox cb_headset = dialog2.findViewById(R.id.cb_headset);
                CheckBox cb_hotspot = dialog2.findViewById(R.id.cb_hotspot);
                CheckBox cb_location = dialog2.findViewById(R.id.cb_location);
                CheckBox cb_network = dialog2.findViewById(R.id.cb_network);
                CheckBox cb_autoRotate = dialog2.findViewById(R.id.cb_autorotate);
                CheckBox cb_wifi = dialog2.findViewById(R.id.cb_wifi);
                CheckBox cb_vpn = dialog2.findViewById(R.id.cb_vpn);

                // The order of this array is a contract. CheckBoxDialogConfirmListener mode 0 writes
                // boxes[0]..boxes[12] back under the same keys in the same order, so adding,
                // removing or reordering a box must change both places.
                CheckBox[] checkBoxes = {cb_aeroplane, cb_alarm, cb_battery, cb_batteryText, cb_bluetooth,
                        cb_doNotDisturb, cb_headset, cb_hotspot, cb_location, cb_network,
                        cb_autoRotate, cb_wifi, cb_vpn};

                ArrayList<CheckBox> checkBoxList = new ArrayList<>();

                // Every key defaults to true, so on a first run with nothing stored all thirteen
                // boxes open ticked. These are the keys CheckBoxDialogConfirmListener writes, so
                // reopening the dialog shows the last saved choices.
                boolean isAeroplaneModeOn = AppState.sharedPreferences.getBoolean("customStatusBarIconAeroplane", true);
                boolean isAlarmOn = AppState.sharedPreferences.getBoolean("customStatusBarIconAlarm", true);
                boolean isBatteryOn = AppState.sharedPreferences.getBoolean("customIconBattery", true);
                boolean isBatteryTextOn = AppState.sharedPreferences.getBoolean("customIconBatteryText", true);
                boolean isBluetoothOn = AppState.sharedPreferences.getBoolean("customIconBluetooth", true);
                boolean isDoNotDisturbOn = AppState.sharedPreferences.getBoolean("customIconDoNotDisturb", true);
                boolean isHeadsetOn = AppState.sharedPreferences.getBoolean("customIconHeadset", true);
                boolean isHotspotOn = AppState.sharedPreferences.getBoolean("customIconHotspot", true);
                boolean isLocationOn = AppState.sharedPreferences.getBoolean("customIconLocation", true);
                boolean isNetworkOn = AppState.sharedPreferences.getBoolean("customIconNetwork", true);
                boolean isAutoRotateOn = AppState.sharedPreferences.getBoolean("customStatusBarIconAutoRotate", true);
                boolean isWifiOn = AppState.sharedPreferences.getBoolean("customIconWifi", true);
                boolean isVpnOn = AppState.sharedPreferences.getBoolean("customIconVpn", true);

                // The boxes are set before the listeners are attached and before show(), so the
                // dialog appears already in the saved state.
                checkBoxes[0].setChecked(isAeroplaneModeOn);
                checkBoxes[1].setChecked(isAlarmOn);
                checkBoxes[2].setChecked(isBatteryOn);
                checkBoxes[3].setChecked(isBatteryTextOn);
                checkBoxes[4].setChecked(isBluetoothOn);
                checkBoxes[5].setChecked(isDoNotDisturbOn);
                checkBoxes[6].setChecked(isHeadsetOn);
                checkBoxes[7].setChecked(isHotspotOn);
                checkBoxes[8].setChecked(isLocationOn);
                checkBoxes[9].setChecked(isNetworkOn);
                checkBoxes[10].setChecked(isAutoRotateOn);
                checkBoxes[11].setChecked(isWifiOn);
                checkBoxes[12].setChecked(isVpnOn);

                btnCancel.setOnClickListener(new DialogDismissListener(dialog2, 6));
                // The confirm listener keeps the array itself, not the booleans read above. On OK
                // it therefore stores whatever the user left ticked.
                btnOk.setOnClickListener(new CheckBoxDialogConfirmListener(customStatusBarActivity2, checkBoxes, dialog2, 0));

                dialog2.show();
                return;
            case 2:
                CustomStatusBarActivity customStatusBarActivity3 = this.activity;
                // Sending the press through the back dispatcher lets any registered back callbacks
                // handle it, the same as the system back key.
                customStatusBarActivity3.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                CustomStatusBarActivity customStatusBarActivity4 = this.activity;
                customStatusBarActivity4.getClass();
                Bundle bundle3 = new Bundle();
                bundle3.putString("Button", "Item Order");
                customStatusBarActivity4.analytics.logEvent("StatusBar", bundle3);

                // iconList is rebuilt from scratch on every click, so entries from an earlier
                // dialog never pile up.
                customStatusBarActivity4.iconList = new ArrayList<>();

                customStatusBarActivity4.iconList.add(new PositionItem(1, 0, "Left"));
                customStatusBarActivity4.iconList.add(new PositionItem(1, 1, "Time"));
                customStatusBarActivity4.iconList.add(new PositionItem(1, 1, "Notification"));
                customStatusBarActivity4.iconList.add(new PositionItem(1, 0, "Center"));
                customStatusBarActivity4.iconList.add(new PositionItem(1, 0, "Right"));
                customStatusBarActivity4.iconList.add(new PositionItem(1, 1, "System icons"));
                customStatusBarActivity4.iconList.add(new PositionItem(1, 0, "Disabled"));

                // Builds the list the adapter shows. There are four headers (viewType 0): Left,
                // Center, Right and Disable. Under each header come the items (viewType 1) whose
                // setting equals that header's position: 0, 1, 2 or 5. A setting with any other
                // value adds no item at all. Example: timePos 2, sysIconPos 0 and
                // notificationPos 5 give Left, System icon, Center, Right, Time, Disable,
                // Notification icon.
                customStatusBarActivity4.itemList = new ArrayList<>();
                customStatusBarActivity4.selectedItems = new ArrayList<>();

                PositionItem positionItemLeft = new PositionItem(0, 0, "Left");
                customStatusBarActivity4.itemList.add(positionItemLeft);
                // Each of the three settings is tested against every header position in turn.
                // Within one group the order is always Time, then System icon, then Notification
                // icon, because the checks run in that order.
                if (customStatusBarActivity4.settings.timePos == 0) {
                    PositionItem positionItem = new PositionItem();
                    positionItem.viewType = 1;
                    positionItem.title = "Time";
                    positionItem.position = 0;
                    customStatusBarActivity4.itemList.add(positionItem);
                }
                if (customStatusBarActivity4.settings.sysIconPos == 0) {
                    PositionItem positionItem2 = new PositionItem();
                    positionItem2.viewType = 1;
                    positionItem2.title = "System icon";
                    positionItem2.position = 0;
                    customStatusBarActivity4.itemList.add(positionItem2);
                }
                if (customStatusBarActivity4.settings.notificationPos == 0) {
                    PositionItem positionItem3 = new PositionItem();
                    positionItem3.viewType = 1;
                    positionItem3.title = "Notification icon";
                    positionItem3.position = 0;
                    customStatusBarActivity4.itemList.add(positionItem3);
                }

                // Each item below a header copies that header's position number. Example: timePos
                // 1 adds a Time item with position 1 right after this header.
                PositionItem positionItemCenter = new PositionItem();
                positionItemCenter.viewType = 0;
                positionItemCenter.title = "Center";
                positionItemCenter.position = 1;
                customStatusBarActivity4.itemList.add(positionItemCenter);

                if (customStatusBarActivity4.settings.timePos == 1) {
                    PositionItem positionItem4 = new PositionItem();
                    positionItem4.viewType = 1;
                    positionItem4.title = "Time";
                    positionItem4.position = 1;
                    customStatusBarActivity4.itemList.add(positionItem4);
                }
                if (customStatusBarActivity4.settings.sysIconPos == 1) {
                    PositionItem positionItem5 = new PositionItem();
                    positionItem5.viewType = 1;
                    positionItem5.title = "System icon";
                    positionItem5.position = 1;
                    customStatusBarActivity4.itemList.add(positionItem5);
                }
                if (customStatusBarActivity4.settings.notificationPos == 1) {
                    PositionItem positionItem6 = new PositionItem();
                    positionItem6.viewType = 1;
                    positionItem6.title = "Notification icon";
                    positionItem6.position = 1;
                    customStatusBarActivity4.itemList.add(positionItem6);
                }

                PositionItem positionItemRight = new PositionItem();
                positionItemRight.viewType = 0;
                positionItemRight.title = "Right";
                positionItemRight.position = 2;
                customStatusBarActivity4.itemList.add(positionItemRight);

                if (customStatusBarActivity4.settings.timePos == 2) {
                    PositionItem positionItem7 = new PositionItem();
                    positionItem7.viewType = 1;
                    positionItem7.title = "Time";
                    positionItem7.position = 2;
                    customStatusBarActivity4.itemList.add(positionItem7);
                }
                if (customStatusBarActivity4.settings.sysIconPos == 2) {
                    PositionItem positionItem8 = new PositionItem();
                    positionItem8.viewType = 1;
                    positionItem8.title = "System icon";
                    positionItem8.position = 2;
                    customStatusBarActivity4.itemList.add(positionItem8);
                }
                if (customStatusBarActivity4.settings.notificationPos == 2) {
                    PositionItem positionItem9 = new PositionItem();
                    positionItem9.viewType = 1;
                    positionItem9.title = "Notification icon";
                    positionItem9.position = 2;
                    customStatusBarActivity4.itemList.add(positionItem9);
                }

                // The last header uses 5, not 3. A setting of 3 or 4 therefore matches no header
                // and leaves its element out of the list.
                PositionItem positionItemDisable = new PositionItem();
                positionItemDisable.viewType = 0;
                positionItemDisable.title = "Disable";
                positionItemDisable.position = 5;
                customStatusBarActivity4.itemList.add(positionItemDisable);

                if (customStatusBarActivity4.settings.timePos == 5) {
                    PositionItem positionItem10 = new PositionItem();
                    positionItem10.viewType = 1;
                    positionItem10.title = "Time";
                    positionItem10.position = 5;
                    customStatusBarActivity4.itemList.add(positionItem10);
                }
                if (customStatusBarActivity4.settings.sysIconPos == 5) {
                    PositionItem positionItem11 = new PositionItem();
                    positionItem11.viewType = 1;
                    positionItem11.title = "System icon";
                    positionItem11.position = 5;
                    customStatusBarActivity4.itemList.add(positionItem11);
                }
                if (customStatusBarActivity4.settings.notificationPos == 5) {
                    PositionItem positionItem12 = new PositionItem();
                    positionItem12.viewType = 1;
                    positionItem12.title = "Notification icon";
                    positionItem12.position = 5;
                    customStatusBarActivity4.itemList.add(positionItem12);
                }

                // addAll copies the references, so selectedItems holds the same PositionItem
                // objects as itemList in the same starting order. Each list can still be reordered
                // on its own.
                customStatusBarActivity4.selectedItems.addAll(customStatusBarActivity4.itemList);

                Dialog dialog3 = new Dialog(customStatusBarActivity4);
                dialog3.setContentView(R.layout.item_order_list);
                dialog3.getWindow().setLayout(-1, -2);
                dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog3.setCancelable(true);

                // The recycler view is kept on the activity rather than in a local variable, and
                // each click replaces it with the one from the new dialog.
                customStatusBarActivity4.recyclerView = dialog3.findViewById(R.id.orderRecycler);

                TextView btnCancel2 = dialog3.findViewById(R.id.btnCancel);

                TextView btnOk2 = dialog3.findViewById(R.id.btnOk);

                int[] colors3 = {-29042, -42564};
                GradientDrawable gradientDrawable3 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors3);
                gradientDrawable3.setCornerRadius(20.0f);
                btnOk2.setBackgroundDrawable(gradientDrawable3);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
                customStatusBarActivity4.recyclerView.setLayoutManager(linearLayoutManager);
                // The adapter is built from the freshly filled itemList. It is set on the recycler
                // view only after the drag helper is attached below.
                customStatusBarActivity4.itemAdapter = new PositionGroup(customStatusBarActivity4.itemList);

                // A fresh helper chain is built on every click: OrderItemCallback mode 9 inside
                // ItemDragCallback inside DragHelper.
                ItemDragCallback itemDragCallback = new ItemDragCallback(new OrderItemCallback(customStatusBarActivity4, 9));
                DragHelper itemTouchHelper = new DragHelper(itemDragCallback);
                RecyclerView recyclerViewForItemTouchHelper = customStatusBarActivity4.recyclerView;
                // recyclerView is the list the helper is attached to now, and
                // recyclerViewForItemTouchHelper is the target. When the two are the same the
                // whole block is skipped, so attaching twice adds no duplicate listeners.
                RecyclerView recyclerView = itemTouchHelper.recyclerView;
                // attach the drag helper to the new list, detaching it from the old one first
                if (recyclerView != recyclerViewForItemTouchHelper) {
                    DragTouchListener touchListener = itemTouchHelper.touchListener;
                    // This runs only when the helper already had a list. It removes the helper
                    // from that list as item decoration, item touch listener and child-attach
                    // listener, and clears the intercepting listener if it is this one, so the old
                    // list stops sending it events.
                    if (recyclerView != null) {
                        recyclerView.removeItemDecoration(itemTouchHelper);
                        RecyclerView recyclerViewForOnItemTouchListenerRemoval = itemTouchHelper.recyclerView;
                        recyclerViewForOnItemTouchListenerRemoval.mOnItemTouchListeners.remove(touchListener);
                        if (recyclerViewForOnItemTouchListenerRemoval.mInterceptingOnItemTouchListener == touchListener) {
                            recyclerViewForOnItemTouchListenerRemoval.mInterceptingOnItemTouchListener = null;
                        }
                        ArrayList childAttachListeners = itemTouchHelper.recyclerView.mOnChildAttachStateListeners;
                        if (childAttachListeners != null) {
                            childAttachListeners.remove(itemTouchHelper);
                        }
                        // The loop runs once per pending drag animation and calls
                        // ItemDragCallback.clearHolder each time. The list is then emptied and the
                        // overdraw child reset to none, marked by position -1.
                        ArrayList animations = itemTouchHelper.animations;
                        int size = animations.size();
                        while (true) {
                            size--;
                            if (size < 0) {
                                break;
                            }
                            ItemHolder holder = ((DragAnimation) animations.get(0)).holder;
                            itemTouchHelper.callback.getClass();
                            ItemDragCallback.clearHolder(holder);
                        }
                        animations.clear();
                        itemTouchHelper.overdrawChild = null;
                        itemTouchHelper.overdrawChildPosition = -1;
                        // The velocity tracker is recycled and dropped and the gesture listener is
                        // switched off, so no touch state from the old list carries into the next
                        // attachment.
                        VelocityTracker velocityTracker = itemTouchHelper.velocityTracker;
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            itemTouchHelper.velocityTracker = null;
                        }
                        DragGestureListener gestureListener = itemTouchHelper.gestureListener;
                        if (gestureListener != null) {
                            gestureListener.active = false;
                            itemTouchHelper.gestureListener = null;
                        }
                        if (itemTouchHelper.gestureDetector != null) {
                            itemTouchHelper.gestureDetector = null;
                        }
                    }
                    // The target is stored first because every call below reads it back through
                    // itemTouchHelper.recyclerView.
                    itemTouchHelper.recyclerView = recyclerViewForItemTouchHelper;
                    // A null target leaves the helper detached, with no listeners and no gesture
                    // detector.
                    if (recyclerViewForItemTouchHelper != null) {
                        Resources resources = recyclerViewForItemTouchHelper.getResources();
                        // The swipe escape speeds are read from dimension resources through the
                        // new list's resources, every time the helper attaches.
                        itemTouchHelper.swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                        itemTouchHelper.maxSwipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                        ViewConfiguration.get(itemTouchHelper.recyclerView.getContext()).getScaledTouchSlop();
                        // The helper is registered in the same three roles that the detach step
                        // removes. The child-attach list is created on demand because it can still
                        // be null.
                        itemTouchHelper.recyclerView.addItemDecoration(itemTouchHelper);
                        itemTouchHelper.recyclerView.mOnItemTouchListeners.add(touchListener);
                        RecyclerView recyclerViewForOnChildAttach = itemTouchHelper.recyclerView;
                        if (recyclerViewForOnChildAttach.mOnChildAttachStateListeners == null) {
                            recyclerViewForOnChildAttach.mOnChildAttachStateListeners = new ArrayList();
                        }
                        recyclerViewForOnChildAttach.mOnChildAttachStateListeners.add(itemTouchHelper);
                        // The gesture listener and detector are built last, once recyclerView
                        // holds the new list, because the detector takes that list's context.
                        itemTouchHelper.gestureListener = new DragGestureListener(itemTouchHelper);
                        itemTouchHelper.gestureDetector = new NetworkCache(itemTouchHelper.recyclerView.getContext(), itemTouchHelper.gestureListener);
                    }
                }

                // The adapter is set only after the drag helper is attached to this recycler view.
                customStatusBarActivity4.recyclerView.setAdapter(customStatusBarActivity4.itemAdapter);
                btnCancel2.setOnClickListener(new DialogDismissListener(dialog3, 8));
                // OK hands the dialog to StatusBarDialogListener mode 1 and Cancel hands it to
                // DialogDismissListener mode 8.
                btnOk2.setOnClickListener(new StatusBarDialogListener(customStatusBarActivity4, dialog3, 1));
                dialog3.show();
                return;
            case 4:
                CustomStatusBarActivity customStatusBarActivity5 = this.activity;
                customStatusBarActivity5.getClass();
                Bundle bundle4 = new Bundle();
                bundle4.putString("Button", "Style");
                customStatusBarActivity5.analytics.logEvent("StatusBar", bundle4);
                // Request code 104 here and 105 in the default branch are the values a result
                // handler must match to tell the style screen from the color screen.
                customStatusBarActivity5.startActivityForResult(new Intent(customStatusBarActivity5, (Class<?>) StatusBarThemeActivity.class), 104);
                return;
            // Every mode other than 0 to 4 lands here, so an unknown mode still opens the color
            // screen.
            default:
                CustomStatusBarActivity customStatusBarActivity6 = this.activity;
                customStatusBarActivity6.getClass();
                Bundle bundle5 = new Bundle();
                bundle5.putString("Button", "Color");
                customStatusBarActivity6.analytics.logEvent("StatusBar", bundle5);
                customStatusBarActivity6.startActivityForResult(new Intent(customStatusBarActivity6, (Class<?>) ChangeStatusBarColorActivity.class), 105);
                return;
        }
    }
}
