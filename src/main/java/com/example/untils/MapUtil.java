/*
 * Starts one of three map apps with a route, after isInstalled has asked the package manager
 * whether that app is present. Each open method builds the app's own URI text and sends it in an
 * intent that names that app's package. The origin arrives as nullable Doubles and the destination
 * as strings. Installation checks go through MyAPP.getInstance(), so the Application's onCreate
 * must have run first.
 */
package com.example.untils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * Route navigation in the installed map apps (Gaode, Baidu, Tencent) through their URI schemes.
 * The origin may be null when no location fix has come in: the map app then starts from where it is.
 */
public class MapUtil {
    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra package data; only whether the lookup throws matters.
            MyAPP.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Gaode route plan (driving) from the origin to the destination.
     */
    public static void openGaoDeNavi(Context context, Double slat, Double slon, String sname,
                                     String dlat, String dlon, String dname) throws URISyntaxException {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(Uri.encode(context.getPackageName()));
        // Both origin coordinates must be present; if only one is set, neither is sent.
        if (slat != null && slon != null) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon);
        }
        if (sname != null) {
            uri.append("&sname=").append(Uri.encode(sname));
        }
        // Coordinates are appended as given, while the names go through Uri.encode.
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(Uri.encode(dname))
                .append("&dev=0&t=0");
        // parseUri throws URISyntaxException on malformed text, and this method passes it on to
        // the caller.
        Intent intent = Intent.parseUri(uri.toString(), 0);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // With the package set, startActivity throws ActivityNotFoundException when Gaode is
        // missing, which is why the install checks exist.
        intent.setPackage(PN_GAODE_MAP);
        context.startActivity(intent);
    }

    /**
     * Baidu driving directions; the coordinates are GCJ-02, as the location fix gives them.
     */
    public static void openBaiDuNavi(Context context, Double slat, Double slon, String sname,
                                     String dlat, String dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (slat != null && slon != null) {
            // With no sname the origin name falls back to the literal 我的位置; the trailing &
            // separates the origin from the destination that follows.
            uri.append("origin=latlng:").append(slat).append(",").append(slon)
                    .append("|name:").append(Uri.encode(sname != null ? sname : "我的位置")).append("&");
        }
        // Without an origin the URI starts directly with destination=, so Baidu gets only the end
        // point.
        uri.append("destination=latlng:").append(dlat).append(",").append(dlon)
                .append("|name:").append(Uri.encode(dname))
                .append("&coord_type=gcj02&mode=driving&src=").append(Uri.encode(context.getPackageName()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage(PN_BAIDU_MAP);
        context.startActivity(intent);
    }

    /**
     * Tencent driving route plan.
     */
    public static void openTencentMap(Context context, Double slat, Double slon, String sname,
                                      String dlat, String dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (slat != null && slon != null) {
            // e.g. slat 39.9 and slon 116.4 give fromcoord=39.9,116.4, with latitude first as in
            // the Baidu URI.
            uri.append("&from=").append(Uri.encode(sname != null ? sname : "我的位置"))
                    .append("&fromcoord=").append(slat).append(",").append(slon);
        } else {
            // With no coordinates the route starts from CurrentLocation.
            uri.append("&fromcoord=CurrentLocation");
        }
        uri.append("&to=").append(Uri.encode(dname))
                .append("&tocoord=").append(dlat).append(",").append(dlon)
                .append("&referer=").append(Uri.encode(context.getPackageName()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage(PN_TENCENT_MAP);
        context.startActivity(intent);
    }
}
