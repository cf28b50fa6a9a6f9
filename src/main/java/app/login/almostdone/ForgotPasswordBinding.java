/*
 * Abstract data-binding base for activity_forgot_password, exposing the included
 * LoginTemplateBinding as content and a bindable ForgotPasswordViewModel. Overloads without a
 * component look up DataBindingUtil's default one, then defer to the deprecated variants. Those
 * variants hand the fixed layout id to ViewDataBinding's bind or inflateInternal. Applying the
 * view model and rebinding is up to subclasses, which must implement setViewModel.
 */
package app.login.almostdone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.auth.navigation.LayoutIds;
import app.forgotpassword.ForgotPasswordViewModel;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
  /**
   * Binding of the included login template, assigned only in the constructor and never replaced.
   */
  @NonNull
  public final LoginTemplateBinding content;
  
  @Bindable
  protected ForgotPasswordViewModel viewModel;
  
  /**
   * localFieldCount goes to the base class unchanged as the number of observed fields.
   */
  protected ForgotPasswordBinding(Object bindingComponent, View root, int localFieldCount, LoginTemplateBinding content) {
    super(bindingComponent, root, localFieldCount);
    this.content = content;
  }
  
  public static ForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ForgotPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casting works only if the view was inflated from activity_forgot_password, so that its
    // binding is a ForgotPasswordBinding.
    return (ForgotPasswordBinding)bind(bindingComponent, view, LayoutIds.activity_forgot_password);
  }
  
  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, LayoutIds.activity_forgot_password, root, attachToRoot, bindingComponent);
  }
  
  @Deprecated
  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates without a parent (root null, attachToRoot false), leaving the returned view
    // unattached.
    return inflateInternal(inflater, LayoutIds.activity_forgot_password, null, false, bindingComponent);
  }
  
  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return this.viewModel;
  }
  
  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);
}
