// Stand-in for QuadFlask colorpicker's OnColorChangedListener (not the real library): told the colour that
// com.flask.colorpicker.ColorPickerView's touch picked.
package picker;

public interface ColorChangeListener {
    void onColorChanged(int color);
}
