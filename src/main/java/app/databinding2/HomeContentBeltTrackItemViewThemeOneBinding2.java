/*
 * Binds one track item in a content belt to its layout: artwork, title, artist, start time, a
 * now-playing label, a preview player and like and options buttons. State flows from the item's
 * view model through its trackItemVM (and that object's playableItemVM) into the views. Four
 * LiveData sources (now playing, player state, progress, favourite) and the view model itself each
 * own a bit in mDirtyFlags; setters and observer callbacks raise bits, and executeBindings later
 * snapshots them and updates only the views those bits reach. Clicks on the preview, like and
 * options views go back through _internalCallbackOnClick to methods on the same trackItemVM.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one belt track item view; the ItemClickCallback interface gives it the
 * _internalCallbackOnClick entry point that the three click listeners dispatch into.
 */
public class HomeContentBeltTrackItemViewThemeOneBinding2 extends app.databinding2.HomeContentBeltTrackItemViewThemeOneBinding implements callback.ItemClickListener.ItemClickCallback {

    /**
     * No layouts are included in this one, so the mapping step only has to resolve views in this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the two wrapper view ids to fixed slots in the bindings array used by the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    /**
     * Click listener for the track preview view, id 1 in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Click listener for the like button, id 2 in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click listener for the options button, id 3 in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.widget.FrameLayout lytImageArt;
    @NonNull
    private final android.widget.RelativeLayout lytBtOptions;
    @NonNull
    private final com.renvolia.templateapp.view.view.TrackPreviewView trackPreview;
    /**
     * Bit set of pending work: 0x1 now playing, 0x2 player state, 0x4 progress, 0x8 favourite,
     * 0x10 view model, 0x20 full rebind; higher bits are only set on the local copy inside
     * executeBindings. Starts as -1 (all bits) until the constructor's invalidateAll replaces it
     * with 0x20.
     */
    private long mDirtyFlags = -1L;
    static {
        includedLayouts = null;
        // Only the two wrapper ids are listed; the rest of the thirteen slots are filled while the
        // layout is mapped.
        viewIds = new android.util.SparseIntArray();
        // The image art wrapper lands in slot 11, which the constructor passes to the superclass
        // as a FrameLayout.
        viewIds.put(app.resources4.ViewIds.lytImageArtWrapper, 11);
        // The options wrapper lands in slot 12, passed to the superclass as a RelativeLayout.
        viewIds.put(app.resources4.ViewIds.lytBtOptionsWrapper, 12);
    }

