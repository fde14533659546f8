// Stand-in for AMap location (com.amap.api.location), a device service: the fix callback.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
