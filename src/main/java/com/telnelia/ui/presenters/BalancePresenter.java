/*
 * Builds the balance label as the localized "balance" word, ": ", then either "-" or the amount
 * and the currency. When the balance state is BELOW_THRESHOLD, only the numeric amount is colored
 * red.
 */
package com.telnelia.ui.presenters;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.telnelia.R;
import com.telnelia.model.Balance;
import com.telnelia.storage.ReceivedPreferences;
import com.telnelia.view.MTCAApplication;

public class BalancePresenter {

    public static CharSequence toSpannedString(Balance balance, ReceivedPreferences receivedPreferences) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(MTCAApplication.getApplication().getString(R.string.balance))
                .append(": ");
        if (balance == null) {
            // A missing balance shows only "-", with no currency.
            spannableStringBuilder.append("-");
        } else {
            String balanceAsString = Float.toString(balance.getBalance());
            spannableStringBuilder.append(balanceAsString);
            if (balance.getState() == Balance.BalanceStatesEnum.BELOW_THRESHOLD) {
                // The span is set right after the number is appended, so length() minus the
                // number's length gives its start. For example, with the prefix "Balance: " (9
                // chars) and the amount "12.5", the span covers 9 to 13. EXCLUSIVE_EXCLUSIVE keeps
                // the later " " and currency from joining the red range.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED),
                        spannableStringBuilder.length() - balanceAsString.length(),
                        spannableStringBuilder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannableStringBuilder.append(" ")
                    .append(receivedPreferences.getCurrency());
        }

        // Returns the whole text. SpannableStringBuilder.subSequence copies the spans, so the red
        // color is kept.
        return spannableStringBuilder.subSequence(0, spannableStringBuilder.length());
    }
}
