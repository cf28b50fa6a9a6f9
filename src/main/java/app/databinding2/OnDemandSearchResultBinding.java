/*
 * Exposes the on-demand search result layout through two bindable variables only: a LifecycleOwner
 * and an OnDemandViewModel. It declares no view fields, so callers reach the views through the
 * root view. As in its sibling bindings, inflate builds the layout and bind wraps an existing
 * view. The short overloads fall back to the default component, and the @Deprecated overloads take
 * a component explicitly. Both setters are abstract, and the getters return whatever a subclass
 * has stored.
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

import app.ondemand4.OnDemandViewModel;
import app.resources4.LayoutIds;

public abstract class OnDemandSearchResultBinding extends ViewDataBinding {
    /**
     * Held as a variable alongside the view model. This class reads it only in getLso.
     */
    @Bindable
    protected LifecycleOwner mLso;
    @Bindable
    protected OnDemandViewModel mViewModel;

    /**
     * No view references are passed, unlike in bindings that expose named views.
     */
    protected OnDemandSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLso(@Nullable LifecycleOwner lso);

    @Nullable
    public LifecycleOwner getLso() {
        return mLso;
    }

    public abstract void setViewModel(@Nullable OnDemandViewModel viewModel);

    @Nullable
    public OnDemandViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OnDemandSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding, not the view. The caller takes the inflated view from getRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnDemandSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnDemandSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root and false keep the result detached. A non-null root with true attaches the
        // layout straight away.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_on_demand_search_result, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static OnDemandSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_on_demand_search_result, null, false, component);
    }

    public static OnDemandSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnDemandSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast means the view must have been inflated from the on-demand search result layout.
        return (OnDemandSearchResultBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_on_demand_search_result);
    }
}
