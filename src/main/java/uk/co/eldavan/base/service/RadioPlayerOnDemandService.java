package uk.co.eldavan.base.service;

import com.renvolia.framework.player.OnDemandService;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;

/**
 * The app's on-demand player service. Next and previous move through the episode list the episode
 * was started from, as the playback manager decides.
 */
public class RadioPlayerOnDemandService extends OnDemandService {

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
