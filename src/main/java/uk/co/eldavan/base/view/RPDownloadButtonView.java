/*
 * A download button that stacks a progress ring, a background and an icon from an inflated layout,
 * driven by the binding attributes downloading, downloaded and downloadProgress. Downloading shows
 * the ring and starts a spin at value 10. A progress of 10 or more stops the spin and shows the
 * rounded value. Downloaded hides the ring and switches the icon to a delete drawable. Subclasses
 * change the look by overriding inflate and setDownloaded.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BindingAdapter;

import at.grabner.circleprogress.CircleProgressView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.utils.RPViewUtils;

public class RPDownloadButtonView extends FrameLayout {

    protected ImageView imgVwDownload;
    protected CircleProgressView circleView;
    protected View vwBackground;
    /**
     * Last progress accepted, stored even while it is below 10.
     */
    protected float progress;
    private boolean downloading;
    /**
     * Set when downloading starts the spin and cleared once progress reaches 10; it keeps repeated
     * downloading updates from restarting the spin.
     */
    private boolean spinning;
    /**
     * Colour resource used to tint the icon in setDownloaded.
     */
    private int iconColorRes = R.color.grey_86;
    /**
     * Icon shown whenever the button is not in the downloaded state.
     */
    private int downloadIconRes = R.drawable.download;

    public RPDownloadButtonView(Context context) {
        super(context);
        init();
    }

    public RPDownloadButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RPDownloadButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Calls the overridable inflate from the constructor, so the subclass layout supplies the
        // views; it must contain imgVwDownload, since that view's drawable is tinted straight
        // away.
        final View container = inflate();
        circleView = container.findViewById(R.id.circleView);
        imgVwDownload = container.findViewById(R.id.imgVwDownload);
        vwBackground = container.findViewById(R.id.vwBackground);
        RPViewUtils.colorDrawable(getContext().getResources().getColor(R.color.grey_86), imgVwDownload.getDrawable());
    }

    protected View inflate() {
        return LayoutInflater.from(getContext()).inflate(R.layout.download_button, this, true);
    }

    /**
     * Takes effect on the next setDownloaded call; the icon now shown is left as it is.
     */
    public void setDownloadIconRes(@DrawableRes int downloadIconRes) {
        this.downloadIconRes = downloadIconRes;
    }


    protected void setIconColor(Integer iconColorRes) {
        this.iconColorRes = iconColorRes;
    }

    @BindingAdapter(value = "downloading")
    public static void setDownloading(RPDownloadButtonView rpDownloadButtonView, boolean downloading) {
        rpDownloadButtonView.setDownloading(downloading);
    }

    @BindingAdapter(value = "downloaded")
    public static void setDownloaded(RPDownloadButtonView rpDownloadButtonView, boolean downloaded) {
        rpDownloadButtonView.setDownloaded(downloaded);
    }

    @BindingAdapter(value = "downloadProgress")
    public static void setDownloadProgress(RPDownloadButtonView rpDownloadButtonView, Float downloadProgress) {
        // A null from binding leaves the ring as it was.
        if (downloadProgress == null) {
            return;
        }
        rpDownloadButtonView.setDownloadProgress(downloadProgress);
    }

    protected void setDownloadProgress(Float downloadProgress) {
        if (circleView != null && downloadProgress != null) {
            progress = downloadProgress;
            // Below 10 the value is stored but the ring keeps spinning; for example 4.6 changes
            // nothing on screen, while 57.5 stops the spin and shows 58.
            if (downloadProgress >= 10) {
                circleView.stopSpinning();
                circleView.setValue(Math.round(downloadProgress));
                spinning = false;
            }
        }
    }

    protected void setDownloading(boolean downloading) {
        this.downloading = downloading;

        if (circleView != null) {
            // Not downloading hides the ring but leaves the spinning flag as it was.
            circleView.setVisibility(downloading ? View.VISIBLE : View.INVISIBLE);

            if (downloading) {
                // Only the first call in a run starts the spin at value 10.
                if (!spinning) {
                    circleView.setValue(10);
                    circleView.spin();
                }
                spinning = true;
            }
        }
    }

    protected void setDownloaded(boolean downloaded) {
        if (circleView != null) {
            // Not downloaded shows the ring again, even when no download is running.
            circleView.setVisibility(downloaded ? View.INVISIBLE : View.VISIBLE);
        }
        if (imgVwDownload != null) {
            imgVwDownload.setImageDrawable(downloaded ? AppCompatResources.getDrawable(getContext(), R.drawable.delete_download)
                    : AppCompatResources.getDrawable(getContext(), downloadIconRes));
            RPViewUtils.colorDrawable(getContext().getResources().getColor(iconColorRes), imgVwDownload.getDrawable());
        }
    }
}
