/*
 * Holds the QuanetroAlgorythms attribute for the login model. It starts as "1, 2", so the
 * attribute has a value even if the setter is never called.
 */
package com.telnelia.network.tx.models.inner;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
public class TLoginResponseTariffsCalculator {

    public void setQuanetroAlgorithms(String quanetroAlgorithms) {
        this.quanetroAlgorithms = quanetroAlgorithms;
    }

    @Attribute(name = "QuanetroAlgorythms")
    private String quanetroAlgorithms = "1, 2";
}
