/*
 * Keeps a news gallery item's views in step with its view model. Setters and LiveData callbacks OR
 * bits into dirtyFlags under the object lock and request a rebind. executeBindings later takes a
 * snapshot of those bits and refreshes only the view groups they cover. View-model-level values
 * (strings, colour, video config, media item) are re-read only when the view model changed or
 * everything was invalidated. The three playback LiveData values are re-read on any change. The
 * play button gets a click listener built around this binding, and _internalCallbackOnClick
 * forwards the click to the playable item's onPlaybackToggle.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.playback.viewmodel.PlayerViewModel;
import app.BR;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.feed.rss.MediaGroupItem;
import com.renvolia.framework.videoplayer.VideoPlayerConfig;

/**
 * Binds a news gallery item to NewsGalleryItemFragmentVM. The media type decides the views: AUDIO
 * shows the play button and overlay, VIDEO shows the video view, IMAGE shows the poster. Dirty
 * bits are 1 canPause, 2 canSeek, 4 playerState, 16 viewModel and 32 full rebind. They start at -1
 * so a pass is pending even before the constructor's invalidateAll.
 */
public class FragmentNewsGalleryItemBinding extends NewsGalleryItemBinding implements callback.ItemClickListener.ItemClickCallback {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-only views; the five views
     * come only from the layout's bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout aspectRatioLayout;
    @NonNull
    private final com.renvolia.framework.videoplayer.AIMVideoView videoView;
    @NonNull
    private final android.widget.ImageView posterImage;
    @NonNull
    private final android.widget.ImageView overlayImage;
    /**
     * Built once in the constructor and attached to the play button only on a full rebind (bit
     * 32).
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private long dirtyFlags = -1;

    /**
     * Maps the five bound views under root into an array, then hands it to the private
     * constructor.
     */
    public FragmentNewsGalleryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * The 3 passed up is the number of observed fields, matching local ids 0 to 2 used by
     * updateLiveDataRegistration and onFieldChange. bindings[4] becomes the play button.
     */
    private FragmentNewsGalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[4]
        );
        // Tags are cleared once the views are mapped; the root instead gets this binding through
        // setRootTag.
        this.imgBtOdPlay.setTag(null);
        this.aspectRatioLayout = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0];
        this.aspectRatioLayout.setTag(null);
        this.videoView = (com.renvolia.framework.videoplayer.AIMVideoView) bindings[1];
        this.videoView.setTag(null);
        this.posterImage = (android.widget.ImageView) bindings[2];
        this.posterImage.setTag(null);
        this.overlayImage = (android.widget.ImageView) bindings[3];
        this.overlayImage.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new callback.ItemClickListener(this, 1); 
        // Sets bit 32, so the first pass applies the listener, the aspect ratio and all view-model
        // data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 32 falls inside every mask in executeBindings
            // (0x37, 0x30 and 0x20), so other bits would add nothing.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left by a setter or LiveData callback means a pass is owed; executeBindings
            // resets the field to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false for the caller. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        // Only stored, because executeBindings never reads the fragment, so no dirty bit or rebind
        // follows.
        this.fragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 16 makes the next pass re-read every view-model value and, through mask 0x37,
            // re-register the three LiveData observers on the current playable item.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration slots in executeBindings: 0 canPause, 1
        // canSeek, 2 playerState. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCanPause((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCanSeek((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePlayerState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCanPause(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CanPause, int fieldId) {
        // LiveData changes arrive as BR._all. Returning true tells the base class the change
        // matters, so it schedules a rebind; the other two handlers work the same way with bits 2
        // and 4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanSeek(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CanSeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> PlayerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears under the lock, then works only from the local copy. A change that
        // arrives mid-pass sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerViewModel viewModelPlayableItemVM = null;
        Boolean canPausePlayerVMGetValue = null;
        int viewModelPlayableItemVMPlayableVisibilityAudio = 0;
        Boolean canSeekPlayerVMGetValue = null;
        AIMPlayerEvent.PlaybackState playerStatePlayerVMGetValue = null;
        java.lang.String viewModelStringsAccessHomePlayButton = null;
        java.lang.String viewModelStringsAccessHomePauseButton = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlayableItemVMCanPause = null;
        app.color.PrimaryColor viewModelPrimaryColor = null;
        String viewModelPrimaryColorColor = null;
        MediaGroupItem.MediaType viewModelMediaGroupItemType = null;
        androidx.lifecycle.LiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> viewModelPlayableItemVMPlayerState = null;
        com.renvolia.framework.feed.rss.MediaGroupItem viewModelMediaGroupItem = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMCanPause = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlayableItemVMCanSeek = null;
        java.lang.String viewModelStringsAccessHomeStopButton = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        java.lang.String viewModelMediaGroupItemMediaUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMCanSeek = false;
        int viewModelPlayableItemVMPlayableVisibilityImage = 0;
        com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM viewModel = this.viewModel;
        int viewModelPlayableItemVMPlayableVisibilityVideo = 0;
        VideoPlayerConfig viewModelConfig = null;
        boolean viewModelMediaGroupItemTypeJavaLangObjectNullMediaTypeAUDIO = false;
        boolean viewModelMediaGroupItemTypeJavaLangObjectNullMediaTypeVIDEO = false;
        boolean viewModelMediaGroupItemTypeJavaLangObjectNullMediaTypeIMAGE = false;

        // 0x37 is bits 1, 2, 4, 16 and 32, so any pending change fetches the playable item's three
        // LiveData. Example: only canSeek changed, so flags = 2. Then 2 & 0x37 = 2 enters here,
        // while 2 & 0x30 = 0 skips the view-model block below.
        if ((dirtyFlags & 0x37L) != 0) {

                if (viewModel != null) {
                    // read viewModel.playableItemVM
                    viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                }
                if (viewModelPlayableItemVM != null) {
                    // read viewModel.playableItemVM.canPause
                    viewModelPlayableItemVMCanPause = viewModelPlayableItemVM.getCanPause();
                    // read viewModel.playableItemVM.canSeek
                    viewModelPlayableItemVMCanSeek = viewModelPlayableItemVM.getCanSeek();
                    // read viewModel.playableItemVM.playerState
                    viewModelPlayableItemVMPlayerState = viewModelPlayableItemVM.getPlayerState();
                }
            // Re-registering on every pass moves the observers to the current playable item's
            // LiveData. A null passed here stops observing that slot.
            updateLiveDataRegistration(0, viewModelPlayableItemVMCanPause);
            updateLiveDataRegistration(1, viewModelPlayableItemVMCanSeek);
            updateLiveDataRegistration(2, viewModelPlayableItemVMPlayerState);


                // getValue can be null if no value was set yet. safeUnbox later turns a null
                // canPause or canSeek into false, while a null state reaches setPlaybackState as
                // is.
                if (viewModelPlayableItemVMCanPause != null) {
                    // read viewModel.playableItemVM.canPause.getValue()
                    canPausePlayerVMGetValue = viewModelPlayableItemVMCanPause.getValue();
                }
                if (viewModelPlayableItemVMCanSeek != null) {
                    // read viewModel.playableItemVM.canSeek.getValue()
                    canSeekPlayerVMGetValue = viewModelPlayableItemVMCanSeek.getValue();
                }
                if (viewModelPlayableItemVMPlayerState != null) {
                    // read viewModel.playableItemVM.playerState.getValue()
                    playerStatePlayerVMGetValue = viewModelPlayableItemVMPlayerState.getValue();
                }
        }
        // Only a new view model (16) or a full rebind (32) re-reads strings, config, colour and
        // media item; LiveData-only passes leave these views untouched.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.config
                    viewModelConfig = viewModel.getConfig();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    // read viewModel.mediaGroupItem
                    viewModelMediaGroupItem = viewModel.getMediaGroupItem();
                }


                // A null strings object leaves all three labels null for setContentDescription.
                if (viewModelStrings != null) {
                    // read viewModel.strings.accessHomePlayButton
                    viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                    // read viewModel.strings.accessHomePauseButton
                    viewModelStringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                    // read viewModel.strings.accessHomeStopButton
                    viewModelStringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
                }
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                // With no media item the type stays null, so all three type comparisons below are
                // false and the play button, overlay, video and poster all become GONE.
                if (viewModelMediaGroupItem != null) {
                    // read viewModel.mediaGroupItem.type
                    viewModelMediaGroupItemType = viewModelMediaGroupItem.getType();
                    // read viewModel.mediaGroupItem.mediaUrl
                    viewModelMediaGroupItemMediaUrl = viewModelMediaGroupItem.getMediaUrl();
                }


                // read viewModel.mediaGroupItem.type == MediaType.AUDIO
                viewModelMediaGroupItemTypeJavaLangObjectNullMediaTypeAUDIO = (viewModelMediaGroupItemType) == (com.renvolia.framework.feed.rss.MediaGroupItem.MediaType.AUDIO);
                // read viewModel.mediaGroupItem.type == MediaType.VIDEO
                viewModelMediaGroupItemTypeJavaLangObjectNullMediaTypeVIDEO = (viewModelMediaGroupItemType) == (com.renvolia.framework.feed.rss.MediaGroupItem.MediaType.VIDEO);
                // read viewModel.mediaGroupItem.type == MediaType.IMAGE
                viewModelMediaGroupItemTypeJavaLangObjectNullMediaTypeIMAGE = (viewModelMediaGroupItemType) == (com.renvolia.framework.feed.rss.MediaGroupItem.MediaType.IMAGE);
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelMediaGroupItemTypeJavaLangObjectNullMediaTypeAUDIO) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelMediaGroupItemTypeJavaLangObjectNullMediaTypeVIDEO) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelMediaGroupItemTypeJavaLangObjectNullMediaTypeIMAGE) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.mediaGroupItem.type == MediaType.AUDIO ? View.VISIBLE : View.GONE
                viewModelPlayableItemVMPlayableVisibilityAudio = ((viewModelMediaGroupItemTypeJavaLangObjectNullMediaTypeAUDIO) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.mediaGroupItem.type == MediaType.VIDEO ? View.VISIBLE : View.GONE
                viewModelPlayableItemVMPlayableVisibilityVideo = ((viewModelMediaGroupItemTypeJavaLangObjectNullMediaTypeVIDEO) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.mediaGroupItem.type == MediaType.IMAGE ? View.VISIBLE : View.GONE
                viewModelPlayableItemVMPlayableVisibilityImage = ((viewModelMediaGroupItemTypeJavaLangObjectNullMediaTypeIMAGE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the LiveData read above. safeUnbox maps null to false, so
        // setPlaybackState always gets primitive flags.
        if ((dirtyFlags & 0x37L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playableItemVM.canPause.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMCanPause = androidx.databinding.ViewDataBinding.safeUnbox(canPausePlayerVMGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playableItemVM.canSeek.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMCanSeek = androidx.databinding.ViewDataBinding.safeUnbox(canSeekPlayerVMGetValue);
        }


        // Bit 32 only, so the click listener and the fixed 1.6 aspect ratio are applied after
        // invalidateAll and not on each view-model change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imgBtOdPlay.setOnClickListener(clickListener);
            this.aspectRatioLayout.setAspectRatio(1.6F);
        }
        // The play button and overlay share the AUDIO visibility. For an AUDIO item both show
        // while video and poster are GONE; for IMAGE only the poster shows, and for VIDEO only the
        // video view.
        if ((dirtyFlags & 0x30L) != 0) {

            app.binding.adapters.PlayButtonBindings.setColor(this.imgBtOdPlay, viewModelPrimaryColorColor);
            this.imgBtOdPlay.setVisibility(viewModelPlayableItemVMPlayableVisibilityAudio);
            app.binding.adapters.PlayButtonBindings.setContentDescription(this.imgBtOdPlay, viewModelStringsAccessHomePlayButton, viewModelStringsAccessHomePauseButton, viewModelStringsAccessHomeStopButton);
            this.videoView.setVisibility(viewModelPlayableItemVMPlayableVisibilityVideo);
            // The whole view model is passed alongside its config, so the video view receives both
            // together.
            app.binding.video.VideoBindingsKt.setVideoConfig(this.videoView, viewModelConfig, viewModel);
            this.posterImage.setVisibility(viewModelPlayableItemVMPlayableVisibilityImage);
            // Only the media URL is given; every other image option is passed as null.
            app.binding.images.ImageBindings.setImageUrl(this.posterImage, viewModelMediaGroupItemMediaUrl, null, null, null, null, null, null, null, null, null);
            this.overlayImage.setVisibility(viewModelPlayableItemVMPlayableVisibilityAudio);
        }
        // Any of the five bits refreshes the button's playback state, so a LiveData change alone
        // updates it without touching visibility, colour or labels.
        if ((dirtyFlags & 0x37L) != 0) {

            app.binding.adapters.PlayButtonBindings.setPlaybackState(this.imgBtOdPlay, playerStatePlayerVMGetValue, androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMCanPause, androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMCanSeek);
        }
    }

    /**
     * Callback method of ItemClickCallback. sourceId is not read, since this binding builds only
     * one listener (id 1).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.playableItemVM
        app.playback.viewmodel.PlayerViewModel viewModelPlayableItemVM = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model or no playable item the click is dropped without effect; otherwise
        // onPlaybackToggle on the playable item handles it.
        if (viewModelJavaLangObjectNull) {


            viewModelPlayableItemVM = viewModel.getPlayableItemVM();

            if (viewModelPlayableItemVM != null) {
                viewModelPlayableItemVM.onPlaybackToggle();
            }
        }
    }
}
