/*
 * Holds the tab bar's state as lists indexed by tab position: ids and titles passed in, plus one
 * selected flag and one dot flag built for each id. Views read these by index. setTabSelected sets
 * one flag and clears the rest. The dot methods find a tab by its TabType ordinal, so the tab
 * lists must follow the enum's order. The constructor also reads the current dark mode state and
 * starts listening for changes to it.
 */
package uk.co.eldavan.base.viewmodel.view;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.viewmodel.ViewModel;

/**
 * The home tab bar: each tab's id, title and selected state, and the dot on the catch-up tab that
 * shows while favourite shows have new episodes.
 */
public class RPHomeTabLayoutVM extends ViewModel<ViewModel.ViewInterface> {

    /**
     * The tabs, in the order of the home pages.
     */
    public enum TabType {
        /**
         * The ordinals are list indexes: the constructor and the dot methods use them, so
         * reordering these constants moves the new-episodes dot to another tab.
         */
        HOME,
        CATHCUP,
        SEARCH
    }

    /**
     * Layout of a tab's custom view.
     */
    public final Integer tabLayoutId;

    private final List<Integer> tabIds;
    private final List<String> tabTitles;
    /**
     * Each list has one field per tab id, so both are as long as tabIds.
     */
    private final List<ObservableField<Boolean>> selected = new ArrayList<>();
    private final List<ObservableField<Boolean>> dots = new ArrayList<>();

    public RPHomeTabLayoutVM(RPMainApplication rpApp, Integer tabLayoutId, List<Integer> tabIds, List<String> tabTitles) {
        this.tabLayoutId = tabLayoutId;
        this.tabIds = tabIds;
        this.tabTitles = tabTitles;
        // With null tabIds no flags are made, and both lists stay empty.
        int tabCount = tabIds != null ? tabIds.size() : 0;
        for (int i = 0; i < tabCount; i++) {
            selected.add(new ObservableField<>(false));
            // Only the tab at the CATHCUP ordinal (1) shares the app's new-episodes field, so its
            // dot follows that field. Other tabs get their own false field, and so does this tab
            // when the app or its field is null.
            ObservableField<Boolean> newEpisodes = rpApp != null && i == TabType.CATHCUP.ordinal() ? rpApp.newEpisodesAvailableFoFavouriteShows() : null;
            dots.add(newEpisodes != null ? newEpisodes : new ObservableField<>(false));
        }
        darkModeEnabled = DarkMode.getInstance().isDarkModeOn();
        DarkMode.getInstance().startListeningForDarkModeChanges(this);
    }

    public int getId(int tabIdx) {
        return tabIds.get(tabIdx);
    }

    /**
     * Titles may be fewer than ids; a tab with no title gets a null content description.
     */
    public String getContentDescription(int tabIdx) {
        return tabTitles != null && tabIdx < tabTitles.size() ? tabTitles.get(tabIdx) : null;
    }

    public ObservableField<Boolean> tabIdxIsSelected(int tabIdx) {
        return selected.get(tabIdx);
    }

    public ObservableField<Boolean> showDot(int tabIdx) {
        return dots.get(tabIdx);
    }

    /**
     * An index outside the list leaves every flag false.
     */
    public void setTabSelected(int tabIdx) {
        for (int i = 0; i < selected.size(); i++) {
            selected.get(i).set(i == tabIdx);
        }
    }

    /**
     * The tab type's ordinal picks the field. For example, CATHCUP gives index 1, the app's shared
     * field, so the callback hears new-episode changes.
     */
    public void addDotObserver(TabType tabType, Observable.OnPropertyChangedCallback callback) {
        showDot(tabType.ordinal()).addOnPropertyChangedCallback(callback);
    }

    public void removeDotObserver(TabType tabType, Observable.OnPropertyChangedCallback callback) {
        showDot(tabType.ordinal()).removeOnPropertyChangedCallback(callback);
    }

    @Override
    protected void doClearDown() {
    }
}
