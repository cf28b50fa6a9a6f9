/*
 * Binds one on-demand item card of a content belt to a ContentBeltODItemVM. Titles, colours,
 * artwork and accessibility strings come from the item's feature view model. Four LiveData values
 * (can pause, playback state, can seek and content locked) are observed, so a change to one of
 * them updates only the play button or the lock icon. Every input ORs a bit into mDirtyFlags and
 * requests a rebind; executeBindings then takes and clears those bits under the lock and runs only
 * the view updates whose masks match. Clicks on the wrapper and on the play button arrive through
 * _internalCallbackOnClick and are forwarded to the view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.PlayButtonBindings;
import app.binding.adapters.TextViewBindings;
import app.BR;
import app.R;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;
import app.playback.viewmodel.PlayerViewModel;
import app.binding.BindingAdapters;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Binding for an on-demand item view in a content belt.
 */
public class HomeContentBeltOdItemViewThemeThreeBinding2 extends HomeContentBeltOdItemViewThemeThreeBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // imgVwOverlay has no binding expression, so it is found by its view id and stored at slot
        // 8 of the array that mapBindings fills; slots 0 to 7 come from binding tags in the
        // layout.
        sViewsWithIds.put(R.id.imgVwOverlay, 8);
    }

    @Nullable
    private final View.OnClickListener wrapperClickListener;

    @Nullable
    private final View.OnClickListener playClickListener;

    @NonNull
    private final FrameLayout frameRoot;

    @NonNull
    private final RelativeLayout backgroundLayout;

    // Bit set of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public HomeContentBeltOdItemViewThemeThreeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and collects its 9 bound views into an array indexed
        // by tag number, which the private constructor then casts into the fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeContentBeltOdItemViewThemeThreeBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to the superclass is the number of observable local fields, matching
        // registration ids 0 to 3 used in executeBindings and dispatched by onFieldChange.
        super(bindingComponent, root, 4
                // imgBtOdPlay 5 - Play, pause and stop button of the on-demand item
                , (AIMPlayAndProgressButton) bindings[5]
                // imgVwArt 3 - Artwork image
                , (ImageView) bindings[3]
                // imgVwLockIcon 4 - Lock icon, shown while the content is locked
                , (AIMImageView) bindings[4]
                // imgVwOverlay 8
                , (ImageView) bindings[8]
                // lytODWrapper 2 - Clickable wrapper of the item content
                , (ConstraintLayout) bindings[2]
                // txtVwSubTitle 7 - Publish date text view
                , (AimTextView) bindings[7]
                // txtVwTitle 6 - On-demand item title text view
                , (AimTextView) bindings[6]);
        // Clearing the tags removes the binding markers the layout placed on these views once they
        // have been mapped.
        this.imgBtOdPlay.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytODWrapper.setTag(null);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.backgroundLayout = (RelativeLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        wrapperClickListener = new ItemClickListener(this, 1);
        playClickListener = new ItemClickListener(this, 2);
        // Schedules a first full pass so that listeners, rounded corners and all values get bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask with only bit 0x20; every block in executeBindings tests a
            // mask that includes 0x20, so one full pass rebinds everything, including the
            // listeners that no other bit triggers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is left, including the -1 start value before the constructor
            // resets it to 0x20.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows it was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((ContentBeltODItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContentBeltODItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 makes executeBindings re-read every value from the new model; requestRebind
            // schedules that pass instead of running it at once.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is can pause, 1 playback
        // state, 2 can seek and 3 content locked. Each handler sets one bit (0x1, 0x2, 0x4, 0x8)
        // and returns true so that a rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeCanPause((MutableLiveData) object, fieldId);
            case 1:
                return onChangePlaybackState((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
            case 2:
                return onChangeCanSeek((MutableLiveData) object, fieldId);
            case 3:
                return onChangeContentLocked((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCanPause(MutableLiveData<Boolean> canPause, int fieldId) {
        // Only a whole-value change (BR._all) marks the binding; any other field id returns false
        // and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaybackState(MutableLiveData<AIMPlayerEvent.PlaybackState> playbackState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanSeek(MutableLiveData<Boolean> canSeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentLocked(MutableLiveData<Boolean> contentLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a change that arrives while views
        // are being updated sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentBeltODItemVM viewModel = this.viewModel;
        int lockIconVisibility = 0;
        boolean canPause = false;
        String accessHomePlayButton = null;
        AIMPlayerEvent.PlaybackState playbackState = null;
        String secondaryBackgroundColor = null;
        String accessHomePauseButton = null;
        LiveData<AIMPlayerEvent.PlaybackState> playerState = null;
        LiveData<Boolean> contentLocked = null;
        boolean canSeek = false;
        LiveData<Boolean> canPauseLiveData = null;
        Integer defaultImageRes = null;
        String itemImageUrl = null;
        PlayerViewModel odViewModel = null;
        Float trackTitleFontSize = null;
        String trackArtistTextColor = null;

        String thumbImageUrl = null;
        String trackTitleTextColor = null;
        LiveData<Boolean> canSeekLiveData = null;
        String accessHomeStopButton = null;
        ODItem odItem = null;
        Float trackArtistFontSize = null;
        ODItemVM odItemFeature = null;
        String displayPublishDate = null;
        Styles.Style theme_style = null;
        String title = null;
        String primaryColorString = null;

        // Bits: 0x1 can pause, 0x2 playback state, 0x4 can seek, 0x8 content locked, 0x10 view
        // model, 0x20 full rebind; 0x3f means any of them.
        if ((dirtyFlags & 0x3fL) != 0) {
            PrimaryColor theme_primaryColor = null;
            Languages.Language.Strings odItemFeatureStrings;
            // The strings are read only on a view model change or a full rebind; after a LiveData
            // change alone the accessibility texts stay null, but the views that use them are
            // skipped in that case too.
            if ((dirtyFlags & 0x30L) != 0) {
                odItemFeatureStrings = viewModel != null ? viewModel.getStrings() : null;
                if (odItemFeatureStrings != null) {
                    accessHomePlayButton = odItemFeatureStrings.getAccess_home_play_button();
                    accessHomePauseButton = odItemFeatureStrings.getAccess_home_pause_button();
                    accessHomeStopButton = odItemFeatureStrings.getAccess_home_stop_button();
                }
            }
            // The feature view model is fetched on any change, because the LiveData blocks below
            // need it to find their sources again.
            if (viewModel != null) {
                odItemFeature = viewModel.getOdItemVM();
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (odItemFeature != null) {
                    defaultImageRes = odItemFeature.getDefaultImageRes();
                    odItem = odItemFeature.getOdItem();
                    theme_style = odItemFeature.getStyle();
                    theme_primaryColor = odItemFeature.getPrimaryColor();
                    displayPublishDate = odItemFeature.getPublishDate();
                    title = odItemFeature.getTitle();
                }

                Startup.Station.Feed feed = null;
                if (odItem != null) {
                    feed = odItem.getFeed();
                    itemImageUrl = odItem.getImageUrl();
                }

                if (theme_style != null) {
                    trackArtistFontSize = theme_style.getTrackArtistFontSize();
                    trackTitleFontSize = theme_style.getTrackTitleFontSize();
                    trackTitleTextColor = theme_style.getTrackTitleTextColor();
                    trackArtistTextColor = theme_style.getTrackArtistTextColor();
                    secondaryBackgroundColor = theme_style.getSecondaryBackgroundColor();
                }

                if (theme_primaryColor != null) {
                    primaryColorString = theme_primaryColor.getColor();
                }

                if (feed != null) {
                    thumbImageUrl = feed.getThumbnailImageUrl();
                }
            }

            // Example: a can pause change alone gives dirtyFlags 0x1, so the 0x30 and 0x38 blocks
            // are skipped, this block re-reads the three player values, and only setPlaybackState
            // runs further down.
            if ((dirtyFlags & 0x37L) != 0) {
                // Retrieve the downloadable item VM from the on-demand item VM
                if (odItemFeature != null) {
                    odViewModel = odItemFeature.getDownloadableItemVM();
                }
                if (odViewModel != null) {
                    canPauseLiveData = odViewModel.getCanPause();
                    playerState = odViewModel.getPlayerState();
                    canSeekLiveData = odViewModel.getCanSeek();
                }

                // Registration is refreshed on each pass so it follows the current sources;
                // passing null drops the observation for that id.
                updateLiveDataRegistration(0, canPauseLiveData);
                updateLiveDataRegistration(1, playerState);
                updateLiveDataRegistration(2, canSeekLiveData);

                // safeUnbox turns a missing or null value into false, so without a player view
                // model the button is bound as neither pausable nor seekable, with a null state.
                canPause = ViewDataBinding.safeUnbox(canPauseLiveData != null ? canPauseLiveData.getValue() : null);
                if (playerState != null) {
                    playbackState = playerState.getValue();
                }
                canSeek = ViewDataBinding.safeUnbox(canSeekLiveData != null ? canSeekLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                // Retrieve the content lock state from the on-demand item VM
                if (odItemFeature != null) {
                    contentLocked = odItemFeature.getContentLocked();
                }
                updateLiveDataRegistration(3, contentLocked);

                // The same rule applies here: an absent lock value counts as unlocked, so the lock
                // icon ends up GONE.
                boolean isContentLocked = ViewDataBinding.safeUnbox(contentLocked != null ? contentLocked.getValue() : null);

                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= isContentLocked ? 0x80L : 0x40L;
                }

                // The lock icon is only shown while the content is locked
                lockIconVisibility = isContentLocked ? View.VISIBLE : View.GONE;
            }
        }

        // Runs on a view model change or a full rebind and pushes every static value; when the
        // feature view model is absent, the nulls read above are passed on as they are.
        if ((dirtyFlags & 0x30L) != 0) {
            // Set play button colour
            PlayButtonBindings.setColor(imgBtOdPlay, primaryColorString);
            // Set play button contentDescription string
            PlayButtonBindings.setContentDescription(imgBtOdPlay, accessHomePlayButton, accessHomePauseButton, accessHomeStopButton);
            // Set artwork and placeholder image
            ImageBindings.setImageUrl(imgVwArt, itemImageUrl, thumbImageUrl, defaultImageRes, null, null, null, null, null, null, null);
            // Set colour for locked icon
            IconBindingAdapter.setImageIconColor(imgVwLockIcon, primaryColorString);
            // Set colour for background
            BindingAdapters.setBackgroundColor(backgroundLayout, secondaryBackgroundColor);
            // Set publish date text size from the track title font
            TextViewBindings.setTextSizeSP(txtVwSubTitle, trackTitleFontSize);
            // Set publish date colour from the track title colour
            BindingAdapters.setTextColor(txtVwSubTitle, trackTitleTextColor);
            // Set publish date
            TextViewBindingAdapter.setText(txtVwSubTitle, displayPublishDate);
            // The title takes its size and colour from the track artist style values.
            TextViewBindings.setTextSizeSP(txtVwTitle, trackArtistFontSize);
            BindingAdapters.setTextColor(txtVwTitle, trackArtistTextColor);
            TextViewBindingAdapter.setText(txtVwTitle, title);
        }
        // Only a full rebind sets the listeners and corners; they do not depend on the view model,
        // so setting a new model does not reapply them.
        if ((dirtyFlags & 0x20L) != 0) {
            // Set listeners
            imgBtOdPlay.setOnClickListener(playClickListener);
            lytODWrapper.setOnClickListener(wrapperClickListener);

            // Set rounded corners
            RoundedCornersBindingAdapter.setRoundedCorners(backgroundLayout, true, null, null, null);

        }
        // Runs on any of the three player bits, a view model change or a full rebind, and always
        // passes all three values together because each pass reads all of them.
        if ((dirtyFlags & 0x37L) != 0) {
            // Set icon for button corresponding with the player state and availability of pause/seek.
            PlayButtonBindings.setPlaybackState(imgBtOdPlay, playbackState, canPause, canSeek);
        }
        // Follows bit 0x8, a view model change or a full rebind.
        if ((dirtyFlags & 0x38L) != 0) {
            // Set locked icon visibility
            imgVwLockIcon.setVisibility(lockIconVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view model is read once, so with no model either click does nothing.
        ContentBeltODItemVM viewModel = this.viewModel;
        switch (sourceId) {
            // LAYOUT WRAPPER ON CLICK LISTENER
            case 1:
                if (viewModel != null) {
                    viewModel.onODItemSelected();
                }
                break;
            // PLAY BUTTON ON CLICK LISTENER
            case 2:
                if (viewModel != null) {
                    viewModel.onPlaybackToggle();
                }
                break;
        }
    }
}
