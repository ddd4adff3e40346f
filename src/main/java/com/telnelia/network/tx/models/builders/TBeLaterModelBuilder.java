package com.telnelia.network.tx.models.builders;

import com.telnelia.network.tx.models.TBeLaterModel;

/**
 * The <code>TBeLaterModelBuilder</code> class builds the be-later model to send it to the
 * server.
 */
public class TBeLaterModelBuilder {

	/**
	 * Creates the be-later model from the parameters.
	 *
	 * @param version The value passed to the model constructor
	 * @param minutesToAdd The minutes to set in the model
	 * @return The be-later model
	 */
	public static TBeLaterModel build (int version, int minutesToAdd) {
		// The version goes to the model constructor unchanged, and the minutes are stored without
		// any range check.
		TBeLaterModel model = new TBeLaterModel (version);
		model.setMinutes (minutesToAdd);
		return model;
	}
}
