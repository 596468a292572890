/*
 * A round search-orb view reused as a TV playback button, with a data-binding setter so layouts
 * can attach its click handler.
 */
package uk.co.eldavan.base.tv.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;

import uk.co.eldavan.base.view.RPSearchOrbView;

/**
 * Round playback control of the TV screens (play/stop, seek, previous/next, favourite).
 */
public class RPPlaybackButton extends RPSearchOrbView {

    /**
     * Each constructor passes straight to the orb view, so the button can be made in code or
     * inflated from XML with or without a style.
     */
    public RPPlaybackButton(Context context) {
        super(context);
    }

    public RPPlaybackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPPlaybackButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the button's click listener.
     */
    @BindingAdapter(value = {"onPlaybackClick"})
    public static void setOnPlaybackClick(RPPlaybackButton button, OnClickListener listener) {
        // Layouts reach this through the onPlaybackClick attribute.
        button.setOnClickListener(listener);
    }
}
