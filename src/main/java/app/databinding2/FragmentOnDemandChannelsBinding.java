/*
 * Binds the fragment_on_demand_channels layout. It exposes no view fields, only two bindable
 * inputs: a LifecycleOwner and a ChannelListViewModel. The setters are abstract and left to a
 * concrete subclass, while the getters return the protected fields. The static inflate and bind
 * overloads route to ViewDataBinding with LayoutIds.fragment_on_demand_channels.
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

import app.channelsearch.ChannelListViewModel;
import app.resources4.LayoutIds;

public abstract class FragmentOnDemandChannelsBinding extends ViewDataBinding {
    /**
     * Read by getLso even though the names differ; only the subclass's setLso writes it, so it is
     * null until that runs.
     */
    @Bindable
    protected LifecycleOwner mLifecycleOwner;

    @Bindable
    protected ChannelListViewModel mViewModel;

    protected FragmentOnDemandChannelsBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        // Only the root and the count of observable fields reach the base; this class keeps no
        // references to views inside the layout.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLso(@Nullable LifecycleOwner lifecycleOwner);

    @Nullable
    public LifecycleOwner getLso() {
        return mLifecycleOwner;
    }

    public abstract void setViewModel(@Nullable ChannelListViewModel viewModel);

    @Nullable
    public ChannelListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOnDemandChannelsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnDemandChannelsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOnDemandChannelsBinding>inflateInternal(inflater, LayoutIds.fragment_on_demand_channels, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOnDemandChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnDemandChannelsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentOnDemandChannelsBinding>inflateInternal(inflater, LayoutIds.fragment_on_demand_channels, null, false, component);
    }

    public static FragmentOnDemandChannelsBinding bind(@NonNull View view) {
        // Binds an existing view hierarchy rather than inflating one; the result is the library's
        // binding for this layout id, cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnDemandChannelsBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentOnDemandChannelsBinding)bind(component, view, LayoutIds.fragment_on_demand_channels);
    }
}
