/*
 * Keeps a now-playing row (a LinearLayout holding an image and two text views) in step with an
 * RPNowPlayingTrackVM. Setting the view model, or a change notification from it, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, reads the
 * view model once and updates only the views whose inputs changed. The item's image URL, name and
 * artist feed the image and the two titles, and darkModeEnabled picks the title colours.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.model.OnAirItem;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.viewmodel.view.RPNowPlayingTrackVM;

public class NowPlayingItemBindingImpl extends NowPlayingItemBinding  {

    /**
     * Both tables stay null: no layouts are included and no view is found by id alone, so
     * mapBindings locates views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public NowPlayingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into an array that the private constructor casts as root
        // layout (0), image (1), first title (2) and second title (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NowPlayingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; slot 0, the view model, is the only one
        // registered.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (AimTextView) bindings[2]
            , (AimTextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        setRootTag(root);
        // A full first pass fills the views before any view model is set; with none, texts and
        // image URL are null and the light colours apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it is enough, because 0x8 lies inside every mask
                // executeBindings tests (0xf, 0xd and 0xb), so all views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
        // fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((RPNowPlayingTrackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RPNowPlayingTrackVM ViewModel) {
        // Slot 0's listener moves from the old view model to the new one, or is dropped for null,
        // so later changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both 0xb and 0xd, so a new view model refreshes the image, the texts
            // and the colours.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RPNowPlayingTrackVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RPNowPlayingTrackVM ViewModel, int fieldId) {
        // Each notification marks only what depends on it. Example: a darkModeEnabled change sets
        // 0x4; 0x4 & 0xb is 0, so the image and texts are left alone, while 0x4 & 0xd is non-zero,
        // so both colours are reapplied. An onAirItem change (0x2) does the reverse. Unknown field
        // ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.onAirItem) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change marked during this pass
            // sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDarkModeEnabledTxtVwTitleTwoColor = 0;
        RPNowPlayingTrackVM viewModel = mViewModel;
        String viewModelOnAirItemImageUrl = null;
        String viewModelOnAirItemName = null;
        boolean viewModelDarkModeEnabled = false;
        int viewModelDarkModeEnabledTxtVwTitleOneColor = 0;
        OnAirItem viewModelOnAirItem = null;
        String viewModelOnAirItemArtist = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.onAirItem
                    viewModelOnAirItem = viewModel.onAirItem;
                    // read viewModel.darkModeEnabled
                    viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                }


                // Colours are worked out only when 0x1, 0x4 or 0x8 is set: dark mode true gives a
                // white first title and a grey_d8 second title, false gives card_title_black for
                // both.
                if ((dirtyFlags & 0xdL) != 0) {
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelDarkModeEnabled) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.darkModeEnabled ? @color/grey_d8 : @color/card_title_black
                    viewModelDarkModeEnabledTxtVwTitleTwoColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(txtVwTitleTwo, R.color.grey_d8)) : (getColorFromResource(txtVwTitleTwo, R.color.card_title_black)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @color/card_title_black
                    viewModelDarkModeEnabledTxtVwTitleOneColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(txtVwTitleOne, android.R.color.white)) : (getColorFromResource(txtVwTitleOne, R.color.card_title_black)));
                }
                // A null item leaves all three strings null, so the titles are cleared and
                // loadImage gets a null URL; these strings reach the views for masks 0x1, 0x2 or
                // 0x8.
                if (viewModelOnAirItem != null) {
                    // read viewModel.onAirItem.imageUrl
                    viewModelOnAirItemImageUrl = viewModelOnAirItem.imageUrl;
                    // read viewModel.onAirItem.name
                    viewModelOnAirItemName = viewModelOnAirItem.name;
                    // read viewModel.onAirItem.artist
                    viewModelOnAirItemArtist = viewModelOnAirItem.artist;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Api Calls
            // uk.co.eldavan.base.model.OnAirItem.imageUrl
            RPDataBindingComponent.loadImage(this.imageView, viewModelOnAirItemImageUrl, null, null, null, null, null, null, false, null);
            // uk.co.eldavan.base.model.OnAirItem.name
            TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelOnAirItemName);
            // uk.co.eldavan.base.model.OnAirItem.artist
            TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelOnAirItemArtist);
        }
        // When only 0x2 is set this block is skipped, so the titles keep their current colours.
        if ((dirtyFlags & 0xdL) != 0) {

            this.txtVwTitleOne.setTextColor(viewModelDarkModeEnabledTxtVwTitleOneColor);
            this.txtVwTitleTwo.setTextColor(viewModelDarkModeEnabledTxtVwTitleTwoColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.onAirItem
        0x4L: viewModel.darkModeEnabled
        0x8L: null
        0x10L - 0x80L: branches of viewModel.darkModeEnabled for the text colours
    flag mapping end*/
}
