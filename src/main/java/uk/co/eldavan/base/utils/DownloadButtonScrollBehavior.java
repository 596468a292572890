package uk.co.eldavan.base.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPDownloadButtonView;

/**
 * Shows the download button with a circular reveal while the app bar sits near the top, and hides
 * it once the bar has scrolled up past half the station header height.
 */
public class DownloadButtonScrollBehavior extends CoordinatorLayout.Behavior<RPDownloadButtonView> {

    private boolean animating;
    private float threshold;

    public DownloadButtonScrollBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // This is the negative of half the header height. For example, a 200px header gives -100,
        // so the button hides once the app bar's top is at or above -100px.
        threshold = (context.getResources().getDimension(R.dimen.station_header_height) / 2) * -1;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RPDownloadButtonView DownloadButtonView, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final RPDownloadButtonView fab, View dependency) {
        int top = dependency.getTop();

        Log.d(getClass().getSimpleName(), "top : " + top);

        // The animating flag keeps a second animation from starting while one runs. The visibility
        // checks keep an already shown or hidden button from animating again.
        if (top > threshold && fab.getVisibility() == View.INVISIBLE && !animating) {
            animating = true;

            // Show fab (animate the reveal)
            int cx = (fab.getWidth() / 2);
            int cy = (fab.getHeight() / 2);

            // get the final radius for the clipping circle
            float finalRadius = (float) Math.hypot(cx, cy);

            // create and start the animator for this view (the start radius is zero)
            Animator anim = ViewAnimationUtils.createCircularReveal(fab, cx, cy, 0, finalRadius);

            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animating = false;
                }
            });

            // The view is made visible before the reveal starts so that the growing circle is
            // drawn.
            fab.setVisibility(View.VISIBLE);
            anim.start();
        } else if (top <= threshold && fab.getVisibility() != View.INVISIBLE && !animating) {
            animating = true;

            // Hide fab (animate the hide)
            int cx = (fab.getWidth() / 2);
            int cy = (fab.getHeight() / 2);

            // get the initial radius for the clipping circle
            float initialRadius = (float) Math.hypot(cx, cy);

            // create the animation (the final radius is zero)
            Animator anim = ViewAnimationUtils.createCircularReveal(fab, cx, cy, initialRadius, 0);

            // make the view invisible when the animation is done
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The button stays VISIBLE until the hide animation finishes. Until then, the
                    // animating flag is what stops the show branch from firing.
                    fab.setVisibility(View.INVISIBLE);
                    animating = false;
                }
            });
            // start the animation
            anim.start();
        }


        // This always returns true, even when no animation was started.
        return true;
    }
}
