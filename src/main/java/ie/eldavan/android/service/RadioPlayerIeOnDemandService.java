/*
 * On-demand service that StreamingIntentReceiverIe returns; it adds only a TAG to its base.
 */
package ie.eldavan.android.service;

import uk.co.eldavan.base.service.RadioPlayerOnDemandService;

public class RadioPlayerIeOnDemandService extends RadioPlayerOnDemandService {

    private static final String TAG = "RadioPlayerIeOnDemandService";

}
