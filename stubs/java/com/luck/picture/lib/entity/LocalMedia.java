// Stand-in for PictureSelector (com.luck.picture.lib), whose served builds lack members or need unserved libraries.
package com.luck.picture.lib.entity;

/** A picked picture, copied to a file of the app's own. */
public class LocalMedia {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
