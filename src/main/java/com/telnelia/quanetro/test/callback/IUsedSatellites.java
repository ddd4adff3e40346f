/*
 * Callback receiving a single string through onProviderUpdate.
 */
package com.telnelia.quanetro.test.callback;

public interface IUsedSatellites {
    void onProviderUpdate(String paramString);
}
