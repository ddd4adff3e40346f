package com.telnelia.network.tx.models.builders;

/**
 * The <code>ExtendedFilterFeatures</code> class defines supported extended filter features.
 */
public class ExtendedFilterFeatures {

	/**
	 * The <code>TariffFeatures</code> enum defines features supported in the tariff part of the
	 * extended filter.
	 */
	public enum TariffFeatures {
		/**
		 * Each constant holds the lowest extended filter version whose server accepts that tariff
		 * field. Only MINIMAL_OUT_OF_CITY_COST_PER_KM is checked against the server version, in
		 * TFilterBuilder.getTariff.
		 */
		MINIMAL_COST(1),
		KM_IN_MINIMAL_COST(1),
		MINIMAL_COST_PER_KM(1),
		MINIMAL_OUT_OF_CITY_COST_PER_KM(2);

		private final int minimumVersion;

		private TariffFeatures (int minimumVersion) {
			this.minimumVersion = minimumVersion;
		}

		/**
		 * @return minimal version of the extended filter model in which this feature is supported
		 */
		public int getMinimumVersion () {
			return minimumVersion;
		}
	}

	/**
	 * The <code>GlobalFeatures</code> enum defines supported global features in the extended
	 * filter.
	 */
	public enum GlobalFeatures {
		/**
		 * A block element is added only when the server version is at least this value. Here that
		 * check is made only for TARIFF, in the auto-accept builder.
		 */
		DELIVERY_RADIUS(3),
		SOURCE_SECTOR(1),
		DESTINATION_SECTOR(1),
		TARIFF(1),
		ORDER_TYPE(1),
		PAYMENT_TYPE(1),
		ADDRESS_PATTERN(1);

		private final int minimumVersion;

		private GlobalFeatures (int minimumVersion) {
			this.minimumVersion = minimumVersion;
		}

		/**
		 * @return minimal version of the extended filter model in which this feature is supported
		 */
		public int getMinimumVersion () {
			return minimumVersion;
		}
	}
}
