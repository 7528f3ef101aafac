// Stand-in for Jay-Goo RangeSeekBar's OnRangeChangedListener (not the real library): the one callback of
// com.jaygoo.widget.RangeSeekBar, told the bar's values whenever they change (a touch, or progress set from
// code): left is the thumb's value (the left thumb's on a two-thumb bar); right is the right thumb's value
// on a two-thumb bar and the bar's maximum on a one-thumb bar.
package slider;

public interface SliderListener {
    void onValueChange(float left, float right);
}
