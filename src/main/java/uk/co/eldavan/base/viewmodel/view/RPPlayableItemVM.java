/*
 * A data-binding view model for one service row in a sectioned list. The constructor hooks it to
 * the application's current-service observable, its playback observers, the service's observable
 * fields, dark mode and the download manager. Those callbacks recompute the bindable fields and
 * announce each change by its BR id. The section type decides which titles, images, visibilities,
 * line counts and analytics origin apply. User actions go to the application, the playback
 * manager, the download manager or a weakly held listener. cleanUp undoes the registrations and
 * must be called when the row is discarded.
 */
package uk.co.eldavan.base.viewmodel.view;

import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.renvolia.framework.base.download.AIMDownloadEvent;
import com.renvolia.framework.base.download.AIMDownloadEventListener;
import com.renvolia.framework.base.download.AIMDownloadManagerType;
import com.renvolia.framework.base.download.AIMDownloadMetaDataType;
import com.renvolia.framework.base.download.AIMDownloadRequest;
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.model.AudioStreamItem;
import uk.co.eldavan.base.model.BearerIP;
import uk.co.eldavan.base.model.RadioPlayerItem;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;

public class RPPlayableItemVM extends BaseObservable implements Observer, DarkMode.DarkModeListener, AIMDownloadEventListener {

    /**
     * Sections whose rows show now-playing text as their second title. All six lists are static
     * and shared by every instance; after the static block fills them they are only read with
     * contains, so their order does not matter.
     */
    private static ArrayList<RPSection.SectionType> onAirSections = new ArrayList<>();
    /**
     * Sections whose second title needs both a section type and a service before
     * getTitleTwoVisibility shows it.
     */
    private static ArrayList<RPSection.SectionType> showSections;
    /**
     * Episode sections, whose third title is built by generateODTitleThreeText. SHOW_EPISODES is
     * matched earlier in getTitleThree, so it gets its own date and duration text instead.
     */
    private static ArrayList<RPSection.SectionType> episodeSections;
    /**
     * Sections where getFavouriteVisibility hides the favourite control.
     */
    private static ArrayList<RPSection.SectionType> nonFavouritableSections;
    /**
     * Sections where getFavouriteIndicatorVisibility hides the favourite indicator.
     */
    private static ArrayList<RPSection.SectionType> nonFavouriteIndicatableSections;
    /**
     * Sections where getPlayButtonVisibility hides the play button, whatever the service's own
     * playable flag says.
     */
    private static ArrayList<RPSection.SectionType> nonPlayableSections;

    static {
        // WHATS_ON_LIVE is also added to nonFavouritableSections below, so live "what's on" rows
        // show now-playing text but no favourite control.
        onAirSections.add(RPSection.SectionType.TRENDING_STATIONS);
        onAirSections.add(RPSection.SectionType.RECOMMENDED);
        onAirSections.add(RPSection.SectionType.RECENT);
        onAirSections.add(RPSection.SectionType.FAVOURITE_STATIONS);
        onAirSections.add(RPSection.SectionType.TV_NOW_PLAYING_SUGGESTIONS_LIVE);
        onAirSections.add(RPSection.SectionType.WHATS_ON_LIVE);
        onAirSections.add(RPSection.SectionType.STATION_PAGE_HEADER);

        showSections = new ArrayList<>();
        showSections.add(RPSection.SectionType.FAVOURITE_SHOWS);
        showSections.add(RPSection.SectionType.WHATS_ON_CATCHUP);
        showSections.add(RPSection.SectionType.WHATS_ON_SHOWS);
        showSections.add(RPSection.SectionType.TV_NOW_PLAYING_SUGGESTIONS_OD);
        showSections.add(RPSection.SectionType.SEARCH_EPISODES);

        episodeSections = new ArrayList<>();

        episodeSections.add(RPSection.SectionType.LATEST_EPISODES);
        episodeSections.add(RPSection.SectionType.FAVOURITE_EPISODES);
        episodeSections.add(RPSection.SectionType.SHOW_EPISODES);

        nonFavouritableSections = new ArrayList<>();

        nonFavouritableSections.add(RPSection.SectionType.WHATS_ON_COMING_UP);
        nonFavouritableSections.add(RPSection.SectionType.WHATS_ON_LIVE);

        nonFavouriteIndicatableSections = new ArrayList<>();

        nonFavouriteIndicatableSections.add(RPSection.SectionType.FAVOURITE_SHOWS);

        nonPlayableSections = new ArrayList<>();

        nonPlayableSections.add(RPSection.SectionType.OD_CATEGORY);

        // WHATS_ON_SHOWS and FAVOURITE_SHOWS are in more than one list, so a change here also
        // changes how titles and favourites behave for them.
        nonPlayableSections.add(RPSection.SectionType.WHATS_ON_SHOWS);
        nonPlayableSections.add(RPSection.SectionType.RECOMMENDED_ON_DEMAND);
        nonPlayableSections.add(RPSection.SectionType.FAVOURITE_SHOWS);
        nonPlayableSections.add(RPSection.SectionType.SEARCH_SERIES);
    }

    /**
     * Set to null by cleanUp, which is why nearly every method checks it before use.
     */
    protected RPMainApplication rpApp;
    /**
     * A weak reference, so this view model does not keep the host alive. Once the host is
     * collected, get returns null and selection, share and delete callbacks do nothing.
     */
    protected WeakReference<PlayableItemInterface> listener;

