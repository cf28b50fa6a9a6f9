/*
 * Defines the binding for the confirm-password dialog layout: a single AIMEditText input and three
 * bindable variables, the enter callback, the password text and its hint. Getters read the
 * protected fields directly, while setters are abstract so the implementation can also mark the
 * change and request a rebind. Every static inflate or bind helper ends in inflateInternal or bind
 * with the confirm_password_dialog layout, using DataBindingUtil's default component when no
 * component is passed.
 */
package app.ui.confirmpassword;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMEditText;
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.LayoutRes;

import app.listener.EnterListener;

public abstract class ConfirmPasswordDialogBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; it is the only view exposed as a field.
   */
  @NonNull
  public final AIMEditText input;

  @Bindable
  protected EnterListener onEnterCallback;

  @Bindable
  protected String password;

  @Bindable
  protected String passwordHint;

  protected ConfirmPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMEditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
  }

  public abstract void setOnEnterCallback(@Nullable EnterListener onEnterCallback);

  @Nullable
  public EnterListener getOnEnterCallback() {
    return onEnterCallback;
  }

  public abstract void setPassword(@Nullable String password);

  @Nullable
  public String getPassword() {
    return password;
  }

  public abstract void setPasswordHint(@Nullable String passwordHint);

  @Nullable
  public String getPasswordHint() {
    return passwordHint;
  }

  @NonNull
  public static ConfirmPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfirmPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ConfirmPasswordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmPasswordDialogBinding>inflateInternal(inflater, LayoutRes.confirm_password_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ConfirmPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated view comes back unattached.
    return ViewDataBinding.<ConfirmPasswordDialogBinding>inflateInternal(inflater, LayoutRes.confirm_password_dialog, null, false, component);
  }

  @Deprecated
  public static ConfirmPasswordDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding type returned by bind.
    return (ConfirmPasswordDialogBinding)bind(component, view, LayoutRes.confirm_password_dialog);
  }
}
