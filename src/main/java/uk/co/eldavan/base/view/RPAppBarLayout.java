/*
 * An app bar that forwards its own offset changes to one optional listener and can switch
 * scrolling of its first child off and on. The instance registers itself as its offset listener at
 * construction, so setting the listener later is enough to start receiving offsets. Disabling
 * clears the first child's scroll flags and drops the elevation to zero, saving both so that a
 * later enable can put them back.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public class RPAppBarLayout extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {

    private OffsetChangeListener listener;
    /**
     * Scroll flags and elevation saved by this instance when its scrolling is disabled.
     */
    private int savedScrollFlags;
    private float savedElevation;

    public interface OffsetChangeListener {
        void onOffsetChanged(int offsetPx);
    }

    public RPAppBarLayout(final Context context) {
        super(context);
        init();
    }

    public RPAppBarLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnOffsetChangedListener(this);
    }

    /**
     * Replaces any earlier listener; null stops forwarding.
     */
    public static void setOnOffsetChangedListener(final RPAppBarLayout view, final OffsetChangeListener listener) {
        view.listener = listener;
    }

    public static void setScrollingDisabled(final RPAppBarLayout appBarLayout, final Boolean disabled) {
        final View toolbar = appBarLayout.getChildAt(0);

        // With no first child, neither disabling nor enabling does anything.
        if (toolbar == null) {
            return;
        }

        if (disabled) {
            AppBarLayout.LayoutParams params =
                    (AppBarLayout.LayoutParams) toolbar.getLayoutParams();

            // Save previous scrolling flags. They will be restored when the AppBar becomes
            // 'scrollable' again.
            final int currentFlags = params.getScrollFlags();
            // Values are saved only when the current flags are nonzero, so a second disable keeps
            // the first call's values instead of overwriting them with zeros.
            if (currentFlags != 0) {
                appBarLayout.savedScrollFlags = currentFlags;
                appBarLayout.savedElevation = appBarLayout.getElevation();
            }

            params.setScrollFlags(0);
            toolbar.setLayoutParams(params);

            // Scrolling is disabled, so flatten the elevation to 0:
            appBarLayout.post(new Runnable() {
                @Override public void run() {
                    // Runs later on the UI thread through the posted runnable, after this call has
                    // returned.
                    appBarLayout.setElevation(0f);
                }
            });
        } else {
            // Restore scrolling:
            if (appBarLayout.savedScrollFlags == 0) {
                // Saved flags of 0 mean there is nothing to restore.
                return;
            }

            AppBarLayout.LayoutParams params =
                    (AppBarLayout.LayoutParams) toolbar.getLayoutParams();

            // The saved values are kept after a restore, so repeated enables reapply the same
            // flags and elevation.
            params.setScrollFlags(appBarLayout.savedScrollFlags);
            toolbar.setLayoutParams(params);

            appBarLayout.post(new Runnable() {
                @Override public void run() {
                    appBarLayout.setElevation(appBarLayout.savedElevation);
                }
            });
        }
    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int offset) {
        // Offsets arriving before a listener is set are dropped.
        if (listener == null) return;
        listener.onOffsetChanged(offset);
    }
}
