/*
 * Binds an advert list row to an ODListItemVM by passing the config and listener of its MPU advert
 * view model to the ad view through AdvertBindings.setAdvertConfig. No LiveData is observed, so
 * only setViewModel (bit 0x1) and invalidateAll (bit 0x2) cause a rebind. executeBindings reads
 * the whole chain again whenever either bit is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;
import app.BR;

public class OnDemandItemViewAdvertBinding2 extends OnDemandItemViewAdvertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray;
    private long mDirtyFlags = -1L;
    /**
     * Both views are tagged slots 0 and 1 of the two-slot array and are held here, because the
     * superclass constructor is given no views.
     */
    @NonNull
    private final android.widget.FrameLayout adFrame;
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView adView;

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    public OnDemandItemViewAdvertBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }

    private OnDemandItemViewAdvertBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.adFrame = (android.widget.FrameLayout) bindings[0];
        this.adFrame.setTag(null);
        this.adView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[1];
        this.adView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because executeBindings tests the mask 0x3, which
                // includes it.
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
            setViewModel((ODListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ODListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting a view model, even a null one, sets bit 0x1 so the ad view is reconfigured
            // on the next pass.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelMpuAdVMAdvertConfig
        app.advert.AdvertConfig viewModelMpuAdVMAdvertConfig = null;
        // viewModelMpuAdVMAdvertListener
        advert2.AdvertListener viewModelMpuAdVMAdvertListener = null;
        // viewModel
        com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM viewModel = mViewModel;
        // viewModelMpuAdVM
        com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM viewModelMpuAdVM = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Mask 0x3 covers both a new view model and a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {


                    // read viewModel.getMpuAdVM()
                    viewModelMpuAdVM = viewModel.getMpuAdVM();
            }


            // With no view model, or no MPU view model, the config and listener stay null, and
            // that pair of nulls is still passed to the adapter.
            if (viewModelMpuAdVM != null) {
                viewModelMpuAdVMAdvertConfig = viewModelMpuAdVM.getAdvertConfig();
                viewModelMpuAdVMAdvertListener = viewModelMpuAdVM.getAdvertListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Config and listener are read once per pass, so a later change inside the MPU view
            // model is applied only after setViewModel or invalidateAll.
            advert2.AdvertBindings.setAdvertConfig(this.adView, viewModelMpuAdVMAdvertConfig, viewModelMpuAdVMAdvertListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
