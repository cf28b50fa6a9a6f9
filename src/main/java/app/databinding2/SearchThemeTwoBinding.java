/*
 * Concrete binding for a themed search section: a header with a title and a "see more" button
 * above a results recycler view. Five views are mapped from the root. Two LiveData flags from
 * SearchVM are observed as local fields 0 and 1. The dirtyFlags bit set records what changed: 0x1
 * see-more LiveData, 0x2 header LiveData, 0x4 lso, 0x8 viewModel, 0x10 full invalidation. Setters
 * and LiveData callbacks set bits and request a rebind. executeBindings later takes and clears the
 * bits under the lock, reads only the view model parts the set bits need, and applies them. The
 * see-more click is routed back here and calls seeMore on the current view model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ItemClickListener;
import app.binding.BindingAdapters;
import app.view3.RoundedCornersBindingAdapter;
import app.color.PrimaryColor;
import app.resources4.AttrIds;
import app.search.SearchBindingAdaptersKt;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;
import app.binding.adapters.TextViewBindings;

public class SearchThemeTwoBinding extends SearchThemeTwoBinding2 implements ItemClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sparseIdMap = null;
    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x10 before any binding
     * runs.
     */
    private long dirtyFlags = -1;
    @Nullable
    private final android.view.View.OnClickListener seeMoreClickListener;
    public SearchThemeTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves five views from the tagged layout. This layout has no included layouts and no
        // id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseIdMap));
    }

    private SearchThemeTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class to keep two observed-field slots, used by
        // updateLiveDataRegistration 0 and 1. bindings indices follow the layout's tag order: 0 is
        // the root section header, 1 the header row, 2 the title, 3 the button and 4 the recycler.
        super(bindingComponent, root, 2, (android.widget.ImageButton) bindings[3], (android.widget.LinearLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView) bindings[4], (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]);
        // Clears the tags used for view lookup so they do not linger on the views after mapping.
        this.imgBtSeeMore.setTag(null);
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        seeMoreClickListener = new ItemClickListener(this, 1);
        // Sets 0x10 so the first executeBindings applies every binding, including the one-time
        // listener and corners setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough, because every mask tested in executeBindings
                // includes 0x10.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatch by generated variable id. It returns false for ids this layout does not
        // declare, so the caller can tell the variable was not accepted.
        if (AttrIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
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
    public void setLso(@Nullable LifecycleOwner Lso) {
        // The field is written before the dirty bit, so the next executeBindings sees the new
        // owner. Bit 0x4 only reaches the recycler binding, through mask 0x1c.
        this.lso = Lso;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AttrIds.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchVM ViewModel) {
        // Bit 0x8 appears in every data mask, so a new view model rereads both LiveData flags,
        // strings, style, colour, theme and feature.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSeeMoreVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHeaderVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onSeeMoreVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSeeMoreVisible, int fieldId) {
        // Only the whole-object change id marks the field dirty. Returning true asks the base
        // class to schedule a rebind; any other id is ignored.
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeaderVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under the same lock. A setter called while
            // bindings run sets bits in the field again and triggers another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int ViewModelSeeMoreVisible = 0;
        java.lang.String ViewModelStringsAccessHomeSeeAll = null;
        java.lang.String ViewModelFeatureTitle = null;
        com.renvolia.templateapp.core.styles.Styles.Style ViewModelStyle = null;
        int ViewModelHeaderVisible = 0;
        java.lang.String ViewModelStyleSectionHeaderTextColor = null;
        java.lang.Float ViewModelStyleSectionHeaderFontSize = null;
        PrimaryColor ViewModelPrimaryColor = null;
        com.renvolia.templateapp.core.startup.Startup.LayoutType ViewModelTheme = null;
        com.renvolia.templateapp.model.search.SearchRepo.SearchFeature ViewModelFeature = null;
        androidx.lifecycle.LifecycleOwner Lso = this.lso;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings ViewModelStrings = null;
        SearchVM ViewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers the see-more LiveData, a new view model or full invalidation. For
            // example, a change reported only as bit 0x1 enters just this read and the matching
            // setVisibility below.
            if (((dirtyFlags & 0x19L) != 0)) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSeeMoreVisibleLiveData = null;
                    if (ViewModel != null) {
                        // read ViewModel.seeMoreVisible
                        ViewModelSeeMoreVisibleLiveData = ViewModel.getSeeMoreVisible();
                    }
                    // read ViewModel.seeMoreVisible.getValue()
                    java.lang.Boolean ViewModelSeeMoreVisibleValue = null;
                    // Re-registers slot 0 on each read. If the view model or its LiveData changes,
                    // the old one stops being observed; a null LiveData removes the registration.
                    updateLiveDataRegistration(0, ViewModelSeeMoreVisibleLiveData);
                    if (ViewModelSeeMoreVisibleLiveData != null) {
                        ViewModelSeeMoreVisibleValue = ViewModelSeeMoreVisibleLiveData.getValue();
                    }
                    // safeUnbox turns a null Boolean into false. So true gives View.VISIBLE (0),
                    // while false or null gives INVISIBLE (4), which hides the button but keeps
                    // its space.
                    ViewModelSeeMoreVisible = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSeeMoreVisibleValue) ? 0 : 4;
            }
            if (((dirtyFlags & 0x1aL) != 0)) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeaderVisibleLiveData = null;
                    if (ViewModel != null) {
                        // read ViewModel.headerVisible
                        ViewModelHeaderVisibleLiveData = ViewModel.getHeaderVisible();
                    }
                    // read ViewModel.headerVisible.getValue()
                    java.lang.Boolean ViewModelHeaderVisibleValue = null;
                    updateLiveDataRegistration(1, ViewModelHeaderVisibleLiveData);
                    if (ViewModelHeaderVisibleLiveData != null) {
                        ViewModelHeaderVisibleValue = ViewModelHeaderVisibleLiveData.getValue();
                    }
                    // Unlike the see-more button, a hidden header uses GONE (8) and gives up its
                    // space in the layout.
                    ViewModelHeaderVisible = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelHeaderVisibleValue) ? 0 : 8;
            }
            // Strings, style and primary colour are not observable here, so they are reread only
            // when the view model is replaced or everything is invalidated.
            if (((dirtyFlags & 0x18L) != 0)) {
                    if (ViewModel != null) {
                        // read ViewModel.strings
                        ViewModelStrings = ViewModel.getStrings();
                        // read ViewModel.style
                        ViewModelStyle = ViewModel.getStyle();
                        // read ViewModel.primaryColor
                        ViewModelPrimaryColor = ViewModel.getPrimaryColor();
                    }


                    if (ViewModelStrings != null) {
                        // read ViewModel.strings.accessHomeSeeAll
                        ViewModelStringsAccessHomeSeeAll = ViewModelStrings.getAccess_home_see_all();
                    }
                    if (ViewModelStyle != null) {
                        // read ViewModel.style.sectionHeaderTextColor
                        ViewModelStyleSectionHeaderTextColor = ViewModelStyle.getSectionHeaderTextColor();
                        // read ViewModel.style.sectionHeaderFontSize
                        ViewModelStyleSectionHeaderFontSize = ViewModelStyle.getSectionHeaderFontSize();
                    }
            }
            // Mask 0x1c adds the lso bit, because setSearchFeature also receives the lifecycle
            // owner. A new owner alone makes the recycler rebind with a freshly read theme and
            // feature.
            if (((dirtyFlags & 0x1cL) != 0)) {
                    if (ViewModel != null) {
                        // read ViewModel.theme
                        ViewModelTheme = ViewModel.getTheme();
                        // read ViewModel.feature
                        ViewModelFeature = ViewModel.getFeature();
                    }


                    // The title is read only for 0x18. After an lso-only change,
                    // ViewModelFeatureTitle stays null, but the title is not touched because its
                    // setter is also under 0x18.
                    if (((dirtyFlags & 0x18L) != 0)) {

                                if (ViewModelFeature != null) {
                                    // read ViewModel.feature.title
                                    ViewModelFeatureTitle = ViewModelFeature.getTitle();
                                }
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Runs only on full invalidation, so the listener and rounded corners are set once
                // rather than on every data change.
                this.imgBtSeeMore.setOnClickListener(seeMoreClickListener);
                RoundedCornersBindingAdapter.setRoundedCorners(this.imgBtSeeMore, java.lang.Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // getBuildSdkInt reports the device API level; content description exists from API
                // 4 on.
                if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.imgBtSeeMore.setContentDescription(ViewModelStringsAccessHomeSeeAll);
                }
                // A missing primary colour passes null to the adapter instead of dereferencing it.
                BindingAdapters.setBackgroundColor(this.imgBtSeeMore, ViewModelPrimaryColor != null ? ViewModelPrimaryColor.getColor() : null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, ViewModelFeatureTitle);
                BindingAdapters.setTextColor(this.txtVwTitle, ViewModelStyleSectionHeaderTextColor);
                TextViewBindings.setTextSizeSP(this.txtVwTitle, ViewModelStyleSectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                this.imgBtSeeMore.setVisibility(ViewModelSeeMoreVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                this.lytHeader.setVisibility(ViewModelHeaderVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                SearchBindingAdaptersKt.setSearchFeature(this.recyclerView, ViewModelFeature, ViewModelTheme, Lso, ViewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model at click time, not at bind time, so a click always reaches the
        // current model. With no model set, the click does nothing.
        SearchVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.seeMore();
        }
    }
}
