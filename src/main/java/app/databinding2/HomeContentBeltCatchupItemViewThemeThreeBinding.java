/*
 * Binds one catch-up item row to a CatchupItemViewModel. It reads the episode, the strings, the
 * style and four LiveData values (canPause, playerState, canSeek and contentLocked), and applies
 * them to the artwork, title, subtitle, lock icon and play button. The long bit mask mDirtyFlags
 * records what changed: bits 0x1, 0x2, 0x4 and 0x8 come from the four observed LiveData, 0x10 from
 * setViewModel and 0x20 from invalidateAll. Setters and LiveData callbacks only set bits and
 * request a rebind. executeBindings later takes the mask, clears it under the lock, and re-reads
 * and re-applies only the groups whose bits are set. Two ClickListener instances pass clicks back
 * through _internalCallbackOnClick, each with its own source id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements ClickCallback so the two listener objects can hand clicks back with their source id:
 * 1 for the artwork wrapper and 2 for the play button.
 */
public class HomeContentBeltCatchupItemViewThemeThreeBinding extends CatchupItemViewThemeThreeBinding implements app.ui.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. The map lists the two views that carry only an id and no
        // binding expression, and gives them slots 8 and 9 of the bindings array so mapBindings
        // can find them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resources4.AppR.ViewIds.lytRssRowWrapper, 8);
        sViewsWithIds.put(app.resources4.AppR.ViewIds.lytImageWrapper, 9);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Holds slot 1 of the bindings array. On a full rebind it gets the item click listener and the
     * rounded-corner adapter.
     */
    @NonNull
    private final FrameLayout artWrapper;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;
    /**
     * Both listeners are created once in the constructor with fixed source ids. They are attached
     * only when bit 0x20 is set, so they stay in place when the view model is swapped.
     */
    @Nullable
    private final android.view.View.OnClickListener playbackToggleListener;
    // runtime
    private long mDirtyFlags = -1L;

    public HomeContentBeltCatchupItemViewThemeThreeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and returns a 10-slot array, index 0 to 9, built
        // from the binding tags and the id map above. The private constructor then casts each slot
        // to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeContentBeltCatchupItemViewThemeThreeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to the base is the number of local field ids (0 to 3). These ids are used
        // for the observed LiveData in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            );
        // Clears the binding markers that mapBindings used to locate each view.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytTitleWrapper.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.artWrapper = (android.widget.FrameLayout) bindings[1];
        this.artWrapper.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        this.itemClickListener = new app.ui.listeners.ClickListener(this, 1);
        this.playbackToggleListener = new app.ui.listeners.ClickListener(this, 2);
        // Sets bit 0x20 so the first executeBindings applies every group. That includes the
        // listeners and rounded corners, which no other bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x20 rather than ORing it in. Every group test in
                // executeBindings includes 0x20 except the 0x300 one, and that one is reached
                // through the theme bits set on the 0x20 path.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including the initial -1 that exists before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable id is accepted. Any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (app.resources4.AppR.AttrIds.viewModel == variableId) {
            setViewModel((injection.settings.CatchupItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable injection.settings.CatchupItemViewModel viewModel) {
        // The model is stored before the bit is set, so executeBindings, which reads
        // this.viewModel after taking the mask, sees the new model. Bit 0x10 re-reads every data
        // group but does not re-attach the listeners, which is done by 0x20 only.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(app.resources4.AppR.AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 canPause, 1 contentLocked,
        // 2 playerState, 3 canSeek. An unknown id returns false, so no rebind happens.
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
    /**
     * Only an _all change counts. It marks bit 0x1 and returns true so the base schedules a
     * rebind; any other fieldId is ignored.
     */
    private boolean onCanPauseChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case app.resources4.AppR.AttrIds._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which executeBindings tests through masks 0x32 and 0x3f.
     */
    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case app.resources4.AppR.AttrIds._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4, which is picked up by the 0x3d player group.
     */
    private boolean onPlayerStateChanged(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> liveData, int fieldId) {
        switch (fieldId) {
            case app.resources4.AppR.AttrIds._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x8, which is also picked up by the 0x3d player group.
     */
    private boolean onCanSeekChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case app.resources4.AppR.AttrIds._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change that arrives while this
        // method runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. A missing view model or a null link in the chain
        // therefore passes nulls or defaults to the adapters instead of skipping them.
        java.lang.String access_home_stop_button = null;
        java.lang.Boolean canSeekGetValue = null;
        java.lang.Boolean contentLockedGetValue = null;
        injection.settings.CatchupItemViewModel viewModel = this.viewModel;
        boolean safeUnboxContentLockedGetValue = false;
        java.lang.Boolean canPauseGetValue = null;
        com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState playerStateGetValue = null;
        boolean safeUnboxCanSeekGetValue = false;
        app.color.PrimaryColor episodePrimaryColor = null;
        java.lang.String lockIconColor = null;
        java.lang.String titleWrapperColor = null;
        java.lang.String episodeTitle = null;
        boolean safeUnboxCanPauseGetValue = false;
        com.renvolia.templateapp.core.schedule.Episode episode = null;
        java.lang.String styleSecondaryBackgroundColor = null;
        java.lang.String access_home_pause_button = null;
        java.lang.String access_home_play_button = null;
        java.lang.String scheduleErrorArtImageUrl = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = null;
        java.lang.Float styleComingUpTimeFontSize = null;
        app.playback.viewmodel.PlayerViewModel playableItemVM = null;
        app.inject.styledholders.SchedulePlayerViewModel episodeVM = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> canSeekLiveData = null;
        java.lang.String dateTime = null;
        java.lang.Integer scheduleErrorArtImageRes = null;
        java.lang.String episodeWidescreenImage = null;
        androidx.lifecycle.LiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> playerStateLiveData = null;
        int lytLockOverlayVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> canPauseLiveData = null;
        com.renvolia.templateapp.core.styles.Styles.Style style = null;
        boolean isDarkTheme = false;
        java.lang.Float styleComingUpTitleFontSize = null;
        java.lang.String comingUpTitleTextColorInverse = null;
        java.lang.String comingUpTimeTextColorInverse = null;
        com.renvolia.templateapp.core.styles.Styles.StyleType style_type = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> contentLockedLiveData = null;

        // Mask 0x3f covers bits 0x1 to 0x20. episodeVM is read once here and shared by the groups
        // below. Example: if only canPause changed, the mask is 0x1, only the 0x3d group runs, and
        // only setPlaybackState is called.
        if (((dirtyFlags & 0x3fL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.episodeVM
                    episodeVM = viewModel.getEpisodeVM();
                }
            // Mask 0x32 means a full rebind, a new view model, or a contentLocked change.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (episodeVM != null) {
                        // read viewModel.episodeVM.contentLocked
                        contentLockedLiveData = episodeVM.getContentLocked();
                    }
                // Runs even when the LiveData is null. It registers or replaces the observer under
                // local field id 1, and with null it drops the observer left from an old view
                // model.
                updateLiveDataRegistration(1, contentLockedLiveData);

                if (contentLockedLiveData != null) {
                    // read viewModel.episodeVM.contentLocked.getValue()
                    contentLockedGetValue = contentLockedLiveData.getValue();
                }

                // read safeUnbox(viewModel.episodeVM.contentLocked.getValue())
                safeUnboxContentLockedGetValue = ViewDataBinding.safeUnbox(contentLockedGetValue);

                if (safeUnboxContentLockedGetValue) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }

                // Only the lock icon uses this value: true gives VISIBLE, and false or null gives
                // GONE.
                lytLockOverlayVisibility = (safeUnboxContentLockedGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0x30 means a full rebind or a new view model. The episode, error art and
            // primary colour come from plain getters, not LiveData, so only these two bits refresh
            // them.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (episodeVM != null) {
                        // read viewModel.episodeVM.scheduleErrorArtImageUrl
                        scheduleErrorArtImageUrl = episodeVM.getScheduleErrorArtImageUrl();
                        // read viewModel.episodeVM.scheduleErrorArtImageRes
                        scheduleErrorArtImageRes = episodeVM.getScheduleErrorArtImageRes();
                        // read viewModel.episodeVM.episode
                        episode = episodeVM.getEpisode();
                        // read viewModel.episodeVM.primaryColor
                        episodePrimaryColor = episodeVM.getPrimaryColor();
                    }
                if (episode != null) {
                    // read viewModel.episodeVM.episode.title
                    episodeTitle = episode.getTitle();
                    // read viewModel.episodeVM.episode.widescreenImage
                    episodeWidescreenImage = episode.getWidescreenImage();
                }
                // lockIconColor stays null when there is no primary colour, and the icon adapter
                // then receives null.
                if (episodePrimaryColor != null) {
                    // read viewModel.episodeVM.primaryColor.color
                    lockIconColor = episodePrimaryColor.getColor();
                }
            }
            // Mask 0x3d is 0x20|0x10|0x8|0x4|0x1. A change to any of the three player LiveData, or
            // a new view model, re-reads all three together because setPlaybackState takes them in
            // one call.
            if ((dirtyFlags & 0x3dL) != 0) {

                    if (episodeVM != null) {
                        // read viewModel.episodeVM.playableItemVM
                        playableItemVM = episodeVM.getPlayableItemVM();
                    }
                if (playableItemVM != null) {
                    // read viewModel.episodeVM.playableItemVM.canPause
                    canPauseLiveData = playableItemVM.getCanPause();
                    // read viewModel.episodeVM.playableItemVM.playerState
                    playerStateLiveData = playableItemVM.getPlayerState();
                    // read viewModel.episodeVM.playableItemVM.canSeek
                    canSeekLiveData = playableItemVM.getCanSeek();
                }
                // Ids 0, 2 and 3 match the onFieldChange cases. Passing null drops the old
                // observers when playableItemVM is missing.
                updateLiveDataRegistration(0, canPauseLiveData);
                updateLiveDataRegistration(2, playerStateLiveData);
                updateLiveDataRegistration(3, canSeekLiveData);


                if (canPauseLiveData != null) {
                    // read viewModel.episodeVM.playableItemVM.canPause.getValue()
                    canPauseGetValue = canPauseLiveData.getValue();
                }
                if (playerStateLiveData != null) {
                    // read viewModel.episodeVM.playableItemVM.playerState.getValue()
                    playerStateGetValue = playerStateLiveData.getValue();
                }
                if (canSeekLiveData != null) {
                    // read viewModel.episodeVM.playableItemVM.canSeek.getValue()
                    canSeekGetValue = canSeekLiveData.getValue();
                }


                // read safeUnbox(viewModel.episodeVM.playableItemVM.canPause.getValue())
                safeUnboxCanPauseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(canPauseGetValue);
                // read ViewDataBinding.safeUnbox(viewModel.episodeVM.playableItemVM.canSeek.getValue())
                safeUnboxCanSeekGetValue = ViewDataBinding.safeUnbox(canSeekGetValue);
            }
            // Second 0x30 group: strings, style and dateTime all come from plain getters on the
            // view model.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        strings = viewModel.getStrings();
                        // read viewModel.style
                        style = viewModel.getStyle();
                        // read viewModel.dateTime
                        dateTime = viewModel.getDateTime();
                    }
                if (strings != null) {
                    // read viewModel.strings.access_home_play_button
                    access_home_play_button = strings.getAccess_home_play_button();
                    // read viewModel.strings.access_home_pause_button
                    access_home_pause_button = strings.getAccess_home_pause_button();
                    // read viewModel.strings.access_home_stop_button
                    access_home_stop_button = strings.getAccess_home_stop_button();
                }
                if (style != null) {
                    // read viewModel.style.comingUpTitleFontSize
                    styleComingUpTitleFontSize = style.getComingUpTitleFontSize();
                    // read viewModel.style.type
                    style_type = style.getType();
                    // read viewModel.style.comingUpTimeFontSize
                    styleComingUpTimeFontSize = style.getComingUpTimeFontSize();
                    // read viewModel.style.comingUpTimeTextColorInverse
                    comingUpTimeTextColorInverse = style.getComingUpTimeTextColorInverse();
                    // read viewModel.style.comingUpTitleTextColorInverse
                    comingUpTitleTextColorInverse = style.getComingUpTitleTextColorInverse();
                }


                // read viewModel.style.type == com.renvolia.templateapp.core.styles.Styles.StyleType.DARK ? true : false
                isDarkTheme = style_type == com.renvolia.templateapp.core.styles.Styles.StyleType.DARK;

                // Sets 0x200 or 0x100 in the local copy only. One of them is always set here, so
                // the 0x300 test below runs whenever this group ran, whatever the theme.
                if (isDarkTheme) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // Both theme bits lead to the same read, so the secondary background colour does not
        // depend on isDarkTheme.
        if ((dirtyFlags & 0x300L) != 0) {

                if (style != null) {
                    // read viewModel.style.secondaryBackgroundColor
                    styleSecondaryBackgroundColor = style.getSecondaryBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // The title wrapper background is the style's secondary background colour, or null
                // when the style is missing.
                titleWrapperColor = styleSecondaryBackgroundColor;
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners and rounded corners depend on no data, so they are applied only on a full
            // rebind (0x20), not on view-model or LiveData changes.
            this.imgBtOdPlay.setOnClickListener(playbackToggleListener);
            this.artWrapper.setOnClickListener(itemClickListener);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.artWrapper, java.lang.Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            app.binding.adapters.PlayButtonBindings.setPlaybackState(this.imgBtOdPlay, playerStateGetValue, safeUnboxCanPauseGetValue, safeUnboxCanSeekGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // On 0x30, all text, colours, sizes and artwork are re-applied together. The image
            // adapter gets the widescreen URL plus the schedule error URL and resource, with its
            // remaining options null.
            app.binding.adapters.PlayButtonBindings.setContentDescription(this.imgBtOdPlay, access_home_play_button, access_home_pause_button, access_home_stop_button);
            app.binding.images.ImageBindings.setImageUrl(this.imgVwArt, episodeWidescreenImage, scheduleErrorArtImageUrl, scheduleErrorArtImageRes, null, null, null, null, null, null, null);
            app.binding.adapters.IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, lockIconColor);
            app.binding.BindingAdapters.setBackgroundColor(this.lytTitleWrapper, titleWrapperColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, dateTime);
            app.binding.BindingAdapters.setTextColor(this.txtVwSubTitle, comingUpTimeTextColorInverse);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwSubTitle, styleComingUpTimeFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, episodeTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, comingUpTitleTextColorInverse);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, styleComingUpTitleFontSize);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Lock icon visibility is re-applied on 0x32, so a contentLocked change alone updates
            // it without touching the other views.
            this.imgVwLockIcon.setVisibility(lytLockOverlayVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickListener in the constructor. Any other id does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel.episodeVM.playableItemVM
                app.playback.viewmodel.PlayerViewModel viewModelEpisodeVMPlayableItemVM = null;
                // viewModel.episodeVM
                app.inject.styledholders.SchedulePlayerViewModel viewModelEpisodeVM = null;
                // viewModel
                injection.settings.CatchupItemViewModel viewModel = this.viewModel;

                // Each link of viewModel.episodeVM.playableItemVM is null-checked, so a click with
                // no playable item is ignored.
                if (viewModel != null) {

                    viewModelEpisodeVM = viewModel.getEpisodeVM();

                    if (viewModelEpisodeVM != null) {

                        viewModelEpisodeVMPlayableItemVM = viewModelEpisodeVM.getPlayableItemVM();

                        if (viewModelEpisodeVMPlayableItemVM != null) {

                            viewModelEpisodeVMPlayableItemVM.onPlaybackToggle();
                        }
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                injection.settings.CatchupItemViewModel viewModel = this.viewModel;



                // Item selection needs only a non-null view model. this.viewModel was copied to a
                // local first, so a concurrent setViewModel cannot change it between the check and
                // the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemSelected();
                }
                break;
            }
        }
    }
}
