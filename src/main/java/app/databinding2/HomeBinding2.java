/*
 * Binds the home screen layout to a HomeActivityVM and a LifecycleOwner: app bar, toolbar with
 * logo, search and title, side drawer, six advert views and an expandable play bar. Setters and
 * LiveData change callbacks only OR bits into the shared mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits in one step, reads only the
 * view model paths whose bits are set, and writes the results into the views. The two included
 * bindings, drawer content and toolbar actions, are invalidated, checked for pending work, given
 * the lifecycle owner and executed alongside this one. Play bar clicks and the play bar's own
 * state changes flow back into the view model's play bar model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.PlayBarState;
import com.renvolia.framework.utils.extensions.StringExtensionsKt;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.PlaybarCollapsedBindings;
import com.renvolia.templateapp.view.view.PlaybarExpandedBindings;
import app.BR;
import app.resources4.PlayBarBindings;
import app.R;
import app.advert.AdvertConfig;
import app.binding.BindingAdapters;
import app.binding.adapters.AppBarBindingAdapters;
import app.binding.adapters.ViewBindingsKt;
import app.binding.adapters.PlayBarListener;
import app.binding.adapters.SearchListener;
import app.binding.adapters.SearchViewBindingAdapter;
import app.binding.adapters.ToolbarBindings;
import app.binding.images.ImageBindings;
import app.color.PlayBarBgColor;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import app.player3.PlayerViewModel;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;
import advert2.AdvertBindings;
import advert2.AdvertListener;

/**
 * Implements the click callback so that both ClickListener instances made in the constructor send
 * clicks back to _internalCallbackOnClick, each with its own source id.
 */
public class HomeBinding2 extends HomeBindingBase implements app.ui.listeners.ClickListener.ClickCallback {

    /**
     * Slot plan for the two included layouts: the view in slot 1 holds the drawer content layout
     * in slot 16, and the view in slot 4 holds the toolbar actions layout in slot 17. There are 19
     * slots in all, indexed 0 to 18 in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the lytContent view id to slot 18, so that view is found by its id while mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Root view of the layout, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * Drawer content binding inside the side navigation view. This binding forwards invalidation,
     * the lifecycle owner, lso and the drawer view model to it. Its pending work runs at the end
     * of each executeBindings pass.
     */
    @Nullable
    private final app.databinding2.DrawerLayoutBinding includeHomeDrawerContent;
    /**
     * Each of the six advert views, in slots 7 to 12, gets its own AdvertConfig from the view
     * model plus the one shared AdvertListener. That happens only when the view model is replaced
     * or everything is invalidated.
     */
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView adManagerAdView;
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView adMobAdView;
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView obleNoAdView;
    /**
     * Receives the play bar state, the background computed from the art images, the play bar
     * listener, and the inverse listener that writes its state changes back to the view model.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar expandablePlayBar;
    /**
     * Clicking the expanded layout collapses the play bar (source id 1); clicking the collapsed
     * layout expands it (source id 2).
     */
    @NonNull
    private final com.renvolia.templateapp.view.view.PlaybarExpanded playbarExpanded;
    @NonNull
    private final com.renvolia.templateapp.view.view.PlaybarCollapsed playbarCollapsed;
    /**
     * Its background comes from the view model style's primary background colour, and its
     * accessibility importance follows the play bar state.
     */
    @NonNull
    private final android.widget.LinearLayout playBarContainer;
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView tritonAdView;
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView aimPreRollAdView;
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView aimAdView;

    // long set to hold dirty flags
    private long mDirtyFlags = -1L;

