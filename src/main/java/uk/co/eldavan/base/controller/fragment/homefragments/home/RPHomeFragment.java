/*
 * Sets up the Live tab: a vertical list of home sections below a horizontal header carousel of
 * services. onCreateView reads the optional carousel start position, configures the section list
 * and works out the header mask height from the header dimension and the top window inset, then
 * starts the view model. The view model calls back into setHomeHeaderItems to build the carousel,
 * getHeaderImageDrawable to load a blurred header image and showToolTip for its tooltips. The
 * chosen start position is both told to the view model and scrolled to.
 */
package uk.co.eldavan.base.controller.fragment.homefragments.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvolia.framework.chromecast.AimChromecast;
import com.ryanharter.android.tooltips.ToolTip;

import java.util.List;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.adapter.RPListChangeCallback;
import uk.co.eldavan.base.controller.adapter.playableitem.RPPlayableItemAdapter;
import uk.co.eldavan.base.controller.adapter.playableitem.homeheader.RPHomeItemAdapter;
import uk.co.eldavan.base.controller.adapter.playableitem.homeheader.RPHomeListChangeCallback;
import uk.co.eldavan.base.controller.adapter.section.RPSectionAdapter;
import uk.co.eldavan.base.controller.fragment.RPSectionListFragment;
import uk.co.eldavan.base.databinding.FragmentRphomeBinding;
import uk.co.eldavan.base.manager.insets.WindowInsetsManager;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import com.renvolia.framework.imageutils.transforms.BlurTransformation;
import uk.co.eldavan.base.utils.RPCarouselItemDecoration;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.utils.image.AimGlideImageRequest;
import uk.co.eldavan.base.utils.image.AimGlideTransform;
import uk.co.eldavan.base.utils.image.AimImageRequest;
import uk.co.eldavan.base.utils.image.AimImageTarget;
import uk.co.eldavan.base.view.RPHeaderLayoutManager;
import uk.co.eldavan.base.view.RPHomeItemOffsetDecoration;
import uk.co.eldavan.base.view.RPToolTipView;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.view.crv.CircularHorizontalMode;
import uk.co.eldavan.base.view.crv.CircularSnapHelper;
import uk.co.eldavan.base.view.crv.SnapOnScrollListener;
import uk.co.eldavan.base.viewmodel.fragment.homefragments.home.RPHomeFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;

/**
 * The Live tab: a header carousel of the favourite stations over the home sections (recent,
 * recommended, nearby, trending, A-Z...). Selections open the station or show page through the
 * activity.
 */
