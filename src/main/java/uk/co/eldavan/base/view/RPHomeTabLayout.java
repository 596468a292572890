/*
 * A tab layout whose tabs get custom views inflated from a layout id held by the bound view model,
 * and which forwards pager page selection to that view model. The binding adapter walks only the
 * tabs that exist when it runs, so tabs added later get no custom view. The view model is stored
 * only when the adapter succeeds, and until then page selection is handled by the base class
 * alone.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorInt;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import uk.co.eldavan.base.databinding.HomeTabLayoutBinding;
import uk.co.eldavan.base.viewmodel.view.RPHomeTabLayoutVM;

public class RPHomeTabLayout extends RPTabLayout {

    private RPHomeTabLayoutVM viewModel;

    public RPHomeTabLayout(Context context) {
        super(context);
    }

    public RPHomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPHomeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindingAdapter(value = {"rpHomeViewModel"})
    public static void setTabLayout(final RPHomeTabLayout rpTabLayout, final RPHomeTabLayoutVM viewModel) {
        final LayoutInflater layoutInflater = (LayoutInflater) rpTabLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // All three must be present; otherwise nothing changes and any earlier view model stays.
        if (layoutInflater != null && viewModel != null && viewModel.tabLayoutId != null) {
            rpTabLayout.viewModel = viewModel;
            for (int i = 0; i < rpTabLayout.getTabCount(); i++) {
                // One binding per tab, inflated without a parent and then set as the tab's custom
                // view; the layout at tabLayoutId must yield a HomeTabLayoutBinding with an
                // imageViewIcon.
                final HomeTabLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, viewModel.tabLayoutId, null, false);
                final Tab tab = rpTabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(binding.getRoot());
                    binding.getRoot().setId(viewModel.getId(i));
                    binding.imageViewIcon.setContentDescription(viewModel.getContentDescription(i));
                    // Reuses the icon already on the tab, so tab icons must be set before this
                    // adapter runs.
                    binding.setIcon(tab.getIcon());
                    binding.setViewModel(viewModel);
                    // The index lets the tab layout ask the view model about its own tab.
                    binding.setTabIdx(i);
                }
            }
        }
    }

    @BindingAdapter(value = "rpHomeSelectedTabIndicatorColor")
    public static void setRPHomeSelectedTabIndicatorColor(RPHomeTabLayout rpTabLayout, @ColorInt int color) {
        rpTabLayout.setSelectedTabIndicatorColor(color);
    }

    /*
     * View Pager listener
     */

    @Override
    public void onPageSelected(int position) {
        // The base class selects the matching tab first, and only then is the view model told.
        super.onPageSelected(position);

        if (viewModel == null) {
            return;
        }
        viewModel.setTabSelected(position);
    }
}
