/* Stand-in for Google Maps on the support library (the served maps package is AndroidX-only). */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
