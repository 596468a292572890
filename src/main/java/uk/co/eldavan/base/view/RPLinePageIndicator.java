/*
 * Listens to one ViewPager at a time. The binding adapter swaps its listeners, while page
 * selection and adapter changes update currentPage and invalidate. onDraw reads the adapter's page
 * count afresh on each draw. Sizes are converted from dp once at construction, and both paints
 * take the theme's accent colour.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of short lines, one per page of a view pager, centred in the view. The current page's
 * line is drawn in the theme's accent colour, the others in the same colour faded.
 */
public class RPLinePageIndicator extends View implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

    /**
     * These sizes are in dp and are scaled by screen density in the constructor.
     */
    private static final float LINE_WIDTH_DP = 16f;
    private static final float GAP_WIDTH_DP = 4f;
    private static final float STROKE_WIDTH_DP = 2f;
    /**
     * 0x66 is 102 of 255, which gives unselected lines about 40% opacity.
     */
    private static final int UNSELECTED_ALPHA = 0x66;

    /**
     * The two paints differ only in alpha.
     */
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineWidth;
    private final float gapWidth;

    private ViewPager viewPager;
    private int currentPage;

    public RPLinePageIndicator(Context context) {
        // Chains to the two-argument constructor, so sizes and paints are always set up.
        this(context, null);
    }

    public RPLinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float density = getResources().getDisplayMetrics().density;
        lineWidth = LINE_WIDTH_DP * density;
        gapWidth = GAP_WIDTH_DP * density;

        final TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        selectedPaint.setColor(accent.data);
        selectedPaint.setStrokeWidth(STROKE_WIDTH_DP * density);
        // setAlphaComponent replaces only the alpha and keeps the accent's RGB.
        unselectedPaint.setColor(ColorUtils.setAlphaComponent(accent.data, UNSELECTED_ALPHA));
        unselectedPaint.setStrokeWidth(STROKE_WIDTH_DP * density);
    }

    /**
     * Follows the given pager: one line per page of its adapter, redrawn as pages change.
     */
    @BindingAdapter(value = {"viewPager"})
    public static void setViewPager(RPLinePageIndicator indicator, ViewPager viewPager) {
        // Binding the same pager again does nothing, so listeners are never added twice.
        if (indicator.viewPager == viewPager) {
            return;
        }
        if (indicator.viewPager != null) {
            // Detaching from the old pager stops it from moving this indicator after the switch.
            indicator.viewPager.removeOnPageChangeListener(indicator);
            indicator.viewPager.removeOnAdapterChangeListener(indicator);
        }
        indicator.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(indicator);
            viewPager.addOnAdapterChangeListener(indicator);
            // Takes the current page now, because the listeners fire only on later changes.
            indicator.currentPage = viewPager.getCurrentItem();
        }
        // Redraws even when the pager is null; onDraw then draws nothing.
        indicator.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        final int count = adapter == null ? 0 : adapter.getCount();
        // With no pager, no adapter or zero pages, nothing is drawn.
        if (count == 0) {
            return;
        }
        // With 3 pages at density 2, lineWidth 32 and gap 8 give 3 * 32 + 2 * 8 = 112. On a view
        // 200 wide, left starts at 44 and the lines span 44–76, 84–116 and 124–156.
        final float rowWidth = count * lineWidth + (count - 1) * gapWidth;
        // A row wider than the view gives a negative left, so both ends are clipped.
        float left = (getWidth() - rowWidth) / 2f;
        final float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawLine(left, y, left + lineWidth, y, i == currentPage ? selectedPaint : unselectedPaint);
            left += lineWidth + gapWidth;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        // A new adapter can change both the page count and the current item, so both are read
        // again.
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }
}
