/*
 * Fills a web item tile from a WebItemVM: the link's thumbnail and title, colours and font size
 * from the style, the primary colour on the lock icon, and the lock icon's visibility from the
 * contentLocked LiveData. Changes only set dirty bits and request a rebind, and executeBindings
 * then applies what those bits cover. A click on the tile passes through ItemClickListener into
 * _internalCallbackOnClick, which forwards it to the view model's onItemSelected. contentLocked is
 * the only value observed, so changes to the style, link or primary colour appear only when
 * setViewModel or invalidateAll runs again.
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
import app.color.PrimaryColor;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.web.WebItemVM;

/**
 * Binds a WebItemVM to a web item tile: art, lock icon, title styling and a click target.
 * Dirty bits: 0x1 means contentLocked changed, 0x2 means the view model was replaced, and 0x4
 * means a full rebind. Bits 0x8 and 0x10 only record, within one pass, which lock branch was
 * taken.
 */
public class HomeContentBeltWebItemViewThemeThreeBinding extends HomeContentBeltWebItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout lytRoot;
    /**
     * Gets the click listener and the rounded corners, and both are applied only on a full rebind.
     */
    @NonNull
    private final android.widget.FrameLayout lytClickTarget;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Called back by the ItemClickListener built with id 1; both sourceId and the clicked view are
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WebItemVM viewModel = mViewModel;


        // A click before a view model is set, or after it is cleared, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemSelected();
        }
    }
    public HomeContentBeltWebItemViewThemeThreeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, which the private constructor unpacks by index. The 1
        // passed on below is the single observed field, contentLocked, in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewIds));
    }
    private HomeContentBeltWebItemViewThemeThreeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytWebInfoWrapper.setTag(null);
        this.lytRoot = (android.widget.FrameLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.lytClickTarget = (android.widget.FrameLayout) bindings[1];
        this.lytClickTarget.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it. That bit satisfies masks 0x7, 0x6 and 0x4, so
                // a full rebind also attaches the click listener and the corners.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only BR.viewModel is accepted; any other id returns false and leaves the binding
            // unchanged.
            if (BR.viewModel == variableId) {
                setViewModel((WebItemVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 meets masks 0x7 and 0x6 but not 0x4, so a new view model refreshes content and
            // lock state without attaching the listener again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        // Only BR._all counts; other field ids return false without marking anything.
        if (fieldId == BR._all) {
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
        // The flags are taken and cleared under the lock, so an update that arrives during the
        // pass schedules a new one instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WebItemVM viewModel = mViewModel;
        // viewModel.contentLocked
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentLocked = null;
        // viewModel.contentLocked.getValue()
        java.lang.Boolean contentLockedAndroidxLifecycleMutableLiveDataGetValue = null;
        // viewModel.primaryColor.color
        java.lang.String viewModelPrimaryColorColor = null;
        // viewModel.primaryColor
        PrimaryColor viewModelPrimaryColor = null;
        // viewModel.style.trackArtistTextColor
        java.lang.String viewModelStyleTrackArtistTextColor = null;
        // viewModel.style.secondaryBackgroundColor
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        // viewModel.link.thumbnailImageUrl
        java.lang.String viewModelLinkThumbnailImageUrl = null;
        // viewModel.style.trackArtistFontSize
        java.lang.Float viewModelStyleTrackArtistFontSize = null;
        // viewModel.link
        com.renvolia.templateapp.core.startup.Startup.Station.Link viewModelLink = null;
        // viewModel.style
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        // viewModel.link.title
        java.lang.String viewModelLinkTitle = null;
        // contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed ? View.VISIBLE : View.GONE
        int contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxedViewVISIBLEViewGONE = 0;
        // contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed
        boolean contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed = false;

        // 0x7 covers every input bit, and each one can change the lock state: a contentLocked
        // update, a new view model with a different LiveData, or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        // read viewModel.contentLocked
                        viewModelContentLocked = viewModel.getContentLocked();
                }


                // Registers the current contentLocked in slot 0, or null when there is no view
                // model, so later updates reach onContentLockedChanged.
                updateLiveDataRegistration(0, viewModelContentLocked);


                if (viewModelContentLocked != null) {
                        // read viewModel.contentLocked.getValue()
                        contentLockedAndroidxLifecycleMutableLiveDataGetValue = viewModelContentLocked.getValue();
                }


                // A null value, from a missing view model or an unset LiveData, unboxes to false,
                // which makes the lock icon GONE.
                contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(contentLockedAndroidxLifecycleMutableLiveDataGetValue);
            // 0x10 and 0x8 here only record in the local copy which branch was taken. Nothing
            // below tests them, and bit 0x8 is never set on mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed ? View.VISIBLE : View.GONE
                contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxedViewVISIBLEViewGONE = (contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Example: a contentLocked update sets only 0x1. 0x1 & 0x6 is 0, so the style, link and
        // colour are neither re-read nor applied again.
        if ((dirtyFlags & 0x6L) != 0) {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.link
                        viewModelLink = viewModel.getLink();
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                }


                // With a null style the colours and font size stay null, and those nulls still
                // reach the adapters below, as does a null title or url from a missing link.
                if (viewModelStyle != null) {
                        // read viewModel.style.trackArtistTextColor
                        viewModelStyleTrackArtistTextColor = viewModelStyle.getTrackArtistTextColor();
                        // read viewModel.style.secondaryBackgroundColor
                        viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                        // read viewModel.style.trackArtistFontSize
                        viewModelStyleTrackArtistFontSize = viewModelStyle.getTrackArtistFontSize();
                }
                if (viewModelLink != null) {
                        // read viewModel.link.thumbnailImageUrl
                        viewModelLinkThumbnailImageUrl = viewModelLink.getThumbnailImageUrl();
                        // read viewModel.link.title
                        viewModelLinkTitle = viewModelLink.getTitle();
                }
                if (viewModelPrimaryColor != null) {
                        // read viewModel.primaryColor.color
                        viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the link thumbnail is given; every other setImageUrl argument is null.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelLinkThumbnailImageUrl, null, null, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.lytWebInfoWrapper, viewModelStyleSecondaryBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelLinkTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleTrackArtistTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleTrackArtistFontSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.imgVwLockIcon.setVisibility(contentLockedAndroidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxedViewVISIBLEViewGONE);
        }
        // 0x4 is set only by invalidateAll, so the listener and rounded corners are applied on the
        // first pass and on later full rebinds, but not when the view model is swapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.lytClickTarget.setOnClickListener(clickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytClickTarget, true, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
