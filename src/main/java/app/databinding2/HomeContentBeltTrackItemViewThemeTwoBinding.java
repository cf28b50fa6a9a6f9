/*
 * Binds one track row of a content belt to a ContentBeltTrackItemVM, filling the title, artist,
 * start time, artwork, style values, favourite state and preview-player state into the row's
 * views. Each kind of change is recorded as a bit in mDirtyFlags. setViewModel sets 0x10,
 * invalidateAll sets 0x20, and each of the four observed LiveData values sets its own low bit
 * through onFieldChange. A rebind request later leads to executeBindings, which takes a snapshot
 * of the bits, clears them and refreshes only the views those bits cover. Three ItemClickListener
 * instances carry source ids 1 to 3 and pass clicks back to _internalCallbackOnClick, which
 * forwards them to the track item view model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.tracks.TrackType;
import com.renvolia.templateapp.view.view.TrackPreviewBindings;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;
import app.playback.viewmodel.PlayerViewModel;
import app.resources4.R;
import app.binding.images.ImageBindings;
import app.binding.BindingAdapters;
import app.binding.adapters.TextViewBindings;
import app.binding.adapters.ImageButtonBindings;
import app.view3.RoundedCornersBindingAdapter;
import app.color.PrimaryColor;

/**
 * Binds one track row to a ContentBeltTrackItemVM. Clicks are routed through ItemClickListener to
 * _internalCallbackOnClick by source id.
 */
public class HomeContentBeltTrackItemViewThemeTwoBinding extends TrackItemViewBinding3 implements callback.ItemClickListener.ItemClickCallback {
    /**
     * Null means no included layouts are handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are reached by id rather than by
     * a bound expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Listener with source id 2, attached to the like button in the full-invalidate block.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Listener with source id 3, attached to the options button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Listener with source id 1, attached to the track preview view (mboundView3).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Row container; it only receives the rounded-corner setting, and only when bit 0x20 is set.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Preview view that receives the strings, progress colour, playback state, progress value and
     * visibility, and whose click toggles playback.
     */
    @NonNull
    private final com.renvolia.templateapp.view.view.TrackPreviewView mboundView3;

    static {
        sIncludes = null;
        // The two wrapper layouts land in slots 10 and 11, which the private constructor casts to
        // RelativeLayout and LinearLayout before passing them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytBtOptionsWrapper, 10);
        sViewsWithIds.put(R.id.lytTrackInfoWrapper, 11);
    }

