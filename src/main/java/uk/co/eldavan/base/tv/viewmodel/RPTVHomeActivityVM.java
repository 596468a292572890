package uk.co.eldavan.base.tv.viewmodel;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.viewmodel.activity.RPActivityVM;

/**
 * The TV home screen. Its rows come from the section adapter the activity builds; the screen binds
 * only the page's dark mode from here.
 */
public class RPTVHomeActivityVM extends RPActivityVM<RPTVHomeActivityVM.ViewInterface> {

    public interface ViewInterface extends RPActivityVM.ViewInterface<RPTVHomeActivityVM> {
    }

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);
        bindData();
    }
}
