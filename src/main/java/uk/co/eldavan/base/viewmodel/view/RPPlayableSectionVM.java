package uk.co.eldavan.base.viewmodel.view;

import androidx.databinding.ObservableList;

import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;

/**
 * A section of playable services. Its "More" button passes on the service the section belongs
 * to, when it has one.
 */
public class RPPlayableSectionVM extends RPSectionVM<Services.Service, RPPlayableSectionVM.ViewInterface> {

    public interface ViewInterface extends RPSectionVM.ViewInterface<RPPlayableSectionVM> {
    }

    private final Services.Service associatedService;

    public RPPlayableSectionVM(RPSection section, ObservableList<Services.Service> items, Services.Service associatedService) {
        super(section, items);
        this.associatedService = associatedService;
    }

    @Override
    protected Services.Service getAssociatedService() {
        return associatedService;
    }
}
