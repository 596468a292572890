/*
 * An extended floating action button that takes its text font from fabTextFont, or failing that
 * from android:tag, and shows either a play icon or a running animation for the bound playback
 * state. The font name may be the name of a string resource, with any @ removed, or a name passed
 * straight to TypefaceManager. The binding adapter compares the service the button stands for with
 * the one now playing. A mismatch or PLAY shows the play icon, while BUFFER, PAUSE or STOP start a
 * fresh animation once, guarded by startedAnim until the play icon returns.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renvolia.framework.mvvvm.model.TypefaceManager;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.viewmodel.view.RPPlayBarVM;

public class RPExtendedFloatingActionButton extends ExtendedFloatingActionButton {

    /**
     * The current animation; replaced by a new instance each time the animation starts, and
     * stopped whenever the play icon is shown.
     */
    public AnimationDrawable animationDrawable;
    /**
     * Stops repeated BUFFER, PAUSE or STOP bindings from restarting the animation.
     */
    public boolean startedAnim = false;

    /**
     * Built without attributes, so no font is applied.
     */
    public RPExtendedFloatingActionButton(Context context) {
        super(context);
        init();
    }

    public RPExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

        // Read after init, so animationDrawable exists whatever happens with the font.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RPExtendedFloatingActionButton, 0, 0);

        String rpFont = attributes.getString(R.styleable.RPExtendedFloatingActionButton_fabTextFont);

        attributes.recycle();

        if (rpFont == null) {
            // Read from the raw attribute set, so only a tag written on the element itself is
            // seen, not one from a style.
            rpFont = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
        }

        if (rpFont != null) {
            try {
                // Every @ is removed, so a reference-style value and a bare resource name resolve
                // alike.
                rpFont = rpFont.replace("@", "");
                final int resId = context.getResources().getIdentifier(rpFont, "string", context.getPackageName());

                // With no string resource of that name, the text itself is used as the typeface
                // name.
                if (resId == 0) {
                    setTypeface(TypefaceManager.getTypeface(rpFont));
                } else {
                    setTypeface(TypefaceManager.getTypeface(context.getString(resId)));
                }
            } catch (Resources.NotFoundException e) {
                // A failed lookup is only logged, and the default typeface stays.
                e.printStackTrace();
            }
        }
    }

    /**
     * The same steps as the two-argument constructor, except that defStyleAttr is passed so a font
     * set through a theme style is found too.
     */
    public RPExtendedFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RPExtendedFloatingActionButton, defStyleAttr, 0);

        String rpFont = attributes.getString(R.styleable.RPExtendedFloatingActionButton_fabTextFont);

        attributes.recycle();

        if (rpFont == null) {
            rpFont = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
        }

        if (rpFont != null) {
            try {
                rpFont = rpFont.replace("@", "");
                final int resId = context.getResources().getIdentifier(rpFont, "string", context.getPackageName());

                if (resId == 0) {
                    setTypeface(TypefaceManager.getTypeface(rpFont));
                } else {
                    setTypeface(TypefaceManager.getTypeface(context.getString(resId)));
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    protected void init() {
        animationDrawable = RPViewUtils.getPlayingAnimationDrawable(getContext());
    }

    @BindingAdapter(value = {"buttonState", "buttonService", "playingService"})
    public static void setPlayButton(RPExtendedFloatingActionButton fab, RPPlayBarVM.PlayButton playButton, Services.Service buttonService, Services.Service playingService) {
        // A button for another service always shows play, whatever the state; the services are
        // compared by reference.
        if (buttonService != playingService) {
            // Stopped before the icon is replaced, so the old animation does not keep running.
            fab.animationDrawable.stop();
            fab.setIcon(fab.getContext().getDrawable(R.drawable.rp_play_black));
            fabVisibilityWorkaround(fab);
            fab.startedAnim = false;
        } else {
            // A null state for the playing service leaves the icon and the flag unchanged.
            if (playButton != null) {
                switch (playButton) {
                    case PLAY:
                        fab.animationDrawable.stop();
                        fab.setIcon(fab.getContext().getDrawable(R.drawable.rp_play_black));
                        fabVisibilityWorkaround(fab);
                        fab.startedAnim = false;
                        break;
                    case BUFFER:
                    case PAUSE:
                    case STOP:
                        if (!fab.startedAnim) {
                            // A new drawable is fetched each time, not the one stopped earlier.
                            fab.animationDrawable = RPViewUtils.getPlayingAnimationDrawable(fab.getContext());
                            fab.setIcon(fab.animationDrawable);
                            fab.animationDrawable.start();
                            fabVisibilityWorkaround(fab);
                            fab.startedAnim = true;
                        }
                        break;
                }
            }
        }
    }

    private static void fabVisibilityWorkaround(RPExtendedFloatingActionButton fab) {
    }
}
