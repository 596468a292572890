/*
 * Feeds a RecyclerView a flat list that interleaves section titles and playable rows, each read
 * from the data provider by position. The provider's entry at a position picks the view type and
 * so the layout, and onBindViewHolder casts the holder from the same entry, so the two must agree.
 * Rows get a new view model on each bind, which the row holder releases on recycle, while section
 * holders follow dark mode changes. Detaching drops the provider and playback interface, after
 * which the list reports no items and binding does nothing.
 */
package uk.co.eldavan.base.controller.adapter.playableitem;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.adapter.RPAdapter;
import uk.co.eldavan.base.controller.adapter.ViewHolder;
import uk.co.eldavan.base.databinding.PlayableListItemBinding;
import uk.co.eldavan.base.databinding.SimpleSectionListItemBinding;
import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

public class RPSectionedPlayableItemAdapter extends RecyclerView.Adapter<ViewHolder> implements SectionTitleProvider, RPAdapter {

  /**
   * Each constant's ordinal is the int view type given to RecyclerView, so reordering the
   * constants changes which layout a type selects.
   */
  public enum ViewType {
    SECTION, // Title of a section
    ROW // Playable item
  }

  private final RPMainApplication rpApp;
  private final RPDataBindingComponent dbComp;

  private final RPSection.SectionType sectionType;

  private RPSectionedPlayableItemDataProvider provider;
  private RPPlayableItemVM.PlayableItemInterface playbackItemInterface;

  public RPSectionedPlayableItemAdapter(RPMainApplication rpApp, RPSection.SectionType sectionType, RPSectionedPlayableItemDataProvider provider, RPPlayableItemVM.PlayableItemInterface playbackItemInterface) {
    this.rpApp = rpApp;
    // Fetched once and passed to every inflate call, so both layouts' bindings use the same
    // component.
    this.dbComp = RPDataBindingComponent.getInstance(rpApp);
    this.sectionType = sectionType;
    this.provider = provider;
    this.playbackItemInterface = playbackItemInterface;
  }

  @Override
  public int getItemViewType(int position) {
    super.getItemViewType(position);
    // With no provider this returns 0, which equals SECTION's ordinal; getItemCount is also 0
    // then, so this branch only matters if RecyclerView asks anyway.
    if (provider == null) {
      return 0;
    }
    if (!provider.getItemAtPosition(position).isRow()) {
      return ViewType.SECTION.ordinal();
    }
    return ViewType.ROW.ordinal();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == ViewType.SECTION.ordinal()) {
      final SimpleSectionListItemBinding sectionListItemBinding = DataBindingUtil.inflate(inflater, R.layout.simple_section_list_item, parent, false, dbComp);
      return new SectionViewHolder(sectionListItemBinding);
    }
    final PlayableListItemBinding vmBinding = DataBindingUtil.inflate(inflater, R.layout.playable_list_item, parent, false, dbComp);
    return new RowViewHolder(vmBinding);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    if (provider == null) {
      return;
    }

    // The holder cast relies on getItemViewType having read the same provider entry here; if the
    // provider's data changes between the two without a notify, the cast can fail.
    final RPSectionedPlayableItemDataProvider.SectionOrRow sectionOrRow = provider.getItemAtPosition(position);
    if (sectionOrRow.isRow()) {
      ((RowViewHolder) holder).setViewModel(new RPPlayableItemVM(rpApp, sectionOrRow.getRow(), provider.getServices(), sectionType, playbackItemInterface));
    } else {
      ((SectionViewHolder) holder).setViewModel(sectionOrRow.getSection());
    }
  }

  /**
   * Implements SectionTitleProvider.getSectionTitle
   */
  @Override
  public String getSectionTitle(int position) {
    // Called by the fast scroller for its bubble text; unlike the other methods it does not check
    // for a cleared provider.
    return provider.getSectionTitle(position);
  }

  @Override public int getItemCount() {
    return provider == null ? 0 : provider.getItemCount();
  }

  @Override public void onViewRecycled(ViewHolder holder) {
    holder.cleanUp();
  }

  @Override
  public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
    // After this the adapter acts as empty for good, as nothing here sets the provider again.
    cleanUp();
  }

  @Override
  public void cleanUp() {
    provider = null;
    playbackItemInterface = null;
  }

  public class SectionViewHolder extends ViewHolder<String> implements DarkMode.DarkModeListener {
    private final SimpleSectionListItemBinding binding;

    SectionViewHolder(SimpleSectionListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // Registered here and again on each bind. It is only removed in cleanUp, on recycle.
      DarkMode.getInstance().startListeningForDarkModeChanges(this);
    }

    @Override public void setViewModel(String sectionTitle) {
      if (sectionTitle != null && binding != null) {
        binding.setSectionTitle(sectionTitle);
        // cleanUp on recycle removed the listener, so a reused holder is added back here; removing
        // first keeps a holder registered by its constructor or an earlier bind from being added
        // on top.
        DarkMode.getInstance().stopListeningForDarkModeChanges(this);
        DarkMode.getInstance().startListeningForDarkModeChanges(this);
        // The listener only reports changes, so the current state is applied now.
        binding.setDarkModeEnabled(DarkMode.getInstance().isDarkModeOn());
      }
    }

    @Override
    public void cleanUp() {
      DarkMode.getInstance().stopListeningForDarkModeChanges(this);
    }

    @Override
    public void onDarkModeChange(final boolean darkModeOn) {
      binding.setDarkModeEnabled(darkModeOn);
    }
  }

  public class RowViewHolder extends ViewHolder<RPPlayableItemVM> {
    private final PlayableListItemBinding binding;

    RowViewHolder(PlayableListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override public void setViewModel(RPPlayableItemVM viewModel) {
      if (viewModel != null && binding != null) binding.setViewModel(viewModel);
    }

    @Override
    public void cleanUp() {
      // Each bind makes a new view model, so the one on the binding at recycle time is the one to
      // release.
      final RPPlayableItemVM playableItemVM = binding.getViewModel();
      if (playableItemVM != null) {
        playableItemVM.cleanUp();
      }
    }
  }
}
