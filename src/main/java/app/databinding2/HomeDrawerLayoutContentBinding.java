/*
 * Keeps the drawer views in step with a DrawerVM and a LifecycleOwner. Setters and LiveData change
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock and pushes only the affected values onto the views. Four LiveData
 * values are watched through slots 0 to 3, and each is registered again whenever the view model
 * changes. Clicks on the back, alarm and settings views go through ItemClickListener instances to
 * _internalCallbackOnClick, which forwards them to whatever view model is current at click time.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.utils.PageNavigator;
import com.renvolia.templateapp.view.view.MenuCallback;
import com.renvolia.templateapp.view.view.MenuItemsBindings;

import java.util.ArrayList;

import app.binding.BindingAdapters;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;
import app.binding.adapters.IconBindingAdapter;
import app.binding.images.ImageBindings;
import callback.ItemClickListener;
import home.feature.MenuItemData;
import app.BR;
import app.resources4.BoolIds;
import app.resources4.ViewIds;
import app.color.PrimaryColor;

/**
 * Binds the drawer layout to a DrawerVM and a LifecycleOwner. The bits of mDirtyFlags are:
 * 0x1 alarmEnabled, 0x2 alarmVisible, 0x4 drawerMenuItems, 0x8 showStationSwitcher (LiveData slots
 * 0 to 3), 0x10 lso, 0x20 viewModel and 0x40 full rebind. Bits from 0x80 up are set only on the
 * local copy inside executeBindings, to choose which getters run.
 */
public class HomeDrawerLayoutContentBinding extends DrawerLayoutBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.view.View dividerView;
    @Nullable
    private final android.view.View.OnClickListener mAlarmClickListener;
    @Nullable
    private final android.view.View.OnClickListener mSettingsClickListener;
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;
    static {
        sIncludedLayouts = null;
        // These views have ids but no binding expressions. The numbers are their positions in the
        // bindings array that mapBindings fills: the constructor reads slot 7 as the station
        // switcher ViewStub and slot 11 as a FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.lytStationSwitcherWrapper, 7);
        sViewsWithIds.put(ViewIds.vwDrawerDividerFooter, 11);
    }

    public HomeDrawerLayoutContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root and collects 12 views into array slots 0 to 11, which the
        // private constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewsWithIds));
    }
    private HomeDrawerLayoutContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots that updateLiveDataRegistration and onFieldChange
        // use (0 to 3). The cast order must match the parameter order of the base constructor.
        super(bindingComponent, root, 4
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
                , (com.renvolia.templateapp.view.view.DrawerRecyclerView) bindings[9]
                , (android.widget.FrameLayout) bindings[11]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[10]
        );
        // Each tag is cleared once mapBindings has used it to find the view, so the view's tag is
        // free again.
        this.backButton.setTag(null);
        this.imgVwAlarm.setTag(null);
        this.imgVwMenuLogo.setTag(null);
        this.imgVwSettings.setTag(null);
        this.lytDrawerHeader.setTag(null);
        this.lytDrawerWrapper.setTag(null);
        // The station switcher is a ViewStub behind a proxy; linking it to this binding lets the
        // inflated layout's binding be run at the end of executeBindings.
        this.lytStationSwitcherWrapper.setContainingBinding(this);
        // Slot 8 is held in a field of this class rather than passed to the base constructor; it
        // is the divider whose visibility follows the station switcher.
        this.dividerView = (android.view.View) bindings[8];
        this.dividerView.setTag(null);
        this.recyclerDrawer.setTag(null);
        this.vwDrawerDividerHeader.setTag(null);
        this.vwDrawerFadeOverlay.setTag(null);
        setRootTag(root);
