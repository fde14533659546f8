// Stand-in for AMap location (com.amap.api.location), a device service: how a fix is asked for.
package com.amap.api.location;

/** The stand-in gives one fix whatever is asked, so the mode, interval and latest flag change nothing. */
public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }
}
