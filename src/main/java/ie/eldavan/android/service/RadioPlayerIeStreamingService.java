/*
 * Streaming service that StreamingIntentReceiverIe returns; it adds only a TAG to
 * RadioPlayerStreamingService.
 */
package ie.eldavan.android.service;

import uk.co.eldavan.base.service.RadioPlayerStreamingService;

public class RadioPlayerIeStreamingService extends RadioPlayerStreamingService {

    private static final String TAG = "RadioPlayerIeStreamingService";

}
