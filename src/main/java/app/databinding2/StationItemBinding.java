/*
 * Gives typed access to one station tile in a home content belt: its artwork, a lock icon, the
 * frame around the artwork and the outer stations frame. It also carries a single bindable view
 * model. A caller gets an instance either by inflating the tile through an inflate overload or by
 * wrapping an inflated tile with bind. The short forms use the library's default binding
 * component, and the @Deprecated forms accept one. A concrete subclass must implement
 * setViewModel. getViewModel only returns the field, which starts null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.station.ContentBeltStationItemVM;

/**
 * Binding for home_content_belt_stations_item_view_theme_four; its variable is a ContentBeltStationItemVM,
 * although the field is named mViewModel.
 */
public abstract class StationItemBinding extends ViewDataBinding {
    /**
     * Both the artwork and the lock icon are AIMImageView, so either can be handed to code that
     * expects that type.
     */
    @NonNull
    public final AIMImageView imgVwArt;
    @NonNull
    public final AIMImageView imgVwLockIcon;
    /**
     * Two separate frames are kept: one wraps the artwork, the other is the stations layout
     * itself. Each is final.
     */
    @NonNull
    public final FrameLayout lytImageArtWrapper;
    @NonNull
    public final FrameLayout stationsLayout;
    @Bindable
    protected ContentBeltStationItemVM mViewModel;

    /**
     * Views are taken in constructor order and stored once, so a binding can never point at a
     * different tile.
     */
    protected StationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageView imgVwArt, AIMImageView imgVwLockIcon, FrameLayout lytImageArtWrapper,
            FrameLayout stationsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytImageArtWrapper = lytImageArtWrapper;
        this.stationsLayout = stationsLayout;
    }

    public abstract void setViewModel(@Nullable ContentBeltStationItemVM viewModel);

    @Nullable
    public ContentBeltStationItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static StationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates a fresh tile. With a recycler parent and attachToRoot false, the tile gets the
        // parent's layout params without being added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_four, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static StationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the tile is built detached and its root has no parent layout params.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_four, null, false, component);
    }

    public static StationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StationItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the theme-four stations item layout, because the result is
        // cast to this class.
        return (StationItemBinding) ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_stations_item_view_theme_four);
    }
}
