/*
 * Binds one news tile: artwork, a lock icon and a title inside a clickable rounded frame, with
 * values taken from a NewsItemViewModel's nested NewsItemVM. Setting the view model sets bit 0x2,
 * a change in the item's contentLocked LiveData sets 0x1, and invalidateAll sets 0x4.
 * executeBindings takes and clears these bits and re-reads only what they cover. A lock change
 * alone toggles only the lock icon, a view model change refreshes art, colors and text, and the
 * click listener and rounded corners are applied only on a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import app.color.PrimaryColor;
import app.featureflags.NewsItemViewModel;
import app.view3.RoundedCornersBindingAdapter;
import app.feed2.RssItem;
import app.binding.images.ImageBindings;
import callback.ItemClickListener;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM;
import app.BR;

/**
 * Implements the click callback so the frame's listener can route clicks into
 * _internalCallbackOnClick here.
 */
public class HomeContentBeltNewsItemViewThemeTwoBinding extends NewsItemViewThemeTwoBinding2 implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout clickFrame;
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeContentBeltNewsItemViewThemeTwoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeContentBeltNewsItemViewThemeTwoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, the contentLocked LiveData. The views passed up are the art image
        // (index 2), the lock icon (index 4) and the title (index 3).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickFrame = (android.widget.FrameLayout) bindings[1];
        this.clickFrame.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in masks 0x7, 0x6 and 0x4, so every section of executeBindings runs.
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
        // Only viewModel is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((NewsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 hits masks 0x7 and 0x6 but not 0x4, so the listener and corners are not
            // reapplied on a view model change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 matches the updateLiveDataRegistration slot used for contentLocked. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNewsItemVMContentLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewsItemVMContentLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NewsItemVMContentLocked, int fieldId) {
        // Only a whole-object change sets 0x1. Property-level notifications return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NewsItemViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no view model set, the click is dropped.
            viewModel.onItemSelected();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during the pass schedule a new pass rather
        // than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String NewsItemVMPrimaryColorColor = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewsItemVMContentLockedGetValue = false;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed NewsItemVMFeed = null;
        java.lang.String NewsItemVMItemImageUrl = null;
        java.lang.String newsItemArtUrl = null;
        Integer NewsItemVMDefaultImageRes = null;
        Float NewsItemVMStyleRssTitleFontSize = null;
        com.renvolia.templateapp.core.styles.Styles.Style NewsItemVMStyle = null;
        java.lang.String NewsItemVMStyleRssTitleTextColorInverse = null;
        RssItem NewsItemVMItem = null;
        NewsItemVM NewsItemVM = null;
        PrimaryColor NewsItemVMPrimaryColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> NewsItemVMContentLocked = null;
        int androidxDatabindingViewDataBindingSafeUnboxNewsItemVMContentLockedGetValueViewVISIBLEViewGONE = 0;
        java.lang.String NewsItemVMItemThumbnailUrl = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxNewsItemVMContentLockedGetValue1 = null;
        java.lang.String NewsItemVMItemTitle = null;
        NewsItemViewModel viewModel = this.viewModel;
        java.lang.String NewsItemVMFeedThumbnailImageUrl = null;
        boolean NewsItemVMItemThumbnailUrlNull = false;

        // Any bit re-reads the lock state, because the icon's visibility depends on both the
        // LiveData value and which NewsItemVM is current.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newsItemVM
                    NewsItemVM = viewModel.getNewsItemVM();
                }


                if (NewsItemVM != null) {
                    // read viewModel.newsItemVM.contentLocked
                    NewsItemVMContentLocked = NewsItemVM.getContentLocked();
                }
                // Slot 0 now observes the current item's contentLocked, so switching NewsItemVM
                // switches the observed LiveData.
                updateLiveDataRegistration(0, NewsItemVMContentLocked);


                // A null LiveData or a null value unboxes to false and the lock icon becomes GONE.
                // True makes it VISIBLE.
                if (NewsItemVMContentLocked != null) {
                    // read viewModel.newsItemVM.contentLocked.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxNewsItemVMContentLockedGetValue1 = NewsItemVMContentLocked.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.newsItemVM.contentLocked.getValue())
                androidxDatabindingViewDataBindingSafeUnboxNewsItemVMContentLockedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxNewsItemVMContentLockedGetValue1);
            if ((dirtyFlags & 0x7L) != 0) {

                    if (androidxDatabindingViewDataBindingSafeUnboxNewsItemVMContentLockedGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
                // Skipped when only the lock changed (0x1), so the art, color and title setters
                // below are skipped as well.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (NewsItemVM != null) {
                            // read viewModel.newsItemVM.primaryColor
                            NewsItemVMPrimaryColor = NewsItemVM.getPrimaryColor();
                            // read viewModel.newsItemVM.style
                            NewsItemVMStyle = NewsItemVM.getStyle();
                            // read viewModel.newsItemVM.feed
                            NewsItemVMFeed = NewsItemVM.getFeed();
                            // read viewModel.newsItemVM.defaultImageRes
                            NewsItemVMDefaultImageRes = NewsItemVM.getDefaultImageRes();
                            // read viewModel.newsItemVM.item
                            NewsItemVMItem = NewsItemVM.getItem();
                        }


                        if (NewsItemVMPrimaryColor != null) {
                            // read viewModel.newsItemVM.primaryColor.color
                            NewsItemVMPrimaryColorColor = NewsItemVMPrimaryColor.getColor();
                        }


                        if (NewsItemVMStyle != null) {
                            // read viewModel.newsItemVM.style.rssTitleFontSize
                            NewsItemVMStyleRssTitleFontSize = NewsItemVMStyle.getRssTitleFontSize();
                            // read viewModel.newsItemVM.style.rssTitleTextColorInverse
                            NewsItemVMStyleRssTitleTextColorInverse = NewsItemVMStyle.getRssTitleTextColorInverse();
                        }


                        if (NewsItemVMFeed != null) {
                            // read viewModel.newsItemVM.feed.thumbnailImageUrl
                            NewsItemVMFeedThumbnailImageUrl = NewsItemVMFeed.getThumbnailImageUrl();
                        }


                        if (NewsItemVMItem != null) {
                            // read viewModel.newsItemVM.item.title
                            NewsItemVMItemTitle = NewsItemVMItem.getTitle();
                            // read viewModel.newsItemVM.item.thumbnailUrl
                            NewsItemVMItemThumbnailUrl = NewsItemVMItem.getThumbnailUrl();
                        }


                        // read viewModel.newsItemVM.item.thumbnailUrl == null
                        NewsItemVMItemThumbnailUrlNull = (NewsItemVMItemThumbnailUrl) == (null);
                    if ((dirtyFlags & 0x6L) != 0) {

                            // Marks which side of the art fallback applies. 0x10 means the
                            // thumbnail is null and drives the imageUrl read below.
                            if (NewsItemVMItemThumbnailUrlNull) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.newsItemVM.contentLocked.getValue()) ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxNewsItemVMContentLockedGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNewsItemVMContentLockedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // imageUrl is fetched only when the item exists and its thumbnailUrl is null.
        if ((dirtyFlags & 0x10L) != 0) {

                if (NewsItemVMItem != null) {
                    // read viewModel.newsItemVM.item.imageUrl
                    NewsItemVMItemImageUrl = NewsItemVMItem.getImageUrl();
                }
        }
        // Worked example: thumbnailUrl "t" gives art "t". A null thumbnailUrl with imageUrl "i"
        // gives "i". With no item, both are null and so is the art URL.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.newsItemVM.item.thumbnailUrl == null ? viewModel.newsItemVM.item.imageUrl : viewModel.newsItemVM.item.thumbnailUrl
                newsItemArtUrl = NewsItemVMItemThumbnailUrlNull ? NewsItemVMItemImageUrl : NewsItemVMItemThumbnailUrl;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Besides the art URL, the image setter gets the feed's thumbnail URL and the default
            // image resource. The remaining seven options are null.
            ImageBindings.setImageUrl(this.imgVwArt, newsItemArtUrl, NewsItemVMFeedThumbnailImageUrl, NewsItemVMDefaultImageRes, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, NewsItemVMPrimaryColorColor);
            // The title font size and the inverse title color both come from the style. A null
            // style passes nulls to both setters.
            TextViewBindings.setTextSizeSP(this.txtVwTitle, NewsItemVMStyleRssTitleFontSize);
            BindingAdapters.setTextColor(this.txtVwTitle, NewsItemVMStyleRssTitleTextColorInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, NewsItemVMItemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any bit, including a lock-only change, using the visibility computed from
            // the unboxed lock flag.
            this.imgVwLockIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNewsItemVMContentLockedGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickFrame.setOnClickListener(itemClickListener);
            // The frame's corners are set with the flag TRUE and three null options, once per full
            // rebind.
            RoundedCornersBindingAdapter.setRoundedCorners(this.clickFrame, Boolean.TRUE, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
