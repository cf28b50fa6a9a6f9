/*
 * Declares an abstract data binding for the menu_grid_cell layout that exposes an icon, a wrapper
 * and a text view, plus one bindable MenuItemViewModel. Overloads without a component add
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding's bind with the menu_grid_cell layout id. The
 * concrete subclass implements setViewModel.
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

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import menu.MenuItemViewModel;
import app.resources4.LayoutIds;

public abstract class MenuGridCellBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwIcon;

  @NonNull
  public final FrameLayout lytWrapper;

  @NonNull
  public final AimTextView navTextView;

  /**
   * Read by getViewModel; only the subclass's setViewModel writes it.
   */
  @Bindable
  protected MenuItemViewModel mViewModel;

  /**
   * Stores the views the concrete subclass located after initialising ViewDataBinding with the
   * component, root and observed-field count.
   */
  protected MenuGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwIcon, FrameLayout lytWrapper, AimTextView navTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwIcon = imgVwIcon;
    this.lytWrapper = lytWrapper;
    this.navTextView = navTextView;
  }

  public abstract void setViewModel(@Nullable MenuItemViewModel viewModel);

  @Nullable
  public MenuItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and leaves root and attachToRoot as passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuGridCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless overload, which passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuGridCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MenuGridCellBinding>inflateInternal(inflater, LayoutIds.menu_grid_cell, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MenuGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared end point of the inflate overloads with a parent, so each one inflates
    // menu_grid_cell.
    return ViewDataBinding.<MenuGridCellBinding>inflateInternal(inflater, LayoutIds.menu_grid_cell, root, attachToRoot, component);
  }

  public static MenuGridCellBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuGridCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from menu_grid_cell.
    return (MenuGridCellBinding)bind(component, view, LayoutIds.menu_grid_cell);
  }
}
