/*
 * Drives a circular home-header carousel whose positions run up to the base class's maxItems and
 * wrap onto the services list by modulo, padded to a minimum slot count. Slots past the real
 * services bind placeholder view models with a null service. Every bound view model shares one
 * observable holding the centred service, and each reported snap position updates it and the
 * custom list change callback. Constructing the adapter registers that callback on the services
 * list and applies the first visible position at once.
 */
package uk.co.eldavan.base.controller.adapter.playableitem.homeheader;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.renvolia.framework.debug.log.Log;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.adapter.ViewHolder;
import uk.co.eldavan.base.controller.adapter.playableitem.RPPlayableItemAdapter;
import uk.co.eldavan.base.databinding.PlayableGridItemCatchupHeaderBinding;
import uk.co.eldavan.base.databinding.PlayableGridItemHomeHeaderBinding;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.Services.Service;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.view.crv.CircularSnapHelper;
import uk.co.eldavan.base.view.crv.OnSnapPositionChangeListener;
import uk.co.eldavan.base.viewmodel.view.RPHeaderPlayableItemVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

public class RPHomeItemAdapter extends RPPlayableItemAdapter implements OnSnapPositionChangeListener {

  public static final int MIN_NUM_SERVICES_PHONE = 6;
  public static final int MIN_NUM_SERVICES_TABLET = 10;

  /**
   * Fixed once when the class loads, from the screen size; on a phone a list of 4 services still
   * gives a ring of 6 slots.
   */
  public static int minNumOfServices = RPMainApplication.getInstance().isLargeScreen() ? MIN_NUM_SERVICES_TABLET : MIN_NUM_SERVICES_PHONE;

  /**
   * Shared with every header view model this adapter binds, so all of them see the same centred
   * service when it changes.
   */
  private ObservableField<Service> centerServiceObs = new ObservableField<>();

  public RPHomeItemAdapter(RPMainApplication rpApp, ObservableArrayList<Service> services, LayoutType layoutType, RPSection.SectionType sectionType, RPPlayableItemVM.PlayableItemInterface listener, boolean sectionIsVisible, CircularSnapHelper circularSnapHelper, int firstVisibleItemPosition, OnSnapPositionChangeListener onSnapPositionChangeListener, ObservableField<Boolean> shouldResumePlayback) {
    super(rpApp, services, layoutType, sectionType, listener, sectionIsVisible);
    addListChangeCallback(handler, sectionIsVisible, this.services, circularSnapHelper, firstVisibleItemPosition, onSnapPositionChangeListener, shouldResumePlayback);
  }

  @Override
  protected void addListChangeCallback(Handler handler, boolean sectionIsVisible, ObservableArrayList<Services.Service> services) {
    // The list change callback is added by the overload below
  }

  private void addListChangeCallback(Handler handler, boolean sectionIsVisible, ObservableArrayList<Services.Service> services, CircularSnapHelper circularSnapHelper, int firstVisibleItemPosition, OnSnapPositionChangeListener onSnapPositionChangeListener, ObservableField<Boolean> shouldResumePlayback) {
    if (services == null) {
      return;
    }

    listChangeCallback = new RPHomeListChangeCallback(handler, this, sectionIsVisible, circularSnapHelper, firstVisibleItemPosition, onSnapPositionChangeListener, shouldResumePlayback);
    this.services.addOnListChangedCallback(listChangeCallback);

    // Applying the starting position here sets the centred service and the callback's position
    // before any snap has happened.
    onSnapPositionChange(firstVisibleItemPosition);
  }

  @Override
  public int getItemCount() {
    // The count ignores the list size, since positions wrap around the services.
    return maxItems;
  }

  @Override
  public long getItemId(int position) {
    // On a phone with 4 services numServices is max(6, 4) = 6, so position 13 gives mod 1, the
    // second service, and position 16 gives mod 4, a padding slot; as the id depends only on mod,
    // copies of a service around the ring share one id.
    final int mod = position % numServices();
    if (RPUtils.isEmpty(services) || mod >= services.size()) {
      // Padding slots count down from Integer.MAX_VALUE, so each gets its own id; slot 4 gives
      // MAX_VALUE - 4.
      return Integer.MAX_VALUE - mod;
    } else {
      // Get the service
      final Service service = services.get(mod);
      if (service == null) {
        return mod;
      } else {
        if (service.getServiceType() == Services.ServiceType.LIVE) {
          // Simply use the id parsed to an integer
          return Long.parseLong(service.getId());
        } else {
          // Find the index of the service in the relevant list of On Demand content
          if (sectionType == RPSection.SectionType.OD_CATEGORY || sectionType == RPSection.SectionType.FAVOURITE_SHOWS || sectionType == RPSection.SectionType.RECOMMENDED_ON_DEMAND || sectionType == RPSection.SectionType.WHATS_ON_SHOWS) {
            // For these on-demand section types the id is the series' index in the series feed;
            // other on-demand items use their index among the on-demand services.
            return SeriesOnDemandFeed.indexOfSeries(service.getSeriesId());
          } else {
            return Services.getInstance().getIndexOfOdService(service);
          }
        }
      }
    }
  }

