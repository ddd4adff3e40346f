/*
 * Radio button for one tariff that draws a white two-pixel line through its marker. Variant 0 puts
 * the marker above the text and draws a horizontal line; any other variant uses the marker as the
 * button drawable and draws a vertical line. The text turns green while checked.
 */
package ua.com.telnelia.quanetro.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import ua.com.telnelia.quanetro.Drawables;

public class TariffButtonView extends RadioButton {
	private Paint p;
	private int centerY = 14;
	private int centerX = 14;
	/**
	 * Takes the owning group's orientation value; the XML constructor leaves it at 0.
	 */
	private int variant = 0;

	public TariffButtonView(Context context, int orientation) {
		super(context);

		variant = orientation;

		init(context);
	}

	public TariffButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	private void init(Context context) {
		p = new Paint();
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(2);
		p.setColor(Color.WHITE);
		setTextColor(Color.WHITE);
		if (this.variant == 0) {
			setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(Drawables.tariffMarker), null, null);
			setButtonDrawable(Drawables.tariffButtonBackground);
		} else {
			setButtonDrawable(Drawables.tariffMarker);
		}
		// The line offsets become half the marker's intrinsic size, replacing the initial 14.
		centerY = context.getResources().getDrawable(Drawables.tariffMarker).getIntrinsicWidth() / 2;
		centerX = context.getResources().getDrawable(Drawables.tariffMarker).getIntrinsicHeight() / 2;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (this.variant == 0) {
			canvas.drawLine(0, centerY, getWidth(), centerY, p);
		} else {
			canvas.drawLine(centerX + 1, 0, centerX + 1, getHeight(), p);
		}
		super.onDraw(canvas);
		if (isChecked()) {
			setTextColor(Color.GREEN);
		} else {
			setTextColor(Color.WHITE);
		}
	}
}
