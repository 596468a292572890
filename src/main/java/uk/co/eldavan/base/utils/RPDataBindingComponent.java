package uk.co.eldavan.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * The app's data binding component, handed to the layouts it inflates, and its image adapters:
 * images are loaded through Glide.
 */
public class RPDataBindingComponent implements DataBindingComponent {

    /**
     * Told which image ended up in the view: the one asked for, or the fallback.
     */
    public interface ImageLoadCallback {
        void onLoaded(String loadedImage);
        void onLoadFallback(String loadedImage);
    }

    private static RPDataBindingComponent instance;

    public static RPDataBindingComponent getInstance(Context context) {
        if (instance == null) {
            instance = new RPDataBindingComponent();
        }
        return instance;
    }

    /**
     * Loads imageUrl into the view.
     *
     * @param cornerRadius        rounds the image's corners by this many pixels
     * @param maxImageWidth       with maxImageHeight, the largest size the image is decoded at
     * @param requiredImageHeight with requiredImageWidth, the smallest size the image may have;
     *                            a smaller image is replaced by the fallback
     * @param fallbackUrl         image shown when imageUrl fails or is too small
     * @param crossFade           fades the image in over the previous one
     * @param imageLoadCallback   told which image was shown
     */
    @BindingAdapter(value = {"imageUrl", "cornerRadius", "maxImageWidth", "maxImageHeight", "requiredImageHeight",
            "requiredImageWidth", "fallbackUrl", "crossFade", "imageLoadCallback"}, requireAll = false)
    public static void loadImage(final ImageView imageView, final String imageUrl, Float cornerRadius,
                                 Integer maxImageWidth, Integer maxImageHeight,
                                 final Integer requiredImageHeight, final Integer requiredImageWidth,
                                 final String fallbackUrl, final boolean crossFade,
                                 final ImageLoadCallback imageLoadCallback) {
        RequestOptions options = new RequestOptions();
        if (maxImageWidth != null && maxImageHeight != null) {
            options = options.override(maxImageWidth, maxImageHeight);
        }
        final boolean checkSize = requiredImageWidth != null && requiredImageHeight != null;
        if (checkSize) {
            // Decoded at its own size, so the size check sees the image as served.
            options = options.downsample(DownsampleStrategy.NONE).dontTransform();
        }
        if (cornerRadius != null) {
            options = options.transform(new RoundedCorners(Math.round(cornerRadius)));
        }

        RequestBuilder<Drawable> request = Glide.with(imageView).load(imageUrl).apply(options);
        if (crossFade) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        if (fallbackUrl != null) {
            request = request.error(fallbackRequest(imageView, fallbackUrl, crossFade, imageLoadCallback));
        }
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (checkSize && fallbackUrl != null
                        && (resource.getIntrinsicWidth() < requiredImageWidth || resource.getIntrinsicHeight() < requiredImageHeight)) {
                    // A new load may not start inside a Glide callback, so it is posted.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            fallbackRequest(imageView, fallbackUrl, crossFade, imageLoadCallback).into(imageView);
                        }
                    });
                    return true;
                }
                if (imageLoadCallback != null) {
                    imageLoadCallback.onLoaded(imageUrl);
                }
                return false;
            }
        }).into(imageView);
    }

    private static RequestBuilder<Drawable> fallbackRequest(ImageView imageView, final String fallbackUrl, boolean crossFade, final ImageLoadCallback imageLoadCallback) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(fallbackUrl);
        if (crossFade) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        return request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (imageLoadCallback != null) {
                    imageLoadCallback.onLoadFallback(fallbackUrl);
                }
                return false;
            }
        });
    }

    /**
     * Tints an image view's image with the colour int.
     */
    @BindingAdapter(value = {"imageIconColor"})
    public static void setImageIconColor(View view, int color) {
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color);
        }
    }
}
