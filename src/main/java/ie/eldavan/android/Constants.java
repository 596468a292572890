/*
 * Fixes which concrete class the ie program uses for each of four playback routes: streaming, on
 * demand, Chromecast and DAB.
 */
package ie.eldavan.android;

import ie.eldavan.android.service.RadioPlayerIeChromecastService;
import ie.eldavan.android.service.RadioPlayerIeOnDemandService;
import ie.eldavan.android.service.RadioPlayerIeStreamingService;
import ie.eldavan.android.service.RadioplayerIeDABService;

/**
 * The ie program's service classes, which MainApplication hands to the base.
 */
public class Constants {

    /**
     * Raw Class fields, so each one is a plain class reference with no type bound.
     */
    public static final Class STREAMING_SERVICE_CLASS = RadioPlayerIeStreamingService.class;
    public static final Class ON_DEMAND_SERVICE_CLASS = RadioPlayerIeOnDemandService.class;
    public static final Class CHROMECAST_SERVICE_CLASS = RadioPlayerIeChromecastService.class;
    public static final Class DAB_SERVICE_CLASS = RadioplayerIeDABService.class;
}
