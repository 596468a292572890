/*
 * Follows the app's current-service field. Each new service moves the now-playing and favourite
 * listeners from the old service to the new one, then recomputes the type, titles and favourite
 * flag. The play button's state comes from playback observer updates and from one read in the
 * constructor. The controls pass their work to the app or to the RPPlaybackManager singleton.
 * clearDown removes every listener and drops the app, after which the controls and the play button
 * updates do nothing.
 */
package uk.co.eldavan.base.viewmodel.view;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication;

import java.util.Observer;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.model.Services;

/**
 * The player bar: what is playing (the app's current service, its name and what is on now),
 * whether it is a favourite, and the play button's state from the player. Its controls act on the
 * current service.
 */
public class RPPlayBarVM extends BaseObservable implements Observer {

    /**
     * What the play button offers: to play, to pause (on demand), to stop (live), or a buffering
     * spinner.
     */
    public enum PlayButton {
        PLAY,
        PAUSE,
        STOP,
        BUFFER
    }

    @Bindable
    public Services.Service currentService;
    @Bindable
    public Services.ServiceType serviceType;
    @Bindable
    public String titleOne;
    @Bindable
    public String titleTwo;
    /**
     * Stays PLAY until a handled player state arrives.
     */
    @Bindable
    public PlayButton playButton = PlayButton.PLAY;
    @Bindable
    public boolean isFavourite;

    /**
     * Null when built without an app or after clearDown; every method checks it before use.
     */
    private RPMainApplication rpApp;
    private ObservableField<Services.Service> currentServiceObs;

