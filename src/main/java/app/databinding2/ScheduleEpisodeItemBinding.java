/*
 * Binds one schedule episode row to a ScheduleEpisodeListItemVM. It maps the inflated views and
 * wires two click listeners. On each rebind it pushes titles, times, artwork, colours, font sizes,
 * progress and a now-playing label into those views. Changes are kept as bits in dirtyFlags:
 * setViewModel, invalidateAll and three observed LiveData values (player state, on-air, progress)
 * set bits, and executeBindings takes and clears them under the object lock, then recomputes only
 * the views whose masks match. Inside executeBindings, bits above 0x10 are OR-ed into a local copy
 * to remember which branch of a conditional was taken, so later blocks fetch only the values that
 * branch needs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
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
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;
import app.playback.viewmodel.PlayerViewModel;
import app.resources4.ViewIds;
import app.resources4.AttrIds;
import callback.ItemClickListener;

/**
 * The view fields (imgBtnPlay, txtVwTitle and so on) and the viewModel field come from the
 * superclass. This class is also the callback for both click listeners built in the constructor.
 */
public class ScheduleEpisodeItemBinding extends ScheduleEpisodeItemBinding2 implements ItemClickListener.ItemClickCallback {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Holds views that have an id but no binding expression. lytImageFrame lands in slot 10 of
        // the bindings array and is handed to the superclass from there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytImageFrame, 10);
    }

    /**
     * Both listeners are created once in the constructor and attached only during the full bind
     * (flag 0x10). They route clicks back to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener playButtonClickListener;
    @Nullable
    private final View.OnClickListener scheduleRowClickListener;
    /**
     * These two views are held here rather than in the superclass. executeBindings sets the
     * frame's aspect ratio and rounded corners and the root layout's background colour.
     */
    @NonNull
    private final AIMAspectRatioFrameLayout imageFrame;
    @NonNull
    private final LinearLayout rootLayout;
    // 0x1: player state, 0x2: on air, 0x4: progress, 0x8: view model, 0x10: initial bind
    private long dirtyFlags = -1;

    /**
     * mapBindings fills an 11-slot array from the root view, indices 0 to 10, which the private
     * constructor unpacks by slot.
     */
    public ScheduleEpisodeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ScheduleEpisodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots: 0 is player state, 1 is on-air and 2 is
        // progress. These slot numbers match the updateLiveDataRegistration calls and the cases in
        // onFieldChange.
        super(bindingComponent, root, 3, (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[9]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
        );
        // Each mapped view's tag is reset to null now that the view is held in a field.
        this.imgBtnPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.listDivider.setTag(null);
        this.lytScheduleRowWrapper.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageFrame = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[2];
        this.imageFrame.setTag(null);
        this.progPanelShowProgress.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Tags the root view so the binding can be looked up from it later.
        setRootTag(root);
        // listeners
        scheduleRowClickListener = new ItemClickListener(this, 1);
        playButtonClickListener = new ItemClickListener(this, 2);
        // Sets flag 0x10 and schedules the first bind, so the one-time setup in executeBindings
        // runs on that pass.
        invalidateAll();
    }

    /**
     * Only a fieldId of AttrIds._all counts as a change. It marks bit 0x1, and returning true
     * tells the base class that a rebind is needed; any other fieldId is ignored.
     */
    private boolean onPlayerStateChanged(MutableLiveData<AIMPlayerEvent.PlaybackState> LiveData, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the player-state handler, marking bit 0x2 for the on-air LiveData observed
     * in slot 1.
     */
    private boolean onOnAirChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, marking bit 0x4 for the progress LiveData observed in slot 2.
     */
    private boolean onProgressChanged(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads this.viewModel at click time, so a click always acts on whatever view model is
        // bound now. A null at any step makes the click do nothing.
        switch (sourceId) {
            // The play button toggles playback on viewModel.getPlayableItemVM(). That is the
            // item's own player view model, not the one reached through getEpisodeVM() that
            // supplies the player state shown in the row.
            case 2: {
                // viewModel
                ScheduleEpisodeListItemVM viewModel = this.viewModel;
                if (viewModel != null) {
                    // viewModel.getPlayableItemVM()
                    PlayerViewModel viewModelGetPlayableItemVM = viewModel.getPlayableItemVM();
                    if (viewModelGetPlayableItemVM != null) {
                        // viewModel.playableItemVM.onPlaybackToggle()
                        viewModelGetPlayableItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
            // A click on the row wrapper asks the view model to select its episode.
            case 1: {
                // viewModel
                ScheduleEpisodeListItemVM viewModel = this.viewModel;
                if (viewModel != null) {
                    // viewModel.selectEpisode()
                    viewModel.selectEpisode();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock. A LiveData change that arrives while the
        // views are being updated then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field viewModel
        ScheduleEpisodeListItemVM viewModel = this.viewModel;
        // field viewModel.playableItemVM.progress.getValue()
        int viewModelPlayableItemVMProgressValueUnboxed = 0;
        // field viewModel.nowPlayingOverlayColor
        int viewModelNowPlayingOverlayColorUnboxed = 0;
        // field viewModel.strings
        Languages.Language.Strings viewModelStrings = null;
        // field viewModel.style
        Styles.Style viewModelStyle = null;
        // field viewModel.isOnAir().getValue()
        boolean viewModelIsOnAir = false;
        // field viewModel.episodeVM
        ScheduleEpisodeVM viewModelEpisodeVM = null;
        // field viewModel.episodeVM.episode
        Episode viewModelEpisodeVMEpisode = null;
        // field viewModel.episodeVM.episode.isInPast()
        boolean viewModelEpisodeVMEpisodeIsInPast = false;
        // field viewModel.episodeVM.playableItemVM
        PlayerViewModel viewModelEpisodeVMPlayableItemVM = null;
        // field viewModel.episodeVM.playableItemVM.playerState
        LiveData<AIMPlayerEvent.PlaybackState> viewModelEpisodeVMPlayableItemVMPlayerState = null;
        // field viewModel.episodeVM.playableItemVM.playerState.getValue()
        AIMPlayerEvent.PlaybackState viewModelEpisodeVMPlayableItemVMPlayerStateValue = null;
        // field PlaybackState.PLAYING == viewModel.episodeVM.playableItemVM.playerState.getValue()
        boolean viewModelIsPlaying = false;
        // field viewModel.style.blockLabelFontSize
        Float viewModelStyleBlockLabelFontSize = null;
        // field viewModel.style.listTitleFontSize
        Float viewModelStyleListTitleFontSize = null;
        // field viewModel.style.listDetailFontSize
        Float viewModelStyleListDetailFontSize = null;
        // field viewModel.style.listTitleTextColor
        String viewModelStyleListTitleTextColor = null;
        // field viewModel.style.listSeparatorColor
        String viewModelListSeparatorColour = null;
        // field viewModel.style.listDetailTextColor
        String viewModelStyleListDetailTextColor = null;
        // field viewModel.style.blockLabelTextColor
        String viewModelStyleBlockLabelTextColor = null;
        // field viewModel.episodeVM.scheduleErrorArtImageUrl
        String viewModelEpisodeVMScheduleErrorArtImageUrl = null;
        // field viewModel.episodeVM.scheduleErrorArtImageRes
        Integer viewModelEpisodeVMScheduleErrorArtImageRes = null;
        // field viewModel.episodeVM.time
        String viewModelEpisodeVMTime = null;
        // field viewModel.episodeVM.episode.episodeTitle
        String viewModelEpisodeVMEpisodeTitle = null;
        // field viewModel.episodeVM.episode.widescreenImage
        String viewModelEpisodeVMEpisodeWidescreenImage = null;
        // field viewModel.strings.access_schedule_catchup_button
        String viewModelStringsAccessScheduleCatchupButton = null;
        // field viewModel.episodeVM.primaryColor.color
        String viewModelPrimaryColor = null;

        // 0x1f covers the five external bits. When viewModel or any step in a chain is null, the
        // locals keep their defaults (0, false, null), so the views are bound with empty or
        // cleared values rather than skipped.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1c is progress, view model or full bind. Progress is taken from
            // viewModel.getPlayableItemVM() and, like the value that button clicks reach, bypasses
            // episodeVM.
            if ((dirtyFlags & 0x1cL) != 0) {
                // field viewModel.playableItemVM
                PlayerViewModel viewModelPlayableItemVM = null;
                // field viewModel.playableItemVM.progress
                LiveData<Integer> viewModelPlayableItemVMProgress = null;

                if (viewModel != null) {
                    // read viewModel.playableItemVM
                    viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                }
                if (viewModelPlayableItemVM != null) {
                    // read viewModel.playableItemVM.progress
                    viewModelPlayableItemVMProgress = viewModelPlayableItemVM.getProgress();
                }

                // Re-points observer slot 2 at the current progress LiveData, or detaches it when
                // null, so a new view model stops feeding progress from the old one.
                updateLiveDataRegistration(2, viewModelPlayableItemVMProgress);

                // read viewModel.playableItemVM.progress.getValue()
                viewModelPlayableItemVMProgressValueUnboxed = ViewDataBinding.safeUnbox(viewModelPlayableItemVMProgress != null ? viewModelPlayableItemVMProgress.getValue() : null);
            }
            // 0x18 is view model or full bind only. The overlay colour, strings and style are
            // never refreshed by a LiveData change alone.
            if ((dirtyFlags & 0x18L) != 0) {
                // field viewModel.nowPlayingOverlayColor
                Integer viewModelNowPlayingOverlayColor = null;

                if (viewModel != null) {
                    // read viewModel.nowPlayingOverlayColor
                    viewModelNowPlayingOverlayColor = viewModel.getNowPlayingOverlayColor();
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                }

                // safeUnbox turns a null colour into 0, which is what
                // txtVwNowPlaying.setBackgroundColor later receives.
                viewModelNowPlayingOverlayColorUnboxed = ViewDataBinding.safeUnbox(viewModelNowPlayingOverlayColor);

                if (viewModelStrings != null) {
                    // read viewModel.strings.access_schedule_catchup_button
                    viewModelStringsAccessScheduleCatchupButton = viewModelStrings.getAccess_schedule_catchup_button();
                }
                if (viewModelStyle != null) {
                    // read viewModel.style.listDetailTextColor
                    viewModelStyleListDetailTextColor = viewModelStyle.getListDetailTextColor();
                    // read viewModel.style.blockLabelTextColor
                    viewModelStyleBlockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
                    // read viewModel.style.blockLabelFontSize
                    viewModelStyleBlockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
                    // read viewModel.style.listTitleFontSize
                    viewModelStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                    // read viewModel.style.listDetailFontSize
                    viewModelStyleListDetailFontSize = viewModelStyle.getListDetailFontSize();
                    // read viewModel.style.listTitleTextColor
                    viewModelStyleListTitleTextColor = viewModelStyle.getListTitleTextColor();
                    // read viewModel.style.listSeparatorColor
                    viewModelListSeparatorColour = viewModelStyle.getListSeparatorColor();
                }
            }
            // On-air is read under mask 0x1b, which includes the player-state bit, because the
            // now-playing label's visibility depends on both on-air and player state.
            if ((dirtyFlags & 0x1bL) != 0) {
                // field viewModel.isOnAir()
                LiveData<Boolean> viewModelOnAir = null;

                if (viewModel != null) {
                    // read viewModel.isOnAir()
                    viewModelOnAir = viewModel.isOnAir();
                }

                // Observer slot 1 is re-pointed here. A null value unboxes to false, so a missing
                // on-air LiveData reads as not on air.
                updateLiveDataRegistration(1, viewModelOnAir);

                // read viewModel.isOnAir().getValue()
                viewModelIsOnAir = ViewDataBinding.safeUnbox(viewModelOnAir != null ? viewModelOnAir.getValue() : null);
                // 0x100 (on air) or 0x80 (not on air) records which background colour the row
                // needs. Mask 0x1a leaves out player state, since the background does not depend
                // on it.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelIsOnAir) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // 0x20000 (not on air) is later part of masks 0x20019 and 0x20180, so the player
                // state is fetched even when only the on-air bit was dirty.
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelIsOnAir) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            // 0x19 is player state, view model or full bind. episodeVM is read first because both
            // the episode fields and the player state hang off it.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.episodeVM
                    viewModelEpisodeVM = viewModel.getEpisodeVM();
                }

                // Episode fields, the error artwork and the primary colour are only read on a
                // view-model change or full bind.
                if ((dirtyFlags & 0x18L) != 0) {
                    // field viewModel.episodeVM.primaryColor
                    PrimaryColor viewModelEpisodeVMPrimaryColor = null;

                    if (viewModelEpisodeVM != null) {
                        // read viewModel.episodeVM.scheduleErrorArtImageUrl
                        viewModelEpisodeVMScheduleErrorArtImageUrl = viewModelEpisodeVM.getScheduleErrorArtImageUrl();
                        // read viewModel.episodeVM.scheduleErrorArtImageRes
                        viewModelEpisodeVMScheduleErrorArtImageRes = viewModelEpisodeVM.getScheduleErrorArtImageRes();
                        // read viewModel.episodeVM.episode
                        viewModelEpisodeVMEpisode = viewModelEpisodeVM.getEpisode();
                        // read viewModel.episodeVM.time
                        viewModelEpisodeVMTime = viewModelEpisodeVM.getTime();
                        // read viewModel.episodeVM.primaryColor
                        viewModelEpisodeVMPrimaryColor = viewModelEpisodeVM.getPrimaryColor();
                    }

                    if (viewModelEpisodeVMEpisode != null) {
                        // read viewModel.episodeVM.episode.episodeTitle
                        viewModelEpisodeVMEpisodeTitle = viewModelEpisodeVMEpisode.getEpisodeTitle();
                        // read viewModel.episodeVM.episode.widescreenImage
                        viewModelEpisodeVMEpisodeWidescreenImage = viewModelEpisodeVMEpisode.getWidescreenImage();
                        // read viewModel.episodeVM.episode.isInPast()
                        viewModelEpisodeVMEpisodeIsInPast = viewModelEpisodeVMEpisode.isInPast();
                    }

                    // 0x40 (in the past) gates the catch-up check at the next block; 0x20 marks a
                    // current or future episode. With a null episode, isInPast stays false and
                    // 0x20 is chosen.
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModelEpisodeVMEpisodeIsInPast) {
                            dirtyFlags |= 0x40L;
                        } else {
                            dirtyFlags |= 0x20L;
                        }
                    }

                    // read viewModel.episodeVM.primaryColor.color
                    viewModelPrimaryColor = viewModelEpisodeVMPrimaryColor != null ? viewModelEpisodeVMPrimaryColor.getColor() : null;
                }
                if (viewModelEpisodeVM != null) {
                    // read viewModel.episodeVM.playableItemVM
                    viewModelEpisodeVMPlayableItemVM = viewModelEpisodeVM.getPlayableItemVM();
                }

                if (viewModelEpisodeVMPlayableItemVM != null) {
                    // read viewModel.episodeVM.playableItemVM.playerState
                    viewModelEpisodeVMPlayableItemVMPlayerState = viewModelEpisodeVMPlayableItemVM.getPlayerState();
                }

                // Observer slot 0 follows
                // viewModel.getEpisodeVM().getPlayableItemVM().getPlayerState(), so it moves with
                // the episode view model.
                updateLiveDataRegistration(0, viewModelEpisodeVMPlayableItemVMPlayerState);

                if (viewModelEpisodeVMPlayableItemVMPlayerState != null) {
                    // read viewModel.episodeVM.playableItemVM.playerState.getValue()
                    viewModelEpisodeVMPlayableItemVMPlayerStateValue = viewModelEpisodeVMPlayableItemVMPlayerState.getValue();
                }

                // A null player state compares as not PLAYING.
                viewModelIsPlaying = viewModelEpisodeVMPlayableItemVMPlayerStateValue == AIMPlayerEvent.PlaybackState.PLAYING;
                // 0x8000 (not playing) is what later allows the PAUSED test. 0x10000 means the
                // state is already PLAYING.
                if ((dirtyFlags & 0x20019L) != 0) {
                    if (viewModelIsPlaying) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
        }

        // field viewModel.episodeVM.episode.catchupAudioUrl != null
        boolean viewModelEpisodeVMEpisodeHasCatchup = false;
        // The catch-up URL is only checked for past episodes. For a future episode 0x40 is never
        // set, so the value stays false.
        if ((dirtyFlags & 0x40L) != 0) {
            viewModelEpisodeVMEpisodeHasCatchup = viewModelEpisodeVMEpisode != null && viewModelEpisodeVMEpisode.getCatchupAudioUrl() != null;
        }

        // field viewModel.style.primaryBackgroundColor
        String viewModelStylePrimaryBackgroundColor = null;
        // field viewModel.style.secondaryBackgroundColor
        String viewModelStyleSecondaryBackgroundColor = null;
        // 0x20180 means not on air, or either background-colour branch was chosen.
        if ((dirtyFlags & 0x20180L) != 0) {
            // When only on-air changed (bit 0x2), the block under 0x19 was skipped. The player
            // state and its slot 0 registration are obtained here instead, so the PLAYING test
            // below still has a value.
            if ((dirtyFlags & 0x20000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.episodeVM
                    viewModelEpisodeVM = viewModel.getEpisodeVM();
                }

                if (viewModelEpisodeVM != null) {
                    // read viewModel.episodeVM.playableItemVM
                    viewModelEpisodeVMPlayableItemVM = viewModelEpisodeVM.getPlayableItemVM();
                }

                if (viewModelEpisodeVMPlayableItemVM != null) {
                    // read viewModel.episodeVM.playableItemVM.playerState
                    viewModelEpisodeVMPlayableItemVMPlayerState = viewModelEpisodeVMPlayableItemVM.getPlayerState();
                }

                updateLiveDataRegistration(0, viewModelEpisodeVMPlayableItemVMPlayerState);

                if (viewModelEpisodeVMPlayableItemVMPlayerState != null) {
                    // read viewModel.episodeVM.playableItemVM.playerState.getValue()
                    viewModelEpisodeVMPlayableItemVMPlayerStateValue = viewModelEpisodeVMPlayableItemVMPlayerState.getValue();
                }

                viewModelIsPlaying = viewModelEpisodeVMPlayableItemVMPlayerStateValue == AIMPlayerEvent.PlaybackState.PLAYING;
                if ((dirtyFlags & 0x20019L) != 0) {
                    if (viewModelIsPlaying) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            // The style is read again because with only bit 0x2 dirty, the 0x18 block did not run
            // and viewModelStyle is still null.
            if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                }
                // Only the colour for the branch chosen earlier is fetched: primary when not on
                // air, secondary when on air.
                if ((dirtyFlags & 0x80L) != 0 && viewModelStyle != null) {
                    // read viewModel.style.primaryBackgroundColor
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                }
                if ((dirtyFlags & 0x100L) != 0 && viewModelStyle != null) {
                    // read viewModel.style.secondaryBackgroundColor
                    viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                }
            }
        }

        // field past episode with catchup audio ? View.VISIBLE : View.INVISIBLE
        int viewModelEpisodeVMEpisodeIsInPastViewVISIBLEViewINVISIBLE = 0;
        // The play button is VISIBLE only for a past episode with a non-null catch-up audio URL.
        // Otherwise it is INVISIBLE, which keeps its layout space.
        if ((dirtyFlags & 0x18L) != 0) {
            if (!viewModelEpisodeVMEpisodeIsInPast) {
                viewModelEpisodeVMEpisodeHasCatchup = false;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= viewModelEpisodeVMEpisodeHasCatchup ? 0x4000L : 0x2000L;
            }
            viewModelEpisodeVMEpisodeIsInPastViewVISIBLEViewINVISIBLE = viewModelEpisodeVMEpisodeHasCatchup ? View.VISIBLE : View.INVISIBLE;
        }

        // field viewModel.isOnAir() ? viewModel.style.secondaryBackgroundColor : viewModel.style.primaryBackgroundColor
        String viewModelIsOnAirViewModelStyleSecondaryBackgroundColorViewModelStylePrimaryBackgroundColor = null;
        // The row background is the secondary colour while on air and the primary colour
        // otherwise. It stays null when the style is missing.
        if ((dirtyFlags & 0x1aL) != 0) {
            viewModelIsOnAirViewModelStyleSecondaryBackgroundColorViewModelStylePrimaryBackgroundColor = viewModelIsOnAir ? viewModelStyleSecondaryBackgroundColor : viewModelStylePrimaryBackgroundColor;
        }

        // field player state is PLAYING or PAUSED
        boolean viewModelIsPlayingOrPaused = (dirtyFlags & 0x8000L) != 0 && viewModelEpisodeVMPlayableItemVMPlayerStateValue == AIMPlayerEvent.PlaybackState.PAUSED;
        if ((dirtyFlags & 0x20019L) != 0) {
            if (viewModelIsPlaying) {
                viewModelIsPlayingOrPaused = true;
            }
            if ((dirtyFlags & 0x20019L) != 0) {
                if (viewModelIsPlayingOrPaused) {
                    // 0x80000 (neither playing nor paused) is what allows the BUFFERING test in
                    // the next step.
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            viewModelIsPlayingOrPaused = false;
        }

        // field player state is PLAYING, PAUSED or BUFFERING
        boolean viewModelIsPlayerActive = (dirtyFlags & 0x80000L) != 0 && viewModelEpisodeVMPlayableItemVMPlayerStateValue == AIMPlayerEvent.PlaybackState.BUFFERING;
        if ((dirtyFlags & 0x20019L) != 0) {
            if (viewModelIsPlayingOrPaused) {
                viewModelIsPlayerActive = true;
            }
            // 0x1000 (active) selects the now-playing string and 0x800 (inactive) selects the
            // on-air string.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelIsPlayerActive) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            viewModelIsPlayerActive = false;
        }

        // field viewModel.isOnAir() || player active ? View.VISIBLE : View.INVISIBLE
        int viewModelIsOnAirViewVISIBLEViewINVISIBLE = 0;
        // The now-playing label shows when the episode is on air or the player is active, and is
        // INVISIBLE otherwise.
        if ((dirtyFlags & 0x1bL) != 0) {
            boolean nowPlayingShown = viewModelIsOnAir || viewModelIsPlayerActive;
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= nowPlayingShown ? 0x400L : 0x200L;
            }
            viewModelIsOnAirViewVISIBLEViewINVISIBLE = nowPlayingShown ? View.VISIBLE : View.INVISIBLE;
        }

        // field viewModel.strings.schedule_programme_onair
        String viewModelStringsScheduleProgrammeOnair = null;
        // field viewModel.strings.schedule_programme_nowplaying
        String viewModelStringsScheduleProgrammeNowplaying = null;
        // The strings are read again because when only the player state changed, the 0x18 block
        // was skipped and viewModelStrings is still null. Only the one string the chosen branch
        // needs is fetched.
        if ((dirtyFlags & 0x1800L) != 0) {

            if (viewModel != null) {
                // read viewModel.strings
                viewModelStrings = viewModel.getStrings();
            }
            if ((dirtyFlags & 0x800L) != 0 && viewModelStrings != null) {
                // read viewModel.strings.schedule_programme_onair
                viewModelStringsScheduleProgrammeOnair = viewModelStrings.getSchedule_programme_onair();
            }
            if ((dirtyFlags & 0x1000L) != 0 && viewModelStrings != null) {
                // read viewModel.strings.schedule_programme_nowplaying
                viewModelStringsScheduleProgrammeNowplaying = viewModelStrings.getSchedule_programme_nowplaying();
            }
        }

        // field player active ? viewModel.strings.schedule_programme_nowplaying : viewModel.strings.schedule_programme_onair
        String viewModelStringsScheduleProgrammeOnairViewModelStringsSchedule = null;
        // Continuing the PAUSED example: active is true, so the label text is the
        // schedule_programme_nowplaying string.
        if ((dirtyFlags & 0x19L) != 0) {
            viewModelStringsScheduleProgrammeOnairViewModelStringsSchedule = viewModelIsPlayerActive ? viewModelStringsScheduleProgrammeNowplaying : viewModelStringsScheduleProgrammeOnair;
        }

        // Bit 0x10 is set only by invalidateAll, so listeners, the image frame's aspect ratio and
        // its rounded corners are applied once per full bind, not on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imgBtnPlay.setOnClickListener(playButtonClickListener);
            this.lytScheduleRowWrapper.setOnClickListener(scheduleRowClickListener);
            this.imageFrame.setAspectRatio(1.6f);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.imageFrame, Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.imgBtnPlay.setContentDescription(viewModelStringsAccessScheduleCatchupButton);
            }
            this.imgBtnPlay.setVisibility(viewModelEpisodeVMEpisodeIsInPastViewVISIBLEViewINVISIBLE);
            app.binding.adapters.ImageButtonBindings.setImageIconColor(this.imgBtnPlay, viewModelPrimaryColor);
            // Loads the widescreen image into imgVwArt, with the error URL and error resource
            // passed alongside it. The remaining options are passed as null.
            app.binding.images.ImageBindings.setImageUrl(
                    this.imgVwArt,
                    (viewModelEpisodeVMEpisodeWidescreenImage),
                    (viewModelEpisodeVMScheduleErrorArtImageUrl),
                    (viewModelEpisodeVMScheduleErrorArtImageRes),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
            app.binding.BindingAdapters.setBackgroundColor(this.listDivider, viewModelListSeparatorColour);
            // The progress panel's background uses the same primary colour as the play button's
            // icon tint.
            app.binding.BindingAdapters.setBackgroundColor(this.progPanelShowProgress, viewModelPrimaryColor);
            // Takes the unboxed int, so a missing overlay colour is applied as 0.
            this.txtVwNowPlaying.setBackgroundColor(viewModelNowPlayingOverlayColorUnboxed);
            app.binding.BindingAdapters.setTextColor(this.txtVwNowPlaying, viewModelStyleBlockLabelTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwNowPlaying, viewModelStyleBlockLabelFontSize);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelEpisodeVMTime);
            app.binding.BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelStyleListDetailTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelStyleListDetailFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelEpisodeVMEpisodeTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleListTitleTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleListTitleFontSize);
        }
        // Runs on on-air, view-model or full-bind changes, so the background follows the on-air
        // LiveData live.
        if ((dirtyFlags & 0x1aL) != 0) {
            app.binding.BindingAdapters.setBackgroundColor(this.rootLayout, viewModelIsOnAirViewModelStyleSecondaryBackgroundColorViewModelStylePrimaryBackgroundColor);
        }
        // A missing playable view model or progress value sets the progress to 0.
        if ((dirtyFlags & 0x1cL) != 0) {
            app.binding.adapters.HorizontalProgressBindings.setProgress(this.progPanelShowProgress, viewModelPlayableItemVMProgressValueUnboxed);
        }
        // The label text follows player state and view-model changes. Its visibility, below, also
        // follows on-air changes.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwNowPlaying, viewModelStringsScheduleProgrammeOnairViewModelStringsSchedule);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.txtVwNowPlaying.setVisibility(viewModelIsOnAirViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags. Bit 0x10 is included in every mask that
        // executeBindings tests, so it alone forces a full rebind.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPlayerStateChanged((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 1:
                return onOnAirChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onProgressChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (AttrIds.viewModel == variableId) {
            setViewModel((ScheduleEpisodeListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduleEpisodeListItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

}
