/*
 * init links the toolbar to the app and to the page it sits on. Until init runs, the search and
 * playback callbacks have no app and do nothing. Focus changes on the search box reach the view
 * through the searchHasFocus field, and playback updates from the app drive the DAB indicator.
 * Typed and submitted text goes to the app's search. doClearDown removes what init registered.
 */
package uk.co.eldavan.base.viewmodel.view;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.Observer;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.adapter.home.RPHomePage;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.viewmodel.ViewModel;

/**
 * The toolbar of the home tabs: the settings button, the DAB indicator and, on the search tab,
 * the search box, whose text runs the search.
 */
public class RPHomeToolbarLayoutVM extends ViewModel<RPHomeToolbarLayoutVM.ViewInterface> implements SearchView.OnQueryTextListener {

    public interface ViewInterface extends ViewModel.ViewInterface<RPHomeToolbarLayoutVM> {
        void loadSettingsPage();

        void searchFocusChanged(boolean searchHasFocus);
    }

    /**
     * These fields are bound directly by the layout; setting one updates its view.
     */
    public ObservableField<Boolean> settingsVisible = new ObservableField<>(true);
    public ObservableField<Boolean> headerSearchVisible = new ObservableField<>(false);
    public ObservableField<Boolean> searchHasFocus = new ObservableField<>(false);

    @Bindable
    public String queryText;
    @Bindable
    public boolean showDABIndicator;
    @Bindable
    public String dabIndicatorText;

    private RPMainApplication rpApp;

    /**
     * The app calls this on playback changes. It asks the app whether DAB is playing, ignoring the
     * argument, and notifies only when the answer changes.
     */
    private final Observer playbackObserver = new Observer() {
        @Override
        public void update(java.util.Observable observable, Object arg) {
            boolean show = rpApp != null && rpApp.isDabPlaying();
            if (show != showDABIndicator) {
                showDABIndicator = show;
                notifyPropertyChanged(BR.showDABIndicator);
            }
        }
    };

    private final Observable.OnPropertyChangedCallback onSearchFocusChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // With no view attached, focus changes are dropped.
            if (view == null) {
                return;
            }
            // A null focus value counts as not focused.
            view.searchFocusChanged(Boolean.TRUE.equals(searchHasFocus.get()));
        }
    };

    /**
     * @param page      the tab the toolbar sits on; only the search tab shows the search box
     * @param queryText the text the search box starts with
     */
    public void init(RPMainApplication rpApp, RPHomePage.Page page, String queryText) {
        this.rpApp = rpApp;
        this.queryText = queryText;
        // On every page except the search tab, the search box stays hidden.
        headerSearchVisible.set(page == RPHomePage.Page.SEARCH);
        // The focus callback is registered before the null app check, so focus still reaches the
        // view when there is no app.
        searchHasFocus.addOnPropertyChangedCallback(onSearchFocusChanged);
        if (rpApp == null) {
            return;
        }
        // The indicator's first state is read once here. Later changes arrive through
        // playbackObserver.
        dabIndicatorText = rpApp.getString(R.string.dab_indicator);
        showDABIndicator = rpApp.isDabPlaying();
        rpApp.addPlaybackObserver(playbackObserver);
    }

    public void loadSettingsPage() {
        if (view == null) {
            return;
        }
        view.loadSettingsPage();
    }

    //-------------------------------------------------------------------------
    //  SearchView.OnQueryTextListener
    //-------------------------------------------------------------------------

    @Override
    public boolean onQueryTextSubmit(String query) {
        queryText = query;
        if (rpApp != null) {
            rpApp.searchForQuery(query);
        }
        // Returning true tells SearchView the submit was handled, so it does not run its default
        // action.
        return true;
    }

    /**
     * Typing searches as the text changes, no more than once a second; an emptied box clears the
     * results.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        queryText = newText;
        if (rpApp != null) {
            rpApp.setSuggestionQuery(newText, Constants.SUGGESTION_FEED_DAMPENER_MS);
            // Empty text is still passed on as a suggestion query before the results are cleared.
            if (RPUtils.isEmpty(newText)) rpApp.clearSearchResults();
        }
        return true;
    }

    @Override
    protected void doClearDown() {
        // This undoes init's registrations. With rpApp null, later search callbacks skip the app,
        // and the playback observer would show no indicator.
        searchHasFocus.removeOnPropertyChangedCallback(onSearchFocusChanged);
        if (rpApp != null) {
            rpApp.removePlaybackObserver(playbackObserver);
        }
        rpApp = null;
    }
}
