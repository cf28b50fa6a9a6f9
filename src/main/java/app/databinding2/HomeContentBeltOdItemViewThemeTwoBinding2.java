/*
 * Binds a ContentBeltODItemVM to an on-demand item card: artwork, lock icon, title, subtitle, a
 * play/progress button and a wrapper that takes clicks. Dirty bits 0x1 to 0x8 track four observed
 * LiveData values, 0x10 the model and 0x20 a full refresh. executeBindings always reads odItemVM
 * first, because every other value is reached through it. It then reads only the branches whose
 * mask is dirty and applies the results to the views in matching groups. The two click listeners
 * built in the constructor send source ids 1 and 2 to _internalCallbackOnClick, which calls
 * onODItemSelected or onPlaybackToggle on whatever model is current at click time.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.AttrIds;

public class HomeContentBeltOdItemViewThemeTwoBinding2 extends HomeContentBeltOdItemViewThemeTwoBinding implements callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The overlay image has no bound attributes, so it is found by view id and placed in slot
        // 8 rather than through a binding tag.
        sViewsWithIds.put(app.resources4.ViewIds.imgVwOverlay, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public HomeContentBeltOdItemViewThemeTwoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8. Slot 0 is the root frame and slot 1 the content layout; slots 2 to 8
        // go to the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeContentBeltOdItemViewThemeTwoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields are declared; their local ids 0 to 3 are the ones handled by
        // onFieldChange and registered in executeBindings.
        super(bindingComponent, root, 4
            , (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
        );
        // Each view mapped through a binding tag has that tag cleared. The overlay in slot 8 was
        // found by id and is left as is.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytODWrapper.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ItemClickListener(this, 1);
        mCallback3 = new callback.ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces pending bits with 0x20. That bit is inside every mask, so every
            // group runs, including the one-time listener and corner setup.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; other ids return false.
        if (AttrIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is inside every mask as well, so replacing the model re-reads everything
            // except the rounded-corner and listener block, which needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case numbers match the registration ids in executeBindings: 0 canPause, 1
                // playerState, 2 canSeek, 3 contentLocked.
                return onChangeViewModelDownloadableItemVMCanPause((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDownloadableItemVMPlayerState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 2 :
                return onChangeViewModelDownloadableItemVMCanSeek((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelContentLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDownloadableItemVMCanPause(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDownloadableItemVMCanPause, int fieldId) {
        // Here and in the three handlers below, only an _all notification marks the field's bit
        // and returns true; any other field id is ignored.
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadableItemVMPlayerState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> viewModelDownloadableItemVMPlayerState, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadableItemVMCanSeek(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDownloadableItemVMCanSeek, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContentLocked, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock, so LiveData callbacks arriving during binding set
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        boolean viewModelDownloadableItemVMCanPauseJavaLangObjectGetValue = false;
        java.lang.String viewModelOdItemVMStringsAccessHomeStopButton = null;
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        java.lang.Boolean viewModelDownloadableItemVMCanPauseJavaLangObjectGetValue1 = null;
        java.lang.String viewModelStyleTrackTitleTextColor = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelOdItemVMStrings = null;
        boolean viewModelContentLockedJavaLangObjectGetValue = false;
        java.lang.String viewModelOdItemVMPrimaryColorColor = null;
        java.lang.String viewModelOdItemVMPublishDate = null;
        app.color.PrimaryColor viewModelOdItemVMPrimaryColor = null;
        java.lang.String viewModelStyleTrackArtistTextColor = null;
        app.playback.viewmodel.PlayerViewModel viewModelOdItemVMDownloadableItemVM = null;
        com.renvolia.templateapp.core.od.ODItem viewModelOdItemVMOdItem = null;
        java.lang.Boolean viewModelContentLockedJavaLangObjectGetValue1 = null;
        java.lang.Boolean viewModelDownloadableItemVMCanSeekJavaLangObjectGetValue = null;
        boolean viewModelDownloadableItemVMCanSeekSafeUnbox = false;
        com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM viewModelOdItemVM = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelOdItemVMStyle = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed viewModelOdItemVMOdItemFeed = null;
        java.lang.String viewModelOdItemVMTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDownloadableItemVMCanPause = null;
        java.lang.String viewModelOdItemVMStringsAccessHomePlayButton = null;
        androidx.lifecycle.LiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> viewModelDownloadableItemVMPlayerState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentLocked = null;
        java.lang.String viewModelOdItemVMStringsAccessHomePauseButton = null;
        com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState viewModelDownloadableItemVMPlayerStateJavaLangObjectGetValue = null;
        java.lang.String viewModelOdItemVMOdItemImageUrl = null;
        java.lang.Integer viewModelOdItemVMDefaultImageRes = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDownloadableItemVMCanSeek = null;
        java.lang.Float viewModelStyleTrackTitleFontSize = null;
        java.lang.String viewModelOdItemVMOdItemFeedThumbnailImageUrl = null;
        int viewModelContentLockedJavaLangObjectGetValueViewVISIBLEViewGONE = 0;
        java.lang.Float viewModelStyleTrackArtistFontSize = null;
        com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM viewModel = this.viewModel;

        // 0x3f is any of bits 0 to 5. odItemVM is read whenever anything is dirty, since every
        // later value comes through it.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.odItemVM
                    viewModelOdItemVM = viewModel.getOdItemVM();
                }


                // 0x37 covers the three playback LiveData bits, the model and full refresh, but
                // not contentLocked (0x8). A lock change alone therefore skips this read.
                if ((dirtyFlags & 0x37L) != 0) {

                        if (viewModelOdItemVM != null) {
                            // read viewModel.odItemVM.downloadableItemVM
                            viewModelOdItemVMDownloadableItemVM = viewModelOdItemVM.getDownloadableItemVM();
                        }
                }
                // 0x30 is model or full refresh. Strings, style, colours, texts and image URLs are
                // re-read only when the model is replaced or everything is invalidated, never on a
                // LiveData change.
                if ((dirtyFlags & 0x30L) != 0) {


                    // Strings are read from the outer model itself, not from odItemVM.
                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelOdItemVMStrings = viewModel.getStrings();
                    }
                    if (viewModelOdItemVM != null) {
                        // read viewModel.odItemVM.odItem
                        viewModelOdItemVMOdItem = viewModelOdItemVM.getOdItem();
                        // read viewModel.odItemVM.style
                        viewModelOdItemVMStyle = viewModelOdItemVM.getStyle();
                        // read viewModel.odItemVM.primaryColor
                        viewModelOdItemVMPrimaryColor = viewModelOdItemVM.getPrimaryColor();
                        // read viewModel.odItemVM.publishDate
                        viewModelOdItemVMPublishDate = viewModelOdItemVM.getPublishDate();
                        // read viewModel.odItemVM.defaultImageRes
                        viewModelOdItemVMDefaultImageRes = viewModelOdItemVM.getDefaultImageRes();
                        // read viewModel.odItemVM.title
                        viewModelOdItemVMTitle = viewModelOdItemVM.getTitle();
                    }


                    if (viewModelOdItemVMStrings != null) {
                        // read viewModel.strings.accessHomePlayButton
                        viewModelOdItemVMStringsAccessHomePlayButton = viewModelOdItemVMStrings.getAccess_home_play_button();
                        // read viewModel.strings.accessHomePauseButton
                        viewModelOdItemVMStringsAccessHomePauseButton = viewModelOdItemVMStrings.getAccess_home_pause_button();
                        // read viewModel.strings.accessHomeStopButton
                        viewModelOdItemVMStringsAccessHomeStopButton = viewModelOdItemVMStrings.getAccess_home_stop_button();
                    }
                    // A null odItem leaves both the feed and the image URL null, which also leaves
                    // the thumbnail URL null below.
                    if (viewModelOdItemVMOdItem != null) {
                        // read viewModel.odItemVM.odItem.feed
                        viewModelOdItemVMOdItemFeed = viewModelOdItemVMOdItem.getFeed();
                        // read viewModel.odItemVM.odItem.imageUrl
                        viewModelOdItemVMOdItemImageUrl = viewModelOdItemVMOdItem.getImageUrl();
                    }
                    if (viewModelOdItemVMStyle != null) {
                        // read viewModel.odItemVM.style.trackArtistFontSize
                        viewModelStyleTrackArtistFontSize = viewModelOdItemVMStyle.getTrackArtistFontSize();
                        // read viewModel.odItemVM.style.trackTitleFontSize
                        viewModelStyleTrackTitleFontSize = viewModelOdItemVMStyle.getTrackTitleFontSize();
                        // read viewModel.odItemVM.style.trackTitleTextColor
                        viewModelStyleTrackTitleTextColor = viewModelOdItemVMStyle.getTrackTitleTextColor();
                        // read viewModel.odItemVM.style.trackArtistTextColor
                        viewModelStyleTrackArtistTextColor = viewModelOdItemVMStyle.getTrackArtistTextColor();
                        // read viewModel.odItemVM.style.secondaryBackgroundColor
                        viewModelStyleSecondaryBackgroundColor = viewModelOdItemVMStyle.getSecondaryBackgroundColor();
                    }


                    // The same colour string later feeds both the play button and the lock icon
                    // tint.
                    if (viewModelOdItemVMPrimaryColor != null) {
                        // read viewModel.odItemVM.primaryColor.color
                        viewModelOdItemVMPrimaryColorColor = viewModelOdItemVMPrimaryColor.getColor();
                    }


                    // The feed thumbnail is passed to setImageUrl as a second URL next to the
                    // item's own image URL.
                    if (viewModelOdItemVMOdItemFeed != null) {
                        // read viewModel.odItemVM.odItem.feed.thumbnailImageUrl
                        viewModelOdItemVMOdItemFeedThumbnailImageUrl = viewModelOdItemVMOdItemFeed.getThumbnailImageUrl();
                    }
                }
                // 0x38 is contentLocked, model or full refresh; only the lock icon's visibility
                // depends on it.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelOdItemVM != null) {
                        // read viewModel.odItemVM.contentLocked
                        viewModelContentLocked = viewModelOdItemVM.getContentLocked();
                    }
                    // Registered as id 3 to match case 3 in onFieldChange. When odItemVM is null,
                    // null is registered under that id.
                    updateLiveDataRegistration(3, viewModelContentLocked);


                    // A missing LiveData or a null value unboxes to false, which gives GONE; only
                    // a true value makes the lock icon VISIBLE.
                    if (viewModelContentLocked != null) {
                        // read viewModel.odItemVM.contentLocked.value
                        viewModelContentLockedJavaLangObjectGetValue1 = viewModelContentLocked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.odItemVM.contentLocked.value)
                    viewModelContentLockedJavaLangObjectGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLockedJavaLangObjectGetValue1);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelContentLockedJavaLangObjectGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.odItemVM.contentLocked.value) ? View.VISIBLE : View.GONE
                    viewModelContentLockedJavaLangObjectGetValueViewVISIBLEViewGONE = ((viewModelContentLockedJavaLangObjectGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Same 0x37 mask as above, now for the three LiveData read from the downloadable
                // item model.
                if ((dirtyFlags & 0x37L) != 0) {
                    if (viewModelOdItemVMDownloadableItemVM != null) {
                        // read viewModel.odItemVM.downloadableItemVM.canPause
                        viewModelDownloadableItemVMCanPause = viewModelOdItemVMDownloadableItemVM.getCanPause();
                        // read viewModel.odItemVM.downloadableItemVM.playerState
                        viewModelDownloadableItemVMPlayerState = viewModelOdItemVMDownloadableItemVM.getPlayerState();
                        // read viewModel.odItemVM.downloadableItemVM.canSeek
                        viewModelDownloadableItemVMCanSeek = viewModelOdItemVMDownloadableItemVM.getCanSeek();
                    }
                    // Ids 0, 1 and 2 line up with the onFieldChange cases, so a change in any of
                    // these LiveData sets bit 0x1, 0x2 or 0x4 and re-enters this block.
                    updateLiveDataRegistration(0, viewModelDownloadableItemVMCanPause);
                    updateLiveDataRegistration(1, viewModelDownloadableItemVMPlayerState);
                    updateLiveDataRegistration(2, viewModelDownloadableItemVMCanSeek);


                    // canPause and canSeek are unboxed below, so null becomes false. playerState
                    // is passed on as is and may be null.
                    if (viewModelDownloadableItemVMCanPause != null) {
                        // read viewModel.odItemVM.downloadableItemVM.canPause.value
                        viewModelDownloadableItemVMCanPauseJavaLangObjectGetValue1 = viewModelDownloadableItemVMCanPause.getValue();
                    }
                    if (viewModelDownloadableItemVMPlayerState != null) {
                        // read viewModel.odItemVM.downloadableItemVM.playerState.value
                        viewModelDownloadableItemVMPlayerStateJavaLangObjectGetValue = viewModelDownloadableItemVMPlayerState.getValue();
                    }
                    if (viewModelDownloadableItemVMCanSeek != null) {
                        // read viewModel.odItemVM.downloadableItemVM.canSeek.value
                        viewModelDownloadableItemVMCanSeekJavaLangObjectGetValue = viewModelDownloadableItemVMCanSeek.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.odItemVM.downloadableItemVM.canPause.value)
                    viewModelDownloadableItemVMCanPauseJavaLangObjectGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDownloadableItemVMCanPauseJavaLangObjectGetValue1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.odItemVM.downloadableItemVM.canSeek.value)
                    viewModelDownloadableItemVMCanSeekSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDownloadableItemVMCanSeekJavaLangObjectGetValue);
                }
        }
        // Static appearance is applied only when the model changed or on full refresh.
        // LiveData-driven views are handled in the separate 0x37 and 0x38 blocks.
        if ((dirtyFlags & 0x30L) != 0) {
            app.binding.adapters.PlayButtonBindings.setColor(this.imgBtOdPlay, viewModelOdItemVMPrimaryColorColor);
            // All three accessibility strings are passed together; the adapter receives nulls when
            // the strings object is missing.
            app.binding.adapters.PlayButtonBindings.setContentDescription(this.imgBtOdPlay, viewModelOdItemVMStringsAccessHomePlayButton, viewModelOdItemVMStringsAccessHomePauseButton, viewModelOdItemVMStringsAccessHomeStopButton);
            // The arguments are the item image URL, the feed thumbnail URL, the default image
            // resource, and seven nulls for the adapter's remaining parameters.
            app.binding.images.ImageBindings.setImageUrl(this.imgVwArt, viewModelOdItemVMOdItemImageUrl, viewModelOdItemVMOdItemFeedThumbnailImageUrl, viewModelOdItemVMDefaultImageRes, null, null, null, null, null, null, null);
            app.binding.adapters.IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelOdItemVMPrimaryColorColor);
            app.binding.BindingAdapters.setBackgroundColor(this.contentLayout, viewModelStyleSecondaryBackgroundColor);
            // The subtitle view takes the track-title size and colour with the publish date; the
            // title view below takes the track-artist size and colour with the title text.
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelStyleTrackTitleFontSize);
            app.binding.BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelStyleTrackTitleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelOdItemVMPublishDate);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleTrackArtistFontSize);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleTrackArtistTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelOdItemVMTitle);
        }
        // Bit 0x20 is set only by invalidateAll and the initial value, so corners and listeners
        // are set up once per full refresh. The listeners read the model at click time, so a new
        // model needs no reattach.
        if ((dirtyFlags & 0x20L) != 0) {
                // read rounded corners
                app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.contentLayout, java.lang.Boolean.TRUE, null, null, null);

            this.imgBtOdPlay.setOnClickListener(mCallback3);
            this.lytODWrapper.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            // Any change to canPause, playerState or canSeek, or a new model, recomputes the
            // button state from all three values together.
            app.binding.adapters.PlayButtonBindings.setPlaybackState(this.imgBtOdPlay, viewModelDownloadableItemVMPlayerStateJavaLangObjectGetValue, viewModelDownloadableItemVMCanPauseJavaLangObjectGetValue, viewModelDownloadableItemVMCanSeekSafeUnbox);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs on a lock change, a model change or a full refresh, using the VISIBLE or GONE
            // value computed above.
            this.imgVwLockIcon.setVisibility(viewModelContentLockedJavaLangObjectGetValueViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM viewModel = this.viewModel;

        switch(sourceId) {
            case 2: {
                // With no model bound, a wrapper click is ignored; the play-button case below does
                // the same.
                if(!(viewModel != null)) {
                    break;
                }

                viewModel.onPlaybackToggle();
                break;
            }
            case 1: {
                if(!(viewModel != null)) {
                    break;
                }

                viewModel.onODItemSelected();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.odItemVM.downloadableItemVM.canPause
        flag 1 (0x2L): viewModel.odItemVM.downloadableItemVM.playerState
        flag 2 (0x4L): viewModel.odItemVM.downloadableItemVM.canSeek
        flag 3 (0x8L): viewModel.odItemVM.contentLocked
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): ((androidx.databinding.ViewDataBinding.safeUnbox(viewModel.odItemVM.contentLocked.value)) ? View.VISIBLE : View.GONE)
        flag 7 (0x80L): ((androidx.databinding.ViewDataBinding.safeUnbox(viewModel.odItemVM.contentLocked.value)) ? View.VISIBLE : View.GONE)
    flag mapping end*/
}
