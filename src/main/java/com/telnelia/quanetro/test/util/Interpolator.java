/*
 * Static helpers for interpolation. LinearInterpolator blends two samples. CubicInterpolator is a
 * Catmull-Rom spline over four samples, returning p[1] at x = 0 and p[2] at x = 1. The bicubic and
 * bilinear classes interpolate each row along one axis, then across those results along the other.
 */
package com.telnelia.quanetro.test.util;

public class Interpolator {

    public static class LinearInterpolator {
        public static double getValue(double[] data, double[] point, double value){
            // For data {10, 20} at points {0, 4} and value 1: 10·3/4 + 20·1/4 = 12.5. Equal points
            // divide by zero and give NaN or infinity.
            return (data[0] * (point[1]-value) / (point[1]-point[0]))+(data[1] * (value-point[0]) / (point[1]-point[0]));
        }
    }

    public static class CubicInterpolator {
        public static double getValue(double[] p, double x ) {
            return p[1] + 0.5 * x*(p[2] - p[0] + x*(2.0*p[0] - 5.0*p[1] + 4.0*p[2] - p[3] + x*(3.0*(p[1] - p[2]) + p[3] - p[0])));
        }
    }

    public static class BicubicInterpolator extends CubicInterpolator {
        /**
         * This scratch buffer is overwritten on every getValue call.
         */
        private double[] arr = new double[4];
        public double getValue(double[][] p, double x, double y ) {
            arr[0] = getValue(p[0],y);
            arr[1] = getValue(p[1],y);
            arr[2] = getValue(p[2],y);
            arr[3] = getValue(p[3],y);
            return getValue(arr,x);
        }
    }

    public static class BilinearInterpolator {
        private double[] arr = new double[2];

        public double getValue(double[][] data, double[] valuesX, double[] valuesY, double x, double y){
            arr[0] = LinearInterpolator.getValue(data[0], valuesX, x);
            arr[1] = LinearInterpolator.getValue(data[1], valuesX, x);
            return LinearInterpolator.getValue(arr, valuesY, y);
        }
    }
}
