/*
 * Backs the on-demand episode screen for one service. init resolves the service from either the
 * download list or the on-demand list and starts a one-off series summary request for it. It then
 * builds the header and header playable item view models and binds data, and the request's first
 * callback to update fills in series. The app bar's offset listener turns each scroll offset into
 * header alpha, background scale and bottom header height. User actions and header callbacks reach
 * the view only while one is attached, and doClearDown unregisters observers, stops the feed and
 * cleans up the child view models.
 */
package uk.co.eldavan.base.viewmodel.fragment.episode;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.databinding.Bindable;

import com.renvolia.framework.base.download.AIMDownloadRequest;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Observable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.series.RPSeriesManager;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.SeriesSummaryFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.view.RPAppBarLayout;
import uk.co.eldavan.base.viewmodel.fragment.playbar.RPPlaybarFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPHeaderVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Episode view model that controls the screen whist an episode for the selected show is displayed (On Demand)
 */
public class RPEpisodeFragmentVM extends RPPlaybarFragmentVM<RPEpisodeFragmentVM.ViewInterface> implements RPHeaderVM.HeaderSectionListener, RPPlayableItemVM.PlayableItemInterface {

    /**
     * Operations the fragment must provide; this view model calls each of them only after checking
     * that view is non-null.
     */
    public interface ViewInterface extends RPPlaybarFragmentVM.ViewInterface<RPEpisodeFragmentVM> {
        void getHeaderImageDrawable(String imageUrl, RPHomeHeaderSectionVM.HeaderImageCallback headerImageCallback);

        void applyDisplayMetrics(DisplayMetrics metrics);

        void onDeleteDownload(AIMDownloadRequest dl, RPPlayableItemVM playableItemVM);

        void loadShowPage(Services.Service service);

        void showDescriptionPopUpWindow(String description);
    }

    //
    //*************  EPISODE //*************
    //

    /**
     * Header view model
     */
    public RPHeaderVM headerVM;

    /**
     * The header playable item view model
     */
    @Bindable
    public RPPlayableItemVM headerPlayableItemVM;

    /**
     * The latest episode playable item view model
     */
    @Bindable
    public RPPlayableItemVM latestEpisodePlayableItemVM;

    /**
     * The visible state of the loading view for the episode section
     */
    @Bindable
    public boolean showLoading;

    /**
     * The visible state of the no content view for the episode section
     */
    @Bindable
    public boolean showNoContent;

    /**
     * Set from the large_spacing dimension in init and dropped to 0 on every header offset change.
     */
    @Bindable
    public float backButtonElevation;

    /**
     * The background mask ratio scale size
     */
    @Bindable
    public float headerBackgroundScale = 1.0f;

    /**
     * The station info alpha for crossfading
     */
    @Bindable
    public float headerStationInfoAlpha = 1.0f;

    /**
     * Height of the bottom header strip; it starts at defaultBottomHeaderHeight and is recomputed
     * from each scroll offset, never going below 0.
     */
    @Bindable
    public float bottomHeaderHeight;
    private float defaultBottomHeaderHeight;
    /**
     * Converts scroll distance into a change of bottom header height.
     */
    private float bottomHeaderMaskRatio;

    @Bindable
    public String toolbarTitle;

    /**
     * The station type
     */
    @Bindable
    public Services.ServiceType serviceType;

    /**
     * The service for the selected show
     */
    @Bindable
    public Services.Service service;

    /**
     * The series for the selected service
     */
    @Bindable
    public SeriesOnDemandFeed.Series series;

    /**
     * The mask height from init as a float, the reference length for the scroll fade and scale
     * maths.
     */
    private float maskHeightPx;

    /**
     * Series summary request for this service; it is only created when a service is found.
     */
    private SeriesSummaryFeed seriesSummaryFeed;

    //
    //*************  CONTRUCTORS //*************
    //

