/*
 * Binds the YouTube detail pager. Setting the fragment or view model ORs a bit into dirtyFlags and
 * requests a rebind. executeBindings then reads the view model's callback, items, feature, start
 * index and feed, and passes them with the fragment to YouTubeBindings.setYouTubeItems on the
 * ViewPager2. No LiveData is observed, so only the two setters and invalidateAll start a pass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.youtube4.YouTubeDetailPagerViewModel;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.view.view.ReleasableCallback;
import com.renvolia.templateapp.view.view.YouTubeBindings;

/**
 * Dirty bits are 1 fragment, 2 viewModel and 4 full rebind. Starting at -1 keeps a pass pending
 * even before the constructor's invalidateAll.
 */
public class FragmentYouTubeDetailPagerBinding2 extends FragmentYouTubeDetailPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentYouTubeDetailPagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds two views: index 0 is the root LinearLayout and index 1 the
        // ViewPager2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentYouTubeDetailPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange returns false; bindings[1] becomes
        // pgrYouTubeDetail.
        super(bindingComponent, root, 0
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pgrYouTubeDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone suffices, since mask 0x7 in executeBindings includes it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((YouTubeDetailPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable YouTubeDetailPagerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.fragment.app.Fragment fragment = this.fragment;
        ReleasableCallback viewModelYouTubeDetailCallback = null;
        java.util.List<com.renvolia.templateapp.core.youtube.YouTubeItem> viewModelYtItems = null;
        Startup.Station.Feature viewModelFeature = null;
        Integer viewModelStartIdx = null;
        Startup.Station.Feed viewModelFeed = null;
        YouTubeDetailPagerViewModel viewModel = this.viewModel;

        // 0x7 spans all three bits, so any pending change re-reads all five view-model values.
        // With a null view model they stay null, and setYouTubeItems still runs with only the
        // fragment set.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.youTubeDetailCallback
                    viewModelYouTubeDetailCallback = viewModel.getYouTubeDetailCallback();
                    // read viewModel.ytItems
                    viewModelYtItems = viewModel.getYtItems();
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.startIdx
                    viewModelStartIdx = viewModel.getStartIdx();
                    // read viewModel.feed
                    viewModelFeed = viewModel.getFeed();
                }
        }
        // Same mask as the read, so every pass refreshes the pager. For example, setFragment alone
        // leaves flags = 1, and 1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {

            YouTubeBindings.setYouTubeItems(this.pgrYouTubeDetail, viewModelFeature, viewModelFeed, viewModelYtItems, viewModelStartIdx, fragment, viewModelYouTubeDetailCallback);
        }
    }
}
