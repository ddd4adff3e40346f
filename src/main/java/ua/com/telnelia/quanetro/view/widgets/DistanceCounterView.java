/*
 * Shows a distance as a whole part and a three-digit fractional part, either on two disabled
 * wheels or in two text fields in the digital font. The input is divided by 1000, clamped to
 * 0..9999.999, formatted and split on the decimal point, and each part goes to the list entry with
 * the same index. Binding a mode rebuilds that mode's list and then redisplays the stored
 * distance.
 */
package ua.com.telnelia.quanetro.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.a.e;

import ua.com.telnelia.quanetro.Colors;
import ua.com.telnelia.quanetro.Ids;
import ua.com.telnelia.quanetro.Layouts;

public class DistanceCounterView extends BaseCounterView {
	//region Private Constants
	private static final double MAX_DISTANCE = 9999.999;
	//endregion

	//region Private Fields
	private double distance;
	private int textSize = 14;
	private List<WheelView> wheels;
	private List<TextView> textViews;
	private DecimalFormat format;
	//endregion

	//region Constructor
	public DistanceCounterView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(Layouts.distanceCounter, this);

		DecimalFormatSymbols decimalSymbols = new DecimalFormatSymbols();
		decimalSymbols.setDecimalSeparator('.');
		// The separator is forced to '.' so the split below finds it; there are at least three
		// integer digits and exactly three fraction digits, so 5.25 formats as 005.250. The
		// pattern groups by five digits, and clamped values have at most four integer digits, so
		// no grouping mark appears.
		format = new DecimalFormat("#,##000.000;(#,##000.000)", decimalSymbols);

		if (mode == CounterMode.ANALOG) bindAnalog();
		else if (mode == CounterMode.DIGITAL) bindDigital();
	}
	//endregion

	//region Protected Methods
	@Override
	protected final void bindAnalog() {
		((TextView) findViewById(Ids.kilometersText)).setVisibility(GONE);
		((TextView) findViewById(Ids.metersText)).setVisibility(GONE);

		// A fresh list on each bind; index 0 is the kilometre wheel and index 1 the metre wheel,
		// matching the two parts of the split string.
		wheels = new ArrayList<>();

		e adapter = new e(rootView.getContext(), 999, "%03d");
		initWheel(Ids.kilometersWheel, adapter);

		adapter = new e(rootView.getContext(), 999, "%03d");
		initWheel(Ids.metersWheel, adapter);

		// Must follow the wheel setup, since the display code indexes into the list.
		setDistance(distance);
	}

	@Override
	protected final void bindDigital() {
		textViews = new ArrayList<>();

		((WheelView) findViewById(Ids.kilometersWheel)).setVisibility(GONE);
		((WheelView) findViewById(Ids.metersWheel)).setVisibility(GONE);

		initTextView(Ids.kilometersText);
		initTextView(Ids.metersText);

		// Must follow the text view setup, since the digital branch indexes into the list.
		setDistance(distance);
	}
	//endregion

	//region Private Methods
	private void initWheel(int id, e adapter) {
		adapter.b(textSize);
		adapter.a(context.getResources().getColor(Colors.wheelText));
		WheelView wheel = (WheelView) findViewById(id);
		wheel.a(3);
		wheel.a(adapter);
		wheel.e();
		wheel.setEnabled(false);
		wheel.setVisibility(VISIBLE);
		// The order of adds fixes the index that each part of the formatted distance is written
		// to.
		wheels.add(wheel);
	}

	private void initTextView(int id) {
		TextView textView = (TextView) findViewById(id);
		textView.setVisibility(VISIBLE);
		textView.setTypeface(typeface);
		textViews.add(textView);
	}

	private void updateWheels(double distance) {
		// Same split and parse as the analog branch of setDistance, but the argument is neither
		// scaled nor clamped.
		String[] platesDigits = format.format(distance).split("\\.");
		for (int i = 0; i < platesDigits.length; i++) {
			int value = Integer.parseInt(platesDigits[i]);
			wheels.get(i).a(value, true);
		}
	}

	private void updateTextViews(double distance) {
		String[] splited = format.format(distance).split("\\.");
		for (int i = 0; i < splited.length; i++)
			textViews.get(i).setText(splited[i]);
	}
	//endregion

	//region Public Methods
	private double getDistance() {
		return distance;
	}

	public final void setDistance(double distance) {
		// The raw argument is stored, not the clamped value, so a rebind redisplays from the
		// original input.
		this.distance = distance;
		double value = distance / 1000;

		// Negative input shows as 000.000, and anything above 9999999 shows as 9999.999.
		if (value > MAX_DISTANCE) value = MAX_DISTANCE;
		else if (value < 0) value = 0;

		// For example, 5250 gives 5.25, which formats as 005.250 and splits into 005 and 250.
		// Analog mode parses these to 5 and 250, and digital mode shows the strings as they are.
		if (mode == CounterMode.ANALOG) {
			String[] platesDigits = format.format(value).split("\\.");
			for (int i = 0; i < platesDigits.length; i++) {
				int intValue = Integer.parseInt(platesDigits[i]);
				wheels.get(i).a(intValue, true);
			}
		} else if (mode == CounterMode.DIGITAL) {
			String[] splited = format.format(value).split("\\.");
			for (int i = 0; i < splited.length; i++)
				textViews.get(i).setText(splited[i]);
		}
	}
	//endregion
}
