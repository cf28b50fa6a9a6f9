/*
 * Binds a twelve-view microphone recording screen to a RecordMicrophoneViewModel, and sends the
 * screen's clicks and the record button's start and stop events back into that view model.
 * setViewModel, invalidateAll and onFieldChange each OR a bit into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits, reads only the values whose bits are
 * set, and registers observers on the recorder's LiveData. It then pushes text, colors, sizes,
 * visibilities and progress onto the views. Bit 0x100 comes from invalidateAll, and every mask
 * tested in executeBindings includes it, so a full invalidate refreshes every view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.record.microphone.viewmodel.microphonerecorder.AIMMicrophoneRecorderViewVM;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import app.binding.BindingAdapters;
import app.binding.adapters.ButtonBindings;
import app.binding.adapters.PlayButtonBindings;
import app.binding.adapters.TextViewBindings;
import app.playback.viewmodel.PlayerViewModel;
import app.resources4.AttrIds;
import app.resources4.DimenIds;
import app.resources4.DrawableIds2;
import app.resources4.ViewIds;
import app.ui.listeners.ClickListener;
import app.ui.listeners.RecordingStartListener;
import app.ui.listeners.RecordingStopListener;
import recorder.binding.RecordButtonBindings;
import recorder.binding.RecordingStarter;
import recorder.binding.RecordingStopper;
import recording.RecordMicrophoneViewModel;

/**
 * Six views are held as final fields of this class, and the rest are passed to the superclass
 * constructor. The class is the target of its own three click listeners and of the start and stop
 * recording listeners. Each listener is created with a small integer id, so one method per
 * callback kind can tell the sources apart.
 */
