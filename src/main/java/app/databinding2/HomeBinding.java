/*
 * Binds the home screen layout to a HomeActivityVM and a LifecycleOwner: the app bar, the toolbar
 * with its logo, search and title, the navigation drawer, an expandable play bar and several
 * advert views. Changes arrive through setViewModel, setLso or an observed LiveData, and each one
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits and recomputes only the values and views whose masks match. The play bar state is two-way:
 * the forward path pushes the LiveData value into expPlayBar, and playBarStateListener writes the
 * view's state back. The two included bindings receive the lifecycle owner, invalidation and
 * execution from this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.PlayBarState;
import com.renvolia.framework.utils.extensions.StringExtensionsKt;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.HomeDrawerBindings;
import com.renvolia.templateapp.view.view.PlaybarCollapsedBindings;
import com.renvolia.templateapp.view.view.PlaybarExpandedBindings;

import app.binding.adapters.AppBarBindingAdapters;
import app.binding.adapters.ViewBindingsKt;
import app.binding.adapters.PlayBarListener;
import app.binding.adapters.SearchListener;
import app.binding.adapters.SearchViewBindingAdapter;
import app.binding.adapters.ToolbarBindings;
import app.advert.AdvertConfig;
import advert2.AdvertBindings;
import advert2.AdvertListener;
import app.BR;
import app.resources4.DrawableIds;
import app.resources4.LayoutIds;
import app.resources4.PlayBarBindings;
import app.resources4.ViewIds;
import callback.ItemClickListener;
import app.color.PlayBarBgColor;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;
import com.renvolia.templateapp.viewmodel.view.StationSwitcherVM;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM;
import app.binding.images.ImageBindings;
import app.player3.PlayerViewModel;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import app.playbar2.PlayBarPresenter;
import app.binding.BindingAdapters;

/**
 * Dirty bits 0x1 to 0x800 stand for the twelve observed fields with local ids 0 to 11, where id n
 * sets 1 << n. Bit 0x1000 is lso, 0x2000 is viewModel and 0x4000 is a full rebind. Bits from
 * 0x8000 up exist only inside executeBindings, where they record which branch of a condition was
 * taken.
 */
public class HomeBinding extends HomeBindingBase implements ItemClickListener.ItemClickCallback {

