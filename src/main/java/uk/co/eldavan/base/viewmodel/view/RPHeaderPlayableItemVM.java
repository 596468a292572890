package uk.co.eldavan.base.viewmodel.view;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.List;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;

/**
 * One slot of the home or catch-up header carousel. It follows the service at the carousel's
 * centre, shared by every slot, so the centred item can stand out.
 */
public class RPHeaderPlayableItemVM extends RPPlayableItemVM {

    /**
     * Number of services in the carousel and this slot's index among them.
     */
    public final int numberOfServices;
    public final int position;

    @Bindable
    public Services.Service centerService;

    private ObservableField<Services.Service> centerServiceObs;

    private final Observable.OnPropertyChangedCallback onCenterServiceChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            centerService = centerServiceObs.get();
            notifyPropertyChanged(BR.centerService);
        }
    };

    public RPHeaderPlayableItemVM(RPMainApplication app, Services.Service service, List<Services.Service> playlist, RPSection.SectionType sectionType, PlayableItemInterface pii, int numberOfServices, int position, ObservableField<Services.Service> centerServiceObs) {
        super(app, service, playlist, sectionType, pii);
        this.numberOfServices = numberOfServices;
        this.position = position;
        this.centerServiceObs = centerServiceObs;
        if (centerServiceObs != null) {
            centerService = centerServiceObs.get();
            centerServiceObs.addOnPropertyChangedCallback(onCenterServiceChanged);
        }
    }

    @Override
    public void cleanUp() {
        if (centerServiceObs != null) {
            centerServiceObs.removeOnPropertyChangedCallback(onCenterServiceChanged);
        }
        centerServiceObs = null;
        super.cleanUp();
    }
}
