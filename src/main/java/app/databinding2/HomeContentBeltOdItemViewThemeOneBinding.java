/*
 * Binds one on-demand item tile in a home content belt: artwork, a lock icon, title, publish date
 * and a play/progress button, all fed from a ContentBeltODItemVM and its nested odItemVM. Four
 * LiveData values (canPause, playerState, canSeek, contentLocked) are observed in local slots 0 to
 * 3. A change to one of them arrives through onFieldChange, sets that slot's bit (0x1, 0x2, 0x4 or
 * 0x8), and lets executeBindings redo only the views that depend on it. setViewModel sets 0x10 and
 * invalidateAll sets 0x20; these two bits drive the reading of strings, styles and item data.
 * Clicks on the wrapper and on the play button come back through _internalCallbackOnClick and are
 * forwarded to the view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;
import app.playback.viewmodel.PlayerViewModel;
import app.resources4.AttrIds;
import app.resources4.ViewIds;
import app.binding.BindingAdapters;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.PlayButtonBindings;
import app.binding.adapters.TextViewBindings;

public class HomeContentBeltOdItemViewThemeOneBinding extends ContentBeltOdItemBinding implements callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The overlay image has no binding expression, so mapBindings finds it by its view id and
        // places it in slot 8 instead of locating it by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imgVwOverlay, 8);
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final RelativeLayout odWrapperLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener playClickListener;
    @Nullable
    private final android.view.View.OnClickListener wrapperClickListener;

    public HomeContentBeltOdItemViewThemeOneBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped: 0 is the root frame, 1 the wrapper layout, 2 to 7 the tagged
        // views handed to the superclass, and 8 the overlay located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeContentBeltOdItemViewThemeOneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields. It matches slots 0 to 3 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            );
        // views
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytODWrapper.setTag(null);
        // The overlay in slot 8 is not among the views whose tags are cleared, since it was found
        // by id rather than by tag.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.odWrapperLayout = (RelativeLayout) bindings[1];
        this.odWrapperLayout.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // root tag
        setRootTag(root);
        // listeners
        this.playClickListener = new callback.ItemClickListener(this, 2);
        this.wrapperClickListener = new callback.ItemClickListener(this, 1);
        // invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, yet it falls inside every mask in executeBindings (0x3f, 0x30,
            // 0x37, 0x38 and 0x20), so a full refresh redoes every view and listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model variable is recognised; any other id returns false.
        if (AttrIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 falls in 0x30, 0x37 and 0x38, so a new view model re-reads every value and
            // re-registers all four LiveData observers. The click listeners and rounded corners
            // under 0x20 are left alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. Any other slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                return onCanPauseChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return onPlayerStateChanged((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
            }
            case 2: {
                return onCanSeekChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 3: {
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onCanPauseChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOdItemVMDownloadableItemVMCanPause, int fieldId) {
        // LiveData changes are reported with fieldId _all. Only in that case is the bit set and
        // true returned, which tells the base class to schedule a rebind.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayerStateChanged(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> ViewModelOdItemVMDownloadableItemVMPlayerState, int fieldId) {
        // Bit 0x2 falls only in mask 0x37, so the button state is recomputed from fresh
        // playerState, canPause and canSeek values.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCanSeekChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOdItemVMDownloadableItemVMCanSeek, int fieldId) {
        // Bit 0x4 falls only in mask 0x37, so a canSeek change re-reads the player values and
        // resets the play button while text and images stay untouched.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOdItemVMContentLocked, int fieldId) {
        // Bit 0x8 falls only in mask 0x38, so a lock change updates the lock icon's visibility and
        // nothing else.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set by an observer or
            // setter during this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM viewModel = this.viewModel;
        // visibility of the lock icon, shown only while the content is locked
        int viewModelOdItemVMContentLockedVisibility = 0;
        // These defaults are what the button receives when the view model, the player view model
        // or a LiveData value is missing.
        boolean viewModelOdItemVMDownloadableItemVMCanPauseUnboxed = false;
        boolean viewModelOdItemVMDownloadableItemVMCanSeekUnboxed = false;
        AIMPlayerEvent.PlaybackState viewModelOdItemVMDownloadableItemVMPlayerStateGetValue = null;
        java.lang.String viewModelStringsAccessHomePlayButton = null;
        java.lang.String viewModelStringsAccessHomePauseButton = null;
        java.lang.String viewModelStringsAccessHomeStopButton = null;
        java.lang.Integer viewModelOdItemVMDefaultImageRes = null;
        java.lang.String viewModelOdItemVMOdItemImageUrl = null;
        java.lang.String viewModelOdItemVMOdItemFeedThumbnailImageUrl = null;
        java.lang.String viewModelOdItemVMPrimaryColorColor = null;
        java.lang.String viewModelOdItemVMPublishDate = null;
        java.lang.String viewModelOdItemVMTitle = null;
        java.lang.Float viewModelOdItemVMStyleTrackArtistFontSize = null;
        java.lang.Float viewModelOdItemVMStyleTrackTitleFontSize = null;
        java.lang.String viewModelOdItemVMStyleTrackTitleTextColor = null;
        java.lang.String viewModelOdItemVMStyleTrackArtistTextColor = null;
        java.lang.String viewModelOdItemVMStyleSecondaryBackgroundColor = null;

        // Mask 0x3f covers every bit. The odItemVM read inside this block is shared by all the
        // sub-blocks below.
        if ((dirtyFlags & 0x3fL) != 0) {
            ODItemVM viewModelOdItemVM = null;

            // Strings are needed only on a view model change or a full refresh (0x30); a LiveData
            // bit alone skips this read.
            if ((dirtyFlags & 0x30L) != 0) {
                Languages.Language.Strings viewModelStrings = null;
                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                }
                if (viewModelStrings != null) {
                    // read viewModel.strings.access_home_play_button
                    viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                    // read viewModel.strings.access_home_pause_button
                    viewModelStringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                    // read viewModel.strings.access_home_stop_button
                    viewModelStringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
                }
            }

            // odItemVM is read for any dirty bit because both the LiveData blocks and the style
            // block start from it.
            if (viewModel != null) {
                // read viewModel.odItemVM
                viewModelOdItemVM = viewModel.getOdItemVM();
            }

            // The plain values read here are not observed. Changes inside odItemVM after binding
            // do not reach these views until setViewModel or invalidateAll runs.
            if ((dirtyFlags & 0x30L) != 0) {
                ODItem viewModelOdItemVMOdItem = null;
                Styles.Style viewModelOdItemVMStyle = null;
                PrimaryColor viewModelOdItemVMPrimaryColor = null;
                Startup.Station.Feed viewModelOdItemVMOdItemFeed = null;

                // A null odItemVM leaves the default image, item, style, colour, date and title
                // null. Each deeper level is read only from a non-null parent.
                if (viewModelOdItemVM != null) {
                    // read viewModel.odItemVM.defaultImageRes
                    viewModelOdItemVMDefaultImageRes = viewModelOdItemVM.getDefaultImageRes();
                    // read viewModel.odItemVM.odItem
                    viewModelOdItemVMOdItem = viewModelOdItemVM.getOdItem();
                    // read viewModel.odItemVM.style
                    viewModelOdItemVMStyle = viewModelOdItemVM.getStyle();
                    // read viewModel.odItemVM.primaryColor
                    viewModelOdItemVMPrimaryColor = viewModelOdItemVM.getPrimaryColor();
                    // read viewModel.odItemVM.publishDate
                    viewModelOdItemVMPublishDate = viewModelOdItemVM.getPublishDate();
                    // read viewModel.odItemVM.title
                    viewModelOdItemVMTitle = viewModelOdItemVM.getTitle();
                }
                if (viewModelOdItemVMOdItem != null) {
                    // read viewModel.odItemVM.odItem.feed
                    viewModelOdItemVMOdItemFeed = viewModelOdItemVMOdItem.getFeed();
                    // read viewModel.odItemVM.odItem.imageUrl
                    viewModelOdItemVMOdItemImageUrl = viewModelOdItemVMOdItem.getImageUrl();
                }
                if (viewModelOdItemVMStyle != null) {
                    // read viewModel.odItemVM.style.trackArtistFontSize
                    viewModelOdItemVMStyleTrackArtistFontSize = viewModelOdItemVMStyle.getTrackArtistFontSize();
                    // read viewModel.odItemVM.style.trackTitleFontSize
                    viewModelOdItemVMStyleTrackTitleFontSize = viewModelOdItemVMStyle.getTrackTitleFontSize();
                    // read viewModel.odItemVM.style.trackTitleTextColor
                    viewModelOdItemVMStyleTrackTitleTextColor = viewModelOdItemVMStyle.getTrackTitleTextColor();
                    // read viewModel.odItemVM.style.trackArtistTextColor
                    viewModelOdItemVMStyleTrackArtistTextColor = viewModelOdItemVMStyle.getTrackArtistTextColor();
                    // read viewModel.odItemVM.style.secondaryBackgroundColor
                    viewModelOdItemVMStyleSecondaryBackgroundColor = viewModelOdItemVMStyle.getSecondaryBackgroundColor();
                }
                if (viewModelOdItemVMPrimaryColor != null) {
                    // read viewModel.odItemVM.primaryColor.color
                    viewModelOdItemVMPrimaryColorColor = viewModelOdItemVMPrimaryColor.getColor();
                }
                if (viewModelOdItemVMOdItemFeed != null) {
                    // read viewModel.odItemVM.odItem.feed.thumbnailImageUrl
                    viewModelOdItemVMOdItemFeedThumbnailImageUrl = viewModelOdItemVMOdItemFeed.getThumbnailImageUrl();
                }
            }

            // Mask 0x37 matches a view model change, a full refresh, or a change of canPause
            // (0x1), playerState (0x2) or canSeek (0x4). For example, when playerState emits,
            // onPlayerStateChanged sets 0x2, and 0x2 & 0x37 is non-zero. This block and
            // setPlaybackState then run, while the 0x30 text and image block is skipped.
            if ((dirtyFlags & 0x37L) != 0) {
                PlayerViewModel viewModelOdItemVMDownloadableItemVM = null;
                LiveData<java.lang.Boolean> viewModelOdItemVMDownloadableItemVMCanPause = null;
                LiveData<AIMPlayerEvent.PlaybackState> viewModelOdItemVMDownloadableItemVMPlayerState = null;
                LiveData<java.lang.Boolean> viewModelOdItemVMDownloadableItemVMCanSeek = null;
                java.lang.Boolean viewModelOdItemVMDownloadableItemVMCanPauseGetValue = null;
                java.lang.Boolean viewModelOdItemVMDownloadableItemVMCanSeekGetValue = null;

                if (viewModelOdItemVM != null) {
                    // read viewModel.odItemVM.downloadableItemVM
                    viewModelOdItemVMDownloadableItemVM = viewModelOdItemVM.getDownloadableItemVM();
                }
                if (viewModelOdItemVMDownloadableItemVM != null) {
                    // read viewModel.odItemVM.downloadableItemVM.canPause
                    viewModelOdItemVMDownloadableItemVMCanPause = viewModelOdItemVMDownloadableItemVM.getCanPause();
                    // read viewModel.odItemVM.downloadableItemVM.playerState
                    viewModelOdItemVMDownloadableItemVMPlayerState = viewModelOdItemVMDownloadableItemVM.getPlayerState();
                    // read viewModel.odItemVM.downloadableItemVM.canSeek
                    viewModelOdItemVMDownloadableItemVMCanSeek = viewModelOdItemVMDownloadableItemVM.getCanSeek();
                }
                // Registration runs even when a LiveData is null. Passing null drops the old
                // observer for that slot, and a new instance replaces it, so only the current
                // player's values trigger rebinds.
                updateLiveDataRegistration(0, viewModelOdItemVMDownloadableItemVMCanPause);
                updateLiveDataRegistration(1, viewModelOdItemVMDownloadableItemVMPlayerState);
                updateLiveDataRegistration(2, viewModelOdItemVMDownloadableItemVMCanSeek);

                // A missing LiveData or a null value ends up as false after safeUnbox, so the
                // button sees canPause and canSeek as false rather than null.
                if (viewModelOdItemVMDownloadableItemVMCanPause != null) {
                    // read viewModel.odItemVM.downloadableItemVM.canPause.value
                    viewModelOdItemVMDownloadableItemVMCanPauseGetValue = viewModelOdItemVMDownloadableItemVMCanPause.getValue();
                }
                if (viewModelOdItemVMDownloadableItemVMPlayerState != null) {
                    // read viewModel.odItemVM.downloadableItemVM.playerState.value
                    viewModelOdItemVMDownloadableItemVMPlayerStateGetValue = viewModelOdItemVMDownloadableItemVMPlayerState.getValue();
                }
                if (viewModelOdItemVMDownloadableItemVMCanSeek != null) {
                    // read viewModel.odItemVM.downloadableItemVM.canSeek.value
                    viewModelOdItemVMDownloadableItemVMCanSeekGetValue = viewModelOdItemVMDownloadableItemVMCanSeek.getValue();
                }
                // read viewModel.odItemVM.downloadableItemVM.canPause.value.boolean
                viewModelOdItemVMDownloadableItemVMCanPauseUnboxed = ViewDataBinding.safeUnbox(viewModelOdItemVMDownloadableItemVMCanPauseGetValue);
                // read viewModel.odItemVM.downloadableItemVM.canSeek.value.boolean
                viewModelOdItemVMDownloadableItemVMCanSeekUnboxed = ViewDataBinding.safeUnbox(viewModelOdItemVMDownloadableItemVMCanSeekGetValue);
            }

            // Mask 0x38 matches a view model change, a full refresh, or a contentLocked change
            // (0x8).
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<java.lang.Boolean> viewModelOdItemVMContentLocked = null;
                java.lang.Boolean viewModelOdItemVMContentLockedGetValue = null;

                if (viewModelOdItemVM != null) {
                    // read viewModel.odItemVM.contentLocked
                    viewModelOdItemVMContentLocked = viewModelOdItemVM.getContentLocked();
                }
                // Slot 3 is re-registered whenever this block runs, so a lock change on the
                // current item sets bit 0x8.
                updateLiveDataRegistration(3, viewModelOdItemVMContentLocked);

                if (viewModelOdItemVMContentLocked != null) {
                    // read viewModel.odItemVM.contentLocked.value
                    viewModelOdItemVMContentLockedGetValue = viewModelOdItemVMContentLocked.getValue();
                }
                // read viewModel.odItemVM.contentLocked.value.boolean
                boolean viewModelOdItemVMContentLockedUnboxed = ViewDataBinding.safeUnbox(viewModelOdItemVMContentLockedGetValue);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelOdItemVMContentLockedUnboxed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // A null or false value gives GONE; only a true value shows the lock icon.
                viewModelOdItemVMContentLockedVisibility = viewModelOdItemVMContentLockedUnboxed ? View.VISIBLE : View.GONE;
            }
        }
        // Colour, strings, artwork and text styling depend only on unobserved values, so they are
        // applied only under 0x10 or 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            // The same primary colour string tints both the play button and, two lines below, the
            // lock icon.
            PlayButtonBindings.setColor(this.imgBtOdPlay, viewModelOdItemVMPrimaryColorColor);
            PlayButtonBindings.setContentDescription(this.imgBtOdPlay, viewModelStringsAccessHomePlayButton, viewModelStringsAccessHomePauseButton, viewModelStringsAccessHomeStopButton);
            // The artwork call receives the item image URL, the feed thumbnail URL and the default
            // image resource; the remaining seven arguments are null.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelOdItemVMOdItemImageUrl, viewModelOdItemVMOdItemFeedThumbnailImageUrl, viewModelOdItemVMDefaultImageRes, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelOdItemVMPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.odWrapperLayout, viewModelOdItemVMStyleSecondaryBackgroundColor);
            // txtVwSubTitle takes the track title style but shows the publish date. txtVwTitle
            // takes the track artist style and shows the item title.
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelOdItemVMStyleTrackTitleFontSize);
            BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelOdItemVMStyleTrackTitleTextColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelOdItemVMPublishDate);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelOdItemVMStyleTrackArtistFontSize);
            BindingAdapters.setTextColor(this.txtVwTitle, viewModelOdItemVMStyleTrackArtistTextColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelOdItemVMTitle);
        }
        // The listeners and rounded corners never change after construction, so they are set only
        // on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imgBtOdPlay.setOnClickListener(this.playClickListener);
            this.lytODWrapper.setOnClickListener(this.wrapperClickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.odWrapperLayout, true, null, null, null);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            // All three player values are passed together, so a change in any one of them
            // recomputes the button from the latest values of all three.
            PlayButtonBindings.setPlaybackState(this.imgBtOdPlay, viewModelOdItemVMDownloadableItemVMPlayerStateGetValue, viewModelOdItemVMDownloadableItemVMCanPauseUnboxed, viewModelOdItemVMDownloadableItemVMCanSeekUnboxed);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The visibility is always recomputed under this same mask before being applied, so
            // its initial 0 never reaches the icon.
            this.imgVwLockIcon.setVisibility(viewModelOdItemVMContentLockedVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source id 1 comes from the wrapper layout's listener. Nothing happens when no view
            // model is set.
            case 1: {
                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onODItemSelected();
                }
                break;
            }
            // Source id 2 comes from the play button's listener. The button's look is not changed
            // here; it follows the observed player values.
            case 2: {
                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPlaybackToggle();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
