/*
 * Keeps a playback bar's views in step with a PlaybackViewModel and sends button presses back to
 * it. Observed LiveData values and the setViewModel/invalidateAll calls each raise a bit in
 * mDirtyFlags, and onFieldChange turns an observer callback into the bit for that source.
 * executeBindings later takes a snapshot of the flags, reads only the values whose bits are set,
 * and pushes the results into the views. Clicks come in through _internalCallbackOnClick by source
 * id and are passed to the view model hierarchy, skipping any level that is null. The flags are
 * changed under this object's monitor, so a change that arrives during binding is kept for the
 * next pass.
 */
package app.player.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.OnClickListener;
import app.item.PlayableItemViewModel;
import app.search2.PlaybackViewModel;
import app.player3.PlayerViewModel;
import app.BR;
import app.resources7.ViewIds;
import app.binding.adapters.PlayButtonBindings;
import app.binding.adapters.ProgressBarBindings;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMProgressBar;
import com.renvolia.framework.mvvvm.view.AIMSeekBar;
import com.renvolia.framework.mvvvm.view.d_2;
import com.renvolia.framework.tv.view.view.AIMTVImageButton;
import com.renvolia.framework.tv.view.view.AIMTVNowPlayingView;
import com.renvolia.framework.tv.view.view.AIMTVPlayButton;
import tvbinding.NowPlayingBindingsKt;

/**
 * Gets its shared button, seek bar and card views from PlaybackControllerBinding, adds five views
 * of its own, and acts as the single click target for seven listener wrappers that are told apart
 * by source id.
 */