  private int numServices() {
    // Never below minNumOfServices, so the modulo never divides by zero, even for a null or empty
    // list.
    return Math.max(minNumOfServices, services == null ? 0 : services.size());
  }

  @Override
  public ViewHolder<RPPlayableItemVM> onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == LayoutType.GRID_STYLE_HOME_HEADER.ordinal()) {
      final PlayableGridItemHomeHeaderBinding vmBinding = DataBindingUtil.inflate(inflater, R.layout.playable_grid_item_home_header, parent, false, dbComp);
      return new GridItemHomeHeaderViewHolder(vmBinding);
    } else if (viewType == LayoutType.GRID_STYLE_CATCHUP_HEADER.ordinal()) {
      final PlayableGridItemCatchupHeaderBinding vmBinding = DataBindingUtil.inflate(inflater, R.layout.playable_grid_item_catchup_header, parent, false, dbComp);
      return new GridItemCatchupHeaderViewHolder(vmBinding);
    }
    return super.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(ViewHolder<RPPlayableItemVM> holder, int position) {
    if (holder == null) {
      return;
    }
    int mod = position % numServices();
    Service service = null;
    // A null list or a padding slot leaves service null, yet a view model is still built so every
    // slot gets one.
    if (services != null && mod < services.size()) {
      Log.d("Bind item for section " + sectionType + " at position " + mod);
      service = services.get(mod);
    }
    // The size passed is 0 for a null list, and mod is the slot index rather than the raw
    // position.
    final RPHeaderPlayableItemVM viewModel = new RPHeaderPlayableItemVM(rpApp, service, services, sectionType, listener, services == null ? 0 : services.size(), mod, centerServiceObs);
    holder.setViewModel(viewModel);
  }

  @Override
  public void onSnapPositionChange(final int position) {
    // The constructor's overload returns before building the callback when the list is null, and
    // then nothing is updated here.
    if(listChangeCallback == null) {
      return;
    }
    // The cast below assumes the callback was built by this class's overload.
    setPosition(position);
    // Set the current position on the list change callback
    ((RPHomeListChangeCallback)listChangeCallback).setCurrentPosition(position);
  }

  public void setPosition(int position) {
    if(centerServiceObs == null) {
      return;
    }
    // The helper turns the raw snapped position into the Service stored for all bound view models.
    centerServiceObs.set(RPHomeHeaderSectionVM.getRelativePositionForServiceInList(position, services));
  }

  private class GridItemHomeHeaderViewHolder extends ViewHolder<RPPlayableItemVM> {
    private final PlayableGridItemHomeHeaderBinding binding;

    GridItemHomeHeaderViewHolder(PlayableGridItemHomeHeaderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void setViewModel(RPPlayableItemVM viewModel) {
      // The cast holds because this adapter's onBindViewHolder passes an RPHeaderPlayableItemVM;
      // executing pending bindings applies the values now instead of on the next frame.
      binding.setViewModel((RPHeaderPlayableItemVM) viewModel);
      binding.executePendingBindings();
    }

    @Override
    public void cleanUp() {
      // Each bind makes a new view model, so the last one bound is released here.
      final RPPlayableItemVM playableItemVM = binding.getViewModel();
      if (playableItemVM != null) {
        playableItemVM.cleanUp();
      }
    }
  }

  private class GridItemCatchupHeaderViewHolder extends ViewHolder<RPPlayableItemVM> {
    private final PlayableGridItemCatchupHeaderBinding binding;

    GridItemCatchupHeaderViewHolder(PlayableGridItemCatchupHeaderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void setViewModel(RPPlayableItemVM viewModel) {
      binding.setViewModel((RPHeaderPlayableItemVM) viewModel);
      binding.executePendingBindings();
    }

    @Override
    public void cleanUp() {
      final RPPlayableItemVM playableItemVM = binding.getViewModel();
      if (playableItemVM != null) {
        playableItemVM.cleanUp();
      }
    }
  }
}