    public HomeContentBeltTrackItemViewThemeOneBinding2(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root
    ) {
        // Thirteen is the size of the bindings array, slots 0 to 12; the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }

    private HomeContentBeltTrackItemViewThemeOneBinding2(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings
    ) {
        // The 4 is the number of observed LiveData fields, matching the local field ids 0 to 3
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[9]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[5]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
        );
        // Clearing each view's tag removes the marker used during mapping so the tags are free for
        // other use.
        this.imgBtLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwArt.setTag(null);
        this.lytTrackInfoWrapper.setTag(null);
        // Slots 0, 1 and 3 hold views that only this class keeps, so they are stored in its own
        // final fields rather than in the superclass.
        this.lytImageArt = (android.widget.FrameLayout) bindings[0];
        this.lytImageArt.setTag(null);
        this.lytBtOptions = (android.widget.RelativeLayout) bindings[1];
        this.lytBtOptions.setTag(null);
        this.trackPreview = (com.renvolia.templateapp.view.view.TrackPreviewView) bindings[3];
        this.trackPreview.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ItemClickListener(this, 1);
        mCallback2 = new callback.ItemClickListener(this, 2);
        mCallback3 = new callback.ItemClickListener(this, 3);
        // Queues a first full bind; listeners and rounded corners are applied only on that 0x20
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask tested on the snapshot, so
                // any older pending bits are covered by the full rebind.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work is just a nonzero mMirtyFlags check;
            // any bit set counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller can
        // tell the variable belongs to a different binding.
        if (app.resources4.AttrIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM ViewModel) {
        // The field is written before the dirty bit so that the next executeBindings, which reads
        // mViewModel, sees the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 sits in the 0x30 mask, so a new view model reruns every block that reads
            // from it and re-registers all four LiveData observers.
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding know its viewModel property changed.
        notifyPropertyChanged(app.resources4.AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, 0 now playing, 1
        // player state, 2 progress, 3 favourite; returning true asks the base class to schedule a
        // rebind, while an unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onNowPlayingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPlayerStateChanged((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 2 :
                return onProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onFavouriteChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onNowPlayingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NowPlaying, int fieldId) {
        // LiveData changes arrive with the _all field id; any other field id is ignored and
        // returns false so no rebind is scheduled.
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized (this) {
                    // Bit 0x1 alone reaches only the now-playing block (mask 0x31) and the
                    // visibility update at the end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPlayerStateChanged(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> PlayerState, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized (this) {
                    // Bit 0x2 reaches only the player-state read (mask 0x32) and the preview's
                    // playback state.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Progress, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized (this) {
                    // Bit 0x4 reaches only the progress read (mask 0x34) and the preview's
                    // progress.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFavouriteChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Favourite, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized (this) {
                    // Bit 0x8 reaches only the favourite block (mask 0x38), which then picks the
                    // like icon and its description.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under the same lock, so a change that arrives while views are
        // being set raises fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStringsAccessHomeMoreButton = null;
        boolean viewModelNowPlayingGetValue = false;
        androidx.lifecycle.LiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> viewModelGetPlayableItemVMPlayerState = null;
        boolean viewModelGetPlayableItemVMHasTrackFavouriting = false;
        // Read once into a local so the whole pass works from one view model even if setViewModel
        // runs at the same time.
        com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM viewModel = mViewModel;
        int viewModelGetPlayableItemVMProgressGetValue = 0;
        boolean viewModelTrackHasPreviewUrl = false;
        int viewModelNowPlayingOverlayColor = 0;
        java.lang.Integer viewModelGetPlayableItemVMNowPlayingOverlayColor = null;
        java.lang.String colorColor = null;
        java.lang.String trackArtErrorUrl = null;
        java.lang.Float stylesBlockLabelFontSize = null;
        java.lang.String viewModelTrackArtist = null;
        java.lang.String stylesBlockLabelTextColor = null;
        java.lang.String viewModelStringsAccessibilityRemoveFromFavourites = null;
        java.lang.Float stylesTrackTitleFontSize = null;
        java.lang.String viewModelTrackTitle = null;
        java.lang.String viewModelTrackStartTimeStr = null;
        java.lang.Float stylesTrackArtistFontSize = null;
        java.lang.Integer trackArtErrorRes = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFavourite = null;
        java.lang.String viewModelStringsScheduleProgrammeNowPlaying = null;
        java.lang.String viewModelTrackImageUrl = null;
        java.lang.String viewModelStringsAccessibilityAddToFavourites = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGetPlayableItemVMProgress = null;
        java.lang.String stylesTrackArtistTextColor = null;
        java.lang.String stylesTrackTitleTextColor = null;
        java.lang.String stylesSecondaryBackgroundColor = null;
        boolean viewModelIsFavouriteGetValue = false;
        int likeIconUnselected = 0;
        int likeIconSelected = 0;
        int viewModelGetPlayableItemVMLikeButtonIconGetValue = 0;
        java.lang.String likeButtonContentDescription = null;
        int trackPreviewViewVisibility = 0;
        int likeButtonVisibility = 0;
        com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM viewModelGetPlayableItemVM = null;
        app.playback.viewmodel.PlayerViewModel viewModelPlayableItemVM = null;
        com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState viewModelGetPlayableItemVMPlayerStateGetValue = null;
        int txtVwNowPlayingVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNowPlaying = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        com.renvolia.templateapp.core.tracks.TrackType viewModelTrack = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelGetPlayableItemVMStrings = null;
        app.color.PrimaryColor viewModelPrimaryColor = null;

        // Any of the six base bits means at least one value must be recomputed; if none is set,
        // all the reads below are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The view model's own strings change only with the view model, so they are read only
            // on bits 0x10 or 0x20.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
                    }


                    if (viewModelStrings != null) {
                        // read viewModel.strings.accessHomeMoreButton
                        viewModelStringsAccessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
                    }
            }

                    // trackItemVM is read on every recompute because all later reads, LiveData and
                    // static alike, hang off it.
                    if (viewModel != null) {
                        // read viewModel.trackItemVM
                        viewModelGetPlayableItemVM = viewModel.getTrackItemVM();
                    }
                // playableItemVM is needed only when the player state (0x2) or progress (0x4) must
                // be reread, or on a full or view-model rebind.
                if((dirtyFlags & 0x36L) != 0) {

                        if (viewModelGetPlayableItemVM != null) {
                            // read viewModel.trackItemVM.playableItemVM
                            viewModelPlayableItemVM = viewModelGetPlayableItemVM.getPlayableItemVM();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModelPlayableItemVM != null) {
                            // read viewModel.trackItemVM.playableItemVM.playerState
                            viewModelGetPlayableItemVMPlayerState = viewModelPlayableItemVM.getPlayerState();
                        }
                    // Re-registers slot 1 against the current player state LiveData; if it is null
                    // the old observer is dropped and the value stays null.
                    updateLiveDataRegistration(1, viewModelGetPlayableItemVMPlayerState);


                    if (viewModelGetPlayableItemVMPlayerState != null) {
                        // read viewModel.trackItemVM.playableItemVM.playerState.getValue()
                        viewModelGetPlayableItemVMPlayerStateGetValue = viewModelGetPlayableItemVMPlayerState.getValue();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModelPlayableItemVM != null) {
                            // read viewModel.trackItemVM.playableItemVM.progress
                            viewModelGetPlayableItemVMProgress = viewModelPlayableItemVM.getProgress();
                        }
                    // Re-registers slot 2 against the current progress LiveData; a null or unset
                    // value unboxes to 0.
                    updateLiveDataRegistration(2, viewModelGetPlayableItemVMProgress);


                    if (viewModelGetPlayableItemVMProgress != null) {
                        // read viewModel.trackItemVM.playableItemVM.progress.getValue()
                        viewModelGetPlayableItemVMProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetPlayableItemVMProgress.getValue());
                    }
                }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelGetPlayableItemVM != null) {
                        // read viewModel.trackItemVM.nowPlaying
                        viewModelNowPlaying = viewModelGetPlayableItemVM.getNowPlaying();
                    }
                // Slot 0 observes nowPlaying; when it fires, onNowPlayingChanged raises 0x1 and
                // only this block and the visibility step rerun.
                updateLiveDataRegistration(0, viewModelNowPlaying);


