/*
 * Binds an advert view model to a layout made of a frame container and an ad view. A view model
 * arrives through setVariable or setViewModel, which sets a dirty bit and requests a rebind.
 * executeBindings later reads the MPU advert view model's config and listener and hands both to
 * the ad view. The dirty bits are shared between the setters and the binding pass, and every
 * access to them holds this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.adverts.view.AIMAdView;

public class HomeContentBeltAdvertBinding2 extends HomeContentBeltAdvertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout adContainer;
    @NonNull
    private final AIMAdView adView;

    /**
     * Bit 0x1 marks a changed view model and bit 0x2 a full rebind. The initial -1 sets all bits
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    public HomeContentBeltAdvertBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects two views into an array, the container at index 0 and the ad view
        // at index 1, with no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeContentBeltAdvertBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
        );

        this.adContainer = (android.widget.FrameLayout) bindings[0];
        this.adContainer.setTag(null);
        this.adView = (AIMAdView) bindings[1];
        this.adView.setTag(null);

        setRootTag(root);
        // Called last so that the first binding pass sees both fields assigned and binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. A pending 0x1 is still covered, because
                // executeBindings tests both bits together.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        // Returns false for any id other than viewModel, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (app.resources4.AttrIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.advert.ContentBeltAdvertVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.advert.ContentBeltAdvertVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of dropping it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Bits set by a setter while this pass runs survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        final com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.advert.ContentBeltAdvertVM viewModel = this.mViewModel;
        // viewModel.getMpuAdVM().getAdvertConfig()
        app.advert.AdvertConfig advertVMGetMpuAdVMGetAdvertConfig = null;
        // viewModel.getMpuAdVM().getAdvertListener()
        advert2.AdvertListener advertVMGetMpuAdVMGetAdvertListener = null;

        // Either bit triggers the pass. For example, flags 0x1 give 0x1 & 0x3 = 1, and flags 0x2
        // give 2.
        if ((dirtyFlags & 0x3L) != 0) {
            // viewModel.getMpuAdVM()
            final com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM advertVMGetMpuAdVMObject = (viewModel != null) ? viewModel.getMpuAdVM() : null;

            if (advertVMGetMpuAdVMObject != null) {
                advertVMGetMpuAdVMGetAdvertConfig = advertVMGetMpuAdVMObject.getAdvertConfig();
                advertVMGetMpuAdVMGetAdvertListener = advertVMGetMpuAdVMObject.getAdvertListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the view model or its MPU view model is null, both arguments stay null and the
            // ad view receives null config and listener.
            advert2.AdvertBindings.setAdvertConfig(this.adView, advertVMGetMpuAdVMGetAdvertConfig, advertVMGetMpuAdVMGetAdvertListener);
        }
    }
}
