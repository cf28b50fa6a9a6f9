/*
 * Binds one video row to a FeedItemViewModel. It reads artwork, title, colours and the lock state
 * from the view model's YouTubeItemVM and sends row taps to onItemSelected. Setters and the
 * contentLocked LiveData observer only set bits in mDirtyFlags (0x1 lock changed, 0x2 new view
 * model, 0x4 full refresh) and request a rebind. executeBindings snapshots and clears them and
 * updates only the views those bits cover. The title area's background always uses the style's
 * secondary background colour.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import app.ui.listeners.ClickListener;
import app.color.PrimaryColor;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.resources4.AttrIds;
import app.resources4.ViewIds;
import app.youtube2.YouTubeItem2;
import app.inject.feature.FeedItemViewModel;
import app.youtube3.YouTubeItemViewModel;

/**
 * The single OnClickListener built in the constructor calls back into this class through
 * ClickListener.ClickCallback.
 */
public class YouTubeItemBindingImpl extends YouTubeItemBinding2 implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 holds lytArtWrapper, which is located by ID instead of a binding tag and gets no
        // bound values here.
        sViewsWithIds.put(ViewIds.lytArtWrapper, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public YouTubeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 come from binding tags, and 6 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private YouTubeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, is used for the contentLocked LiveData. The casts
        // fix which array slot fills each superclass view field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytRSSInfoWrapper.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        // Requests the first full bind, so the click listener and rounded corners are installed
        // even before a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x4 covers every other pending bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids are not applied and return false; a value of the wrong type fails the
        // cast.
        if (AttrIds.viewModel == variableId) {
            setViewModel((FeedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 re-runs the data reads and view updates but leaves the listener and corners,
            // which depend on 0x4 alone, untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        // Only a whole-object change of the lock LiveData (local field 0) sets 0x1; any other
        // field id is ignored and returns false.
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContentLocked = null;
        int viewModelContentLockedViewVISIBLEViewGONE = 0;
        PrimaryColor viewModelPrimaryColor = null;
        java.lang.String viewModelItemTitle = null;
        java.lang.String lytRSSInfoWrapperAndroidColorBacksecond = null;
        java.lang.Float viewModelStyleRssTitleFontSize = null;
        java.lang.String viewModelStyleRssTitleTextColor = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed viewModelFeed = null;
        java.lang.String viewModelItemThumbnailUrl = null;
        YouTubeItemViewModel vm = null;
        YouTubeItem2 viewModelItem = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.Boolean viewModelContentLockedGetValue = null;
        boolean viewModelContentLockedSafeUnbox = false;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String viewModelFeedThumbnailImageUrl = null;
        // localize variables for thread safety
        FeedItemViewModel viewModel = this.mViewModel;

        // vm is read for any change, because both the nested 0x6 reads and the lock chain below
        // need it.
        if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.YouTubeItemVM
            vm = viewModel.getYouTubeItemVM();
        }

            // Nested inside the 0x7 check, so vm has already been read. A lock-only change (0x1)
            // skips these reads and leaves the text, colours and artwork as they are.
            if ((dirtyFlags & 0x6L) != 0) {

                if (vm != null) {
                    // read viewModel.YouTubeItemVM.style
                    viewModelStyle = vm.getStyle();
                    // read viewModel.YouTubeItemVM.item
                    viewModelItem = vm.getItem();
                    // read viewModel.YouTubeItemVM.primaryColor
                    viewModelPrimaryColor = vm.getPrimaryColor();
                    // read viewModel.YouTubeItemVM.feed
                    viewModelFeed = vm.getFeed();
                }


                // The title background is taken from the secondary background colour whatever the
                // style type is.
                if (viewModelStyle != null) {
                    // read viewModel.YouTubeItemVM.style.rssTitleFontSize
                    viewModelStyleRssTitleFontSize = viewModelStyle.getRssTitleFontSize();
                    // read viewModel.YouTubeItemVM.style.rssTitleTextColor
                    viewModelStyleRssTitleTextColor = viewModelStyle.getRssTitleTextColor();
                    // read viewModel.YouTubeItemVM.style.secondaryBackgroundColor
                    lytRSSInfoWrapperAndroidColorBacksecond = viewModelStyle.getSecondaryBackgroundColor();
                }
                if (viewModelItem != null) {
                    // read viewModel.YouTubeItemVM.item.title
                    viewModelItemTitle = viewModelItem.getTitle();
                    // read viewModel.YouTubeItemVM.item.thumbnailUrl
                    viewModelItemThumbnailUrl = viewModelItem.getThumbnailUrl();
                }
                if (viewModelPrimaryColor != null) {
                    // read viewModel.YouTubeItemVM.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                if (viewModelFeed != null) {
                    // read viewModel.YouTubeItemVM.feed.thumbnailImageUrl
                    viewModelFeedThumbnailImageUrl = viewModelFeed.getThumbnailImageUrl();
                }
            }


                // The lock LiveData is resolved after the 0x6 reads but on every pass. A new view
                // model therefore also moves the observer to its own LiveData.
                if (vm != null) {
                    // read viewModel.YouTubeItemVM.contentLocked
                    viewModelContentLocked = vm.getContentLocked();
                }

            // Passing null, when vm or its LiveData is null, drops the previous observation.
            updateLiveDataRegistration(0, viewModelContentLocked);


                // A null LiveData or a null value unboxes to false, which gives GONE for the lock
                // icon.
                if (viewModelContentLocked != null) {
                    // read viewModel.YouTubeItemVM.contentLocked.getValue()
                    viewModelContentLockedGetValue = viewModelContentLocked.getValue();
                }

                // read safeUnbox(viewModel.YouTubeItemVM.contentLocked.getValue())
                viewModelContentLockedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLockedGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelContentLockedSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.YouTubeItemVM.contentLocked.getValue()) ? View.VISIBLE : View.GONE
                viewModelContentLockedViewVISIBLEViewGONE = viewModelContentLockedSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Worked case: a new view model sets 0x2, so all six adapter calls run with the freshly
        // read values; a lock-only change leaves every one of them unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the item thumbnail and the feed thumbnail are passed; every other optional
            // argument, including the image resource, is null.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelItemThumbnailUrl, viewModelFeedThumbnailImageUrl, null, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.lytRSSInfoWrapper, lytRSSInfoWrapperAndroidColorBacksecond);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleRssTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleRssTitleFontSize);
        }
        // Runs for every change, including lock-only updates, so the lock icon tracks
        // contentLocked.
        if ((dirtyFlags & 0x7L) != 0) {

            this.imgVwLockIcon.setVisibility(viewModelContentLockedViewVISIBLEViewGONE);
        }
        // The listener and corner rounding don't depend on data, so they are applied only on a
        // full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            RoundedCornersBindingAdapter.setRoundedCorners(this.mboundView1, Boolean.TRUE, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        FeedItemViewModel viewModel = this.mViewModel;



        // Taps with no view model set are dropped. sourceId is not checked, so any click routed
        // here calls onItemSelected.
        if (viewModel != null) {

            viewModel.onItemSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
