package uk.co.eldavan.base.viewmodel.fragment;

import uk.co.eldavan.base.viewmodel.ControllerViewModel;

/**
 * Base for the view models of the app's fragments: closing the page and showing short messages.
 */
public abstract class RPFragmentVM<T extends RPFragmentVM.ViewInterface> extends ControllerViewModel<T> {

    public interface ViewInterface<Z extends RPFragmentVM> extends ControllerViewModel.ViewInterface<Z> {
        void close();

        void toast(int messageId);
    }

    /**
     * Closes the page and returns to the one before.
     */
    public void close() {
        if (view == null) {
            return;
        }
        view.close();
    }

    /**
     * Shows the string resource messageId as a short message.
     */
    public void toast(int messageId) {
        if (view == null) {
            return;
        }
        view.toast(messageId);
    }
}
