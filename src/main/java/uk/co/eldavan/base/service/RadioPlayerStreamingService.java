package uk.co.eldavan.base.service;

import com.renvolia.framework.player.StreamingService;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;

/**
 * The app's live streaming service. Next and previous (from the notification, the media session or
 * a car) move through the favourite or recommended stations, as the playback manager decides.
 */
public class RadioPlayerStreamingService extends StreamingService {

    @Override
    public void processNextRequest() {
        RPMainApplication app = RPMainApplication.getInstance();
        if (app != null) RPPlaybackManager.getInstance(app).processNextRequest();
    }

    @Override
    public void processPreviousRequest() {
        RPMainApplication app = RPMainApplication.getInstance();
        if (app != null) RPPlaybackManager.getInstance(app).processPreviousRequest();
    }
}
