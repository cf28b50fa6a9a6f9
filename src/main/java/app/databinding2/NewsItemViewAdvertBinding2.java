/*
 * Binds an advert view to the MPU advert settings of a NewsListItemVM. setViewModel and
 * invalidateAll set a dirty bit and request a rebind; executeBindings takes the bits under the
 * lock and hands the advert config and listener of viewModel.mpuAdVM to AdvertBindings. Nothing
 * inside the view model is observed, so only a new view model or a full invalidate refreshes the
 * advert.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import advert2.AdvertBindings;
import advert2.AdvertListener;
import app.advert.AdvertConfig;
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;
import app.resources4.AttrIds;

import com.renvolia.framework.adverts.view.AIMAdView;

/**
 * Binds an MPU advert view from NewsListItemVM.mpuAdVM. Bits in dirtyFlags: 0x1 means the view
 * model was replaced, 0x2 means a full rebind.
 */
public class NewsItemViewAdvertBinding2 extends NewsItemViewAdvertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    // views
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Advert view from binding slot 1, the only view whose content this class sets.
     */
    @NonNull
    private final AIMAdView advertView;
    // dirty flag
    private long dirtyFlags = -1L;

    /**
     * Only the viewModel id is handled; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (AttrIds.viewModel == variableId) {
            setViewModel((NewsListItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsListItemVM viewModel) {
        // Set before the flag so the scheduled pass sees the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x2 alone reaches the only binding branch.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means a pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public NewsItemViewAdvertBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: slot 0 is the root frame, slot 1 the advert view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private NewsItemViewAdvertBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.advertView = (AIMAdView) bindings[1];
        this.advertView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copied and cleared under the lock so bits set during the pass wait for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.mpuAdVM
        MPUAdvertVM viewModelMpuAdVM = null;
        // viewModel
        NewsListItemVM viewModel = this.viewModel;
        // viewModel.mpuAdVM.advertConfig
        AdvertConfig viewModelMpuAdVMAdvertConfig = null;
        // viewModel.mpuAdVM.advertListener
        AdvertListener viewModelMpuAdVMAdvertListener = null;

        // Either bit rereads mpuAdVM; a null view model or a null mpuAdVM leaves config and
        // listener null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mpuAdVM
                    viewModelMpuAdVM = viewModel.getMpuAdVM();
                }

                if (viewModelMpuAdVM != null) {
                    // read viewModel.mpuAdVM.advertConfig
                    viewModelMpuAdVMAdvertConfig = viewModelMpuAdVM.getAdvertConfig();
                    // read viewModel.mpuAdVM.advertListener
                    viewModelMpuAdVMAdvertListener = viewModelMpuAdVM.getAdvertListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Called even when both are null, so clearing the view model passes nulls to the
            // advert view rather than leaving the old config in place.
            AdvertBindings.setAdvertConfig(this.advertView, viewModelMpuAdVMAdvertConfig, viewModelMpuAdVMAdvertListener);
        }
    }
}
