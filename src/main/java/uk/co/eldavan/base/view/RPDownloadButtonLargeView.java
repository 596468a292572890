/*
 * A larger download button with its own layout that, on the downloaded state, swaps the icon, its
 * tint and the backing circle together and resets the progress ring.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.utils.RPViewUtils;

public class RPDownloadButtonLargeView extends RPDownloadButtonView {

    public RPDownloadButtonLargeView(Context context) {
        super(context);
    }

    public RPDownloadButtonLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPDownloadButtonLargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the base class constructor through init, so it must not depend on fields of this
     * class; the looked-up ids come from this layout.
     */
    @Override
    public View inflate() {
        return LayoutInflater.from(getContext()).inflate(R.layout.download_button_large, this, true);
    }

    /**
     * Replaces the base behaviour wholly, using fixed drawables and a white or black tint, so the
     * icon resource and colour held by the base are not used here.
     */
    @Override
    protected void setDownloaded(boolean downloaded) {
        Log.d("Downloaded", "" + downloaded);

        if (circleView != null) {
            circleView.setVisibility(downloaded ? View.INVISIBLE : View.VISIBLE);
        }
        if (imgVwDownload != null) {
            imgVwDownload.setImageDrawable(downloaded ? AppCompatResources.getDrawable(getContext(), R.drawable.delete_download) : AppCompatResources.getDrawable(getContext(), R.drawable.download_large));
            RPViewUtils.colorDrawable(getContext().getResources().getColor(downloaded ? android.R.color.white : android.R.color.black), imgVwDownload.getDrawable());
        }
        if (vwBackground != null) {
            // Downloaded shows a coloured circle behind a white delete icon; otherwise a white
            // circle behind a black download icon.
            vwBackground.setBackgroundResource(downloaded ? R.drawable.rp_colour_circle_background : R.drawable.white_circle_background);
        }
        // Stops the ring and sets it to 0, so the next download starts from an empty ring.
        if (downloaded) {
            circleView.stopSpinning();
            circleView.setValue(0);
        }
    }
}
