/*
 * Keeps the custom status bar views in step with system broadcasts. Each receiver instance is
 * bound to one StatusBarController and a kind chosen at construction: kind 0 rewrites the clock
 * text, and every other kind runs one long pass over the intent. That pass checks battery extras,
 * airplane mode, Bluetooth, Wi-Fi and hotspot, location mode, headset, do-not-disturb and SIM
 * state. It shows or hides the matching controller layouts according to the controller's settings
 * flags, or delegates to controller update methods. Several independent checks run for every
 * broadcast, so one intent can touch more than one icon.
 */
package app.indicator;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StatusBroadcastReceiver extends BroadcastReceiver {
    /**
     * Fixed per instance; 0 selects the clock branch in onReceive, any other value selects the
     * status branch.
     */
    public final int kind;
    public final StatusBarController host;

    public StatusBroadcastReceiver(StatusBarController host, int kind) {
        this.kind = kind;
        this.host = host;
    }


    @Override /* android.content.BroadcastReceiver */
    public final void onReceive(Context context, Intent intent) {
        // Kind 0 refreshes the clock; any other kind handles the status broadcasts
        switch (this.kind) {
            case 0:
                Log.e("time", "called");
                // A new formatter is built on each broadcast in the default locale; "HH:mm" gives
                // e.g. 14:05, while the fallback "hh:mm a" gives 02:05 PM with the locale's AM/PM
                // marker.
                if (this.host.settings.use24Hour) {
                    try {
                        this.host.timeText.setText(new SimpleDateFormat("HH:mm").format(new Date()));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                try {
                    this.host.timeText.setText(new SimpleDateFormat("hh:mm a").format(new Date()));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                StatusBarController hostController = this.host;
                String TAG = hostController.tag;
                intent.getAction();
                int batteryLevel = -1;
                int batteryStatus = -1;
                // Battery views change only when the intent carries both "level" and "status"
                // extras; for level 57 the text becomes "57%".
                if (intent.hasExtra("level") && intent.hasExtra("status")) {
                    batteryLevel = intent.getIntExtra("level", 0);
                    batteryStatus = intent.getIntExtra("status", -1);
                    intent.getIntExtra("status", -1);
                    if (hostController.settings.showBatteryText) {
                        hostController.batteryPercentLayout.setVisibility(View.VISIBLE);
                        hostController.batteryPercentText.setText(batteryLevel + "%");
                    } else {
                        hostController.batteryPercentLayout.setVisibility(View.GONE);
                    }
                    if (hostController.settings.showBattery) {
                        hostController.batteryIconLayout.setVisibility(View.VISIBLE);
                        // The icon resource always comes from getIconResId(10), a fixed argument,
                        // so the level read above does not change which icon is set here.
                        hostController.batteryIcon.setImageResource(StatusBarController.getIconResId(10));
                    } else {
                        hostController.batteryIconLayout.setVisibility(View.GONE);
                    }
                }
                // When airplane mode turns on the controller shows the airplane state; when it
                // turns off the SIM icons are redrawn to take its place.
                if ("android.intent.action.AIRPLANE_MODE".equals(intent.getAction())) {
                    if (hostController.isAirplaneModeOn()) {
                        hostController.updateAirplaneState();
                    } else {
                        hostController.updateSimIcons();
                    }
                }

                if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                    int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                    // Only the transitional states act: TURNING_ON shows the icon if the setting
                    // allows it, TURNING_OFF hides it; ON, OFF and a missing extra
                    // (Integer.MIN_VALUE) leave visibility unchanged.
                    if (state != BluetoothAdapter.STATE_TURNING_ON) {
                        if (state == BluetoothAdapter.STATE_TURNING_OFF) {
                            hostController.bluetoothLayout.setVisibility(View.GONE);
                        }
                    } else if (hostController.settings.showBluetooth) {
                        hostController.bluetoothLayout.setVisibility(View.VISIBLE);
                    } else {
                        hostController.bluetoothLayout.setVisibility(View.GONE);
                    }
                }
                WifiManager wifiManager = hostController.wifiManager;
                wifiManager.getWifiState();
                // This Wi-Fi block runs for every status broadcast, whatever its action; only
                // RSSI_CHANGED, WIFI_STATE_CHANGED and WIFI_AP_STATE_CHANGED change anything here.
                if (!intent.getAction().equals("android.net.wifi.RSSI_CHANGED")) {
                    if (intent.getAction().equals("android.net.wifi.WIFI_STATE_CHANGED")) {
                        if (!hostController.isWifiApEnabled()) {
                            // WifiManager state 3 is WIFI_STATE_ENABLED, so only a fully enabled
                            // radio shows the icon; disabling, disabled, enabling and unknown
                            // states hide it.
                            if (wifiManager.getWifiState() != 1 && wifiManager.getWifiState() == 3) {
                                hostController.updateWifiVisibility();
                            } else {
                                hostController.wifiLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // While the hotspot is on, the Wi-Fi icon is always hidden and the
                            // hotspot icon follows the showHotspot setting.
                            if (hostController.settings.showHotspot) {
                                hostController.hotspotLayout.setVisibility(View.VISIBLE);
                            } else {
                                hostController.hotspotLayout.setVisibility(View.GONE);
                            }
                            hostController.wifiLayout.setVisibility(View.GONE);
                        }

                    } else if (intent.getAction().equals("android.net.wifi.WIFI_AP_STATE_CHANGED")) {
                        // A hotspot change that leaves the access point off hides only the hotspot
                        // icon and leaves the Wi-Fi icon as it was.
                        if (!hostController.isWifiApEnabled()) {
                            hostController.hotspotLayout.setVisibility(View.GONE);
                        } else {
                            if (hostController.settings.showHotspot) {
                                hostController.hotspotLayout.setVisibility(View.VISIBLE);
                            } else {
                                hostController.hotspotLayout.setVisibility(View.GONE);
                            }
                            hostController.wifiLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // On an RSSI change, the icon
                    // depends only on whether Wi-Fi is connected.
                    if (hostController.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                        hostController.updateWifiVisibility();
                    } else {
                        hostController.wifiLayout.setVisibility(View.GONE);
                    }
                }
                if ("android.location.MODE_CHANGED".equals(intent.getAction())) {
                    hostController.updateGpsVisibility();
                }
                if ("android.intent.action.HEADSET_PLUG".equals(intent.getAction())) {
                    // The headset icon needs both the showHeadset setting and a wired headset
                    // reported by AudioManager; either one false hides it.
                    if (hostController.settings.showHeadset && hostController.audioManager.isWiredHeadsetOn()) {
                        hostController.headsetLayout.setVisibility(View.VISIBLE);
                    } else {
                        hostController.headsetLayout.setVisibility(View.GONE);
                    }
                }

                if (intent.getAction().equals("android.app.action.INTERRUPTION_FILTER_CHANGED")) {
                    hostController.updateDndVisibility();
                }
                if (intent.getAction().equals("android.intent.action.SIM_STATE_CHANGED")) {
                    hostController.updateSimIcons();
                    return;
                }
                return;
        }
    }
}
