/*
 * Binds a YouTube feed item row to a FeedItemViewModel. executeBindings reaches the nested
 * YouTubeItemViewModel and pushes the thumbnail, title text, title color and size, lock-icon tint
 * and lock visibility onto the views. A dirty-flag bitmask, set by setViewModel, the contentLocked
 * LiveData observer and invalidateAll and cleared at the start of executeBindings, decides which
 * groups of views are refreshed. Clicks on the inner frame call onItemSelected on the view model
 * current at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import callback.ItemClickListener;
import callback.ItemClickListener.ItemClickCallback;
import app.color.PrimaryColor;
import app.binding.images.ImageBindings;
import app.BR;
import app.resources4.ViewIds;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.youtube2.YouTubeItem2;
import app.inject.feature.FeedItemViewModel;
import app.youtube3.YouTubeItemViewModel;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

public class YouTubeItemBinding extends YouTubeItemBindingBase implements ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // lytScheduleWrapper is the only view found by its id, into slot 5; it is passed to the
        // base class but nothing here binds it.
        sViewsWithIds.put(ViewIds.lytScheduleWrapper, 5);
    }

    @NonNull
    private final FrameLayout mboundView1;

    @NonNull
    private final FrameLayout mboundView2;

    @Nullable
    private final View.OnClickListener mCallback1;

    public YouTubeItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills six slots: 0 and 1 are frames kept as private fields, 2 the art image,
        // 3 the title, 4 the lock icon and 5 the schedule wrapper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private YouTubeItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single contentLocked LiveData
        // registered under id 0.
        super(bindingComponent, root, 1
              , (ImageView) bindings[2]
              , (AIMImageView) bindings[4]
              , (RelativeLayout) bindings[5]
              , (AimTextView) bindings[3]
        );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        // These two frames are not exposed by the base class; only mboundView2 is bound, receiving
        // the click listener and rounded corners.
        this.mboundView1 = (FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // The first pass runs with only bit 0x4, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces pending bits, since 0x4 alone already triggers every binding
                // block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false; a value that is not a FeedItemViewModel
        // fails at the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((FeedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final FeedItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the data-driven views and lock state, but not the click listener
            // or corner setup that only 0x4 applies.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the contentLocked LiveData, is ever registered, so other ids report
        // no change.
        switch (localFieldId) {
        case 0 :
            return onContentLockedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onContentLockedChanged(MutableLiveData<Boolean> LiveDataContentLocked, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id sets 0x1; other ids return false and schedule no
            // rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        final FeedItemViewModel viewModel = this.mViewModel;

        // A null view model turns the click into a no-op; sourceId is ignored because only one
        // callback exists.
        if (viewModel != null) {
            viewModel.onItemSelected();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets updates that arrive during binding
            // set new bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final FeedItemViewModel viewModel = this.mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxContentLockedViewModelGetValueBooleanViewVISIBLEViewGONE = 0;
        // field youTubeItemVM.style.rssTitleTextColorInverse
        String youTubeItemVMStyleRssTitleTextColorInverse = null;
        // field youTubeItemVM.item.title
        String youTubeItemVMViewModelYouTubeItemTitle = null;
        // field youTubeItemVM.feed.thumbnailImageUrl
        String youTubeItemVMViewModelFeedThumbnailImageUrl = null;
        // field youTubeItemVM.primaryColor.color
        String youTubeItemVMViewModelPrimaryColorColor = null;
        // field youTubeItemVM.style.rssTitleFontSize
        Float youTubeItemVMStyleRssTitleFontSize = null;
        // field youTubeItemVM.item.thumbnailUrl
        String youTubeItemVMViewModelYouTubeItemThumbnailUrl = null;

        // The nested view model is read once here and shared by the 0x6 reads and the
        // contentLocked lookup below.
        if ((dirtyFlags & 0x7L) != 0) {
            // field viewModel.youTubeItemVM
            final YouTubeItemViewModel youTubeItemVMViewModel = (viewModel != null ? viewModel.getYouTubeItemVM() : null);

            // Example: after setViewModel dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so style,
            // item, color and feed are re-read; a LiveData-only 0x1 skips them.
            if ((dirtyFlags & 0x6L) != 0) {
                Styles.Style youTubeItemVMViewModelStyle = null;
                YouTubeItem2 youTubeItemVMViewModelYouTubeItem = null;
                PrimaryColor youTubeItemVMViewModelPrimaryColor = null;
                Startup.Station.Feed youTubeItemVMViewModelFeed = null;

                if (youTubeItemVMViewModel != null) {
                    // read youTubeItemVM.style
                    youTubeItemVMViewModelStyle = youTubeItemVMViewModel.getStyle();
                    // read youTubeItemVM.item
                    youTubeItemVMViewModelYouTubeItem = youTubeItemVMViewModel.getItem();
                    // read youTubeItemVM.primaryColor
                    youTubeItemVMViewModelPrimaryColor = youTubeItemVMViewModel.getPrimaryColor();
                    // read youTubeItemVM.feed
                    youTubeItemVMViewModelFeed = youTubeItemVMViewModel.getFeed();
                }

                // With no style, font size and inverse title color stay null and are passed to
                // their setters as null.
                if (youTubeItemVMViewModelStyle != null) {
                    // read youTubeItemVM.style.rssTitleFontSize
                    youTubeItemVMStyleRssTitleFontSize = youTubeItemVMViewModelStyle.getRssTitleFontSize();
                    // read youTubeItemVM.style.rssTitleTextColorInverse
                    youTubeItemVMStyleRssTitleTextColorInverse = youTubeItemVMViewModelStyle.getRssTitleTextColorInverse();
                }
                if (youTubeItemVMViewModelYouTubeItem != null) {
                    // read youTubeItemVM.item.title
                    youTubeItemVMViewModelYouTubeItemTitle = youTubeItemVMViewModelYouTubeItem.getTitle();
                    // read youTubeItemVM.item.thumbnailUrl
                    youTubeItemVMViewModelYouTubeItemThumbnailUrl = youTubeItemVMViewModelYouTubeItem.getThumbnailUrl();
                }
                if (youTubeItemVMViewModelPrimaryColor != null) {
                    // read youTubeItemVM.primaryColor.color
                    youTubeItemVMViewModelPrimaryColorColor = youTubeItemVMViewModelPrimaryColor.getColor();
                }
                if (youTubeItemVMViewModelFeed != null) {
                    // read youTubeItemVM.feed.thumbnailImageUrl
                    youTubeItemVMViewModelFeedThumbnailImageUrl = youTubeItemVMViewModelFeed.getThumbnailImageUrl();
                }
            }

            // field youTubeItemVM.contentLocked
            final LiveData<Boolean> youTubeItemVMViewModelContentLocked = (youTubeItemVMViewModel != null ? youTubeItemVMViewModel.getContentLocked() : null);

            // Re-registering every pass under id 0 switches observation to whatever LiveData the
            // current view model exposes.
            updateLiveDataRegistration(0, youTubeItemVMViewModelContentLocked);

            // A missing LiveData or null value unboxes to false, leaving the lock icon GONE.
            boolean youTubeItemVMContentLockedBoolean = ViewDataBinding.safeUnbox(youTubeItemVMViewModelContentLocked != null ? youTubeItemVMViewModelContentLocked.getValue() : null);
            if(youTubeItemVMContentLockedBoolean) {
                    dirtyFlags |= 0x10L;
            } else {
                    dirtyFlags |= 0x8L;
            }
            // the lock icon is only shown while the content is locked
            androidxDatabindingViewDataBindingSafeUnboxContentLockedViewModelGetValueBooleanViewVISIBLEViewGONE = youTubeItemVMContentLockedBoolean ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The item's own thumbnail URL is passed first and the feed's thumbnail image URL
            // second; both are null when their source objects are absent.
            ImageBindings.setImageUrl(this.imgVwArt, youTubeItemVMViewModelYouTubeItemThumbnailUrl, youTubeItemVMViewModelFeedThumbnailImageUrl, null, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, youTubeItemVMViewModelPrimaryColorColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, youTubeItemVMViewModelYouTubeItemTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, youTubeItemVMStyleRssTitleTextColorInverse);
            // The font size is a boxed Float and can be null here when the style is missing.
            TextViewBindings.setTextSizeSP(this.txtVwTitle, youTubeItemVMStyleRssTitleFontSize);
        }
        // Visibility is applied for any dirty bit, so a LiveData-only change still reaches the
        // lock icon.
        if ((dirtyFlags & 0x7L) != 0) {
            this.imgVwLockIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxContentLockedViewModelGetValueBooleanViewVISIBLEViewGONE);
        }
        // Only a full invalidation sets 0x4, so the listener and rounded corners are not reapplied
        // on view-model or LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            RoundedCornersBindingAdapter.setRoundedCorners(this.mboundView2, true, null, null, null);
        }
    }
    // dirty flags: 0x1 youTubeItemVM.contentLocked, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
