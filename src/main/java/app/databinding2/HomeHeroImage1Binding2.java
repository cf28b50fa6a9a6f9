/*
 * Binds a hero header image to an Image1VM. The background URL is loaded into the image view
 * whenever the view model is set or a full rebind runs, while the fixed aspect ratio and the
 * rounded corners on the frame are applied only on a full rebind. No LiveData is observed, so only
 * setViewModel and invalidateAll schedule passes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.view3.RoundedCornersBindingAdapter;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.image1.Image1VM;
import app.binding.images.ImageBindings;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;

/**
 * Binding for a hero header image view.
 */
public class HomeHeroImage1Binding2 extends HomeHeroImage1Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public HomeHeroImage1Binding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both views are found by binding tag, so sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeHeroImage1Binding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable local fields, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
                // imgVwHeroBackground 1
                , (AIMImageView) bindings[1]
                // lytHeader 0
                , (AIMAspectRatioFrameLayout) bindings[0]);
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is a full rebind and bit 0x1 a view model change; both are in the 0x3 mask
            // for the image URL, but only 0x2 is in the mask for the frame setup.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((Image1VM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Image1VM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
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
        // Taking the bits and clearing them under the lock keeps a setViewModel made during this
        // pass pending for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Image1VM viewModel = this.viewModel;
        String heroBackgroundUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                heroBackgroundUrl = viewModel.getHeroBackgroundUrl();
            }
        }
        // With no view model, a null URL is passed to setImageUrl.
        if ((dirtyFlags & 0x3L) != 0) {
            // Set hero background
            ImageBindings.setImageUrl(this.imgVwHeroBackground, heroBackgroundUrl, null, null, null, null, null, null, null, null, null);
        }
        // Runs only on a full rebind; a later setViewModel sets only 0x1 and does not reapply the
        // ratio or the corners.
        if ((dirtyFlags & 0x2L) != 0) {
            // Set aspect ratio for image
            this.lytHeader.setAspectRatio(1.6f);

            // Set rounded corners
            RoundedCornersBindingAdapter.setRoundedCorners(lytHeader, true, null, null, null);
        }
    }
}
