/*
 * Binds the drawer_station_view layout, exposing its station image and lock icon views and holding
 * the StationSwitcherItemVM they show. Inflation and binding go through ViewDataBinding with
 * LayoutIds.drawer_station_view. A concrete subclass implements setViewModel and fills the
 * mViewModel field that the getter reads.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.adapter.drawer.stationswitcher.StationSwitcherItemVM;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;

public abstract class DrawerStationViewBinding extends ViewDataBinding {
    @NonNull
    public final AIMImageView imgVwLockIcon;

    @NonNull
    public final ImageView imgVwStation;

    /**
     * Null until setViewModel runs, and getViewModel returns it unchanged, so callers of the
     * getter must handle null.
     */
    @Bindable
    protected StationSwitcherItemVM mViewModel;

    protected DrawerStationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AIMImageView imgVwLockIcon, ImageView imgVwStation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwLockIcon = imgVwLockIcon;
        this.imgVwStation = imgVwStation;
    }

    public abstract void setViewModel(@Nullable StationSwitcherItemVM viewModel);

    @Nullable
    public StationSwitcherItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DrawerStationViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component; the four-argument overload it calls is
        // marked @Deprecated, so new callers should use this form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerStationViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DrawerStationViewBinding>inflateInternal(inflater, LayoutIds.drawer_station_view, root, attachToRoot, component);
    }

    @NonNull
    public static DrawerStationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above but without a parent: inflation uses a null root and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerStationViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DrawerStationViewBinding>inflateInternal(inflater, LayoutIds.drawer_station_view, null, false, component);
    }

    /**
     * Binds an already inflated view instead of inflating one; the two-argument form casts the
     * library's result for LayoutIds.drawer_station_view to this type.
     */
    public static DrawerStationViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawerStationViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (DrawerStationViewBinding)bind(component, view, LayoutIds.drawer_station_view);
    }
}
