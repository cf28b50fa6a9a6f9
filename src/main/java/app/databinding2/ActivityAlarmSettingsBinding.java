/*
 * Binds the alarm settings screen: a root LinearLayout, an app bar, a content FrameLayout and a
 * toolbar that holds an included toolbar_common_actions layout with its own binding. setViewModel
 * and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under the binding's lock, walks null-checked chains from the view model to
 * style colours, strings and the toolbar view model, and pushes the results into the toolbar and
 * the included binding. The title LiveData is observed as local field 0 and the included binding
 * as field 1, so their changes return through onFieldChange and set their own bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM;
import toolbar.AlarmSettingsToolbarVM;
import app.BR;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.binding.adapters.NavigationClickListener;
import app.binding.adapters.ToolbarBindings;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

public class ActivityAlarmSettingsBinding extends AlarmSettingsBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all; slot 1 (the toolbar) contains the toolbar_common_actions
        // layout, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"toolbar_common_actions"}, new int[] {2}, new int[] {LayoutIds.toolbar_common_actions});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by tag: appBarLayout lands in slot 3 and
        // lytContent in slot 4, which matches the casts in the private constructor.
        sViewsWithIds.put(ViewIds.appBarLayout, 3);
        sViewsWithIds.put(ViewIds.lytContent, 4);
    }
    /**
     * Root view taken from slot 0; the code only clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAlarmSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 5-entry array indexed as set up in
        // the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: the title LiveData (0) and the included binding
        // (1).
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[1]
            , (ToolbarCommonActionsBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping has already located these views, so their tags are cleared.
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        // Links the included binding to this one so that its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarActions);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding find it
        // later.
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is part of both masks tested in executeBindings
                // (0xc and 0xd), so this one bit makes every block run.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags and has to be invalidated separately.
        toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, even when this
        // binding's own flags are zero.
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false. A value of another type fails
        // the cast with a ClassCastException, while null passes and clears the view model.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AlarmSettingsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlarmSettingsActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 matches both 0xc and 0xd, so every view this binding sets is refreshed on
            // the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 for the title LiveData, 1 for the
        // included binding; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarActions((ToolbarCommonActionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ToolbarTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1; returning true tells the caller that
        // a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding ToolbarActions, int fieldId) {
        // Sets flag 0x2, which no mask in executeBindings tests; the included binding is still
        // flushed at the end of every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes data too, so it is given the same lifecycle owner.
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: changes that arrive while binding set fresh bits and
        // cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> toolbarTitleGet = null;
        java.lang.String toolbarTitleGetGetValue = null;
        java.lang.String _toolbarColorGetColor = null;
        AlarmSettingsActivityVM viewModel = mViewModel;
        java.lang.String stylePrimaryBackgroundColor = null;
        java.lang.String stringsAccessBackButton = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings stringsAccessBackButton1 = null;
        com.renvolia.templateapp.core.styles.Styles.Style stylePrimaryBackgroundColor1 = null;
        java.lang.String styleMenuTextColor = null;
        PrimaryColor _toolbarColorGet = null;
        NavigationClickListener toolbarNavigationClickListenerGet = null;
        AlarmSettingsToolbarVM toolbarGet = null;
        ToolbarViewVM toolbarTbViewVMGet = null;

        // 0xc means viewModel (0x4) or full invalidate (0x8); style colours and the back-button
        // text are read only then, and any null link in a chain leaves its value null.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.style
                    stylePrimaryBackgroundColor1 = viewModel.getStyle();
                    // read viewModel.strings
                    stringsAccessBackButton1 = viewModel.getStrings();
                }


                if (stylePrimaryBackgroundColor1 != null) {
                    // read viewModel.style.primaryBackgroundColor
                    stylePrimaryBackgroundColor = stylePrimaryBackgroundColor1.getPrimaryBackgroundColor();
                    // read viewModel.style.menuTextColor
                    styleMenuTextColor = stylePrimaryBackgroundColor1.getMenuTextColor();
                }
                if (stringsAccessBackButton1 != null) {
                    // read viewModel.strings.access_back_button
                    stringsAccessBackButton = stringsAccessBackButton1.getAccess_back_button();
                }
        }

        // 0xd adds the title flag 0x1, so a title-only change (dirtyFlags 0x1) runs this block but
        // skips the 0xc blocks. Whenever 0xc matches, 0xd matched too, so tbViewVM read here is
        // available to the block below.
        if (((dirtyFlags & 0xdL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.alarmSettingsToolbarVM
                    toolbarGet = viewModel.getAlarmSettingsToolbarVM();
                }
                if (toolbarGet != null) {
                    // read viewModel.alarmSettingsToolbarVM.tbViewVM
                    toolbarTbViewVMGet = toolbarGet.getTbViewVM();
                }
                if (toolbarTbViewVMGet != null) {
                    // read viewModel.alarmSettingsToolbarVM.tbViewVM.title
                    toolbarTitleGet = toolbarTbViewVMGet.getTitle();
                }


                // Moves the observer for local field 0 to the current title LiveData, or drops it
                // when the chain gave null, so later title changes reach onChangeToolbarTitle.
                updateLiveDataRegistration(0, toolbarTitleGet);


                if (toolbarTitleGet != null) {
                    // read viewModel.alarmSettingsToolbarVM.tbViewVM.title.getValue()
                    toolbarTitleGetGetValue = toolbarTitleGet.getValue();
                }
        }
        // Example: after setViewModel, dirtyFlags is 0x4; 0x4 & 0xd and 0x4 & 0xc are both
        // nonzero, so tbViewVM here is whatever the chain above produced.
        if ((dirtyFlags & 0xcL) != 0) {

                if (toolbarTbViewVMGet != null) {
                    // read viewModel.alarmSettingsToolbarVM.tbViewVM.primaryColor
                    _toolbarColorGet = toolbarTbViewVMGet.getPrimaryColor();
                    // read viewModel.alarmSettingsToolbarVM.tbViewVM.navigationClickListener
                    toolbarNavigationClickListenerGet = toolbarTbViewVMGet.getNavigationClickListener();
                }


                // The colour string stays null when tbViewVM or its primaryColor is null.
                if (_toolbarColorGet != null) {
                    // read viewModel.alarmSettingsToolbarVM.tbViewVM.primaryColor.color
                    _toolbarColorGetColor = _toolbarColorGet.getColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setBackgroundColor(this.toolbar, stylePrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(stringsAccessBackButton);
            ToolbarBindings.setAIMToolbarTitleTextColor(this.toolbar, styleMenuTextColor);
            ToolbarBindings.setToolbarNavigation(this.toolbar, null, _toolbarColorGetColor, true, toolbarNavigationClickListenerGet);
            // Handing tbViewVM to the included binding dirties it there; that work is flushed at
            // the end of this method.
            this.toolbarActions.setViewModel(toolbarTbViewVMGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only the title depends on flag 0x1, so a title update touches no other view.
            this.toolbar.setTitle(toolbarTitleGetGetValue);
        }
        // Runs the included binding's pending work in this same pass, after its view model was set
        // above.
        executeBindingsOn(toolbarActions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.alarmSettingsToolbarVM.tbViewVM.title
        flag 1 (0x2L): toolbarActions
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
