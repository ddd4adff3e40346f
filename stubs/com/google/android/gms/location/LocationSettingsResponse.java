// Stand-in for com.google.android.gms.location.LocationSettingsResponse (Google Play services is not on these machines).
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
