/*
 * Binds a catchup item view model to a home content belt tile. The tile shows a title, a date/time
 * subtitle, widescreen art with error fallbacks, a lock icon and a play/progress button that
 * follows playback LiveData. Every pending change is a bit in one dirty-flag long, guarded by
 * synchronizing on the binding. executeBindings takes and clears that mask, then re-reads and
 * re-applies only the view groups whose bits are set. Four LiveData values are registered in slots
 * 0 to 3, and onFieldChange maps each slot to its bit. Clicks on the play button and the art
 * wrapper reach _internalCallbackOnClick through ItemClickListener ids 2 and 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;

import app.BR;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.PlayButtonBindings;
import app.binding.adapters.TextViewBindings;
import injection.settings.CatchupItemViewModel;
import callback.ItemClickListener;
import app.binding.BindingAdapters;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.playback.viewmodel.PlayerViewModel;
import app.inject.styledholders.SchedulePlayerViewModel;
import app.color.PrimaryColor;

/**
 * Implements ItemClickCallback so both click listeners created in the constructor call back into
 * this binding with their source id.
 */
public class HomeContentBeltCatchupItemViewThemeTwoBinding2 extends HomeContentBeltCatchupItemViewThemeTwoBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings has no child bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is located through its binding tag rather than
     * through a view id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 canPause, 0x2 contentLocked, 0x4 playerState, 0x8 canSeek, 0x10 view model, 0x20
     * full invalidate. It starts at -1 (all set), but the constructor's invalidateAll replaces
     * that with 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * The art wrapper gets the item click listener and rounded corners, and is not exposed by the
     * base class.
     */
    @NonNull
    private final FrameLayout artWrapper;
    // listeners
    @Nullable
    private final View.OnClickListener playClickListener;
    /**
     * Paired with source id 1; the play button listener uses id 2.
     */
    @Nullable
    private final View.OnClickListener itemClickListener;

    public HomeContentBeltCatchupItemViewThemeTwoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 art wrapper, 2 art image, 3 title, 4 subtitle, 5 play button, 6
        // lock icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeContentBeltCatchupItemViewThemeTwoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData slots 0 to 3 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (AIMPlayAndProgressButton) bindings[5]
            , (ImageView) bindings[2]
            , (AIMImageView) bindings[6]
            , (AimTextView) bindings[4]
            , (AimTextView) bindings[3]
            );
        // Tags that mapBindings used to find the views are cleared so they are not left on the
        // views.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        // Slots 0 and 1 are kept here because the base class constructor takes only the other five
        // views.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.artWrapper = (FrameLayout) bindings[1];
        this.artWrapper.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        playClickListener = new ItemClickListener(this, 2);
        itemClickListener = new ItemClickListener(this, 1);
        // Queues the first binding pass with bit 0x20, which is the only pass that attaches
        // listeners and rounded corners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. This is enough because every apply mask (0x30, 0x32,
                // 0x3d and 0x20) contains 0x20, so one bit refreshes all views.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it inline; several changes before it runs
        // merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, and a wrong-typed value
        // throws ClassCastException from the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CatchupItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CatchupItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 re-runs every data group (0x30, 0x32, 0x3d) but not the one-time listener
            // setup under 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // The casts rely on that slot order, and returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onCanPauseChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onContentLockedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onPlayerStateChanged((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 3 :
                return onCanSeekChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCanPauseChanged(MutableLiveData<Boolean> CanPause, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // is ignored and queues nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentLockedChanged(MutableLiveData<Boolean> ContentLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayerStateChanged(MutableLiveData<AIMPlayerEvent.PlaybackState> PlayerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCanSeekChanged(MutableLiveData<Boolean> CanSeek, int fieldId) {
        if (fieldId == BR._all) {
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
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
            // the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelContentLockedViewVISIBLEViewGONE = 0;
        boolean viewModelContentLockedValue = false;
        boolean viewModelPlayerViewModelCanPauseValue = false;
        boolean viewModelPlayerViewModelCanSeekValue = false;
        AIMPlayerEvent.PlaybackState viewModelPlayerViewModelPlayerStateValue = null;
        LiveData<Boolean> viewModelContentLocked = null;
        LiveData<Boolean> viewModelPlayerViewModelCanPause = null;
        LiveData<AIMPlayerEvent.PlaybackState> viewModelPlayerViewModelPlayerState = null;
        LiveData<Boolean> viewModelPlayerViewModelCanSeek = null;
        // Read once so the whole pass works against a single view model instance even if
        // setViewModel runs concurrently.
        CatchupItemViewModel viewModel = mViewModel;
        SchedulePlayerViewModel viewModelEpisodeVM = null;
        PlayerViewModel viewModelEpisodePlayableItemVM = null;
        Episode viewModelEpisode = null;
        PrimaryColor viewModelEpisodePrimaryColor = null;
        Languages.Language.Strings viewModelStrings = null;
        Styles.Style viewModelStyle = null;
        String viewModelScheduleErrorArtImageUrl = null;
        Integer viewModelScheduleErrorArtImageRes = null;
        String viewModelEpisodeWidescreenImage = null;
        String viewModelComingUpTitle = null;
        String viewModelPrimaryColorColor = null;
        String viewModelDateTime = null;
        String viewModelStringsAccessHomePlayButton = null;
        String viewModelStringsAccessHomePauseButton = null;
        String viewModelStringsAccessHomeStopButton = null;
        Float viewModelStyleComingUpTitleFontSize = null;
        String viewModelStyleComingUpTitleTextColor = null;
        Float viewModelStyleComingUpTimeFontSize = null;
        String viewModelStyleComingUpTimeTextColor = null;

        // 0x3f is any of the six bits. With a null view model every value below stays null or
        // false and is still pushed to the views.
        if ((dirtyFlags & 0x3fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.episodeVM
                        viewModelEpisodeVM = viewModel.getEpisodeVM();
                    }


                    // 0x32 covers contentLocked, view model or full invalidate. Re-registering
                    // slot 1 moves the observer to the current LiveData, and null clears it.
                    if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel.episodeVM.contentLocked
                        viewModelContentLocked = ((viewModelEpisodeVM != null) ? viewModelEpisodeVM.getContentLocked() : null);
                        updateLiveDataRegistration(1, viewModelContentLocked);

                        // read viewModel.episodeVM.contentLocked.value
                        viewModelContentLockedValue = ViewDataBinding.safeUnbox((viewModelContentLocked != null) ? viewModelContentLocked.getValue() : null);
                        if (viewModelContentLockedValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                        // the lock icon is only shown for locked content
                        viewModelContentLockedViewVISIBLEViewGONE = ((viewModelContentLockedValue) ? (View.VISIBLE) : (View.GONE));
                    }
                    // 0x30 means the view model was set or everything was invalidated; a LiveData
                    // change alone does not re-read these values.
                    if ((dirtyFlags & 0x30L) != 0) {

                            if (viewModelEpisodeVM != null) {
                                // read viewModel.episodeVM.scheduleErrorArtImageUrl
                                viewModelScheduleErrorArtImageUrl = viewModelEpisodeVM.getScheduleErrorArtImageUrl();
                                // read viewModel.episodeVM.scheduleErrorArtImageRes
                                viewModelScheduleErrorArtImageRes = viewModelEpisodeVM.getScheduleErrorArtImageRes();
                                // read viewModel.episodeVM.episode
                                viewModelEpisode = viewModelEpisodeVM.getEpisode();
                                // read viewModel.episodeVM.primaryColor
                                viewModelEpisodePrimaryColor = viewModelEpisodeVM.getPrimaryColor();
                            }


                            // With no episode, title and widescreen image stay null, so the art
                            // falls back only through the error URL and resource passed later.
                            if (viewModelEpisode != null) {
                                // read viewModel.episodeVM.episode.title
                                viewModelComingUpTitle = viewModelEpisode.getTitle();
                                // read viewModel.episodeVM.episode.widescreenImage
                                viewModelEpisodeWidescreenImage = viewModelEpisode.getWidescreenImage();
                            }


                            if (viewModelEpisodePrimaryColor != null) {
                                // read viewModel.episodeVM.primaryColor.color
                                viewModelPrimaryColorColor = viewModelEpisodePrimaryColor.getColor();
                            }
                    }
                    // 0x3d covers canPause, playerState, canSeek, view model or invalidate; a
                    // contentLocked change alone (0x2) skips this block.
                    if ((dirtyFlags & 0x3dL) != 0) {

                            if (viewModelEpisodeVM != null) {
                                // read viewModel.episodeVM.playableItemVM
                                viewModelEpisodePlayableItemVM = viewModelEpisodeVM.getPlayableItemVM();
                            }


                            if (viewModelEpisodePlayableItemVM != null) {
                                // read viewModel.episodeVM.playableItemVM.canPause
                                viewModelPlayerViewModelCanPause = viewModelEpisodePlayableItemVM.getCanPause();
                                // read viewModel.episodeVM.playableItemVM.playerState
                                viewModelPlayerViewModelPlayerState = viewModelEpisodePlayableItemVM.getPlayerState();
                                // read viewModel.episodeVM.playableItemVM.canSeek
                                viewModelPlayerViewModelCanSeek = viewModelEpisodePlayableItemVM.getCanSeek();
                            }
                            // All three slots are re-registered even when there is no player view
                            // model. Passing null then clears the observers left from a previous
                            // player.
                            updateLiveDataRegistration(0, viewModelPlayerViewModelCanPause);
                            updateLiveDataRegistration(2, viewModelPlayerViewModelPlayerState);
                            updateLiveDataRegistration(3, viewModelPlayerViewModelCanSeek);

                            Boolean canPauseValue = ((viewModelPlayerViewModelCanPause != null) ? viewModelPlayerViewModelCanPause.getValue() : null);
                            viewModelPlayerViewModelPlayerStateValue = ((viewModelPlayerViewModelPlayerState != null) ? viewModelPlayerViewModelPlayerState.getValue() : null);
                            Boolean canSeekValue = ((viewModelPlayerViewModelCanSeek != null) ? viewModelPlayerViewModelCanSeek.getValue() : null);
                            // Null pause/seek values become false, while the player state itself
                            // may stay null and is passed as is.
                            viewModelPlayerViewModelCanPauseValue = ViewDataBinding.safeUnbox(canPauseValue);
                            viewModelPlayerViewModelCanSeekValue = ViewDataBinding.safeUnbox(canSeekValue);
                    }
            // Strings, style and date/time come straight from the view model, and are re-read only
            // on a view model change or full invalidate.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.dateTime
                        viewModelDateTime = viewModel.getDateTime();
                    }


                    if (viewModelStrings != null) {
                        // read viewModel.strings.access_home_play_button
                        viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                        // read viewModel.strings.access_home_pause_button
                        viewModelStringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                        // read viewModel.strings.access_home_stop_button
                        viewModelStringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
                    }


                    if (viewModelStyle != null) {
                        // read viewModel.style.comingUpTitleFontSize
                        viewModelStyleComingUpTitleFontSize = viewModelStyle.getComingUpTitleFontSize();
                        // read viewModel.style.comingUpTitleTextColor
                        viewModelStyleComingUpTitleTextColor = viewModelStyle.getComingUpTitleTextColor();
                        // read viewModel.style.comingUpTimeFontSize
                        viewModelStyleComingUpTimeFontSize = viewModelStyle.getComingUpTimeFontSize();
                        // read viewModel.style.comingUpTimeTextColor
                        viewModelStyleComingUpTimeTextColor = viewModelStyle.getComingUpTimeTextColor();
                    }
            }
        }

        // The same primary colour tints both the play button and the lock icon. The button gets
        // three accessibility strings so its description can change with state.
        if ((dirtyFlags & 0x30L) != 0) {

            PlayButtonBindings.setColor(this.imgBtOdPlay, viewModelPrimaryColorColor);
            PlayButtonBindings.setContentDescription(this.imgBtOdPlay, viewModelStringsAccessHomePlayButton, viewModelStringsAccessHomePauseButton, viewModelStringsAccessHomeStopButton);
            // Widescreen image first, then the error URL and error resource as fallbacks; the
            // remaining seven optional arguments are null.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelEpisodeWidescreenImage, viewModelScheduleErrorArtImageUrl, viewModelScheduleErrorArtImageRes, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelPrimaryColorColor);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelStyleComingUpTimeFontSize);
            BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelStyleComingUpTimeTextColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelDateTime);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleComingUpTitleFontSize);
            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleComingUpTitleTextColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelComingUpTitle);
        }
        // Bit 0x20 is set only by invalidateAll, so listeners and rounded corners are not
        // re-applied when only the view model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imgBtOdPlay.setOnClickListener(playClickListener);
            this.artWrapper.setOnClickListener(itemClickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.artWrapper, Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            // Re-runs whenever any of the three player LiveData values or the view model changes,
            // e.g. a canSeek update alone (0x8) lands here.
            PlayButtonBindings.setPlaybackState(this.imgBtOdPlay, viewModelPlayerViewModelPlayerStateValue, viewModelPlayerViewModelCanPauseValue, viewModelPlayerViewModelCanSeekValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Visibility is applied only under 0x32, so player-state changes do not touch the lock
            // icon.
            this.imgVwLockIcon.setVisibility(viewModelContentLockedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CatchupItemViewModel viewModel = mViewModel;
        // viewModel.getEpisodeVM().getPlayableItemVM()
        PlayerViewModel viewModelEpisodePlayableItemVM = null;
        // viewModel.getEpisodeVM().getPlayableItemVM() != null
        boolean viewModelEpisodePlayableItemVMJavaLangObjectNull = false;
        // viewModel.getEpisodeVM()
        SchedulePlayerViewModel viewModelEpisodeVM = null;


        // Id 2 is the play button and id 1 the art wrapper. The view model is read at click time,
        // so a click uses whichever model is current, not the bound one.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Any null along viewModel, episode VM and player VM makes the play click do
                // nothing.
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getEpisodeVM()
                    viewModelEpisodeVM = viewModel.getEpisodeVM();
                    if (viewModelEpisodeVM != null) {
                        // viewModel.getEpisodeVM().getPlayableItemVM()
                        viewModelEpisodePlayableItemVM = viewModelEpisodeVM.getPlayableItemVM();
                        // viewModel.getEpisodeVM().getPlayableItemVM() != null
                        viewModelEpisodePlayableItemVMJavaLangObjectNull = (viewModelEpisodePlayableItemVM) != (null);
                        if (viewModelEpisodePlayableItemVMJavaLangObjectNull) {




                            // The toggle itself is left to the player view model; the button's new
                            // look arrives later through the playerState, canPause and canSeek
                            // LiveData.
                            viewModelEpisodePlayableItemVM.onPlaybackToggle();
                        }
                    }
                }
                break;
            }
            // An art-wrapper click with no view model set is ignored.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onItemSelected()
                    viewModel.onItemSelected();




                }
                break;
            }
        }
    }
}
