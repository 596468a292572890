/*
 * Builds the catch-up home screen from a data-bound layout that holds a vertical list of sections
 * and a horizontal header carousel. onCreateView must run first: it sets up the binding, reads the
 * carousel start position from the arguments, works out the header mask height, and creates and
 * initialises RPCatchupFragmentVM with this fragment as its view. The view model then calls back
 * through the ViewInterface methods. setHomeHeaderItems builds the carousel around one shared
 * CircularSnapHelper, and snap changes go to both vm.homeHeaderSectionVM and the header adapter.
 * getHeaderImageDrawable loads a blurred header image and hands it back through a callback.
 */
package uk.co.eldavan.base.controller.fragment.homefragments.catchup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvolia.framework.chromecast.AimChromecast;

import java.util.List;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.adapter.RPListChangeCallback;
import uk.co.eldavan.base.controller.adapter.playableitem.RPPlayableItemAdapter;
import uk.co.eldavan.base.controller.adapter.playableitem.homeheader.RPHomeItemAdapter;
import uk.co.eldavan.base.controller.adapter.playableitem.homeheader.RPHomeListChangeCallback;
import uk.co.eldavan.base.controller.adapter.section.RPSectionAdapter;
import uk.co.eldavan.base.controller.fragment.RPSectionListFragment;
import uk.co.eldavan.base.databinding.FragmentRpcatchupBinding;
import uk.co.eldavan.base.manager.insets.WindowInsetsManager;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import com.renvolia.framework.imageutils.transforms.BlurTransformation;
import uk.co.eldavan.base.utils.RPCarouselItemDecoration;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.utils.image.AimGlideImageRequest;
import uk.co.eldavan.base.utils.image.AimGlideTransform;
import uk.co.eldavan.base.utils.image.AimImageRequest;
import uk.co.eldavan.base.utils.image.AimImageTarget;
import uk.co.eldavan.base.view.RPHeaderLayoutManager;
import uk.co.eldavan.base.view.RPHomeItemOffsetDecoration;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.view.crv.CircularHorizontalMode;
import uk.co.eldavan.base.view.crv.CircularSnapHelper;
import uk.co.eldavan.base.view.crv.SnapOnScrollListener;
import uk.co.eldavan.base.viewmodel.fragment.homefragments.catchup.RPCatchupFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;

