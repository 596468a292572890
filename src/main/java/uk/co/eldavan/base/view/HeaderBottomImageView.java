package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

/**
 * The shape under a screen header that joins it to the content below. Its binding colours it like
 * the content background and sets its height as the header collapses.
 */
public class HeaderBottomImageView extends AppCompatImageView {

    public HeaderBottomImageView(Context context) {
        super(context);
    }

    public HeaderBottomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderBottomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tints the shape with the given colour int.
     */
    @BindingAdapter(value = {"imageIconColor"})
    public static void setImageIconColor(HeaderBottomImageView view, int color) {
        view.setColorFilter(color);
    }

    /**
     * Sets the layout height, in pixels rounded to whole pixels.
     */
    @BindingAdapter(value = {"layoutHeight"})
    public static void setLayoutHeight(HeaderBottomImageView view, float height) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = Math.round(height);
        view.setLayoutParams(params);
    }
}
