package model;

/**
 * One entry of the gesture operation list. iconFlag 0 hides the icon (only "Disabled" uses it);
 * iconRes is the drawable shown and stored with the choice; name is shown and stored as the
 * operation's name.
 */
public final class GestureOperation {
    public final int iconFlag;
    public final int iconRes;
    public final String name;

    public GestureOperation(int iconFlag, int iconRes, String name) {
        this.iconFlag = iconFlag;
        this.iconRes = iconRes;
        this.name = name;
    }
}
