package radiogrid;

/**
 * The listener type RadioGridGroup keeps. RadioGridGroup calls no method on it: it casts the
 * listener to RadioGridCheckedListener and reads its dialog and editor slot (the ticker max-line dialog).
 */
public interface CheckedChangeListener {
}
