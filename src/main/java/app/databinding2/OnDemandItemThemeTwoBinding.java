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

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import callback.ItemClickListener;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;
import app.color.PrimaryColor;
import app.playback.viewmodel.DownloadViewModel;
import app.binding.adapters.PlayButtonBindings;
import app.binding.adapters.VerticalProgressBindings;
import app.binding.adapters.TextViewBindings;
import app.binding.adapters.HorizontalProgressBindings;
import app.binding.adapters.IconBindingAdapter;
import app.binding.BindingAdapters;
import app.binding.images.ImageBindings;
import app.view3.RoundedCornersBindingAdapter;
import app.resources4.AttrIds;
import app.resources4.ViewIds;

/**
 * Binds one on-demand list row to an OnDemandItemViewModel. mDirtyFlags uses one bit per source:
 * 0x1 downloadProgress, 0x2 downloaded, 0x4 canPause, 0x8 progress, 0x10 playerState, 0x20
 * canSeek, 0x40 contentLocked, 0x80 the view model itself, 0x100 a full invalidation. Each view
 * update runs only when its mask meets a set bit.
 */
public class OnDemandItemThemeTwoBinding extends OnDemandItemThemeTwoBinding2 implements ItemClickListener.ItemClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no bound expressions, so they take the spare slots 12 to 15
        // after the bound views 0 to 11.
        sViewsWithIds.put(ViewIds.lytOnDemandRowWrapper, 12);
        sViewsWithIds.put(ViewIds.imgBtOptions, 13);
        sViewsWithIds.put(ViewIds.imgVwOverlay, 14);
        sViewsWithIds.put(ViewIds.lytHeader, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener optionsClickListener;
    @Nullable
    private final android.view.View.OnClickListener playClickListener;
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    public OnDemandItemThemeTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the size of the bindings array. It must cover every index used below, 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, sViewsWithIds));
    }
    private OnDemandItemThemeTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed LiveData slots. It must match the cases 0 to 6 in
        // onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 7
                , (AIMPlayAndProgressButton) bindings[5]
                , (ImageButton) bindings[13]
                , (AIMImageView) bindings[3]
                , (AIMImageView) bindings[9]
                , (AIMImageView) bindings[6]
                , (ImageView) bindings[14]
                , (FrameLayout) bindings[10]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[15]
                , (FrameLayout) bindings[2]
                , (RelativeLayout) bindings[12]
                , (AIMVerticalProgressPanel) bindings[4]
                , (AIMHorizontalProgressPanel) bindings[11]
                , (AimTextView) bindings[8]
                , (AimTextView) bindings[7]
        );
        // Clearing the layout's binding tags leaves the tag of each bound view free for other
        // code.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwDownloadIcon.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.listDivider.setTag(null);
        this.lytBtOptionsWrapper.setTag(null);
        this.lytImg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progPanelDownload.setTag(null);
        this.progPanelPlayback.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        optionsClickListener = new ItemClickListener(this, 2);
        playClickListener = new ItemClickListener(this, 3);
        itemClickListener = new ItemClickListener(this, 1);
        // This drops the all-ones starting value to 0x100, so the first pass binds everything,
        // including the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, but 0x100 is inside every mask, so no pending update
            // is lost.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including those from a view model change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onDownloadProgressChanged(MutableLiveData<Float> xdobVmOdItemDownloadableItemVMDownloadProgress, int fieldId) {
        // Only a change reported as AttrIds._all marks the slot dirty. Any other field id is
        // ignored and returns false, so no rebind is scheduled.
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDownloadedChanged(MutableLiveData<Boolean> xdobVmOdItemDownloadableItemVMDownloaded, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCanPauseChanged(MutableLiveData<Boolean> xdobVmOdItemDownloadableItemVMCanPause, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressChanged(MutableLiveData<Integer> xdobVmOdItemDownloadableItemVMProgress, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayerStateChanged(MutableLiveData<AIMPlayerEvent.PlaybackState> xdobVmOdItemDownloadableItemVMPlayerState, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCanSeekChanged(MutableLiveData<Boolean> xdobVmOdItemDownloadableItemVMCanSeek, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentLockedChanged(MutableLiveData<Boolean> xdobVmOdItemContentLocked, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class to schedule a rebind. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onDownloadProgressChanged((MutableLiveData<Float>) object, fieldId);
            case 1 :
                return onDownloadedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onCanPauseChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onProgressChanged((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onPlayerStateChanged((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 5 :
                return onCanSeekChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onContentLockedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ODListItemVM vmOdItem) {
        // The field is written before the flag is set, so the pass that sees 0x80 reads the new
        // model. Null is accepted, and every value below then falls back to null, false or 0.
        this.viewModel = vmOdItem;
        synchronized(this) {
            // 0x80 is in every mask below except the listener block, so a new model re-reads all
            // values and re-points all seven LiveData observers.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (AttrIds.viewModel == variableId) {
            setViewModel((ODListItemVM) variable);
        }
        else {
            // Unknown variable ids are rejected without changing any state.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, and the views are updated outside it. A
        // change that arrives during the pass sets fresh bits and causes another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a concurrent setViewModel cannot mix values from
        // two models in one pass.
        ODListItemVM vmOdItem = this.viewModel;
        Languages.Language.Strings xdobVmOdItemStrings = null;
        java.lang.String xdobVmOdItemStringsAccessMoreOptions = null;
        java.lang.String xdobVmOdItemStringsAccessHomePlayButton = null;
        java.lang.String xdobVmOdItemStringsAccessHomePauseButton = null;
        java.lang.String xdobVmOdItemStringsAccessHomeStopButton = null;
        ODItemVM xdobVmOdItemOdItemVM = null;
        java.lang.Integer xdobVmOdItemDefaultImageRes = null;
        ODItem xdobVmOdItemOdItem = null;
        Styles.Style xdobVmOdItemStyle = null;
        PrimaryColor xdobVmOdItemPrimaryColor = null;
        java.lang.String xdobVmOdItemPublishDate = null;
        java.lang.String xdobVmOdItemTitle = null;
        Startup.Station.Feed xdobVmOdItemOdItemFeed = null;
        java.lang.String xdobVmOdItemOdItemImageUrl = null;
        java.lang.String xdobVmOdItemStyleListDetailTextColor = null;
        java.lang.Float xdobVmOdItemStyleListDetailFontSize = null;
        java.lang.String xdobVmOdItemStyleListTitleTextColor = null;
        java.lang.String xdobVmOdItemStyleListSeparatorColor = null;
        java.lang.Float xdobVmOdItemStyleListTitleFontSize = null;
        java.lang.String xdobVmOdItemPrimaryColorColor = null;
        java.lang.String xdobVmOdItemOdItemFeedThumbnailImageUrl = null;
        DownloadViewModel xdobVmOdItemDownloadableItemVM = null;
        LiveData<java.lang.Float> xdobVmOdItemDownloadableItemVMDownloadProgress = null;
        java.lang.Float xdobVmOdItemDownloadableItemVMDownloadProgressGetValue = null;
        LiveData<java.lang.Boolean> xdobVmOdItemDownloadableItemVMDownloaded = null;
        java.lang.Boolean xdobVmOdItemDownloadableItemVMDownloadedGetValue = null;
        boolean xdobVmOdItemDownloadableItemVMDownloadedBoolean = false;
        int xdobVmOdItemDownloadableItemVMDownloadedViewVISIBLEViewINVISIBLE = 0;
        LiveData<java.lang.Boolean> xdobVmOdItemDownloadableItemVMCanPause = null;
        LiveData<AIMPlayerEvent.PlaybackState> xdobVmOdItemDownloadableItemVMPlayerState = null;
        LiveData<java.lang.Boolean> xdobVmOdItemDownloadableItemVMCanSeek = null;
        java.lang.Boolean xdobVmOdItemDownloadableItemVMCanPauseGetValue = null;
        AIMPlayerEvent.PlaybackState xdobVmOdItemDownloadableItemVMPlayerStateGetValue = null;
        java.lang.Boolean xdobVmOdItemDownloadableItemVMCanSeekGetValue = null;
        boolean xdobVmOdItemDownloadableItemVMCanPauseBoolean = false;
        boolean xdobVmOdItemDownloadableItemVMCanSeekBoolean = false;
        LiveData<java.lang.Integer> xdobVmOdItemDownloadableItemVMProgress = null;
        int xdobVmOdItemDownloadableItemVMProgressGetValue = 0;
        LiveData<java.lang.Boolean> xdobVmOdItemContentLocked = null;
        java.lang.Boolean xdobVmOdItemContentLockedGetValue = null;
        boolean xdobVmOdItemContentLockedBoolean = false;
        int xdobVmOdItemContentLockedViewVISIBLEViewGONE = 0;


        // 0x1ff is the union of all nine source bits.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x180 means the model changed or everything is invalid. Strings, colours, title and
            // images are plain getters with no observer, so they refresh only then.
            if (((dirtyFlags & 0x180L) != 0)) {
                    if (vmOdItem != null) {
                        // read vmOdItem.strings
                        xdobVmOdItemStrings = vmOdItem.getStrings();
                    }


                    if (xdobVmOdItemStrings != null) {
                        // read vmOdItem.strings.accessMoreOptions
                        xdobVmOdItemStringsAccessMoreOptions = xdobVmOdItemStrings.getAccess_more_options();
                        // read vmOdItem.strings.accessHomePlayButton
                        xdobVmOdItemStringsAccessHomePlayButton = xdobVmOdItemStrings.getAccess_home_play_button();
                        // read vmOdItem.strings.accessHomePauseButton
                        xdobVmOdItemStringsAccessHomePauseButton = xdobVmOdItemStrings.getAccess_home_pause_button();
                        // read vmOdItem.strings.accessHomeStopButton
                        xdobVmOdItemStringsAccessHomeStopButton = xdobVmOdItemStrings.getAccess_home_stop_button();
                    }
            }
            // odItemVM is read for any dirty bit, because both the downloadable branch and the
            // contentLocked branch need it.
            if (vmOdItem != null) {
                // read vmOdItem.odItemVM
                xdobVmOdItemOdItemVM = vmOdItem.getOdItemVM();
            }
            if (((dirtyFlags & 0x180L) != 0)) {
                    if (xdobVmOdItemOdItemVM != null) {
                        // read vmOdItem.odItemVM.defaultImageRes
                        xdobVmOdItemDefaultImageRes = xdobVmOdItemOdItemVM.getDefaultImageRes();
                        // read vmOdItem.odItemVM.odItem
                        xdobVmOdItemOdItem = xdobVmOdItemOdItemVM.getOdItem();
                        // read vmOdItem.odItemVM.style
                        xdobVmOdItemStyle = xdobVmOdItemOdItemVM.getStyle();
                        // read vmOdItem.odItemVM.primaryColor
                        xdobVmOdItemPrimaryColor = xdobVmOdItemOdItemVM.getPrimaryColor();
                        // read vmOdItem.odItemVM.publishDate
                        xdobVmOdItemPublishDate = xdobVmOdItemOdItemVM.getPublishDate();
                        // read vmOdItem.odItemVM.title
                        xdobVmOdItemTitle = xdobVmOdItemOdItemVM.getTitle();
                    }


                    if (xdobVmOdItemOdItem != null) {
                        // read vmOdItem.odItemVM.odItem.feed
                        xdobVmOdItemOdItemFeed = xdobVmOdItemOdItem.getFeed();
                        // read vmOdItem.odItemVM.odItem.imageUrl
                        xdobVmOdItemOdItemImageUrl = xdobVmOdItemOdItem.getImageUrl();
                    }


                    if (xdobVmOdItemStyle != null) {
                        // read vmOdItem.odItemVM.style.listDetailTextColor
                        xdobVmOdItemStyleListDetailTextColor = xdobVmOdItemStyle.getListDetailTextColor();
                        // read vmOdItem.odItemVM.style.listDetailFontSize
                        xdobVmOdItemStyleListDetailFontSize = xdobVmOdItemStyle.getListDetailFontSize();
                        // read vmOdItem.odItemVM.style.listTitleTextColor
                        xdobVmOdItemStyleListTitleTextColor = xdobVmOdItemStyle.getListTitleTextColor();
                        // read vmOdItem.odItemVM.style.listSeparatorColor
                        xdobVmOdItemStyleListSeparatorColor = xdobVmOdItemStyle.getListSeparatorColor();
                        // read vmOdItem.odItemVM.style.listTitleFontSize
                        xdobVmOdItemStyleListTitleFontSize = xdobVmOdItemStyle.getListTitleFontSize();
                    }
                    if (xdobVmOdItemPrimaryColor != null) {
                        // read vmOdItem.odItemVM.primaryColor.color
                        xdobVmOdItemPrimaryColorColor = xdobVmOdItemPrimaryColor.getColor();
                    }


                    if (xdobVmOdItemOdItemFeed != null) {
                        // read vmOdItem.odItemVM.odItem.feed.thumbnailImageUrl
                        xdobVmOdItemOdItemFeedThumbnailImageUrl = xdobVmOdItemOdItemFeed.getThumbnailImageUrl();
                    }
            }
            // 0x1bf is every source bit except 0x40. A contentLocked-only change skips the
            // download state. For example, dirtyFlags 0x40 gives 0x40 & 0x1bf == 0.
            if (((dirtyFlags & 0x1bfL) != 0)) {
                    if (xdobVmOdItemOdItemVM != null) {
                        // read vmOdItem.odItemVM.downloadableItemVM
                        xdobVmOdItemDownloadableItemVM = xdobVmOdItemOdItemVM.getDownloadableItemVM();
                    }

                if (((dirtyFlags & 0x181L) != 0)) {
                        if (xdobVmOdItemDownloadableItemVM != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.downloadProgress
                            xdobVmOdItemDownloadableItemVMDownloadProgress = xdobVmOdItemDownloadableItemVM.getDownloadProgress();
                        }
                    // Passing null drops the observer previously held in slot 0. A model without a
                    // downloadable item then stops delivering stale updates.
                    updateLiveDataRegistration(0, xdobVmOdItemDownloadableItemVMDownloadProgress);


                        if (xdobVmOdItemDownloadableItemVMDownloadProgress != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.downloadProgress.getValue()
                            xdobVmOdItemDownloadableItemVMDownloadProgressGetValue = xdobVmOdItemDownloadableItemVMDownloadProgress.getValue();
                        }
                }
                if (((dirtyFlags & 0x182L) != 0)) {
                        if (xdobVmOdItemDownloadableItemVM != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.downloaded
                            xdobVmOdItemDownloadableItemVMDownloaded = xdobVmOdItemDownloadableItemVM.getDownloaded();
                        }
                    updateLiveDataRegistration(1, xdobVmOdItemDownloadableItemVMDownloaded);


                        if (xdobVmOdItemDownloadableItemVMDownloaded != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.downloaded.getValue()
                            xdobVmOdItemDownloadableItemVMDownloadedGetValue = xdobVmOdItemDownloadableItemVMDownloaded.getValue();
                        }

                    // A null or unset value unboxes to false, so the icon is hidden until the
                    // first value arrives.
                    xdobVmOdItemDownloadableItemVMDownloadedBoolean = ViewDataBinding.safeUnbox(xdobVmOdItemDownloadableItemVMDownloadedGetValue);
                    if (((dirtyFlags & 0x182L) != 0)) {
                        if (xdobVmOdItemDownloadableItemVMDownloadedBoolean) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // the download icon keeps its space while hidden
                    xdobVmOdItemDownloadableItemVMDownloadedViewVISIBLEViewINVISIBLE = xdobVmOdItemDownloadableItemVMDownloadedBoolean ? View.VISIBLE : View.INVISIBLE;
                }
                // 0x1b4 groups canPause (0x4), playerState (0x10) and canSeek (0x20). A change to
                // any one re-reads all three, because the play button takes them together. For
                // example, dirtyFlags 0x10 gives 0x10 & 0x1b4 == 0x10.
                if (((dirtyFlags & 0x1b4L) != 0)) {
                        if (xdobVmOdItemDownloadableItemVM != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.canPause
                            xdobVmOdItemDownloadableItemVMCanPause = xdobVmOdItemDownloadableItemVM.getCanPause();
                            // read vmOdItem.odItemVM.downloadableItemVM.playerState
                            xdobVmOdItemDownloadableItemVMPlayerState = xdobVmOdItemDownloadableItemVM.getPlayerState();
                            // read vmOdItem.odItemVM.downloadableItemVM.canSeek
                            xdobVmOdItemDownloadableItemVMCanSeek = xdobVmOdItemDownloadableItemVM.getCanSeek();
                        }
                    // The slot ids 2, 4 and 5 must stay tied to the bits 0x4, 0x10 and 0x20 in the
                    // matching onXxxChanged methods.
                    updateLiveDataRegistration(2, xdobVmOdItemDownloadableItemVMCanPause);
                    updateLiveDataRegistration(4, xdobVmOdItemDownloadableItemVMPlayerState);
                    updateLiveDataRegistration(5, xdobVmOdItemDownloadableItemVMCanSeek);


                        if (xdobVmOdItemDownloadableItemVMCanPause != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.canPause.getValue()
                            xdobVmOdItemDownloadableItemVMCanPauseGetValue = xdobVmOdItemDownloadableItemVMCanPause.getValue();
                        }
                        if (xdobVmOdItemDownloadableItemVMPlayerState != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.playerState.getValue()
                            xdobVmOdItemDownloadableItemVMPlayerStateGetValue = xdobVmOdItemDownloadableItemVMPlayerState.getValue();
                        }
                        if (xdobVmOdItemDownloadableItemVMCanSeek != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.canSeek.getValue()
                            xdobVmOdItemDownloadableItemVMCanSeekGetValue = xdobVmOdItemDownloadableItemVMCanSeek.getValue();
                        }

                    // Missing values become false, so the play button then offers neither pause
                    // nor seek.
                    xdobVmOdItemDownloadableItemVMCanPauseBoolean = ViewDataBinding.safeUnbox(xdobVmOdItemDownloadableItemVMCanPauseGetValue);
                    xdobVmOdItemDownloadableItemVMCanSeekBoolean = ViewDataBinding.safeUnbox(xdobVmOdItemDownloadableItemVMCanSeekGetValue);
                }
                if (((dirtyFlags & 0x188L) != 0)) {
                        if (xdobVmOdItemDownloadableItemVM != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.progress
                            xdobVmOdItemDownloadableItemVMProgress = xdobVmOdItemDownloadableItemVM.getProgress();
                        }
                    updateLiveDataRegistration(3, xdobVmOdItemDownloadableItemVMProgress);


                    // A missing progress LiveData or an unset value gives 0.
                    xdobVmOdItemDownloadableItemVMProgressGetValue = ViewDataBinding.safeUnbox(xdobVmOdItemDownloadableItemVMProgress != null ? xdobVmOdItemDownloadableItemVMProgress.getValue() : null);
                }
            }
            if (((dirtyFlags & 0x1c0L) != 0)) {
                    if (xdobVmOdItemOdItemVM != null) {
                        // read vmOdItem.odItemVM.contentLocked
                        xdobVmOdItemContentLocked = xdobVmOdItemOdItemVM.getContentLocked();
                    }
                // Passing null here also clears the old contentLocked observer when the new model
                // has none.
                updateLiveDataRegistration(6, xdobVmOdItemContentLocked);


                    if (xdobVmOdItemContentLocked != null) {
                        // read vmOdItem.odItemVM.contentLocked.getValue()
                        xdobVmOdItemContentLockedGetValue = xdobVmOdItemContentLocked.getValue();
                    }

                xdobVmOdItemContentLockedBoolean = ViewDataBinding.safeUnbox(xdobVmOdItemContentLockedGetValue);
                if (((dirtyFlags & 0x1c0L) != 0)) {
                    if (xdobVmOdItemContentLockedBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // Unlike the download icon, the lock icon collapses and gives up its space when
                // the content is not locked.
                xdobVmOdItemContentLockedViewVISIBLEViewGONE = xdobVmOdItemContentLockedBoolean ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
                PlayButtonBindings.setColor(this.imgBtOdPlay, xdobVmOdItemPrimaryColorColor);
                // The play, pause and stop descriptions are passed together, so the button can
                // pick the one for its current state.
                PlayButtonBindings.setContentDescription(this.imgBtOdPlay, xdobVmOdItemStringsAccessHomePlayButton, xdobVmOdItemStringsAccessHomePauseButton, xdobVmOdItemStringsAccessHomeStopButton);
                // The item image URL, the feed thumbnail URL and the default resource all go to
                // the adapter in one call. Any of them may be null.
                ImageBindings.setImageUrl(this.imgVwArt, xdobVmOdItemOdItemImageUrl, xdobVmOdItemOdItemFeedThumbnailImageUrl, xdobVmOdItemDefaultImageRes, null, null, null, null, null, null, null);
                IconBindingAdapter.setImageIconColor(this.imgVwDownloadIcon, xdobVmOdItemPrimaryColorColor);
                IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, xdobVmOdItemPrimaryColorColor);
                BindingAdapters.setBackgroundColor(this.listDivider, xdobVmOdItemStyleListSeparatorColor);
                BindingAdapters.setBackgroundColor(this.progPanelDownload, xdobVmOdItemPrimaryColorColor);
                BindingAdapters.setBackgroundColor(this.progPanelPlayback, xdobVmOdItemPrimaryColorColor);
                TextViewBindingAdapter.setText(this.txtVwTime, xdobVmOdItemPublishDate);
                BindingAdapters.setTextColor(this.txtVwTime, xdobVmOdItemStyleListDetailTextColor);
                TextViewBindings.setTextSizeSP(this.txtVwTime, xdobVmOdItemStyleListDetailFontSize);
                TextViewBindingAdapter.setText(this.txtVwTitle, xdobVmOdItemTitle);
                BindingAdapters.setTextColor(this.txtVwTitle, xdobVmOdItemStyleListTitleTextColor);
                TextViewBindings.setTextSizeSP(this.txtVwTitle, xdobVmOdItemStyleListTitleFontSize);
            // View.setContentDescription exists from API level 4.
            if (getBuildSdkInt() >= 4) {
                this.lytBtOptionsWrapper.setContentDescription(xdobVmOdItemStringsAccessMoreOptions);
            }
        }
        // Only a full invalidation reaches this block, not a model change. The listeners read
        // mVmOdItem at click time, so they never need rebinding.
        if ((dirtyFlags & 0x100L) != 0) {
                this.imgBtOdPlay.setOnClickListener(this.playClickListener);
                this.lytBtOptionsWrapper.setOnClickListener(this.optionsClickListener);
                RoundedCornersBindingAdapter.setRoundedCorners(this.lytImg, true, null, null, null);
                this.mboundView0.setOnClickListener(this.itemClickListener);
        }
        // For example, after only a playerState change, dirtyFlags is 0x10. The play button is
        // refreshed, but 0x10 & 0x180 == 0, so the texts and colours are left alone.
        if ((dirtyFlags & 0x1b4L) != 0) {
                PlayButtonBindings.setPlaybackState(this.imgBtOdPlay, xdobVmOdItemDownloadableItemVMPlayerStateGetValue, xdobVmOdItemDownloadableItemVMCanPauseBoolean, xdobVmOdItemDownloadableItemVMCanSeekBoolean);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                // A contentLocked-only change (0x40) leaves this icon untouched.
                this.imgVwDownloadIcon.setVisibility(xdobVmOdItemDownloadableItemVMDownloadedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                this.imgVwLockIcon.setVisibility(xdobVmOdItemContentLockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                VerticalProgressBindings.setPanelProgress(this.progPanelDownload, xdobVmOdItemDownloadableItemVMDownloadProgressGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                HorizontalProgressBindings.setProgress(this.progPanelPlayback, xdobVmOdItemDownloadableItemVMProgressGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmOdItem != null
        boolean vmOdItemJavaLangObjectNull = false;
        // vmOdItem
        ODListItemVM vmOdItem = this.viewModel;



        // The source ids come from the constructor: 3 is the play button, 1 is the whole row and 2
        // is the options wrapper. A click with a null model does nothing.
        switch(sourceId) {
            case 3: {
                // vmOdItem != null
                vmOdItemJavaLangObjectNull = (vmOdItem) != (null);
                if (vmOdItemJavaLangObjectNull) {


                    // vmOdItem.odItemVM
                    ODItemVM vmOdItemOdItemVM = vmOdItem.getOdItemVM();
                    // A model without an odItemVM ignores the play tap instead of throwing.
                    if (vmOdItemOdItemVM != null) {
                        vmOdItemOdItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
            case 1: {
                // vmOdItem != null
                vmOdItemJavaLangObjectNull = (vmOdItem) != (null);
                if (vmOdItemJavaLangObjectNull) {


                    // vmOdItem
                    vmOdItem.onOdItemSelected();
                }
                break;
            }
            case 2: {
                // vmOdItem != null
                vmOdItemJavaLangObjectNull = (vmOdItem) != (null);
                if (vmOdItemJavaLangObjectNull) {


                    // vmOdItem
                    vmOdItem.onMoreOptionSelected();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
