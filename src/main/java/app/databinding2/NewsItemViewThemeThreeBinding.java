/*
 * Binds a NewsListItemVM, through its nested NewsItemVM, to one news row. The row has artwork, a
 * lock icon shown only while the contentLocked LiveData is true, a title with the style's color
 * and size, and a title wrapper with the secondary background. A rounded frame with a 1.6 aspect
 * ratio calls onItemSelected when clicked. Bits 0x1 (lock value), 0x2 (view model) and 0x4 (all)
 * come from the observers and setters. executeBindings derives bits 0x8 to 0x100 in its local copy
 * to gate secondary reads. Clicks reach _internalCallbackOnClick through an ItemClickListener
 * built with source id 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.resources4.AppR;
import app.R;
import app.color.PrimaryColor;
import app.view3.RoundedCornersBindingAdapter;
import app.feed2.RssItem;
import app.binding.images.ImageBindings;
import callback.ItemClickListener;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;
import app.binding.BindingAdapters;

public class NewsItemViewThemeThreeBinding extends NewsItemBinding2 implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // lytRssRowWrapper has no binding expression, so mapBindings finds it by id at index 7.
        sViewsWithIds.put(R.id.lytRssRowWrapper, 7);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final AIMAspectRatioFrameLayout aspectRatioFrame;
    /**
     * Created once in the constructor and attached to contentFrame only on full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long mDirtyFlags = -1;

    public NewsItemViewThemeThreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewsItemViewThemeThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, holds the nested contentLocked LiveData.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (AIMImageView) bindings[4]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[5]
                , (AimTextView) bindings[6]
        );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytTitleWrapper.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.aspectRatioFrame = (AIMAspectRatioFrameLayout) bindings[2];
        this.aspectRatioFrame.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is only ever registered with the contentLocked LiveData.
                return onLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onLiveDataChanged(MutableLiveData<Boolean> ViewModelContentLocked, int fieldId) {
        switch (fieldId) {
            // An all-fields notification from contentLocked sets 0x1 so the lock icon visibility
            // is recomputed.
            case AppR.ViewModelResources._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 contentLocked, 0x2 viewModel, 0x4 invalidateAll, 0x8/0x10 style not dark/dark,
        // 0x20/0x40 thumbnail present/missing, 0x80/0x100 content unlocked/locked
        RssItem viewModelItem = null;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        java.lang.String viewModelStyleRssTitleTextColor = null;
        boolean viewModelStyleTypeDark = false;
        java.lang.Float viewModelStyleRssTitleFontSize = null;
        java.lang.String viewModelFeedThumbnailImageUrl = null;
        java.lang.String viewModelItemImageUrl = null;
        boolean viewModelItemThumbnailUrlNull = false;
        Styles.Style viewModelStyle = null;
        Styles.StyleType viewModelStyleType = null;
        Startup.Station.Feed viewModelFeed = null;
        PrimaryColor viewModelPrimaryColor = null;
        java.lang.String viewModelItemTitle = null;
        java.lang.String viewModelItemThumbnailUrl = null;
        NewsListItemVM viewModel = this.mViewModel;
        NewsItemVM viewModelNewsItemVM = null;
        LiveData<Boolean> viewModelNewsItemVMContentLocked = null;
        java.lang.String imageUrlValueImageUrl = null;
        java.lang.Integer viewModelDefaultImageRes = null;
        int viewModelContentLockedVisibility = 0;
        boolean viewModelContentLocked = false;

        // The nested view model is read here under 0x7 and reused by the 0x6 block below; 0x6 is a
        // subset of 0x7, so it is always set before that block runs.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.newsItemVM
                viewModelNewsItemVM = viewModel.getNewsItemVM();
            }
            if (viewModelNewsItemVM != null) {
                // read viewModel.newsItemVM.contentLocked
                viewModelNewsItemVMContentLocked = viewModelNewsItemVM.getContentLocked();
            }
            // Moves the slot-0 observation to the current contentLocked LiveData; a null value
            // leaves nothing observed.
            updateLiveDataRegistration(0, viewModelNewsItemVMContentLocked);


            // read safeUnbox(viewModel.newsItemVM.contentLocked.getValue())
            viewModelContentLocked = safeUnbox(viewModelNewsItemVMContentLocked != null ? viewModelNewsItemVMContentLocked.getValue() : null);
            // Records the lock state in the local flags: 0x100 when locked, 0x80 when not. A null
            // LiveData or null value unboxes to false, which hides the icon.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelContentLocked) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read safeUnbox(viewModel.newsItemVM.contentLocked) ? View.VISIBLE : View.GONE
            viewModelContentLockedVisibility = viewModelContentLocked ? android.view.View.VISIBLE : android.view.View.GONE;
        }


        // Style, item, feed and color reads depend only on the view model, so a lock change alone
        // (0x1) skips them.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModelNewsItemVM != null) {
                // read viewModel.newsItemVM.primaryColor
                viewModelPrimaryColor = viewModelNewsItemVM.getPrimaryColor();
                // read viewModel.newsItemVM.style
                viewModelStyle = viewModelNewsItemVM.getStyle();
                // read viewModel.newsItemVM.feed
                viewModelFeed = viewModelNewsItemVM.getFeed();
                // read viewModel.newsItemVM.defaultImageRes
                viewModelDefaultImageRes = viewModelNewsItemVM.getDefaultImageRes();
                // read viewModel.newsItemVM.item
                viewModelItem = viewModelNewsItemVM.getItem();
            }
            if (viewModelStyle != null) {
                // read viewModel.newsItemVM.style.type
                viewModelStyleType = viewModelStyle.getType();
                // read viewModel.newsItemVM.style.rssTitleFontSize
                viewModelStyleRssTitleFontSize = viewModelStyle.getRssTitleFontSize();
                // read viewModel.newsItemVM.style.rssTitleTextColor
                viewModelStyleRssTitleTextColor = viewModelStyle.getRssTitleTextColor();
            }
            if (viewModelItem != null) {
                // read viewModel.newsItemVM.item.title
                viewModelItemTitle = viewModelItem.getTitle();
                // read viewModel.newsItemVM.item.thumbnailUrl
                viewModelItemThumbnailUrl = viewModelItem.getThumbnailUrl();
            }


            // read viewModel.newsItemVM.primaryColor != null ? viewModel.newsItemVM.primaryColor.getColor()
            viewModelPrimaryColorColor = viewModelPrimaryColor != null ? viewModelPrimaryColor.getColor() : null;
            // read viewModel.newsItemVM.feed != null ? viewModel.newsItemVM.feed.getThumbnailImageUrl()
            viewModelFeedThumbnailImageUrl = viewModelFeed != null ? viewModelFeed.getThumbnailImageUrl() : null;
            // read viewModel.newsItemVM.style.type == DARK
            viewModelStyleTypeDark = viewModelStyleType == Styles.StyleType.DARK;
            // read viewModel.newsItemVM.item.thumbnailUrl == null
            viewModelItemThumbnailUrlNull = (viewModelItemThumbnailUrl) == (null);

            // One of 0x8 or 0x10 is always set here, so the secondary background read under 0x18
            // runs on every view-model pass, dark style or not.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelStyleTypeDark) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A null thumbnail sets 0x40, the only case in which the item's imageUrl is read
            // below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelItemThumbnailUrlNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }


        // With no item, the fallback URL stays null.
        if ((dirtyFlags & 0x40L) != 0) {
            // read viewModel.newsItemVM.item.imageUrl
            viewModelItemImageUrl = viewModelItem != null ? viewModelItem.getImageUrl() : null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read viewModel.newsItemVM.style.secondaryBackgroundColor
            viewModelStyleSecondaryBackgroundColor = viewModelStyle != null ? viewModelStyle.getSecondaryBackgroundColor() : null;
        }

        // Chooses the thumbnail when it is present and otherwise the full image URL; a row whose
        // thumbnail is null but whose imageUrl is set loads the imageUrl.
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel.newsItemVM.item.thumbnailUrl == null ? viewModel.newsItemVM.item.imageUrl : viewModel.newsItemVM.item.thumbnailUrl
            imageUrlValueImageUrl = viewModelItemThumbnailUrlNull ? viewModelItemImageUrl : viewModelItemThumbnailUrl;
        }


        if ((dirtyFlags & 0x6L) != 0) {
            // The feed thumbnail URL and the default image resource are passed to the image
            // adapter along with the chosen URL.
            ImageBindings.setImageUrl(this.imgVwArt, imageUrlValueImageUrl, viewModelFeedThumbnailImageUrl, viewModelDefaultImageRes, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.lytTitleWrapper, viewModelStyleSecondaryBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleRssTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleRssTitleFontSize);
        }
        // Visibility sits under 0x7 so a lock change alone updates the icon without redoing the
        // other bindings.
        if ((dirtyFlags & 0x7L) != 0) {
            this.imgVwLockIcon.setVisibility(viewModelContentLockedVisibility);
        }
        // Click listener, rounded corners and the fixed 1.6 aspect ratio do not depend on the view
        // model, so they are applied only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentFrame.setOnClickListener(clickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.contentFrame, Boolean.TRUE, null, null, null);
            this.aspectRatioFrame.setAspectRatio(1.6f);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads mViewModel at click time, so a click after the model is replaced or cleared goes
        // to the current model or is ignored.
        NewsListItemVM viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemSelected();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-invalidation bit; the 0x6 and 0x7 masks include 0x4, so every
            // binding runs.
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
        if (AppR.ViewModelResources.viewModel == variableId) {
            setViewModel((NewsListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsListItemVM viewModel) {
        // Stores the model before setting 0x2 so the requested rebind reads the new item and
        // re-registers its lock LiveData.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppR.ViewModelResources.viewModel);
        super.requestRebind();
    }
}
