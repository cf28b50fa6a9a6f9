/*
 * Binds an EpisodeCatchupItemViewModel to a catch-up schedule row made of artwork, title,
 * date-time text, a divider, a play/progress button and a horizontal progress bar. Setting the
 * view model, invalidating, or a change in one of the four LiveData of the episode's playable item
 * view model sets a dirty bit and requests a rebind. executeBindings then reads the bits once and
 * uses masks to refresh only the views tied to them, so a progress tick touches just the progress
 * bar. A row click goes through a ClickListener to the episode view model's onPlaybackToggle.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

import app.binding.BindingAdapters;
import app.binding.adapters.PlayButtonBindings;
import app.binding.adapters.HorizontalProgressBindings;
import app.binding.adapters.TextViewBindings;
import app.binding.images.ImageBindings;
import app.color.PrimaryColor;
import app.inject.styledholders.EpisodeCatchupItemViewModel;
import app.inject.styledholders.SchedulePlayerViewModel;
import app.playback.viewmodel.PlayerViewModel;
import app.resources4.AttrIds;
import app.ui.listeners.ClickListener;
import app.view3.RoundedCornersBindingAdapter;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Binds an EpisodeCatchupItemViewModel to a catch-up schedule row. Dirty bits: 0x1 canPause, 0x2
 * playerState, 0x4 progress and 0x8 canSeek (local fields 0 to 3), 0x10 the view model was
 * replaced, 0x20 a full invalidate.
 */
public class ScheduleCatchupItemRowBinding extends ScheduleCatchupRowBinding implements ClickListener.ClickCallback {

