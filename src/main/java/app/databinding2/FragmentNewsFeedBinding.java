/*
 * Binds a news feed screen, made of a linear-layout root, a swipe-to-refresh container and a news
 * item list view, to a NewsFeedViewModel and a separately supplied lifecycle owner. A four-bit
 * dirty mask tracks the refreshing LiveData (bit 0), the owner (bit 1), the view model (bit 2) and
 * full invalidation (bit 3). Setters and the LiveData callback set bits and request a rebind.
 * executeBindings snapshots and clears the mask, then calls only the adapters whose inputs
 * changed.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.mvvm.LiveDataHolder;
import app.inject.NewsFeedViewModel;
import app.BR;
import app.resources4.DrawableIds2;
import app.binding.adapters.RefreshListener;
import app.binding.adapters.SwipeRefreshBindingAdapter;

public class FragmentNewsFeedBinding extends NewsFeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.templateapp.view.view.EmptyStateNewsFeedItemsRecyclerView mboundView2;

    public FragmentNewsFeedBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNewsFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, the refreshing LiveData. Slot 1 of the mapped array
        // goes to the superclass as the swipe-refresh view, which is used below as sTROnDemand.
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.renvolia.templateapp.view.view.EmptyStateNewsFeedItemsRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.sTROnDemand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set. Each group test in executeBindings (0xc, 0xd, 0xe) includes
                // 0x8, so one pass redoes every adapter call.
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
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((NewsFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso) {
        this.mLso = lso;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NewsFeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only for a whole-object change and returns true so that a rebind is scheduled.
     */
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshing
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        int _isEmptyImage = 0;
        androidx.lifecycle.LifecycleOwner lso = mLso;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        RefreshListener viewModelRefreshListener = null;
        java.lang.Boolean viewModelIsRefreshingGetValue = null;
        LiveDataHolder<java.util.List<com.renvolia.templateapp.core.news.NewsItem>> viewModelNewsItems = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed viewModelFeed = null;
        com.renvolia.templateapp.view.view.NewsItemSelectionCallback viewModelNewsItemListCallback = null;
        NewsFeedViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;

        // The empty-state image id is a constant, but it is assigned only when the list group will
        // run. For example, an owner change gives mask 0x2, and 0x2 & 0xe is non-zero.
        if ((dirtyFlags & 0xeL) != 0) {
            _isEmptyImage = DrawableIds2.aim_noentries_rss;
        }

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.style
                            viewModelStyle = viewModel.getStyle();
                            // read viewModel.refreshListener
                            viewModelRefreshListener = viewModel.getRefreshListener();
                        }

                        if (viewModelStyle != null) {
                            // read viewModel.style.primaryBackgroundColor
                            viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                        }
                }

                // With a null view model, the feature, items, callback and feed all stay null, and
                // those nulls are passed to the list setter.
                if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.newsItems
                    viewModelNewsItems = viewModel.getNewsItems();
                    // read viewModel.newsItemListCallback
                    viewModelNewsItemListCallback = viewModel.getNewsItemListCallback();
                    // read viewModel.feed
                    viewModelFeed = viewModel.getFeed();
                }

                // 0xd covers bits 0, 2 and 3 but not bit 1, so an owner change alone neither
                // rereads nor re-registers the refreshing LiveData.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            viewModelIsRefreshing = viewModel.isRefreshing();
                        }
                        updateLiveDataRegistration(0, viewModelIsRefreshing);

                        if (viewModelIsRefreshing != null) {
                            // read viewModel.isRefreshing.getValue()
                            viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setBackgroundColor(this.mboundView0, viewModelStylePrimaryBackgroundColor);
            SwipeRefreshBindingAdapter.setOnRefreshListener(this.sTROnDemand, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.renvolia.templateapp.view.view.NewsItemsBindings.setNewsItems(this.mboundView2, viewModelFeature, viewModelFeed, _isEmptyImage, viewModelNewsItems, lso, viewModelNewsItemListCallback, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The refreshing value is passed as read, so null is passed when the view model, the
            // LiveData or its value is missing.
            SwipeRefreshBindingAdapter.setEnabled(this.sTROnDemand, viewModelIsRefreshingGetValue);
        }
    }
}
// flag mapping
//         flag 0 (0x1L): viewModel.isRefreshing
//         flag 1 (0x2L): lso
//         flag 2 (0x4L): viewModel
//         flag 3 (0x8L): invalidateAll
