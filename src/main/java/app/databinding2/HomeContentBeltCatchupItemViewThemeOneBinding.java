/*
 * Keeps a catch-up item view in step with a CatchupItemViewModel. setViewModel or invalidateAll
 * marks dirty bits and requests a rebind, and executeBindings later reads the view model, its
 * episodeVM and that episodeVM's playableItemVM, then pushes the values into the title, subtitle,
 * art, lock icon and play button. Four LiveData values (canPause, contentLocked, playerState,
 * canSeek) are observed under local ids 0 to 3, and a change to one sets only its own bit, so the
 * next pass refreshes just the views that read it. mDirtyFlags is the shared state, and every
 * later read and write of it holds synchronized(this). Clicks on the item and on the play button
 * come back through _internalCallbackOnClick, which forwards them to the current view model.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeContentBeltCatchupItemViewThemeOneBinding extends CatchupItemViewBinding implements callback.ItemClickListener.ItemClickCallback {
    
    /**
     * Both tables are null because the layout has no included layouts and no views that are
     * reached only by id, so mapBindings finds every view through its tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor and attached to lytClickTarget only when bit 0x20 is set, so
     * a new view model reuses it.
     */
    @Nullable
    private final android.view.View.OnClickListener itemSelectedListener;
    @NonNull
    private final android.widget.FrameLayout lytBackground;
    @NonNull
    private final android.widget.FrameLayout lytClickTarget;
    /**
     * Attached to imgBtOdPlay under the same 0x20 rule as itemSelectedListener.
     */
    @Nullable
    private final android.view.View.OnClickListener playbackToggleListener;
    
    /**
     * Bits are 0x1 canPause, 0x2 contentLocked, 0x4 playerState, 0x8 canSeek, 0x10 new view model
     * and 0x20 full invalidation. The all-ones start value is replaced with 0x20 by the
     * constructor's invalidateAll before any bind runs.
     */
    private long mDirtyFlags = -1L;
    
    
    public HomeContentBeltCatchupItemViewThemeOneBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks root and fills an array of 7 views, and the private constructor uses
        // every index from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    private HomeContentBeltCatchupItemViewThemeOneBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 4 is the number of observed local field slots, and it matches ids 0 to 3 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate each view, leaving the tag free once the
        // binding holds the view.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytBackground = (android.widget.FrameLayout) bindings[0];
        this.lytBackground.setTag(null);
        this.lytClickTarget = (android.widget.FrameLayout) bindings[1];
        this.lytClickTarget.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        this.playbackToggleListener = new callback.ItemClickListener(this, 2);
        this.itemSelectedListener = new callback.ItemClickListener(this, 1);
        // Sets bit 0x20 so the first executeBindings binds every group of views and attaches the
        // listeners.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x20 alone is inside every mask (0x3f, 0x32,
                // 0x30, 0x3d) and so already forces a full rebind.
                mDirtyFlags = 0x20L;
        }
        // Only schedules executeBindings; the views change on the next binding pass, not inside
        // this call.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings, which clears them all in one
        // step.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than viewModel returns false and leaves the binding untouched, so callers
        // can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (app.BR.viewModel == variableId) {
            setViewModel((injection.settings.CatchupItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable injection.settings.CatchupItemViewModel ViewModel) {
        // The field is written before the bit is set so the next pass reads the new model. Bit
        // 0x10 refreshes every group except the listeners and corners, which depend on 0x20 alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's viewModel property that it changed, separately from
        // the rebind request below.
        notifyPropertyChanged(app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. A true result makes the
        // base class request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onCanPauseChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onPlayerStateChanged((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 3 :
                return onCanSeekChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCanPauseChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanPause, int fieldId) {
        // LiveData changes arrive with BR._all, and other field ids return false. For example, a
        // new canPause value sets 0x1, and the next pass runs only the 0x3d group, so only the
        // play button state is redrawn.
        if (fieldId == app.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in the 0x32 mask, so a lock change re-reads the lock value and updates
     * just the lock icon's visibility.
     */
    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEpisodeVMContentLocked, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls in the 0x3d mask, so the play button state is recomputed.
     */
    private boolean onPlayerStateChanged(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> ViewModelPlayerState, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 also falls in the 0x3d mask, together with canPause and playerState.
     */
    private boolean onCanSeekChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanSeek, int fieldId) {
        if (fieldId == app.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ItemClickListener in the constructor, and any other id
        // does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                injection.settings.CatchupItemViewModel viewModel = this.mViewModel;
                // A click that arrives before a view model is set is dropped.
                if (viewModel != null) {
                    viewModel.onItemSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                injection.settings.CatchupItemViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Both links are null-checked, so a play-button click with no episodeVM does
                    // nothing.
                    app.inject.styledholders.SchedulePlayerViewModel viewModelEpisodeVM = viewModel.getEpisodeVM();
                    if (viewModelEpisodeVM != null) {
                        viewModelEpisodeVM.onPlaybackToggle();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being written sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null or false. A group that does not run leaves its defaults, but
        // the setters that use them sit under the same mask and are skipped too.
        boolean viewModelEpisodeVMContentLockedBoolean0 = false;
        java.lang.Integer viewModelEpisodeVMScheduleErrorArtImageRes = null;
        java.lang.String viewModelEpisodeVMScheduleErrorArtImageUrl = null;
        java.lang.Boolean viewModelCanPauseGetValue = null;
        java.lang.Boolean viewModelEpisodeVMContentLockedGetValue = null;
        java.lang.String viewModelEpisodePrimaryColorColor = null;
        injection.settings.CatchupItemViewModel viewModel = this.mViewModel;
        java.lang.Float viewModelStyleComingUpTitleFontSize = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEpisodeVMContentLocked = null;
        java.lang.Float viewModelStyleComingUpTimeFontSize = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState viewModelPlayerStateGetValue = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.Boolean viewModelCanSeekGetValue = null;
        com.renvolia.templateapp.core.schedule.Episode viewModelEpisodeVMEpisode = null;
        java.lang.String viewModelStyleComingUpTimeTextColor = null;
        androidx.lifecycle.LiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> viewModelPlayerState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanPause = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSeek = null;
        java.lang.String viewModelEpisodeVMEpisodeTitle = null;
        java.lang.String viewModelEpisodeVMEpisodeWidescreenImage = null;
        java.lang.String viewModelStringsAccessHomePlayButton = null;
        java.lang.String viewModelStringsAccessHomePauseButton = null;
        java.lang.String viewModelStringsAccessHomeStopButton = null;
        java.lang.String viewModelDateTime = null;
        app.inject.styledholders.SchedulePlayerViewModel viewModelEpisodeVM = null;
        app.playback.viewmodel.PlayerViewModel viewModelEpisodeVMPlayableItemVM = null;
        app.color.PrimaryColor viewModelEpisodePrimaryColor = null;
        java.lang.String viewModelStyleComingUpTitleTextColor = null;
        boolean viewModelCanPauseBoolean = false;
        boolean viewModelCanSeekBoolean = false;
        int ViewVISIBLEViewGONE = 0;

        // 0x3f covers all six bits, and episodeVM is read once here for every group below.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.episodeVM
                    viewModelEpisodeVM = viewModel.getEpisodeVM();
                }


                // The lock group runs on 0x2, 0x10 or 0x20, and its result is applied only by the
                // 0x32 block at the end.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModelEpisodeVM != null) {
                            // read viewModel.episodeVM.contentLocked
                            viewModelEpisodeVMContentLocked = viewModelEpisodeVM.getContentLocked();
                        }
                        // Switches slot 1 to the current contentLocked LiveData, or to none when
                        // episodeVM or its LiveData is null, so only the current episode's lock
                        // state is observed.
                        updateLiveDataRegistration(1, viewModelEpisodeVMContentLocked);


                        // A missing LiveData or a null value unboxes to false, so the lock icon
                        // becomes GONE.
                        if (viewModelEpisodeVMContentLocked != null) {
                            // read viewModel.episodeVM.contentLocked.getValue()
                            viewModelEpisodeVMContentLockedGetValue = viewModelEpisodeVMContentLocked.getValue();
                        }
                        // read viewModel.episodeVM.contentLocked.getValue()?.booleanValue0
                        viewModelEpisodeVMContentLockedBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEpisodeVMContentLockedGetValue);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelEpisodeVMContentLockedBoolean0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.episodeVM.contentLocked.getValue()?.booleanValue0 ? View.VISIBLE : View.GONE
                        ViewVISIBLEViewGONE = ((viewModelEpisodeVMContentLockedBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // These values are not observed, so they are re-read only when a new view model is
                // set or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModelEpisodeVM != null) {
                            // read viewModel.episodeVM.scheduleErrorArtImageUrl
                            viewModelEpisodeVMScheduleErrorArtImageUrl = viewModelEpisodeVM.getScheduleErrorArtImageUrl();
                            // read viewModel.episodeVM.scheduleErrorArtImageRes
                            viewModelEpisodeVMScheduleErrorArtImageRes = viewModelEpisodeVM.getScheduleErrorArtImageRes();
                            // read viewModel.episodeVM.episode
                            viewModelEpisodeVMEpisode = viewModelEpisodeVM.getEpisode();
                            // read viewModel.episodeVM.primaryColor
                            viewModelEpisodePrimaryColor = viewModelEpisodeVM.getPrimaryColor();
                        }



                        // With no episode, title and image stay null and the title text is
                        // cleared.
                        if (viewModelEpisodeVMEpisode != null) {
                            // read viewModel.episodeVM.episode.title
                            viewModelEpisodeVMEpisodeTitle = viewModelEpisodeVMEpisode.getTitle();
                            // read viewModel.episodeVM.episode.widescreenImage
                            viewModelEpisodeVMEpisodeWidescreenImage = viewModelEpisodeVMEpisode.getWidescreenImage();
                        }
                        if (viewModelEpisodePrimaryColor != null) {
                            // read viewModel.episodeVM.primaryColor.color
                            viewModelEpisodePrimaryColorColor = viewModelEpisodePrimaryColor.getColor();
                        }
                }


                // The playback group runs on canPause, playerState, canSeek, a new model or full
                // invalidation.
                if ((dirtyFlags & 0x3dL) != 0) {

                        if (viewModelEpisodeVM != null) {
                            // read viewModel.episodeVM.playableItemVM
                            viewModelEpisodeVMPlayableItemVM = viewModelEpisodeVM.getPlayableItemVM();
                        }


                        if (viewModelEpisodeVMPlayableItemVM != null) {
                            // read viewModel.episodeVM.playableItemVM.canPause
                            viewModelCanPause = viewModelEpisodeVMPlayableItemVM.getCanPause();
                            // read viewModel.episodeVM.playableItemVM.playerState
                            viewModelPlayerState = viewModelEpisodeVMPlayableItemVM.getPlayerState();
                            // read viewModel.episodeVM.playableItemVM.canSeek
                            viewModelCanSeek = viewModelEpisodeVMPlayableItemVM.getCanSeek();
                        }
                        // All three slots are re-registered together, each with the id its
                        // onFieldChange case expects. A null playableItemVM passes null for all
                        // three.
                        updateLiveDataRegistration(0, viewModelCanPause);
                        updateLiveDataRegistration(2, viewModelPlayerState);
                        updateLiveDataRegistration(3, viewModelCanSeek);


                        if (viewModelCanPause != null) {
                            // read viewModel.episodeVM.playableItemVM.canPause.getValue()
                            viewModelCanPauseGetValue = viewModelCanPause.getValue();
                        }
                        if (viewModelPlayerState != null) {
                            // read viewModel.episodeVM.playableItemVM.playerState.getValue()
                            viewModelPlayerStateGetValue = viewModelPlayerState.getValue();
                        }
                        if (viewModelCanSeek != null) {
                            // read viewModel.episodeVM.playableItemVM.canSeek.getValue()
                            viewModelCanSeekGetValue = viewModelCanSeek.getValue();
                        }


                        // Null values unbox to false, so a missing playableItemVM gives a button
                        // that can neither pause nor seek.
                        viewModelCanPauseBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanPauseGetValue);
                        viewModelCanSeekBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSeekGetValue);
                }


                // Strings, style and dateTime come from the view model itself rather than from
                // episodeVM.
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
        // Applies the 0x30 group. The same primary color string tints both the play button and the
        // lock icon.
        if ((dirtyFlags & 0x30L) != 0) {

                app.binding.adapters.PlayButtonBindings.setColor(this.imgBtOdPlay, viewModelEpisodePrimaryColorColor);
                // All three descriptions (play, pause and stop) are passed together.
                app.binding.adapters.PlayButtonBindings.setContentDescription(
this.imgBtOdPlay, viewModelStringsAccessHomePlayButton, viewModelStringsAccessHomePauseButton, viewModelStringsAccessHomeStopButton);
                // The episode's widescreen image is passed along with the error art url and
                // resource, and the remaining options are null.
                app.binding.images.ImageBindings.setImageUrl(
this.imgVwArt, viewModelEpisodeVMEpisodeWidescreenImage, viewModelEpisodeVMScheduleErrorArtImageUrl, viewModelEpisodeVMScheduleErrorArtImageRes, null, null, null, null, null, null, null);
                app.binding.adapters.IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelEpisodePrimaryColorColor);
                app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelStyleComingUpTimeFontSize);
                app.binding.BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelStyleComingUpTimeTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelDateTime);
                app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleComingUpTitleFontSize);
                app.binding.BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleComingUpTitleTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelEpisodeVMEpisodeTitle);
        }
        // Listeners and corners do not depend on any model value, so only full invalidation
        // attaches them and a new view model does not.
        if ((dirtyFlags & 0x20L) != 0) {

                this.imgBtOdPlay.setOnClickListener(playbackToggleListener);
                this.lytClickTarget.setOnClickListener(itemSelectedListener);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.lytClickTarget, true, null, null, null);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

                // Runs after any of the three playback values changes and passes the unboxed
                // flags, so null values arrive as false.
                app.binding.adapters.PlayButtonBindings.setPlaybackState(this.imgBtOdPlay, viewModelPlayerStateGetValue, viewModelCanPauseBoolean, viewModelCanSeekBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // The value was computed in the 0x32 group: VISIBLE when locked and GONE
                // otherwise.
                this.imgVwLockIcon.setVisibility(ViewVISIBLEViewGONE);
        }
    }
}