public class PlaybarBinding extends PlaybackControllerBinding
  implements OnClickListener.Listener {

    /**
     * Null means this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to a fixed slot in the bindings array, so mapBindings can find that view by
     * id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the lytPlaybackControls view at index 14, the last slot of the 15-entry array that
        // the public constructor asks for.
        sViewsWithIds.put(ViewIds.lytPlaybackControls, 14);
    }

    /**
     * Each callback field wraps this binding with a fixed source id from 1 to 7, and the switch in
     * _internalCallbackOnClick uses that id to pick the action.
     */
    @Nullable
    private final View.OnClickListener skipForwardCallback;
    @Nullable
    private final View.OnClickListener skipBackCallback;
    @Nullable
    private final View.OnClickListener seekForwardCallback;
    @Nullable
    private final View.OnClickListener customLeftCallback;
    @Nullable
    private final View.OnClickListener playCallback;
    @Nullable
    private final View.OnClickListener customRightCallback;
    @Nullable
    private final View.OnClickListener seekBackCallback;
    // views
    @NonNull
    private final LinearLayout playbackControls;
    /**
     * The now-playing view receives title, subtitle and art values together in a single call from
     * executeBindings.
     */
    @NonNull
    private final AIMTVNowPlayingView nowPlayingView;
    @NonNull
    private final TextView durationTextView;
    /**
     * Its visibility follows whether the player state is BUFFERING, and invalidateAll gives it a
     * fixed color.
     */
    @NonNull
    private final AIMProgressBar bufferingProgressBar;
    @NonNull
    private final TextView progressTextView;
    /**
     * Bits 0 to 15 stand for the observed LiveData sources with the same local field ids, 0x10000
     * for a new view model and 0x20000 for a full rebind. The start value of -1 is replaced right
     * away, because the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    /**
     * Inflation entry point: mapBindings collects the layout's views into an array of 15, using
     * the id table above, and passes it to the private constructor.
     */
    public PlaybarBinding(@Nullable DataBindingComponent bindingComponent,
                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * The indices must match the order that mapBindings fills the array in; passing a view at the
     * wrong index would fail the cast or wire the wrong view.
     */
    private PlaybarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of observable local fields, ids 0 to 15, and it matches the cases
        // in onFieldChange and the ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 16
          , (CardView) bindings[0]
          , (AIMTVImageButton) bindings[6]
          , (AIMTVImageButton) bindings[13]
          , (AIMTVPlayButton) bindings[10]
          , (AIMTVImageButton) bindings[8]
          , (AIMTVImageButton) bindings[11]
          , (AIMTVImageButton) bindings[7]
          , (AIMTVImageButton) bindings[12]
          , (LinearLayout) bindings[14]
          , (AIMSeekBar) bindings[3]
        );
        // Clearing the views' tags removes the binding markers that mapBindings used to find them,
        // so the views carry no leftover tags.
        cardViewPlaybackController.setTag(null);
        imgBtCustomLeft.setTag(null);
        imgBtCustomRight.setTag(null);
        imgBtPlay.setTag(null);
        imgBtSeekBack.setTag(null);
        imgBtSeekForward.setTag(null);
        imgBtSkipBack.setTag(null);
        imgBtSkipForward.setTag(null);
        // These views exist only in this subclass, so they are taken from the same bindings array
        // and kept in final fields here.
        this.nowPlayingView = (AIMTVNowPlayingView) bindings[1];
        this.nowPlayingView.setTag(null);
        this.playbackControls = (LinearLayout) bindings[2];
        this.playbackControls.setTag(null);
        this.progressTextView = (TextView) bindings[4];
        this.progressTextView.setTag(null);
        this.durationTextView = (TextView) bindings[5];
        this.durationTextView.setTag(null);
        this.bufferingProgressBar = (AIMProgressBar) bindings[9];
        this.bufferingProgressBar.setTag(null);
        seekBar.setTag(null);
        // Tags the root so the binding can be found again from its root view.
        setRootTag(root);
        // listeners
        skipForwardCallback = new OnClickListener(this, 6);
        // The source ids are not in view order: 1 left custom, 2 skip back, 3 seek back, 4 play, 5
        // seek forward, 6 skip forward, 7 right custom.
        skipBackCallback = new OnClickListener(this, 2);
        seekForwardCallback = new OnClickListener(this, 5);
        customLeftCallback = new OnClickListener(this, 1);
        playCallback = new OnClickListener(this, 4);
        customRightCallback = new OnClickListener(this, 7);
        seekBackCallback = new OnClickListener(this, 3);
        // Sets the full-rebind bit and schedules a pass, so the first executeBindings attaches the
        // listeners and fills every view.
        invalidateAll();
    }

    /**
     * Runs when any of the seven wrapped listeners fires; sourceId tells which one, and
     * callbackArg, the clicked view, is not used by any case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // An id outside 1 to 7 matches no case, so the click does nothing.
        switch (sourceId) {
            // Left custom button: the action goes to the top-level view model itself, not to the
            // player view model.
            case 1: {
                // localize variables for thread safety
                // viewModel
                PlaybackViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // The view model may be unset or cleared through setViewModel(null), so the click
                // is dropped in that case.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLeftCustomButton();
                }
                break;
            }
            // Skip back. This case, seek back, seek forward and skip forward share one pattern:
            // read the player view model from the top-level model, and call it only if both are
            // non-null.
            case 2: {
                // localize variables for thread safety
                // viewModel
                PlaybackViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getPlaybarVM()
                PlayerViewModel viewModelGetPlaybarVM = null;
                // viewModel.getPlaybarVM() != null
                boolean viewModelGetPlaybarVMJavaLangObjectNull = false;


                // The field is copied to a local first, so the null check and the call use the
                // same reference even if setViewModel runs meanwhile.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // getPlaybarVM is called again on every click rather than cached, so a player
                    // view model swapped inside the top-level model is picked up.
                    viewModelGetPlaybarVM = viewModel.getPlaybarVM();

                    viewModelGetPlaybarVMJavaLangObjectNull = (viewModelGetPlaybarVM) != (null);
                    if (viewModelGetPlaybarVMJavaLangObjectNull) {


                        viewModelGetPlaybarVM.skipBackward();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                PlaybackViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getPlaybarVM()
                PlayerViewModel viewModelGetPlaybarVM = null;
                // viewModel.getPlaybarVM() != null
                boolean viewModelGetPlaybarVMJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetPlaybarVM = viewModel.getPlaybarVM();

                    viewModelGetPlaybarVMJavaLangObjectNull = (viewModelGetPlaybarVM) != (null);
                    if (viewModelGetPlaybarVMJavaLangObjectNull) {


                        viewModelGetPlaybarVM.seekBackward();
                    }
                }
                break;
            }
            // Play/pause goes one level deeper than the other buttons: the toggle is sent to the
            // playable item view model, so it needs three non-null levels.
            case 4: {
                // localize variables for thread safety
                // viewModel
                PlaybackViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getPlaybarVM()
                PlayerViewModel viewModelGetPlaybarVM = null;
                // viewModel.getPlaybarVM() != null
                boolean viewModelGetPlaybarVMJavaLangObjectNull = false;
                // viewModel.getPlaybarVM().getPlayableItemVM()
                PlayableItemViewModel viewModelGetPlaybarVMGetPlayableItemVM = null;
                // viewModel.getPlaybarVM().getPlayableItemVM() != null
                boolean viewModelGetPlaybarVMGetPlayableItemVMJavaLangObjectNull = false;


                // If any of the three levels is null the press is ignored; the play button's look
                // is not changed by this method.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetPlaybarVM = viewModel.getPlaybarVM();

                    viewModelGetPlaybarVMJavaLangObjectNull = (viewModelGetPlaybarVM) != (null);
                    if (viewModelGetPlaybarVMJavaLangObjectNull) {


                        // With a player view model but no current playable item, nothing happens.
                        viewModelGetPlaybarVMGetPlayableItemVM = viewModelGetPlaybarVM.getPlayableItemVM();

                        viewModelGetPlaybarVMGetPlayableItemVMJavaLangObjectNull = (viewModelGetPlaybarVMGetPlayableItemVM) != (null);
                        if (viewModelGetPlaybarVMGetPlayableItemVMJavaLangObjectNull) {


                            viewModelGetPlaybarVMGetPlayableItemVM.onPlaybackToggle();
                        }
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                PlaybackViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getPlaybarVM()
                PlayerViewModel viewModelGetPlaybarVM = null;
                // viewModel.getPlaybarVM() != null
                boolean viewModelGetPlaybarVMJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetPlaybarVM = viewModel.getPlaybarVM();

                    viewModelGetPlaybarVMJavaLangObjectNull = (viewModelGetPlaybarVM) != (null);
                    if (viewModelGetPlaybarVMJavaLangObjectNull) {


                        viewModelGetPlaybarVM.seekForward();
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                PlaybackViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getPlaybarVM()
                PlayerViewModel viewModelGetPlaybarVM = null;
                // viewModel.getPlaybarVM() != null
                boolean viewModelGetPlaybarVMJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetPlaybarVM = viewModel.getPlaybarVM();

                    viewModelGetPlaybarVMJavaLangObjectNull = (viewModelGetPlaybarVM) != (null);
                    if (viewModelGetPlaybarVMJavaLangObjectNull) {


                        viewModelGetPlaybarVM.skipForward();
                    }
                }
                break;
            }
            // Right custom button, handled the same way as case 1 but calling the right-hand
            // action.
            case 7: {
                // localize variables for thread safety
                // viewModel
                PlaybackViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRightCustomButton();
                }
                break;
            }
        }
    }

    /**
     * Computes and applies view state from the dirty bits. Each block below reads a value only
     * when its mask contains a changed source bit or one of the full-rebind bits 0x10000 and
     * 0x20000, so a new view model or invalidateAll refreshes everything.
     */
    @Override
    protected void executeBindings() {
        // Working on a local copy lets the method add extra bits for branch results without
        // touching the shared field.
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a LiveData change during this pass
        // sets a fresh bit that is handled on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass sees the same view model.
        PlaybackViewModel viewModel = mViewModel;
        int customButtonRightVisibility = 0;
        int customButtonLeftVisibility = 0;
        PlayableItemViewModel viewModelPlaybarVMPlayableItemVM = null;
        Integer viewModelPlaybarVMGetArtImageErrorRes = null;
        String viewModelPlaybarVMGetArtImageUrl = null;
        String viewModelPlaybarVMGetArtImageErrorUrl = null;
        String viewModelPlaybarVMGetTitle = null;
        String viewModelPlaybarVMGetSubTitle = null;
        boolean viewModelPlaybarVMPlayableItemVMGetCanPause = false;
        String viewModelPlaybarVMPlayableItemVMGetProgressText = null;
        String viewModelPlaybarVMPlayableItemVMGetDurationText = null;
        AIMPlayerEvent.PlaybackState viewModelPlaybarVMPlayableItemVMGetPlayerState = null;
        int bufferingVisibility = 0;
        int playbackControlsVisibility = 0;
        int seekButtonsVisibility = 0;
        int skipForwardVisibility = 0;
        int skipBackVisibility = 0;
        int viewModelPlaybarVMPlayableItemVMGetProgress = 0;
        int viewModelPlaybarVMPlayableItemVMGetBufferProgress = 0;

        // 0x3ffff covers all 18 input bits; if none is set, no value is read and every setter
        // below is skipped.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // 0x30008 is the right-button source, bit 3, plus the two full-rebind bits.
            if ((dirtyFlags & 0x30008L) != 0) {
                LiveData<Boolean> viewModelCustomButtonRightVisible = null;
                // read viewModel.customButtonRightVisible
                if (viewModel != null) {
                    viewModelCustomButtonRightVisible = viewModel.getCustomButtonRightVisible();
                }
                // Ties local field 3 to this LiveData, or to nothing when it is null, so later
                // changes come back through onFieldChange as id 3.
                updateLiveDataRegistration(3, viewModelCustomButtonRightVisible);
                // read viewModel.customButtonRightVisible.getValue()
                boolean viewModelCustomButtonRightVisibleGetValue = ViewDataBinding.safeUnbox(viewModelCustomButtonRightVisible != null ? viewModelCustomButtonRightVisible.getValue() : null);
                // The result is recorded as an extra bit, 0x2000000 for visible or 0x1000000 for
                // hidden, in the local copy only.
                if ((dirtyFlags & 0x30008L) != 0) {
                    if (viewModelCustomButtonRightVisibleGetValue) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // A missing or null value unboxes to false, so the button is GONE. Example: the
                // right-button LiveData holds true, giving VISIBLE.
                customButtonRightVisibility = viewModelCustomButtonRightVisibleGetValue ? View.VISIBLE : View.GONE;
            }

            // Same steps for the left button, with source bit 4 and field id 4.
            if ((dirtyFlags & 0x30010L) != 0) {
                LiveData<Boolean> viewModelCustomButtonLeftVisible = null;
                // read viewModel.customButtonLeftVisible
                if (viewModel != null) {
                    viewModelCustomButtonLeftVisible = viewModel.getCustomButtonLeftVisible();
                }
                updateLiveDataRegistration(4, viewModelCustomButtonLeftVisible);
                // read viewModel.customButtonLeftVisible.getValue()
                boolean viewModelCustomButtonLeftVisibleGetValue = ViewDataBinding.safeUnbox(viewModelCustomButtonLeftVisible != null ? viewModelCustomButtonLeftVisible.getValue() : null);
                if ((dirtyFlags & 0x30010L) != 0) {
                    if (viewModelCustomButtonLeftVisibleGetValue) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                customButtonLeftVisibility = viewModelCustomButtonLeftVisibleGetValue ? View.VISIBLE : View.GONE;
            }

            // 0x3ffe7 is every input bit except the two custom-button bits 0x8 and 0x10, so a
            // change to only those skips reading the player view model.
            if ((dirtyFlags & 0x3ffe7L) != 0) {
                PlayerViewModel viewModelGetPlaybarVM = null;
                // read viewModel.getPlaybarVM()
                if (viewModel != null) {
                    viewModelGetPlaybarVM = viewModel.getPlaybarVM();
                }

                // 0x34e04 combines art error resource (0x4), art URL (0x200), art error URL
                // (0x400), title (0x800) and subtitle (0x4000) with the rebind bits; all five
                // values are read again together because the now-playing view takes them in one
                // call.
                if ((dirtyFlags & 0x34e04L) != 0) {
                    LiveData<Integer> viewModelPlaybarVMArtImageErrorRes = null;
                    LiveData<String> viewModelPlaybarVMArtImageUrl = null;
                    LiveData<String> viewModelPlaybarVMArtImageErrorUrl = null;
                    LiveData<String> viewModelPlaybarVMTitle = null;
                    LiveData<String> viewModelPlaybarVMSubTitle = null;
                    if (viewModelGetPlaybarVM != null) {
                        // read viewModel.getPlaybarVM().artImageErrorRes
                        viewModelPlaybarVMArtImageErrorRes = viewModelGetPlaybarVM.getArtImageErrorRes();
                        // read viewModel.getPlaybarVM().artImageUrl
                        viewModelPlaybarVMArtImageUrl = viewModelGetPlaybarVM.getArtImageUrl();
                        // read viewModel.getPlaybarVM().artImageErrorUrl
                        viewModelPlaybarVMArtImageErrorUrl = viewModelGetPlaybarVM.getArtImageErrorUrl();
                        // read viewModel.getPlaybarVM().title
                        viewModelPlaybarVMTitle = viewModelGetPlaybarVM.getTitle();
                        // read viewModel.getPlaybarVM().subTitle
                        viewModelPlaybarVMSubTitle = viewModelGetPlaybarVM.getSubTitle();
                    }
                    // All five registrations run even when the player view model is null, so
                    // passing null removes observers left from an earlier player view model.
                    updateLiveDataRegistration(2, viewModelPlaybarVMArtImageErrorRes);
                    updateLiveDataRegistration(9, viewModelPlaybarVMArtImageUrl);
                    updateLiveDataRegistration(10, viewModelPlaybarVMArtImageErrorUrl);
                    updateLiveDataRegistration(11, viewModelPlaybarVMTitle);
                    updateLiveDataRegistration(14, viewModelPlaybarVMSubTitle);

                    // Values that have not been set stay null and are passed on as null.
                    viewModelPlaybarVMGetArtImageErrorRes = viewModelPlaybarVMArtImageErrorRes != null ? viewModelPlaybarVMArtImageErrorRes.getValue() : null;
                    viewModelPlaybarVMGetArtImageUrl = viewModelPlaybarVMArtImageUrl != null ? viewModelPlaybarVMArtImageUrl.getValue() : null;
                    viewModelPlaybarVMGetArtImageErrorUrl = viewModelPlaybarVMArtImageErrorUrl != null ? viewModelPlaybarVMArtImageErrorUrl.getValue() : null;
                    viewModelPlaybarVMGetTitle = viewModelPlaybarVMTitle != null ? viewModelPlaybarVMTitle.getValue() : null;
                    viewModelPlaybarVMGetSubTitle = viewModelPlaybarVMSubTitle != null ? viewModelPlaybarVMSubTitle.getValue() : null;
                }

                // 0x391a3 is the set of sources that belong to the playable item: canPause,
                // progressText, durationText, playerState, canSeek, progress and bufferProgress.
                if ((dirtyFlags & 0x391a3L) != 0) {
                    // read viewModel.getPlaybarVM().playableItemVM
                    if (viewModelGetPlaybarVM != null) {
                        viewModelPlaybarVMPlayableItemVM = viewModelGetPlaybarVM.getPlayableItemVM();
                    }

                    // canPause is needed by the play button (with playerState) and by both
                    // progress values, so it is read when any of bits 0x1, 0x80, 0x1000 or 0x8000
                    // changes.
                    if ((dirtyFlags & 0x39081L) != 0) {
                        LiveData<Boolean> viewModelPlaybarVMPlayableItemVMCanPause = null;
                        // read viewModel.getPlaybarVM().playableItemVM.canPause
                        if (viewModelPlaybarVMPlayableItemVM != null) {
                            viewModelPlaybarVMPlayableItemVMCanPause = viewModelPlaybarVMPlayableItemVM.getCanPause();
                        }
                        updateLiveDataRegistration(0, viewModelPlaybarVMPlayableItemVMCanPause);
                        // safeUnbox turns a missing value into false, which later forces both
                        // progress values to 0.
                        viewModelPlaybarVMPlayableItemVMGetCanPause = ViewDataBinding.safeUnbox(viewModelPlaybarVMPlayableItemVMCanPause != null ? viewModelPlaybarVMPlayableItemVMCanPause.getValue() : null);
                        // If buffer progress may have changed and the item can pause, 0x20000000
                        // is set; the block at the end of this method reads that bit to decide
                        // whether to fetch bufferProgress.
                        if ((dirtyFlags & 0x38001L) != 0) {
                            if (viewModelPlaybarVMPlayableItemVMGetCanPause) {
                                dirtyFlags |= 0x20000000L;
                            } else {
                                dirtyFlags |= 0x10000000L;
                            }
                        }
                        // Likewise 0x200000000 asks for the progress value to be read. Example:
                        // canPause just turned true with only bit 0x1 dirty; 0x31001 matches, so
                        // progress is read even though its own bit 0x1000 was not set.
                        if ((dirtyFlags & 0x31001L) != 0) {
                            if (viewModelPlaybarVMPlayableItemVMGetCanPause) {
                                dirtyFlags |= 0x200000000L;
                            } else {
                                dirtyFlags |= 0x100000000L;
                            }
                        }
                    }

                    // Progress text is shown exactly as stored; a null value reaches the text view
                    // as null.
                    if ((dirtyFlags & 0x30002L) != 0) {
                        LiveData<String> viewModelPlaybarVMPlayableItemVMProgressText = null;
                        // read viewModel.getPlaybarVM().playableItemVM.progressText
                        if (viewModelPlaybarVMPlayableItemVM != null) {
                            viewModelPlaybarVMPlayableItemVMProgressText = viewModelPlaybarVMPlayableItemVM.getProgressText();
                        }
                        updateLiveDataRegistration(1, viewModelPlaybarVMPlayableItemVMProgressText);
                        viewModelPlaybarVMPlayableItemVMGetProgressText = viewModelPlaybarVMPlayableItemVMProgressText != null ? viewModelPlaybarVMPlayableItemVMProgressText.getValue() : null;
                    }

                    if ((dirtyFlags & 0x30020L) != 0) {
                        LiveData<String> viewModelPlaybarVMPlayableItemVMDurationText = null;
                        // read viewModel.getPlaybarVM().playableItemVM.durationText
                        if (viewModelPlaybarVMPlayableItemVM != null) {
                            viewModelPlaybarVMPlayableItemVMDurationText = viewModelPlaybarVMPlayableItemVM.getDurationText();
                        }
                        updateLiveDataRegistration(5, viewModelPlaybarVMPlayableItemVMDurationText);
                        viewModelPlaybarVMPlayableItemVMGetDurationText = viewModelPlaybarVMPlayableItemVMDurationText != null ? viewModelPlaybarVMPlayableItemVMDurationText.getValue() : null;
                    }

                    // The player state is read for the play button and for the buffering check;
                    // 0x30081 includes canPause so the button is refreshed when either value
                    // changes.
                    if ((dirtyFlags & 0x30081L) != 0) {
                        LiveData<AIMPlayerEvent.PlaybackState> viewModelPlaybarVMPlayableItemVMPlayerState = null;
                        // read viewModel.getPlaybarVM().playableItemVM.playerState
                        if (viewModelPlaybarVMPlayableItemVM != null) {
                            viewModelPlaybarVMPlayableItemVMPlayerState = viewModelPlaybarVMPlayableItemVM.getPlayerState();
                        }
                        updateLiveDataRegistration(7, viewModelPlaybarVMPlayableItemVMPlayerState);
                        viewModelPlaybarVMPlayableItemVMGetPlayerState = viewModelPlaybarVMPlayableItemVMPlayerState != null ? viewModelPlaybarVMPlayableItemVMPlayerState.getValue() : null;

                        // The buffering spinner depends only on the state, not on canPause, so its
                        // mask leaves out bit 0x1.
                        if ((dirtyFlags & 0x30080L) != 0) {
                            // A null state is not BUFFERING, so it leaves the spinner hidden.
                            boolean isBuffering = viewModelPlaybarVMPlayableItemVMGetPlayerState == AIMPlayerEvent.PlaybackState.BUFFERING;
                            if ((dirtyFlags & 0x30080L) != 0) {
                                if (isBuffering) {
                                    dirtyFlags |= 0x800000L;
                                } else {
                                    dirtyFlags |= 0x400000L;
                                }
                            }
                            // the buffering indicator keeps its space while hidden
                            bufferingVisibility = isBuffering ? View.VISIBLE : View.INVISIBLE;
                        }
                    }

                    // canSeek controls both the seek buttons and the extra playbackControls
                    // layout.
                    if ((dirtyFlags & 0x30100L) != 0) {
                        LiveData<Boolean> viewModelPlaybarVMPlayableItemVMCanSeek = null;
                        // read viewModel.getPlaybarVM().playableItemVM.canSeek
                        if (viewModelPlaybarVMPlayableItemVM != null) {
                            viewModelPlaybarVMPlayableItemVMCanSeek = viewModelPlaybarVMPlayableItemVM.getCanSeek();
                        }
                        updateLiveDataRegistration(8, viewModelPlaybarVMPlayableItemVMCanSeek);
                        boolean viewModelPlaybarVMPlayableItemVMGetCanSeek = ViewDataBinding.safeUnbox(viewModelPlaybarVMPlayableItemVMCanSeek != null ? viewModelPlaybarVMPlayableItemVMCanSeek.getValue() : null);
                        if ((dirtyFlags & 0x30100L) != 0) {
                            if (viewModelPlaybarVMPlayableItemVMGetCanSeek) {
                                dirtyFlags |= 0x8000000L;
                            } else {
                                dirtyFlags |= 0x4000000L;
                            }
                        }
                        if ((dirtyFlags & 0x30100L) != 0) {
                            if (viewModelPlaybarVMPlayableItemVMGetCanSeek) {
                                dirtyFlags |= 0x80000L;
                            } else {
                                dirtyFlags |= 0x40000L;
                            }
                        }
                        // Without seeking, the whole controls layout is GONE as well as the two
                        // seek buttons.
                        playbackControlsVisibility = viewModelPlaybarVMPlayableItemVMGetCanSeek ? View.VISIBLE : View.GONE;
                        seekButtonsVisibility = viewModelPlaybarVMPlayableItemVMGetCanSeek ? View.VISIBLE : View.GONE;
                    }
                }

                // hasNext comes straight from the player view model, not the playable item, so it
                // is read even when no playable item exists.
                if ((dirtyFlags & 0x30040L) != 0) {
                    LiveData<Boolean> viewModelPlaybarVMHasNext = null;
                    // read viewModel.getPlaybarVM().getHasNext()
                    if (viewModelGetPlaybarVM != null) {
                        viewModelPlaybarVMHasNext = viewModelGetPlaybarVM.getHasNext();
                    }
                    updateLiveDataRegistration(6, viewModelPlaybarVMHasNext);
                    boolean viewModelGetPlaybarVMGetHasNext = ViewDataBinding.safeUnbox(viewModelPlaybarVMHasNext != null ? viewModelPlaybarVMHasNext.getValue() : null);
                    if ((dirtyFlags & 0x30040L) != 0) {
                        if (viewModelGetPlaybarVMGetHasNext) {
                            dirtyFlags |= 0x80000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }
                    skipForwardVisibility = viewModelGetPlaybarVMGetHasNext ? View.VISIBLE : View.GONE;
                }

                // hasPrevious uses bit 0x2000 and field id 13 and controls only the skip-back
                // button.
                if ((dirtyFlags & 0x32000L) != 0) {
                    LiveData<Boolean> viewModelPlaybarVMHasPrevious = null;
                    // read viewModel.getPlaybarVM().getHasPrevious()
                    if (viewModelGetPlaybarVM != null) {
                        viewModelPlaybarVMHasPrevious = viewModelGetPlaybarVM.getHasPrevious();
                    }
                    updateLiveDataRegistration(13, viewModelPlaybarVMHasPrevious);
                    boolean viewModelGetPlaybarVMGetHasPrevious = ViewDataBinding.safeUnbox(viewModelPlaybarVMHasPrevious != null ? viewModelPlaybarVMHasPrevious.getValue() : null);
                    if ((dirtyFlags & 0x32000L) != 0) {
                        if (viewModelGetPlaybarVMGetHasPrevious) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                    skipBackVisibility = viewModelGetPlaybarVMGetHasPrevious ? View.VISIBLE : View.GONE;
                }
            }
        }

        // Progress is read only when the canPause block above asked for it; otherwise the LiveData
        // stays unregistered this pass and the value stays 0.
        if ((dirtyFlags & 0x200000000L) != 0) {
            LiveData<Integer> viewModelPlaybarVMPlayableItemVMProgress = null;
            // read viewModel.getPlaybarVM().playableItemVM.progress
            if (viewModelPlaybarVMPlayableItemVM != null) {
                viewModelPlaybarVMPlayableItemVMProgress = viewModelPlaybarVMPlayableItemVM.getProgress();
            }
            updateLiveDataRegistration(12, viewModelPlaybarVMPlayableItemVMProgress);
            viewModelPlaybarVMPlayableItemVMGetProgress = ViewDataBinding.safeUnbox(viewModelPlaybarVMPlayableItemVMProgress != null ? viewModelPlaybarVMPlayableItemVMProgress.getValue() : null);
        }

        // Buffer progress follows the same rule, using the 0x20000000 bit set in the canPause
        // block.
        if ((dirtyFlags & 0x20000000L) != 0) {
            LiveData<Integer> viewModelPlaybarVMPlayableItemVMBufferProgress = null;
            // read viewModel.getPlaybarVM().playableItemVM.bufferProgress
            if (viewModelPlaybarVMPlayableItemVM != null) {
                viewModelPlaybarVMPlayableItemVMBufferProgress = viewModelPlaybarVMPlayableItemVM.getBufferProgress();
            }
            updateLiveDataRegistration(15, viewModelPlaybarVMPlayableItemVMBufferProgress);
            viewModelPlaybarVMPlayableItemVMGetBufferProgress = ViewDataBinding.safeUnbox(viewModelPlaybarVMPlayableItemVMBufferProgress != null ? viewModelPlaybarVMPlayableItemVMBufferProgress.getValue() : null);
        }

        // progress values only count while the item can be paused
        long bufferProgressFlags = dirtyFlags & 0x38001L;
        // With no relevant change, the zero value is not applied at all (bufferProgressFlags is
        // checked again below); with a change and canPause false, the seek bar's secondary
        // progress becomes 0 whatever the LiveData holds.
        if (bufferProgressFlags == 0 || !viewModelPlaybarVMPlayableItemVMGetCanPause) {
            viewModelPlaybarVMPlayableItemVMGetBufferProgress = 0;
        }
        // Example: canPause false, progress LiveData holds 42, progress bit dirty; progressFlags
        // is non-zero, the value is forced to 0, and the seek bar shows 0.
        long progressFlags = dirtyFlags & 0x31001L;
        if (progressFlags == 0 || !viewModelPlaybarVMPlayableItemVMGetCanPause) {
            viewModelPlaybarVMPlayableItemVMGetProgress = 0;
        }

        // The setters are guarded by the same masks as the reads above, so a view is written only
        // in a pass where its input was recomputed.
        if ((dirtyFlags & 0x30010L) != 0) {
            this.imgBtCustomLeft.setVisibility(customButtonLeftVisibility);
        }
        // Only invalidateAll sets 0x20000 by itself, so the listeners and the spinner color are
        // set during the first pass and after later full invalidations, never after a plain data
        // change.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.imgBtCustomLeft.setOnClickListener(this.customLeftCallback);
            this.imgBtCustomRight.setOnClickListener(this.customRightCallback);
            this.imgBtPlay.setOnClickListener(this.playCallback);
            this.imgBtSeekBack.setOnClickListener(this.seekBackCallback);
            this.imgBtSeekForward.setOnClickListener(this.seekForwardCallback);
            this.imgBtSkipBack.setOnClickListener(this.skipBackCallback);
            this.imgBtSkipForward.setOnClickListener(this.skipForwardCallback);
            // The spinner color is a fixed string literal, not taken from the view model.
            ProgressBarBindings.setColor(this.bufferingProgressBar, "#FFFFFF");
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            this.imgBtCustomRight.setVisibility(customButtonRightVisibility);
        }
        // The play button gets both the state and canPause, so it is redrawn when either changes.
        if ((dirtyFlags & 0x30081L) != 0) {
            PlayButtonBindings.setPlaybackState(this.imgBtPlay, viewModelPlaybarVMPlayableItemVMGetPlayerState, viewModelPlaybarVMPlayableItemVMGetCanPause);
        }
        // Both seek buttons and the controls layout use the same canSeek value.
        if ((dirtyFlags & 0x30100L) != 0) {
            this.imgBtSeekBack.setVisibility(seekButtonsVisibility);
            this.imgBtSeekForward.setVisibility(seekButtonsVisibility);
            this.playbackControls.setVisibility(playbackControlsVisibility);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            this.imgBtSkipBack.setVisibility(skipBackVisibility);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            this.imgBtSkipForward.setVisibility(skipForwardVisibility);
        }
        // A null player view model leaves all five values null for the now-playing view.
        if ((dirtyFlags & 0x34e04L) != 0) {
            NowPlayingBindingsKt.setNowPlaying(this.nowPlayingView, viewModelPlaybarVMGetTitle, viewModelPlaybarVMGetSubTitle, viewModelPlaybarVMGetArtImageUrl, viewModelPlaybarVMGetArtImageErrorUrl, viewModelPlaybarVMGetArtImageErrorRes);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            TextViewBindingAdapter.setText(this.progressTextView, viewModelPlaybarVMPlayableItemVMGetProgressText);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            TextViewBindingAdapter.setText(this.durationTextView, viewModelPlaybarVMPlayableItemVMGetDurationText);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            this.bufferingProgressBar.setVisibility(bufferingVisibility);
        }
        // The seek bar listener is bound to the playable item only on a new view model or a full
        // rebind; a new playable item inside the same player view model does not rebind it.
        if ((dirtyFlags & 0x30000L) != 0) {
            d_2.setOnSeekBarChangeListener(this.seekBar, viewModelPlaybarVMPlayableItemVM);
        }
        // Uses the flags computed before the zeroing step, so the value applied is the forced 0
        // whenever canPause is false.
        if (progressFlags != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelPlaybarVMPlayableItemVMGetProgress);
        }
        // Secondary progress is the buffered amount drawn behind the main progress.
        if (bufferProgressFlags != 0) {
            this.seekBar.setSecondaryProgress(viewModelPlaybarVMPlayableItemVMGetBufferProgress);
        }
    }

    /**
     * True while any dirty bit is still waiting for executeBindings; reading under the lock
     * matches the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigning rather than OR-ing is fine, because 0x20000 is in every mask and so makes the next
     * pass recompute everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Called for a registered LiveData with the local field id it was registered under in
     * executeBindings; each case casts to the type that id stands for.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 15 line up with bit positions 0x1 to 0x8000 in mDirtyFlags, for example id 12
        // (progress) sets 0x1000.
        switch (localFieldId) {
            case 0:
                return onChangeCanPause((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeProgressText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeArtImageErrorRes((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeCustomButtonRightVisible((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeCustomButtonLeftVisible((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeDurationText((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeHasNext((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangePlayerState((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 8:
                return onChangeCanSeek((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeArtImageUrl((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeArtImageErrorUrl((MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeProgress((MutableLiveData<Integer>) object, fieldId);
            case 13:
                return onChangeHasPrevious((MutableLiveData<Boolean>) object, fieldId);
            case 14:
                return onChangeSubTitle((MutableLiveData<String>) object, fieldId);
            case 15:
                return onChangeBufferProgress((MutableLiveData<Integer>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is scheduled for them.
        return false;
    }

    /**
     * Each onChange method sets only its own bit and returns true when fieldId is BR._all; any
     * other fieldId returns false and leaves the flags as they are.
     */
    private boolean onChangeCustomButtonRightVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        // A true result tells the base binding to schedule a rebind, and executeBindings then
        // recomputes only the blocks whose masks contain this bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCustomButtonLeftVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageErrorRes(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageErrorUrl(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageUrl(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasNext(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasPrevious(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBufferProgress(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanPause(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanSeek(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDurationText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerState(MutableLiveData<AIMPlayerEvent.PlaybackState> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubTitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by code that only knows variable ids; it returns true only for
     * BR.viewModel and ignores every other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of the wrong type fails this cast with a ClassCastException rather than being
        // ignored.
        if (BR.viewModel == variableId) {
            setViewModel((PlaybackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swapping the view model marks 0x10000, which is in every mask, so the next pass reads every
     * source again from the new model and moves each LiveData registration to it.
     */
    @Override
    public void setViewModel(@Nullable PlaybackViewModel viewModel) {
        // The field is written outside the lock; click handlers and executeBindings each copy it
        // to a local before use.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding's viewModel property, then schedules a pass so the views
        // catch up.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
