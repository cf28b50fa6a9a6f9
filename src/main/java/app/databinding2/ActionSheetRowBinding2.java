/*
 * Binds one action-sheet row, made of an icon, a title and a clickable row layout, to an
 * ActionSheetRowViewModel, and passes row clicks to the model's actionSelected. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the object's lock, reads the model's action, style and primary color
 * with a null check at each step, and pushes the results into the views. Bit 0x1 tracks model
 * changes and 0x2 a full refresh; either bit repaints the content, but only 0x2 attaches the click
 * listener.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.actionsheet.BannerAction;
import app.actionsheet.row.ActionSheetRowViewModel;
import app.binding.BindingAdapters;
import app.binding.adapters.TextViewBindings;
import callback.ItemClickListener;
import app.BR;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.utils.extensions.ImageViewExtensions;
import com.renvolia.templateapp.core.styles.Styles;

public class ActionSheetRowBinding2 extends ActionSheetRowBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // listeners
    @Nullable
    private final View.OnClickListener rowClickListener;

    /**
     * mapBindings finds three tagged views in the layout: slot 0 is the row layout, 1 the title
     * and 2 the icon, matching the casts in the private constructor.
     */
    public ActionSheetRowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    /**
     * The 0 passed on is the count of observed fields, which matches onFieldChange always
     * returning false.
     */
    private ActionSheetRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (AimTextView) bindings[1]
            );
        this.imgVwIcon.setTag(null);
        this.lytRow.setTag(null);
        this.txtVwAction.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new ItemClickListener(this, 1);
        // Sets bit 0x2, so the first pass fills the views and attaches rowClickListener even
        // before any view model is set.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2 alone. executeBindings tests 0x3 for the content and
     * 0x2 for the listener, so this single bit redoes every binding.
     */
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

    /**
     * Only BR.viewModel is accepted and any other id returns false; a value of the wrong type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ActionSheetRowViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Marks bit 0x1 and notifies BR.viewModel observers before the rebind. A null model is allowed
     * and clears the title and the icon on the next pass.
     */
    @Override
    public void setViewModel(@Nullable ActionSheetRowViewModel ViewModel) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a change made during this pass
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // actionSheetRowVM
        ActionSheetRowViewModel actionSheetRowVM = viewModel;
        // actionSheetRowVM.getPrimaryColor()
        java.lang.Integer actionSheetRowVMGetPrimaryColor = null;
        // actionSheetRowVM.getAction()
        BannerAction actionSheetRowVMGetAction = null;
        // actionSheetRowVM.getAction().getIconRes()
        int actionSheetRowVMGetActionGetIconRes = 0;
        // actionSheetRowVM.getStyle().getActionSheetRowTitleFontSize()
        java.lang.Float actionSheetRowVMGetStyleGetActionSheetRowTitleFontSize = null;
        // actionSheetRowVM.getStyle().getActionSheetRowTitleFontColor()
        java.lang.String actionSheetRowVMGetStyleGetActionSheetRowTitleFontColor = null;
        // actionSheetRowVM.getStyle()
        Styles.Style actionSheetRowVMGetStyle = null;
        // actionSheetRowVM.getAction().getActionTitle()
        java.lang.String actionSheetRowVMGetActionGetActionTitle = null;
        // actionSheetRowVM.getAction().getIconRes() > 0
        boolean actionSheetRowVMHasIcon = false;
        
        // Stays null unless the action has an icon. An icon id of 0 or below gives hasIcon false
        // and clears the image. A positive id is resolved through the root view's Context, which
        // throws Resources.NotFoundException for an unknown id.
        Drawable callImageVwIconGetResourcesGetDrawableActionSheetRowVMGetActionGetIconResViewGetContextDataBindingUtil = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (actionSheetRowVM != null) {
                    // read actionSheetRowVM.getPrimaryColor()
                    actionSheetRowVMGetPrimaryColor = actionSheetRowVM.getPrimaryColor();
                    // read actionSheetRowVM.getAction()
                    actionSheetRowVMGetAction = actionSheetRowVM.getAction();
                    // read actionSheetRowVM.getStyle()
                    actionSheetRowVMGetStyle = actionSheetRowVM.getStyle();
                }


                // A null view model or a null style leaves the font size and color null, and they
                // are passed on as null.
                if (actionSheetRowVMGetStyle != null) {
                    // read actionSheetRowVM.getStyle().getActionSheetRowTitleFontSize()
                    actionSheetRowVMGetStyleGetActionSheetRowTitleFontSize = actionSheetRowVMGetStyle.getActionSheetRowTitleFontSize();
                    // read actionSheetRowVM.getStyle().getActionSheetRowTitleFontColor()
                    actionSheetRowVMGetStyleGetActionSheetRowTitleFontColor = actionSheetRowVMGetStyle.getActionSheetRowTitleFontColor();
                }


                // With no action, the title stays null and the icon id stays 0.
                if (actionSheetRowVMGetAction != null) {
                    // read actionSheetRowVM.getAction().getActionTitle()
                    actionSheetRowVMGetActionGetActionTitle = actionSheetRowVMGetAction.getActionTitle();
                    // read actionSheetRowVM.getAction().getIconRes()
                    actionSheetRowVMGetActionGetIconRes = actionSheetRowVMGetAction.getIconRes();
                }


                // read actionSheetRowVM.getAction().getIconRes() > 0
                actionSheetRowVMHasIcon = (actionSheetRowVMGetActionGetIconRes) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(actionSheetRowVMHasIcon) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the icon drawable is only looked up when the action has an icon resource
                callImageVwIconGetResourcesGetDrawableActionSheetRowVMGetActionGetIconResViewGetContextDataBindingUtil = ((actionSheetRowVMHasIcon) ? (getRoot().getContext().getDrawable(actionSheetRowVMGetActionGetIconRes)) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imgVwIcon, callImageVwIconGetResourcesGetDrawableActionSheetRowVMGetActionGetIconResViewGetContextDataBindingUtil);
            // Called after setImageDrawable, so it acts on this pass's drawable, or on none.
            ImageViewExtensions.setDrawableColor(imgVwIcon, actionSheetRowVMGetPrimaryColor);
            TextViewBindingAdapter.setText(this.txtVwAction, actionSheetRowVMGetActionGetActionTitle);
            BindingAdapters.setTextColor(this.txtVwAction, actionSheetRowVMGetStyleGetActionSheetRowTitleFontColor);
            TextViewBindings.setTextSizeSP(this.txtVwAction, actionSheetRowVMGetStyleGetActionSheetRowTitleFontSize);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Bit 0x1 alone skips this, so a new view model repaints the row without reattaching
            // the listener.
            this.lytRow.setOnClickListener(rowClickListener);
        }
    }
    /**
     * Reads viewModel once into a local, so a setViewModel(null) from another thread between the
     * check and the call cannot cause a NullPointerException. A click with no model set does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionSheetRowVM
        ActionSheetRowViewModel actionSheetRowVM = viewModel;
        // actionSheetRowVM != null
        boolean actionSheetRowVMJavaLangObjectNull = false;



        actionSheetRowVMJavaLangObjectNull = (actionSheetRowVM) != (null);
        if (actionSheetRowVMJavaLangObjectNull) {


            // callback: (callbackArg) -> {actionSheetRowVM.actionSelected()}
            actionSheetRowVM.actionSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.action.iconRes > 0 is false
        flag 3 (0x8L): viewModel.action.iconRes > 0 is true
    flag mapping end*/
}
