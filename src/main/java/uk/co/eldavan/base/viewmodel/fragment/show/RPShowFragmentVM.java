/*
 * View model for a show page that lists the episodes of one series. init resolves the series'
 * service, pushes any cached episodes to the view, registers with the series manager and starts an
 * episode feed. update handles the manager's single notification, either a Pair for the series or
 * an Exception. It posts header and latest-episode item view models and the final list to the main
 * thread. An app bar offset listener derives the header's alpha, scale, back button elevation and
 * bottom height from the mask height given to init. doClearDown unregisters the observer and
 * cleans up the header and item view models.
 */
package uk.co.eldavan.base.viewmodel.fragment.show;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Pair;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.renvolia.framework.base.download.AIMDownloadRequest;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import java.util.Observable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.manager.series.RPSeriesManager;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.view.RPAppBarLayout;
import uk.co.eldavan.base.viewmodel.fragment.playbar.RPPlaybarFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPHeaderVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

public class RPShowFragmentVM extends RPPlaybarFragmentVM<RPShowFragmentVM.ViewInterface>
        implements RPHeaderVM.HeaderSectionListener, RPPlayableItemVM.PlayableItemInterface {

    public RPHeaderVM headerVM;

    @Bindable
    public Services.Service service;

    @Bindable
    public Services.ServiceType serviceType;

    /**
     * Kept for update's error path, which looks the service up again by this id.
     */
    private String odId;

    @Bindable
    public RPPlayableItemVM headerPlayableItemVM;

    @Bindable
    public RPPlayableItemVM latestEpisodePlayableItemVM;

    @Bindable
    public boolean showLoading;

    @Bindable
    public boolean showNoContent;

    @Bindable
    public boolean episodeView;

    @Bindable
    public float backButtonElevation;

    @Bindable
    public String toolbarTitle;

    @Bindable
    public float bottomHeaderHeight;

    /**
     * Default of 1 (no zoom, fully opaque) until the first offset arrives.
     */
    @Bindable
    public float headerBackgroundScale = 1.0f;

    @Bindable
    public float headerStationInfoAlpha = 1.0f;

    private float maskHeightPx;

    /**
     * Default bottom header height divided by the mask height. For example, 48 over 400 gives
     * 0.12. Used to shrink the bottom header as the app bar scrolls.
     */
    private float bottomHeaderMaskRatio;

    /**
     * A sentinel that no real offset matches, so the first offset callback is always processed.
     */
    private int offset = Integer.MAX_VALUE;

    private float defaultBottomHeaderHeight;
    private float defaultButtonElevation;

    private RPSection.SectionType sectionType;
    /**
     * Filled by update and read by the runnables it posts to the main thread.
     */
    private ObservableArrayList<Services.Service> episodes;

    public void init(RPMainApplication application, String odId, String seriesId, boolean episodeView, int maskHeight, Drawable backgroundImageDrawable, Integer imageResource, RPSection.SectionType sectionType) {
        super.init(application);
        this.sectionType = sectionType;
        this.episodeView = episodeView;

        if (seriesId != null) {
            SeriesOnDemandFeed.Series series;
            // Holds the map's monitor during the lookup, which excludes any other code that
            // synchronizes on the same map.
            synchronized (SeriesOnDemandFeed.getSeriesMap()) {
                series = (SeriesOnDemandFeed.Series) SeriesOnDemandFeed.getSeriesMap().get(seriesId);
            }
            // A series in the map is converted to a service; otherwise, as when seriesId is null,
            // the service comes from the on-demand id.
            if (series != null) {
                service = SeriesOnDemandFeed.seriesToService(series);
            } else {
                service = application.getODServiceById(odId);
            }
        } else {
            service = application.getODServiceById(odId);
        }

        if (service != null) {
            ObservableArrayList<Services.Service> episodesForSeries = application.getEpisodesForSeries(service.getSeriesId());
            setItemsForView(episodesForSeries);

            // Loading is shown only when no episodes are cached yet, and update clears it when the
            // feed answers.
            boolean showLoading = RPUtils.isEmpty(episodesForSeries);
            if (showLoading) {
                this.showLoading = true;
            }
            RPSeriesManager.getInstance(application).addObserver(this);
            // The feed's result arrives through update on the series manager.
            application.startEpisodeFeedAllEpisodes(service.getSeriesId(), service.getOdRpId());
        }

        this.odId = odId;

        // For favourite shows the header service is chosen in update, from the first fetched
        // episode, instead of now.
        if (sectionType != RPSection.SectionType.FAVOURITE_SHOWS) {
            setService(service);
        }

        RPSeriesManager.getInstance(application).addObserver(this);

        defaultBottomHeaderHeight = application.getResources().getDimension(R.dimen.header_bottom_height);
        bottomHeaderMaskRatio = defaultBottomHeaderHeight / (float) maskHeight;
        bottomHeaderHeight = application.getResources().getDimension(R.dimen.header_bottom_height);

        defaultButtonElevation = application.getResources().getDimension(R.dimen.large_spacing);
        // Episode view never raises the back button; otherwise it starts at full elevation.
        backButtonElevation = episodeView ? 0 : defaultButtonElevation;
        maskHeightPx = (float) maskHeight;
        headerVM = new RPHeaderVM(application, maskHeight, backgroundImageDrawable, imageResource, this, false, sectionType);
        // The first header item has no episode list; update replaces it for favourite shows.
        setPlayableItemHeader(new RPPlayableItemVM(application, service, null, RPSection.SectionType.SHOW_PAGE_HEADER, this));
        headerVM.setHeaderBackground(service);

        bindData();
    }

    @Bindable
    public RPAppBarLayout.OffsetChangeListener headerOffsetChangeListener = new RPAppBarLayout.OffsetChangeListener() {
        @Override
        public void onOffsetChanged(int i) {
            // Repeated offsets are skipped, so the four properties are recomputed only on real
            // movement.
            if (i == offset) {
                return;
            }
            offset = i;

            // With a mask of 400, an offset of -100 gives 0.75, which is kept. An offset of -300
            // gives 0.25, which is below 0.3 and becomes 0. An offset of -20 gives 0.95, which is
            // above 0.9 and becomes 1.
            float alpha = 1 - (Math.abs(i) / maskHeightPx);
            if ((double) alpha < 0.3) {
                alpha = 0;
            } else if ((double) alpha > 0.9) {
                alpha = 1f;
            }
            headerStationInfoAlpha = alpha;
            notifyPropertyChanged(BR.headerStationInfoAlpha);

            backButtonElevation = episodeView ? 0 : alpha * defaultButtonElevation;
            notifyPropertyChanged(BR.backButtonElevation);

            // Offset measured from half the mask height. With a mask of 400 and an offset of -100
            // this is -300, giving a scale of 1 + 300/2000 = 1.15 and a bottom height of 48 - 300
            // × 0.12 = 12, which is clamped at 0.
            float centeredOffset = i - (maskHeightPx / 2f);
            headerBackgroundScale = 1f + Math.abs(centeredOffset) / (maskHeightPx * 5f);
            notifyPropertyChanged(BR.headerBackgroundScale);

            bottomHeaderHeight = Math.max(0, defaultBottomHeaderHeight + (centeredOffset * bottomHeaderMaskRatio));
            notifyPropertyChanged(BR.bottomHeaderHeight);
        }
    };

    /**
     * Starts this show's service with the SHOW_SCREEN origin unless it is already the inherited
     * currentService, in which case the play bar toggles play, stop or pause.
     */
    public void onPlay() {
        if (rpApp == null) {
            return;
        }
        if (service != currentService) {
            if (service != null) {
                service.play(RPPlaybackManager.getInstance(rpApp), RPAnalyticsManager.Origin.SHOW_SCREEN.label);
            }
        } else {
            playBar.onPlayStopPauseToggle();
        }
    }

    /**
     * The previous header item is cleaned up before it is replaced and the binding is notified.
     */
    private void setPlayableItemHeader(RPPlayableItemVM playableItemVM) {
        RPPlayableItemVM currentHeaderVM = headerPlayableItemVM;
        if (currentHeaderVM != null)
            currentHeaderVM.cleanUp();
        headerPlayableItemVM = playableItemVM;
        notifyPropertyChanged(BR.headerPlayableItemVM);
    }

    @Override
    public void backgroundColorSet(int color) {

    }

    /**
     * A null service gives an empty title and a null type. Each property is notified separately so
     * the binding refreshes all three.
     */
    private void setService(Services.Service service) {
        toolbarTitle = service != null ? service.getServiceName() : "";
        notifyPropertyChanged(BR.toolbarTitle);

        this.service = service;
        notifyPropertyChanged(BR.service);

        serviceType = (service != null) ? service.getServiceType() : null;
        notifyPropertyChanged(BR.serviceType);
    }

    @Override
    public void onGroupSelected(Services.GroupService groupService) {
    }

    @Override
    public void onServiceSelected(Services.Service service, RPSection.SectionType sectionType) {
    }

    @Override
    public void doClearDown() {
        super.doClearDown();

        // Nulling the listener stops the app bar from driving this view model after clear-down.
        headerOffsetChangeListener = null;

        RPSeriesManager.getInstance(rpApp).deleteObserver(this);

        if (headerVM != null) {
            headerVM.clearDown();
            headerVM = null;
        }

        final RPPlayableItemVM currentHeaderVM = headerPlayableItemVM;
        if (currentHeaderVM != null) {
            currentHeaderVM.cleanUp();
        }

        final RPPlayableItemVM currentLatestVM = this.latestEpisodePlayableItemVM;
        if (currentLatestVM != null)
            currentLatestVM.cleanUp();
    }

    /**
     * Only series manager notifications are handled. The first one unregisters this observer, so
     * later notifications are ignored. showLoading is cleared on the calling thread, even when
     * data is neither a Pair nor an Exception.
     */
    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (observable instanceof RPSeriesManager) {
            RPSeriesManager.getInstance(rpApp).deleteObserver(this);
            if (data instanceof Pair) {
                Pair seriesEpisodes = (Pair) data;
                // The Pair holds the series id first and the episode total second.
                String seriesId = (String) seriesEpisodes.first;
                int totalEpisodes = (int) seriesEpisodes.second;
                episodes = rpApp.getEpisodesForSeries(seriesId);
                // An empty or missing list is replaced by a one-item list holding this page's
                // service, so get(0) below has an element.
                if (RPUtils.isEmpty(episodes)) {
                    episodes = new ObservableArrayList<>();
                    episodes.add(service);
                }
                final Services.Service headerService = episodes.get(0);
                Handler uiHandler = new Handler(Looper.getMainLooper());
                // The view model and list changes are posted to the main looper because this
                // notification can come from another thread.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sectionType == RPSection.SectionType.FAVOURITE_SHOWS) {
                            setService(headerService);
                            setPlayableItemHeader(new RPPlayableItemVM(rpApp, headerService, episodes, RPSection.SectionType.NONE, RPShowFragmentVM.this));
                        }
                        latestEpisodePlayableItemVM = new RPPlayableItemVM(rpApp, headerService, episodes, RPSection.SectionType.SHOW_PAGE_HEADER, RPShowFragmentVM.this);
                        Log.d("Series : seriesId " + seriesId + " list count update1 " + episodes.size());
                        setItemsForView(episodes);
                    }
                });
            }
            else if (data instanceof Exception){
                // On error the header service is looked up again by the stored on-demand id. The
                // episodes field is passed as it stands.
                final Services.Service headerService = rpApp.getODServiceById(odId);
                Handler uiHandler = new Handler(Looper.getMainLooper());
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sectionType == RPSection.SectionType.FAVOURITE_SHOWS) {
                            setService(headerService);
                            setPlayableItemHeader(new RPPlayableItemVM(rpApp, headerService, episodes, RPSection.SectionType.NONE, RPShowFragmentVM.this));
                        }

                        latestEpisodePlayableItemVM = new RPPlayableItemVM(rpApp, headerService, episodes, RPSection.SectionType.SHOW_PAGE_HEADER, RPShowFragmentVM.this);
                        // The list shown on error holds only this page's current service.
                        ObservableArrayList<Services.Service> fallbackItems = new ObservableArrayList<>();
                        fallbackItems.add(service);
                        Log.d("Series : seriesId " + null + " list count update2" + fallbackItems.size());
                        setItemsForView(fallbackItems);
                    }
                });
            }
            showLoading = false;
            notifyPropertyChanged(BR.showLoading);
        }

    }

    /**
     * Items are dropped when no view is attached; nothing queues them for later.
     */
    private void setItemsForView(ObservableArrayList<Services.Service> fetchedItems) {
        if (view == null) {
            return;
        }
        view.setItems(fetchedItems);
    }

    @Override
    public void getHeaderImageDrawable(String url, RPHomeHeaderSectionVM.HeaderImageCallback callback) {
        if (view == null) {
            return;
        }
        view.getHeaderImageDrawable(url, callback);
    }

    @Override
    public void applyDisplayMetrics(DisplayMetrics metrics) {
        if (view == null) {
            return;
        }
        view.applyDisplayMetrics(metrics);
    }

    @Override
    public void onDeleteDownload(AIMDownloadRequest download, RPPlayableItemVM rpPlayableItemVM) {
        if (view == null) {
            return;
        }
        view.onDeleteDownload(download, rpPlayableItemVM);
    }

    public void onShareSeries() {
        if(view == null) {
            return;
        }
        view.shareSeries(service);
    }

    /**
     * The description is the header item's third title line. An empty value shows no pop-up.
     */
    public void showDescriptionPopUpWindow() {
        if(view == null) {
            return;
        }
        final String description = headerPlayableItemVM.titleThree;
        if (Utils.isEmpty(description)) {
            return;
        }
        view.showDescriptionPopUpWindow(description);
    }

    /**
     * Calls that the hosting fragment implements for image loading, display metrics, the episode
     * list, deleting downloads, sharing and the description pop-up.
     */
    public interface ViewInterface extends RPPlaybarFragmentVM.ViewInterface<RPShowFragmentVM> {
        void getHeaderImageDrawable(String url, RPHomeHeaderSectionVM.HeaderImageCallback callback);

        void applyDisplayMetrics(DisplayMetrics metrics);

        void setItems(ObservableArrayList<Services.Service> fetchedItems);

        void onDeleteDownload(AIMDownloadRequest downloadRequest, RPPlayableItemVM rpPlayableItemVM);

        void shareSeries(Services.Service service);

        void showDescriptionPopUpWindow(String description);
    }
}