    public HomeContentBeltTrackItemViewThemeTwoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11, and it must cover the highest slot
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HomeContentBeltTrackItemViewThemeTwoBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 4 is the number of observable fields. It matches local field ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[9]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
        );
        // Tags placed in the layout are cleared once each view has been captured from the bindings
        // array.
        this.imgBtLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwArt.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.renvolia.templateapp.view.view.TrackPreviewView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback38 = new callback.ItemClickListener(this, 2);
        mCallback39 = new callback.ItemClickListener(this, 3);
        mCallback37 = new callback.ItemClickListener(this, 1);
        // Forces the first executeBindings pass to fill every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits, including the all-ones
                // starting value. Bit 0x20 is part of every mask tested in executeBindings (0x3f,
                // 0x30, 0x36, 0x32, 0x34, 0x31, 0x38), so every block runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts. The derived bits 0x40 and up live only in executeBindings'
            // local copy, so only bits 0x1 to 0x20 can be seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id leaves the binding unchanged
        // and returns false.
        if (app.resources4.AppR.ViewModelResources.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM ViewModel) {
        // The field is set before the dirty bit so that the pass triggered below reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in every mask except the listener block, so a new model refreshes
            // all model-driven views but does not reattach listeners or rounded corners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(app.resources4.AppR.ViewModelResources.viewModel);
        // Schedules executeBindings for the bits set above.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for nowPlaying, 1 for
        // playerState, 2 for progress and 3 for isFavourite. Returning true asks for a rebind, and
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNowPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlayerState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 2 :
                return onChangeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeFavourite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNowPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NowPlaying, int fieldId) {
        // A LiveData change arrives as the catch-all field id. Any other id is ignored and needs
        // no rebind.
        if (fieldId == app.resources4.AppR.ViewModelResources._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> PlayerState, int fieldId) {
        // Setting 0x2 alone passes masks 0x3f, 0x36 and 0x32, so a player-state change re-reads
        // and applies only the playback state.
        if (fieldId == app.resources4.AppR.ViewModelResources._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> Progress, int fieldId) {
        // Setting 0x4 alone passes masks 0x3f, 0x36 and 0x34, so only the progress value is
        // re-read and applied.
        if (fieldId == app.resources4.AppR.ViewModelResources._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavourite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Favourite, int fieldId) {
        // Setting 0x8 alone passes masks 0x3f and 0x38, which refreshes the like icon and its
        // content description but not the texts.
        if (fieldId == app.resources4.AppR.ViewModelResources._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that a concurrent setViewModel cannot swap it
        // partway through the pass.
        ContentBeltTrackItemVM viewModel = mViewModel;
        Languages.Language.Strings vStrings = null;
        AIMPlayerEvent.PlaybackState vPlaybackState = null;
        int vProgress = 0;
        int vNowPlayingVisibility = 0;
        int vFavouritingVisibility = 0;
        String vAccessHomeMoreButton = null;
        int vPreviewVisibility = 0;
        int vNowPlayingOverlayColor = 0;
        Float vTrackTitleFontSize = null;
        String vTrackTitle = null;
        String vTrackArtErrorUrl = null;
        Integer vTrackArtErrorRes = null;
        String vTrackImageUrl = null;
        String vScheduleProgrammeNowplaying = null;
        String vPrimaryColor = null;
        String vTrackArtistTextColorInverse = null;
        String vBlockLabelTextColor = null;
        String vTrackTitleTextColorInverse = null;
        Float vBlockLabelFontSize = null;
        Float vTrackArtistFontSize = null;
        String vTrackArtist = null;
        String vStartTimeStr = null;
        boolean vFavourite = false;

        // 0x3f covers the six input bits. With none set, every model read is skipped and only the
        // derived-bit steps below are evaluated, each finding nothing to do.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The model-level strings are read only on a new model or a full invalidate, because
            // they are not observed LiveData.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.strings
                    vStrings = viewModel.getStrings();
                }
                if (vStrings != null) {
                    // read viewModel.strings.access_home_more_button
                    vAccessHomeMoreButton = vStrings.getAccess_home_more_button();
                }
            }
            // The track item is fetched whenever any input bit is set, because the player,
            // nowPlaying, style and favourite blocks all read from it.
            TrackItemVM viewModelTrackItemVM = null;
            if (viewModel != null) {
                // read viewModel.trackItemVM
                viewModelTrackItemVM = viewModel.getTrackItemVM();
            }
            // 0x36 covers player state, progress, a new model and a full invalidate, the cases
            // that need the playable item.
            if ((dirtyFlags & 0x36L) != 0) {
                PlayerViewModel viewModelPlayableItemVM = null;
                if (viewModelTrackItemVM != null) {
                    // read viewModel.trackItemVM.playableItemVM
                    viewModelPlayableItemVM = viewModelTrackItemVM.getPlayableItemVM();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData viewModelPlayerState = null;
                    if (viewModelPlayableItemVM != null) {
                        // read viewModel.trackItemVM.playableItemVM.playerState
                        viewModelPlayerState = viewModelPlayableItemVM.getPlayerState();
                    }
                    // Moves observation of slot 1 to the current LiveData, or drops it when that
                    // is null. Later player-state changes then reach onChangePlayerState.
                    updateLiveDataRegistration(1, viewModelPlayerState);
                    if (viewModelPlayerState != null) {
                        vPlaybackState = (AIMPlayerEvent.PlaybackState) viewModelPlayerState.getValue();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData viewModelProgress = null;
                    if (viewModelPlayableItemVM != null) {
                        // read viewModel.trackItemVM.playableItemVM.progress
                        viewModelProgress = viewModelPlayableItemVM.getProgress();
                    }
                    updateLiveDataRegistration(2, viewModelProgress);
                    // A missing LiveData or a null value unboxes to 0, so the preview shows no
                    // progress.
                    vProgress = ViewDataBinding.safeUnbox(viewModelProgress != null ? (Integer) viewModelProgress.getValue() : null);
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelNowPlaying = null;
                if (viewModelTrackItemVM != null) {
                    // read viewModel.trackItemVM.nowPlaying
                    viewModelNowPlaying = viewModelTrackItemVM.getNowPlaying();
                }
                updateLiveDataRegistration(0, viewModelNowPlaying);
                // A null or missing nowPlaying value becomes false, which hides the now-playing
                // label.
                boolean vNowPlaying = ViewDataBinding.safeUnbox(viewModelNowPlaying != null ? (Boolean) viewModelNowPlaying.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (vNowPlaying) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // GONE removes the label from the layout instead of leaving an empty gap.
                vNowPlayingVisibility = vNowPlaying ? View.VISIBLE : View.GONE;
            }
            // Style, track, strings and colours are plain values, so they are re-read only on a
            // new model or a full invalidate, never on a LiveData-only change.
            if ((dirtyFlags & 0x30L) != 0) {
                boolean vHasTrackFavouriting = false;
                Styles.Style vStyle = null;
                TrackType vTrack = null;
                Languages.Language.Strings vTrackItemStrings = null;
                PrimaryColor vPrimaryColorSource = null;
                Integer vNowPlayingOverlayColorValue = null;
                if (viewModelTrackItemVM != null) {
                    vTrackArtErrorRes = viewModelTrackItemVM.getTrackArtErrorRes();
                    vHasTrackFavouriting = viewModelTrackItemVM.getHasTrackFavouriting();
                    vStyle = viewModelTrackItemVM.getStyle();
                    vTrack = viewModelTrackItemVM.getTrack();
                    vTrackArtErrorUrl = viewModelTrackItemVM.getTrackArtErrorUrl();
                    vTrackItemStrings = viewModelTrackItemVM.getStrings();
                    vPrimaryColorSource = viewModelTrackItemVM.getPrimaryColor();
                    vNowPlayingOverlayColorValue = viewModelTrackItemVM.getNowPlayingOverlayColor();
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (vHasTrackFavouriting) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                vFavouritingVisibility = vHasTrackFavouriting ? View.VISIBLE : View.GONE;
                // A null overlay colour unboxes to 0, which as an ARGB int is fully transparent.
                vNowPlayingOverlayColor = ViewDataBinding.safeUnbox(vNowPlayingOverlayColorValue);

                if (vStyle != null) {
                    // read viewModel.trackItemVM.style.trackArtistTextColorInverse
                    vTrackArtistTextColorInverse = vStyle.getTrackArtistTextColorInverse();
                    // read viewModel.trackItemVM.style.blockLabelTextColor
                    vBlockLabelTextColor = vStyle.getBlockLabelTextColor();
                    // read viewModel.trackItemVM.style.trackTitleTextColorInverse
                    vTrackTitleTextColorInverse = vStyle.getTrackTitleTextColorInverse();
                    // read viewModel.trackItemVM.style.blockLabelFontSize
                    vBlockLabelFontSize = vStyle.getBlockLabelFontSize();
                    // read viewModel.trackItemVM.style.trackArtistFontSize
                    vTrackArtistFontSize = vStyle.getTrackArtistFontSize();
                    // read viewModel.trackItemVM.style.trackTitleFontSize
                    vTrackTitleFontSize = vStyle.getTrackTitleFontSize();
                }
                // Without a track, hasPreviewUrl stays false and the texts stay null, so the
                // preview view is hidden and the labels are cleared.
                boolean vHasPreviewUrl = false;
                if (vTrack != null) {
                    // read viewModel.trackItemVM.track.artist
                    vTrackArtist = vTrack.getArtist();
                    // read viewModel.trackItemVM.track.imageUrl
                    vTrackImageUrl = vTrack.getImageUrl();
                    // read viewModel.trackItemVM.track.startTimeStr
                    vStartTimeStr = vTrack.getStartTimeStr();
                    // read viewModel.trackItemVM.track.hasPreviewUrl()
                    vHasPreviewUrl = vTrack.hasPreviewUrl();
                    // read viewModel.trackItemVM.track.title
                    vTrackTitle = vTrack.getTitle();
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (vHasPreviewUrl) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if (vTrackItemStrings != null) {
                    // read viewModel.trackItemVM.strings.schedule_programme_nowplaying
                    vScheduleProgrammeNowplaying = vTrackItemStrings.getSchedule_programme_nowplaying();
                }
                if (vPrimaryColorSource != null) {
                    // read viewModel.trackItemVM.primaryColor.getColor()
                    vPrimaryColor = vPrimaryColorSource.getColor();
                }
                // The preview view is shown only for tracks that report a preview URL.
                vPreviewVisibility = vHasPreviewUrl ? View.VISIBLE : View.GONE;
            }
            // 0x38 covers the favourite LiveData, a new model and a full invalidate.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelIsFavourite = null;
                if (viewModelTrackItemVM != null) {
                    // read viewModel.trackItemVM.isFavourite
                    viewModelIsFavourite = viewModelTrackItemVM.isFavourite();
                }
                updateLiveDataRegistration(3, viewModelIsFavourite);
                // A null or missing favourite value counts as not favourite.
                vFavourite = ViewDataBinding.safeUnbox(viewModelIsFavourite != null ? (Boolean) viewModelIsFavourite.getValue() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (vFavourite) {
                            // 0x8200 is 0x8000 plus 0x200, which selects the selected-like
                            // drawable and the remove-from-favourites text. 0x4100 is 0x4000 plus
                            // 0x100, which selects the plain drawable and the add-to-favourites
                            // text. Only one pair is ever set in a pass.
                            dirtyFlags |= 0x8200L;
                    }
                    else {
                            dirtyFlags |= 0x4100L;
                    }
                }
            }
        }

        int vLikeRes = (dirtyFlags & 0x4000L) != 0 ? R.drawable.aim_like_small_selector : 0;
        int vLikeSelectedRes = (dirtyFlags & 0x8000L) != 0 ? R.drawable.aim_like_small_selector_selected : 0;
        String vAccessibilityAddToFavourites = null;
        String vAccessibilityRemoveFromFavourites = null;
        // The strings are fetched again here because a favourite-only change (bit 0x8) skips the
        // 0x30 block, which would leave vStrings null. Without this read the description would be
        // lost on every like toggle.
        if ((dirtyFlags & 0x300L) != 0) {
            if (viewModel != null) {
                // read viewModel.strings
                vStrings = viewModel.getStrings();
            }
            // Only the text for the current favourite state is read. The other text stays null and
            // is not used by the choice below.
            if ((dirtyFlags & 0x100L) != 0 && vStrings != null) {
                vAccessibilityAddToFavourites = vStrings.getAccessibility_add_to_favourites();
            }
            if ((dirtyFlags & 0x200L) != 0 && vStrings != null) {
                vAccessibilityRemoveFromFavourites = vStrings.getAccessibility_remove_from_favourites();
            }
        }
        String vFavouriteContentDescription = null;
        int vFavouriteImageRes = 0;
        if ((dirtyFlags & 0x38L) != 0) {
            // Example: favourite true gives the remove-from-favourites description and the
            // selected drawable, and false gives the add text and the plain drawable.
            vFavouriteContentDescription = vFavourite ? vAccessibilityRemoveFromFavourites : vAccessibilityAddToFavourites;
            vFavouriteImageRes = vFavourite ? vLikeSelectedRes : vLikeRes;
        }
        // Bit 0x20 comes only from invalidateAll, so the click listeners and rounded corners are
        // set once per full invalidate and not on each model change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imgBtLike.setOnClickListener(mCallback38);
            this.imgBtOptions.setOnClickListener(mCallback39);
            RoundedCornersBindingAdapter.setRoundedCorners(this.mboundView1, java.lang.Boolean.TRUE, null, null, null);
            mboundView3.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ImageButtonBindings.setImageRes(this.imgBtLike, vFavouriteImageRes);
                // Content descriptions are applied only on API level 4 and above, where the view
                // method exists.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.imgBtLike.setContentDescription(vFavouriteContentDescription);
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The like button is shown only when the track item allows favouriting.
            this.imgBtLike.setVisibility(vFavouritingVisibility);
            ImageBindings.setImageUrl(this.imgVwArt, vTrackImageUrl, vTrackArtErrorUrl, vTrackArtErrorRes, null, null, null, null, null, null, null);
            // The preview receives the model-level strings read under bit 0x30, not the track
            // item's strings used for the now-playing label.
            TrackPreviewBindings.setStrings(this.mboundView3, vStrings);
            TrackPreviewBindings.setProgressColor(this.mboundView3, vPrimaryColor);
            this.mboundView3.setVisibility(vPreviewVisibility);
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, vScheduleProgrammeNowplaying);
            this.txtVwNowPlaying.setBackgroundColor(vNowPlayingOverlayColor);
            TextViewBindings.setTextSizeSP(this.txtVwNowPlaying, vBlockLabelFontSize);
            BindingAdapters.setTextColor(this.txtVwNowPlaying, vBlockLabelTextColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, vTrackArtist);
            BindingAdapters.setTextColor(this.txtVwSubTitle, vTrackArtistTextColorInverse);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, vTrackArtistFontSize);
            TextViewBindingAdapter.setText(this.txtVwTime, vStartTimeStr);
            // The time text uses the same inverse colour and font size as the title.
            BindingAdapters.setTextColor(this.txtVwTime, vTrackTitleTextColorInverse);
            TextViewBindings.setTextSizeSP(this.txtVwTime, vTrackTitleFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, vTrackTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, vTrackTitleTextColorInverse);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, vTrackTitleFontSize);
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.imgBtOptions.setContentDescription(vAccessHomeMoreButton);
                }
        }
        // The playback state is pushed on its own bit, a new model or a full invalidate, so a
        // player event updates only the preview.
        if ((dirtyFlags & 0x32L) != 0) {
            TrackPreviewBindings.setPlaybackState(this.mboundView3, vPlaybackState);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The progress is pushed independently of the playback state, so frequent progress
            // updates leave every other view untouched.
            TrackPreviewBindings.setProgress(this.mboundView3, vProgress);
        }
        // Visibility is applied under mask 0x31, so a nowPlaying change touches only this label.
        if ((dirtyFlags & 0x31L) != 0) {
            this.txtVwNowPlaying.setVisibility(vNowPlayingVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.trackItemVM
        TrackItemVM viewModelTrackItemVM = null;
        // viewModel
        com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each ItemClickListener in the constructor, and an unmatched
        // id does nothing. A null model or a null track item makes the click do nothing.
        switch(sourceId) {
            // Like button: asks the track item to flip its favourite state.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (viewModel != null) {
                        // read viewModel.trackItemVM
                        viewModelTrackItemVM = viewModel.getTrackItemVM();
                    }



                    if (viewModelTrackItemVM != null) {

                        viewModelTrackItemVM.toggleFavourite();
                    }
                }
                break;
            }
            // Options button: forwards the tap to the track item's more-options handler.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (viewModel != null) {
                        // read viewModel.trackItemVM
                        viewModelTrackItemVM = viewModel.getTrackItemVM();
                    }



                    if (viewModelTrackItemVM != null) {

                        viewModelTrackItemVM.onMoreOptionSelected();
                    }
                }
                break;
            }
            // Preview view: asks the track item to start or stop playback.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (viewModel != null) {
                        // read viewModel.trackItemVM
                        viewModelTrackItemVM = viewModel.getTrackItemVM();
                    }



                    if (viewModelTrackItemVM != null) {

                        viewModelTrackItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.trackItemVM.nowPlaying
        flag 1 (0x2L): viewModel.trackItemVM.playableItemVM.playerState
        flag 2 (0x4L): viewModel.trackItemVM.playableItemVM.progress
        flag 3 (0x8L): viewModel.trackItemVM.isFavourite
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): nowPlaying ? View.VISIBLE : View.GONE
        flag 7 (0x80L): nowPlaying ? View.VISIBLE : View.GONE
        flag 8 (0x100L): isFavourite ? strings.accessibility_remove_from_favourites : strings.accessibility_add_to_favourites
        flag 9 (0x200L): isFavourite ? strings.accessibility_remove_from_favourites : strings.accessibility_add_to_favourites
        flag 10 (0x400L): hasTrackFavouriting ? View.VISIBLE : View.GONE
        flag 11 (0x800L): hasTrackFavouriting ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): track.hasPreviewUrl() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): track.hasPreviewUrl() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): isFavourite ? R.drawable.aim_like_small_selector_selected : R.drawable.aim_like_small_selector
        flag 15 (0x8000L): isFavourite ? R.drawable.aim_like_small_selector_selected : R.drawable.aim_like_small_selector
    flag mapping end
    */
}
