/*
 * Binds the tablet portrait playbar to a PlayerViewModel, a PrimaryColor and a Strings bundle.
 * Artwork, title and subtitle come from LiveData on the view model. The play/pause button and the
 * rewind and forward buttons follow LiveData on the view model's playable item view model. Setters
 * and LiveData change handlers only set bits in dirtyFlags and request a rebind; executeBindings
 * then snapshots and clears those bits, refreshes just the views whose bits are set and
 * re-registers LiveData observers as it goes. Clicks on the three buttons come back as numbered
 * callbacks and are routed to whatever view model is bound at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.templateapp.core.languages.Languages;
import app.binding.adapters.PlayButtonBindings;
import app.color.PrimaryColor;
import app.binding.images.ImageBindings;
import callback.ItemClickListener;
import app.player3.PlayerViewModel;
import app.resources4.AttrIds;

/**
 * Implements ItemClickCallback so the ItemClickListener instances built in the constructor can
 * hand clicks to _internalCallbackOnClick.
 */
public class PlaybarTabletPortraitBinding extends PlaybarBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Both null, so mapBindings locates the views from their binding tags alone: the layout has no
     * included bindings and no views looked up only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout lytContainer;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMImageView imgVwArt;
    @NonNull
    private final android.widget.TextView txtVwSubtitle;
    @NonNull
    private final android.widget.ImageView imgBtRewind;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton btPlayPause;
    @NonNull
    private final android.widget.ImageView imgBtForward;
    // callback
    @Nullable
    private final android.view.View.OnClickListener onPlayToggleClickListener;
    @Nullable
    private final android.view.View.OnClickListener onForwardClickListener;
    @Nullable
    private final android.view.View.OnClickListener onRewindClickListener;
    // holder for flags in case of multi-thread
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a seven-slot array with the tagged views, which the private
     * constructor then unpacks by index.
     */
    public PlaybarTabletPortraitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private PlaybarTabletPortraitBinding(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // localFieldCount 8 reserves one observer slot for each LiveData id, 0 to 7, used by
        // updateLiveDataRegistration. bindings[2] becomes the superclass's title view.
        super(bindingComponent, root, 8, (android.view.View) bindings[2]);

        this.lytContainer = (android.widget.FrameLayout) bindings[0];
        // Clears the binding marker that mapBindings used to find this view. The same is done for
        // each unpacked view.
        this.lytContainer.setTag(null);
        this.imgVwArt = (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1];
        this.imgVwArt.setTag(null);
        this.txtVwSubtitle = (android.widget.TextView) bindings[3];
        this.txtVwSubtitle.setTag(null);
        this.imgBtRewind = (android.widget.ImageView) bindings[4];
        this.imgBtRewind.setTag(null);
        this.btPlayPause = (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[5];
        this.btPlayPause.setTag(null);
        this.imgBtForward = (android.widget.ImageView) bindings[6];
        this.imgBtForward.setTag(null);
        this.title.setTag(null);
        // setRootTag links root to this binding, which lets DataBindingUtil look the binding up
        // from the view.
        setRootTag(root);
        // listeners
        onPlayToggleClickListener = new ItemClickListener(this, 2);
        // The ids 2, 3 and 1 match the cases in _internalCallbackOnClick for play/pause, forward
        // and rewind. The three listeners are created once and reused for the life of the binding.
        onForwardClickListener = new ItemClickListener(this, 3);
        onRewindClickListener = new ItemClickListener(this, 1);
        // Schedules the first full bind. Until this call, dirtyFlags holds its initial -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x800 is part of every mask tested in executeBindings,
            // so this bit alone refreshes all views and LiveData registrations and attaches the
            // click listeners.
            dirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes close together end in a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do. The lock matches the one
            // held by every writer of dirtyFlags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller knows this binding has no such variable. A
        // value of the wrong type fails at the cast.
        if (AttrIds.primaryColor == variableId) {
            setPrimaryColor((PrimaryColor) variable);
        } else if (AttrIds.strings == variableId) {
            setStrings((com.renvolia.templateapp.core.languages.Languages.Language.Strings) variable);
        } else if (AttrIds.viewModel == variableId) {
            setViewModel((PlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryColor(@Nullable PrimaryColor primaryColor) {
        this.mPrimaryColor = primaryColor;
        synchronized (this) {
            // Bit 0x100 appears only in mask 0x900, so a new color re-reads getColor and recolors
            // the play button, and nothing else is rebound.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(AttrIds.primaryColor);
        super.requestRebind();
    }

    @Override
    public void setStrings(@Nullable com.renvolia.templateapp.core.languages.Languages.Language.Strings strings) {
        this.mStrings = strings;
        synchronized (this) {
            // Bit 0x200 appears only in mask 0xa00, so new strings only reset the play button's
            // content descriptions.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(AttrIds.strings);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PlayerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x400 is in every view-model mask (0xc25, 0xc4a, 0xc08, 0xc10, 0xc80), so a new
            // view model re-reads and re-registers all eight LiveData. Color, strings and
            // listeners are left alone.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, and each
        // case sets bit 1 << localFieldId. For example, id 5 (art error res) sets 0x20. Returning
        // true lets the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeArtImageErrorUrl((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeCanPause((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeArtImageUrl((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeCanSeek((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeSubTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeArtImageErrorRes((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangePlayerState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 7:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeArtImageErrorUrl(androidx.lifecycle.MutableLiveData<String> ViewModelArtImageErrorUrl, int fieldId) {
        // Only a whole-value change (AttrIds._all) marks the bit. Any other fieldId returns false
        // and causes no rebind.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanPause(androidx.lifecycle.MutableLiveData<Boolean> ViewModelCanPause, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageUrl(androidx.lifecycle.MutableLiveData<String> ViewModelArtImageUrl, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanSeek(androidx.lifecycle.MutableLiveData<Boolean> ViewModelCanSeek, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                // Bit 0x8 is in masks 0xc4a and 0xc08, so a canSeek change refreshes the play
                // button and also re-enables or dims the seek buttons.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubTitle(androidx.lifecycle.MutableLiveData<String> ViewModelSubTitle, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageErrorRes(androidx.lifecycle.MutableLiveData<Integer> ViewModelArtImageErrorRes, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> ViewModelPlayerState, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                // Bit 0x40 is in 0xc4a but not 0xc08, so a state change redraws the play button
                // and leaves the seek buttons' alpha and enabled state untouched.
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock. A change that arrives during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies make every read in this pass use the same three objects, even if a setter
        // runs meanwhile.
        PrimaryColor primaryColor = this.mPrimaryColor;
        Languages.Language.Strings strings = this.mStrings;
        PlayerViewModel viewModel = this.mViewModel;
        // These defaults survive when a source is null. Each is applied only under the same mask
        // that guards its read.
        String primaryColorColor = null;
        String stringsAccessHomePlayButton = null;
        String stringsAccessHomePauseButton = null;
        String stringsAccessHomeStopButton = null;
        boolean viewModelPlayableItemVMCanPause = false;
        boolean viewModelPlayableItemVMCanSeek = false;
        float seekButtonsAlpha = 0.0f;
        AIMPlayerEvent.PlaybackState viewModelPlayableItemVMPlayerState = null;
        String viewModelArtImageUrl = null;
        String viewModelArtImageErrorUrl = null;
        Integer viewModelArtImageErrorRes = null;
        String viewModelSubTitle = null;
        String viewModelTitle = null;

        // Mask 0x900 is the full-invalidation bit 0x800 plus primaryColor 0x100. With a null
        // PrimaryColor, primaryColorColor stays null and is still passed to setColor.
        if ((dirtyFlags & 0x900L) != 0) {
            if (primaryColor != null) {
                // read primaryColor.getColor()
                primaryColorColor = primaryColor.getColor();
            }
        }
        // Mask 0xa00 is 0x800 plus strings 0x200. With null strings, all three descriptions stay
        // null.
        if ((dirtyFlags & 0xa00L) != 0) {
            if (strings != null) {
                stringsAccessHomePauseButton = strings.getAccess_home_pause_button();
                stringsAccessHomeStopButton = strings.getAccess_home_stop_button();
                stringsAccessHomePlayButton = strings.getAccess_home_play_button();
            }
        }
        // Mask 0xcff is 0x800, 0x400 and every LiveData bit from 0x1 to 0x80. A change to color or
        // strings alone skips all LiveData work.
        if ((dirtyFlags & 0xcffL) != 0) {

            // Mask 0xc25 is 0x800, 0x400, art error res 0x20, art url 0x4 and art error url 0x1. A
            // change in any one of them re-reads all three, so setImageUrl always gets a
            // consistent set.
            if ((dirtyFlags & 0xc25L) != 0) {
                LiveData<String> viewModelArtImageErrorUrlLiveData = null;
                LiveData<String> viewModelArtImageUrlLiveData = null;
                LiveData<Integer> viewModelArtImageErrorResLiveData = null;
                if (viewModel != null) {
                    viewModelArtImageErrorUrlLiveData = viewModel.getArtImageErrorUrl();
                    viewModelArtImageUrlLiveData = viewModel.getArtImageUrl();
                    viewModelArtImageErrorResLiveData = viewModel.getArtImageErrorRes();
                }
                // The registration ids must match the cases in onFieldChange. Passing null when
                // there is no view model drops the previous observer, so a discarded view model
                // stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelArtImageErrorUrlLiveData);
                updateLiveDataRegistration(2, viewModelArtImageUrlLiveData);
                updateLiveDataRegistration(5, viewModelArtImageErrorResLiveData);
                if (viewModelArtImageErrorUrlLiveData != null) {
                    viewModelArtImageErrorUrl = viewModelArtImageErrorUrlLiveData.getValue();
                }
                if (viewModelArtImageUrlLiveData != null) {
                    viewModelArtImageUrl = viewModelArtImageUrlLiveData.getValue();
                }
                if (viewModelArtImageErrorResLiveData != null) {
                    viewModelArtImageErrorRes = viewModelArtImageErrorResLiveData.getValue();
                }
            }
            // Mask 0xc4a is 0x800, 0x400, state 0x40, canSeek 0x8 and canPause 0x2. These LiveData
            // belong to the playable item view model (a different PlayerViewModel type), which is
            // fetched again on each pass.
            if ((dirtyFlags & 0xc4aL) != 0) {
                app.playback.viewmodel.PlayerViewModel viewModelPlayableItemVM = null;
                if (viewModel != null) {
                    viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                }
                LiveData<Boolean> canPauseLiveData = null;
                LiveData<Boolean> canSeekLiveData = null;
                LiveData<AIMPlayerEvent.PlaybackState> playerStateLiveData = null;
                if (viewModelPlayableItemVM != null) {
                    canPauseLiveData = viewModelPlayableItemVM.getCanPause();
                    canSeekLiveData = viewModelPlayableItemVM.getCanSeek();
                    playerStateLiveData = viewModelPlayableItemVM.getPlayerState();
                }
                updateLiveDataRegistration(1, canPauseLiveData);
                updateLiveDataRegistration(3, canSeekLiveData);
                updateLiveDataRegistration(6, playerStateLiveData);
                // getValue can return null before a LiveData is first set.
                Boolean canPauseValue = canPauseLiveData != null ? canPauseLiveData.getValue() : null;
                Boolean canSeekValue = canSeekLiveData != null ? canSeekLiveData.getValue() : null;
                if (playerStateLiveData != null) {
                    viewModelPlayableItemVMPlayerState = playerStateLiveData.getValue();
                }
                // safeUnbox turns null into false. For example, with no view model both flags end
                // up false, so the play button gets canPause false and the seek buttons are
                // disabled at alpha 0.5.
                viewModelPlayableItemVMCanPause = ViewDataBinding.safeUnbox(canPauseValue);
                viewModelPlayableItemVMCanSeek = ViewDataBinding.safeUnbox(canSeekValue);
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModelPlayableItemVMCanSeek) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Mask 0xc08 is 0x800, 0x400 and canSeek 0x8. The default alpha of 0 is only kept
                // in passes that also skip the setAlpha call below. Example: canSeek true gives
                // alpha 1.0.
                if ((dirtyFlags & 0xc08L) != 0) {
                    // seek buttons are dimmed while seeking is not possible
                    seekButtonsAlpha = viewModelPlayableItemVMCanSeek ? 1.0f : 0.5f;
                }
            }
            // Mask 0xc10 is 0x800, 0x400 and subtitle 0x10.
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<String> viewModelSubTitleLiveData = null;
                if (viewModel != null) {
                    viewModelSubTitleLiveData = viewModel.getSubTitle();
                }
                updateLiveDataRegistration(4, viewModelSubTitleLiveData);
                if (viewModelSubTitleLiveData != null) {
                    viewModelSubTitle = viewModelSubTitleLiveData.getValue();
                }
            }
            // Mask 0xc80 is 0x800, 0x400 and title 0x80.
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<String> viewModelTitleLiveData = null;
                if (viewModel != null) {
                    viewModelTitleLiveData = viewModel.getTitle();
                }
                updateLiveDataRegistration(7, viewModelTitleLiveData);
                if (viewModelTitleLiveData != null) {
                    viewModelTitle = viewModelTitleLiveData.getValue();
                }
            }
        }

        // batch finished
        if ((dirtyFlags & 0xc25L) != 0) {
            // Uses the same mask as the block that read these values, so it only runs right after
            // all three were fetched. Null values are passed through as they are.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelArtImageUrl, viewModelArtImageErrorUrl, viewModelArtImageErrorRes, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwSubtitle, viewModelSubTitle);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // setAlpha is guarded by the device SDK check, but setEnabled below runs on every SDK,
            // so on devices below API 11 the seek buttons are disabled but not dimmed.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // api target 11

                this.imgBtRewind.setAlpha(seekButtonsAlpha);
                this.imgBtForward.setAlpha(seekButtonsAlpha);
            }
            // api target 1

            this.imgBtRewind.setEnabled(viewModelPlayableItemVMCanSeek);
            this.imgBtForward.setEnabled(viewModelPlayableItemVMCanSeek);
        }
        // Listeners are attached only on full invalidation. They read this.mViewModel at click
        // time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            this.imgBtRewind.setOnClickListener(onRewindClickListener);
            this.btPlayPause.setOnClickListener(onPlayToggleClickListener);
            this.imgBtForward.setOnClickListener(onForwardClickListener);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // Runs on full invalidation or when a new PrimaryColor is set, with null when no color
            // is set.
            PlayButtonBindings.setColor(this.btPlayPause, primaryColorColor);
        }
        if ((dirtyFlags & 0xc4aL) != 0) {
            // Passes state, canPause and canSeek together, so a change in any one of them redraws
            // the button from all three current values.
            PlayButtonBindings.setPlaybackState(this.btPlayPause, viewModelPlayableItemVMPlayerState, viewModelPlayableItemVMCanPause, viewModelPlayableItemVMCanSeek);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Runs only on full invalidation or new strings. A playback-state change alone does
            // not call it again.
            PlayButtonBindings.setContentDescription(this.btPlayPause, stringsAccessHomePlayButton, stringsAccessHomePauseButton, stringsAccessHomeStopButton);
        }
        // The superclass holds title as a plain View, hence the cast below. This runs on full
        // invalidation, on a new view model or on a title change.
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText((TextView) this.title, viewModelTitle);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each ItemClickListener was built with. The view model is read at
        // click time, and if it is null (or, for play/pause, its playable item is null) the click
        // does nothing.
        switch(sourceId) {
            case 2: {
                PlayerViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    app.playback.viewmodel.PlayerViewModel viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                    if (viewModelPlayableItemVM != null) {
                        // Play/pause goes to the playable item view model, while forward and
                        // rewind below call the bound view model directly.
                        viewModelPlayableItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
            case 3: {
                PlayerViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.seekForward();
                }
                break;
            }
            // Rewind, registered with id 1 in the constructor.
            case 1: {
                PlayerViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.seekBackward();
                }
                break;
            }
        }
    }
}
