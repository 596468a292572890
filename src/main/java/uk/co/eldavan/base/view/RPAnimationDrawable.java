package uk.co.eldavan.base.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * Frame animation that tells a listener when it starts and, for a one-shot animation, when its
 * last frame has been shown for its duration.
 */
public class RPAnimationDrawable extends AnimationDrawable {

    public interface AnimationListener {
        void onAnimationStart();
        void onAnimationFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnimationListener animationListener;

    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (animationListener != null) {
                animationListener.onAnimationFinish();
            }
        }
    };

    /**
     * Takes the frames, their durations and the one-shot setting of the given animation.
     */
    public RPAnimationDrawable(AnimationDrawable animationDrawable) {
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            addFrame(animationDrawable.getFrame(i), animationDrawable.getDuration(i));
        }
        setOneShot(animationDrawable.isOneShot());
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * Starts from the first frame. A one-shot animation reports its finish once the durations of
     * all frames have passed.
     */
    @Override
    public void start() {
        handler.removeCallbacks(finishRunnable);
        super.start();
        if (animationListener != null) {
            animationListener.onAnimationStart();
        }
        if (isOneShot()) {
            handler.postDelayed(finishRunnable, framesDuration());
        }
    }

    private long framesDuration() {
        long total = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            total += getDuration(i);
        }
        return total;
    }
}
