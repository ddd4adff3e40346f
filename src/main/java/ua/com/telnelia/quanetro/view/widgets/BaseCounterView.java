/*
 * Common base for the counter widgets: it keeps the display mode, the digital font and the
 * inflated root. Changing the mode calls the subclass hook that rebinds its views for that mode.
 */
package ua.com.telnelia.quanetro.view.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseCounterView extends LinearLayout {
	//region Protected Fields
	protected Context context;
	/**
	 * Subclass constructors bind this default, so a new counter starts digital.
	 */
	protected CounterMode mode = CounterMode.DIGITAL;
	protected Typeface typeface;
	protected View rootView;
	//endregion

	//region Constructor

	public BaseCounterView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DSDIGIB.TTF");
	}
	//endregion

	//region Public Methods
	public final void setMode(CounterMode mode) {
		this.mode = mode;
		// Rebinds on every call, even when the mode is unchanged.
		if (this.mode == CounterMode.ANALOG) bindAnalog();
		else if (this.mode == CounterMode.DIGITAL) bindDigital();
	}
	//endregion

	//region Protected Abstract Methods
	protected abstract void bindAnalog();

	protected abstract void bindDigital();
	//endregion
}
