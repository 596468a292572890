/*
 * Builds the COVID-19 page once from the app's COVID-19 sections. They are filtered to those with
 * items or an empty state, and the lists are not watched afterwards.
 */
package uk.co.eldavan.base.viewmodel.fragment.covid19;

import java.util.LinkedHashMap;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.viewmodel.fragment.RPSectionListFragmentVM;

/**
 * The COVID-19 page: its live and on-demand sections.
 */
public class RPCovid19FragmentVM extends RPSectionListFragmentVM<RPCovid19FragmentVM.ViewInterface> {

    public interface ViewInterface extends RPSectionListFragmentVM.ViewInterface<RPCovid19FragmentVM> {
    }

    public void init(RPMainApplication rpApp, RPSectionManager sectionManager) {
        super.init(rpApp);
        // With no app the sections are null, which the filter turns into an empty map, so an empty
        // list is set.
        LinkedHashMap<RPSection.SectionType, RPSection> sections = rpApp != null ? rpApp.getCovid19Sections() : null;
        setVerticalItems(getAvailableSectionsMap(sectionManager, sections), sectionManager);
        bindData();
    }
}
