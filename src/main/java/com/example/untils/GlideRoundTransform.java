/*
 * Rounds bitmap corners for Glide, using a radius fixed in pixels when the transformation is
 * built. equals, hashCode and updateDiskCacheKey all depend only on ID and that radius. Glide's
 * memory and disk caches therefore treat two instances with the same pixel radius as one
 * transformation.
 */
package com.example.untils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds an image's corners by a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.example.untils.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // e.g. 5dp on a 3.0-density screen gives a radius of 15px.
        radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key has to change with the radius, or images rounded at another radius would be
        // reused from the disk cache.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
