package model;

/**
 * One ticker text style: the animation type (0 to 4, passed to TickerViewGroup.setAnimationStyle)
 * and its name.
 */
public final class TickerStyle {
    public final int animationType;
    public final String name;

    public TickerStyle(int animationType, String name) {
        this.animationType = animationType;
        this.name = name;
    }
}
