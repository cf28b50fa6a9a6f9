/*
 * Binds a news detail ViewPager2 inside a LinearLayout root to a NewsDetailViewModel and a host
 * Fragment. setFragment and setViewModel store the value, set a dirty bit and request a rebind.
 * executeBindings then reads the callback, items, feature, feed and start index from the view
 * model and hands them, with the fragment, to NewsPagerBindings.setNewsItems in a single call. No
 * field is observed, so changes inside the view model reach the pager only when a setter or
 * invalidateAll runs again.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNewsDetailPagerBinding2 extends FragmentNewsDetailPagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout lytNewsRoot;

    public FragmentNewsDetailPagerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are resolved: slot 0 is the root layout and slot 1 the pager, with no includes
        // or id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable ids, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
                );
        this.lytNewsRoot = (android.widget.LinearLayout) bindings[0];
        this.lytNewsRoot.setTag(null);
        this.pgrNewsDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation bit. Because it lies inside the 0x7 mask, it
                // forces the adapter call on the next pass.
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
        // Accepts the fragment and viewModel ids; any other id returns false and the value is
        // dropped.
        boolean variableSet = true;
        if (app.resources4.AttrIds.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (app.resources4.AttrIds.viewModel == variableId) {
            setViewModel((app.newsdetail.NewsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.newsdetail.NewsDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.viewModel);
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
            // Bits are taken and cleared under the lock, so a setter racing with this pass marks a
            // new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.fragment.app.Fragment fragment = mFragment;
        app.newsdetail.NewsDetailViewModel viewModel = mViewModel;
        com.renvolia.templateapp.view.view.NewsDetailCallback viewModelNewsDetailCallback = null;
        java.util.List<com.renvolia.templateapp.core.news.NewsItem> viewModelNewsItems = null;
        java.lang.Integer viewModelStartIdx = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed viewModelFeed = null;

        // Mask 0x7 matches fragment, viewModel or full invalidation, so any change re-pushes all
        // inputs together.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, all five values stay null and are still passed on.
                if (viewModel != null) {
                    // read viewModel.getNewsDetailCallback()
                    viewModelNewsDetailCallback = viewModel.getNewsDetailCallback();
                    // read viewModel.getNewsItems()
                    viewModelNewsItems = viewModel.getNewsItems();
                    // read viewModel.getFeature()
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.getFeed()
                    viewModelFeed = viewModel.getFeed();
                    // read viewModel.getStartIdx()
                    viewModelStartIdx = viewModel.getStartIdx();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // All six inputs go out in one call, the fragment possibly null, even when only one of
            // them changed.
            com.renvolia.templateapp.view.view.NewsPagerBindings.setNewsItems(this.pgrNewsDetail, viewModelFeature, viewModelFeed, viewModelNewsItems, viewModelStartIdx, fragment, viewModelNewsDetailCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
