/*
 * Data-binding implementation for a home screen with a LinearLayout root, an app bar, a collapsing
 * toolbar that includes a hero layout binding, a content-belt recycler view and a snooze floating
 * action button. Its two variables, a lifecycle owner (lso) and a HomePresenter view model, set
 * dirty bits. executeBindings turns those bits into reads from the presenter and updates to the
 * views. Local field 0 observes the sleep timer's active LiveData and local field 1 covers the
 * included hero binding, so changes from either mark this binding dirty and bring another pass.
 * Invalidation, pending checks, the lifecycle owner and execution are passed on to the hero
 * binding. A click on the button goes through ItemClickListener to the presenter's
 * showSleepTimerPage.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.FloatingActionButtonBindings;
import app.binding.BindingAdapters;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;
import app.fragments.HomePresenter;
import app.mvvm.LiveDataHolder;
import app.resources4.ViewIds;
import app.resources4.LayoutIds;
import app.resources4.AttrIds;
import sleeptimer.SleepTimerViewModel;

public class FragmentHome2Binding2 extends FragmentHome2Binding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array of 8 slots matches the count given to mapBindings; setIncludes says that the
        // view in slot 2 (the collapsing toolbar) contains the home_two_hero_layout include, whose
        // binding fills slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2
            , new String[] {"home_two_hero_layout"}
            , new int[] {5}
            , new int[] {LayoutIds.home_two_hero_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // lytContent and toolbar get slots 6 and 7; they are located by id only and are not bound.
        sViewsWithIds.put(ViewIds.lytContent, 6);
        sViewsWithIds.put(ViewIds.toolbar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // StateFields
    private long mDirtyFlags = -1L;

    public FragmentHome2Binding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHome2Binding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.renvolia.framework.mvvvm.view.AIMFloatingActionButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (HomeTwoHeroLayoutBinding) bindings[5]
            , (com.renvolia.templateapp.view.view.ContentBeltRecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.fabSnooze.setTag(null);
        // Makes the hero binding a child of this binding, which fits invalidateAll,
        // hasPendingBindings and setLifecycleOwner all passing on to it.
        setContainedBinding(this.lytHero);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; every mask in executeBindings includes it, so the
                // first pass also runs the one-time setup guarded by 0x10 alone.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the included hero layout as well, so both bindings rebuild together.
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
        // The binding counts as pending if either it or the included hero binding has unapplied
        // changes.
        if (lytHero.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AttrIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (AttrIds.viewModel == variableId) {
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
        notifyPropertyChanged(AttrIds.lso);
        // Bit 0x4 reruns the hero's lso assignment (mask 0x14) and the content belt (mask 0x1c),
        // because both use the lifecycle owner.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomePresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        // Bit 0x8 reruns every presenter-derived block: masks 0x1c, 0x18 and 0x19 all contain it.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The hero binding gets the same lifecycle owner, so its own LiveData observations follow
        // the fragment's lifecycle.
        lytHero.setLifecycleOwner(lifecycleOwner);
    }
    private boolean onViewModelChanged(HomeTwoHeroLayoutBinding ViewModel, int fieldId) {
        // Only the all-properties notification marks the hero as dirty; any other field id is
        // ignored and returns false.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSleepTimerActiveChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SleepTimerActive, int fieldId) {
        // A change in the active LiveData sets 0x1, and that bit reruns only the visibility block
        // with mask 0x19.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 is the sleep timer active LiveData and 1
        // is the included hero binding.
        switch (localFieldId) {
            case 0 :
                return onSleepTimerActiveChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onViewModelChanged((HomeTwoHeroLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshot and cleared atomically, so a change signalled during this
            // pass sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        // The lifecycle owner is used twice below: it is forwarded to the hero binding and passed
        // to the content belt.
        androidx.lifecycle.LifecycleOwner lytHeroLsoGetLso = this.lso;
        boolean safeUnboxSleepTimerActiveValue = false;
        HomePresenter viewModel = this.viewModel;
        java.lang.String viewModelPrimaryColorColor = null;
        int sleepTimerActiveContainerViewInt = 0;
        LiveDataHolder<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feature>> viewModelContentBeltListFeatures = null;
        HomePresenter.HomeContentBeltCallback viewModelHomeContentBeltCallback = null;
        PrimaryColor viewModelPrimaryColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> sleepTimerActive = null;
        HomeHeroVM viewModelHomeHeroVM = null;
        java.lang.String viewModelBackgroundColor = null;
        SleepTimerViewModel viewModelSleepTimerVM = null;
        java.lang.Boolean sleepTimerActiveValue = null;

        // 0x1d is the active LiveData (0x1), lso (0x4), viewModel (0x8) or full (0x10); a
        // hero-only change (0x2) skips all reads here.
        if ((dirtyFlags & 0x1dL) != 0) {



                // The content belt data is read again when lso changes, because the adapter call
                // at the end needs the lso together with this data.
                if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                    // read viewModel.contentBeltListFeatures
                    viewModelContentBeltListFeatures = viewModel.getContentBeltListFeatures();
                    // read viewModel.homeContentBeltCallback
                    viewModelHomeContentBeltCallback = viewModel.getHomeContentBeltCallback();
                }


            // 0x18 is viewModel or full rebind; colors, hero view model and background change only
            // when the presenter is replaced.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                        // read viewModel.homeHeroVM
                        viewModelHomeHeroVM = viewModel.getHomeHeroVM();
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }


                    // A missing PrimaryColor passes a null color string to the tint adapter.
                    if (viewModelPrimaryColor != null) {
                        // read viewModel.primaryColor.color
                        viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                    }
            }


            // 0x19 is the active LiveData, viewModel or full rebind; a lifecycle-owner change
            // alone does not recompute visibility.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sleepTimerVM
                        viewModelSleepTimerVM = viewModel.getSleepTimerVM();
                    }
                    if (viewModelSleepTimerVM != null) {
                        // read viewModel.sleepTimerVM.active
                        sleepTimerActive = viewModelSleepTimerVM.getActive();
                    }

                // Points local field 0 at the current active LiveData, or at null when there is
                // none, so later value changes reach onSleepTimerActiveChanged.
                updateLiveDataRegistration(0, sleepTimerActive);


                if (sleepTimerActive != null) {
                    // read viewModel.sleepTimerVM.active.getValue()
                    sleepTimerActiveValue = sleepTimerActive.getValue();
                }

                    // safeUnbox turns a null value into false; for example, with no presenter or
                    // an unset LiveData, the result is false and the button becomes GONE, while
                    // true makes it VISIBLE.
                    safeUnboxSleepTimerActiveValue = androidx.databinding.ViewDataBinding.safeUnbox(sleepTimerActiveValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(safeUnboxSleepTimerActiveValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read safeUnbox(viewModel.sleepTimerVM.active.getValue()) ? View.VISIBLE : View.GONE
                    sleepTimerActiveContainerViewInt = safeUnboxSleepTimerActiveValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener and the white icon color are applied only on a full invalidation,
            // such as the one triggered from the constructor, and not on later variable changes.
            this.fabSnooze.setOnClickListener(clickCallback);
            FloatingActionButtonBindings.setImageColor(this.fabSnooze, android.graphics.Color.WHITE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.fabSnooze.setVisibility(sleepTimerActiveContainerViewInt);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            FloatingActionButtonBindings.setBackgroundTintList(this.fabSnooze, viewModelPrimaryColorColor);
            // Giving the hero binding its view model schedules the hero's own rebind, which
            // executeBindingsOn flushes at the end of this pass.
            this.lytHero.setViewModel(viewModelHomeHeroVM);
            BindingAdapters.setBackgroundColor(this.rootLayout, viewModelBackgroundColor);
            BindingAdapters.setBackgroundColor(this.appBarLayout, viewModelBackgroundColor);
        }
        // 0x14 is lso or full rebind.
        if ((dirtyFlags & 0x14L) != 0) {

            this.lytHero.setLso(lytHeroLsoGetLso);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The content belt gets the features holder, the lifecycle owner and the callback
            // together, so a change to any one of them reapplies all three.
            com.renvolia.templateapp.view.view.ContentBeltBindings.setContentFeature(this.recyclerView, viewModelContentBeltListFeatures, lytHeroLsoGetLso, viewModelHomeContentBeltCallback);
        }
        // Runs on every pass, after the hero's variables were set above, so the hero's pending
        // changes are applied within this parent's pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(lytHero);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        HomePresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no presenter set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // This is the only action of the snooze button.
            viewModel.showSleepTimerPage();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): sleepTimerActive
        flag 1 (0x2L): lytHero
        flag 2 (0x4L): lso
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.sleepTimerVM.active is false
        flag 6 (0x40L): viewModel.sleepTimerVM.active is true
        flag mapping end*/
}
