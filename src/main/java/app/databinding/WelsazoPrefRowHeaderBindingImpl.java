/*
 * Binds a PreferenceViewModel's header title and subtitle to two AimTextViews inside a
 * LinearLayoutCompat. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind,
 * and executeBindings reads getHeader() and writes both texts whenever any bit is set. No
 * observable slots are registered, so a change inside the header shows only after the view model
 * is set again or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WelsazoPrefRowHeaderBindingImpl extends WelsazoPrefRowHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView1;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView2;
    // bit 0: viewModel, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public WelsazoPrefRowHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views: the root at index 0, and the title and subtitle views
        // at indexes 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WelsazoPrefRowHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots means nothing inside the view model is watched.
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still matches the 0x3 mask, so both texts are rebound.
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
        if (app.resources9.BR.viewModel == variableId) {
            setViewModel((app.di.styling.PreferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.di.styling.PreferenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone also matches 0x3, so setting a view model rebinds the same way a full
            // invalidate does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources9.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots registered, no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderSubTitle = null;
        app.privacy5.PrivacyHeader viewModelHeader = null;
        java.lang.String viewModelHeaderTitle = null;

        app.di.styling.PreferenceViewModel viewModel = mViewModel;

        // Mask 0x3 covers both bits, so either trigger re-reads the header.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }


                // A null view model or header leaves both strings null, and both views are
                // cleared.
                if (viewModelHeader != null) {
                    // read viewModel.header.subTitle
                    viewModelHeaderSubTitle = viewModelHeader.getSubTitle();
                    // read viewModel.header.title
                    viewModelHeaderTitle = viewModelHeader.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The title goes to the first text view and the subtitle to the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelHeaderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelHeaderSubTitle);
        }
    }
}
