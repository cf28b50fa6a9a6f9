/*
 * Binds one now-playing track row to a TrackItemVM and sends its three clicks back to that model.
 * Four LiveData inputs (now playing, favourite, progress and player state) report changes through
 * onFieldChange, which sets one bit each in mDirtyFlags. setViewModel sets bit 0x10 and
 * invalidateAll sets bit 0x20. executeBindings takes and clears those bits under the lock,
 * re-reads only the inputs whose masks match, re-registers their LiveData and pushes the values to
 * the views. Each click listener carries a source id that _internalCallbackOnClick maps to a model
 * call.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ImageButtonBindings;
import app.binding.adapters.TextViewBindings;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import app.binding.images.ImageBindings;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackPlayableItemVM;
import app.BR;
import app.resources4.DrawableIds2;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.BindingAdapters;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.tracks.TrackType;
import com.renvolia.templateapp.view.view.TrackPreviewBindings;
import com.renvolia.templateapp.view.view.TrackPreviewView;

/**
 * Binds one now-playing row to an TrackItemVM. Each bit of mDirtyFlags marks one input that
 * has changed, and executeBindings refreshes only the views that depend on the set bits.
 */
public class NowPlayingItemBinding extends ItemDataBindingBase  implements ItemClickListener.ItemClickCallback {
    /**
     * Both are null, so mapBindings is given no included layouts and no views that are known only
     * by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    private final View.OnClickListener playbackClickListener;
    /**
     * The playback listener above, this one and the options listener are ItemClickListener
     * instances with source ids 1, 2 and 3, and all of them are routed into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener likeClickListener;
    @Nullable
    private final android.view.View.OnClickListener optionsClickListener;
    /**
     * These views are not exposed by the base class; only lytRounded, aspectRatioLayout and
     * trackPreview are touched after construction.
     */
    @NonNull
    private final FrameLayout lytRoot;
    @NonNull
    private final LinearLayout lytRounded;
    @NonNull
    private final AIMAspectRatioFrameLayout aspectRatioLayout;
    @NonNull
    private final TrackPreviewView trackPreview;

    // Dirty flag
    private long mDirtyFlags = -1;

