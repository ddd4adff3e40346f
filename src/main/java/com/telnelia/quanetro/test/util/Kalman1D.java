/*
 * Keeps a scalar estimate and its deviation in one static shared instance. init always replaces
 * that instance and resets it to value 0 with deviation 15, whereas initWithStartValue reuses an
 * existing instance.
 */
package com.telnelia.quanetro.test.util;

public class Kalman1D {
    public static Kalman1D instance;

    public double value;
    public double deviation;

    public static Kalman1D init(){
        instance = new Kalman1D();
        return initWithStartValue(0, 15);
    }

    public static Kalman1D initWithStartValue(double value, double deviation){
        if(instance == null)
            instance = new Kalman1D();

        instance.value = value;
        instance.deviation = deviation;

        return instance;
    }

    public double currentDeviation(){
        return deviation;
    }

    public double filteredValue(){
        return value;
    }

    public void updateToNewState(double newValue, double newDeviation, double noise){
        // Weighted combination of the current estimate and the new measurement
        double oldDeviation = deviation;
        // From value 0 with deviation 15, a reading of 10 with deviation 5 gives (10·15 + 0·5)/20
        // = 7.5. The new deviation is 1/(1/5 + 1/15) = 3.75, plus noise.
        value = (newValue * oldDeviation + value * newDeviation) / (oldDeviation + newDeviation);
        deviation = 1.0 / (1.0 / newDeviation + 1.0 / oldDeviation) + noise;
    }
}
