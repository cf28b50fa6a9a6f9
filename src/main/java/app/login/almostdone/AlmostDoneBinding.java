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
import app.injection2.AlmostDoneViewModel;

/**
 * Abstract binding for the activity_almost_done layout. A concrete subclass supplies setViewModel
 * and the rebinding logic.
 */
public abstract class AlmostDoneBinding extends ViewDataBinding {
  /**
   * The included login template binding. Every value this screen shows reaches the views through
   * it.
   */
  @NonNull
  public final LoginTemplateBinding content;
  
  @Bindable
  protected AlmostDoneViewModel viewModel;
  
  /**
   * paramInt goes to the base class unchanged. ActivityAlmostDoneBinding passes 1, matching its
   * single observed field, content.
   */
  protected AlmostDoneBinding(Object paramObject, View paramView, int paramInt, LoginTemplateBinding paramLoginTemplateBinding) {
    super(paramObject, paramView, paramInt);
    this.content = paramLoginTemplateBinding;
  }
  
  public static AlmostDoneBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AlmostDoneBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // Every bind and inflate overload here uses activity_almost_done as the layout id.
    return (AlmostDoneBinding)bind(paramObject, paramView, LayoutIds.activity_almost_done);
  }
  
  @NonNull
  public static AlmostDoneBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static AlmostDoneBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static AlmostDoneBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    return (AlmostDoneBinding)inflateInternal(paramLayoutInflater, LayoutIds.activity_almost_done, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  @NonNull
  public static AlmostDoneBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // There is no parent and attach is false, so the caller must add the returned root to a view
    // hierarchy itself.
    return (AlmostDoneBinding)inflateInternal(paramLayoutInflater, LayoutIds.activity_almost_done, null, false, paramObject);
  }
  
  @Nullable
  public AlmostDoneViewModel getViewModel() {
    return this.viewModel;
  }
  
  /**
   * In ActivityAlmostDoneBinding this stores the value, marks it dirty and schedules a rebind.
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable AlmostDoneViewModel paramAlmostDoneViewModel);
}
