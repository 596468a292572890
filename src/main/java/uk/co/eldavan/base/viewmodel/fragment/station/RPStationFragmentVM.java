/*
 * Drives a station page. init resolves the live service from a technical id, subscribes to the
 * what's-on manager, builds the header view models and picks the pager content, then binds. The
 * header depends on whether the service has a web URL: a curved drawable with the what's-on page,
 * or a square drawable with the on-air page, tinted from the service's colour hint. Choosing
 * another service rebuilds the header from the stored mask height and colour without reloading the
 * pager, then plays it. Collapsing-header offsets drive alpha, scale and bottom-height bindings,
 * and on-air time callbacks keep the formatted time range current.
 */
package uk.co.eldavan.base.viewmodel.fragment.station;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.renvolia.framework.base.download.AIMDownloadRequest;
import com.renvolia.framework.utils.dtm.DateTimeManager;
import com.renvolia.framework.utils.Utils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.manager.whatson.RPStationWhatsOnManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.model.tooltip.RPToolTipPage;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.view.RPAppBarLayout;
import uk.co.eldavan.base.viewmodel.fragment.playbar.RPPlaybarFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPHeaderVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

public class RPStationFragmentVM extends RPPlaybarFragmentVM<RPStationFragmentVM.ViewInterface> implements RPHeaderVM.HeaderSectionListener, RPPlayableItemVM.PlayableItemInterface {

    public interface ViewInterface extends RPPlaybarFragmentVM.ViewInterface<RPStationFragmentVM> {
        void getHeaderImageDrawable(String imageUrl, RPHomeHeaderSectionVM.HeaderImageCallback callback);

        void loadWhatsOnFragment();

        void loadOnAirFragment();

        void applyDisplayMetrics(DisplayMetrics displayMetrics);

        void backgroundColorSet(int backgroundColor);

        void showMore(Services.Service service, RPSection.SectionType sectionType);

        void showDescriptionPopUpWindow(String titleThree, String titleTwo, String onAirStartAndStop);

        void showStationSchedule(Services.Service service);
    }

    /**
     * Starts at 0 in init.
     */
    public ObservableField<Integer> currentPage = new ObservableField<>();

    @Bindable
    public boolean showSmallStationLogo;

    @Bindable
    public boolean scheduleAvailable;

    @Bindable
    public float headerBackgroundScale = 1.0f;
    @Bindable
    public float headerStationInfoAlpha = 1.0f;
    @Bindable
    public RPPlayableItemVM headerPlayableItemVM;
    @Bindable
    public Services.Service service;
    @Bindable
    public Services.ServiceType serviceType;
    @Bindable
    public String toolbarTitle;
    @Bindable
    public boolean usingCustomWebUrl;
    @Bindable
    public RPHeaderVM headerVM;
    @Bindable
    public int headerHeight;
    @Bindable
    public float bottomHeaderHeight;

    /**
     * Kept so onServiceSelected can rebuild the header with the same colour it was opened with.
     */
    private Integer rpColor;
    private DateTimeManager dtm = new DateTimeManager();
    /**
     * Holds the "HH:mm - HH:mm" range, or null when either time is missing; read by
     * showDescriptionPopUpWindow.
     */
    private String onAirStartAndStop;

    public void init(final RPMainApplication rpApp, final String technicalId, final String orderLabel, int headerHeight, Integer rpColor) {
        super.init(rpApp);
        // Must be set before initView, which divides it by the header height to get
        // bottomHeaderMaskRatio.
        defaultBottomHeaderHeight = rpApp.getResources().getDimension(R.dimen.header_bottom_height);
        // setService below receives this same object, so its time callbacks are removed before
        // being added and end up registered once.
        this.service = rpApp.getLiveServiceForId(technicalId);
        RPStationWhatsOnManager.getInstance(rpApp).addObserver(this);
        currentPage.set(0);
        // The float is kept for the offset maths; headerHeight is the rounded int used for
        // binding.
        this.maskHeightPx = (float) headerHeight;
        this.headerHeight = Math.round(maskHeightPx);
        this.rpColor = rpColor;
        initView(rpApp, service, headerHeight, rpColor, true);
        setService(service);
        bindData();
    }

