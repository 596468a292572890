package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

/**
 * Image view whose icon colour is set by binding. Its height adapter is also used on other views
 * (tab bar, app bar, header layouts), so it takes any View.
 */
public class RPImageView extends AppCompatImageView {

    public RPImageView(Context context) {
        super(context);
    }

    public RPImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tints the image with the given colour int.
     */
    @BindingAdapter(value = {"imageIconColor"})
    public static void setImageIconColor(ImageView imageView, int color) {
        imageView.setColorFilter(color);
    }

    /**
     * Sets the view's layout height in pixels.
     */
    @BindingAdapter(value = {"layoutHeight"})
    public static void setLayoutHeight(View view, int height) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
