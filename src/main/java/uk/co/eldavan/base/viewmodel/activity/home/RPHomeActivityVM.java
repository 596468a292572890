/*
 * View model for the home screen: it drives tab selection and page loading, starts optional
 * services, handles a pending deep link once, and shows the catch-up dot tooltip. init builds the
 * tab layout model and loads the home page. It then either asks the view for the migration UI or
 * turns any stored deep link into a deferred task handed to the view. Tab and pager callbacks
 * update currentPage and ask the view to load or reset pages. Tooltip and dot callbacks go through
 * the application to record what was shown, and clearDown detaches the dot observer before
 * releasing the tab model.
 */
package uk.co.eldavan.base.viewmodel.activity.home;

import android.util.Base64;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.google.android.material.tabs.TabLayout;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.adapter.home.RPHomePage;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.deeplink.DeepLink;
import uk.co.eldavan.base.manager.deeplink.DeepLinkActionType;
import uk.co.eldavan.base.manager.deeplink.DeepLinkContentType;
import uk.co.eldavan.base.manager.deeplink.DeepLinkManager;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.manager.rating.RPRatingManager;
import uk.co.eldavan.base.manager.wrongwaydriver.RPWrongWayDriverManager;
import uk.co.eldavan.base.model.BearerIP;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import uk.co.eldavan.base.model.tooltip.RPToolTipPage;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.view.RPViewPager;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeTabLayoutVM;

public class RPHomeActivityVM extends RPPlaybarActivityVM<RPHomeActivityVM.ViewInterface> implements RPViewPager.OnPageSelected, RPViewPager.OnPageReSelected, RPRatingManager.RatingInterface, TabLayout.OnTabSelectedListener {

    @Bindable
    public RPHomeTabLayoutVM homeTabLayoutVM; // Keep track of tab bar logic

    /**
     * Index of the selected pager page; init sets it to 0 and onPageSelected keeps it current.
     */
    public ObservableField<Integer> currentPage = new ObservableField<>();

    @Bindable
    public boolean tabBarVisible = true;
    @Bindable
    public boolean adswizzCompanionVisible;


    public interface ViewInterface extends RPPlaybarActivityVM.ViewInterface<RPHomeActivityVM> {
        void loadPage(RPHomePage.Page page);

        void resetScrollPositionsForCurrentPage();

        void checkContextualRating();

        void startSDLService();

        void showMyRadioDotToolTip(RPToolTip toolTip);

        void setFutureDeepLinkTask(FutureTask<Void> deepLinkTask);

        void loadSettingsPage();

        void showV7MigrationUI();

        void loadShowPage(Services.Service service, boolean isOd);
    }

    /**
     * The tab model is built and observed before the default page and tab are selected, and the
     * deep link is handled last, after the home page has been requested.
     */
    public void init(RPMainApplication rpMainApplication, Integer tabResourceIndex, List<Integer> tabImageResourceIds, List<String> tabTitles) {
        super.init(rpMainApplication);

        currentPage.set(0);

        if (rpMainApplication != null && rpMainApplication.isSDLEnabled()) {
            startSDL();
        }

        // This view model becomes the rating manager's listener so that showContextualRatingDialog
        // can be forwarded to the view.
        RPRatingManager ratingManager = RPRatingManager.getInstance(rpMainApplication);
        ratingManager.setListener(this);
        checkContextualRating();

        homeTabLayoutVM = new RPHomeTabLayoutVM(rpMainApplication, tabResourceIndex, tabImageResourceIds, tabTitles);
        // Observing the catch-up dot lets the tooltip appear as soon as the dot is shown.
        homeTabLayoutVM.addDotObserver(RPHomeTabLayoutVM.TabType.CATHCUP, onCatchupDotShownCallback);

        bindData();

        // Load default tab
        loadPage(RPHomePage.Page.HOME);
        // Selects the first tab alongside the HOME page loaded above.
        homeTabLayoutVM.setTabSelected(0);

        if (rpMainApplication != null) {
            if (rpMainApplication.shouldShowV7MigrationUI()) {
                // view is dereferenced without a null check here, so setView must come before init
                // when the migration UI is due.
                view.showV7MigrationUI(); // V7 UI migration
            } else {
                // The migration UI takes precedence; a deep link waiting in the manager is left
                // unhandled on that path.
                setFutureDeepLinkTask(handleAnyDeepLink()); // Any actual deep link
            }
        }
    }

    private void setFutureDeepLinkTask(FutureTask<Void> deepLinkTask) {
        if(view == null) return;
        view.setFutureDeepLinkTask(deepLinkTask);
    }

    /**
     * A null role, or no application, does nothing.
     */
    public void handlePendingPushMessage(RPWrongWayDriverManager.RoleType role) {
        if (rpApp == null) return;
        if (role != null) {
            rpApp.beginWarningForRole(role);
        }
    }

