package com.telnelia.quanetro.model.tariffs;

/**
 * Subclass of default Tariff with a fixed rate
 * it's special type tariff that should be used with minimum
 */
public class TariffMinimum extends Tariff {

	/**
	 * Units are ignored, so the charge is always the flat rate.
	 */
	@Override
	public float getCalculate(final float units) {
        return getRate();
	}

    /**
     * Always DistanceCity, so setMinimalTariffs picks it as the default tariff.
     */
    public TariffMinimum(final String name,  final float rate, final boolean isMinimum) {
        super(name, rate, Units.kilometres, isMinimum, Type.DistanceCity);
    }


    private TariffMinimum() {}

}
