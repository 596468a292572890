package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;

/**
 * Frame that holds a screen's content. Its bindings move it clear of the top notch and the player
 * bar through its padding and margins.
 */
public class ContentFrame extends FrameLayout {

    public ContentFrame(Context context) {
        super(context);
    }

    public ContentFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the top padding in pixels and keeps the other three.
     */
    @BindingAdapter(value = {"paddingTop"})
    public static void setPaddingTop(ContentFrame contentFrame, int paddingTop) {
        contentFrame.setPadding(contentFrame.getPaddingLeft(), paddingTop,
                contentFrame.getPaddingRight(), contentFrame.getPaddingBottom());
    }

    /**
     * Sets the top margin, in pixels rounded to whole pixels.
     */
    @BindingAdapter(value = {"layoutMarginTop"})
    public static void setLayoutMarginTop(ContentFrame contentFrame, float marginTop) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentFrame.getLayoutParams();
        params.topMargin = Math.round(marginTop);
        contentFrame.setLayoutParams(params);
    }

    /**
     * Sets the bottom margin, in pixels rounded to whole pixels, e.g. to keep the content above
     * the collapsed player bar.
     */
    @BindingAdapter(value = {"layoutMarginBottom"})
    public static void setLayoutMarginBottom(ContentFrame contentFrame, float marginBottom) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentFrame.getLayoutParams();
        params.bottomMargin = Math.round(marginBottom);
        contentFrame.setLayoutParams(params);
    }

    @BindingAdapter(value = {"layoutMarginStart"})
    public static void setLayoutMarginStart(ContentFrame contentFrame, float marginStart) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentFrame.getLayoutParams();
        params.setMarginStart(Math.round(marginStart));
        contentFrame.setLayoutParams(params);
    }

    @BindingAdapter(value = {"layoutMarginEnd"})
    public static void setLayoutMarginEnd(ContentFrame contentFrame, float marginEnd) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentFrame.getLayoutParams();
        params.setMarginEnd(Math.round(marginEnd));
        contentFrame.setLayoutParams(params);
    }
}
