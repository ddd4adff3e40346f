/*
 * Immutable description of a tariff: its name, the Tariff.Units it uses and its rate, compared and
 * hashed by value so equal details can serve as map keys or be found in sets.
 */
package com.telnelia.quanetro.model.implementations;

import com.telnelia.quanetro.model.tariffs.Tariff;

public class TariffDetails {
    private final String name;
    private final Tariff.Units unit;
    private final float rate;

    public TariffDetails(String name, Tariff.Units unit, float rate) {
        this.name = name;
        this.unit = unit;
        this.rate = rate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TariffDetails that = (TariffDetails) o;

        // The float is checked first, then the nullable name, then the unit by reference, which is
        // enough for enum constants.
        if (Float.compare(that.rate, rate) != 0) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return unit == that.unit;

    }

    public String getName() {
        return name;
    }

    public float getRate() {
        return rate;
    }

    public Tariff.Units getUnit() {
        return unit;
    }

    @Override
    public int hashCode() {
        // A null name or unit contributes 0, and the rate uses its bit pattern unless it is +0.0f
        // or -0.0f, which both give 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        result = 31 * result + (rate != +0.0f ? Float.floatToIntBits(rate) : 0);
        return result;
    }
}
