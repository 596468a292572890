package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.BindingAdapter;

/**
 * Toolbar of the header screens, moved down below the top notch by its binding.
 */
public class RPToolBar extends Toolbar {

    public RPToolBar(Context context) {
        super(context);
    }

    public RPToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the top margin, in pixels rounded to whole pixels.
     */
    @BindingAdapter(value = {"layoutMarginTop"})
    public static void setLayoutMarginTop(RPToolBar toolBar, float marginTop) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolBar.getLayoutParams();
        params.topMargin = Math.round(marginTop);
        toolBar.setLayoutParams(params);
    }
}
