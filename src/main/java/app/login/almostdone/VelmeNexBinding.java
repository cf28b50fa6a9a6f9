/*
 * Abstract data-binding base for the activity_email_verif layout, holding the included
 * LoginTemplateBinding as content and a bindable VelmeNexPresenter. The overloads without a
 * component pass DataBindingUtil's default component on to deprecated overloads. Those overloads
 * supply the fixed layout id to ViewDataBinding's bind or inflateInternal. Subclasses implement
 * setViewModel and the dirty tracking that pushes the presenter's values into content.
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

import alarmsettings.factory.VelmeNexPresenter;
import app.auth.navigation.LayoutIds;

public abstract class VelmeNexBinding extends ViewDataBinding {
  /**
   * The included template's binding, fixed at construction; subclasses feed it values rather than
   * swapping it.
   */
  @NonNull
  public final LoginTemplateBinding content;
  
  @Bindable
  protected VelmeNexPresenter viewModel;
  
  /**
   * localFieldCount goes to the base class unchanged. ActivityVelmeNexBinding passes 1, matching its
   * single observed field, content.
   */
  protected VelmeNexBinding(Object bindingComponent, View root, int localFieldCount, LoginTemplateBinding content) {
    super(bindingComponent, root, localFieldCount);
    this.content = content;
  }
  
  public static VelmeNexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static VelmeNexBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast expects a view from activity_email_verif, whose binding is a VelmeNexBinding.
    return (VelmeNexBinding)bind(bindingComponent, view, LayoutIds.activity_email_verif);
  }
  
  @NonNull
  public static VelmeNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static VelmeNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static VelmeNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, LayoutIds.activity_email_verif, root, attachToRoot, bindingComponent);
  }
  
  @Deprecated
  @NonNull
  public static VelmeNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Uses no parent view (root null, attachToRoot false), so the returned root view is not
    // attached.
    return inflateInternal(inflater, LayoutIds.activity_email_verif, null, false, bindingComponent);
  }
  
  @Nullable
  public VelmeNexPresenter getViewModel() {
    return this.viewModel;
  }
  
  /**
   * In ActivityVelmeNexBinding this stores the value, marks it dirty and schedules a rebind.
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable VelmeNexPresenter viewModel);
}
