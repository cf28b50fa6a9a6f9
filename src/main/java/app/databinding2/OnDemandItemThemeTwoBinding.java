/*
 * Binds one on-demand list row to an ODListItemVM: title, publish date, artwork, colours, font
 * sizes, lock and download icons, a play button and two progress panels. setViewModel,
 * invalidateAll and seven LiveData observers each set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the instance lock, re-reads only the
 * view-model chains whose bits are set, re-registers their LiveData and pushes the values to the
 * views. Clicks on the row, the options wrapper and the play button go through ItemClickListener
 * instances tagged 1, 2 and 3, which call back into _internalCallbackOnClick to reach the view
 * model.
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
 * View fields and the viewModel field come from the superclass through the constructor call.
 * Implementing ItemClickCallback lets the three ItemClickListener instances route clicks back here
 * by an integer source id.
 */
public class OnDemandItemThemeTwoBinding extends OnDemandItemThemeTwoBinding2 implements ItemClickListener.ItemClickCallback{

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views that have no bound expressions to binding slots 12 to 15, so
     * mapBindings still finds them and the private constructor can hand them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index cast in the private constructor: 12 row
        // wrapper, 13 options button, 14 overlay image, 15 header.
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
    /**
     * Built once in the constructor, and attached in executeBindings only when bit 0x100 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener playClickListener;
    /**
     * Attached to the root LinearLayout, so a tap anywhere on the row that no child consumes
     * selects the item.
     */
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    /**
     * mapBindings walks root and fills a 16-entry array, indices 0 to 15, which the private
     * constructor unpacks by index.
     */
    public OnDemandItemThemeTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, sViewsWithIds));
    }
    private OnDemandItemThemeTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields; it matches LiveData registration slots 0
        // to 6 in executeBindings and onFieldChange. The remaining arguments must stay in the
        // superclass's parameter order, and each array index must be the slot that holds that
        // view.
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
        // Each bound view's tag is reset to null once mapBindings has located it.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwDownloadIcon.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.listDivider.setTag(null);
        this.lytBtOptionsWrapper.setTag(null);
        this.lytImg.setTag(null);
        // Slot 0 is the root LinearLayout; only this class holds it, and it receives the whole-row
        // click listener.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progPanelDownload.setTag(null);
        this.progPanelPlayback.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        optionsClickListener = new ItemClickListener(this, 2);
        // The ids 2, 3 and 1 are the case labels in _internalCallbackOnClick (options, play
        // toggle, row selection); changing one here needs the same change there.
        playClickListener = new ItemClickListener(this, 3);
        itemClickListener = new ItemClickListener(this, 1);
        // Sets only bit 0x100, which every mask in executeBindings contains, so the first pass
        // reads every value and also attaches the click listeners and rounded corners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: any bits already pending are replaced by 0x100, which still
            // covers all of them because every mask includes it.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the flag writers and executeBindings use, so a bit set on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each of these seven handlers sets its own bit, from 0x1 to 0x40, only when the library
     * reports a whole-value change (fieldId AttrIds._all). It returns true so a rebind follows;
     * any other fieldId returns false and marks nothing. This one is bit 0x1, download progress,
     * read under mask 0x181.
     */
    private boolean onDownloadProgressChanged(MutableLiveData<Float> vmOdItemDownloadableItemVMDownloadProgress, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, downloaded; mask 0x182 turns it into the download icon's visibility.
     */
    private boolean onDownloadedChanged(MutableLiveData<Boolean> vmOdItemDownloadableItemVMDownloaded, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, canPause; one of three inputs to the play button state under mask 0x1b4.
     */
    private boolean onCanPauseChanged(MutableLiveData<Boolean> vmOdItemDownloadableItemVMCanPause, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, playback progress for the horizontal panel under mask 0x188.
     */
    private boolean onProgressChanged(MutableLiveData<Integer> vmOdItemDownloadableItemVMProgress, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, playerState; also under mask 0x1b4, so a state change re-reads canPause and
     * canSeek too.
     */
    private boolean onPlayerStateChanged(MutableLiveData<AIMPlayerEvent.PlaybackState> vmOdItemDownloadableItemVMPlayerState, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, canSeek; the third member of mask 0x1b4.
     */
    private boolean onCanSeekChanged(MutableLiveData<Boolean> vmOdItemDownloadableItemVMCanSeek, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, contentLocked. It hangs off odItemVM rather than downloadableItemVM, which is why
     * 0x1bf leaves it out and mask 0x1c0 handles it.
     */
    private boolean onContentLockedChanged(MutableLiveData<Boolean> vmOdItemContentLocked, int fieldId) {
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
        // localFieldId is the slot number passed to updateLiveDataRegistration; the cases must
        // match those slots, 0 downloadProgress to 6 contentLocked. The casts are unchecked, so
        // each slot may only be registered with the LiveData type its case expects. An unknown
        // slot returns false and causes no rebind.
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
        // Bit 0x80 is in every mask except the 0x100-only one. A new view model therefore re-reads
        // and re-applies everything and re-registers all seven LiveData, but leaves listeners and
        // rounded corners alone. Every read is null-guarded, so null gives null strings and false
        // or 0 for unboxed values.
        this.viewModel = vmOdItem;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the viewModel property changed; the actual view
        // update waits for the requested rebind.
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only AttrIds.viewModel is accepted. Any other id returns false and changes nothing. A
        // value of another type fails at the cast.
        if (AttrIds.viewModel == variableId) {
            setViewModel((ODListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. When a read block's mask misses, the value stays
        // at its default, but its view setter below sits under the same mask, so stale defaults
        // are never pushed.
        ODListItemVM vmOdItem = this.viewModel;
        Languages.Language.Strings vmOdItemStrings = null;
        java.lang.String vmOdItemStringsAccessMoreOptions = null;
        java.lang.String vmOdItemStringsAccessHomePlayButton = null;
        java.lang.String vmOdItemStringsAccessHomePauseButton = null;
        java.lang.String vmOdItemStringsAccessHomeStopButton = null;
        ODItemVM vmOdItemOdItemVM = null;
        java.lang.Integer vmOdItemDefaultImageRes = null;
        ODItem vmOdItemOdItem = null;
        Styles.Style vmOdItemStyle = null;
        PrimaryColor vmOdItemPrimaryColor = null;
        java.lang.String vmOdItemPublishDate = null;
        java.lang.String vmOdItemTitle = null;
        Startup.Station.Feed vmOdItemOdItemFeed = null;
        java.lang.String vmOdItemOdItemImageUrl = null;
        java.lang.String vmOdItemStyleListDetailTextColor = null;
        java.lang.Float vmOdItemStyleListDetailFontSize = null;
        java.lang.String vmOdItemStyleListTitleTextColor = null;
        java.lang.String vmOdItemStyleListSeparatorColor = null;
        java.lang.Float vmOdItemStyleListTitleFontSize = null;
        java.lang.String vmOdItemPrimaryColorColor = null;
        java.lang.String vmOdItemOdItemFeedThumbnailImageUrl = null;
        DownloadViewModel vmOdItemDownloadableItemVM = null;
        LiveData<java.lang.Float> vmOdItemDownloadableItemVMDownloadProgress = null;
        java.lang.Float vmOdItemDownloadableItemVMDownloadProgressGetValue = null;
        LiveData<java.lang.Boolean> vmOdItemDownloadableItemVMDownloaded = null;
        java.lang.Boolean vmOdItemDownloadableItemVMDownloadedGetValue = null;
        boolean vmOdItemDownloadableItemVMDownloadedBoolean = false;
        int vmOdItemDownloadableItemVMDownloadedViewVISIBLEViewINVISIBLE = 0;
        LiveData<java.lang.Boolean> vmOdItemDownloadableItemVMCanPause = null;
        LiveData<AIMPlayerEvent.PlaybackState> vmOdItemDownloadableItemVMPlayerState = null;
        LiveData<java.lang.Boolean> vmOdItemDownloadableItemVMCanSeek = null;
        java.lang.Boolean vmOdItemDownloadableItemVMCanPauseGetValue = null;
        AIMPlayerEvent.PlaybackState vmOdItemDownloadableItemVMPlayerStateGetValue = null;
        java.lang.Boolean vmOdItemDownloadableItemVMCanSeekGetValue = null;
        boolean vmOdItemDownloadableItemVMCanPauseBoolean = false;
        boolean vmOdItemDownloadableItemVMCanSeekBoolean = false;
        LiveData<java.lang.Integer> vmOdItemDownloadableItemVMProgress = null;
        int vmOdItemDownloadableItemVMProgressGetValue = 0;
        LiveData<java.lang.Boolean> vmOdItemContentLocked = null;
        java.lang.Boolean vmOdItemContentLockedGetValue = null;
        boolean vmOdItemContentLockedBoolean = false;
        int vmOdItemContentLockedViewVISIBLEViewGONE = 0;


        // 0x1ff covers every bit the handlers, setViewModel and invalidateAll can set. Worked
        // example for only 0x2 (downloaded changed): odItemVM is read, 0x1bf matches so
        // downloadableItemVM is read, and 0x182 matches. 0x180, 0x181, 0x1b4, 0x188 and 0x1c0 all
        // miss, so only the download icon's visibility is re-applied.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Strings are read only for a new view model or a full invalidate. They are not
            // observed, so a change inside the Strings object shows only after setViewModel or
            // invalidateAll.
            if (((dirtyFlags & 0x180L) != 0)) {
                    if (vmOdItem != null) {
                        // read vmOdItem.strings
                        vmOdItemStrings = vmOdItem.getStrings();
                    }


                    if (vmOdItemStrings != null) {
                        // read vmOdItem.strings.accessMoreOptions
                        vmOdItemStringsAccessMoreOptions = vmOdItemStrings.getAccess_more_options();
                        // read vmOdItem.strings.accessHomePlayButton
                        vmOdItemStringsAccessHomePlayButton = vmOdItemStrings.getAccess_home_play_button();
                        // read vmOdItem.strings.accessHomePauseButton
                        vmOdItemStringsAccessHomePauseButton = vmOdItemStrings.getAccess_home_pause_button();
                        // read vmOdItem.strings.accessHomeStopButton
                        vmOdItemStringsAccessHomeStopButton = vmOdItemStrings.getAccess_home_stop_button();
                    }
            }
            // Read whenever any bit is set, because the 0x180, 0x1bf and 0x1c0 branches all start
            // from odItemVM.
            if (vmOdItem != null) {
                // read vmOdItem.odItemVM
                vmOdItemOdItemVM = vmOdItem.getOdItemVM();
            }
            if (((dirtyFlags & 0x180L) != 0)) {
                    // Default image, item, style, colour, date and title are likewise read only
                    // under 0x180 and are not observed. A null odItemVM leaves all of them, and
                    // everything derived from them below, null.
                    if (vmOdItemOdItemVM != null) {
                        // read vmOdItem.odItemVM.defaultImageRes
                        vmOdItemDefaultImageRes = vmOdItemOdItemVM.getDefaultImageRes();
                        // read vmOdItem.odItemVM.odItem
                        vmOdItemOdItem = vmOdItemOdItemVM.getOdItem();
                        // read vmOdItem.odItemVM.style
                        vmOdItemStyle = vmOdItemOdItemVM.getStyle();
                        // read vmOdItem.odItemVM.primaryColor
                        vmOdItemPrimaryColor = vmOdItemOdItemVM.getPrimaryColor();
                        // read vmOdItem.odItemVM.publishDate
                        vmOdItemPublishDate = vmOdItemOdItemVM.getPublishDate();
                        // read vmOdItem.odItemVM.title
                        vmOdItemTitle = vmOdItemOdItemVM.getTitle();
                    }


                    // The item's own image URL and its feed's thumbnail URL are both collected;
                    // setImageUrl receives both, together with the default image resource.
                    if (vmOdItemOdItem != null) {
                        // read vmOdItem.odItemVM.odItem.feed
                        vmOdItemOdItemFeed = vmOdItemOdItem.getFeed();
                        // read vmOdItem.odItemVM.odItem.imageUrl
                        vmOdItemOdItemImageUrl = vmOdItemOdItem.getImageUrl();
                    }


                    // With no style object, all five style values stay null and the text and
                    // separator setters receive null.
                    if (vmOdItemStyle != null) {
                        // read vmOdItem.odItemVM.style.listDetailTextColor
                        vmOdItemStyleListDetailTextColor = vmOdItemStyle.getListDetailTextColor();
                        // read vmOdItem.odItemVM.style.listDetailFontSize
                        vmOdItemStyleListDetailFontSize = vmOdItemStyle.getListDetailFontSize();
                        // read vmOdItem.odItemVM.style.listTitleTextColor
                        vmOdItemStyleListTitleTextColor = vmOdItemStyle.getListTitleTextColor();
                        // read vmOdItem.odItemVM.style.listSeparatorColor
                        vmOdItemStyleListSeparatorColor = vmOdItemStyle.getListSeparatorColor();
                        // read vmOdItem.odItemVM.style.listTitleFontSize
                        vmOdItemStyleListTitleFontSize = vmOdItemStyle.getListTitleFontSize();
                    }
                    // The single colour string from this object tints the play button, both icons
                    // and both progress panels.
                    if (vmOdItemPrimaryColor != null) {
                        // read vmOdItem.odItemVM.primaryColor.color
                        vmOdItemPrimaryColorColor = vmOdItemPrimaryColor.getColor();
                    }


                    if (vmOdItemOdItemFeed != null) {
                        // read vmOdItem.odItemVM.odItem.feed.thumbnailImageUrl
                        vmOdItemOdItemFeedThumbnailImageUrl = vmOdItemOdItemFeed.getThumbnailImageUrl();
                    }
            }
            // 0x1bf is every bit except contentLocked's 0x40, so downloadableItemVM is fetched for
            // any download or playback change and for a new view model or a full invalidate.
            if (((dirtyFlags & 0x1bfL) != 0)) {
                    if (vmOdItemOdItemVM != null) {
                        // read vmOdItem.odItemVM.downloadableItemVM
                        vmOdItemDownloadableItemVM = vmOdItemOdItemVM.getDownloadableItemVM();
                    }

                if (((dirtyFlags & 0x181L) != 0)) {
                        if (vmOdItemDownloadableItemVM != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.downloadProgress
                            vmOdItemDownloadableItemVMDownloadProgress = vmOdItemDownloadableItemVM.getDownloadProgress();
                        }
                    // Re-registering slot 0 each time this block runs moves the observer to
                    // whatever LiveData the chain now yields. A null, from a broken chain, drops
                    // the observer previously held in that slot.
                    updateLiveDataRegistration(0, vmOdItemDownloadableItemVMDownloadProgress);


                        if (vmOdItemDownloadableItemVMDownloadProgress != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.downloadProgress.getValue()
                            vmOdItemDownloadableItemVMDownloadProgressGetValue = vmOdItemDownloadableItemVMDownloadProgress.getValue();
                        }
                }
                if (((dirtyFlags & 0x182L) != 0)) {
                        if (vmOdItemDownloadableItemVM != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.downloaded
                            vmOdItemDownloadableItemVMDownloaded = vmOdItemDownloadableItemVM.getDownloaded();
                        }
                    updateLiveDataRegistration(1, vmOdItemDownloadableItemVMDownloaded);


                        if (vmOdItemDownloadableItemVMDownloaded != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.downloaded.getValue()
                            vmOdItemDownloadableItemVMDownloadedGetValue = vmOdItemDownloadableItemVMDownloaded.getValue();
                        }

                    // safeUnbox turns a null Boolean into false, so an unset downloaded value
                    // hides the icon.
                    vmOdItemDownloadableItemVMDownloadedBoolean = ViewDataBinding.safeUnbox(vmOdItemDownloadableItemVMDownloadedGetValue);
                    if (((dirtyFlags & 0x182L) != 0)) {
                        if (vmOdItemDownloadableItemVMDownloadedBoolean) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // the download icon keeps its space while hidden
                    vmOdItemDownloadableItemVMDownloadedViewVISIBLEViewINVISIBLE = vmOdItemDownloadableItemVMDownloadedBoolean ? View.VISIBLE : View.INVISIBLE;
                }
                // canPause, playerState and canSeek share mask 0x1b4 (bits 0x4, 0x10, 0x20 plus
                // 0x80 and 0x100) because setPlaybackState takes all three. A change to any one
                // re-reads all three.
                if (((dirtyFlags & 0x1b4L) != 0)) {
                        if (vmOdItemDownloadableItemVM != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.canPause
                            vmOdItemDownloadableItemVMCanPause = vmOdItemDownloadableItemVM.getCanPause();
                            // read vmOdItem.odItemVM.downloadableItemVM.playerState
                            vmOdItemDownloadableItemVMPlayerState = vmOdItemDownloadableItemVM.getPlayerState();
                            // read vmOdItem.odItemVM.downloadableItemVM.canSeek
                            vmOdItemDownloadableItemVMCanSeek = vmOdItemDownloadableItemVM.getCanSeek();
                        }
                    // Slots 2, 4 and 5 here, and slot 3 for progress below, must match the
                    // onFieldChange cases and their bits 0x4, 0x10, 0x20 and 0x8.
                    updateLiveDataRegistration(2, vmOdItemDownloadableItemVMCanPause);
                    updateLiveDataRegistration(4, vmOdItemDownloadableItemVMPlayerState);
                    updateLiveDataRegistration(5, vmOdItemDownloadableItemVMCanSeek);


                        if (vmOdItemDownloadableItemVMCanPause != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.canPause.getValue()
                            vmOdItemDownloadableItemVMCanPauseGetValue = vmOdItemDownloadableItemVMCanPause.getValue();
                        }
                        if (vmOdItemDownloadableItemVMPlayerState != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.playerState.getValue()
                            vmOdItemDownloadableItemVMPlayerStateGetValue = vmOdItemDownloadableItemVMPlayerState.getValue();
                        }
                        if (vmOdItemDownloadableItemVMCanSeek != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.canSeek.getValue()
                            vmOdItemDownloadableItemVMCanSeekGetValue = vmOdItemDownloadableItemVMCanSeek.getValue();
                        }

                    // A null canPause or canSeek becomes false. playerState is not unboxed and may
                    // reach setPlaybackState as null.
                    vmOdItemDownloadableItemVMCanPauseBoolean = ViewDataBinding.safeUnbox(vmOdItemDownloadableItemVMCanPauseGetValue);
                    vmOdItemDownloadableItemVMCanSeekBoolean = ViewDataBinding.safeUnbox(vmOdItemDownloadableItemVMCanSeekGetValue);
                }
                if (((dirtyFlags & 0x188L) != 0)) {
                        if (vmOdItemDownloadableItemVM != null) {
                            // read vmOdItem.odItemVM.downloadableItemVM.progress
                            vmOdItemDownloadableItemVMProgress = vmOdItemDownloadableItemVM.getProgress();
                        }
                    updateLiveDataRegistration(3, vmOdItemDownloadableItemVMProgress);


                    // A missing LiveData or a null value both become 0, so the playback panel
                    // shows zero progress.
                    vmOdItemDownloadableItemVMProgressGetValue = ViewDataBinding.safeUnbox(vmOdItemDownloadableItemVMProgress != null ? vmOdItemDownloadableItemVMProgress.getValue() : null);
                }
            }
            if (((dirtyFlags & 0x1c0L) != 0)) {
                    if (vmOdItemOdItemVM != null) {
                        // read vmOdItem.odItemVM.contentLocked
                        vmOdItemContentLocked = vmOdItemOdItemVM.getContentLocked();
                    }
                // Slot 6 is re-registered whenever 0x1c0 matches, including after a new view model
                // points at a different contentLocked LiveData.
                updateLiveDataRegistration(6, vmOdItemContentLocked);


                    if (vmOdItemContentLocked != null) {
                        // read vmOdItem.odItemVM.contentLocked.getValue()
                        vmOdItemContentLockedGetValue = vmOdItemContentLocked.getValue();
                    }

                // A null value becomes false. Locked content shows the lock icon; otherwise it is
                // GONE and takes no space.
                vmOdItemContentLockedBoolean = ViewDataBinding.safeUnbox(vmOdItemContentLockedGetValue);
                if (((dirtyFlags & 0x1c0L) != 0)) {
                    if (vmOdItemContentLockedBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                vmOdItemContentLockedViewVISIBLEViewGONE = vmOdItemContentLockedBoolean ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
                // Appearance that depends only on unobserved values, applied for a new view model
                // or a full invalidate: the primary colour tints the play button, both icons and
                // both progress panels, and the title and date get text, colour and size from the
                // style.
                PlayButtonBindings.setColor(this.imgBtOdPlay, vmOdItemPrimaryColorColor);
                // The play, pause and stop descriptions are passed together; this call makes no
                // choice among them.
                PlayButtonBindings.setContentDescription(this.imgBtOdPlay, vmOdItemStringsAccessHomePlayButton, vmOdItemStringsAccessHomePauseButton, vmOdItemStringsAccessHomeStopButton);
                // Passes the item URL, the feed thumbnail URL and the default image resource in
                // that order; the remaining seven optional arguments are null.
                ImageBindings.setImageUrl(this.imgVwArt, vmOdItemOdItemImageUrl, vmOdItemOdItemFeedThumbnailImageUrl, vmOdItemDefaultImageRes, null, null, null, null, null, null, null);
                IconBindingAdapter.setImageIconColor(this.imgVwDownloadIcon, vmOdItemPrimaryColorColor);
                IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, vmOdItemPrimaryColorColor);
                BindingAdapters.setBackgroundColor(this.listDivider, vmOdItemStyleListSeparatorColor);
                BindingAdapters.setBackgroundColor(this.progPanelDownload, vmOdItemPrimaryColorColor);
                BindingAdapters.setBackgroundColor(this.progPanelPlayback, vmOdItemPrimaryColorColor);
                TextViewBindingAdapter.setText(this.txtVwTime, vmOdItemPublishDate);
                BindingAdapters.setTextColor(this.txtVwTime, vmOdItemStyleListDetailTextColor);
                TextViewBindings.setTextSizeSP(this.txtVwTime, vmOdItemStyleListDetailFontSize);
                TextViewBindingAdapter.setText(this.txtVwTitle, vmOdItemTitle);
                BindingAdapters.setTextColor(this.txtVwTitle, vmOdItemStyleListTitleTextColor);
                TextViewBindings.setTextSizeSP(this.txtVwTitle, vmOdItemStyleListTitleFontSize);
            // The options wrapper's content description is set only when getBuildSdkInt() is at
            // least 4.
            if (getBuildSdkInt() >= 4) {
                this.lytBtOptionsWrapper.setContentDescription(vmOdItemStringsAccessMoreOptions);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // Bit 0x100 comes only from invalidateAll, so listeners and rounded corners are
                // not re-applied on setViewModel. That is enough because the click callback reads
                // this.viewModel when the click happens.
                this.imgBtOdPlay.setOnClickListener(this.playClickListener);
                this.lytBtOptionsWrapper.setOnClickListener(this.optionsClickListener);
                // Rounded corners are switched on, and the other three optional arguments are left
                // null.
                RoundedCornersBindingAdapter.setRoundedCorners(this.lytImg, true, null, null, null);
                this.mboundView0.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 0x1b4L) != 0) {
                // Any of the three playback inputs changing re-applies the whole play button state
                // in one call.
                PlayButtonBindings.setPlaybackState(this.imgBtOdPlay, vmOdItemDownloadableItemVMPlayerStateGetValue, vmOdItemDownloadableItemVMCanPauseBoolean, vmOdItemDownloadableItemVMCanSeekBoolean);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                // INVISIBLE rather than GONE when not downloaded.
                this.imgVwDownloadIcon.setVisibility(vmOdItemDownloadableItemVMDownloadedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                // GONE when not locked.
                this.imgVwLockIcon.setVisibility(vmOdItemContentLockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                // The download progress Float is passed without unboxing and may be null, unlike
                // the playback progress below, which is already 0 when missing.
                VerticalProgressBindings.setPanelProgress(this.progPanelDownload, vmOdItemDownloadableItemVMDownloadProgressGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                // The value is 0 when the LiveData or its value is missing.
                HorizontalProgressBindings.setProgress(this.progPanelPlayback, vmOdItemDownloadableItemVMProgressGetValue);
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



        // sourceId is the number each ItemClickListener was built with. this.viewModel is copied
        // into a local once, so the null check and the call use the same object even if
        // setViewModel runs concurrently. A null view model or an unknown id makes the click do
        // nothing.
        switch(sourceId) {
            // Play button: the toggle runs only when both the list item view model and its
            // odItemVM are present.
            case 3: {
                // vmOdItem != null
                vmOdItemJavaLangObjectNull = (vmOdItem) != (null);
                if (vmOdItemJavaLangObjectNull) {


                    // vmOdItem.odItemVM
                    ODItemVM vmOdItemOdItemVM = vmOdItem.getOdItemVM();
                    if (vmOdItemOdItemVM != null) {
                        vmOdItemOdItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
            // Whole row: asks the list item view model to select the item.
            case 1: {
                // vmOdItem != null
                vmOdItemJavaLangObjectNull = (vmOdItem) != (null);
                if (vmOdItemJavaLangObjectNull) {


                    // vmOdItem
                    vmOdItem.onOdItemSelected();
                }
                break;
            }
            // Options wrapper: asks the list item view model to open its more-options action.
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
