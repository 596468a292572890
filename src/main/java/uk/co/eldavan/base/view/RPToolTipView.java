/*
 * Builds its three text rows in code instead of from a layout: a vertical stack of white labels,
 * with the title and button bold, all inset by one shared padding. The setters only replace the
 * text of the rows made in the constructor.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Content of a tooltip bubble: a title, a subtitle and a button text. The bubble itself is drawn
 * by the tooltip around this view; a touch on it closes it (see RPToolTipLayout).
 */
public class RPToolTipView extends LinearLayout {

    private static final int PADDING_DP = 12;

    private final TextView txtVwTitle;
    private final TextView txtVwSubTitle;
    private final TextView btnToolTip;

    public RPToolTipView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 12 dp turned into pixels for this display and rounded, e.g. 24 px at density 2.0; the
        // same value insets the whole view and separates the button from the subtitle.
        final int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP, getResources().getDisplayMetrics()));
        setPadding(padding, padding, padding, padding);

        txtVwTitle = new TextView(context);
        txtVwTitle.setTextColor(Color.WHITE);
        txtVwTitle.setTypeface(Typeface.DEFAULT_BOLD);
        addView(txtVwTitle);

        txtVwSubTitle = new TextView(context);
        txtVwSubTitle.setTextColor(Color.WHITE);
        addView(txtVwSubTitle);

        btnToolTip = new TextView(context);
        btnToolTip.setTextColor(Color.WHITE);
        btnToolTip.setTypeface(Typeface.DEFAULT_BOLD);
        // Only the shown text is upper-cased; the string passed to setButtonTitle is kept as
        // given.
        btnToolTip.setAllCaps(true);
        btnToolTip.setGravity(Gravity.END);
        btnToolTip.setPadding(0, padding, 0, 0);
        // Full width gives END gravity room to push the text to the right edge; with wrap content
        // the label would only be as wide as its text.
        addView(btnToolTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        txtVwTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        txtVwSubTitle.setText(subTitle);
    }

    public void setButtonTitle(String buttonTitle) {
        btnToolTip.setText(buttonTitle);
    }
}
