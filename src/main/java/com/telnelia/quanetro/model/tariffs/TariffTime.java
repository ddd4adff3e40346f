/*
 * Time-type tariff measured in minutes, built by TariffFactory for entries whose type is Time.
 */
package com.telnelia.quanetro.model.tariffs;

/**
 * Subclass of default Tariff
 */
public class TariffTime extends Tariff {

    public TariffTime(final String name, final float rate, boolean isMinimum) {
        super(name, rate, Units.minutes, isMinimum, Type.Time);
    }

    private TariffTime() {}
}
