/*
 * Declares the typed data-binding handle for the activity_station_change layout. It exposes the
 * station image view and a StationViewModel variable whose setter is left to a subclass. The
 * static inflate overloads build the view tree and its binding in one step, and bind attaches a
 * binding to a view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to a sibling, so each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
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

import app.resources4.LayoutIds;
import app.inject.player2.StationViewModel;

import com.renvolia.framework.mvvvm.view.AIMImageView;

public abstract class ActivityStationChangeBinding extends ViewDataBinding {

    @NonNull
    public final AIMImageView imgVwStation;

    @Bindable
    protected StationViewModel viewModel;

    /**
     * Receives the already-located image view and keeps it as a final field; _localFieldCount
     * tells the base class how many observable fields it must track.
     */
    protected ActivityStationChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, AIMImageView imgVwStation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwStation = imgVwStation;
    }

    public abstract void setViewModel(@Nullable StationViewModel viewModel);

    @Nullable
    public StationViewModel getViewModel() {
        return viewModel;
    }

    private static final int BINDING_LAYOUT_ID = LayoutIds.activity_station_change;

    @Deprecated
    @NonNull
    public static ActivityStationChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached root that the caller must add
        // to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, BINDING_LAYOUT_ID, null, false, component);
    }

    @NonNull
    public static ActivityStationChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStationChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStationChangeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater, BINDING_LAYOUT_ID, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityStationChangeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityStationChangeBinding) ViewDataBinding.bind(component, view, BINDING_LAYOUT_ID);
    }

    public static ActivityStationChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
