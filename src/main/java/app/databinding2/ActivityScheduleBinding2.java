/*
 * Binds a schedule screen's app bar, toolbar and expandable play bar to a ScheduleActivityVM and
 * its nested toolbar and play-bar view models. Setters and LiveData observers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and reruns only the bindings whose mask they hit. The play-bar state flows both ways: the
 * view model's LiveData drives playBarView, and playBarStateListener writes the view's own state
 * changes back into that LiveData. Clicks on the expanded and collapsed bars reach
 * _internalCallbackOnClick through ClickListener ids 1 and 2, and the included
 * toolbar_common_actions binding is invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.PlayBarState;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.PlaybarCollapsedBindings;
import com.renvolia.templateapp.view.view.PlaybarExpandedBindings;

import app.resources4.AttrIds;
import app.resources4.DrawableIds;
import app.resources4.LayoutIds;
import app.resources4.PlayBarBindings;
import app.resources4.ViewIds;
import app.binding.adapters.AppBarBindingAdapters;
import app.binding.adapters.NavigationClickListener;
import app.binding.adapters.PlayBarListener;
import app.binding.adapters.ToolbarBindings;
import app.binding.adapters.ViewBindingsKt;
import app.color.PlayBarBgColor;
import app.color.PrimaryColor;
import app.binding.BindingAdapters;
import app.ui.listeners.ClickListener;
import app.player3.PlayerViewModel;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM;
import scheduletoolbar.ScheduleToolbarVM;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

public class ActivityScheduleBinding2 extends ActivityScheduleBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Room for the 8 binding slots that mapBindings fills; slot 2 (the toolbar) hosts the
        // included toolbar_common_actions layout, whose binding is stored in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"toolbar_common_actions"},
            new int[] {6},
            new int[] {LayoutIds.toolbar_common_actions});
        sViewsWithIds = new android.util.SparseIntArray();
        // lytContent carries no binding expression, so it is found by id and stored in slot 7,
        // which the constructor hands to the superclass.
        sViewsWithIds.put(ViewIds.lytContent, 7);
    }
    // views
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar playBarView;
    @NonNull
    private final com.renvolia.templateapp.view.view.PlaybarExpanded expandedPlayBar;
    @NonNull
    private final com.renvolia.templateapp.view.view.PlaybarCollapsed collapsedPlayBar;
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Inverse binding for the play-bar state: it reads the view's current state and stores it in
     * the view model's MutableLiveData. If the view model, the play-bar view model or the LiveData
     * is null, the change is dropped. Setting the value fires the slot 0 observer, which sets 0x1
     * and makes the next pass push the same state back into playBarView.
     */
    private InverseBindingListener playBarStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneAndTabletPlayBarVM.playBarState
            PlayBarState playBarStateVal = playBarView.getState();
            ScheduleActivityVM viewModel = ActivityScheduleBinding2.this.viewModel;
            if (viewModel != null) {
                PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                if (phoneAndTabletPlayBarVM != null) {
                    MutableLiveData<PlayBarState> phoneAndTabletPlayBarVmPlayBarState = phoneAndTabletPlayBarVM.getPlayBarState();
                    if (phoneAndTabletPlayBarVmPlayBarState != null) {
                        // LiveData.setValue must run on the main thread, so this listener relies
                        // on the view reporting state changes there.
                        phoneAndTabletPlayBarVmPlayBarState.setValue(playBarStateVal);
                    }
                }
            }
        }
    };

    public ActivityScheduleBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 8 entries indexed by the binding tags
        // and by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityScheduleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots that onFieldChange handles (0 to 6). Slots 1, 7, 2
        // and 6 become the superclass's app bar, content frame, toolbar and included actions
        // binding.
        super(bindingComponent, root, 7
            , (com.renvolia.framework.mvvvm.view.AIMAppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[2]
            , (ToolbarCommonActionsBinding) bindings[6]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, leaving the
        // tag free for other code.
        this.appBarLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playBarView = (com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar) bindings[3];
        this.playBarView.setTag(null);
        this.expandedPlayBar = (com.renvolia.templateapp.view.view.PlaybarExpanded) bindings[4];
        this.expandedPlayBar.setTag(null);
        this.collapsedPlayBar = (com.renvolia.templateapp.view.view.PlaybarCollapsed) bindings[5];
        this.collapsedPlayBar.setTag(null);
        this.toolbar.setTag(null);
        // Registers the included binding as a child of this one, so executeBindingsOn below can
        // drive its pending bindings.
        setContainedBinding(this.toolbarActions);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        // Sets flag 0x100 so that the first executeBindings runs every binding, including the
        // one-time listener wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x100 rather than adding to them. Every mask tested in
                // executeBindings includes 0x100, so all bindings rerun regardless of which bits
                // were set before.
                mDirtyFlags = 0x100L;
        }
        toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a binding that has never executed always reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout accepts; any other id returns false and
        // leaves the binding unchanged.
        if (AttrIds.viewModel == variableId) {
            setViewModel((ScheduleActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduleActivityVM ViewModel) {
        // Sets the inherited viewModel field. Flag 0x80 is part of every view-model mask (0x180,
        // 0x188, 0x190, 0x1c6, 0x181), so a new view model refreshes all derived values, but not
        // the 0x100-only listener wiring.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // handler marks its own bit and returns true, which asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlayBarState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState>) object, fieldId);
            case 1 :
                return onChangeArtImageErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeArtImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeElevateToolbar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeToolbarActions((ToolbarCommonActionsBinding2) object, fieldId);
            case 6 :
                return onChangeArtImageErrorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayBarState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState> ViewModelPlayBarStateObject, int fieldId) {
        // Only a change reported as AttrIds._all marks the bit; any other field id returns false
        // and leaves the flags untouched.
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageErrorUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlaybarVMArtImageErrorUrlObject, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlaybarVMArtImageUrlObject, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevateToolbar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelScheduleToolbarVMElevateToolbarObject, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScheduleToolbarVMTbViewVMTitleObject, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding2 ToolbarActions, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageErrorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlaybarVMArtImageErrorResObject, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while this
        // pass runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleActivityVM viewModel = this.viewModel;
        PrimaryColor viewModelPrimaryColor = null;
        Languages.Language.Strings viewModelStrings = null;
        Styles.Style viewModelStyle = null;
        String viewModelStringsAccessBackButton = null;
        String viewModelStylePrimaryBackgroundColor = null;
        String viewModelStyleMenuTextColor = null;
        ScheduleToolbarVM viewModelScheduleToolbarVM = null;
        LiveData<Boolean> viewModelScheduleToolbarVmElevateToolbar = null;
        Boolean viewModelScheduleToolbarVmElevateToolbarGetValue = null;
        boolean safeUnboxElevateToolbar = false;
        ToolbarViewVM viewModelScheduleToolbarVmTbViewVM = null;
        NavigationClickListener tbViewVmNavigationClickListener = null;
        PrimaryColor tbViewVmPrimaryColor = null;
        String tbViewVmPrimaryColorColor = null;
        LiveData<String> tbViewVmTitle = null;
        String tbViewVmTitleGetValue = null;
        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
        PlayBarListener phoneAndTabletPlayBarVmPlayBarListener = null;
        TAPlayBarVM phoneAndTabletPlayBarVmTaPlayBarVM = null;
        PlayBarBgColor phoneAndTabletPlayBarVmPlayBarBgColor = null;
        PlayerViewModel taPlayBarVmPlayBarVM = null;
        String playBarBgColorColor = null;
        LiveData<String> playBarVmArtImageErrorUrl = null;
        LiveData<String> playBarVmArtImageUrl = null;
        LiveData<Integer> playBarVmArtImageErrorRes = null;
        String artImageErrorUrlGetValue = null;
        String artImageUrlGetValue = null;
        Integer artImageErrorResGetValue = null;
        LiveData<PlayBarState> phoneAndTabletPlayBarVmPlayBarState = null;
        PlayBarState phoneAndTabletPlayBarVmPlayBarStateGetValue = null;

        // 0x1df is every source bit except 0x20 (0x1+0x2+0x4+0x8+0x10+0x40+0x80+0x100), so all
        // value reads below are skipped when no source changed.
        if ((dirtyFlags & 0x1dfL) != 0) {
            // 0x180 means a new view model or a full invalidate. Colors, strings and style are not
            // observed, so only these two events refresh them.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                }
                if (viewModelStrings != null) {
                    viewModelStringsAccessBackButton = viewModelStrings.getAccess_back_button();
                }
                if (viewModelStyle != null) {
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    viewModelStyleMenuTextColor = viewModelStyle.getMenuTextColor();
                }
            }
            // 0x198 covers a new view model plus the elevateToolbar (0x8) and title (0x10)
            // LiveData slots.
            if ((dirtyFlags & 0x198L) != 0) {
                if (viewModel != null) {
                    viewModelScheduleToolbarVM = viewModel.getScheduleToolbarVM();
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModelScheduleToolbarVM != null) {
                        viewModelScheduleToolbarVmElevateToolbar = viewModelScheduleToolbarVM.getElevateToolbar();
                    }
                    // Re-points slot 3 at the current elevateToolbar LiveData, so a replaced
                    // toolbar view model is observed from now on and its later changes call
                    // onChangeElevateToolbar.
                    updateLiveDataRegistration(3, viewModelScheduleToolbarVmElevateToolbar);
                    if (viewModelScheduleToolbarVmElevateToolbar != null) {
                        viewModelScheduleToolbarVmElevateToolbarGetValue = viewModelScheduleToolbarVmElevateToolbar.getValue();
                    }
                    // safeUnbox turns a null or unset value into false, so a missing LiveData
                    // selects the non-elevated drawable.
                    safeUnboxElevateToolbar = ViewDataBinding.safeUnbox(viewModelScheduleToolbarVmElevateToolbarGetValue);
                    if ((dirtyFlags & 0x188L) != 0) {
                        if (safeUnboxElevateToolbar) {
                                // 0x400 and 0x200 are local bits that choose which drawable id is
                                // computed below. For example, elevateToolbar true adds 0x400, so
                                // designAppbarStateListAnimator becomes
                                // DrawableIds.design_appbar_state_list_animator, appBarNotElevated
                                // stays 0, and the ternary picks the former.
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModelScheduleToolbarVM != null) {
                        viewModelScheduleToolbarVmTbViewVM = viewModelScheduleToolbarVM.getTbViewVM();
                    }
                    // The navigation listener and toolbar color are read only on 0x180. After a
                    // title-only change they stay null, but the bindings that apply them are also
                    // gated on 0x180, so those nulls are never pushed.
                    if ((dirtyFlags & 0x180L) != 0) {
                        if (viewModelScheduleToolbarVmTbViewVM != null) {
                            tbViewVmNavigationClickListener = viewModelScheduleToolbarVmTbViewVM.getNavigationClickListener();
                            tbViewVmPrimaryColor = viewModelScheduleToolbarVmTbViewVM.getPrimaryColor();
                        }
                        if (tbViewVmPrimaryColor != null) {
                            tbViewVmPrimaryColorColor = tbViewVmPrimaryColor.getColor();
                        }
                    }
                    if (viewModelScheduleToolbarVmTbViewVM != null) {
                        tbViewVmTitle = viewModelScheduleToolbarVmTbViewVM.getTitle();
                    }
                    updateLiveDataRegistration(4, tbViewVmTitle);
                    if (tbViewVmTitle != null) {
                        tbViewVmTitleGetValue = tbViewVmTitle.getValue();
                    }
                }
            }
            // 0x1c7 covers a new view model plus the play-bar state (0x1) and the three art-image
            // LiveData slots (0x2, 0x4, 0x40).
            if ((dirtyFlags & 0x1c7L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                }
                if ((dirtyFlags & 0x180L) != 0 && viewModelPhoneAndTabletPlayBarVM != null) {
                    phoneAndTabletPlayBarVmPlayBarListener = viewModelPhoneAndTabletPlayBarVM.getPlayBarListener();
                }
                // Any art-image change rereads all three LiveData values, because
                // PlayBarBindings.setBackgroundColor below needs them together.
                if ((dirtyFlags & 0x1c6L) != 0) {
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        phoneAndTabletPlayBarVmTaPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                        phoneAndTabletPlayBarVmPlayBarBgColor = viewModelPhoneAndTabletPlayBarVM.getPlayBarBgColor();
                    }
                    if (phoneAndTabletPlayBarVmTaPlayBarVM != null) {
                        taPlayBarVmPlayBarVM = phoneAndTabletPlayBarVmTaPlayBarVM.getPlayBarVM();
                    }
                    if (phoneAndTabletPlayBarVmPlayBarBgColor != null) {
                        playBarBgColorColor = phoneAndTabletPlayBarVmPlayBarBgColor.getColor();
                    }
                    if (taPlayBarVmPlayBarVM != null) {
                        playBarVmArtImageErrorUrl = taPlayBarVmPlayBarVM.getArtImageErrorUrl();
                        playBarVmArtImageUrl = taPlayBarVmPlayBarVM.getArtImageUrl();
                        playBarVmArtImageErrorRes = taPlayBarVmPlayBarVM.getArtImageErrorRes();
                    }
                    // Slots 1, 2 and 6 are re-registered on each pass, so if taPlayBarVM or
                    // playBarVM is replaced, the new LiveData are observed; a null anywhere in the
                    // chain leaves that slot with null.
                    updateLiveDataRegistration(1, playBarVmArtImageErrorUrl);
                    updateLiveDataRegistration(2, playBarVmArtImageUrl);
                    updateLiveDataRegistration(6, playBarVmArtImageErrorRes);
                    if (playBarVmArtImageErrorUrl != null) {
                        artImageErrorUrlGetValue = playBarVmArtImageErrorUrl.getValue();
                    }
                    if (playBarVmArtImageUrl != null) {
                        artImageUrlGetValue = playBarVmArtImageUrl.getValue();
                    }
                    if (playBarVmArtImageErrorRes != null) {
                        artImageErrorResGetValue = playBarVmArtImageErrorRes.getValue();
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        phoneAndTabletPlayBarVmPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    }
                    // Slot 0 observes the state LiveData that playBarStateListener also writes
                    // into, which closes the two-way loop.
                    updateLiveDataRegistration(0, phoneAndTabletPlayBarVmPlayBarState);
                    if (phoneAndTabletPlayBarVmPlayBarState != null) {
                        phoneAndTabletPlayBarVmPlayBarStateGetValue = phoneAndTabletPlayBarVmPlayBarState.getValue();
                    }
                }
            }
        }
        // elevateToolbar ? @drawable/design_appbar_state_list_animator : @drawable/app_bar_not_elevated
        int appBarNotElevated = ((dirtyFlags & 0x200L) != 0) ? DrawableIds.app_bar_not_elevated : 0;
        int designAppbarStateListAnimator = ((dirtyFlags & 0x400L) != 0) ? DrawableIds.design_appbar_state_list_animator : 0;
        int stateListAnimator = 0;
        // stateListAnimator stays 0 unless 0x188 is set, and it is applied only under that same
        // mask.
        if ((dirtyFlags & 0x188L) != 0) {
            stateListAnimator = safeUnboxElevateToolbar ? designAppbarStateListAnimator : appBarNotElevated;
        }

        if ((dirtyFlags & 0x188L) != 0) {
            AppBarBindingAdapters.setStateListAnimator(this.appBarLayout, stateListAnimator);
        }
        // Pushes the view model's state into the view; the view's own state changes come back
        // through the listener wired at 0x100.
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindingsKt.setPlayBarState(this.playBarView, phoneAndTabletPlayBarVmPlayBarStateGetValue);
        }
        // Runs only on a full invalidate, so these listeners are wired once. They do not hold the
        // view model: they read this.viewModel when they fire, so a later setViewModel needs no
        // rewiring.
        if ((dirtyFlags & 0x100L) != 0) {
            ViewBindingsKt.setStateListener(this.playBarView, playBarStateListener);
            this.expandedPlayBar.setOnClickListener(mCallback1);
            this.collapsedPlayBar.setOnClickListener(mCallback2);
        }
        // These values are not LiveData, so they are reapplied only when the view model is
        // replaced or everything is invalidated.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewBindingsKt.setPlayBarListener(this.playBarView, phoneAndTabletPlayBarVmPlayBarListener);
            PlaybarExpandedBindings.bindLayout(this.expandedPlayBar, viewModelPhoneAndTabletPlayBarVM, viewModelStrings, viewModelScheduleToolbarVmTbViewVM);
            PlaybarCollapsedBindings.bindLayout(this.collapsedPlayBar, taPlayBarVmPlayBarVM, viewModelStrings, viewModelPrimaryColor);
            BindingAdapters.setBackgroundColor(this.toolbar, viewModelStylePrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(viewModelStringsAccessBackButton);
            ToolbarBindings.setAIMToolbarTitleTextColor(this.toolbar, viewModelStyleMenuTextColor);
            ToolbarBindings.setToolbarNavigation(this.toolbar, null, tbViewVmPrimaryColorColor, java.lang.Boolean.TRUE, tbViewVmNavigationClickListener);
            // The included binding receives the toolbar view model before executeBindingsOn below,
            // so the same pass binds it with the new value.
            this.toolbarActions.setViewModel(viewModelScheduleToolbarVmTbViewVM);
        }
        // Recomputed when any of the three art LiveData changes or the view model changes, always
        // with the current value of all four inputs.
        if ((dirtyFlags & 0x1c6L) != 0) {
            PlayBarBindings.setBackgroundColor(this.playBarView, artImageUrlGetValue, artImageErrorUrlGetValue, artImageErrorResGetValue, playBarBgColorColor);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // 0x190 covers a title LiveData change as well as a new view model, so title updates
            // reach the toolbar without a full rebind.
            this.toolbar.setTitle(tbViewVmTitleGetValue);
        }
        // Runs the included actions binding's pending bindings within this pass, after its view
        // model was set above.
        executeBindingsOn(toolbarActions);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickListener in the constructor: 2 for the collapsed
        // bar, 1 for the expanded bar.
        switch(sourceId) {
            case 2: {
                // viewModel
                ScheduleActivityVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.phoneAndTabletPlayBarVM
                PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
                // viewModel.phoneAndTabletPlayBarVM != null
                boolean viewModelPhoneAndTabletPlayBarVmJavaLangObjectNull = false;



                // A click arriving while the view model or its play-bar view model is null is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

                    viewModelPhoneAndTabletPlayBarVmJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    if (viewModelPhoneAndTabletPlayBarVmJavaLangObjectNull) {



                        // The collapsed bar was tapped, so the play bar is expanded.
                        viewModelPhoneAndTabletPlayBarVM.expandPlayBar();
                    }
                }
                break;
            }
            case 1: {
                // viewModel
                ScheduleActivityVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.phoneAndTabletPlayBarVM
                PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
                // viewModel.phoneAndTabletPlayBarVM != null
                boolean viewModelPhoneAndTabletPlayBarVmJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

                    viewModelPhoneAndTabletPlayBarVmJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    if (viewModelPhoneAndTabletPlayBarVmJavaLangObjectNull) {



                        // The expanded bar was tapped, so the play bar is collapsed.
                        viewModelPhoneAndTabletPlayBarVM.collapsePlayBar();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneAndTabletPlayBarVM.playBarState
        flag 1 (0x2L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl
        flag 2 (0x4L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl
        flag 3 (0x8L): viewModel.scheduleToolbarVM.elevateToolbar
        flag 4 (0x10L): viewModel.scheduleToolbarVM.tbViewVM.title
        flag 5 (0x20L): toolbarActions
        flag 6 (0x40L): viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): elevateToolbar value is false
        flag 10 (0x400L): elevateToolbar value is true
    flag mapping end*/
}
