/*
 * Binds the news search screen to a NewsSearchViewModel and a LifecycleOwner: the query and
 * result-count texts with their style, the news list, and a loading bar that swaps visibility with
 * the list. Two LiveData values, loading and numOfResults, are watched in slots 0 and 1. Their
 * changes and the setters OR bits into mDirtyFlags (0x1 loading, 0x2 count, 0x4 lifecycle owner,
 * 0x8 view model, 0x10 full invalidation) and request a rebind. executeBindings takes and clears
 * the bits and reruns only the blocks whose mask they hit, so a LiveData update touches just the
 * views that depend on it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import app.mvvm.LiveDataHolder;
import app.BR;
import res.R;
import news.search.NewsSearchViewModel;

public class FragmentNewsSearchBinding extends NewsSearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These four views are found by id and placed in slots 5 to 8; they go to the base class,
        // and nothing in executeBindings writes to them.
        sViewsWithIds.put(R.id.lytFragBackground, 5);
        sViewsWithIds.put(R.id.lytNoData, 6);
        sViewsWithIds.put(R.id.txVwNoData, 7);
        sViewsWithIds.put(R.id.imgVwNoData, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.renvolia.templateapp.view.view.EmptyStateNewsFeedItemsRecyclerView newsItemsRecycler;
    @NonNull
    private final android.widget.ProgressBar loadingBar;

    public FragmentNewsSearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 4 for the bound views and 5 to 8 for the id-mapped views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewsSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched fields: slot 0 is loading and slot 1 is numOfResults.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            );
        // The root, the list and the progress bar are held in private fields because
        // executeBindings writes to them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newsItemsRecycler = (com.renvolia.templateapp.view.view.EmptyStateNewsFeedItemsRecyclerView) bindings[3];
        this.newsItemsRecycler.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[4];
        this.loadingBar.setTag(null);
        this.txtVwNumResults.setTag(null);
        this.txtVwSearchTerm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x1a, 0x19, 0x1c and
                // 0x18), so a full invalidation refreshes all views.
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
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((NewsSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable LifecycleOwner Lso) {
        this.mLso = Lso;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x1c, so a new lifecycle owner rebinds the news list alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NewsSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new view model re-reads all values and re-registers
            // both LiveData slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 for loading and 1 for
        // numOfResults.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNumOfResults((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        // Only whole-value changes mark bit 0x1. Example: loading posts true, dirtyFlags becomes
        // 0x1, which hits only mask 0x19, so the next pass just swaps the visibility of the list
        // and the progress bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
}
    private boolean onChangeNumOfResults(androidx.lifecycle.MutableLiveData<java.lang.String> NumOfResults, int fieldId) {
        // Bit 0x2 hits only mask 0x1a, so a new count resets the results text and nothing else.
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
            // Clearing under the lock lets updates during the pass queue a further pass.
            mDirtyFlags = 0;
        }
        int loadingLoadingViewIGONEViewVISIBLE = 0;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.String viewModelStyleSearchResultsQueryTextColor = null;
        java.lang.String viewModelNumOfResultsNumOfResultsGet = null;
        LiveDataHolder<java.util.List<com.renvolia.templateapp.core.news.NewsItem>> viewModelNewsItems = null;
        java.lang.String viewModelQuery = null;
        java.lang.Float viewModelStyleSearchResultsQueryFontSize = null;
        int loadingLoadingViewVISIBLEViewIGONE = 0;
        com.renvolia.templateapp.view.view.NewsItemSelectionCallback viewModelNewsItemListCallback = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = null;
        int imgVwNoDataAndroidDrawableAimNoentriesSearch = 0;
        androidx.lifecycle.LiveData<java.lang.String> numOfResults = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed feed = null;
        androidx.lifecycle.LifecycleOwner lso = mLso;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature feature = null;
        NewsSearchViewModel viewModel = mViewModel;

        // loading.value
        java.lang.Boolean loadingValue = null;

        // Mask 0x1a: the count changed, a new view model was set, or everything was invalidated.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.numOfResults
                    numOfResults = viewModel.getNumOfResults();
                }
                // Points slot 1 at the current count LiveData, so later values arrive through
                // onChangeNumOfResults.
                updateLiveDataRegistration(1, numOfResults);


                if (numOfResults != null) {
                    // read numOfResults.value
                    viewModelNumOfResultsNumOfResultsGet = numOfResults.getValue();
                }
        }
        // Mask 0x19: loading changed, a new view model was set, or everything was invalidated.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }
                // Points slot 0 at the current loading LiveData, so later values arrive through
                // onChangeLoading.
                updateLiveDataRegistration(0, loading);


                if (loading != null) {
                    // read loading.value
                    loadingValue = loading.getValue();
                }
            if ((dirtyFlags & 0x19L) != 0) {
                // A null loading value unboxes to false, so with no view model the list is shown
                // and the progress bar is GONE.
                if(androidx.databinding.ViewDataBinding.safeUnbox(loadingValue)) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(loading.value) ? View.GONE : View.VISIBLE
                loadingLoadingViewIGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(loadingValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(loading.value) ? View.VISIBLE : View.GONE
                loadingLoadingViewVISIBLEViewIGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(loadingValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1c includes the lifecycle owner bit because the list adapter call takes the owner
        // along with items, callback, feed and feature.
        if ((dirtyFlags & 0x1cL) != 0) {





                if (viewModel != null) {
                    // read viewModel.newsItems
                    viewModelNewsItems = viewModel.getNewsItems();
                    // read viewModel.newsItemListCallback
                    viewModelNewsItemListCallback = viewModel.getNewsItemListCallback();
                    // read viewModel.feed
                    feed = viewModel.getFeed();
                    // read viewModel.feature
                    feature = viewModel.getFeature();
                }

                // drawable shown when the search returns no entries
                imgVwNoDataAndroidDrawableAimNoentriesSearch = R.drawable.aim_noentries_search;
        }
        // Mask 0x18: style and query are plain getters, refreshed only for a new view model or a
        // full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.query
                    viewModelQuery = viewModel.getQuery();
                }


                if (viewModelStyle != null) {
                    // read viewModel.style.searchResultsQueryFontSize
                    viewModelStyleSearchResultsQueryFontSize = viewModelStyle.getSearchResultsQueryFontSize();
                    // read viewModel.style.searchResultsQueryTextColor
                    viewModelStyleSearchResultsQueryTextColor = viewModelStyle.getSearchResultsQueryTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // When loading is true the list is GONE and the bar VISIBLE; false or null gives the
            // reverse.
            this.newsItemsRecycler.setVisibility(loadingLoadingViewIGONEViewVISIBLE);
            this.loadingBar.setVisibility(loadingLoadingViewVISIBLEViewIGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no view model, feature, feed, items and callback all arrive here as null.
            com.renvolia.templateapp.view.view.NewsItemsBindings.setNewsItems(this.newsItemsRecycler, feature, feed, java.lang.Integer.valueOf(imgVwNoDataAndroidDrawableAimNoentriesSearch), viewModelNewsItems, lso, viewModelNewsItemListCallback, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both texts take the same query font size and color.
            TextViewBindings.setTextSizeSP(this.txtVwNumResults, viewModelStyleSearchResultsQueryFontSize);
            BindingAdapters.setTextColor(this.txtVwNumResults, viewModelStyleSearchResultsQueryTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwSearchTerm, viewModelStyleSearchResultsQueryFontSize);
            BindingAdapters.setTextColor(this.txtVwSearchTerm, viewModelStyleSearchResultsQueryTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSearchTerm, viewModelQuery);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The count text is set on its own, so a count update leaves the styled query text
            // untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwNumResults, viewModelNumOfResultsNumOfResultsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
