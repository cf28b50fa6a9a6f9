/*
 * Binds the on-demand fragment's layout to an OnDemandViewModel and to a LifecycleOwner held as
 * lso. It pushes channel text, styling, images, search box settings and the item list into the
 * views. The setters and the refreshing LiveData only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and refreshes just the view groups
 * guarded by a matching mask. The constructor has to run mapBindings first, so that every view
 * field exists before tags are cleared or the first rebind is requested.
 */
package app.databinding2;

import android.view.View;

import app.binding.adapters.RefreshListener;
import app.binding.adapters.SearchListener;
import app.binding.adapters.SearchViewBindingAdapter;
import app.binding.adapters.SwipeRefreshBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import app.view3.RoundedCornersBindingAdapter;
import app.mvvm.LiveDataHolder;
import app.binding.images.ImageBindings;
import stylecolor.ColoredStringsView;
import ui.ondemand.OnDemandViewModel;
import app.resources4.AttrIds;
import app.resources4.DimenIds;
import app.resources4.DrawableIds2;
import app.resources4.ViewIds;
import app.injection.SearchViewModel;

public class FragmentOnDemandBinding2 extends FragmentOnDemandBinding  {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIndexMap;
    static {
        // Views that take no bound expression are found by id and stored at fixed slots 14, 15 and
        // 16 of the bindings array, after the views the constructor reads from slots 0 to 13.
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(ViewIds.lytBackground, 14);
        viewIndexMap.put(ViewIds.imgVwOverlay, 15);
        viewIndexMap.put(ViewIds.toolbar, 16);
    }
    /**
     * Root frame from slot 0; it only receives the primary background colour.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 13; the item list handed to ODItemsBindings.setODItems whenever lso, viewModel or a
     * full rebind is dirty.
     */
    @androidx.annotation.NonNull
    private final com.renvolia.templateapp.view.view.EmptyStateODItemRecyclerView mboundView13;
    /**
     * Slot 9; its visibility follows viewModel.showSearch.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView9;

    /**
     * Maps the root's view tree into a 17-slot array, which must be large enough to hold the
     * highest index used, 16, then hands it to the private constructor.
     */
    public FragmentOnDemandBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIndexMap));
    }
    private FragmentOnDemandBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks: slot 0 is the refreshing
        // LiveData handled in onFieldChange. Each bindings index selects the view for one field of
        // the parent binding.
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout) bindings[12]
            , (com.renvolia.framework.mvvvm.view.AIMSearchView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            );
        // Clears the tags left on the bound views after mapBindings has located them, before the
        // first rebind runs.
        this.imgVwArt.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.lytAppBar.setTag(null);
        this.lytFragBackground.setTag(null);
        this.lytHeader.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (com.renvolia.templateapp.view.view.EmptyStateODItemRecyclerView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.sTROnDemand.setTag(null);
        this.searchView.setTag(null);
        this.txtVwDescription.setTag(null);
        this.txtVwEpisodes.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Associates this binding with its root view so it can be looked up from that view later.
        setRootTag(root);
        // Requests a full rebind (0x8), so both the fixed settings and the data-driven ones are
        // applied on the first executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than ORing it in. Every guard mask in executeBindings
     * (0xf, 0xe, 0xd, 0xc, 0x8) contains 0x8, so a full rebind already covers any other pending
     * bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending. The field starts as all ones, so this reports true even
     * before the constructor's invalidateAll narrows it.
     */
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
     * Routes a variable to the matching setter by its AttrIds id. It returns false for ids this
     * layout does not declare and leaves the binding unchanged. An object of the wrong type for a
     * known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (AttrIds.lso == variableId) {
                setLso((androidx.lifecycle.LifecycleOwner) variable);
            }
            else if (AttrIds.viewModel == variableId) {
                setViewModel((OnDemandViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the owner, then sets bit 0x2. That bit appears only in masks 0xe and 0xf, so the next
     * pass rereads the list inputs and rebinds mboundView13 with the new lso, and nothing else.
     */
    @Override
    public void setLso(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner Lso) {
        this.mLso = Lso;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.lso);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in masks 0xc, 0xd and 0xe, so a new view model refreshes every data-driven group
     * and re-registers its refreshing LiveData.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable OnDemandViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists; executeBindings registers it with the view model's refreshing LiveData.
     * Any other slot id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId AttrIds._all and sets bit 0x1, so only the mask-0xd
     * group, the swipe layout's enabled state, is refreshed from the new value. Returning true
     * tells the caller a rebind is needed.
     */
    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Refreshing, int fieldId) {
        if (fieldId == AttrIds._all) {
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
        // Copies and zeroes the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so the whole pass works with a single view model and owner
        // even if a setter runs meanwhile.
        androidx.lifecycle.LifecycleOwner lso = mLso;
        OnDemandViewModel viewModel = mViewModel;
        int viewModelShowSearchVisibility = 0;
        int noEntriesImageRes = 0;
        if ((dirtyFlags & 0xeL) != 0) {
            noEntriesImageRes = DrawableIds2.aim_noentries_podcasts;
        }
        java.lang.String viewModelChannelItemVMImageUrl = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed viewModelChannel = null;
        com.renvolia.templateapp.view.view.ODItemsCallback viewModelOdItemListCallback = null;
        LiveDataHolder<java.util.List<com.renvolia.templateapp.core.od.ODItem>> viewModelOdItems = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        java.lang.Boolean viewModelRefreshingGetValue = null;
        java.lang.String viewModelChannelItemVMSubTitle = null;
        java.lang.String viewModelChannelItemVMDescription = null;
        java.lang.String viewModelSearchVMFont = null;
        java.lang.Integer viewModelSearchAccent = null;
        java.lang.String viewModelSearchVMQueryHint = null;
        java.lang.Float viewModelStyleOnDemandChannelDescriptionFontSize = null;
        java.lang.String viewModelStyleShowTimeTextColor = null;
        java.lang.Float viewModelStyleOnDemandChannelEpisodeFontSize = null;
        java.lang.String viewModelStyleOnDemandChannelDescriptionFontColor = null;
        java.lang.Float viewModelStyleShowTimeFontSize = null;
        java.lang.Float viewModelStyleShowNameFontSize = null;
        java.lang.Integer viewModelChannelItemVMDefaultImageRes = null;
        java.lang.String viewModelStyleShowNameTextColor = null;
        java.lang.String viewModelPodcastChannelStrings = null;
        java.lang.String viewModelChannelItemVMTitle = null;
        SearchListener viewModelSearchListener = null;
        boolean viewModelSearchVMIconifiedByDefault = false;
        java.lang.String viewModelStyleOnDemandChannelEpisodeFontColor = null;
        RefreshListener viewModelRefreshListener = null;

        // 0xf covers all four bits, so this block runs on any dirty bit; each inner block then
        // narrows the check to the bits its values depend on.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means viewModel or full rebind. Text, images, styling and search settings are
            // reread only then, never for an lso or refreshing change alone.
            long viewModelDirtyFlags = dirtyFlags & 0xcL;
            if (viewModelDirtyFlags != 0) {
                ColoredStringsView viewModelOdChannelItemVM = null;
                SearchViewModel viewModelSearchVM = null;
                java.lang.Boolean viewModelShowSearch = null;
                com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
                // With a null view model every value here stays null or false, and the views are
                // bound to those defaults; for example, the search container becomes GONE.
                if (viewModel != null) {
                    // read viewModel.odChannelItemVM
                    viewModelOdChannelItemVM = viewModel.getOdChannelItemVM();
                    // read viewModel.searchListener
                    viewModelSearchListener = viewModel.getSearchListener();
                    // read viewModel.searchVM
                    viewModelSearchVM = viewModel.getSearchVM();
                    // read viewModel.showSearch
                    viewModelShowSearch = viewModel.getShowSearch();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.getRefreshListener();
                }

                com.renvolia.templateapp.core.styles.Styles.Style viewModelOdChannelItemVMStyle = null;
                com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
                // Title, subtitle, description, image and the nested style and strings all come
                // from odChannelItemVM; when it is null they all stay null.
                if (viewModelOdChannelItemVM != null) {
                    // read viewModel.odChannelItemVM.imageUrl
                    viewModelChannelItemVMImageUrl = viewModelOdChannelItemVM.getImageUrl();
                    // read viewModel.odChannelItemVM.defaultImageRes
                    viewModelChannelItemVMDefaultImageRes = viewModelOdChannelItemVM.getDefaultImageRes();
                    // read viewModel.odChannelItemVM.style
                    viewModelOdChannelItemVMStyle = viewModelOdChannelItemVM.getStyle();
                    // read viewModel.odChannelItemVM.strings
                    viewModelStrings = viewModelOdChannelItemVM.getStrings();
                    // read viewModel.odChannelItemVM.subTitle
                    viewModelChannelItemVMSubTitle = viewModelOdChannelItemVM.getSubTitle();
                    // read viewModel.odChannelItemVM.description
                    viewModelChannelItemVMDescription = viewModelOdChannelItemVM.getDescription();
                    // read viewModel.odChannelItemVM.title
                    viewModelChannelItemVMTitle = viewModelOdChannelItemVM.getTitle();
                }
                java.lang.Boolean viewModelSearchVMIconifiedByDefaultValue = null;
                if (viewModelSearchVM != null) {
                    // read viewModel.searchVM.font
                    viewModelSearchVMFont = viewModelSearchVM.getFont();
                    // read viewModel.searchVM.accent
                    viewModelSearchAccent = viewModelSearchVM.getAccent();
                    // read viewModel.searchVM.queryHint
                    viewModelSearchVMQueryHint = viewModelSearchVM.getQueryHint();
                    // read viewModel.searchVM.iconifiedByDefault
                    viewModelSearchVMIconifiedByDefaultValue = viewModelSearchVM.getIconifiedByDefault();
                }
                // safeUnbox turns a null showSearch into false.
                boolean viewModelShowSearchUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSearch);
            // Records the branch taken for showSearch in the local flags: 0x20 when it is shown,
            // 0x10 when it is hidden.
            if(viewModelDirtyFlags != 0) {
                if(viewModelShowSearchUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if (viewModelStyle != null) {
                // read viewModel.style.primaryBackgroundColor
                viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
            }
                viewModelSearchVMIconifiedByDefault = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchVMIconifiedByDefaultValue);
                // Example: showSearch true gives VISIBLE for mboundView9, while false or null
                // gives GONE.
                viewModelShowSearchVisibility = viewModelShowSearchUnboxed ? View.VISIBLE : View.GONE;
            // Font colours and sizes for the title, subtitle, description and episode label come
            // from the item view model's style. viewModel.style supplies only the background
            // colour.
            if (viewModelOdChannelItemVMStyle != null) {
                // read viewModel.odChannelItemVM.style.onDemandChannelEpisodeFontColor
                viewModelStyleOnDemandChannelEpisodeFontColor = viewModelOdChannelItemVMStyle.getOnDemandChannelEpisodeFontColor();
                // read viewModel.odChannelItemVM.style.onDemandChannelDescriptionFontSize
                viewModelStyleOnDemandChannelDescriptionFontSize = viewModelOdChannelItemVMStyle.getOnDemandChannelDescriptionFontSize();
                // read viewModel.odChannelItemVM.style.showTimeTextColor
                viewModelStyleShowTimeTextColor = viewModelOdChannelItemVMStyle.getShowTimeTextColor();
                // read viewModel.odChannelItemVM.style.onDemandChannelEpisodeFontSize
                viewModelStyleOnDemandChannelEpisodeFontSize = viewModelOdChannelItemVMStyle.getOnDemandChannelEpisodeFontSize();
                // read viewModel.odChannelItemVM.style.onDemandChannelDescriptionFontColor
                viewModelStyleOnDemandChannelDescriptionFontColor = viewModelOdChannelItemVMStyle.getOnDemandChannelDescriptionFontColor();
                // read viewModel.odChannelItemVM.style.showTimeFontSize
                viewModelStyleShowTimeFontSize = viewModelOdChannelItemVMStyle.getShowTimeFontSize();
                // read viewModel.odChannelItemVM.style.showNameFontSize
                viewModelStyleShowNameFontSize = viewModelOdChannelItemVMStyle.getShowNameFontSize();
                // read viewModel.odChannelItemVM.style.showNameTextColor
                viewModelStyleShowNameTextColor = viewModelOdChannelItemVMStyle.getShowNameTextColor();
            }
            // The episode label shows the localised podcasts_channel_list_episodes string; no
            // count is computed here.
            if (viewModelStrings != null) {
                // read viewModel.odChannelItemVM.strings.podcasts_channel_list_episodes
                viewModelPodcastChannelStrings = viewModelStrings.getPodcasts_channel_list_episodes();
            }
            }

            // 0xe means lso, viewModel or full rebind. These four values feed only the item list,
            // which also needs lso, so an lso change alone rereads them.
            if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
                    // read viewModel.channel
                    viewModelChannel = viewModel.getChannel();
                    // read viewModel.odItemListCallback
                    viewModelOdItemListCallback = viewModel.getOdItemListCallback();
                    // read viewModel.odItems
                    viewModelOdItems = viewModel.getOdItems();
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
            }

            // 0xd means refreshing, viewModel or full rebind; a refreshing change alone reaches
            // only this block and the swipe-enabled setter.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshing = null;
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.isRefreshing();
                }
                // Ties slot 0 to the current refreshing LiveData, or to null when there is no view
                // model, so later changes reach onChangeRefreshing. It runs on each view model
                // change, so the slot follows the new model's LiveData rather than the old one.
                updateLiveDataRegistration(0, viewModelRefreshing);
                if (viewModelRefreshing != null) {
                    // The value can still be null before the LiveData holds one; it is passed on
                    // unchanged.
                    viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                }
            }
        }
        // Runs only on a full rebind. It applies settings that depend on no variable, such as the
        // rounded corners and the header's 1.6 aspect ratio, so setter changes never repeat them.
        if ((dirtyFlags & 0x8L) != 0) {
            RoundedCornersBindingAdapter.setRoundedCorners(this.imgVwArt, java.lang.Boolean.TRUE, null, null, getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.lytHeader.setAspectRatio(1.6F);
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytHeader, java.lang.Boolean.TRUE, null, null, null);
        }
        // Applied for viewModel or full rebind. All values come from the 0xc block, so with a null
        // view model each setter receives null, false or GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            // The same URL drives both the artwork and the hero background. The hero also gets the
            // default image resource and the hero_background_blurred_image_size dimension as both
            // width and height.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelChannelItemVMImageUrl, null, null, null, null, null, null, null, null, null);
            ImageBindings.setImageUrl(this.imgVwHeroBackground, viewModelChannelItemVMImageUrl, null, viewModelChannelItemVMDefaultImageRes, (10), this.imgVwHeroBackground.getResources().getDimension(DimenIds.hero_background_blurred_image_size), this.imgVwHeroBackground.getResources().getDimension(DimenIds.hero_background_blurred_image_size), null, null, null, null);
            // A single background colour goes to the app bar, the fragment background and the root
            // frame.
            BindingAdapters.setBackgroundColor(this.lytAppBar, viewModelStylePrimaryBackgroundColor);
            BindingAdapters.setBackgroundColor(this.lytFragBackground, viewModelStylePrimaryBackgroundColor);
            BindingAdapters.setBackgroundColor(this.mboundView0, viewModelStylePrimaryBackgroundColor);
            this.mboundView9.setVisibility(viewModelShowSearchVisibility);
            SwipeRefreshBindingAdapter.setOnRefreshListener(this.sTROnDemand, viewModelRefreshListener);
            // The adapter's setText is called twice on the search view: first with the accent
            // Integer, then, after the listener and hint, with the font String.
            SearchViewBindingAdapter.setText(this.searchView, viewModelSearchAccent);
            this.searchView.setIconifiedByDefault(viewModelSearchVMIconifiedByDefault);
            SearchViewBindingAdapter.addListener(this.searchView, viewModelSearchListener);
            this.searchView.setQueryHint(viewModelSearchVMQueryHint);
            SearchViewBindingAdapter.setText(this.searchView, viewModelSearchVMFont);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwDescription, viewModelChannelItemVMDescription);
            BindingAdapters.setTextColor(this.txtVwDescription, viewModelStyleOnDemandChannelDescriptionFontColor);
            TextViewBindings.setTextSizeSP(this.txtVwDescription, viewModelStyleOnDemandChannelDescriptionFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwEpisodes, viewModelPodcastChannelStrings);
            BindingAdapters.setTextColor(this.txtVwEpisodes, viewModelStyleOnDemandChannelEpisodeFontColor);
            TextViewBindings.setTextSizeSP(this.txtVwEpisodes, viewModelStyleOnDemandChannelEpisodeFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelChannelItemVMSubTitle);
            BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelStyleShowTimeTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelStyleShowTimeFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelChannelItemVMTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleShowNameTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleShowNameFontSize);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes the feature, the item holder, lso and the callback together; the final true
            // is forwarded as given.
            com.renvolia.templateapp.view.view.ODItemsBindings.setODItems(this.mboundView13, viewModelFeature, viewModelOdItems, lso, viewModelOdItemListCallback, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The swipe layout's enabled state follows the refreshing value read under mask 0xd; a
            // null value is passed through to the adapter.
            SwipeRefreshBindingAdapter.setEnabled(this.sTROnDemand, viewModelRefreshingGetValue);
        }
    }
    // dirty flag: 0x1 refreshing, 0x2 lso, 0x4 viewModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
