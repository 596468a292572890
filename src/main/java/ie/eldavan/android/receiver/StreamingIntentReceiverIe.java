package ie.eldavan.android.receiver;

import ie.eldavan.android.service.RadioPlayerIeOnDemandService;
import ie.eldavan.android.service.RadioPlayerIeStreamingService;

import uk.co.eldavan.base.receiver.StreamingIntentReceiver;

/**
 * PackageName = ie.eldavan.android.receiver
 */
public class StreamingIntentReceiverIe extends StreamingIntentReceiver {

    @Override
    protected String getStreamingServicePackageName() {
        // The package is read from the class, so moving the service keeps this in step. Here it
        // gives "ie.eldavan.android.service".
        return getStreamingServiceClass().getPackage().getName();
    }

    @Override
    protected Class getStreamingServiceClass() {
        return RadioPlayerIeStreamingService.class;
    }

    @Override
    protected String getOnDemandServicePackageName() {
        // Same rule as the streaming package name. Both service classes share one package.
        return getOnDemandServiceClass().getPackage().getName();
    }

    @Override
    protected Class getOnDemandServiceClass() {
        return RadioPlayerIeOnDemandService.class;
    }

}
