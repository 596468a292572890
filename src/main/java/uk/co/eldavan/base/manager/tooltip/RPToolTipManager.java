/*
 * Builds one RPToolTip per hint type in init, and restores from the shared app settings which
 * pages each hint has already appeared on, under keys that join the hint and page names. A page
 * calls registerForToolTips with the hint types it can show. The manager makes the page's
 * RPToolTipPage on first use, attaches the page's callback to each type's observable slot and,
 * once the gap since the last recorded hint has passed, fills the first slot whose hint is still
 * due there. After the page has shown it, setHaveShownToolTip marks it shown, saves that and
 * restarts the gap clock; unRegisterForToolTips detaches the callback again.
 */
package uk.co.eldavan.base.manager.tooltip;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.renvolia.framework.model.Settings;

import java.util.EnumMap;
import java.util.HashMap;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import uk.co.eldavan.base.model.tooltip.RPToolTipPage;

/**
 * The app's one-off hints: which have been shown on which page (kept in the settings), and which
 * is due next on a page. Hints come at most one per tooltips/minimumGapSeconds (300 s unless the
 * config says otherwise).
 */
public class RPToolTipManager {

    private static RPToolTipManager instance;

    private final RPMainApplication rpApp;
    private Settings settings;
    /**
     * One hint per type, refilled by each init; a type missing here is skipped by
     * registerForToolTips and gives null from the getters.
     */
    private final EnumMap<RPToolTip.ToolTipType, RPToolTip> toolTips = new EnumMap<>(RPToolTip.ToolTipType.class);
    /**
     * Pages are made on demand by registerForToolTips and kept until cleanUp, so a page that
     * registers again reuses the same slots.
     */
    private final HashMap<RPToolTipPage.PageType, RPToolTipPage> pages = new HashMap<>();
    /**
     * Wall-clock time of the last recorded hint; it stays 0 until one is recorded in this process,
     * and gapPassed treats 0 as no wait.
     */
    private long lastShownMs;

