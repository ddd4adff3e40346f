/*
 * Simple XML converter for Boolean values: writes True or False, and reads any casing of true as
 * true and anything else as false.
 */
package com.telnelia.network.tx.processors;

import org.simpleframework.xml.transform.Transform;

public class BooleanTransform
        implements Transform<Boolean> {

    @Override
    public Boolean read(String input) throws Exception {
        return Boolean.parseBoolean(input);
    }

    @Override
    public String write(Boolean value) throws Exception {
        return value ? "True" : "False";
    }

}