    private void initView(RPMainApplication rpApp, Services.Service service, int headerHeight, Integer rpColor, boolean initViewPager) {
        if (service != null && rpApp != null) {
            // Example: a default bottom height of 48 with a header of 240 gives a ratio of 0.2.
            this.bottomHeaderMaskRatio = defaultBottomHeaderHeight / (float) headerHeight;
            String webUrl = service.getWebUrl();
            Drawable headerDrawable;
            Integer countingDefaultColorInt = null;
            applyDisplayMetrics(new DisplayMetrics());
            // No web URL: curved header, the app background colour as the default, and the
            // what's-on page.
            if (RPUtils.isEmpty(webUrl)) {
                headerDrawable = rpApp.getResources().getDrawable(R.drawable.header_drawable_curved);
                usingCustomWebUrl = false;
                countingDefaultColorInt = rpApp.getResources().getColor(R.color.background);
                // initViewPager is false when the service changes, so the pager fragment is not
                // reloaded then.
                if (initViewPager) {
                    loadWhatOnFragment();
                }
            } else {
                headerDrawable = rpApp.getResources().getDrawable(R.drawable.header_drawable_square);
                usingCustomWebUrl = true;
                // Hints equal to the grey, white or black values below are dropped, leaving the
                // default colour null.
                String serviceHeaderColor = service.getBackgroundColorHint();
                // 2F2727 = mid dark grey
                if (serviceHeaderColor != null && (serviceHeaderColor.equals("2F2727") || serviceHeaderColor.equals("FFFFFF") || serviceHeaderColor.equals("000000")))
                    serviceHeaderColor = null;
                if (serviceHeaderColor != null) {
                    // The hint is six hex digits, so "1A2B3C" becomes "#1A2B3C" before parsing.
                    serviceHeaderColor = "#"+serviceHeaderColor;
                    countingDefaultColorInt = RPViewUtils.parseColor(serviceHeaderColor);
                }
                if (initViewPager) {
                    loadOnAirFragment();
                }
            }
            // Both header view models are new objects on every call, so callers after init must
            // notify their bindings, as onServiceSelected does.
            headerVM = new RPHeaderVM(rpApp, headerHeight, headerDrawable, rpColor, this, usingCustomWebUrl, RPSection.SectionType.STATION_PAGE_HEADER);
            headerPlayableItemVM = new RPPlayableItemVM(rpApp, service, null, RPSection.SectionType.STATION_PAGE_HEADER, this);
            headerVM.setHeaderBackground(service, countingDefaultColorInt);
        }
    }

    private void setOnAirStartAndStop(Services.Service service) {

        if (null == service) {
            return;
        }

        Date start = service.onAirStartTime.get();
        Date stop = service.onAirStopTime.get();

        if (null != start && null != stop) {
            // Example: a start of 18:00 and a stop of 20:30 give "18:00 - 20:30".
            String startTime = dtm.formatDateTime(start, "HH:mm");
            String stopTime = dtm.formatDateTime(stop, "HH:mm");
            String startAndStop = startTime + " - " + stopTime;
            onAirStartAndStop = startAndStop;
        } else {
            onAirStartAndStop = null;
        }
    }

