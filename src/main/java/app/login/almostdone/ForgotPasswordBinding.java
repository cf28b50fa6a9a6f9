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

/**
 * Abstract binding for the activity_forgot_password layout. It has the same shape as the other
 * login screens, with content holding the included template.
 */
public abstract class ForgotPasswordBinding extends ViewDataBinding {
  /**
   * The included login template binding. Every value this screen shows reaches the views through
   * it.
   */
  @NonNull
  public final LoginTemplateBinding content;
  
  @Bindable
  protected ForgotPasswordViewModel viewModel;
  
  /**
   * paramInt goes to the base class unchanged as the number of observed fields.
   */
  protected ForgotPasswordBinding(Object paramObject, View paramView, int paramInt, LoginTemplateBinding paramLoginTemplateBinding) {
    super(paramObject, paramView, paramInt);
    this.content = paramLoginTemplateBinding;
  }
  
  public static ForgotPasswordBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ForgotPasswordBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // Every bind and inflate overload here uses activity_forgot_password as the layout id.
    return (ForgotPasswordBinding)bind(paramObject, paramView, LayoutIds.activity_forgot_password);
  }
  
  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    return (ForgotPasswordBinding)inflateInternal(paramLayoutInflater, LayoutIds.activity_forgot_password, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // There is no parent and attach is false, so the caller must add the returned root to a view
    // hierarchy itself.
    return (ForgotPasswordBinding)inflateInternal(paramLayoutInflater, LayoutIds.activity_forgot_password, null, false, paramObject);
  }
  
  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return this.viewModel;
  }
  
  /**
   * Declared with a nullable parameter, so implementations must accept null.
   */
  public abstract void setViewModel(@Nullable ForgotPasswordViewModel paramForgotPasswordViewModel);
}
