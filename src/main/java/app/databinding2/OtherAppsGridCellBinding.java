/*
 * Declares an abstract data binding for the other_apps_grid_cell layout that exposes an artwork
 * image and a title, plus one bindable OtherAppVM. Overloads without a component add
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding's bind with the other_apps_grid_cell layout
 * id. The concrete subclass implements setViewModel.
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

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM;

public abstract class OtherAppsGridCellBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Read by getViewModel; only the subclass's setViewModel writes it.
   */
  @Bindable
  protected OtherAppVM mViewModel;

  /**
   * Stores the two views the concrete subclass located after initialising ViewDataBinding with the
   * component, root and observed-field count.
   */
  protected OtherAppsGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwArt, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable OtherAppVM viewModel);

  @Nullable
  public OtherAppVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OtherAppsGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and leaves root and attachToRoot as passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtherAppsGridCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless overload, which passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherAppsGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtherAppsGridCellBinding>inflateInternal(inflater, LayoutIds.other_apps_grid_cell, null, false, component);
  }

  @NonNull
  @Deprecated
  public static OtherAppsGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths reach inflateInternal with other_apps_grid_cell, so they yield the same
    // layout.
    return ViewDataBinding.<OtherAppsGridCellBinding>inflateInternal(inflater, LayoutIds.other_apps_grid_cell, root, attachToRoot, component);
  }

  public static OtherAppsGridCellBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherAppsGridCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from other_apps_grid_cell.
    return (OtherAppsGridCellBinding)bind(component, view, LayoutIds.other_apps_grid_cell);
  }
}
