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

/**
 * Abstract binding for the activity_account_create layout. A concrete subclass supplies
 * setViewModel and the rebinding logic.
 */
public abstract class AccountCreateBinding extends ViewDataBinding {
  /**
   * The included login template binding. Every value this screen shows reaches the views through
   * it.
   */
  @NonNull
  public final LoginTemplateBinding content;
  
  @Bindable
  protected AccountCreatePresenter viewModel;
  
  /**
   * paramInt goes to the base class unchanged. ActivityAccountCreateBinding passes 1, matching its
   * single observed field, content.
   */
  protected AccountCreateBinding(Object paramObject, View paramView, int paramInt, LoginTemplateBinding paramLoginTemplateBinding) {
    super(paramObject, paramView, paramInt);
    this.content = paramLoginTemplateBinding;
  }
  
  public static AccountCreateBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AccountCreateBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // Every bind and inflate overload here uses activity_account_create as the layout id.
    return (AccountCreateBinding)bind(paramObject, paramView, LayoutIds.activity_account_create);
  }
  
  @NonNull
  public static AccountCreateBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static AccountCreateBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static AccountCreateBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    return (AccountCreateBinding)inflateInternal(paramLayoutInflater, LayoutIds.activity_account_create, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  @NonNull
  public static AccountCreateBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // There is no parent and attach is false, so the caller must add the returned root to a view
    // hierarchy itself.
    return (AccountCreateBinding)inflateInternal(paramLayoutInflater, LayoutIds.activity_account_create, null, false, paramObject);
  }
  
  @Nullable
  public AccountCreatePresenter getViewModel() {
    return this.viewModel;
  }
  
  /**
   * In ActivityAccountCreateBinding this stores the value, marks it dirty and schedules a rebind.
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable AccountCreatePresenter paramAccountCreatePresenter);
}
