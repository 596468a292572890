package uk.co.eldavan.base.tv.viewmodel;

/**
 * The TV title bar: the playback controls with a now-playing card that opens what is playing.
 */
public class RPTitleBarVM extends RPPlaybackControllerVM {

    public void onServiceSelected() {
        if (view == null || playBar == null || playBar.currentService == null) {
            return;
        }
        view.onServiceSelected(playBar.currentService);
    }
}
