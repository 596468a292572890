package uk.co.eldavan.base.viewmodel.activity.wwd;

import androidx.databinding.Bindable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.viewmodel.activity.RPActivityVM;

/**
 * The wrong-way driver warning: pages of advice the user swipes through while the spoken warning
 * plays. Closing it stops the warning.
 */
public class RPWrongWayDriverActivityVM extends RPActivityVM<RPWrongWayDriverActivityVM.ViewInterface> {

    public interface ViewInterface extends RPActivityVM.ViewInterface<RPWrongWayDriverActivityVM> {
    }

    @Bindable
    public int currentPage;

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);
        bindData();
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        notifyPropertyChanged(BR.currentPage);
    }

    @Override
    public void close() {
        if (rpApp != null) {
            rpApp.stopAudioWrongWayDriver();
        }
        super.close();
    }
}
