/*
 * Gives typed access to a menu row's views: an icon, its frame, a constraint wrapper, a text and a
 * plain View used as the divider. All of them are bound to one MenuItemViewModel. setViewModel is
 * abstract, and getViewModel reads back mViewModel. The inflate and bind factories target layout
 * menu_list_row, and the short overloads pass the default binding component on to the deprecated
 * ones.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;
import com.renvolia.framework.mvvvm.view.AimTextView;
import menu.MenuItemViewModel;

public abstract class MenuListRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwIcon;

  @NonNull
  public final FrameLayout lytImageFrame;

  @NonNull
  public final ConstraintLayout lytWrapper;

  @NonNull
  public final AimTextView navTextView;

  @NonNull
  public final View viewRowDivider;

  /**
   * Null until a setViewModel implementation assigns it, so code that reads getViewModel before
   * binding must handle null.
   */
  @Bindable
  protected MenuItemViewModel mViewModel;

  protected MenuListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwIcon, FrameLayout lytImageFrame, ConstraintLayout lytWrapper,
      AimTextView navTextView, View viewRowDivider) {
    // Fields are final and set once, so each reference names the same view for the binding's whole
    // life.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwIcon = imgVwIcon;
    this.lytImageFrame = lytImageFrame;
    this.lytWrapper = lytWrapper;
    this.navTextView = navTextView;
    this.viewRowDivider = viewRowDivider;
  }

  public abstract void setViewModel(@Nullable MenuItemViewModel viewModel);

  @Nullable
  public MenuItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the row is added to root
    // immediately; otherwise root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; the caller adds getRoot() wherever the row belongs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MenuListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuListRowBinding>inflateInternal(inflater, LayoutIds.menu_list_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MenuListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuListRowBinding>inflateInternal(inflater, LayoutIds.menu_list_row, null, false, component);
  }

  @Deprecated
  public static MenuListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding from menu_list_row, so the view must come from that
    // layout for the cast to succeed.
    return (MenuListRowBinding)bind(component, view, LayoutIds.menu_list_row);
  }
}
