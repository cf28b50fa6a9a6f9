/*
 * Abstract data-binding base that ties the LayoutIds.fragment_home layout to five view references
 * and two bindable variables, a LifecycleOwner and a HomePresenter. Callers get an instance
 * through the static inflate or bind factories. Those factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and cast the result.
 * A concrete subclass supplies the abstract setters. The getters only return the protected fields,
 * so a setter has to write those fields before the getters show the new value.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.home2.HomePresenter;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMFloatingActionButton;
import com.renvolia.templateapp.view.view.ContentBeltRecyclerView;

public abstract class HomeFragmentBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final AIMFloatingActionButton fabSnooze;
    @NonNull
    public final CoordinatorLayout lytContent;
    @NonNull
    public final HomeHeroLayoutBinding lytHero;
    @NonNull
    public final ContentBeltRecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    // variables
    @Bindable
    protected LifecycleOwner lso;
    @Bindable
    protected HomePresenter viewModel;

    // constructor
    protected HomeFragmentBinding(Object bindingComponent, View view, int localFieldCount,
                                     AIMFloatingActionButton fabSnooze,
                                     CoordinatorLayout lytContent,
                                     HomeHeroLayoutBinding lytHero,
                                     ContentBeltRecyclerView recyclerView,
                                     Toolbar toolbar
    ) {
        // Hands the root view and the observed-field count to ViewDataBinding; the view references
        // below arrive already resolved from the subclass.
        super(bindingComponent, view, localFieldCount);

        // views bindings
        this.fabSnooze = fabSnooze;
        this.lytContent = lytContent;
        this.lytHero = lytHero;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;

    }

    // View bind methods
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent and goes on to the overload with no parent, so the
        // inflated tree is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; with a non-null root and
        // attachToRoot true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root, LayoutInflater does not apply layout params from a parent, and the
        // caller must attach the returned root view itself.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_home, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_home, root, attachToRoot, bindingComponent);
    }
    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of an inflated fragment_home layout.
        return (HomeFragmentBinding)bind(bindingComponent, view, LayoutIds.fragment_home);
    }


    // LifecycleOwner VM
    public abstract void setLso(@Nullable LifecycleOwner lso);
    @Nullable
    public LifecycleOwner getLso() {
        return lso;
    }
    // HomePresenter VM
    public abstract void setViewModel(@Nullable HomePresenter viewModel);
    @Nullable
    public HomePresenter getViewModel() {
        return viewModel;
    }

}