// listeners
        mAlarmClickListener = new ItemClickListener(this, 2);
        mSettingsClickListener = new ItemClickListener(this, 3);
        mBackClickListener = new ItemClickListener(this, 1);
        // This must run after the listeners are created, because the first executeBindings pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. 0x40 alone is enough because every
                // mask tested in executeBindings (0x7f, 0x60, 0x61, 0x62, 0x68, 0x74) contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters and change callbacks use when they write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for any variable id this layout does not declare, so the caller can
            // tell that the value was not used.
            if (BR.lso == variableId) {
                setLso((androidx.lifecycle.LifecycleOwner) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((DrawerVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso) {
        // The owner only feeds the menu list, because its bit 0x10 appears only in mask 0x74. The
        // field is written before the flag so the next pass sees the new owner.
        this.lso = lso;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DrawerVM viewModel) {
        // Bit 0x20 is in every value mask, so a new view model makes the next pass re-read every
        // getter and register all four LiveData slots again.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true asks for a
        // rebind; unknown slots return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAlarmEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAlarmVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDrawerMenuItems((androidx.lifecycle.MutableLiveData<java.util.ArrayList<MenuItemData>>) object, fieldId);
            case 3 :
                return onChangeShowStationSwitcher((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these four handlers marks its slot's bit only for a whole-value change (BR._all);
     * any other field id is ignored and returns false.
     */
    private boolean onChangeAlarmEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlarmEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlarmVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlarmVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawerMenuItems(androidx.lifecycle.MutableLiveData<java.util.ArrayList<MenuItemData>> DrawerMenuItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowStationSwitcher(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowStationSwitcher, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means a change that lands during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one owner and one view model for the whole pass, even if a setter runs
        // in the meantime.
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        DrawerVM viewModel = this.viewModel;
        if ((dirtyFlags & 0x40L) != 0) {
            // read the is720dp bool resource
            boolean is720dp = this.backButton.getResources().getBoolean(BoolIds.is720dp);
            if ((dirtyFlags & 0x40L) != 0) {
                if (is720dp) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // These defaults stand when the view model or a LiveData is null: nulls for URLs, colors
        // and ids, and false for the booleans.
        Styles.Style style = null;
        boolean maskMenuIcons = false;
        boolean alarmEnabledValue = false;
        ArrayList<MenuItemData> drawerMenuItemsValue = null;
        int alarmVisibility = 0;
        int stationSwitcherVisibility = 0;
        Integer menuSettingsIconResId = null;
        String drawerHeaderBackgroundColor = null;
        String menuSettingsIconUrl = null;
        Integer menuLogoResId = null;
        String drawerBackgroundColor = null;
        String menuLogoUrl = null;
        int[] drawerBottomFadeGradient = null;
        String brandPrimaryColor = null;
        String accessSettingsButton = null;
        String listSeparatorColor = null;
        PageNavigator pageIndexer = null;
        MenuCallback drawerMenuCallback = null;

        // 0x7f covers every input bit, so with no flags set nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Values with no LiveData behind them change only with a new view model or a full
                // rebind.
                if ((dirtyFlags & 0x60L) != 0) {
                        PrimaryColor primaryColor = null;
                        Languages.Language.Strings strings = null;
                        if (viewModel != null) {
                            menuSettingsIconResId = viewModel.getMenuSettingsIconResId();
                            menuLogoResId = viewModel.getMenuLogoResId();
                            drawerHeaderBackgroundColor = viewModel.getDrawerHeaderBackgroundColor();
                            drawerBackgroundColor = viewModel.getDrawerBackgroundColor();
                            menuSettingsIconUrl = viewModel.getMenuSettingsIconUrl();
                            menuLogoUrl = viewModel.getMenuLogoUrl();
                            drawerBottomFadeGradient = viewModel.getDrawerBottomFadeGradient();
                            primaryColor = viewModel.getPrimaryColor();
                            strings = viewModel.getStrings();
                            style = viewModel.getStyle();
                        }


                        if (primaryColor != null) {
                            // read viewModel.primaryColor.color
                            brandPrimaryColor = primaryColor.getColor();
                        }


                        if (strings != null) {
                            accessSettingsButton = strings.getAccess_settings_button();
                        }


                        if (style != null) {
                            // read style.listSeparatorColor
                            listSeparatorColor = style.getListSeparatorColor();
                        }
                }


                // The alarm icon depends on alarmEnabled (0x1) as well as on the view model, so
                // this block runs for either.
                if ((dirtyFlags & 0x61L) != 0) {
                        LiveData<Boolean> alarmEnabled = null;
                        if (viewModel != null) {
                            // read viewModel.maskMenuIcons
                            maskMenuIcons = viewModel.getMaskMenuIcons();
                            // read viewModel.alarmEnabled
                            alarmEnabled = viewModel.getAlarmEnabled();
                        }
                    // Registers slot 0 against the current LiveData and drops the previous one; a
                    // null view model leaves the slot unobserved.
                    updateLiveDataRegistration(0, alarmEnabled);


                    // These derived bits choose which getters run below. For example, a change of
                    // alarmEnabled alone (0x1) sets 0x4000 or 0x2000 but neither 0x100000 nor
                    // 0x80000, because 0x60 does not match.
                    if((dirtyFlags & 0x61L) != 0) {
                        if(maskMenuIcons) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x60L) != 0) {
                        if(maskMenuIcons) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read safeUnbox(viewModel.alarmEnabled.value)
                        alarmEnabledValue = ViewDataBinding.safeUnbox(alarmEnabled != null ? alarmEnabled.getValue() : null);
                    // true sets 0x40000|0x100 so that only the enabled icon id and URL are read
                    // below; false sets 0x20000|0x80 for the disabled pair.
                    if((dirtyFlags & 0x61L) != 0) {
                        if(alarmEnabledValue) {
                                dirtyFlags |= 0x40100L;
                        }
                        else {
                                dirtyFlags |= 0x20080L;
                        }
                    }
                }


                // The menu list is rebound for a new owner, a new view model, a full rebind or a
                // new drawerMenuItems value (0x4).
                if ((dirtyFlags & 0x74L) != 0) {
                        LiveData<ArrayList<MenuItemData>> drawerMenuItems = null;
                        if (viewModel != null) {
                            pageIndexer = viewModel.getPageIndexer();
                            // read viewModel.drawerMenuItems
                            drawerMenuItems = viewModel.getDrawerMenuItems();
                            drawerMenuCallback = viewModel.getDrawerMenuCallback();
                        }


                    updateLiveDataRegistration(2, drawerMenuItems);


                        if (drawerMenuItems != null) {
                            // read viewModel.drawerMenuItems.getValue()
                            drawerMenuItemsValue = drawerMenuItems.getValue();
                        }
                }


                // A null LiveData, or one with no value yet, unboxes to false, so the alarm icon
                // becomes GONE.
                if ((dirtyFlags & 0x62L) != 0) {
                        LiveData<Boolean> alarmVisible = null;
                        if (viewModel != null) {
                            // read viewModel.alarmVisible
                            alarmVisible = viewModel.getAlarmVisible();
                        }
                    updateLiveDataRegistration(1, alarmVisible);


                        // read safeUnbox(viewModel.alarmVisible.value)
                        boolean alarmVisibleValue = ViewDataBinding.safeUnbox(alarmVisible != null ? alarmVisible.getValue() : null);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(alarmVisibleValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        alarmVisibility = alarmVisibleValue ? View.VISIBLE : View.GONE;
                }


                // As with the alarm, an unset showStationSwitcher gives GONE for both the switcher
                // stub and the divider.
                if ((dirtyFlags & 0x68L) != 0) {
                        LiveData<Boolean> showStationSwitcher = null;
                        if (viewModel != null) {
                            // read viewModel.showStationSwitcher
                            showStationSwitcher = viewModel.getShowStationSwitcher();
                        }
                    updateLiveDataRegistration(3, showStationSwitcher);


                        // read safeUnbox(viewModel.showStationSwitcher.value)
                        boolean showStationSwitcherValue = ViewDataBinding.safeUnbox(showStationSwitcher != null ? showStationSwitcher.getValue() : null);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(showStationSwitcherValue) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        stationSwitcherVisibility = showStationSwitcherValue ? View.VISIBLE : View.GONE;
                }
        }

        // Each getter runs only when its selector bit is set and its source is non-null; otherwise
        // the value is null. For example, alarmEnabled true sets 0x40100, so only the enabled id
        // and URL are fetched.
        Integer menuAlarmDisabledIconResId = (dirtyFlags & 0x20000L) != 0 && viewModel != null ? viewModel.getMenuAlarmDisabledIconResId() : null;
        Float menuIconOpacity = (dirtyFlags & 0x100000L) != 0 && style != null ? style.getMenuIconOpacity() : null;
        Integer menuAlarmEnabledIconResId = (dirtyFlags & 0x40000L) != 0 && viewModel != null ? viewModel.getMenuAlarmEnabledIconResId() : null;
        String menuAlarmEnabledIconUrl = (dirtyFlags & 0x100L) != 0 && viewModel != null ? viewModel.getMenuAlarmEnabledIconUrl() : null;
        String menuAlarmDisabledIconUrl = (dirtyFlags & 0x80L) != 0 && viewModel != null ? viewModel.getMenuAlarmDisabledIconUrl() : null;
        Integer menuIconColor = (dirtyFlags & 0x4000L) != 0 && viewModel != null ? viewModel.getMenuIconColor() : null;

        Integer alarmIconResId = null;
        Integer maskedMenuIconColor = null;
        String alarmIconUrl = null;
        if ((dirtyFlags & 0x61L) != 0) {
            // maskedMenuIconColor stays null when masking is off, so no tint is passed to the
            // image loaders.
            alarmIconResId = alarmEnabledValue ? menuAlarmEnabledIconResId : menuAlarmDisabledIconResId;
            // read maskMenuIcons ? viewModel.menuIconColor : null
            maskedMenuIconColor = maskMenuIcons ? menuIconColor : null;
            alarmIconUrl = alarmEnabledValue ? menuAlarmEnabledIconUrl : menuAlarmDisabledIconUrl;
        }
        float menuIconAlpha = 0;
        if ((dirtyFlags & 0x60L) != 0) {
            // read maskMenuIcons ? style.menuIconOpacity : 1F
            menuIconAlpha = ViewDataBinding.safeUnbox(Float.valueOf(maskMenuIcons ? menuIconOpacity : 1F));
        }

        // Listeners and the back button's visibility are set only on a full rebind. The visibility
        // comes from the is720dp resource: GONE when it is true, VISIBLE otherwise.
        if ((dirtyFlags & 0x40L) != 0) {
            this.backButton.setOnClickListener(mBackClickListener);
            // the back button is hidden on 720dp layouts
            this.backButton.setVisibility(this.backButton.getResources().getBoolean(BoolIds.is720dp) ? View.GONE : View.VISIBLE);
            this.imgVwAlarm.setOnClickListener(mAlarmClickListener);
            this.imgVwSettings.setOnClickListener(mSettingsClickListener);
        }

        if ((dirtyFlags & 0x60L) != 0) {
            IconBindingAdapter.setImageIconColor(this.backButton, brandPrimaryColor);
            BindingAdapters.setBackgroundColor(this.imgVwMenuLogo, drawerHeaderBackgroundColor);
            ImageBindings.setImageUrl(this.imgVwMenuLogo, menuLogoUrl, null, menuLogoResId, null, null, null, null, null, null, null);
            ImageBindings.setImageUrl(this.imgVwSettings, menuSettingsIconUrl, null, menuSettingsIconResId, null, null, null, maskedMenuIconColor, null, null, null);
            BindingAdapters.setBackgroundColor(this.lytDrawerHeader, drawerHeaderBackgroundColor);
            BindingAdapters.setBackgroundColor(this.lytDrawerWrapper, drawerBackgroundColor);
            BindingAdapters.setBackgroundColor(this.dividerView, listSeparatorColor);
            BindingAdapters.setBackgroundColor(this.vwDrawerDividerHeader, listSeparatorColor);
            BindingAdapters.setBackgroundGradientLinear(this.vwDrawerFadeOverlay, drawerBottomFadeGradient);
            // The SDK checks match the API levels that introduced View.setAlpha (11) and
            // setContentDescription (4).
            if (getBuildSdkInt() >= 11) {
                this.imgVwAlarm.setAlpha(menuIconAlpha);
                this.imgVwSettings.setAlpha(menuIconAlpha);
            }
            if (getBuildSdkInt() >= 4) {
                this.imgVwSettings.setContentDescription(accessSettingsButton);
            }
        }

        if ((dirtyFlags & 0x62L) != 0) {
                this.imgVwAlarm.setVisibility(alarmVisibility);
        }

        if ((dirtyFlags & 0x61L) != 0) {
                // The alarm image is reloaded whenever alarmEnabled or the view model changes,
                // with the URL and resource id chosen above.
                ImageBindings.setImageUrl(this.imgVwAlarm, alarmIconUrl, null, alarmIconResId, null, null, null, maskedMenuIconColor, null, null, null);
        }

        if ((dirtyFlags & 0x68L) != 0) {
                // Only the stub's visibility is set, and only before inflation; after that, just
                // dividerView follows the flag here.
                if (!this.lytStationSwitcherWrapper.isInflated()) {
                    this.lytStationSwitcherWrapper.getViewStub().setVisibility(stationSwitcherVisibility);
                }
                this.dividerView.setVisibility(stationSwitcherVisibility);
        }

        if ((dirtyFlags & 0x74L) != 0) {
                // drawerMenuItemsValue may be null when the view model or its LiveData value is
                // missing.
                MenuItemsBindings.setMenuItems(this.recyclerDrawer, drawerMenuItemsValue, lso, drawerMenuCallback, pageIndexer);
        }

        // Runs the inflated switcher layout's pending bindings in the same pass, whatever flags
        // were set.
        if (lytStationSwitcherWrapper.getBinding() != null) {
            executeBindingsOn(lytStationSwitcherWrapper.getBinding());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                final DrawerVM viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.showAlarmSettings();
                }
                break;
            }
            case 3: {
                final DrawerVM viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.showSettings();
                }
                break;
            }
            case 1: {
                final DrawerVM viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.onBackSelected();
                }
                break;
            }
        }
    }
}
