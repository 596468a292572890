package uk.co.eldavan.base.model.tooltip;

/**
 * A one-off hint shown to the user: which hint it is, its texts, and on which pages it has
 * already been shown.
 */
public class RPToolTip {

    public enum ToolTipType {
        CAST,
        PLAYBAR_BOTTOM,
        PLAYBAR_SHARE,
        FAVOURITES_HOME_PAGE,
        FAVOURITES_MORE_PAGE,
        RECOMMENDED_HOME_PAGE,
        CATCHUP_DOT_TOOLTIP,
        WWD_TOOLTIP
    }

    public final ToolTipType type;
    public String title;
    public String subTitle;
    public String buttonText;

    /**
     * Pages on which this hint has been shown.
     */
    private final java.util.HashSet<RPToolTipPage.PageType> shownOn = new java.util.HashSet<>();

    public RPToolTip(ToolTipType type, String title, String subTitle, String buttonText) {
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
        this.buttonText = buttonText;
    }

    /**
     * True until the hint has been shown on that page.
     */
    public boolean shouldShowToolTip(RPToolTipPage.PageType pageType) {
        return !shownOn.contains(pageType);
    }

    public void setShown(RPToolTipPage.PageType pageType) {
        shownOn.add(pageType);
    }
}
