/*
 * Binds the news screen's views to a NewsFeedsViewModel and a Fragment. Setters and invalidateAll
 * record dirty bits and ask for a rebind. executeBindings then takes a snapshot of those bits and
 * pushes only the affected values into the views. Search, colour and visibility values are
 * recomputed when the view model changes or on a full pass. The feeds pager is refreshed on any
 * change, including a fragment-only change. No observable fields are tracked, so the bits change
 * only through the setters and invalidateAll.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.binding.adapters.SearchListener;
import app.binding.adapters.SearchViewBindingAdapter;
import app.binding.adapters.TabLayoutBindings;
import app.color.PrimaryColor;
import app.newsfeed.NewsFeedsViewModel;
import app.resources4.AttrIds;
import app.injection.SearchViewModel;
import app.binding.BindingAdapters;

import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.NewsFeedBindings;
import com.renvolia.templateapp.view.view.DisposableAcquirerCallback;

import java.util.ArrayList;

/**
 * Binding for the news layout: app bar with search, feed tabs and the feeds pager.
 */

public class FragmentNewsBinding2 extends FragmentNewsBinding  {

    /**
     * Both lookup tables are null, so there are no included layouts and no views found by id;
     * mapBindings locates all six views by their layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    // variables
    private long dirtyFlags = -1L;

    public FragmentNewsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six slots, one per tagged view, which the private
        // constructor then distributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private FragmentNewsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no local fields; slots 1, 3, 4 and 5
        // become the base class's view fields, while slots 0 and 2 are kept here.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5]
                , (com.renvolia.framework.mvvvm.view.AIMSearchView) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMTabLayout) bindings[4]
        );
        // Clearing each tag drops the marker that mapBindings used to find the view, so the tag is
        // free for other use.
        this.lytAppBar.setTag(null);
        // views
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.pgrNewsFeeds.setTag(null);
        this.searchView.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // and invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4 instead of OR-ing is enough because 4 falls inside both masks
            // executeBindings tests (4 & 0x7 and 4 & 0x6 are nonzero), so the next pass refreshes
            // every view.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller can tell the variable was not taken by
        // this binding.
        if (AttrIds.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((NewsFeedsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x1 is only inside the 0x7 mask, so a fragment change alone re-runs the feeds
            // pager binding but leaves search, colours and tab visibility untouched.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(AttrIds.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NewsFeedsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is inside both masks, so a new view model refreshes every view.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable local field, so change notifications never mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter called while this pass runs
        // sets bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // dirty flags: 0x1 fragment, 0x2 view model, 0x4 everything
        final Fragment fragment = this.fragment;
        final NewsFeedsViewModel viewModel = this.viewModel;
        int tabLayoutVisibility = 0;
        int contentFrameVisibility = 0;
        ArrayList<Startup.Station.Feed> feeds = null;
        String backgroundColor = null;
        boolean iconifiedByDefault = false;
        DisposableAcquirerCallback newsFeedsCallback = null;
        SearchListener searchListener = null;
        String font = null;
        Integer accent = null;
        Startup.Station.Feature feature = null;
        String tabIndicatorColor = null;
        String queryHint = null;
        Styles.Style style = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                SearchViewModel searchVM = null;
                Boolean showSearch = null;
                PrimaryColor primaryColor = null;
                // A null view model leaves the search values null, and showSearch unboxes to false
                // below.
                if (viewModel != null) {
                    searchVM = viewModel.getSearchVM();
                    searchListener = viewModel.getSearchListener();
                    showSearch = viewModel.getShowSearch();
                    primaryColor = viewModel.getPrimaryColor();
                }
                Boolean searchVMIconifiedByDefault = null;
                if (searchVM != null) {
                    font = searchVM.getFont();
                    accent = searchVM.getAccent();
                    queryHint = searchVM.getQueryHint();
                    searchVMIconifiedByDefault = searchVM.getIconifiedByDefault();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or flag hides
                // the content frame (View.GONE).
                final boolean showSearchValue = ViewDataBinding.safeUnbox(showSearch);
                if (showSearchValue) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
                tabIndicatorColor = primaryColor != null ? primaryColor.getColor() : null;
                iconifiedByDefault = ViewDataBinding.safeUnbox(searchVMIconifiedByDefault);
                contentFrameVisibility = showSearchValue ? View.VISIBLE : View.GONE;
            }
            // The style, callback and feature are read for any dirty bit, including fragment-only,
            // because setNewsFeeds below needs them on every refresh.
            if (viewModel != null) {
                style = viewModel.getStyle();
                newsFeedsCallback = viewModel.getNewsFeedsCallback();
                feature = viewModel.getFeature();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                backgroundColor = style != null ? style.getPrimaryBackgroundColor() : null;
                if (feature != null) {
                    feeds = feature.getFeeds();
                }
                // tabs are only shown when there are at least two feeds
                final boolean singleFeed = (feeds != null ? feeds.size() : 0) < 2;
                if (singleFeed) {
                    dirtyFlags |= 0x10L;
                    tabLayoutVisibility = View.GONE;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // These view updates run only for a view-model change or a full pass; a fragment-only
        // change skips them.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setBackgroundColor(this.lytAppBar, backgroundColor);
            BindingAdapters.setBackgroundColor(this.rootLayout, backgroundColor);
            this.contentFrame.setVisibility(contentFrameVisibility);
            SearchViewBindingAdapter.setText(this.searchView, accent);
            this.searchView.setIconifiedByDefault(iconifiedByDefault);
            SearchViewBindingAdapter.addListener(this.searchView, searchListener);
            this.searchView.setQueryHint(queryHint);
            SearchViewBindingAdapter.setText(this.searchView, font);
            TabLayoutBindings.setSelectedTabIndicatorColor(this.tabLayout, tabIndicatorColor);
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The tab layout is passed along with the pager so NewsFeedBindings can work with
            // both; this runs for any dirty bit.
            NewsFeedBindings.setNewsFeeds(this.pgrNewsFeeds, feature, newsFeedsCallback, fragment, style, this.tabLayout);
        }
    }

}