                if (viewModelNowPlaying != null) {
                    // read viewModel.trackItemVM.nowPlaying.getValue()
                    viewModelNowPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNowPlaying.getValue());
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelNowPlayingGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.trackItemVM.nowPlaying.getValue() ? View.VISIBLE : View.GONE
                    txtVwNowPlayingVisibility = ((viewModelNowPlayingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Everything here is read once per view model, with no observers, so these views
            // refresh only on bits 0x10 or 0x20.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModelGetPlayableItemVM != null) {
                        // read viewModel.trackItemVM.trackArtErrorRes
                        trackArtErrorRes = viewModelGetPlayableItemVM.getTrackArtErrorRes();
                        // read viewModel.trackItemVM.hasTrackFavouriting
                        viewModelGetPlayableItemVMHasTrackFavouriting = viewModelGetPlayableItemVM.getHasTrackFavouriting();
                        // read viewModel.trackItemVM.style
                        viewModelStyle = viewModelGetPlayableItemVM.getStyle();
                        // read viewModel.trackItemVM.track
                        viewModelTrack = viewModelGetPlayableItemVM.getTrack();
                        // read viewModel.trackItemVM.trackArtErrorUrl
                        trackArtErrorUrl = viewModelGetPlayableItemVM.getTrackArtErrorUrl();
                        // read viewModel.trackItemVM.strings
                        viewModelGetPlayableItemVMStrings = viewModelGetPlayableItemVM.getStrings();
                        // read viewModel.trackItemVM.primaryColor
                        viewModelPrimaryColor = viewModelGetPlayableItemVM.getPrimaryColor();
                        // read viewModel.trackItemVM.nowPlayingOverlayColor
                        viewModelGetPlayableItemVMNowPlayingOverlayColor = viewModelGetPlayableItemVM.getNowPlayingOverlayColor();
                    }
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelGetPlayableItemVMHasTrackFavouriting) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.trackItemVM.hasTrackFavouriting ? View.VISIBLE : View.GONE
                    likeButtonVisibility = ((viewModelGetPlayableItemVMHasTrackFavouriting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // A null overlay colour unboxes to 0, which setBackgroundColor treats as fully
                    // transparent.
                    viewModelNowPlayingOverlayColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetPlayableItemVMNowPlayingOverlayColor);


                    // With no style every size and colour stays null and is passed to the adapters
                    // as null.
                    if (viewModelStyle != null) {
                        // read viewModel.trackItemVM.style.getBlockLabelTextColor()
                        stylesBlockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
                        // read viewModel.trackItemVM.style.getBlockLabelFontSize()
                        stylesBlockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
                        //read - viewModel.trackItemVM.style.getTrackArtistFontSize()
                        stylesTrackArtistFontSize = viewModelStyle.getTrackArtistFontSize();
                        //read - viewModel.trackItemVM.style.getTrackTitleFontSize()
                        stylesTrackTitleFontSize = viewModelStyle.getTrackTitleFontSize();
                        // read viewModel.trackItemVM.style.getSecondaryBackgroundColor()
                        stylesSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                        // read viewModel.trackItemVM.style.getTrackArtistTextColor()
                        stylesTrackArtistTextColor = viewModelStyle.getTrackArtistTextColor();
                        // read viewModel.trackItemVM.style.getTrackTitleTextColor()
                        stylesTrackTitleTextColor = viewModelStyle.getTrackTitleTextColor();
                    }


                    // With no track the texts and image URL stay null and hasPreviewUrl stays
                    // false, which hides the preview view.
                    if (viewModelTrack != null) {
                        // read viewModel.trackItemVM.track.getArtist()
                        viewModelTrackArtist = viewModelTrack.getArtist();
                        // read viewModel.trackItemVM.track.getImageUrl()
                        viewModelTrackImageUrl = viewModelTrack.getImageUrl();
                        // read viewModel.trackItemVM.track.getStartTimeStr()
                        viewModelTrackStartTimeStr = viewModelTrack.getStartTimeStr();
                        // read viewModel.trackItemVM.track.hasPreviewUrl()
                        viewModelTrackHasPreviewUrl = viewModelTrack.hasPreviewUrl();
                        // read viewModel.trackItemVM.track.getTitle()
                        viewModelTrackTitle = viewModelTrack.getTitle();
                    }
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelTrackHasPreviewUrl) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Source of the now-playing label text.
                if (viewModelGetPlayableItemVMStrings != null) {
                    // read viewModel.trackItemVM.strings.getSchedule_programme_nowplaying()
                    viewModelStringsScheduleProgrammeNowPlaying = viewModelGetPlayableItemVMStrings.getSchedule_programme_nowplaying();
                }
                // Progress colour for the preview; left null when there is no primary colour.
                if (viewModelPrimaryColor != null) {
                    // read viewModel.trackItemVM.primaryColor.getColor()
                    colorColor = viewModelPrimaryColor.getColor();
                }