public class RPCatchupFragment extends RPSectionListFragment<RPCatchupFragmentVM, RPCatchupFragmentCallback, FragmentRpcatchupBinding>
        implements RPCatchupFragmentVM.ViewInterface {

    /**
     * Bundle key for an int carousel position; when it is absent, carouselStartPosition stays -1
     * and the carousel opens at its computed centre instead.
     */
    public static final String EXTRA_HEADER_START_POSITION = "header_start_position";

    private RPHomeItemAdapter homeHeaderAdpater;
    private ObservableField<Boolean> listVisibleObs = new ObservableField<>(false);
    /**
     * -1 means no start position came from the arguments; any value of 0 or more is used unchanged
     * in setHomeHeaderItems.
     */
    private int carouselStartPosition = -1;
    private CircularSnapHelper snapHelper;
    private SnapOnScrollListener snapOnScrollListener;
    /**
     * Header height plus the top window inset, in pixels; it is passed to the view model's init.
     */
    private int maskHeightPx;
    private DisplayMetrics mMetrics;

    /**
     * The arguments are kept on the fragment so that onCreateView can read
     * EXTRA_HEADER_START_POSITION from them.
     */
    public static RPSectionListFragment newInstance(Bundle arguments) {
        RPCatchupFragment fragment = new RPCatchupFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and root view are in place before the superclass onCreateView runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpcatchup, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        Bundle fragArgs = getArguments();
        if (null != fragArgs) {
            carouselStartPosition = fragArgs.getInt(EXTRA_HEADER_START_POSITION, -1);
        }

        RPWrappedLinearLayoutManager rows = new RPWrappedLinearLayoutManager(getActivity());
        rows.setItemPrefetchEnabled(true); // prefeteches the view holders ready to show them, only does them if they are going to be shown.
        rows.setInitialPrefetchItemCount(Constants.HOME_LM_PRE_FETCH_COUNT);
        binding.setLayoutManager(rows);

        RPHomeItemOffsetDecoration sectionDecorator = new RPHomeItemOffsetDecoration(getContext(), R.dimen.default_spacing);
        binding.recyclerView.addItemDecoration(sectionDecorator);

        // The inset may not be known yet; a null inset counts as 0. For example, a 200px header
        // with a 24px inset gives maskHeightPx 224.
        Integer topInset = WindowInsetsManager.getInstance().topInset.get();
        maskHeightPx = Math.round(getResources().getDimension(R.dimen.catchup_header_height)) + ( topInset != null ? topInset : 0);
        mMetrics = new DisplayMetrics();
        // The filled metrics supply the screen width for the carousel decoration later on.
        applyDisplayMetrics(mMetrics);

        // A new view model is made on each view creation and given the mask height, the curved
        // header drawable and the theme colour.
        vm = new RPCatchupFragmentVM();
        vm.setView(this);
        vm.init(rpApp, RPSectionManager.getInstance(rpApp), maskHeightPx, getResources().getDrawable(R.drawable.header_drawable_curved), getResources().getColor(R.color.rp_color));

        return rootView;
    }

    /**
     * Falls back to 0 when there is no header adapter yet or it has no list callback; otherwise
     * the callback is cast to RPHomeListChangeCallback to read its position.
     */
    public int getCurrentHeaderPosition(){
        int currentPos;
        if(null == homeHeaderAdpater) {
            currentPos = 0;
        } else {
            RPListChangeCallback adapterListCallback = homeHeaderAdpater.getListChangeCallback();
            if(null == adapterListCallback) {
                currentPos = 0;
            } else {
                currentPos = ((RPHomeListChangeCallback)adapterListCallback).getCurrentPosition();
            }
        }
        return currentPos;
    }

    @Override
    public void initMediaRouter() {
        // A detached fragment skips all setup, including the superclass call; the cast button is
        // only set up when a context exists and chromecastEnabled is true.
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        if (null != context && chromecastEnabled) {
            binding.mediaRouterButton.setRemoteIndicatorDrawable(RPViewUtils.getMediaRouteButtonDrawable(context));
            AimChromecast.getInstance().addMediaRouterButton(binding.mediaRouterButton);
        }
        super.initMediaRouter();
    }

    @Override
    public void bindData(RPCatchupFragmentVM vm) {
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

    /**
     * After the superclass reset, the section list smooth-scrolls back to its first row.
     */
    public void resetScrollPositions() {
        super.resetScrollPositions();
        binding.recyclerView.smoothScrollToPosition(0);
    }

    public void loadSettingsPage() {
        // Does nothing when no fragment callback is attached.
        if (null == fragmentCallback) return;
        fragmentCallback.loadSettingsPage();
    }

    /*
    * Home Header items
    * */

    @Override
    public void setHomeHeaderItems(RPSection section, RPSectionManager sectionManager) {
        // Returns before touching the carousel when either argument is null; it also returns
        // further down when the context is gone.
        if (null == section || null == sectionManager) {
            return;
        }
        ObservableArrayList<Services.Service> headerServiceList = sectionManager.getServicesForType(section.sectionType);

        Context context = getContext();
        if (null == context) {
            // the fragment may no longer be attached
            return;
        }

        CircularHorizontalMode mode = new CircularHorizontalMode(context, context.getResources().getDimension(R.dimen.home_header_item_corner_radius));
        RPHeaderLayoutManager itemsLayoutManager = new RPHeaderLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        binding.homeHeaderPlayableItemsRow.recyclerView.setLayoutManager(itemsLayoutManager);
        binding.homeHeaderPlayableItemsRow.recyclerView.setViewMode(mode);
        binding.homeHeaderPlayableItemsRow.recyclerView.setNeedLoop(false);
        // Kept in a field and shared by the decoration, the scroll listener, the adapter and the
        // initial scroll, so all of them agree on which item is snapped.
        snapHelper = new CircularSnapHelper(itemsLayoutManager, binding.homeHeaderPlayableItemsRow.recyclerView);
        if(null != mMetrics) {
            // Added only when display metrics exist; it is sized from the screen width and the
            // header item dimensions.
            binding.homeHeaderPlayableItemsRow.recyclerView.addItemDecoration(new RPCarouselItemDecoration(mMetrics.widthPixels, getResources().getDimension(R.dimen.playable_grid_row_item_home_header_width), getResources().getDimension(R.dimen.playable_grid_row_item_home_header_height), snapHelper));
        }

        // Listeners hear about a snap change only once scrolling has settled, not on every
        // scrolled pixel.
        snapOnScrollListener = new SnapOnScrollListener(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE);

        // The header section view model is registered first; the adapter is added as a second
        // listener once it exists.
        snapOnScrollListener.addOnSnapPositionChangeListener(vm.homeHeaderSectionVM);

        binding.homeHeaderPlayableItemsRow.recyclerView.addOnScrollListener(snapOnScrollListener);

        // The count is raised to the adapter's minimum even for a null or short list, and the
        // items > 0 check keeps the division below from dividing by zero.
        int items = numServices(headerServiceList);

        if (items > 0) {
            // The largest multiplier that keeps items × multiplier within int range. With 4 items
            // it is 2147483647 / 4 = 536870911; halved to 268435455 and times 4 this gives
            // 1073741820, a multiple of the item count near the middle of the range.
            int numItemMulti = Integer.MAX_VALUE / items;
            int startPosition;
            if (carouselStartPosition < 0) {
                startPosition = (numItemMulti / 2) * items; // a position in the dead centre so we can get to items both sides
            } else {
                // A position from the arguments is used as is, with no range check against the
                // item count.
                startPosition = carouselStartPosition;
            }

            homeHeaderAdpater = new RPHomeItemAdapter(rpApp, headerServiceList, RPPlayableItemAdapter.LayoutType.GRID_STYLE_CATCHUP_HEADER, section.sectionType, this, true, snapHelper, startPosition, vm.homeHeaderSectionVM, listVisibleObs)
            ;
            homeHeaderAdpater.setHasStableIds(true);
            // The adapter also listens for snap changes so it can follow the selected item.
            snapOnScrollListener.addOnSnapPositionChangeListener(homeHeaderAdpater);
            binding.homeHeaderPlayableItemsRow.recyclerView.setAdapter(homeHeaderAdpater);

            //Select the start item and scroll the carousel to it.
            setCurrentCarouselPosition(startPosition, headerServiceList, snapHelper);
        }
    }

    // at least RPHomeItemAdapter.minNumOfServices
    private int numServices(List<Services.Service> services) {
        // A null list counts as 0, and the result is never below
        // RPHomeItemAdapter.minNumOfServices.
        int numServices = null == services ? 0 : services.size();
        return Math.max(RPHomeItemAdapter.minNumOfServices, numServices);
    }

    private void setCurrentCarouselPosition(int selectedPosition, ObservableArrayList<Services.Service> headerServiceList, CircularSnapHelper circularSnapHelper) {
        // A null list, a null helper or a negative position leaves both the label and the scroll
        // untouched.
        if (null == headerServiceList || selectedPosition < 0 || null == circularSnapHelper) {
            return;
        }
        //Update the label for the selected service.
        vm.homeHeaderSectionVM.setSelectedHeaderItem(selectedPosition, headerServiceList);
        //Places the scroll position on load, posted so it happens after items are added to the adapter.
        final int finalSelectedPosition = selectedPosition;
        // Posting defers the scroll until the adapter has laid out its items; scrolling straight
        // away would act on an empty list.
        binding.homeHeaderPlayableItemsRow.recyclerView.post(new Runnable() {
            public void run() {
                circularSnapHelper.scrollToPosition(finalSelectedPosition);
            }
        });
    }

    @Override
    public void getHeaderImageDrawable(String imageUrl, final RPHomeHeaderSectionVM.HeaderImageCallback callback) {
        // The blur is wrapped in an AimGlideTransform, and the image is capped at 512 by 512
        // pixels before it is transformed.
        AimGlideTransform maskTransform = new AimGlideTransform();
        BlurTransformation blurTransform = new BlurTransformation(imageUrl, rpApp);
        maskTransform.setTransform(blurTransform);
        AimImageRequest.request(AimGlideImageRequest.class).setImageUrl(imageUrl).setMaxWidth(512).setMaxHeight(512).setTransform(maskTransform).load(getActivity(), new AimImageTarget() {
            @Override
            public boolean onResourceReady(Drawable imageDrawable) {
                // The caller's callback is optional; true is returned either way.
                if (null != callback) {
                    callback.onHeaderImageLoaded(imageDrawable);
                }
                return true;
            }

            @Override
            public boolean onException(Exception e) {
                // A failed load is absorbed here, and the header callback is not invoked.
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // The section adapter is detached from the list before the superclass tears the view
            // down; the null check covers a binding that was never made.
            binding.recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }
}
