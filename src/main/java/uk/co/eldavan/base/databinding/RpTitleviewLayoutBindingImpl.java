/*
 * Binds a TV title bar layout to an RPTitleBarVM and sends clicks on its playback buttons, search
 * orb and now-playing card back to that view model. Change notices reach the binding through
 * onFieldChange, setViewModel and invalidateAll, and each of these only sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock,
 * recomputes only the view properties whose masks match, and applies focus order, visibility,
 * icons and listeners. The included now-playing item binding is kept in step: it receives the same
 * invalidation, lifecycle owner and view model item, and it is executed at the end of each pass.
 * mDirtyFlags is the only shared mutable state, and every access to it synchronizes on this.
 */
package uk.co.eldavan.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.tv.view.RPPlaybackButton;
import uk.co.eldavan.base.tv.viewmodel.RPTitleBarVM;
import uk.co.eldavan.base.view.RPSearchOrbView;
import uk.co.eldavan.base.viewmodel.view.RPPlayBarVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

public class RpTitleviewLayoutBindingImpl extends RpTitleviewLayoutBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

  /**
   * These tables tell mapBindings where to put each view in a 10-slot array. Slots 0 to 7 hold
   * views with binding expressions, slot 8 holds the included item's binding, and slot 9 holds
   * txtVwTitle, which is only looked up by id.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    // The included playable_grid_item_style_one layout sits inside the view at slot 7, and its
    // binding is stored at slot 8.
    sIncludes.setIncludes(7,
            new String[] {"playable_grid_item_style_one"},
            new int[] {8},
            new int[] {R.layout.playable_grid_item_style_one});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.txtVwTitle, 9);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * This is the row that wraps the now-playing card, and its visibility follows the same
   * currentService check as the card.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * This is the included item's binding, and it gets viewModel.nowPlaying through setViewModel on
   * each matching pass.
   */
  @NonNull
  private final PlayableGridItemStyleOneBinding mboundView7;
  // listeners
  private final android.view.View.OnClickListener mCallback19;
  /**
   * Each listener carries a source id that _internalCallbackOnClick switches on: 1 is favourite, 2
   * seek backward, 3 play/stop, 4 seek forward, 5 search orb and 6 the now-playing card.
   */
  private final android.view.View.OnClickListener mCallback16;
  private final android.view.View.OnClickListener mCallback17;
  private final android.view.View.OnClickListener mCallback21;
  private final android.view.View.OnClickListener mCallback20;
  private final android.view.View.OnClickListener mCallback18;

  public RpTitleviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills the 10-slot array, and the private constructor
    // then casts the typed views out of it by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private RpTitleviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed local fields: slot 0 is the play bar, 1 the now-playing item
    // and 2 the view model itself, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (uk.co.eldavan.base.tv.view.RPPlaybackButton) bindings[2]
        , (uk.co.eldavan.base.tv.view.RPPlaybackButton) bindings[4]
        , (uk.co.eldavan.base.tv.view.RPPlaybackButton) bindings[3]
        , (uk.co.eldavan.base.tv.view.RPPlaybackButton) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (uk.co.eldavan.base.view.RPSearchOrbView) bindings[6]
        , (android.widget.TextView) bindings[9]
        );
    // These calls clear the tags that identified these views during mapping.
    this.btnPlayerFavourite.setTag(null);
    this.btnPlayerPlayStop.setTag(null);
    this.btnPlayerSeekBackward.setTag(null);
    this.btnPlayerSeekForward.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView7 = (PlayableGridItemStyleOneBinding) bindings[8];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.mboundView7);
    this.nowPlayingCard.setTag(null);
    this.searchOrbView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback19 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 4);
    mCallback16 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
    mCallback17 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
    mCallback21 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 6);
    mCallback20 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 5);
    mCallback18 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 3);
    // Starts with only bit 0x100 set, so the first executeBindings sets the listeners and orb
    // colours and computes every derived value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are replaced, not ORed, with bit 0x100 alone. That is enough because every mask in
    // executeBindings except 0x80000 contains 0x100, for example 0x115 = 0x100|0x10|0x4|0x1, so
    // every branch still runs.
    synchronized(this) {
          mDirtyFlags = 0x100L;
    }
    mboundView7.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding or the included item binding has unapplied changes.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView7.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BR.viewModel is accepted; any other id returns false and leaves the state untouched.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((uk.co.eldavan.base.tv.viewmodel.RPTitleBarVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable uk.co.eldavan.base.tv.viewmodel.RPTitleBarVM ViewModel) {
    // Slot 2 now observes the new view model, so its property changes arrive in onChangeViewModel.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    // Bit 0x4 is in every derived-value mask, so a new view model recomputes focus, visibility,
    // icons and the item. The orb colour and listeners are not recomputed, because only 0x100
    // covers them.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The lifecycle owner is passed to the included binding so it observes with the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView7.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A result of true tells the base class that a rebind is needed; an unknown slot returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPlayBar((uk.co.eldavan.base.viewmodel.view.RPPlayBarVM) object, fieldId);
      case 1 :
        return onChangeViewModelNowPlaying((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
      case 2 :
        return onChangeViewModel((uk.co.eldavan.base.tv.viewmodel.RPTitleBarVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPlayBar(uk.co.eldavan.base.viewmodel.view.RPPlayBarVM ViewModelPlayBar, int fieldId) {
    // BR._all marks the whole play bar (0x1). Each named property sets its own bit from 0x8 to
    // 0x40, so only the view properties that depend on it are recomputed; any other property is
    // ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.currentService) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.serviceType) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.isFavourite) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.playButton) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNowPlaying(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModelNowPlaying, int fieldId) {
    // The item only reacts to whole-object changes, which re-pass it to the included binding.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(uk.co.eldavan.base.tv.viewmodel.RPTitleBarVM ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.nowPlayingFocusable) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.nowPlaying) {
      // Replacing nowPlaying uses the same bit 0x2 as a change inside the item, because both only
      // need the item handed to the included binding again.
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the lock, so a change that arrives mid-pass sets
    // fresh bits for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RPTitleBarVM viewModel = mViewModel;
    int orbColor = 0;
    int playStopFocusLeftId = 0;
    int seekButtonsVisibility = 0;
    boolean playButtonIsPlay = false;
    RPPlayBarVM.PlayButton playButton = null;
    Drawable favouriteIcon = null;
    int favouriteFocusLeftId = 0;
    int searchOrbFocusRightId = 0;
    int favouriteFocusRightId = 0;
    int nowPlayingVisibility = 0;
    RPPlayableItemVM viewModelNowPlaying = null;
    int playStopFocusRightId = 0;
    Drawable playStopIcon = null;

    // The orb colour and listeners depend on nothing observable, so they are only set on a full
    // invalidation.
    if ((dirtyFlags & 0x100L) != 0) {
        // read @color/rp_color
        orbColor = ContextCompat.getColor(getRoot().getContext(), R.color.rp_color);
    }
    // 0x1ff covers bits 0 to 8, which is any tracked change.
    if ((dirtyFlags & 0x1ffL) != 0) {

        // 0x17d covers the play bar, the view model, the four play bar properties or a full
        // invalidation. playBar is re-read and re-registered on slot 0, so a replaced play bar is
        // observed from then on.
        if ((dirtyFlags & 0x17dL) != 0) {

            // read viewModel.playBar
            RPPlayBarVM viewModelPlayBar = viewModel != null ? viewModel.playBar : null;
            updateRegistration(0, viewModelPlayBar);

            if ((dirtyFlags & 0x115L) != 0) {

                // read viewModel.playBar.serviceType == OD
                boolean serviceTypeIsOD = (viewModelPlayBar != null ? viewModelPlayBar.serviceType : null) == Services.ServiceType.OD;
                if (serviceTypeIsOD) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                }
                // For OD, the focus runs favourite, seek backward, play/stop, seek forward, and
                // the seek buttons are shown. Otherwise favourite and play/stop link to each
                // other, play/stop's right focus points to itself, and the seek buttons are
                // INVISIBLE but keep their space.
                playStopFocusLeftId = serviceTypeIsOD ? R.id.btnPlayerSeekBackward : R.id.btnPlayerFavourite;
                favouriteFocusRightId = serviceTypeIsOD ? R.id.btnPlayerSeekBackward : R.id.btnPlayerPlayStop;
                playStopFocusRightId = serviceTypeIsOD ? R.id.btnPlayerSeekForward : R.id.btnPlayerPlayStop;
                seekButtonsVisibility = serviceTypeIsOD ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x145L) != 0) {

                // read viewModel.playBar.playButton == PlayButton.PLAY
                playButton = viewModelPlayBar != null ? viewModelPlayBar.playButton : null;
                playButtonIsPlay = playButton == RPPlayBarVM.PlayButton.PLAY;
                // When the button is not PLAY, this pass sets bit 0x80000 locally so that the
                // pause or stop icon branch below runs before the icon is applied.
                if (playButtonIsPlay) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        // the pause/stop icon is resolved below
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x10dL) != 0) {

                // read viewModel.playBar.currentService != null
                boolean hasCurrentService = (viewModelPlayBar != null ? viewModelPlayBar.currentService : null) != null;
                if (hasCurrentService) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
                nowPlayingVisibility = hasCurrentService ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x125L) != 0) {

                // read viewModel.playBar.isFavourite
                boolean isFavourite = viewModelPlayBar != null ? viewModelPlayBar.isFavourite : false;
                if (isFavourite) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                favouriteIcon = AppCompatResources.getDrawable(btnPlayerFavourite.getContext(), isFavourite ? R.drawable.heart_on_tv : R.drawable.heart_tv);
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // read viewModel.nowPlayingFocusable
            boolean nowPlayingFocusable = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.nowPlayingFocusable : null);
            if (nowPlayingFocusable) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800000L;
            }
            // When the card is focusable, the favourite button's left and the orb's right both
            // lead to it; otherwise they point at each other and skip the card.
            favouriteFocusLeftId = nowPlayingFocusable ? R.id.nowPlayingCard : R.id.searchOrbView;
            searchOrbFocusRightId = nowPlayingFocusable ? R.id.nowPlayingCard : R.id.btnPlayerFavourite;
        }
        if ((dirtyFlags & 0x106L) != 0) {

            // read viewModel.nowPlaying
            viewModelNowPlaying = viewModel != null ? viewModel.nowPlaying : null;
            updateRegistration(1, viewModelNowPlaying);
        }
    }
    if ((dirtyFlags & 0x80000L) != 0) {

            // read viewModel.playBar.playButton == PlayButton.PAUSE ? @drawable/button_player_pause_tv : @drawable/button_player_stop_tv
            boolean playButtonIsPause = playButton == RPPlayBarVM.PlayButton.PAUSE;
            if (playButtonIsPause) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            playStopIcon = AppCompatResources.getDrawable(btnPlayerPlayStop.getContext(), playButtonIsPause ? R.drawable.button_player_pause_tv : R.drawable.button_player_stop_tv);
    }
    // For PLAY the play icon is chosen here. Otherwise playStopIcon keeps the pause or stop
    // drawable set above, because that branch ran in this same pass under the same mask.
    if ((dirtyFlags & 0x145L) != 0) {

            // read viewModel.playBar.playButton == PlayButton.PLAY ? @drawable/button_player_play_tv : pause/stop icon
            if (playButtonIsPlay) {
                playStopIcon = AppCompatResources.getDrawable(btnPlayerPlayStop.getContext(), R.drawable.button_player_play_tv);
            }
    }
    if ((dirtyFlags & 0x184L) != 0) {
            this.btnPlayerFavourite.setNextFocusLeftId(favouriteFocusLeftId);
            this.searchOrbView.setNextFocusRightId(searchOrbFocusRightId);
    }
    if ((dirtyFlags & 0x115L) != 0) {
            this.btnPlayerFavourite.setNextFocusRightId(favouriteFocusRightId);
            this.btnPlayerPlayStop.setNextFocusLeftId(playStopFocusLeftId);
            this.btnPlayerPlayStop.setNextFocusRightId(playStopFocusRightId);
            this.btnPlayerSeekBackward.setVisibility(seekButtonsVisibility);
            this.btnPlayerSeekForward.setVisibility(seekButtonsVisibility);
    }
    // These listeners are installed once and read mViewModel at click time, so replacing the view
    // model needs no new listeners.
    if ((dirtyFlags & 0x100L) != 0) {
            RPPlaybackButton.setOnPlaybackClick(this.btnPlayerFavourite, mCallback16);
            this.btnPlayerFavourite.setOrbColor(orbColor);
            RPPlaybackButton.setOnPlaybackClick(this.btnPlayerPlayStop, mCallback18);
            this.btnPlayerPlayStop.setOrbColor(orbColor);
            RPPlaybackButton.setOnPlaybackClick(this.btnPlayerSeekBackward, mCallback17);
            this.btnPlayerSeekBackward.setOrbColor(orbColor);
            this.btnPlayerSeekBackward.setOrbIcon(AppCompatResources.getDrawable(this.btnPlayerSeekBackward.getContext(), R.drawable.button_player_backward));
            RPPlaybackButton.setOnPlaybackClick(this.btnPlayerSeekForward, mCallback19);
            this.btnPlayerSeekForward.setOrbColor(orbColor);
            this.btnPlayerSeekForward.setOrbIcon(AppCompatResources.getDrawable(this.btnPlayerSeekForward.getContext(), R.drawable.button_player_forward));
            this.nowPlayingCard.setOnClickListener(mCallback21);
            RPSearchOrbView.setOnOrbClick(this.searchOrbView, mCallback20);
            this.searchOrbView.setOrbColor(orbColor);
    }
        if ((dirtyFlags & 0x125L) != 0) {
            // api target 1

            this.btnPlayerFavourite.setOrbIcon(favouriteIcon);
        }
        if ((dirtyFlags & 0x145L) != 0) {
            // api target 1

            this.btnPlayerPlayStop.setOrbIcon(playStopIcon);
        }
        // The wrapping row and the card share one visibility value.
        if ((dirtyFlags & 0x10dL) != 0) {
            // api target 1

            this.mboundView1.setVisibility(nowPlayingVisibility);
            this.nowPlayingCard.setVisibility(nowPlayingVisibility);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            // api target 1

            this.mboundView7.setViewModel(viewModelNowPlaying);
        }
    // Runs the included binding's pending work now, so the card shows the new item in this same
    // pass.
    executeBindingsOn(mboundView7);
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case reads mViewModel and, where needed, its playBar when the click happens, and does
    // nothing if either one is null.
    switch(sourceId) {
      case 4: {
        // localize variables for thread safety
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM viewModelPlayBar = null;
        boolean viewModelPlayBarNotNull = false;
        uk.co.eldavan.base.tv.viewmodel.RPTitleBarVM viewModel = mViewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModelPlayBar = viewModel.playBar;
            viewModelPlayBarNotNull = (viewModelPlayBar) != (null);
            if (viewModelPlayBarNotNull) {
                viewModelPlayBar.onSeekForward();
            }
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        boolean viewModelNotNull = false;
        uk.co.eldavan.base.tv.viewmodel.RPTitleBarVM viewModel = mViewModel;
        boolean viewModelPlayBarNotNull = false;
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM viewModelPlayBar = null;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModelPlayBar = viewModel.playBar;
            viewModelPlayBarNotNull = (viewModelPlayBar) != (null);
            if (viewModelPlayBarNotNull) {
                viewModelPlayBar.addRemoveFavourite();
            }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        boolean viewModelPlayBarNotNull = false;
        uk.co.eldavan.base.tv.viewmodel.RPTitleBarVM viewModel = mViewModel;
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM viewModelPlayBar = null;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModelPlayBar = viewModel.playBar;
            viewModelPlayBarNotNull = (viewModelPlayBar) != (null);
            if (viewModelPlayBarNotNull) {
                viewModelPlayBar.onSeekBackward();
            }
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        uk.co.eldavan.base.tv.viewmodel.RPTitleBarVM viewModel = mViewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onServiceSelected();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        boolean viewModelNotNull = false;
        uk.co.eldavan.base.tv.viewmodel.RPTitleBarVM viewModel = mViewModel;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onSearchClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM viewModelPlayBar = null;
        boolean viewModelPlayBarNotNull = false;
        uk.co.eldavan.base.tv.viewmodel.RPTitleBarVM viewModel = mViewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModelPlayBar = viewModel.playBar;
            viewModelPlayBarNotNull = (viewModelPlayBar) != (null);
            if (viewModelPlayBarNotNull) {
                viewModelPlayBar.onPlayStopPauseToggle();
            }
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.playBar
      flag 1 (0x2L): viewModel.nowPlaying
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): viewModel.playBar.currentService
      flag 4 (0x10L): viewModel.playBar.serviceType
      flag 5 (0x20L): viewModel.playBar.isFavourite
      flag 6 (0x40L): viewModel.playBar.playButton
      flag 7 (0x80L): viewModel.nowPlayingFocusable
      flag 8 (0x100L): invalidateAll
  flag mapping end*/
}
