/*
 * Binds a hero ViewPager2 to a HomeHeroVM and a LifecycleOwner. No LiveData is observed here, and
 * onFieldChange always returns false. The only dirty bits are therefore the owner, the view model
 * and full invalidation. Any of them makes executeBindings read the slides holder and callbacks
 * and pass them, together with the owner, to setHeroSlides.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.BR;

public class HomeTwoHeroLayoutBinding2 extends HomeTwoHeroLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public HomeTwoHeroLayoutBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root frame and 1 is the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeTwoHeroLayoutBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.lytHero.setTag(null);
        this.pgrHero.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the single 0x7 group, so full invalidation rebinds the pager.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.view.HomeHeroVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner LSO) {
        this.lso = LSO;
        synchronized(this) {
            // 0x1 and 0x2 both fall in the 0x7 group, so changing either the owner or the view
            // model rebinds the whole pager.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.view.HomeHeroVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        androidx.lifecycle.LifecycleOwner lsoObject = this.lso;
        com.renvolia.templateapp.viewmodel.view.HomeHeroVM viewModel = this.viewModel;
        app.mvvm.LiveDataHolder<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide>> viewModelHeroSlides = null;
        com.renvolia.templateapp.view.view.HomeHeroCallbacks viewModelHeroCallbacks = null;

        // With a null view model, slides and callbacks stay null and those nulls are still passed
        // to setHeroSlides.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.heroSlides
                    viewModelHeroSlides = viewModel.getHeroSlides();
                    // read viewModel.heroCallbacks
                    viewModelHeroCallbacks = viewModel.getHeroCallbacks();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The slides holder itself is passed rather than its contents, together with the
            // callbacks and the lifecycle owner.
            com.renvolia.templateapp.view.view.HomeHeroViewPagerKt.setHeroSlides(this.pgrHero, viewModelHeroSlides, viewModelHeroCallbacks, lsoObject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LSO
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
