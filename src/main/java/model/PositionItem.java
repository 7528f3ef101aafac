package model;

/**
 * One row of the item order list. viewType 0 is a section header (Left, Center, Right, Disable)
 * whose position is the section code 0, 1, 2 or 5; viewType 1 is a movable entry ("Time",
 * "Notification icon", "System icon") whose position is the section it was built under.
 */
public final class PositionItem {
    public int position;
    public int viewType;
    public String title;

    public PositionItem() {
    }

    public PositionItem(int position, int viewType, String title) {
        this.position = position;
        this.viewType = viewType;
        this.title = title;
    }
}