    /**
     * Created with source id 1 in the constructor and attached to lytScheduleRowWrapper only on a
     * full-invalidate pass.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    // Included Layouts

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // With a null id map, mapBindings fills the nine slots without any lookup by resource id.
        viewsWithIds = null;
    }

    // Has Views

    @NonNull
    private final LinearLayout rootWrapper;

    // End Has Views

    private long dirtyFlags = -1;

    public ScheduleCatchupItemRowBinding(@Nullable final DataBindingComponent bindingComponent,
                                         @NonNull final View root) {
        // mapBindings returns a nine-slot array, and the private constructor casts each slot to
        // the type the superclass expects.
        this(bindingComponent,
                root,
                mapBindings(bindingComponent,
                        // Root View
                        root,
                        // Number of Views
                        9,
                        // Included Views
                        ScheduleCatchupItemRowBinding.includedLayouts,
                        // Views With Ids
                        ScheduleCatchupItemRowBinding.viewsWithIds
                )
        );
    }

    private ScheduleCatchupItemRowBinding(final DataBindingComponent bindingComponent,
                                          final View root,
                                          final Object[] views) {
        // The four local fields match the four LiveData registrations in executeBindings. The
        // casts must follow the superclass constructor's parameter order.
        super(bindingComponent,
                root,
                // Number of Local Fields
                4,
                // Views
                (ImageView) views[3],
                (FrameLayout) views[7],
                (RelativeLayout) views[2],
                (LinearLayout) views[1],
                (AIMPlayAndProgressButton) views[4],
                (AIMHorizontalProgressPanel) views[8],
                (AimTextView) views[6],
                (AimTextView) views[5]
        );

        // Clears the tags that mapBindings read to locate each view.
        this.imgVwArt.setTag(null);
        this.listDivider.setTag(null);
        this.lytImageFrame.setTag(null);
        this.lytScheduleRowWrapper.setTag(null);
        this.rootWrapper = (LinearLayout) views[0];
        this.rootWrapper.setTag(null);
        this.playAndProgressBtn.setTag(null);
        this.progPanelShowProgress.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);

        // Records this binding on the root view for later lookup from it.
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);

        // Runs after the listener is built, since the first pass (bit 0x20) attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment rather than an OR drops the initial -1 and any pending bits. 0x20 lies
            // in every mask of executeBindings (63, 48, 59, 52 and 32), so the next pass rebinds
            // everything.
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is taken. Other ids return false, and a value of the wrong type
        // makes the cast throw.
        if (AttrIds.viewModel == variableId) {
            setViewModel((EpisodeCatchupItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final EpisodeCatchupItemViewModel viewModel) {
        // mViewModel is inherited. Bit 0x10 makes the next pass reread the episode, strings, style
        // and all four LiveData.
        this.mViewModel = viewModel;

        // notify change
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        // Walks from the view model to the episode view model and stops silently at the first
        // null. sourceId is not examined since only one listener exists.
        final EpisodeCatchupItemViewModel viewModel = this.mViewModel;

        if (viewModel != null) {
            final SchedulePlayerViewModel episodeVM = viewModel.getEpisodeVM();

            if (episodeVM != null) {
                episodeVM.onPlaybackToggle();
            }
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // handler ORs in its own bit and returns true so ViewDataBinding schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onCanPauseChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onPlayerStateChanged((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 2:
                return onProgressChanged((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onCanSeekChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 falls inside masks 63 and 59, so a canPause change refreshes only the button's
     * playback state.
     */
    private boolean onCanPauseChanged(final MutableLiveData<Boolean> liveData, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onPlayerStateChanged(final MutableLiveData<AIMPlayerEvent.PlaybackState> liveData, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 falls inside masks 63 and 52 only: the progress LiveData is reread and setProgress
     * runs, and nothing else.
     */
    private boolean onProgressChanged(final MutableLiveData<Integer> liveData, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onCanSeekChanged(final MutableLiveData<Boolean> liveData, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty Flags
        long dirtyFlags;
        // synchronized
        synchronized (this) {
            // Takes and clears the pending bits under the lock. Changes arriving during this pass
            // set new bits and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // From View Model

        @Nullable
        final EpisodeCatchupItemViewModel viewModel = this.mViewModel;

        // Variables

        Episode viewModelEpisode = null;
        // Every value starts as null, false or 0 and keeps that default when a link in the view
        // model chain is null. When a fetch block is skipped, the output block with the same mask
        // is skipped too.
        SchedulePlayerViewModel viewModelEpisodeVM = null;
        PlayerViewModel viewModelEpisodeVMPlayableItemVM = null;
        PrimaryColor viewModelEpisodeVMPrimaryColor = null;
        String viewModelEpisodeVMPrimaryColorColor = null;
        String viewModelEpisodeScheduleErrorArtImageUrl = null;
        Integer viewModelEpisodeScheduleErrorArtImageRes = null;
        String viewModelEpisodeWidescreenImage = null;
        String viewModelEpisodeVMEpisodeTitle = null;
        LiveData<Boolean> viewModelPlayableItemVMCanPause = null;
        LiveData<AIMPlayerEvent.PlaybackState> viewModelPlayableItemVMPlayerState = null;
        LiveData<Boolean> viewModelPlayableItemVMCanSeek = null;
        LiveData<Integer> viewModelPlayableItemVMProgress = null;
        Boolean viewModelPlayableItemVMCanPauseGetValue = null;
        AIMPlayerEvent.PlaybackState viewModelPlayableItemVMPlayerStateGetValue = null;
        Boolean viewModelPlayableItemVMCanSeekGetValue = null;
        Integer viewModelPlayableItemVMProgressGetValue = null;
        boolean viewModelPlayableItemVMCanPauseSafeUnbox = false;
        boolean viewModelPlayableItemVMCanSeekSafeUnbox = false;
        int viewModelPlayableItemVMProgressSafeUnbox = 0;
        Languages.Language.Strings viewModelStrings = null;
        Styles.Style viewModelStyle = null;
        String viewModelDateTime = null;
        String stringsAccessHomePlayButton = null;
        String stringsAccessHomePauseButton = null;
        String stringsAccessHomeStopButton = null;
        Float styleListDetailFontSize = null;
        Float styleListTitleFontSize = null;
        String styleListDetailTextColor = null;
        String styleListTitleTextColor = null;
        String styleListSeparatorColor = null;

        // 63 covers all six bits, so any pending change enters this block.
        if ((dirtyFlags & ((long) 63)) != 0) {
            // View Model Is Valid
            if (viewModel != null) {
                // Fetched on every pass because the playable item view model, which owns the
                // LiveData, is reached through it.
                viewModelEpisodeVM = viewModel.getEpisodeVM();
            }

            // 48 is 0x10 | 0x20: episode, colour and artwork change only with a new view model or
            // a full invalidate.
            if ((dirtyFlags & ((long) 48)) != 0) {
                // Episode VM Is Valid
                if (viewModelEpisodeVM != null) {
                    viewModelEpisodeScheduleErrorArtImageUrl = viewModelEpisodeVM.getScheduleErrorArtImageUrl();
                    viewModelEpisodeScheduleErrorArtImageRes = viewModelEpisodeVM.getScheduleErrorArtImageRes();
                    viewModelEpisode = viewModelEpisodeVM.getEpisode();
                    viewModelEpisodeVMPrimaryColor = viewModelEpisodeVM.getPrimaryColor();
                }

                // Episode Is Valid
                if (viewModelEpisode != null) {
                    viewModelEpisodeVMEpisodeTitle = viewModelEpisode.getEpisodeTitle();
                    viewModelEpisodeWidescreenImage = viewModelEpisode.getWidescreenImage();
                }

                // Primary Color Is Valid
                if (viewModelEpisodeVMPrimaryColor != null) {
                    viewModelEpisodeVMPrimaryColorColor = viewModelEpisodeVMPrimaryColor.getColor();
                }
            }

            // Episode VM Is Valid
            if (viewModelEpisodeVM != null) {
                // Fetched outside the inner masks so both the 59 and 52 blocks can use it.
                viewModelEpisodeVMPlayableItemVM = viewModelEpisodeVM.getPlayableItemVM();
            }

            // 59 is 0x1 | 0x2 | 0x8 | 0x10 | 0x20. For example, a playerState post sets 0x2, so
            // canPause, playerState and canSeek are all reread and re-registered, because
            // setPlaybackState takes all three together.
            if ((dirtyFlags & ((long) 59)) != 0) {
                // Playable Item VM Is Valid
                if (viewModelEpisodeVMPlayableItemVM != null) {
                    // If the playable item view model is null, all three LiveData stay null. The
                    // registrations for slots 0, 1 and 3 then drop any earlier observation, and
                    // both booleans unbox to false.
                    viewModelPlayableItemVMCanPause = viewModelEpisodeVMPlayableItemVM.getCanPause();
                    viewModelPlayableItemVMPlayerState = viewModelEpisodeVMPlayableItemVM.getPlayerState();
                    viewModelPlayableItemVMCanSeek = viewModelEpisodeVMPlayableItemVM.getCanSeek();
                }

                // Update LiveData registration for "playableItemVM.canPause"
                updateLiveDataRegistration(0, viewModelPlayableItemVMCanPause);
                // Update LiveData registration for "playableItemVM.playerState"
                updateLiveDataRegistration(1, viewModelPlayableItemVMPlayerState);
                // Update LiveData registration for "playableItemVM.canSeek"
                updateLiveDataRegistration(3, viewModelPlayableItemVMCanSeek);

                // Boolean is Valid
                if (viewModelPlayableItemVMCanPause != null) {
                    viewModelPlayableItemVMCanPauseGetValue = viewModelPlayableItemVMCanPause.getValue();
                }

                // Playback State is Valid
                if (viewModelPlayableItemVMPlayerState != null) {
                    // The playback state is not unboxed. It reaches setPlaybackState as null when
                    // there is no LiveData or no value yet.
                    viewModelPlayableItemVMPlayerStateGetValue = viewModelPlayableItemVMPlayerState.getValue();
                }

                // Boolean is Valid
                if (viewModelPlayableItemVMCanSeek != null) {
                    viewModelPlayableItemVMCanSeekGetValue = viewModelPlayableItemVMCanSeek.getValue();
                }

                // Safely Unbox "playableItemVM.canPause"
                viewModelPlayableItemVMCanPauseSafeUnbox = ViewDataBinding.safeUnbox(viewModelPlayableItemVMCanPauseGetValue);

                // Safely Unbox "playableItemVM.canSeek"
                viewModelPlayableItemVMCanSeekSafeUnbox = ViewDataBinding.safeUnbox(viewModelPlayableItemVMCanSeekGetValue);
            }

            // 52 is 0x4 | 0x10 | 0x20. A progress tick (0x4) runs only this block and skips the
            // canPause, playerState and canSeek work above.
            if ((dirtyFlags & ((long) 52)) != 0) {
                // Playable Item VM Is Valid
                if (viewModelEpisodeVMPlayableItemVM != null) {
                    viewModelPlayableItemVMProgress = viewModelEpisodeVMPlayableItemVM.getProgress();
                }

                // Update LiveData registration for "playableItemVM.progress"
                updateLiveDataRegistration(2, viewModelPlayableItemVMProgress);

                // Integer is Valid
                if (viewModelPlayableItemVMProgress != null) {
                    // A missing LiveData or value unboxes to 0, so the bar is set to 0.
                    viewModelPlayableItemVMProgressGetValue = viewModelPlayableItemVMProgress.getValue();
                }

                // Safely Unbox "playableItemVM.progress"
                viewModelPlayableItemVMProgressSafeUnbox = ViewDataBinding.safeUnbox(viewModelPlayableItemVMProgressGetValue);
            }

            // Strings, style and date-time come from the row view model itself rather than the
            // episode view model, and only on 0x10 or 0x20.
            if ((dirtyFlags & ((long) 48)) != 0) {
                // View Model Is Valid
                if (viewModel != null) {
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                    viewModelDateTime = viewModel.getDateTime();
                }

                // Strings Is Valid
                if (viewModelStrings != null) {
                    // The three accessibility strings feed the button's content-description
                    // adapter below.
                    stringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                    stringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                    stringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
                }

                // Style Is Valid
                if (viewModelStyle != null) {
                    // A missing style leaves sizes and colours null, and those nulls are still
                    // passed to the adapters below.
                    styleListDetailTextColor = viewModelStyle.getListDetailTextColor();
                    styleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                    styleListDetailFontSize = viewModelStyle.getListDetailFontSize();
                    styleListTitleTextColor = viewModelStyle.getListTitleTextColor();
                    styleListSeparatorColor = viewModelStyle.getListSeparatorColor();
                }
            }
        }

        // Data Binding
        if ((dirtyFlags & ((long) 48)) != 0) {
            // Image Url
            ImageBindings.setImageUrl(this.imgVwArt,
                    viewModelEpisodeWidescreenImage,
                    viewModelEpisodeScheduleErrorArtImageUrl,
                    viewModelEpisodeScheduleErrorArtImageRes,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );
            // Background Color
            BindingAdapters.setBackgroundColor(this.listDivider,
                    styleListSeparatorColor
            );
            // Color
            PlayButtonBindings.setColor(this.playAndProgressBtn,
                    viewModelEpisodeVMPrimaryColorColor
            );
            // content description
            PlayButtonBindings.setContentDescription(this.playAndProgressBtn,
                    stringsAccessHomePlayButton,
                    stringsAccessHomePauseButton,
                    stringsAccessHomeStopButton
            );
            // Background Color
            BindingAdapters.setBackgroundColor(this.progPanelShowProgress,
                    viewModelEpisodeVMPrimaryColorColor
            );
            // Text
            TextViewBindingAdapter.setText(this.txtVwSubTitle,
                    viewModelDateTime
            );
            // font size
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle,
                    styleListDetailFontSize
            );
            // text color
            BindingAdapters.setTextColor(this.txtVwSubTitle,
                    styleListDetailTextColor
            );
            // Text
            TextViewBindingAdapter.setText(this.txtVwTitle,
                    viewModelEpisodeVMEpisodeTitle
            );
            // font size
            TextViewBindings.setTextSizeSP(this.txtVwTitle,
                    styleListTitleFontSize
            );
            // text color
            BindingAdapters.setTextColor(this.txtVwTitle,
                    styleListTitleTextColor
            );
            // getBuildSdkInt is the device's API level. This direct call comes after the
            // PlayButtonBindings content-description call in the same pass, so on level 4 and
            // above the play string is the last value this pass writes.
            if (getBuildSdkInt() >= 4) {
                // content description
                this.playAndProgressBtn.setContentDescription(
                        stringsAccessHomePlayButton);
            }
        }

        // 32 (0x20) only: rounded corners and the click listener don't depend on the view model,
        // so they are set on a full invalidate and left alone afterwards.
        if ((dirtyFlags & ((long) 32)) != 0) {
            // Rounded Corners
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytImageFrame,
                    true,
                    null,
                    null,
                    null);
            // Click Listener
            this.lytScheduleRowWrapper.setOnClickListener(clickListener);
        }

        // Shares mask 59 with the fetch block above, so the three values passed here were read in
        // this same pass.
        if ((dirtyFlags & ((long) 59)) != 0) {
            // playback state
            PlayButtonBindings.setPlaybackState(this.playAndProgressBtn,
                    viewModelPlayableItemVMPlayerStateGetValue,
                    viewModelPlayableItemVMCanPauseSafeUnbox,
                    viewModelPlayableItemVMCanSeekSafeUnbox
            );
        }

        // Mask 52 matches the block that read progress, so a skipped read never pushes the default
        // 0 to the bar.
        if ((dirtyFlags & ((long) 52)) != 0) {
            // progress
            HorizontalProgressBindings.setProgress(this.progPanelShowProgress,
                    viewModelPlayableItemVMProgressSafeUnbox);
        }
    }
}
