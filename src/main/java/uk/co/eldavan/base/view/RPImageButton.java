package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.BindingAdapter;

/**
 * Image button whose icon colour is set by binding.
 */
public class RPImageButton extends AppCompatImageButton {

    public RPImageButton(Context context) {
        super(context);
    }

    public RPImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tints the button's icon with the given colour int.
     */
    @BindingAdapter(value = {"buttonIconColor"})
    public static void setButtonIconColor(RPImageButton button, int color) {
        button.setColorFilter(color);
    }
}