    private RPToolTipManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static RPToolTipManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPToolTipManager(rpApp);
        }
        return instance;
    }

    /**
     * Builds the hints and marks those already shown.
     */
    public void init() {
        if (rpApp == null) return;
        settings = rpApp.settings;
        toolTips.clear();
        add(RPToolTip.ToolTipType.CAST, R.string.tooltip_cast_title, R.string.tooltip_cast_body);
        add(RPToolTip.ToolTipType.PLAYBAR_BOTTOM, R.string.tooltip_playbar_title, R.string.tooltip_playbar_body);
        add(RPToolTip.ToolTipType.PLAYBAR_SHARE, R.string.tooltip_share_title, R.string.tooltip_share_body);
        add(RPToolTip.ToolTipType.FAVOURITES_HOME_PAGE, R.string.tooltip_favourites_title, R.string.tooltip_favourites_body);
        add(RPToolTip.ToolTipType.FAVOURITES_MORE_PAGE, R.string.tooltip_favourites_more_title, R.string.tooltip_favourites_more_body);
        add(RPToolTip.ToolTipType.RECOMMENDED_HOME_PAGE, R.string.tooltip_recommended_title, R.string.tooltip_recommended_body);
        add(RPToolTip.ToolTipType.CATCHUP_DOT_TOOLTIP, R.string.tooltip_catchup_dot_title, R.string.tooltip_catchup_dot_body);
        add(RPToolTip.ToolTipType.WWD_TOOLTIP, R.string.tooltip_wwd_title, R.string.tooltip_wwd_body);
    }

    private void add(RPToolTip.ToolTipType type, int title, int body) {
        RPToolTip toolTip = new RPToolTip(type, rpApp.getString(title), rpApp.getString(body), rpApp.getString(R.string.tooltip_button));
        for (RPToolTipPage.PageType page : RPToolTipPage.PageType.values()) {
            // A page stored as shown marks the hint there, so shouldShowToolTip can pass it over
            // on that page; with no settings, no page is marked.
            if (settings != null && settings.getBoolean(key(type, page))) toolTip.setShown(page);
        }
        toolTips.put(type, toolTip);
    }

    private static String key(RPToolTip.ToolTipType type, RPToolTipPage.PageType page) {
        // For type CAST and a page named P, the key is the settings prefix followed by CAST_P.
        return Constants.SETTINGS_HAVE_SHOWN_TOOLTIP + type.name() + "_" + page.name();
    }

    public void cleanUp() {
        pages.clear();
    }

    public RPToolTip getToolTipFor(RPToolTipPage.PageType pageType, RPToolTip.ToolTipType toolTipType) {
        // pageType is not used here: the same hint object serves every page, and the per-page
        // shown state lives inside it.
        return toolTips.get(toolTipType);
    }

    public RPToolTip getCastToolTip(RPToolTipPage.PageType pageType) {
        return getToolTipFor(pageType, RPToolTip.ToolTipType.CAST);
    }

    public RPToolTip getPlayBarToolTip(RPToolTipPage.PageType pageType) {
        return getToolTipFor(pageType, RPToolTip.ToolTipType.PLAYBAR_BOTTOM);
    }

    public RPToolTip getPlayBarShareToolTip(RPToolTipPage.PageType pageType) {
        return getToolTipFor(pageType, RPToolTip.ToolTipType.PLAYBAR_SHARE);
    }

    public RPToolTip getFavouritesToolTip(RPToolTipPage.PageType pageType) {
        return getToolTipFor(pageType, RPToolTip.ToolTipType.FAVOURITES_HOME_PAGE);
    }

    public RPToolTip getFavouritesMoreToolTip(RPToolTipPage.PageType pageType) {
        return getToolTipFor(pageType, RPToolTip.ToolTipType.FAVOURITES_MORE_PAGE);
    }

    public RPToolTip getRecommendedTooTip(RPToolTipPage.PageType pageType) {
        return getToolTipFor(pageType, RPToolTip.ToolTipType.RECOMMENDED_HOME_PAGE);
    }

    public RPToolTip getMyRadioDotToolTip(RPToolTipPage.PageType pageType) {
        return getToolTipFor(pageType, RPToolTip.ToolTipType.CATCHUP_DOT_TOOLTIP);
    }

    /**
     * The page watches the slots of the hints it can show; the first of them due now is put in
     * its slot (the callback fires) and returned. Null when none is due.
     */
    public RPToolTip registerForToolTips(RPToolTipPage.PageType pageType, Observable.OnPropertyChangedCallback callback, RPToolTip.ToolTipType... typesToObserve) {
        RPToolTipPage page = pages.get(pageType);
        if (page == null) {
            page = new RPToolTipPage(pageType);
            pages.put(pageType, page);
        }
        // With null types the page is still created, but it watches nothing and no hint is
        // offered.
        if (typesToObserve == null) return null;
        for (RPToolTip.ToolTipType type : typesToObserve) {
            page.getToolTipField(type).addOnPropertyChangedCallback(callback);
        }
        // Callbacks are attached before the gap check, so the page is watching its slots even when
        // nothing is offered now.
        if (!gapPassed()) return null;
        // The order of typesToObserve sets the priority: only the first due hint is placed, so at
        // most one slot is filled per call.
        for (RPToolTip.ToolTipType type : typesToObserve) {
            RPToolTip toolTip = toolTips.get(type);
            if (toolTip != null && toolTip.shouldShowToolTip(pageType)) {
                page.getToolTipField(type).set(toolTip);
                return toolTip;
            }
        }
        return null;
    }

    public void unRegisterForToolTips(RPToolTipPage.PageType pageType, Observable.OnPropertyChangedCallback callback) {
        RPToolTipPage page = pages.get(pageType);
        if (page == null) return;
        for (ObservableField<RPToolTip> field : page.toolTips.values()) {
            field.removeOnPropertyChangedCallback(callback);
        }
    }

    /**
     * Records that the hint was shown on the page, so it is not shown there again.
     */
    public void setHaveShownToolTip(RPToolTip.ToolTipType toolTipType, RPToolTipPage.PageType pageType) {
        RPToolTip toolTip = toolTips.get(toolTipType);
        if (toolTip != null) toolTip.setShown(pageType);
        // Set even when the type is unknown or there are no settings, so the gap still applies
        // after any recorded hint.
        lastShownMs = System.currentTimeMillis();
        if (settings != null) {
            settings.set(key(toolTipType, pageType), true);
            settings.saveAsync();
        }
    }

    private boolean gapPassed() {
        int gapSeconds = rpApp != null ? rpApp.getMinimumTooltipGap() : Constants.DEFAULT_TOOLTIP_GAP_SECONDS;
        // Example: with a 300 s gap and the last hint recorded at time t, hints are offered again
        // from t + 300000 ms; the 1000L keeps the product in long arithmetic.
        return lastShownMs == 0 || System.currentTimeMillis() - lastShownMs >= gapSeconds * 1000L;
    }
}
