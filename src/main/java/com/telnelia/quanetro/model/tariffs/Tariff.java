/*
 * Abstract base for a priced tariff. It keeps a name, a rate per unit, the unit, a type, a flag
 * marking it as part of the minimum charge, and a mutable active flag that starts false.
 * getCalculate multiplies the rate by a quantity that callers supply in the tariff's unit.
 * toString and toXML render the name and rate with two decimals.
 */
package com.telnelia.quanetro.model.tariffs;

import android.content.Context;

import com.telnelia.R;

public abstract class Tariff {

    public enum Type {
        Time,
        Pause,
        DistanceCity,
        DistanceOutCity,
        Minimum
    }

    public enum Units {
        minutes, kilometres;

        /**
         * Maps a unit to its localized label from the app's string resources. The trailing empty
         * string is reached only if no case matches.
         */
        public static String getStringFromUnit(Context context, Units units) {
            switch (units) {
                case minutes:
                    return context.getString(R.string.minute);
                case kilometres:
                    return context.getString(R.string.km);
            }
            return "";
        }
    }

    private boolean isActive;
    private boolean isMinimum;
    private String tariffName;
    private float tariffRate;
    private Type tariffType;
    private Units unit;

    public Tariff(String tarriffName, float tariffRate, Units unit, boolean isMinimum, Type tarriffType) {
        this.tariffName = tarriffName;
        this.tariffRate = tariffRate;
        this.tariffType = tarriffType;
        this.unit = unit;
        this.isMinimum = isMinimum;
    }

    public Tariff() {
    }

    /**
     * Although the parameter names kilometres, TariffCounter passes minutes for time tariffs and 0
     * for pause and minimum ones. For example, rate 12 and 2.5 give 30.
     */
    public float getCalculate(float distanceInKM) {
        return tariffRate * distanceInKM;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public boolean getIsMinimum() {
        return isMinimum;
    }

    public String getName() {
        return tariffName;
    }

    public float getRate() {
        return tariffRate;
    }

    public Type getType() {
        return tariffType;
    }

    public Units getUnits() {
        return unit;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        return String.format("Тариф: %s \t [%.2f]", tariffName, tariffRate);
    }

    public String toXML() {
        return String.format("<Tariff Name=\"%s\" Rate=\"%.2f\" Units=\"%s\" />", tariffName, tariffRate, unit.toString());
    }
}
