/*
 * Binds an RPSectionVM to a section header made of a title, a subtitle and a more image button,
 * and passes taps on the row to the view model. setViewModel and the property-change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those
 * bits under the instance lock, then writes to the views only the values whose bits are set. Bits
 * 0x1 to 0x10 track the view model and its observed properties, 0x20 marks a full refresh, and the
 * higher bits record which side of each conditional was taken during one pass.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.generated.callback.OnClickListener;
import uk.co.eldavan.base.viewmodel.view.RPSectionVM;

public class SectionPlayableItemHeaderStyleOneBindingImpl
    extends SectionPlayableItemHeaderStyleOneBinding
    implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x20, the
   * full-refresh bit.
   */
  private long mDirtyFlags = -1L;

  // views
  private final LinearLayout mboundView0;
  private final LinearLayout mboundView1;
  // listeners
  private final android.view.View.OnClickListener mCallback115;

  public SectionPlayableItemHeaderStyleOneBindingImpl(
      DataBindingComponent bindingComponent,
      View root) {
    // There are five binding slots: 0 and 1 are the two LinearLayouts, and 2 to 4 are the two text
    // views and the image view handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SectionPlayableItemHeaderStyleOneBindingImpl(DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[4]
        , (AimTextView) bindings[3]
        , (AimTextView) bindings[2]
    );
    this.imgBtnMore.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.txtVwSectionSubTitle.setTag(null);
    this.txtVwSectionTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback115 = new OnClickListener(this, 1);
    // Schedules the first bind, so every view is filled even before a view model is set; a null
    // view model hides both texts and the button.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value is assigned rather than OR-ed, because 0x20 alone already matches every mask in
      // executeBindings, so other pending bits would add nothing.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((RPSectionVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(RPSectionVM ViewModel) {
    // Moves the property-change listener from any previous view model to this one, so later
    // property changes reach onFieldChange through slot 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((RPSectionVM) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(RPSectionVM ViewModel, int fieldId) {
    // Each observed property sets its own bit. BR._all, which signals that every property may have
    // changed, sets the view-model bit, and every property mask in executeBindings also contains
    // that bit.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == BR.showMore) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == BR.title) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == BR.darkModeEnabled) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == BR.subTitle) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared under the lock, so a change that arrives during the pass
    // sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RPSectionVM viewModel = mViewModel;
    java.lang.String viewModelSubTitle = null;
    int viewModelSubTitleVisibility = 0;
    java.lang.String viewModelTitle = null;
    int viewModelTitleVisibility = 0;
    int subTitleColor = 0;
    int titleColor = 0;
    boolean viewModelShowMore = false;
    boolean viewModelShowMoreAsChevron = false;
    int moreButtonVisibility = 0;

    // Example: a title change sets 0x4. 0x4 & 0x25 is non-zero, so the title text and visibility
    // are refreshed, while 0x4 & 0x29 and 0x4 & 0x31 are zero, which leaves the colours and the
    // subtitle untouched.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          viewModelSubTitle = viewModel.subTitle;
        }
        // A null subtitle hides its view with GONE instead of leaving an empty line; the title
        // follows the same rule below.
        boolean hasSubTitle = viewModelSubTitle != null;
        dirtyFlags |= hasSubTitle ? 0x8000L : 0x4000L;
        viewModelSubTitleVisibility = hasSubTitle ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x25L) != 0) {
        if (viewModel != null) {
          viewModelTitle = viewModel.title;
        }
        boolean hasTitle = viewModelTitle != null;
        dirtyFlags |= hasTitle ? 0x20000L : 0x10000L;
        viewModelTitleVisibility = hasTitle ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x29L) != 0) {
        boolean viewModelDarkModeEnabled = false;
        if (viewModel != null) {
          viewModelDarkModeEnabled = viewModel.darkModeEnabled;
        }
        if (viewModelDarkModeEnabled) {
          dirtyFlags |= 0x80L | 0x200L;
        } else {
          dirtyFlags |= 0x40L | 0x100L;
        }
        // With dark mode on, both texts are white; with it off, the subtitle is black and the
        // title uses the grey_3a colour resource.
        subTitleColor = viewModelDarkModeEnabled
            ? getColorFromResource(this.txtVwSectionSubTitle, android.R.color.white)
            : getColorFromResource(this.txtVwSectionSubTitle, android.R.color.black);
        titleColor = viewModelDarkModeEnabled
            ? getColorFromResource(this.txtVwSectionTitle, android.R.color.white)
            : getColorFromResource(this.txtVwSectionTitle, R.color.grey_3a);
      }
      if ((dirtyFlags & 0x23L) != 0) {
        if (viewModel != null) {
          viewModelShowMore = viewModel.showMore;
        }
        // The branch bits 0x2000 and 0x1000 record showMore's value, so the chevron step after
        // this block knows which side was taken.
        if (viewModelShowMore) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
    }
    // the chevron is only queried when showMore is set
    if ((dirtyFlags & 0x2000L) != 0 && viewModel != null) {
      viewModelShowMoreAsChevron = viewModel.showMoreAsChevron();
    }
    if ((dirtyFlags & 0x23L) != 0) {
      // Forces the chevron off when showMore is false, so the image button is visible only when
      // both showMore and showMoreAsChevron() are true.
      if (!viewModelShowMore) {
        viewModelShowMoreAsChevron = false;
      }
      dirtyFlags |= viewModelShowMoreAsChevron ? 0x800L : 0x400L;
      moreButtonVisibility = viewModelShowMoreAsChevron ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x23L) != 0) {
      this.imgBtnMore.setVisibility(moreButtonVisibility);
      // The row gets the tap listener, but it is clickable only while showMore is true.
      ViewBindingAdapter.setOnClick(this.mboundView1, mCallback115, viewModelShowMore);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.txtVwSectionSubTitle, viewModelSubTitle);
      this.txtVwSectionSubTitle.setVisibility(viewModelSubTitleVisibility);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      this.txtVwSectionSubTitle.setTextColor(subTitleColor);
      this.txtVwSectionTitle.setTextColor(titleColor);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      TextViewBindingAdapter.setText(this.txtVwSectionTitle, viewModelTitle);
      this.txtVwSectionTitle.setVisibility(viewModelTitleVisibility);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    RPSectionVM viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    // Reads mViewModel once into a local, so a swap between the null check and the call cannot
    // cause a null dereference; sourceId is not checked because the row is the only source.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onMoreSelected();
    }
  }

  // dirty flag
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.showMore
      flag 2 (0x4L): viewModel.title
      flag 3 (0x8L): viewModel.darkModeEnabled
      flag 4 (0x10L): viewModel.subTitle
      flag 5 (0x20L): null
    flag mapping end*/
}
