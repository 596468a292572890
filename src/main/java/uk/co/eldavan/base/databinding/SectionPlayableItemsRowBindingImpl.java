/*
 * Binds an RPSectionVM to a section row made of an included header, two included empty-state
 * layouts, a list and a full-width more button. Changes follow a dirty-bit path. Setters and
 * property callbacks set bits, and executeBindings reads and clears them under the lock. It then
 * writes this layout's views, hands values to the included bindings, and flushes those bindings in
 * the same pass. Invalidation, pending-binding checks and the lifecycle owner are all forwarded to
 * the three included bindings, so the row and its parts stay in step.
 */
package uk.co.eldavan.base.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AimButton;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.generated.callback.OnClickListener;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.view.RPBoundaryDetectRecyclerView;
import uk.co.eldavan.base.viewmodel.view.RPSectionVM;

public class SectionPlayableItemsRowBindingImpl extends SectionPlayableItemsRowBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are nine binding slots in total: 0 to 5 are this layout's own views, and 6 to 8 are
    // the included bindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The header is included inside the FrameLayout at slot 1, and its binding lands in slot 6.
    sIncludes.setIncludes(1, new String[] {"section_playable_item_header_style_one"},
        new int[] {6}, new int[] {R.layout.section_playable_item_header_style_one});
    // Both empty-state layouts sit inside the FrameLayout at slot 2, in slots 7 and 8, so that
    // container's visibility shows or hides both together.
    sIncludes.setIncludes(2, new String[] {"no_content_layout", "no_content_location_layout"},
        new int[] {7, 8}, new int[] {R.layout.no_content_layout, R.layout.no_content_location_layout});
    sViewsWithIds = null;
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x100, the
   * full-refresh bit.
   */
  private long mDirtyFlags = -1L;

  // views
  private final LinearLayout mboundView0;
  private final FrameLayout mboundView1;
  private final SectionPlayableItemHeaderStyleOneBinding mboundView11;
  private final FrameLayout mboundView2;
  private final NoContentLayoutBinding mboundView21;
  private final NoContentLocationLayoutBinding mboundView22;
  private final FrameLayout mboundView4;
  // listeners
  private final android.view.View.OnClickListener mCallback31;

  public SectionPlayableItemsRowBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SectionPlayableItemsRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (AimButton) bindings[5]
        , (RPBoundaryDetectRecyclerView) bindings[3]
    );
    this.imgBtnMore.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (SectionPlayableItemHeaderStyleOneBinding) bindings[6];
    setContainedBinding(this.mboundView11);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView21 = (NoContentLayoutBinding) bindings[7];
    setContainedBinding(this.mboundView21);
    this.mboundView22 = (NoContentLocationLayoutBinding) bindings[8];
    setContainedBinding(this.mboundView22);
    this.mboundView4 = (FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback31 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x100L;
    }
    // Each included binding is invalidated as well, because this row feeds them values but they
    // keep their own dirty bits.
    mboundView11.invalidateAll();
    mboundView21.invalidateAll();
    mboundView22.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any included binding also counts, because this binding's executeBindings is
    // what flushes them.
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    if (mboundView21.hasPendingBindings()) {
      return true;
    }
    if (mboundView22.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((RPSectionVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(RPSectionVM ViewModel) {
    // Moves the property listener to the new view model; setting 0x1 refreshes every value derived
    // from it.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The included bindings get the same owner, so they follow this row's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
    mboundView21.setLifecycleOwner(lifecycleOwner);
    mboundView22.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((RPSectionVM) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(RPSectionVM ViewModel, int fieldId) {
    // The eight observed properties map to bits 0x2 to 0x80. BR._all sets the view-model bit, and
    // every mask in executeBindings contains that bit.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.contentInset) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.headerStyle) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.showEmptyState) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.emptyStateDrawable) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.emptyStateSubTitle) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.emptyStateTitle) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.showMore) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The bits are copied and cleared under the lock; a change during the pass sets new bits,
      // and another pass follows.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RPSectionVM viewModel = mViewModel;
    Drawable viewModelEmptyStateDrawable = null;
    java.lang.String viewModelMoreButtonText = null;
    int viewModelShowEmptyStateVISIBLEGONE = 0;
    java.lang.String viewModelEmptyStateSubTitle = null;
    int viewModelShowMoreAsFullWidthButtonVISIBLEGONE = 0;
    boolean showStandard = false;
    boolean showLocation = false;
    float viewModelContentInset = 0f;
    boolean viewModelShowMore = false;
    int viewModelHeaderStyleVISIBLEGONE = 0;
    boolean viewModelShowMoreAsFullWidthButton = false;
    java.lang.String viewModelEmptyStateTitle = null;

    if ((dirtyFlags & 0x1ffL) != 0) {
      // The section, its type and the more-button text are re-read only when the view model is
      // replaced or everything is invalidated, because none of them has its own observed bit.
      if ((dirtyFlags & 0x101L) != 0) {
        RPSection viewModelSection = null;
        if (viewModel != null) {
          viewModelSection = viewModel.getSection();
          viewModelMoreButtonText = viewModel.getMoreButtonText();
        }
        RPSection.SectionType viewModelSectionSectionType = null;
        if (viewModelSection != null) {
          viewModelSectionSectionType = viewModelSection.sectionType;
        }
        // nearby sections use the location specific empty state
        showStandard = viewModelSectionSectionType != RPSection.SectionType.NEARBY;
        // A null view model or section leaves the type null, which counts as not NEARBY. In that
        // case the standard empty state is enabled and the location one is disabled.
        showLocation = viewModelSectionSectionType == RPSection.SectionType.NEARBY;
      }
      if ((dirtyFlags & 0x103L) != 0 && viewModel != null) {
        viewModelContentInset = viewModel.contentInset;
      }
      if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
        viewModelEmptyStateTitle = viewModel.emptyStateTitle;
      }
      if ((dirtyFlags & 0x105L) != 0) {
        // The header shows only for STYLE_ONE; a null view model compares null with STYLE_ONE, and
        // the header is hidden.
        boolean headerStyleOne =
            (viewModel != null ? viewModel.headerStyle : null) == RPSection.HeaderStyle.STYLE_ONE;
        dirtyFlags |= headerStyleOne ? 0x4000L : 0x2000L;
        viewModelHeaderStyleVISIBLEGONE = headerStyleOne ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x181L) != 0) {
        if (viewModel != null) {
          viewModelShowMore = viewModel.showMore;
        }
        // The branch bits 0x400 and 0x200 carry showMore's value to the full-width-button step
        // after this block.
        if (viewModelShowMore) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }
      if ((dirtyFlags & 0x109L) != 0) {
        boolean viewModelShowEmptyState = false;
        if (viewModel != null) {
          viewModelShowEmptyState = viewModel.showEmptyState;
        }
        // The empty-state container is visible only when showEmptyState is true; with a null view
        // model it is hidden.
        dirtyFlags |= viewModelShowEmptyState ? 0x1000L : 0x800L;
        viewModelShowEmptyStateVISIBLEGONE = viewModelShowEmptyState ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
        viewModelEmptyStateDrawable = viewModel.emptyStateDrawable;
      }
      if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
        viewModelEmptyStateSubTitle = viewModel.emptyStateSubTitle;
      }
    }
    // the full width button is only queried when showMore is set
    if ((dirtyFlags & 0x400L) != 0 && viewModel != null) {
      viewModelShowMoreAsFullWidthButton = viewModel.showMoreAsFullWidthButton();
    }
    if ((dirtyFlags & 0x181L) != 0) {
      // Forces the full-width button off when showMore is false. Example: showMore true but
      // showMoreAsFullWidthButton() false gives GONE, and only both true gives VISIBLE.
      if (!viewModelShowMore) {
        viewModelShowMoreAsFullWidthButton = false;
      }
      dirtyFlags |= viewModelShowMoreAsFullWidthButton ? 0x10000L : 0x8000L;
      viewModelShowMoreAsFullWidthButtonVISIBLEGONE =
          viewModelShowMoreAsFullWidthButton ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x100L) != 0) {
      // This runs only on a full refresh (0x100). The click listener and the nested-scrolling
      // setting never depend on the view model, so they are applied once and not on each property
      // change.
      this.imgBtnMore.setOnClickListener(mCallback31);
      if (getBuildSdkInt() >= 21) {
        this.recyclerView.setNestedScrollingEnabled(false);
      }
    }
    if ((dirtyFlags & 0x101L) != 0) {
      TextViewBindingAdapter.setText(this.imgBtnMore, viewModelMoreButtonText);
      this.mboundView11.setViewModel(viewModel);
      // The standard empty state receives only its show flag, while the location one also receives
      // the whole view model; either appears only inside the container whose visibility follows
      // showEmptyState.
      this.mboundView21.setShowEmptyState(showStandard);
      this.mboundView22.setViewModel(viewModel);
      this.mboundView22.setShowEmptyState(showLocation);
      // Hands the view model to the list's static scroll-listener helper whenever the view model
      // is set or everything is refreshed.
      RPBoundaryDetectRecyclerView.setRPScrollListener(this.recyclerView, viewModel);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      this.imgBtnMore.setVisibility(viewModelShowMoreAsFullWidthButtonVISIBLEGONE);
    }
    if ((dirtyFlags & 0x103L) != 0) {
      // The same inset is applied as start and end padding to the header container, the
      // empty-state container, the FrameLayout at slot 4 and the list, so their content lines up.
      ViewBindingAdapter.setPaddingStart(this.mboundView1, viewModelContentInset);
      ViewBindingAdapter.setPaddingEnd(this.mboundView1, viewModelContentInset);
      ViewBindingAdapter.setPaddingStart(this.mboundView2, viewModelContentInset);
      ViewBindingAdapter.setPaddingEnd(this.mboundView2, viewModelContentInset);
      ViewBindingAdapter.setPaddingStart(this.mboundView4, viewModelContentInset);
      ViewBindingAdapter.setPaddingEnd(this.mboundView4, viewModelContentInset);
      ViewBindingAdapter.setPaddingStart(this.recyclerView, viewModelContentInset);
      ViewBindingAdapter.setPaddingEnd(this.recyclerView, viewModelContentInset);
    }
    if ((dirtyFlags & 0x105L) != 0) {
      // Hides the whole included header view, not its individual texts.
      this.mboundView11.getRoot().setVisibility(viewModelHeaderStyleVISIBLEGONE);
    }
    if ((dirtyFlags & 0x109L) != 0) {
      this.mboundView2.setVisibility(viewModelShowEmptyStateVISIBLEGONE);
    }
    if ((dirtyFlags & 0x111L) != 0) {
      // Both empty-state layouts always get the same drawable, title and subtitle; which one
      // appears depends only on the show flags set above.
      this.mboundView21.setEmptyStateDrawable(viewModelEmptyStateDrawable);
      this.mboundView22.setEmptyStateDrawable(viewModelEmptyStateDrawable);
    }
    if ((dirtyFlags & 0x121L) != 0) {
      this.mboundView21.setEmptyStateSubTitle(viewModelEmptyStateSubTitle);
      this.mboundView22.setEmptyStateSubTitle(viewModelEmptyStateSubTitle);
    }
    if ((dirtyFlags & 0x141L) != 0) {
      this.mboundView21.setEmptyStateTitle(viewModelEmptyStateTitle);
      this.mboundView22.setEmptyStateTitle(viewModelEmptyStateTitle);
    }
    // The included bindings are flushed last, after this pass has called their setters, so their
    // views take the new values in this same pass.
    executeBindingsOn(mboundView11);
    executeBindingsOn(mboundView21);
    executeBindingsOn(mboundView22);
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    RPSectionVM viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    // Reads mViewModel once into a local, so a swap between the null check and the call cannot
    // cause a null dereference; the more button is the only source, so sourceId is not checked.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onMoreSelected();
    }
  }

  // dirty flag
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.contentInset
      flag 2 (0x4L): viewModel.headerStyle
      flag 3 (0x8L): viewModel.showEmptyState
      flag 4 (0x10L): viewModel.emptyStateDrawable
      flag 5 (0x20L): viewModel.emptyStateSubTitle
      flag 6 (0x40L): viewModel.emptyStateTitle
      flag 7 (0x80L): viewModel.showMore
      flag 8 (0x100L): null
    flag mapping end*/
}