@SuppressWarnings("unchecked")
public class RecordPlaybackBinding extends RecordMessageBinding implements ClickListener.ClickCallback, RecordingStartListener.RecordingStartCallback, RecordingStopListener.RecordingStopCallback  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the background view id in slot 11 of the bindings array. The constructor passes
        // bindings[11] to the superclass as its first view, a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.lytFragBackground, 11);
    }
    /**
     * Set of pending changes. Bits 0x1 to 0x40 follow the seven observed LiveData slots, 0x80
     * marks a new view model and 0x100 a full invalidate. Higher bits are only set inside
     * executeBindings, as branch markers for that pass. The value starts at -1, every bit set,
     * until the constructor's invalidateAll replaces it with 0x100. Guarded by this object's
     * monitor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout recordBackground;
    /**
     * Receives the start and stop listeners, the progress, the colors and the initial and final
     * images.
     */
    @NonNull
    private final com.renvolia.framework.record.microphone.view.AIMRecordButton recordButton;
    /**
     * Receives colors, content descriptions and the playback state of the recorded item.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton playButton;
    /**
     * Shown and hidden together with the re-record button, depending on whether a recording is
     * available.
     */
    @NonNull
    private final android.widget.LinearLayout buttonContainer;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton reRecordButton;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton sendButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Attached to the re-record button; its id 4 selects the reRecord case.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Attached to the send button; its id 5 selects the send case.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Start listener for the record button, created with id 1.
     */
    @Nullable
    private final RecordingStarter mCallback12;
    /**
     * Stop listener for the record button, created with id 2.
     */
    @Nullable
    private final RecordingStopper mCallback13;

    /**
     * Dispatches clicks by the ids given to the ClickListener instances in the constructor: 3 for
     * the playback wrapper, 4 for re-record and 5 for send. Each case does nothing when no view
     * model is set, so a click before setViewModel, or after a null was set, is dropped. An id
     * outside 3 to 5 matches no case and has no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackArg0, android.view.View callbackArg_0) {
        switch(callbackArg0) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                recording.RecordMicrophoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Tapping the playback wrapper asks the view model to play back the recording.
                    viewModel.onPlayRecordingSelected();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                recording.RecordMicrophoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The re-record button hands control to the view model, which decides how to
                    // discard and restart.
                    viewModel.reRecord();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                recording.RecordMicrophoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The send button reports the choice to the view model; this binding does
                    // nothing else with the recording.
                    viewModel.onSendRecordingSelected();
                }
                break;
            }
        }
    }
    /**
     * Called by the record button's start listener. The id is ignored because there is only one
     * start listener. The call goes through getMicrophoneRecorderVM and is skipped when either the
     * view model or its recorder is null.
     */
    @Override
    public final void _internalCallbackStartRecording(int callbackArg0) {
        // localize variables for thread safety
        // viewModel
        recording.RecordMicrophoneViewModel viewModel = mViewModel;
        // viewModel.getMicrophoneRecorderVM()
        com.renvolia.framework.record.microphone.viewmodel.microphonerecorder.AIMMicrophoneRecorderViewVM viewModelMicrophoneRecorderVM = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelMicrophoneRecorderVM = viewModel.getMicrophoneRecorderVM();

            if (viewModelMicrophoneRecorderVM != null) {
                viewModelMicrophoneRecorderVM.startRecording();
            }
        }
    }
    /**
     * Counterpart of the start callback. The stop listener uses the same null checks before it
     * asks the recorder to stop.
     */
    @Override
    public final void _internalCallbackStopRecording(int callbackArg0) {
        // localize variables for thread safety
        // viewModel
        recording.RecordMicrophoneViewModel viewModel = mViewModel;
        // viewModel.getMicrophoneRecorderVM()
        com.renvolia.framework.record.microphone.viewmodel.microphonerecorder.AIMMicrophoneRecorderViewVM viewModelMicrophoneRecorderVM = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelMicrophoneRecorderVM = viewModel.getMicrophoneRecorderVM();

            if (viewModelMicrophoneRecorderVM != null) {
                viewModelMicrophoneRecorderVM.stopRecording();
            }
        }
    }

    /**
     * mapBindings walks the root and fills a twelve-slot array. Background view tags fill slots 0
     * to 10, and sViewsWithIds places the background layout in slot 11. The private constructor
     * then consumes that array.
     */
    public RecordPlaybackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecordPlaybackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up equals the number of local field ids, 0 to 6, that onFieldChange
        // handles. The six views passed along fill superclass fields used below, such as
        // lytPlaybackWrapper and the four text views.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[10]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            );
        // The tags were only needed by mapBindings to locate views. Clearing them leaves each
        // view's tag free.
        this.lytPlaybackWrapper.setTag(null);
        this.recordBackground = (android.widget.FrameLayout) bindings[0];
        this.recordBackground.setTag(null);
        this.recordButton = (com.renvolia.framework.record.microphone.view.AIMRecordButton) bindings[2];
        this.recordButton.setTag(null);
        this.playButton = (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[4];
        this.playButton.setTag(null);
        this.buttonContainer = (android.widget.LinearLayout) bindings[7];
        this.buttonContainer.setTag(null);
        this.reRecordButton = (com.renvolia.framework.mvvvm.view.AimButton) bindings[8];
        this.reRecordButton.setTag(null);
        this.sendButton = (com.renvolia.framework.mvvvm.view.AimButton) bindings[9];
        this.sendButton.setTag(null);
        this.txVwDescription.setTag(null);
        this.txVwDisclaimer.setTag(null);
        this.txtVwCountDown.setTag(null);
        this.txtVwTitle.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback14 = new ClickListener(this, 3);
        mCallback15 = new ClickListener(this, 4);
        mCallback16 = new ClickListener(this, 5);
        mCallback12 = new RecordingStartListener(this, 1);
        mCallback13 = new RecordingStopListener(this, 2);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Sets only 0x100, replacing any earlier bits. Every mask in executeBindings includes 0x100,
     * so this single bit makes the next pass rebuild every view, listener and observer.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit remains in mDirtyFlags, including one set by a LiveData
     * change that has not been applied yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only AttrIds.viewModel. Any other id returns false and leaves the state unchanged. A
     * value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AttrIds.viewModel == variableId) {
            setViewModel((recording.RecordMicrophoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored before 0x80 is raised, so the next executeBindings reads the new
     * value. Bit 0x80 alone refreshes everything read from the view model, but not the listeners
     * or the final record image, which depend on 0x100 only. A null view model is allowed:
     * executeBindings then falls back to null, 0 and false.
     */
    @Override
    public void setViewModel(@Nullable recording.RecordMicrophoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    /**
     * Local field ids are the slots given to updateLiveDataRegistration in executeBindings, and
     * each maps to bit 1 << id. For example, slot 2 (recorder state) sets 0x4 and slot 6 (can
     * pause) sets 0x40. Returning true asks the base class to rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMicrophoneRecorderVMRecordedItemCanSeek((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMicrophoneRecorderVMRecordedItemPlayerState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 2 :
                return onChangeViewModelMicrophoneRecorderVMState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.record.microphone.viewmodel.microphonerecorder.AIMMicrophoneRecorderViewVM.State>) object, fieldId);
            case 3 :
                return onChangeViewModelFloatZero((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelMicrophoneRecorderVMRecordingAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMicrophoneRecorderVMRecordingProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeViewModelMicrophoneRecorderVMRecordedItemCanPause((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the recorded item's can-seek flag, maps to bit 0x1. Only AttrIds._all counts as a
     * change; any other field id returns false.
     */
    private boolean onChangeViewModelMicrophoneRecorderVMRecordedItemCanSeek(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMicrophoneRecorderVMRecordedItemCanSeek, int fieldId) {
        switch (fieldId) {
            case AttrIds._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, the recorded item's player state, maps to bit 0x2. This bit feeds the play button's
     * state.
     */
    private boolean onChangeViewModelMicrophoneRecorderVMRecordedItemPlayerState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> ViewModelMicrophoneRecorderVMRecordedItemPlayerState, int fieldId) {
        switch (fieldId) {
            case AttrIds._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, the recorder state, maps to bit 0x4. It drives whether recording is underway, which
     * affects progress and countdown visibility.
     */
    private boolean onChangeViewModelMicrophoneRecorderVMState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.record.microphone.viewmodel.microphonerecorder.AIMMicrophoneRecorderViewVM.State> ViewModelMicrophoneRecorderVMState, int fieldId) {
        switch (fieldId) {
            case AttrIds._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, the view model's float-zero value, maps to bit 0x8. The record button uses it as
     * progress when not recording.
     */
    private boolean onChangeViewModelFloatZero(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelFloatZero, int fieldId) {
        switch (fieldId) {
            case AttrIds._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, recording availability, maps to bit 0x10. It controls most visibility toggles.
     */
    private boolean onChangeViewModelMicrophoneRecorderVMRecordingAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMicrophoneRecorderVMRecordingAvailable, int fieldId) {
        switch (fieldId) {
            case AttrIds._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, recording progress, maps to bit 0x20. It feeds the record button progress and the
     * countdown text.
     */
    private boolean onChangeViewModelMicrophoneRecorderVMRecordingProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelMicrophoneRecorderVMRecordingProgress, int fieldId) {
        switch (fieldId) {
            case AttrIds._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, the recorded item's can-pause flag, maps to bit 0x40.
     */
    private boolean onChangeViewModelMicrophoneRecorderVMRecordedItemCanPause(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMicrophoneRecorderVMRecordedItemCanPause, int fieldId) {
        switch (fieldId) {
            case AttrIds._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives while views are
     * updating sets new bits and causes another pass instead of being lost. The method first
     * computes every value whose inputs are dirty, then runs setters grouped by mask. Example: a
     * progress change sets 0x20, which matches masks 0x1bc, 0x1ac and 0x1a0 but not 0x190 or
     * 0x1c3. Only the state, progress and countdown text are recomputed, and only the record
     * button progress and countdown text are updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordMicrophoneViewModel viewModel = mViewModel;
        // bits 0x80 (view model) and 0x100 (invalidate all)
        long viewModelFlags = dirtyFlags & 0x180L;
        int recordingIndicatorIcon;
        // The white indicator is chosen only when 0x80 or 0x100 is set. Those are also the only
        // cases in which the setters using it run, so they never receive the 0.
        if (viewModelFlags != 0L) {
            recordingIndicatorIcon = DrawableIds2.aim_recording_indicator_icon_white;
        } else {
            recordingIndicatorIcon = 0;
        }
        boolean hasDescription;
        AIMMicrophoneRecorderViewVM microphoneRecorderVM;
        Boolean recordingAvailableValue;
        boolean noRecordingAvailable;
        boolean canSeek;
        String primaryColorColor;
        int titleVisibility;
        Float recordMediumFontSize;
        String recordMessageTerms;
        String recordTitleTextColor;
        Float recordDisclaimerFontSize;
        String recordCountdownTextColor;
        String countDownTimeText;
        int playbackWrapperVisibility;
        String primaryBackgroundColor;
        Float recordCountdownFontSize;
        String recordDisclaimerTextColor;
        AIMPlayerEvent.PlaybackState playerStateValue;
        String recordMessageReRecord;
        int reRecordVisibility;
        boolean isRecording;
        String accessHomePauseButton;
        String accessHomePlayButton;
        String secondaryBackgroundColor;
        boolean canPause;
        float disclaimerPaddingBottom;
        String accessHomeStopButton;
        String recordPressRecordStart;
        int playbackControlsColor;
        String recordSubTitleTextColor;
        String featureDescription;
        LiveData<Boolean> recordingAvailable;
        LiveData<Float> recordingProgress;
        Float recordingProgressValue;
        String recordSend;
        Float recordLargeFontSize;
        String privacyButtonTextColor;
        // 0x1ff covers all nine input bits. When none is set, the final else assigns defaults and
        // no setter below matches.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // Colors, strings, style, the banner flag and the playback controls color are plain
            // getters, not observed. They refresh only on 0x80 or 0x100.
            if (viewModelFlags != 0L) {
                PrimaryColor primaryColor;
                boolean bannerAdDisplayed;
                Languages.Language.Strings strings;
                Styles.Style style;
                if (viewModel != null) {
                    primaryColor = viewModel.getPrimaryColor();
                    bannerAdDisplayed = viewModel.isBannerAdDisplayed();
                    playbackControlsColor = viewModel.getPlaybackControlsColor();
                    strings = viewModel.getStrings();
                    style = viewModel.getStyle();
                } else {
                    bannerAdDisplayed = false;
                    playbackControlsColor = 0;
                    primaryColor = null;
                    strings = null;
                    style = null;
                }
                if (viewModelFlags != 0L) {
                    // Marker bit 0x4000000 records that a banner is displayed, and 0x2000000 that
                    // it is not.
                    dirtyFlags |= bannerAdDisplayed ? 0x4000000L : 0x2000000L;
                }
                if (primaryColor != null) {
                    primaryColorColor = primaryColor.getColor();
                } else {
                    primaryColorColor = null;
                }
                // With a banner ad shown, the disclaimer gets no bottom padding. Otherwise it is
                // padded by the play_bar_height dimension, in pixels as getDimension returns it.
                if (bannerAdDisplayed) {
                    disclaimerPaddingBottom = txVwDisclaimer.getResources().getDimension(DimenIds.no_spacing);
                } else {
                    disclaimerPaddingBottom = txVwDisclaimer.getResources().getDimension(DimenIds.play_bar_height);
                }
                // A null strings object leaves every label null, and the setters below apply those
                // nulls.
                if (strings != null) {
                    recordPressRecordStart = strings.getRecord_press_record_start();
                    recordMessageTerms = strings.getRecord_message_terms();
                    recordSend = strings.getRecord_send();
                    accessHomePlayButton = strings.getAccess_home_play_button();
                    recordMessageReRecord = strings.getRecord_message_re_record();
                    accessHomePauseButton = strings.getAccess_home_pause_button();
                    accessHomeStopButton = strings.getAccess_home_stop_button();
                } else {
                    recordPressRecordStart = null;
                    recordMessageTerms = null;
                    recordSend = null;
                    accessHomeStopButton = null;
                    accessHomePlayButton = null;
                    recordMessageReRecord = null;
                    accessHomePauseButton = null;
                }
                if (style != null) {
                    primaryBackgroundColor = style.getPrimaryBackgroundColor();
                    recordCountdownFontSize = style.getRecordCountdownFontSize();
                    recordSubTitleTextColor = style.getRecordSubTitleTextColor();
                    recordTitleTextColor = style.getRecordTitleTextColor();
                    recordDisclaimerTextColor = style.getRecordDisclaimerTextColor();
                    recordLargeFontSize = style.getRecordLargeFontSize();
                    recordDisclaimerFontSize = style.getRecordDisclaimerFontSize();
                    recordCountdownTextColor = style.getRecordCountdownTextColor();
                    recordMediumFontSize = style.getRecordMediumFontSize();
                    secondaryBackgroundColor = style.getSecondaryBackgroundColor();
                    privacyButtonTextColor = style.getPrivacyButtonTextColor();
                } else {
                    privacyButtonTextColor = null;
                    primaryBackgroundColor = null;
                    recordCountdownFontSize = null;
                    recordSubTitleTextColor = null;
                    recordTitleTextColor = null;
                    recordDisclaimerTextColor = null;
                    recordLargeFontSize = null;
                    recordDisclaimerFontSize = null;
                    recordCountdownTextColor = null;
                    recordMediumFontSize = null;
                    secondaryBackgroundColor = null;
                }
            } else {
                playbackControlsColor = 0;
                disclaimerPaddingBottom = 0.0F;
                recordPressRecordStart = null;
                primaryColorColor = null;
                recordMessageTerms = null;
                recordSend = null;
                accessHomeStopButton = null;
                privacyButtonTextColor = null;
                accessHomePlayButton = null;
                recordMessageReRecord = null;
                accessHomePauseButton = null;
                primaryBackgroundColor = null;
                recordCountdownFontSize = null;
                recordSubTitleTextColor = null;
                recordTitleTextColor = null;
                recordDisclaimerTextColor = null;
                recordLargeFontSize = null;
                recordDisclaimerFontSize = null;
                recordCountdownTextColor = null;
                recordMediumFontSize = null;
                secondaryBackgroundColor = null;
            }
            // 0x190 is full, view model, or recording availability (0x10). The feature description
            // is read only then, because the description's visibility combines it with
            // availability.
            long featureFlags = dirtyFlags & 0x190L;
            if (featureFlags != 0L) {
                Startup.Station.Feature feature;
                if (viewModel != null) {
                    feature = viewModel.getFeature();
                } else {
                    feature = null;
                }
                if (feature != null) {
                    featureDescription = feature.getDescription();
                } else {
                    featureDescription = null;
                }
                // Any non-null description counts, even an empty one. Marker 0x1000000 for true
                // lets the later availability re-read run.
                hasDescription = featureDescription != null;
                if (featureFlags != 0L) {
                    dirtyFlags |= hasDescription ? 0x1000000L : 0x800000L;
                }
            } else {
                hasDescription = false;
                featureDescription = null;
            }
            // The recorder is fetched on every pass that has dirty input, because several blocks
            // below share it.
            if (viewModel != null) {
                microphoneRecorderVM = viewModel.getMicrophoneRecorderVM();
            } else {
                microphoneRecorderVM = null;
            }
            // 0x1bc adds state (0x4), float zero (0x8), availability (0x10) and progress (0x20) to
            // 0x180. The record progress and countdown visibility both depend on whether recording
            // is underway.
            if ((dirtyFlags & 0x1bcL) != 0L) {
                LiveData<AIMMicrophoneRecorderViewVM.State> state;
                if (microphoneRecorderVM != null) {
                    state = microphoneRecorderVM.getState();
                } else {
                    state = null;
                }
                // Registers the state LiveData in slot 2, so later value changes call
                // onFieldChange with id 2 and set 0x4. Passing null drops the slot's earlier
                // registration.
                updateLiveDataRegistration(2, state);
                // A missing LiveData or a null value counts as not recording.
                isRecording = (state != null ? state.getValue() : null)
                        == AIMMicrophoneRecorderViewVM.State.RECORDING;
                if ((dirtyFlags & 0x194L) != 0L) {
                    dirtyFlags |= isRecording ? 0x4000L : 0x2000L;
                }
                // 0x100000 while recording makes a later block load live progress, and 0x80000
                // otherwise makes the float-zero value load instead. The record button therefore
                // shows either live progress or the view model's zero.
                if ((dirtyFlags & 0x1acL) != 0L) {
                    if (isRecording) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                isRecording = false;
            }
            long availableFlags = dirtyFlags & 0x190L;
            if (availableFlags != 0L) {
                if (microphoneRecorderVM != null) {
                    recordingAvailable = microphoneRecorderVM.isRecordingAvailable();
                } else {
                    recordingAvailable = null;
                }
                updateLiveDataRegistration(4, recordingAvailable);
                if (recordingAvailable != null) {
                    recordingAvailableValue = recordingAvailable.getValue();
                } else {
                    recordingAvailableValue = null;
                }
                // safeUnbox turns a null Boolean into false, so unknown availability behaves as no
                // recording.
                boolean isRecordingAvailable = ViewDataBinding.safeUnbox(recordingAvailableValue);
                if (availableFlags != 0L) {
                    if (isRecordingAvailable) {
                        dirtyFlags |= 0x41000L;
                    } else {
                        dirtyFlags |= 0x20800L;
                    }
                }
                // The playback wrapper becomes INVISIBLE, keeping its layout space, while the
                // re-record controls use GONE and collapse.
                if (isRecordingAvailable) {
                    playbackWrapperVisibility = View.VISIBLE;
                } else {
                    playbackWrapperVisibility = View.INVISIBLE;
                }
                noRecordingAvailable = !isRecordingAvailable;
                if (isRecordingAvailable) {
                    reRecordVisibility = View.VISIBLE;
                } else {
                    reRecordVisibility = View.GONE;
                }
                if ((dirtyFlags & 0x190L) != 0L) {
                    if (!isRecordingAvailable) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // With availability true, the wrapper and re-record button are VISIBLE and the
                // title prompt is GONE. With false, they become INVISIBLE, GONE and VISIBLE
                // respectively.
                if (!isRecordingAvailable) {
                    titleVisibility = View.VISIBLE;
                } else {
                    titleVisibility = View.GONE;
                }
            } else {
                playbackWrapperVisibility = 0;
                titleVisibility = 0;
                noRecordingAvailable = false;
                reRecordVisibility = 0;
                recordingAvailable = null;
                recordingAvailableValue = null;
            }
            // 0x1c3 is full, view model, can seek (0x1), player state (0x2) and can pause (0x40).
            if ((dirtyFlags & 0x1c3L) != 0L) {
                PlayerViewModel recordedItem;
                if (microphoneRecorderVM != null) {
                    recordedItem = microphoneRecorderVM.getRecordedItem();
                } else {
                    recordedItem = null;
                }
                LiveData<Boolean> canPauseData;
                LiveData<Boolean> canSeekData;
                LiveData<AIMPlayerEvent.PlaybackState> playerState;
                if (recordedItem != null) {
                    canSeekData = recordedItem.getCanSeek();
                    playerState = recordedItem.getPlayerState();
                    canPauseData = recordedItem.getCanPause();
                } else {
                    canSeekData = null;
                    playerState = null;
                    canPauseData = null;
                }
                // Each call replaces the earlier registration in its slot. When the recorder
                // returns a different recorded item, the old item's LiveData stops being observed.
                updateLiveDataRegistration(0, canSeekData);
                updateLiveDataRegistration(1, playerState);
                updateLiveDataRegistration(6, canPauseData);
                Boolean canSeekValue = canSeekData != null ? canSeekData.getValue() : null;
                if (playerState != null) {
                    playerStateValue = playerState.getValue();
                } else {
                    playerStateValue = null;
                }
                Boolean canPauseValue = canPauseData != null ? canPauseData.getValue() : null;
                // Null values unbox to false, so an unknown item can neither seek nor pause.
                canSeek = ViewDataBinding.safeUnbox(canSeekValue);
                canPause = ViewDataBinding.safeUnbox(canPauseValue);
            } else {
                canSeek = false;
                canPause = false;
                playerStateValue = null;
            }
            // 0x1a0 adds progress (0x20) to the view model and full bits.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                if (microphoneRecorderVM != null) {
                    recordingProgress = microphoneRecorderVM.getRecordingProgress();
                } else {
                    recordingProgress = null;
                }
                updateLiveDataRegistration(5, recordingProgress);
                if (recordingProgress != null) {
                    recordingProgressValue = recordingProgress.getValue();
                } else {
                    recordingProgressValue = null;
                }
                // A null progress unboxes to 0.0, and the view model formats it into the countdown
                // text. With no view model the text stays null.
                float progress = ViewDataBinding.safeUnbox(recordingProgressValue);
                if (viewModel != null) {
                    countDownTimeText = viewModel.getCountDownTimeText(progress);
                } else {
                    countDownTimeText = null;
                }
            } else {
                recordingProgressValue = null;
                countDownTimeText = null;
                recordingProgress = null;
            }
        } else {
            disclaimerPaddingBottom = 0.0F;
            featureDescription = null;
            playbackWrapperVisibility = 0;
            recordSend = null;
            recordLargeFontSize = null;
            recordSubTitleTextColor = null;
            accessHomeStopButton = null;
            privacyButtonTextColor = null;
            titleVisibility = 0;
            reRecordVisibility = 0;
            accessHomePlayButton = null;
            primaryColorColor = null;
            recordMessageReRecord = null;
            secondaryBackgroundColor = null;
            accessHomePauseButton = null;
            primaryBackgroundColor = null;
            playbackControlsColor = 0;
            canPause = false;
            isRecording = false;
            recordingProgressValue = null;
            recordingAvailable = null;
            recordingProgress = null;
            countDownTimeText = null;
            playerStateValue = null;
            recordPressRecordStart = null;
            recordCountdownFontSize = null;
            recordDisclaimerTextColor = null;
            recordMessageTerms = null;
            microphoneRecorderVM = null;
            hasDescription = false;
            recordingAvailableValue = null;
            recordMediumFontSize = null;
            noRecordingAvailable = false;
            canSeek = false;
            recordTitleTextColor = null;
            recordDisclaimerFontSize = null;
            recordCountdownTextColor = null;
        }
        Float floatZeroValue;
        // 0x80000 is set only when state-related bits were dirty and recording is not underway.
        // Slot 3 is registered so later zero-value changes set 0x8.
        if ((dirtyFlags & 0x80000L) != 0L) {
            LiveData<Float> floatZero;
            if (viewModel != null) {
                floatZero = viewModel.getFloatZero();
            } else {
                floatZero = null;
            }
            updateLiveDataRegistration(3, floatZero);
            if (floatZero != null) {
                floatZeroValue = floatZero.getValue();
            } else {
                floatZeroValue = null;
            }
        } else {
            floatZeroValue = null;
        }
        // Re-reads availability when a description exists (0x1000000) or recording is underway
        // (0x4000). Example: a state change to RECORDING sets only 0x4, which skips the 0x190
        // availability block and leaves noRecordingAvailable false. This block then reads the real
        // value, so the countdown can decide its visibility.
        if ((dirtyFlags & 0x1004000L) != 0L) {
            if (microphoneRecorderVM != null) {
                recordingAvailable = microphoneRecorderVM.isRecordingAvailable();
            }
            updateLiveDataRegistration(4, recordingAvailable);
            // Falls back to the value read earlier when no LiveData is at hand.
            boolean isRecordingAvailable = ViewDataBinding.safeUnbox(recordingAvailable != null
                    ? recordingAvailable.getValue() : recordingAvailableValue);
            if ((dirtyFlags & 0x190L) != 0L) {
                if (isRecordingAvailable) {
                    dirtyFlags |= 0x41000L;
                } else {
                    dirtyFlags |= 0x20800L;
                }
            }
            noRecordingAvailable = !isRecordingAvailable;
            if ((dirtyFlags & 0x190L) != 0L) {
                if (!isRecordingAvailable) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // Covers the case where recording is underway but the 0x1a0 progress block was skipped.
        // Example: a state change alone still loads the current progress for the record button.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (microphoneRecorderVM != null) {
                recordingProgress = microphoneRecorderVM.getRecordingProgress();
            }
            updateLiveDataRegistration(5, recordingProgress);
            if (recordingProgress != null) {
                recordingProgressValue = recordingProgress.getValue();
            }
        }
        long countDownFlags = dirtyFlags & 0x194L;
        int countDownVisibility;
        if (countDownFlags != 0L) {
            boolean showCountDown;
            // The countdown shows only while recording and before any recording is available;
            // otherwise it is INVISIBLE and keeps its space. Example: RECORDING with no recording
            // available gives VISIBLE, and once one is available gives INVISIBLE.
            if (isRecording) {
                showCountDown = noRecordingAvailable;
            } else {
                showCountDown = false;
            }
            if (countDownFlags != 0L) {
                dirtyFlags |= showCountDown ? 0x400000L : 0x200000L;
            }
            countDownVisibility = showCountDown ? View.VISIBLE : View.INVISIBLE;
        } else {
            countDownVisibility = 0;
        }
        // Uses live progress while recording and the view model's zero value otherwise; a null
        // unboxes to 0.0.
        float recordProgress = (dirtyFlags & 0x1acL) != 0L
                ? ViewDataBinding.safeUnbox(isRecording ? recordingProgressValue : floatZeroValue) : 0.0F;
        long descriptionFlags = dirtyFlags & 0x190L;
        int descriptionVisibility;
        if (descriptionFlags != 0L) {
            // The description shows only when it is non-null and no recording is available. This
            // overwrites noRecordingAvailable, which the countdown visibility above has already
            // used with its unaltered value.
            if (!hasDescription) {
                noRecordingAvailable = false;
            }
            if (descriptionFlags != 0L) {
                dirtyFlags |= noRecordingAvailable ? 0x400L : 0x200L;
            }
            descriptionVisibility = noRecordingAvailable ? View.VISIBLE : View.GONE;
        } else {
            descriptionVisibility = 0;
        }
        // Listeners and the final record image are attached only on a full invalidate. The
        // callbacks read mViewModel at click time, so a new view model needs no re-attachment.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.lytPlaybackWrapper.setOnClickListener(mCallback14);
            this.recordButton.setOnStartListener(mCallback12);
            this.recordButton.setOnStopListener(mCallback13);
            RecordButtonBindings.setFinalImage(this.recordButton, Integer.valueOf(recordingIndicatorIcon), Integer.valueOf(-1), null);
            this.reRecordButton.setOnClickListener(mCallback15);
            this.sendButton.setOnClickListener(mCallback16);
        }
        // These visibilities depend only on availability and the description, so they update on
        // 0x190.
        if ((dirtyFlags & 0x190L) != 0L) {
            this.lytPlaybackWrapper.setVisibility(playbackWrapperVisibility);
            this.buttonContainer.setVisibility(reRecordVisibility);
            this.reRecordButton.setVisibility(reRecordVisibility);
            this.txVwDescription.setVisibility(descriptionVisibility);
            this.txtVwTitle.setVisibility(titleVisibility);
        }
        // Style and string values apply on 0x180. The re-record and send buttons pass the same two
        // colors to their text color selectors in swapped order.
        if ((dirtyFlags & 0x180L) != 0L) {
            BindingAdapters.setBackgroundDrawableTint(this.lytPlaybackWrapper, primaryColorColor);
            BindingAdapters.setBackgroundColor(this.recordBackground, primaryBackgroundColor);
            RecordButtonBindings.setBoarderColor(this.recordButton, primaryColorColor);
            RecordButtonBindings.setProgressFillColor(this.recordButton, primaryColorColor);
            RecordButtonBindings.setInitialImage(this.recordButton, Integer.valueOf(recordingIndicatorIcon), primaryColorColor,
                    secondaryBackgroundColor);
            PlayButtonBindings.setPauseDrawableColor(this.playButton, playbackControlsColor);
            PlayButtonBindings.setPlayDrawableColor(this.playButton, playbackControlsColor);
            PlayButtonBindings.setStopDrawableColor(this.playButton, playbackControlsColor);
            PlayButtonBindings.setColor(this.playButton, primaryColorColor);
            PlayButtonBindings.setContentDescription(this.playButton, accessHomePlayButton, accessHomePauseButton, accessHomeStopButton);
            TextViewBindingAdapter.setText(this.reRecordButton, recordMessageReRecord);
            ButtonBindings.setTextSizeSP(this.reRecordButton, recordLargeFontSize);
            BindingAdapters.setBackgroundDrawableTint(this.reRecordButton, primaryColorColor);
            ButtonBindings.setTextColorSelector(this.reRecordButton, privacyButtonTextColor, primaryColorColor);
            TextViewBindingAdapter.setText(this.sendButton, recordSend);
            ButtonBindings.setTextSizeSP(this.sendButton, recordLargeFontSize);
            BindingAdapters.setBackgroundDrawableTint(this.sendButton, primaryColorColor);
            ButtonBindings.setTextColorSelector(this.sendButton, primaryColorColor, privacyButtonTextColor);
            TextViewBindingAdapter.setText(this.txVwDescription, featureDescription);
            BindingAdapters.setTextColor(this.txVwDescription, recordSubTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txVwDescription, recordMediumFontSize);
            ViewBindingAdapter.setPaddingBottom(this.txVwDisclaimer, disclaimerPaddingBottom);
            TextViewBindingAdapter.setText(this.txVwDisclaimer, recordMessageTerms);
            BindingAdapters.setTextColor(this.txVwDisclaimer, recordDisclaimerTextColor);
            TextViewBindings.setTextSizeSP(this.txVwDisclaimer, recordDisclaimerFontSize);
            BindingAdapters.setTextColor(this.txtVwCountDown, recordCountdownTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwCountDown, recordCountdownFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, recordPressRecordStart);
            BindingAdapters.setTextColor(this.txtVwTitle, recordTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, recordLargeFontSize);
        }
        // 0x1ac covers state, zero value, progress and the view model, which are every input to
        // the record progress.
        if ((dirtyFlags & 0x1acL) != 0L) {
            RecordButtonBindings.setProgress(this.recordButton, recordProgress);
        }
        if ((dirtyFlags & 0x1c3L) != 0L) {
            // Null LiveData or values arrive here as a null state and false flags.
            PlayButtonBindings.setPlaybackState(this.playButton, playerStateValue, canPause, canSeek);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // The countdown text changes with progress or the view model.
            TextViewBindingAdapter.setText(this.txtVwCountDown, countDownTimeText);
        }
        if ((dirtyFlags & 0x194L) != 0L) {
            // Countdown visibility depends on state and availability, so it updates on 0x194.
            this.txtVwCountDown.setVisibility(countDownVisibility);
        }
    }
}
