/*
 * Every constructor creates the animation through an overridable factory method and shows it as
 * the image. The playing binding then starts or stops that same drawable, and subclasses change
 * only the factory.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import uk.co.eldavan.base.utils.RPViewUtils;

/**
 * Image that shows an animation while something plays: here the play bar's buffering animation.
 */
public class RPPlayBarBufferImageView extends AppCompatImageView {

    /**
     * The same instance is the image drawable, so starting or stopping it changes what is shown.
     */
    protected AnimationDrawable animationDrawable;

    public RPPlayBarBufferImageView(Context context) {
        super(context);
        init();
    }

    public RPPlayBarBufferImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RPPlayBarBufferImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The factory runs during construction, so an override must not depend on subclass fields.
        animationDrawable = createAnimationDrawable(getContext());
        setImageDrawable(animationDrawable);
    }

    protected AnimationDrawable createAnimationDrawable(Context context) {
        return RPViewUtils.getPlayBarBufferAnimationDrawable(context);
    }

    /**
     * Runs the animation while playing is true and stops it otherwise.
     */
    @BindingAdapter(value = {"playing"})
    public static void setPlaying(RPPlayBarBufferImageView view, boolean playing) {
        if (playing) {
            // The drawable comes from the factory in every constructor, so it is in place before
            // any binding call.
            view.animationDrawable.start();
        } else {
            view.animationDrawable.stop();
        }
    }
}
