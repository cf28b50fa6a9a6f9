/*
 * Defines the binding base for the station_item_grid_cell layout. It exposes that layout's lock
 * icon, station logo and cell background views, and holds a StationListItemVM. A subclass supplies
 * that model through the abstract setViewModel. The bind overloads wrap a view that is already
 * inflated, and the inflate overloads create the layout, with or without a parent. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated forms,
 * which call ViewDataBinding's bind or inflateInternal with the layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;

import com.renvolia.templateapp.viewmodel.adapter.stations.StationListItemVM;
import app.resources4.LayoutIds;

public abstract class StationGridCellBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AIMImageView imgVwLockIcon;
    @NonNull
    public final ImageView imgVwStationLogo;
    @NonNull
    public final FrameLayout lytCellBackground;
    // variables
    @Bindable
    protected StationListItemVM viewModel;


    /**
     * The three views are stored once here and stay fixed for the binding's lifetime;
     * _localFieldCount sizes the parent's observer slots.
     */
    protected StationGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount, AIMImageView imgVwLockIcon, ImageView imgVwStationLogo, FrameLayout lytCellBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwLockIcon = imgVwLockIcon;
        this.imgVwStationLogo = imgVwStationLogo;
        this.lytCellBackground = lytCellBackground;
    }

    public static StationGridCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StationGridCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding that ViewDataBinding.bind creates for
        // station_item_grid_cell is this type.
        return (StationGridCellBinding) bind(component, view, LayoutIds.station_item_grid_cell);
    }



    @NonNull
    public static StationGridCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StationGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the returned cell is detached, so a list adapter or
        // other caller must place binding.getRoot() itself.
        return inflateInternal(inflater, LayoutIds.station_item_grid_cell, null, false, component);
    }

    @NonNull
    public static StationGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StationGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // If attachToParent is true, the cell is added to root immediately; list adapters usually
        // pass false and let the list attach it.
        return inflateInternal(inflater, LayoutIds.station_item_grid_cell, root, attachToParent, component);
    }






    /**
     * The implementation decides how the new item reaches the three views; passing null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable StationListItemVM viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    @Nullable
    public StationListItemVM getViewModel() {
        return viewModel;
    }
}
