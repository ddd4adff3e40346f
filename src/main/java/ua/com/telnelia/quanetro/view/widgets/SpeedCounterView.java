/*
 * Shows a speed on one disabled wheel or in one text field in the digital font. The stored input
 * is scaled by 3.6 and clamped to 0..999 before display. Binding either mode hides the other view
 * and redisplays the stored speed.
 */
package ua.com.telnelia.quanetro.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.a.e;

import ua.com.telnelia.quanetro.Colors;
import ua.com.telnelia.quanetro.Ids;
import ua.com.telnelia.quanetro.Layouts;

public class SpeedCounterView extends BaseCounterView {
	//region Private Constants
	private static final double MAX_SPEED = 999;
	//endregion

	//region Private Fields
	private double speed = 0;
	private int textSize = 14;
	private TextView speedText;
	private WheelView speedWheel;
	//endregion

	//region Constructor
	public SpeedCounterView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(Layouts.speedCounter, this);

		if (mode == CounterMode.ANALOG) bindAnalog();
		else if (mode == CounterMode.DIGITAL) bindDigital();
	}
	//endregion

	//region Protected Methods
	@Override
	protected final void bindAnalog() {
		((TextView) findViewById(Ids.speedText)).setVisibility(GONE);

		e adapter = new e(rootView.getContext(), 999, "%03d");
		adapter.b(textSize);
		adapter.a(context.getResources().getColor(Colors.wheelText));
		speedWheel = (WheelView) findViewById(Ids.speedWheel);
		speedWheel.a(3);
		speedWheel.a(adapter);
		speedWheel.setVisibility(VISIBLE);
		speedWheel.e();
		speedWheel.setEnabled(false);

		// Runs after speedWheel is assigned, because setSpeed dereferences it in analog mode.
		setSpeed(speed);
	}

	@Override
	protected final void bindDigital() {
		((WheelView) findViewById(Ids.speedWheel)).setVisibility(GONE);

		speedText = (TextView) findViewById(Ids.speedText);
		speedText.setTypeface(typeface);
		speedText.setVisibility(VISIBLE);

		// Runs after speedText is assigned, because setSpeed dereferences it in digital mode.
		setSpeed(speed);
	}
	//endregion

	//region Public Methods
	public final void setSpeed(double speed) {
		this.speed = speed;
		// Dividing by 1000 and multiplying by 3600 is a factor of 3.6, the ratio of metres per
		// second to kilometres per hour: 10 becomes 36.
		double convertSpeed = speed / 1000 * 3600;

		if (convertSpeed > MAX_SPEED) convertSpeed = MAX_SPEED;
		else if (convertSpeed < 0) convertSpeed = 0;

		// Analog mode rounds to a whole number, so 35.6 becomes 36; digital mode pads to three
		// places with no decimals, so 36 shows as 036.
		if (mode == CounterMode.ANALOG) speedWheel.a((int) Math.round(convertSpeed), true);
		 else if (mode == CounterMode.DIGITAL) speedText.setText(String.format("%03.0f", convertSpeed));
	}
	//endregion

	//region Private Methods
	private void updateWheel(double speed) {
		// Writes the argument as given, without the scaling and clamping that setSpeed applies.
		speedWheel.a((int) Math.round(speed), true);
	}

	private void updateText() {
		// Formats the stored raw field, without the scaling and clamping that setSpeed applies.
		speedText.setText(String.format("%03.0f", speed));
	}
	//endregion
}
