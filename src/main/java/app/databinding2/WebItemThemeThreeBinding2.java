/*
 * Concrete binding for a square web item tile in the third theme: an image, a tinted info strip
 * and a title inside a clickable rounded frame. Its only variable is a WebDetailListItemViewVM,
 * and nothing is observed, so changes arrive only through setViewModel (bit 0x1) or invalidateAll
 * (bit 0x2). executeBindings reads the nested item view model and its style. It also uses two
 * bits, 0x4 and 0x8, on its local copy of the flags to choose between primary and secondary
 * background colour. Clicks on the wrapper call onSelected on whatever view model is current.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ItemClickListener;
import app.binding.BindingAdapters;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.resources4.ViewIds;
import app.resources4.AttrIds;
import app.binding.adapters.TextViewBindings;

public class WebItemThemeThreeBinding2 extends WebItemThemeThreeBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sparseIdMap = new android.util.SparseIntArray();
    private long dirtyFlags = -1;
    /**
     * Views with bindings that the parent class does not expose are kept privately here.
     */
    @NonNull
    private final android.widget.FrameLayout lytTrackWrapper;
    @NonNull
    private final android.widget.FrameLayout lytClickWrapper;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout aspectRatioLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    static{
        // The row wrapper has no expressions of its own, so it is located by id and stored in slot
        // 6. This is why mapBindings below uses seven slots, not six.
        sparseIdMap.put(ViewIds.lytWebRowWrapper, 6);
    };
    public WebItemThemeThreeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIdMap));
    }

    private WebItemThemeThreeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots, because no LiveData or observable is bound in this layout.
        // Indices 3, 4, 6 and 5 are the image, info strip, row wrapper and title passed to the
        // parent.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[6], (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]);
        this.imgVwArt.setTag(null);
        this.lytTrackInfoWrapper.setTag(null);
        this.lytTrackWrapper  = (android.widget.FrameLayout) bindings[0];
        this.lytTrackWrapper.setTag(null);
        this.lytClickWrapper  = (android.widget.FrameLayout) bindings[1];
        this.lytClickWrapper.setTag(null);
        this.aspectRatioLayout  = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[2];
        this.aspectRatioLayout.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass. Its mask 0x3 also covers the view model branch, so the
                // first executeBindings applies every binding.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than viewModel, so a caller setting a different
        // variable sees it was not accepted.
        if (AttrIds.viewModel == variableId) {
            setViewModel((WebDetailListItemViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebDetailListItemViewVM ViewModel) {
        // Stores the model before raising bit 0x1, so the next pass reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the constructor reserved no observed fields, so no field
        // change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits 0x4 and 0x8 are never set on the field. They are added below to this local copy
            // only, to choose a background source.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ViewModelItemViewVMImageUrl = null;
        com.renvolia.templateapp.core.styles.Styles.StyleType ViewModelItemViewVMStyleType = null;
        java.lang.Integer ViewModelItemViewVMDefaultImageRes = null;
        java.lang.String ViewModelItemViewVMTitle = null;
        java.lang.String ViewModelItemViewVMStyleTrackArtistTextColor = null;
        java.lang.Float ViewModelItemViewVMStyleListTitleFontSize = null;
        WebDetailItemViewVM ViewModelItemViewVM = null;
        java.lang.String ViewModelItemViewVMStyleSecondaryBackgroundColor = null;
        WebDetailListItemViewVM ViewModel = this.viewModel;
        com.renvolia.templateapp.core.styles.Styles.Style ViewModelItemViewVMStyle = null;
        java.lang.String ViewModelItemViewVMStylePrimaryBackgroundColor = null;
        java.lang.String ViewModelItemViewVMBackgroundColor = null;
        boolean ViewModelItemViewVMStyleTypeDark = false;

        // Any set bit enters here, since 0x3 covers both a view model change and full
        // invalidation.
        if ((dirtyFlags & 0x3L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.itemViewVM
                    ViewModelItemViewVM = ViewModel.getItemViewVM();
                }


                if (ViewModelItemViewVM != null) {
                    // read ViewModel.itemViewVM.defaultImageRes
                    ViewModelItemViewVMDefaultImageRes = ViewModelItemViewVM.getDefaultImageRes();
                    // read ViewModel.itemViewVM.style
                    ViewModelItemViewVMStyle = ViewModelItemViewVM.getStyle();
                    // read ViewModel.itemViewVM.title
                    ViewModelItemViewVMTitle = ViewModelItemViewVM.getTitle();
                    // read ViewModel.itemViewVM.imageUrl
                    ViewModelItemViewVMImageUrl = ViewModelItemViewVM.getImageUrl();
                }


                // A null item model or style leaves every style value null. The adapters below
                // then receive nulls rather than failing on a dereference.
                if (ViewModelItemViewVMStyle != null) {
                    // read ViewModel.itemViewVM.style.trackArtistTextColor
                    ViewModelItemViewVMStyleTrackArtistTextColor = ViewModelItemViewVMStyle.getTrackArtistTextColor();
                    // read ViewModel.itemViewVM.style.type
                    ViewModelItemViewVMStyleType = ViewModelItemViewVMStyle.getType();
                    // read ViewModel.itemViewVM.style.listTitleFontSize
                    ViewModelItemViewVMStyleListTitleFontSize = ViewModelItemViewVMStyle.getListTitleFontSize();
                }


                // read ViewModel.itemViewVM.style.type == DARK
                    ViewModelItemViewVMStyleTypeDark = (ViewModelItemViewVMStyleType) == (com.renvolia.templateapp.core.styles.Styles.StyleType.DARK);
                    // This check repeats the enclosing condition, so it always holds here. For
                    // example, style type DARK sets 0x8 and reads the secondary colour; any other
                    // or a null type sets 0x4 and reads the primary colour.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(ViewModelItemViewVMStyleTypeDark) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }

            if((dirtyFlags & 0x8L) != 0) {

                    if (ViewModelItemViewVMStyle != null) {
                        // read ViewModel.itemViewVM.style.secondaryBackgroundColor
                        ViewModelItemViewVMStyleSecondaryBackgroundColor = ViewModelItemViewVMStyle.getSecondaryBackgroundColor();
                    }
            }
            if((dirtyFlags & 0x4L) != 0) {

                    if (ViewModelItemViewVMStyle != null) {
                        // read ViewModel.itemViewVM.style.primaryBackgroundColor
                        ViewModelItemViewVMStylePrimaryBackgroundColor = ViewModelItemViewVMStyle.getPrimaryBackgroundColor();
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {

                    // dark style uses the secondary background colour, any other the primary one
                    ViewModelItemViewVMBackgroundColor = ((ViewModelItemViewVMStyleTypeDark) ? (ViewModelItemViewVMStyleSecondaryBackgroundColor) : (ViewModelItemViewVMStylePrimaryBackgroundColor));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Passes the URL and default image resource. The eight nulls leave the adapter's
                // other options unset.
                ImageBindings.setImageUrl(this.imgVwArt, ViewModelItemViewVMImageUrl, null, ViewModelItemViewVMDefaultImageRes, null, null, null, null, null, null, null);
                BindingAdapters.setBackgroundColor(this.lytTrackInfoWrapper, ViewModelItemViewVMBackgroundColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, ViewModelItemViewVMTitle);
                BindingAdapters.setTextColor(this.txtVwTitle, ViewModelItemViewVMStyleTrackArtistTextColor);
                TextViewBindings.setTextSizeSP(this.txtVwTitle, ViewModelItemViewVMStyleListTitleFontSize);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Runs only in the full pass, so the click listener, rounded corners and fixed 1:1
                // aspect ratio are set once per binding instance.
                this.lytClickWrapper.setOnClickListener(clickListener);
                RoundedCornersBindingAdapter.setRoundedCorners(this.lytClickWrapper, java.lang.Boolean.TRUE, null, null, null);
                this.aspectRatioLayout.setAspectRatio(1.0f);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WebDetailListItemViewVM viewModel = this.viewModel;



        // Reads the view model at click time. If none is set, the click is ignored rather than
        // throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelected();
        }
    }
}