    /**
     * Reads the pending link once and clears it before returning a task that shows a page when
     * run, or null. PLAY station links start playback at once and give no task. DISPLAY gives a
     * task only, and DISPLAY_AND_PLAY also starts playback now. For example, a DISPLAY_AND_PLAY
     * station link with a known rpId plays that station and returns a task that will open its
     * page.
     */
    public FutureTask<Void> handleAnyDeepLink() {
        if (!DeepLinkManager.getInstance().hasLink()) return null;

        final DeepLink link = DeepLinkManager.getInstance().getDeepLink();

        FutureTask<Void> futureTask = null;
        if (link.actionType == DeepLinkActionType.PLAY) {
            // 1. Just play something

            // Play station
            if (link.contentType == DeepLinkContentType.STATION) {
                String play_station_rp_id = link.getQueryValueFor("rpId");
                if (!Utils.isEmpty(play_station_rp_id)) {
                    final Services.Service serviceToPlay = Services.getInstance().getLiveServiceById(play_station_rp_id);
                    if (serviceToPlay != null) {
                        serviceToPlay.play(RPPlaybackManager.getInstance(rpApp), RPAnalyticsManager.Origin.EXTERNAL.label);
                    }
                }
            }

        } else if (link.actionType == DeepLinkActionType.DISPLAY || link.actionType == DeepLinkActionType.DISPLAY_AND_PLAY) {
            // 2. Tune into something to play and display

            // Tune into station
            if (link.contentType == DeepLinkContentType.STATION) {
                String play_station_rp_id = link.getQueryValueFor("rpId");
                if (!Utils.isEmpty(play_station_rp_id)) {
                    final Services.Service serviceToTuneInto = Services.getInstance().getLiveServiceById(play_station_rp_id);
                    if (serviceToTuneInto != null) {
                        // The page load is wrapped with a null result so the view decides when to
                        // run it.
                        futureTask = new FutureTask<>(new Runnable() {
                            @Override
                            public void run() {
                                loadStationPage(serviceToTuneInto);
                            }
                        }, null);

                        if (link.actionType == DeepLinkActionType.DISPLAY_AND_PLAY) {
                            serviceToTuneInto.play(RPPlaybackManager.getInstance(rpApp), RPAnalyticsManager.Origin.EXTERNAL.label);
                        }
                    }
                }

                // Tune into On-Demand or On-Demand series
            } else if (link.contentType == DeepLinkContentType.OD || link.contentType == DeepLinkContentType.OD_SERIES) {
                // The json parameter carries URL-safe Base64 text that decodes to a UTF-8 JSON
                // object describing the bearer.
                String play_property = link.getQueryValueFor("json");
                if (!Utils.isEmpty(play_property)) {
                    BearerIP bearerIP = new BearerIP();
                    try {
                        byte[] decoded = Base64.decode(play_property, Base64.URL_SAFE);
                        String data = new String(decoded, StandardCharsets.UTF_8);

                        bearerIP.populate(new JSONObject(data));
                        // Marks the bearer as on-demand before it is turned into a service.
                        bearerIP.onDemand = true;

                        Services.Service toPlay = null;
                        if(link.contentType == DeepLinkContentType.OD_SERIES) {
                            // A series link builds a series service and also adds the derived
                            // series to the series feed.
                            toPlay = SeriesOnDemandFeed.seriesServiceFor(bearerIP);
                            SeriesOnDemandFeed.addSeries(SeriesOnDemandFeed.serviceToSeries(toPlay));
                        } else {
                            toPlay = Services.getODServiceForBearer(bearerIP);
                        }

                        if (toPlay != null) {
                            final Services.Service toPlayFinal = toPlay;
                            futureTask = new FutureTask<>(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is true only for single on-demand links and false
                                    // for series.
                                    loadShowPage(toPlayFinal, link.contentType == DeepLinkContentType.OD);
                                }
                            }, null);
                            if (link.actionType == DeepLinkActionType.DISPLAY_AND_PLAY) {
                                toPlay.play(RPPlaybackManager.getInstance(rpApp), RPAnalyticsManager.Origin.EXTERNAL.label);
                            }
                        }

                    } catch (JSONException | IllegalArgumentException e) {
                        // Bad Base64 or JSON is only logged. There is no task and no playback, and
                        // the link is still cleared below.
                        Log.d(e.toString());
                    }
                }
            }
        }

        // Clearing here, after success or a logged parse error, keeps the same link from being
        // handled again on a later call.
        DeepLinkManager.getInstance().clearLink();

        return futureTask;
    }

    private void loadShowPage(Services.Service showService, boolean isOnDemand) {
        if(view == null) return;
        view.loadShowPage(showService, isOnDemand);
    }

    @Override
    protected RPToolTip.ToolTipType[] getToolTipsForPage() {
        // Tooltip types offered for the home page; CATCHUP_DOT_TOOLTIP is the one handled
        // specially below.
        return new RPToolTip.ToolTipType[]{RPToolTip.ToolTipType.CAST, RPToolTip.ToolTipType.PLAYBAR_BOTTOM, RPToolTip.ToolTipType.PLAYBAR_SHARE, RPToolTip.ToolTipType.WWD_TOOLTIP, RPToolTip.ToolTipType.RECOMMENDED_HOME_PAGE, RPToolTip.ToolTipType.FAVOURITES_HOME_PAGE, RPToolTip.ToolTipType.CATCHUP_DOT_TOOLTIP};
    }

    @Override
    protected void handleNewToolTip(ObservableField<RPToolTip> toolTipObservableField) {
        // The base handling runs first. The catch-up dot tooltip is then shown only while the dot
        // on the catch-up tab is visible, and it is recorded as shown for this page.
        super.handleNewToolTip(toolTipObservableField);
        if (toolTipObservableField == null || homeTabLayoutVM == null) return;
        RPToolTip toolTip = toolTipObservableField.get();
        if (toolTip == null) return;

        if (toolTip.type == RPToolTip.ToolTipType.CATCHUP_DOT_TOOLTIP) {
            if (RPUtils.safeUnboxBoolean(homeTabLayoutVM.showDot(RPHomeTabLayoutVM.TabType.CATHCUP.ordinal()))) {
                showMyRadioDotToolTip(toolTip);
                rpApp.setHaveShownToolTip(toolTip.type, getToolTipPage());
            }
        }
    }

    private Observable.OnPropertyChangedCallback onCatchupDotShownCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The sender is taken to be the Boolean field registered through addDotObserver; a
            // null value counts as not shown.
            ObservableField<Boolean> observableField = (ObservableField<Boolean>) sender;
            if (observableField != null) {
                Boolean shown = observableField.get();
                handleMyRadioDotShown(shown == null ? false : shown);
            }
        }
    };

    private void handleMyRadioDotShown(boolean shown) {
        // Only a dot that has just appeared triggers the tooltip, and only if the application says
        // it is still due for this page.
        if (shown && rpApp != null) {
            RPToolTip toolTip = rpApp.getMyRadioDotToolTip(getToolTipPage());
            if (toolTip != null && toolTip.shouldShowToolTip(getToolTipPage())) {
                showMyRadioDotToolTip(toolTip);
                rpApp.setHaveShownToolTip(toolTip.type, getToolTipPage());
            }
        }
    }

    @Override
    protected RPToolTipPage.PageType getToolTipPage() {
        return RPToolTipPage.PageType.HOME;
    }

    private void checkContextualRating() {
        if(view == null) return;
        view.checkContextualRating();
    }

    /**
     * The observer is removed before the tab model is cleared and dropped, and the base clear-down
     * runs last.
     */
    @Override
    public void doClearDown() {
        if (homeTabLayoutVM != null) {
            homeTabLayoutVM.removeDotObserver(RPHomeTabLayoutVM.TabType.CATHCUP, onCatchupDotShownCallback);
            homeTabLayoutVM.clearDown();
        }

        homeTabLayoutVM = null;

        super.doClearDown();
    }

    @Override
    public void onPageSelected(int newlySelectedPageIndex) {
        // Records the pager's selection; the ObservableField notifies any bindings observing
        // currentPage.
        currentPage.set(newlySelectedPageIndex);
    }

    @Override
    public void onTabReSelected(int newlySelectedPageIndex) { // If we select the same tab twice
        resetScrollPositionsForCurrentPage();
    }

    @Override
    public void showContextualRatingDialog() {
        if(view == null) return;
        view.showContextualRatingDialog();
    }

    private void resetScrollPositionsForCurrentPage() {
        if(view == null) return;
        view.resetScrollPositionsForCurrentPage();
    }

    private void startSDL() {
        if(view == null) return;
        view.startSDLService();
    }

    public void showMyRadioDotToolTip(RPToolTip toolTip) {
        if(view == null) return;
        view.showMyRadioDotToolTip(toolTip);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions map to pages through RPHomePage.Page.valueOf(int), so the tab order must
        // match that mapping.
        loadPage(RPHomePage.Page.valueOf(tab.getPosition()));
        homeTabLayoutVM.setTabSelected(tab.getPosition());
    }

    private void loadPage(RPHomePage.Page page) {
        if(view == null) return;
        view.loadPage(page);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // A reselected tab reloads its page and is selected again in the tab model, the same as a
        // first selection.
        loadPage(RPHomePage.Page.valueOf(tab.getPosition()));
        homeTabLayoutVM.setTabSelected(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    public void setFooterVisible(boolean tabBarShouldBeVisible) {
        // Bindings are notified only on an actual change; repeated calls with the same value do
        // nothing.
        if (tabBarShouldBeVisible != tabBarVisible) {
            tabBarVisible = tabBarShouldBeVisible;
            notifyPropertyChanged(BR.tabBarVisible);
        }
    }

}
