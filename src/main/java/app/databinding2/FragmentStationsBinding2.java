/*
 * Data-binding implementation for a stations list screen: a LinearLayout root whose background
 * comes from the view model's style, and a stations recycler view. Its two variables, lso and a
 * StationsViewModel, set dirty bits and request a rebind. executeBindings reads the stations
 * LiveData and the list callback, re-registers the LiveData as local field 0 so that list changes
 * cause another pass, and passes the current list value, the lifecycle owner and the callback to
 * the recycler view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdapters;
import app.resources4.AttrIds;
import app.stations.StationsViewModel;

public class FragmentStationsBinding2 extends FragmentStationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id only; both views come from bound slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.renvolia.templateapp.view.view.StationsRecyclerView stationsRecyclerView;

    // StateFields
    private long mDirtyFlags = -1L;

    public FragmentStationsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: 0 is the root layout and 1 is the stations recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentStationsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: the stations LiveData in slot 0.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stationsRecyclerView = (com.renvolia.templateapp.view.view.StationsRecyclerView) bindings[1];
        this.stationsRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, included in every mask below.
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
        if (AttrIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((StationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.lso);
        // Bit 0x2 reruns only the stations block, because the recycler view call needs the
        // lifecycle owner.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable StationsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    private boolean onStationsChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station>> Stations, int fieldId) {
        // A stations value change sets 0x1, which reruns the stations block but not the
        // background.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStationsChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station>>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step, so bits set while this pass runs are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lytStationsRecyclerViewLsoGetLso = this.lso;
        java.util.List<com.renvolia.templateapp.core.startup.Startup.Station> stationsValue = null;
        StationsViewModel viewModel = this.viewModel;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        com.renvolia.templateapp.view.view.StationsCallback viewModelStationsListCallback = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        androidx.lifecycle.LiveData<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station>> stations = null;

        // 0xf covers every bit, so the stations and the callback are reread whenever anything is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.stations
                    stations = viewModel.getStations();
                    // read viewModel.stationsListCallback
                    viewModelStationsListCallback = viewModel.getStationsListCallback();
                }

            // Points slot 0 at the current stations LiveData, or at null without a view model, so
            // only the LiveData in use triggers rebinds.
            updateLiveDataRegistration(0, stations);


            if (stations != null) {
                // read viewModel.stations.getValue()
                stationsValue = stations.getValue();
            }

            // 0xc is viewModel or full rebind; a stations-only or lso-only change leaves the
            // background as it is.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                    }


                    // A null style gives a null background color to the adapter.
                    if (viewModelStyle != null) {
                        // read viewModel.style.primaryBackgroundColor
                        viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setBackgroundColor(this.rootLayout, viewModelStylePrimaryBackgroundColor);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The list value is passed rather than the LiveData, so each change to stations
            // reaches the recycler view through a new executeBindings pass.
            com.renvolia.templateapp.view.view.StationsBindingAdapters.setStations(this.stationsRecyclerView, stationsValue, lytStationsRecyclerViewLsoGetLso, viewModelStationsListCallback, true);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): stations
        flag 1 (0x2L): lso
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag mapping end*/
}
