/*
 * Keeps one theme-three content-belt track row in step with a ContentBeltTrackItemVM. It records
 * what changed in a bit mask and rewrites only the views that depend on it. setViewModel,
 * invalidateAll and the four LiveData callbacks reached through onFieldChange set bits in
 * dirtyFlags under the object's lock. executeBindings takes and clears that mask, walks viewModel
 * → trackItemVM → playableItemVM, re-registers every LiveData it reads and writes the affected
 * views. Three ClickListener objects made in the constructor carry taps back through
 * _internalCallbackOnClick to the TrackItemVM.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.tracks.TrackType;
import com.renvolia.templateapp.view.view.TrackPreviewBindings;
import com.renvolia.templateapp.view.view.TrackPreviewView;

import app.binding.adapters.ImageButtonBindings;
import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import app.color.PrimaryColor;
import app.binding.images.ImageBindings;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM;
import app.ui.listeners.ClickListener;
import app.playback.viewmodel.PlayerViewModel;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;
import app.resources4.AttrIds;
import app.resources4.DrawableIds2;
import app.resources4.ViewIds;
import app.view3.RoundedCornersBindingAdapter;

/**
 * Binds a ContentBeltTrackItemVM to the theme-three track row: art, title, artist, start time,
 * now-playing label, favourite and options buttons, and a track preview control. Four LiveData
 * sources are observed, and only the views whose inputs changed are refreshed.
 */
public class HomeContentBeltTrackItemViewThemeThreeBinding2 extends HomeContentBeltTrackItemViewThemeThreeBinding implements ClickListener.ClickCallback {

    /**
     * Null because this row has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    /**
     * Maps the two wrapper view ids to slots 11 and 12 of the 13-slot array that mapBindings
     * fills, so those views are found by id; the constructor passes both slots to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.lytImageArtWrapper, 11);
        sViewsWithIds.put(ViewIds.lytBtOptionsWrapper, 12);
    }

    /**
     * Created with source id 1 and attached to trackPreview, so a tap on the preview reaches case
     * 1 of _internalCallbackOnClick.
     */
    @Nullable

    private final View.OnClickListener playbackClickListener;

    /**
     * Created with source id 2 and attached to imgBtLike, which routes to case 2 and toggles the
     * favourite.
     */
    @Nullable

    private final View.OnClickListener favouriteClickListener;

    /**
     * Created with source id 3 and attached to imgBtOptions, which routes to case 3 and opens more
     * options.
     */
    @Nullable

    private final View.OnClickListener moreOptionsClickListener;
    /**
     * Views that only this class holds: the root frame (slot 0), the inner relative layout (slot
     * 1) that gets rounded corners, and the preview control (slot 3).
     */
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final RelativeLayout rootRelative;
    @NonNull
    private final TrackPreviewView trackPreview;
    /**
     * Pending-change mask, read and written only inside synchronized(this): 0x1 nowPlaying, 0x2
     * playerState, 0x4 progress, 0x8 isFavourite, 0x10 new view model, 0x20 full rebind. It starts
     * at -1 (all bits) until invalidateAll in the constructor narrows it to 0x20. executeBindings
     * ORs the branch bits from 0x40 upward into its local copy only, so they never persist here.
     */
    private long dirtyFlags = -1L;

    public HomeContentBeltTrackItemViewThemeThreeBinding2(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the inflated root once and returns the 13 views by slot index, which
        // the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludedLayouts, sViewsWithIds));
    }

