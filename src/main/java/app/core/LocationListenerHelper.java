/*
 * Supplies static default bodies for LocationListenerCompat callbacks, each taking the listener as
 * its first argument. A batch of locations is split into single onLocationChanged calls in list
 * order. The flush, provider and status callbacks do nothing.
 */
package app.core;

import android.location.Location;
import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

import java.util.List;

public abstract class LocationListenerHelper {
    public static void onFlushComplete(androidx.core.location.LocationListenerCompat locationListenerCompat, int i) {
    }

    public static void onLocationsChanged(androidx.core.location.LocationListenerCompat locationListenerCompat, List list) {
        // An empty list makes no calls, and a null list throws NullPointerException at size().
        int size = list.size();
        for (int i = 0; i < size; i++) {
            locationListenerCompat.onLocationChanged((Location) list.get(i));
        }
    }

    public static void onProviderDisabled(androidx.core.location.LocationListenerCompat locationListenerCompat, String str) {
    }

    public static void onProviderEnabled(androidx.core.location.LocationListenerCompat locationListenerCompat, String str) {
    }

    public static void onStatusChanged(androidx.core.location.LocationListenerCompat locationListenerCompat, String str, int i, Bundle bundle) {
    }
}
