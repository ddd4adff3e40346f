/*
 * Shows a money amount clamped to 0..99999.99, either on seven disabled digit wheels (five
 * integer, two fractional) or as integer and fraction text in the digital font. A label read from
 * the LabelMemory service sits beside it. In analog mode the amount in hundredths is zero-padded
 * to seven digits, one per wheel, and leading zero wheels are hidden. Each bind method toggles the
 * two layouts, sets the label and redisplays the stored amount.
 */
package ua.com.telnelia.quanetro.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnelia.locator.ServiceLocator;
import com.telnelia.memory.impl.LabelMemory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.a.e;

import ua.com.telnelia.quanetro.Colors;
import ua.com.telnelia.quanetro.Ids;
import ua.com.telnelia.quanetro.Layouts;

public class MoneyCounterView extends BaseCounterView {
	//region Private Constants
	private static final double MAX_AMOUNT = 99999.99;
	//endregion

	//region Private Fields
	private int textSize = 42;
	private e wheelAdapter;
	private List<WheelView> wheels;
	//endregion

	//region Fields
	private static String label;
	//endregion

	//region Constructor
	public MoneyCounterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(Layouts.moneyCounter, this);

		// Read at construction into a static field that all instances share; the bind methods copy
		// it into the visible label.
		label = ServiceLocator.get(LabelMemory.class).getLabel();

		if (mode == CounterMode.ANALOG)
			bindAnalog();
		else if (mode == CounterMode.DIGITAL)
			bindDigital();
	}
	//endregion

	//region Private Fields
	private double amount;
	//endregion

	//region Protected Methods
	@Override
	protected final void bindAnalog() {
		LinearLayout digital = (LinearLayout) findViewById(Ids.moneyDigitalLayout);

		LinearLayout analog = (LinearLayout) findViewById(Ids.moneyAnalogLayout);
		analog.setVisibility(VISIBLE);
		digital.setVisibility(GONE);

		TextView analogLabel = (TextView) findViewById(Ids.moneyAnalogLabel);
		analogLabel.setText(label); // replace all labels on given


		// Wheels are added in place-value order, ten-thousands first, so list index i matches
		// digit i of the seven-digit string.
		wheels = new ArrayList<>();

		wheelAdapter = new e(rootView.getContext(), (byte) 0);
		wheelAdapter.b(textSize);
		wheelAdapter.a(context.getResources().getColor(Colors.wheelText));

		initWheel(Ids.moneyTenThousandsWheel);
		initWheel(Ids.moneyThousandsWheel);
		initWheel(Ids.moneyHundredsWheel);
		initWheel(Ids.moneyTensWheel);
		initWheel(Ids.moneyUnitsWheel);

		// A separate adapter instance backs the two fractional wheels.
		wheelAdapter = new e(rootView.getContext(), (byte) 0);
		wheelAdapter.b(textSize);
		initWheel(Ids.moneyTenthsWheel);
		initWheel(Ids.moneyHundredthsWheel);

		// Must run after the wheel list is filled, since the analog branch indexes into it.
		setAmount(amount);
	}

	@Override
	protected final void bindDigital() {
		LinearLayout analog = (LinearLayout) findViewById(Ids.moneyAnalogLayout);

		LinearLayout digital = (LinearLayout) findViewById(Ids.moneyDigitalLayout);
		analog.setVisibility(GONE);
		digital.setVisibility(VISIBLE);

		((TextView) findViewById(Ids.moneyIntegerText)).setTypeface(typeface);
		((TextView) findViewById(Ids.moneyFractionText)).setTypeface(typeface);
		((TextView) findViewById(Ids.moneyPointText)).setTypeface(typeface);

		TextView digitalLabel = (TextView) findViewById(Ids.moneyDigitalLabel);
		digitalLabel.setText(label); // replace all labels on given


		setAmount(amount);
	}
	//endregion

	//region Public Methods
	public final void setAmount(double amount) {
		// The raw argument is stored; only the local copy is clamped.
		this.amount = amount;
		double doubleValue = amount;

		if (doubleValue > MAX_AMOUNT)
			doubleValue = MAX_AMOUNT;
		else if (doubleValue < 0)
			doubleValue = 0;

		if (mode == CounterMode.ANALOG) {
			// The amount in hundredths, rounded and zero-padded to seven digits: 12.34 gives
			// 0001234, and 99999.99 gives 9999999, one digit per wheel.
			String digitsString = String.format("%07d", Math.round(doubleValue * 100));
			// Place value of digit i in hundredths, starting at 1000000 for the ten-thousands
			// wheel and divided by ten each step.
			int remaining = 1000000;
			for (int i = 0; i < digitsString.length(); i++) {
				int val = Integer.parseInt(new Character(digitsString.charAt(i)).toString());
				wheels.get(i).a(val, true);
				// A wheel is shown when its place value fits in the amount; otherwise only the
				// first four wheels can be hidden, so the units, tenths and hundredths wheels are
				// never hidden here. For 12.34 (1234 hundredths), wheels 0 to 2 are hidden and the
				// tens wheel onward are shown.
				if (doubleValue * 100 - remaining >= 0)
					wheels.get(i).setVisibility(VISIBLE);
				else if (digitsString.length() - i > 3)
					wheels.get(i).setVisibility(GONE);
				remaining = remaining / 10;
			}
		} else if (mode == CounterMode.DIGITAL) {
			// Locale.US keeps '.' as the separator, so the split yields an integer part and a
			// two-digit fraction: 7.5 gives 7 and 50.
			String[] splited = String.format(Locale.US, "%.2f", doubleValue).split("\\.");
			((TextView) findViewById(Ids.moneyIntegerText)).setText(splited[0]);
			((TextView) findViewById(Ids.moneyFractionText)).setText(splited[1]);
		}
	}
	//endregion

	//region Private Methods
	private double getAmount() {
		return amount;
	}

	private int getTextSize() {
		return textSize;
	}

	private void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	private void initWheel(int id) {
		WheelView wheel = (WheelView) rootView.findViewById(id);
		// Each wheel takes whichever adapter the field holds at the moment of the call.
		wheel.a(wheelAdapter);
		wheel.e();
		wheel.setEnabled(false);
		wheel.a(2);
		wheels.add(wheel);
	}

	private void updateWheels(double amount) {
		// Same digit split as the analog branch of setAmount, without clamping; it can show wheels
		// but does not hide any.
		String digitsString = String.format("%07d", Math.round(amount * 100));
		int remaining = 1000000;
		for (int i = 0; i < digitsString.length(); i++) {
			int val = Integer.parseInt(new Character(digitsString.charAt(i)).toString());
			wheels.get(i).a(val, true);
			if (amount * 100 - remaining >= 0)
				wheels.get(i).setVisibility(VISIBLE);
			remaining = remaining / 10;
		}
	}

	private void updateTextViews(double amount) {
		// Same as the digital branch of setAmount, without clamping.
		String[] splited = String.format(Locale.US, "%.2f", amount).split("\\.");
		((TextView) findViewById(Ids.moneyIntegerText)).setText(splited[0]);
		((TextView) findViewById(Ids.moneyFractionText)).setText(splited[1]);
	}
	//endregion
}
