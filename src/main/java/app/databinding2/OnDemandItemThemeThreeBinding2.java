/*
 * Binds one on-demand list row to an ODListItemVM, keeping a 64-bit dirty mask whose bits name
 * what has changed. Seven LiveData values from the view model are observed through numbered slots;
 * a change calls onFieldChange, which sets that slot's bit and lets the library schedule a rebind.
 * executeBindings then snapshots and clears the mask under the object lock, walks the view-model
 * chain with null checks, and updates only the views whose mask groups intersect the snapshot.
 * Three click listeners route back into _internalCallbackOnClick, which forwards each tap to the
 * current view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.resources4.ViewIds;
import app.resources4.AttrIds;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import app.playback.viewmodel.DownloadViewModel;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;
import app.binding.images.ImageBindings;
import app.binding.BindingAdapters;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.PlayButtonBindings;
import app.binding.adapters.HorizontalProgressBindings;
import app.binding.adapters.TextViewBindings;
import app.binding.adapters.VerticalProgressBindings;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

public class OnDemandItemThemeThreeBinding2 extends OnDemandItemThemeThreeBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings gets null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding tag are placed in the bindings array at these
        // slots, 12 to 15, after the tagged views at 0 to 11; the size of 16 passed to mapBindings
        // must cover the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytOnDemandRowWrapper, 12);
        sViewsWithIds.put(ViewIds.imgBtOptions, 13);
        sViewsWithIds.put(ViewIds.imgVwOverlay, 14);
        sViewsWithIds.put(ViewIds.lytHeader, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackPlayback;
    @Nullable
    private final android.view.View.OnClickListener mCallbackMoreOptions;
    @Nullable
    private final android.view.View.OnClickListener mCallbackItem;

    /**
     * mapBindings walks the inflated tree once and collects the 16 views into an array indexed as
     * described for sViewsWithIds.
     */
    public OnDemandItemThemeThreeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OnDemandItemThemeThreeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData observer slots, matching local field ids 0 to 6 used by
        // onFieldChange and updateLiveDataRegistration; the array indices map each view to its
        // field, with slot 0 kept for the root layout.
        super(bindingComponent, root, 7
            , (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[5]
            , (android.widget.ImageButton) bindings[13]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[9]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[11]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            );
        // Clears the tag mapBindings used to locate each tagged view, so the tag is free for other
        // uses once binding is set up.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwDownloadIcon.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.listDivider.setTag(null);
        this.lytBtOptionsWrapper.setTag(null);
        this.lytImg.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progPanelDownload.setTag(null);
        this.progPanelPlayback.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // listeners
        mCallbackPlayback = new ItemClickListener(this, 3);
        mCallbackMoreOptions = new ItemClickListener(this, 2);
        mCallbackItem = new ItemClickListener(this, 1);
        // Runs after the listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 8 is set, yet every group test in executeBindings includes 0x100, so
                // one pass refreshes all views; for example 0x100 & 0x1c0 is nonzero, so the lock
                // icon is updated too.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not set, and a value of the wrong type fails the cast.
        if (AttrIds.viewModel == variableId) {
            setViewModel((ODListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ODListItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Flag 7 marks every value derived from the view model: every mask tested in
            // executeBindings except 0x100 alone includes 0x80.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        // Schedules executeBindings rather than running it now, so several changes can be applied
        // in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; slots 0 to 6 map to
        // bits 0 to 6, as listed in the flag mapping below.
        switch (localFieldId) {
            case 0 :
                return onDownloadProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onDownloadedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onCanPauseChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onPlayerStateChanged((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 5 :
                return onCanSeekChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onDownloadProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelDownloadProgress, int fieldId) {
        // LiveData changes arrive with AttrIds._all, so only that id marks the field dirty;
        // returning true asks the library to rebind, false leaves the views as they are.
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDownloadedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDownloaded, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCanPauseChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanPause, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayerStateChanged(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> ViewModelPlayerState, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCanSeekChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanSeek, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContentLocked, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing together under the lock means a change that arrives during this
        // pass sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so the whole pass works on one view model even if setViewModel runs on
        // another thread meanwhile.
        ODListItemVM viewModel = this.viewModel;
        Languages.Language.Strings viewModelStrings = null;
        String stringsAccessMoreOptions = null;
        String stringsAccessHomePlayButton = null;
        String stringsAccessHomePauseButton = null;
        String stringsAccessHomeStopButton = null;
        ODItemVM viewModelOdItemVM = null;
        Integer viewModelDefaultImageRes = null;
        ODItem odItem = null;
        Styles.Style viewModelStyle = null;
        PrimaryColor viewModelPrimaryColor = null;
        String viewModelPublishDate = null;
        String viewModelTitle = null;
        Startup.Station.Feed odItemFeed = null;
        String odItemImageUrl = null;
        String styleListDetailTextColor = null;
        Float styleListDetailFontSize = null;
        String styleListTitleTextColor = null;
        String styleListSeparatorColor = null;
        Float styleListTitleFontSize = null;
        String primaryColorColor = null;
        String feedThumbnailImageUrl = null;
        DownloadViewModel downloadableItemVM = null;
        LiveData<Float> viewModelDownloadProgress = null;
        Float viewModelDownloadProgressGet = null;
        LiveData<Boolean> viewModelDownloaded = null;
        Boolean viewModelDownloadedGet = null;
        boolean viewModelDownloadedGetUnbox = false;
        int downloadedViewVISIBLEViewINVISIBLE = 0;
        LiveData<Boolean> viewModelCanPause = null;
        Boolean viewModelCanPauseGet = null;
        boolean viewModelCanPauseGetUnbox = false;
        LiveData<AIMPlayerEvent.PlaybackState> viewModelPlayerState = null;
        AIMPlayerEvent.PlaybackState viewModelPlayerStateGet = null;
        LiveData<Boolean> viewModelCanSeek = null;
        Boolean viewModelCanSeekGet = null;
        boolean viewModelCanSeekGetUnbox = false;
        LiveData<Integer> viewModelProgress = null;
        Integer viewModelProgressGet = null;
        int viewModelProgressGetUnbox = 0;
        LiveData<Boolean> viewModelContentLocked = null;
        Boolean viewModelContentLockedGet = null;
        boolean viewModelContentLockedGetUnbox = false;
        int viewModelContentLockedViewVISIBLEViewGONE = 0;

        // 0x1ff covers flags 0 to 8; only the branch-choice flags 9 to 12 lie outside it, so all
        // reads are skipped when nothing tracked changed.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x180 is flag 7 (new view model) or flag 8 (full invalidation); accessibility
            // strings are re-read only then, never on a LiveData change.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
                    }
                    if (viewModelStrings != null) {
                        // read viewModel.strings.access_more_options
                        stringsAccessMoreOptions = viewModelStrings.getAccess_more_options();
                        // read viewModel.strings.access_home_play_button
                        stringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                        // read viewModel.strings.access_home_pause_button
                        stringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                        // read viewModel.strings.access_home_stop_button
                        stringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
                    }
            }

                // odItemVM is read for any dirty flag, because every later group, including the
                // LiveData ones, reaches its values through it.
                if (viewModel != null) {
                    // read viewModel.odItemVM
                    viewModelOdItemVM = viewModel.getOdItemVM();
                }
            // Title, colors, fonts and image urls are not observed, so they refresh only on a new
            // view model or a full invalidation.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModelOdItemVM != null) {
                    // read viewModel.odItemVM.defaultImageRes
                    viewModelDefaultImageRes = viewModelOdItemVM.getDefaultImageRes();
                    // read viewModel.odItemVM.odItem
                    odItem = viewModelOdItemVM.getOdItem();
                    // read viewModel.odItemVM.style
                    viewModelStyle = viewModelOdItemVM.getStyle();
                    // read viewModel.odItemVM.primaryColor
                    viewModelPrimaryColor = viewModelOdItemVM.getPrimaryColor();
                    // read viewModel.odItemVM.publishDate
                    viewModelPublishDate = viewModelOdItemVM.getPublishDate();
                    // read viewModel.odItemVM.title
                    viewModelTitle = viewModelOdItemVM.getTitle();
                }
                if (odItem != null) {
                    // read viewModel.odItemVM.odItem.feed
                    odItemFeed = odItem.getFeed();
                    // read viewModel.odItemVM.odItem.imageUrl
                    odItemImageUrl = odItem.getImageUrl();
                }
                if (viewModelStyle != null) {
                    // read viewModel.odItemVM.style.listDetailTextColor
                    styleListDetailTextColor = viewModelStyle.getListDetailTextColor();
                    // read viewModel.odItemVM.style.listDetailFontSize
                    styleListDetailFontSize = viewModelStyle.getListDetailFontSize();
                    // read viewModel.odItemVM.style.listTitleTextColor
                    styleListTitleTextColor = viewModelStyle.getListTitleTextColor();
                    // read viewModel.odItemVM.style.listSeparatorColor
                    styleListSeparatorColor = viewModelStyle.getListSeparatorColor();
                    // read viewModel.odItemVM.style.listTitleFontSize
                    styleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                }
                if (viewModelPrimaryColor != null) {
                    // read viewModel.odItemVM.primaryColor.color
                    primaryColorColor = viewModelPrimaryColor.getColor();
                }
                if (odItemFeed != null) {
                    // read viewModel.odItemVM.odItem.feed.thumbnailImageUrl
                    feedThumbnailImageUrl = odItemFeed.getThumbnailImageUrl();
                }
            }
            // 0x1bf is flags 0 to 5 plus 7 and 8, every value reached through downloadableItemVM;
            // a contentLocked change (flag 6) alone skips this block.
            if ((dirtyFlags & 0x1bfL) != 0) {

                    if (viewModelOdItemVM != null) {
                        // read viewModel.odItemVM.downloadableItemVM
                        downloadableItemVM = viewModelOdItemVM.getDownloadableItemVM();
                    }
                // 0x181 is flag 0 plus 7 and 8, so a download progress change re-reads only this
                // LiveData.
                if ((dirtyFlags & 0x181L) != 0) {
                    if (downloadableItemVM != null) {
                        // read viewModel.odItemVM.downloadableItemVM.downloadProgress
                        viewModelDownloadProgress = downloadableItemVM.getDownloadProgress();
                    }
                    // Moves the slot 0 observer to the current LiveData, or drops it when null, so
                    // after a new view model the old item's LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelDownloadProgress);
                    if (viewModelDownloadProgress != null) {
                        viewModelDownloadProgressGet = viewModelDownloadProgress.getValue();
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (downloadableItemVM != null) {
                        // read viewModel.odItemVM.downloadableItemVM.downloaded
                        viewModelDownloaded = downloadableItemVM.getDownloaded();
                    }
                    updateLiveDataRegistration(1, viewModelDownloaded);
                    if (viewModelDownloaded != null) {
                        viewModelDownloadedGet = viewModelDownloaded.getValue();
                    }
                    // safeUnbox turns a null value into false, so an unset downloaded state hides
                    // the icon.
                    viewModelDownloadedGetUnbox = ViewDataBinding.safeUnbox(viewModelDownloadedGet);
                    if ((dirtyFlags & 0x182L) != 0) {
                        // The chosen branch is recorded only in flags 11 and 12 of the local copy;
                        // mDirtyFlags is not touched.
                        if (viewModelDownloadedGetUnbox) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // downloaded ? View.VISIBLE : View.INVISIBLE
                    downloadedViewVISIBLEViewINVISIBLE = ((viewModelDownloadedGetUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // 0x1b4 is flags 2, 4 and 5 plus 7 and 8; canPause, playerState and canSeek are
                // read together because setPlaybackState takes all three, so a change to any one
                // refreshes the button with the current values of the other two.
                if ((dirtyFlags & 0x1b4L) != 0) {

                    if (downloadableItemVM != null) {
                        // read viewModel.odItemVM.downloadableItemVM.canPause
                        viewModelCanPause = downloadableItemVM.getCanPause();
                        // read viewModel.odItemVM.downloadableItemVM.playerState
                        viewModelPlayerState = downloadableItemVM.getPlayerState();
                        // read viewModel.odItemVM.downloadableItemVM.canSeek
                        viewModelCanSeek = downloadableItemVM.getCanSeek();
                    }
                    // Registered before the values are read, so the slots track the same LiveData
                    // instances read below.
                    updateLiveDataRegistration(2, viewModelCanPause);
                    updateLiveDataRegistration(4, viewModelPlayerState);
                    updateLiveDataRegistration(5, viewModelCanSeek);
                    if (viewModelCanPause != null) {
                        viewModelCanPauseGet = viewModelCanPause.getValue();
                    }
                    if (viewModelPlayerState != null) {
                        viewModelPlayerStateGet = viewModelPlayerState.getValue();
                    }
                    if (viewModelCanSeek != null) {
                        viewModelCanSeekGet = viewModelCanSeek.getValue();
                    }
                    viewModelCanPauseGetUnbox = ViewDataBinding.safeUnbox(viewModelCanPauseGet);
                    // A null canPause or canSeek becomes false.
                    viewModelCanSeekGetUnbox = ViewDataBinding.safeUnbox(viewModelCanSeekGet);
                }
                if ((dirtyFlags & 0x188L) != 0) {

                    if (downloadableItemVM != null) {
                        // read viewModel.odItemVM.downloadableItemVM.progress
                        viewModelProgress = downloadableItemVM.getProgress();
                    }
                    updateLiveDataRegistration(3, viewModelProgress);
                    if (viewModelProgress != null) {
                        viewModelProgressGet = viewModelProgress.getValue();
                    }
                    // A null progress becomes 0, so the playback bar shows empty.
                    viewModelProgressGetUnbox = ViewDataBinding.safeUnbox(viewModelProgressGet);
                }
            }
            // 0x1c0 is flag 6 (contentLocked) plus 7 and 8; the lock state comes from odItemVM
            // itself, not from downloadableItemVM.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModelOdItemVM != null) {
                        // read viewModel.odItemVM.contentLocked
                        viewModelContentLocked = viewModelOdItemVM.getContentLocked();
                    }
                    updateLiveDataRegistration(6, viewModelContentLocked);
                    if (viewModelContentLocked != null) {
                        viewModelContentLockedGet = viewModelContentLocked.getValue();
                    }
                    viewModelContentLockedGetUnbox = ViewDataBinding.safeUnbox(viewModelContentLockedGet);

                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModelContentLockedGetUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // contentLocked ? View.VISIBLE : View.GONE
                    viewModelContentLockedViewVISIBLEViewGONE = ((viewModelContentLockedGetUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Applies the values gathered under 0x180; if any link in the chain was null, the values
        // behind it stay null and are passed to the adapters as null.
        if ((dirtyFlags & 0x180L) != 0) {

                PlayButtonBindings.setColor(this.imgBtOdPlay, primaryColorColor);
                PlayButtonBindings.setContentDescription(this.imgBtOdPlay, stringsAccessHomePlayButton, stringsAccessHomePauseButton, stringsAccessHomeStopButton);
                // Passes the item image url, the feed thumbnail url and the default image
                // resource, with the remaining options left null.
                ImageBindings.setImageUrl(this.imgVwArt, odItemImageUrl, feedThumbnailImageUrl, viewModelDefaultImageRes, null, null, null, null, null, null, null);
                IconBindingAdapter.setImageIconColor(this.imgVwDownloadIcon, primaryColorColor);
                IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, primaryColorColor);
                BindingAdapters.setBackgroundColor(this.listDivider, styleListSeparatorColor);
                BindingAdapters.setBackgroundColor(this.progPanelDownload, primaryColorColor);
                BindingAdapters.setBackgroundColor(this.progPanelPlayback, primaryColorColor);
                TextViewBindingAdapter.setText(this.txtVwTime, viewModelPublishDate);
                BindingAdapters.setTextColor(this.txtVwTime, styleListDetailTextColor);
                TextViewBindings.setTextSizeSP(this.txtVwTime, styleListDetailFontSize);
                TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTitle);
                BindingAdapters.setTextColor(this.txtVwTitle, styleListTitleTextColor);
                TextViewBindings.setTextSizeSP(this.txtVwTitle, styleListTitleFontSize);
                // setContentDescription exists from API level 4, hence the guard.
                if (getBuildSdkInt() >= 4) {
                    this.lytBtOptionsWrapper.setContentDescription(stringsAccessMoreOptions);
                }
        }
        // Flag 8 alone: listeners and rounded corners do not depend on data, so they are set on
        // the first pass and after invalidateAll, not on each view model change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.imgBtOdPlay.setOnClickListener(mCallbackPlayback);
            this.lytBtOptionsWrapper.setOnClickListener(mCallbackMoreOptions);
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytImg, java.lang.Boolean.TRUE, null, null, null);
            this.rootLayout.setOnClickListener(mCallbackItem);
        }
        if ((dirtyFlags & 0x1b4L) != 0) {

                // Gets unboxed booleans, so a null canPause or canSeek arrives as false while a
                // null player state is passed through.
                PlayButtonBindings.setPlaybackState(this.imgBtOdPlay, viewModelPlayerStateGet, viewModelCanPauseGetUnbox, viewModelCanSeekGetUnbox);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.imgVwDownloadIcon.setVisibility(downloadedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.imgVwLockIcon.setVisibility(viewModelContentLockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The Float is passed boxed, so a null download progress reaches the adapter as null.
            VerticalProgressBindings.setPanelProgress(this.progPanelDownload, viewModelDownloadProgressGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            HorizontalProgressBindings.setProgress(this.progPanelPlayback, viewModelProgressGetUnbox);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Play button, source id 3: toggles playback on the item's ODItemVM, not on the
            // list-item view model.
            case 3: {
                // localize variables for thread safety
                // viewModel.odItemVM
                ODItemVM viewModelOdItemVM = null;
                // viewModel
                ODListItemVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.odItemVM != null
                boolean viewModelOdItemVMJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelOdItemVM = viewModel.getOdItemVM();

                    viewModelOdItemVMJavaLangObjectNull = (viewModelOdItemVM) != (null);
                    if (viewModelOdItemVMJavaLangObjectNull) {

                        viewModelOdItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
            // More-options wrapper, source id 2.
            case 2: {
                // localize variables for thread safety
                // viewModel
                ODListItemVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMoreOptionSelected();
                }
                break;
            }
            // Whole row, source id 1: reports the item as selected.
            case 1: {
                // localize variables for thread safety
                // viewModel
                ODListItemVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOdItemSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.odItemVM.downloadableItemVM.downloadProgress
        flag 1 (0x2L): viewModel.odItemVM.downloadableItemVM.downloaded
        flag 2 (0x4L): viewModel.odItemVM.downloadableItemVM.canPause
        flag 3 (0x8L): viewModel.odItemVM.downloadableItemVM.progress
        flag 4 (0x10L): viewModel.odItemVM.downloadableItemVM.playerState
        flag 5 (0x20L): viewModel.odItemVM.downloadableItemVM.canSeek
        flag 6 (0x40L): viewModel.odItemVM.contentLocked
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.odItemVM.contentLocked ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.odItemVM.contentLocked ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.odItemVM.downloadableItemVM.downloaded ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): viewModel.odItemVM.downloadableItemVM.downloaded ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
