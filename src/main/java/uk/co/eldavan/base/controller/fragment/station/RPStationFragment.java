/*
 * Runs the station page for one service. onCreateView passes the service id, header height and
 * brand colour to the view model, which drives the page through the view-interface methods here.
 * The area below the header holds one child fragment at a time, either on-air or what's-on, and
 * each gets the same service id. The header's background colour is copied to the page. Show-more
 * and schedule requests go on to the activity's callback, the header image is loaded blurred, and
 * what is on air appears in a popup over the header.
 */
package uk.co.eldavan.base.controller.fragment.station;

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
import androidx.fragment.app.Fragment;

import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.controller.fragment.station.onair.RPStationOnAirFragment;
import uk.co.eldavan.base.controller.fragment.station.whatson.RPStationWhatsOnFragment;
import uk.co.eldavan.base.databinding.FragmentRpstationBinding;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import com.renvolia.framework.imageutils.transforms.BlurTransformation;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.utils.image.AimGlideImageRequest;
import uk.co.eldavan.base.utils.image.AimGlideTransform;
import uk.co.eldavan.base.utils.image.AimImageRequest;
import uk.co.eldavan.base.utils.image.AimImageTarget;
import uk.co.eldavan.base.viewmodel.fragment.station.RPStationFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;

/**
 * The station (player) page: the station's header with play and favourite, and below it either
 * the station's own web page (on air) or its what's on sections (live now, coming up, catch-up).
 */
public class RPStationFragment extends RPFragment<RPStationFragmentVM, RPStationFragmentCallback, FragmentRpstationBinding>
        implements RPStationFragmentVM.ViewInterface {

    /**
     * The SERVICE_ID key is read in onCreateView and copied into each child fragment's arguments.
     */
    public static final String SERVICE_ID = "service_id";
    public static final String SERVICE_OD_ID = "service_od_id";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpstation, container, false);
        rootView = binding.getRoot();
        // binding and rootView are assigned before super.onCreateView, so both are set while it
        // runs.
        super.onCreateView(inflater, container, savedInstanceState);

        final String serviceId = getArguments().getString(SERVICE_ID);
        // The header height in whole pixels, rounded from the dimension: 240.6 becomes 241.
        final int headerHeight = Math.round(getResources().getDimension(R.dimen.station_header_height));

        vm = new RPStationFragmentVM();
        vm.setView(this);
        vm.init(rpApp, serviceId, null, headerHeight, getResources().getColor(R.color.rp_color));

        return rootView;
    }

    @Override
    public void bindData(RPStationFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initMediaRouter() {
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        if (chromecastEnabled && context != null) {
            // Casting is set up only when it is enabled and a context exists.
            binding.mediaRouterButton.setRemoteIndicatorDrawable(RPViewUtils.getMediaRouteButtonDrawable(context));
            AimChromecast.getInstance().addMediaRouterButton(binding.mediaRouterButton);
        }
    }

    /**
     * The station's own web page, below the header.
     */
    @Override
    public void loadOnAirFragment() {
        loadContentFragment(new RPStationOnAirFragment());
    }

    /**
     * The station's what's on sections, below the header.
     */
    @Override
    public void loadWhatsOnFragment() {
        loadContentFragment(new RPStationWhatsOnFragment());
    }

    private void loadContentFragment(Fragment fragment) {
        // Each child gets a fresh Bundle holding only the service id.
        final Bundle args = new Bundle();
        args.putString(SERVICE_ID, getArguments().getString(SERVICE_ID));
        fragment.setArguments(args);
        // The child fragment manager ties the child to this page's lifecycle. replace removes
        // whichever child was in the content frame, so on-air and what's-on never show together.
        // Allowing state loss lets a switch made after the state is saved go through instead of
        // throwing.
        getChildFragmentManager().beginTransaction()
                .replace(binding.lytContentFrame.getId(), fragment)
                .commitAllowingStateLoss();
    }

    /**
     * The page below the header takes the header's background colour.
     */
    @Override
    public void backgroundColorSet(int backgroundColor) {
        if (binding == null) {
            return;
        }
        // Only the page's frame takes the colour; a call before the binding exists is ignored.
        binding.frameLayout.setBackgroundColor(backgroundColor);
    }

    @Override
    public void showMore(Services.Service service, RPSection.SectionType sectionType) {
        if (fragmentCallback == null) {
            return;
        }
        // Passed on unchanged; without a callback the request is dropped, and the same holds for
        // the schedule request below.
        fragmentCallback.showMore(service, sectionType);
    }

    @Override
    public void showStationSchedule(Services.Service service) {
        if (fragmentCallback == null) {
            return;
        }
        fragmentCallback.showStationSchedule(service);
    }

    @Override
    public void getHeaderImageDrawable(String imageUrl, final RPHomeHeaderSectionVM.HeaderImageCallback callback) {
        final AimGlideTransform glideTransform = new AimGlideTransform();
        // The blur is the request's transform, so the image arrives already blurred.
        glideTransform.setTransform(new BlurTransformation(imageUrl, rpApp));
        // A detached fragment starts no request.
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
     * Shows what is on air (title, its on-air times and description) in a popup centred on the
     * header.
     */
    @Override
    public void showDescriptionPopUpWindow(String description, String title, String onAirStartAndStop) {
        final Context context = getContext();
        if (context == null || binding == null) {
            return;
        }
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.station_description_popup_window, null, false);
        AimTextView textView = popupView.findViewById(R.id.txtVwDescription);
        textView.setText(description);
        AimTextView titleView = popupView.findViewById(R.id.txtVwTitle);
        titleView.setText(title);
        AimTextView time = popupView.findViewById(R.id.txtVwTime);
        // Only null hides the time line; any other value is shown as given.
        if (onAirStartAndStop == null) {
            time.setVisibility(View.GONE);
        } else {
            time.setText(onAirStartAndStop);
        }

        PopupWindow popupWindow = new PopupWindow(popupView);
        // The popup is measured with no limits first, so the window takes the content's natural
        // size.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setWidth(popupView.getMeasuredWidth());
        popupWindow.setHeight(popupView.getMeasuredHeight());
        popupWindow.setElevation(context.getResources().getDimension(R.dimen.large_elevation));
        // The popup is focusable and outside-touchable with a background set, so a touch outside
        // it, or Back, closes it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        final View anchor = binding.itemLyt.getRoot();
        // Take a header 360 px wide and 200 px high, and a popup 240 by 100. offsetX is 60 and
        // offsetY is -250, which puts the popup's top 50 px above the header's top, half the
        // popup's height.
        final int offsetX = (anchor.getWidth() - popupView.getMeasuredWidth()) / 2;
        final int offsetY = -(anchor.getHeight() + popupView.getMeasuredHeight() / 2);
        popupWindow.showAsDropDown(anchor, offsetX, offsetY, Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void showCastToolTip(RPToolTip toolTip) {
    }
}
