/*
 * Builds a selector drawable from six fixed state sets and remembers the drawable given for each,
 * so callers can read it back. Each setter passes its constant array to addState, which registers
 * it with StateListDrawable and records it in the map, and each getter looks up the same array.
 */
package app.ui.selector;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

/**
 * StateListDrawable that also keeps the drawable added for each state set,
 * so it can be read back through the getters below.
 */
public class SelectorDrawable extends StateListDrawable
{
	// Keyed by array identity; the getters look up with the same constant arrays.
	private final HashMap<int[], Drawable> stateDrawables = new HashMap<>();

	/**
	 * StateListDrawable uses the first set that matches, and the empty set matches any state, so
	 * setNormal placed before other setters hides them.
	 */
	private static final int[] emptyStates = new int[0];
	private static final int[] pressedStates = new int[]{android.R.attr.state_pressed};
	private static final int[] checkedStates = new int[]{android.R.attr.state_checked};
	/**
	 * A negated attribute matches when that state is absent, here while the view is not enabled.
	 */
	private static final int[] disabledStates = new int[]{-android.R.attr.state_enabled};
	private static final int[] focusedStates = new int[]{android.R.attr.state_focused};
	private static final int[] selectedStates = new int[]{android.R.attr.state_selected};

	public SelectorDrawable()
	{
		super();
	}

	@Override
	public void addState(int[] stateSet, Drawable drawable)
	{
		super.addState(stateSet, drawable);

		// A null drawable leaves the map unchanged, so the getter keeps returning any earlier
		// drawable for that array.
		if (drawable == null) return;

		// Adding the same array again replaces its entry, so the getter returns the latest
		// drawable.
		stateDrawables.put(stateSet, drawable);
	}

	public Drawable getChecked()
	{
		return stateDrawables.get(checkedStates);
	}

	public Drawable getNormal()
	{
		return stateDrawables.get(emptyStates);
	}

	public Drawable getDisabled()
	{
		return stateDrawables.get(disabledStates);
	}

	public Drawable getFocused()
	{
		return stateDrawables.get(focusedStates);
	}

	public Drawable getPressed()
	{
		return stateDrawables.get(pressedStates);
	}

	public Drawable getSelected()
	{
		return stateDrawables.get(selectedStates);
	}

	public void setChecked(Drawable drawable)
	{
		addState(checkedStates, drawable);
	}

	public void setNormal(Drawable drawable)
	{
		addState(emptyStates, drawable);
	}

	public void setDisabled(Drawable drawable)
	{
		addState(disabledStates, drawable);
	}

	public void setFocused(Drawable drawable)
	{
		addState(focusedStates, drawable);
	}

	public void setPressed(Drawable drawable)
	{
		addState(pressedStates, drawable);
	}

	public void setSelected(Drawable drawable)
	{
		addState(selectedStates, drawable);
	}
}