    /**
     * Describes the includes across the 19 binding slots. Slot 3 (the toolbar) holds the
     * toolbar_common_actions layout at slot 16, and slot 15 (the navigation view) holds
     * home_drawer_layout_content at slot 17. mapBindings fills those two slots with their own
     * binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expressions: only lytContent, placed at slot 18 so that it
     * reaches the base class as a plain FrameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(3, new String[]{"toolbar_common_actions"}, new int[]{16}, new int[]{LayoutIds.toolbar_common_actions});
        sIncludes.setIncludes(15, new String[]{"home_drawer_layout_content"}, new int[]{17}, new int[]{LayoutIds.home_drawer_layout_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytContent, 18);
    }

    /**
     * Inverse side of the two-way play bar state: when expPlayBar reports a change, this copies
     * getState() into the play bar view model's playBarState LiveData. Every link from viewModel
     * through PhoneAndTabletPlayBarVM to the LiveData is null-checked, so a change made with no
     * view model attached is dropped. It reads this.viewModel when it fires, so it follows later
     * setViewModel calls without being registered again.
     */
    private InverseBindingListener playBarStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            PlayBarState callbackArg_0 = expPlayBar.getState();
            HomeActivityVM androidxDatabindingViewDataBindingIfVmNotNull = viewModel;
            if (androidxDatabindingViewDataBindingIfVmNotNull != null) {
                PhoneAndTabletPlayBarVM androidxDatabindingViewDataBindingIfVmGetPhoneAndTabletPlayBarVM = androidxDatabindingViewDataBindingIfVmNotNull.getPhoneAndTabletPlayBarVM();
                if (androidxDatabindingViewDataBindingIfVmGetPhoneAndTabletPlayBarVM != null) {
                    MutableLiveData<PlayBarState> playBarState = androidxDatabindingViewDataBindingIfVmGetPhoneAndTabletPlayBarVM.getPlayBarState();
                    if (playBarState != null) {
                        playBarState.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView mboundView10;
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView mboundView11;
    /**
     * Expanded play bar content; its click listener carries source id 1, which collapses the play
     * bar.
     */
    @NonNull
    private final com.renvolia.templateapp.view.view.PlaybarExpanded mboundView13;
    /**
     * Collapsed play bar content; its click listener carries source id 2, which expands the play
     * bar.
     */
    @NonNull
    private final com.renvolia.templateapp.view.view.PlaybarCollapsed mboundView14;
    /**
     * Binding of the drawer content included at slot 17. It is not a view, so it gets
     * setContainedBinding instead of a tag reset, and it receives lifecycle owner, invalidation
     * and execution from this binding.
     */
    @Nullable
    private final DrawerLayoutBinding mboundView17;
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView mboundView6;
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView mboundView7;
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView mboundView8;
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView mboundView9;
    /**
     * Click listeners built in the constructor: mCallback5 carries source id 1 and mCallback4
     * carries source id 2, the ids that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Resolves the 19 binding slots from the inflated root, using the includes and ids set up in
     * the static block, and hands them to the private constructor.
     */
    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of local field ids this binding observes, matching cases 0 to 11 in
        // onFieldChange. The casts fix which slot is which view: 0 the root drawer layout, 2 the
        // app bar, 3 the toolbar, 4 the logo image, 5 the search view, 12 the expandable play bar,
        // 15 the navigation view, 16 the included toolbar actions and 18 the content frame.
        super(bindingComponent, root, 12
                , (com.renvolia.framework.mvvvm.view.AIMAppBarLayout) bindings[2]
                , (com.renvolia.templateapp.view.view.HomeDrawerLayout) bindings[0]
                , (com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.FrameLayout) bindings[18]
                , (com.renvolia.framework.mvvvm.view.AIMSearchView) bindings[5]
                , (com.google.android.material.navigation.NavigationView) bindings[15]
                , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[3]
                , (ToolbarCommonActionsBinding2) bindings[16]
        );
        // Clears the tag each bound view carried so that it could be found while the slots were
        // filled.
        this.appBarLayout.setTag(null);
        this.drawerLayout.setTag(null);
        this.expPlayBar.setTag(null);
        this.imgVwToolbarLogo.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.renvolia.framework.adverts.view.AIMAdView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.renvolia.framework.adverts.view.AIMAdView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (com.renvolia.templateapp.view.view.PlaybarExpanded) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.renvolia.templateapp.view.view.PlaybarCollapsed) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (DrawerLayoutBinding) bindings[17];
        // Registers the included drawer binding as a child of this binding.
        setContainedBinding(this.mboundView17);
        this.mboundView6 = (com.renvolia.framework.adverts.view.AIMAdView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.renvolia.framework.adverts.view.AIMAdView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.renvolia.framework.adverts.view.AIMAdView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.renvolia.framework.adverts.view.AIMAdView) bindings[9];
        this.mboundView9.setTag(null);
        this.searchView.setTag(null);
        this.sideNavView.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.toolbarActions);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new ItemClickListener(this, 1);
        mCallback4 = new ItemClickListener(this, 2);
        // Runs last so the first rebind sees every field already assigned. It replaces the initial
        // -1 flags with 0x4000 and also invalidates both included bindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters and change handlers use. The included
        // bindings are then asked as well, so a pending change in either child also counts as
        // pending here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 alone is enough for a full pass, because every field mask tested in
            // executeBindings contains it. It is also the only bit that triggers the one-time
            // setup of the drawer toolbar, the play bar state listener and the click listeners.
            mDirtyFlags = 0x4000L;
        }
        toolbarActions.invalidateAll();
        mboundView17.invalidateAll();
        // requestRebind schedules executeBindings rather than running the whole pass inside this
        // call.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id an observable was registered under: 0 to 8, 10 and 11 come from
        // updateLiveDataRegistration, and 9 is the included toolbar actions binding. The incoming
        // fieldId is passed on as each handler's second argument, and unknown ids report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeElevateToolbar((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeSearchHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeArtImageErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeArtImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeShowStationSwitcher((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeShowStationLogo((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeShowTitle((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangePlayBarState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState>) object, fieldId);
            case 9:
                return onChangeToolbarActions((ToolbarCommonActionsBinding2) object, fieldId);
            case 10:
                return onChangeShowSearch((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeArtImageErrorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below marks its field's bit only when the whole object changed (BR._all), which
     * is what a LiveData observer reports. Returning true tells the base class the binding became
     * dirty. For example, the play bar state (id 8) sets 0x100, which executeBindings tests with
     * the mask 0x6100.
     */
    private boolean onChangeElevateToolbar(MutableLiveData<Boolean> dataSender, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchHint(MutableLiveData<java.lang.String> dataSender, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageErrorUrl(MutableLiveData<java.lang.String> dataSender, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageUrl(MutableLiveData<java.lang.String> dataSender, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<java.lang.String> dataSender, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowStationSwitcher(MutableLiveData<Boolean> dataSender, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowStationLogo(MutableLiveData<Boolean> dataSender, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowTitle(MutableLiveData<Boolean> dataSender, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayBarState(MutableLiveData<PlayBarState> dataSender, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding2 ToolbarActions, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowSearch(MutableLiveData<Boolean> dataSender, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArtImageErrorRes(MutableLiveData<java.lang.Integer> dataSender, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLso(@Nullable LifecycleOwner listStyleOption) {
        this.lso = listStyleOption;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // Lets anything observing this binding's lso property hear the change before the rebind is
        // requested.
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeActivityVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Generic entry for setting a variable by id. It returns false for any id other than lso
        // or viewModel, so the caller knows the variable does not belong to this binding.
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((HomeActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included bindings observe their LiveData under the same owner
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 1 comes from the expanded play bar view and collapses the play bar; source id
        // 2 comes from the collapsed view and expands it; any other id is ignored. The view model
        // chain is read at click time, and a null link makes the click do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            HomeActivityVM viewModel = this.viewModel;
            if (viewModel != null) {
                PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                if (viewModelPhoneAndTabletPlayBarVM != null) {
                    viewModelPhoneAndTabletPlayBarVM.expandPlayBar();
                }
            }
            return;
        }
        HomeActivityVM viewModel = this.viewModel;
        if (viewModel != null) {
            PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
            if (viewModelPhoneAndTabletPlayBarVM != null) {
                viewModelPhoneAndTabletPlayBarVM.collapsePlayBar();
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock. A change that arrives while views are
        // being updated therefore sets a fresh bit and leads to another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false, and those defaults are what the views receive when the
        // view model or one of its parts is null.
        LifecycleOwner lso = this.lso;
        HomeActivityVM viewModel = this.viewModel;
        String toolbarTitle = null;
        int viewModelPrimaryColorToColor = 0;
        HomeToolbarViewVM viewModelHomeTBViewVM = null;
        boolean elevateToolbarValue = false;
        StationSwitcherVM viewModelStationSwitcherVM = null;
        PrimaryColor viewModelPrimaryColor = null;
        String viewModelStyleMenuTextColor = null;
        String viewModelStylePrimaryBackgroundColor = null;
        String viewModelHomeTBViewVMStationLogoUrl = null;
        SearchListener viewModelHomeTBViewVMSearchListener = null;
        String playBarBgColorValue = null;
        int contentImportantForAccessibility = 0;
        Integer artImageErrorResValue = null;
        AdvertConfig viewModelAimAdvertConfig = null;
        AdvertConfig viewModelAdManagerAdvertConfig = null;
        int stationLogoVisibility = 0;
        String searchHintValue = null;
        Boolean showStationSwitcherValue = null;
        int searchVisibility = 0;
        AdvertConfig viewModelObleNoAdvertConfig = null;
        AdvertListener viewModelAdvertListener = null;
        String artImageUrlValue = null;
        AdvertConfig viewModelAdMobAdvertConfig = null;
        String artImageErrorUrlValue = null;
        Languages.Language.Strings viewModelStrings = null;
        PlayBarState playBarStateValue = null;
        boolean showTitleValue = false;
        AdvertConfig viewModelTritonAdvertConfig = null;
        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
        PlayerViewModel playBarVM = null;
        AdvertConfig viewModelAimPreRollAdvertConfig = null;
        PlayBarListener viewModelPhoneAndTabletPlayBarVMPlayBarListener = null;
        ToolbarViewVM viewModelHomeTBViewVMTbViewVM = null;
        DrawerVM viewModelDrawerViewModel = null;
        String tbViewVMPrimaryBackgroundColor = null;

        // 0x7dff covers every field bit up to 0x4000 except 0x200 (toolbar actions), so a change
        // in the included toolbar binding alone computes nothing here.
        if ((dirtyFlags & 0x7dffL) != 0) {

            // These values are read straight from the view model without being observed, so they
            // change only through setViewModel or invalidateAll (0x6000). The primary colour
            // string is turned into a colour int with toColor for the search view.
            if ((dirtyFlags & 0x6000L) != 0) {
                Styles.Style viewModelStyle = null;
                if (viewModel != null) {
                    viewModelTritonAdvertConfig = viewModel.getTritonAdvertConfig();
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelObleNoAdvertConfig = viewModel.getObleNoAdvertConfig();
                    viewModelAimAdvertConfig = viewModel.getAimAdvertConfig();
                    viewModelAimPreRollAdvertConfig = viewModel.getAimPreRollAdvertConfig();
                    viewModelAdManagerAdvertConfig = viewModel.getAdManagerAdvertConfig();
                    viewModelAdMobAdvertConfig = viewModel.getAdMobAdvertConfig();
                    viewModelAdvertListener = viewModel.getAdvertListener();
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                }
                String viewModelPrimaryColorColor = viewModelPrimaryColor != null ? viewModelPrimaryColor.getColor() : null;
                if (viewModelStyle != null) {
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    viewModelStyleMenuTextColor = viewModelStyle.getMenuTextColor();
                }
                viewModelPrimaryColorToColor = StringExtensionsKt.toColor(viewModelPrimaryColorColor);
            }

            // 0x64d3 gathers the toolbar view model's fields: elevate (0x1), search hint (0x2),
            // title (0x10), station logo (0x40), show title (0x80) and show search (0x400), plus
            // the view model and full rebind bits.
            if ((dirtyFlags & 0x64d3L) != 0) {
                if (viewModel != null) {
                    viewModelHomeTBViewVM = viewModel.getHomeTBViewVM();
                }

                if ((dirtyFlags & 0x6001L) != 0) {
                    LiveData<Boolean> viewModelHomeTBViewVMElevateToolbar = null;
                    if (viewModelHomeTBViewVM != null) {
                        viewModelHomeTBViewVMElevateToolbar = viewModelHomeTBViewVM.getElevateToolbar();
                    }
                    // Registering again under id 0 on each pass makes a replaced toolbar view
                    // model's LiveData the one observed. safeUnbox turns a null value into false.
                    updateLiveDataRegistration(0, viewModelHomeTBViewVMElevateToolbar);
                    elevateToolbarValue = ViewDataBinding.safeUnbox(viewModelHomeTBViewVMElevateToolbar != null
                            ? viewModelHomeTBViewVMElevateToolbar.getValue() : null);
                    if ((dirtyFlags & 0x6001L) != 0) {
                        // remembers which app bar animator is picked below
                        if (elevateToolbarValue) {
                            // The chosen branch is recorded as a high bit. Elevated sets 0x100000,
                            // which later picks the design app bar animator; not elevated sets
                            // 0x80000, which picks app_bar_not_elevated.
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x6002L) != 0) {
                    LiveData<String> viewModelHomeTBViewVMSearchHint = null;
                    if (viewModelHomeTBViewVM != null) {
                        viewModelHomeTBViewVMSearchHint = viewModelHomeTBViewVM.getSearchHint();
                    }
                    updateLiveDataRegistration(1, viewModelHomeTBViewVMSearchHint);
                    if (viewModelHomeTBViewVMSearchHint != null) {
                        searchHintValue = viewModelHomeTBViewVMSearchHint.getValue();
                    }
                }

                // The toolbar view model, its style background colour, the logo URL and the search
                // listener are read only on 0x6000. This also ensures
                // viewModelHomeTBViewVMTbViewVM is filled whenever the 0x6000 view block below
                // runs.
                if ((dirtyFlags & 0x6000L) != 0) {
                    if (viewModelHomeTBViewVM != null) {
                        viewModelHomeTBViewVMTbViewVM = viewModelHomeTBViewVM.getTbViewVM();
                        viewModelHomeTBViewVMStationLogoUrl = viewModelHomeTBViewVM.getStationLogoUrl();
                        viewModelHomeTBViewVMSearchListener = viewModelHomeTBViewVM.getSearchListener();
                    }
                    Styles.Style viewModelHomeTBViewVMTbViewVMStyle = null;
                    if (viewModelHomeTBViewVMTbViewVM != null) {
                        viewModelHomeTBViewVMTbViewVMStyle = viewModelHomeTBViewVMTbViewVM.getStyle();
                    }
                    if (viewModelHomeTBViewVMTbViewVMStyle != null) {
                        tbViewVMPrimaryBackgroundColor = viewModelHomeTBViewVMTbViewVMStyle.getPrimaryBackgroundColor();
                    }
                }

                if ((dirtyFlags & 0x6040L) != 0) {
                    LiveData<Boolean> viewModelHomeTBViewVMShowStationLogo = null;
                    if (viewModelHomeTBViewVM != null) {
                        viewModelHomeTBViewVMShowStationLogo = viewModelHomeTBViewVM.getShowStationLogo();
                    }
                    updateLiveDataRegistration(6, viewModelHomeTBViewVMShowStationLogo);
                    boolean showStationLogoValue = ViewDataBinding.safeUnbox(viewModelHomeTBViewVMShowStationLogo != null
                            ? viewModelHomeTBViewVMShowStationLogo.getValue() : null);
                    if ((dirtyFlags & 0x6040L) != 0) {
                        if (showStationLogoValue) {
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    // A null or false show-logo value gives View.GONE, and true gives
                    // View.VISIBLE.
                    stationLogoVisibility = showStationLogoValue ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x6090L) != 0) {
                    LiveData<Boolean> viewModelHomeTBViewVMShowTitle = null;
                    if (viewModelHomeTBViewVM != null) {
                        viewModelHomeTBViewVMShowTitle = viewModelHomeTBViewVM.getShowTitle();
                    }
                    updateLiveDataRegistration(7, viewModelHomeTBViewVMShowTitle);
                    showTitleValue = ViewDataBinding.safeUnbox(viewModelHomeTBViewVMShowTitle != null
                            ? viewModelHomeTBViewVMShowTitle.getValue() : null);
                    if ((dirtyFlags & 0x6090L) != 0) {
                        // the title is only read when it is shown
                        if (showTitleValue) {
                            // When the title is shown, 0x40000 makes the block after the main
                            // section read and observe the title. When it is hidden, the title
                            // LiveData is not read at all.
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x6400L) != 0) {
                    LiveData<Boolean> viewModelHomeTBViewVMShowSearch = null;
                    if (viewModelHomeTBViewVM != null) {
                        viewModelHomeTBViewVMShowSearch = viewModelHomeTBViewVM.getShowSearch();
                    }
                    updateLiveDataRegistration(10, viewModelHomeTBViewVMShowSearch);
                    boolean showSearchValue = ViewDataBinding.safeUnbox(viewModelHomeTBViewVMShowSearch != null
                            ? viewModelHomeTBViewVMShowSearch.getValue() : null);
                    if ((dirtyFlags & 0x6400L) != 0) {
                        if (showSearchValue) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    // As with the logo, a null show-search value unboxes to false and hides the
                    // search view.
                    searchVisibility = showSearchValue ? View.VISIBLE : View.GONE;
                }
            }

            // 0x690c covers the play bar fields: art error URL (0x4), art URL (0x8), play bar
            // state (0x100) and art error resource (0x800).
            if ((dirtyFlags & 0x690cL) != 0) {
                if (viewModel != null) {
                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                }

                // The play bar listener is not observed, so it is fetched only for a new view
                // model or a full rebind.
                if ((dirtyFlags & 0x6000L) != 0 && viewModelPhoneAndTabletPlayBarVM != null) {
                    viewModelPhoneAndTabletPlayBarVMPlayBarListener = viewModelPhoneAndTabletPlayBarVM.getPlayBarListener();
                }

                // Because 0x680c contains 0x6000, playBarVM is always filled before the collapsed
                // play bar is bound in the 0x6000 view block.
                if ((dirtyFlags & 0x680cL) != 0) {
                    com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = null;
                    PlayBarBgColor viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = null;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = viewModelPhoneAndTabletPlayBarVM.getPlayBarBgColor();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVM != null) {
                        playBarVM = viewModelPhoneAndTabletPlayBarVMTaPlayBarVM.getPlayBarVM();
                    }
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarBgColor != null) {
                        playBarBgColorValue = viewModelPhoneAndTabletPlayBarVMPlayBarBgColor.getColor();
                    }
                    LiveData<Integer> playBarVMArtImageErrorRes = null;
                    LiveData<String> playBarVMArtImageErrorUrl = null;
                    LiveData<String> playBarVMArtImageUrl = null;
                    if (playBarVM != null) {
                        playBarVMArtImageErrorUrl = playBarVM.getArtImageErrorUrl();
                        playBarVMArtImageUrl = playBarVM.getArtImageUrl();
                        playBarVMArtImageErrorRes = playBarVM.getArtImageErrorRes();
                    }
                    // All three art image fields are registered together, under ids 2, 3 and 11. A
                    // change in any one of them recomputes all three values for the single
                    // background call further down.
                    updateLiveDataRegistration(2, playBarVMArtImageErrorUrl);
                    updateLiveDataRegistration(3, playBarVMArtImageUrl);
                    updateLiveDataRegistration(11, playBarVMArtImageErrorRes);
                    if (playBarVMArtImageErrorUrl != null) {
                        artImageErrorUrlValue = playBarVMArtImageErrorUrl.getValue();
                    }
                    if (playBarVMArtImageUrl != null) {
                        artImageUrlValue = playBarVMArtImageUrl.getValue();
                    }
                    if (playBarVMArtImageErrorRes != null) {
                        artImageErrorResValue = playBarVMArtImageErrorRes.getValue();
                    }
                }

                if ((dirtyFlags & 0x6100L) != 0) {
                    LiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = null;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    }
                    updateLiveDataRegistration(8, viewModelPhoneAndTabletPlayBarVMPlayBarState);
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarState != null) {
                        playBarStateValue = viewModelPhoneAndTabletPlayBarVMPlayBarState.getValue();
                    }
                    // Compares against the enum constant by identity, so a null state counts as
                    // not expanded and leaves the content at IMPORTANT_FOR_ACCESSIBILITY_YES.
                    boolean playBarExpanded = playBarStateValue == PlayBarState.EXPANDED;
                    if ((dirtyFlags & 0x6100L) != 0) {
                        if (playBarExpanded) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    // the content below is hidden from accessibility while the play bar is expanded
                    contentImportantForAccessibility = playBarExpanded
                            ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                            : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
                }
            }

            // 0x7020 also holds the lso bit 0x1000, because the drawer initialise call below takes
            // the lifecycle owner. The switcher flag is observed under id 5, while the switcher
            // view model itself is read without observing it.
            if ((dirtyFlags & 0x7020L) != 0) {
                if (viewModel != null) {
                    viewModelDrawerViewModel = viewModel.getDrawerViewModel();
                }
                LiveData<Boolean> viewModelShowStationSwitcher = null;
                if (viewModelDrawerViewModel != null) {
                    viewModelShowStationSwitcher = viewModelDrawerViewModel.getShowStationSwitcher();
                    viewModelStationSwitcherVM = viewModelDrawerViewModel.getStationSwitcherVM();
                }
                updateLiveDataRegistration(5, viewModelShowStationSwitcher);
                if (viewModelShowStationSwitcher != null) {
                    showStationSwitcherValue = viewModelShowStationSwitcher.getValue();
                }
            }
        }

        // Resolves the animator from the branch bits. With elevation true only 0x100000 is set, so
        // the design animator stays; with false, 0x80000 replaces it with app_bar_not_elevated. If
        // elevation was not dirty at all, the value becomes 0 and the app bar is left untouched.
        int appBarNotElevatedAnimator = (dirtyFlags & 0x80000L) != 0 ? DrawableIds.app_bar_not_elevated : 0;
        String titleValue = null;
        // Sits outside the main block because its condition is the show-title branch bit. It
        // fetches the toolbar view model again in case the 0x6000 branch did not run, then
        // observes the title under id 4.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModelHomeTBViewVM != null) {
                viewModelHomeTBViewVMTbViewVM = viewModelHomeTBViewVM.getTbViewVM();
            }
            LiveData<String> viewModelHomeTBViewVMTbViewVMTitle = null;
            if (viewModelHomeTBViewVMTbViewVM != null) {
                viewModelHomeTBViewVMTbViewVMTitle = viewModelHomeTBViewVMTbViewVM.getTitle();
            }
            updateLiveDataRegistration(4, viewModelHomeTBViewVMTbViewVMTitle);
            if (viewModelHomeTBViewVMTbViewVMTitle != null) {
                titleValue = viewModelHomeTBViewVMTbViewVMTitle.getValue();
            }
        }
        int appBarStateListAnimator = (dirtyFlags & 0x100000L) != 0 ? DrawableIds.design_appbar_state_list_animator : 0;
        long showTitleDirty = dirtyFlags & 0x6090L;
        // The title is copied only when it is shown. A hidden title leaves toolbarTitle null, so
        // setTitle below clears the toolbar's title.
        if (showTitleDirty != 0 && showTitleValue) {
            toolbarTitle = titleValue;
        }
        long elevateToolbarDirty = dirtyFlags & 0x6001L;
        if (elevateToolbarDirty != 0) {
            if (!elevateToolbarValue) {
                appBarStateListAnimator = appBarNotElevatedAnimator;
            }
        } else {
            appBarStateListAnimator = 0;
        }

        if (elevateToolbarDirty != 0) {
            AppBarBindingAdapters.setStateListAnimator(appBarLayout, appBarStateListAnimator);
        }
        if ((dirtyFlags & 0x7020L) != 0) {
            HomeDrawerBindings.initialise(drawerLayout, viewModelDrawerViewModel, lso, viewModelStationSwitcherVM,
                    showStationSwitcherValue, Boolean.TRUE);
        }
        // Set up only on a full rebind, because these listeners do not depend on the view model.
        // The inverse listener and the click handler read this.viewModel only when they fire.
        if ((dirtyFlags & 0x4000L) != 0) {
            HomeDrawerBindings.setToolBar(drawerLayout, toolbar, Boolean.TRUE);
            // Registers the inverse listener so that a state change made on the play bar view
            // flows back to the view model; setPlayBarState further down is the forward direction.
            ViewBindingsKt.setStateListener(expPlayBar, playBarStateListener);
            mboundView13.setOnClickListener(mCallback5);
            mboundView14.setOnClickListener(mCallback4);
        }
        // Binds everything that is not observed. The objects used here come from branches whose
        // masks all contain 0x6000, so each of them was computed in this same pass.
        if ((dirtyFlags & 0x6000L) != 0) {
            ViewBindingsKt.setPlayBarListener(expPlayBar, viewModelPhoneAndTabletPlayBarVMPlayBarListener);
            ImageBindings.setImageUrl(imgVwToolbarLogo, viewModelHomeTBViewVMStationLogoUrl, null, null, null, null, null, null, null, null, null);
            BindingAdapters.setBackgroundColor(mboundView1, viewModelStylePrimaryBackgroundColor);
            AdvertBindings.setAdvertConfig(mboundView10, viewModelAdMobAdvertConfig, viewModelAdvertListener);
            AdvertBindings.setAdvertConfig(mboundView11, viewModelObleNoAdvertConfig, viewModelAdvertListener);
            PlaybarExpandedBindings.bindLayout(mboundView13, viewModelPhoneAndTabletPlayBarVM, viewModelStrings, viewModelHomeTBViewVMTbViewVM);
            PlaybarCollapsedBindings.bindLayout(mboundView14, playBarVM, viewModelStrings, viewModelPrimaryColor);
            mboundView17.setViewModel(viewModelDrawerViewModel);
            AdvertBindings.setAdvertConfig(mboundView6, viewModelTritonAdvertConfig, viewModelAdvertListener);
            AdvertBindings.setAdvertConfig(mboundView7, viewModelAimPreRollAdvertConfig, viewModelAdvertListener);
            AdvertBindings.setAdvertConfig(mboundView8, viewModelAimAdvertConfig, viewModelAdvertListener);
            AdvertBindings.setAdvertConfig(mboundView9, viewModelAdManagerAdvertConfig, viewModelAdvertListener);
            // The search view receives the primary colour as the int that toColor produced in the
            // 0x6000 branch.
            SearchViewBindingAdapter.setText(searchView, Integer.valueOf(viewModelPrimaryColorToColor));
            BindingAdapters.setBackgroundColor(searchView, tbViewVMPrimaryBackgroundColor);
            SearchViewBindingAdapter.addListener(searchView, viewModelHomeTBViewVMSearchListener);
            BindingAdapters.setBackgroundColor(toolbar, tbViewVMPrimaryBackgroundColor);
            ToolbarBindings.setAIMToolbarTitleTextColor(toolbar, viewModelStyleMenuTextColor);
            toolbarActions.setViewModel(viewModelHomeTBViewVMTbViewVM);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            ViewBindingsKt.setPlayBarState(expPlayBar, playBarStateValue);
            // setImportantForAccessibility exists from API level 16, so older platforms skip this
            // call.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                mboundView1.setImportantForAccessibility(contentImportantForAccessibility);
            }
        }
        if ((dirtyFlags & 0x680cL) != 0) {
            // One call takes the art URL, fallback URL, fallback resource and background colour
            // together, so it reruns when any of them or the view model changes.
            PlayBarBindings.setBackgroundColor(expPlayBar, artImageUrlValue, artImageErrorUrlValue, artImageErrorResValue, playBarBgColorValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            imgVwToolbarLogo.setVisibility(stationLogoVisibility);
        }
        // Forwards the lifecycle owner to the included drawer binding on an lso change or a full
        // rebind; a new view model alone does not send it again.
        if ((dirtyFlags & 0x5000L) != 0) {
            mboundView17.setLso(lso);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            searchView.setVisibility(searchVisibility);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            searchView.setQueryHint(searchHintValue);
        }
        // Runs when either the title bit (0x10) or the show-title bit (0x80) was dirty, using the
        // value settled above.
        if (showTitleDirty != 0) {
            toolbar.setTitle(toolbarTitle);
        }
        // The included bindings run after this binding has pushed the toolbar view model, the
        // drawer view model and lso into them, so they bind with the new inputs in this same pass.
        ViewDataBinding.executeBindingsOn(toolbarActions);
        ViewDataBinding.executeBindingsOn(mboundView17);
    }
}