    /**
     * Collects the 13 views of the inflated root into an array whose slots the private constructor
     * reads by fixed index.
     */
    public NowPlayingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private NowPlayingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields. It matches LiveData slots 0 to 3 used by
        // onFieldChange and updateLiveDataRegistration, so adding an observed LiveData means
        // raising this number too.
        super(bindingComponent, root, 4
            , (AIMImageButton) bindings[5]
            , (ImageButton) bindings[8]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (AimTextView) bindings[6]
            , (AimTextView) bindings[11]
            , (AimTextView) bindings[12]
            , (AimTextView) bindings[10]
        );
        // Clears the tags the views carried from inflation now that each is held in a field, and
        // setRootTag then records this binding on the root view.
        this.imgBtLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwArt.setTag(null);
        this.lytBtOptionsWrapper.setTag(null);
        this.lytTrackInfoWrapper.setTag(null);
        this.lytRoot = (FrameLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.lytRounded = (LinearLayout) bindings[1];
        this.lytRounded.setTag(null);
        this.aspectRatioLayout = (AIMAspectRatioFrameLayout) bindings[2];
        this.aspectRatioLayout.setTag(null);
        this.trackPreview = (TrackPreviewView) bindings[4];
        this.trackPreview.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        playbackClickListener = new ItemClickListener(this, 1);
        likeClickListener = new ItemClickListener(this, 2);
        optionsClickListener = new ItemClickListener(this, 3);
        // Requests a full first pass. The listeners must already exist, because that pass is where
        // they are attached to the views.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x20 alone. Because 0x20 lies in every mask executeBindings tests,
     * every value is recomputed, and only this bit also triggers the one-time listener and layout
     * setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, for example after a LiveData
     * change that executeBindings has not yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so callers can tell the
     * variable does not belong to this layout; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TrackItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x10 is raised, so the rebind reads the new model. Bit 0x10
     * is in every input mask, so all four LiveData are re-registered against the new model and
     * every view refreshes, but the 0x20 setup does not repeat.
     */
    @Override
    public void setViewModel(@Nullable TrackItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps the slot a LiveData was registered under in executeBindings to its handler. The slot
     * numbers here must match those given to updateLiveDataRegistration. An unknown slot returns
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNowPlaying((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeFavourite((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeProgress((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangePlayerState((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks bit 0x1; returning true tells the base class to
     * schedule a rebind.
     */
    private boolean onChangeNowPlaying(MutableLiveData<Boolean> NowPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the favourite LiveData, using bit 0x2.
     */
    private boolean onChangeFavourite(MutableLiveData<Boolean> Favourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for progress, using bit 0x4, which is the bit that fires most often while a track
     * plays.
     */
    private boolean onChangeProgress(MutableLiveData<Integer> Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for player state, using bit 0x8.
     */
    private boolean onChangePlayerState(MutableLiveData<AIMPlayerEvent.PlaybackState> PlayerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits inside the lock. A LiveData change that arrives while views
        // are being set then starts a fresh set of bits and another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass works against one model even if setViewModel
        // runs at the same time.
        TrackItemVM viewModel = mViewModel;
        int progressValue;
        AIMPlayerEvent.PlaybackState playerStateValue;
        int nowPlayingVisibility;
        Styles.Style style;
        int likeVisibility;
        boolean isFavouriteValue;
        int previewVisibility;
        int nowPlayingOverlayColorValue;
        String progressColor;
        String artist;
        String imageUrl;
        String trackArtErrorUrl;
        Integer trackArtErrorRes;
        String accessHomeMoreButton;
        String scheduleProgrammeNowPlaying;
        String blockLabelTextColor;
        Float blockLabelFontSize;
        Float listTitleFontSize;
        String trackArtistTextColor;
        Languages.Language.Strings strings;
        String title;
        String startTimeStr;
        String trackTitleTextColorInverse;
        Float listDescriptionFontSize;
        // Mask 0x3f covers the four LiveData bits, the model bit and the invalidate bit. With none
        // of them set, the else branch zeroes every value and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x3c covers progress, player state, the model and a full invalidation, the only
            // cases that need the nested playable item.
            if ((dirtyFlags & 0x3cL) != 0) {
                TrackPlayableItemVM playableItemVM = null;
                if (viewModel != null) {
                    playableItemVM = viewModel.getPlayableItemVM();
                }
                // Worked case: a progress update sets only 0x4. 0x4 & 0x34 is non-zero, so
                // progress is re-read. 0x4 & 0x38 is zero, so player state stays null. At the end
                // only setProgress runs.
                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData progress = null;
                    if (playableItemVM != null) {
                        progress = playableItemVM.getProgress();
                    }
                    // Points local slot 2 at the current progress LiveData, or at nothing when it
                    // is null, so a replaced playable item is observed instead of the old one;
                    // safeUnbox turns a missing value into 0.
                    updateLiveDataRegistration(2, progress);
                    progressValue = ViewDataBinding.safeUnbox(progress != null ? (Integer) progress.getValue() : null);
                }
                else {
                    progressValue = 0;
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    LiveData playerState = null;
                    if (playableItemVM != null) {
                        playerState = playableItemVM.getPlayerState();
                    }
                    // Slot 3 follows the same rule; a null player state is passed to
                    // setPlaybackState as it is.
                    updateLiveDataRegistration(3, playerState);
                    if (playerState != null) {
                        playerStateValue = (AIMPlayerEvent.PlaybackState) playerState.getValue();
                    }
                    else {
                        playerStateValue = null;
                    }
                }
                else {
                    playerStateValue = null;
                }
            }
            else {
                progressValue = 0;
                playerStateValue = null;
            }
            // Mask 0x31 is the now-playing bit plus the model and invalidate bits. A false or
            // missing value gives GONE and true gives VISIBLE.
            long nowPlayingFlags = dirtyFlags & 0x31L;
            // Used when the track has no preview URL; it becomes VISIBLE below only when
            // hasPreviewUrl is true.
            previewVisibility = View.GONE;
            if (nowPlayingFlags != 0) {
                LiveData nowPlaying = null;
                if (viewModel != null) {
                    nowPlaying = viewModel.getNowPlaying();
                }
                updateLiveDataRegistration(0, nowPlaying);
                boolean isNowPlaying = ViewDataBinding.safeUnbox(nowPlaying != null ? (Boolean) nowPlaying.getValue() : null);
                if (nowPlayingFlags != 0) {
                    if (isNowPlaying) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                nowPlayingVisibility = isNowPlaying ? View.VISIBLE : View.GONE;
            }
            else {
                nowPlayingVisibility = 0;
            }
            // Mask 0x30 fires only for a new model or a full invalidation. These properties are
            // plain getters rather than LiveData, so they are never observed and are re-read only
            // when the model is replaced.
            long trackFlags = dirtyFlags & 0x30L;
            if (trackFlags != 0) {
                boolean hasTrackFavouriting = false;
                Integer nowPlayingOverlayColor = null;
                PrimaryColor primaryColor = null;
                TrackType track = null;
                trackArtErrorUrl = null;
                strings = null;
                style = null;
                trackArtErrorRes = null;
                if (viewModel != null) {
                    hasTrackFavouriting = viewModel.getHasTrackFavouriting();
                    nowPlayingOverlayColor = viewModel.getNowPlayingOverlayColor();
                    primaryColor = viewModel.getPrimaryColor();
                    track = viewModel.getTrack();
                    trackArtErrorUrl = viewModel.getTrackArtErrorUrl();
                    strings = viewModel.getStrings();
                    style = viewModel.getStyle();
                    trackArtErrorRes = viewModel.getTrackArtErrorRes();
                }
                if (trackFlags != 0) {
                    if (hasTrackFavouriting) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                likeVisibility = hasTrackFavouriting ? View.VISIBLE : View.GONE;
                // A null overlay colour unboxes to 0, which setBackgroundColor treats as fully
                // transparent.
                nowPlayingOverlayColorValue = ViewDataBinding.safeUnbox(nowPlayingOverlayColor);
                if (primaryColor != null) {
                    progressColor = primaryColor.getColor();
                }
                else {
                    progressColor = null;
                }
                boolean hasPreviewUrl = false;
                artist = null;
                imageUrl = null;
                title = null;
                startTimeStr = null;
                // With no track, the text values stay null and hasPreviewUrl stays false, so the
                // preview view is hidden.
                if (track != null) {
                    artist = track.getArtist();
                    title = track.getTitle();
                    hasPreviewUrl = track.hasPreviewUrl();
                    startTimeStr = track.getStartTimeStr();
                    imageUrl = track.getImageUrl();
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (hasPreviewUrl) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if (strings != null) {
                    accessHomeMoreButton = strings.getAccess_home_more_button();
                    scheduleProgrammeNowPlaying = strings.getSchedule_programme_nowplaying();
                }
                else {
                    accessHomeMoreButton = null;
                    scheduleProgrammeNowPlaying = null;
                }
                Styles.StyleType styleType = null;
                blockLabelTextColor = null;
                blockLabelFontSize = null;
                listTitleFontSize = null;
                trackTitleTextColorInverse = null;
                listDescriptionFontSize = null;
                trackArtistTextColor = null;
                // Without a style, every colour and font size stays null and reaches the adapters
                // as null, and a null styleType counts as not DARK.
                if (style != null) {
                    blockLabelTextColor = style.getBlockLabelTextColor();
                    blockLabelFontSize = style.getBlockLabelFontSize();
                    listTitleFontSize = style.getListTitleFontSize();
                    trackTitleTextColorInverse = style.getTrackTitleTextColorInverse();
                    styleType = style.getType();
                    listDescriptionFontSize = style.getListDescriptionFontSize();
                    trackArtistTextColor = style.getTrackArtistTextColor();
                }
                if (hasPreviewUrl) {
                    previewVisibility = View.VISIBLE;
                }
                // Sets 0x2000 or 0x1000; either bit later allows the secondary background colour
                // to be read, so together they only record that this style branch ran.
                boolean isDarkStyle = styleType == Styles.StyleType.DARK;
                if ((dirtyFlags & 0x30L) != 0) {
                    if (isDarkStyle) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            else {
                likeVisibility = 0;
                previewVisibility = 0;
                nowPlayingOverlayColorValue = 0;
                progressColor = null;
                artist = null;
                imageUrl = null;
                trackArtErrorUrl = null;
                strings = null;
                style = null;
                trackArtErrorRes = null;
                title = null;
                startTimeStr = null;
                accessHomeMoreButton = null;
                scheduleProgrammeNowPlaying = null;
                blockLabelTextColor = null;
                blockLabelFontSize = null;
                listTitleFontSize = null;
                trackTitleTextColorInverse = null;
                listDescriptionFontSize = null;
                trackArtistTextColor = null;
            }
            // Mask 0x32 is the favourite bit plus the model and invalidate bits. The result sets
            // 0x200 when the track is a favourite and 0x100 when it is not, and those bits pick
            // the like drawable below.
            long favouriteFlags = dirtyFlags & 0x32L;
            if (favouriteFlags != 0) {
                LiveData favourite = null;
                if (viewModel != null) {
                    favourite = viewModel.isFavourite();
                }
                updateLiveDataRegistration(1, favourite);
                isFavouriteValue = ViewDataBinding.safeUnbox(favourite != null ? (Boolean) favourite.getValue() : null);
                if (favouriteFlags != 0) {
                    if (isFavouriteValue) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            else {
                isFavouriteValue = false;
            }
        }
        else {
            isFavouriteValue = false;
            previewVisibility = 0;
            playerStateValue = null;
            progressValue = 0;
            nowPlayingVisibility = 0;
            likeVisibility = 0;
            nowPlayingOverlayColorValue = 0;
            progressColor = null;
            artist = null;
            strings = null;
            title = null;
            startTimeStr = null;
            imageUrl = null;
            trackArtErrorUrl = null;
            trackArtErrorRes = null;
            style = null;
            accessHomeMoreButton = null;
            scheduleProgrammeNowPlaying = null;
            blockLabelTextColor = null;
            blockLabelFontSize = null;
            listTitleFontSize = null;
            trackTitleTextColorInverse = null;
            listDescriptionFontSize = null;
            trackArtistTextColor = null;
        }
        // Example: favourite true sets 0x200, so likeSelectedImageRes holds the selected selector
        // and the branch below copies it into likeImageRes. Favourite false sets only 0x100, and
        // the plain selector stays.
        int likeImageRes = (dirtyFlags & 0x100L) != 0 ? DrawableIds2.aim_like_small_selector : 0;
        int likeSelectedImageRes = (dirtyFlags & 0x200L) != 0 ? DrawableIds2.aim_like_small_selector_selected : 0;
        // both style type branches resolve to the secondary background colour
        String secondaryBackgroundColor = (dirtyFlags & 0x3000L) != 0 && style != null ? style.getSecondaryBackgroundColor() : null;
        // Computed again because the earlier favouriteFlags exists only inside the 0x3f block.
        long favouriteFlags = dirtyFlags & 0x32L;
        if (favouriteFlags != 0) {
            if (isFavouriteValue) {
                likeImageRes = likeSelectedImageRes;
            }
        }
        else {
            likeImageRes = 0;
        }
        // Track-derived values are null or zero unless 0x30 is set, so they are applied only under
        // that same condition.
        boolean trackChanged = (dirtyFlags & 0x30L) != 0;
        String trackInfoBackgroundColor = trackChanged ? secondaryBackgroundColor : null;
        // Runs only after invalidateAll. Listeners, rounded corners and the 1.0 aspect ratio are
        // fixed for the row and need no refresh when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imgBtLike.setOnClickListener(this.likeClickListener);
            this.lytBtOptionsWrapper.setOnClickListener(this.optionsClickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytRounded, Boolean.TRUE, null, null, null);
            this.aspectRatioLayout.setAspectRatio(1.0F);
            this.trackPreview.setOnClickListener(this.playbackClickListener);
        }
        if (favouriteFlags != 0) {
            // Applies the drawable chosen above after a favourite change, a new model or a full
            // invalidation.
            ImageButtonBindings.setImageRes(this.imgBtLike, likeImageRes);
        }
        if (trackChanged) {
            this.imgBtLike.setVisibility(likeVisibility);
            ImageBindings.setImageUrl(this.imgVwArt, imageUrl, trackArtErrorUrl, trackArtErrorRes, null, null, null, null, null, null, null);
            BindingAdapters.setBackgroundColor(this.lytTrackInfoWrapper, trackInfoBackgroundColor);
            this.trackPreview.setVisibility(previewVisibility);
            TrackPreviewBindings.setStrings(this.trackPreview, strings);
            TrackPreviewBindings.setProgressColor(this.trackPreview, progressColor);
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, scheduleProgrammeNowPlaying);
            this.txtVwNowPlaying.setBackgroundColor(nowPlayingOverlayColorValue);
            BindingAdapters.setTextColor(this.txtVwNowPlaying, blockLabelTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwNowPlaying, blockLabelFontSize);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, artist);
            BindingAdapters.setTextColor(this.txtVwSubTitle, trackArtistTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, listDescriptionFontSize);
            TextViewBindingAdapter.setText(this.txtVwTime, startTimeStr);
            BindingAdapters.setTextColor(this.txtVwTime, trackTitleTextColorInverse);
            TextViewBindings.setTextSizeSP(this.txtVwTime, listDescriptionFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
            BindingAdapters.setTextColor(this.txtVwTitle, trackTitleTextColorInverse);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, listTitleFontSize);
            // Guards the content-description call by build SDK level; on a lower level the options
            // button keeps its existing description.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(accessHomeMoreButton);
            }
        }
        // Player state and progress are applied separately, so a progress tick on 0x4 does not
        // push the playback state again, and a state change on 0x8 does not push the progress.
        if ((dirtyFlags & 0x38L) != 0) {
            TrackPreviewBindings.setPlaybackState(this.trackPreview, playerStateValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TrackPreviewBindings.setProgress(this.trackPreview, progressValue);
        }
        // Makes the now-playing label follow its LiveData without rebinding any of the track
        // fields.
        if ((dirtyFlags & 0x31L) != 0) {
            this.txtVwNowPlaying.setVisibility(nowPlayingVisibility);
        }
    }

    /**
     * Source id 1 comes from the preview, 2 from the like button and 3 from the options wrapper.
     * While no model is set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                TrackItemVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPlaybackToggle();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TrackItemVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleFavourite();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                TrackItemVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMoreOptionSelected();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nowPlaying
        flag 1 (0x2L): viewModel.isFavourite
        flag 2 (0x4L): viewModel.playableItemVM.progress
        flag 3 (0x8L): viewModel.playableItemVM.playerState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.track.hasPreviewUrl is false
        flag 7 (0x80L): viewModel.track.hasPreviewUrl is true
        flag 8 (0x100L): viewModel.isFavourite is false
        flag 9 (0x200L): viewModel.isFavourite is true
        flag 10 (0x400L): viewModel.nowPlaying is false
        flag 11 (0x800L): viewModel.nowPlaying is true
        flag 12 (0x1000L): viewModel.style.type is not DARK
        flag 13 (0x2000L): viewModel.style.type is DARK
        flag 14 (0x4000L): viewModel.hasTrackFavouriting is false
        flag 15 (0x8000L): viewModel.hasTrackFavouriting is true
    flag mapping end*/
}
