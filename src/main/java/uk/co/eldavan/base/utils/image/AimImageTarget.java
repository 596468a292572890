package uk.co.eldavan.base.utils.image;

import android.graphics.drawable.Drawable;

/**
 * Receives the result of an image request. Returning true from either method means the caller
 * has handled it.
 */
public interface AimImageTarget {

    boolean onResourceReady(Drawable resource);

    boolean onException(Exception e);
}
