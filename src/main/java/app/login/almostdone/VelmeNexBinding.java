package app.login.almostdone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alarmsettings.factory.VelmeNexPresenter;
import app.auth.navigation.LayoutIds;

/**
 * Abstract binding for the activity_email_verif layout. A concrete subclass supplies setViewModel
 * and the rebinding logic.
 */
public abstract class VelmeNexBinding extends ViewDataBinding {
  /**
   * The included login template binding. Every value this screen shows reaches the views through
   * it.
   */
  @NonNull
  public final LoginTemplateBinding content;
  
  @Bindable
  protected VelmeNexPresenter viewModel;
  
  /**
   * paramInt goes to the base class unchanged. ActivityVelmeNexBinding passes 1, matching its
   * single observed field, content.
   */
  protected VelmeNexBinding(Object paramObject, View paramView, int paramInt, LoginTemplateBinding paramLoginTemplateBinding) {
    super(paramObject, paramView, paramInt);
    this.content = paramLoginTemplateBinding;
  }
  
  public static VelmeNexBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static VelmeNexBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // Every bind and inflate overload here uses activity_email_verif as the layout id.
    return (VelmeNexBinding)bind(paramObject, paramView, LayoutIds.activity_email_verif);
  }
  
  @NonNull
  public static VelmeNexBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static VelmeNexBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static VelmeNexBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    return (VelmeNexBinding)inflateInternal(paramLayoutInflater, LayoutIds.activity_email_verif, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  @NonNull
  public static VelmeNexBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // There is no parent and attach is false, so the caller must add the returned root to a view
    // hierarchy itself.
    return (VelmeNexBinding)inflateInternal(paramLayoutInflater, LayoutIds.activity_email_verif, null, false, paramObject);
  }
  
  @Nullable
  public VelmeNexPresenter getViewModel() {
    return this.viewModel;
  }
  
  /**
   * In ActivityVelmeNexBinding this stores the value, marks it dirty and schedules a rebind.
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable VelmeNexPresenter paramVelmeNexPresenter);
}
