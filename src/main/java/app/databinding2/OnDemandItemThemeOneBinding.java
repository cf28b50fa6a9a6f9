/*
 * Binds one on-demand list row to an ODListItemVM. It fills the row's title, date, artwork,
 * colours and font sizes, and it watches seven LiveData values in numbered slots: download
 * progress, downloaded, can-pause, playback progress, player state, can-seek and content locked.
 * Setting the view model, calling invalidateAll, or getting a LiveData change sets bits in
 * mDirtyFlags. executeBindings then takes and clears those bits and updates only the views whose
 * mask matches. Clicks on the row, the options wrapper and the play button go through
 * ItemClickListener instances tagged 1, 2 and 3, and _internalCallbackOnClick tells them apart by
 * that id.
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

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.PlayButtonBindings;
import app.binding.adapters.HorizontalProgressBindings;
import app.binding.adapters.TextViewBindings;
import app.binding.adapters.VerticalProgressBindings;
import callback.ItemClickListener;
import app.binding.BindingAdapters;
import app.color.PrimaryColor;
import app.view3.RoundedCornersBindingAdapter;
import app.playback.viewmodel.DownloadViewModel;
import app.binding.images.ImageBindings;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;
import app.resources4.ViewIds;
import app.resources4.AttrIds;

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

public class OnDemandItemThemeOneBinding
    extends OnDemandItemBinding
    implements ItemClickListener.ItemClickCallback
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id instead of by binding tag, and they take indices 12 to 15 of the
     * bindings array. They are passed to the superclass, but executeBindings never updates them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits 0x1 to 0x40 mark LiveData slots 0 to 6, 0x80 marks a new view model and 0x100 marks a
     * full invalidation. The masks in executeBindings combine these bits: for example, 0x182 is
     * set-all plus view model plus downloaded. The -1 start value is replaced by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L; static {
        sViewsWithIds.put(ViewIds.lytOnDemandRowWrapper, 12);
        sViewsWithIds.put(ViewIds.imgBtOptions, 13);
        sViewsWithIds.put(ViewIds.imgVwOverlay, 14);
        sViewsWithIds.put(ViewIds.lytHeader, 15);
    }

    /**
     * mapBindings walks the inflated tree and fills a 16-slot array. Tagged views go into slots 0
     * to 11, and the views listed in sViewsWithIds go into slots 12 to 15.
     */
    public OnDemandItemThemeOneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private OnDemandItemThemeOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots, matching ids 0 to 6 in onFieldChange and
        // updateLiveDataRegistration. Each array index is cast to the view type the superclass
        // expects: for example, bindings[5] is the play/progress button and bindings[13] is the
        // options image button.
        super(bindingComponent, root, 7, (AIMPlayAndProgressButton)bindings[5], (ImageButton)bindings[13], (AIMImageView)bindings[3], (AIMImageView)bindings[9], (AIMImageView)bindings[6], (ImageView)bindings[14], (FrameLayout)bindings[10], (RelativeLayout)bindings[1], (RelativeLayout)bindings[15],
            (FrameLayout)bindings[2], (RelativeLayout)bindings[12], (AIMVerticalProgressPanel)bindings[4], (AIMHorizontalProgressPanel)bindings[11], (AimTextView)bindings[8], (AimTextView)bindings[7]);
        // Clears the tags the layout used to mark bound views, so those tags do not stay on the
        // views after mapping.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwDownloadIcon.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.listDivider.setTag(null);
        this.lytBtOptionsWrapper.setTag(null);
        this.lytImg.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.progPanelDownload.setTag(null);
        this.progPanelPlayback.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);

        // The listeners are built once and reused across rebinds. Their ids, 3, 2 and 1, are
        // attached in executeBindings to the play button, the options wrapper and the root row,
        // and _internalCallbackOnClick switches on those same numbers.
        this.mCallback3 = (View.OnClickListener)new ItemClickListener(this, 3);
        this.mCallback2 = (View.OnClickListener)new ItemClickListener(this, 2);
        this.mCallback1 = (View.OnClickListener)new ItemClickListener(this, 1);
        // Forces the first executeBindings to run every block, because 0x100 is part of every mask
        // used there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, so any pending bits are dropped. Nothing is lost,
            // because every mask in executeBindings includes 0x100.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The only variable this binding accepts is the view model. Any other id leaves the
        // binding unchanged and returns false, so the caller knows the variable was not applied.
        if (AttrIds.viewModel == variableId) {
            setViewModel((ODListItemVM)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ODListItemVM ViewModel) {
        // The field is written before the flag is raised, so a rebind that sees bit 0x80 also
        // reads the new view model. Registrations for the old model's LiveData are replaced in
        // executeBindings, not here.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the updateLiveDataRegistration call that registered it. An
        // unknown slot returns false, so no rebind is marked.
        switch (localFieldId)
        { case 0:
                return onDownloadProgressChanged((MutableLiveData<Float>)object, fieldId);
            case 1:
                return onDownloadedChanged((MutableLiveData<Boolean>)object, fieldId);
            case 2:
                return onCanPauseChanged((MutableLiveData<Boolean>)object, fieldId);
            case 3:
                return onProgressChanged((MutableLiveData<Integer>)object, fieldId);
            case 4:
                return onPlayerStateChanged((MutableLiveData<AIMPlayerEvent.PlaybackState>)object, fieldId);
            case 5:
                return onCanSeekChanged((MutableLiveData<Boolean>)object, fieldId);
            case 6:
                return onContentLockedChanged((MutableLiveData<Boolean>)object, fieldId); }

        return false;
    }

    private boolean onDownloadProgressChanged(MutableLiveData<Float> viewModelDownloadableItemVMDownloadProgress, int fieldId) {
        // Only a whole-value change (AttrIds._all) marks slot 0 dirty. Its bit 0x1 reaches only
        // the download progress panel, through mask 0x181.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDownloadedChanged(MutableLiveData<Boolean> viewModelDownloadableItemVMDownloaded, int fieldId) {
        // Bit 0x2 reaches only the download icon's visibility, through mask 0x182.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCanPauseChanged(MutableLiveData<Boolean> viewModelDownloadableItemVMCanPause, int fieldId) {
        // Bit 0x4 re-runs the play button state block (mask 0x1B4), which also re-reads player
        // state and can-seek.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressChanged(MutableLiveData<Integer> viewModelDownloadableItemVMProgress, int fieldId) {
        // Bit 0x8 reaches only the horizontal playback progress panel, through mask 0x188.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onPlayerStateChanged(MutableLiveData<AIMPlayerEvent.PlaybackState> viewModelDownloadableItemVMPlayerState, int fieldId) {
        // Bit 0x10 shares mask 0x1B4 with can-pause and can-seek, because setPlaybackState takes
        // all three values.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onCanSeekChanged(MutableLiveData<Boolean> viewModelDownloadableItemVMCanSeek, int fieldId) {
        // Bit 0x20 is the third input to setPlaybackState, through mask 0x1B4.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 comes from the ODItemVM, not the download view model. Bit 0x40 falls under mask
     * 0x1C0.
     */
    private boolean onContentLockedChanged(MutableLiveData<Boolean> viewModelContentLocked, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives while binding sets
     * fresh bits for the next pass instead of being wiped. It then computes values only for the
     * masks that are set, and applies them in a second series of mask checks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reads the view model once, so every branch of this pass works on the same object even if
        // setViewModel runs at the same time.
        ODListItemVM viewModel = this.viewModel;
        String viewModelStringsAccessHomeStopButton;
        AIMPlayerEvent.PlaybackState viewModelDownloadableItemVMPlayerStateGetValue;
        Float viewModelDownloadableItemVMDownloadProgressGetValue;
        boolean viewModelDownloadableItemVMCanPauseGetValue;
        boolean viewModelDownloadableItemVMCanSeekGetValue;
        int viewModelProgressInt;
        String viewModelStringsAccessMoreOptions;
        String viewModelStringsAccessHomePlayButton;
        String viewModelStringsAccessHomePauseButton;
        String viewModelOdItemImageUrl;
        Float viewModelStyleListTitleFontSize;
        String viewModelColor;
        String viewModelOdItemFeedThumbnailImageUrl;
        Float viewModelStyleListDetailFontSize;
        String viewModelStyleListTitleTextColor;
        String viewModelStyleListSeparatorColor;
        Integer viewModelDefaultImageRes;
        String viewModelPublishDate;
        String viewModelTitle;
        int viewModelDownloadedViewVISIBLEViewINVISIBLE;
        String viewModelStyleListDetailTextColor;
        int viewModelContentLockedViewVISIBLEViewGONE;

        // 0x1FF covers every bit that can be raised from outside, so when nothing is dirty every
        // value falls to the defaults in the final else block.
        if ((dirtyFlags & 0x1FFL) != 0L) {

            Languages.Language.Strings viewModelStrings = null;
            // The strings are plain getters, not LiveData, so they are re-read only on a new view
            // model or a full invalidation.
            if ((dirtyFlags & 0x180L) != 0L &&
                viewModel != null) {
                viewModelStrings = viewModel.getStrings();
            }

            if (viewModelStrings != null) {
                viewModelStringsAccessMoreOptions = viewModelStrings.getAccess_more_options();
                viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                viewModelStringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                viewModelStringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
            } else {
                viewModelStringsAccessHomeStopButton = null;
                viewModelStringsAccessMoreOptions = null;
                viewModelStringsAccessHomePlayButton = null;
                viewModelStringsAccessHomePauseButton = null;
            }

            // The ODItemVM is resolved for any dirty bit, because both the static values and the
            // LiveData blocks below reach through it.
            ODItemVM viewModelOdItemVM = (viewModel != null) ? viewModel.getOdItemVM() : null;

            // The title, date, image, style and colour values are fetched only on 0x180. The else
            // branch sets them to null, but those nulls are never applied, because the apply block
            // at the end is guarded by the same 0x180 mask.
            if ((dirtyFlags & 0x180L) != 0L) {
                ODItem viewModelOdItem;
                Styles.Style viewModelStyle;
                PrimaryColor viewModelPrimaryColor;
                if (viewModelOdItemVM != null) {
                    viewModelDefaultImageRes = viewModelOdItemVM.getDefaultImageRes();
                    viewModelOdItem = viewModelOdItemVM.getOdItem();
                    viewModelStyle = viewModelOdItemVM.getStyle();
                    viewModelPrimaryColor = viewModelOdItemVM.getPrimaryColor();
                    viewModelPublishDate = viewModelOdItemVM.getPublishDate();
                    viewModelTitle = viewModelOdItemVM.getTitle();
                } else {
                    viewModelDefaultImageRes = null;
                    viewModelOdItem = null;
                    viewModelStyle = null;
                    viewModelPrimaryColor = null;
                    viewModelPublishDate = null;
                    viewModelTitle = null;
                }

                Startup.Station.Feed viewModelOdItemFeed;
                if (viewModelOdItem != null) {
                    viewModelOdItemFeed = viewModelOdItem.getFeed();
                    viewModelOdItemImageUrl = viewModelOdItem.getImageUrl();
                } else {
                    viewModelOdItemImageUrl = null;
                    viewModelOdItemFeed = null;
                }

                if (viewModelStyle != null) {
                    viewModelStyleListDetailTextColor = viewModelStyle.getListDetailTextColor();
                    viewModelStyleListDetailFontSize = viewModelStyle.getListDetailFontSize();
                    viewModelStyleListTitleTextColor = viewModelStyle.getListTitleTextColor();
                    viewModelStyleListSeparatorColor = viewModelStyle.getListSeparatorColor();
                    viewModelStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                } else {
                    viewModelStyleListTitleFontSize = null;
                    viewModelStyleListDetailTextColor = null;
                    viewModelStyleListDetailFontSize = null;
                    viewModelStyleListTitleTextColor = null;
                    viewModelStyleListSeparatorColor = null;
                }

                // A missing PrimaryColor gives a null colour. That null is passed on to the play
                // button, the icons and both progress panels.
                viewModelColor = (viewModelPrimaryColor != null) ? viewModelPrimaryColor.getColor() : null;
                viewModelOdItemFeedThumbnailImageUrl = (viewModelOdItemFeed != null) ? viewModelOdItemFeed.getThumbnailImageUrl() : null;
            } else {
                viewModelDefaultImageRes = null;
                viewModelOdItemImageUrl = null;
                viewModelStyleListTitleFontSize = null;
                viewModelColor = null;
                viewModelPublishDate = null;
                viewModelTitle = null;
                viewModelOdItemFeedThumbnailImageUrl = null;
                viewModelStyleListDetailTextColor = null;
                viewModelStyleListDetailFontSize = null;
                viewModelStyleListTitleTextColor = null;
                viewModelStyleListSeparatorColor = null;
            }

            // 0x1BF is every outside bit except content locked (0x40). This lets a lock change
            // skip the download view model lookup.
            if ((dirtyFlags & 0x1BFL) != 0L) {

                DownloadViewModel viewModelDownloadableItemVM = (viewModelOdItemVM != null) ? viewModelOdItemVM.getDownloadableItemVM() : null;

                if ((dirtyFlags & 0x181L) != 0L) {
                    LiveData<Float> viewModelDownloadableItemVMDownloadProgress = (viewModelDownloadableItemVM != null) ? viewModelDownloadableItemVM
                        .getDownloadProgress() : null;
                    // Registration points slot 0 at the current LiveData, so after a view model
                    // swap the old object's changes no longer reach this binding. A null here
                    // leaves the slot with nothing to observe.
                    updateLiveDataRegistration(0, viewModelDownloadableItemVMDownloadProgress);
                    viewModelDownloadableItemVMDownloadProgressGetValue = (viewModelDownloadableItemVMDownloadProgress != null) ? viewModelDownloadableItemVMDownloadProgress
                        .getValue() : null;
                } else {
                    viewModelDownloadableItemVMDownloadProgressGetValue = null;
                }

                if ((dirtyFlags & 0x182L) != 0L) {
                    LiveData<Boolean> viewModelDownloadableItemVMDownloaded = (viewModelDownloadableItemVM != null) ? viewModelDownloadableItemVM
                        .getDownloaded() : null;
                    updateLiveDataRegistration(1, viewModelDownloadableItemVMDownloaded);
                    // safeUnbox turns a null value into false. So a missing download model or an
                    // unset value counts as "not downloaded".
                    boolean viewModelDownloadableItemVMDownloadedGetValue = ViewDataBinding.safeUnbox((viewModelDownloadableItemVMDownloaded != null) ? viewModelDownloadableItemVMDownloaded
                        .getValue() : null);
                    if ((dirtyFlags & 0x182L) != 0L) {
                        if (viewModelDownloadableItemVMDownloadedGetValue) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE. For example, downloaded true
                    // shows the icon, while false or null hides it but keeps its space in the
                    // layout.
                    viewModelDownloadedViewVISIBLEViewINVISIBLE = viewModelDownloadableItemVMDownloadedGetValue ? 0 : 4;
                } else {
                    viewModelDownloadedViewVISIBLEViewINVISIBLE = 0;
                }

                // Any one of can-pause, player state or can-seek re-reads and re-registers all
                // three, because the play button needs them together.
                if ((dirtyFlags & 0x1B4L) != 0L) {
                    LiveData<Boolean> viewModelDownloadableItemVMCanPause;
                    LiveData<AIMPlayerEvent.PlaybackState> viewModelDownloadableItemVMPlayerState;
                    LiveData<Boolean> viewModelDownloadableItemVMCanSeek;
                    if (viewModelDownloadableItemVM != null) {
                        viewModelDownloadableItemVMCanPause = viewModelDownloadableItemVM.getCanPause();
                        viewModelDownloadableItemVMPlayerState = viewModelDownloadableItemVM.getPlayerState();
                        viewModelDownloadableItemVMCanSeek = viewModelDownloadableItemVM.getCanSeek();
                    } else {
                        viewModelDownloadableItemVMCanPause = null;
                        viewModelDownloadableItemVMPlayerState = null;
                        viewModelDownloadableItemVMCanSeek = null;
                    }
                    updateLiveDataRegistration(2, viewModelDownloadableItemVMCanPause);
                    updateLiveDataRegistration(4, viewModelDownloadableItemVMPlayerState);
                    updateLiveDataRegistration(5, viewModelDownloadableItemVMCanSeek);

                    Boolean viewModelDownloadableItemVMCanPauseValue = (viewModelDownloadableItemVMCanPause != null) ? viewModelDownloadableItemVMCanPause.getValue() : null;
                    viewModelDownloadableItemVMPlayerStateGetValue = (viewModelDownloadableItemVMPlayerState != null) ? viewModelDownloadableItemVMPlayerState.getValue() : null;
                    Boolean viewModelDownloadableItemVMCanSeekValue = (viewModelDownloadableItemVMCanSeek != null) ? viewModelDownloadableItemVMCanSeek.getValue() : null;
                    // A null can-pause or can-seek value becomes false before it reaches
                    // setPlaybackState. The player state, by contrast, may stay null.
                    viewModelDownloadableItemVMCanPauseGetValue = ViewDataBinding.safeUnbox(viewModelDownloadableItemVMCanPauseValue);
                    viewModelDownloadableItemVMCanSeekGetValue = ViewDataBinding.safeUnbox(viewModelDownloadableItemVMCanSeekValue);
                } else {
                    viewModelDownloadableItemVMCanPauseGetValue = false;
                    viewModelDownloadableItemVMPlayerStateGetValue = null;
                    viewModelDownloadableItemVMCanSeekGetValue = false;
                }

                if ((dirtyFlags & 0x188L) != 0L) {
                    LiveData<Integer> viewModelDownloadableItemVMProgress = (viewModelDownloadableItemVM != null) ? viewModelDownloadableItemVM
                        .getProgress() : null;
                    updateLiveDataRegistration(3, viewModelDownloadableItemVMProgress);
                    // A null progress becomes 0, so the playback bar shows empty rather than
                    // skipping the update.
                    viewModelProgressInt = ViewDataBinding.safeUnbox((viewModelDownloadableItemVMProgress != null) ? viewModelDownloadableItemVMProgress
                        .getValue() : null);
                } else {
                    viewModelProgressInt = 0;
                }
            } else {
                viewModelDownloadedViewVISIBLEViewINVISIBLE = 0;
                viewModelDownloadableItemVMDownloadProgressGetValue = null;
                viewModelDownloadableItemVMCanPauseGetValue = false;
                viewModelDownloadableItemVMPlayerStateGetValue = null;
                viewModelDownloadableItemVMCanSeekGetValue = false;
                viewModelProgressInt = 0;
            }

            // The lock flag comes straight from the ODItemVM, so it is read even when there is no
            // download view model.
            if ((dirtyFlags & 0x1C0L) != 0L) {
                LiveData<Boolean> viewModelContentLocked = (viewModelOdItemVM != null) ? viewModelOdItemVM
                    .getContentLocked() : null;
                updateLiveDataRegistration(6, viewModelContentLocked);
                boolean viewModelContentLockedGetValue = ViewDataBinding.safeUnbox((viewModelContentLocked != null) ? viewModelContentLocked
                    .getValue() : null);
                if ((dirtyFlags & 0x1C0L) != 0L) {
                    if (viewModelContentLockedGetValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example, locked true shows the lock
                // icon, while false or null removes it and frees its space.
                viewModelContentLockedViewVISIBLEViewGONE = viewModelContentLockedGetValue ? 0 : 8;
            } else {
                viewModelContentLockedViewVISIBLEViewGONE = 0;
            }
        } else {
            viewModelDownloadedViewVISIBLEViewINVISIBLE = 0;
            viewModelPublishDate = null;
            viewModelTitle = null;
            viewModelColor = null;
            viewModelStyleListDetailTextColor = null;
            viewModelContentLockedViewVISIBLEViewGONE = 0;
            viewModelStyleListTitleFontSize = null;
            viewModelStringsAccessHomeStopButton = null;
            viewModelStyleListSeparatorColor = null;
            viewModelStringsAccessMoreOptions = null;
            viewModelDownloadableItemVMPlayerStateGetValue = null;
            viewModelStyleListDetailFontSize = null;
            viewModelStyleListTitleTextColor = null;
            viewModelStringsAccessHomePlayButton = null;
            viewModelStringsAccessHomePauseButton = null;
            viewModelOdItemImageUrl = null;
            viewModelOdItemFeedThumbnailImageUrl = null;
            viewModelDefaultImageRes = null;
            viewModelDownloadableItemVMCanPauseGetValue = false;
            viewModelDownloadableItemVMCanSeekGetValue = false;
            viewModelProgressInt = 0;
            viewModelDownloadableItemVMDownloadProgressGetValue = null;
        }

        // Applies the values computed under 0x180. Every one of them is re-sent together whenever
        // the view model changes or everything is invalidated.
        if ((dirtyFlags & 0x180L) != 0L) {

            PlayButtonBindings.setColor(this.imgBtOdPlay, viewModelColor);

            // The play button gets the play, pause and stop descriptions together. Which one it
            // uses is up to PlayButtonBindings.
            PlayButtonBindings.setContentDescription(this.imgBtOdPlay, viewModelStringsAccessHomePlayButton, viewModelStringsAccessHomePauseButton, viewModelStringsAccessHomeStopButton);

            // Passes the item image URL, the feed thumbnail URL and the default image resource.
            // The remaining optional parameters are null.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelOdItemImageUrl, viewModelOdItemFeedThumbnailImageUrl, viewModelDefaultImageRes, null, null, null, null, null, null, null);

            IconBindingAdapter.setImageIconColor(this.imgVwDownloadIcon, viewModelColor);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelColor);
            BindingAdapters.setBackgroundColor(this.listDivider, viewModelStyleListSeparatorColor);

            BindingAdapters.setBackgroundColor(this.progPanelDownload, viewModelColor);
            BindingAdapters.setBackgroundColor(this.progPanelPlayback, viewModelColor);

            TextViewBindingAdapter.setText(this.txtVwTime, viewModelPublishDate);

            BindingAdapters.setTextColor(this.txtVwTime, viewModelStyleListDetailTextColor);

            TextViewBindings.setTextSizeSP(this.txtVwTime, viewModelStyleListDetailFontSize);

            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTitle);

            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleListTitleTextColor);

            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleListTitleFontSize);

            // View.setContentDescription is only available from API level 4, so older builds skip
            // this call.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.lytBtOptionsWrapper.setContentDescription(viewModelStringsAccessMoreOptions);
            }
        }

        // Bit 0x100 is set only by invalidateAll. So the click listeners and rounded corners are
        // set up once, and not again on every view model swap. The listeners read this.viewModel
        // when clicked, so they still work after a swap.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.imgBtOdPlay.setOnClickListener(this.mCallback3);
            this.lytBtOptionsWrapper.setOnClickListener(this.mCallback2);
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytImg, Boolean.TRUE, null, null, null);
            this.rootLayout.setOnClickListener(this.mCallback1);
        }

        // Re-runs on a change to can-pause, player state or can-seek, or on a new view model.
        if ((dirtyFlags & 0x1B4L) != 0L)
        {
            PlayButtonBindings.setPlaybackState(this.imgBtOdPlay, viewModelDownloadableItemVMPlayerStateGetValue, viewModelDownloadableItemVMCanPauseGetValue, viewModelDownloadableItemVMCanSeekGetValue);
        }

        // The download icon's visibility follows only the downloaded value.
        if ((dirtyFlags & 0x182L) != 0L)
        {
            this.imgVwDownloadIcon.setVisibility(viewModelDownloadedViewVISIBLEViewINVISIBLE);
        }

        // The lock icon's visibility follows only the content-locked value.
        if ((dirtyFlags & 0x1C0L) != 0L)
        {
            this.imgVwLockIcon.setVisibility(viewModelContentLockedViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 0x181L) != 0L)
        {
            // The download progress may be null here when the download model or its value is
            // missing.
            VerticalProgressBindings.setPanelProgress(this.progPanelDownload, viewModelDownloadableItemVMDownloadProgressGetValue);
        }

        if ((dirtyFlags & 0x188L) != 0L)
        {
            // The playback progress is always an int here, with null already mapped to 0 above.
            HorizontalProgressBindings.setProgress(this.progPanelPlayback, viewModelProgressInt);
        }
    }

    /**
     * Routes a click by the listener id set in the constructor. Id 1, the root row, selects the
     * item. Id 2, the options wrapper, opens more options. Id 3, the play button, toggles
     * playback. Any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click with no view model is ignored. For the play button, a click is also ignored when
        // there is no ODItemVM.
        switch (sourceId) { case 1:

                ODListItemVM viewModel1 = this.viewModel;
                if (viewModel1 != null)
                {
                    viewModel1.onOdItemSelected();
                }
                return;

            case 2:
                ODListItemVM viewModel2 = this.viewModel;
                if (viewModel2 != null)
                {
                    viewModel2.onMoreOptionSelected();
                }
                return;

            case 3:
                ODListItemVM viewModel3 = this.viewModel;

                if (viewModel3 != null)
                {
                    ODItemVM viewModel4 = viewModel3.getOdItemVM();

                    if (viewModel4 != null)
                    {
                        viewModel4.onPlaybackToggle();
                    }
                }
                return;

            default:
                return;
        }
    }
}
