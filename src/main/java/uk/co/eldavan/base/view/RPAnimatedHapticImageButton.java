package uk.co.eldavan.base.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;

/**
 * Image button (the favourite buttons) that gives haptic feedback when clicked and plays its
 * image when the image is an animation.
 */
public class RPAnimatedHapticImageButton extends RPImageButton {

    public RPAnimatedHapticImageButton(Context context) {
        super(context);
    }

    public RPAnimatedHapticImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPAnimatedHapticImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        final Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        return super.performClick();
    }
}
