// Stand-in for AMap location (com.amap.api.location), a device service: the fix is the one the device is set to.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The device's position is set by the system properties taiji.location.city, taiji.location.lat
 * and taiji.location.lon. startLocation answers once, on the main thread: that fix when the city
 * is set, else an error, unless stopLocation or onDestroy came first.
 */
public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean stopped;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        final AMapLocation location = locate();
        stopped = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !stopped) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        stopped = true;
    }

    public void onDestroy() {
        listener = null;
    }

    private static AMapLocation locate() {
        String city = System.getProperty("taiji.location.city", "");
        if (city.isEmpty()) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location", 0, 0, null);
        }
        try {
            return new AMapLocation(0, "success", Double.parseDouble(System.getProperty("taiji.location.lat", "0")),
                    Double.parseDouble(System.getProperty("taiji.location.lon", "0")), city);
        } catch (NumberFormatException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location: " + e.getMessage(), 0, 0, null);
        }
    }
}
