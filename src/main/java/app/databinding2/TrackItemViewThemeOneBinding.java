/*
 * Binds one track row to a TrackItemVM: artwork, title, artist, start time, a like button, an
 * options button, a preview player and a now-playing label. One long, dirtyFlags, records what
 * changed: setViewModel, invalidateAll and five observed LiveData slots set bits and request a
 * rebind, and executeBindings takes and clears the bits and refreshes only the views those bits
 * cover. Plain getters such as track, style and strings are reread only when the view model is set
 * or everything is invalidated. Three ItemClickListener instances route clicks back through
 * _internalCallbackOnClick to the view model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ImageButtonBindings;
import app.binding.adapters.TextViewBindings;
import callback.ItemClickListener;
import app.binding.BindingAdapters;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.playback.viewmodel.PlayerViewModel;
import app.BR;
import app.resources4.DrawableIds2;
import app.resources4.ViewIds;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.tracks.TrackType;
import com.renvolia.templateapp.view.view.TrackPreviewBindings;

/**
 * Implements ItemClickCallback so the three listeners built in the constructor can call back into
 * this binding with their source id.
 */
public class TrackItemViewThemeOneBinding extends TrackItemViewBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings only has to find this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    /**
     * Maps view ids to slots in the bindings array for views located by id rather than by binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The options button is found by id and lands at index 11, which the private constructor
        // passes to the superclass.
        sViewsWithIds.put(ViewIds.imgBtOptions, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameWrapper;
    @NonNull
    private final com.renvolia.templateapp.view.view.TrackPreviewView previewView;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener playbackClickListener;
    @Nullable
    private final android.view.View.OnClickListener favouriteClickListener;
    @Nullable
    private final android.view.View.OnClickListener optionsClickListener;

    /**
     * mapBindings walks the root and fills a 12-slot array, indices 0 to 11, that the private
     * constructor then casts into typed views.
     */
    public TrackItemViewThemeOneBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewsWithIds));
    }
    private TrackItemViewThemeOneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observation slots; onFieldChange handles local field ids
        // 0 to 4.
        super(bindingComponent, root, 5
            , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[11]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            );
        // Clears the tags mapBindings used to locate each view, so they don't carry over after
        // mapping.
        this.imgBtLike.setTag(null);
        this.imgVwArt.setTag(null);
        this.listDivider.setTag(null);
        this.lytBtOptionsWrapper.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameWrapper = (android.widget.FrameLayout) bindings[1];
        this.frameWrapper.setTag(null);
        this.previewView = (com.renvolia.templateapp.view.view.TrackPreviewView) bindings[3];
        this.previewView.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Tags the root with this binding so it can be looked up again from the root view.
        setRootTag(root);
        // listeners
        playbackClickListener = new ItemClickListener(this, 1);
        favouriteClickListener = new ItemClickListener(this, 2);
        optionsClickListener = new ItemClickListener(this, 3);
        // Sets the 0x40 bit so the first pass binds every view and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x40 alone; every section of executeBindings tests a mask
     * that includes 0x40, so all of them run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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

    @Override
    public void setViewModel(@Nullable TrackItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFavouriteState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNowPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFavouriteLike((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangePlaybackState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks a change only for the BR._all field id; any other id returns false and schedules
     * nothing.
     */
    private boolean onChangeFavouriteState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FavouriteState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which feeds the like image section of executeBindings.
     */
    private boolean onChangeFavouriteLike(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FavouriteLike, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which refreshes only the now-playing label's visibility.
     */
    private boolean onChangeNowPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NowPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, reread by the player state section.
     */
    private boolean onChangePlaybackState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> PlaybackState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, reread by the progress section.
     */
    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check, so a concurrent
        // setViewModel can't clear it between the check and the call. With no view model, or an
        // unknown source id, the click is ignored.
        switch(sourceId) {
            // Source 1 is the preview view's listener.
            case 1: {
                // localize variables for thread safety
                TrackItemVM viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPlaybackToggle();
                }
                break;
            }
            // Source 2 is the like button's listener.
            case 2: {
                // localize variables for thread safety
                TrackItemVM viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleFavourite();
                }
                break;
            }
            // Source 3 is the options wrapper's listener.
            case 3: {
                // localize variables for thread safety
                TrackItemVM viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMoreOptionSelected();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the field under the lock, so a change during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // One read of the view model for the whole pass; a null view model leaves every value at
        // its default below.
        TrackItemVM viewModel = this.mViewModel;
        // viewModel.isFavourite, read for the content description
        boolean currentIsFavourite = false;
        int currentProgress = 0;
        AIMPlayerEvent.PlaybackState currentPlaybackState = null;
        int currentNowPlayingViewVISIBLEInvisible = 0;
        java.lang.String viewModelTrackArtErrorUrl = null;
        java.lang.Integer viewModelTrackArtErrorRes = null;
        int currentTrackHasPreviewUrlViewVISIBLEViewGONE = 0;
        int viewModelHasTrackFavouritingViewVISIBLEViewGONE = 0;
        int viewModelNowPlayingOverlayColorInt = 0;
        java.lang.String currentTrackImageUrl = null;
        // viewModel.isFavourite, read for the like image
        boolean currentIsLike = false;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String currentTrackArtist = null;
        java.lang.String currentTrackTitle = null;
        java.lang.String currentTrackStartTimeStr = null;
        java.lang.String viewModelStringsAccessHomeMoreButton = null;
        java.lang.String viewModelStringsSchedule_programme_nowplaying = null;
        java.lang.String currentStyleBlockLabelTextColor = null;
        java.lang.Float currentStyleBlockLabelFontSize = null;
        java.lang.Float currentStyleListTitleFontSize = null;
        java.lang.String currentStyleListTitleTextColor = null;
        java.lang.String currentStyleListSeparatorColor = null;
        Languages.Language.Strings viewModelStrings = null;
        java.lang.String currentStyleListDescriptionTextColor = null;
        java.lang.Float currentStyleListDescriptionFontSize = null;

        // 0x7f covers every input bit; the derived bits are only set inside this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is favourite slot 0, a new view model or a full invalidation.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.isFavourite
                    LiveData<java.lang.Boolean> viewModelIsFavourite = null;
                        if(viewModel != null) {
                            viewModelIsFavourite = viewModel.isFavourite();
                        }
                    // Registers the LiveData in slot 0 before reading it, so later changes reach
                    // onFieldChange; a null LiveData leaves the slot unobserved.
                    updateLiveDataRegistration(0, viewModelIsFavourite);


                        // A null LiveData or null value unboxes to false.
                        currentIsFavourite = ViewDataBinding.safeUnbox(viewModelIsFavourite != null ? viewModelIsFavourite.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    // Example: a value of true sets 0x1000 and the remove-from-favourites string
                    // is loaded later; false sets 0x800 and the add string is loaded.
                    if (currentIsFavourite) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            // The playable item VM is fetched once and shared by the progress and player state
            // reads.
            if ((dirtyFlags & 0x78L) != 0) {
                    // read viewModel.playableItemVM
                    PlayerViewModel viewModelPlayableItemVM = null;
                        if(viewModel != null) {
                            viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                        }
                if ((dirtyFlags & 0x68L) != 0) {
                    LiveData<java.lang.Integer> viewModelPlayableItemVMProgress = null;
                        if(viewModelPlayableItemVM != null) {
                            viewModelPlayableItemVMProgress = viewModelPlayableItemVM.getProgress();
                        }
                    // A null playable VM passes null here, leaving slot 3 unobserved.
                    updateLiveDataRegistration(3, viewModelPlayableItemVMProgress);


                        // A null value unboxes to 0, so the preview shows 0 progress.
                        currentProgress = ViewDataBinding.safeUnbox(viewModelPlayableItemVMProgress != null ? viewModelPlayableItemVMProgress.getValue() : null);
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    LiveData<AIMPlayerEvent.PlaybackState> viewModelPlayableItemVMPlayerState = null;
                        if(viewModelPlayableItemVM != null) {
                            viewModelPlayableItemVMPlayerState = viewModelPlayableItemVM.getPlayerState();
                        }
                    updateLiveDataRegistration(4, viewModelPlayableItemVMPlayerState);


                        // Unlike progress, playback state stays null when missing and is passed on
                        // as null.
                        if (viewModelPlayableItemVMPlayerState != null) {
                            currentPlaybackState = viewModelPlayableItemVMPlayerState.getValue();
                        }
                }
            }
            // 0x62 covers the now-playing LiveData in slot 1.
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.nowPlaying
                    LiveData<java.lang.Boolean> viewModelNowPlaying = null;
                        if(viewModel != null) {
                            viewModelNowPlaying = viewModel.getNowPlaying();
                        }
                    updateLiveDataRegistration(1, viewModelNowPlaying);


                        // Null unboxes to false, so the label becomes INVISIBLE, which keeps its
                        // space in the layout, rather than GONE.
                        boolean currentNowPlaying = ViewDataBinding.safeUnbox(viewModelNowPlaying != null ? viewModelNowPlaying.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= currentNowPlaying ? 0x100L : 0x80L;
                }
                    // read currentNowPlaying ? View.VISIBLE : View.INVISIBLE
                    currentNowPlayingViewVISIBLEInvisible = (currentNowPlaying) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }
            // Only 0x40 or 0x20 reach this block; these getters are not observed, so their changes
            // appear only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {
                boolean viewModelHasTrackFavouriting = false;
                java.lang.Integer viewModelNowPlayingOverlayColor = null;
                PrimaryColor viewModelPrimaryColor = null;
                TrackType currentTrack = null;
                Styles.Style viewModelStyle = null;
                if (viewModel != null) {
                    viewModelHasTrackFavouriting = viewModel.getHasTrackFavouriting();
                    viewModelNowPlayingOverlayColor = viewModel.getNowPlayingOverlayColor();
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    currentTrack = viewModel.getTrack();
                    viewModelTrackArtErrorUrl = viewModel.getTrackArtErrorUrl();
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                    viewModelTrackArtErrorRes = viewModel.getTrackArtErrorRes();
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= viewModelHasTrackFavouriting ? 0x10000L : 0x8000L;
                }
                    // read viewModel.hasTrackFavouriting ? View.VISIBLE : View.GONE
                    viewModelHasTrackFavouritingViewVISIBLEViewGONE = ((viewModelHasTrackFavouriting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A null overlay colour unboxes to 0, a fully transparent colour int.
                viewModelNowPlayingOverlayColorInt = ViewDataBinding.safeUnbox(viewModelNowPlayingOverlayColor);
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.getColor()
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                boolean currentTrackHasPreviewUrl = false;
                // With a null track, title, artist, time and image URL stay null and the preview
                // is hidden.
                if(currentTrack != null) {
                        currentTrackArtist = currentTrack.getArtist();
                        currentTrackTitle = currentTrack.getTitle();
                        currentTrackHasPreviewUrl = currentTrack.hasPreviewUrl();
                        currentTrackStartTimeStr = currentTrack.getStartTimeStr();
                        currentTrackImageUrl = currentTrack.getImageUrl();
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= currentTrackHasPreviewUrl ? 0x400L : 0x200L;
                }
                if (viewModelStrings != null) {
                    viewModelStringsAccessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
                    viewModelStringsSchedule_programme_nowplaying = viewModelStrings.getSchedule_programme_nowplaying();
                }
                // A null style leaves every colour and size null for the binding adapters to
                // receive.
                if (viewModelStyle != null) {
                    currentStyleListDescriptionTextColor = viewModelStyle.getListDescriptionTextColor();
                    currentStyleBlockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
                    currentStyleBlockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
                    currentStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                    currentStyleListDescriptionFontSize = viewModelStyle.getListDescriptionFontSize();
                    currentStyleListTitleTextColor = viewModelStyle.getListTitleTextColor();
                    currentStyleListSeparatorColor = viewModelStyle.getListSeparatorColor();
                }
                // read viewModel.track.hasPreviewUrl ? View.VISIBLE : View.GONE
                currentTrackHasPreviewUrlViewVISIBLEViewGONE = ((currentTrackHasPreviewUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 2 reads the same isFavourite() source as slot 0 but drives the like image.
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.isFavourite
                    LiveData<java.lang.Boolean> viewModelIsLike = null;
                        if(viewModel != null) {
                            viewModelIsLike = viewModel.isFavourite();
                        }
                    updateLiveDataRegistration(2, viewModelIsLike);


                        currentIsLike = ViewDataBinding.safeUnbox(viewModelIsLike != null ? viewModelIsLike.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    // True sets 0x4000 (selected drawable), false sets 0x2000 (plain drawable).
                    if (currentIsLike) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // Exactly one of these is non-zero after the 0x64 section; otherwise both stay 0.
        int likeSmallSelector = ((dirtyFlags & 0x2000L) != 0) ? DrawableIds2.aim_like_small_selector : 0;
        int likeSmallSelectorSelected = ((dirtyFlags & 0x4000L) != 0) ? DrawableIds2.aim_like_small_selector_selected : 0;
        java.lang.String viewModelStringsAccessibilityRemoveFromFavourites = null;
        java.lang.String viewModelStringsAccessibilityAddToFavourites = null;
        // Strings are fetched again because when only slot 0 changed, the 0x60 block was skipped
        // and viewModelStrings is still null. Only the string for the branch picked in the
        // favourite section is loaded.
        if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    viewModelStrings = viewModel.getStrings();
                }
                if ((dirtyFlags & 0x800L) != 0 && viewModelStrings != null) {
                        viewModelStringsAccessibilityAddToFavourites = viewModelStrings.getAccessibility_add_to_favourites();
                }
                if ((dirtyFlags & 0x1000L) != 0 && viewModelStrings != null) {
                        viewModelStringsAccessibilityRemoveFromFavourites = viewModelStrings.getAccessibility_remove_from_favourites();
                }
        }
        // read currentIsFavourite ? viewModel.strings.accessibility_remove_from_favourites : viewModel.strings.accessibility_add_to_favourites
        java.lang.String currentIsFavouriteContentDescription = null;
        // Example: currentIsFavourite true picks the remove-from-favourites text loaded under
        // 0x1000.
        if ((dirtyFlags & 0x61L) != 0) {
            currentIsFavouriteContentDescription = ((currentIsFavourite) ? (viewModelStringsAccessibilityRemoveFromFavourites) : (viewModelStringsAccessibilityAddToFavourites));
        }
        // read currentIsLike ? aim_like_small_selector_selected : aim_like_small_selector
        int currentIsLikeImageRes = ((dirtyFlags & 0x64L) != 0) ? ((currentIsLike) ? (likeSmallSelectorSelected) : (likeSmallSelector)) : 0;

        // Listeners and rounded corners don't depend on the view model, so they are set only on a
        // full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.imgBtLike.setOnClickListener(favouriteClickListener);
            this.lytBtOptionsWrapper.setOnClickListener(optionsClickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.frameWrapper, true, null, null, null);
            this.previewView.setOnClickListener(playbackClickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.txtVwNowPlaying, true, null, null, null);
        }
        // currentIsLikeImageRes is non-zero whenever this block runs, being one of the two
        // selector drawables.
        if ((dirtyFlags & 0x64L) != 0) {

            ImageButtonBindings.setImageRes(this.imgBtLike, currentIsLikeImageRes);
        }
        // Everything here comes from the plain getters read in the 0x60 block.
        if ((dirtyFlags & 0x60L) != 0) {

            this.imgBtLike.setVisibility(viewModelHasTrackFavouritingViewVISIBLEViewGONE);
            // The track image URL, with the view model's error URL and error resource as
            // fallbacks; the trailing options are passed as null.
            ImageBindings.setImageUrl(this.imgVwArt, currentTrackImageUrl, viewModelTrackArtErrorUrl, viewModelTrackArtErrorRes, null, null, null, null, null, null, null);
            BindingAdapters.setBackgroundColor(this.listDivider, currentStyleListSeparatorColor);
            this.previewView.setVisibility(currentTrackHasPreviewUrlViewVISIBLEViewGONE);
            TrackPreviewBindings.setStrings(this.previewView, viewModelStrings);
            TrackPreviewBindings.setProgressColor(this.previewView, viewModelPrimaryColorColor);
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, viewModelStringsSchedule_programme_nowplaying);
            // An absent overlay colour paints a transparent background here.
            this.txtVwNowPlaying.setBackgroundColor(viewModelNowPlayingOverlayColorInt);
            BindingAdapters.setTextColor(this.txtVwNowPlaying, currentStyleBlockLabelTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwNowPlaying, currentStyleBlockLabelFontSize);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, currentTrackArtist);
            BindingAdapters.setTextColor(this.txtVwSubTitle, currentStyleListDescriptionTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, currentStyleListDescriptionFontSize);
            TextViewBindingAdapter.setText(this.txtVwTime, currentTrackStartTimeStr);
            BindingAdapters.setTextColor(this.txtVwTime, currentStyleListDescriptionTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTime, currentStyleListDescriptionFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, currentTrackTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, currentStyleListTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, currentStyleListTitleFontSize);
            // Content description is set only when the build SDK is 4 or higher.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.lytBtOptionsWrapper.setContentDescription(viewModelStringsAccessHomeMoreButton);
            }
        }
        // Reruns when slot 0 changes, so the spoken label follows the favourite state.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 4

            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtLike.setContentDescription(currentIsFavouriteContentDescription);
            }
        }
        // A null state reaches the preview as is.
        if ((dirtyFlags & 0x70L) != 0) {

            TrackPreviewBindings.setPlaybackState(this.previewView, currentPlaybackState);
        }
        // Progress follows slot 3, or a new view model.
        if ((dirtyFlags & 0x68L) != 0) {

            TrackPreviewBindings.setProgress(this.previewView, currentProgress);
        }
        // Only the visibility follows now-playing; the label's text and colours come from the 0x60
        // block.
        if ((dirtyFlags & 0x62L) != 0) {

            this.txtVwNowPlaying.setVisibility(currentNowPlayingViewVISIBLEInvisible);
        }
    }
    // dirty flags
    private  long dirtyFlags = 0xffffffffffffffffL;
}
