/*
 * Declares the typed data-binding handle for the fragment_home2 layout: a toolbar, a coordinator
 * content area, a content-belt recycler view, a snooze floating action button and the binding of
 * an included hero layout. Two bindable variables, a LifecycleOwner and a HomePresenter, are held
 * in protected fields; a subclass implements their setters, and the getters read the fields back.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with the same layout id, using
 * the default component when none is passed.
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

import app.fragments.HomePresenter;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMFloatingActionButton;
import com.renvolia.templateapp.view.view.ContentBeltRecyclerView;

public abstract class FragmentHome2Binding extends ViewDataBinding {

    @NonNull
    public final AIMFloatingActionButton fabSnooze;
    @NonNull
    public final CoordinatorLayout lytContent;
    /**
     * Unlike the other fields this is a nested binding for an included layout, so its own views
     * and variables are reached through it rather than directly.
     */
    @NonNull
    public final HomeTwoHeroLayoutBinding lytHero;
    @NonNull
    public final ContentBeltRecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stays null until setLso is called; getLso returns whatever was last stored, including null.
     */
    @Bindable
    protected LifecycleOwner lso;

    @Bindable
    protected HomePresenter viewModel;

    protected FragmentHome2Binding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AIMFloatingActionButton fabSnooze,
            CoordinatorLayout lytContent,
            HomeTwoHeroLayoutBinding lytHero,
            ContentBeltRecyclerView recyclerView,
            Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabSnooze = fabSnooze;
        this.lytContent = lytContent;
        this.lytHero = lytHero;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setLso(@Nullable LifecycleOwner lifecycleOwner);

    @Nullable
    public LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(@Nullable HomePresenter viewModel);

    @Nullable
    public HomePresenter getViewModel() {
        return viewModel;
    }

    private static final int BINDING_LAYOUT_ID = LayoutIds.fragment_home2;

    @Deprecated
    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, BINDING_LAYOUT_ID, null, false, component);
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root through the two-argument overload with the default component;
        // the caller attaches the returned binding's root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHome2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater, BINDING_LAYOUT_ID, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentHome2Binding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for view as this type; the cast assumes view was inflated from
        // fragment_home2.
        return (FragmentHome2Binding) ViewDataBinding.bind(component, view, BINDING_LAYOUT_ID);
    }

    public static FragmentHome2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
