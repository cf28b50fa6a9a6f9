/*
 * Binds a NewsListItemVM to a news row. The title, time, art, lock and next-indicator colours,
 * divider and fonts come from the nested NewsItemVM, while the art's visibility comes from the
 * list item's own displayImage LiveData. Two LiveData are observed: contentLocked of the nested
 * NewsItemVM in slot 0 and displayImage in slot 1. Their callbacks, like setViewModel, only set
 * dirty bits and request a rebind. Bit 0x1 marks a contentLocked change, 0x2 a displayImage
 * change, 0x4 a new view model and 0x8 a full rebind, and executeBindings reads and applies only
 * what the set bits cover. Clicks on the row wrapper return through ItemClickListener to
 * _internalCallbackOnClick, which calls the list item's onItemSelected.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.BR;
import callback.ItemClickListener;
import app.binding.BindingAdapters;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;
import app.feed2.RssItem;
import app.color.PrimaryColor;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;

public class NewsItemViewThemeOneBinding2 extends NewsItemViewThemeOneBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout lytRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Called by the ItemClickListener built with id 1; sourceId and the view are unused.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NewsListItemVM viewModel = this.viewModel;


        // With no view model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemSelected();
        }
    }
    public NewsItemViewThemeOneBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are filled by mapBindings and unpacked by index in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewIds));
    }
    private NewsItemViewThemeOneBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 must match the slots used with updateLiveDataRegistration and onFieldChange: 0 for
        // contentLocked and 1 for displayImage.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.imgVwNextIndicator.setTag(null);
        this.listDivider.setTag(null);
        this.lytArt.setTag(null);
        this.lytRssRowWrapper.setTag(null);
        this.lytRoot = (android.widget.LinearLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies every mask below (0xf, 0xd, 0xc, 0xe and 0x8), so the first
                // pass sets all views and attaches the listener.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only BR.viewModel is accepted; other ids return false with nothing changed.
            if (BR.viewModel == variableId) {
                setViewModel((NewsListItemVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsListItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0xd, 0xc and 0xe but not in 0x8, so a new view model refreshes every view
            // and both LiveData registrations, while the listener and corners stay as they were.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots outside 0 and 1 report no change.
        switch (localFieldId) {
            case 0 :
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onDisplayImageChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        // Only BR._all marks the bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDisplayImageChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        // Sets 0x2, which only mask 0xe includes, so a displayImage change touches nothing but the
        // art's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock; updates arriving mid-pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NewsListItemVM viewModel = this.viewModel;
        // viewModel.newsItemVM.item.thumbnailUrl
        java.lang.String newsItemVMItemThumbnailUrl = null;
        // viewModel.newsItemVM
        NewsItemVM newsItemVM = null;
        // viewModel.newsItemVM.feed.thumbnailImageUrl
        java.lang.String newsItemVMFeedThumbnailImageUrl = null;
        // viewModel.newsItemVM.primaryColor
        PrimaryColor newsItemVMPrimaryColor = null;
        // viewModel.newsItemVM.defaultImageRes
        java.lang.Integer newsItemVMDefaultImageRes = null;
        // viewModel.newsItemVM.style.listDetailTextColor
        java.lang.String newsItemVMStyleListDetailTextColor = null;
        // viewModel.newsItemVM.style.listSeparatorColor
        java.lang.String newsItemVMStyleListSeparatorColor = null;
        // viewModel.newsItemVM.primaryColor.color
        java.lang.String newsItemVMPrimaryColorColor = null;
        // viewModel.newsItemVM.style.listDetailFontSize
        java.lang.Float newsItemVMStyleListDetailFontSize = null;
        // viewModel.newsItemVM.title
        java.lang.String newsItemVMTitle = null;
        // viewModel.newsItemVM.style.listTitleTextColor
        java.lang.String newsItemVMStyleListTitleTextColor = null;
        // viewModel.newsItemVM.time
        java.lang.String newsItemVMTime = null;
        // viewModel.newsItemVM.item
        RssItem newsItemVMItem = null;
        // viewModel.newsItemVM.style.listTitleFontSize
        java.lang.Float newsItemVMStyleListTitleFontSize = null;
        // viewModel.newsItemVM.style
        com.renvolia.templateapp.core.styles.Styles.Style newsItemVMStyle = null;
        // contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed
        boolean contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed = false;
        // contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed ? View.VISIBLE : View.GONE
        int contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxedViewVISIBLEViewGONE = 0;
        // displayImageAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed ? View.VISIBLE : View.GONE
        int displayImageAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxedViewVISIBLEViewGONE = 0;
        // newsItemVM.item.thumbnailUrl == null
        boolean newsItemVMItemThumbnailUrlJavaLangObjectNull = false;
        // newsItemVM.contentLocked
        androidx.lifecycle.LiveData<java.lang.Boolean> newsItemVMContentLocked = null;
        // newsItemVM.feed
        com.renvolia.templateapp.core.startup.Startup.Station.Feed newsItemVMFeed = null;
        // newsItemVM.contentLocked.getValue()
        java.lang.Boolean newsItemVMContentLockedAndroidxLifecycleMutableLiveDataGetValue = null;
        // newsItemVM.item.imageUrl
        java.lang.String newsItemVMItemGetImageUrl = null;
        // viewModel.displayImage
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayImage = null;
        // viewModel.displayImage.getValue()
        java.lang.Boolean viewModelDisplayImageAndroidxLifecycleMutableLiveDataGetValue = null;
        // displayImageAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed
        boolean displayImageAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed = false;

        // 0xf is any input bit. Bits 0x10 and above are set only on this local copy, never on
        // mDirtyFlags.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is contentLocked, view model or full rebind. The nested NewsItemVM is fetched
            // here because the contentLocked LiveData lives on it.
            if ((dirtyFlags & 0xdL) != 0) {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                        // read viewModel.newsItemVM
                        newsItemVM = viewModel.getNewsItemVM();
                }
                if (newsItemVM != null) {

                    // read viewModel.newsItemVM.contentLocked
                    newsItemVMContentLocked = newsItemVM.getContentLocked();
                }


                    // Runs with null when the view model or its NewsItemVM is missing, so slot 0
                    // always follows the current contentLocked.
                    updateLiveDataRegistration(0, newsItemVMContentLocked);


                if (newsItemVMContentLocked != null) {
                    // read viewModel.newsItemVM.contentLocked.getValue()
                    newsItemVMContentLockedAndroidxLifecycleMutableLiveDataGetValue = newsItemVMContentLocked.getValue();
                }


                    // A null value unboxes to false, so without a view model or value the lock
                    // icon is GONE.
                    contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(newsItemVMContentLockedAndroidxLifecycleMutableLiveDataGetValue);

                // 0x200 and 0x100 only record the branch taken; nothing below reads them.
                if((dirtyFlags & 0xdL) != 0) {
                        if(contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }


                // read contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed ? View.VISIBLE : View.GONE
                contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxedViewVISIBLEViewGONE = (contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                // Nested here because 0xc is a subset of 0xd; a contentLocked change alone (0x1)
                // skips these plain getters.
                if ((dirtyFlags & 0xcL) != 0) {

                    if (newsItemVM != null) {
                        // read viewModel.newsItemVM.primaryColor
                        newsItemVMPrimaryColor = newsItemVM.getPrimaryColor();
                        // read viewModel.newsItemVM.title
                        newsItemVMTitle = newsItemVM.getTitle();
                        // read viewModel.newsItemVM.style
                        newsItemVMStyle = newsItemVM.getStyle();
                        // read viewModel.newsItemVM.feed
                        newsItemVMFeed = newsItemVM.getFeed();
                        // read viewModel.newsItemVM.defaultImageRes
                        newsItemVMDefaultImageRes = newsItemVM.getDefaultImageRes();
                        // read viewModel.newsItemVM.time
                        newsItemVMTime = newsItemVM.getTime();
                        // read viewModel.newsItemVM.item
                        newsItemVMItem = newsItemVM.getItem();
                    }
                    if (newsItemVMPrimaryColor != null) {
                        // read viewModel.newsItemVM.primaryColor.color
                        newsItemVMPrimaryColorColor = newsItemVMPrimaryColor.getColor();
                    }
                    if (newsItemVMStyle != null) {
                        // read viewModel.newsItemVM.style.listDetailTextColor
                        newsItemVMStyleListDetailTextColor = newsItemVMStyle.getListDetailTextColor();
                        // read viewModel.newsItemVM.style.listSeparatorColor
                        newsItemVMStyleListSeparatorColor = newsItemVMStyle.getListSeparatorColor();
                        // read viewModel.newsItemVM.style.listDetailFontSize
                        newsItemVMStyleListDetailFontSize = newsItemVMStyle.getListDetailFontSize();
                        // read viewModel.newsItemVM.style.listTitleTextColor
                        newsItemVMStyleListTitleTextColor = newsItemVMStyle.getListTitleTextColor();
                        // read viewModel.newsItemVM.style.listTitleFontSize
                        newsItemVMStyleListTitleFontSize = newsItemVMStyle.getListTitleFontSize();
                    }
                    if (newsItemVMFeed != null) {
                        // read viewModel.newsItemVM.feed.thumbnailImageUrl
                        newsItemVMFeedThumbnailImageUrl = newsItemVMFeed.getThumbnailImageUrl();
                    }
                    // When item is null, thumbnailUrl stays null, and below that counts as having
                    // no thumbnail.
                    if (newsItemVMItem != null) {
                        // read viewModel.newsItemVM.item.thumbnailUrl
                        newsItemVMItemThumbnailUrl = newsItemVMItem.getThumbnailUrl();
                    }


                    // read newsItemVM.item.thumbnailUrl == null
                    newsItemVMItemThumbnailUrlJavaLangObjectNull = (newsItemVMItemThumbnailUrl) == (null);
                    // Unlike the other branch bits, 0x20 is read later: it gates the extra
                    // getImageUrl call, so the image url is fetched only when there is no
                    // thumbnail.
                    if((dirtyFlags & 0xcL) != 0) {
                        if(newsItemVMItemThumbnailUrlJavaLangObjectNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
            }
            // 0xe is displayImage, view model or full rebind; this LiveData comes from the list
            // item itself, not from NewsItemVM.
            if ((dirtyFlags & 0xeL) != 0) {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        // read viewModel.displayImage
                        viewModelDisplayImage = viewModel.getDisplayImage();
                }


                    // Registers slot 1, or null without a view model, so updates reach
                    // onDisplayImageChanged.
                    updateLiveDataRegistration(1, viewModelDisplayImage);


                if (viewModelDisplayImage != null) {
                    // read viewModel.displayImage.getValue()
                    viewModelDisplayImageAndroidxLifecycleMutableLiveDataGetValue = viewModelDisplayImage.getValue();
                }

                    // read displayImageAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed
                    displayImageAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayImageAndroidxLifecycleMutableLiveDataGetValue);
                // A null displayImage unboxes to false and hides the art; 0x80 and 0x40 only
                // record the branch.
                if((dirtyFlags & 0xeL) != 0) {
                        if(displayImageAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }

                    // read displayImageAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed ? View.VISIBLE : View.GONE
                    displayImageAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxedViewVISIBLEViewGONE = (displayImageAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Example: a null thumbnailUrl set 0x20, so imageUrl is read here and becomes the art url.
        // A non-null thumbnailUrl set 0x10 instead, so this block is skipped. With item null, 0x20
        // is set but the url stays null.
        if ((dirtyFlags & 0x20L) != 0) {
            if (newsItemVMItem != null) {
                // read newsItemVM.item.imageUrl
                newsItemVMItemGetImageUrl = newsItemVMItem.getImageUrl();
            }
        }

        // falls back to the item's image url when it has no thumbnail
        java.lang.String newsItemVMArtImageUrl = null;
        // Computed only on 0xc passes; on other passes the art url is neither built nor used.
        if ((dirtyFlags & 0xcL) != 0) {
            if (newsItemVMItemThumbnailUrlJavaLangObjectNull) {
                    newsItemVMArtImageUrl = newsItemVMItemGetImageUrl;
            }
            else {
                    newsItemVMArtImageUrl = newsItemVMItemThumbnailUrl;
            }
        }
        // Example: a displayImage update sets only 0x2. 0x2 & 0xe is nonzero while 0x2 & 0xc and
        // 0x2 & 0xd are zero, so only this visibility call runs and the image is not reloaded.
        if ((dirtyFlags & 0xeL) != 0) {

            this.imgVwArt.setVisibility(displayImageAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Besides the chosen art url, the feed thumbnail and the default image resource are
            // passed; the last seven arguments are null.
            ImageBindings.setImageUrl(this.imgVwArt, newsItemVMArtImageUrl, newsItemVMFeedThumbnailImageUrl, newsItemVMDefaultImageRes, null, null, null, null, null, null, null);
            // The lock icon and the next indicator both take the same primary colour.
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, newsItemVMPrimaryColorColor);
            IconBindingAdapter.setImageIconColor(this.imgVwNextIndicator, newsItemVMPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.listDivider, newsItemVMStyleListSeparatorColor);
            TextViewBindings.setTextSizeSP(this.txtVwTime, newsItemVMStyleListDetailFontSize);
            BindingAdapters.setTextColor(this.txtVwTime, newsItemVMStyleListDetailTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTime, newsItemVMTime);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, newsItemVMStyleListTitleFontSize);
            BindingAdapters.setTextColor(this.txtVwTitle, newsItemVMStyleListTitleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, newsItemVMTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A contentLocked update (0x1) reaches only this call, since 0x1 & 0xc and 0x1 & 0xe
            // are zero.
            this.imgVwLockIcon.setVisibility(contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxedViewVISIBLEViewGONE);
        }
        // 0x8 comes only from invalidateAll, so the corners and the row listener are applied on
        // the first pass and on later full rebinds only.
        if ((dirtyFlags & 0x8L) != 0) {

            RoundedCornersBindingAdapter.setRoundedCorners(this.lytArt, true, null, null, null);
            this.lytRssRowWrapper.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
