/*
 * Binds a news screen's layout to a NewsActivityVM. The layout holds a toolbar with an included
 * actions layout and an expandable play bar with expanded and collapsed child views. Observed
 * LiveData values and the viewModel variable set bits in one dirty-flag word, guarded by this
 * object's lock. executeBindings snapshots and clears that word, reads only the view-model paths
 * whose bits are set and pushes them into views through binding adapters. Play-bar state runs both
 * ways, and taps on the two play-bar views reach _internalCallbackOnClick, which asks the play-bar
 * view model to collapse or expand.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.BR;

/**
 * Implements ItemClickCallback so that the two ItemClickListener instances built in the
 * constructor call back into _internalCallbackOnClick with their source ids.
 */
public class ActivityNewsBinding extends ActivityNewsBinding2 implements callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 9 slots match the size of the bindings array passed to mapBindings. Slot 1, the
        // toolbar view, contains the toolbar_common_actions layout, whose binding is stored at
        // index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"toolbar_common_actions"},
                new int[]{5},
                new int[]{app.resources4.LayoutIds.toolbar_common_actions});
        // Views that carry ids but no binding expressions are mapped to bindings indexes 6 to 8,
        // which the private constructor hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources4.ViewIds.appBarLayout, 6);
        sViewsWithIds.put(app.resources4.ViewIds.lytContent, 7);
        sViewsWithIds.put(app.resources4.ViewIds.full_screen_container, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootContainer;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar playBar;
    @NonNull
    private final com.renvolia.templateapp.view.view.PlaybarExpanded playBarExpanded;
    @NonNull
    private final com.renvolia.templateapp.view.view.PlaybarCollapsed playBarCollapsed;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener collapseClickListener;
    @Nullable
    private final android.view.View.OnClickListener expandClickListener;
    /**
     * Inverse half of the two-way play-bar state binding. When the bar reports a change, its
     * current state is written back into viewModel.phoneAndTabletPlayBarVM.playBarState. A null at
     * any link in that chain makes the write a no-op, and because it uses LiveData.setValue it has
     * to run on the main thread.
     */
    private androidx.databinding.InverseBindingListener playBarStateListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneAndTabletPlayBarVM.playBarState
            com.renvolia.framework.mvvvm.view.PlayBarState playBarStateGet = ActivityNewsBinding.this.playBar.getState();
            // viewModel
            com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM viewModel = ActivityNewsBinding.this.mViewModel;
            if (viewModel != null) {
                // viewModel.phoneAndTabletPlayBarVM
                com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                if (viewModelPhoneAndTabletPlayBarVM != null) {
                    // viewModel.phoneAndTabletPlayBarVM.playBarState
                    androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState> viewModelPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    if (viewModelPlayBarState != null) {
                        viewModelPlayBarState.setValue(playBarStateGet);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x80. Bit
     * meanings are listed in the flag mapping at the end of the class, and every read or write
     * happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityNewsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 9-element array, using sIncludes and
        // sViewsWithIds to place included and id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNewsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field ids this binding observes (0 to 5), the same ids
        // handled by onFieldChange.
        super(bindingComponent, root, 6
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[1]
                , (app.databinding2.ToolbarCommonActionsBinding2) bindings[5]
        );
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been captured, and setRootTag then
        // associates the root with this binding.
        this.rootContainer.setTag(null);
        this.playBar = (com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar) bindings[2];
        this.playBar.setTag(null);
        this.playBarExpanded = (com.renvolia.templateapp.view.view.PlaybarExpanded) bindings[3];
        this.playBarExpanded.setTag(null);
        this.playBarCollapsed = (com.renvolia.templateapp.view.view.PlaybarCollapsed) bindings[4];
        this.playBarCollapsed.setTag(null);
        this.toolbar.setTag(null);
        // Registers the included toolbar-actions binding as a child of this one.
        setContainedBinding(this.toolbarActions);
        setRootTag(root);
        // listeners
        this.collapseClickListener = new callback.ItemClickListener(this, 1);
        this.expandClickListener = new callback.ItemClickListener(this, 2);
        // Setting the invalidate-all bit makes the first executeBindings run every branch,
        // including the one-time listener wiring guarded by 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings (0xfb, 0xc0, 0xf3,
                // 0xf1, 0xc2, 0xc8, 0x80) includes 0x80, so this one bit forces a full rebind.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        this.toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the included actions binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration (0, 1, 3, 4, 5), and 2 is
        // the toolbarActions binding. Each handler ORs in its own bit only for BR._all and returns
        // true to request a rebind. Any other fieldId, or an unknown localFieldId, returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeArtImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePlayBarState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState>) object, fieldId);
            case 2 :
                return onChangeToolbarActions((app.databinding2.ToolbarCommonActionsBinding2) object, fieldId);
            case 3 :
                return onChangeToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeArtImageErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeArtImageErrorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 falls inside the 0xf1 branch of executeBindings, which rereads the art-image values
     * and reapplies the play-bar background.
     */
    private boolean onChangeArtImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ArtImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls inside the 0xc2 branches, which reread playBarState and push it into the play
     * bar.
     */
    private boolean onChangePlayBarState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState> PlayBarState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings contains 0x4. The included binding's own changes are applied by
     * the executeBindingsOn call at the end of executeBindings.
     */
    private boolean onChangeToolbarActions(app.databinding2.ToolbarCommonActionsBinding2 ToolbarActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls inside the 0xc8 branch, which rereads the toolbar title and sets it.
     */
    private boolean onChangeToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ToolbarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls inside the 0xf1 branch, together with the art-image URL and error resource.
     */
    private boolean onChangeArtImageErrorUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ArtImageErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 falls inside the 0xf1 branch, together with the art-image URL and error URL.
     */
    private boolean onChangeArtImageErrorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ArtImageErrorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding's LiveData observers follow the same
        // lifecycle as this one's.
        this.toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so a null link anywhere in a read chain simply passes null
        // on to the adapters below.
        androidx.lifecycle.LiveData<com.renvolia.framework.mvvvm.view.PlayBarState> viewModelPlayBarState = null;
        java.lang.String viewModelStringsAccessBackButton = null;
        com.renvolia.framework.mvvvm.view.PlayBarState viewModelPlayBarStateGetValue = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        toolbar.NewsToolbarVM viewModelNewsToolbarVM = null;
        com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM tbViewVM = null;
        java.lang.String viewModelStyleMenuTextColor = null;
        com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
        app.binding.adapters.NavigationClickListener tbViewVMNavigationClickListener = null;
        com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = null;
        app.player3.PlayerViewModel viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = null;
        app.color.PrimaryColor tbViewVMPrimaryColor = null;
        java.lang.String tbViewVMPrimaryColorColor = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        app.color.PrimaryColor viewModelPrimaryColor = null;
        app.binding.adapters.PlayBarListener viewModelPhoneAndTabletPlayBarVMPlayBarListener = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl = null;
        java.lang.String viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrlGetValue = null;
        com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM viewModel = mViewModel;
        app.color.PlayBarBgColor viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = null;
        java.lang.String viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = null;
        java.lang.String viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrlGetValue = null;
        java.lang.String stringViewModelToolbarTitleValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelToolbarTitle = null;
        java.lang.Integer viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorResGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl = null;

        // 0xfb covers every bit except 0x4, so any change other than one inside the included
        // binding needs at least one view-model read.
        if ((dirtyFlags & 0xfbL) != 0) {


            // 0xc0 means the viewModel was replaced or everything was invalidated. Strings, style
            // and primary color are not observed, so they are reread only in that case.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                    }


                    if (viewModelStrings != null) {
                        // read viewModel.strings.access_back_button
                        viewModelStringsAccessBackButton = viewModelStrings.getAccess_back_button();
                    }
                    if (viewModelStyle != null) {
                        // read viewModel.style.primaryBackgroundColor
                        viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                        // read viewModel.style.menuTextColor
                        viewModelStyleMenuTextColor = viewModelStyle.getMenuTextColor();
                    }
            }
            // 0xf3 is 0x80, 0x40, 0x20, 0x10, 0x2 and 0x1. The play-bar view model is fetched
            // whenever any LiveData under it, or the viewModel itself, changes.
            if ((dirtyFlags & 0xf3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneAndTabletPlayBarVM
                        viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    }

                // The play-bar listener is not observed, so it is reread only on a new viewModel
                // or invalidate-all.
                if (((dirtyFlags & 0xc0L) != 0) && (viewModelPhoneAndTabletPlayBarVM != null)) {
                    // read viewModel.phoneAndTabletPlayBarVM.playBarListener
                    viewModelPhoneAndTabletPlayBarVMPlayBarListener = viewModelPhoneAndTabletPlayBarVM.getPlayBarListener();
                }
                // 0xf1 is 0x80, 0x40, 0x20, 0x10 and 0x1: the three art-image LiveData values plus
                // the triggers that reread everything.
                if ((dirtyFlags & 0xf1L) != 0) {

                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                        // read viewModel.phoneAndTabletPlayBarVM.playBarBgColor
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = viewModelPhoneAndTabletPlayBarVM.getPlayBarBgColor();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = viewModelPhoneAndTabletPlayBarVMTaPlayBarVM.getPlayBarVM();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarBgColor != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.playBarBgColor.color
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = viewModelPhoneAndTabletPlayBarVMPlayBarBgColor.getColor();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageUrl();
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageErrorUrl();
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageErrorRes();
                    }
                    // Moves the observer for each local field id to the current LiveData, or drops
                    // it when the chain gave null. Example: a new value in artImageUrl calls
                    // onChangeArtImageUrl and sets 0x1. The next pass enters only the 0xfb, 0xf3
                    // and 0xf1 blocks, then calls only the 0xf1 background adapter.
                    updateLiveDataRegistration(0, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl);
                    updateLiveDataRegistration(4, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl);
                    updateLiveDataRegistration(5, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes);


                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl.getValue()
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrlGetValue = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrl.getValue();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl.getValue()
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrlGetValue = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrl.getValue();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes.getValue()
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorResGetValue = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorRes.getValue();
                    }
                }
                // 0xc2 is 0x80, 0x40 and 0x2. playBarState is observed under local id 1.
                if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.playBarState
                        viewModelPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    }
                    updateLiveDataRegistration(1, viewModelPlayBarState);


                    if (viewModelPlayBarState != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.playBarState.getValue()
                        viewModelPlayBarStateGetValue = viewModelPlayBarState.getValue();
                    }
                }
            }
            // 0xc8 is 0x80, 0x40 and 0x8. tbViewVM is also fetched here for the 0xc0 apply block,
            // because 0xc0 is a subset of 0xc8.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newsToolbarVM
                        viewModelNewsToolbarVM = viewModel.getNewsToolbarVM();
                    }

                if (viewModelNewsToolbarVM != null) {
                    // read viewModel.newsToolbarVM.tbViewVM
                    tbViewVM = viewModelNewsToolbarVM.getTbViewVM();
                }
                // Primary color and navigation listener are not observed, so they are reread only
                // on a new viewModel or invalidate-all, while the title below is reread on every
                // 0xc8 change.
                if ((dirtyFlags & 0xc0L) != 0) {

                    if (tbViewVM != null) {
                        // read viewModel.newsToolbarVM.tbViewVM.primaryColor
                        tbViewVMPrimaryColor = tbViewVM.getPrimaryColor();
                        // read viewModel.newsToolbarVM.tbViewVM.navigationClickListener
                        tbViewVMNavigationClickListener = tbViewVM.getNavigationClickListener();
                    }
                    if (tbViewVMPrimaryColor != null) {
                        // read viewModel.newsToolbarVM.tbViewVM.primaryColor.color
                        tbViewVMPrimaryColorColor = tbViewVMPrimaryColor.getColor();
                    }
                }


                if (tbViewVM != null) {
                    // read viewModel.newsToolbarVM.tbViewVM.title
                    viewModelToolbarTitle = tbViewVM.getTitle();
                }
                // The title is observed under local id 3, which maps to onChangeToolbarTitle.
                updateLiveDataRegistration(3, viewModelToolbarTitle);


                if (viewModelToolbarTitle != null) {
                    // read viewModel.newsToolbarVM.tbViewVM.title.getValue()
                    stringViewModelToolbarTitleValue = viewModelToolbarTitle.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {
            // Pushes the current state, or null when any link in the chain was missing.
            app.binding.adapters.ViewBindingsKt.setPlayBarState(this.playBar, viewModelPlayBarStateGetValue);
        }
        // Only invalidateAll sets 0x80, so the state listener and click listeners are attached on
        // the first bind and on explicit invalidation. The click listeners read mViewModel at tap
        // time, so they follow a replaced view model without being re-set.
        if ((dirtyFlags & 0x80L) != 0) {
            app.binding.adapters.ViewBindingsKt.setStateListener(this.playBar, (androidx.databinding.InverseBindingListener)playBarStateListener);
            this.playBarExpanded.setOnClickListener(this.collapseClickListener);
            this.playBarCollapsed.setOnClickListener(this.expandClickListener);
        }
        // Every value used here was read in the 0xc0, 0xf3, 0xf1 or 0xc8 blocks, and each of those
        // masks contains both 0xc0 bits, so none of them is stale.
        if ((dirtyFlags & 0xc0L) != 0) {
            app.binding.adapters.ViewBindingsKt.setPlayBarListener(this.playBar, viewModelPhoneAndTabletPlayBarVMPlayBarListener);
            com.renvolia.templateapp.view.view.PlaybarExpandedBindings.bindLayout(this.playBarExpanded, viewModelPhoneAndTabletPlayBarVM, viewModelStrings, tbViewVM);
            com.renvolia.templateapp.view.view.PlaybarCollapsedBindings.bindLayout(this.playBarCollapsed, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM, viewModelStrings, viewModelPrimaryColor);
            app.binding.BindingAdapters.setBackgroundColor(this.toolbar, viewModelStylePrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(viewModelStringsAccessBackButton);
            app.binding.adapters.ToolbarBindings.setAIMToolbarTitleTextColor(this.toolbar, viewModelStyleMenuTextColor);
            app.binding.adapters.ToolbarBindings.setToolbarNavigation(this.toolbar, null, tbViewVMPrimaryColorColor, java.lang.Boolean.TRUE, tbViewVMNavigationClickListener);
            // Hands the toolbar view model to the included actions binding.
            this.toolbarActions.setViewModel(tbViewVM);
        }
        if ((dirtyFlags & 0xf1L) != 0) {
            // The art-image URL, error URL, error resource and play-bar background color go
            // through one adapter call, so a change to any one of them reapplies all four.
            app.resources4.PlayBarBindings.setBackgroundColor(this.playBar, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageUrlGetValue, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorUrlGetValue, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVMArtImageErrorResGetValue, viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.toolbar.setTitle(stringViewModelToolbarTitleValue);
        }
        // Runs any pending work of the included binding now, as the last step of this pass.
        ViewDataBinding.executeBindingsOn(this.toolbarActions);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and leaves this binding
        // untouched.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM viewModel) {
        // The field is stored before bit 0x40 is set, so the next executeBindings reads the new
        // model. The property change is then announced and a rebind is scheduled.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1:
                // viewModel
                com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.phoneAndTabletPlayBarVM
                    com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVM.collapsePlayBar();
                    }
                }
                break;
            case 2:
                // viewModel
                com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM viewModel_1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;



                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    // viewModel.phoneAndTabletPlayBarVM
                    com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM_1 = viewModel_1.getPhoneAndTabletPlayBarVM();
                    if (viewModelPhoneAndTabletPlayBarVM_1 != null) {
                        viewModelPhoneAndTabletPlayBarVM_1.expandPlayBar();
                    }
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl
        flag 1 (0x2L): viewModel.phoneAndTabletPlayBarVM.playBarState
        flag 2 (0x4L): toolbarActions
        flag 3 (0x8L): viewModel.newsToolbarVM.tbViewVM.title
        flag 4 (0x10L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl
        flag 5 (0x20L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
