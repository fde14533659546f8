/*
 * Sends a web page link with a title, description and thumbnail to WeChat. It creates an IWXAPI,
 * registers the app id and wraps the URL in a media message. The scene comes from the caller's
 * string.
 */
package com.example.untils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat through the OpenSDK.
 */
public class WxShareUtils {
    /**
     * Thumbnail side in pixels; the bitmap is scaled to a 120 by 120 square whatever its aspect
     * ratio.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * scene "1" shares to a chat, "2" to Moments.
     */
    public static void shareWeb(Context context, String appId, String webUrl, String title,
                                String description, Bitmap bitmap, String scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // WeChat refuses thumbnails over 64KB, so the picture is shrunk first
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each request's transaction distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than "1", null included, goes to Moments.
        req.scene = "1".equals(scene) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
