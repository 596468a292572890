package uk.co.eldavan.base.manager.insets;

import androidx.databinding.ObservableField;

/**
 * The height of the status bar or display cut-out at the top of the window, in pixels, as the
 * activities last measured it, so every page can keep its content clear of it.
 */
public class WindowInsetsManager {

    private static WindowInsetsManager instance;

    public final ObservableField<Integer> topInset = new ObservableField<>(0);

    public static WindowInsetsManager getInstance() {
        if (instance == null) {
            instance = new WindowInsetsManager();
        }
        return instance;
    }
}
