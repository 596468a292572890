/*
 * A tab layout that styles every TextView among its descendants with a font and a text colour
 * taken from attributes or binding, and that mirrors pager page selection onto its tabs. The font
 * name is read as a string resource name when one exists, and otherwise as a typeface name for
 * TypefaceManager. Styling runs when attributes are read in the two-argument constructor, when a
 * colour is bound, and after each measure. The pager is attached through setupWithViewPager.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvolia.framework.mvvvm.model.TypefaceManager;

import uk.co.eldavan.base.R;

public class RPTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {

    /**
     * Font name from tabFont; any @ in it is removed before the lookup.
     */
    private String typeface;
    /**
     * The resolved colour int; while null, the tabs keep their own text colour.
     */
    private Integer tabTextColor;

    public RPTabLayout(Context context) {
        super(context);
    }

    public RPTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RPTabLayout, 0, 0);

        typeface = a.getString(R.styleable.RPTabLayout_tabFont);
        // Only a colour resource reference is used: a literal colour has no resource id, gives 0,
        // and leaves the colour unset.
        if (a.hasValue(R.styleable.RPTabLayout_rpTabTextColor)) {
            int colorId = a.getResourceId(R.styleable.RPTabLayout_rpTabTextColor, 0);
            if (colorId != 0) {
                tabTextColor = getResources().getColor(colorId);
            }
        }
        a.recycle();
        // Tab views from XML are added after the constructor returns, so this pass may find none;
        // onMeasure styles them later.
        setTextViewStyle(this, typeface, tabTextColor);
    }

    /**
     * Reads the same attributes with the default style applied but does no styling pass, so the
     * first one happens in onMeasure.
     */
    public RPTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RPTabLayout, defStyleAttr, 0);
        typeface = a.getString(R.styleable.RPTabLayout_tabFont);
        if (a.hasValue(R.styleable.RPTabLayout_rpTabTextColor)) {
            int colorId = a.getResourceId(R.styleable.RPTabLayout_rpTabTextColor, 0);
            if (colorId != 0) {
                tabTextColor = getResources().getColor(colorId);
            }
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reapplied on every measure, because tab TextViews are created as tabs are added, after
        // construction, and so after a colour set by binding.
        if (typeface != null || tabTextColor != null) {
            setTextViewStyle(this, typeface, tabTextColor);
        }
    }

    /**
     * Sets the tab text colour as a colour int. The existing tab TextViews are styled at once.
     */
    @BindingAdapter(value = {"tabTextColor"})
    public static void setTabTextColor(RPTabLayout tabLayout, Integer tabTextColor) {
        // A null from binding keeps the earlier colour.
        if (tabTextColor == null) {
            return;
        }
        tabLayout.tabTextColor = tabTextColor;
        tabLayout.setTextViewStyle(tabLayout, tabLayout.typeface, tabTextColor);
    }

    private void setTextViewStyle(ViewGroup parent, String typeface, Integer tabTextColor) {
        // Depth-first walk: TextViews are styled and not entered, and other ViewGroups are
        // searched in turn.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            final View child = parent.getChildAt(i);
            if (child instanceof TextView) {
                applyFont((TextView) child, typeface);
                applyColor((TextView) child, tabTextColor);
            } else if (child instanceof ViewGroup) {
                setTextViewStyle((ViewGroup) child, typeface, tabTextColor);
            }
        }
    }

    private void applyColor(TextView textView, Integer tabTextColor) {
        // A null colour leaves the TextView's colour as it is.
        if (textView == null || tabTextColor == null) {
            return;
        }
        textView.setTextColor(tabTextColor);
    }

    private void applyFont(TextView row, String typeface) {
        if (row == null || typeface == null) {
            return;
        }

        typeface = typeface.replace("@", "");
        // Looks the name up as a string resource in the app package; 0 means there is no such
        // string.
        final int resId = getResources().getIdentifier(typeface, "string", row.getContext().getPackageName());

        if (resId == 0) {
            Typeface tf = TypefaceManager.getTypeface(typeface);
            // Skips setTypeface when the same instance is already set, since this runs on every
            // measure.
            if (row.getTypeface() != tf) {
                row.setTypeface(tf);
            }
        } else {
            Typeface tf = TypefaceManager.getTypeface(getResources().getString(resId));
            if (row.getTypeface() != tf) {
                row.setTypeface(tf);
            }
        }
    }

    /*
     * View Pager settings
     */

    @BindingAdapter(requireAll = false, value = {"rpTabViewPager"})
    public static void setViewPager(RPTabLayout rpTabLayout, ViewPager viewPager) {
        // Optional attribute, so a pager is bound only in layouts that have one.
        rpTabLayout.setupWithViewPager(viewPager);
    }

    /*
     * View Pager listener
     */


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Selects the tab for the newly shown page unless it is already selected, so tab listeners see
     * no repeated selection.
     */
    @Override
    public void onPageSelected(int position) {
        final Tab tab = getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
