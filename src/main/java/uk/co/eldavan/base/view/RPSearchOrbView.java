/*
 * Draws a coloured oval as its background with a centred icon as its image. Colour and icon have
 * plain setters, and the click listener comes through a binding.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

/**
 * Round focusable button of the TV screens: an icon on a coloured circle.
 */
public class RPSearchOrbView extends AppCompatImageView {

    /**
     * As the background, the orb lets setOrbColor change the circle without touching the icon; an
     * OVAL fills the view's bounds, so it is round only on a square view.
     */
    private final GradientDrawable orb = new GradientDrawable();

    public RPSearchOrbView(Context context) {
        // Every constructor chains to the three-argument one, so shape, background, scaling and
        // focus are always set.
        this(context, null);
    }

    public RPSearchOrbView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RPSearchOrbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        orb.setShape(GradientDrawable.OVAL);
        setBackground(orb);
        // CENTER_INSIDE shrinks an icon larger than the view but never enlarges a smaller one.
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Focusable and clickable from construction, before any listener is bound.
        setFocusable(true);
        setClickable(true);
    }

    public void setOrbColor(int color) {
        // Replaces the orb's fill colour, with alpha included in the colour int.
        orb.setColor(color);
    }

    public void setOrbIcon(Drawable icon) {
        setImageDrawable(icon);
    }

    /**
     * Sets the orb's click listener.
     */
    @BindingAdapter(value = {"onOrbClick"})
    public static void setOnOrbClick(RPSearchOrbView orbView, OnClickListener listener) {
        orbView.setOnClickListener(listener);
    }
}
