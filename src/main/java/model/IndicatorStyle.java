package model;

/**
 * One slider indicator style: the shape drawable used as its background, and its name.
 */
public final class IndicatorStyle {
    public final int backgroundRes;
    public final String name;

    public IndicatorStyle(int backgroundRes, String name) {
        this.backgroundRes = backgroundRes;
        this.name = name;
    }
}