    /**
     * Initialisation
     *
     * @param application the app.
     */
    public void init(RPMainApplication application, String oDServiceId, int maskHeight, Drawable placeholderImageDrawable, Integer colour, RPSection.SectionType sectionType, boolean isDownload) {
        super.init(application);

        // The flag picks which application lookup resolves the id: the download services or the
        // on-demand services.
        if (isDownload) {
            service = application.getODDownloadServiceById(oDServiceId);
        } else {
            service = application.getODServiceById(oDServiceId);
        }

        // With no service there is nothing to request, so the feed stays null and series is never
        // filled in.
        if (service != null) {
            ArrayList<Services.Service> serviceList = new ArrayList<>();
            serviceList.add(service);
            // The post body is built from a one-element list holding just this service.
            String seriesJSON = SeriesSummaryFeed.getSeriesSummaryPostBody(serviceList);
            seriesSummaryFeed = SeriesSummaryFeed.newInstance(application);
            seriesSummaryFeed.setPostData(seriesJSON);
            // The observer is added before startFeed so that a result cannot arrive before this
            // view model is listening.
            seriesSummaryFeed.addObserver(this);
            seriesSummaryFeed.startFeed();
        }

        // Runs for a null service too, leaving an empty title and a null service type.
        setService(service);

        // Series manager notifications reach update, which passes them to the superclass only.
        RPSeriesManager.getInstance(application).addObserver(this);

        defaultBottomHeaderHeight = application.getResources().getDimension(R.dimen.header_bottom_height);
        // Ratio used by the scroll listener; for example, a 60 px default height and a 400 px mask
        // give 0.15.
        bottomHeaderMaskRatio = defaultBottomHeaderHeight / (float) maskHeight;
        bottomHeaderHeight = defaultBottomHeaderHeight;
        float largeSpacing = application.getResources().getDimension(R.dimen.large_spacing);
        backButtonElevation = largeSpacing;

        maskHeightPx = maskHeight;
        headerVM = new RPHeaderVM(application, maskHeight, placeholderImageDrawable, colour, this, false, sectionType);

        // The header item is given this class as its listener, so download deletions come back
        // through onDeleteDownload.
        RPPlayableItemVM playableItemVM = new RPPlayableItemVM(application, service, null, RPSection.SectionType.EPISODE_PAGE_HEADER, this);
        setPlayableItemHeader(playableItemVM);
        headerVM.setHeaderBackground(service);
        bindData();
    }

    /**
     * Cleans up the previous header item before replacing it, so the old one is released, then
     * notifies the binding.
     */
    private void setPlayableItemHeader(RPPlayableItemVM playableItemVM) {
        if (headerPlayableItemVM != null) headerPlayableItemVM.cleanUp();
        headerPlayableItemVM = playableItemVM;
        notifyPropertyChanged(BR.headerPlayableItemVM);
    }

    /**
     * Derives the title and type from the service, using an empty title and a null type when it is
     * null, and notifies each bound property.
     */
    private void setService(Services.Service service) {
        this.toolbarTitle = service != null ? service.getServiceName() : "";
        notifyPropertyChanged(BR.toolbarTitle);
        this.service = service;
        notifyPropertyChanged(BR.service);
        this.serviceType = service != null ? service.getServiceType() : null;
        notifyPropertyChanged(BR.serviceType);
    }

    //
    //*************  DESTROY //*************
    //

    @Override
    public void doClearDown() {
        super.doClearDown();

        headerOffsetChangeListener = null;

        RPSeriesManager.getInstance(rpApp).deleteObserver(this);

        if (headerVM != null) { headerVM.clearDown(); headerVM = null; }

        if (headerPlayableItemVM != null) headerPlayableItemVM.cleanUp();
        if (latestEpisodePlayableItemVM != null) latestEpisodePlayableItemVM.cleanUp();

        // Stops the request and removes this observer, which covers teardown before any result has
        // arrived.
        if (seriesSummaryFeed != null) { seriesSummaryFeed.stopFeed(); seriesSummaryFeed.deleteObserver(this); }
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Superclass handling runs for every notification; only the series summary feed is handled
        // here.
        super.update(observable, arg);
        if(observable == seriesSummaryFeed) {
            // Stops listening after the first result, so later notifications from the same feed
            // are ignored.
            seriesSummaryFeed.deleteObserver(this);
            // Reads under the map's own monitor, so the lookup is serialized with any other block
            // that synchronizes on it.
            synchronized (SeriesOnDemandFeed.getSeriesMap()) {
                // The lookup uses the service's series id; a missing entry leaves series null, and
                // onMoreSelected then does nothing.
                series = (SeriesOnDemandFeed.Series) SeriesOnDemandFeed.getSeriesMap().get(service.getSeriesId());
            }
            notifyPropertyChanged(BR.series);
        }
    }

