/*
 * View model for a per-service menu that wraps one service in an RPPlayableItemVM, with itself as
 * that item's callback interface. Only the share action and the station schedule action reach the
 * view, and each then closes the menu. Selection, group and delete callbacks are empty here. The
 * nested item model is cleaned up when this view model is cleared down.
 */
package uk.co.eldavan.base.viewmodel.fragment.moremenu;

import androidx.databinding.Bindable;

import com.renvolia.framework.base.download.AIMDownloadRequest;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

public class RPMoreMenuFragmentVM extends RPFragmentVM<RPMoreMenuFragmentVM.ViewInterface> implements RPPlayableItemVM.PlayableItemInterface {
    public void init(RPMainApplication rpApp, Services.Service service, RPSection.SectionType sectionType) {
        super.init(rpApp);
        this.service = service;

        // The third argument is null, and this instance receives the item's callbacks such as
        // onShare.
        playableItemVM = new RPPlayableItemVM(rpApp, service, null, sectionType, this);

        bindData();
    }

    /**
     * With no view attached nothing happens. Otherwise the schedule is opened before the menu is
     * closed.
     */
    public void showStationSchedule() {
        if (view == null) { return; }
        view.showStationSchedule(service);
        view.close();
    }

    @Override
    public void onServiceSelected(Services.Service item, RPSection.SectionType sectionType) { }

    @Override
    public void onDeleteDownload(AIMDownloadRequest pendingDeleteDownload, RPPlayableItemVM vmForRefresh) { }

    @Override
    public void onGroupSelected(Services.GroupService service) { }

    @Override
    public void onShare(Services.Service service) {
        if (view == null) { return; }
        view.onShare(service);
        view.close();
    }

    @Override
    public void doClearDown() {
        super.doClearDown();
        // The nested item view model is cleaned up after the base teardown.
        if (playableItemVM != null) { playableItemVM.cleanUp(); }
    }

    @Bindable
    public RPPlayableItemVM playableItemVM;

    private Services.Service service;

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPMoreMenuFragmentVM> {
        void showStationSchedule(Services.Service service);
        void onShare(Services.Service service);
    }
}