    static {
        // The capacity 19 matches the number of slots that mapBindings fills and that the
        // constructor reads.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1,
                new String[]{"home_drawer_layout_content"},
                new int[]{16}, new int[]{R.layout.home_drawer_layout_content});
        sIncludes.setIncludes(4,
                new String[]{"toolbar_common_actions"},
                new int[]{17}, new int[]{R.layout.toolbar_common_actions});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytContent, 18);
    }

    /**
     * mapBindings walks the inflated root and fills a 19-entry array, indexed by the slots in
     * sIncludes and sViewsWithIds. The private constructor then casts each entry into a typed
     * field.
     */
    public HomeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private HomeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed up is the number of observed field ids, 0 through 10, that onFieldChange
        // dispatches on. The two nulls fill base-class views that have no slot in this layout.
        super(bindingComponent, root, 11
                , (com.renvolia.framework.mvvvm.view.AIMAppBarLayout) bindings[3]
                , null
                , null
                , (android.widget.ImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[18]
                , (com.renvolia.framework.mvvvm.view.AIMSearchView) bindings[6]
                , (com.google.android.material.navigation.NavigationView) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[4]
                , (app.databinding2.ToolbarCommonActionsBinding2) bindings[17]
        );
        // Each mapped view's tag is cleared once its reference is held in a field.
        this.appBarLayout.setTag(null);
        this.imgVwToolbarLogo.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.includeHomeDrawerContent = (app.databinding2.DrawerLayoutBinding) bindings[16];
        // Registers the drawer content layout as a child binding of this one; the toolbar actions
        // binding is registered the same way below.
        setContainedBinding(this.includeHomeDrawerContent);
        this.adManagerAdView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[10];
        this.adManagerAdView.setTag(null);
        this.adMobAdView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[11];
        this.adMobAdView.setTag(null);
        this.obleNoAdView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[12];
        this.obleNoAdView.setTag(null);
        this.expandablePlayBar = (com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar) bindings[13];
        this.expandablePlayBar.setTag(null);
        this.playbarExpanded = (com.renvolia.templateapp.view.view.PlaybarExpanded) bindings[14];
        this.playbarExpanded.setTag(null);
        this.playbarCollapsed = (com.renvolia.templateapp.view.view.PlaybarCollapsed) bindings[15];
        this.playbarCollapsed.setTag(null);
        this.playBarContainer = (android.widget.LinearLayout) bindings[2];
        this.playBarContainer.setTag(null);
        this.tritonAdView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[7];
        this.tritonAdView.setTag(null);
        this.aimPreRollAdView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[8];
        this.aimPreRollAdView.setTag(null);
        this.aimAdView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[9];
        this.aimAdView.setTag(null);
        this.searchView.setTag(null);
        this.sideNavView.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.toolbarActions);
        setRootTag(root);
        // listeners
        mCallback0 = new app.ui.listeners.ClickListener(this, 1);
        // Source ids matter here. Id 1 (mCallback0, attached to the expanded layout) collapses the
        // play bar, and id 2 (mCallback1, attached to the collapsed layout) expands it, as
        // dispatched in _internalCallbackOnClick.
        mCallback1 = new app.ui.listeners.ClickListener(this, 2);
        // Marks everything dirty and schedules the first bind. It comes after every field and both
        // callbacks are assigned, because the first executeBindings pass reads all of them.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 8192 (0x2000), the "everything" bit. Every section mask in
     * executeBindings includes it, so the next pass rereads all view model paths. It also attaches
     * the click and state listeners, which happen only under this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8192L;
        }
        // Both included bindings are invalidated before the rebind is requested, so their passes
        // at the end of executeBindings refresh them fully.
        includeHomeDrawerContent.invalidateAll();
        toolbarActions.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work as pending when this binding has any dirty bit or either included binding has
     * its own. The lock is released before the children are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHomeDrawerContent.hasPendingBindings()) {
            return true;
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a generic variable id to the typed setters. It returns false for any id this layout
     * does not declare, so callers can tell an unknown variable from one that was set. A value of
     * the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((HomeActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2048 (0x800) drives only the section that passes lso to the drawer content binding.
     * Changing lso therefore rereads nothing from the view model.
     */
    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso) {
        this.lso = lso;
        synchronized (this) {
            mDirtyFlags |= 2048L;
        }
        // Notifies listeners of this binding's own lso property before scheduling the rebind.
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    /**
     * Bit 4096 (0x1000) is in every view model section mask, so a new view model, or null, rereads
     * all paths. Plain properties such as advert configs, styles and listeners are read only under
     * this bit or after invalidateAll. They are not reread when they change inside the same view
     * model.
     */
    @Override
    public void setViewModel(@Nullable HomeActivityVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings, so their LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHomeDrawerContent.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each observed field id to its dirty bit: 0 elevateToolbar is 1, 1 searchHint is 2, 2
     * artImageErrorUrl is 4, 3 artImageUrl is 8, 4 title is 16, 5 showStationLogo is 32, 6
     * showTitle is 64, 7 playBarState is 128, 8 toolbar actions binding is 256, 9 showSearch is
     * 512, and 10 artImageErrorRes is 1024. Unknown ids return false and mark nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeElevateToolbar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSearchHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeArtImageErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeArtImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeShowStationLogo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeShowTitle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangePlayBarState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState>) object, fieldId);
            case 8 :
                return onChangeToolbarActions((app.databinding2.ToolbarCommonActionsBinding2) object, fieldId);
            case 9 :
                return onChangeShowSearch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeArtImageErrorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the bit, and that is what a LiveData observer
     * reports. Returning true lets the base class schedule the rebind. The handlers below follow
     * the same pattern, each with its own bit.
     */
    private boolean onChangeElevateToolbar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelGetHomeTBViewVMToolbarElevateToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchHint(androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelGetHomeTBViewVMToolbarSearchHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageErrorUrl(androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelGetPhoneAndTabletPlayBarVMPlayBarArtImageErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelGetPhoneAndTabletPlayBarVMPlayBarArtImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelGetHomeTBViewVMToolbarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowStationLogo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelGetHomeTBViewVMToolbarShowStationLogo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowTitle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelGetHomeTBViewVMToolbarShowTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 128 drives both the state pushed to the expandable play bar and the container's
     * accessibility importance.
     */
    private boolean onChangePlayBarState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState> mViewModelGetPhoneAndTabletPlayBarVMPlayBarState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 256 appears in no section mask of executeBindings. The included binding's own pending
     * work is run by executeBindingsOn at the end of every pass anyway.
     */
    private boolean onChangeToolbarActions(app.databinding2.ToolbarCommonActionsBinding2 toolbarActionsBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowSearch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelGetHomeTBViewVMToolbarShowSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1024 is in the same 0x340c group as the two art image URLs, so any one of the three
     * recomputes the play bar background.
     */
    private boolean onChangeArtImageErrorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> mViewModelGetPhoneAndTabletPlayBarVMPlayBarArtImageErrorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes that arrive mid-pass set fresh bits
     * and cause another pass instead of being lost. Reads are guarded by section masks first, then
     * view writes by the same masks. Boolean values add derived bits above 0x2000 to choose
     * branches: 0x4000/0x8000 play bar not expanded/expanded, 0x10000/0x20000 title hidden/shown,
     * 0x40000/0x80000 toolbar flat/elevated, 0x100000/0x200000 search hidden/shown,
     * 0x400000/0x800000 logo hidden/shown.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both variables into locals once, so a setter call during the pass cannot swap
        // them partway through.
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        HomeActivityVM viewModel = this.viewModel;
        java.lang.String viewModelHomeToolbarNavigationItemTextColor = null;
        java.lang.String viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorUrlValue = null;
        AdvertConfig viewModelTritonAdvertConfig = null;
        java.lang.String viewModelPhoneAndTabletPlayBarVMPlayBarArtImageUrlValue = null;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String viewModelPrimaryBackgroundColor = null;
        java.lang.Integer viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorResValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorRes = null;
        AdvertConfig viewModelAdManagerAdvertConfig = null;
        int playBarContainerImportantForAccessibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHomeTBViewVMToolbarSearchHint = null;
        java.lang.String viewModelHomeTBViewVMToolbarSearchHintGetValue = null;
        AdvertConfig viewModelAdMobAdvertConfig = null;
        PlayBarBgColor viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = null;
        int viewModelPrimaryColorColorToColor = 0;
        boolean viewModelHomeTBViewVMToolbarElevateToolbarGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHomeTBViewVMToolbarElevateToolbar = null;
        java.lang.Boolean viewModelHomeTBViewVMToolbarElevateToolbarGetValue1 = null;
        ToolbarViewVM viewModelHomeTBViewVMTbViewVM = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHomeTBViewVMToolbarShowTitle = null;
        java.lang.Boolean viewModelHomeTBViewVMToolbarShowTitleGetValue1 = null;
        boolean viewModelHomeTBViewVMToolbarShowTitleGetValue = false;
        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
        TAPlayBarVM viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = null;
        PlayerViewModel viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHomeTBViewVMToolbarShowSearch = null;
        java.lang.Boolean viewModelHomeTBViewVMToolbarShowSearchGetValue1 = null;
        boolean viewModelHomeTBViewVMToolbarShowSearchGetValue = false;
        PrimaryColor viewModelPrimaryColor = null;
        DrawerVM viewModelDrawerViewModel = null;
        int viewModelHomeTBViewVMToolbarShowSearchViewGoneViewVisible = 0;
        java.lang.String viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = null;
        java.lang.String viewModelHomeTBViewVMToolbarShowTitleGetValueViewModelHomeTBViewVMToolbarTitle = null;
        int viewModelHomeTBViewVMToolbarShowStationLogoViewGoneViewVisible = 0;
        java.lang.String viewModelHomeTBViewVMStationLogoUrl = null;
        androidx.lifecycle.LiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = null;
        PlayBarState viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue = null;
        boolean viewModelPhoneAndTabletPlayBarVMPlayBarStatePlayBarStateEXPANDED = false;
        Languages.Language.Strings viewModelStrings = null;
        HomeToolbarViewVM viewModelHomeTBViewVM = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHomeTBViewVMToolbarTitle = null;
        java.lang.String viewModelHomeTBViewVMToolbarTitleGetValue = null;
        AdvertListener viewModelAdvertListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHomeTBViewVMToolbarShowStationLogo = null;
        java.lang.Boolean viewModelHomeTBViewVMToolbarShowStationLogoGetValue1 = null;
        boolean viewModelHomeTBViewVMToolbarShowStationLogoGetValue = false;
        PlayBarListener viewModelPhoneAndTabletPlayBarVMPlayBarListener = null;
        AdvertConfig viewModelAimPreRollAdvertConfig = null;
        AdvertConfig viewModelObleNoAdvertConfig = null;
        AdvertConfig viewModelAimAdvertConfig = null;
        Styles.Style viewModelStyle = null;
        Styles.Style viewModelHomeTBViewVMTbViewVMStyle = null;
        SearchListener viewModelHomeTBViewVMToolbarSearchListener = null;
        java.lang.String viewModelHomeTBViewVMTbViewVMStylePrimaryBackgroundColor = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorUrl = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneAndTabletPlayBarVMPlayBarArtImageUrl = null;
        int viewModelHomeTBViewVMToolbarElevateToolbarStateListAnimator = 0;

        // 0x36ff covers every LiveData bit except title, plus the view model and invalidate bits.
        // Title is read later under derived bit 0x20000. The lso bit (0x800) and the toolbar
        // actions bit (0x100) are left out, so an lso-only change skips all reads.
        if ((dirtyFlags & 0x36ffL) != 0) {


            // 0x3000 means a new view model or full invalidation. Only then are the non-LiveData
            // properties read, because nothing notifies this binding when they change.
            if ((dirtyFlags & 0x3000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tritonAdvertConfig
                    viewModelTritonAdvertConfig = viewModel.getTritonAdvertConfig();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    // read viewModel.obleNoAdvertConfig
                    viewModelObleNoAdvertConfig = viewModel.getObleNoAdvertConfig();
                    // read viewModel.aimAdvertConfig
                    viewModelAimAdvertConfig = viewModel.getAimAdvertConfig();
                    // read viewModel.aimPreRollAdvertConfig
                    viewModelAimPreRollAdvertConfig = viewModel.getAimPreRollAdvertConfig();
                    // read viewModel.adManagerAdvertConfig
                    viewModelAdManagerAdvertConfig = viewModel.getAdManagerAdvertConfig();
                    // read viewModel.adMobAdvertConfig
                    viewModelAdMobAdvertConfig = viewModel.getAdMobAdvertConfig();
                    // read viewModel.advertListener
                    viewModelAdvertListener = viewModel.getAdvertListener();
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.drawerViewModel
                    viewModelDrawerViewModel = viewModel.getDrawerViewModel();
                }


                // A null primaryColor leaves the colour string null, and that null is what toColor
                // receives.
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                // With no style, both the container background colour and the toolbar title text
                // colour stay null when passed to their adapters.
                if (viewModelStyle != null) {
                    // read viewModel.style.primaryBackgroundColor
                    viewModelPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    // read viewModel.style.menuTextColor
                    viewModelHomeToolbarNavigationItemTextColor = viewModelStyle.getMenuTextColor();
                }
                // read viewModel.primaryColor.color as a color int
                viewModelPrimaryColorColorToColor = StringExtensionsKt.toColor(viewModelPrimaryColorColor);
            }
            // 0x3273 gathers every toolbar-related bit (elevate, search hint, logo, title, show
            // title, show search), so homeTBViewVM is fetched once for whichever of them fired.
            if ((dirtyFlags & 0x3273L) != 0) {


                if (viewModel != null) {
                    // read viewModel.homeTBViewVM
                    viewModelHomeTBViewVM = viewModel.getHomeTBViewVM();
                }


                if ((dirtyFlags & 0x3001L) != 0) {

                    // If homeTBViewVM is null, the LiveData stays null, its observer slot is
                    // cleared below, and the value unboxes to false.
                    if (viewModelHomeTBViewVM != null) {
                        // read viewModel.homeTBViewVM.elevateToolbar
                        viewModelHomeTBViewVMToolbarElevateToolbar = viewModelHomeTBViewVM.getElevateToolbar();
                    }
                    // Points observer slot 0 at the current LiveData. Passing null drops the
                    // previous observer, and a different instance replaces it, so later value
                    // changes reach onChangeElevateToolbar.
                    updateLiveDataRegistration(0, viewModelHomeTBViewVMToolbarElevateToolbar);


                    if (viewModelHomeTBViewVMToolbarElevateToolbar != null) {
                        // read viewModel.homeTBViewVM.elevateToolbar.getValue()
                        viewModelHomeTBViewVMToolbarElevateToolbarGetValue1 = viewModelHomeTBViewVMToolbarElevateToolbar.getValue();
                    }

                    // safeUnbox turns a null value into false, so an unset elevateToolbar acts as
                    // not elevated. Example: true sets derived bit 0x80000, which later selects
                    // design_appbar_state_list_animator; null or false sets 0x40000 and selects
                    // app_bar_not_elevated.
                    viewModelHomeTBViewVMToolbarElevateToolbarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHomeTBViewVMToolbarElevateToolbarGetValue1);
                    if ((dirtyFlags & 0x3001L) != 0) {
                        if (viewModelHomeTBViewVMToolbarElevateToolbarGetValue) {
                            dirtyFlags |= 0x80000L;
                        }
                        else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModelHomeTBViewVM != null) {
                        // read viewModel.homeTBViewVM.searchHint
                        viewModelHomeTBViewVMToolbarSearchHint = viewModelHomeTBViewVM.getSearchHint();
                    }
                    // The hint value, null included, is passed straight through to setQueryHint
                    // further down.
                    updateLiveDataRegistration(1, viewModelHomeTBViewVMToolbarSearchHint);


                    if (viewModelHomeTBViewVMToolbarSearchHint != null) {
                        // read viewModel.homeTBViewVM.searchHint.getValue()
                        viewModelHomeTBViewVMToolbarSearchHintGetValue = viewModelHomeTBViewVMToolbarSearchHint.getValue();
                    }
                }


                // These toolbar properties are plain getters, so they are refreshed only with a
                // new view model or full invalidation.
                if ((dirtyFlags & 0x3000L) != 0) {


                    if (viewModelHomeTBViewVM != null) {
                        // read viewModel.homeTBViewVM.tbViewVM
                        viewModelHomeTBViewVMTbViewVM = viewModelHomeTBViewVM.getTbViewVM();
                        // read viewModel.homeTBViewVM.stationLogoUrl
                        viewModelHomeTBViewVMStationLogoUrl = viewModelHomeTBViewVM.getStationLogoUrl();
                        // read viewModel.homeTBViewVM.searchListener
                        viewModelHomeTBViewVMToolbarSearchListener = viewModelHomeTBViewVM.getSearchListener();
                    }
                    if (viewModelHomeTBViewVMTbViewVM != null) {
                        // read viewModel.homeTBViewVM.tbViewVM.style
                        viewModelHomeTBViewVMTbViewVMStyle = viewModelHomeTBViewVMTbViewVM.getStyle();
                    }


                    if (viewModelHomeTBViewVMTbViewVMStyle != null) {
                        // read viewModel.homeTBViewVM.tbViewVM.style.primaryBackgroundColor
                        viewModelHomeTBViewVMTbViewVMStylePrimaryBackgroundColor = viewModelHomeTBViewVMTbViewVMStyle.getPrimaryBackgroundColor();
                    }
                }
                // Station logo visibility: a true value gives VISIBLE, and false or null gives
                // GONE for the toolbar logo image.
                if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModelHomeTBViewVM != null) {
                        // read viewModel.homeTBViewVM.showStationLogo
                        viewModelHomeTBViewVMToolbarShowStationLogo = viewModelHomeTBViewVM.getShowStationLogo();
                    }
                    updateLiveDataRegistration(5, viewModelHomeTBViewVMToolbarShowStationLogo);


                    if (viewModelHomeTBViewVMToolbarShowStationLogo != null) {
                        // read viewModel.homeTBViewVM.showStationLogo.getValue()
                        viewModelHomeTBViewVMToolbarShowStationLogoGetValue1 = viewModelHomeTBViewVMToolbarShowStationLogo.getValue();
                    }

                    viewModelHomeTBViewVMToolbarShowStationLogoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHomeTBViewVMToolbarShowStationLogoGetValue1);
                    if ((dirtyFlags & 0x3020L) != 0) {
                        if (viewModelHomeTBViewVMToolbarShowStationLogoGetValue) {
                            dirtyFlags |= 0x800000L;
                        }
                        else {
                            dirtyFlags |= 0x400000L;
                        }
                    }


                    // read viewModel.homeTBViewVM.showStationLogo.getValue() ? View.VISIBLE : View.GONE
                    viewModelHomeTBViewVMToolbarShowStationLogoViewGoneViewVisible = viewModelHomeTBViewVMToolbarShowStationLogoGetValue ? View.VISIBLE : View.GONE;
                }
                // Mask 0x3050 fires on a showTitle or a title change. The title LiveData itself is
                // read later, and only when derived bit 0x20000 shows that showTitle is true.
                if ((dirtyFlags & 0x3050L) != 0) {

                    if (viewModelHomeTBViewVM != null) {
                        // read viewModel.homeTBViewVM.showTitle
                        viewModelHomeTBViewVMToolbarShowTitle = viewModelHomeTBViewVM.getShowTitle();
                    }
                    updateLiveDataRegistration(6, viewModelHomeTBViewVMToolbarShowTitle);


                    if (viewModelHomeTBViewVMToolbarShowTitle != null) {
                        // read viewModel.homeTBViewVM.showTitle.getValue()
                        viewModelHomeTBViewVMToolbarShowTitleGetValue1 = viewModelHomeTBViewVMToolbarShowTitle.getValue();
                    }

                    viewModelHomeTBViewVMToolbarShowTitleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHomeTBViewVMToolbarShowTitleGetValue1);
                    if ((dirtyFlags & 0x3050L) != 0) {
                        if (viewModelHomeTBViewVMToolbarShowTitleGetValue) {
                            dirtyFlags |= 0x20000L;
                        }
                        else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                }
                // Search view visibility: a true value gives VISIBLE, and false or null gives
                // GONE.
                if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModelHomeTBViewVM != null) {
                        // read viewModel.homeTBViewVM.showSearch
                        viewModelHomeTBViewVMToolbarShowSearch = viewModelHomeTBViewVM.getShowSearch();
                    }
                    updateLiveDataRegistration(9, viewModelHomeTBViewVMToolbarShowSearch);


                    if (viewModelHomeTBViewVMToolbarShowSearch != null) {
                        // read viewModel.homeTBViewVM.showSearch.getValue()
                        viewModelHomeTBViewVMToolbarShowSearchGetValue1 = viewModelHomeTBViewVMToolbarShowSearch.getValue();
                    }

                    viewModelHomeTBViewVMToolbarShowSearchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHomeTBViewVMToolbarShowSearchGetValue1);
                    if ((dirtyFlags & 0x3200L) != 0) {
                        if (viewModelHomeTBViewVMToolbarShowSearchGetValue) {
                            dirtyFlags |= 0x200000L;
                        }
                        else {
                            dirtyFlags |= 0x100000L;
                        }
                    }


                    // read viewModel.homeTBViewVM.showSearch.getValue() ? View.VISIBLE : View.GONE
                    viewModelHomeTBViewVMToolbarShowSearchViewGoneViewVisible = viewModelHomeTBViewVMToolbarShowSearchGetValue ? View.VISIBLE : View.GONE;
                }
            }
            // 0x348c gathers the play bar bits (art error URL, art URL, play bar state, art error
            // resource) with the view model bits, so phoneAndTabletPlayBarVM is fetched once for
            // any of them.
            if ((dirtyFlags & 0x348cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.phoneAndTabletPlayBarVM
                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                }


                // The play bar listener is a plain property, so it is picked up only with a new
                // view model or full invalidation.
                if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.playBarListener
                        viewModelPhoneAndTabletPlayBarVMPlayBarListener = viewModelPhoneAndTabletPlayBarVM.getPlayBarListener();
                    }
                }
                // Any one of the three art image bits rereads all three values and the background
                // colour, because the play bar background is computed from all four. Example: only
                // artImageUrl changes (bit 8); 8 & 0x340c is nonzero, so all four are collected
                // and passed to PlayBarBindings.setBackgroundColor.
                if ((dirtyFlags & 0x340cL) != 0) {


                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                        // read viewModel.phoneAndTabletPlayBarVM.playBarBgColor
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = viewModelPhoneAndTabletPlayBarVM.getPlayBarBgColor();
                    }
                    // The three art image LiveData come from the nested playBarVM; a null at any
                    // link leaves them null.
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = viewModelPhoneAndTabletPlayBarVMTaPlayBarVM.getPlayBarVM();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarBgColor != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.playBarBgColor.color
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = viewModelPhoneAndTabletPlayBarVMPlayBarBgColor.getColor();
                    }


                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl
                        viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorUrl = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageErrorUrl();
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl
                        viewModelPhoneAndTabletPlayBarVMPlayBarArtImageUrl = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageUrl();
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes
                        viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorRes = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageErrorRes();
                    }
                    // All three art image observers are pointed at the current LiveData together.
                    // When playBarVM is null, all three are passed as null and their observers are
                    // dropped.
                    updateLiveDataRegistration(2, viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorUrl);
                    updateLiveDataRegistration(3, viewModelPhoneAndTabletPlayBarVMPlayBarArtImageUrl);
                    updateLiveDataRegistration(10, viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorRes);


                    if (viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorUrl != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl.getValue()
                        viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorUrlValue = viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorUrl.getValue();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarArtImageUrl != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl.getValue()
                        viewModelPhoneAndTabletPlayBarVMPlayBarArtImageUrlValue = viewModelPhoneAndTabletPlayBarVMPlayBarArtImageUrl.getValue();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorRes != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes.getValue()
                        viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorResValue = viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorRes.getValue();
                    }
                }
                // A null state is not equal to EXPANDED, so it counts as not expanded: it sets bit
                // 0x4000 and accessibility importance YES.
                if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.playBarState
                        viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    }
                    updateLiveDataRegistration(7, viewModelPhoneAndTabletPlayBarVMPlayBarState);


                    if (viewModelPhoneAndTabletPlayBarVMPlayBarState != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.playBarState.getValue()
                        viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue = viewModelPhoneAndTabletPlayBarVMPlayBarState.getValue();
                    }

                    // read viewModel.phoneAndTabletPlayBarVM.playBarState.getValue() == PlayBarState.EXPANDED
                    viewModelPhoneAndTabletPlayBarVMPlayBarStatePlayBarStateEXPANDED = viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue == PlayBarState.EXPANDED;

                    if ((dirtyFlags & 0x3080L) != 0) {
                        if (viewModelPhoneAndTabletPlayBarVMPlayBarStatePlayBarStateEXPANDED) {
                            dirtyFlags |= 0x8000L;
                        }
                        else {
                            dirtyFlags |= 0x4000L;
                        }
                    }


                    // an expanded play bar hides the container's content from accessibility services
                    playBarContainerImportantForAccessibility = viewModelPhoneAndTabletPlayBarVMPlayBarStatePlayBarStateEXPANDED ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
                }
            }
        }
        // Resolves to 0 unless the derived flat-toolbar bit 0x40000 was set above.
        int appBarNotElevated = (dirtyFlags & 0x40000L) != 0 ? R.animator.app_bar_not_elevated : 0;
        // The title is fetched and observed only when derived bit 0x20000 shows that showTitle is
        // true; otherwise the title value stays null.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModelHomeTBViewVM != null) {
                // read viewModel.homeTBViewVM.tbViewVM
                viewModelHomeTBViewVMTbViewVM = viewModelHomeTBViewVM.getTbViewVM();
            }
            if (viewModelHomeTBViewVMTbViewVM != null) {
                // read viewModel.homeTBViewVM.tbViewVM.title
                viewModelHomeTBViewVMToolbarTitle = viewModelHomeTBViewVMTbViewVM.getTitle();
            }
            updateLiveDataRegistration(4, viewModelHomeTBViewVMToolbarTitle);


            if (viewModelHomeTBViewVMToolbarTitle != null) {
                // read viewModel.homeTBViewVM.tbViewVM.title.getValue()
                viewModelHomeTBViewVMToolbarTitleGetValue = viewModelHomeTBViewVMToolbarTitle.getValue();
            }
        }
        // Resolves to 0 unless the derived elevated bit 0x80000 was set above.
        int appBarStateListAnimator = (dirtyFlags & 0x80000L) != 0 ? R.animator.design_appbar_state_list_animator : 0;
        // When showTitle is false, the toolbar gets a null title whatever the title LiveData
        // holds. Example: showTitle true with title "News" sets "News"; showTitle false sets null.
        if ((dirtyFlags & 0x3050L) != 0) {
            // read viewModel.homeTBViewVM.showTitle.getValue() ? viewModel.homeTBViewVM.tbViewVM.title.getValue() : @null
            viewModelHomeTBViewVMToolbarShowTitleGetValueViewModelHomeTBViewVMToolbarTitle = viewModelHomeTBViewVMToolbarShowTitleGetValue ? viewModelHomeTBViewVMToolbarTitleGetValue : null;
        }
        // Whenever this mask passes, exactly one of 0x40000 and 0x80000 has been set, so the
        // chosen animator is never the 0 fallback.
        if ((dirtyFlags & 0x3001L) != 0) {
            // read viewModel.homeTBViewVM.elevateToolbar.getValue() ? @animator/design_appbar_state_list_animator : @animator/app_bar_not_elevated
            viewModelHomeTBViewVMToolbarElevateToolbarStateListAnimator = viewModelHomeTBViewVMToolbarElevateToolbarGetValue ? appBarStateListAnimator : appBarNotElevated;
        }
        // batch finished
        if ((dirtyFlags & 0x3001L) != 0) {
            AppBarBindingAdapters.setStateListAnimator(appBarLayout, viewModelHomeTBViewVMToolbarElevateToolbarStateListAnimator);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.imgVwToolbarLogo.setVisibility(viewModelHomeTBViewVMToolbarShowStationLogoViewGoneViewVisible);
        }
        // All plain-property bindings run here together, only for a new view model or full
        // invalidation. The logo URL, drawer view model, six advert configs, play bar listener,
        // both play bar layouts, colours, search listener and toolbar actions view model are all
        // applied again, even if only one of them changed.
        if ((dirtyFlags & 0x3000L) != 0) {
            ImageBindings.setImageUrl(imgVwToolbarLogo, viewModelHomeTBViewVMStationLogoUrl, null, null, null, null, null, null, null, null, null);
            this.includeHomeDrawerContent.setViewModel(viewModelDrawerViewModel);
            AdvertBindings.setAdvertConfig(adManagerAdView, viewModelAdManagerAdvertConfig, viewModelAdvertListener);
            AdvertBindings.setAdvertConfig(adMobAdView, viewModelAdMobAdvertConfig, viewModelAdvertListener);
            AdvertBindings.setAdvertConfig(obleNoAdView, viewModelObleNoAdvertConfig, viewModelAdvertListener);
            ViewBindingsKt.setPlayBarListener(expandablePlayBar, viewModelPhoneAndTabletPlayBarVMPlayBarListener);
            PlaybarExpandedBindings.bindLayout(playbarExpanded, viewModelPhoneAndTabletPlayBarVM, viewModelStrings, viewModelHomeTBViewVMTbViewVM);
            PlaybarCollapsedBindings.bindLayout(playbarCollapsed, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM, viewModelStrings, viewModelPrimaryColor);
            BindingAdapters.setBackgroundColor(playBarContainer, viewModelPrimaryBackgroundColor);
            AdvertBindings.setAdvertConfig(tritonAdView, viewModelTritonAdvertConfig, viewModelAdvertListener);
            AdvertBindings.setAdvertConfig(aimPreRollAdView, viewModelAimPreRollAdvertConfig, viewModelAdvertListener);
            AdvertBindings.setAdvertConfig(aimAdView, viewModelAimAdvertConfig, viewModelAdvertListener);
            // The search view gets the primary colour as an int from toColor. Its background and
            // the toolbar's use the toolbar style's primary background colour string.
            SearchViewBindingAdapter.setText(searchView, viewModelPrimaryColorColorToColor);
            BindingAdapters.setBackgroundColor(searchView, viewModelHomeTBViewVMTbViewVMStylePrimaryBackgroundColor);
            SearchViewBindingAdapter.addListener(searchView, viewModelHomeTBViewVMToolbarSearchListener);
            BindingAdapters.setBackgroundColor(toolbar, viewModelHomeTBViewVMTbViewVMStylePrimaryBackgroundColor);
            ToolbarBindings.setAIMToolbarTitleTextColor(toolbar, viewModelHomeToolbarNavigationItemTextColor);
            // Giving the toolbar view model to the included binding marks it for its own pass,
            // which executeBindingsOn runs at the end.
            this.toolbarActions.setViewModel(viewModelHomeTBViewVMTbViewVM);
        }
        // Runs when lso changed or everything was invalidated.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.includeHomeDrawerContent.setLso(lso);
        }
        // Pushes the state value, null included, to the play bar. The guard is there because
        // setImportantForAccessibility exists only from API 16.
        if ((dirtyFlags & 0x3080L) != 0) {
            ViewBindingsKt.setPlayBarState(expandablePlayBar, viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue);

            if (getBuildSdkInt() >= 16) {

                this.playBarContainer.setImportantForAccessibility(playBarContainerImportantForAccessibility);
            }
        }
        // Listeners are attached only under the full-invalidation bit, which the constructor sets.
        // They read this.viewModel when the event happens, so a later setViewModel does not need
        // to attach them again.
        if ((dirtyFlags & 0x2000L) != 0) {
            ViewBindingsKt.setStateListener(expandablePlayBar, expandablePlayBarStateListener);
            playbarExpanded.setOnClickListener(mCallback0);
            playbarCollapsed.setOnClickListener(mCallback1);
        }
        // Any art image or colour change recomputes the play bar background from all four values
        // together.
        if ((dirtyFlags & 0x340cL) != 0) {
            PlayBarBindings.setBackgroundColor(expandablePlayBar, viewModelPhoneAndTabletPlayBarVMPlayBarArtImageUrlValue, viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorUrlValue, viewModelPhoneAndTabletPlayBarVMPlayBarArtImageErrorResValue, viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.searchView.setVisibility(viewModelHomeTBViewVMToolbarShowSearchViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            searchView.setQueryHint(viewModelHomeTBViewVMToolbarSearchHintGetValue);
        }
        if ((dirtyFlags & 0x3050L) != 0) {
            toolbar.setTitle(viewModelHomeTBViewVMToolbarShowTitleGetValueViewModelHomeTBViewVMToolbarTitle);
        }
        // Included bindings run last, so the values handed to them earlier in this pass are
        // applied in the same pass.
        executeBindingsOn(includeHomeDrawerContent);
        executeBindingsOn(toolbarActions);
    }
    // Listener Stub Implementations
    // writes the play bar's state back into the view model
    private final InverseBindingListener expandablePlayBarStateListener = new InverseBindingListener() {
        // Writes the play bar's current state into phoneAndTabletPlayBarVM's playBarState. Each
        // link in the chain is null-checked, and with no view model the change is dropped. Setting
        // the LiveData fires field id 7, which marks bit 128, so the next pass pushes that same
        // state back to the play bar.
        @Override
        public void onChange() {
            PlayBarState viewModelPhoneAndTabletPlayBarVMPlayBarValue = expandablePlayBar.getState();
            HomeActivityVM viewModel = HomeBinding2.this.viewModel;

            if (viewModel != null) {
                // read viewModel.phoneAndTabletPlayBarVM
                PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

                if (viewModelPhoneAndTabletPlayBarVM != null) {
                    // read viewModel.phoneAndTabletPlayBarVM.playBarState
                    MutableLiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarState != null) {
                        viewModelPhoneAndTabletPlayBarVMPlayBarState.setValue(viewModelPhoneAndTabletPlayBarVMPlayBarValue);
                    }
                }
            }
        }
    };
    /**
     * Dispatches on the source id given to each ClickListener: 2 (collapsed layout) expands the
     * play bar and 1 (expanded layout) collapses it. Other ids do nothing, and a missing view
     * model or play bar model makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        HomeActivityVM viewModel = null;
        // viewModel.phoneAndTabletPlayBarVM
        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.phoneAndTabletPlayBarVM
                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    // viewModel.phoneAndTabletPlayBarVM != null
                    boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {
                        viewModelPhoneAndTabletPlayBarVM.expandPlayBar();
                    }
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.phoneAndTabletPlayBarVM
                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    // viewModel.phoneAndTabletPlayBarVM != null
                    boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {
                        viewModelPhoneAndTabletPlayBarVM.collapsePlayBar();
                    }
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks are created once in the constructor and attached to the play bar layouts only
     * under the full-invalidation bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

}
