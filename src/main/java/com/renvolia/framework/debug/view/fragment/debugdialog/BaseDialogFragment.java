package com.renvolia.framework.debug.view.fragment.debugdialog;

/**
 * A page of the debug dialog. The dialog shows the page's title in its toolbar.
 */
public interface BaseDialogFragment {

    String getTitle();
}
