/*
 * Serves Android Auto a two-level browse tree: the root returns four browsable categories, and
 * each category id is mapped to one of the app's station lists, turned into playable items whose
 * media id ends with the station's live id. Picking an item takes that id back out of the media id
 * and plays the station. onCreate takes over the app's shared media session with a callback that
 * forwards transport actions to the session handler, and onDestroy hands it back. If the app has
 * not started yet, it is initialised and the root is refreshed once ready.
 */
package uk.co.eldavan.base.service;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.renvolia.framework.androidauto.MediaIDHelper;
import com.renvolia.framework.utils.MediaSessionHandler;

import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.model.Services;

/**
 * What Android Auto browses and plays. The root lists favourites, recent, recommended and all
 * stations; each lists its stations, which play when picked. Transport buttons go to the app's
 * media session handler.
 */
public class RadioplayerAndroidAutoService extends MediaBrowserServiceCompat {

    /**
     * stationsFor matches parent ids that end with "/" plus one of these, so the ids here and the
     * ones built in category must stay in step.
     */
    static final String FAVOURITES = "favourites";
    static final String RECENTS = "recents";
    static final String RECOMMENDED = "recommended";
    static final String ALL_STATIONS = "all";

    private MediaSessionHandler sessionHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        RPMainApplication app = RPMainApplication.getInstance();
        // Without the app no session token or callback is set and sessionHandler stays null, which
        // onDestroy checks for.
        if (app == null) return;
        sessionHandler = MediaSessionHandler.getInstance(app);
        setSessionToken(sessionHandler.getSessionToken());
        // This replaces the handler's own callback for as long as the service lives; onDestroy
        // puts the handler back.
        sessionHandler.setMediaSessionCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                sessionHandler.onPlay();
            }

            @Override
            public void onPause() {
                sessionHandler.onPause();
            }

            @Override
            public void onStop() {
                sessionHandler.onStop();
            }

            @Override
            public void onSkipToNext() {
                sessionHandler.onSkipToNext();
            }

            @Override
            public void onSkipToPrevious() {
                sessionHandler.onSkipToPrevious();
            }

            // Picking a station is handled here, not by the handler, because the media id has to
            // be turned into one of the app's services.
            @Override
            public void onPlayFromMediaId(String mediaId, Bundle extras) {
                playFromMediaId(mediaId);
            }
        });
        // Lists loaded before initialisation can be empty; notifying the root makes Auto load the
        // tree again once the data is there.
        if (!app.isAppInitialised()) app.initApp(() -> notifyChildrenChanged(MediaIDHelper.MEDIA_ID_ROOT), true);
    }

    @Override
    public void onDestroy() {
        // The session gets the handler back as its callback, so transport actions stop going
        // through this destroyed service.
        if (sessionHandler != null) sessionHandler.setMediaSessionCallback(sessionHandler);
        super.onDestroy();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Every client gets the same root, with no extras.
        return new BrowserRoot(MediaIDHelper.MEDIA_ID_ROOT, null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        RPMainApplication app = RPMainApplication.getInstance();
        if (app != null) {
            // Every browse level, the root included, is recorded as a car page view under its
            // parent id.
            RPAnalyticsManager.getInstance(app).pageViewCar(parentId);
            if (MediaIDHelper.MEDIA_ID_ROOT.equals(parentId)) {
                items.add(category(FAVOURITES, app.getString(R.string.section_favourite_stations)));
                items.add(category(RECENTS, app.getString(R.string.section_recent)));
                items.add(category(RECOMMENDED, app.getString(R.string.section_recommended)));
                items.add(category(ALL_STATIONS, app.getString(R.string.section_a_z)));
            } else {
                for (Services.Service service : stationsFor(app, parentId)) {
                    // Services with no live id are skipped, since playFromMediaId could not find
                    // them again from the media id.
                    if (service == null || service.getLiveServiceId() == null) continue;
                    MediaDescriptionCompat.Builder description = new MediaDescriptionCompat.Builder()
                            .setMediaId(MediaIDHelper.createTrackMediaID(parentId, service.getLiveServiceId()))
                            .setTitle(service.getServiceName())
                            .setSubtitle(service.getServiceDescription());
                    String image = service.getImageUrl();
                    // A station with no image URL is listed without an icon.
                    if (image != null) description.setIconUri(Uri.parse(image));
                    items.add(new MediaBrowserCompat.MediaItem(description.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                }
            }
        }
        // A result is always sent, empty when the app is missing or the parent id is unknown, so
        // the browser is not left waiting.
        result.sendResult(items);
    }

    private static MediaBrowserCompat.MediaItem category(String id, String title) {
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(MediaIDHelper.createBrowseCategoryMediaID(MediaIDHelper.MEDIA_ID_ROOT, id))
                .setTitle(title)
                .build();
        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }

    private static List<Services.Service> stationsFor(RPMainApplication app, String parentId) {
        if (parentId.endsWith("/" + FAVOURITES)) return app.getFavouriteStations();
        if (parentId.endsWith("/" + RECENTS)) return app.getRecentServices();
        if (parentId.endsWith("/" + RECOMMENDED)) return app.getRecommendedStations();
        if (parentId.endsWith("/" + ALL_STATIONS)) return app.getLiveServices();
        // An unknown category gives an empty list.
        return new ArrayList<>();
    }

    /**
     * Plays the station named by the track id ("parent/|stationId").
     */
    private void playFromMediaId(String mediaId) {
        RPMainApplication app = RPMainApplication.getInstance();
        if (app == null || mediaId == null) return;
        // The station id is the text after the last "|"; an id with no "|" is used whole, as parts
        // then holds only the full string.
        String[] parts = mediaId.split("\\|");
        Services.Service service = app.getLiveServiceForId(parts[parts.length - 1]);
        // An unknown station plays nothing; unlike an alarm there is no fallback sound.
        if (service == null) return;
        service.play(RPPlaybackManager.getInstance(app), RPAnalyticsManager.Origin.EXTERNAL.label);
    }
}
