/*
 * Binds a downloads fragment layout to a downloads view model and a lifecycle owner stored as lso.
 * The two setters set bits in a shared dirty-flag word and request a rebind. executeBindings then
 * reads the style colour, feature, item holder and callback from the view model. It pushes them
 * into the root linear layout's background and the item recycler view. No LiveData is observed
 * directly here, so onFieldChange never marks anything dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.BindingAdapters;
import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.EmptyStateODItemRecyclerView;
import com.renvolia.templateapp.view.view.ODItemsCallback;
import com.renvolia.templateapp.view.view.ODItemsBindings;
import app.mvvm.LiveDataHolder;
import ondemand.DownloadsViewModel;
import app.BR;
import app.resources4.DrawableIds2;

import java.util.List;

public class FragmentOnDemandDownloadsBinding2 extends FragmentOnDemandDownloadsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIncludes = null;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final EmptyStateODItemRecyclerView odItemRecyclerView;
    /**
     * Bit 0 is lso, bit 1 is the view model and bit 2 is a full invalidation; the field is
     * accessed only under synchronized(this).
     */
    private long dirtyFlags;

    public FragmentOnDemandDownloadsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIncludes));
    }
    private FragmentOnDemandDownloadsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, which matches onFieldChange always returning false
        // and no updateLiveDataRegistration calls.
        super(bindingComponent, root, 0);
        dirtyFlags = -1L;
        this.linearLayout = ((LinearLayout) bindings[0]);
        this.linearLayout.setTag(null);
        this.odItemRecyclerView = ((EmptyStateODItemRecyclerView) bindings[1]);
        this.odItemRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is part of both masks 7 and 6, so a full invalidation re-runs both view
                // updates.
                dirtyFlags = 4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DownloadsViewModel) variable);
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
            // Bit 1 is only in mask 7, so a new lso re-runs only the setODItems binding, not the
            // background colour.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DownloadsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 is in both masks 6 and 7, so a new view model refreshes the background and the
            // item list.
            dirtyFlags |= 2L;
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
        // The flags are taken and cleared under the lock so that changes made during the pass
        // schedule a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LifecycleOwner lso = this.mLso;
        DownloadsViewModel viewModel = this.mViewModel;
        String viewModelStyleGetPrimaryBackgroundColor = null;
        Startup.Station.Feature viewModelFeature = null;
        int aimNoentriesDownloads = 0;
        LiveDataHolder<List<ODItem>> viewModelOdItems = null;
        ODItemsCallback viewModelOdItemListCallback = null;
        Styles.Style viewModelStyle = null;

        if ((dirtyFlags & 7L) != 0) {
                aimNoentriesDownloads = DrawableIds2.aim_noentries_downloads;
            // Mask 6 (view model or full invalidation) gates the style read; a change to lso alone
            // leaves the colour null but also skips the call that would use it.
            if ((dirtyFlags & 6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                    }


                    if (viewModelStyle != null) {
                        // read viewModel.style.getPrimaryBackgroundColor()
                        viewModelStyleGetPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    }
            }



                // These reads run for any dirty bit, including an lso-only change, because
                // setODItems takes both lso and the view-model values in one call.
                if (viewModel != null) {
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.odItems
                    viewModelOdItems = viewModel.getOdItems();
                    // read viewModel.odItemListCallback
                    viewModelOdItemListCallback = viewModel.getOdItemListCallback();
                }
        }
        // batch finished
        if ((dirtyFlags & 6L) != 0) {

            // A null view model or style passes a null colour string to the adapter.
            BindingAdapters.setBackgroundColor(this.linearLayout, viewModelStyleGetPrimaryBackgroundColor);
        }
        if ((dirtyFlags & 7L) != 0) {

            // The holder, not an unwrapped list, is passed along with lso, and the final argument
            // is always true here.
            ODItemsBindings.setODItems(this.odItemRecyclerView, viewModelFeature, viewModelOdItems, lso, viewModelOdItemListCallback, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lso
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
