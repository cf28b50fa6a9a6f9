/*
 * Binds a hero card for the latest podcast episode to a LatestPodcast1VM, filling colours,
 * strings, text styles, artwork, download progress, lock state and playback state on a fixed set
 * of views. Setting the view model through setViewModel or setVariable marks a dirty bit and
 * requests a rebind. executeBindings then walks from the view model to its ODItemVM and on to that
 * item's DownloadViewModel, reads the needed values and registers the seven LiveData it depends
 * on. When one of those LiveData emits, onFieldChange marks only its own bit, so the next pass
 * touches only the views that depend on it. Three click listeners created in the constructor send
 * taps back through _internalCallbackOnClick to the view model's playback toggle, download and
 * more-info actions.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.PlayButtonBindings;
import app.binding.adapters.TextViewBindings;
import app.binding.adapters.VerticalProgressBindings;
import app.binding.BindingAdapters;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.latestpodcast1.LatestPodcast1VM;
import app.binding.images.ImageBindings;
import app.playback.viewmodel.DownloadViewModel;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;
import app.resources4.DimenIds;
import app.resources4.ViewIds;
import app.resources4.AttrIds;
import app.view3.RoundedCornersBindingAdapter;

/**
 * Concrete binding for the latest-podcast hero layout; it is also its own click callback, so the
 * ItemClickListener instances carry only a numeric source id and this class chooses the action for
 * each id.
 */
public class HomeHeroLatestPodcast1Binding2 extends HomeHeroLatestPodcast1Binding implements ItemClickListener.ItemClickCallback {

    /**
     * No included sub-layouts are bound, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings stores them in the extra slots
     * given here, after the twelve tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

        static {
            // Slots 12 to 14 must match the indices that the private constructor reads for the
            // overlay, now-playing and art-overlay views.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put( ViewIds.imgVwOverlay, 12 );
            sViewsWithIds.put( ViewIds.lytNowPlayingTrack, 13 );
            sViewsWithIds.put( ViewIds.imgVwArtOverlay, 14 );
        }

    // bits 0-6: downloadProgress, date, canPause, descriptionAvailable, playerState, canSeek, contentLocked;
    // bit 7: viewModel; bit 8: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Fires source id 1; attached to lytImg on a full rebind and handled as a playback toggle.
     */
    @Nullable
    private final View.OnClickListener playClickListener;
    /**
     * Fires source id 2; attached to btnDownload on a full rebind.
     */
    @Nullable
    private final View.OnClickListener downloadClickListener;
    /**
     * Fires source id 3; attached to imgBtnMoreInfo on a full rebind.
     */
    @Nullable
    private final View.OnClickListener moreInfoClickListener;

