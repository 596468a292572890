/*
 * Overrides five MainApplication hooks: config resource id 0 and a null config URL, plus
 * StreamingService, OnDemandService and AimChromecastService as the streaming, on-demand and
 * Chromecast service classes. PlaybackTest names this class as its application.
 */
package com.renvolia.framework.player;

import com.renvolia.framework.chromecast.AimChromecastService;
import com.renvolia.framework.controller.MainApplication;

/** The framework's application with the framework's own services and no bundled or remote config. */
public class TestApp extends MainApplication {

    @Override
    public int getConfigResourceId() {
        return 0;
    }

    @Override
    public String getConfigUrl() {
        return null;
    }

    @Override
    public Class getStreamingServiceClass() {
        return StreamingService.class;
    }

    @Override
    public Class getOnDemandServiceClass() {
        return OnDemandService.class;
    }

    @Override
    public Class getChromecastServiceClass() {
        return AimChromecastService.class;
    }
}
