/*
 * Radio group that rebuilds its tariff buttons from a list while keeping the current choice. It
 * finds the old tariff whose name matches the checked button's text and remembers that tariff's
 * option. It then checks each new button whose option is that same object, or the default tariff
 * when nothing was checked before.
 */
package ua.com.telnelia.quanetro.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import java.util.List;

import ua.com.telnelia.quanetro.Layouts;
import ua.com.telnelia.quanetro.model.tariff.Tariff;
import ua.com.telnelia.quanetro.model.tariff.TariffOption;

public class TariffSwitcherView extends RadioGroup {

	private List<Tariff> tariffs;
	private View rootView;

	//region Constructor
	public TariffSwitcherView(Context context, AttributeSet attribs) {
		super(context, attribs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a parent given and attached, inflate returns the parent itself, so rootView is this
		// group.
		rootView = inflater.inflate(Layouts.tariffSwitcher, this);
	}
	//endregion

	public final void setTariffs(List<Tariff> tariffs) {
		// A null list is ignored and the current buttons stay.
		if (tariffs == null) return;

		// получаем отмеченный тариф
		TariffButtonView checkedRadioButton = (TariffButtonView) findViewById(getCheckedRadioButtonId());

		String checkedTariffName = "";
		TariffOption tariffOption = null;
		if (checkedRadioButton != null)
			checkedTariffName = checkedRadioButton.getText().toString();
		if (this.tariffs != null) {
			// ищем TariffOption того тарифа который сейчас отмечен
			for (Tariff tariff : this.tariffs) {
				if (checkedTariffName.equals(tariff.getName())) {
					tariffOption = tariff.getOption();
					break;
				}
			}
		}

		// Removes every child, the inflated layout's included, before one button per tariff is
		// added.
		this.removeAllViews();

		for (Tariff tariff : tariffs) {
			// The group orientation is passed on, so each button draws its line along the group's
			// axis.
			TariffButtonView rb = new TariffButtonView(rootView.getContext(), this.getOrientation());
			rb.setText(tariff.getName());
			this.addView(rb, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			// Compared by reference against the option remembered from the previous list.
			if (tariff.getOption() == tariffOption)
				rb.setChecked(true);
			if (checkedTariffName == "" && tariff.isDefault())
				rb.setChecked(true);
		}

		// Kept so the next call can map the checked name back to an option.
		this.tariffs = tariffs;
	}
}
