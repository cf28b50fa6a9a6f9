/*
 * Binds a now-playing hero view model to a fixed set of artwork, play-button, text and progress
 * views, and sends clicks on those views back to the view model. Changes arrive through
 * setViewModel, invalidateAll and onFieldChange, which only OR bits into dirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears both flag words,
 * re-reads only the value groups whose bits are set, re-registers LiveData observers by local
 * field id, and pushes the results to views through binding adapters. The local ids passed to
 * updateLiveDataRegistration must equal the case numbers in onFieldChange, and the ids given to
 * ItemClickListener must equal the cases in _internalCallbackOnClick.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.BindingAdapters;
import app.binding.adapters.CheckBoxBindings;
import app.binding.adapters.HorizontalProgressBindings;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.ImageButtonBindings;
import app.binding.adapters.PlayButtonBindings2;
import app.binding.adapters.TextViewBindings;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.color.HeroIconColor;
import app.color.PrimaryColor;
import callback.ItemClickListener;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM;
import app.playback.viewmodel.PlayerViewModel;
import app.resources4.AttrIds;
import app.resources4.DimenIds;
import app.resources4.DrawableIds2;
import app.resources4.ViewIds;

/**
 * This binds a NowPlaying3VM to the now-playing hero layout. Bits 0–26 of dirtyFlags track
 * LiveData fields, bit 27 tracks the view model and bit 28 tracks a full rebind. Higher bits and
 * dirtyFlags2 hold branch results computed during executeBindings.
 */
public class ShowPlayerBindingImpl extends HomeHeroNowPlaying3Binding implements ItemClickListener.ItemClickCallback {

    /**
     * No layouts are included, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no bound values get fixed slots 33 to 36 here, so mapBindings
        // can place them in the bindings array handed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imgVwOverlay, 33);
        sViewsWithIds.put(ViewIds.lytNowPlayingTrackText, 34);
        sViewsWithIds.put(ViewIds.lytShowText, 35);
        sViewsWithIds.put(ViewIds.lytFooter, 36);
    }

    /**
     * Each of these five listeners is created once in the constructor with a fixed id from 1 to 5,
     * and that id selects the case in _internalCallbackOnClick. They are attached to views only
     * when the full-rebind bit alone is set, not when the view model changes.
     */
    @Nullable
    private final View.OnClickListener playShowClickListener;
    @Nullable
    private final View.OnClickListener optionsClickListener;
    @Nullable
    private final View.OnClickListener nowPlayingClickListener;
    @Nullable
    private final View.OnClickListener likeClickListener;
    @Nullable
    private final View.OnClickListener defaultPlayClickListener;
    // listeners
    private InverseBindingListener ckBoxLikeListener = new InverseBindingListener() {
        // Runs through CompoundButtonBindingAdapter.setListeners when the checkbox changes state.
        // Setting isFavourite fires the observer with local id 9, and the rebind that follows
        // calls setChecked with the same value. That adapter does not set a state the box already
        // has, so the round trip ends there.
        @Override
        public void onChange() {
            // writes the checkbox state back into viewModel.isFavourite()
            boolean isFavourite = ckBoxLike.isChecked();
            // The field is read once into a local, so the null check and the write both use the
            // same view model even if setViewModel runs in between.
            NowPlaying3VM viewModel = ShowPlayerBindingImpl.this.viewModel;
            // If the view model or its LiveData is null, the new checked state is not stored. The
            // next rebind of the favourite group sets the box from isFavourite again, or to false
            // when that value is missing.
            if (viewModel != null) {
                MutableLiveData<Boolean> mViewModelIsFavourite = viewModel.isFavourite();
                if (mViewModelIsFavourite != null) {
                    mViewModelIsFavourite.setValue((boolean) (isFavourite));
                }
            }
        }
    };
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with only the
     * full-rebind bit before any binding runs.
     */
    private long dirtyFlags = -1L;
    /**
     * Holds three branch bits that executeBindings sets on its local copy: bit 0 when the progress
     * panel is visible, bit 1 when playback is not STOPPED, and bit 2 when it is STOPPED. The
     * stored word is reset to zero by invalidateAll and by each binding pass.
     */
    private long dirtyFlags2 = -1L;

    /**
     * mapBindings walks the inflated root and fills 37 slots, 0 to 36, which covers the highest
     * index used by the constructor below.
     */
    public ShowPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ShowPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 27 passed to the parent is the number of LiveData observer slots, local ids 0 to 26,
        // that onFieldChange handles. Each bindings index is cast to the type the parent
        // constructor expects in that position. A wrong index gives the wrong view or a
        // ClassCastException at construction.
        super(bindingComponent, root, 27,
                (AIMCheckBox) bindings[25],
                (AIMImageButton) bindings[24],
                (AIMImageView) bindings[3],
                (ImageView) bindings[16],
                (ImageView) bindings[7],
                (AIMImageView) bindings[32],
                (AIMImageView) bindings[11],
                (AIMImageView) bindings[20],
                (ImageView) bindings[1],
                (ImageView) bindings[33],
                (AIMPlayButton) bindings[31],
                (AIMImageView) bindings[30],
                (AIMPlayButton) bindings[10],
                (AIMImageView) bindings[9],
                (AIMPlayButton) bindings[19],
                (AIMImageView) bindings[18],
                (LinearLayout) bindings[2],
                (AIMAspectRatioFrameLayout) bindings[15],
                (AIMAspectRatioFrameLayout) bindings[6],
                (LinearLayout) bindings[36],
                (AIMAspectRatioFrameLayout) bindings[0],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[34],
                (LinearLayout) bindings[26],
                (FrameLayout) bindings[29],
                (FrameLayout) bindings[8],
                (FrameLayout) bindings[17],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[35],
                (AIMHorizontalProgressPanel) bindings[23],
                (AimTextView) bindings[4],
                (AimTextView) bindings[28],
                (AimTextView) bindings[27],
                (AimTextView) bindings[22],
                (AimTextView) bindings[21],
                (AimTextView) bindings[13],
                (AimTextView) bindings[12]);

        //check box
        this.ckBoxLike.setTag(null);
        //image button
        this.imgBtOptions.setTag(null);
        //image views
        this.imgVwAreaDot.setTag(null);
        // Clears the layout tags that mapBindings matched to find each bound view. The views that
        // were found through sViewsWithIds are left as they are.
        this.imgVwArtShow.setTag(null);
        this.imgVwArtTrack.setTag(null);
        this.imgVwEqualizerDefault.setTag(null);
        this.imgVwEqualizerNowPlaying.setTag(null);
        this.imgVwEqualizerShow.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.imgVwPlayDefault.setTag(null);
        this.imgVwPlayDefaultBG.setTag(null);
        this.imgVwPlayNowPlaying.setTag(null);
        this.imgVwPlayNowPlayingBG.setTag(null);
        this.imgVwPlayShow.setTag(null);
        this.imgVwPlayShowBG.setTag(null);
        //layouts
        this.lytArea.setTag(null);
        this.lytArtShow.setTag(null);
        this.lytArtTrack.setTag(null);
        this.lytHeader.setTag(null);
        this.lytNowPlayingTrack.setTag(null);
        this.lytOnAir.setTag(null);
        this.lytPlayButtonDefault.setTag(null);
        this.lytPlayButtonNowPlaying.setTag(null);
        this.lytPlayButtonShow.setTag(null);
        this.lytShow.setTag(null);

