/*
 * Builds two styled descriptions of the minimum tariff and writes them, with a "minimum" label,
 * into text views of a tariff fragment. run reads the active tariff details and the minimum from
 * the shared tariffs object, formats the numbers as strings and joins them into one text per view.
 * Spans are then placed by offsets that are sums of those pieces' lengths, so the pieces and the
 * offsets must change together. It calls setText on views, so it must run on the Android main
 * thread.
 */
package tariffs.ui;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnelia.R;
import com.telnelia.network.impl.NetService;
import com.telnelia.quanetro.model.implementations.TariffDetails;
import com.telnelia.quanetro.model.implementations.QuanetroTariffs;
import com.telnelia.quanetro.model.tariffs.Tariff;
import com.telnelia.quanetro.model.tariffs.TariffManager;
import com.telnelia.quanetro.view.fragment.TariffFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class MinimumTariffTextUpdater implements Runnable {

    /**
     * Fragment whose context, resources and text views run reads and writes.
     */
    public final TariffFragment fragment;
    /**
     * Supplies both the active tariff details and the minimum tariff figures.
     */
    public final QuanetroTariffs tariffs;

    public MinimumTariffTextUpdater(TariffFragment fragment, QuanetroTariffs tariffs) {
        this.fragment = fragment;
        this.tariffs = tariffs;
    }

    @Override
    public final void run() {
        TariffDetails activeTariffDetails = tariffs.getActiveTariff();
        String currency = NetService.getPreferencesManager().getReceivedPreferences().getCurrency();

        TariffManager.Minimum minimumTariff = tariffs.getMinimum();

        // Keeps at most two fraction digits and always uses a dot, whatever the device locale:
        // 12.5 gives "12.5", 3.0 gives "3", 2.456 gives "2.46", and a value below one drops its
        // leading zero, so 0.5 gives ".5".
        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));

        String minimumTariffCost = df.format(minimumTariff.getCost());
        String tariffRate = df.format(activeTariffDetails.getRate());
        // The unit label is resolved through the activity, so the fragment must be attached when
        // this runs.
        String tariffUnit = Tariff.Units.getStringFromUnit(fragment.getActivity(), activeTariffDetails.getUnit());

        // from Lollipop on, a word joiner keeps the unit on the same line as the slash
        String text = minimumTariffCost + currency + "+ " + tariffRate + currency + "/" + (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? "" : "\u2060") + tariffUnit;
        SpannableStringBuilder section1Str = new SpannableStringBuilder(text);
        // Span [cost, cost + currency) covers the currency right after the cost, [2, 3) in the
        // example, which is shown raised, half size and gray.
        section1Str.setSpan(new SuperscriptSpan(), minimumTariffCost.length(), minimumTariffCost.length() + currency.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        section1Str.setSpan(new RelativeSizeSpan(0.5f), minimumTariffCost.length(), minimumTariffCost.length() + currency.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        section1Str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), R.color.gray)), minimumTariffCost.length(), minimumTariffCost.length() + currency.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Grays the "+ " separator, [3, 5) in the example; the 2 here and below is that literal's
        // length and must change with it.
        section1Str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), R.color.gray)), minimumTariffCost.length() + currency.length(), minimumTariffCost.length() + currency.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers everything after the rate up to the end: the currency, slash, optional joiner and
        // unit, [7, end) in the example, all raised, half size and gray.
        section1Str.setSpan(new SuperscriptSpan(), minimumTariffCost.length() + currency.length() + 2 + tariffRate.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        section1Str.setSpan(new RelativeSizeSpan(0.5f), minimumTariffCost.length() + currency.length() + 2 + tariffRate.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        section1Str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), R.color.gray)), minimumTariffCost.length() + currency.length() + 2 + tariffRate.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        fragment.tvMinCostDescr.setText(section1Str);


        // The cast truncates the distance, so 12.9 shows as "12".
        String minTariffDistance = String.valueOf((int)minimumTariff.getDistance());
        String minTariffDistanceUnit = fragment.getString(R.string.km);
        // "%.0f" rounds instead, so 9.6 shows as "10" and 14.5 as "15"; the US locale keeps the
        // digits Western.
        String minTariffTime = String.format(Locale.US, "%.0f", minimumTariff.getTime());
        String minTariffTimeUnit = fragment.getString(R.string.minute);
        String orSeparator = " " + fragment.getString(R.string.or) + " ";

        // Layout is distance, distance unit, " or " separator, time, time unit; each span below
        // starts where the pieces before it end.
        String text2 = minTariffDistance + minTariffDistanceUnit + orSeparator + minTariffTime + minTariffTimeUnit;
        SpannableString section2Str = new SpannableString(text2);
        section2Str.setSpan(new TextAppearanceSpan(fragment.getActivity(), R.style.text_appearance_grey_common), minTariffDistance.length(), minTariffDistance.length() + minTariffDistanceUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The distance and time numbers are bold, while their units and the separator are grey and
        // shrunk to 0.75, with the units also raised.
        section2Str.setSpan(new TextAppearanceSpan(fragment.getActivity(), R.style.text_appearance_bold), 0, minTariffDistance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        section2Str.setSpan(new SuperscriptSpan(), minTariffDistance.length(), minTariffDistance.length() + minTariffDistanceUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        section2Str.setSpan(new RelativeSizeSpan(0.75f), minTariffDistance.length(), minTariffDistance.length() + minTariffDistanceUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        section2Str.setSpan(new TextAppearanceSpan(fragment.getActivity(), R.style.text_appearance_grey_common), minTariffDistance.length() + minTariffDistanceUnit.length(), minTariffDistance.length() + minTariffDistanceUnit.length() + orSeparator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        section2Str.setSpan(new TextAppearanceSpan(fragment.getActivity(), R.style.text_appearance_bold), minTariffDistance.length() + minTariffDistanceUnit.length() + orSeparator.length(), minTariffDistance.length() + minTariffDistanceUnit.length() + orSeparator.length() + minTariffTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        section2Str.setSpan(new RelativeSizeSpan(0.75f), minTariffDistance.length() + minTariffDistanceUnit.length(), minTariffDistance.length() + minTariffDistanceUnit.length() + orSeparator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        section2Str.setSpan(new SuperscriptSpan(), minTariffDistance.length() + minTariffDistanceUnit.length() + orSeparator.length() + minTariffTime.length(), text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        section2Str.setSpan(new RelativeSizeSpan(0.75f), minTariffDistance.length() + minTariffDistanceUnit.length() + orSeparator.length() + minTariffTime.length(), text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        section2Str.setSpan(new TextAppearanceSpan(fragment.getActivity(), R.style.text_appearance_grey_common), minTariffDistance.length() + minTariffDistanceUnit.length() + orSeparator.length() + minTariffTime.length(), minTariffDistance.length() + minTariffDistanceUnit.length() + orSeparator.length() + minTariffTime.length() + minTariffTimeUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // SPANNABLE keeps the view's text editable as spans rather than a flattened copy.
        fragment.tvMinTariffIncludes.setText(section2Str, TextView.BufferType.SPANNABLE);

        // The label is built fresh on each run, so repeated runs do not stack suffixes.
        fragment.tvMinimum.setText(fragment.getString(R.string.minimum) + " - ");
    }
}
