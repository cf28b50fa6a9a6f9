/*
 * Drives the feeds screen. The fragment and RenviVoViewModel are stored by their setters, which
 * mark dirty bits and request a rebind. executeBindings later reads style, feature and callback
 * from the view model. Colors and tab visibility come from the view model only, while setRenviVo
 * gets the feature, fragment, callback, style and the tab layout itself. The tab strip is hidden
 * when the feature has fewer than two feeds.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMTabLayout;
import renvivo.RenviVoViewModel;
import app.resources4.AttrIds;

/**
 * Binds a fragment and a RenviVoViewModel to the app bar, tab layout and feeds pager. Bits in
 * mDirtyFlags record which inputs changed since the last executeBindings.
 */
public class FragmentYouTubeBinding2 extends FragmentYouTubeBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings finds all four views by their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    // bit 0: fragment, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentYouTubeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the four tagged views: slot 0 is the root LinearLayout, 1 the app
        // bar, 2 the tab layout and 3 the pager, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentYouTubeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, matching onFieldChange below always
        // returning false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ViewPager2) bindings[3]
            , (AIMTabLayout) bindings[2]
            );
        // The binding tags are cleared once the views are resolved, so they don't stay on the
        // views.
        this.lytAppBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pgrRenviVo.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Sets bit 2, which passes both the 0x6 and 0x7 checks, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 2 alone already passes every mask used in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1, so bindings count as pending even before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id; a value of the wrong type for a known id fails at the
        // cast.
        boolean variableSet = true;
        if (AttrIds.fragment == variableId) {
            setFragment((Fragment) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((RenviVoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable Fragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0 passes only the 0x7 mask. A fragment change re-runs setRenviVo, but not
            // the colors or tab visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RenviVoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 passes both the 0x6 and 0x7 masks, so a new view model refreshes the colors,
            // the tab visibility and the pager.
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
            // Copying and clearing under the lock means a setter running during this pass sets
            // bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fragment fragment = this.fragment;
        java.lang.String colorColor = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        int tabLayoutVisibility = 0;
        RenviVoViewModel viewModel = this.viewModel;
        boolean tabOnlyFeeds = false;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        com.renvolia.templateapp.view.view.DisposeOnlyCallback viewModelRenviVoCallback = null;
        app.color.PrimaryColor viewModelPrimaryColor = null;
        java.util.ArrayList<com.renvolia.templateapp.core.startup.Startup.Station.Feed> viewModelFeatureFeeds = null;
        java.lang.String viewModelPrimaryBackgroundColor = null;
        // Stays 0 when the view model, feature or feeds list is null, and 0 counts as fewer than
        // two feeds, so the tabs are hidden.
        int viewModelFeatureFeedsSizeInt0 = 0;

        if ((dirtyFlags & 0x7L) != 0) {






                // With a null view model, style, feature and callback stay null and are passed on
                // as nulls.
                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.renviVoCallback
                    viewModelRenviVoCallback = viewModel.getRenviVoCallback();
                }


                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModelStyle != null) {
                            // read viewModel.style.primaryBackgroundColor
                            viewModelPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                        }

                        // Feeds are read only under 0x6, since only the tab visibility depends on
                        // them.
                        if (viewModelFeature != null) {
                            // read viewModel.feature.feeds
                            viewModelFeatureFeeds = viewModelFeature.getFeeds();
                        }


                        // Example: a feature with one feed gives size 1, and 1 < 2 is true, so the
                        // tab layout becomes GONE; two or more feeds leave it VISIBLE.
                        if (viewModelFeatureFeeds != null) {
                            // read viewModel.feature.feeds.size()
                            viewModelFeatureFeedsSizeInt0 = viewModelFeatureFeeds.size();
                        }

                    // read viewModel.feature.feeds.size() < 2
                    tabOnlyFeeds = (viewModelFeatureFeedsSizeInt0) < (2);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(tabOnlyFeeds) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // read viewModel.feature.feeds.size() < 2 ? View.GONE : View.VISIBLE
                        tabLayoutVisibility = ((tabOnlyFeeds) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // The indicator color comes from the view model's primary color, not from the
                    // style.
                    if (viewModel != null) {
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                    }


                        if (viewModelPrimaryColor != null) {
                            // read viewModel.primaryColor.color
                            colorColor = viewModelPrimaryColor.getColor();
                        }
                }
        }
        // Everything used here was computed in the 0x6 block above, so this block runs exactly
        // when those values were freshly read.
        if ((dirtyFlags & 0x6L) != 0) {

            app.binding.BindingAdapters.setBackgroundColor(this.lytAppBar, viewModelPrimaryBackgroundColor);
            app.binding.BindingAdapters.setBackgroundColor(this.rootLayout, viewModelPrimaryBackgroundColor);
            app.binding.adapters.TabLayoutBindings.setSelectedTabIndicatorColor(this.tabLayout, colorColor);
            // Visibility is applied here, before setRenviVo gets the same tab layout below.
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
        // On a fragment-only change, style, feature and callback are still re-read in the 0x7
        // block, so setRenviVo gets current values whenever a view model is set.
        if ((dirtyFlags & 0x7L) != 0) {

            com.renvolia.templateapp.view.view.RenviVoBindings.setRenviVo(this.pgrRenviVo, viewModelFeature, fragment, viewModelRenviVoCallback, viewModelStyle, this.tabLayout);
        }
    }
}
