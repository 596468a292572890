/*
 * Chromecast service whose behaviour all comes unchanged from AimChromecastService.
 */
package ie.eldavan.android.service;

import com.renvolia.framework.chromecast.AimChromecastService;

public class RadioPlayerIeChromecastService extends AimChromecastService {

}
