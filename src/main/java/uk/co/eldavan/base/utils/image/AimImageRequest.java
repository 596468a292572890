package uk.co.eldavan.base.utils.image;

import android.content.Context;

/**
 * An image request built step by step and then loaded into a target. request picks the loader
 * class, e.g. AimImageRequest.request(AimGlideImageRequest.class).setImageUrl(url).load(ctx, t).
 */
public abstract class AimImageRequest {

    protected String imageUrl;
    protected int maxWidth;
    protected int maxHeight;
    protected AimGlideTransform transform;

    /**
     * A new request of the given loader class, which needs a public no-argument constructor.
     */
    public static AimImageRequest request(Class<? extends AimImageRequest> requestClass) {
        try {
            return requestClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalArgumentException("Cannot create image request " + requestClass, e);
        }
    }

    public AimImageRequest setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public AimImageRequest setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public AimImageRequest setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public AimImageRequest setTransform(AimGlideTransform transform) {
        this.transform = transform;
        return this;
    }

    /**
     * Loads the image and hands it, or the failure, to the target.
     */
    public abstract void load(Context context, AimImageTarget target);
}
