package uk.co.eldavan.base.utils.image;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * The transformation an image request applies to the bitmap before it is delivered, e.g. a blur.
 */
public class AimGlideTransform {

    private BitmapTransformation transform;

    public void setTransform(BitmapTransformation transform) {
        this.transform = transform;
    }

    public BitmapTransformation getTransform() {
        return transform;
    }
}
