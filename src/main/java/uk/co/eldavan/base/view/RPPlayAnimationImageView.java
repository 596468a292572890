/*
 * Keeps its parent's start and stop binding and only changes the drawable it creates, giving the
 * playing animation instead of the buffering one.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import uk.co.eldavan.base.utils.RPViewUtils;

/**
 * Image that shows the "playing" animation on an item while it plays.
 */
public class RPPlayAnimationImageView extends RPPlayBarBufferImageView {

    public RPPlayAnimationImageView(Context context) {
        super(context);
    }

    public RPPlayAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPPlayAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected AnimationDrawable createAnimationDrawable(Context context) {
        // Called from the parent's constructor, before this class's own field initialisers run, so
        // it relies only on the context passed in.
        return RPViewUtils.getPlayingAnimationDrawable(context);
    }
}
