package uk.co.eldavan.base.viewmodel.fragment.playbar;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.Observer;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayBarVM;

/**
 * Base for pages with their own play button (station, show, episode). It carries a player bar
 * for the button's state and keeps the app's current service, so the page can tell whether its
 * service is the one playing. Subclasses observe their managers and feeds through update().
 */
public abstract class RPPlaybarFragmentVM<T extends RPPlaybarFragmentVM.ViewInterface> extends RPFragmentVM<T> implements Observer {

    public interface ViewInterface<Z extends RPPlaybarFragmentVM> extends RPFragmentVM.ViewInterface<Z> {
        void onShare(Services.Service service);

        void showCastToolTip(RPToolTip toolTip);
    }

    @Bindable
    public RPPlayBarVM playBar;

    @Bindable
    public Services.Service currentService;

    private ObservableField<Services.Service> currentServiceObs;

    private final Observable.OnPropertyChangedCallback onCurrentServiceChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            currentService = currentServiceObs.get();
            notifyPropertyChanged(BR.currentService);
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
            currentService = currentServiceObs.get();
        }
    }

    /**
     * Shares a service shown on the page.
     */
    public void onShare(Services.Service service) {
        if (view == null) {
            return;
        }
        view.onShare(service);
    }

    /**
     * Nothing is observed here; subclasses that observe handle their notifications after calling
     * this.
     */
    @Override
    public void update(java.util.Observable observable, Object arg) {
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
