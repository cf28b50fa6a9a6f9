/*
 * Binds one track item view to a TrackItemVM: track texts and styles, artwork, the like button, a
 * now-playing label and a preview control fed by the player's progress and state. Four LiveData
 * sources are observed under local ids 0 to 3 (now playing, favourite, progress, player state).
 * Their change handlers and setViewModel only set bits in dirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits, recomputes only the affected values and pushes
 * them to the views. Clicks on the preview, like button and options wrapper come back through
 * three ItemClickListeners to _internalCallbackOnClick, which forwards them to the current view
 * model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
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

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.tracks.TrackType;
import com.renvolia.templateapp.view.view.TrackPreviewBindings;
import com.renvolia.templateapp.view.view.TrackPreviewView;

import app.binding.adapters.ImageButtonBindings;
import app.binding.adapters.TextViewBindings;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.playback.viewmodel.PlayerViewModel;
import app.resources4.DrawableIds2;
import app.resources4.ViewIds;
import app.resources4.AttrIds;
import app.binding.BindingAdapters;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

public class TrackItemViewThemeTwoBinding extends TrackItemViewBinding2 implements ItemClickListener.ItemClickCallback {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Filled in the static block: maps lytTrackInfoWrapper's view id to slot 11 of the bindings
     * array, which reaches the superclass as a LinearLayout.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // Dirty bits: 0x1 now playing, 0x2 favourite, 0x4 progress, 0x8 player state, 0x10 view model, 0x20 initial bind.
    private long dirtyFlags;
    /**
     * Square container: the initial bind fixes its aspect ratio at 1.0.
     */
    @NonNull
    private final AIMAspectRatioFrameLayout aspectRatioLayout;
    /**
     * Gets rounded corners once, during the initial bind.
     */
    @NonNull
    private final RelativeLayout overlayLayout;
    /**
     * The three listeners are built once in the constructor with source ids 3, 2 and 1 and
     * attached only during the initial bind. Each calls back into _internalCallbackOnClick with
     * its id.
     */
    @Nullable
    private final View.OnClickListener moreOptionsListener;
    @Nullable
    private final View.OnClickListener favouriteListener;
    @Nullable
    private final View.OnClickListener playbackListener;
    /**
     * Its strings, colour and visibility are set under mask 0x30, its playback state under 0x38
     * and its progress under 0x34, so each can refresh alone.
     */
    @NonNull
    private final TrackPreviewView trackPreview;

    public TrackItemViewThemeTwoBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings fills a 12-slot array from the view tree, with slot 11 found through
        // viewIdMap. The private constructor then casts each slot to its view type.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includedLayouts, viewIdMap));
    }

    /**
     * Reached from onFieldChange for local id 1. Only a change reported as AttrIds._all marks bit
     * 0x2. Returning true tells the base class the binding is dirty, and false means there is
     * nothing to redo.
     */
    private boolean onFavouriteChanged(final MutableLiveData<Boolean> mutableLiveData, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onFavouriteChanged, for local id 0 and bit 0x1.
     */
    private boolean onNowPlayingChanged(final MutableLiveData<Boolean> mutableLiveData, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, for local id 3 and bit 0x8.
     */
    private boolean onPlayerStateChanged(final MutableLiveData<AIMPlayerEvent.PlaybackState> mutableLiveData, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, for local id 2 and bit 0x4.
     */
    private boolean onProgressChanged(final MutableLiveData<Integer> mutableLiveData, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits for
        // the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TrackItemVM viewModel = this.viewModel;
        int progress;
        AIMPlayerEvent.PlaybackState playbackState;
        int nowPlayingVisibility;
        int likeVisibility;
        int overlayColor;
        boolean favourite;
        int previewVisibility;
        String startTimeStr;
        String accessHomeMoreButton;
        String scheduleProgrammeNowPlaying;
        String blockLabelTextColor;
        Float blockLabelFontSize;
        Float listTitleFontSize;
        Languages.Language.Strings strings;
        String trackArtistTextColorInverse;
        Integer trackArtErrorRes;
        String title;
        String trackArtErrorUrl;
        String imageUrl;
        String progressColor;
        String artist;
        String trackTitleTextColorInverse;
        Float listDescriptionFontSize;
        // If none of the six bits is set, every value takes a default and no apply block runs,
        // because each apply mask lies within 0x3F.
        if ((0x3FL & dirtyFlags) != 0x0L) {
            // 0x3C covers progress, player state, view model and initial bind: the cases that need
            // the player view model.
            if ((dirtyFlags & 0x3CL) != 0x0L) {
                PlayerViewModel playerViewModel = null;
                if (viewModel != null) {
                    playerViewModel = viewModel.getPlayableItemVM();
                }
                // Example: a progress change alone gives dirtyFlags 0x4. Mask 0x34 matches, so
                // progress is re-read; 0x38 does not, so the playback state is left alone and only
                // setProgress runs at the end.
                if ((dirtyFlags & 0x34L) != 0x0L) {
                    LiveData<Integer> liveData = null;
                    if (playerViewModel != null) {
                        liveData = playerViewModel.getProgress();
                    }
                    // Points observer slot 2 at the current progress LiveData, or clears it when
                    // null, so a replaced player view model stops driving rebinds.
                    this.updateLiveDataRegistration(2, liveData);
                    // safeUnbox turns a missing LiveData or a null value into 0.
                    progress = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    progress = 0;
                }
                if ((dirtyFlags & 0x38L) != 0x0L) {
                    LiveData<AIMPlayerEvent.PlaybackState> playerState = null;
                    if (playerViewModel != null) {
                        playerState = playerViewModel.getPlayerState();
                    }
                    // Slot 3 follows the player state; with no source, playbackState stays null.
                    this.updateLiveDataRegistration(3, playerState);
                    if (playerState != null) {
                        playbackState = playerState.getValue();
                    } else {
                        playbackState = null;
                    }
                } else {
                    playbackState = null;
                }
            } else {
                progress = 0;
                playbackState = null;
            }
            // The preview starts GONE and is shown only when the track has a preview URL.
            previewVisibility = View.GONE;
            // 0x31: a now-playing change, a new view model or the initial bind.
            if ((dirtyFlags & 0x31L) != 0x0L) {
                LiveData<Boolean> nowPlaying = null;
                if (viewModel != null) {
                    nowPlaying = viewModel.getNowPlaying();
                }
                this.updateLiveDataRegistration(0, nowPlaying);
                final boolean safeUnbox = ViewDataBinding.safeUnbox(nowPlaying != null ? nowPlaying.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0x0L) {
                    long n8;
                    if (safeUnbox) {
                        n8 = 512L;
                    }
                    else {
                        n8 = 256L;
                    }
                    dirtyFlags |= n8;
                }
                // Null counts as false through safeUnbox, so the label is shown only when the
                // LiveData holds true.
                nowPlayingVisibility = safeUnbox ? View.VISIBLE : View.GONE;
            } else {
                nowPlayingVisibility = 0;
            }
            // These values come straight from the view model rather than from LiveData, so they
            // are read only when the model is replaced or on the initial bind. A null model leaves
            // them all null or false, which hides the like button and passes null to the text and
            // style setters.
            if ((dirtyFlags & 0x30L) != 0x0L) {
                boolean hasTrackFavouriting;
                Integer nowPlayingOverlayColor;
                PrimaryColor primaryColor;
                TrackType track;
                Styles.Style style;
                if (viewModel != null) {
                    hasTrackFavouriting = viewModel.getHasTrackFavouriting();
                    nowPlayingOverlayColor = viewModel.getNowPlayingOverlayColor();
                    primaryColor = viewModel.getPrimaryColor();
                    track = viewModel.getTrack();
                    trackArtErrorUrl = viewModel.getTrackArtErrorUrl();
                    strings = viewModel.getStrings();
                    style = viewModel.getStyle();
                    trackArtErrorRes = viewModel.getTrackArtErrorRes();
                } else {
                    hasTrackFavouriting = false;
                    nowPlayingOverlayColor = null;
                    primaryColor = null;
                    track = null;
                    trackArtErrorUrl = null;
                    strings = null;
                    style = null;
                    trackArtErrorRes = null;
                }
                if ((dirtyFlags & 0x30L) != 0x0L) {
                    long n9;
                    // Records which branch was taken in the local copy only; the bits are not
                    // stored back into the field.
                    if (hasTrackFavouriting) {
                        n9 = 8192L;
                    }
                    else {
                        n9 = 4096L;
                    }
                    dirtyFlags |= n9;
                }
                likeVisibility = hasTrackFavouriting ? View.VISIBLE : View.GONE;
                // A null overlay colour unboxes to 0, which as a colour int is fully transparent.
                overlayColor = ViewDataBinding.safeUnbox(nowPlayingOverlayColor);
                // Stays null when there is no primary colour; setProgressColor receives that null.
                progressColor = primaryColor != null ? primaryColor.getColor() : null;
                boolean hasPreviewUrl;
                // A null track leaves every track text null and hasPreviewUrl false, so the
                // preview stays GONE.
                if (track != null) {
                    artist = track.getArtist();
                    title = track.getTitle();
                    hasPreviewUrl = track.hasPreviewUrl();
                    startTimeStr = track.getStartTimeStr();
                    imageUrl = track.getImageUrl();
                }
                else {
                    hasPreviewUrl = false;
                    artist = null;
                    imageUrl = null;
                    title = null;
                    startTimeStr = null;
                }
                if ((dirtyFlags & 0x30L) != 0x0L) {
                    long n10;
                    if (hasPreviewUrl) {
                        n10 = 128L;
                    }
                    else {
                        n10 = 64L;
                    }
                    dirtyFlags |= n10;
                }
                // Without strings, both the now-playing label text and the options button
                // description become null.
                if (strings != null) {
                    accessHomeMoreButton = strings.getAccess_home_more_button();
                    scheduleProgrammeNowPlaying = strings.getSchedule_programme_nowplaying();
                }
                else {
                    accessHomeMoreButton = null;
                    scheduleProgrammeNowPlaying = null;
                }
                if (style != null) {
                    blockLabelTextColor = style.getBlockLabelTextColor();
                    blockLabelFontSize = style.getBlockLabelFontSize();
                    listTitleFontSize = style.getListTitleFontSize();
                    trackTitleTextColorInverse = style.getTrackTitleTextColorInverse();
                    listDescriptionFontSize = style.getListDescriptionFontSize();
                    trackArtistTextColorInverse = style.getTrackArtistTextColorInverse();
                }
                else {
                    trackArtistTextColorInverse = null;
                    blockLabelTextColor = null;
                    blockLabelFontSize = null;
                    listTitleFontSize = null;
                    trackTitleTextColorInverse = null;
                    listDescriptionFontSize = null;
                }
                if (hasPreviewUrl) {
                    previewVisibility = View.VISIBLE;
                }
            }
            else {
                // Placeholders only: 0 would read as View.VISIBLE, but no apply block uses these
                // values, because applying also needs 0x30.
                likeVisibility = 0;
                overlayColor = 0;
                previewVisibility = 0;
                progressColor = null;
                artist = null;
                imageUrl = null;
                trackArtErrorUrl = null;
                strings = null;
                trackArtistTextColorInverse = null;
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
            }
            // 0x32: a favourite change, a new view model or the initial bind. Slot 1 follows
            // isFavourite.
            if ((dirtyFlags & 0x32L) != 0x0L) {
                LiveData<Boolean> value = null;
                if (viewModel != null) {
                    value = viewModel.isFavourite();
                }
                this.updateLiveDataRegistration(1, value);
                favourite = ViewDataBinding.safeUnbox(value != null ? value.getValue() : null);
                // Sets 0x800 when favourite and 0x400 otherwise in the local copy; the like
                // drawable is chosen below from these bits.
                if ((dirtyFlags & 0x32L) != 0x0L) {
                    long n11;
                    if (favourite) {
                        n11 = 2048L;
                    }
                    else {
                        n11 = 1024L;
                    }
                    dirtyFlags |= n11;
                }
            }
            else {
                favourite = false;
            }
        }
        else {
            favourite = false;
            previewVisibility = 0;
            playbackState = null;
            progress = 0;
            nowPlayingVisibility = 0;
            likeVisibility = 0;
            overlayColor = 0;
            progressColor = null;
            artist = null;
            strings = null;
            trackArtistTextColorInverse = null;
            title = null;
            imageUrl = null;
            trackArtErrorUrl = null;
            trackArtErrorRes = null;
            startTimeStr = null;
            accessHomeMoreButton = null;
            scheduleProgrammeNowPlaying = null;
            blockLabelTextColor = null;
            blockLabelFontSize = null;
            listTitleFontSize = null;
            trackTitleTextColorInverse = null;
            listDescriptionFontSize = null;
        }
        // Example: with favourite true, 0x800 is set, so selected holds the selected drawable and
        // imageRes, starting at 0, is replaced by it. With favourite false, 0x400 is set and
        // imageRes is the plain selector.
        int imageRes = (dirtyFlags & 0x400L) != 0x0L ? DrawableIds2.aim_like_small_selector : 0;
        final int selected = (dirtyFlags & 0x800L) != 0x0L ? DrawableIds2.aim_like_small_selector_selected : 0;
        if ((dirtyFlags & 0x32L) != 0x0L) {
            if (favourite) {
                imageRes = selected;
            }
        }
        else {
            // Outside 0x32 this value is never applied, because setImageRes runs only under that
            // mask.
            imageRes = 0;
        }
        // Only the initial bind wires the click listeners, the 1.0 aspect ratio and the rounded
        // overlay. A new view model (0x10) alone does not repeat this.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            this.imgBtLike.setOnClickListener(this.favouriteListener);
            this.lytBtOptionsWrapper.setOnClickListener(this.moreOptionsListener);
            this.aspectRatioLayout.setAspectRatio(1.0f);
            RoundedCornersBindingAdapter.setRoundedCorners(this.overlayLayout, Boolean.TRUE, null, null, null);
            this.trackPreview.setOnClickListener(this.playbackListener);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            ImageButtonBindings.setImageRes(this.imgBtLike, imageRes);
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            this.imgBtLike.setVisibility(likeVisibility);
            // The artwork is loaded from imageUrl, with the error URL and error resource as
            // fallbacks; the remaining options are passed as null.
            ImageBindings.setImageUrl(this.imgVwArt, imageUrl, trackArtErrorUrl, trackArtErrorRes, null, null, null, null, null, null, null);
            TrackPreviewBindings.setStrings(this.trackPreview, strings);
            TrackPreviewBindings.setProgressColor(this.trackPreview, progressColor);
            this.trackPreview.setVisibility(previewVisibility);
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, scheduleProgrammeNowPlaying);
            BindingAdapters.setTextColor(this.txtVwNowPlaying, blockLabelTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwNowPlaying, blockLabelFontSize);
            this.txtVwNowPlaying.setBackgroundColor(overlayColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, artist);
            BindingAdapters.setTextColor(this.txtVwSubTitle, trackArtistTextColorInverse);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, listDescriptionFontSize);
            TextViewBindingAdapter.setText(this.txtVwTime, startTimeStr);
            BindingAdapters.setTextColor(this.txtVwTime, trackTitleTextColorInverse);
            TextViewBindings.setTextSizeSP(this.txtVwTime, listDescriptionFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
            BindingAdapters.setTextColor(this.txtVwTitle, trackTitleTextColorInverse);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, listTitleFontSize);
            // The options button's content description is set only when the reported SDK level is
            // at least 4.
            if (getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(accessHomeMoreButton);
            }
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            TrackPreviewBindings.setPlaybackState(this.trackPreview, playbackState);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            TrackPreviewBindings.setProgress(this.trackPreview, progress);
        }
        // The now-playing label's visibility refreshes on its own bit, apart from its text and
        // colours under 0x30.
        if ((dirtyFlags & 0x31L) != 0x0L) {
            this.txtVwNowPlaying.setVisibility(nowPlayingVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit, including the initial-bind bit, is still waiting for executeBindings
        // to clear it.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 0x20 alone. Since every mask includes 0x20, the next pass recomputes and
            // applies everything and repeats the one-time listener and layout setup.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 now playing, 1
        // favourite, 2 progress, 3 player state. Any other id returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onPlayerStateChanged((MutableLiveData<AIMPlayerEvent.PlaybackState>)object, fieldId);
            }
            case 2: {
                return this.onProgressChanged((MutableLiveData<Integer>)object, fieldId);
            }
            case 1: {
                return this.onFavouriteChanged((MutableLiveData<Boolean>)object, fieldId);
            }
            case 0: {
                return this.onNowPlayingChanged((MutableLiveData<Boolean>)object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts only AttrIds.viewModel and returns false for other ids. A value that is not a
        // TrackItemVM throws ClassCastException at the cast.
        if (AttrIds.viewModel == variableId) {
            this.setViewModel((TrackItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final TrackItemVM viewModel) {
        // Bit 0x10 lies in every compute mask, so the next pass re-reads all values and moves all
        // four observers to the new model's LiveData. notifyPropertyChanged reports the change to
        // this binding's listeners before the rebind is requested.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    private TrackItemViewThemeTwoBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The local field count of 4 matches observer slots 0 to 3, and the cast array slots feed
        // the superclass's view fields.
        super(dataBindingComponent, view, 4, (AIMImageButton) bindings[8], (ImageButton) bindings[10], (ImageView) bindings[2], (RelativeLayout) bindings[9], (LinearLayout) bindings[11], (AimTextView) bindings[4], (AimTextView) bindings[6], (AimTextView) bindings[7], (AimTextView) bindings[5]);
        // All bits are set until invalidateAll below narrows them to 0x20.
        this.dirtyFlags = -1L;
        this.imgBtLike.setTag( null);
        this.imgBtOptions.setTag( null);
        this.imgVwArt.setTag( null);
        this.lytBtOptionsWrapper.setTag( null);
        (this.aspectRatioLayout = (AIMAspectRatioFrameLayout) bindings[0]).setTag( null);
        (this.overlayLayout = (RelativeLayout) bindings[1]).setTag( null);
        (this.trackPreview = (TrackPreviewView) bindings[3]).setTag( null);
        this.txtVwNowPlaying.setTag( null);
        this.txtVwSubTitle.setTag( null);
        this.txtVwTime.setTag( null);
        this.txtVwTitle.setTag( null);
        // Links the root view to this binding so the binding can be found from the view later.
        this.setRootTag(view);
        // Ids 3, 2 and 1 are the sourceId values that _internalCallbackOnClick tests.
        this.moreOptionsListener = new ItemClickListener(this, 3);
        this.favouriteListener = new ItemClickListener(this, 2);
        this.playbackListener = new ItemClickListener(this, 1);
        // Runs last, after the listeners exist, because the initial bind it marks is what attaches
        // them.
        this.invalidateAll();
    }

    static {
        viewIdMap.put(ViewIds.lytTrackInfoWrapper, 11);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        if (sourceId == 1) {
            final TrackItemVM viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onPlaybackToggle();
            }
            return;
        }
        if (sourceId == 2) {
            final TrackItemVM viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.toggleFavourite();
            }
            return;
        }
        if (sourceId != 3) {
            return;
        }
        final TrackItemVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onMoreOptionSelected();
        }
    }
}
