/*
 * Shows a duration in milliseconds as hours, minutes and seconds, on three disabled wheels or in
 * three text fields in the digital font. The value is clamped to 0..86399999, formatted as
 * HH:mm:ss in GMT and split on colons, and each part goes to the list entry with the same index.
 * Binding a mode rebuilds that mode's list and redisplays the stored time.
 */
package ua.com.telnelia.quanetro.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.a.e;

import ua.com.telnelia.quanetro.Colors;
import ua.com.telnelia.quanetro.Ids;
import ua.com.telnelia.quanetro.Layouts;

public class TimeCounterView extends BaseCounterView {
	//region Private Constants
	private static final long MAX_TIME = 86399999;
	//endregion

	//region Private Fields
	private long time;
	private int textSize = 14;
	private SimpleDateFormat format;
	private List<WheelView> wheels;
	private List<TextView> textViews;
	//endregion

	//region Constructor
	public TimeCounterView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(Layouts.timeCounter, this);

		format = new SimpleDateFormat("HH:mm:ss");
		// GMT keeps any local offset out, so the value reads as time since midnight: 3723000
		// formats as 01:02:03.
		format.setTimeZone(TimeZone.getTimeZone("GMT"));

		if (mode == CounterMode.ANALOG) bindAnalog();
		else if (mode == CounterMode.DIGITAL) bindDigital();
	}
	//endregion

	//region Protected Methods
	@Override
	protected final void bindAnalog() {
		// Rebuilt on each bind in hour, minute, second order, matching the three parts of the
		// formatted string.
		wheels = new ArrayList<>();

		((TextView) findViewById(Ids.hoursText)).setVisibility(GONE);
		((TextView) findViewById(Ids.minutesText)).setVisibility(GONE);
		((TextView) findViewById(Ids.secondsText)).setVisibility(GONE);

		e adapter = new e(rootView.getContext(), 23, "%02d");
		initWheel(Ids.hoursWheel, adapter);

		adapter = new e(rootView.getContext(), 59, "%02d");
		initWheel(Ids.minutesWheel, adapter);

		adapter = new e(rootView.getContext(), 59, "%02d");
		initWheel(Ids.secondsWheel, adapter);

		// Runs after the wheels are added, since the analog branch indexes into the list.
		setTime(time);
	}

	@Override
	protected final void bindDigital() {
		textViews = new ArrayList<>();

		((WheelView) findViewById(Ids.hoursWheel)).setVisibility(GONE);
		((WheelView) findViewById(Ids.minutesWheel)).setVisibility(GONE);
		((WheelView) findViewById(Ids.secondsWheel)).setVisibility(GONE);

		initTextView(Ids.hoursText);
		initTextView(Ids.minutesText);
		initTextView(Ids.secondsText);

		setTime(time);
	}
	//endregion

	//region Private Methods
	private void initWheel(int id, e adapter) {
		adapter.b(textSize);
		adapter.a(context.getResources().getColor(Colors.wheelText));
		WheelView wheel = (WheelView) findViewById(id);
		wheel.a(2);
		wheel.a(adapter);
		wheel.e();
		wheel.setEnabled(false);
		wheel.setVisibility(VISIBLE);
		// The order of adds fixes the index that each time part is written to.
		wheels.add(wheel);
	}

	private void initTextView(int id) {
		TextView textView = (TextView) findViewById(id);
		textView.setVisibility(VISIBLE);
		textView.setTypeface(typeface);
		textViews.add(textView);
	}
	//endregion

	//region Public Methods
	private int getTextSize() {
		return textSize;
	}

	private void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	private long getTime() {
		return time;
	}

	public final void setTime(long time) {
		// The raw value is stored; only the local copy is clamped.
		this.time = time;
		long millis = time;

		// 86399999 is one millisecond short of 24 hours, so the hour stays at most 23 and the top
		// value shows as 23:59:59; the milliseconds are dropped.
		if (millis > MAX_TIME) millis = MAX_TIME;
		else if (millis < 0) millis = 0;

		if (mode == CounterMode.ANALOG) {
			Date date = new Date(millis);
			String[] digits = String.format("%s", format.format(date)).split(":");
			for (int i = 0; i < digits.length; i++) {
				// Parsing turns 01 into 1 for the wheel, while the digital path shows the padded
				// strings.
				int value = Integer.parseInt(digits[i]);
				wheels.get(i).a(value, true);
			}
		} else if (mode == CounterMode.DIGITAL) {
			updateTextViews(millis);
		}
	}
	//endregion

	//region Private Methods
	private void updateWheels(long time) {
		// Same as the analog branch of setTime, without clamping.
		Date date = new Date(time);
		String[] digits = String.format("%s", format.format(date)).split(":");
		for (int i = 0; i < digits.length; i++) {
			int value = Integer.parseInt(digits[i]);
			wheels.get(i).a(value, true);
		}
	}

	/**
	 * setTime calls this with the clamped value, and it fills the text views by index.
	 */
	private void updateTextViews(long time) {
		Date date = new Date(time);
		String[] digits = String.format("%s", format.format(date)).split(":");
		for (int i = 0; i < digits.length; i++) {
			textViews.get(i).setText(digits[i]);
		}
	}
	//endregion
}
