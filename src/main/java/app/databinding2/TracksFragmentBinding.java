/*
 * Exposes the tracks fragment layout through two bindable variables, a LifecycleOwner and a
 * TrackListViewModel. It declares no named view fields. inflate creates the layout and bind wraps
 * one that has already been inflated. Each short overload falls back to the default binding
 * component. Both setters are abstract, and the getters return the protected fields unchanged.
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
import app.tracks.TrackListViewModel;

public abstract class TracksFragmentBinding extends ViewDataBinding {
    @Bindable
    protected LifecycleOwner mLso;
    @Bindable
    protected TrackListViewModel mViewModel;

    /**
     * Takes no views, so code that needs a view from this layout goes through getRoot.
     */
    protected TracksFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLso(@Nullable LifecycleOwner lso);

    @Nullable
    public LifecycleOwner getLso() {
        return mLso;
    }

    public abstract void setViewModel(@Nullable TrackListViewModel viewModel);

    @Nullable
    public TrackListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TracksFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TracksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TracksFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the tracks layout is added to root at once.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_tracks, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TracksFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent, leaving placement to the caller.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_tracks, null, false, component);
    }

    public static TracksFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TracksFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from the tracks fragment layout.
        return (TracksFragmentBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_tracks);
    }
}
