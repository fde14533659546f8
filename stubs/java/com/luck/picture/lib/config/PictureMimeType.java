// Stand-in for PictureSelector (com.luck.picture.lib), whose served builds lack members or need unserved libraries.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";
    private static final int IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return IMAGE;
    }
}