    private boolean urlHasRadioplayerDomain(String urlString) {
        if (Utils.isEmpty(urlString)) {
            return false;
        }

        try {
            URL url = new URL(urlString);
            URI tmp = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(),
                    url.getQuery(), url.getRef());
            String urlHost = tmp.getHost();
            if (!Utils.isEmpty(urlHost) && urlHost.toLowerCase().contains("radioplayer")) {
                return true;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void loadOnAirFragment() {
        if (view == null) {
            return;
        }
        view.loadOnAirFragment();
    }

    private void loadWhatOnFragment() {
        if (view == null) {
            return;
        }
        view.loadWhatsOnFragment();
    }

    @Override
    protected RPToolTipPage.PageType getToolTipPage() {
        return RPToolTipPage.PageType.STATION;
    }

    private void setService(Services.Service service) {
        // The what's-on manager is told first, so its schedule results relate to the new service.
        RPStationWhatsOnManager.getInstance(rpApp).setCurrentService(service);
        toolbarTitle = service != null ? service.getServiceName() : "";
        notifyPropertyChanged(BR.toolbarTitle);
        // Callbacks must leave the old service before the field is overwritten, or it would keep
        // updating this page.
        if (this.service != null) {
            this.service.onAirStartTime.removeOnPropertyChangedCallback(onAirStartChangedCallback);
            this.service.onAirStopTime.removeOnPropertyChangedCallback(onAirStopChangedCallback);
        }
        this.service = service;
        notifyPropertyChanged(BR.service);
        // A null service gives an empty title and a null type rather than failing.
        this.serviceType = service != null ? service.getServiceType() : null;
        notifyPropertyChanged(BR.serviceType);
        setOnAirStartAndStop(service);
        if (service != null) {
            service.onAirStartTime.addOnPropertyChangedCallback(onAirStartChangedCallback);
            service.onAirStopTime.addOnPropertyChangedCallback(onAirStopChangedCallback);
        }
    }

    public void onPlay() {
        if (rpApp == null) {
            return;
        }
        // Reference comparison with the service the play bar holds: a different station starts
        // playing, the same one toggles play and stop.
        if (service != currentService) {
            if (service != null) {
                service.play(RPPlaybackManager.getInstance(rpApp), RPAnalyticsManager.Origin.STATION_SCREEN.label);
            }
        } else {
            playBar.onPlayStopPauseToggle();
        }
    }

    @Override
    protected void doClearDown() {
        if (headerVM != null) {
            headerVM.clearDown();
            headerVM = null;
        }
        // Dropping the listener stops further offset-driven binding updates after clear-down.
        headerOffsetChangeListener = null;

        if (service != null) {
            service.onAirStartTime.removeOnPropertyChangedCallback(onAirStartChangedCallback);
            service.onAirStopTime.removeOnPropertyChangedCallback(onAirStopChangedCallback);
        }

        // Undoes the observer registration made in init.
        RPStationWhatsOnManager.getInstance(rpApp).deleteObserver(this);
        super.doClearDown();
    }

    @Override
    public void getHeaderImageDrawable(String imageUrl, RPHomeHeaderSectionVM.HeaderImageCallback callback) {
        if (view == null) {
            return;
        }
        view.getHeaderImageDrawable(imageUrl, callback);
    }

    @Override
    public void onDeleteDownload(final AIMDownloadRequest downloadRequest, final RPPlayableItemVM itemVM) {
    }

    @Override
    public void applyDisplayMetrics(final DisplayMetrics displayMetrics) {
        if (view == null) {
            return;
        }
        view.applyDisplayMetrics(displayMetrics);
    }

    @Override
    public void backgroundColorSet(int backgroundColor) {
        if (view == null) {
            return;
        }
        view.backgroundColorSet(backgroundColor);
    }

    @Override
    public void onGroupSelected(Services.GroupService groupService) {
    }

    @Override
    public void onServiceSelected(Services.Service service, RPSection.SectionType sectionType) {
        if (service == null) {
            return;
        }
        setService(service);
        // Passes the stored height and colour so the rebuilt header matches the first one, and
        // false so the pager keeps its fragment.
        initView(rpApp, service, Math.round(maskHeightPx), rpColor, false);
        notifyPropertyChanged(BR.headerPlayableItemVM);
        notifyPropertyChanged(BR.headerVM);
        // Selecting a service always starts playback, unlike onPlay, which may toggle instead.
        service.play(RPPlaybackManager.getInstance(rpApp), RPAnalyticsManager.Origin.STATION_SCREEN.label);
    }

    public void showSchedule() {
        if (view == null) {
            return;
        }
        view.showStationSchedule(service);
    }

    public void showMore() {
        if (view == null) {
            return;
        }
        view.showMore(service, RPSection.SectionType.STATION_PAGE_HEADER);
    }

    /**
     * Starts at Integer.MAX_VALUE so the first real offset is never treated as a repeat.
     */
    private int offset = Integer.MAX_VALUE;
    private float bottomHeaderMaskRatio;
    private float defaultBottomHeaderHeight;
    private float maskHeightPx;

    @Bindable
    public RPAppBarLayout.OffsetChangeListener headerOffsetChangeListener = new RPAppBarLayout.OffsetChangeListener() {
        @Override
        public void onOffsetChanged(int verticalOffset) {
            // Repeated offsets are skipped to avoid redundant binding notifications.
            if (verticalOffset == offset) {
                return;
            }
            offset = verticalOffset;
            // Example: with a mask height of 200 and an offset of -50, the opacity is 1 - 0.25 =
            // 0.75; an offset of -170 gives 0.15, which snaps to 0 below.
            float descriptionOpacity = 1.0f - ((Math.abs(verticalOffset) / maskHeightPx));

            float threshold = 0.2f;
            double min = (double) descriptionOpacity;
            // Values under 0.2 snap to fully hidden and values over 0.9 to fully shown, so the
            // info fades only in the middle range.
            if (min < threshold) {
                descriptionOpacity = 0.0f;
            } else if (min > 0.9) {
                descriptionOpacity = 1.0f;
            }

            headerStationInfoAlpha = descriptionOpacity;
            notifyPropertyChanged(BR.headerStationInfoAlpha);

            // Example: a mask of 200 and an offset of -50 give a centre offset of -150 and a scale
            // of 1 + 150/1000 = 1.15; at offset 0 the scale is 1.1.
            float centerOffset = ((float) verticalOffset) - (maskHeightPx / 2.0f);
            headerBackgroundScale = 1.0f + (Math.abs(centerOffset) / (maskHeightPx * 5.0f));
            notifyPropertyChanged(BR.headerBackgroundScale);

            // Example: a default of 48, a ratio of 0.2 and a centre offset of -150 give 48 - 30 =
            // 18; the result is clamped so it never goes negative.
            bottomHeaderHeight = Math.max(0f, defaultBottomHeaderHeight + (centerOffset * bottomHeaderMaskRatio));
            notifyPropertyChanged(BR.bottomHeaderHeight);
        }
    };

    @Bindable
    public RPDataBindingComponent.ImageLoadCallback imageLoadCallback = new RPDataBindingComponent.ImageLoadCallback() {
        @Override
        public void onLoaded(String loadedImage) {
            // The small logo shows only when the loaded image does not match the service's own
            // image URL; a fallback load always hides it.
            showSmallStationLogo = !Utils.safeStringCompare(service.getImageUrl(), loadedImage);
            notifyPropertyChanged(BR.showSmallStationLogo);
        }

        @Override
        public void onLoadFallback(String loadedImage) {
            showSmallStationLogo = false;
            notifyPropertyChanged(BR.showSmallStationLogo);
        }

    };

    public void showDescriptionPopUpWindow() {
        if (view == null) {
            return;
        }
        // The description is titleThree and the title is titleTwo, passed in the order the view
        // interface declares.
        String title = headerPlayableItemVM.titleTwo;
        String description = headerPlayableItemVM.titleThree;
        String onAirStartAndStop = this.onAirStartAndStop;
        // Without a description there is nothing worth a pop-up, so none is shown.
        if (Utils.isEmpty(description)) {
            return;
        }
        view.showDescriptionPopUpWindow(description, title, onAirStartAndStop);
    }

    @Override
    public void setTopNotchInset(int topNotchInset) {
        super.setTopNotchInset(topNotchInset);
    }

    /**
     * Both callbacks recompute the whole range from the current service, whichever time changed.
     */
    private Observable.OnPropertyChangedCallback onAirStartChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            setOnAirStartAndStop(service);
        }
    } ;
    private Observable.OnPropertyChangedCallback onAirStopChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            setOnAirStartAndStop(service);
        }
    };

    @Override
    public void update(java.util.Observable observable, Object arg) {
        // Only what's-on network results matter; a schedule counts as available when the manager
        // holds items for the service's live id.
        if (arg instanceof RPStationWhatsOnManager.WhatsOnNetworkResult) {
            if (service != null) {
                scheduleAvailable = !Utils.isEmpty(RPStationWhatsOnManager.getInstance(rpApp).getScheduleItems(service.getLiveServiceId()));
                notifyPropertyChanged(BR.scheduleAvailable);
            }
        }
    }

}
