/*
 * Binds a social item view model to a home content belt tile. The tile shows title, subtitle and
 * time text, an optional image, and style-driven colours and sizes, with one click target on the
 * art wrapper. Nothing is observed (zero local fields, empty onFieldChange), so the views change
 * only through setViewModel or invalidateAll. Bit 0x1 marks a new view model and 0x2 a full
 * invalidate. executeBindings snapshots and clears the flags under the binding's lock, then
 * applies data for either bit and the click listener only for 0x2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;

import app.BR;
import app.R;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.social.ContentBeltSocialItemVM;
import app.binding.adapters.TextViewBindings;
import callback.ItemClickListener;
import app.binding.BindingAdapters;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM;

/**
 * Implements ItemClickCallback so the art wrapper's listener routes into _internalCallbackOnClick.
 */
public class HomeContentBeltSocialItemViewBinding2 extends HomeContentBeltSocialItemViewBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the two layout ids to slots 6 and 7, so mapBindings can place these views, which
        // are found by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytSocialWrapper, 6);
        sViewsWithIds.put(R.id.lytTitle, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final FrameLayout artWrapper;
    // listeners
    @Nullable
    private final View.OnClickListener itemClickListener;

    public HomeContentBeltSocialItemViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 art wrapper, 2 image, 3 title, 4 time, 5 subtitle, 6 social
        // wrapper, 7 title layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeContentBeltSocialItemViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (AimTextView) bindings[5]
            , (AimTextView) bindings[3]
            , (AimTextView) bindings[4]
            );
        // Only tag-located views have tags cleared; slots 6 and 7 were found by id.
        this.imgVwArt.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.artWrapper = (FrameLayout) bindings[1];
        this.artWrapper.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        this.txtVwTitleTime.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new ItemClickListener(this, 1);
        // Queues the first pass with 0x2, the only bit that attaches the click listener and
        // rounded corners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside both the 0x3 data mask and the 0x2 setup mask, so one full
                // invalidate refreshes everything.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ContentBeltSocialItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContentBeltSocialItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 re-applies text, image and style but leaves the click listener and rounded
            // corners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so this always returns false and no field change ever queues a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelStyleListDetailTextColor = null;
        int viewModelSocialItemVMImageUrlJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean viewModelSocialItemVMImageUrlJavaLangObjectNull = false;
        Float viewModelStyleSocialTitleFontSize = null;
        String viewModelTitle = null;
        String viewModelSubTitle = null;
        String viewModelSocialItemVMImageUrl = null;
        String viewModelStyleSecondaryBackgroundColor = null;
        String viewModelTime = null;
        String viewModelStyleSocialBodyTextColor = null;
        ContentBeltSocialItemVM viewModel = mViewModel;
        Float viewModelStyleSocialBodyFontSize = null;
        Styles.Style viewModelStyle = null;
        SocialItemVM viewModelSocialItemVM = null;
        String viewModelStyleSocialTitleTextColor = null;

        // 0x3 is either bit. With a null view model all values stay null and are still pushed to
        // the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                    // read viewModel.socialItemVM
                    viewModelSocialItemVM = viewModel.getSocialItemVM();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }


                // With no social item VM the image URL and style stay null, so the image is hidden
                // and the style setters receive nulls.
                if (viewModelSocialItemVM != null) {
                    // read viewModel.socialItemVM.imageUrl
                    viewModelSocialItemVMImageUrl = viewModelSocialItemVM.getImageUrl();
                    // read viewModel.socialItemVM.style
                    viewModelStyle = viewModelSocialItemVM.getStyle();
                }


                if (viewModelStyle != null) {
                    // read viewModel.socialItemVM.style.socialBodyFontSize
                    viewModelStyleSocialBodyFontSize = viewModelStyle.getSocialBodyFontSize();
                    // read viewModel.socialItemVM.style.socialTitleFontSize
                    viewModelStyleSocialTitleFontSize = viewModelStyle.getSocialTitleFontSize();
                    // read viewModel.socialItemVM.style.socialBodyTextColor
                    viewModelStyleSocialBodyTextColor = viewModelStyle.getSocialBodyTextColor();
                    // read viewModel.socialItemVM.style.listDetailTextColor
                    viewModelStyleListDetailTextColor = viewModelStyle.getListDetailTextColor();
                    // read viewModel.socialItemVM.style.secondaryBackgroundColor
                    viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                    // read viewModel.socialItemVM.style.socialTitleTextColor
                    viewModelStyleSocialTitleTextColor = viewModelStyle.getSocialTitleTextColor();
                }


                // read viewModel.socialItemVM.imageUrl != null
                viewModelSocialItemVMImageUrlJavaLangObjectNull = (viewModelSocialItemVMImageUrl) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSocialItemVMImageUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.socialItemVM.imageUrl != null ? View.VISIBLE : View.GONE
                viewModelSocialItemVMImageUrlJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelSocialItemVMImageUrlJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null image URL makes the image GONE; any non-null URL, even an empty string, makes
            // it VISIBLE.
            this.imgVwArt.setVisibility(viewModelSocialItemVMImageUrlJavaLangObjectNullViewVISIBLEViewGONE);

            // Only the primary URL is passed; there is no error URL or resource fallback here.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelSocialItemVMImageUrl, null, null, null, null, null, null, null, null, null);
            BindingAdapters.setBackgroundColor(this.artWrapper, viewModelStyleSecondaryBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelSubTitle);
            BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelStyleSocialBodyTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelStyleSocialBodyFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleSocialTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleSocialTitleFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitleTime, viewModelTime);
            BindingAdapters.setTextColor(this.txtVwTitleTime, viewModelStyleListDetailTextColor);
            // The time text takes its size from the social title font size and its colour from the
            // list detail colour.
            TextViewBindings.setTextSizeSP(this.txtVwTitleTime, viewModelStyleSocialTitleFontSize);
        }
        // Runs only on a full invalidate, not on every view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.artWrapper.setOnClickListener(itemClickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.artWrapper, Boolean.TRUE, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ContentBeltSocialItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The source id is not checked because only one listener, id 1, exists. A click with no
        // view model set is ignored.
        if (viewModelJavaLangObjectNull) {


            // viewModel.onItemSelected()
            viewModel.onItemSelected();
        }
    }
}
