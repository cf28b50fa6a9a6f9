/*
 * Binds the fragment_default_station_selection layout: a background frame, a progress container
 * with its progress bar, and a StationsRecyclerView. It also holds two bindable inputs, a
 * LifecycleOwner named Lso and a StationsViewModel. Both inputs have abstract setters that a
 * concrete subclass implements, and plain getters over the protected fields. The static inflate
 * and bind overloads all route to ViewDataBinding with
 * LayoutIds.fragment_default_station_selection and fill in DataBindingUtil's default component
 * where none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources4.LayoutIds;
import app.stationmodel.StationsViewModel;

import com.renvolia.templateapp.view.view.StationsRecyclerView;

public abstract class FragmentDefaultStationSelectionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout lytBackground;

    @NonNull
    public final RelativeLayout lytProgress;

    @NonNull
    public final StationsRecyclerView recViewStations;

    @NonNull
    public final ProgressBar splashProgress;

    /**
     * A field of this class, separate from any lifecycle owner set on the base binding; getLso
     * returns only this field, which is null until setLso runs.
     */
    @Bindable
    protected LifecycleOwner mLso;

    @Bindable
    protected StationsViewModel mViewModel;

    protected FragmentDefaultStationSelectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout lytBackground, RelativeLayout lytProgress,
        StationsRecyclerView recViewStations, ProgressBar splashProgress) {
        // Only the views found by the subclass are stored here; no view model or lifecycle owner
        // is set, so both getters return null right after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.lytBackground = lytBackground;
        this.lytProgress = lytProgress;
        this.recViewStations = recViewStations;
        this.splashProgress = splashProgress;
    }

    public abstract void setLso(@Nullable LifecycleOwner lifecycleOwner);

    @Nullable
    public LifecycleOwner getLso() {
        return mLso;
    }

    public abstract void setViewModel(@Nullable StationsViewModel viewModel);

    @Nullable
    public StationsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDefaultStationSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and with attachToRoot true the inflated view is also
        // added to it; the default component is filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDefaultStationSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDefaultStationSelectionBinding>inflateInternal(inflater, LayoutIds.fragment_default_station_selection, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDefaultStationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDefaultStationSelectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so no layout parameters that depend on the parent are applied
        // to the root view.
        return ViewDataBinding.<FragmentDefaultStationSelectionBinding>inflateInternal(inflater, LayoutIds.fragment_default_station_selection, null, false, component);
    }

    public static FragmentDefaultStationSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDefaultStationSelectionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the library's generic binding lookup for this layout id to this type.
        return (FragmentDefaultStationSelectionBinding)bind(component, view, LayoutIds.fragment_default_station_selection);
    }
}
