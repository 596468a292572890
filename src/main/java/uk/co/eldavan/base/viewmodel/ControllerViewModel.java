package uk.co.eldavan.base.viewmodel;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.Observer;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import uk.co.eldavan.base.model.tooltip.RPToolTipPage;

/**
 * Base for the view models of the app's activities and fragments. It hands itself to its view
 * for binding and, once initialised with the app, keeps the page furniture every screen binds:
 * the top notch inset, the cast button, the DAB indicator and the page's tooltips.
 */
public abstract class ControllerViewModel<T extends ControllerViewModel.ViewInterface> extends ViewModel<T> {

    public interface ViewInterface<Z extends ControllerViewModel> extends ViewModel.ViewInterface<Z> {
        void bindData(Z viewModel);
    }

    protected RPMainApplication rpApp;

    /**
     * Height of the display cutout at the top, which the page's toolbar is pushed below.
     */
    @Bindable
    public int topNotchInset;

    /**
     * Whether the cast button shows: casting is switched on in the config.
     */
    @Bindable
    public boolean mediaRouterVisible;

    /**
     * Whether the page shows that the current service plays over DAB.
     */
    @Bindable
    public boolean showDABIndicator;

    @Bindable
    public String dabIndicatorText;

    /**
     * Refreshes the DAB indicator on every playback notification.
     */
    private final Observer playbackObserver = new Observer() {
        @Override
        public void update(java.util.Observable observable, Object arg) {
            setShowDABIndicator(rpApp != null && rpApp.isDabPlaying());
        }
    };

    private final Observable.OnPropertyChangedCallback onToolTipChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            handleNewToolTip((ObservableField<RPToolTip>) sender);
        }
    };

    /**
     * Takes the app, reads the page furniture from it and registers the page for the tooltips it
     * asks for; each one that falls due reaches handleNewToolTip.
     */
    public void init(RPMainApplication rpApp) {
        this.rpApp = rpApp;
        if (rpApp == null) {
            return;
        }

        if (rpApp.frameworkInitialised) {
            mediaRouterVisible = rpApp.config.hasValue("app", "chromecastEnabled") && rpApp.config.getValue("app", "chromecastEnabled").equalsIgnoreCase("true");
        }

        dabIndicatorText = rpApp.getString(R.string.dab_indicator);
        showDABIndicator = rpApp.isDabPlaying();
        rpApp.addPlaybackObserver(playbackObserver);

        RPToolTip.ToolTipType[] toolTipTypes = getToolTipsForPage();
        RPToolTipPage.PageType toolTipPage = getToolTipPage();
        if (toolTipTypes != null && toolTipPage != null) {
            rpApp.registerForToolTips(toolTipPage, onToolTipChanged, toolTipTypes);
        }
    }

    /**
     * Passes this view model to its view, which sets it on the binding.
     */
    public void bindData() {
        if (view == null) {
            return;
        }
        view.bindData(this);
    }

    public void setTopNotchInset(int topNotchInset) {
        this.topNotchInset = topNotchInset;
        notifyPropertyChanged(BR.topNotchInset);
    }

    private void setShowDABIndicator(boolean show) {
        if (show == showDABIndicator) {
            return;
        }
        showDABIndicator = show;
        notifyPropertyChanged(BR.showDABIndicator);
    }

    //-------------------------------------------------------------------------
    //  Tooltips
    //-------------------------------------------------------------------------

    /**
     * The tooltips this page may show; null for none.
     */
    protected RPToolTip.ToolTipType[] getToolTipsForPage() {
        return null;
    }

    /**
     * The page the tooltips are shown on; null when the page shows none.
     */
    protected RPToolTipPage.PageType getToolTipPage() {
        return null;
    }

    /**
     * Called when one of the page's tooltips is due.
     */
    protected void handleNewToolTip(ObservableField<RPToolTip> toolTipObservableField) {
    }

    /**
     * Stops the playback and tooltip listening started in init. The app reference is kept, so
     * subclasses can still use it after calling this.
     */
    @Override
    protected void doClearDown() {
        if (rpApp == null) {
            return;
        }
        rpApp.removePlaybackObserver(playbackObserver);
        RPToolTipPage.PageType toolTipPage = getToolTipPage();
        if (getToolTipsForPage() != null && toolTipPage != null) {
            rpApp.unRegisterForToolTips(toolTipPage, onToolTipChanged);
        }
    }
}