        //horizontal progress panel
        this.progPanelShow.setTag(null);

        //text views
        this.txtVwAreaName.setTag(null);
        this.txtVwOnAir.setTag(null);
        this.txtVwOnAirTime.setTag(null);
        this.txtVwShowSubTitle.setTag(null);
        this.txtVwShowTitle.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Links this binding to its root view, so the binding can be found again from that view.
        setRootTag(root);

        //click listeners
        playShowClickListener = new ItemClickListener(this, 2);
        // These ids follow where executeBindings attaches each listener. Id 1 is the now-playing
        // play button, 2 the show play button, 3 the options button, 4 the like checkbox and 5 the
        // default play button.
        optionsClickListener = new ItemClickListener(this, 3);
        nowPlayingClickListener = new ItemClickListener(this, 1);
        likeClickListener = new ItemClickListener(this, 4);
        defaultPlayClickListener = new ItemClickListener(this, 5);

        // Sets the full-rebind bit and requests the first pass, so every view gets its static
        // setup and values even before a view model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable id is accepted. For any other id the method returns false
        // and leaves all state unchanged.
        boolean variableSet = true;
        if (AttrIds.viewModel == variableId) {
            setViewModel((NowPlaying3VM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NowPlaying3VM viewModel) {
        // The field is written outside the lock, but the dirty bit is set under it.
        // executeBindings copies and clears the flags under that same lock, so it cannot miss this
        // change.
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 27 is part of every group mask in executeBindings, so a new view model re-reads
            // all LiveData groups and style values. The static listener and shape setup, which is
            // gated by bit 28 alone, does not run again.
            dirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        // Schedules executeBindings rather than binding inline, so several quick setters collapse
        // into one pass over the combined bits.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // Each case number here must match the id used with updateLiveDataRegistration for the
        // same LiveData in executeBindings. A mismatch sets the wrong dirty bit, and the changed
        // view would not refresh.
        switch (mLocalFieldId) {
            case 0:
                return onOdProgressChanged((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onOnAirTimeChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onAreaChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onTrackArtworkErrorUrlChanged((MutableLiveData<String>) object, fieldId);
            case 4:
                return onLiveChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onShowProgressChanged((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onHeroBackgroundBlurChanged((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onPlayableItemChanged((MutableLiveData<PlayerViewModel>) object, fieldId);
            case 8:
                return onHeroBackgroundErrorUrlChanged((MutableLiveData<String>) object, fieldId);
            case 9:
                return onFavouriteChanged((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onCanPauseChanged((MutableLiveData<Boolean>) object, fieldId);
            case 11:
                return onTrackFavouriteVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return onShowArtworkErrorUrlChanged((MutableLiveData<String>) object, fieldId);
            case 13:
                return onShowLytVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 14:
                return onHeroBackgroundUrlChanged((MutableLiveData<String>) object, fieldId);
            case 15:
                return onShowArtworkUrlChanged((MutableLiveData<String>) object, fieldId);
            case 16:
                return onTrackSubTitleChanged((MutableLiveData<String>) object, fieldId);
            case 17:
                return onDescriptionAvailableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 18:
                return onProgressPanelVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 19:
                return onOnAirLytVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 20:
                return onTrackTitleChanged((MutableLiveData<String>) object, fieldId);
            case 21:
                return onHeroBackgroundErrorResChanged((MutableLiveData<Integer>) object, fieldId);
            case 22:
                return onDefaultPlayButtonVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 23:
                return onTrackLytVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 24:
                return onTrackArtworkUrlChanged((MutableLiveData<String>) object, fieldId);
            case 25:
                return onShowTitleChanged((MutableLiveData<String>) object, fieldId);
            case 26:
                return onPlayerStateChanged((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
        }
        // An id outside 0 to 26 sets no bit and asks for no rebind.
        return false;
    }

    /**
     * Every handler below follows this pattern. LiveData changes arrive with fieldId equal to
     * AttrIds._all, so the handler ORs bit (1 << local id) into dirtyFlags under the lock and
     * returns true. Bit 0 feeds the progress value that is used when the item is not live.
     */
    private boolean onOdProgressChanged(MutableLiveData<Integer> odProgress, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x1L; // 1 << 0
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 is in mask 0x18000002, which writes the on-air time into both txtVwOnAirTime and
     * txtVwShowSubTitle.
     */
    private boolean onOnAirTimeChanged(MutableLiveData<String> onAirTime, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x2L;  //1 << 1
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 refreshes the area text together with lytArea's visibility, since both depend on
     * whether the area is null.
     */
    private boolean onAreaChanged(MutableLiveData<String> area, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x4L;  //1 << 2
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 and bit 24 share one group, so a change to either the track URL or its error URL
     * reloads the track artwork with both values.
     */
    private boolean onTrackArtworkErrorUrlChanged(MutableLiveData<String> trackArtworkErrorUrl, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x8L;  //1 << 3
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 sits in mask 0x18000031 together with both progress bits, so a change to any of the
     * three chooses again which progress value the panel shows.
     */
    private boolean onLiveChanged(MutableLiveData<Boolean> live, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x10L;  //1 << 4
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5 feeds the progress value that is used only while the item is live.
     */
    private boolean onShowProgressChanged(MutableLiveData<Integer> showProgress, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x20L;  //1 << 5
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 6, 8, 14 and 21 form the hero background group, so each of its four inputs reloads the
     * background with all of them.
     */
    private boolean onHeroBackgroundBlurChanged(MutableLiveData<Boolean> heroBackgroundBlur, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x40L;  //1 << 6
            }
            return true;
        }
        return false;
    }


    /**
     * Bit 7 re-reads the playable item and registers its canPause and playerState LiveData again,
     * so the observers follow a newly selected item instead of the previous one.
     */
    private boolean onPlayableItemChanged(MutableLiveData<PlayerViewModel> playableItem, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x80L; // 1 << 7
            }
            return true;
        }
        return false;
    }

    /**
     * Part of the hero background group, as described for bit 6.
     */
    private boolean onHeroBackgroundErrorUrlChanged(MutableLiveData<String> heroBackgroundErrorUrl, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x100L; //1 << 8
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9 drives only the like checkbox's checked state.
     */
    private boolean onFavouriteChanged(MutableLiveData<Boolean> favourite, int fieldId) {
        if(fieldId == AttrIds._all){
            synchronized (this) {
                dirtyFlags |= (long) 0x200L; //1 << 9
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10 is in the playable-item mask 0x1c000480 but not in the icon mask 0x1c000080. A
     * canPause change therefore refreshes setPlaybackState on the three buttons but leaves the
     * equalizer and play-icon visibility as they were.
     */
    private boolean onCanPauseChanged(MutableLiveData<Boolean> canPause, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x400L; //1 << 10
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 11 shows or removes the like checkbox.
     */
    private boolean onTrackFavouriteVisibleChanged(MutableLiveData<Boolean> trackFavouriteVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x800L; //1 << 11
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12 pairs with bit 15 for the show artwork, just as bits 3 and 24 do for the track
     * artwork.
     */
    private boolean onShowArtworkErrorUrlChanged(MutableLiveData<String> showArtworkErrorUrl, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x1000L; //1 << 12
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 13 toggles lytShow between VISIBLE and GONE.
     */
    private boolean onShowLytVisibleChanged(MutableLiveData<Boolean> showLytVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x2000L; //1 << 13
            }
            return true;
        }
        return false;
    }

    /**
     * Part of the hero background group, as described for bit 6.
     */
    private boolean onHeroBackgroundUrlChanged(MutableLiveData<String> heroBackgroundUrl, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x4000L; //1 << 14
            }
            return true;
        }
        return false;
    }

    /**
     * Part of the show artwork pair, with bit 12.
     */
    private boolean onShowArtworkUrlChanged(MutableLiveData<String> showArtworkUrl, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x8000L; //1 << 15
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 updates txtVwSubTitle only.
     */
    private boolean onTrackSubTitleChanged(MutableLiveData<String> trackSubTitle, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x10000L; //1 << 16
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 17 selects which corners of lytHeader are rounded.
     */
    private boolean onDescriptionAvailableChanged(MutableLiveData<Boolean> descriptionAvailable, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x20000L; //1 << 17
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 18 sets the visibility of the progress panel, while the progress value itself comes from
     * the live group.
     */
    private boolean onProgressPanelVisibleChanged(MutableLiveData<Boolean> progressPanelVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x40000L; //1 << 18
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 19 toggles the on-air row between VISIBLE and INVISIBLE.
     */
    private boolean onOnAirLytVisibleChanged(MutableLiveData<Boolean> onAirLytVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x80000L; //1 << 19
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 20 updates txtVwTitle only.
     */
    private boolean onTrackTitleChanged(MutableLiveData<String> trackTitle, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x100000L; //1 << 20
            }
            return true;
        }
        return false;
    }

    /**
     * Part of the hero background group; this is the resource id passed to setImageUrl next to the
     * two URLs.
     */
    private boolean onHeroBackgroundErrorResChanged(MutableLiveData<Integer> heroBackgroundErrorRes, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x200000L; //1 << 21
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 22 toggles the default play button between VISIBLE and GONE.
     */
    private boolean onDefaultPlayButtonVisibleChanged(MutableLiveData<Boolean> defaultPlayButtonVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x400000L; //1 << 22
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 23 toggles lytNowPlayingTrack between VISIBLE and GONE.
     */
    private boolean onTrackLytVisibleChanged(MutableLiveData<Boolean> trackLytVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x800000L; //1 << 23
            }
            return true;
        }
        return false;
    }

    /**
     * Part of the track artwork pair, with bit 3.
     */
    private boolean onTrackArtworkUrlChanged(MutableLiveData<String> trackArtworkUrl, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x1000000L; //1 << 24
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 25 is in mask 0x1a000000, which writes the show title into both txtVwOnAir and
     * txtVwShowTitle.
     */
    private boolean onShowTitleChanged(MutableLiveData<String> showTitle, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x2000000L; //1 << 25
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 26 is in both the playable-item mask and the icon mask, so a state change refreshes the
     * playback drawables and also the equalizer and play-icon visibility.
     */
    private boolean onPlayerStateChanged(MutableLiveData<AIMPlayerEvent.PlaybackState> playerState, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x4000000L; //1 << 26
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Both words are copied and zeroed inside one lock. A change that arrives while views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0;
        }
        // Every group reads from this single snapshot, so a concurrent setViewModel cannot mix
        // values from two view models in one pass.
        NowPlaying3VM viewModel = this.viewModel;
        // Each result local keeps its default unless its group's mask is dirty, and the view
        // update that uses it is gated by that same mask. A default therefore never reaches a
        // view.
        float heroBackgroundBlurSize = 0.0F;
        Drawable playShowDrawable = null;
        Drawable playNowPlayingDrawable = null;
        Drawable playDefaultDrawable = null;
        String heroBackgroundUrl = null;
        String heroBackgroundErrorUrl = null;
        Integer heroBackgroundErrorRes = null;
        boolean stopped = false;
        boolean playing = false;
        String showArtworkUrl = null;
        String showArtworkErrorUrl = null;
        String trackArtworkUrl = null;
        String trackArtworkErrorUrl = null;
        int playButtonTint = 0;
        int heroIconColor = 0;
        String primaryColor = null;
        boolean live = false;
        boolean favourite = false;
        String accessHomePlayButton = null;
        String accessHomePauseButton = null;
        String accessHomeMoreButton = null;
        String showTimeTextColor = null;
        String showNameTextColor = null;
        String homeCarouselShowTextColor = null;
        String homeCarouselOnAirTextColor = null;
        Float homeCarouselShowFontSize = null;
        Float showTimeFontSize = null;
        Float showNameFontSize = null;
        int areaVisibility = 0;
        int trackFavouriteVisibility = 0;
        int heroBackgroundBlurRadius = 0;
        AIMPlayerEvent.PlaybackState playerState = null;
        String area = null;
        int trackLytVisibility = 0;
        int showLytVisibility = 0;
        String trackSubTitle = null;
        int onAirLytVisibility = 0;
        RoundedCornerType headerCorners = null;
        int progressPanelVisibility = 0;
        int defaultPlayButtonVisibility = 0;
        String trackTitle = null;
        Boolean canPause = null;
        String showTitle = null;
        String onAirTime = null;

        // 0x1fffffff covers bits 0 to 28: every field bit plus the view-model and full-rebind
        // bits.
        if ((dirtyFlags & 0x1fffffffL) != 0L) {
            // Every group mask is 0x18000000 (bits 27 and 28) plus the group's own field bits.
            // Here that is bit 1, so the on-air time is read again when it changes, when the view
            // model is replaced, or on a full rebind.
            if ((dirtyFlags & 0x18000002L) != 0L) {
                LiveData onAirTimeData = viewModel != null ? viewModel.getOnAirTime() : null;
                // Moves observer slot 1 to the current LiveData, or clears the slot when it is
                // null. Later setValue calls then reach onOnAirTimeChanged.
                updateLiveDataRegistration(1, onAirTimeData);
                if (onAirTimeData != null) {
                    onAirTime = (String) onAirTimeData.getValue();
                }
            }
            // Colours, strings and styles come from plain getters, not LiveData, so they have no
            // field bit. They refresh only on a new view model or a full rebind.
            long styleDirty = dirtyFlags & 0x18000000L;
            // Preset before the groups run: the hero background group raises this to 10 when blur
            // is on and keeps -1 when it is off. The else branch below sets 0 only when that group
            // is not dirty, and then the value is never sent to a view.
            heroBackgroundBlurRadius = -1;
            if (styleDirty != 0L) {
                PrimaryColor viewModelPrimaryColor = null;
                HeroIconColor viewModelHeroIconColor = null;
                Languages.Language.Strings viewModelStrings = null;
                Styles.Style viewModelStyle = null;
                if (viewModel != null) {
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelHeroIconColor = viewModel.getHeroIconColor();
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                }
                if (viewModelPrimaryColor != null) {
                    primaryColor = viewModelPrimaryColor.getColor();
                }
                if (viewModelHeroIconColor != null) {
                    heroIconColor = viewModelHeroIconColor.getColor();
                }
                if (viewModelStrings != null) {
                    accessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                    accessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
                    accessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                }
                Styles.StyleType viewModelStyleType = null;
                if (viewModelStyle != null) {
                    showNameTextColor = viewModelStyle.getShowNameTextColor();
                    showTimeTextColor = viewModelStyle.getShowTimeTextColor();
                    showNameFontSize = viewModelStyle.getShowNameFontSize();
                    homeCarouselShowFontSize = viewModelStyle.getHomeCarouselShowFontSize();
                    showTimeFontSize = viewModelStyle.getShowTimeFontSize();
                    homeCarouselShowTextColor = viewModelStyle.getHomeCarouselShowTextColor();
                    homeCarouselOnAirTextColor = viewModelStyle.getHomeCarouselOnAirTextColor();
                    viewModelStyleType = viewModelStyle.getType();
                }
                // A null style or a null type counts as not light. That selects the _dark play
                // icons and the black tint.
                boolean isLight = viewModelStyleType == Styles.StyleType.LIGHT;
                if (styleDirty != 0L) {
                    dirtyFlags |= isLight ? 5764906590196989952L : 2882453295098494976L;
                }
                // All three play buttons use the same light or dark icon pair, each loaded from
                // its own view's context.
                playShowDrawable = AppCompatResources.getDrawable(imgVwPlayShow.getContext(),
                        isLight ? DrawableIds2.aim_button_playlarge_playicon : DrawableIds2.aim_button_playlarge_playicon_dark);
                playNowPlayingDrawable = AppCompatResources.getDrawable(imgVwPlayNowPlaying.getContext(),
                        isLight ? DrawableIds2.aim_button_playlarge_playicon : DrawableIds2.aim_button_playlarge_playicon_dark);
                // white on light styles, black otherwise
                playButtonTint = isLight ? -1 : -16777216;
                playDefaultDrawable = AppCompatResources.getDrawable(imgVwPlayDefault.getContext(),
                        isLight ? DrawableIds2.aim_button_playlarge_playicon : DrawableIds2.aim_button_playlarge_playicon_dark);
            }
            // A null area gives INVISIBLE, and any non-null string, even an empty one, gives
            // VISIBLE.
            long areaDirty = dirtyFlags & 0x18000004L;
            if (areaDirty != 0L) {
                LiveData areaData = viewModel != null ? viewModel.getArea() : null;
                updateLiveDataRegistration(2, areaData);
                if (areaData != null) {
                    area = (String) areaData.getValue();
                }
                boolean areaMissing = area == null;
                if (areaDirty != 0L) {
                    dirtyFlags |= areaMissing ? 1073741824L : 536870912L;
                }
                // View.INVISIBLE: the area row keeps its space when there is no area.
                areaVisibility = areaMissing ? View.INVISIBLE : View.VISIBLE;
            }
            // setImageUrl takes the URL and the error URL together, so both are read again
            // whenever either one changes.
            if ((dirtyFlags & 0x19000008L) != 0L) {
                LiveData trackArtworkErrorUrlData = null;
                LiveData trackArtworkUrlData = null;
                if (viewModel != null) {
                    trackArtworkErrorUrlData = viewModel.getTrackArtworkErrorUrl();
                    trackArtworkUrlData = viewModel.getTrackArtworkUrl();
                }
                updateLiveDataRegistration(3, trackArtworkErrorUrlData);
                updateLiveDataRegistration(24, trackArtworkUrlData);
                if (trackArtworkErrorUrlData != null) {
                    trackArtworkErrorUrl = (String) trackArtworkErrorUrlData.getValue();
                }
                if (trackArtworkUrlData != null) {
                    trackArtworkUrl = (String) trackArtworkUrlData.getValue();
                }
            }
            // Mask 0x18000031 holds bits 0, 4 and 5: odProgress, live and showProgress.
            long liveDirty = dirtyFlags & 0x18000031L;
            if (liveDirty != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getLive() : null;
                updateLiveDataRegistration(4, liveData);
                // safeUnbox turns a null live flag into false, so a missing flag is treated as an
                // on-demand item.
                live = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                // Bit 36 (live) leads to the showProgress read and bit 35 to the odProgress read
                // after the groups. For example, live is false and odProgress changes to 40: bit 0
                // makes liveDirty non-zero, bit 35 is set, odProgress is read as 40, and the panel
                // receives 40.
                if (liveDirty != 0L) {
                    if (live) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            }
            // Mask 0x18204140 holds bits 6, 8, 14 and 21, the four inputs of the hero background
            // image.
            long heroBackgroundDirty = dirtyFlags & 0x18204140L;
            if (heroBackgroundDirty != 0L) {
                LiveData heroBackgroundBlurData = null;
                LiveData heroBackgroundErrorUrlData = null;
                LiveData heroBackgroundUrlData = null;
                LiveData heroBackgroundErrorResData = null;
                if (viewModel != null) {
                    heroBackgroundBlurData = viewModel.getHeroBackgroundBlur();
                    heroBackgroundErrorUrlData = viewModel.getHeroBackgroundErrorUrl();
                    heroBackgroundUrlData = viewModel.getHeroBackgroundUrl();
                    heroBackgroundErrorResData = viewModel.getHeroBackgroundErrorRes();
                }
                updateLiveDataRegistration(6, heroBackgroundBlurData);
                updateLiveDataRegistration(8, heroBackgroundErrorUrlData);
                updateLiveDataRegistration(14, heroBackgroundUrlData);
                updateLiveDataRegistration(21, heroBackgroundErrorResData);
                Boolean blur = heroBackgroundBlurData != null ? (Boolean) heroBackgroundBlurData.getValue() : null;
                heroBackgroundErrorUrl = heroBackgroundErrorUrlData != null ? (String) heroBackgroundErrorUrlData.getValue() : null;
                heroBackgroundUrl = heroBackgroundUrlData != null ? (String) heroBackgroundUrlData.getValue() : null;
                heroBackgroundErrorRes = heroBackgroundErrorResData != null ? (Integer) heroBackgroundErrorResData.getValue() : null;
                boolean blurred = ViewDataBinding.safeUnbox(blur);
                if (heroBackgroundDirty != 0L) {
                    dirtyFlags |= blurred ? 4503603922337792L : 2251801961168896L;
                }
                // The blurred size is passed as both width and height to setImageUrl. For example,
                // blur true gives radius 10 and the dimension size, while blur false or null gives
                // radius -1 and size -1.0F.
                heroBackgroundBlurSize = blurred
                        ? imgVwHeroBackground.getResources().getDimension(DimenIds.hero_background_blurred_image_size)
                        : -1.0F;
                if (blurred) {
                    heroBackgroundBlurRadius = 10;
                }
            } else {
                // Reached only when no hero input is dirty, and in that case the image is not
                // updated.
                heroBackgroundBlurRadius = 0;
            }
            // Mask 0x1c000480 holds bits 7, 10 and 26, the playable item and its two nested
            // values.
            if ((dirtyFlags & 0x1c000480L) != 0L) {
                LiveData playableItemData = viewModel != null ? viewModel.getPlayableItemVM() : null;
                updateLiveDataRegistration(7, playableItemData);
                PlayerViewModel playableItem = null;
                if (playableItemData != null) {
                    playableItem = (PlayerViewModel) playableItemData.getValue();
                }
                LiveData canPauseData = null;
                LiveData playerStateData = null;
                // The nested LiveData belong to the current item. With no item, both slots are
                // registered as null, which drops the observers on the previous item's canPause
                // and playerState.
                if (playableItem != null) {
                    canPauseData = playableItem.getCanPause();
                    playerStateData = playableItem.getPlayerState();
                }
                updateLiveDataRegistration(10, canPauseData);
                updateLiveDataRegistration(26, playerStateData);
                if (canPauseData != null) {
                    canPause = (Boolean) canPauseData.getValue();
                }
                if (playerStateData != null) {
                    playerState = (AIMPlayerEvent.PlaybackState) playerStateData.getValue();
                }
                // This mask omits bit 10, so the playing and stopped flags are only worked out
                // again for an item or state change.
                long playerStateDirty = dirtyFlags & 0x1c000080L;
                if (playerStateDirty != 0L) {
                    // With a null state both flags are false.
                    playing = playerState == AIMPlayerEvent.PlaybackState.PLAYING;
                    stopped = playerState == AIMPlayerEvent.PlaybackState.STOPPED;
                    if (playerStateDirty != 0L) {
                        // The not-playing bit 53 is later combined with BUFFERING, and the
                        // not-stopped bit 1 in dirtyFlags2 is later combined with PAUSED.
                        if (playing) {
                            dirtyFlags |= 0x40000000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x1c000080L) != 0L) {
                        if (stopped) {
                            dirtyFlags2 |= 4L;
                        } else {
                            dirtyFlags2 |= 2L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x18000200L) != 0L) {
                LiveData favouriteData = viewModel != null ? viewModel.isFavourite() : null;
                updateLiveDataRegistration(9, favouriteData);
                // A null favourite value is unboxed to false, so the checkbox is cleared.
                favourite = ViewDataBinding.safeUnbox(favouriteData != null ? (Boolean) favouriteData.getValue() : null);
            }
            long trackFavouriteDirty = dirtyFlags & 0x18000800L;
            if (trackFavouriteDirty != 0L) {
                LiveData trackFavouriteVisibleData = viewModel != null ? viewModel.getTrackFavouriteVisible() : null;
                updateLiveDataRegistration(11, trackFavouriteVisibleData);
                // A null value unboxes to false, which hides the checkbox.
                boolean visible = ViewDataBinding.safeUnbox(trackFavouriteVisibleData != null
                        ? (Boolean) trackFavouriteVisibleData.getValue() : null);
                if (trackFavouriteDirty != 0L) {
                    dirtyFlags |= visible ? 274877906944L : 137438953472L;
                }
                // View.GONE: a hidden like checkbox takes no space.
                trackFavouriteVisibility = visible ? View.VISIBLE : View.GONE;
            }
            // Mask 0x18009000 holds bits 12 and 15, the show artwork error URL and URL.
            if ((dirtyFlags & 0x18009000L) != 0L) {
                LiveData showArtworkErrorUrlData = null;
                LiveData showArtworkUrlData = null;
                if (viewModel != null) {
                    showArtworkErrorUrlData = viewModel.getShowArtworkErrorUrl();
                    showArtworkUrlData = viewModel.getShowArtworkUrl();
                }
                updateLiveDataRegistration(12, showArtworkErrorUrlData);
                updateLiveDataRegistration(15, showArtworkUrlData);
                if (showArtworkErrorUrlData != null) {
                    showArtworkErrorUrl = (String) showArtworkErrorUrlData.getValue();
                }
                if (showArtworkUrlData != null) {
                    showArtworkUrl = (String) showArtworkUrlData.getValue();
                }
            }
            long showLytDirty = dirtyFlags & 0x18002000L;
            if (showLytDirty != 0L) {
                LiveData showLytVisibleData = viewModel != null ? viewModel.getShowLytVisible() : null;
                updateLiveDataRegistration(13, showLytVisibleData);
                // A null value unboxes to false, giving GONE.
                boolean visible = ViewDataBinding.safeUnbox(showLytVisibleData != null
                        ? (Boolean) showLytVisibleData.getValue() : null);
                if (showLytDirty != 0L) {
                    dirtyFlags |= visible ? 72057594037927936L : 36028797018963968L;
                }
                showLytVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x18010000L) != 0L) {
                LiveData trackSubTitleData = viewModel != null ? viewModel.getTrackSubTitle() : null;
                updateLiveDataRegistration(16, trackSubTitleData);
                if (trackSubTitleData != null) {
                    trackSubTitle = (String) trackSubTitleData.getValue();
                }
            }
            long descriptionDirty = dirtyFlags & 0x18020000L;
            if (descriptionDirty != 0L) {
                LiveData descriptionAvailableData = viewModel != null ? viewModel.getDescriptionAvailable() : null;
                updateLiveDataRegistration(17, descriptionAvailableData);
                // Description available gives TOP_CORNERS, and false or null gives ALL_CORNERS for
                // lytHeader.
                boolean descriptionAvailable = ViewDataBinding.safeUnbox(descriptionAvailableData != null
                        ? (Boolean) descriptionAvailableData.getValue() : null);
                if (descriptionDirty != 0L) {
                    dirtyFlags |= descriptionAvailable ? 288230376151711744L : 144115188075855872L;
                }
                headerCorners = descriptionAvailable ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS;
            }
            long progressPanelDirty = dirtyFlags & 0x18040000L;
            if (progressPanelDirty != 0L) {
                LiveData progressPanelVisibleData = viewModel != null ? viewModel.getProgressPanelVisible() : null;
                updateLiveDataRegistration(18, progressPanelVisibleData);
                boolean visible = ViewDataBinding.safeUnbox(progressPanelVisibleData != null
                        ? (Boolean) progressPanelVisibleData.getValue() : null);
                // The visible branch is recorded in bit 0 of dirtyFlags2 and the hidden branch in
                // bit 63 of dirtyFlags, the sign bit, which is why that constant is written
                // 0x8000000000000000L.
                if (progressPanelDirty != 0L) {
                    if (visible) {
                        dirtyFlags2 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                progressPanelVisibility = visible ? View.VISIBLE : View.GONE;
            }
            long onAirLytDirty = dirtyFlags & 0x18080000L;
            if (onAirLytDirty != 0L) {
                LiveData onAirLytVisibleData = viewModel != null ? viewModel.getOnAirLytVisible() : null;
                updateLiveDataRegistration(19, onAirLytVisibleData);
                // A null value unboxes to false, so the row is hidden but keeps its space.
                boolean visible = ViewDataBinding.safeUnbox(onAirLytVisibleData != null
                        ? (Boolean) onAirLytVisibleData.getValue() : null);
                if (onAirLytDirty != 0L) {
                    dirtyFlags |= visible ? 4398046511104L : 2199023255552L;
                }
                // The on-air row is made INVISIBLE, not GONE, so it keeps its space.
                onAirLytVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x18100000L) != 0L) {
                LiveData trackTitleData = viewModel != null ? viewModel.getTrackTitle() : null;
                updateLiveDataRegistration(20, trackTitleData);
                if (trackTitleData != null) {
                    trackTitle = (String) trackTitleData.getValue();
                }
            }
            long defaultPlayButtonDirty = dirtyFlags & 0x18400000L;
            if (defaultPlayButtonDirty != 0L) {
                LiveData defaultPlayButtonVisibleData = viewModel != null ? viewModel.getDefaultPlayButtonVisible() : null;
                updateLiveDataRegistration(22, defaultPlayButtonVisibleData);
                // A null value unboxes to false, so the default play button is removed from the
                // layout.
                boolean visible = ViewDataBinding.safeUnbox(defaultPlayButtonVisibleData != null
                        ? (Boolean) defaultPlayButtonVisibleData.getValue() : null);
                if (defaultPlayButtonDirty != 0L) {
                    dirtyFlags |= visible ? 70368744177664L : 35184372088832L;
                }
                defaultPlayButtonVisibility = visible ? View.VISIBLE : View.GONE;
            }
            long trackLytDirty = dirtyFlags & 0x18800000L;
            if (trackLytDirty != 0L) {
                LiveData trackLytVisibleData = viewModel != null ? viewModel.getTrackLytVisible() : null;
                updateLiveDataRegistration(23, trackLytVisibleData);
                // A null value unboxes to false, so lytNowPlayingTrack is removed from the layout.
                boolean visible = ViewDataBinding.safeUnbox(trackLytVisibleData != null
                        ? (Boolean) trackLytVisibleData.getValue() : null);
                if (trackLytDirty != 0L) {
                    dirtyFlags |= visible ? 17179869184L : 8589934592L;
                }
                trackLytVisibility = visible ? View.VISIBLE : View.GONE;
            }
            // Mask 0x1a000000 holds bit 25 plus bits 27 and 28.
            if ((dirtyFlags & 0x1a000000L) != 0L) {
                LiveData showTitleData = viewModel != null ? viewModel.getShowTitle() : null;
                updateLiveDataRegistration(25, showTitleData);
                if (showTitleData != null) {
                    showTitle = (String) showTitleData.getValue();
                }
            }
        }
        Drawable likeSelectedDrawable = null;
        Drawable likeDrawable = null;
        // The like drawables have no field bit, so they are loaded only on a style or full rebind
        // and then handed to the checkbox with the hero icon colour.
        if ((dirtyFlags & 0x18000000L) != 0L) {
            likeSelectedDrawable = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds2.aim_like_large_selector_selected);
            likeDrawable = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds2.aim_like_large_selector);
        }
        Integer odProgress = null;
        // Only when the live group chose the on-demand branch is slot 0 registered and odProgress
        // read.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            LiveData odProgressData = viewModel != null ? viewModel.getOdProgress() : null;
            updateLiveDataRegistration(0, odProgressData);
            if (odProgressData != null) {
                odProgress = (Integer) odProgressData.getValue();
            }
        }
        Integer showProgress = null;
        // Only when the live group chose the live branch is slot 5 registered and showProgress
        // read.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            LiveData showProgressData = viewModel != null ? viewModel.getShowProgress() : null;
            updateLiveDataRegistration(5, showProgressData);
            if (showProgressData != null) {
                showProgress = (Integer) showProgressData.getValue();
            }
        }
        // For example, a BUFFERING state gives playing false, so bit 53 is set, and this becomes
        // true. The not-stopped bit also gives playIconVisible = (BUFFERING == PAUSED), which is
        // false. The result is a visible equalizer and an invisible play icon.
        boolean equalizerVisible = (dirtyFlags & 0x20000000000000L) != 0L
                && playerState == AIMPlayerEvent.PlaybackState.BUFFERING;
        boolean playIconVisible = (dirtyFlags2 & 2L) != 0L
                && playerState == AIMPlayerEvent.PlaybackState.PAUSED;
        // live shows report show progress, on-demand items their own progress
        int progress = (dirtyFlags & 0x18000031L) != 0L ? ViewDataBinding.safeUnbox(live ? showProgress : odProgress) : 0;
        long playbackDirty = dirtyFlags & 0x1c000080L;
        int playIconVisibility = 0;
        int equalizerVisibility = 0;
        // After these two lines the equalizer is visible for PLAYING or BUFFERING and the play
        // icon for STOPPED or PAUSED. Any other state, or null, hides both as INVISIBLE.
        if (playbackDirty != 0L) {
            if (playing) {
                equalizerVisible = true;
            }
            if (stopped) {
                playIconVisible = true;
            }
            if (playbackDirty != 0L) {
                dirtyFlags |= equalizerVisible ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x1c000080L) != 0L) {
                dirtyFlags |= playIconVisible ? 1125899906842624L : 562949953421312L;
            }
            // Hidden icons are INVISIBLE, so the button area keeps its size while the icons
            // swap.
            equalizerVisibility = equalizerVisible ? View.VISIBLE : View.INVISIBLE;
            playIconVisibility = playIconVisible ? View.VISIBLE : View.INVISIBLE;
        } else {
            // Only reached when the icon mask is clear, and then no equalizer view is updated.
            equalizerVisible = false;
        }
        if ((dirtyFlags & 0x18000200L) != 0L) {
            // The adapter leaves the box alone when it already has this state, so the inverse
            // listener does not write the same value back.
            CompoundButtonBindingAdapter.setChecked(ckBoxLike, favourite);
        }
        // Bit 28 alone gates the one-time setup: listeners, corner rounding and aspect ratios. A
        // new view model, which sets bit 27, does not run it again.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            ckBoxLike.setOnClickListener(likeClickListener);
            // The checkbox gets both the click listener with id 4, which calls
            // onTrackFavouriteToggle, and the inverse listener, which writes the new state into
            // isFavourite. A single tap reaches the view model through both.
            CompoundButtonBindingAdapter.setListeners(ckBoxLike, null, ckBoxLikeListener);
            imgBtOptions.setOnClickListener(optionsClickListener);
            Boolean rounded = Boolean.TRUE;
            // Both artwork views get rounded corners with darker_gray, read from the root
            // context's resources.
            RoundedCornersBindingAdapter.setRoundedCorners(imgVwArtShow, rounded, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            RoundedCornersBindingAdapter.setRoundedCorners(imgVwArtTrack, rounded, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            RoundedCornersBindingAdapter.setRoundedCorners(lytArea, rounded, null, null, null);
            // The show artwork and the header use a width-to-height ratio of 1.6, while the track
            // artwork is kept square at 1.0.
            lytArtShow.setAspectRatio(1.6F);
            lytArtTrack.setAspectRatio(1.0F);
            lytHeader.setAspectRatio(1.6F);
            lytPlayButtonDefault.setOnClickListener(defaultPlayClickListener);
            lytPlayButtonNowPlaying.setOnClickListener(nowPlayingClickListener);
            lytPlayButtonShow.setOnClickListener(playShowClickListener);
        }
        if ((dirtyFlags & 0x18000800L) != 0L) {
            ckBoxLike.setVisibility(trackFavouriteVisibility);
        }
        // Pushes the style group results: the icon colour for the like and options buttons,
        // primaryColor for the dots, button backgrounds and progress panel, the play tint for the
        // equalizers and buttons, and the text colours and sizes.
        if ((dirtyFlags & 0x18000000L) != 0L) {
            CheckBoxBindings.setCheckBoxStateListDrawable(ckBoxLike, likeSelectedDrawable, likeDrawable,
                    Integer.valueOf(heroIconColor), Integer.valueOf(heroIconColor));
            ImageButtonBindings.setImageIconColor(imgBtOptions, Integer.valueOf(heroIconColor));
            IconBindingAdapter.setImageIconColor(imgVwAreaDot, primaryColor);
            IconBindingAdapter.setImageIconColor(imgVwEqualizerDefault, Integer.valueOf(playButtonTint));
            IconBindingAdapter.setImageIconColor(imgVwEqualizerNowPlaying, Integer.valueOf(playButtonTint));
            IconBindingAdapter.setImageIconColor(imgVwEqualizerShow, Integer.valueOf(playButtonTint));
            PlayButtonBindings2.setPlayDrawable(imgVwPlayDefault, playDefaultDrawable);
            IconBindingAdapter.setImageIconColor(imgVwPlayDefaultBG, primaryColor);
            PlayButtonBindings2.setPlayDrawable(imgVwPlayNowPlaying, playNowPlayingDrawable);
            IconBindingAdapter.setImageIconColor(imgVwPlayNowPlayingBG, primaryColor);
            PlayButtonBindings2.setPlayDrawable(imgVwPlayShow, playShowDrawable);
            IconBindingAdapter.setImageIconColor(imgVwPlayShowBG, primaryColor);
            BindingAdapters.setBackgroundDrawableTint(lytPlayButtonDefault, Integer.valueOf(playButtonTint));
            BindingAdapters.setBackgroundDrawableTint(lytPlayButtonNowPlaying, Integer.valueOf(playButtonTint));
            BindingAdapters.setBackgroundDrawableTint(lytPlayButtonShow, Integer.valueOf(playButtonTint));
            BindingAdapters.setBackgroundColor(progPanelShow, primaryColor);
            BindingAdapters.setTextColor(txtVwAreaName, homeCarouselOnAirTextColor);
            BindingAdapters.setTextColor(txtVwOnAir, homeCarouselShowTextColor);
            TextViewBindings.setTextSizeSP(txtVwOnAir, homeCarouselShowFontSize);
            BindingAdapters.setTextColor(txtVwOnAirTime, homeCarouselShowTextColor);
            TextViewBindings.setTextSizeSP(txtVwOnAirTime, homeCarouselShowFontSize);
            BindingAdapters.setTextColor(txtVwShowSubTitle, showTimeTextColor);
            TextViewBindings.setTextSizeSP(txtVwShowSubTitle, showTimeFontSize);
            BindingAdapters.setTextColor(txtVwShowTitle, showNameTextColor);
            TextViewBindings.setTextSizeSP(txtVwShowTitle, showNameFontSize);
            BindingAdapters.setTextColor(txtVwSubTitle, showTimeTextColor);
            TextViewBindings.setTextSizeSP(txtVwSubTitle, showTimeFontSize);
            BindingAdapters.setTextColor(txtVwTitle, showNameTextColor);
            TextViewBindings.setTextSizeSP(txtVwTitle, showNameFontSize);
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                imgBtOptions.setContentDescription(accessHomeMoreButton);
                imgVwEqualizerShow.setContentDescription(accessHomePauseButton);
                imgVwPlayShow.setContentDescription(accessHomePlayButton);
            }
        }
        if ((dirtyFlags & 0x18009000L) != 0L) {
            // Only the URL and the error URL are given for artwork, and every other image option
            // is passed as null.
            ImageBindings.setImageUrl(imgVwArtShow, showArtworkUrl, showArtworkErrorUrl, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x19000008L) != 0L) {
            ImageBindings.setImageUrl(imgVwArtTrack, trackArtworkUrl, trackArtworkErrorUrl, null, null, null, null, null, null, null, null);
        }
        // Visibility and animation for the three equalizers come from the same flag, so an
        // equalizer animates only while it is shown.
        if ((dirtyFlags & 0x1c000080L) != 0L) {
            imgVwEqualizerDefault.setVisibility(equalizerVisibility);
            IconBindingAdapter.setAnimate(imgVwEqualizerDefault, equalizerVisible, Boolean.FALSE);
            imgVwEqualizerNowPlaying.setVisibility(equalizerVisibility);
            IconBindingAdapter.setAnimate(imgVwEqualizerNowPlaying, equalizerVisible, Boolean.FALSE);
            imgVwEqualizerShow.setVisibility(equalizerVisibility);
            IconBindingAdapter.setAnimate(imgVwEqualizerShow, equalizerVisible, Boolean.FALSE);
            imgVwPlayDefault.setVisibility(playIconVisibility);
            imgVwPlayNowPlaying.setVisibility(playIconVisibility);
            imgVwPlayShow.setVisibility(playIconVisibility);
        }
        if ((dirtyFlags & 0x18204140L) != 0L) {
            // The blur radius and size from the hero group go to setImageUrl together with the
            // error resource as a further fallback.
            ImageBindings.setImageUrl(imgVwHeroBackground, heroBackgroundUrl, heroBackgroundErrorUrl, heroBackgroundErrorRes,
                    heroBackgroundBlurRadius, heroBackgroundBlurSize, heroBackgroundBlurSize, null, null, null, null);
        }
        // Runs on a canPause change as well, so each button's drawable reflects both the state and
        // whether pausing is allowed.
        if ((dirtyFlags & 0x1c000480L) != 0L) {
            PlayButtonBindings2.setPlaybackState(imgVwPlayDefault, playerState, canPause);
            PlayButtonBindings2.setPlaybackState(imgVwPlayNowPlaying, playerState, canPause);
            PlayButtonBindings2.setPlaybackState(imgVwPlayShow, playerState, canPause);
        }
        // Visibility and text are updated together, since both come from the same area value.
        if ((dirtyFlags & 0x18000004L) != 0L) {
            lytArea.setVisibility(areaVisibility);
            TextViewBindingAdapter.setText(txtVwAreaName, area);
        }
        if ((dirtyFlags & 0x18020000L) != 0L) {
            RoundedCornersBindingAdapter.setRoundedCorners(lytHeader, null, null, headerCorners, null);
        }
        if ((dirtyFlags & 0x18800000L) != 0L) {
            lytNowPlayingTrack.setVisibility(trackLytVisibility);
        }
        if ((dirtyFlags & 0x18080000L) != 0L) {
            lytOnAir.setVisibility(onAirLytVisibility);
        }
        if ((dirtyFlags & 0x18400000L) != 0L) {
            lytPlayButtonDefault.setVisibility(defaultPlayButtonVisibility);
        }
        if ((dirtyFlags & 0x18002000L) != 0L) {
            lytShow.setVisibility(showLytVisibility);
        }
        if ((dirtyFlags & 0x18040000L) != 0L) {
            progPanelShow.setVisibility(progressPanelVisibility);
        }
        // Uses the same mask as the live group, so the bar is updated whenever live or either
        // progress value changes.
        if ((dirtyFlags & 0x18000031L) != 0L) {
            HorizontalProgressBindings.setProgress(progPanelShow, progress);
        }
        if ((dirtyFlags & 0x1a000000L) != 0L) {
            // The show title fills both the on-air row and the show row.
            TextViewBindingAdapter.setText(txtVwOnAir, showTitle);
            TextViewBindingAdapter.setText(txtVwShowTitle, showTitle);
        }
        if ((dirtyFlags & 0x18000002L) != 0L) {
            // The on-air time fills both the on-air row and the show subtitle.
            TextViewBindingAdapter.setText(txtVwOnAirTime, onAirTime);
            TextViewBindingAdapter.setText(txtVwShowSubTitle, onAirTime);
        }
        if ((dirtyFlags & 0x18010000L) != 0L) {
            TextViewBindingAdapter.setText(txtVwSubTitle, trackSubTitle);
        }
        if ((dirtyFlags & 0x18100000L) != 0L) {
            TextViewBindingAdapter.setText(txtVwTitle, trackTitle);
        }
    }

    /**
     * Bit 28 is in every group mask, so a full rebind re-reads every value and also runs the
     * one-time setup. dirtyFlags2 is cleared because its branch bits are worked out again during
     * the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10000000L;
            dirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports pending work when either word has a bit set. Both are read under the same lock the
     * setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the ids given to the ItemClickListener instances in the constructor. Every case
     * reads the view model once and does nothing if it, or any value it needs, is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Cases 1, 2 and 5 all toggle playback on the current playable item, whichever of the
            // three play buttons was tapped.
            case 1: {
                // localize variables for thread safety
                NowPlaying3VM viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData viewModelPlayableItem = viewModel.getPlayableItemVM();
                    if (viewModelPlayableItem != null) {
                        PlayerViewModel viewModelPlayableItemVMValue = (PlayerViewModel) viewModelPlayableItem.getValue();
                        if (viewModelPlayableItemVMValue != null) {
                            viewModelPlayableItemVMValue.onPlaybackToggle();
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                NowPlaying3VM viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData viewModelPlayableItem = viewModel.getPlayableItemVM();
                    if (viewModelPlayableItem != null) {
                        PlayerViewModel viewModelPlayableItemVMValue = (PlayerViewModel) viewModelPlayableItem.getValue();
                        if (viewModelPlayableItemVMValue != null) {
                            viewModelPlayableItemVMValue.onPlaybackToggle();
                        }
                    }
                }
                break;
            }
            // The options button asks the view model to show more options.
            case 3: {
                // localize variables for thread safety
                NowPlaying3VM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onMoreOptionSelected();
                }
                break;
            }
            // This runs in addition to the inverse listener, which has already written the new
            // checked state into isFavourite.
            case 4: {
                // localize variables for thread safety
                NowPlaying3VM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onTrackFavouriteToggle();
                }
                break;
            }
            // The default play button toggles the same current playable item as the other two play
            // buttons.
            case 5: {
                // localize variables for thread safety
                NowPlaying3VM viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData viewModelPlayableItem = viewModel.getPlayableItemVM();
                    if (viewModelPlayableItem != null) {
                        PlayerViewModel viewModelPlayableItemVMValue = (PlayerViewModel) viewModelPlayableItem.getValue();
                        if (viewModelPlayableItemVMValue != null) {
                            viewModelPlayableItemVMValue.onPlaybackToggle();
                        }
                    }
                }
                break;
            }
        }
    }
}
