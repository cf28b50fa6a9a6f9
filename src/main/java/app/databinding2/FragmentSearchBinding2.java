/*
 * Binds the search fragment's layout to a SearchFragmentVM and to a LifecycleOwner held as lso.
 * The search box gets its hint, colour and listener, the result list gets its features and
 * callback, and the list and an empty-results label are shown or hidden. Three LiveData values are
 * tracked in slots 0 to 2: the view model's searchHint and emptySearchQuery, and
 * didFindSearchResult, which comes from the shared SearchRepo.INSTANCE rather than the view model.
 * Setters and LiveData changes set bits in mDirtyFlags, and executeBindings consumes them; the
 * viewModel bit (0x10) and the full-rebind bit (0x20) reach every view group.
 */
package app.databinding2;

import android.view.View;

import app.binding.adapters.SearchListener;
import app.binding.adapters.SearchViewBindingAdapter;
import app.color.PrimaryColor;
import app.binding.BindingAdapters;
import app.mvvm.LiveDataHolder;
import app.resources4.AttrIds;

public class FragmentSearchBinding2 extends FragmentSearchBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIndexMap;
    static {
        // There are no included layouts and no id-only views, so all four slots come from the
        // views the constructor reads.
        viewIndexMap = null;
    }
    /**
     * Slot 0; it receives the view model's background colour.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Maps the root into a 4-slot array, indices 0 to 3.
     */
    public FragmentSearchBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexMap));
    }
    private FragmentSearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots tracked: searchHint (0), didFindSearchResult (1)
        // and emptySearchQuery (2).
        super(bindingComponent, root, 3
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            , (com.renvolia.templateapp.view.view.SearchRecyclerView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMSearchView) bindings[1]
            );
        // Clears the tags left on the bound views after mapBindings has located them.
        this.emptyView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x20. Every guard mask includes 0x20, so this bit alone refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Routes a variable to the matching setter by its AttrIds id and returns false for any other
     * id; an object of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (AttrIds.lso == variableId) {
                setLso((androidx.lifecycle.LifecycleOwner) variable);
            }
            else if (AttrIds.viewModel == variableId) {
                setViewModel((com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x8 reaches only masks 0x39 and 0x38, so an owner change rereads the list features and
     * callback and rebinds the list, nothing else.
     */
    @Override
    public void setLso(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner Lso) {
        this.mLso = Lso;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(AttrIds.lso);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in every mask, so a new view model re-registers all three LiveData slots and
     * rebinds every view.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    /**
     * Slot ids match the updateLiveDataRegistration calls in executeBindings; an unknown id
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDidFindSearchResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEmptySearchQuery((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A hint change (0x1) falls only under masks 0x39 and 0x31, so it rereads the hint and resets
     * the query hint, nothing more.
     */
    private boolean onChangeSearchHint(androidx.lifecycle.MutableLiveData<java.lang.String> SearchHint, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is inside mask 0x36, so a new result flag recomputes both visibilities.
     */
    private boolean onChangeDidFindSearchResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DidFindSearchResult, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 is also inside mask 0x36, so a change in query emptiness recomputes both visibilities as
     * well.
     */
    private boolean onChangeEmptySearchQuery(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EmptySearchQuery, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = mLso;
        com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM viewModel = mViewModel;
        // 0x36 means didFindSearchResult, emptySearchQuery, viewModel or full rebind: every input
        // that can change whether the list or the empty label is shown.
        long searchResultDirtyFlags = dirtyFlags & 0x36L;
        int stylePrimaryColorColorToInt = 0;
        boolean didFindSearchResultGetValue = false;
        boolean noSearchResult = false;
        if (searchResultDirtyFlags != 0) {
            // The result flag is read from the repository singleton, so slot 1 is registered on
            // each such pass even when the view model is null.
            androidx.lifecycle.LiveData<java.lang.Boolean> didFindSearchResult = com.renvolia.templateapp.model.search.SearchRepo.INSTANCE.getDidFindSearchResult();
            updateLiveDataRegistration(1, didFindSearchResult);
            // A missing LiveData and a null value both unbox to false, which means no result was
            // found.
            didFindSearchResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(didFindSearchResult != null ? didFindSearchResult.getValue() : null);
                // Records the branches in the local flags: 0x80 when results were found, otherwise
                // 0x40, and then 0x800 when none were found, otherwise 0x400. Exactly one of 0x80
                // and 0x800 is always set, and that is what lets the emptySearchQuery block below
                // run.
                if(searchResultDirtyFlags != 0) {
                    if(didFindSearchResultGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            noSearchResult = !didFindSearchResultGetValue;
                if((dirtyFlags & 0x36L) != 0) {
                    if(noSearchResult) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        java.lang.String searchVMSearchHintGetValue = null;
        SearchListener viewModelSearchListener = null;
        java.lang.String viewModelStringsNoResults = null;
        java.lang.String viewModelBackgroundColor = null;
        LiveDataHolder<java.util.List<com.renvolia.templateapp.model.search.SearchRepo.SearchFeature>> searchVMSearchListFeatures = null;
        com.renvolia.templateapp.view.view.SearchListCallback viewModelSearchListCallback = null;

        // 0x39 combines the searchHint, lso, viewModel and full-rebind bits.
        if ((dirtyFlags & 0x39L) != 0) {
            // The list features and callback are reread for lso, viewModel or full rebind.
            if ((dirtyFlags & 0x38L) != 0 && viewModel != null) {
                        // read viewModel.searchListFeatures
                        searchVMSearchListFeatures = viewModel.getSearchListFeatures();
                        // read viewModel.searchListCallback
                        viewModelSearchListCallback = viewModel.getSearchListCallback();
            }
            // Slot 0 is re-registered with the view model's searchHint LiveData. A null view model
            // registers null and leaves the hint null.
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSearchHint = null;
                    if (viewModel != null) {
                        // read viewModel.searchHint
                        viewModelSearchHint = viewModel.getSearchHint();
                    }
                    updateLiveDataRegistration(0, viewModelSearchHint);
                    if (viewModelSearchHint != null) {
                        searchVMSearchHintGetValue = viewModelSearchHint.getValue();
                    }
            }
            // The listener, strings and colours are reread only for viewModel or full rebind.
            if ((dirtyFlags & 0x30L) != 0) {
                com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
                PrimaryColor viewModelStylePrimaryColor = null;
                if (viewModel != null) {
                    // read viewModel.searchListener
                    viewModelSearchListener = viewModel.getSearchListener();
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.primaryColor
                    viewModelStylePrimaryColor = viewModel.getPrimaryColor();
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
                if (viewModelStrings != null) {
                    // read viewModel.strings.rss_search_no_results
                    viewModelStringsNoResults = viewModelStrings.getRss_search_no_results();
                }
                // The primary colour string is converted to an int once; that int serves both the
                // empty label's text colour and the search view.
                stylePrimaryColorColorToInt = com.renvolia.framework.utils.extensions.StringExtensionsKt.toColor(viewModelStylePrimaryColor != null ? viewModelStylePrimaryColor.getColor() : null);
            }
        }
        // Stays false when the block below is skipped, which happens only when the 0x36 group was
        // not dirty either.
        boolean hasSearchQuery = false;
        if ((dirtyFlags & 0x880L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> emptySearchQuery = null;
            if (viewModel != null) {
                // read viewModel.emptySearchQuery
                emptySearchQuery = viewModel.getEmptySearchQuery();
            }
            // Slot 2 tracks emptySearchQuery. A null LiveData or a null value unboxes to false, so
            // it is treated as a non-empty query and hasSearchQuery becomes true.
            updateLiveDataRegistration(2, emptySearchQuery);
            hasSearchQuery = !androidx.databinding.ViewDataBinding.safeUnbox(emptySearchQuery != null ? emptySearchQuery.getValue() : null);
        }
        long visibilityDirtyFlags = dirtyFlags & 0x36L;
        int recyclerViewVisibility = 0;
        int emptyViewVisibility = 0;
        // Examples: results found with a query shows the list and hides the label. No results with
        // a query hides the list and shows the label. An empty query hides both, whatever the
        // result flag.
        if (visibilityDirtyFlags != 0) {
            boolean showResults;
            if (didFindSearchResultGetValue) {
                showResults = hasSearchQuery;
            } else {
                showResults = false;
            }
            // the empty view only shows for a non-empty query that found nothing
            if (!noSearchResult) {
                hasSearchQuery = false;
            }
                if(visibilityDirtyFlags != 0) {
                    if(showResults) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x36L) != 0) {
                    if(hasSearchQuery) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            recyclerViewVisibility = showResults ? android.view.View.VISIBLE : android.view.View.GONE;
            emptyViewVisibility = hasSearchQuery ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The text, colours, background and listener are set for viewModel or full rebind. The
        // same int colour goes to the label's text colour and, boxed, to the search view adapter.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, viewModelStringsNoResults);
            this.emptyView.setTextColor(stylePrimaryColorColorToInt);
            BindingAdapters.setBackgroundColor(this.rootLayout, viewModelBackgroundColor);
            SearchViewBindingAdapter.setText(this.searchView, java.lang.Integer.valueOf(stylePrimaryColorColorToInt));
            SearchViewBindingAdapter.addListener(this.searchView, viewModelSearchListener);
        }
        // Both visibilities are set together, from the values computed under the same 0x36 mask.
        if ((dirtyFlags & 0x36L) != 0) {
            this.emptyView.setVisibility(emptyViewVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The list binding gets the features holder, lso and the callback together, under mask
            // 0x38.
            com.renvolia.templateapp.view.view.SearchBindings.setSearchFeature(this.recyclerView, searchVMSearchListFeatures, lso, viewModelSearchListCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The hint comes from slot 0's current value and may be null.
            this.searchView.setQueryHint(searchVMSearchHintGetValue);
        }
    }
    // dirty flag: 0x1 searchHint, 0x2 didFindSearchResult, 0x4 emptySearchQuery, 0x8 lso, 0x10 viewModel, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
