package uk.co.eldavan.base.controller.fragment.show;

import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.model.Services;

/**
 * What the show page asks of its activity, beyond page loading: sharing the whole series.
 */
public interface RPShowFragmentCallback extends RPFragment.RPFragmentCallback {

    void onShareSeries(Services.Service service);
}
