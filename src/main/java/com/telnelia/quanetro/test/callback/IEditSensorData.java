/*
 * Maps a float array of values to a filtered float array.
 */
package com.telnelia.quanetro.test.callback;

public interface IEditSensorData {
    float[] filter(float[] values);
}
