/*
 * Abstract binding for the fragment_dialog_login layout. It holds a PasscodeViewModel that
 * concrete subclasses set and observe. Each inflate and bind factory resolves to ViewDataBinding's
 * inflateInternal or bind with LayoutIds.fragment_dialog_login. The overloads without a component
 * pass DataBindingUtil's default component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.passcode.PasscodeViewModel;
import app.res.ids.LayoutIds;

public abstract class LoginDialogBinding extends ViewDataBinding {
  @Bindable
  protected PasscodeViewModel viewModel;

  /**
   * Exposes no views. The subclass keeps its own references to the input and the container.
   */
  protected LoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PasscodeViewModel viewModel);

  @Nullable
  public PasscodeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<LoginDialogBinding>inflateInternal(inflater, LayoutIds.fragment_dialog_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller must add the returned root.
    return ViewDataBinding.<LoginDialogBinding>inflateInternal(inflater, LayoutIds.fragment_dialog_login, null, false, component);
  }

  public static LoginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the framework maps this layout id to a subclass of
    // LoginDialogBinding.
    return (LoginDialogBinding)bind(component, view, LayoutIds.fragment_dialog_login);
  }
}
