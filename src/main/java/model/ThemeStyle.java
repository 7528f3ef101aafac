package model;

/**
 * One status bar icon theme: its name and the eight icons its preview shows, in the order the
 * theme list builds them.
 */
public final class ThemeStyle {
    public final String name;
    public final int bluetoothIcon;
    public final int wifiIcon;
    public final int networkIcon;
    public final int batteryIcon;
    public final int notificationIcon;
    public final int gpsIcon;
    public final int rotationIcon;
    public final int alarmIcon;

    public ThemeStyle(String name, int bluetoothIcon, int wifiIcon, int networkIcon, int batteryIcon,
                      int notificationIcon, int gpsIcon, int rotationIcon, int alarmIcon) {
        this.name = name;
        this.bluetoothIcon = bluetoothIcon;
        this.wifiIcon = wifiIcon;
        this.networkIcon = networkIcon;
        this.batteryIcon = batteryIcon;
        this.notificationIcon = notificationIcon;
        this.gpsIcon = gpsIcon;
        this.rotationIcon = rotationIcon;
        this.alarmIcon = alarmIcon;
    }
}
