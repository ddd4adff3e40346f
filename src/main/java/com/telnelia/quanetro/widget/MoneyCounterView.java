/*
 * Shows an amount as six digit images, four for whole units and two for hundredths, with the
 * hundredths drawn from a separate image set, next to a currency text. The constructor inflates
 * the layout, collects the six ImageViews in display order and loads all twenty digit drawables
 * once. setValue then picks a drawable for each digit and hides leading zero positions.
 */
package com.telnelia.quanetro.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnelia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Composition of single numbers that component calculate fare value
 */
public class MoneyCounterView extends RelativeLayout {

    /**
     * Larger values are capped so the amount fits in six digits: 9999.99 becomes 999999
     * hundredths.
     */
    private static final double MAX_VALUE = 9999.99;

    /**
     * Indexed by digit, so the drawable at index n shows digit n.
     */
    private final int numberResIds[] = new int[]{R.drawable.num_0, R.drawable.num_1, R.drawable.num_2, R.drawable.num_3,
            R.drawable.num_4, R.drawable.num_5, R.drawable.num_6, R.drawable.num_7, R.drawable.num_8, R.drawable.num_9};
    private final int coinNumberResIds[] = new int[]{R.drawable.num_kop_0, R.drawable.num_kop_1, R.drawable.num_kop_2,
            R.drawable.num_kop_3, R.drawable.num_kop_4, R.drawable.num_kop_5, R.drawable.num_kop_6, R.drawable.num_kop_7,
            R.drawable.num_kop_8, R.drawable.num_kop_9};
    private final List<Drawable> numberDrawables = new ArrayList<>(numberResIds.length);
    private final List<Drawable> coinNumberDrawables = new ArrayList<>(coinNumberResIds.length);
    public List<ImageView> ivNumbers;
    public TextView tvCurrency;

    public MoneyCounterView(Context context) {
        this(context, null);
    }

    public MoneyCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.money_counter_view, this);
        // The order matters: indices 0 to 3 are whole-unit digits and 4 to 5 are hundredths,
        // matching the character positions in setValue.
        ivNumbers = new ArrayList<>();
        ivNumbers.add((ImageView) findViewById(R.id.ib1));
        ivNumbers.add((ImageView) findViewById(R.id.ib2));
        ivNumbers.add((ImageView) findViewById(R.id.ib3));
        ivNumbers.add((ImageView) findViewById(R.id.ib4));
        ivNumbers.add((ImageView) findViewById(R.id.ib_coin1));
        ivNumbers.add((ImageView) findViewById(R.id.ib_coin2));
        tvCurrency = (TextView) findViewById(R.id.tv_currency);
        for (int numberResId : numberResIds) {
            numberDrawables.add(context.getResources().getDrawable(numberResId));
        }
        for (int coinNumberResId : coinNumberResIds) {
            coinNumberDrawables.add(context.getResources().getDrawable(coinNumberResId));
        }
    }

    public void setCurrency(String currency) {
        tvCurrency.setText(currency);
    }

    public void setValue(double value) {
        if (value > MAX_VALUE) {
            value = MAX_VALUE;
        }
        // Rounds to whole hundredths and pads to six characters. For example, 12.5 becomes 1250,
        // formatted as 001250.
        String withLeadZeroes = String.format(Locale.US, "%06d", Math.round(value * 100));
        double fullSum = Math.round(value * 100);
        int len = withLeadZeroes.length();
        double divider;
        divider = 100000;
        for (int i = 0; i < len; i++) {
            int n = Integer.parseInt(String.valueOf(withLeadZeroes.charAt(i)));
            // Positions 4 and 5 hold the two hundredths digits.
            if (i > 3) {
                ivNumbers.get(i).setImageDrawable(coinNumberDrawables.get(n));
            } else {
                ivNumbers.get(i).setImageDrawable(numberDrawables.get(n));
            }
            // divider starts at 100000 and drops tenfold at each position, so val is non-negative
            // only when the amount reaches that position's place value. For 1250, positions 0 and
            // 1 are hidden and position 2 is shown.
            double val = fullSum - divider;
            if (val >= 0 && ivNumbers.get(i).getVisibility() != VISIBLE) {
                ivNumbers.get(i).setVisibility(VISIBLE);
            } else if (i < 3 && val < 0 && ivNumbers.get(i).getVisibility() == VISIBLE) {
                ivNumbers.get(i).setVisibility(GONE);
            }
            divider = divider / 10;
        }
    }
}
