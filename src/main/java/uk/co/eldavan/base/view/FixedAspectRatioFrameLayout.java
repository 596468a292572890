/*
 * Makes the frame's height follow the width its parent offers, scaled by two ratio fields that are
 * read from layout attributes at construction. Children are then measured against both exact
 * sizes.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import uk.co.eldavan.base.R;

/**
 * Frame whose height follows its width at the ratio given by aspectRatioWidth and
 * aspectRatioHeight (1:1 when they are not set), as used for grid tiles.
 */
public class FixedAspectRatioFrameLayout extends FrameLayout {

    /**
     * Both ratios stay 1 when the view is built from code, because the one-argument constructor
     * never calls init, or when the attributes are absent.
     */
    private int aspectRatioWidth = 1;
    private int aspectRatioHeight = 1;

    public FixedAspectRatioFrameLayout(Context context) {
        super(context);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioFrameLayout);
        // aspectRatioWidth must not be zero, because onMeasure divides by it.
        aspectRatioWidth = a.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioWidth, 1);
        aspectRatioHeight = a.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioHeight, 1);
        // The TypedArray is recycled only after both values are read.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Multiplying before dividing keeps precision; with width 300 and ratio 16:9, 300 * 9 / 16
        // = 168, since integer division drops the .75.
        final int height = width * aspectRatioHeight / aspectRatioWidth;
        // Only the size of the width spec is used, whatever its mode, and both dimensions are then
        // forced to EXACTLY.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
