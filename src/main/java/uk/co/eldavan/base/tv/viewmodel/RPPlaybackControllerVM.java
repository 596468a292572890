/*
 * Keeps the TV playback controls in step with the app's current service: init subscribes to the
 * app's current-service field, and each change rebuilds the now-playing item and sets the focus
 * and favourite flags, notifying data binding of each. Search clicks go to the view when one is
 * attached. doClearDown unsubscribes and releases the child view models, so init must come first.
 */
package uk.co.eldavan.base.tv.viewmodel;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.viewmodel.ViewModel;
import uk.co.eldavan.base.viewmodel.view.RPPlayBarVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * The TV playback controls: what is playing, the player's buttons and the search orb.
 */
public class RPPlaybackControllerVM extends ViewModel<RPPlaybackControllerVM.ViewInterface> {

    public interface ViewInterface extends ViewModel.ViewInterface<RPPlaybackControllerVM> {
        void onSearchClick();

        void onServiceSelected(Services.Service service);
    }

    @Bindable
    public RPPlayBarVM playBar;

    /**
     * The service playing, as an item.
     */
    @Bindable
    public RPPlayableItemVM nowPlaying;

    /**
     * Whether the now-playing card can take focus: something is playing.
     */
    @Bindable
    public Boolean nowPlayingFocusable = false;

    @Bindable
    public boolean favouritingEnabled;

    protected RPMainApplication rpApp;
    private ObservableField<Services.Service> currentServiceObs;

    /**
     * Reads the field itself rather than the sender; both give the service now current.
     */
    private final Observable.OnPropertyChangedCallback onCurrentServiceChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setNowPlaying(currentServiceObs.get());
        }
    };

    public void init(RPMainApplication rpApp) {
        this.rpApp = rpApp;
        playBar = new RPPlayBarVM(rpApp);
        // With no app only the play bar is made; nowPlaying stays null and nothing is subscribed.
        if (rpApp == null) {
            return;
        }
        currentServiceObs = rpApp.getCurrentServiceObserver();
        if (currentServiceObs != null) {
            currentServiceObs.addOnPropertyChangedCallback(onCurrentServiceChanged);
            // Run once at once so the controls show a service that was already playing before any
            // change arrives.
            setNowPlaying(currentServiceObs.get());
        }
    }

    private void setNowPlaying(Services.Service service) {
        if (nowPlaying != null) {
            // The old item is released before it is replaced, so it does not outlive its card.
            nowPlaying.cleanUp();
        }
        // OD services use the on-demand suggestions section, every other type the live one; no
        // service leaves nowPlaying null.
        nowPlaying = service == null ? null : new RPPlayableItemVM(rpApp, service, null,
                service.getServiceType() == Services.ServiceType.OD ? RPSection.SectionType.TV_NOW_PLAYING_SUGGESTIONS_OD : RPSection.SectionType.TV_NOW_PLAYING_SUGGESTIONS_LIVE, null);
        notifyPropertyChanged(BR.nowPlaying);
        // Both flags follow the same rule: true only while a service is current.
        nowPlayingFocusable = service != null;
        notifyPropertyChanged(BR.nowPlayingFocusable);
        favouritingEnabled = service != null;
        notifyPropertyChanged(BR.favouritingEnabled);
    }

    public void onSearchClick() {
        if (view == null) {
            return;
        }
        view.onSearchClick();
    }

    @Override
    protected void doClearDown() {
        // The callback is removed first so no change can rebuild nowPlaying after it is released.
        if (currentServiceObs != null) {
            currentServiceObs.removeOnPropertyChangedCallback(onCurrentServiceChanged);
        }
        if (nowPlaying != null) {
            nowPlaying.cleanUp();
        }
        if (playBar != null) {
            playBar.clearDown();
        }
        rpApp = null;
    }
}
