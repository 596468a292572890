/*
 * Binds a section row's view model to a titled grid list, a "more" button and a pair of up/down
 * arrows, and updates only the views whose inputs changed. Each observed change sets one bit in
 * mDirtyFlags through setViewModel, onChangeViewModel or invalidateAll. A later executeBindings
 * pass takes and clears those bits, reads just the fields they cover and writes just the matching
 * views. Bit 0x1 stands for a new view model, bits 0x2 to 0x40 stand for single properties, and
 * 0x80 stands for a full rebind that also runs one-time setup. A click on the more-button
 * container goes back to the view model through _internalCallbackOnClick.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.generated.callback.OnClickListener;
import uk.co.eldavan.base.view.RPAutoFitRecyclerView;
import uk.co.eldavan.base.view.RPImageView;
import uk.co.eldavan.base.view.RPVerticalRecyclerView;
import uk.co.eldavan.base.viewmodel.view.RPSectionVM;

public class SectionAutoFitGridRowBindingImpl extends SectionAutoFitGridRowBinding implements OnClickListener.Listener {

    // views for binding preallocated during inflation
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout recyclerContainer;
    @NonNull
    private final FrameLayout moreButtonContainer;
    @NonNull
    private final AppCompatImageView downArrowView;
    @NonNull
    private final AppCompatImageView upArrowView;

    // listener class for view binding
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * With no included layouts and no id-only views, mapBindings finds views purely by their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-update bits, read and written only inside synchronized (this). Starting at -1L makes
     * hasPendingBindings report true before the first pass, but the constructor's invalidateAll
     * replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public SectionAutoFitGridRowBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 8 is the number of bound views: mapBindings fills indexes 0 to 7 of the array, and
        // the private constructor casts those entries into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SectionAutoFitGridRowBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the count of observed objects, which is only the view model, tracked as local
        // field 0. Indexes 5, 2 and 1 go to the base class as the more-button text, the grid list
        // and the title.
        super(bindingComponent, root, 1,
                (AimTextView) bindings[5], (RPAutoFitRecyclerView) bindings[2], (AimTextView) bindings[1]
        );
        // Binding tags only serve mapBindings, so each view's tag is cleared once that view has
        // been captured.
        imgBtnMore.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerContainer = (FrameLayout) bindings[3];
        recyclerContainer.setTag(null);
        moreButtonContainer = (FrameLayout) bindings[4];
        moreButtonContainer.setTag(null);
        downArrowView = (AppCompatImageView) bindings[7];
        downArrowView.setTag(null);
        upArrowView = (AppCompatImageView) bindings[6];
        upArrowView.setTag(null);
        recyclerView.setTag(null);
        txtVwSectionTitle.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Queues the first full binding; no view shows model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone matches every mask in executeBindings, so this
            // one bit forces all views and the one-time setup.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1L, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false and leaves the
        // binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((RPSectionVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final RPSectionVM viewModel) {
        // Moves the property observer to the new model, dropping the old one, so its changes
        // arrive in onFieldChange as local field 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new or null model refreshes
            // every view but skips the setup kept under 0x80.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RPSectionVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RPSectionVM ViewModel, int fieldId) {
        // Returning true asks for a rebind, while an unlisted property id returns false and
        // changes nothing. BR._all is treated the same as a whole new model.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.contentInset) {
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
        } else if (fieldId == BR.numColumns) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.showMore) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.moreSelected) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works from one model even if setViewModel runs
        // meanwhile.
        RPSectionVM viewModel = mViewModel;
        // These defaults are what the views get from a null model: hidden title, black title text,
        // zero inset and columns, down arrow shown, more button hidden.
        java.lang.String viewModelTitle = null;
        float contentInset = 0;
        java.lang.String viewModelMoreButtonText = null;
        int titleTextColor = 0;
        int numColumns = 0;
        boolean viewModelShowMore = false;
        boolean viewModelShowMoreAsFullWidthButton = false;
        int titleVisibility = 0;
        int upArrowVisibility = 0;
        int downArrowVisibility = 0;
        int moreButtonVisibility = 0;

        // 0xff covers every observed bit plus 0x80; when none of them is set, no model field is
        // read.
        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0x93 means numColumns, contentInset, a new model or a full rebind. Both values
            // are read together because the column width needs both.
            if ((dirtyFlags & 0x93L) != 0 && viewModel != null) {
                numColumns = viewModel.numColumns;
                contentInset = viewModel.contentInset;
            }
            // Mask 0x85 means title. For example, a title of "News" shows the title view, while a
            // null title hides it with View.GONE.
            if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                boolean hasTitle = viewModelTitle != null;
                dirtyFlags |= hasTitle ? 0x20000L : 0x10000L;
                // title == null ? View.GONE : View.VISIBLE
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            }
            // Mask 0x89 means dark mode, which picks white title text; otherwise the text is
            // black.
            if ((dirtyFlags & 0x89L) != 0) {
                boolean viewModelDarkModeEnabled = false;
                if (viewModel != null) {
                    viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                }
                dirtyFlags |= viewModelDarkModeEnabled ? 0x2000L : 0x1000L;
                if (viewModelDarkModeEnabled) {
                    titleTextColor = getColorFromResource(txtVwSectionTitle, android.R.color.white);
                } else {
                    titleTextColor = getColorFromResource(txtVwSectionTitle, android.R.color.black);
                }
            }
            // Mask 0xc1 means moreSelected. True shows the up arrow and hides the down arrow,
            // false does the reverse, so exactly one arrow is visible.
            if ((dirtyFlags & 0xc1L) != 0) {
                boolean viewModelMoreSelected = false;
                if (viewModel != null) {
                    viewModelMoreSelected = viewModel.moreSelected;
                }
                if (viewModelMoreSelected) {
                    dirtyFlags |= 0x800L | 0x80000L;
                } else {
                    dirtyFlags |= 0x400L | 0x40000L;
                }
                // moreSelected ? View.VISIBLE : View.GONE
                upArrowVisibility = viewModelMoreSelected ? View.VISIBLE : View.GONE;
                // moreSelected ? View.GONE : View.VISIBLE
                downArrowVisibility = viewModelMoreSelected ? View.GONE : View.VISIBLE;
            }
            // The more-button text has no property bit of its own, so it refreshes only for a new
            // model or a full rebind, never on a single-property notification.
            if ((dirtyFlags & 0x81L) != 0 && viewModel != null) {
                viewModelMoreButtonText = viewModel.getMoreButtonText();
            }
            // Mask 0xa1 means showMore. Its result is kept in bit 0x200 so the next step knows
            // whether to query the full-width option.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    viewModelShowMore = viewModel.showMore;
                }
                if (viewModelShowMore) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // showMoreAsFullWidthButton() is only asked for when showMore is set
        if ((dirtyFlags & 0x200L) != 0 && viewModel != null) {
            viewModelShowMoreAsFullWidthButton = viewModel.showMoreAsFullWidthButton();
        }
        // For example, showMore true with showMoreAsFullWidthButton() false leaves the container
        // GONE; the container is VISIBLE only when both are true.
        if ((dirtyFlags & 0xa1L) != 0) {
            // viewModel.showMore && viewModel.showMoreAsFullWidthButton()
            if (!viewModelShowMore) {
                viewModelShowMoreAsFullWidthButton = false;
            }
            dirtyFlags |= viewModelShowMoreAsFullWidthButton ? 0x8000L : 0x4000L;
            moreButtonVisibility = viewModelShowMoreAsFullWidthButton ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.imgBtnMore, viewModelMoreButtonText);
        }
        // Padding follows contentInset but not numColumns, so its mask 0x83 is narrower than the
        // 0x93 used for column width. An inset of 16 pads the start and end of the container, the
        // list and the title; the list also gets left and right padding.
        if ((dirtyFlags & 0x83L) != 0) {
            ViewBindingAdapter.setPaddingStart(this.recyclerContainer, contentInset);
            ViewBindingAdapter.setPaddingEnd(this.recyclerContainer, contentInset);
            ViewBindingAdapter.setPaddingStart(this.recyclerView, contentInset);
            ViewBindingAdapter.setPaddingLeft(this.recyclerView, contentInset);
            ViewBindingAdapter.setPaddingEnd(this.recyclerView, contentInset);
            ViewBindingAdapter.setPaddingRight(this.recyclerView, contentInset);
            ViewBindingAdapter.setPaddingStart(this.txtVwSectionTitle, contentInset);
            ViewBindingAdapter.setPaddingEnd(this.txtVwSectionTitle, contentInset);
        }
        // Runs only on a full rebind, because the click listener, white arrow icons, fixed-size
        // list and nested-scrolling switch do not depend on the model. Nested scrolling is turned
        // off only on API 21 and up.
        if ((dirtyFlags & 0x80L) != 0) {
            this.moreButtonContainer.setOnClickListener(mCallback1);
            RPImageView.setImageIconColor(this.upArrowView,
                    getColorFromResource(this.upArrowView, android.R.color.white));
            ImageViewBindingAdapter.setImageDrawable(this.upArrowView,
                    AppCompatResources.getDrawable(this.upArrowView.getContext(), R.drawable.button_arrow_up_white));
            RPImageView.setImageIconColor(this.downArrowView,
                    getColorFromResource(this.downArrowView, android.R.color.white));
            ImageViewBindingAdapter.setImageDrawable(this.downArrowView,
                    AppCompatResources.getDrawable(this.downArrowView.getContext(), R.drawable.button_arrow_down_white));
            RPVerticalRecyclerView.setIsFixedSize(this.recyclerView, Boolean.valueOf(true));
            if (getBuildSdkInt() >= 21) {
                this.recyclerView.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.moreButtonContainer.setVisibility(moreButtonVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.upArrowView.setVisibility(upArrowVisibility);
            this.downArrowView.setVisibility(downArrowVisibility);
        }
        // The column width is recomputed from the inset on both sides and the column count. For
        // example, inset 16 with 3 columns passes (16, 16, 3), and a null model passes (0, 0, 0).
        if ((dirtyFlags & 0x93L) != 0) {
            RPAutoFitRecyclerView.setColumnWidth(this.recyclerView,
                    contentInset, contentInset, Integer.valueOf(numColumns));
        }
        // Text and visibility share one mask, so a null title is both hidden and cleared.
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwSectionTitle, viewModelTitle);
            this.txtVwSectionTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.txtVwSectionTitle.setTextColor(titleTextColor);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        RPSectionVM viewModel = mViewModel;
        // With no model bound, the click is dropped. sourceId is not checked because mCallback1,
        // with id 1, is the only callback.
        if (viewModel != null) {
            viewModel.onMoreSelected();
        }
    }
}
