/*
 * Holds the abstract binding for a single layout, which carries one bindable ViewModelPresenter.
 * Every inflate and bind overload resolves to ViewDataBinding's inflateInternal or bind with the
 * same layout id. The overloads without a component first look up DataBindingUtil's default
 * component.
 */
package autolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;

import app.presenter.ViewModelPresenter;

/**
 * Binding for the layout LayoutIds.activity_android_auto_lock_screen. Instances come from
 * inflate or bind, and the subclass implements setViewModel.
 */
public abstract class AndroidAutoLockScreenBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected ViewModelPresenter viewModel;

  /**
   * The local field count tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected AndroidAutoLockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ViewModelPresenter viewModel);

  @Nullable
  public ViewModelPresenter getViewModel() {
    return viewModel;
  }

  @Deprecated
  @NonNull
  public static AndroidAutoLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<AndroidAutoLockScreenBinding>inflateInternal(inflater, LayoutIds.activity_android_auto_lock_screen, root, attachToRoot, component);
  }

  @NonNull
  public static AndroidAutoLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and goes through the parentless deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndroidAutoLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndroidAutoLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag give a view with no parent.
    return ViewDataBinding.<AndroidAutoLockScreenBinding>inflateInternal(inflater, LayoutIds.activity_android_auto_lock_screen, null, false, component);
  }

  public static AndroidAutoLockScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndroidAutoLockScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout and casts it to
    // this type.
    return (AndroidAutoLockScreenBinding)bind(component, view, LayoutIds.activity_android_auto_lock_screen);
  }
}
