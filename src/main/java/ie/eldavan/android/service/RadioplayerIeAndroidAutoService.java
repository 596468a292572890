/*
 * Android Auto service that takes all its behaviour unchanged from RadioplayerAndroidAutoService.
 */
package ie.eldavan.android.service;

import uk.co.eldavan.base.service.RadioplayerAndroidAutoService;

public class RadioplayerIeAndroidAutoService extends RadioplayerAndroidAutoService {

}
