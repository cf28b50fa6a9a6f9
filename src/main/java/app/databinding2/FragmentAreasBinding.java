/*
 * Pushes a StyledView's style colors, font size, area description and area list onto a layout made
 * of a divider, a wrapper, a description text view and an areas recycler view. setLso and
 * setViewModel set bits 0 and 1 of mDirtyFlags under the lock, invalidateAll sets bit 2, and each
 * then requests a rebind. executeBindings copies and clears the mask and reads from viewModel only
 * what the dirty bits call for. It applies style and description when viewModel changed or a full
 * rebind is pending, and the area list on any dirty bit, because that list also takes lso. A null
 * viewModel, style or area config leaves the matching values null, and those nulls are still
 * passed to the adapters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import style.injection.StyledView;
import app.binding.BindingAdapters;
import app.resources4.AttrIds;
import app.binding.adapters.TextViewBindings;

public class FragmentAreasBinding extends AreasFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout lytAreasWrapper;
    // bit 0: lso changed, bit 1: viewModel changed, bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    public FragmentAreasBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the wrapper, 1 the description text, 2 the divider and 3 the
        // recycler view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAreasBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider, recycler view and description text go to the superclass constructor, while
        // the wrapper is held in this class's own final field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.renvolia.templateapp.view.view.AreasRecyclerView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            );
        this.listDivider.setTag(null);
        this.lytAreasWrapper = (android.widget.LinearLayout) bindings[0];
        this.lytAreasWrapper.setTag(null);
        this.recViewAreas.setTag(null);
        this.txtVwDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone passes both the 0x6 and 0x7 tests, so the next pass runs every adapter
            // call.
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
        if (AttrIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((StyledView) variable);
        }
        else {
            // Any id other than lso or viewModel returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized(this) {
            // The 0x6 test excludes bit 0, so a new lifecycle owner only re-runs the area-list
            // binding and leaves the style values untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable StyledView ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 falls inside both 0x6 and 0x7, so a new view model refreshes the style values,
            // the description and the area list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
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
                androidx.lifecycle.LifecycleOwner lso = this.lso;
                StyledView viewModel = this.viewModel;
        java.util.List<com.renvolia.templateapp.core.startup.Startup.Area> areasViewModelGetAreas = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.String listListDividerBackgroundColor = null;
        java.lang.String secondaryBackgroundColor = null;
        java.lang.String descriptionLabelTextColor = null;
        com.renvolia.templateapp.view.view.AreaSelectionCallback viewModelGetCallback = null;
        java.lang.Float descriptionLabelFontSize = null;
        java.lang.String viewModelAreaConfigDescription = null;
        com.renvolia.templateapp.core.startup.Startup.AreaConfig viewModelAreaConfig = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a mask of 0x1 (only lso changed), this block is skipped and the style
                // locals stay null. The matching apply block at the 0x6 test is skipped too, so
                // those nulls never reach the views.
                if ((dirtyFlags & 0x6L) != 0) {

                        // The style and area config are read only once viewModel is known to be
                        // non-null. Each nested getter is then guarded by its own null check.
                        if (viewModel != null) {
                            // read viewModel.style
                            viewModelStyle = viewModel.getStyle();
                            // read viewModel.areaConfig
                            viewModelAreaConfig = viewModel.getAreaConfig();
                        }

                        if (viewModelStyle != null) {
                            // read viewModel.style.listSeparatorColor
                            listListDividerBackgroundColor = viewModelStyle.getListSeparatorColor();
                            // read viewModel.style.secondaryBackgroundColor
                            secondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                            // read viewModel.style.areaDescriptionTextColor
                            descriptionLabelTextColor = viewModelStyle.getAreaDescriptionTextColor();
                            // read viewModel.style.areaDescriptionFontSize
                            descriptionLabelFontSize = viewModelStyle.getAreaDescriptionFontSize();
                        }


                        if (viewModelAreaConfig != null) {
                            // read viewModel.areaConfig.description
                            viewModelAreaConfigDescription = viewModelAreaConfig.getDescription();
                        }
                }

                // The areas and the callback are re-read on any dirty bit, including lso alone,
                // because setAreas needs all three values together.
                if (viewModel != null) {
                    // read viewModel.areas
                    areasViewModelGetAreas = viewModel.getAreas();
                    // read viewModel.callback
                    viewModelGetCallback = viewModel.getCallback();
                }
        }
        // This uses the same mask as the read block above. A local here is null only because
        // viewModel, its style or its area config is null, never because its read was skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                BindingAdapters.setBackgroundColor(this.listDivider, listListDividerBackgroundColor);
                BindingAdapters.setBackgroundColor(this.lytAreasWrapper, secondaryBackgroundColor);
                // With no style, a null size and a null color are passed to the adapters rather
                // than the calls being skipped.
                TextViewBindings.setTextSizeSP(this.txtVwDescription, descriptionLabelFontSize);
                BindingAdapters.setTextColor(this.txtVwDescription, descriptionLabelTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwDescription, viewModelAreaConfigDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Any of the three arguments may be null, for example when viewModel has not been
                // set yet.
                com.renvolia.templateapp.view.view.AreasBindings.setAreas(this.recViewAreas, areasViewModelGetAreas, lso, viewModelGetCallback);
        }
    }
}
