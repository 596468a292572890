package uk.co.eldavan.base.tv.util;

/**
 * Helpers for the TV screens.
 */
public class RPTVUtils {

    private static final int MAX_IMAGE_SIZE = 512;

    /**
     * Largest width and height, in pixels, that TV item images are loaded at.
     */
    public static int getMaxImageSize() {
        return MAX_IMAGE_SIZE;
    }
}
