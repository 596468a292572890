/*
 * Runs the show page for one series. onCreateView reads the service id, series id and episode-view
 * flag from the arguments. It passes them to the view model together with the header height, the
 * curved header drawable and the brand colour. The view-interface methods list the episodes with a
 * playable-item adapter, pass series sharing on to the activity, load a blurred header image for
 * the view model's callback, and show the description in a popup over a title line. onDestroyView
 * detaches the adapter before the base class runs.
 */
package uk.co.eldavan.base.controller.fragment.show;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.adapter.playableitem.RPPlayableItemAdapter;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRpshowBinding;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import com.renvolia.framework.imageutils.transforms.BlurTransformation;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.utils.image.AimGlideImageRequest;
import uk.co.eldavan.base.utils.image.AimGlideTransform;
import uk.co.eldavan.base.utils.image.AimImageRequest;
import uk.co.eldavan.base.utils.image.AimImageTarget;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.show.RPShowFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;

/**
 * The show (series) page: the show's header over the list of its episodes. An episode opens the
 * episode page; the series can be shared.
 */
public class RPShowFragment extends RPFragment<RPShowFragmentVM, RPShowFragmentCallback, FragmentRpshowBinding>
        implements RPShowFragmentVM.ViewInterface {

    /**
     * Argument keys read in onCreateView; all three values go unchanged to the view model.
     */
    public static final String SERVICE_ID = "service_id";
    public static final String SERIES_ID = "series_id";
    public static final String EPISODE_VIEW = "episode_view";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpshow, container, false);
        rootView = binding.getRoot();
        // binding and rootView are assigned before super.onCreateView, so both are set while it
        // runs.
        super.onCreateView(inflater, container, savedInstanceState);

        final Bundle arguments = getArguments();
        final String odId = arguments.getString(SERVICE_ID);
        final String seriesId = arguments.getString(SERIES_ID);
        final boolean episodeView = arguments.getBoolean(EPISODE_VIEW);

        binding.setLayoutManager(new RPWrappedLinearLayoutManager(getActivity()));

        // The header height dimension, rounded to whole pixels: 180.4 becomes 180 and 180.5
        // becomes 181.
        final int maskHeightPx = Math.round(getResources().getDimension(R.dimen.show_header_height));

        vm = new RPShowFragmentVM();
        vm.setView(this);
        vm.init(rpApp, odId, seriesId, episodeView, maskHeightPx,
                getResources().getDrawable(R.drawable.header_drawable_curved),
                getResources().getColor(R.color.rp_color),
                RPSection.SectionType.SHOW_PAGE_HEADER);

        return rootView;
    }

    @Override
    public void bindData(RPShowFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initMediaRouter() {
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        // Casting is set up only when it is enabled and a context exists; a detached fragment
        // returns before this point.
        if (chromecastEnabled && context != null) {
            binding.mediaRouterButton.setRemoteIndicatorDrawable(RPViewUtils.getMediaRouteButtonDrawable(context));
            AimChromecast.getInstance().addMediaRouterButton(binding.mediaRouterButton);
        }
    }

    /**
     * Lists the show's episodes.
     */
    @Override
    public void setItems(ObservableArrayList<Services.Service> fetchedItems) {
        if (binding == null) {
            return;
        }
        // Episodes always use the LIST_SHOW row layout under the SHOW_EPISODES section type. The
        // final this hands the fragment to the adapter, which onDestroyView detaches again.
        binding.recyclerView.setAdapter(new RPPlayableItemAdapter(rpApp, fetchedItems,
                RPPlayableItemAdapter.LayoutType.LIST_SHOW, RPSection.SectionType.SHOW_EPISODES, this, true));
    }

    @Override
    public void shareSeries(Services.Service service) {
        // A null service or a missing callback means nothing is shared.
        if (service == null || fragmentCallback == null) {
            return;
        }
        fragmentCallback.onShareSeries(service);
    }

    @Override
    public void getHeaderImageDrawable(String imageUrl, final RPHomeHeaderSectionVM.HeaderImageCallback callback) {
        final AimGlideTransform glideTransform = new AimGlideTransform();
        // The blur is attached to the request as its transform, so the image arrives already
        // blurred.
        glideTransform.setTransform(new BlurTransformation(imageUrl, rpApp));
        // This check comes after the transform is built but before any loading, so a detached
        // fragment starts no request.
        if (isDetached()) return;
        Context context = getContext();
        if (context == null) return;
        AimImageRequest.request(AimGlideImageRequest.class)
                .setImageUrl(imageUrl).setMaxWidth(512).setMaxHeight(512)
                .setTransform(glideTransform)
                .load(context, new AimImageTarget() {
                    @Override
                    public boolean onResourceReady(Drawable resource) {
                        if (callback != null) callback.onHeaderImageLoaded(resource);
                        return true;
                    }

                    @Override
                    public boolean onException(Exception e) {
                        return true;
                    }
                });
    }

    /**
     * Shows the show's description in a popup centred on the description line.
     */
    @Override
    public void showDescriptionPopUpWindow(String description) {
        final Context context = getContext();
        if (context == null || binding == null) {
            return;
        }
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.station_description_popup_window, null, false);
        AimTextView textView = popupView.findViewById(R.id.txtVwDescription);
        textView.setText(description);
        AimTextView title = popupView.findViewById(R.id.txtVwTitle);
        // This page's popup shows only the description; the layout's title and time lines are
        // hidden.
        title.setVisibility(View.GONE);
        AimTextView time = popupView.findViewById(R.id.txtVwTime);
        time.setVisibility(View.GONE);

        PopupWindow popupWindow = new PopupWindow(popupView);
        // The popup is measured with no limits before it is shown, so the window takes the
        // content's natural width and height.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setWidth(popupView.getMeasuredWidth());
        popupWindow.setHeight(popupView.getMeasuredHeight());
        popupWindow.setElevation(context.getResources().getDimension(R.dimen.large_elevation));
        // The popup is focusable and outside-touchable with a background set, so a touch outside
        // it, or Back, closes it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        final View anchor = binding.txtVwTitleThree;
        final int offsetX = (anchor.getWidth() - popupView.getMeasuredWidth()) / 2;
        final int offsetY = -(anchor.getHeight() + popupView.getMeasuredHeight() / 2);
        popupWindow.showAsDropDown(anchor, offsetX, offsetY, Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onDestroyView() {
        // The adapter holds this fragment, so it is detached from the list before the base class
        // tears the view down.
        if (binding != null) {
            binding.recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override
    public void showCastToolTip(RPToolTip toolTip) {
    }
}
