/*
 * Binds a section header (title plus a see-all text) and a result list to a SearchVM and an lso
 * owner, keeping pending work as bits in mDirtyFlags. Setters and LiveData change callbacks OR
 * bits into that mask and request a rebind. executeBindings then takes and clears the mask under
 * the lock, reads only the view-model values whose bits are set, and pushes them into the views.
 * The two observed LiveData values, seeMoreVisible and headerVisible, use registration slots 0 and
 * 1, and onFieldChange must use the same slot numbers. A click on the see-all text goes through
 * ClickListener id 1 into _internalCallbackOnClick, which calls seeMore on the current view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.binding.adapters.TextViewBindings;
import app.color.PrimaryColor;
import app.resources4.AttrIds;
import app.search.SearchBindingAdaptersKt;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;
import app.ui.listeners.ClickListener;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.model.search.SearchRepo;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;

/**
 * Binds a home section header (title plus a "see all" link) and its result list to a
 * SearchVM, tracking what needs rebinding in mDirtyFlags.
 */
@SuppressWarnings("unchecked")
public class HomeSectionBindingImpl extends SearchThemeBinding
    implements ClickListener.ClickCallback {

    /**
     * Passed as null to mapBindings, so no included layouts are described for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Also null for mapBindings, so no extra views are looked up by id beyond the five tagged
     * ones.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;
    // listeners
    @Nullable
    private final View.OnClickListener seeMoreClickListener;

    /**
     * The 5 is the size of the bindings array; the constructor below casts each index to its view
     * type.
     */
    public HomeSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private HomeSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices, not argument order, decide which view each cast receives. The 2 is the
        // count of locally observed fields, matching slots 0 and 1 registered in executeBindings.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (SearchItemRecyclerView) bindings[4]
            , (AimTextView) bindings[3]
            , (AimTextView) bindings[2]
            );
        // The tags were only needed while mapBindings located each view, so they are cleared once
        // every view is held in a field.
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwSeeMore.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        seeMoreClickListener = new ClickListener(this, 1);
        // This must follow the listener assignment, because the first full pass attaches
        // seeMoreClickListener to txtVwSeeMore.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x10 bit falls inside every group mask used in executeBindings (0x1f, 0x18,
                // 0x19, 0x1c, 0x1a), so this one bit forces every view to be rebound. Assigning,
                // rather than OR-ing, drops other pending bits, which the full pass covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1 to 0x10 are ever stored in the field; the branch bits 0x20 to 0x100
            // are set only on the local copy in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller setting variables by id can tell that this layout
        // does not use the given variable.
        boolean variableSet = true;
        if (AttrIds.lso == variableId) {
            setLso((LifecycleOwner) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((SearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable LifecycleOwner lso) {
        this.mLso = lso;
        synchronized(this) {
            // Bit 0x4 is covered only by mask 0x1c, so a new lso re-runs just the recycler-view
            // feature call and leaves the texts and visibilities alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AttrIds.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside every group mask, so a new view model refreshes every view and
            // re-registers both LiveData slots against the new model's values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the first arguments of updateLiveDataRegistration in
        // executeBindings: 0 is seeMoreVisible and 1 is headerVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeeMoreVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeeMoreVisible(MutableLiveData<java.lang.Boolean> ViewModelSeeMoreVisible, int fieldId) {
        // Only an _all change marks the field dirty. Returning true reports that a rebind is
        // needed, so a new value on seeMoreVisible sets 0x1 and the next pass reruns the 0x19
        // group.
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the see-more handler, but it sets bit 0x2, which only mask 0x1a covers, so
     * the next pass updates just the header visibility.
     */
    private boolean onChangeViewModelHeaderVisible(MutableLiveData<java.lang.Boolean> ViewModelHeaderVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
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
            // Copying and clearing inside one lock means a change that arrives while the views are
            // being set adds fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one view model and owner, even if a setter runs on
        // another thread meanwhile.
        LifecycleOwner lso = mLso;
        SearchVM viewModel = mViewModel;
        java.lang.Boolean viewModelSeeMoreVisible = null;
        int viewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE = 0;
        LiveData<java.lang.Boolean> viewModelSeeMoreVisible2 = null;
        Languages.Language.Strings stringsStrings = null;
        LiveData<java.lang.Boolean> viewModelHeaderVisible = null;
        java.lang.String viewModelStringsAccessHomeSeeAll = null;
        Startup.LayoutType viewModelTheme = null;
        java.lang.String viewModelStringsHomeNavigationButtonSeeAll = null;
        java.lang.Float viewModelStyleSectionHeaderFontSize = null;
        java.lang.Boolean viewModelHeaderVisibleGetValue = null;
        int viewModelHeaderVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFeatureTitle = null;
        java.lang.Float viewModelStyleHomeSeeAllFontSize = null;
        java.lang.String viewModelStyleSectionHeaderTextColor = null;
        boolean viewModelHeaderVisibleViewModelHeaderVisibleViewVISIBLEViewGONE = false;
        Styles.Style viewModelStyle = null;
        SearchRepo.SearchFeature viewModelFeature = null;
        java.lang.String viewModelPrimaryColorColor = null;
        PrimaryColor viewModelPrimaryColor = null;
        boolean viewModelSeeMoreVisibleViewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x18 is view model or full pass. Strings, style and primary colour come only
            // from the view model itself, so a LiveData or lso change skips these reads.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.strings
                    stringsStrings = viewModel.getStrings();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
                // Each step of the chain is null-checked, so a missing view model, strings, style
                // or colour leaves the value null, and null is what the adapters then receive.
                if (stringsStrings != null) {
                    // read viewModel.strings.access_home_see_all
                    viewModelStringsAccessHomeSeeAll = stringsStrings.getAccess_home_see_all();
                    // read viewModel.strings.home_navigation_button_see_all
                    viewModelStringsHomeNavigationButtonSeeAll = stringsStrings.getHome_navigation_button_see_all();
                }
                if (viewModelStyle != null) {
                    // read viewModel.style.homeSeeAllFontSize
                    viewModelStyleHomeSeeAllFontSize = viewModelStyle.getHomeSeeAllFontSize();
                    // read viewModel.style.sectionHeaderTextColor
                    viewModelStyleSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
                    // read viewModel.style.sectionHeaderFontSize
                    viewModelStyleSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                }
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
            }
            // Mask 0x19 covers a seeMoreVisible change, a new view model, or a full pass.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.seeMoreVisible
                if (viewModel != null) {
                    viewModelSeeMoreVisible2 = viewModel.getSeeMoreVisible();
                }
                // This re-registers on every run of this group, even with null, so slot 0 always
                // observes the LiveData of the current view model.
                updateLiveDataRegistration(0, viewModelSeeMoreVisible2);

                    // read viewModel.seeMoreVisible.getValue()
                if (viewModelSeeMoreVisible2 != null) {
                    viewModelSeeMoreVisible = viewModelSeeMoreVisible2.getValue();
                }
                // read safeUnbox(viewModel.seeMoreVisible.getValue())
                viewModelSeeMoreVisibleViewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE = ViewDataBinding.safeUnbox(viewModelSeeMoreVisible);
                // Records which branch was taken, in the local copy only. safeUnbox above turns a
                // null value into false, so for example an unset seeMoreVisible sets 0x20.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSeeMoreVisibleViewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read safeUnbox(viewModel.seeMoreVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE = ((viewModelSeeMoreVisibleViewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Mask 0x1c adds lso to the view-model and full-pass bits because the recycler call
            // below also takes lso. The title is read only under 0x18, since a new lso alone
            // cannot change it.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                        // read viewModel.theme
                    viewModelTheme = viewModel.getTheme();
                        // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                }

                    // read viewModel.feature.title
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelFeature != null) {
                        viewModelFeatureTitle = viewModelFeature.getTitle();
                    }
                }
            }
            // Mask 0x1a covers a headerVisible change, a new view model, or a full pass.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.headerVisible
                if (viewModel != null) {
                    viewModelHeaderVisible = viewModel.getHeaderVisible();
                }
                updateLiveDataRegistration(1, viewModelHeaderVisible);

                    // read viewModel.headerVisible.getValue()
                if (viewModelHeaderVisible != null) {
                    viewModelHeaderVisibleGetValue = viewModelHeaderVisible.getValue();
                }
                // read safeUnbox(viewModel.headerVisible.getValue())
                viewModelHeaderVisibleViewModelHeaderVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelHeaderVisibleGetValue);
                // Unlike see-more, which becomes INVISIBLE and keeps its space, a false or null
                // headerVisible turns into GONE, so the header takes no room at all.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelHeaderVisibleViewModelHeaderVisibleViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read safeUnbox(viewModel.headerVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelHeaderVisibleViewVISIBLEViewGONE = ((viewModelHeaderVisibleViewModelHeaderVisibleViewVISIBLEViewGONE) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // Each view update repeats its group's mask, so a pass caused only by headerVisible
            // (0x2) touches nothing but this call.
            this.lytHeader.setVisibility(viewModelHeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Feature, theme, lso and the view model are passed together; if the view model is
            // null, feature and theme arrive null as well.
            SearchBindingAdaptersKt.setSearchFeature(this.recyclerView, viewModelFeature, viewModelTheme, lso, viewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the full-pass bit attaches the listener. It is a final field that never
            // changes, so later passes need not set it again.
            this.txtVwSeeMore.setOnClickListener(seeMoreClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The content description is applied only when the build SDK check passes; the text,
            // colour and size calls below run regardless.
            if (getBuildSdkInt() >= 4) {
                txtVwSeeMore.setContentDescription(viewModelStringsAccessHomeSeeAll);
            }
            // All six text updates share mask 0x18 because each value comes from the view model's
            // strings, style, colour or feature.
            TextViewBindingAdapter.setText(this.txtVwSeeMore, viewModelStringsHomeNavigationButtonSeeAll);
            BindingAdapters.setTextColor(this.txtVwSeeMore, viewModelPrimaryColorColor);
            TextViewBindings.setTextSizeSP(txtVwSeeMore, viewModelStyleHomeSeeAllFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelFeatureTitle);
            BindingAdapters.setTextColor(txtVwTitle, viewModelStyleSectionHeaderTextColor);
            TextViewBindings.setTextSizeSP(txtVwTitle, viewModelStyleSectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs with the 0x19 group that computed the VISIBLE or INVISIBLE value, so the value
            // is always fresh when it is applied.
            this.txtVwSeeMore.setVisibility(viewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SearchVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click can arrive before any view model is set, or after it is set to null, so seeMore
        // is called only when one is present.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.seeMore();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.seeMoreVisible
        flag 1 (0x2L): viewModel.headerVisible
        flag 2 (0x4L): lso
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.seeMoreVisible.getValue()) is false
        flag 6 (0x40L): safeUnbox(viewModel.seeMoreVisible.getValue()) is true
        flag 7 (0x80L): safeUnbox(viewModel.headerVisible.getValue()) is false
        flag 8 (0x100L): safeUnbox(viewModel.headerVisible.getValue()) is true
    flag mapping end*/

}
