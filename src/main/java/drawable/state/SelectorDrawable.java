/*
 * Builds a StateListDrawable and also records each added drawable in a public map keyed by its
 * state array. StateListDrawable uses the first added state that matches, so the order of the add
 * calls decides which drawable is shown.
 */
package drawable.state;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

/**
 * Класс позволяет задать переменное состояние одному Drawable.<br>
 * Для перекрытия состояния используем метод {@link #addState(int[], Drawable)}.
 */
public class SelectorDrawable extends StateListDrawable {

	/**
	 * An empty set matches every state, so a drawable added with it before other states hides all
	 * of them.
	 */
	public final static int[] EMPTY_STATE = {};
	public final static int[] PRESSED_STATE = {android.R.attr.state_pressed};
	public final static int[] CHECKED_STATE = {android.R.attr.state_checked};
	/**
	 * A negative attribute means the state must be absent, so this set matches when the view is
	 * not enabled.
	 */
	public final static int[] DISABLED_STATE = {-android.R.attr.state_enabled};
	public final static int[] FOCUSED_STATE = {android.R.attr.state_focused};
	public final static int[] SELECTED_STATE = {android.R.attr.state_selected};

	/**
	 * Arrays compare by identity, so get must be passed the same array used when adding, such as
	 * PRESSED_STATE; a new array with equal contents finds nothing.
	 */
	public final HashMap<int[], Drawable> drawablesByState = new HashMap<>();

	public void addEmptyState(Drawable drawable) {
		super.addState(EMPTY_STATE, drawable);
		if (drawable == null)
			return;
		drawablesByState.put(EMPTY_STATE, drawable);
	}

	public void addDisabledState(Drawable drawable) {
		super.addState(DISABLED_STATE, drawable);
		drawablesByState.put(DISABLED_STATE, drawable);
	}

	public void addFocusedState(Drawable drawable) {
		super.addState(FOCUSED_STATE, drawable);
		drawablesByState.put(FOCUSED_STATE, drawable);
	}

	public void addPressedState(Drawable drawable) {
		super.addState(PRESSED_STATE, drawable);
		drawablesByState.put(PRESSED_STATE, drawable);
	}

	public void addSelectedState(Drawable drawable) {
		super.addState(SELECTED_STATE, drawable);
		drawablesByState.put(SELECTED_STATE, drawable);
	}

	@Override
	public void addState(int[] stateSet, Drawable drawable) {
		super.addState(stateSet, drawable);
		if (drawable == null)
			return;
		drawablesByState.put(stateSet, drawable);
	}
}