    /**
     * Points at the service's isNewService field once init has run; it stays null if init returned
     * early for a null service.
     */
    private ObservableField<Boolean> isNewEpisode;

    /**
     * The localized joining word for generateODTitleThreeText. It is loaded only when init gets an
     * application, so it can be null.
     */
    private String onText;

    /**
     * Stays false until setIsCurrentService finds a current service on the application to compare
     * with.
     */
    @Bindable
    public boolean isCurrentService;

    /**
     * Null until updatePlayButton first matches a known player state; states it does not match
     * leave the previous value.
     */
    @Bindable
    public RPPlayBarVM.PlayButton playButton;

    @Bindable
    public String imageUrl;
    @Bindable
    public String titleTwo;
    @Bindable
    public String titleThree;
    @Bindable
    public Boolean newTagVisible;
    @Bindable
    public int progress;

    @Bindable
    public Services.Service service;
    /**
     * Public and set to null by cleanUp, after which every getter falls back to its empty or
     * default result.
     */
    public RPSection.SectionType sectionType;
    /**
     * Passed unchanged to Service.play, so playback can continue through the rest of the list.
     */
    private final List<Services.Service> playlist;
    @Bindable
    public boolean darkModeEnabled;

    /**
     * Kept so that cleanUp can remove onServiceChangeCallback from the same observable it was
     * added to.
     */
    private ObservableField<Services.Service> currentServiceObs = null;