    /**
     * Gets the header image drawable
     * @param imageUrl
     * @param headerImageCallback
     */
    @Override
    public void getHeaderImageDrawable(String imageUrl, RPHomeHeaderSectionVM.HeaderImageCallback headerImageCallback) {
        if (view == null) {
            return;
        }

        view.getHeaderImageDrawable(imageUrl, headerImageCallback);
    }

    @Override
    public void applyDisplayMetrics(DisplayMetrics metrics) {
        if (view == null) {
            return;
        }

        view.applyDisplayMetrics(metrics);
    }

    /**
     * Opens the show page for the loaded series converted to a service; it does nothing until the
     * feed has set series.
     */
    public void onMoreSelected() {
        if (view == null || series == null) {
            return;
        }

        Services.Service showService = SeriesOnDemandFeed.seriesToService(series);
        view.loadShowPage(showService);
    }

    public void showDescriptionPopUpWindow() {
        if (view == null) {
            return;
        }

        // The header item's second title line serves as the description; an empty one shows no
        // pop-up.
        String description = headerPlayableItemVM.titleTwo;
        if (Utils.isEmpty(description)) {
            return;
        }

        view.showDescriptionPopUpWindow(description);
    }

    //
    //************* SCROLLING //*************
    //

    private int offset = Integer.MAX_VALUE;

    /**
     * Bound scroll listener; the offset field above starts at Integer.MAX_VALUE, so the first
     * reported offset is never skipped as a repeat.
     */
    @Bindable
    public RPAppBarLayout.OffsetChangeListener headerOffsetChangeListener = new RPAppBarLayout.OffsetChangeListener() {
        @Override
        public void onOffsetChanged(int offset) {
            // Repeated offsets are ignored, so the bindings are not notified again for the same
            // position.
            if (offset == RPEpisodeFragmentVM.this.offset) {
                return;
            }

            RPEpisodeFragmentVM.this.offset = offset;


            //
            // Calculate the amount to fade out the station information.
            //
            float alpha = 1f - ((float)  Math.abs(offset) / maskHeightPx);
            // Alpha falls linearly with the distance scrolled relative to the mask height and
            // snaps near both ends; with a 400 px mask, offset -200 gives 0.5, -360 gives 0.1,
            // which becomes 0, and -20 gives 0.95, which becomes 1.
            if (alpha < 0.2) {
                alpha = 0f;
            } else if (alpha > 0.9) {
                    alpha = 1f;
            }
            headerStationInfoAlpha = alpha;
            notifyPropertyChanged(BR.headerStationInfoAlpha);

            //
            // Calculate the amount to scale the background image. Half of the
            // header's height is subtracted to find the mid point of the background.
            // The absolute distance from the mid point is divided by 5x the height
            // of the background and 1 is added as the scaling starts at 1x.
            //
            backButtonElevation = 0;
            // Any offset change drops the back button elevation to 0, and nothing here restores
            // it.
            notifyPropertyChanged(BR.backButtonElevation);
            // Delta is the distance from the mask mid point; with a 400 px mask, offset 0 gives
            // delta -200 and scale 200 / 2000 + 1 = 1.1, while offset -200 gives delta -400 and
            // scale 1.2.
            float delta = offset - ((float) maskHeightPx / 2f);
            headerBackgroundScale = (Math.abs(delta) / ((float) maskHeightPx * 5f)) + 1f;
            notifyPropertyChanged(BR.headerBackgroundScale);

            // The bottom header shrinks by delta times the mask ratio and is clamped at 0; with a
            // 60 px default and ratio 0.15, offset 0 gives 60 - 30 = 30 and offset -200 gives 60 -
            // 60 = 0.
            bottomHeaderHeight = Math.max(0f, defaultBottomHeaderHeight + (delta * bottomHeaderMaskRatio));
            notifyPropertyChanged(BR.bottomHeaderHeight);
        }
    };

    /**
     * The header's group, service and background colour callbacks have no effect on this screen.
     */
    @Override
    public void onGroupSelected(Services.GroupService groupService) {

    }

    @Override
    public void onServiceSelected(Services.Service selectedService, RPSection.SectionType sectionType) {

    }

    @Override
    public void backgroundColorSet(int colour) {

    }

    /**
     * Forwards a download deletion from the header item to the view, if one is attached.
     */
    @Override
    public void onDeleteDownload(AIMDownloadRequest downloadRequest, RPPlayableItemVM v) {
        if (view == null) {
            return;
        }

        view.onDeleteDownload(downloadRequest, v);
    }

}
