/*
 * Wraps one sector name in a new TStandInSectorModel and passes the name through unchanged.
 */
package com.telnelia.network.tx.models.builders;

import com.telnelia.network.tx.models.TStandInSectorModel;

public class TStandInSectorModelBuilder {
    
    public static TStandInSectorModel build(String sectorName) {
        TStandInSectorModel model = new TStandInSectorModel();
        model.setSectorName(sectorName);

        return model;
    }
}
