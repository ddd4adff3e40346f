/*
 * Distance tariff: the unit is fixed to kilometres, while rate, minimum flag and type come from
 * the caller.
 */
package com.telnelia.quanetro.model.tariffs;

public class TariffDistance extends Tariff {
    public TariffDistance (String tarriffName, float tariffRate, boolean isMinimum, Type tarriffType) {
        super(tarriffName, tariffRate, Units.kilometres, isMinimum, tarriffType);
    }

    private TariffDistance() {
    }
}
