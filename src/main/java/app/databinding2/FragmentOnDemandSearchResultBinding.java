/*
 * Binds the on-demand search result layout: a ConstraintLayout root holding an on-demand item list
 * with an empty state. Two variables feed it, a LifecycleOwner (bit 0x1) and an OnDemandViewModel
 * (bit 0x2), and construction sets bit 0x4. Any dirty bit makes executeBindings read the view
 * model's items holder, feature and list callback. It passes them with the lifecycle owner to
 * ODItemsBindings.setODItems, the single output of this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentOnDemandSearchResultBinding extends OnDemandSearchResultBinding {

    public FragmentOnDemandSearchResultBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // There are 2 slots and no id table, so the root and the item list are both found by tag.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }
    private FragmentOnDemandSearchResultBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The list is kept as a field of this class rather than passed to the superclass
        // constructor.
        this.odItemList = (com.renvolia.templateapp.view.view.EmptyStateODItemRecyclerView) bindings[1];
        this.odItemList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L lies inside mask 0x7L, so the first pass calls setODItems even before any
                // variable is set.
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
        // The lso and viewModel ids are matched in turn; any other id returns false.
        if (app.resources4.AttrIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (app.resources4.AttrIds.viewModel == variableId) {
            setViewModel((app.ondemand4.OnDemandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        this.mLso = Lso;
        synchronized(this) {
            // Both bits feed the same single output, so a new lifecycle owner alone also re-runs
            // setODItems with freshly read view model values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.ondemand4.OnDemandViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter called during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = mLso;
        app.mvvm.LiveDataHolder<java.util.List<com.renvolia.templateapp.core.od.ODItem>> viewModelOdItems = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        app.ondemand4.OnDemandViewModel viewModel = mViewModel;
        com.renvolia.templateapp.view.view.ODItemsCallback viewModelOdItemListCallback = null;

        // Example: setLso alone leaves flags at 0x1, and 0x1 & 0x7 is non-zero, so the items are
        // rebound.
        if ((dirtyFlags & 0x7L) != 0) {




                // A null view model passes null items, feature and callback to setODItems, along
                // with the current lso.
                if (viewModel != null) {
                    // read viewModel.odItems
                    viewModelOdItems = viewModel.getOdItems();
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.odItemListCallback
                    viewModelOdItemListCallback = viewModel.getOdItemListCallback();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.renvolia.templateapp.view.view.ODItemsBindings.setODItems(this.odItemList, viewModelFeature, viewModelOdItems, lso, viewModelOdItemListCallback, true);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lso
        flag 1 (0x2L): viewModel
    flag mapping end*/
    private static  final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id table means every view is located by its binding tag.
     */
    private static  final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.renvolia.templateapp.view.view.EmptyStateODItemRecyclerView odItemList;
}
