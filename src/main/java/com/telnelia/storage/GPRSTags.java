/*
 * Builds the coloured markers that get highlighted inside order text, each a GPRSTag holding one
 * or more alternative spellings and a colour resolved once. The constructor picks a strategy from
 * the locale's upper-cased language. When isxUSSR accepts it, every entry of R.array.locales that
 * isxUSSR also accepts is loaded through a locale-specific Resources, and its strings are merged
 * without duplicates so any of those languages can be matched. Otherwise only the current
 * resources are used. The static setTagSpan methods find a tag in a SpannableStringBuilder and
 * colour it, and isChangeLocale reports whether another locale's language differs from the one the
 * tags were built for.
 */
package com.telnelia.storage;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.telnelia.R;
import com.telnelia.util.StringUtils;
import com.telnelia.util.TagStringUtils;
import com.telnelia.view.MTCAApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GPRSTags {
    public final GPRSTag tagWagon;
    public final GPRSTag tagMinibus;
    public final GPRSTag tagElite;
    public final GPRSTag tagPremium;
    public final GPRSTag tagPreorder;
    public final GPRSTag tagCashless;
    public final GPRSTag tagCashlessFull;
    public final GPRSTag tagUklonOrder;
    public final GPRSTag tagRatingOrder;
    public final GPRSTag tagAsterisks;
    /**
     * Upper-cased language of the constructor's locale, e.g. "uk" becomes "UK"; isxUSSR and
     * isChangeLocale compare against this form.
     */
    private final String currentLocaleLang;

    public GPRSTags(Locale locale) {

        Resources res = MTCAApplication.getApplication().getResources();
        currentLocaleLang = locale.getLanguage().toUpperCase();

        // "RU", "UK" and "KA" select the multi-language branch; any other language, e.g. "EN",
        // takes the else branch with single-string tags.
        if (isxUSSR(currentLocaleLang)) {//Если текущая локаль относится к странам СНГ
            //Стратегия по сбору тегов на разных языках для разных языков СНГ
            String[] locales = res.getStringArray(R.array.locales);

            List<String> wagon = new ArrayList<>();
            List<String> minibus = new ArrayList<>();
            List<String> elite = new ArrayList<>();
            List<String> premium = new ArrayList<>();
            List<String> preorder = new ArrayList<>();
            List<String> cashless = new ArrayList<>();
            List<String> cashlessFull = new ArrayList<>();


            // Each accepted language appends its strings in array order; addIfNotExists keeps only
            // the first occurrence, so a word spelled the same in two languages appears once.
            for (String loc : locales) {
                if (isxUSSR(loc)) {
                    Resources localizedRes = getAppResourcesBasedOnLocale(res, loc);

                    addIfNotExists(wagon, localizedRes.getString(R.string.ether_order_details_wagon));
                    addIfNotExists(minibus, localizedRes.getString(R.string.ether_order_details_minibus));
                    addIfNotExists(elite, localizedRes.getString(R.string.ether_order_details_elite));
                    addIfNotExists(premium, localizedRes.getString(R.string.ether_order_details_premium));
                    addIfNotExists(preorder, TagStringUtils.getPreorderTag(localizedRes));
                    // The cashless word is stored with a space on each side, and those spaces
                    // count toward the tag's length.
                    addIfNotExists(cashless, ' ' + localizedRes.getString(R.string.ether_order_details_cashless) + ' ');
                    addIfNotExists(cashlessFull, localizedRes.getString(R.string.order_info_cashless_tag));

                    // A second pass adds the car-type wording to the same four lists, so each car
                    // tag accepts both texts; the premium tag also collects the comfort string.
                    addIfNotExists(wagon, localizedRes.getString(R.string.ether_order_car_type_wagon));
                    addIfNotExists(minibus, localizedRes.getString(R.string.ether_order_car_type_minibus));
                    addIfNotExists(elite, localizedRes.getString(R.string.ether_order_car_type_elite));
                    addIfNotExists(premium, localizedRes.getString(R.string.ether_order_car_type_comfort));
                }
            }

            // The list constructor takes length from the first entry, which is the string from the
            // earliest accepted locale in R.array.locales, not necessarily the current language.
            tagWagon = new GPRSTag(wagon, R.color.ether_order_details_wagon);
            tagMinibus = new GPRSTag(minibus, R.color.ether_order_details_minibus);
            tagElite = new GPRSTag(elite, R.color.ether_order_details_elite);
            tagPremium = new GPRSTag(premium, R.color.ether_order_details_premium);
            tagPreorder = new GPRSTag(preorder, R.color.ether_order_details_preorder);
            // Both cashless tags reuse the preorder colour resource.
            tagCashless = new GPRSTag(cashless, R.color.ether_order_details_preorder);
            tagCashlessFull = new GPRSTag(cashlessFull, R.color.ether_order_details_preorder);
        } else {
            tagWagon = new GPRSTag(res.getString(R.string.ether_order_details_wagon), R.color.ether_order_details_wagon);
            tagMinibus = new GPRSTag(res.getString(R.string.ether_order_details_minibus), R.color.ether_order_details_minibus);
            tagElite = new GPRSTag(res.getString(R.string.ether_order_details_elite), R.color.ether_order_details_elite);
            tagPremium = new GPRSTag(res.getString(R.string.ether_order_details_premium), R.color.ether_order_details_premium);
            tagPreorder = new GPRSTag(TagStringUtils.getPreorderTag(res), R.color.ether_order_details_preorder);
            tagCashless = new GPRSTag(' ' + res.getString(R.string.ether_order_details_cashless) + ' ', R.color.ether_order_details_preorder);
            tagCashlessFull = new GPRSTag(res.getString(R.string.order_info_cashless_tag), R.color.ether_order_details_preorder);

        }

        // Built the same way in both branches: three alternatives, the resource string plus two
        // literal markers, with length taken from the resource string only.
        tagUklonOrder = new GPRSTag(new String[]{
                res.getString(R.string.ether_order_details_uklon_order),
                " U ",
                " \u24CA " // U в круге
        }, R.color.ether_order_details_uklon_order);
        // Padded with a space on each side, like the cashless tag.
        tagRatingOrder = new GPRSTag(' ' + res.getString(R.string.ether_order_details_rating_order) + ' ', R.color.ether_order_details_rating_order);
        tagAsterisks = new GPRSTag(res.getString(R.string.ether_order_details_asterisks), R.color.ether_order_details_asterisks);
    }

    /**
     * Linear contains check that keeps insertion order, which matters because key[0] decides a
     * tag's length.
     */
    private void addIfNotExists(List<String> list, String item) {
        if (!list.contains(item)) {
            list.add(item);
        }
    }

    /**
     * Creates a fresh Configuration carrying only the requested locale and asks the application
     * for a context built on it, so string lookups resolve in that language.
     */
    private Resources getAppResourcesBasedOnLocale(Resources resources, String locale) {

        Configuration configuration = new Configuration();
        configuration.setLocale(new Locale(locale));

        Context context = MTCAApplication.getApplication().createConfigurationContext(configuration);
        return context.getResources();
    }

    /**
     * Compares the language only, upper-cased, so two locales that differ only in country count as
     * no change.
     */
    public boolean isChangeLocale(Locale locale) {
        return !currentLocaleLang.equals(locale.getLanguage().toUpperCase());
    }

    /**
     * Exact, case-sensitive match against three upper-case codes; lower-case "ru" returns false.
     */
    private boolean isxUSSR(String locale) {
        return locale.equals("RU")
                || locale.equals("UK")
                || locale.equals("KA");
    }

    /**
     * Устанавливаем стиль для нужного тега
     */
    public static void setTagSpan(SpannableStringBuilder builder, int ps, GPRSTag tag) {
        // -1 means not found and leaves the text unstyled; otherwise the span covers tag.length
        // characters from ps, e.g. ps 10 and length 8 colour indices 10 to 17.
        if (ps != -1) {
            builder.setSpan(
                    new ForegroundColorSpan(tag.color), ps, ps + tag.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Устанавливаем стиль для нужного тега
     */
    public static void setTagSpan(SpannableStringBuilder builder, GPRSTag tag) {
        // Whatever position the search returns, the span always uses tag.length, which comes from
        // key[0].
        final int ps = StringUtils.getInArrayPositionIndex(tag, builder.toString());
        setTagSpan(builder, ps, tag);
    }

    public static class GPRSTag {
        public final String[] key;
        public final int color;
        public int length;

        public GPRSTag(List<String> tags, int textColor) {
            MTCAApplication application = (MTCAApplication) MTCAApplication.getApplication();

            // ContextCompat.getColor turns the resource id into a colour int once, at
            // construction.
            this.color = ContextCompat.getColor(application, textColor);
            this.key = tags.toArray(new String[tags.size()]);
            // The list needs at least one entry: length is read from key[0], and an empty list
            // throws ArrayIndexOutOfBoundsException here.
            this.length = key[0].length();
        }

        public GPRSTag(String[] tags, int textColor) {
            MTCAApplication application = (MTCAApplication) MTCAApplication.getApplication();
            this.color = ContextCompat.getColor(application, textColor);
            // The array is stored as given, not copied, so later changes to it show through key.
            this.key = tags;
            this.length = key[0].length();
        }

        public GPRSTag(String tag, int textColor) {
            MTCAApplication application = (MTCAApplication) MTCAApplication.getApplication();
            this.color = ContextCompat.getColor(application, textColor);
            this.key = new String[]{tag};
            this.length = tag.length();
        }
    }
}
