/*
 * Binds the home screen: a root layout, an app bar and a collapsing toolbar that hosts an included
 * hero layout, a content-belt list and a snooze button, all fed from a HomePresenter and a
 * lifecycle owner. Setters and observed changes OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected values into the
 * views and the hero binding. Bit 0x1 tracks the sleep timer's active LiveData, 0x2 the hero
 * binding, 0x4 the lifecycle owner, 0x8 the presenter and 0x10 a full rebind. Every mask the bind
 * pass tests contains 0x10.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.FloatingActionButtonBindings;
import app.binding.BindingAdapters;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;
import app.home2.HomePresenter;
import callback.ItemClickListener;
import app.mvvm.LiveDataHolder;
import app.BR;
import app.resources4.ViewIds;
import app.resources4.LayoutIds;
import sleeptimer.SleepTimerViewModel;

/**
 * Also acts as the click callback, so the snooze button's listener routes clicks back into
 * _internalCallbackOnClick on this object.
 */
public class FragmentHomeBinding extends HomeFragmentBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout lytRoot;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @Nullable
    private final android.view.View.OnClickListener snoozeClickListener;

    static {
        // Eight mapped slots in all. View index 2, the collapsing toolbar, hosts the
        // home_hero_layout include, and that include's binding lands at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2,
                new String[] {"home_hero_layout"},
                new int[] {5},
                new int[] {LayoutIds.home_hero_layout});
        // Views with an id but no expression: lytContent maps to index 6 and toolbar to index 7,
        // and the private constructor passes both to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.lytContent, 6);
        sViewsWithIds.put(ViewIds.toolbar, 7);
    }

    public FragmentHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the eight view and included-binding slots that
        // the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two ids that onFieldChange
        // handles.
        super(bindingComponent, root, 2
            , (com.renvolia.framework.mvvvm.view.AIMFloatingActionButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (HomeHeroLayoutBinding) bindings[5]
            , (com.renvolia.templateapp.view.view.ContentBeltRecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Each bound view's tag is reset to null once mapping has located it.
        this.fabSnooze.setTag(null);
        // Registers the hero include as a child binding. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below also reach it explicitly.
        setContainedBinding(this.lytHero);
        this.lytRoot = (android.widget.LinearLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.snoozeClickListener = new ItemClickListener(this, 1);
        // Runs last, after every view and the listener are in place, because it schedules the
        // first full bind that uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x10 alone is enough, since every mask in executeBindings
        // includes it and the next pass rebinds everything.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The hero binding is invalidated too, because this object's flags do not cover its views.
        lytHero.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the hero binding counts as pending here, because executeBindings ends by
        // flushing it.
        if (lytHero.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the lso and viewModel ids are accepted. Any other id leaves state unchanged and
        // returns false.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included hero binding observes its own LiveData under the same owner as
        // this one.
        lytHero.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the sleep timer's active LiveData, registered in executeBindings, and id 1
        // is the hero binding. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepTimerActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHeroLayout((HomeHeroLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepTimerActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SleepTimerActive, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1. A change reported for a single property
        // id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroLayout(HomeHeroLayoutBinding HeroLayout, int fieldId) {
        // Bit 0x2 is in none of the masks executeBindings tests, so a hero change leads only to
        // the executeBindingsOn call at the end of the pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        HomePresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no presenter set the click does nothing. This is the only action the snooze
            // listener triggers.
            viewModel.showSleepTimerPage();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter or change arriving during the
        // pass sets fresh bits and schedules another pass, so nothing is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, false or 0. When a section's mask is not hit, its local keeps
        // that default and the matching view setter below is skipped too.
        java.lang.String HeroVMPrimaryColorColor = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxContentBeltVMSleepTimerVMActiveGetValue = false;
        HomeHeroVM HeroVMPrimaryColorHomeHeroVM = null;
        java.lang.String HeroVMPrimaryColorBackgroundColor = null;
        PrimaryColor HeroVMPrimaryColorPrimaryColor = null;
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        androidx.lifecycle.LiveData<java.lang.Boolean> SleepTimerVMActive = null;
        LiveDataHolder<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feature>> contentBeltListFeature = null;
        SleepTimerViewModel SleepTimerVM = null;
        int androidxDatabindingViewDataBindingSafeUnboxContentBeltVMSleepTimerVMActiveGetValueViewVISIBLEViewGONE = 0;
        HomePresenter.HomeContentBeltCallback contentBeltCallback = null;
        HomePresenter viewModel = this.viewModel;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxContentBeltVMSleepTimerVMActiveGetValue2 = null;

        // 0x1d covers the active flag, lso, presenter and full rebind. A hero-only change (0x2)
        // skips every read here.
        if ((dirtyFlags & 0x1dL) != 0) {


                // Belt data and callback are re-read on an owner change too, because the belt
                // setter takes lso together with them.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.contentBeltListFeatures
                            contentBeltListFeature = viewModel.getContentBeltListFeatures();
                            // read viewModel.getHomeContentBeltCallback()
                            contentBeltCallback = viewModel.getHomeContentBeltCallback();
                        }
                }
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.primaryColor
                            HeroVMPrimaryColorPrimaryColor = viewModel.getPrimaryColor();
                            // read viewModel.homeHeroVM
                            HeroVMPrimaryColorHomeHeroVM = viewModel.getHomeHeroVM();
                            // read viewModel.backgroundColor
                            HeroVMPrimaryColorBackgroundColor = viewModel.getBackgroundColor();
                        }


                        // A null primaryColor leaves the color string null, and that null is still
                        // passed to the tint setter.
                        if (HeroVMPrimaryColorPrimaryColor != null) {
                            // read viewModel.primaryColor.color
                            HeroVMPrimaryColorColor = HeroVMPrimaryColorPrimaryColor.getColor();
                        }
                }
                // 0x19 includes 0x1, so a change in the active LiveData alone re-reads it without
                // touching colors or belt data.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sleepTimerVM
                            SleepTimerVM = viewModel.getSleepTimerVM();
                        }


                        if (SleepTimerVM != null) {
                            // read viewModel.sleepTimerVM.active
                            SleepTimerVMActive = SleepTimerVM.getActive();
                        }
                        // Moves slot 0's observation to the current active LiveData, so its later
                        // changes reach onChangeSleepTimerActive and set 0x1.
                        updateLiveDataRegistration(0, SleepTimerVMActive);


                        // A null LiveData or a null value unboxes to false and the snooze button
                        // becomes GONE. True makes it VISIBLE.
                        if (SleepTimerVMActive != null) {
                            // read viewModel.sleepTimerVM.active.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxContentBeltVMSleepTimerVMActiveGetValue2 = SleepTimerVMActive.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sleepTimerVM.active.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxContentBeltVMSleepTimerVMActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxContentBeltVMSleepTimerVMActiveGetValue2);
                    if ((dirtyFlags & 0x19L) != 0) {

                            if (androidxDatabindingViewDataBindingSafeUnboxContentBeltVMSleepTimerVMActiveGetValue) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                    }


                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sleepTimerVM.active.getValue()) ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxContentBeltVMSleepTimerVMActiveGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxContentBeltVMSleepTimerVMActiveGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // The click listener and the fixed icon color white depend on
        // no variable. They are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.fabSnooze.setOnClickListener(snoozeClickListener);
            FloatingActionButtonBindings.setImageColor(this.fabSnooze, android.graphics.Color.WHITE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.fabSnooze.setVisibility(androidxDatabindingViewDataBindingSafeUnboxContentBeltVMSleepTimerVMActiveGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Tint, hero view model and both backgrounds change together on a presenter change or
            // a full rebind. Null values go to the setters unchanged.
            FloatingActionButtonBindings.setBackgroundTintList(this.fabSnooze, HeroVMPrimaryColorColor);
            this.lytHero.setViewModel(HeroVMPrimaryColorHomeHeroVM);
            BindingAdapters.setBackgroundColor(this.lytRoot, HeroVMPrimaryColorBackgroundColor);
            BindingAdapters.setBackgroundColor(this.appBar, HeroVMPrimaryColorBackgroundColor);
        }
        // Owner change or full rebind: the current owner is pushed into the hero binding as its
        // lso variable.
        if ((dirtyFlags & 0x14L) != 0) {

            this.lytHero.setLso(lso);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The belt gets the feature list holder, the owner and the callback in one call.
            // Without a presenter the list and callback are null.
            com.renvolia.templateapp.view.view.ContentBeltBindings.setContentFeature(this.recyclerView, contentBeltListFeature, lso, contentBeltCallback);
        }
        // Runs last so the hero binding applies, in this same pass, the view model and lso just
        // pushed into it.
        executeBindingsOn(lytHero);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
