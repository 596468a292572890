/*
 * Backs a section that offers to share one service. The constructor copies the section's title and
 * its more-button text into the two bindable fields and keeps the service. onShare hands that
 * service to the attached view. The same service is returned as the section's associated service.
 */
package uk.co.eldavan.base.viewmodel.view;

import androidx.databinding.Bindable;

import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;

/**
 * A section that offers to share the service its page is about: the section title over a share
 * button.
 */
public class RPSectionShareVM extends RPSectionVM<Services.Service, RPSectionShareVM.ViewInterface> {

    public interface ViewInterface extends RPSectionVM.ViewInterface<RPSectionShareVM> {
        void onShare(Services.Service service);
    }

    @Bindable
    public String shareTitle;
    @Bindable
    public String shareButtonText;

    private final Services.Service service;

    public RPSectionShareVM(RPSection section, Services.Service service) {
        // No item list is passed, since this section shows only a title and a button.
        super(section, null);
        this.service = service;
        shareTitle = section.title.get();
        shareButtonText = section.moreButtonText;
    }

    public void onShare() {
        // With no view attached the tap is dropped, not held for later.
        if (view == null) {
            return;
        }
        view.onShare(service);
    }

    @Override
    protected Services.Service getAssociatedService() {
        return service;
    }
}