    private HomeContentBeltTrackItemViewThemeThreeBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 4 is the number of observable slots, matching local field ids 0–3 used by
        // updateLiveDataRegistration and onFieldChange. Slots 9, 10, 2, 12, 11, 5, 4, 7, 8 and 6
        // become the view fields held by the superclass.
        super(bindingComponent, root, 4, (AIMImageButton) bindings[9], (ImageButton) bindings[10], (ImageView) bindings[2], (RelativeLayout) bindings[12], (FrameLayout) bindings[11], (LinearLayout) bindings[5], (AimTextView) bindings[4], (AimTextView) bindings[7], (AimTextView) bindings[8], (AimTextView) bindings[6]);
        // Clearing each tag removes the marker mapBindings used to find the view, so it stays off
        // the view after binding.
        this.imgBtLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwArt.setTag(null);
        this.lytTrackInfoWrapper.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootRelative = (RelativeLayout) bindings[1];
        this.rootRelative.setTag(null);
        this.trackPreview = (TrackPreviewView) bindings[3];
        this.trackPreview.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        playbackClickListener = new ClickListener(this, 1);
        favouriteClickListener = new ClickListener(this, 2);
        moreOptionsClickListener = new ClickListener(this, 3);
        // Runs last, once every field is assigned, so the first pass sees bit 0x20 and binds every
        // view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work. The check holds the same lock as
            // the writers, so a bit set on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because 0x20 falls inside every mask that
            // executeBindings tests, so all view groups run.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Routes a change from a LiveData slot to its bit. The slot numbers are the first
        // arguments of the updateLiveDataRegistration calls in executeBindings, so changing one
        // side needs the other. An unknown slot returns false, and ViewDataBinding schedules a
        // rebind only for a true result.
        switch (localFieldId) {
            case 0:
                return onNowPlayingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onPlayerStateChanged((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 2:
                return onProgressChanged((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onFavouriteChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onNowPlayingChanged(final MutableLiveData<Boolean> LiveData, final int fieldId) {
        switch (fieldId) {
            // Only whole-value notifications count. The bit 0x1 makes the next pass re-read
            // nowPlaying and redo txtVwNowPlaying's visibility.
            case AttrIds._all:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onPlayerStateChanged(final MutableLiveData<AIMPlayerEvent.PlaybackState> LiveData, final int fieldId) {
        switch (fieldId) {
            // Bit 0x2 makes the next pass re-read playerState and push it into trackPreview.
            case AttrIds._all:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onProgressChanged(final MutableLiveData<Integer> LiveData, final int fieldId) {
        switch (fieldId) {
            // Bit 0x4 makes the next pass re-read progress and update trackPreview's progress.
            case AttrIds._all:
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onFavouriteChanged(final MutableLiveData<Boolean> LiveData, final int fieldId) {
        switch (fieldId) {
            // Bit 0x8 makes the next pass recompute the like icon and its content description.
            case AttrIds._all:
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id reports false and leaves the
        // binding unchanged.
        if (AttrIds.viewModel == variableId) {
            setViewModel((ContentBeltTrackItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final ContentBeltTrackItemVM ViewModel) {
        // The field is assigned before the bit is set, so any pass that sees 0x10 reads the new
        // view model. A null view model is allowed: every read in executeBindings is null-guarded,
        // and the views receive null, 0 or false values.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 triggers every view-model-derived group, but not the one-time listener and
            // rounded-corner setup gated on 0x20.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        // Copies and clears the mask in one locked step. A change that arrives while this pass
        // runs sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ContentBeltTrackItemVM viewModel = this.mViewModel;
        Languages.Language.Strings viewModelStrings = null;
        String viewModelStringsAccessHomeMoreButton = null;
        TrackItemVM viewModelTrackItemVM = null;
        PlayerViewModel viewModelPlayableItemVM = null;
        LiveData<AIMPlayerEvent.PlaybackState> playableItemVMPlayerState = null;
        AIMPlayerEvent.PlaybackState playableItemVMPlayerStateGetValue = null;
        LiveData<Integer> playableItemVMProgress = null;
        Integer viewModelPlayableItemVMProgressGetValueProgress = null;
        int playableItemVMProgressGetValueUnboxProgress = 0;
        LiveData<Boolean> viewModelNowPlaying = null;
        Boolean viewModelNowPlayingGetValue = null;
        int viewModelNowPlayingViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelIsFavourite = null;
        Boolean viewModelIsFavouriteGetValue = null;
        boolean viewModelIsFavouriteGetValueUnboxFavourite = false;
        int iconRes = 0;
        int iconResSelected = 0;
        int iconResDeselected = 0;
        String imgBtLikeContentDescription = null;
        String viewModelStringsAccessibilityAddToFavourites = null;
        String viewModelStringsAccessibilityRemoveFromFavourites = null;
        Languages.Language.Strings trackStrings = null;
        String trackStringsScheduleProgrammeNowplaying = null;
        PrimaryColor primaryColor = null;
        String primaryColorGetColor = null;
        String viewModelStyleSecondaryBackgroundColor = null;
        String trackTitle = null;
        String trackArtErrorUrl = null;
        Integer viewModelTrackArtErrorRes = null;
        boolean viewModelHasTrackFavourites = false;
        int viewModelHasTrackFavouritesViewVISIBLEViewGONE = 0;
        Styles.Style viewModelStyle = null;
        String trackImageUrl = null;
        boolean trackHasPreviewUrl = false;
        int trackHasPreviewUrlViewVISIBLEViewGONE = 0;
        String trackStartTimeStr = null;
        TrackType viewModelTrack = null;
        Integer viewModelNowPlayingOverlayColor = null;
        int viewModelNowPlayingOverlayColorSafeUnboxNowPlayingOverlayColor = 0;
        Styles.StyleType viewModelStyleGetType = null;
        String trackArtist = null;
        String viewModelStyleBlockLabelTextColor = null;
        Float viewModelStyleBlockLabelFontSize = null;
        Float viewModelStyleTrackArtistFontSize = null;
        Float viewModelStyleTrackTitleFontSize = null;
        String viewModelStyleTrackArtistTextColor = null;
        String viewModelStyleTrackTitleTextColor = null;


        // 0x3f covers the six persistent bits, so any recorded change enters the value-gathering
        // phase. Pure view writes follow after it.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x30 means a new view model or a full rebind. Only then is the options-button
            // description string read.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                }

                if (viewModelStrings != null) {
                    // read viewModel.strings.access_home_more_button
                    viewModelStringsAccessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
                }
            }

            // Read whenever anything changed, because the LiveData groups below all reach their
            // sources through trackItemVM.
            if (viewModel != null) {
                // read viewModel.trackItemVM
                viewModelTrackItemVM = viewModel.getTrackItemVM();
            }


            // 0x36 joins the rebind bits with playerState (0x2) and progress (0x4), the two values
            // that live on playableItemVM.
            if ((dirtyFlags & 0x36L) != 0) {

                if (viewModelTrackItemVM != null) {
                    // read viewModel.trackItemVM.playableItemVM
                    viewModelPlayableItemVM = viewModelTrackItemVM.getPlayableItemVM();
                }


                if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModelPlayableItemVM != null) {
                        // read viewModel.trackItemVM.playableItemVM.playerState
                        playableItemVMPlayerState = viewModelPlayableItemVM.getPlayerState();
                    }
                    // Re-registers slot 1 on every visit, so after a view model swap the old
                    // playerState stops triggering this row and the new one starts. A null
                    // argument leaves the slot with no source.
                    updateLiveDataRegistration(1, playableItemVMPlayerState);


                    if (playableItemVMPlayerState != null) {
                        // read viewModel.trackItemVM.playableItemVM.playerState.getValue()
                        playableItemVMPlayerStateGetValue = playableItemVMPlayerState.getValue();
                    }
                }

                if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModelPlayableItemVM != null) {
                        // read viewModel.trackItemVM.playableItemVM.progress
                        playableItemVMProgress = viewModelPlayableItemVM.getProgress();
                    }
                    updateLiveDataRegistration(2, playableItemVMProgress);


                    if (playableItemVMProgress != null) {
                        // read viewModel.trackItemVM.playableItemVM.progress.getValue()
                        viewModelPlayableItemVMProgressGetValueProgress = playableItemVMProgress.getValue();
                    }

                    // safeUnbox turns a null progress into 0, so a missing value resets the
                    // preview's progress rather than failing.
                    playableItemVMProgressGetValueUnboxProgress = ViewDataBinding.safeUnbox(viewModelPlayableItemVMProgressGetValueProgress);
                }
            }


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModelTrackItemVM != null) {
                    // read viewModel.trackItemVM.nowPlaying
                    viewModelNowPlaying = viewModelTrackItemVM.getNowPlaying();
                }
                // Slot 0 follows the current nowPlaying LiveData. Its changes come back through
                // onNowPlayingChanged as bit 0x1.
                updateLiveDataRegistration(0, viewModelNowPlaying);


                if (viewModelNowPlaying != null) {
                    // read viewModel.trackItemVM.nowPlaying.getValue()
                    viewModelNowPlayingGetValue = viewModelNowPlaying.getValue();
                }

                final boolean viewModelNowPlayingGetValueUnbox = ViewDataBinding.safeUnbox(viewModelNowPlayingGetValue);
                // Records which branch was taken (0x80 true, 0x40 false) in the local copy. A null
                // value unboxes to false, so the label becomes GONE.
                dirtyFlags |= viewModelNowPlayingGetValueUnbox ? 128L : 64L;

                viewModelNowPlayingViewVISIBLEViewGONE = viewModelNowPlayingGetValueUnbox ? View.VISIBLE : View.GONE;
            }

            // The static parts of the row (style, track fields, colours and strings) are read only
            // on a new view model or full rebind. LiveData changes alone never re-read them.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModelTrackItemVM != null) {
                    // read viewModel.trackItemVM.trackArtErrorRes
                    viewModelTrackArtErrorRes = viewModelTrackItemVM.getTrackArtErrorRes();
                    // read viewModel.trackItemVM.hasTrackFavouriting
                    viewModelHasTrackFavourites = viewModelTrackItemVM.getHasTrackFavouriting();
                    // read viewModel.trackItemVM.style
                    viewModelStyle = viewModelTrackItemVM.getStyle();
                    // read viewModel.trackItemVM.track
                    viewModelTrack = viewModelTrackItemVM.getTrack();
                    // read viewModel.trackItemVM.trackArtErrorUrl
                    trackArtErrorUrl = viewModelTrackItemVM.getTrackArtErrorUrl();
                    // read viewModel.trackItemVM.strings
                    trackStrings = viewModelTrackItemVM.getStrings();
                    // read viewModel.trackItemVM.primaryColor
                    primaryColor = viewModelTrackItemVM.getPrimaryColor();
                    // read viewModel.trackItemVM.nowPlayingOverlayColor
                    viewModelNowPlayingOverlayColor = viewModelTrackItemVM.getNowPlayingOverlayColor();
                }
                // Branch bits 0x800 and 0x400 are set only in the local mask; the visibility
                // itself comes from the boolean on the next line.
                dirtyFlags |= viewModelHasTrackFavourites ? 0x800L : 0x400L;


                viewModelHasTrackFavouritesViewVISIBLEViewGONE = viewModelHasTrackFavourites ? View.VISIBLE : View.GONE;
                // A null overlay colour unboxes to 0, the fully transparent colour int, for
                // txtVwNowPlaying's background.
                viewModelNowPlayingOverlayColorSafeUnboxNowPlayingOverlayColor = ViewDataBinding.safeUnbox(viewModelNowPlayingOverlayColor);


                if (viewModelStyle != null) {
                    // read viewModel.trackItemVM.style.blockLabelTextColor
                    viewModelStyleBlockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
                    // read viewModel.trackItemVM.style.blockLabelFontSize
                    viewModelStyleBlockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
                    // read viewModel.trackItemVM.style.trackArtistFontSize
                    viewModelStyleTrackArtistFontSize = viewModelStyle.getTrackArtistFontSize();
                    // read viewModel.trackItemVM.style.trackTitleFontSize
                    viewModelStyleTrackTitleFontSize = viewModelStyle.getTrackTitleFontSize();
                    // read viewModel.trackItemVM.style.type
                    viewModelStyleGetType = viewModelStyle.getType();
                    // read viewModel.trackItemVM.style.trackArtistTextColor
                    viewModelStyleTrackArtistTextColor = viewModelStyle.getTrackArtistTextColor();
                    // read viewModel.trackItemVM.style.trackTitleTextColor
                    viewModelStyleTrackTitleTextColor = viewModelStyle.getTrackTitleTextColor();
                }


                if (viewModelTrack != null) {
                    // read viewModel.trackItemVM.track.artist
                    trackArtist = viewModelTrack.getArtist();
                    // read viewModel.trackItemVM.track.imageUrl
                    trackImageUrl = viewModelTrack.getImageUrl();
                    // read viewModel.trackItemVM.track.startTimeStr
                    trackStartTimeStr = viewModelTrack.getStartTimeStr();
                    // read viewModel.trackItemVM.track.hasPreviewUrl
                    trackHasPreviewUrl = viewModelTrack.hasPreviewUrl();
                    // read viewModel.trackItemVM.track.title
                    trackTitle = viewModelTrack.getTitle();
                }
                // Local branch bits for preview availability. With no track, hasPreviewUrl stays
                // false and the preview control is GONE.
                dirtyFlags |= trackHasPreviewUrl ? 0x8000L : 0x4000L;


                if (trackStrings != null) {
                    // read viewModel.trackItemVM.strings.schedule_programme_nowplaying
                    trackStringsScheduleProgrammeNowplaying = trackStrings.getSchedule_programme_nowplaying();
                }


                if (primaryColor != null) {
                    // read viewModel.trackItemVM.primaryColor.getColor()
                    primaryColorGetColor = primaryColor.getColor();
                }


                // Either outcome sets 0x2000 or 0x1000, so the secondary background colour below
                // is read on every pass through this block, dark or not.
                final boolean viewModelStyleTypeDark = viewModelStyleGetType == Styles.StyleType.DARK;
                trackHasPreviewUrlViewVISIBLEViewGONE = trackHasPreviewUrl ? View.VISIBLE : View.GONE;
                dirtyFlags |= viewModelStyleTypeDark ? 0x2000L : 0x1000L;
            }

            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModelTrackItemVM != null) {
                    // read viewModel.trackItemVM.isFavourite
                    viewModelIsFavourite = viewModelTrackItemVM.isFavourite();
                }
                // Slot 3 follows isFavourite. A full or view-model rebind also lands here, because
                // 0x38 includes the 0x30 bits.
                updateLiveDataRegistration(3, viewModelIsFavourite);


                if (viewModelIsFavourite != null) {
                    // read viewModel.trackItemVM.isFavourite.getValue()
                    viewModelIsFavouriteGetValue = viewModelIsFavourite.getValue();
                }

                viewModelIsFavouriteGetValueUnboxFavourite = ViewDataBinding.safeUnbox(viewModelIsFavouriteGetValue);
                // Sets one bit for the icon and one for the text. For example, true gives 0x20200:
                // selected selector plus the remove-from-favourites string. False or null gives
                // 0x10100: plain selector plus the add-to-favourites string.
                dirtyFlags |= viewModelIsFavouriteGetValueUnboxFavourite ? 0x20200L : 0x10100L;
            }
        }

        // Only the icon needed for the current favourite state is loaded; the other stays 0 and is
        // never chosen below.
        if ((dirtyFlags & 0x10000L) != 0) {
            iconResDeselected = DrawableIds2.aim_like_small_selector;
        }

        if ((dirtyFlags & 0x20000L) != 0) {
            iconResSelected = DrawableIds2.aim_like_small_selector_selected;
        }

        // the favourite state decides which accessibility text is needed
        if ((dirtyFlags & 0x300L) != 0) {

            if (viewModel != null) {
                // read viewModel.strings
                viewModelStrings = viewModel.getStrings();
            }

            if ((dirtyFlags & 0x100L) != 0 && viewModelStrings != null) {
                // read viewModel.strings.accessibility_add_to_favourites
                viewModelStringsAccessibilityAddToFavourites = viewModelStrings.getAccessibility_add_to_favourites();
            }

            if ((dirtyFlags & 0x200L) != 0 && viewModelStrings != null) {
                // read viewModel.strings.accessibility_remove_from_favourites
                viewModelStringsAccessibilityRemoveFromFavourites = viewModelStrings.getAccessibility_remove_from_favourites();
            }
        }

        // Both style-type bits are set only inside the 0x30 block, so the colour is fetched only
        // when viewModelStyle was just read.
        if ((dirtyFlags & 0x3000L) != 0 && viewModelStyle != null) {
            // read viewModel.trackItemVM.style.secondaryBackgroundColor
            viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
        }

        if ((dirtyFlags & 0x38L) != 0) {
            // Picks the pair made for the current state. For example, favourite true with strings
            // present gives the selected icon and the remove text. A null strings object gives a
            // null description.
            imgBtLikeContentDescription = viewModelIsFavouriteGetValueUnboxFavourite ? viewModelStringsAccessibilityRemoveFromFavourites : viewModelStringsAccessibilityAddToFavourites;
            iconRes = viewModelIsFavouriteGetValueUnboxFavourite ? iconResSelected : iconResDeselected;
        }

        // The colour is applied only by the 0x30 view group, so outside those passes it is held at
        // null.
        if ((dirtyFlags & 0x30L) == 0) {
            viewModelStyleSecondaryBackgroundColor = null;
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners and rounded corners are set only on a full rebind (0x20). setViewModel
            // sets 0x10 alone, so they survive view model swaps without being re-applied.
            this.imgBtLike.setOnClickListener(favouriteClickListener);
            this.imgBtOptions.setOnClickListener(moreOptionsClickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.rootRelative, true, null, null, null);
            this.trackPreview.setOnClickListener(playbackClickListener);
        }

        if ((dirtyFlags & 0x38L) != 0) {

            // Written together with the description so that icon and spoken label always describe
            // the same favourite state.
            ImageButtonBindings.setImageRes(this.imgBtLike, iconRes);
            // setContentDescription exists only from API level 4, hence the SDK guard, here and
            // for the options button.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtLike.setContentDescription(imgBtLikeContentDescription);
            }
        }

        // Static row content is written only when a new view model or full rebind brought fresh
        // values. Null values from an absent view model or track clear the fields.
        if ((dirtyFlags & 0x30L) != 0) {
            this.imgBtLike.setVisibility(viewModelHasTrackFavouritesViewVISIBLEViewGONE);
            // Passes the track image URL together with the error URL and error resource. The
            // trailing nulls leave the adapter's remaining parameters unset.
            ImageBindings.setImageUrl(this.imgVwArt, trackImageUrl, trackArtErrorUrl, viewModelTrackArtErrorRes, null, null, null, null, null, null, null);
            BindingAdapters.setBackgroundColor(this.lytTrackInfoWrapper, viewModelStyleSecondaryBackgroundColor);
            // Uses the view model's own strings read earlier in this pass. The now-playing label
            // uses the trackItemVM strings instead.
            TrackPreviewBindings.setStrings(this.trackPreview, viewModelStrings);

            TrackPreviewBindings.setProgressColor(this.trackPreview, primaryColorGetColor);


            this.trackPreview.setVisibility(trackHasPreviewUrlViewVISIBLEViewGONE);

            // The label text is always set. Whether it shows is decided separately by the
            // nowPlaying group at the end, so a LiveData change can toggle it without rewriting
            // text or style.
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, trackStringsScheduleProgrammeNowplaying);
            this.txtVwNowPlaying.setBackgroundColor(viewModelNowPlayingOverlayColorSafeUnboxNowPlayingOverlayColor);


            TextViewBindings.setTextSizeSP(this.txtVwNowPlaying, viewModelStyleBlockLabelFontSize);
            BindingAdapters.setTextColor(this.txtVwNowPlaying, viewModelStyleBlockLabelTextColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, trackArtist);

            BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelStyleTrackArtistTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelStyleTrackArtistFontSize);
            TextViewBindingAdapter.setText(this.txtVwTime, trackStartTimeStr);

            BindingAdapters.setTextColor(this.txtVwTime, viewModelStyleTrackTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTime, viewModelStyleTrackTitleFontSize);

            TextViewBindingAdapter.setText(this.txtVwTitle, trackTitle);

            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleTrackTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleTrackTitleFontSize);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(viewModelStringsAccessHomeMoreButton);
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {

            // Runs on a full, view-model or playerState change. A null state read from a missing
            // chain is passed through to the preview.
            TrackPreviewBindings.setPlaybackState(this.trackPreview, playableItemVMPlayerStateGetValue);
        }

        if ((dirtyFlags & 0x34L) != 0) {
            // With only bit 0x4 set, for example a progress tick, this is the sole view write of
            // the pass, besides the trackItemVM lookups done to reach the value.
            TrackPreviewBindings.setProgress(this.trackPreview, playableItemVMProgressGetValueUnboxProgress);
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // For example, nowPlaying turning true sets only 0x1. The 0x31 group reads the value,
            // and this line makes the label VISIBLE without touching any other view.
            this.txtVwNowPlaying.setVisibility(viewModelNowPlayingViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {

        switch (sourceId) {
            case 1: {

                final ContentBeltTrackItemVM viewModel = this.mViewModel;
                if (viewModel != null) {

                    final TrackItemVM viewModelTrackItemVM = viewModel.getTrackItemVM();
                    if (viewModelTrackItemVM != null) {
                        viewModelTrackItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
            case 2: {

                final ContentBeltTrackItemVM viewModel = this.mViewModel;
                if (viewModel != null) {

                    final TrackItemVM viewModelTrackItemVM = viewModel.getTrackItemVM();
                    if (viewModelTrackItemVM != null) {
                        viewModelTrackItemVM.toggleFavourite();
                    }
                }
                break;
            }
            case 3: {

                final ContentBeltTrackItemVM viewModel = this.mViewModel;
                if (viewModel != null) {

                    final TrackItemVM viewModelTrackItemVM = viewModel.getTrackItemVM();
                    if (viewModelTrackItemVM != null) {
                        viewModelTrackItemVM.onMoreOptionSelected();
                    }
                }
                break;
            }
            // Unknown source ids fall through with no action.
            default:
        }
    }
}
