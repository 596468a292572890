package uk.co.eldavan.base.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Sliding panel that holds the player. Its bindings show or hide the player, expand or collapse
 * it, bounce it to draw the eye and pass its events to the screen's view model.
 */
public class RPSlidingUpPanelLayout extends SlidingUpPanelLayout {

    private static final long BOUNCE_DURATION_MS = 600;

    private PanelSlideListener panelSlideListener;

    public RPSlidingUpPanelLayout(Context context) {
        super(context);
    }

    public RPSlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPSlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the player collapsed when it is hidden, or hides it.
     */
    @BindingAdapter(value = {"showPlayer"})
    public static void setShowPlayer(RPSlidingUpPanelLayout layout, boolean showPlayer) {
        if (showPlayer) {
            if (layout.getPanelState() == PanelState.HIDDEN) {
                layout.setPanelState(PanelState.COLLAPSED);
            }
        } else {
            layout.setPanelState(PanelState.HIDDEN);
        }
    }

    /**
     * Expands the player, or collapses it when it is expanded or anchored.
     */
    @BindingAdapter(value = {"panelExpanded"})
    public static void setPanelExpanded(RPSlidingUpPanelLayout layout, boolean expanded) {
        if (expanded) {
            layout.setPanelState(PanelState.EXPANDED);
        } else if (layout.getPanelState() == PanelState.EXPANDED || layout.getPanelState() == PanelState.ANCHORED) {
            layout.setPanelState(PanelState.COLLAPSED);
        }
    }

    /**
     * Lifts the collapsed player by half its height and lets it fall back.
     */
    @BindingAdapter(value = {"bounce"})
    public static void bounce(RPSlidingUpPanelLayout layout, boolean bounce) {
        if (!bounce || layout.getPanelState() != PanelState.COLLAPSED || layout.getChildCount() < 2) {
            return;
        }
        final View panel = layout.getChildAt(1);
        final float lift = -layout.getPanelHeight() / 2f;
        final ObjectAnimator animator = ObjectAnimator.ofFloat(panel, View.TRANSLATION_Y, 0f, lift, 0f, lift / 3f, 0f);
        animator.setDuration(BOUNCE_DURATION_MS);
        animator.start();
    }

    /**
     * Sends slide and state changes to slideListener, replacing the one set before, and clicks on
     * the faded content above an expanded player to fadeClickListener.
     */
    @BindingAdapter(value = {"panelSlideListener", "fadeClickListener"})
    public static void setPanelListeners(RPSlidingUpPanelLayout layout, PanelSlideListener slideListener, View.OnClickListener fadeClickListener) {
        if (layout.panelSlideListener != null) {
            layout.removePanelSlideListener(layout.panelSlideListener);
        }
        layout.panelSlideListener = slideListener;
        if (slideListener != null) {
            layout.addPanelSlideListener(slideListener);
        }
        layout.setFadeOnClickListener(fadeClickListener);
    }
}