    /**
     * Fires when the application's current service changes, so each row can update its
     * current-service highlight.
     */
    private final Observable.OnPropertyChangedCallback onServiceChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setIsCurrentService(service, currentServiceObs);
        }
    };

    /**
     * Runs setTitles, which re-derives the image and titles two and three. Title two on on-air
     * rows comes from now-playing data.
     */
    private OnPropertyChangedCallback onNowPlayingTextChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setTitles();
        }
    };

    /**
     * Refreshes only the image, because now-playing artwork is used only by the
     * STATION_PAGE_HEADER branch of getImageUrl.
     */
    private OnPropertyChangedCallback onNowPlayingImageChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setImageUrl();
        }
    };

    /**
     * A freshness change on the service's basic info re-derives all titles, the image and the new
     * tag.
     */
    private Observable.OnPropertyChangedCallback onBasicServiceInfoChange = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            initMediaMetaData();
        }
    };

    /**
     * Only the new tag depends on the isNewService flag, so only that is recomputed.
     */
    private OnPropertyChangedCallback onNewServiceFlagChange = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setNewTagVisibility();
        }
    };


    // downloads
    @Bindable
    public Float downloadProgress = 0f;
    /**
     * Set to false ahead of time by deleteDownload and set back by undoDelete. Otherwise it
     * mirrors the download manager.
     */
    @Bindable
    public Boolean downloaded = false;
    @Bindable
    public Boolean requested = false;

    /**
     * Built once in dmInit and reused for startDownload and for onDeleteDownload. It stays null
     * when the service has no on-demand bearer or no application was given.
     */
    private AIMDownloadRequest downloadRequest = null;
    /**
     * Every download query and action in this class goes through this reference.
     */
    AIMDownloadManagerType downloadManager = DownloadManager.INSTANCE;

    /**
     * Host callbacks for row actions. The view model only forwards to them and never decides
     * navigation itself.
     */
    public interface PlayableItemInterface {
        void onServiceSelected(Services.Service service, RPSection.SectionType sectionType);

        void onGroupSelected(Services.GroupService service);

        void onShare(Services.Service service);
        /**
         * Receives the request built in dmInit together with this view model.
         */
        void onDeleteDownload(AIMDownloadRequest request, RPPlayableItemVM playableItemVM);
    }

    /**
     * Registered only for WHATS_ON_LIVE rows, where the third title is the current programme's
     * time.
     */
    private OnPropertyChangedCallback onCurrentProgramStartChange = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setTitleThree();
        }
    };

    /**
     * sectionType must be assigned before init, because init reads it to decide on episode
     * progress and the programme-start callback. The dark-mode value is read before the listener
     * is registered so the first binding is already correct. dmInit runs last and needs rpApp and
     * service to be set.
     */
    public RPPlayableItemVM(RPMainApplication app, Services.Service service, List<Services.Service> playlist, RPSection.SectionType sectionType, PlayableItemInterface pii) {
        this.rpApp = app;
        this.listener = new WeakReference<>(pii);
        this.service = service;
        this.playlist = playlist;
        this.sectionType = sectionType;
        init(service, app);
        initMediaMetaData();

        darkModeEnabled = DarkMode.getInstance().isDarkModeOn();
        DarkMode.getInstance().startListeningForDarkModeChanges(this);
        dmInit();
    }

    /**
     * A java.util.Observer callback. Only audio events from the playback manager are handled:
     * progress is updated first, then the play button from the event's state.
     */
    @Override
    public void update(java.util.Observable o, Object arg) {
        if (o instanceof RPPlaybackManager) {
            if (arg instanceof AudioEvent) {
                AudioEvent event = (AudioEvent) arg;
                handleNewAudioEvent(event);
                updatePlayButton(event.state);
            }
        }
    }

    /**
     * Only PROGRESS events matter here. The reference check against the application's current
     * service means only the row now playing moves its progress bar.
     */
    private void handleNewAudioEvent(AudioEvent event) {
        if (event == null) {
            return;
        }

        switch (event.state) {
            case PROGRESS:
                if (rpApp != null && rpApp.getCurrentService() == service) {
                    updateProgress(event.data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Bundle.getInt returns 0 when the "progressPercent" key is absent, so a bundle without it
     * resets progress to 0.
     */
    private void updateProgress(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        setProgress(bundle.getInt("progressPercent"));
    }

    /**
     * The value is expected to be a percentage, from either the event bundle or the ratio computed
     * in init.
     */
    private void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(BR.progress);
    }


    /**
     * Invoked by DarkMode after startListeningForDarkModeChanges; the binding rereads
     * darkModeEnabled.
     */
    @Override
    public void onDarkModeChange(boolean darkModeOn) {
        darkModeEnabled = darkModeOn;
        notifyPropertyChanged(BR.darkModeEnabled);
    }

    /**
     * Null-safe unboxing: it is false when the field was never set or holds null.
     */
    private boolean isNewEpisode() {
        return isNewEpisode != null && isNewEpisode.get() != null && isNewEpisode.get();
    }

    /**
     * With a null service nothing is registered at all. With a null application, the
     * current-service, playback and progress steps are skipped, but the service field callbacks
     * are still added.
     */
    private void init(Services.Service service, RPMainApplication application) {
        if (service == null) {
            return;
        }
        if (application != null) {
            onText = application.getString(R.string.on);
            currentServiceObs = application.getCurrentServiceObserver();
            if (currentServiceObs != null) {
                setIsCurrentService(service, currentServiceObs);
                currentServiceObs.addOnPropertyChangedCallback(onServiceChangeCallback);
            }
            application.addPlaybackObserver(RPPlayableItemVM.this);
            // While on-demand content is playing or paused, the on-demand state drives the button;
            // otherwise the live player state does.
            updatePlayButton((application.isOnDemandPlaying() || application.isOnDemandPaused()) ? application.getOnDemandState() : application.getPlayerState());

            // Episode and download rows show how far the episode was listened to. For example, a
            // total of 1800000 and progress of 450000 gives 450000 / 1800000 * 100 = 25. A total
            // of 0 or less yields 0 instead of dividing by zero.
            if (sectionType == RPSection.SectionType.LATEST_EPISODES || sectionType == RPSection.SectionType.SHOW_EPISODES || sectionType == RPSection.SectionType.DOWNLOADS) {
                float totalTime = application.getServiceDuration(service);
                float listenedTo = (float) application.getServiceProgress(service);
                setProgress(totalTime > 0 ? Math.round(listenedTo / totalTime * 100) : 0);
            }
        }

        service.serviceInfoFreshness.addOnPropertyChangedCallback(onBasicServiceInfoChange);
        service.nowPlayingText.addOnPropertyChangedCallback(onNowPlayingTextChangedCallback);
        service.nowPlayingImageUrl.addOnPropertyChangedCallback(onNowPlayingImageChangedCallback);
        service.isNewService.addOnPropertyChangedCallback(onNewServiceFlagChange);
        // Aliased so that isNewEpisode reads the service's current flag without holding a second
        // copy.
        isNewEpisode = service.isNewService;

        if (sectionType == RPSection.SectionType.WHATS_ON_LIVE) {
            service.programStartTimeText.addOnPropertyChangedCallback(onCurrentProgramStartChange);
        }
        initMediaMetaData();
    }

    /**
     * Maps the global player state to a button. STOPPED, IDLE and PAUSED give PLAY, and BUFFERING
     * gives BUFFER. PLAYING, or PROGRESS while on-demand is playing, gives PAUSE for on-demand and
     * STOP for live. Any other state keeps the old button but still sends a notification.
     */
    private void updatePlayButton(StreamingApplication.PlayerState playerState) {

        if (rpApp == null) {
            return;
        }

        if (playerState == StreamingApplication.PlayerState.STOPPED || playerState == StreamingApplication.PlayerState.IDLE || playerState == StreamingApplication.PlayerState.PAUSED) {
            Log.d("Set Play Button");
            playButton = RPPlayBarVM.PlayButton.PLAY;
        } else if (playerState == StreamingApplication.PlayerState.BUFFERING) {
            Log.d("Set Buffering");
            playButton = RPPlayBarVM.PlayButton.BUFFER;
        } else if ((playerState == StreamingApplication.PlayerState.PLAYING) || (rpApp.isOnDemandPlaying() && playerState == StreamingApplication.PlayerState.PROGRESS)) {
            if (rpApp.isOnDemandPlaying()) {
                Log.d("Set Pause Button");
                playButton = RPPlayBarVM.PlayButton.PAUSE;
            } else {
                Log.d("Set Stop Button");
                playButton = RPPlayBarVM.PlayButton.STOP;
            }
        }

        notifyPropertyChanged(BR.playButton);

    }

    /**
     * The comparison is by reference. For a live schedule entry, the station's live service is
     * compared instead, since that is what gets played. If the application has no current service,
     * the flag keeps its old value, but a change is still announced.
     */
    private void setIsCurrentService(Services.Service service, ObservableField<Services.Service> currentServiceObs) {
        if (service == null || currentServiceObs == null) {
            return;
        }
        if (isScheduleServiceAndLive(service, sectionType) && this.service != null) {
            BearerIP bearer = service.getIPODBearer();
            service = Services.getInstance().getLiveServiceById(bearer.stationId);
        }
        Services.Service currentService = currentServiceObs.get();
        if (currentService != null) {
            isCurrentService = service == currentService;
        }
        notifyPropertyChanged(BR.isCurrentService);
    }

    /**
     * Titles run first and the new tag second; the two do not depend on each other's results.
     */
    private void initMediaMetaData() {
        setTitles();
        setNewTagVisibility();
    }

    /**
     * The image is refreshed here too because now-playing artwork changes together with
     * now-playing text.
     */
    private void setTitles() {
        setImageUrl();
        setTitleTwo();
        setTitleThree();
    }

    private void setImageUrl() {
        imageUrl = getImageUrl();
        notifyPropertyChanged(BR.imageUrl);
    }

    private void setTitleTwo() {
        titleTwo = getTitleTwo();
        notifyPropertyChanged(BR.titleTwo);
    }

    private void setTitleThree() {
        titleThree = getTitleThree();
        notifyPropertyChanged(BR.titleThree);
    }

    /**
     * The tag shows only on FAVOURITE_SHOWS or SHOW_EPISODES rows whose service is flagged new and
     * is also a favourite; all three must hold.
     */
    private void setNewTagVisibility() {
        newTagVisible = ((sectionType == RPSection.SectionType.FAVOURITE_SHOWS || sectionType == RPSection.SectionType.SHOW_EPISODES) && isNewEpisode() && isFavourite().get());
        notifyPropertyChanged(BR.newTagVisible);
    }

    /**
     * Favourite-show rows prefer the series name; every other section uses the service name.
     */
    public String getTitleOne() {
        if (sectionType == null || service == null) {
            return "";
        } else if (sectionType == RPSection.SectionType.FAVOURITE_SHOWS) {
            if (service.series != null) {
                return service.series.name;
            } else {
                return service.getServiceName();
            }
        }
        return service.getServiceName();
    }

    /**
     * Page headers drop a now-playing title that equals the description, so the same text is not
     * shown twice. SHOW_PAGE_HEADER shows the linked live station's name, or null when there is
     * none. Favourite shows prefer the series description.
     */
    public String getTitleTwo() {
        if (sectionType == null || service == null) {
            return "";
        } else if (onAirSections.contains(sectionType)) {
            if (sectionType == RPSection.SectionType.STATION_PAGE_HEADER) {
                String title = service.getNowPlayingTitle();
                if (!Utils.safeStringCompare(title, service.getServiceDescription())) {
                    return title;
                } else {
                    return "";
                }
            } else {
                return service.getNowPlaying();
            }
        } else if (sectionType == RPSection.SectionType.SHOW_PAGE_HEADER) {
            Services.Service liveService = service.getLiveService();
            if (liveService != null) {
                return liveService.getServiceName();
            } else {
                return null;
            }
        } else if (sectionType == RPSection.SectionType.FAVOURITE_SHOWS) {
            if (service.series != null) {
                return service.series.description;
            } else {
                return service.getServiceDescription();
            }
        }
        return service.getServiceDescription();
    }

    /**
     * Each section type has its own third line, and any section not listed gets an empty string.
     */
    public String getTitleThree() {
        if (sectionType == null || service == null) {
            return "";
        } else if (sectionType == RPSection.SectionType.STATION_PAGE_HEADER) {
            String lastPlayed = service.getNowPlayingSubTitle();
            // On a station header, a missing subtitle falls back to the description only when
            // title two is also empty. With subtitle "" and title two "Song", it returns the empty
            // subtitle; with both empty, it returns the description.
            if (!Utils.isEmpty(lastPlayed) || !Utils.isEmpty(getTitleTwo())) {
                return lastPlayed;
            } else {
                return service.getServiceDescription();
            }
        } else if (sectionType == RPSection.SectionType.SHOW_PAGE_HEADER) {
            return service.getServiceDescription();
        } else if (sectionType == RPSection.SectionType.EPISODE_PAGE_HEADER) {
            return service.getServicePublishDate();
        } else if (sectionType == RPSection.SectionType.RECOMMENDED) {
            return service.getTags();
        } else if (sectionType == RPSection.SectionType.WHATS_ON_COMING_UP) {
            return service.getServicePublishDateFull();
        } else if (sectionType == RPSection.SectionType.SHOW_EPISODES) {
            AudioStreamItem audioStreamItem = Services.getInstance().getAudioStreamItem(service.getIPODBearer(), service);
            long duration = audioStreamItem != null ? audioStreamItem.duration : -1;
            String date = service.getServicePublishDate();
            return duration > 0 ? (date + " | " + getDurationTimeStr(duration)) : date;
        } else if (episodeSections.contains(sectionType)) {
            return generateODTitleThreeText();
        } else if (sectionType == RPSection.SectionType.WHATS_ON_LIVE) {
            return service.getCurrentProgramTime();
        } else if (sectionType == RPSection.SectionType.WHATS_ON_CATCHUP) {
            RadioPlayerItem.Schedule schedule = service.getSchedule();
            if (schedule == null) {
                return "";
            }
            return schedule.startTimeText + " - " + schedule.stopTimeText;
        } else if (sectionType == RPSection.SectionType.DOWNLOADS) {
            AudioStreamItem audioStreamItem = Services.getInstance().getAudioStreamItem(service.getIPODBearer(), service);
            long duration = audioStreamItem != null ? audioStreamItem.duration : -1;
            long size = DownloadManager.INSTANCE.getDiskSpaceUsedInBytes(service);
            String sizeText = Formatter.formatShortFileSize(rpApp, size);
            return duration > 0 ? (getDurationTimeStr(duration) + " | " + sizeText) : sizeText;
        }
        return "";
    }

    /**
     * Treats the duration as milliseconds and truncates to whole minutes, so 89999 gives "1 mins".
     */
    private String getDurationTimeStr(long duration) {
        long minutes = duration / 1000 / 60;
        return minutes + " mins";
    }

    /**
     * Gives the same start–stop text as title three for catch-up rows, and an empty string for any
     * other section.
     */
    public String getTime() {
        if (sectionType == RPSection.SectionType.WHATS_ON_CATCHUP) {
            RadioPlayerItem.Schedule schedule = service.getSchedule();
            if (schedule == null) {
                return "";
            }
            return schedule.startTimeText + " - " + schedule.stopTimeText;
        } else {
            return "";
        }
    }

    /**
     * Joins the publish date with the localized word and the live station's name, as "<date> <on>
     * <station>". The suffix is left out when the service has no live service.
     */
    private String generateODTitleThreeText() {
        if (sectionType == null || service == null) {
            return "";
        }
        String onlyOn = "";
        Services.Service liveService = service.getLiveService();
        if (liveService != null) {
            onlyOn = " " + onText + " " + liveService.getServiceName();
        }
        return service.getServicePublishDate() + onlyOn;
    }

    public boolean getTitleOneVisibility() {
        return (sectionType != null && service != null) ? true : false;
    }

    /**
     * Both page-header branches test the titleTwo field set by setTitleTwo, not the getter, so
     * they rely on setTitles having run. A null section type is not in showSections and so returns
     * true.
     */
    public boolean getTitleTwoVisibility() {
        if (sectionType == RPSection.SectionType.STATION_PAGE_HEADER) {
            return !Utils.isEmpty(titleTwo);
        } else if (sectionType == RPSection.SectionType.EPISODE_PAGE_HEADER) {
            return !Utils.isEmpty(titleTwo);
        } else if (!showSections.contains(sectionType)) {
            return true;
        } else if (sectionType == null || service == null) {
            return false;
        }
        return true;
    }

    /**
     * Only the listed sections show a third line, along with episode sections. DOWNLOADS is
     * included, but WHATS_ON_CATCHUP is not, since it uses the separate time field.
     */
    public boolean getTitleThreeVisibility() {
        return ((sectionType != null && service != null) && (episodeSections.contains(sectionType)
                || sectionType == RPSection.SectionType.RECOMMENDED
                || sectionType == RPSection.SectionType.WHATS_ON_COMING_UP
                || sectionType == RPSection.SectionType.WHATS_ON_LIVE
                || sectionType == RPSection.SectionType.FAVOURITE_SHOWS
                || sectionType == RPSection.SectionType.STATION_PAGE_HEADER
                || sectionType == RPSection.SectionType.SHOW_PAGE_HEADER
                || sectionType == RPSection.SectionType.EPISODE_PAGE_HEADER
                || sectionType == RPSection.SectionType.DOWNLOADS)) ? true : false;
    }

    public boolean getTimeVisibility() {
        return ((sectionType != null && service != null) && (sectionType == RPSection.SectionType.WHATS_ON_CATCHUP));
    }

    /**
     * A null section type is in neither list, so both favourite getters return true for it.
     */
    public boolean getFavouriteIndicatorVisibility() {
        return !(nonFavouriteIndicatableSections.contains(sectionType));
    }

    public boolean getFavouriteVisibility() {
        return !(nonFavouritableSections.contains(sectionType));
    }

    /**
     * Group services never show a play button; getGroupButtonVisibility covers them unless they
     * are on-demand.
     */
    public boolean getPlayButtonVisibility() {
        return ((sectionType != null && service != null) && (!nonPlayableSections.contains(sectionType) && !(service instanceof Services.GroupService)) && service.playable);
    }

    public boolean getGroupButtonVisibility() {
        return ((sectionType != null && service != null) && (service instanceof Services.GroupService) && service.getServiceType() != Services.ServiceType.OD);
    }

    /**
     * Line limits per section type; the three counters each default to 1 when the type or service
     * is missing.
     */
    public int getTitleOneLineCount() {
        if (sectionType == null || service == null) {
            return 1;
        } else if (sectionType == RPSection.SectionType.SHOW_PAGE_HEADER) {
            return 2;
        } else if (sectionType == RPSection.SectionType.EPISODE_PAGE_HEADER) {
            return 1;
        } else if (sectionType == RPSection.SectionType.DOWNLOADS) {
            return 1;
        } else if (sectionType == RPSection.SectionType.WHATS_ON_CATCHUP) {
            return 3;
        }
        return 2;
    }

    public int getTitleTwoLineCount() {
        if (sectionType == null || service == null) {
            return 1;
        } else if (sectionType == RPSection.SectionType.SHOW_PAGE_HEADER) {
            return 1;
        } else if (sectionType == RPSection.SectionType.EPISODE_PAGE_HEADER) {
            return 3;
        } else if (sectionType == RPSection.SectionType.DOWNLOADS) {
            return 1;
        }
        return 2;
    }

    public int getTitleThreeLineCount() {
        if (sectionType == null || service == null) {
            return 1;
        } else if (sectionType == RPSection.SectionType.STATION_PAGE_HEADER) {
            return 2;
        } else if (sectionType == RPSection.SectionType.SHOW_PAGE_HEADER) {
            return 2;
        }
        return 1;
    }

    /**
     * On-demand and station favourites go through different application calls, chosen by the
     * service type.
     */
    public void addRemoveFavourite() {
        if (service != null && rpApp != null) {
            if (service.getServiceType() == Services.ServiceType.OD) {
                rpApp.addRemoveFavouriteOD(service);
            } else {
                rpApp.addRemoveFavouriteStation(service);
            }
        }
    }

    /**
     * Without a service or application, a fresh false field is returned, so later changes never
     * reach whoever binds to it.
     */
    public ObservableField<Boolean> isFavourite() {
        if (service != null && rpApp != null) {
            return service.isFavourite;
        }
        return new ObservableField<>(false);
    }

    /**
     * Station headers prefer now-playing artwork. Favourite shows use the series image, else the
     * live service's image. Every other case uses the service image.
     */
    public String getImageUrl() {
        if (service == null) {
            return null;
        } else if (sectionType == RPSection.SectionType.STATION_PAGE_HEADER) {
            final String url = service.getNowPlayingImageUrl();
            return Utils.isEmpty(url) ? getDefaultImageUrl() : url;
        } else if (sectionType == RPSection.SectionType.FAVOURITE_SHOWS) {
            if (service.series != null) {
                return service.series.image != null ? service.series.image.url : service.getLiveServiceImageUrl();
            } else {
                return getDefaultImageUrl();
            }
        }
        return getDefaultImageUrl();
    }

    public String getRectangularImage() {
        if (service == null) {
            return null;
        } else {
            return service.getRectangularImage();
        }
    }

    /**
     * Never returns null while a service is set; a missing image becomes an empty string.
     */
    private String getDefaultImageUrl() {
        if (service == null) {
            return null;
        } else {
            return (service.getImageUrl() == null) ? "" : service.getImageUrl();
        }
    }

    /**
     * Group services open the group instead. Coming-up rows do nothing. Live "what's on" rows
     * report their live service. On TV, playback starts before the host is told of the selection.
     */
    public void onServiceSelected() {

        PlayableItemInterface pii = listener != null ? listener.get() : null;
        if (rpApp == null || pii == null || service == null) {
            return;
        }

        if (service instanceof Services.GroupService) {
            onGroupSelected();
            return;
        }

        Services.Service selectedService = service;
        switch (sectionType) {
            case WHATS_ON_COMING_UP:
                return;
            case WHATS_ON_LIVE:
                selectedService = service.getLiveService();
                break;
        }

        if (rpApp.isTV()) {
            play();
        }

        pii.onServiceSelected(selectedService, sectionType);
    }

    /**
     * Playback restarts only when the target differs from the current service, or when the current
     * live service is not playing, or when the current on-demand item is paused or not playing.
     * Otherwise just the analytics are sent. Live schedule entries play the station's live
     * service.
     */
    public void play() {

        if (rpApp == null) {
            return;
        }

        Services.Service previousService = rpApp.getCurrentService();
        Services.Service playbackService = service;

        if (isScheduleServiceAndLive(service, sectionType)) {
            if (service != null) {
                BearerIP bearer = service.getIPODBearer();
                playbackService = Services.getInstance().getLiveServiceById(bearer.stationId);
            }
        }

        if (playbackService == null) {
            return;
        }

        // live or on demand needs playback restarted
        boolean serviceSwitchRequired = !Services.getInstance().areServicesEqual(previousService, playbackService);
        boolean needsToStartLive = false;
        boolean needsToStartOD = false;

        if (previousService != null) {
            if (previousService.getServiceType() == Services.ServiceType.LIVE && !rpApp.isPlaying()) {
                needsToStartLive = true;
            }

            if (previousService.getServiceType() == Services.ServiceType.OD && (rpApp.isOnDemandPaused() || !rpApp.isOnDemandPlaying())) {
                needsToStartOD = true;
            }

        }

        if (serviceSwitchRequired || needsToStartLive || needsToStartOD) {

            RPAnalyticsManager.Origin origin = getOriginForSectionType(sectionType);

            // When external deep links are enabled and the service uses an external player, the
            // external app is opened instead of the built-in playback manager.
            if (rpApp.externalPlaybackDeepLinkEnabled() && playbackService.usesExternalPlayer()) {
                rpApp.openExternalPlayer(playbackService.getExternalPlayerDeepLink(), service.getLiveServiceId());
            } else {
                playbackService.play(RPPlaybackManager.getInstance(rpApp), playlist, origin.label);
            }
        }

        handleAnalyticsForSelectedService(playbackService);
    }

    /**
     * Unlisted ordinals give UNKNOWN. The cases depend on the enum's declaration order, so adding
     * or reordering SectionType constants silently changes which origin each section reports.
     */
    protected  RPAnalyticsManager.Origin getOriginForSectionType(RPSection.SectionType sectionType) {
        RPAnalyticsManager.Origin origin = RPAnalyticsManager.Origin.UNKNOWN;

        // cases are SectionType ordinals
        switch (sectionType.ordinal()) {
            case 1:
            case 25:
                origin = RPAnalyticsManager.Origin.RECOMMENDED;
                break;
            case 3:
                origin = RPAnalyticsManager.Origin.LOCAL;
                break;
            case 4:
            case 5:
            case 6:
                origin = RPAnalyticsManager.Origin.FAVOURITES;
                break;
            case 7:
                origin = RPAnalyticsManager.Origin.LATEST_EPISODES;
                break;
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 39:
                origin = RPAnalyticsManager.Origin.SEARCH;
                break;
            case 16:
                origin = RPAnalyticsManager.Origin.AZ_LIST;
                break;
            case 17:
            case 18:
            case 19:
            case 20:
            case 27:
            case 36:
                origin = RPAnalyticsManager.Origin.STATION_SCREEN;
                break;
            case 26:
            case 33:
            case 37:
                origin = RPAnalyticsManager.Origin.SHOW_SCREEN;
                break;
            case 38:
                origin = RPAnalyticsManager.Origin.DOWNLOADED;
                break;
        }

        return origin;
    }

    /**
     * Acts on the row's own service, or on the station's live service for a live schedule entry. A
     * service that is not current starts playing. The current live service stops or restarts, and
     * current on-demand content pauses or resumes.
     */
    public void togglePlayback() {

        if (service == null) {
            return;
        }
        Services.ServiceType serviceType = service.getServiceType();
        Services.Service playbackService = service;
        if (isScheduleServiceAndLive(service, sectionType)) {
            serviceType = Services.ServiceType.LIVE;
            BearerIP bearer = service.getIPODBearer();
            playbackService = Services.getInstance().getLiveServiceById(bearer.stationId);
        }

        if (playbackService != rpApp.getCurrentService()) {
            play();
        } else {

            switch (serviceType) {
                case LIVE:
                    if (rpApp.isPlaying()) {
                        RPPlaybackManager.getInstance(rpApp).stopCurrentService();
                    } else {
                        play();
                    }
                    break;
                case OD:
                    rpApp.pauseResumeOnDemand();
                    break;
            }
        }
    }

    /**
     * The cast needs the service to be a GroupService, which onServiceSelected checks before
     * calling.
     */
    public void onGroupSelected() {
        PlayableItemInterface pii = listener != null ? listener.get() : null;
        if (pii == null) {
            return;
        }
        pii.onGroupSelected((Services.GroupService) service);
    }

    /**
     * True only for SCHEDULE_EPISODES rows whose schedule reports itself live; a missing schedule
     * counts as not live.
     */
    private boolean isScheduleServiceAndLive(Services.Service service, RPSection.SectionType sectionType) {
        if (sectionType == RPSection.SectionType.SCHEDULE_EPISODES && service != null) {
            RadioPlayerItem.Schedule schedule = service.getSchedule();
            if (schedule != null) {
                return schedule.isLive();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * On-demand selections always send a Catchup event, and a matching section ordinal sends a
     * second event. Search events use the live id for live services and the on-demand id
     * otherwise.
     */
    private void handleAnalyticsForSelectedService(Services.Service serviceSelected) {
        if (serviceSelected == null || rpApp == null) {
            return;
        }


        if (serviceSelected.getServiceType() == Services.ServiceType.OD) {
            rpApp.sendAnalyticsEvent("Navigation", "Catchup", "rpId=" + serviceSelected.getOdRpId() + "&id=" + serviceSelected.getLiveServiceId(), -1);
        }

        // cases are SectionType ordinals
        switch (sectionType.ordinal()) {
            case 1:
                rpApp.sendAnalyticsEvent("Navigation", "Recommended", "rpId=" + serviceSelected.getLiveServiceId(), -1);
                break;
            case 4:
                rpApp.sendAnalyticsEvent("Navigation", "Favourites", "rpId=" + serviceSelected.getLiveServiceId(), -1);
                break;
            case 5:
            case 6:
                rpApp.sendAnalyticsEvent("Navigation", "Favourites", "rpId=" + serviceSelected.getOdRpId() + "&id=" + serviceSelected.getLiveServiceId(), -1);
                break;
            case 2:
                rpApp.sendAnalyticsEvent("Navigation", "Recent stations", "rpId=" + serviceSelected.getLiveServiceId(), -1);
                break;
            case 8:
                rpApp.sendAnalyticsEvent("Navigation", "Trending", "rpId=" + serviceSelected.getLiveServiceId(), -1);
                break;
            case 16:
                rpApp.sendAnalyticsEvent("Navigation", "Station list", "rpId=" + serviceSelected.getLiveServiceId(), -1);
                break;
            case 3:
                rpApp.sendAnalyticsEvent("Navigation", "Location", "rpId=" + serviceSelected.getLiveServiceId(), -1);
                break;
            case 12:
            case 13:
                rpApp.sendAnalyticsEvent("Search", "Autosuggest", "rpId=" + (serviceSelected.getServiceType() == Services.ServiceType.LIVE ? serviceSelected.getLiveServiceId() : serviceSelected.getOdRpId()), -1);
                break;
            case 14:
            case 15:
                rpApp.sendAnalyticsEvent("Search", "Full Search", "rpId=" + (serviceSelected.getServiceType() == Services.ServiceType.LIVE ? serviceSelected.getLiveServiceId() : serviceSelected.getOdRpId()), -1);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the service as it is, even if it is null, once the host is still reachable.
     */
    public void onShare() {
        PlayableItemInterface pii = listener != null ? listener.get() : null;
        if (pii == null) {
            return;
        }
        pii.onShare(service);
    }

    /**
     * Reverses what the constructor, init and dmInit registered. The programme-start callback is
     * removed even on rows that never added it. Fields are nulled last, so any late callback finds
     * no service and does nothing.
     */
    public void cleanUp() {

        dmCleanUp();
        DarkMode.getInstance().stopListeningForDarkModeChanges(this);

        if (service != null) {
            service.nowPlayingText.removeOnPropertyChangedCallback(onNowPlayingTextChangedCallback);
            service.nowPlayingImageUrl.removeOnPropertyChangedCallback(onNowPlayingImageChangedCallback);
            service.serviceInfoFreshness.removeOnPropertyChangedCallback(onBasicServiceInfoChange);
            service.isNewService.removeOnPropertyChangedCallback(onNewServiceFlagChange);
            service.programStartTimeText.removeOnPropertyChangedCallback(onCurrentProgramStartChange);
        }

        if (currentServiceObs != null) {
            currentServiceObs.removeOnPropertyChangedCallback(onServiceChangeCallback);
        }

        onNowPlayingTextChangedCallback = null;

        if (rpApp != null) {
            rpApp.removePlaybackObserver(RPPlayableItemVM.this);
        }

        if (listener != null) {
            listener.clear();
        }
        listener = null;
        rpApp = null;
        service = null;
        sectionType = null;
    }

    public boolean getProgressBarVisibility() {
        return sectionType == RPSection.SectionType.DOWNLOADS;
    }

    // Downloads
    private void dmInit() {
        // Without an on-demand bearer or an application, no request is built and no download
        // listener is added.
        if (service == null || service.getIPODBearer() == null || rpApp == null) {
            return;
        }

        // The label reads as the localized "downloading" word, the service name and "..."; the
        // permission rationale texts are empty.
        downloadRequest = new AIMDownloadRequest(rpApp.getString(R.string.downloading) + " " + service.getServiceName() + "...",
                new AIMPermissionsRationalText("", "", ""),
                service,
                null);
        downloadManager.addDownloadListener(this);
        // Seeds the three download fields from the manager so a row created mid-download shows its
        // current state.
        requested = downloadManager.isRequested(service);
        notifyPropertyChanged(BR.requested);

        downloaded = downloadManager.isContentDownloaded(service);
        notifyPropertyChanged(BR.downloaded);

        downloadProgress = downloadManager.getProgress(service);
        notifyPropertyChanged(BR.downloadProgress);
    }

    /**
     * On mobile data without the matching setting, it shows a toast and stops. Otherwise it
     * deletes existing content, cancels a pending request, or starts a new download with an
     * analytics record.
     */
    public void downloadOrDelete() {
        if (service == null || service.getIPODBearer() == null || rpApp == null) {
            return;
        }
        if (Utils.isConnectedMobile(rpApp) && !rpApp.isDownloadOnMobileNetworkEnabled()) {
            Toast.makeText(rpApp, R.string.cannot_download_on_mobile_data, Toast.LENGTH_SHORT).show();
            return;
        }
        if (downloadManager.isContentDownloaded(service)) {
            deleteDownload();
        } else if (downloadManager.isRequested(service)) {
            AIMDownloadRequest request = downloadManager.getRequestForContent(service);
            if (request != null) {
                downloadManager.cancel(request);
            }
        } else {
            BearerIP bearerIP = service.getIPODBearer();
            String bearerID = bearerIP != null ? bearerIP.id : "";
            RPAnalyticsManager.getInstance(rpApp).download(bearerID, getOriginForSectionType(sectionType).label);
            downloadManager.startDownload(downloadRequest, null);
            // Only the requested flag is refreshed here; progress and completion arrive later
            // through downloadEventReceived.
            requested = downloadManager.isRequested(service);
            notifyPropertyChanged(BR.requested);
        }
    }

    /**
     * Nothing is removed here: the row is marked not downloaded at once and the host is handed the
     * request. undoDelete restores the flag if the host abandons the delete.
     */
    public void deleteDownload() {
        if (service == null || service.getIPODBearer() == null) {
            return;
        }

        if (downloadManager.isContentDownloaded(service)) {
            PlayableItemInterface pii = listener.get();
            if (pii == null) {
                return;
            }

            downloaded = false;
            notifyPropertyChanged(BR.downloaded);

            pii.onDeleteDownload(downloadRequest, this);
        }
    }

    /**
     * Only resets the bound flag; it does not contact the download manager.
     */
    public void undoDelete() {
        downloaded = true;
        notifyPropertyChanged(BR.downloaded);
    }

    /**
     * Downloads are offered only when the stream item's MIME type is "audio/mpeg" or "audio/mp3".
     */
    public boolean canDownload() {
        if (service == null || service.getIPODBearer() == null) {
            return false;
        }

        BearerIP bearer = service.getIPODBearer();
        AudioStreamItem asi = Services.getInstance().getAudioStreamItem(bearer, true, service);
        return asi != null && (Utils.safeStringCompare(asi.mimeType, "audio/mpeg") || Utils.safeStringCompare(asi.mimeType,
                "audio/mp3"));
    }

    /**
     * Must run before the row is dropped, because the manager holds this instance as a listener.
     */
    private void dmCleanUp() {
        downloadManager.removeDownloadListener(this);
    }

    /**
     * Content is matched by reference to update progress and the requested flag. Metadata updates
     * for any content still reach the second check, which refreshes downloaded only when the
     * metadata id matches this service's expected id.
     */
    @Override
    public void downloadEventReceived(AIMDownloadEvent e) {
        if (service == null || service.getIPODBearer() == null) {
            return;
        }

        if (e.getRequest().getContent() == service) {
            downloadProgress = e.getRequest().getProgress();
            notifyPropertyChanged(BR.downloadProgress);

            requested = downloadManager.isRequested(service);
            notifyPropertyChanged(BR.requested);
        }

        if (e.getEvent() == AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED) {
            String expectedId = downloadManager.getMetadataIdFor(service);
            AIMDownloadMetaDataType m = e.getMetadata();
            if (m == null) {
                return;
            }

            if (Utils.safeStringCompare(expectedId, m.getId())) {
                downloaded = downloadManager.isContentDownloaded(service);
                notifyPropertyChanged(BR.downloaded);
            }
        }
    }

}
