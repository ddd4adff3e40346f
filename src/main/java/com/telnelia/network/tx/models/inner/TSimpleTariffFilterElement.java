/*
 * Adds an optional Combination attribute to the tariff attributes it inherits from
 * TTariffFilterElement.
 */
package com.telnelia.network.tx.models.inner;

import org.simpleframework.xml.Attribute;

public class TSimpleTariffFilterElement extends TTariffFilterElement {

    public TSimpleTariffFilterElement() {
    }

    /**
     * Takes a raw string rather than the enum, so any text given here is written unchanged.
     */
    public void setSimpleFilterCombination(String simpleFilterCombination) {
        this.simpleFilterCombination = simpleFilterCombination;
    }

    @Attribute(name = "Combination", required = false)  private String simpleFilterCombination;
}
