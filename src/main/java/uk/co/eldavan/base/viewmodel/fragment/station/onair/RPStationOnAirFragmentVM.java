package uk.co.eldavan.base.viewmodel.fragment.station.onair;

import androidx.databinding.Bindable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.view.webview.JavaScriptInterface;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

/**
 * The station's own web page, shown on its station page: the station's web address, or the
 * config's default page when it has none.
 */
public class RPStationOnAirFragmentVM extends RPFragmentVM<RPStationOnAirFragmentVM.ViewInterface> {

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPStationOnAirFragmentVM> {
    }

    @Bindable
    public String webUrl;
    @Bindable
    public String defaultWebUrl;
    @Bindable
    public String userAgent;
    @Bindable
    public String referrer;
    @Bindable
    public JavaScriptInterface jsInterface = new JavaScriptInterface();
    @Bindable
    public boolean webViewPaused;

    public void init(RPMainApplication rpApp, String serviceId) {
        super.init(rpApp);
        if (rpApp != null) {
            Services.Service service = rpApp.getLiveServiceForId(serviceId);
            webUrl = service != null ? service.getWebUrl() : null;
            defaultWebUrl = rpApp.getDefaultServiceWebUrl();
            userAgent = rpApp.getWebViewUserAgent();
            referrer = rpApp.getWebViewReferrer();
        }
        bindData();
    }

    /**
     * Pauses the page while the fragment is not shown.
     */
    public void setWebViewPaused(boolean paused) {
        webViewPaused = paused;
        notifyPropertyChanged(BR.webViewPaused);
    }
}
