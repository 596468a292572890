package uk.co.eldavan.base.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;

import java.util.List;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.adapter.playableitem.homeheader.RPHomeItemAdapter;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.view.crv.OnSnapPositionChangeListener;

/**
 * The carousel at the top of the home and catch-up pages. The service snapped to the centre is
 * the selected one: its name and what is on show under the carousel, and its image is blurred
 * into the header behind it.
 */
public class RPHomeHeaderSectionVM extends RPPlayableSectionVM implements OnSnapPositionChangeListener {

    /**
     * Told when the header image for a service has loaded.
     */
    public interface HeaderImageCallback {
        void onHeaderImageLoaded(Drawable drawable);
    }

    /**
     * The page that owns the carousel: it opens the selected service and loads header images.
     */
    public interface HomeHeaderSectionListener {
        void onServiceSelected(Services.Service service, RPSection.SectionType mSectionType);

        void getHeaderImageDrawable(String imageUrl, HeaderImageCallback headerImageCallback);

        void applyDisplayMetrics(DisplayMetrics metrics);
    }

    /**
     * The service a carousel position shows. Positions wrap round at least
     * RPHomeItemAdapter.minNumOfServices slots, and a slot past the end of the list is empty
     * (null).
     */
    public static Services.Service getRelativePositionForServiceInList(int position, List<Services.Service> services) {
        if (services == null || services.isEmpty() || position < 0) {
            return null;
        }
        int index = position % Math.max(RPHomeItemAdapter.minNumOfServices, services.size());
        return index < services.size() ? services.get(index) : null;
    }

    public final RPHeaderVM headerVM;

    @Bindable
    public Services.Service selectedService;
    @Bindable
    public String selectedServiceTitle;
    @Bindable
    public String selectedServiceSubTitle;

    private final ObservableArrayList<Services.Service> headerServices;
    private HomeHeaderSectionListener listener;

    private final Observable.OnPropertyChangedCallback onNowPlayingChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setSelectedServiceTitles();
        }
    };

    public RPHomeHeaderSectionVM(RPMainApplication rpApp, RPSection section, ObservableArrayList<Services.Service> items, int minimumHeight, Drawable placeholderImageDrawable, Integer placeholderImageColour, ObservableArrayList<Services.Service> headerServices, final HomeHeaderSectionListener listener) {
        super(section, items, null);
        this.headerServices = headerServices;
        this.listener = listener;
        headerVM = new RPHeaderVM(rpApp, minimumHeight, placeholderImageDrawable, placeholderImageColour, new RPHeaderVM.HeaderSectionListener() {
            @Override
            public void getHeaderImageDrawable(String imageUrl, HeaderImageCallback callback) {
                if (RPHomeHeaderSectionVM.this.listener != null) {
                    RPHomeHeaderSectionVM.this.listener.getHeaderImageDrawable(imageUrl, callback);
                }
            }

            @Override
            public void applyDisplayMetrics(DisplayMetrics displayMetrics) {
                if (RPHomeHeaderSectionVM.this.listener != null) {
                    RPHomeHeaderSectionVM.this.listener.applyDisplayMetrics(displayMetrics);
                }
            }

            @Override
            public void backgroundColorSet(int backgroundColor) {
            }
        }, false, section.sectionType);
    }

    /**
     * Makes the service at a carousel position the selected one.
     */
    public void setSelectedHeaderItem(int position, ObservableArrayList<Services.Service> services) {
        Services.Service service = getRelativePositionForServiceInList(position, services);
        if (selectedService != null) {
            selectedService.nowPlayingText.removeOnPropertyChangedCallback(onNowPlayingChanged);
        }
        selectedService = service;
        if (service != null) {
            service.nowPlayingText.addOnPropertyChangedCallback(onNowPlayingChanged);
        }
        notifyPropertyChanged(BR.selectedService);
        setSelectedServiceTitles();
        headerVM.setHeaderBackground(service);
    }

    /**
     * A show is named by its series; a station shows what is on now, a show its description.
     */
    private void setSelectedServiceTitles() {
        Services.Service service = selectedService;
        if (service == null) {
            selectedServiceTitle = null;
            selectedServiceSubTitle = null;
        } else if (service.getServiceType() == Services.ServiceType.OD) {
            selectedServiceTitle = service.series != null ? service.series.name : service.getServiceName();
            selectedServiceSubTitle = service.series != null ? service.series.description : service.getServiceDescription();
        } else {
            selectedServiceTitle = service.getServiceName();
            selectedServiceSubTitle = service.getNowPlaying();
        }
        notifyPropertyChanged(BR.selectedServiceTitle);
        notifyPropertyChanged(BR.selectedServiceSubTitle);
    }

    /**
     * The title under the carousel was tapped: the selected service opens.
     */
    public void onServiceSelected() {
        if (listener == null || selectedService == null) {
            return;
        }
        listener.onServiceSelected(selectedService, section != null ? section.sectionType : null);
    }

    @Override
    public void onSnapPositionChange(int position) {
        setSelectedHeaderItem(position, headerServices);
    }

    @Override
    protected void doClearDown() {
        if (selectedService != null) {
            selectedService.nowPlayingText.removeOnPropertyChangedCallback(onNowPlayingChanged);
        }
        headerVM.clearDown();
        listener = null;
        super.doClearDown();
    }
}
