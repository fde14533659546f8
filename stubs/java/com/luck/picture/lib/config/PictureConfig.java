// Stand-in for PictureSelector (com.luck.picture.lib), whose served builds lack members or need unserved libraries.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
