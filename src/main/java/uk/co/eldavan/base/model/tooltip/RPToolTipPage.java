package uk.co.eldavan.base.model.tooltip;

import androidx.databinding.ObservableField;

import java.util.HashMap;

/**
 * The hints a page may show, each as an observable slot the page watches. The tooltip manager
 * fills a slot when that hint is due.
 */
public class RPToolTipPage {

    public enum PageType {
        HOME,
        MORE,
        MORE_FAVOURITE,
        STATION
    }

    public final PageType pageType;
    public final HashMap<RPToolTip.ToolTipType, ObservableField<RPToolTip>> toolTips = new HashMap<>();

    public RPToolTipPage(PageType pageType) {
        this.pageType = pageType;
    }

    public ObservableField<RPToolTip> getToolTipField(RPToolTip.ToolTipType type) {
        ObservableField<RPToolTip> field = toolTips.get(type);
        if (field == null) {
            field = new ObservableField<>();
            toolTips.put(type, field);
        }
        return field;
    }
}
