/*
 * Declares the typed data-binding handle for the fragment_stations layout. It exposes no view
 * fields and only carries two bindable variables, a LifecycleOwner and a StationsViewModel.
 * Subclasses implement the setters, the getters return the protected fields, and the static
 * inflate and bind overloads create or attach the binding with the same layout id, using the
 * default component when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources4.LayoutIds;
import app.stations.StationsViewModel;

public abstract class FragmentStationsBinding extends ViewDataBinding {

    @Bindable
    protected LifecycleOwner lso;

    @Bindable
    protected StationsViewModel viewModel;

    /**
     * With no views to keep, the constructor only forwards the component, the root and the count
     * of observed fields to ViewDataBinding.
     */
    protected FragmentStationsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLso(@Nullable LifecycleOwner lifecycleOwner);

    @Nullable
    public LifecycleOwner getLso() {
        // Null until setLso has been called on a subclass instance.
        return lso;
    }

    public abstract void setViewModel(@Nullable StationsViewModel viewModel);

    @Nullable
    public StationsViewModel getViewModel() {
        // Returns null until a view model is set.
        return viewModel;
    }

    private static final int BINDING_LAYOUT_ID = LayoutIds.fragment_stations;

    @Deprecated
    @NonNull
    public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, BINDING_LAYOUT_ID, null, false, component);
    }

    @NonNull
    public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStationsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater, BINDING_LAYOUT_ID, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentStationsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentStationsBinding) ViewDataBinding.bind(component, view, BINDING_LAYOUT_ID);
    }

    public static FragmentStationsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_stations; the cast in the two-argument
        // overload assumes that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