public class RPHomeFragment extends RPSectionListFragment<RPHomeFragmentVM, RPHomeFragmentCallback, FragmentRphomeBinding>
        implements RPHomeFragmentVM.ViewInterface {

    /**
     * Argument key for a carousel adapter position to open at; when it is absent the carousel is
     * centred.
     */
    public static final String EXTRA_HEADER_START_POSITION = "header_start_position";

    private RPHomeItemAdapter homeHeaderAdapter;
    /**
     * Starts false and is handed to the header adapter as shared observable state.
     */
    private ObservableField<Boolean> listVisibleObs = new ObservableField<>(false);
    /**
     * -1 means no position was passed in, and the carousel then starts at its centre.
     */
    private int carouselStartPosition = -1;
    private CircularSnapHelper snapHelper;
    private SnapOnScrollListener snapOnScrollListener;
    private int maskHeightPx;
    private DisplayMetrics mMetrics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rphome, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        Bundle fragArgs = getArguments();
        // Without arguments the start position stays -1.
        if (null != fragArgs) {
            carouselStartPosition = fragArgs.getInt(EXTRA_HEADER_START_POSITION, -1);
        }

        RPWrappedLinearLayoutManager rows = new RPWrappedLinearLayoutManager(getActivity());
        rows.setItemPrefetchEnabled(true);
        rows.setInitialPrefetchItemCount(Constants.HOME_LM_PRE_FETCH_COUNT);
        binding.setLayoutManager(rows);

        RPHomeItemOffsetDecoration sectionDecorator = new RPHomeItemOffsetDecoration(getContext(), R.dimen.default_spacing);
        binding.recyclerView.addItemDecoration(sectionDecorator);

        // The inset is an observable that may not hold a value yet.
        Integer topInset = WindowInsetsManager.getInstance().topInset.get();
        // The header height plus the top window inset, or 0 while no inset is known.
        maskHeightPx = Math.round(getResources().getDimension(R.dimen.home_header_height)) + (topInset != null ? topInset : 0);
        mMetrics = new DisplayMetrics();
        // Filled here so setHomeHeaderItems can take the screen width from it for the carousel
        // decoration.
        applyDisplayMetrics(mMetrics);

        vm = new RPHomeFragmentVM();
        vm.setView(this);
        // The view model gets the mask height, the curved header drawable and the app colour to
        // draw the header.
        vm.init(rpApp, RPSectionManager.getInstance(rpApp), maskHeightPx, getResources().getDrawable(R.drawable.header_drawable_curved), getResources().getColor(R.color.rp_color));

        return rootView;
    }

    /**
     * The carousel position shown, kept across a rotation; 0 until the carousel is built.
     */
    public int getCurrentHeaderPosition() {
        // Returns 0 before any carousel is built or while the adapter has no list callback.
        // Otherwise the position comes from the adapter's callback, which this cast expects to be
        // an RPHomeListChangeCallback.
        if (null == homeHeaderAdapter) {
            return 0;
        }
        RPListChangeCallback adapterListCallback = homeHeaderAdapter.getListChangeCallback();
        if (null == adapterListCallback) {
            return 0;
        }
        return ((RPHomeListChangeCallback) adapterListCallback).getCurrentPosition();
    }

    @Override
    public void initMediaRouter() {
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        if (null != context && chromecastEnabled) {
            binding.mediaRouterButton.setRemoteIndicatorDrawable(RPViewUtils.getMediaRouteButtonDrawable(context));
            AimChromecast.getInstance().addMediaRouterButton(binding.mediaRouterButton);
        }
        // Runs the base setup after the button, whether or not casting is enabled.
        super.initMediaRouter();
    }

    @Override
    public void bindData(RPHomeFragmentVM vm) {
        binding.setViewModel(vm);
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return binding.getLayoutManager();
    }

    @Override
    protected void setAdapter(RPSectionAdapter adapter) {
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void resetScrollPositions() {
        super.resetScrollPositions();
        // After the base reset, the section list also scrolls back to its top with animation.
        binding.recyclerView.smoothScrollToPosition(0);
    }

    public void loadSettingsPage() {
        // Does nothing when no activity callback is attached.
        if (null == fragmentCallback) return;
        fragmentCallback.loadSettingsPage();
    }

    /*
     * Home header items
     */

    @Override
    public void setHomeHeaderItems(RPSection section, RPSectionManager sectionManager) {
        if (null == section || null == sectionManager) {
            return;
        }
        // The header services come from the section manager by the section's type, not from the
        // section itself.
        ObservableArrayList<Services.Service> headerServiceList = sectionManager.getServicesForType(section.sectionType);

        Context context = getContext();
        if (null == context) {
            return;
        }

        CircularHorizontalMode mode = new CircularHorizontalMode(context, context.getResources().getDimension(R.dimen.home_header_item_corner_radius));
        RPHeaderLayoutManager itemsLayoutManager = new RPHeaderLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        binding.homeHeaderPlayableItemsRow.recyclerView.setLayoutManager(itemsLayoutManager);
        binding.homeHeaderPlayableItemsRow.recyclerView.setViewMode(mode);
        binding.homeHeaderPlayableItemsRow.recyclerView.setNeedLoop(false);
        snapHelper = new CircularSnapHelper(itemsLayoutManager, binding.homeHeaderPlayableItemsRow.recyclerView);
        // Without display metrics the carousel is built with no item decoration.
        if (null != mMetrics) {
            binding.homeHeaderPlayableItemsRow.recyclerView.addItemDecoration(new RPCarouselItemDecoration(mMetrics.widthPixels, getResources().getDimension(R.dimen.playable_grid_row_item_home_header_width), getResources().getDimension(R.dimen.playable_grid_row_item_home_header_height), snapHelper));
        }

        // Reports snap changes only once scrolling comes to rest. The header view model, and later
        // the adapter, are both registered to hear them.
        snapOnScrollListener = new SnapOnScrollListener(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE);
        snapOnScrollListener.addOnSnapPositionChangeListener(vm.headerSectionVM);
        binding.homeHeaderPlayableItemsRow.recyclerView.addOnScrollListener(snapOnScrollListener);

        // numServices never returns less than RPHomeItemAdapter.minNumOfServices, so items can
        // exceed the real list size when the list is short or null.
        int items = numServices(headerServiceList);
        if (items > 0) {
            // A whole multiple of items in the middle of the range, so the carousel starts on the
            // first service and can be scrolled both ways.
            int numItemMulti = Integer.MAX_VALUE / items;
            // With 5 items: 2147483647 / 5 = 429496729, halved to 214748364, times 5 = 1073741820,
            // which is 0 modulo 5. A start position passed in the arguments is used as given.
            int startPosition = carouselStartPosition < 0 ? (numItemMulti / 2) * items : carouselStartPosition;

            homeHeaderAdapter = new RPHomeItemAdapter(rpApp, headerServiceList, RPPlayableItemAdapter.LayoutType.GRID_STYLE_HOME_HEADER, section.sectionType, this, true, snapHelper, startPosition, vm.headerSectionVM, listVisibleObs);
            // Stable ids let the view keep item views matched to their ids across changes.
            homeHeaderAdapter.setHasStableIds(true);
            snapOnScrollListener.addOnSnapPositionChangeListener(homeHeaderAdapter);
            binding.homeHeaderPlayableItemsRow.recyclerView.setAdapter(homeHeaderAdapter);

            // Called only after the adapter is set, so the posted scroll has items to move to.
            setCurrentCarouselPosition(startPosition, headerServiceList, snapHelper);
        }
    }

    private int numServices(List<Services.Service> services) {
        // A null list counts as 0 services, and the result is raised to the adapter's minimum, so
        // 0 becomes minNumOfServices.
        int numServices = null == services ? 0 : services.size();
        return Math.max(RPHomeItemAdapter.minNumOfServices, numServices);
    }

    private void setCurrentCarouselPosition(int selectedPosition, ObservableArrayList<Services.Service> headerServiceList, final CircularSnapHelper circularSnapHelper) {
        // Nothing happens for a missing list or snap helper, or for a negative position.
        if (null == headerServiceList || selectedPosition < 0 || null == circularSnapHelper) {
            return;
        }
        // The view model learns the selection at once, while the scroll waits for the posted
        // runnable.
        vm.headerSectionVM.setSelectedHeaderItem(selectedPosition, headerServiceList);
        final int finalSelectedPosition = selectedPosition;
        // Posted so the scroll runs once the adapter just set has been laid out.
        binding.homeHeaderPlayableItemsRow.recyclerView.post(new Runnable() {
            public void run() {
                circularSnapHelper.scrollToPosition(finalSelectedPosition);
            }
        });
    }

    @Override
    public void getHeaderImageDrawable(String imageUrl, final RPHomeHeaderSectionVM.HeaderImageCallback callback) {
        AimGlideTransform maskTransform = new AimGlideTransform();
        // The blur transform is applied to the image, which is capped at 512 by 512 pixels before
        // being handed to the view model's callback.
        maskTransform.setTransform(new BlurTransformation(imageUrl, rpApp));
        AimImageRequest.request(AimGlideImageRequest.class).setImageUrl(imageUrl).setMaxWidth(512).setMaxHeight(512).setTransform(maskTransform).load(getActivity(), new AimImageTarget() {
            @Override
            public boolean onResourceReady(Drawable imageDrawable) {
                if (null != callback) {
                    callback.onHeaderImageLoaded(imageDrawable);
                }
                return true;
            }

            // On a failed load the callback is not called.
            @Override
            public boolean onException(Exception e) {
                return true;
            }
        });
    }

    /**
     * Shows a home tooltip: the favourites one under the header carousel, the recommended one over
     * the sections.
     */
    @Override
    public void showToolTip(final RPToolTip toolTip) {
        final Context context = getContext();
        if (toolTip == null || binding == null || context == null) {
            return;
        }
        final RPToolTipView toolTipView = new RPToolTipView(context);
        toolTipView.setTitle(toolTip.title);
        toolTipView.setSubTitle(toolTip.subTitle);
        toolTipView.setButtonTitle(toolTip.buttonText);

        // The favourites tooltip points at the header carousel; every other type points at the
        // section list.
        final View anchor = toolTip.type == RPToolTip.ToolTipType.FAVOURITES_HOME_PAGE
                ? binding.homeHeaderPlayableItemsRow.getRoot() : binding.recyclerView;
        // Posted so the anchor has been laid out before the tooltip is placed against it.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // The view can be destroyed before the posted runnable runs, so the binding is
                // checked again.
                if (binding == null) {
                    return;
                }
                ToolTip homeToolTip = new ToolTip.Builder(context)
                        .anchor(anchor)
                        .gravity(Gravity.BOTTOM)
                        .color(ContextCompat.getColor(context, R.color.rp_color))
                        .pointerSize(35)
                        .contentView(toolTipView).build();
                binding.tooltipContainer.addTooltip(homeToolTip, toolTip, true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.recyclerView.setAdapter(null);
            // Both lists drop their adapters. The header adapter reference is cleared, so
            // getCurrentHeaderPosition returns 0 until a new carousel is built.
            binding.homeHeaderPlayableItemsRow.recyclerView.setAdapter(null);
        }
        homeHeaderAdapter = null;
        super.onDestroyView();
    }
}
