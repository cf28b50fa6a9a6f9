/*
 * Abstract data-binding base for the LayoutIds.fragment_other_apps layout. It exposes no view
 * references, only two bindable variables: a LifecycleOwner and an OtherAppsViewModel. The static
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id. When no DataBindingComponent is given, they use the default one. The setters are
 * left to a concrete subclass, while the getters return the protected fields as stored.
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

import app.inject.styles.OtherAppsViewModel;
import app.resources4.LayoutIds;

public abstract class OtherAppsFragmentBinding extends androidx.databinding.ViewDataBinding {


    // variables
    @Bindable
    protected LifecycleOwner lso;
    @Bindable
    protected OtherAppsViewModel viewModel;

    // constructor
    protected OtherAppsFragmentBinding(Object bindingComponent, View view, int localFieldCount
    ) {
        // No view fields are declared here, so only the root view and the observed-field count
        // reach ViewDataBinding.
        super(bindingComponent, view, localFieldCount);
    }

    // View bind methods
    @NonNull
    public static OtherAppsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OtherAppsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OtherAppsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false returns a detached view tree that the caller must
        // add to a parent itself.
        return ViewDataBinding.<OtherAppsFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_other_apps, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static OtherAppsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OtherAppsFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_other_apps, root, attachToRoot, bindingComponent);
    }
    public static OtherAppsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OtherAppsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view was inflated from fragment_other_apps; a view from another layout
        // cannot become this type.
        return (OtherAppsFragmentBinding)bind(bindingComponent, view, LayoutIds.fragment_other_apps);
    }


    // LifecycleOwner VM
    public abstract void setLso(@Nullable LifecycleOwner lso);
    @Nullable
    public LifecycleOwner getLso() {
        // Null until a value is stored in lso, because nothing in this class assigns it.
        return lso;
    }
    // OtherAppsViewModel VM
    public abstract void setViewModel(@Nullable OtherAppsViewModel viewModel);
    @Nullable
    public OtherAppsViewModel getViewModel() {
        return viewModel;
    }

}
