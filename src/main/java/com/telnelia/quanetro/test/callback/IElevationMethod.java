/*
 * Takes two boxed doubles, returns a double, and may throw any Exception.
 */
package com.telnelia.quanetro.test.callback;

public interface IElevationMethod {
    double setElevationMethod(Double paramDouble1, Double paramDouble2) throws Exception;
}
