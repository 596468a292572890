package uk.co.eldavan.base.viewmodel.activity;

import uk.co.eldavan.base.viewmodel.ControllerViewModel;

/**
 * Base for the view models of the app's activities: closing the screen and answering the
 * contextual rating dialog.
 */
public abstract class RPActivityVM<T extends RPActivityVM.ViewInterface> extends ControllerViewModel<T> {

    public interface ViewInterface<Z extends RPActivityVM> extends ControllerViewModel.ViewInterface<Z> {
        void finish();

        void showContextualRatingDialog();

        void rateApp();
    }

    /**
     * Closes the screen.
     */
    public void close() {
        if (view == null) {
            return;
        }
        view.finish();
    }

    /**
     * "Rate now": the dialog is not offered again and the store page opens.
     */
    public void ratingDialogPositive() {
        if (rpApp != null) {
            rpApp.setRatingDontShowAgain();
        }
        if (view != null) {
            view.rateApp();
        }
    }

    /**
     * "No thanks": the dialog is not offered again.
     */
    public void ratingDialogCancel() {
        if (rpApp == null) {
            return;
        }
        rpApp.setRatingDontShowAgain();
    }

    /**
     * "Later": the dialog is offered again later.
     */
    public void ratingDialogNegative() {
        if (rpApp == null) {
            return;
        }
        rpApp.setRatingRemindAgain();
    }
}
