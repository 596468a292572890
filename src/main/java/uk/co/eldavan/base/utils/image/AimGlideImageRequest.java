/*
 * Builds a Glide request from the fields set on the base request and applies the optional
 * transform. The outcome is passed to the AimImageTarget through a CustomTarget, and the target's
 * boolean results are ignored.
 */
package uk.co.eldavan.base.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * An image request loaded with Glide on the main thread, resized to at most maxWidth by
 * maxHeight when both are set.
 */
public class AimGlideImageRequest extends AimImageRequest {

    @Override
    public void load(Context context, final AimImageTarget target) {
        // Returns without telling the target anything.
        if (context == null || target == null) return;
        RequestBuilder<Drawable> builder = Glide.with(context).load(imageUrl);
        if (transform != null && transform.getTransform() != null) {
            builder = builder.transform(transform.getTransform());
        }
        // A value of 0 or less leaves that side at the image's own size, so each side is limited
        // on its own.
        int width = maxWidth > 0 ? maxWidth : Target.SIZE_ORIGINAL;
        int height = maxHeight > 0 ? maxHeight : Target.SIZE_ORIGINAL;
        builder.into(new CustomTarget<Drawable>(width, height) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                target.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Only the URL is reported, and the error drawable is dropped.
                target.onException(new Exception("Image load failed: " + imageUrl));
            }

            // Nothing is kept of the drawable, so nothing needs releasing here.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
