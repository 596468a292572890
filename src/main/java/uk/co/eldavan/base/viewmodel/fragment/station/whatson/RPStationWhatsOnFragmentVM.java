/*
 * Shows the what's on sections, built from the app's section map and the manager passed in. init
 * keeps both, builds the first list and observes the manager; each notification rebuilds the list
 * from the same two; doClearDown stops observing.
 */
package uk.co.eldavan.base.viewmodel.fragment.station.whatson;

import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Observer;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.whatson.RPStationWhatsOnManager;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.viewmodel.fragment.RPSectionListFragmentVM;

/**
 * The station page's what's on list: the what's on sections that hold programmes, shown again each
 * time the station's schedule arrives.
 */
public class RPStationWhatsOnFragmentVM extends RPSectionListFragmentVM<RPStationWhatsOnFragmentVM.ViewInterface> implements Observer {

    public interface ViewInterface extends RPSectionListFragmentVM.ViewInterface<RPStationWhatsOnFragmentVM> {
    }

    private RPStationWhatsOnManager whatsOnManager;

    /**
     * Read from the app once in init and reused by every update, not fetched again.
     */
    private LinkedHashMap<RPSection.SectionType, RPSection> sections;

    public void init(RPMainApplication rpApp, RPStationWhatsOnManager whatsOnManager) {
        super.init(rpApp);
        this.whatsOnManager = whatsOnManager;
        sections = rpApp != null ? rpApp.getWhatsOnSections() : null;
        setVerticalItems(getAvailableSectionsMap(whatsOnManager, sections), whatsOnManager);
        if (whatsOnManager != null) {
            whatsOnManager.addObserver(this);
        }
        bindData();
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Every notification, whatever its observable or argument, rebuilds the list.
        updateVerticalItems(getAvailableSectionsList(whatsOnManager, sections));
    }

    @Override
    protected void doClearDown() {
        if (whatsOnManager != null) {
            whatsOnManager.deleteObserver(this);
        }
        super.doClearDown();
    }
}
