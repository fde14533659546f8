// Stand-in for PictureSelector (com.luck.picture.lib), whose served builds lack members or need unserved libraries.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Picks through the system: the gallery is the ACTION_GET_CONTENT chooser for images, the camera is
 * ACTION_IMAGE_CAPTURE. The picture that comes back is copied into the app's cache dir.
 */
public class PictureSelector {
    /** obtainMultipleResult gets only the result Intent; the copy needs the app's resolver and cache dir. */
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** Images are the only kind the app asks for, so the type is not read. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    /**
     * The gallery answers a content Uri, whose bytes are copied as they are (so the file gets no
     * suffix); the camera, asked for no output file, answers a small Bitmap in the "data" extra,
     * which is saved as a PNG.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Uri uri = data.getData();
        String suffix = uri != null ? "" : ".png";
        File file = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + suffix);
        try (OutputStream out = new FileOutputStream(file)) {
            if (uri != null) {
                try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                thumbnail.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Collections.singletonList(new LocalMedia(file.getPath()));
    }
}
