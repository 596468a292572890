package uk.co.eldavan.base.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.viewmodel.view.RPPlayBarVM;

/**
 * Play button of a station or episode header: a play icon, or the "playing" animation while its
 * service is the one playing.
 */
public class RPFloatingActionButton extends FloatingActionButton {

    public AnimationDrawable animationDrawable;
    public boolean startedAnim = false;

    public RPFloatingActionButton(Context context) {
        super(context);
        init();
    }

    public RPFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RPFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        animationDrawable = RPViewUtils.getPlayingAnimationDrawable(getContext());
    }

    /**
     * Shows the play icon unless buttonService is the playing service in a playing state (BUFFER,
     * PAUSE or STOP: the player's button would offer to stop it), which shows the animation.
     * Services are compared by reference.
     */
    @BindingAdapter(value = {"buttonState", "buttonService", "playingService"})
    public static void setPlayButton(RPFloatingActionButton fab, RPPlayBarVM.PlayButton playButton, Services.Service buttonService, Services.Service playingService) {
        if (buttonService != playingService) {
            fab.animationDrawable.stop();
            fab.setImageDrawable(fab.getContext().getDrawable(R.drawable.rp_play_black));
            fab.startedAnim = false;
        } else if (playButton != null) {
            switch (playButton) {
                case PLAY:
                    fab.animationDrawable.stop();
                    fab.setImageDrawable(fab.getContext().getDrawable(R.drawable.rp_play_black));
                    fab.startedAnim = false;
                    break;
                case BUFFER:
                case PAUSE:
                case STOP:
                    if (!fab.startedAnim) {
                        fab.animationDrawable = RPViewUtils.getPlayingAnimationDrawable(fab.getContext());
                        fab.setImageDrawable(fab.animationDrawable);
                        fab.animationDrawable.start();
                        fab.startedAnim = true;
                    }
                    break;
            }
        }
    }
}
