package uk.co.eldavan.base.view.crv;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a horizontal carousel's items along an arc: the centred item sits highest and at full
 * size, items further out drop lower and shrink. Each item is clipped to rounded corners of the
 * given radius.
 */
public class CircularHorizontalMode {

    private static final float MIN_SCALE = 0.8f;

    private final float cornerRadius;
    private final float circleRadius;

    public CircularHorizontalMode(Context context, float cornerRadius) {
        this.cornerRadius = cornerRadius;
        this.circleRadius = context.getResources().getDisplayMetrics().widthPixels * 2f;
    }

    /**
     * Moves, scales and clips the view for where it sits in the parent.
     */
    public void applyToView(View view, RecyclerView parent) {
        final float parentCenterX = parent.getWidth() / 2f;
        final float viewCenterX = view.getLeft() + view.getTranslationX() + view.getWidth() / 2f;
        final float distance = Math.min(Math.abs(viewCenterX - parentCenterX), circleRadius);
        // Height of the arc below its top at this distance from the centre.
        final float drop = circleRadius - (float) Math.sqrt(circleRadius * circleRadius - distance * distance);
        view.setTranslationY(drop);

        final float scale = Math.max(MIN_SCALE, 1f - distance / parent.getWidth() * (1f - MIN_SCALE) * 2f);
        view.setScaleX(scale);
        view.setScaleY(scale);

        if (!(view.getOutlineProvider() instanceof RoundedOutline)) {
            view.setOutlineProvider(new RoundedOutline(cornerRadius));
            view.setClipToOutline(true);
        }
    }

    private static class RoundedOutline extends ViewOutlineProvider {
        private final float radius;

        RoundedOutline(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }
}
