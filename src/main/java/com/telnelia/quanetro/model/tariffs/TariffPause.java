package com.telnelia.quanetro.model.tariffs;

/**
 * Subclass of default Tariff
 * Used as pause tariff in application
 */
public class TariffPause extends Tariff {

    /**
     * The rate is zero, and it is never a minimum tariff.
     */
    public TariffPause(final String name) {
        super(name, 0.0f, Units.minutes, false, Type.Pause);
    }

    private TariffPause() {}

	/**
	 * Always zero, whatever number of minutes is passed.
	 */
	@Override
	public float getCalculate(final float units) {
		return 0.0f;
	}
}