        /**
         * Public entry point: mapBindings walks the inflated tree into a 15-element array (indices
         * 0 to 11 from tagged views, 12 to 14 from sViewsWithIds), which the private constructor
         * then unpacks.
         */
        public HomeHeroLatestPodcast1Binding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
            this( bindingComponent, root, mapBindings( bindingComponent, root, 15, sIncludes, sViewsWithIds ) );
        }

        /**
         * The bindings array must come from mapBindings with the same sizes and indices, or the
         * casts below pick the wrong views or throw ClassCastException.
         */
        private HomeHeroLatestPodcast1Binding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
            // The 7 passed here is the number of local observable slots, one for each LiveData id
            // 0 to 6 used with updateLiveDataRegistration and onFieldChange.
            super( bindingComponent, root, 7
                , (ImageButton) bindings[ 10 ]
                , (AIMPlayAndProgressButton) bindings[ 5 ]
                , (ImageButton) bindings[ 11 ]
                , (AIMImageView) bindings[ 3 ]
                , (ImageView) bindings[ 14 ]
                , (ImageView) bindings[ 1 ]
                , (AIMImageView) bindings[ 6 ]
                , (ImageView) bindings[ 12 ]
                , (AIMAspectRatioFrameLayout) bindings[ 0 ]
                , (FrameLayout) bindings[ 2 ]
                , (LinearLayout) bindings[ 13 ]
                , (AIMVerticalProgressPanel) bindings[ 4 ]
                , (AimTextView) bindings[ 7 ]
                , (AimTextView) bindings[ 9 ]
                , (AimTextView) bindings[ 8 ]
            );
            // Clearing the tags that mapBindings used to locate views gives them back a null tag;
            // views 12 to 14 were found by id and are not cleared.
            this.btnDownload.setTag( null );
            this.imgBtOdPlay.setTag( null );
            this.imgBtnMoreInfo.setTag( null );
            this.imgVwArt.setTag( null );
            this.imgVwHeroBackground.setTag( null );
            this.imgVwLockIcon.setTag( null );
            this.lytHeader.setTag( null );
            this.lytImg.setTag( null );
            this.progPanelDownload.setTag( null );
            this.txtLatestPodcast.setTag( null );
            this.txtLatestPodcastDate.setTag( null );
            this.txtLatestPodcastTitle.setTag( null );
            // Marks the root so the binding can later be found again from its root view.
            this.setRootTag( root );
            // Listeners are built after super returns because they capture this; the ids 1, 2 and
            // 3 are the case labels in _internalCallbackOnClick.
            this.playClickListener = new ItemClickListener( this, 1 );
            this.downloadClickListener = new ItemClickListener( this, 2 );
            this.moreInfoClickListener = new ItemClickListener( this, 3 );
            // Schedules the first full pass; it replaces the -1 initial flag value with only bit
            // 8, which every mask in executeBindings includes.
            this.invalidateAll();
        }

        @Override
        public void invalidateAll() {
            // Assigning rather than OR-ing is enough: bit 8 (0x100) is part of every section mask,
            // so it alone forces every view to be recomputed.
            synchronized (this) {
                mDirtyFlags = 256;
            }
            // The rebind is requested outside the lock so the monitor is not held while the
            // framework schedules work.
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            // Any bit still set, including bit 8 from invalidateAll or bit 7 from a new view
            // model, counts as pending until executeBindings takes and clears the flags.
            synchronized (this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        }

        /**
         * Generic setter used when the variable id is known only at run time; only
         * AttrIds.viewModel is accepted.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            if (AttrIds.viewModel == variableId) {
                // A value that is not a LatestPodcast1VM fails this cast with ClassCastException
                // instead of returning false.
                setViewModel( (LatestPodcast1VM) variable );
            }
            else {
                // Returning false tells the caller this layout has no variable with that id, and
                // nothing is stored.
                variableSet = false;
            }
            return variableSet;
        }

        @Override
        public void setViewModel(@Nullable LatestPodcast1VM viewModel) {
            // The field is written before the bit is set, so a pass triggered by this bit reads
            // the new model.
            this.mViewModel = viewModel;
            synchronized (this) {
                // Bit 7 (0x80) appears in every section mask below, so a new view model recomputes
                // every derived value and moves all seven LiveData registrations to the new
                // model's objects.
                mDirtyFlags |= 128;
            }
            // Lets anything observing this binding's own properties see that viewModel changed
            // before the rebind runs.
            notifyPropertyChanged( AttrIds.viewModel );
            super.requestRebind();
        }

        /**
         * Called when a registered LiveData emits; localFieldId is the slot number passed to
         * updateLiveDataRegistration, e.g. a date emission arrives as slot 1.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Each case sets the bit with the same number as the slot, so slot n maps to dirty bit
            // 1L << n.
            switch (localFieldId) {
                case 0 :
                    return onChangeDownloadProgress( (MutableLiveData<Float>) object, fieldId );
                case 1 :
                    return onChangeDate( (MutableLiveData<String>) object, fieldId );
                case 2 :
                    return onChangeCanPause( (MutableLiveData<Boolean>) object, fieldId );
                case 3 :
                    return onChangeDescriptionAvailable( (MutableLiveData<Boolean>) object, fieldId );
                case 4 :
                    return onChangePlayerState( (MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId );
                case 5 :
                    return onChangeCanSeek( (MutableLiveData<Boolean>) object, fieldId );
                case 6 :
                    return onChangeContentLocked( (MutableLiveData<Boolean>) object, fieldId );
            }
            // Unknown slots report no change, so no rebind is requested for them.
            return false;
        }

        /**
         * Only a whole-object notification (fieldId equal to AttrIds._all) sets bit 0; any other
         * fieldId is ignored and returns false, so no rebind follows.
         */
        private boolean onChangeDownloadProgress(final MutableLiveData<Float> ViewModelDownloadableItemVMDownloadProgress, final int fieldId) {
            if (fieldId == AttrIds._all) {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

        /**
         * Same rule as for download progress, setting bit 1 (0x2), which only the date section and
         * the date text use.
         */
        private boolean onChangeDate(final MutableLiveData<String> ViewModelDate, final int fieldId) {
            if (fieldId == AttrIds._all) {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }

        /**
         * Sets bit 2 (0x4); canPause is read again together with player state and canSeek, because
         * all three feed one play-button call.
         */
        private boolean onChangeCanPause(final MutableLiveData<Boolean> ViewModelDownloadableItemVMCanPause, final int fieldId) {
            if (fieldId == AttrIds._all) {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }

        /**
         * Sets bit 3 (0x8), which drives only the header's rounded-corner choice.
         */
        private boolean onChangeDescriptionAvailable(final MutableLiveData<Boolean> ViewModelDescriptionAvailable, final int fieldId) {
            if (fieldId == AttrIds._all) {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }

        /**
         * Sets bit 4 (0x10), part of the 0x1b4 mask that reapplies the play-button state.
         */
        private boolean onChangePlayerState(final MutableLiveData<AIMPlayerEvent.PlaybackState> ViewModelDownloadableItemVMPlayerState, final int fieldId) {
            if (fieldId == AttrIds._all) {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }

        /**
         * Sets bit 5 (0x20), also part of the 0x1b4 play-button mask.
         */
        private boolean onChangeCanSeek(final MutableLiveData<Boolean> ViewModelDownloadableItemVMCanSeek, final int fieldId) {
            if (fieldId == AttrIds._all) {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        }

        /**
         * Sets bit 6 (0x40), which drives only the lock icon's visibility.
         */
        private boolean onChangeContentLocked(final MutableLiveData<Boolean> ViewModelOdItemVMContentLocked, final int fieldId) {
            if (fieldId == AttrIds._all) {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            return false;
        }

        /**
         * Runs one binding pass: every value starts as null, false or 0 and is read only when a
         * bit in its section mask is dirty, then each view group is updated under the same mask.
         */
        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Taking and clearing the flags together under the lock means a change that arrives
            // during this pass sets a fresh bit and gets its own pass instead of being wiped out.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            LiveData<java.lang.Float> downloadProgressLiveData = null;
            java.lang.Float viewModelDownloadableItemVMDownloadProgress = null;
            LiveData<java.lang.String> dateLiveData = null;
            java.lang.String viewModelDate = null;
            LiveData<java.lang.Boolean> canPauseLiveData = null;
            java.lang.Boolean viewModelDownloadableItemVMCanPause = null;
            boolean canPauseSafeUnbox = false;
            LiveData<java.lang.Boolean> descriptionAvailableLiveData = null;
            java.lang.Boolean viewModelDescriptionAvailable = null;
            boolean descriptionAvailableSafeUnbox = false;
            LiveData<AIMPlayerEvent.PlaybackState> playerStateLiveData = null;
            AIMPlayerEvent.PlaybackState viewModelDownloadableItemVMPlayerState = null;
            LiveData<java.lang.Boolean> canSeekLiveData = null;
            java.lang.Boolean viewModelDownloadableItemVMCanSeek = null;
            boolean canSeekSafeUnbox = false;
            LiveData<java.lang.Boolean> contentLockedLiveData = null;
            java.lang.Boolean viewModelOdItemVMContentLocked = null;
            boolean contentLockedSafeUnbox = false;
            java.lang.String styleBlockLabelTextColor = null;
            java.lang.Integer viewModelOdItemVMDefaultImageRes = null;
            java.lang.String stringsAccessHomePauseButton = null;
            RoundedCornerType viewDescriptionAvailableOnTopCornersAllCorners = null;
            int viewModelOdItemVMContentLockedVISIBLEGONE = 0;
            java.lang.Float styleShowNameFontSize = null;
            Languages.Language.Strings strings = null;
            java.lang.String stringsAccessibilityMoreInfo = null;
            java.lang.String styleShowTimeTextColor = null;
            java.lang.Float styleShowTimeFontSize = null;
            java.lang.String odItemColor = null;
            java.lang.String odItemImageUrl = null;
            java.lang.String odItemFeedThumbnailImageUrl = null;
            java.lang.String stringsPodcastsLatestEpisode = null;
            java.lang.String viewModelPrimaryColorColor = null;
            java.lang.String viewModelOdItemVMTitle = null;
            java.lang.String stringsAccessHomePlayButton = null;
            java.lang.Float styleBlockLabelFontSize = null;
            java.lang.String stringsAccessHomeStopButton = null;
            Styles.Style style = null;
            // Read once so the whole pass uses the same model even if setViewModel runs at the
            // same time.
            LatestPodcast1VM viewModel = mViewModel;
            ODItem odItem = null;
            Startup.Station.Feed feed = null;
            DownloadViewModel viewModelDownloadableItemDownloadableItemVM = null;
            PrimaryColor viewModelOdItemVMPrimaryColor = null;
            ODItemVM viewModelOdItemVM = null;
            PrimaryColor viewModelPrimaryColor = null;
            // 0x1ff covers bits 0 to 8; if none is set, all reads are skipped and only the view
            // sections below that test the same bits could run.
            if ((dirtyFlags & 0x1ffL) != 0) {
                // 0x182 is date (0x2), view model (0x80) or full rebind (0x100); for example,
                // flags 0x2 from a date emission enter here but skip 0x180, 0x188 and 0x1f5, so
                // only the date text is reset.
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        dateLiveData = viewModel.getDate();
                    }
                    // Runs even when the LiveData is null, so slot 1 always follows the current
                    // model's date LiveData and its emissions come back through onFieldChange.
                    updateLiveDataRegistration( 1, dateLiveData );


                    if (dateLiveData != null) {
                        viewModelDate = dateLiveData.getValue();
                    }
                }
                // 0x180 means only a new view model or a full rebind; colours, strings and style
                // are plain getters with no observer, so changes to them inside the same model are
                // not picked up until one of those bits is set.
                if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                        strings = viewModel.getStrings();
                        style = viewModel.getStyle();
                    }
                    if (viewModelPrimaryColor != null) {
                        viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                    }
                    if (strings != null) {
                        stringsAccessibilityMoreInfo = strings.getAccessibility_more_info();
                        stringsAccessHomePlayButton = strings.getAccess_home_play_button();
                        stringsPodcastsLatestEpisode = strings.getPodcasts_latest_episode();
                        stringsAccessHomePauseButton = strings.getAccess_home_pause_button();
                        stringsAccessHomeStopButton = strings.getAccess_home_stop_button();
                    }
                    if (style != null) {
                        styleShowTimeFontSize = style.getShowTimeFontSize();
                        styleShowTimeTextColor = style.getShowTimeTextColor();
                        styleBlockLabelTextColor = style.getBlockLabelTextColor();
                        styleBlockLabelFontSize = style.getBlockLabelFontSize();
                        styleShowNameFontSize = style.getShowNameFontSize();
                    }
                }
                // 0x188 adds the descriptionAvailable bit to the view-model and full-rebind bits.
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        descriptionAvailableLiveData = viewModel.getDescriptionAvailable();
                    }
                    updateLiveDataRegistration( 3, descriptionAvailableLiveData );


                    if (descriptionAvailableLiveData != null) {
                        viewModelDescriptionAvailable = descriptionAvailableLiveData.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a LiveData that has no value
                    // yet behaves like false.
                    descriptionAvailableSafeUnbox = ViewDataBinding.safeUnbox( viewModelDescriptionAvailable );
                    if((dirtyFlags & 0x188L) != 0) {
                        if(descriptionAvailableSafeUnbox) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // With a description the header is rounded only at the top; with false or no
                    // value all corners are rounded.
                    viewDescriptionAvailableOnTopCornersAllCorners = descriptionAvailableSafeUnbox ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS;
                }
                // 0x1f5 joins every bit that needs the ODItemVM (0x1, 0x4, 0x10, 0x20, 0x40, 0x80,
                // 0x100), so the item VM is fetched once and shared by the nested sections.
                if ((dirtyFlags & 0x1f5L) != 0) {
                    if (viewModel != null) {
                        viewModelOdItemVM = viewModel.getOdItemVM();
                    }
                    // Item metadata (image URLs, default image, colour, title) is read only for a
                    // new view model or a full rebind, as with the other plain getters.
                    if ((dirtyFlags & 0x180L) != 0) {
                        if (viewModelOdItemVM != null) {
                            viewModelOdItemVMDefaultImageRes = viewModelOdItemVM.getDefaultImageRes();
                            odItem = viewModelOdItemVM.getOdItem();
                            viewModelOdItemVMPrimaryColor = viewModelOdItemVM.getPrimaryColor();
                            viewModelOdItemVMTitle = viewModelOdItemVM.getTitle();
                        }
                        if (odItem != null) {
                            feed = odItem.getFeed();
                            // The item's own image URL is paired with the feed thumbnail URL and
                            // the default image, and all three go to both image views.
                            odItemImageUrl = odItem.getImageUrl();
                        }
                        if (viewModelOdItemVMPrimaryColor != null) {
                            odItemColor = viewModelOdItemVMPrimaryColor.getColor();
                        }
                        if (feed != null) {
                            odItemFeedThumbnailImageUrl = feed.getThumbnailImageUrl();
                        }
                    }
                    // 0x1b5 is 0x1f5 without the contentLocked bit: only the download and playback
                    // values need the DownloadViewModel.
                    if ((dirtyFlags & 0x1b5L) != 0) {
                        if (viewModelOdItemVM != null) {
                            viewModelDownloadableItemDownloadableItemVM = viewModelOdItemVM.getDownloadableItemVM();
                        }
                        // 0x181: download progress alone, the view model or a full rebind.
                        if ((dirtyFlags & 0x181L) != 0) {
                            if (viewModelDownloadableItemDownloadableItemVM != null) {
                                downloadProgressLiveData = viewModelDownloadableItemDownloadableItemVM.getDownloadProgress();
                            }
                            // Moves slot 0 to the current progress LiveData, or to null when there
                            // is no downloadable item.
                            updateLiveDataRegistration( 0, downloadProgressLiveData );


                            if (downloadProgressLiveData != null) {
                                viewModelDownloadableItemVMDownloadProgress = downloadProgressLiveData.getValue();
                            }
                        }
                        // 0x1b4 reads canPause, playerState and canSeek together whenever any one
                        // of them changes, because setPlaybackState below needs all three in one
                        // call.
                        if ((dirtyFlags & 0x1b4L) != 0) {
                            if (viewModelDownloadableItemDownloadableItemVM != null) {
                                canPauseLiveData = viewModelDownloadableItemDownloadableItemVM.getCanPause();
                                playerStateLiveData = viewModelDownloadableItemDownloadableItemVM.getPlayerState();
                                canSeekLiveData = viewModelDownloadableItemDownloadableItemVM.getCanSeek();
                            }
                            // Slot numbers 2, 4 and 5 must match the onFieldChange cases for
                            // canPause, playerState and canSeek.
                            updateLiveDataRegistration( 2, canPauseLiveData );
                            updateLiveDataRegistration( 4, playerStateLiveData );
                            updateLiveDataRegistration( 5, canSeekLiveData );


                            if (canPauseLiveData != null) {
                                viewModelDownloadableItemVMCanPause = canPauseLiveData.getValue();
                            }
                            if (playerStateLiveData != null) {
                                viewModelDownloadableItemVMPlayerState = playerStateLiveData.getValue();
                            }
                            if (canSeekLiveData != null) {
                                viewModelDownloadableItemVMCanSeek = canSeekLiveData.getValue();
                            }
                            // A missing canPause or canSeek value becomes false before it reaches
                            // the play button.
                            canPauseSafeUnbox = ViewDataBinding.safeUnbox( viewModelDownloadableItemVMCanPause );
                            canSeekSafeUnbox = ViewDataBinding.safeUnbox( viewModelDownloadableItemVMCanSeek );
                        }
                    }
                    // 0x1c0: contentLocked, the view model or a full rebind.
                    if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModelOdItemVM != null) {
                            contentLockedLiveData = viewModelOdItemVM.getContentLocked();
                        }
                        updateLiveDataRegistration( 6, contentLockedLiveData );


                        if (contentLockedLiveData != null) {
                            viewModelOdItemVMContentLocked = contentLockedLiveData.getValue();
                        }
                        // An unset lock value unboxes to false, so the lock icon stays hidden
                        // until the item is known to be locked.
                        contentLockedSafeUnbox = ViewDataBinding.safeUnbox( viewModelOdItemVMContentLocked );
                        if((dirtyFlags & 0x1c0L) != 0) {
                            if(contentLockedSafeUnbox) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // Locked gives VISIBLE and anything else gives GONE, so a hidden icon
                        // takes no layout space.
                        viewModelOdItemVMContentLockedVISIBLEGONE = contentLockedSafeUnbox ? View.VISIBLE : View.GONE;
                    }
                }
            }
            // Only on full rebind: listeners and the header's fixed 1.6 aspect ratio do not depend
            // on the view model, so a new model or LiveData emission leaves them in place.
            if ((dirtyFlags & 0x100L) != 0) {
                this.btnDownload.setOnClickListener(downloadClickListener);
                this.imgBtnMoreInfo.setOnClickListener(moreInfoClickListener);
                this.lytHeader.setAspectRatio( 1.6f );
                this.lytImg.setOnClickListener(playClickListener);
            }
            // Applies everything computed in the 0x180 section, so these views change only with a
            // new view model or a full rebind.
            if ((dirtyFlags & 0x180L) != 0) {
                // The item's primary colour tints the play button, the lock icon and the download
                // panel background.
                PlayButtonBindings.setColor( imgBtOdPlay, odItemColor );
                // Play, pause and stop descriptions are all passed so the adapter can choose one
                // for the current playback state.
                PlayButtonBindings.setContentDescription( imgBtOdPlay, stringsAccessHomePlayButton, stringsAccessHomePauseButton, stringsAccessHomeStopButton );
                // The artwork gets the same three image sources as the background but none of the
                // blur arguments.
                ImageBindings.setImageUrl( imgVwArt, odItemImageUrl, odItemFeedThumbnailImageUrl, viewModelOdItemVMDefaultImageRes, null, null, null, null, null, null, null );
                // The background uses the same image sources as the artwork with a blur radius of
                // 10.
                java.lang.Integer transformationsBlurRadius = 10;
                Resources transformationsBlurSize = this.imgVwHeroBackground.getResources();
                int transformationsBlurSizeDimenHeroBackgroundBlurredImageSize = DimenIds.hero_background_blurred_image_size;
                // The same dimension resource is read twice, once as the blur size and once as the
                // high-quality factor size, so both arguments get the same pixel value.
                float transformationsBlurSizeDimenHeroBackgroundBlurredImageSizeGetDimension = transformationsBlurSize.getDimension( transformationsBlurSizeDimenHeroBackgroundBlurredImageSize );
                Resources transformationsBlurHighQualityFactorSize = this.imgVwHeroBackground.getResources();
                int transformationsBlurHighQualityFactorSizeDimenHeroBackgroundBlurredImageSize = DimenIds.hero_background_blurred_image_size;
                float transformationsBlurHighQualityFactorSizeDimenHeroBackgroundBlurredImageSizeGetDimension = transformationsBlurHighQualityFactorSize.getDimension( transformationsBlurHighQualityFactorSizeDimenHeroBackgroundBlurredImageSize );
                ImageBindings.setImageUrl( imgVwHeroBackground, odItemImageUrl, odItemFeedThumbnailImageUrl, viewModelOdItemVMDefaultImageRes, transformationsBlurRadius, transformationsBlurSizeDimenHeroBackgroundBlurredImageSizeGetDimension, transformationsBlurHighQualityFactorSizeDimenHeroBackgroundBlurredImageSizeGetDimension, null, null, null, null );
                IconBindingAdapter.setImageIconColor( imgVwLockIcon, odItemColor );
                BindingAdapters.setBackgroundColor( progPanelDownload, odItemColor );
                BindingAdapters.setTextColor( txtLatestPodcast, styleBlockLabelTextColor );
                TextViewBindings.setTextSizeSP( txtLatestPodcast, styleBlockLabelFontSize );
                // The label's background uses the view model's primary colour, not the item's
                // colour used for the play button and panels.
                BindingAdapters.setBackgroundColor( txtLatestPodcast, viewModelPrimaryColorColor );
                TextViewBindingAdapter.setText( this.txtLatestPodcast, stringsPodcastsLatestEpisode );
                BindingAdapters.setTextColor( txtLatestPodcastDate, styleShowTimeTextColor );
                TextViewBindings.setTextSizeSP( txtLatestPodcastDate, styleShowTimeFontSize );
                BindingAdapters.setTextColor( txtLatestPodcastTitle, styleShowTimeTextColor );
                TextViewBindings.setTextSizeSP( txtLatestPodcastTitle, styleShowNameFontSize );
                TextViewBindingAdapter.setText( this.txtLatestPodcastTitle, viewModelOdItemVMTitle );
                // The content description is set directly instead of through an adapter, guarded
                // by a build SDK level of at least 4.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    imgBtnMoreInfo.setContentDescription( stringsAccessibilityMoreInfo );
                }
            }
            // Runs after the 0x180 block, so on a full rebind the button gets its colour and
            // descriptions before its playback state.
            if ((dirtyFlags & 0x1b4L) != 0) {
                PlayButtonBindings.setPlaybackState( imgBtOdPlay, viewModelDownloadableItemVMPlayerState, canPauseSafeUnbox, canSeekSafeUnbox );
            }
            // Uses the visibility computed in the 0x1c0 section.
            if ((dirtyFlags & 0x1c0L) != 0) {
                this.imgVwLockIcon.setVisibility( viewModelOdItemVMContentLockedVISIBLEGONE );
            }
            // Only the corner type is given; the other adapter arguments are null.
            if ((dirtyFlags & 0x188L) != 0) {
                RoundedCornersBindingAdapter.setRoundedCorners( lytHeader, null, null, viewDescriptionAvailableOnTopCornersAllCorners, null );
            }
            // A null progress value is passed through when the LiveData has no value or there is
            // no downloadable item.
            if ((dirtyFlags & 0x181L) != 0) {
                VerticalProgressBindings.setPanelProgress( progPanelDownload, viewModelDownloadableItemVMDownloadProgress );
            }
            // The date text is set in its own section so a date emission does not restyle the
            // other views.
            if ((dirtyFlags & 0x182L) != 0) {
                TextViewBindingAdapter.setText( this.txtLatestPodcastDate, viewModelDate );
            }
        }

        /**
         * Receives taps from the three ItemClickListener instances; sourceId is the number given
         * to each listener in the constructor.
         */
        @Override
        public final void _internalCallbackOnClick(final int sourceId, final View view) {
            switch(sourceId) {
                case 1: {
                    // The view model is read at tap time, so taps on a binding with no model, or a
                    // model with no item VM, do nothing.
                    LatestPodcast1VM viewModel = mViewModel;
                    final boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        ODItemVM viewModelOdItemVM = viewModel.getOdItemVM();
                        if (viewModelOdItemVM != null) {
                            viewModelOdItemVM.onPlaybackToggle();
                        }
                    }
                    break;
                }
                // Download tap; the action is delegated to the item VM, not the DownloadViewModel
                // read during binding.
                case 2: {
                    LatestPodcast1VM viewModel = mViewModel;
                    final boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        ODItemVM viewModelOdItemVM = viewModel.getOdItemVM();
                        if (viewModelOdItemVM != null) {
                            viewModelOdItemVM.download();
                        }
                    }
                    break;
                }
                // More-info tap; this one goes to the hero view model itself and does not need an
                // item VM.
                case 3: {
                    LatestPodcast1VM viewModel = mViewModel;
                    final boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.onMoreInfoSelected();
                    }
                    break;
                }
            }
        }
    }
