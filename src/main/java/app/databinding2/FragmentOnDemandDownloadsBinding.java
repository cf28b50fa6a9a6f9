/*
 * Declares the binding for the on-demand downloads fragment layout, which exposes no views by id
 * and carries a LifecycleOwner and a DownloadsViewModel as bindable variables. Each variable has
 * an abstract setter, implemented by a concrete subclass, and a getter that returns the stored
 * protected field. All static inflate and bind overloads go to ViewDataBinding with
 * LayoutIds.fragment_on_demand_downloads, and those without a component use
 * DataBindingUtil.getDefaultComponent().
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

import ondemand.DownloadsViewModel;
import app.resources4.LayoutIds;

public abstract class FragmentOnDemandDownloadsBinding extends ViewDataBinding {
    /**
     * Holds the LifecycleOwner stored through setLso; getLso returns it, or null if none has been
     * stored.
     */
    @Bindable
    protected LifecycleOwner mLso;
    /**
     * Holds the downloads view model; like mLso it is null until the subclass setter stores a
     * value.
     */
    @Bindable
    protected DownloadsViewModel mViewModel;

    /**
     * Only the root and the observable field count reach the base class, since this layout has no
     * view fields.
     */
    protected FragmentOnDemandDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLso(@Nullable LifecycleOwner lso);

    @Nullable
    public LifecycleOwner getLso() {
        return mLso;
    }

    public abstract void setViewModel(@Nullable DownloadsViewModel viewModel);

    @Nullable
    public DownloadsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOnDemandDownloadsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, keeping the caller's
        // root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnDemandDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentOnDemandDownloadsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentOnDemandDownloadsBinding)ViewDataBinding.<FragmentOnDemandDownloadsBinding>inflateInternal(inflater, LayoutIds.fragment_on_demand_downloads, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentOnDemandDownloadsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // must be added by the caller.
        return (FragmentOnDemandDownloadsBinding)ViewDataBinding.<FragmentOnDemandDownloadsBinding>inflateInternal(inflater, LayoutIds.fragment_on_demand_downloads, null, false, component);
    }
    public static FragmentOnDemandDownloadsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnDemandDownloadsBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // Succeeds only for a view that is the root of a layout inflated from
        // fragment_on_demand_downloads; the base result is cast to this type.
        return (FragmentOnDemandDownloadsBinding)bind(component, view, LayoutIds.fragment_on_demand_downloads);
    }
}
