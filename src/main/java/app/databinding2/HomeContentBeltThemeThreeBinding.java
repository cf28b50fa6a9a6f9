/*
 * Binds a content belt layout's header, see-more button, title and item list to a ContentBeltVM
 * and a LifecycleOwner. It keeps a bit mask in mDirtyFlags so that only views whose inputs changed
 * are rebound. Setters and LiveData change callbacks set bits and request a rebind.
 * executeBindings then takes and clears the mask under the object lock, reads only the view model
 * values the set bits need, and pushes them into the views. Two LiveData values, seeMoreVisible
 * and headerVisible, are observed on local field ids 0 and 1. A click on the see-more button goes
 * through _internalCallbackOnClick back to the view model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.BR;

/**
 * Implements the click callback interface so the single listener built in the constructor can call
 * back into this binding with its source id.
 */
public class HomeContentBeltThemeThreeBinding extends ContentBeltThemeThreeBinding implements callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Neither table is populated: this layout declares no included layouts and no id-only view
     * lookups.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public HomeContentBeltThemeThreeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five views from the root into an array whose slots 0 to 4 the private constructor
        // casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeContentBeltThemeThreeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 given to the superclass is the number of observed local fields, matching ids 0 and
        // 1 used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renvolia.templateapp.view.view.ContentBeltItemRecyclerView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            );
        // Clears the binding tags that mapping relied on; setRootTag then links the root view back
        // to this binding.
        this.imgBtSeeMore.setTag(null);
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new callback.ItemClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass binds every view, including the
        // one-time listener and corner setup under 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the invalidateAll bit 0x10. Every group test in
                // executeBindings (0x19, 0x1a, 0x1c, 0x18, 0x10) contains that bit, so all views
                // rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a change until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored. A known id with a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.ContentBeltVM) variable);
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
            // Bit 0x4 appears only in the 0x1c group, so a new owner rebinds just the recycler
            // view's content feature.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.ContentBeltVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in every group except the 0x10-only one, so replacing the view model
            // rebinds all model-derived views but not the click listener or the corner rounding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is seeMoreVisible and id 1 is headerVisible, the same slots registered in
        // executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSeeMoreVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHeaderVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeeMoreVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSeeMoreVisible, int fieldId) {
        // Only BR._all counts as a change. It sets bit 0x1 so the next pass recomputes the button
        // visibility, and returning true lets the base class schedule that rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeaderVisible, int fieldId) {
        // Same rule for headerVisible, setting bit 0x2 so the header visibility is recomputed.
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
        // Snapshots and clears the mask under the lock, so a change arriving during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lsoObject = this.lso;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSeeMoreVisibleLiveData = null;
        java.lang.Float viewModelStylesSectionHeaderFontSize = null;
        boolean viewModelSeeMoreVisibleGetValue = false;
        com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.ContentBeltVM viewModel = this.viewModel;
        app.color.PrimaryColor viewModelPrimaryColor = null;
        java.lang.String viewModelStylesSectionHeaderTextColor = null;
        int viewModelHeaderVisibleViewVISIBLEViewModelHeaderVisibleViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHeaderVisibleLiveData = null;
        java.lang.String stringsAccessHomeSeeAll = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        int viewModelSeeMoreVisibleViewVISIBLEViewModelSeeMoreVisibleViewINVISIBLE = 0;
        com.renvolia.templateapp.core.startup.Startup.LayoutType viewModelTheme = null;
        boolean viewModelHeaderVisibleGetValue = false;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String featureTitle = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyles = null;

        // 0x1f covers bits 0 to 4; when none of them is set, no model values are read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when seeMoreVisible emitted, the view model changed, or everything was
            // invalidated. Example: dirtyFlags 0x1 matches 0x19, so the value is re-read and
            // mapped to a visibility.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seeMoreVisible
                        viewModelSeeMoreVisibleLiveData = viewModel.getSeeMoreVisible();
                    }
                    // Points slot 0 at the current LiveData, or at null when the view model or its
                    // LiveData is missing, so later emissions reach onChangeSeeMoreVisible.
                    updateLiveDataRegistration(0, viewModelSeeMoreVisibleLiveData);


                    // safeUnbox turns a null Boolean into false. A missing value therefore hides
                    // the button, and hidden means INVISIBLE, which keeps the button's space in
                    // the layout.
                    if (viewModelSeeMoreVisibleLiveData != null) {
                        // read viewModel.seeMoreVisible.getValue()
                        viewModelSeeMoreVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeeMoreVisibleLiveData.getValue());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSeeMoreVisibleGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.seeMoreVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelSeeMoreVisibleViewVISIBLEViewModelSeeMoreVisibleViewINVISIBLE = viewModelSeeMoreVisibleGetValue ? View.VISIBLE : View.INVISIBLE;
            }
            // Theme and feature are read for an owner change as well, because the list binding
            // needs both. The title is only pulled under 0x18, since a new lifecycle owner alone
            // does not change it.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.theme
                        viewModelTheme = viewModel.getTheme();
                        // read viewModel.feature
                        viewModelFeature = viewModel.getFeature();
                    }


                if((dirtyFlags & 0x18L) != 0) {



                        if (viewModelFeature != null) {
                            // read viewModel.feature.title
                            featureTitle = viewModelFeature.getTitle();
                        }
                }
            }
            // Same pattern on slot 1 for headerVisible, but false or null maps to GONE, so a
            // hidden header takes no space.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerVisible
                        viewModelHeaderVisibleLiveData = viewModel.getHeaderVisible();
                    }
                    updateLiveDataRegistration(1, viewModelHeaderVisibleLiveData);


                    if (viewModelHeaderVisibleLiveData != null) {
                        // read viewModel.headerVisible.getValue()
                        viewModelHeaderVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderVisibleLiveData.getValue());
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelHeaderVisibleGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.headerVisible ? View.VISIBLE : View.GONE
                    viewModelHeaderVisibleViewVISIBLEViewModelHeaderVisibleViewGONE = viewModelHeaderVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            // Strings, style and primary color come from plain getters, not LiveData. They are
            // re-read only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
                        // read viewModel.style
                        viewModelStyles = viewModel.getStyle();
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                    }


                    // Each nested read is null-guarded; a missing strings, style or color object
                    // leaves its value null, and that null is passed on to the adapters below.
                    if (viewModelStrings != null) {
                        // read viewModel.strings.access_home_see_all
                        stringsAccessHomeSeeAll = viewModelStrings.getAccess_home_see_all();
                    }

                    if (viewModelStyles != null) {
                        // read viewModel.style.sectionHeaderTextColor
                        viewModelStylesSectionHeaderTextColor = viewModelStyles.getSectionHeaderTextColor();
                        // read viewModel.style.sectionHeaderFontSize
                        viewModelStylesSectionHeaderFontSize = viewModelStyles.getSectionHeaderFontSize();
                    }

                    if (viewModelPrimaryColor != null) {
                        // read viewModel.primaryColor.color
                        viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            this.imgBtSeeMore.setVisibility(viewModelSeeMoreVisibleViewVISIBLEViewModelSeeMoreVisibleViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.lytHeader.setVisibility(viewModelHeaderVisibleViewVISIBLEViewModelHeaderVisibleViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Takes the feature, theme, lifecycle owner and view model together, so the list is
            // rebound whenever any of them changes.
            com.renvolia.templateapp.view.view.ContentBeltItemBindings.setContentFeature(this.recyclerView, viewModelFeature, viewModelTheme, lsoObject, viewModel);
        }
        // Runs only on full invalidation, since the listener and the fixed corner rounding depend
        // on no variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgBtSeeMore.setOnClickListener(clickListener);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.imgBtSeeMore, true, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            if (getBuildSdkInt() >= 4) {
                // The button's accessible description is the localized see-all string from the
                // view model.
                this.imgBtSeeMore.setContentDescription(stringsAccessHomeSeeAll);
            }
            // Colors reach the adapters as strings taken from the primary color and the style.
            app.binding.BindingAdapters.setBackgroundColor(this.imgBtSeeMore, viewModelPrimaryColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, featureTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, viewModelStylesSectionHeaderTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStylesSectionHeaderFontSize);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.ContentBeltVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before a view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.seeMore();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.seeMoreVisible
        flag 1 (0x2L): viewModel.headerVisible
        flag 2 (0x4L): LSO
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.seeMoreVisible.getValue() is false
        flag 6 (0x40L): viewModel.seeMoreVisible.getValue() is true
        flag 7 (0x80L): viewModel.headerVisible.getValue() is false
        flag 8 (0x100L): viewModel.headerVisible.getValue() is true
    flag mapping end*/
}
