/*
 * DAB service that takes all its behaviour unchanged from RadioplayerDABService.
 */
package ie.eldavan.android.service;

import uk.co.eldavan.base.service.RadioplayerDABService;

public class RadioplayerIeDABService extends RadioplayerDABService {

}
