/*
 * Abstract data-binding base for the activity_account_create layout, holding the included
 * LoginTemplateBinding as content and a bindable AccountCreatePresenter. Each bind and inflate
 * overload that takes no component fills in DataBindingUtil's default component and hands off to a
 * deprecated overload. That overload passes the fixed layout id to ViewDataBinding's bind or
 * inflateInternal. Subclasses supply setViewModel and the rebinding logic.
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

import account.AccountCreatePresenter;
import app.auth.navigation.LayoutIds;

public abstract class AccountCreateBinding extends ViewDataBinding {
  /**
   * Binding of the included login template; final and set only in the constructor, so subclasses
   * push values into it rather than replacing it.
   */
  @NonNull
  public final LoginTemplateBinding content;
  
  @Bindable
  protected AccountCreatePresenter viewModel;
  
  /**
   * localFieldCount goes to the base class unchanged. ActivityAccountCreateBinding passes 1, matching its
   * single observed field, content.
   */
  protected AccountCreateBinding(Object bindingComponent, View root, int localFieldCount, LoginTemplateBinding content) {
    super(bindingComponent, root, localFieldCount);
    this.content = content;
  }
  
  public static AccountCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AccountCreateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_account_create, so that the binding
    // found for it is an AccountCreateBinding.
    return (AccountCreateBinding)bind(bindingComponent, view, LayoutIds.activity_account_create);
  }
  
  @NonNull
  public static AccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static AccountCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static AccountCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, LayoutIds.activity_account_create, root, attachToRoot, bindingComponent);
  }
  
  @Deprecated
  @NonNull
  public static AccountCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent (root null, attachToRoot false), so the returned root view is not
    // attached anywhere.
    return inflateInternal(inflater, LayoutIds.activity_account_create, null, false, bindingComponent);
  }
  
  @Nullable
  public AccountCreatePresenter getViewModel() {
    return this.viewModel;
  }
  
  public abstract void setViewModel(@Nullable AccountCreatePresenter viewModel);
}
