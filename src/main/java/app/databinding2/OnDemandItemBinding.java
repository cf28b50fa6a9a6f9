/*
 * Declares the view fields and the bindable ODListItemVM for the on_demand_item_theme_one layout,
 * and provides the static factories that inflate or bind it. Callers use inflate or bind to obtain
 * an instance and then hand over the item's view model through setViewModel, which a concrete
 * subclass implements. The class itself holds only the view references and the current view model.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;

import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;
import app.resources4.LayoutIds;

public abstract class OnDemandItemBinding extends ViewDataBinding {

    @NonNull
    public final AIMPlayAndProgressButton imgBtOdPlay;

    @NonNull
    public final ImageButton imgBtOptions;

    @NonNull
    public final AIMImageView imgVwArt;

    @NonNull
    public final AIMImageView imgVwDownloadIcon;

    @NonNull
    public final AIMImageView imgVwLockIcon;

    @NonNull
    public final ImageView imgVwOverlay;

    @NonNull
    public final FrameLayout listDivider;

    @NonNull
    public final RelativeLayout lytBtOptionsWrapper;

    @NonNull
    public final RelativeLayout lytHeader;

    @NonNull
    public final FrameLayout lytImg;

    @NonNull
    public final RelativeLayout lytOnDemandRowWrapper;

    @NonNull
    public final AIMVerticalProgressPanel progPanelDownload;

    @NonNull
    public final AIMHorizontalProgressPanel progPanelPlayback;

    @NonNull
    public final AimTextView txtVwTime;

    @NonNull
    public final AimTextView txtVwTitle;

    @Bindable
    protected ODListItemVM viewModel;

    /**
     * The views arrive already located by the subclass's mapping and are kept as final references.
     * _localFieldCount sizes the observer slots in ViewDataBinding.
     */
    protected OnDemandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMPlayAndProgressButton imgBtOdPlay, ImageButton imgBtOptions, AIMImageView imgVwArt,
            AIMImageView imgVwDownloadIcon, AIMImageView imgVwLockIcon, ImageView imgVwOverlay,
            FrameLayout listDivider, RelativeLayout lytBtOptionsWrapper, RelativeLayout lytHeader,
            FrameLayout lytImg, RelativeLayout lytOnDemandRowWrapper,
            AIMVerticalProgressPanel progPanelDownload, AIMHorizontalProgressPanel progPanelPlayback,
            AimTextView txtVwTime, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtOdPlay = imgBtOdPlay;
        this.imgBtOptions = imgBtOptions;
        this.imgVwArt = imgVwArt;
        this.imgVwDownloadIcon = imgVwDownloadIcon;
        this.imgVwLockIcon = imgVwLockIcon;
        this.imgVwOverlay = imgVwOverlay;
        this.listDivider = listDivider;
        this.lytBtOptionsWrapper = lytBtOptionsWrapper;
        this.lytHeader = lytHeader;
        this.lytImg = lytImg;
        this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
        this.progPanelDownload = progPanelDownload;
        this.progPanelPlayback = progPanelPlayback;
        this.txtVwTime = txtVwTime;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable ODListItemVM viewModel);

    @Nullable
    public ODListItemVM getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default component from DataBindingUtil; attachToRoot has the same meaning as in
     * LayoutInflater.
     */
    @NonNull
    public static OnDemandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent given, the root element's XML layout parameters are not applied.
     */
    @NonNull
    public static OnDemandItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static OnDemandItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnDemandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here, passing the fixed layout id, so the binding always
        // matches on_demand_item_theme_one.
        return ViewDataBinding.<OnDemandItemBinding>inflateInternal(inflater, LayoutIds.on_demand_item_theme_one, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static OnDemandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OnDemandItemBinding>inflateInternal(inflater, LayoutIds.on_demand_item_theme_one, null, false, component);
    }
    @Deprecated
    public static OnDemandItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type.
        return (OnDemandItemBinding)bind(component, view, LayoutIds.on_demand_item_theme_one);
    }
}