    private final Observable.OnPropertyChangedCallback onCurrentServiceChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Reads the field's current value rather than the sender.
            setCurrentService(currentServiceObs.get());
        }
    };

    private final Observable.OnPropertyChangedCallback onNowPlayingChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // A now-playing change only triggers a re-read; the subtitle comes from the app's
            // getNowPlayingText, not from the service.
            setTitles();
        }
    };

    private final Observable.OnPropertyChangedCallback onFavouriteChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setIsFavourite();
        }
    };

    public RPPlayBarVM(RPMainApplication rpApp) {
        this.rpApp = rpApp;
        if (rpApp == null) {
            return;
        }
        currentServiceObs = rpApp.getCurrentServiceObserver();
        if (currentServiceObs != null) {
            currentServiceObs.addOnPropertyChangedCallback(onCurrentServiceChanged);
            setCurrentService(currentServiceObs.get());
        }
        rpApp.addPlaybackObserver(this);
        // While an episode plays or is paused, the on-demand state is used; otherwise the live
        // player state is.
        updatePlayButton((rpApp.isOnDemandPlaying() || rpApp.isOnDemandPaused()) ? rpApp.getOnDemandState() : rpApp.getPlayerState());
    }

    private void setCurrentService(Services.Service service) {
        // The old service's listeners are removed first, so it can no longer change this bar.
        if (currentService != null) {
            currentService.nowPlayingText.removeOnPropertyChangedCallback(onNowPlayingChanged);
            currentService.isFavourite.removeOnPropertyChangedCallback(onFavouriteChanged);
        }
        currentService = service;
        if (service != null) {
            service.nowPlayingText.addOnPropertyChangedCallback(onNowPlayingChanged);
            service.isFavourite.addOnPropertyChangedCallback(onFavouriteChanged);
        }
        notifyPropertyChanged(BR.currentService);

        // A null service gives a null type.
        serviceType = service != null ? service.getServiceType() : null;
        notifyPropertyChanged(BR.serviceType);

        setTitles();
        setIsFavourite();
    }

    /**
     * The service's name over what is on now.
     */
    private void setTitles() {
        titleOne = currentService != null ? currentService.getServiceName() : null;
        notifyPropertyChanged(BR.titleOne);
        // titleTwo is null when there is no current service, even if the app has now-playing text.
        titleTwo = (currentService != null && rpApp != null) ? rpApp.getNowPlayingText() : null;
        notifyPropertyChanged(BR.titleTwo);
    }

    private void setIsFavourite() {
        // A null favourite value counts as not a favourite.
        isFavourite = currentService != null && Boolean.TRUE.equals(currentService.isFavourite.get());
        notifyPropertyChanged(BR.isFavourite);
    }

    @Override
    public void update(java.util.Observable observable, Object arg) {
        // Only AudioEvent and PlayerState arguments are handled; others are ignored.
        if (arg instanceof AudioEvent) {
            updatePlayButton(((AudioEvent) arg).state);
        } else if (arg instanceof StreamingApplication.PlayerState) {
            updatePlayButton((StreamingApplication.PlayerState) arg);
        }
    }

    /**
     * Stopped, idle or paused offer play; buffering shows the spinner; playing offers pause on
     * demand and stop live. Other states leave the button as it is.
     */
    private void updatePlayButton(StreamingApplication.PlayerState playerState) {
        if (rpApp == null) {
            return;
        }
        if (playerState == StreamingApplication.PlayerState.STOPPED || playerState == StreamingApplication.PlayerState.IDLE || playerState == StreamingApplication.PlayerState.PAUSED) {
            playButton = PlayButton.PLAY;
        } else if (playerState == StreamingApplication.PlayerState.BUFFERING) {
            playButton = PlayButton.BUFFER;
        } else if (playerState == StreamingApplication.PlayerState.PLAYING || (rpApp.isOnDemandPlaying() && playerState == StreamingApplication.PlayerState.PROGRESS)) {
            playButton = rpApp.isOnDemandPlaying() ? PlayButton.PAUSE : PlayButton.STOP;
        } else {
            // Unhandled states, such as PROGRESS on live, return without notifying, so the button
            // keeps its last value.
            return;
        }
        notifyPropertyChanged(BR.playButton);
    }

    //-------------------------------------------------------------------------
    //  Controls
    //-------------------------------------------------------------------------

    /**
     * Live: stops the service while it plays (over IP or DAB), otherwise plays it. On demand: pauses or resumes,
     * or plays it again once it has stopped.
     */
    public void onPlayStopPauseToggle() {
        if (rpApp == null || currentService == null) {
            return;
        }
        RPPlaybackManager playbackManager = RPPlaybackManager.getInstance(rpApp);
        if (currentService.getServiceType() == Services.ServiceType.OD) {
            // An episode that is playing or paused toggles pause; any other state starts the
            // current service again.
            if (rpApp.isOnDemandPlaying() || rpApp.isOnDemandPaused()) {
                rpApp.pauseResumeOnDemand();
            } else {
                playbackManager.startCurrentService();
            }
        } else if (rpApp.isPlaying() || rpApp.isDabPlaying()) {
            playbackManager.stopCurrentService();
        } else {
            playbackManager.startCurrentService();
        }
    }

    public void addRemoveFavourite() {
        if (rpApp == null) {
            return;
        }
        // currentService is passed as it stands, even when null.
        rpApp.addRemoveFavouriteService(currentService);
    }

    /**
     * The next station in the list, or the next episode.
     */
    public void onPlayNext() {
        if (rpApp == null) {
            return;
        }
        RPPlaybackManager.getInstance(rpApp).processNextRequest();
    }

    public void onPlayPrevious() {
        if (rpApp == null) {
            return;
        }
        RPPlaybackManager.getInstance(rpApp).processPreviousRequest();
    }

    /**
     * Skips forward in an episode, or in a live stream that can be seeked.
     */
    public void onSeekForward() {
        if (rpApp == null || currentService == null) {
            return;
        }
        if (currentService.getServiceType() == Services.ServiceType.OD) {
            rpApp.forwardOnDemand();
        } else if (Boolean.TRUE.equals(rpApp.isContentSeekable()) && rpApp.streamingServiceBinder != null) {
            rpApp.streamingServiceBinder.forward();
        }
    }

    public void onSeekBackward() {
        if (rpApp == null || currentService == null) {
            return;
        }
        if (currentService.getServiceType() == Services.ServiceType.OD) {
            rpApp.rewindOnDemand();
        } else if (Boolean.TRUE.equals(rpApp.isContentSeekable()) && rpApp.streamingServiceBinder != null) {
            rpApp.streamingServiceBinder.rewind();
        }
    }

    public void clearDown() {
        if (currentService != null) {
            // Listeners are removed before rpApp is dropped. currentService keeps its value, but
            // nothing updates it any more.
            currentService.nowPlayingText.removeOnPropertyChangedCallback(onNowPlayingChanged);
            currentService.isFavourite.removeOnPropertyChangedCallback(onFavouriteChanged);
        }
        if (currentServiceObs != null) {
            currentServiceObs.removeOnPropertyChangedCallback(onCurrentServiceChanged);
        }
        if (rpApp != null) {
            rpApp.removePlaybackObserver(this);
        }
        rpApp = null;
    }
}
