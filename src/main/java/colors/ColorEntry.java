package colors;

/**
 * One entry of the stored per-app status bar colours ("customStatusBarCustomColorDetails",
 * entries split by "~", fields by "="), as StatusBarController.loadSettings parses it.
 */
public class ColorEntry {
    /** The entry's key, its first field. */
    public String key;
    /** 0 when the second field is exactly "0", otherwise 1. */
    public int mode;
    public int accentColor;
    public int backgroundColor;
}
