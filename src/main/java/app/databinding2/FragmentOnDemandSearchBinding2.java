/*
 * Data-binding implementation for the on-demand search results screen. The text views for the
 * query and the result count take their size, color and text from the view model's style, query
 * and numOfResults. A loading flag switches between a progress bar and an empty-state recycler
 * list fed with on-demand items. Its variables, lso and an OnDemandSearchViewModel, set dirty
 * bits. Two LiveData local fields, loading (0) and numOfResults (1), are re-registered on each
 * relevant pass so their value changes mark the binding dirty and schedule another
 * executeBindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import app.mvvm.LiveDataHolder;
import app.resources4.DrawableIds2;
import app.resources4.ViewIds;
import app.resources4.AttrIds;
import app.ondemand3.OnDemandSearchViewModel;

public class FragmentOnDemandSearchBinding2 extends FragmentOnDemandSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 8 hold views that are located by id only; slots 1 to 4 are bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.lytFragBackground, 5);
        sViewsWithIds.put(ViewIds.lytNoData, 6);
        sViewsWithIds.put(ViewIds.txVwNoData, 7);
        sViewsWithIds.put(ViewIds.imgVwNoData, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.renvolia.templateapp.view.view.EmptyStateODItemRecyclerView emptyStateRecyclerView;
    @NonNull
    private final android.widget.ProgressBar loadingProgressBar;

    // StateFields
    private long mDirtyFlags = -1L;

    public FragmentOnDemandSearchBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 9 slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOnDemandSearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateRecyclerView = (com.renvolia.templateapp.view.view.EmptyStateODItemRecyclerView) bindings[3];
        this.emptyStateRecyclerView.setTag(null);
        this.loadingProgressBar = (android.widget.ProgressBar) bindings[4];
        this.loadingProgressBar.setTag(null);
        this.txtVwNumResults.setTag(null);
        this.txtVwSearchTerm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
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
            setViewModel((OnDemandSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        // The lso variable is stored in the lifecycleOwner field, which executeBindings reads for
        // the item list.
        this.lifecycleOwner = Lso;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AttrIds.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OnDemandSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        // Bit 0x8 reruns every block, because each executeBindings mask contains it.
        super.requestRebind();
    }

    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        // Only the all-properties notification sets the loading bit 0x1, which reruns the
        // visibility block (mask 0x19).
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNumOfResultsChanged(androidx.lifecycle.MutableLiveData<java.lang.String> NumOfResults, int fieldId) {
        // Bit 0x2 reruns only the result-count block (mask 0x1a).
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData and slot 1 is numOfResults, matching the
        // updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNumOfResultsChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps changes signalled during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lytHeroLsoGetLso = this.lifecycleOwner;
        OnDemandSearchViewModel viewModel = this.viewModel;
        boolean safeUnboxLoadingValue = false;
        int intAssignLoadingValueGoneElseVisible = 0;
        java.lang.Float viewModelStyleSearchResultsQueryFontSize = null;
        java.lang.String viewModelQuery = null;
        int intNoEntriesSearch = 0;
        java.lang.String numOfResultsValue = null;
        int loadingViewVisibilityInt = 0;
        java.lang.String viewModelStyleSearchResultsQueryTextColor = null;
        LiveDataHolder<java.util.List<com.renvolia.templateapp.core.od.ODItem>> viewModelOdItems = null;
        com.renvolia.templateapp.view.view.ODItemsCallback viewModelOdItemListCallback = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed channelOdItemCellLayoutOption = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature featureOdItemCellLayoutOption = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        androidx.lifecycle.LiveData<java.lang.String> numOfResults = null;
        java.lang.Boolean loadingValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> instanceValue1 = null;

        // 0x1f is any of the five bits, so some dirty state triggers the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is loading, viewModel or full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        instanceValue1 = viewModel.getLoading();
                    }

                // Re-registers slot 0 on the current loading LiveData, or on null when there is no
                // view model, so stale LiveData stop triggering rebinds.
                updateLiveDataRegistration(0, instanceValue1);


                if (instanceValue1 != null) {
                    // read viewModel.loading.getValue()
                    loadingValue = instanceValue1.getValue();
                }

                    // null counts as false; for example, loading true gives list GONE and progress
                    // VISIBLE, while false or null gives list VISIBLE and progress GONE, so
                    // exactly one of the two is shown.
                    safeUnboxLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loadingValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(safeUnboxLoadingValue) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }
                    // read safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                    intAssignLoadingValueGoneElseVisible = (safeUnboxLoadingValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    loadingViewVisibilityInt = (safeUnboxLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x1c is lso, viewModel or full; the item list is reread when the lifecycle owner
            // changes because the adapter call needs it.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channel
                        channelOdItemCellLayoutOption = viewModel.getChannel();
                        // read viewModel.OdItemListCallback
                        viewModelOdItemListCallback = viewModel.getOdItemListCallback();
                        // read viewModel.feature
                        featureOdItemCellLayoutOption = viewModel.getFeature();
                        // read viewModel.odItems
                        viewModelOdItems = viewModel.getOdItems();
                    }

                    intNoEntriesSearch = DrawableIds2.aim_noentries_search;
            }


            // 0x18 is viewModel or full rebind; style and query change only when the view model is
            // replaced.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.query
                        viewModelQuery = viewModel.getQuery();
                    }


                    // With no style, null font size, null text color and null background are
                    // passed to the adapters.
                    if (viewModelStyle != null) {
                        // read viewModel.style.searchResultsQueryFontSize
                        viewModelStyleSearchResultsQueryFontSize = viewModelStyle.getSearchResultsQueryFontSize();
                        // read viewModel.style.searchResultsQueryTextColor
                        viewModelStyleSearchResultsQueryTextColor = viewModelStyle.getSearchResultsQueryTextColor();
                        // read viewModel.style.primaryBackgroundColor
                        viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    }
            }


            // 0x1a is numOfResults, viewModel or full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numOfResults
                        numOfResults = viewModel.getNumOfResults();
                    }

                // Slot 1 follows the current numOfResults LiveData, so a new count sets bit 0x2
                // and updates only the count text.
                updateLiveDataRegistration(1, numOfResults);


                if (numOfResults != null) {
                    // read viewModel.numOfResults.getValue()
                    numOfResultsValue = numOfResults.getValue();
                }
            }
        }

        // Both text views get the same font size and color from the style, but only the
        // search-term view gets text here.
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.setBackgroundColor(this.rootLayout, viewModelStylePrimaryBackgroundColor);
            TextViewBindings.setTextSizeSP(this.txtVwNumResults, viewModelStyleSearchResultsQueryFontSize);
            BindingAdapters.setTextColor(this.txtVwNumResults, viewModelStyleSearchResultsQueryTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwSearchTerm, viewModelStyleSearchResultsQueryFontSize);
            BindingAdapters.setTextColor(this.txtVwSearchTerm, viewModelStyleSearchResultsQueryTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSearchTerm, viewModelQuery);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The two visibilities computed from loading are applied together, keeping the list
            // and the progress bar in opposite states.
            this.emptyStateRecyclerView.setVisibility(intAssignLoadingValueGoneElseVisible);
            this.loadingProgressBar.setVisibility(loadingViewVisibilityInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The feature, the items holder, the lifecycle owner and the callback are passed
            // together, so a change to any of them reapplies the whole list binding.
            com.renvolia.templateapp.view.view.ODItemsBindings.setODItems(this.emptyStateRecyclerView, featureOdItemCellLayoutOption, viewModelOdItems, lytHeroLsoGetLso, viewModelOdItemListCallback, true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The count text comes from the LiveData's current value and is null when there is no
            // view model or no value yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwNumResults, numOfResultsValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): numOfResults
        flag 2 (0x4L): lso
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): loading is false
        flag 6 (0x40L): loading is true
        flag 7 (0x80L): loading is false
        flag 8 (0x100L): loading is true
        flag mapping end*/
}
