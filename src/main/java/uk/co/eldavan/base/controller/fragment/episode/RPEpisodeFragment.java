/*
 * Shows the episode page for one service. It inflates a data-bound layout and reads the service id
 * and downloaded flag from the arguments. It then builds an RPEpisodeFragmentVM, passing it the
 * header mask height, the curved header drawable and the brand colour. The fragment also
 * implements the view model's ViewInterface, so the view model calls back into it to open a show
 * page, set up the cast button, load a blurred header image and show the description popup.
 * Navigation goes to fragmentCallback only when one is set.
 */
package uk.co.eldavan.base.controller.fragment.episode;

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

import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRpepisodeBinding;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import com.renvolia.framework.imageutils.transforms.BlurTransformation;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.utils.image.AimGlideImageRequest;
import uk.co.eldavan.base.utils.image.AimGlideTransform;
import uk.co.eldavan.base.utils.image.AimImageRequest;
import uk.co.eldavan.base.utils.image.AimImageTarget;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;

public class RPEpisodeFragment extends RPFragment<RPEpisodeFragmentVM, RPEpisodeFragmentCallback,
        FragmentRpepisodeBinding> implements RPEpisodeFragmentVM.ViewInterface {

    /**
     * Argument keys: the service id is required, and the downloaded flag falls back to false when
     * absent.
     */
    public static final String SERVICE_ID = "service_id";
    public static final String IS_DOWNLOADED = "is_downloaded";
    public static final String SECTION_TYPE = "section_type";

    /**
     * Kept after onCreateView for the view model's use; only set there.
     */
    private String serviceId;
    private int maskHeightPx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding and rootView are both assigned before super.onCreateView is called, so they are
        // already filled in while the parent's version runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpepisode, container,
                false);
        rootView = binding.getRoot();

        super.onCreateView(inflater, container, savedInstanceState);

        final Bundle arguments = getArguments();
        // getArguments() must be non-null here, because there is no guard; a missing SERVICE_ID
        // gives a null serviceId.
        serviceId = arguments.getString(SERVICE_ID);
        final boolean isDownloaded = arguments.getBoolean(IS_DOWNLOADED);
        final RPWrappedLinearLayoutManager layoutManager =
                new RPWrappedLinearLayoutManager(getActivity());
        binding.setLayoutManager(layoutManager);

        // getDimension returns pixels as a float, so rounding turns, say, 180.6 into a height of
        // 181 px.
        maskHeightPx = Math.round(getResources().getDimension(R.dimen.episode_header_height));

        // setView comes before init, so the view interface is already attached when init runs.
        vm = new RPEpisodeFragmentVM();
        vm.setView(this);
        vm.init(rpApp, serviceId, maskHeightPx,
                getResources().getDrawable(R.drawable.header_drawable_curved),
                getResources().getColor(R.color.rp_color),
                RPSection.SectionType.EPISODE_PAGE_HEADER, isDownloaded);

        return rootView;
    }

    @Override
    public void loadShowPage(Services.Service service) {
        // Show navigation is dropped if no callback has been set.
        if (fragmentCallback != null) {
            fragmentCallback.loadShowPage(service, false);
        }
    }

    @Override
    public void bindData(RPEpisodeFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initMediaRouter() {
        // A detached fragment has no host to attach the cast button to, so setup stops here.
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        // The button is only wired when casting is enabled and a context exists; otherwise it
        // keeps its default drawable.
        if (chromecastEnabled && context != null) {
            binding.mediaRouterButton.setRemoteIndicatorDrawable(
                    RPViewUtils.getMediaRouteButtonDrawable(context));
            AimChromecast.getInstance().addMediaRouterButton(binding.mediaRouterButton);
        }
    }


    @Override
    public void getHeaderImageDrawable(String imageUrl,
                                       final RPHomeHeaderSectionVM.HeaderImageCallback callback) {
        // The header image is blurred and capped at 512 by 512 pixels before it reaches the
        // callback.
        final AimGlideTransform glideTransform = new AimGlideTransform();
        glideTransform.setTransform(new BlurTransformation(imageUrl, rpApp));
        // Stops before issuing a request if the fragment is detached or has no context, so the
        // callback is never called in that case.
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

    @Override
    public void showDescriptionPopUpWindow(String text) {
        // getContext() is used without a null check, so this must only be called while the
        // fragment is attached.
        LayoutInflater layoutInflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView =
                layoutInflater.inflate(R.layout.station_description_popup_window, null, false);
        AimTextView textView = popupView.findViewById(R.id.txtVwDescription);
        textView.setText(text);

        AimTextView title = popupView.findViewById(R.id.txtVwTitle);
        // The shared popup layout also has title and time fields, which are hidden so only the
        // description text shows.
        title.setVisibility(View.GONE);
        AimTextView time = popupView.findViewById(R.id.txtVwTime);
        time.setVisibility(View.GONE);

        PopupWindow popupWindow = new PopupWindow(popupView);
        // Measuring with UNSPECIFIED gives the popup its natural size, which then becomes its
        // width and height.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setWidth(popupView.getMeasuredWidth());
        popupWindow.setHeight(popupView.getMeasuredHeight());
        popupWindow.setElevation(getContext().getResources().getDimension(R.dimen.large_elevation));
        // Focusable and outside-touchable let a tap outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));


        final int viewWidth = binding.txtVwDescription.getWidth();
        final int viewHeight = binding.txtVwDescription.getHeight();
        final int popupWidth = popupView.getMeasuredWidth();
        final int popupHeight = popupView.getMeasuredHeight();

        // Example: a 600 px anchor and a 400 px popup give offsetX 100. An 80 px anchor and a 200
        // px popup give offSetY -(80 + 100) = -180, which lifts the popup so its vertical centre
        // sits on the anchor's top edge. Integer division drops odd pixels.
        final int offsetX = (viewWidth - popupWidth) / 2;
        final int offSetY = -(viewHeight + popupHeight / 2);

        popupWindow.showAsDropDown(binding.txtVwDescription, offsetX, offSetY, Gravity.CENTER_HORIZONTAL);
    }

    /**
     * This page shows no cast tooltip.
     */
    @Override
    public void showCastToolTip(RPToolTip toolTip) {

    }
}
