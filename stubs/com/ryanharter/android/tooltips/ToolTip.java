// Stand-in for the ryanharter android-tooltips library, which no registry serves: a tip, made with
// ToolTip.Builder, whose content view a ToolTipLayout shows beside its anchor view.
package com.ryanharter.android.tooltips;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * A tip: a content view shown in a bubble of one colour beside an anchor view, with a pointer
 * towards it. Made with {@link Builder}; shown with {@link ToolTipLayout#addTooltip}.
 */
public class ToolTip {

    final View anchorView;
    final int gravity;
    final int color;
    final int pointerSize;
    final View contentView;

    private ToolTip(Builder builder) {
        anchorView = builder.anchorView;
        gravity = builder.gravity;
        color = builder.color;
        pointerSize = builder.pointerSize;
        contentView = builder.contentView;
    }

    /**
     * Collects what a tip shows and where.
     */
    public static class Builder {

        private View anchorView;
        private int gravity = Gravity.BOTTOM;
        private int color;
        private int pointerSize;
        private View contentView;

        public Builder(Context context) {
        }

        /** @param anchorView the view the tip points at */
        public Builder anchor(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /** @param gravity the side of the anchor the tip is shown on (a {@link Gravity} value) */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** @param color colour of the bubble and its pointer */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** @param pointerSize length of the pointer, in pixels */
        public Builder pointerSize(int pointerSize) {
            this.pointerSize = pointerSize;
            return this;
        }

        /** @param contentView the view shown in the bubble */
        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public ToolTip build() {
            return new ToolTip(this);
        }
    }
}
