/*
 * Binds a YouTube detail screen: a background frame, a 1.8:1 aspect-ratio frame with rounded
 * corners holding a preview image and a player view, and date, description and title text views
 * held by the superclass. setViewModel stores the view model, sets bit 0x2 and requests a rebind,
 * while invalidateAll sets bit 0x4. executeBindings clears the flags under the lock. On either bit
 * it walks the view model for style, item and player values, reading each nested level only when
 * its parent is non-null, and pushes them through binding adapters. The fragment manager given to
 * setFm is only stored.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources4.AttrIds;
import app.youtube2.FullScreenListener;
import app.youtube2.PlaybackStateListener;
import app.youtube2.PlayerConfig;
import app.youtube2.YouTubeItem2;
import app.youtube2.YouTubePlayerBindingsKt;
import app.binding.BindingAdapters;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.youtube.AIMYouTubePlayerView;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.binding.adapters.TextViewBindings;

public class FragmentYouTubeDetailBinding extends YouTubeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout playerContainer;
    @NonNull
    private final AIMAspectRatioFrameLayout aspectRatioLayout;
    @NonNull
    private final AIMImageView imageView;
    @NonNull
    private final AIMYouTubePlayerView playerView;

    public FragmentYouTubeDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: 0 to 3 are kept as fields here, and 4 to 6 are the text views
        // handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentYouTubeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local-field count means no LiveData or observable is watched. onFieldChange
        // therefore always returns false, and views update only through setViewModel or
        // invalidateAll.
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            );
        // views
        this.playerContainer = (FrameLayout) bindings[0];
        // Clearing each tag after lookup removes the binding marker that mapBindings used to find
        // the view. The superclass text views below get the same treatment.
        this.playerContainer.setTag(null);
        this.aspectRatioLayout = (AIMAspectRatioFrameLayout) bindings[1];
        this.aspectRatioLayout.setTag(null);
        this.imageView = (AIMImageView) bindings[2];
        this.imageView.setTag(null);
        this.playerView = (AIMYouTubePlayerView) bindings[3];
        this.playerView.setTag(null);
        this.txtVwDate.setTag(null);
        this.txtVwDescription.setTag(null);
        this.txtVwTitle.setTag(null);
        // root tag
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so only bit 0x4 remains. That bit drives both the
            // 0x6 block and the constants-only 0x4 block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (AttrIds.fm == variableId) {
            setFm((androidx.fragment.app.FragmentManager) variable);
        } else if (AttrIds.viewModel == variableId) {
            setViewModel((app.youtube.detail.YouTubeDetailViewModel) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public void setFm(@Nullable androidx.fragment.app.FragmentManager fm) {
        // The manager is stored without setting a dirty bit or requesting a rebind, and
        // executeBindings never reads it.
        this.fm = fm;
    }

    @Override
    public void setViewModel(@Nullable app.youtube.detail.YouTubeDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 runs only the 0x6 block, so the aspect ratio and corner setup under 0x4 are
            // left as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a concurrent
        // setViewModel survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.youtube.detail.YouTubeDetailViewModel viewModel = this.viewModel;
        // Mask 0x6 matches a view model change (0x2) or a full refresh (0x4). Bit 0x1 is never set
        // in this class.
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel.fullScreenListener
            FullScreenListener viewModelFullScreenListener = null;
            // read viewModel.playerConfig
            PlayerConfig viewModelPlayerConfig = null;
            // read viewModel.style
            com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
            // read viewModel.playbackEventListener
            PlaybackStateListener viewModelPlaybackEventListener = null;
            // read viewModel.date
            java.lang.String viewModelDate = null;
            // read viewModel.style.rssDetailDateFontSize
            java.lang.Float viewModelStyleRssDetailDateFontSize = null;
            // read viewModel.style.rssDetailDateTextColor
            java.lang.String viewModelStyleRssDetailDateTextColor = null;
            // read viewModel.style.rssDetailTitleFontSize
            java.lang.Float viewModelStyleRssDetailTitleFontSize = null;
            // read viewModel.style.rssDetailBackgroundColor
            java.lang.String viewModelStyleRssDetailBackgroundColor = null;
            // read viewModel.style.rssDetailTitleTextColor
            java.lang.String viewModelStyleRssDetailTitleTextColor = null;
            // read viewModel.style.rssDetailBodyFontSize
            java.lang.Float viewModelStyleRssDetailBodyFontSize = null;
            // read viewModel.style.rssDetailBodyTextColor
            java.lang.String viewModelStyleRssDetailBodyTextColor = null;
            // read viewModel.ytItem
            com.renvolia.templateapp.core.youtube.YouTubeItem viewModelYtItem = null;
            // read viewModel.ytItem.item.description
            java.lang.String viewModelYtItemItemDescription = null;
            // read viewModel.ytItem.item.imageUrl
            java.lang.String viewModelYtItemItemImageUrl = null;
            // read viewModel.ytItem.item.title
            java.lang.String viewModelYtItemItemTitle = null;
            // read viewModel.ytItem.item
            YouTubeItem2 viewModelYtItemItem = null;

            // With a null view model every local stays null, so all the adapters and setters below
            // are called with null values.
            if (viewModel != null) {
                // read viewModel.fullScreenListener
                viewModelFullScreenListener = viewModel.getFullScreenListener();
                // read viewModel.playerConfig
                viewModelPlayerConfig = viewModel.getPlayerConfig();
                // read viewModel.style
                viewModelStyle = viewModel.getStyle();
                // read viewModel.playbackEventListener
                viewModelPlaybackEventListener = viewModel.getPlaybackEventListener();
                // read viewModel.date
                viewModelDate = viewModel.getDate();
                // read viewModel.ytItem
                viewModelYtItem = viewModel.getYtItem();
            }


            // Style values are read only from a non-null style. A missing style sends null colours
            // and sizes to the background, colour and text-size adapters.
            if (viewModelStyle != null) {
                // read viewModel.style.rssDetailDateFontSize
                viewModelStyleRssDetailDateFontSize = viewModelStyle.getRssDetailDateFontSize();
                // read viewModel.style.rssDetailDateTextColor
                viewModelStyleRssDetailDateTextColor = viewModelStyle.getRssDetailDateTextColor();
                // read viewModel.style.rssDetailTitleFontSize
                viewModelStyleRssDetailTitleFontSize = viewModelStyle.getRssDetailTitleFontSize();
                // read viewModel.style.rssDetailBackgroundColor
                viewModelStyleRssDetailBackgroundColor = viewModelStyle.getRssDetailBackgroundColor();
                // read viewModel.style.rssDetailTitleTextColor
                viewModelStyleRssDetailTitleTextColor = viewModelStyle.getRssDetailTitleTextColor();
                // read viewModel.style.rssDetailBodyFontSize
                viewModelStyleRssDetailBodyFontSize = viewModelStyle.getRssDetailBodyFontSize();
                // read viewModel.style.rssDetailBodyTextColor
                viewModelStyleRssDetailBodyTextColor = viewModelStyle.getRssDetailBodyTextColor();
            }
            // The chain viewModel.ytItem.item is walked one level at a time. A null at any level
            // yields a null title, description and image URL.
            if (viewModelYtItem != null) {
                // read viewModel.ytItem.item
                viewModelYtItemItem = viewModelYtItem.getItem();
            }


            if (viewModelYtItemItem != null) {
                // read viewModel.ytItem.item.description
                viewModelYtItemItemDescription = viewModelYtItemItem.getDescription();
                // read viewModel.ytItem.item.imageUrl
                viewModelYtItemItemImageUrl = viewModelYtItemItem.getImageUrl();
                // read viewModel.ytItem.item.title
                viewModelYtItemItemTitle = viewModelYtItemItem.getTitle();
            }

            // binding method calls
            BindingAdapters.setBackgroundColor(this.playerContainer, viewModelStyleRssDetailBackgroundColor);
            // Only the image URL is supplied; the other nine arguments are null.
            ImageBindings.setImageUrl(this.imageView, viewModelYtItemItemImageUrl, null, null, null, null, null, null, null, null, null);
            this.playerView.setPlayerFullScreenListener(viewModelFullScreenListener);
            this.playerView.setPlayerPlaybackEventListener(viewModelPlaybackEventListener);
            // Both listeners are set on the player view on every pass, before initialiseView
            // receives the config and the view model.
            YouTubePlayerBindingsKt.initialiseView(this.playerView, viewModelPlayerConfig, viewModel);
            // Each text view gets its text, colour and size from the same pass, so one view model
            // change updates all three properties together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwDate, viewModelDate);
            BindingAdapters.setTextColor(this.txtVwDate, viewModelStyleRssDetailDateTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwDate, viewModelStyleRssDetailDateFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwDescription, viewModelYtItemItemDescription);
            BindingAdapters.setTextColor(this.txtVwDescription, viewModelStyleRssDetailBodyTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwDescription, viewModelStyleRssDetailBodyFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelYtItemItemTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleRssDetailTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleRssDetailTitleFontSize);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Constant values only need setting on a full refresh, which the constructor triggers
            // through invalidateAll.
            this.aspectRatioLayout.setAspectRatio(1.8f);
            RoundedCornersBindingAdapter.setRoundedCorners(this.aspectRatioLayout, true, null, null, null);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
