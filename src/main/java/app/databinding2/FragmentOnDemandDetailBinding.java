/*
 * Binds the on-demand item detail layout to an OnDemandDetailViewModel. The constructor maps the
 * inflated views, and executeBindings pushes title, description, date, colours, font sizes, image
 * URLs, download state and play/pause state into them. Changes are tracked as bits in one long,
 * mDirtyFlags, guarded by this object's monitor. Setters and LiveData callbacks set bits and
 * request a rebind, and executeBindings takes and clears the bits, then refreshes the view groups
 * whose bits are set. Four LiveData values of the item's download view model are observed in slots
 * 0 to 3, and clicks on the play/pause and options buttons arrive through
 * _internalCallbackOnClick.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.player.Service2;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import app.binding.BindingAdapters;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.HorizontalProgressBindings;
import app.binding.adapters.TextViewBindings;
import app.binding.adapters.VerticalProgressBindings;
import app.binding.images.ImageBindings;
import app.ondemand.detail.OnDemandDetailViewModel;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;
import app.playback.viewmodel.DownloadViewModel;
import app.resources4.DrawableIds2;
import app.resources4.ViewIds;
import app.resources4.AttrIds;
import callback.ItemClickListener;
import app.view3.RoundedCornersBindingAdapter;

/**
 * The dirty bits are: 0x1, 0x2, 0x4 and 0x8 for the four observed LiveData values (download
 * progress, downloaded, progress, player state); 0x20 for a newly set view model; 0x40 for a full
 * refresh. Bits 0x80 to 0x1000 are set inside executeBindings to record which side of a
 * conditional was taken for the current pass.
 */
