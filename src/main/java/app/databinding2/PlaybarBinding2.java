/*
 * Binds the playbar's art image, title, subtitle and play/progress button to a PlayerViewModel,
 * its nested playable-item view model, a PrimaryColor and a set of localized strings. Each of the
 * eight observed LiveData values, each of the three setters and invalidateAll sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, then re-reads
 * and re-applies only the view groups whose masks they hit. A tap on the play button is forwarded
 * to the playable item's onPlaybackToggle.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.PlayButtonBindings;
import app.color.PrimaryColor;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import app.binding.images.ImageBindings;
import callback.ItemClickListener;
import app.player3.PlayerViewModel;
import app.resources4.AttrIds;

public class PlaybarBinding2 extends PlaybarBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; every slot of the bindings array comes from the layout's
        // tagged views.
        sViewsWithIds = null;
    }

    /**
     * Outer FrameLayout from slot 0; it carries no expressions of its own.
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final AimTextView subTitleView;
    @NonNull
    private final AIMPlayAndProgressButton playButton;
    @NonNull
    private final AIMImageView artImageView;
    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;


    public PlaybarBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: 0 root, 1 art image, 2 title, 3 subtitle, 4 play button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlaybarBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 8 observer slots, one per LiveData registered in executeBindings (ids 0 to 7); the title
        // view at slot 2 goes to the base class, which exposes it as title.
        super(bindingComponent, root, 8
            , (View) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.artImageView = (AIMImageView) bindings[1];
        this.artImageView.setTag(null);
        this.subTitleView = (AimTextView) bindings[3];
        this.subTitleView.setTag(null);
        this.playButton = (AIMPlayAndProgressButton) bindings[4];
        this.playButton.setTag(null);
        // Clears the tags mapBindings used to find the bound views, including the base class's
        // title view.
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Replaces the initial -1 with 0x800, which falls inside every mask used in
        // executeBindings, so the first pass evaluates everything and attaches the click listener.
        invalidateAll();
    }

    /**
     * Stored bits: 0x1 art error url, 0x2 canPause, 0x4 art url, 0x8 canSeek, 0x10 subtitle, 0x20
     * art error resource, 0x40 player state, 0x80 title, 0x100 primaryColor, 0x200 strings, 0x400
     * viewModel, 0x800 invalidateAll. In each handler only the _all id marks the binding dirty and
     * returns true, so the base class schedules a rebind.
     */
    private boolean onChangeArtImageErrorUrl(final MutableLiveData<String> ArtImageErrorUrl, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * canPause shares the 0xc4a group with canSeek and player state.
     */
    private boolean onChangeCanPause(final MutableLiveData<Boolean> CanPause, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Shares the 0xc25 image group with the error url and error resource.
     */
    private boolean onChangeArtImageUrl(final MutableLiveData<String> ArtImageUrl, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanSeek(final MutableLiveData<Boolean> CanSeek, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubTitle(final MutableLiveData<String> SubTitle, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageErrorRes(final MutableLiveData<Integer> ArtImageErrorRes, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Player state, canPause and canSeek form one group, so a change to any of them re-applies the
     * whole playback state to the button.
     */
    private boolean onChangePlayerState(final MutableLiveData<AIMPlayerEvent.PlaybackState> PlayerState, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(final MutableLiveData<String> Title, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Nullable
    private final View.OnClickListener mCallback;

    // callback impls
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        // localize variables for thread safety
        // viewModel
        final PlayerViewModel playerViewModel = this.mViewModel;

        // The nested playable-item model is a different class with the same simple name, hence its
        // fully qualified type; if either level is null the tap does nothing.
        if (playerViewModel != null) {
            // viewModel.getPlayableItemVM
            final app.playback.viewmodel.PlayerViewModel playerViewModelGetPlayableItemVM = playerViewModel.getPlayableItemVM();

            if (playerViewModelGetPlayableItemVM != null) {
                playerViewModelGetPlayableItemVM.onPlaybackToggle();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock; changes arriving during the pass set
        // new bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so every branch sees the same object; the colour
        // is read only under 0x900 (new PrimaryColor or invalidateAll).
        PrimaryColor primaryColor = this.mPrimaryColor;
        Languages.Language.Strings strings = this.mStrings;
        PlayerViewModel ViewModel = this.mViewModel;

        // read primaryColor.color
        String PrimaryColorGetColor = (dirtyFlags & 0x900L) != 0 && primaryColor != null ? primaryColor.getColor() : null;

        String accessHomePauseButton;
        String accessHomeStopButton;
        String accessHomePlayButton;
        // Strings are read only under 0xa00 (new strings or invalidateAll); with null strings all
        // three descriptions are passed on as null.
        if ((dirtyFlags & 0xa00L) != 0 && strings != null) {
            accessHomePauseButton = strings.getAccess_home_pause_button();
            accessHomeStopButton = strings.getAccess_home_stop_button();
            accessHomePlayButton = strings.getAccess_home_play_button();
        } else {
            accessHomePlayButton = null;
            accessHomePauseButton = null;
            accessHomeStopButton = null;
        }

        AIMPlayerEvent.PlaybackState ViewModelPlayableItemVMPlayerStateValue;
        boolean ViewModelPlayableItemVMCanSeekValue;
        String TitleValueGetValue;
        String ArtImageErrorUrlValueGetValue;
        String ArtImageUrlValue;
        Integer ArtImageErrorResValueGetValue;
        String SubTitleValueGetValue;
        boolean ViewModelPlayableItemVMCanPauseValue;

        // 0xcff is the view model bit, invalidateAll and all eight LiveData bits, so colour or
        // strings changes alone skip this block. Example: if only canSeek changed (0x8), only the
        // 0xc4a sub-block runs, re-reading playableItemVM and its three values, and only
        // setPlaybackState is called.
        if ((dirtyFlags & 0xcffL) != 0) {
            // 0xc25 groups art url (0x4), error url (0x1) and error resource (0x20) with the view
            // model and invalidate bits.
            if ((dirtyFlags & 0xc25L) != 0) {
                LiveData<String> ViewModelArtImageErrorUrl;
                LiveData<String> ViewModelArtImageUrl;
                LiveData<Integer> ViewModelArtImageErrorRes;
                if (ViewModel != null) {
                    // read viewModel.artImageErrorUrl
                    ViewModelArtImageErrorUrl = ViewModel.getArtImageErrorUrl();
                    // read viewModel.artImageUrl
                    ViewModelArtImageUrl = ViewModel.getArtImageUrl();
                    // read viewModel.artImageErrorRes
                    ViewModelArtImageErrorRes = ViewModel.getArtImageErrorRes();
                } else {
                    ViewModelArtImageErrorUrl = null;
                    ViewModelArtImageErrorRes = null;
                    ViewModelArtImageUrl = null;
                }
                // Slots 0, 2 and 5 must match the onFieldChange cases; registering null when there
                // is no view model drops the previous observer.
                updateLiveDataRegistration(0, ViewModelArtImageErrorUrl);
                updateLiveDataRegistration(2, ViewModelArtImageUrl);
                updateLiveDataRegistration(5, ViewModelArtImageErrorRes);


                // read viewModel.artImageErrorUrl.getValue()
                ArtImageErrorUrlValueGetValue = (ViewModelArtImageErrorUrl != null) ? ViewModelArtImageErrorUrl.getValue() : null;
                // read viewModel.artImageUrl.getValue()
                ArtImageUrlValue = (ViewModelArtImageUrl != null) ? ViewModelArtImageUrl.getValue() : null;
                // read viewModel.artImageErrorRes.getValue()
                ArtImageErrorResValueGetValue = (ViewModelArtImageErrorRes != null) ? ViewModelArtImageErrorRes.getValue() : null;
            } else {
                ArtImageErrorUrlValueGetValue = null;
                ArtImageUrlValue = null;
                ArtImageErrorResValueGetValue = null;
            }
            // 0xc4a groups canPause (0x2), canSeek (0x8) and playerState (0x40) with the view
            // model and invalidate bits.
            if ((dirtyFlags & 0xc4aL) != 0) {
                app.playback.viewmodel.PlayerViewModel ViewModelPlayableItemVM;
                if (ViewModel != null) {
                    // read viewModel.playableItemVM
                    ViewModelPlayableItemVM = ViewModel.getPlayableItemVM();
                } else {
                    ViewModelPlayableItemVM = null;
                }

                LiveData<AIMPlayerEvent.PlaybackState> ViewModelPlayableItemVMPlayerState;
                LiveData<Boolean> ViewModelPlayableItemVMCanPause;
                LiveData<Boolean> ViewModelPlayableItemVMCanSeek;
                if (ViewModelPlayableItemVM != null) {
                    // read viewModel.playableItemVM.canPause
                    ViewModelPlayableItemVMCanPause = ViewModelPlayableItemVM.getCanPause();
                    // read viewModel.playableItemVM.canSeek
                    ViewModelPlayableItemVMCanSeek = ViewModelPlayableItemVM.getCanSeek();
                    // read viewModel.playableItemVM.playerState
                    ViewModelPlayableItemVMPlayerState = ViewModelPlayableItemVM.getPlayerState();
                } else {
                    ViewModelPlayableItemVMPlayerState = null;
                    ViewModelPlayableItemVMCanPause = null;
                    ViewModelPlayableItemVMCanSeek = null;
                }
                // Re-registering after playableItemVM changes moves the observers to the new
                // item's LiveData; with no item, all three are dropped.
                updateLiveDataRegistration(1, ViewModelPlayableItemVMCanPause);
                updateLiveDataRegistration(3, ViewModelPlayableItemVMCanSeek);
                updateLiveDataRegistration(6, ViewModelPlayableItemVMPlayerState);


                // read viewModel.playableItemVM.canPause.getValue()
                Boolean ViewModelPlayableItemVMCanPauseValueGetValue = (ViewModelPlayableItemVMCanPause != null) ? ViewModelPlayableItemVMCanPause.getValue() : null;
                // read viewModel.playableItemVM.canSeek.getValue()
                Boolean ViewModelPlayableItemVMCanSeekValueGetValue = (ViewModelPlayableItemVMCanSeek != null) ? ViewModelPlayableItemVMCanSeek.getValue() : null;
                // read viewModel.playableItemVM.playerState.getValue()
                ViewModelPlayableItemVMPlayerStateValue = (ViewModelPlayableItemVMPlayerState != null) ? ViewModelPlayableItemVMPlayerState.getValue() : null;
                // safeUnbox turns a missing or null Boolean into false, so the button gets false
                // for both flags until values arrive.
                ViewModelPlayableItemVMCanPauseValue = ViewDataBinding.safeUnbox(ViewModelPlayableItemVMCanPauseValueGetValue);
                ViewModelPlayableItemVMCanSeekValue = ViewDataBinding.safeUnbox(ViewModelPlayableItemVMCanSeekValueGetValue);
            } else {
                ViewModelPlayableItemVMCanPauseValue = false;
                ViewModelPlayableItemVMCanSeekValue = false;
                ViewModelPlayableItemVMPlayerStateValue = null;
            }
            // 0xc10 covers the subtitle LiveData plus the view model and invalidate bits.
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<String> ViewModelSubTitle;
                if (ViewModel != null) {
                    // read viewModel.subTitle
                    ViewModelSubTitle = ViewModel.getSubTitle();
                } else {
                    ViewModelSubTitle = null;
                }
                updateLiveDataRegistration(4, ViewModelSubTitle);


                // read viewModel.subTitle.getValue()
                SubTitleValueGetValue = (ViewModelSubTitle != null) ? ViewModelSubTitle.getValue() : null;
            } else {
                SubTitleValueGetValue = null;
            }
            // 0xc80 covers the title LiveData plus the view model and invalidate bits.
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<String> ViewModelTitle;
                if (ViewModel != null) {
                    // read viewModel.title
                    ViewModelTitle = ViewModel.getTitle();
                } else {
                    ViewModelTitle = null;
                }
                updateLiveDataRegistration(7, ViewModelTitle);


                // read viewModel.title.getValue()
                TitleValueGetValue = (ViewModelTitle != null) ? ViewModelTitle.getValue() : null;
            } else {
                TitleValueGetValue = null;
            }
        } else {
            // Placeholders only; every use of them below is behind a mask this branch has already
            // ruled out.
            ViewModelPlayableItemVMCanSeekValue = false;
            ViewModelPlayableItemVMCanPauseValue = false;
            TitleValueGetValue = null;
            SubTitleValueGetValue = null;
            ViewModelPlayableItemVMPlayerStateValue = null;
            ArtImageUrlValue = null;
            ArtImageErrorUrlValueGetValue = null;
            ArtImageErrorResValueGetValue = null;
        }


        if ((dirtyFlags & 0xc25L) != 0) {
            // The three art values are passed together, so a change to any one of them re-applies
            // the url, error url and error resource.
            ImageBindings.setImageUrl(this.artImageView, ArtImageUrlValue, ArtImageErrorUrlValueGetValue, ArtImageErrorResValueGetValue, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.subTitleView, SubTitleValueGetValue);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The listener never changes, so it is attached only on a pass started by
            // invalidateAll.
            this.playButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // A null PrimaryColor passes a null colour string to the button.
            PlayButtonBindings.setColor(this.playButton, PrimaryColorGetColor);
        }
        if ((dirtyFlags & 0xc4aL) != 0) {
            // With no playable item the state is null and both flags are false.
            PlayButtonBindings.setPlaybackState(this.playButton, ViewModelPlayableItemVMPlayerStateValue, ViewModelPlayableItemVMCanPauseValue, ViewModelPlayableItemVMCanSeekValue);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // The play, pause and stop labels are passed together as one group.
            PlayButtonBindings.setContentDescription(this.playButton, accessHomePlayButton, accessHomePauseButton, accessHomeStopButton);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The base class holds title as a plain View, hence the cast.
            TextViewBindingAdapter.setText((AimTextView) this.title, TitleValueGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only stored bits count; executeBindings clears them all before it applies anything.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x800 alone already selects every group, so any other
            // pending bits add nothing.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case id matches the slot passed to updateLiveDataRegistration for that LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeArtImageErrorUrl((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeCanPause((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeArtImageUrl((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeCanSeek((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeSubTitle((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeArtImageErrorRes((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangePlayerState((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 7:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Any id other than the three bound variables returns false and changes nothing.
        if (AttrIds.primaryColor == variableId) {
            setPrimaryColor((PrimaryColor) variable);
        } else if (AttrIds.strings == variableId) {
            setStrings((Languages.Language.Strings) variable);
        } else if (AttrIds.viewModel == variableId) {
            setViewModel((PlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryColor(@Nullable final PrimaryColor PrimaryColor) {
        // Bit 0x100 re-applies only the button colour.
        this.mPrimaryColor = PrimaryColor;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(AttrIds.primaryColor);
        super.requestRebind();
    }

    @Override
    public void setStrings(@Nullable final Languages.Language.Strings Strings) {
        // Bit 0x200 re-applies only the button's content descriptions.
        this.mStrings = Strings;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(AttrIds.strings);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final PlayerViewModel ViewModel) {
        // Bit 0x400 re-runs every view-model group and re-registers all eight LiveData, so
        // observers move off the old model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

}
