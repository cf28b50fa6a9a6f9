/*
 * Binds one news list row to a NewsItemViewModel. It fills the artwork, lock icon, title text and
 * title background from the view model's NewsItemVM, and sends taps on the row to onItemSelected.
 * Setters and the contentLocked LiveData observer only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later snapshots and clears those bits and refreshes only the views they
 * cover. Bit 0x1 means the lock LiveData changed, 0x2 a new view model, and 0x4 a full refresh,
 * which also installs the click listener and rounded corners.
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
import app.featureflags.NewsItemViewModel;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM;
import app.resources4.AttrIds;
import app.resources4.ViewIds;
import app.feed2.RssItem;

/**
 * Implements ClickListener.ClickCallback so that the single OnClickListener built in the
 * constructor reports taps back into _internalCallbackOnClick on this object.
 */
public class NewsItemBindingImpl extends NewsItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is reserved for lytImageWrapper, a view found by its ID rather than by a binding
        // tag. It is passed to the superclass as the RelativeLayout argument but receives no bound
        // values here.
        sViewsWithIds.put(ViewIds.lytImageWrapper, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated hierarchy into a 7-element array, with slots 0 to 5 coming from
        // binding tags and slot 6 from sViewsWithIds, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Slot 0 is the contentLocked LiveData,
        // registered in executeBindings and dispatched in onFieldChange. The casts fix which array
        // slot fills each superclass view field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, then tags the root so
        // the binding is tied to it.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytTitleWrapper.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Schedules the first full bind, so every view gets values and the click listener even
        // before a view model is set. With no view model, every read value stays null and the lock
        // icon ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full refresh already covers every other
                // pending bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. executeBindings clears all bits as its first step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled; any other id returns false so the caller can
        // tell it was not applied. A value of another type fails the cast with ClassCastException.
        if (AttrIds.viewModel == variableId) {
            setViewModel((NewsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 re-runs every data-driven read and view update (mask 0x6). It leaves the click
            // listener and rounded corners alone, since those are guarded by 0x4 alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the contentLocked LiveData registered through
                // updateLiveDataRegistration(0, ...), so its change events arrive here.
                return onChangeViewModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        // Only a whole-object change counts. It sets 0x1, which re-runs just the lock-icon part of
        // executeBindings. Returning true tells the base class a rebind is needed.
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
            // Snapshotting and clearing under the lock means a change arriving while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContentLocked = null;
        int viewModelContentLockedViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelDefaultImageRes = null;
        PrimaryColor viewModelPrimaryColor = null;
        boolean viewModelContentLockedSafeUnbox = false;
        java.lang.String viewModelItemTitle = null;
        java.lang.String viewModelFeedThumbnailImageUrl = null;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.Float viewModelStyleRssTitleFontSize = null;
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        java.lang.String viewModelStyleTypeDarkBackgroundColor = null;
        java.lang.String viewModelStyleRssTitleTextColor = null;
        boolean viewModelItemThumbnailUrlNull = false;
        java.lang.String viewModelItemImageUrl = null;
        boolean viewModelStyleTypeDark = false;
        RssItem viewModelItem = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed viewModelFeed = null;
        java.lang.String viewModelItemThumbnailUrl = null;
        NewsItemVM newsItemVM = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.Boolean viewModelContentLockedGetValue = null;
        com.renvolia.templateapp.core.styles.Styles.StyleType viewModelStyleType = null;
        // localize variables for thread safety
        NewsItemViewModel viewModel = this.mViewModel;

        // Mask 0x7 holds for any pending change. Worked case: when only the lock LiveData fires,
        // dirtyFlags is 0x1. This block re-reads the chain down to contentLocked and the
        // visibility, the 0x6 blocks below are skipped, and only setVisibility runs.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.NewsItemVM
                    newsItemVM = viewModel.getNewsItemVM();
                }


                // newsItemVM is read only inside this 0x7 block, but the 0x6 block below relies on
                // it too. Because 0x6 is a subset of 0x7, it has always been read whenever that
                // block runs.
                if (newsItemVM != null) {
                    // read viewModel.NewsItemVM.contentLocked
                    viewModelContentLocked = newsItemVM.getContentLocked();
                }

            // Re-registering on every pass moves the observer to whatever LiveData the current
            // view model exposes. Passing null, when any link in the chain is null, drops the
            // previous observation.
            updateLiveDataRegistration(0, viewModelContentLocked);


                // A null LiveData or a null value both become false through safeUnbox. That hides
                // the lock icon with GONE, so it takes no space in the row.
                if (viewModelContentLocked != null) {
                    // read viewModel.NewsItemVM.contentLocked.getValue()
                    viewModelContentLockedGetValue = viewModelContentLocked.getValue();
                }


                // read safeUnbox(viewModel.NewsItemVM.contentLocked.getValue())
                viewModelContentLockedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLockedGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelContentLockedSafeUnbox) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(viewModel.NewsItemVM.contentLocked.getValue()) ? View.VISIBLE : View.GONE
                viewModelContentLockedViewVISIBLEViewGONE = viewModelContentLockedSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x6 means a new view model or a full refresh; a lock-only change skips all these
        // reads. Each link is null-checked, so a missing style, feed, item or colour leaves its
        // value null, and that null is passed on to the adapters.
        if ((dirtyFlags & 0x6L) != 0) {

                if (newsItemVM != null) {
                    // read viewModel.NewsItemVM.primaryColor
                    viewModelPrimaryColor = newsItemVM.getPrimaryColor();
                    // read viewModel.NewsItemVM.style
                    viewModelStyle = newsItemVM.getStyle();
                    // read viewModel.NewsItemVM.feed
                    viewModelFeed = newsItemVM.getFeed();
                    // read viewModel.NewsItemVM.defaultImageRes
                    viewModelDefaultImageRes = newsItemVM.getDefaultImageRes();
                    // read viewModel.NewsItemVM.item
                    viewModelItem = newsItemVM.getItem();
                }


                if (viewModelPrimaryColor != null) {
                    // read viewModel.NewsItemVM.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                if (viewModelStyle != null) {
                    // read viewModel.NewsItemVM.style.type
                    viewModelStyleType = viewModelStyle.getType();
                    // read viewModel.NewsItemVM.style.rssTitleFontSize
                    viewModelStyleRssTitleFontSize = viewModelStyle.getRssTitleFontSize();
                    // read viewModel.NewsItemVM.style.rssTitleTextColor
                    viewModelStyleRssTitleTextColor = viewModelStyle.getRssTitleTextColor();
                }
                if (viewModelFeed != null) {
                    // read viewModel.NewsItemVM.feed.thumbnailImageUrl
                    viewModelFeedThumbnailImageUrl = viewModelFeed.getThumbnailImageUrl();
                }
                if (viewModelItem != null) {
                    // read viewModel.NewsItemVM.item.title
                    viewModelItemTitle = viewModelItem.getTitle();
                    // read viewModel.NewsItemVM.item.thumbnailUrl
                    viewModelItemThumbnailUrl = viewModelItem.getThumbnailUrl();
                }


                // read viewModel.NewsItemVM.style.type == StyleType.DARK
                viewModelStyleTypeDark = (viewModelStyleType) == (com.renvolia.templateapp.core.styles.Styles.StyleType.DARK);
                // read viewModel.NewsItemVM.item.thumbnailUrl == null
                viewModelItemThumbnailUrlNull = (viewModelItemThumbnailUrl) == (null);
            // Branch bits choose which background colour is read below: 0x40 for a DARK style
            // type, 0x20 otherwise. A null style type counts as not dark.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelStyleTypeDark) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x10 marks a null item thumbnail, so the full image URL is read below as the
            // replacement. 0x8 means the thumbnail is present, and the image URL is never fetched.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelItemThumbnailUrlNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModelItem != null) {
                    // read viewModel.NewsItemVM.item.imageUrl
                    viewModelItemImageUrl = viewModelItem.getImageUrl();
                }
        }
        // Only the colour picked by the style type is read, so for a DARK style the primary
        // background colour is never fetched, and vice versa.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModelStyle != null) {
                    // read viewModel.NewsItemVM.style.secondaryBackgroundColor
                    viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModelStyle != null) {
                    // read viewModel.NewsItemVM.style.primaryBackgroundColor
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                }
        }

        // Worked case: if the item has no thumbnail but has an image URL, the 0x10 branch loaded
        // that URL and it takes the thumbnail's place here; a present thumbnail is kept as is. The
        // background resolves to the secondary colour for DARK and to the primary colour for any
        // other type.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.NewsItemVM.style.type == StyleType.DARK ? viewModel.NewsItemVM.style.secondaryBackgroundColor : viewModel.NewsItemVM.style.primaryBackgroundColor
                viewModelStyleTypeDarkBackgroundColor = ((viewModelStyleTypeDark) ? (viewModelStyleSecondaryBackgroundColor) : (viewModelStylePrimaryBackgroundColor));
                // read viewModel.NewsItemVM.item.thumbnailUrl == null ? viewModel.NewsItemVM.item.imageUrl : viewModel.NewsItemVM.item.thumbnailUrl
                viewModelItemThumbnailUrl = ((viewModelItemThumbnailUrlNull) ? (viewModelItemImageUrl) : (viewModelItemThumbnailUrl));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the resolved item URL, the feed's thumbnail URL and the default image
            // resource, with the remaining optional arguments null. How they are combined is up to
            // ImageBindings.setImageUrl.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelItemThumbnailUrl, viewModelFeedThumbnailImageUrl, viewModelDefaultImageRes, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.lytTitleWrapper, viewModelStyleTypeDarkBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleRssTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleRssTitleFontSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for every change, including a lock-only one, so the icon's visibility always
            // follows the latest contentLocked value.
            this.imgVwLockIcon.setVisibility(viewModelContentLockedViewVISIBLEViewGONE);
        }
        // The listener and corner rounding don't depend on the view model, so they are applied
        // only on a full refresh, which the constructor always requests.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            RoundedCornersBindingAdapter.setRoundedCorners(this.mboundView1, Boolean.TRUE, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NewsItemViewModel viewModel = this.mViewModel;



        // A tap before any view model is set, or after it is set to null, is dropped. sourceId is
        // not checked, so any click routed here selects the item.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
