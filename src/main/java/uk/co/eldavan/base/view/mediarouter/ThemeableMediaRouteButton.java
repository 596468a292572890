/*
 * Keeps its own copy of the indicator drawable and the chosen colour, so the icon is tinted
 * whichever of the two is set last. The showDialog attribute is two-way: the setter adapter opens
 * the route dialog, and the change listener together with the inverse adapter hands the flag's
 * value back to the binding.
 */
package uk.co.eldavan.base.view.mediarouter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.mediarouter.app.MediaRouteButton;

/**
 * Cast button whose icon takes the colour set on it, and whose route dialog can be opened by
 * binding: setting showDialog to true opens the dialog once and sets the value back to false.
 */
public class ThemeableMediaRouteButton extends MediaRouteButton {

    /**
     * Wrapped, mutated copy of the last drawable set, kept so that a later setIconColor can tint
     * it.
     */
    private Drawable remoteIndicatorDrawable;
    /**
     * Boxed, so null means no colour has been chosen yet and a new icon is left untinted.
     */
    private Integer iconColor;
    private boolean showDialogValue;
    private InverseBindingListener showDialogListener;

    public ThemeableMediaRouteButton(Context context) {
        super(context);
    }

    public ThemeableMediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeableMediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tints the current icon, and any icon set later, with the colour int.
     */
    public void setIconColor(int color) {
        iconColor = color;
        if (remoteIndicatorDrawable != null) {
            DrawableCompat.setTint(remoteIndicatorDrawable, color);
        }
    }

    @Override
    public void setRemoteIndicatorDrawable(Drawable drawable) {
        // mutate keeps the tint from reaching other users of the same drawable state, and wrap
        // lets DrawableCompat tint it on older platforms.
        remoteIndicatorDrawable = drawable == null ? null : DrawableCompat.wrap(drawable.mutate());
        if (remoteIndicatorDrawable != null && iconColor != null) {
            DrawableCompat.setTint(remoteIndicatorDrawable, iconColor);
        }
        // The parent gets the tinted wrapper, not the drawable passed in.
        super.setRemoteIndicatorDrawable(remoteIndicatorDrawable);
    }

    @BindingAdapter(value = {"showDialog"})
    public static void setShowDialogValue(ThemeableMediaRouteButton button, boolean showDialog) {
        // False is ignored, and so is a true that arrives while the flag is still set, which stops
        // a re-entrant call from opening the dialog a second time.
        if (!showDialog || button.showDialogValue) {
            return;
        }
        button.showDialogValue = true;
        button.showDialog();
        // Cleared before onChange, so getShowDialogValue then reads false and the binding writes
        // false back, ready for the next true.
        button.showDialogValue = false;
        if (button.showDialogListener != null) {
            button.showDialogListener.onChange();
        }
    }

    @InverseBindingAdapter(attribute = "showDialog", event = "showDialogAttrChanged")
    public static boolean getShowDialogValue(ThemeableMediaRouteButton button) {
        return button.showDialogValue;
    }

    @BindingAdapter(value = {"showDialogAttrChanged"})
    public static void setShowDialogChanged(ThemeableMediaRouteButton button, InverseBindingListener listener) {
        button.showDialogListener = listener;
    }
}
