package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * View pager whose page is set by binding.
 */
public class RPViewPager extends ViewPager {

    /**
     * Told when a page becomes the selected one.
     */
    public interface OnPageSelected {
        void onPageSelected(int newlySelectedPageIndex);
    }

    /**
     * Told when the page that is already selected is selected again.
     */
    public interface OnPageReSelected {
        void onTabReSelected(int newlySelectedPageIndex);
    }

    public RPViewPager(Context context) {
        super(context);
    }

    public RPViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves to the page at the given index, scrolling smoothly.
     */
    @BindingAdapter(value = {"currentPage"})
    public static void setCurrentPage(RPViewPager viewPager, int currentPage) {
        if (viewPager.getCurrentItem() != currentPage) {
            viewPager.setCurrentItem(currentPage, true);
        }
    }
}
