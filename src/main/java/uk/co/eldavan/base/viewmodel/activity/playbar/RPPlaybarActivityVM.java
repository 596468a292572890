package uk.co.eldavan.base.viewmodel.activity.playbar;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import uk.co.eldavan.base.viewmodel.activity.RPActivityVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayBarVM;

/**
 * Base for activities that carry the sliding player. The player shows while the app has a
 * current service; this tracks its slide and expansion, bounces it when a service starts until the
 * user has once opened it, and shows the player's tooltips.
 */
public abstract class RPPlaybarActivityVM<T extends RPPlaybarActivityVM.ViewInterface> extends RPActivityVM<T>
        implements SlidingUpPanelLayout.PanelSlideListener, View.OnClickListener {

    public interface ViewInterface<Z extends RPPlaybarActivityVM> extends RPActivityVM.ViewInterface<Z> {
        void loadStationPage(Services.Service service);

        void onShare(Services.Service service);

        void showToolTip(RPToolTip toolTip);
    }

    @Bindable
    public RPPlayBarVM playBar;

    @Bindable
    public Services.Service currentService;

    /**
     * Whether there is something to share: a current service.
     */
    @Bindable
    public boolean isContentAvailable;

    @Bindable
    public boolean playbarVisible;

    /**
     * How far the player is slid open, from 0 (collapsed) to 1 (expanded).
     */
    @Bindable
    public float playbarExpansion;

    @Bindable
    public boolean playbarExpanded;

    /**
     * Asks the panel to expand (true) or collapse (false).
     */
    @Bindable
    public boolean expandPlaybar;

    @Bindable
    public Boolean bouncePlaybar = false;

    private ObservableField<Services.Service> currentServiceObs;

    private final Observable.OnPropertyChangedCallback onCurrentServiceChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setCurrentService(currentServiceObs.get());
            // A new service bounces the player until the user has opened it once.
            if (currentService != null && rpApp != null && !rpApp.hasPlayBarExpanded()) {
                bouncePlaybar = true;
                notifyPropertyChanged(BR.bouncePlaybar);
            }
        }
    };

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);
        playBar = new RPPlayBarVM(rpApp);
        if (rpApp == null) {
            return;
        }
        currentServiceObs = rpApp.getCurrentServiceObserver();
        if (currentServiceObs != null) {
            currentServiceObs.addOnPropertyChangedCallback(onCurrentServiceChanged);
            setCurrentService(currentServiceObs.get());
        }
    }

    private void setCurrentService(Services.Service service) {
        currentService = service;
        notifyPropertyChanged(BR.currentService);
        isContentAvailable = service != null;
        notifyPropertyChanged(BR.isContentAvailable);
        playbarVisible = service != null;
        notifyPropertyChanged(BR.playbarVisible);
    }

    /**
     * Opens the player when it is collapsed, and collapses it when open.
     */
    public void toggleExpandCollapse() {
        expandPlaybar = !playbarExpanded;
        notifyPropertyChanged(BR.expandPlaybar);
    }

    public void loadStationPage(Services.Service service) {
        if (view == null) {
            return;
        }
        view.loadStationPage(service);
    }

    /**
     * Shares what is playing.
     */
    public void onShare() {
        if (view == null || currentService == null) {
            return;
        }
        view.onShare(currentService);
    }

    //-------------------------------------------------------------------------
    //  Sliding panel
    //-------------------------------------------------------------------------

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        playbarExpansion = slideOffset;
        notifyPropertyChanged(BR.playbarExpansion);
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        boolean expanded = newState == SlidingUpPanelLayout.PanelState.EXPANDED;
        boolean collapsed = newState == SlidingUpPanelLayout.PanelState.COLLAPSED;
        if ((!expanded && !collapsed) || expanded == playbarExpanded) {
            return;
        }
        playbarExpanded = expanded;
        expandPlaybar = expanded;
        notifyPropertyChanged(BR.playbarExpanded);
        if (rpApp == null) {
            return;
        }
        rpApp.setPlayBarExpanded(expanded);
        if (expanded) {
            RPAnalyticsManager.getInstance(rpApp).playerExpanded();
        } else {
            RPAnalyticsManager.getInstance(rpApp).playerCollapsed();
        }
    }

    /**
     * A tap on the faded page above the open player closes the player.
     */
    @Override
    public void onClick(View view) {
        expandPlaybar = false;
        notifyPropertyChanged(BR.expandPlaybar);
    }

    //-------------------------------------------------------------------------
    //  Tooltips
    //-------------------------------------------------------------------------

    /**
     * Shows the player's own tooltips (cast, player, share, wrong-way driver) once per page.
     */
    @Override
    protected void handleNewToolTip(ObservableField<RPToolTip> toolTipObservableField) {
        if (toolTipObservableField == null || view == null || rpApp == null) {
            return;
        }
        RPToolTip toolTip = toolTipObservableField.get();
        if (toolTip == null || !toolTip.shouldShowToolTip(getToolTipPage())) {
            return;
        }
        switch (toolTip.type) {
            case CAST:
            case PLAYBAR_BOTTOM:
            case PLAYBAR_SHARE:
            case WWD_TOOLTIP:
                view.showToolTip(toolTip);
                rpApp.setHaveShownToolTip(toolTip.type, getToolTipPage());
                break;
            default:
                break;
        }
    }

    @Override
    protected void doClearDown() {
        if (currentServiceObs != null) {
            currentServiceObs.removeOnPropertyChangedCallback(onCurrentServiceChanged);
        }
        if (playBar != null) {
            playBar.clearDown();
        }
        super.doClearDown();
    }
}
