/*
 * Binds the second home pager layout, which has a ViewPager2 and a tab layout under a root
 * LinearLayout, to a fragment and a HomeViewModel. Each setter ORs its own dirty bit (fragment
 * 0x1, viewModel 0x2; construction sets 0x4) and requests a rebind. executeBindings then decides
 * which outputs to refresh from those bits. Pager pages and tabs depend on all three bits, through
 * HomeTabsBindings.setFeatures. Tab visibility and indicator color depend only on the viewModel
 * bit and the initial bit.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.TabLayoutBindings;

public class FragmentHome2PagerBinding extends Home2PagerBinding {

    public FragmentHome2PagerBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // There are 3 slots and sViewsWithIds is null, so the root, tab layout and pager are all
        // located through binding tags.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHome2PagerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMTabLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The pager and tab tags are cleared after mapping, just as the root's is.
        this.pgrHomeTwo.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L lies in both masks, 0x7L and 0x6L, so the first pass computes every output.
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
        // The fragment and viewModel ids are matched in turn; any other id returns false.
        if (app.resources4.AttrIds.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (app.resources4.AttrIds.viewModel == variableId) {
            setViewModel((app.style.di.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x7L, so a fragment change redoes setFeatures but not tab
            // visibility or color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.style.di.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a view model change refreshes every output.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so changes made during binding
            // queue another pass.
            mDirtyFlags = 0;
        }
        androidx.fragment.app.Fragment fragment = mFragment;
        java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feature> viewModelFeatures = null;
        app.style.di.HomeViewModel viewModel = mViewModel;
        java.lang.String viewModelPrimaryColorColor = null;
        int viewModelFeaturesSize = 0;
        int viewModelFeaturesSizeLessThan2ViewGONEViewVISIBLE = 0;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        boolean viewModelFeaturesSizeLessThan2 = false;
        com.renvolia.templateapp.view.view.HomePagerCallback viewModelHomePagerCallback = null;
        app.color.PrimaryColor viewModelPrimaryColor = null;

        // Runs when the fragment, the view model or the initial bit is dirty.
        if ((dirtyFlags & 0x7L) != 0) {


            // A null view model leaves style, callback and features null, and the feature count 0.
            if (viewModel != null) {
                // read viewModel.style
                viewModelStyle = viewModel.getStyle();
                // read viewModel.homePagerCallback
                viewModelHomePagerCallback = viewModel.getHomePagerCallback();
                // read viewModel.features
                viewModelFeatures = viewModel.getFeatures();
            }
            // The feature count and visibility are recomputed only on view model or initial
            // changes.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModelFeatures != null) {
                    // read viewModel.features.size()
                    viewModelFeaturesSize = viewModelFeatures.size();
                }


                // read viewModel.features.size() < 2
                viewModelFeaturesSizeLessThan2 = (viewModelFeaturesSize) < (2);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelFeaturesSizeLessThan2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.features.size() < 2 ? View.GONE : View.VISIBLE
                viewModelFeaturesSizeLessThan2ViewGONEViewVISIBLE = ((viewModelFeaturesSizeLessThan2) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // The primary color is read under the same mask as visibility, so a fragment-only change
        // skips it.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }


                // A null PrimaryColor leaves the color string null, and that null goes to the tab
                // indicator setter.
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.renvolia.templateapp.view.view.HomeTabsBindings.setFeatures(this.pgrHomeTwo, viewModelFeatures, fragment, viewModelStyle, this.tabLayout, viewModelHomePagerCallback);
        }
        // With a null view model the tabs are hidden, because size 0 is below 2, and the indicator
        // color string is null.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.tabLayout.setVisibility(viewModelFeaturesSizeLessThan2ViewGONEViewVISIBLE);
            TabLayoutBindings.setSelectedTabIndicatorColor(this.tabLayout, viewModelPrimaryColorColor);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.features.size() < 2 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.features.size() < 2 ? View.GONE : View.VISIBLE
    flag mapping end*/
    private static  final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all three slots come from tags.
     */
    private static  final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
}