@SuppressWarnings("unchecked")
public class FragmentOnDemandDetailBinding extends OnDemandDetailFragmentBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to inflate or bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are located by view id rather than by binding tag, and imgVwOverlay
        // lands in slot 16 of the bindings array, which the private constructor passes on as the
        // overlay ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imgVwOverlay, 16);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final AppBarLayout appBar;
    @NonNull
    private final RelativeLayout roundedContainer;
    @NonNull
    private final FrameLayout progressFrame;
    @NonNull
    private final AIMHorizontalProgressPanel horizontalProgress;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final ConstraintLayout constraintRoot;
    // listeners
    @Nullable
    private final View.OnClickListener playPauseListener;
    @Nullable
    private final View.OnClickListener optionsListener;

    /**
     * mapBindings walks the inflated tree into a 17-slot array, so that the indices used below (0
     * to 16) line up with the layout's tagged views plus the id-mapped overlay.
     */
    public FragmentOnDemandDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentOnDemandDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, matching registration slots 0 to 3 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (FloatingActionButton) bindings[9]
                , (AIMImageButton) bindings[10]
                , (AIMImageView) bindings[8]
                , (AppCompatImageView) bindings[3]
                , (ImageView) bindings[16]
                , (AIMAspectRatioFrameLayout) bindings[2]
                , (AIMVerticalProgressPanel) bindings[4]
                , (AimTextView) bindings[7]
                , (AimTextView) bindings[15]
                , (AimTextView) bindings[6]
        );
        // The binding tags written into the layout were needed only to find the views during
        // mapping, so each mapped view has its tag cleared.
        this.fabPlayPause.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwDownloadIcon.setTag(null);
        this.imgVwOnDemand.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.roundedContainer = (RelativeLayout) bindings[11];
        this.roundedContainer.setTag(null);
        this.progressFrame = (FrameLayout) bindings[12];
        this.progressFrame.setTag(null);
        this.horizontalProgress = (AIMHorizontalProgressPanel) bindings[13];
        this.horizontalProgress.setTag(null);
        this.scrollView = (NestedScrollView) bindings[14];
        this.scrollView.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[5];
        this.constraintRoot.setTag(null);
        this.odImageLayout.setTag(null);
        this.progPanelDownload.setTag(null);
        this.txtVwDateDuration.setTag(null);
        this.txtVwDescription.setTag(null);
        this.txtVwTitle.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        this.playPauseListener = new ItemClickListener(this, 1);
        this.optionsListener = new ItemClickListener(this, 2);
        // Sets 0x40 and schedules the first pass, in which listeners, rounded corners and the
        // aspect ratio are applied and every other view group is filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed. Because 0x40 is part of every mask tested in
                // executeBindings except 0x600, one pass still refreshes every view group.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. No included bindings exist whose pending
            // state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Used by generic callers that set variables by id. The result tells them whether this
        // layout declares that variable.
        if (AttrIds.lso == variableId) {
            setLso((LifecycleOwner) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((OnDemandDetailViewModel) variable);
        }
        else {
            // Ids this layout does not declare are left untouched and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the owner. It sets no dirty bit and requests no rebind.
     */
    @Override
    public void setLso(@Nullable LifecycleOwner lso) {
        this.mLso = lso;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so slot 0 is download progress, 1 downloaded, 2 progress and 3 player state. A true
        // result tells the framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onDownloadProgressChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onDownloadedChanged((MutableLiveData) object, fieldId);
            case 2 :
                return onProgressChanged((MutableLiveData) object, fieldId);
            case 3 :
                return onPlayerStateChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-value change (AttrIds._all) marks bit 0x1. Any other field id is ignored and
     * returns false, so no rebind follows. The three handlers below follow the same pattern for
     * bits 0x2, 0x4 and 0x8.
     */
    private boolean onDownloadProgressChanged(MutableLiveData<Float> LiveData, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDownloadedChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressChanged(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayerStateChanged(MutableLiveData<AIMPlayerEvent.PlaybackState> LiveData, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OnDemandDetailViewModel viewModel) {
        // Setting a view model marks bit 0x20, which selects every group under the 0x60 mask: all
        // non-observed text, style and image values, plus re-registration of the four LiveData
        // slots. Observers of this binding are then notified before a rebind is requested.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnDemandDetailViewModel viewModel = this.mViewModel;
        String viewModelOdItemDateAndDuration = null;
        Integer viewModelOdItemImageErrorRes = null;
        String viewModelOdItemImageUrl = null;
        String viewModelOdItemImageErrorUrl = null;
        String viewModelOdItemTitle = null;
        String viewModelOdItemDescription = null;
        Languages.Language.Strings viewModelStrings = null;
        String viewModelStringsAccessHomeMoreButton = null;
        String viewModelStyleOnDemandChannelEpisodeFontColor = null;
        String viewModelStyleOnDemandChannelDescriptionFontColor = null;
        String viewModelStyleRssDetailDateTextColor = null;
        String viewModelStylePrimaryBackgroundColor = null;
        Float viewModelStyleOnDemandChannelEpisodeFontSize = null;
        Float viewModelStyleOnDemandChannelDescriptionFontSize = null;
        Float viewModelStyleRssDetailDateFontSize = null;
        String viewModelOdItemStyleListSeparatorColor = null;
        String viewModelOdItemPrimaryColorColor = null;
        Float viewModelOdItemDownloadableItemVMDownloadProgressGetValue = null;
        int viewModelOdItemDownloadableItemVMDownloadedVisibility = 0;
        int viewModelOdItemDownloadableItemVMProgressGetValue = 0;
        boolean viewModelOdItemDownloadableItemVMPlayerStateNotPlaying = false;
        Drawable viewModelOdItemDownloadableItemVMPlayerStateDrawable = null;

        // 0x6f covers the full refresh, a new view model and the four LiveData bits, which are all
        // the cases that need values read from the view model.
        if ((dirtyFlags & 0x6fL) != 0) {
            // These values are not observed, so they can change only through setViewModel (0x20)
            // or a full refresh (0x40). A pass triggered by a LiveData change alone skips them.
            if ((dirtyFlags & 0x60L) != 0) {
                Service2 viewModelOdItem = null;
                Styles.Style viewModelStyle = null;

                if (viewModel != null) {
                    // read viewModel.odItem
                    viewModelOdItem = viewModel.getOdItem();
                    // read viewModel.dateAndDuration
                    viewModelOdItemDateAndDuration = viewModel.getDateAndDuration();
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                }
                // Each null link in the chain leaves its values null, and the adapters below then
                // receive null for those views.
                if (viewModelOdItem != null) {
                    // read viewModel.odItem.imageErrorRes
                    viewModelOdItemImageErrorRes = viewModelOdItem.getImageErrorRes();
                    // read viewModel.odItem.title
                    viewModelOdItemTitle = viewModelOdItem.getTitle();
                    // read viewModel.odItem.imageErrorUrl
                    viewModelOdItemImageErrorUrl = viewModelOdItem.getImageErrorUrl();
                    // read viewModel.odItem.description
                    viewModelOdItemDescription = viewModelOdItem.getDescription();
                    // read viewModel.odItem.imageUrl
                    viewModelOdItemImageUrl = viewModelOdItem.getImageUrl();
                }
                if (viewModelStrings != null) {
                    // read viewModel.strings.access_home_more_button
                    viewModelStringsAccessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
                }
                if (viewModelStyle != null) {
                    // read viewModel.style.OnDemandChannelEpisodeFontColor
                    viewModelStyleOnDemandChannelEpisodeFontColor = viewModelStyle.getOnDemandChannelEpisodeFontColor();
                    // read viewModel.style.OnDemandChannelDescriptionFontColor
                    viewModelStyleOnDemandChannelDescriptionFontColor = viewModelStyle.getOnDemandChannelDescriptionFontColor();
                    // read viewModel.style.RssDetailDateTextColor
                    viewModelStyleRssDetailDateTextColor = viewModelStyle.getRssDetailDateTextColor();
                    // read viewModel.style.OnDemandChannelDescriptionFontSize
                    viewModelStyleOnDemandChannelDescriptionFontSize = viewModelStyle.getOnDemandChannelDescriptionFontSize();
                    // read viewModel.style.PrimaryBackgroundColor
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    // read viewModel.style.RssDetailDateFontSize
                    viewModelStyleRssDetailDateFontSize = viewModelStyle.getRssDetailDateFontSize();
                    // read viewModel.style.OnDemandChannelEpisodeFontSize
                    viewModelStyleOnDemandChannelEpisodeFontSize = viewModelStyle.getOnDemandChannelEpisodeFontSize();
                }
            }

            // odItemVM is read on every pass through this block, because the observed download
            // LiveData values hang off it even when only a LiveData bit is set.
            ODItemVM viewModelOdItemVM = null;
            if (viewModel != null) {
                // read viewModel.odItemVM
                viewModelOdItemVM = viewModel.getOdItemVM();
            }
            // The separator colour and primary colour come from odItemVM rather than viewModel,
            // but they too are refreshed only on 0x20 or 0x40.
            if ((dirtyFlags & 0x60L) != 0) {
                Styles.Style viewModelOdItemVMStyle = null;
                PrimaryColor viewModelOdItemVMPrimaryColor = null;

                if (viewModelOdItemVM != null) {
                    // read viewModel.odItemVM.style
                    viewModelOdItemVMStyle = viewModelOdItemVM.getStyle();
                    // read viewModel.odItemVM.primaryColor
                    viewModelOdItemVMPrimaryColor = viewModelOdItemVM.getPrimaryColor();
                }
                if (viewModelOdItemVMStyle != null) {
                    // read viewModel.odItemVM.style.ListSeparatorColor
                    viewModelOdItemStyleListSeparatorColor = viewModelOdItemVMStyle.getListSeparatorColor();
                }
                if (viewModelOdItemVMPrimaryColor != null) {
                    // read viewModel.odItemVM.primaryColor.color
                    viewModelOdItemPrimaryColorColor = viewModelOdItemVMPrimaryColor.getColor();
                }
            }

            DownloadViewModel viewModelOdItemDownloadableItemVM = null;
            if (viewModelOdItemVM != null) {
                // read viewModel.odItemVM.downloadableItemVM
                viewModelOdItemDownloadableItemVM = viewModelOdItemVM.getDownloadableItemVM();
            }

            if ((dirtyFlags & 0x61L) != 0) {
                LiveData viewModelOdItemDownloadableItemVMDownloadProgress = null;
                if (viewModelOdItemDownloadableItemVM != null) {
                    // read viewModel.odItemVM.downloadableItemVM.downloadProgress
                    viewModelOdItemDownloadableItemVMDownloadProgress = viewModelOdItemDownloadableItemVM.getDownloadProgress();
                }
                // Swaps the observer in slot 0 to the current LiveData, or drops it when the chain
                // gave null. Later changes then reach onDownloadProgressChanged.
                updateLiveDataRegistration(0, viewModelOdItemDownloadableItemVMDownloadProgress);
                if (viewModelOdItemDownloadableItemVMDownloadProgress != null) {
                    // This stays a boxed Float and may remain null, and it is passed to the
                    // vertical panel as is.
                    viewModelOdItemDownloadableItemVMDownloadProgressGetValue = (Float) viewModelOdItemDownloadableItemVMDownloadProgress.getValue();
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {
                LiveData viewModelOdItemDownloadableItemVMDownloaded = null;
                if (viewModelOdItemDownloadableItemVM != null) {
                    // read viewModel.odItemVM.downloadableItemVM.downloaded
                    viewModelOdItemDownloadableItemVMDownloaded = viewModelOdItemDownloadableItemVM.getDownloaded();
                }
                updateLiveDataRegistration(1, viewModelOdItemDownloadableItemVMDownloaded);
                // safeUnbox turns a missing LiveData or a null value into false. For example, null
                // gives false, which sets bit 0x800 and makes the download icon INVISIBLE, while
                // true sets 0x1000 and shows it.
                boolean viewModelOdItemDownloadableItemVMDownloadedGetValue = ViewDataBinding.safeUnbox(
                        viewModelOdItemDownloadableItemVMDownloaded != null ? (Boolean) viewModelOdItemDownloadableItemVMDownloaded.getValue() : null);
                dirtyFlags |= viewModelOdItemDownloadableItemVMDownloadedGetValue ? 0x1000L : 0x800L;
                // read viewModel.odItemVM.downloadableItemVM.downloaded.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelOdItemDownloadableItemVMDownloadedVisibility = viewModelOdItemDownloadableItemVMDownloadedGetValue ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                LiveData viewModelOdItemDownloadableItemVMProgress = null;
                if (viewModelOdItemDownloadableItemVM != null) {
                    // read viewModel.odItemVM.downloadableItemVM.progress
                    viewModelOdItemDownloadableItemVMProgress = viewModelOdItemDownloadableItemVM.getProgress();
                }
                updateLiveDataRegistration(2, viewModelOdItemDownloadableItemVMProgress);
                // A missing LiveData or a null value unboxes to 0, so the horizontal progress is
                // then set to 0.
                viewModelOdItemDownloadableItemVMProgressGetValue = ViewDataBinding.safeUnbox(
                        viewModelOdItemDownloadableItemVMProgress != null ? (Integer) viewModelOdItemDownloadableItemVMProgress.getValue() : null);
            }

            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelOdItemDownloadableItemVMPlayerState = null;
                if (viewModelOdItemDownloadableItemVM != null) {
                    // read viewModel.odItemVM.downloadableItemVM.playerState
                    viewModelOdItemDownloadableItemVMPlayerState = viewModelOdItemDownloadableItemVM.getPlayerState();
                }
                // Slot 3 re-registration means a later player state change comes back through
                // onPlayerStateChanged as bit 0x8.
                updateLiveDataRegistration(3, viewModelOdItemDownloadableItemVMPlayerState);
                // read viewModel.odItemVM.downloadableItemVM.playerState.getValue() != PLAYING
                viewModelOdItemDownloadableItemVMPlayerStateNotPlaying =
                        (viewModelOdItemDownloadableItemVMPlayerState != null ? (AIMPlayerEvent.PlaybackState) viewModelOdItemDownloadableItemVMPlayerState.getValue() : null)
                                != AIMPlayerEvent.PlaybackState.PLAYING;
                // Not playing sets 0x400 (with 0x100), which selects the play label below. PLAYING
                // sets 0x200 (with 0x80), which selects the pause label. For example, PAUSED gives
                // the play icon and the play content description.
                dirtyFlags |= viewModelOdItemDownloadableItemVMPlayerStateNotPlaying ? 0x500L : 0x280L;
                // The drawable is resolved through AppCompatResources with the button's own
                // context, so the icon follows that context's resources.
                viewModelOdItemDownloadableItemVMPlayerStateDrawable = AppCompatResources.getDrawable(this.fabPlayPause.getContext(),
                        viewModelOdItemDownloadableItemVMPlayerStateNotPlaying ? DrawableIds2.aim_icon_big_play : DrawableIds2.aim_icon_big_pause);
            }
        }

        String viewModelStringsAccessHomePlayButton = null;
        String viewModelStringsAccessHomePauseButton = null;
        // 0x400 and 0x200 are set only by the player-state step above, so this block runs only
        // when that step ran in this pass.
        if ((dirtyFlags & 0x600L) != 0) {
            // strings is read again because the 0x60 block may have been skipped when only the
            // player state changed. In that case viewModelStrings would still be null.
            if (viewModel != null) {
                // read viewModel.strings
                viewModelStrings = viewModel.getStrings();
            }
            if ((dirtyFlags & 0x400L) != 0 && viewModelStrings != null) {
                // read viewModel.strings.access_home_play_button
                viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
            }
            if ((dirtyFlags & 0x200L) != 0 && viewModelStrings != null) {
                // read viewModel.strings.access_home_pause_button
                viewModelStringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
            }
        }
        String viewModelPlayPauseContentDescription = null;
        if ((dirtyFlags & 0x68L) != 0) {
            // Uses the same flag as the icon, so the content description always describes the
            // action the button will perform. If strings is null, the label stays null.
            viewModelPlayPauseContentDescription = viewModelOdItemDownloadableItemVMPlayerStateNotPlaying
                    ? viewModelStringsAccessHomePlayButton : viewModelStringsAccessHomePauseButton;
        }

        if ((dirtyFlags & 0x68L) != 0) {
            // Content descriptions are set only when the build reports API level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.fabPlayPause.setContentDescription(viewModelPlayPauseContentDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(this.fabPlayPause, viewModelOdItemDownloadableItemVMPlayerStateDrawable);
        }
        // Runs only on a full refresh. The listeners and the fixed shape (a square image area and
        // rounded corners) do not depend on any data, so later passes leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {
                this.fabPlayPause.setOnClickListener(this.playPauseListener);
                this.imgBtOptions.setOnClickListener(this.optionsListener);
                RoundedCornersBindingAdapter.setRoundedCorners(this.roundedContainer, true, null, null, null);
                this.odImageLayout.setAspectRatio(1.0f);
                RoundedCornersBindingAdapter.setRoundedCorners(this.odImageLayout, true, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(viewModelStringsAccessHomeMoreButton);
            }
            // The download icon is tinted with the item's primary colour. The same colour also
            // backs the horizontal progress and the download panel below.
            IconBindingAdapter.setImageIconColor(this.imgVwDownloadIcon, viewModelOdItemPrimaryColorColor);
            // Loads the item image from imageUrl, with imageErrorUrl and imageErrorRes passed as
            // error fallbacks. The trailing arguments are passed as null.
            ImageBindings.setImageUrl(this.imgVwOnDemand, viewModelOdItemImageUrl, viewModelOdItemImageErrorUrl, viewModelOdItemImageErrorRes, null, null, null, null, null, null, null);
            // The screen background colour is applied to the root, app bar, scroll view and inner
            // constraint layout. The progress frame gets the list separator colour instead.
            BindingAdapters.setBackgroundColor(this.rootLayout, viewModelStylePrimaryBackgroundColor);
            BindingAdapters.setBackgroundColor(this.appBar, viewModelStylePrimaryBackgroundColor);
            BindingAdapters.setBackgroundColor(this.progressFrame, viewModelOdItemStyleListSeparatorColor);
            BindingAdapters.setBackgroundColor(this.horizontalProgress, viewModelOdItemPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.scrollView, viewModelStylePrimaryBackgroundColor);
            BindingAdapters.setBackgroundColor(this.constraintRoot, viewModelStylePrimaryBackgroundColor);
            BindingAdapters.setBackgroundColor(this.progPanelDownload, viewModelOdItemPrimaryColorColor);
            // Each text view gets its text, colour and size in sp from the view model's style. Any
            // of these is null when the view model or style was null.
            TextViewBindingAdapter.setText(this.txtVwDateDuration, viewModelOdItemDateAndDuration);
            BindingAdapters.setTextColor(this.txtVwDateDuration, viewModelStyleRssDetailDateTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwDateDuration, viewModelStyleRssDetailDateFontSize);
            TextViewBindingAdapter.setText(this.txtVwDescription, viewModelOdItemDescription);
            BindingAdapters.setTextColor(this.txtVwDescription, viewModelStyleOnDemandChannelDescriptionFontColor);
            TextViewBindings.setTextSizeSP(this.txtVwDescription, viewModelStyleOnDemandChannelDescriptionFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelOdItemTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleOnDemandChannelEpisodeFontColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleOnDemandChannelEpisodeFontSize);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // This also runs on 0x60, because that block re-reads the downloaded LiveData, so
                // a new view model updates the icon immediately.
                this.imgVwDownloadIcon.setVisibility(viewModelOdItemDownloadableItemVMDownloadedVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                HorizontalProgressBindings.setProgress(this.horizontalProgress, viewModelOdItemDownloadableItemVMProgressGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // Receives the possibly null Float read from slot 0.
                VerticalProgressBindings.setPanelProgress(this.progPanelDownload, viewModelOdItemDownloadableItemVMDownloadProgressGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to each ItemClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                OnDemandDetailViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Play/pause is forwarded to the item view model, not to the screen view
                    // model, and nothing happens if either is null.
                    ODItemVM viewModelOdItemVM = viewModel.getOdItemVM();
                    if (viewModelOdItemVM != null) {
                        // viewModel.odItemVM.onPlaybackToggle()
                        viewModelOdItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                OnDemandDetailViewModel viewModel = this.mViewModel;
                // The options button goes to the screen view model's onMoreOptionSelected. A null
                // view model makes the click a no-op.
                if (viewModel != null) {
                    // viewModel.onMoreOptionSelected()
                    viewModel.onMoreOptionSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