                if (viewModelTrackHasPreviewUrl) {
                    // read viewModel.trackItemVM.track.hasPreviewUrl() ? View.VISIBLE : View.GONE
                    trackPreviewViewVisibility = android.view.View.VISIBLE;
                } else {
                    // read viewModel.trackItemVM.track.hasPreviewUrl() ? View.VISIBLE : View.GONE
                    trackPreviewViewVisibility = android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelGetPlayableItemVM != null) {
                        // read viewModel.trackItemVM.isFavourite
                        viewModelIsFavourite = viewModelGetPlayableItemVM.isFavourite();
                    }
                // Slot 3 observes isFavourite; its changes raise 0x8 and rerun only this block and
                // the like button updates.
                updateLiveDataRegistration(3, viewModelIsFavourite);


                if (viewModelIsFavourite != null) {
                    // read viewModel.trackItemVM.isFavourite.getValue()
                    viewModelIsFavouriteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavourite.getValue());
                }
                // The local-only bits choose which icon and which description to compute: true
                // sets 0x200 and 0x8000 (remove string, selected icon), false sets 0x100 and
                // 0x4000 (add string, unselected icon).
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsFavouriteGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // Only the icon for the current branch is filled in; the other stays 0 and is not chosen
        // by the ternary below.
        if ((dirtyFlags & 0x4000L) != 0) {
                    likeIconUnselected = app.resources4.DrawableIds2.aim_like_small_selector;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                    likeIconSelected = app.resources4.DrawableIds2.aim_like_small_selector_selected;
        }
        // Re-reads the view model's strings when a favourite branch was chosen, because on a
        // favourite-only change (0x8) the 0x30 read above was skipped and viewModelStrings would
        // still be null.
        if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
                    }
        }
        if ((dirtyFlags & 0x100L) != 0) {



                    // read viewModel.strings.accessibilityAddToFavourites
                    viewModelStringsAccessibilityAddToFavourites = ((viewModelStrings != null) ? (viewModelStrings.getAccessibility_add_to_favourites()) : (null));
        }
        if ((dirtyFlags & 0x200L) != 0) {



                    // read viewModel.strings.accessibilityRemoveFromFavourites
                    viewModelStringsAccessibilityRemoveFromFavourites = ((viewModelStrings != null) ? (viewModelStrings.getAccessibility_remove_from_favourites()) : (null));
        }
        if ((dirtyFlags & 0x38L) != 0) {


                    // read viewModel.trackItemVM.isFavourite.getValue() ? viewModel.strings.accessibilityRemoveFromFavourites : viewModel.strings.accessibilityAddToFavourites
                    likeButtonContentDescription = ((viewModelIsFavouriteGetValue) ? (viewModelStringsAccessibilityRemoveFromFavourites) : (viewModelStringsAccessibilityAddToFavourites));
                    // read viewModel.trackItemVM.isFavourite.getValue() ? drawable aim_like_small_selector_selected : drawable aim_like_small_selector
                    viewModelGetPlayableItemVMLikeButtonIconGetValue = ((viewModelIsFavouriteGetValue) ? (likeIconSelected) : (likeIconUnselected));
        }
        // Only on a full rebind (0x20, from invalidateAll) are listeners attached and corners
        // rounded; a view model swap alone does not reapply them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imgBtLike.setOnClickListener(mCallback2);
            this.imgBtOptions.setOnClickListener(mCallback3);
            // Rounds the options wrapper; the three nulls pass no further corner settings.
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.lytBtOptions, java.lang.Boolean.TRUE, null, null, null);
            this.trackPreview.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs on favourite, view model or full rebind bits so the icon always follows the
            // current isFavourite value.
            app.binding.adapters.ImageButtonBindings.setImageRes(this.imgBtLike, viewModelGetPlayableItemVMLikeButtonIconGetValue);

            // setContentDescription needs API level 4, so older builds skip it.
            if (getBuildSdkInt() >= 4) {
                this.imgBtLike.setContentDescription(likeButtonContentDescription);
            }
        }
        // Pushes the values read in the 0x30 branch; on a favourite-only or LiveData-only change
        // none of these views are touched.
        if ((dirtyFlags & 0x30L) != 0) {

            this.imgBtLike.setVisibility(likeButtonVisibility);
            // Loads the track image with the track's error URL and resource as fallbacks; the
            // remaining image options are passed as null.
            app.binding.images.ImageBindings.setImageUrl(this.imgVwArt, viewModelTrackImageUrl, trackArtErrorUrl, trackArtErrorRes, null, null, null, null, null, null, null);
            app.binding.BindingAdapters.setBackgroundColor(this.lytTrackInfoWrapper, stylesSecondaryBackgroundColor);
            // Passes the view model's strings, not the trackItemVM strings used for the
            // now-playing label.
            com.renvolia.templateapp.view.view.TrackPreviewBindings.setStrings(this.trackPreview, viewModelStrings);
            com.renvolia.templateapp.view.view.TrackPreviewBindings.setProgressColor(this.trackPreview, colorColor);
            this.trackPreview.setVisibility(trackPreviewViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwNowPlaying, viewModelStringsScheduleProgrammeNowPlaying);
            // Uses the unboxed overlay colour, 0 when the track item gives none.
            this.txtVwNowPlaying.setBackgroundColor(viewModelNowPlayingOverlayColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwNowPlaying, stylesBlockLabelFontSize);
            app.binding.BindingAdapters.setTextColor(this.txtVwNowPlaying, stylesBlockLabelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelTrackArtist);
            app.binding.BindingAdapters.setTextColor(this.txtVwSubTitle, stylesTrackArtistTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwSubTitle, stylesTrackArtistFontSize);
            // The time text takes the track title colour and font size.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTime, viewModelTrackStartTimeStr);
            app.binding.BindingAdapters.setTextColor(this.txtVwTime, stylesTrackTitleTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTime, stylesTrackTitleFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTrackTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, stylesTrackTitleTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, stylesTrackTitleFontSize);

            if (getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(viewModelStringsAccessHomeMoreButton);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs on player state changes so the preview follows playback; a null state is passed
            // as is.
            com.renvolia.templateapp.view.view.TrackPreviewBindings.setPlaybackState(this.trackPreview, viewModelGetPlayableItemVMPlayerStateGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Pushes the unboxed progress, 0 when there is no value.
            com.renvolia.templateapp.view.view.TrackPreviewBindings.setProgress(this.trackPreview, viewModelGetPlayableItemVMProgressGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The now-playing visibility is applied last, on the 0x31 mask alone, so a nowPlaying
            // change updates nothing else.
            this.txtVwNowPlaying.setVisibility(txtVwNowPlayingVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM viewModel = mViewModel;
        // viewModel.trackItemVM
        com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM viewModelTrackItemVM = null;
        // viewModel.trackItemVM != null
        boolean viewModelTrackItemVMJavaLangObjectNull = false;



        // Cases match the ids given to the three listeners: 1 is the preview, 2 the like button, 3
        // the options button. Any other id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model or no trackItemVM the click does nothing.
                if (viewModelJavaLangObjectNull) {


                    // viewModel.trackItemVM
                    viewModelTrackItemVM = viewModel.getTrackItemVM();

                    viewModelTrackItemVMJavaLangObjectNull = (viewModelTrackItemVM) != (null);
                    if (viewModelTrackItemVMJavaLangObjectNull) {




                        // Tapping the preview starts or stops its playback through the track item.
                        viewModelTrackItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.trackItemVM
                    viewModelTrackItemVM = viewModel.getTrackItemVM();

                    viewModelTrackItemVMJavaLangObjectNull = (viewModelTrackItemVM) != (null);
                    if (viewModelTrackItemVMJavaLangObjectNull) {




                        // The like button toggles favourite state; the resulting isFavourite
                        // change comes back through slot 3 and swaps the icon and description.
                        viewModelTrackItemVM.toggleFavourite();
                    }
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.trackItemVM
                    viewModelTrackItemVM = viewModel.getTrackItemVM();

                    viewModelTrackItemVMJavaLangObjectNull = (viewModelTrackItemVM) != (null);
                    if (viewModelTrackItemVMJavaLangObjectNull) {




                        // The options button hands the selection to the track item, which decides
                        // what menu or action follows.
                        viewModelTrackItemVM.onMoreOptionSelected();
                    }
                }
                break;
            }
        }
    }
}
