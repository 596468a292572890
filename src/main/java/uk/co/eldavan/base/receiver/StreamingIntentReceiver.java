/*
 * Routes each broadcast it receives down one of three paths: headphones unplugging pauses or stops
 * playback, a media-button press is turned into a transport action, and any other action is copied
 * and started as a service. Each path first decides whether on-demand is active, counting a paused
 * episode as active, and that picks the on-demand or live player. Subclasses supply the package
 * and class that make up the target service's name.
 */
package uk.co.eldavan.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;

/**
 * The app's remote-control receiver: headset and Bluetooth media buttons, headphones being
 * unplugged, and the player notification's buttons. Buttons and unplugging act on whichever
 * player is in use (on-demand when an episode is loaded, else live); any other action is passed to
 * that player's service. A country variant names its own services.
 */
public abstract class StreamingIntentReceiver extends BroadcastReceiver {

    /**
     * Joined with a dot to the simple name of getStreamingServiceClass to form the component name,
     * so the package must be the one that class lives in.
     */
    protected abstract String getStreamingServicePackageName();

    protected abstract Class getStreamingServiceClass();

    protected abstract String getOnDemandServicePackageName();

    protected abstract Class getOnDemandServiceClass();

    @Override
    public void onReceive(Context context, Intent intent) {
        RPMainApplication app = RPMainApplication.getInstance();
        String action = intent.getAction();
        if (app == null || action == null) return;
        // A paused episode still counts as on-demand, so a button press resumes it instead of
        // starting the live stream.
        boolean onDemand = app.isOnDemandPlaying() || app.isOnDemandPaused();

        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
            // Only an episode that is playing is paused, so it keeps its place; otherwise a
            // playing live stream is stopped.
            if (app.isOnDemandPlaying()) app.pauseResumeOnDemand();
            else if (app.isPlaying()) app.stopStreaming();
        } else if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only the key-down half of a press is acted on; the key-up arrives as its own
            // broadcast and would otherwise toggle playback a second time.
            if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) return;
            handleKey(app, event.getKeyCode(), onDemand);
        } else {
            // The copy keeps the action and extras, and only the target changes; for example,
            // package "a.b" and class Foo give the component "a.b.Foo".
            Intent serviceIntent = new Intent(intent);
            if (onDemand) {
                serviceIntent.setClassName(context, getOnDemandServicePackageName() + "." + getOnDemandServiceClass().getSimpleName());
            } else {
                serviceIntent.setClassName(context, getStreamingServicePackageName() + "." + getStreamingServiceClass().getSimpleName());
            }
            context.startService(serviceIntent);
        }
    }

    private void handleKey(RPMainApplication app, int keyCode, boolean onDemand) {
        switch (keyCode) {
            // A toggle: on-demand pauses or resumes the episode, while live stops a playing stream
            // or starts one.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                if (onDemand) app.pauseResumeOnDemand();
                else if (app.isPlaying()) app.stopStreaming();
                else app.startStreaming();
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                // PLAY resumes a paused episode, or starts live when no episode is loaded; if
                // something is already playing it does nothing.
                if (app.isOnDemandPaused()) app.pauseResumeOnDemand();
                else if (!onDemand && !app.isPlaying()) app.startStreaming();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_STOP:
                if (app.isOnDemandPlaying()) app.pauseResumeOnDemand();
                else if (app.isPlaying()) app.stopStreaming();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                // Next and previous go to the playback manager whichever player is in use.
                RPPlaybackManager.getInstance(app).processNextRequest();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                RPPlaybackManager.getInstance(app).processPreviousRequest();
                break;
            default:
                break;
        }
    }
}
