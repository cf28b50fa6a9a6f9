/*
 * Binds a hero header to a Default2VM: a background image, a row of option buttons, and an
 * aspect-ratio frame whose corner rounding depends on whether a description is available. Dirty
 * bits in mDirtyFlags track four inputs: the view model, two observed LiveData values (hero
 * options on slot 0, description availability on slot 1) and full invalidation. executeBindings
 * clears the mask under the lock, reads only what the set bits need, then applies the values
 * through binding adapters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.BR;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM;

public class HomeHeroDefault2Binding2 extends HomeHeroDefault2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers imgVwOverlay, which has an id but no binding expression, so that mapBindings
        // places it in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources4.ViewIds.imgVwOverlay, 3);
    }

    public HomeHeroDefault2Binding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the aspect-ratio frame, 1 the background image, 2 the option buttons, 3
        // the overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeHeroDefault2Binding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching ids 0 and 1 dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
            , (com.renvolia.templateapp.view.view.HomeHeroOptionsHorizontal) bindings[2]
            );
        // Only the views carrying binding tags are cleared; the overlay is located through
        // sViewsWithIds instead.
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        this.lytOptionButtons.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidateAll bit 0x8 is part of every group test (0xd, 0xe, 0xc, 0x8), so
                // the next pass rebinds everything.
                mDirtyFlags = 0x8L;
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
            setViewModel((Default2VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Default2VM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in every group except the 0x8-only aspect-ratio step.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the hero options LiveData and id 1 is descriptionAvailable; unknown ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeroOptions((androidx.lifecycle.MutableLiveData<com.renvolia.templateapp.view.view.OptionButtonLists>) object, fieldId);
            case 1 :
                return onChangeViewModelDescriptionAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeroOptions(androidx.lifecycle.MutableLiveData<com.renvolia.templateapp.view.view.OptionButtonLists> ViewModelHeroOptions, int fieldId) {
        // A hero options emission sets 0x1, which only the 0xd group tests, so only the option
        // buttons rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDescriptionAvailable, int fieldId) {
        // A descriptionAvailable emission sets 0x2, which only the 0xe group tests, so only the
        // corner style is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Default2VM viewModel = this.viewModel;
        java.lang.Integer viewModelDefaultHeroImageRes = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDescriptionAvailable = null;
        com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM viewModelHeroOptionsVM = null;
        com.renvolia.framework.utils.view.RoundedCornerType viewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS = null;
        java.lang.String viewModelHeroBackgroundUrl = null;
        boolean viewModelDescriptionAvailableGetValue = false;
        androidx.lifecycle.LiveData<com.renvolia.templateapp.view.view.OptionButtonLists> viewModelHeroOptionsVMHeroOptions = null;
        com.renvolia.templateapp.view.view.OptionButtonLists viewModelHeroOptionsVMHeroOptionsGetValue = null;

        // 0xf covers bits 0 to 3; with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Walks from viewModel to heroOptionsVM to its LiveData, null-guarding each hop. If
            // any link is missing, slot 0 is registered with null and setHeroOptions receives null
            // options.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heroOptionsVM
                        viewModelHeroOptionsVM = viewModel.getHeroOptionsVM();
                    }

                    if (viewModelHeroOptionsVM != null) {
                        // read viewModel.heroOptionsVM.heroOptions
                        viewModelHeroOptionsVMHeroOptions = viewModelHeroOptionsVM.getHeroOptions();
                    }
                    // Slot 0 follows the nested LiveData found on this pass, so emissions from it
                    // come back as bit 0x1.
                    updateLiveDataRegistration(0, viewModelHeroOptionsVMHeroOptions);


                    if (viewModelHeroOptionsVMHeroOptions != null) {
                        // read viewModel.heroOptionsVM.heroOptions.getValue()
                        viewModelHeroOptionsVMHeroOptionsGetValue = viewModelHeroOptionsVMHeroOptions.getValue();
                    }
            }
            // Chooses the corner style: true gives TOP_CORNERS, false or null gives ALL_CORNERS.
            // Example: descriptionAvailable emits true, bit 0x2 matches 0xe, safeUnbox yields
            // true, and the header is rounded on top only.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionAvailable
                        viewModelDescriptionAvailable = viewModel.getDescriptionAvailable();
                    }
                    updateLiveDataRegistration(1, viewModelDescriptionAvailable);


                    if (viewModelDescriptionAvailable != null) {
                        // read viewModel.descriptionAvailable.getValue()
                        viewModelDescriptionAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescriptionAvailable.getValue());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDescriptionAvailableGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read RoundedCornerType.TOP_CORNERS
                    viewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS = com.renvolia.framework.utils.view.RoundedCornerType.TOP_CORNERS;
                    // read RoundedCornerType.ALL_CORNERS
                    com.renvolia.framework.utils.view.RoundedCornerType viewModelDescriptionAvailableRoundedCornerTypeALL_CORNERS = com.renvolia.framework.utils.view.RoundedCornerType.ALL_CORNERS;
                    // read viewModel.descriptionAvailable.getValue() ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS
                    viewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS = viewModelDescriptionAvailableGetValue ? viewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS : viewModelDescriptionAvailableRoundedCornerTypeALL_CORNERS;
            }
            // The image URL and fallback resource come from plain getters, so only a view model
            // swap or full invalidation re-reads them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultHeroImageRes
                        viewModelDefaultHeroImageRes = viewModel.getDefaultHeroImageRes();
                        // read viewModel.heroBackgroundUrl
                        viewModelHeroBackgroundUrl = viewModel.getHeroBackgroundUrl();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The fallback resource id is passed alongside the URL; all other adapter arguments
            // are left null.
            app.binding.images.ImageBindings.setImageUrl(this.imgVwHeroBackground, viewModelHeroBackgroundUrl, null, viewModelDefaultHeroImageRes, null, null, null, null, null, null, null);
            // The callback target is bound under 0xc, changing only with the view model. The
            // options list is bound under 0xd, which also fires on every LiveData emission.
            com.renvolia.templateapp.view.view.HeroOptionsBindings.setHeroOptionsCallback(this.lytOptionButtons, viewModelHeroOptionsVM);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.renvolia.templateapp.view.view.HeroOptionsBindings.setHeroOptions(this.lytOptionButtons, viewModelHeroOptionsVMHeroOptionsGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The fixed 1.6 ratio depends on no variable, so it is set only on full invalidation.
            this.lytHeader.setAspectRatio(1.6f);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Applies the corner style chosen above to the header frame, leaving the other
            // rounding arguments null.
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.lytHeader, null, null, viewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.heroOptionsVM.heroOptions
        flag 1 (0x2L): viewModel.descriptionAvailable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.descriptionAvailable.getValue() is false
        flag 5 (0x20L): viewModel.descriptionAvailable.getValue() is true
    flag mapping end*/
}
