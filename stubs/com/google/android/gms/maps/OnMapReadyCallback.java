// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Play services is not on these machines).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
