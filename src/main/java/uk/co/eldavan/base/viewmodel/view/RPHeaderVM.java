package uk.co.eldavan.base.viewmodel.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPUtils;

/**
 * The collapsing header of a station, show or episode page: a colour background and, faded in
 * over it once loaded, the (blurred) image of the page's service.
 */
public class RPHeaderVM extends BaseObservable {

    /**
     * The page that owns the header: it loads the header image and is told the background colour.
     */
    public interface HeaderSectionListener {
        void getHeaderImageDrawable(String imageUrl, RPHomeHeaderSectionVM.HeaderImageCallback callback);

        void applyDisplayMetrics(DisplayMetrics displayMetrics);

        void backgroundColorSet(int backgroundColor);
    }

    /**
     * The service image over the background; fades in when loaded.
     */
    @Bindable
    public Drawable imgVwLogoDrawable;

    @Bindable
    public float imgViewLogoAlpha;

    /**
     * The background under the image: the page's placeholder, or the service's colour.
     */
    @Bindable
    public Drawable imgVwLogoColorBackgroundDrawable;

    /**
     * Colour of the strip at the foot of the header.
     */
    @Bindable
    public Integer headerBottomColor;

    private HeaderSectionListener listener;
    private final boolean usingCustomWebUrl;
    private String headerImageUrl;

    private final RPHomeHeaderSectionVM.HeaderImageCallback headerImageCallback = new RPHomeHeaderSectionVM.HeaderImageCallback() {
        @Override
        public void onHeaderImageLoaded(Drawable drawable) {
            imgVwLogoDrawable = drawable;
            notifyPropertyChanged(BR.imgVwLogoDrawable);
            imgViewLogoAlpha = drawable != null ? 1f : 0f;
            notifyPropertyChanged(BR.imgViewLogoAlpha);
        }
    };

    /**
     * @param usingCustomWebUrl the page shows the station's own web page, so the header stays a
     *                          flat colour with no image
     */
    public RPHeaderVM(RPMainApplication rpApp, int headerHeight, Drawable placeholderDrawable, Integer colour, HeaderSectionListener listener, boolean usingCustomWebUrl, RPSection.SectionType sectionType) {
        this.listener = listener;
        this.usingCustomWebUrl = usingCustomWebUrl;
        imgVwLogoColorBackgroundDrawable = placeholderDrawable;
        headerBottomColor = colour;
    }

    public void setHeaderBackground(Services.Service service) {
        setHeaderBackground(service, null);
    }

    /**
     * Colours the header with backgroundColour when given, then loads the service's image over it
     * unless the page shows a web page. A service with no image keeps the background alone.
     */
    public void setHeaderBackground(Services.Service service, Integer backgroundColour) {
        if (backgroundColour != null) {
            imgVwLogoColorBackgroundDrawable = new ColorDrawable(backgroundColour);
            notifyPropertyChanged(BR.imgVwLogoColorBackgroundDrawable);
            headerBottomColor = backgroundColour;
            notifyPropertyChanged(BR.headerBottomColor);
            if (listener != null) {
                listener.backgroundColorSet(backgroundColour);
            }
        }

        String imageUrl = service != null ? service.getImageUrl() : null;
        if (!usingCustomWebUrl && RPUtils.isEmpty(imageUrl) && headerImageUrl != null) {
            headerImageUrl = null;
            imgVwLogoDrawable = null;
            notifyPropertyChanged(BR.imgVwLogoDrawable);
            imgViewLogoAlpha = 0f;
            notifyPropertyChanged(BR.imgViewLogoAlpha);
        }
        if (usingCustomWebUrl || RPUtils.isEmpty(imageUrl) || RPUtils.areStringsEqual(imageUrl, headerImageUrl)) {
            return;
        }
        headerImageUrl = imageUrl;
        imgViewLogoAlpha = 0f;
        notifyPropertyChanged(BR.imgViewLogoAlpha);
        if (listener != null) {
            listener.getHeaderImageDrawable(imageUrl, headerImageCallback);
        }
    }

    public void clearDown() {
        listener = null;
    }
}
