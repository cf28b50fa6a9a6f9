/*
 * Binds one web-list row to a WebDetailListItemViewVM. The nested item view model supplies the
 * title, image URL, default image resource and style, and a click on the row frame calls
 * onSelected on the current view model. The only triggers are setViewModel (bit 0x1) and
 * invalidateAll (bit 0x2); no LiveData is observed, so the nested values are read once per pass.
 * The aspect ratio, click listener and corner setup sit behind bit 0x2 alone.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.resources4.R;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM;

public class WebItemThemeTwoBinding2 extends WebItemThemeTwoBinding implements callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray;
    /**
     * Begins with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout aspectRatioFrame;
    @NonNull
    private final android.widget.FrameLayout itemFrame;
    /**
     * Built with source id 1, and attached to itemFrame only in a pass where bit 0x2 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    static {
        includedLayouts = null;
        sparseIntArray = new android.util.SparseIntArray();
        // The row wrapper has an id but no expression, so it takes slot 4 and is handed to the
        // superclass as its RelativeLayout.
        sparseIntArray.put(R.id.lytWebRowWrapper, 4);
    }

    public WebItemThemeTwoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: aspect frame 0, item frame 1, image 2, title 3 and wrapper 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }

    private WebItemThemeTwoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
        );
        this.imgVwArt.setTag(null);
        this.aspectRatioFrame = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0];
        this.aspectRatioFrame.setTag(null);
        this.itemFrame = (android.widget.FrameLayout) bindings[1];
        this.itemFrame.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new callback.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((WebDetailListItemViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebDetailListItemViewVM ViewModel) {
        // The view model is stored in the superclass field viewModel, which both the click
        // callback and executeBindings read.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WebDetailListItemViewVM viewModel = this.viewModel;



        // The field is read at click time, so a click with no view model does nothing; sourceId is
        // not checked because only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSelected();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so work requested mid-pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelItemViewVMStyle
        com.renvolia.templateapp.core.styles.Styles.Style viewModelItemViewVMStyle = null;
        // viewModelItemViewVMStyleListTitleFontSize
        java.lang.Float viewModelItemViewVMStyleListTitleFontSize = null;
        // viewModelItemViewVM
        com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM viewModelItemViewVM = null;
        // viewModelItemViewVMDefaultImageRes
        java.lang.Integer viewModelItemViewVMDefaultImageRes = null;
        // viewModel
        WebDetailListItemViewVM viewModel = this.viewModel;
        // viewModelItemViewVMStyleTrackArtistTextColorInverse
        java.lang.String viewModelItemViewVMStyleTrackArtistTextColorInverse = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModelItemViewVMTitle
        java.lang.String viewModelItemViewVMTitle = null;
        // viewModelItemViewVMImageUrl
        java.lang.String viewModelItemViewVMImageUrl = null;

        // Mask 0x3 covers both a new view model and a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {


                    // read viewModel.getItemViewVM()
                    viewModelItemViewVM = viewModel.getItemViewVM();


                // A null item view model leaves the title, URL, default image and style as null,
                // and those nulls are still applied below.
                if (viewModelItemViewVM != null) {
                    // read viewModel.getItemViewVM().getStyle()
                    viewModelItemViewVMStyle = viewModelItemViewVM.getStyle();
                    // read viewModel.getItemViewVM().getTitle()
                    viewModelItemViewVMTitle = viewModelItemViewVM.getTitle();
                    // read viewModel.getItemViewVM().getImageUrl()
                    viewModelItemViewVMImageUrl = viewModelItemViewVM.getImageUrl();
                    // read viewModel.getItemViewVM().getDefaultImageRes()
                    viewModelItemViewVMDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
                }


                // The text colour comes from the style's inverse track-artist colour and the size
                // from its list-title font size; a null style leaves both null.
                if (viewModelItemViewVMStyle != null) {
                    // read viewModel.getItemViewVM().getStyle().getTrackArtistTextColorInverse()
                    viewModelItemViewVMStyleTrackArtistTextColorInverse = viewModelItemViewVMStyle.getTrackArtistTextColorInverse();
                    // read viewModel.getItemViewVM().getStyle().getListTitleFontSize()
                    viewModelItemViewVMStyleListTitleFontSize = viewModelItemViewVMStyle.getListTitleFontSize();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Supplies the image URL and the default image resource; the other arguments are null.
            app.binding.images.ImageBindings.setImageUrl(this.imgVwArt, viewModelItemViewVMImageUrl, null, viewModelItemViewVMDefaultImageRes, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemViewVMTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, viewModelItemViewVMStyleTrackArtistTextColorInverse);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelItemViewVMStyleListTitleFontSize);
        }
        // Runs only after invalidateAll, so replacing the view model keeps the existing listener,
        // aspect ratio and corner setup.
        if ((dirtyFlags & 0x2L) != 0) {

            this.aspectRatioFrame.setAspectRatio(1.0f);
            this.itemFrame.setOnClickListener(clickCallback);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.itemFrame, true, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
