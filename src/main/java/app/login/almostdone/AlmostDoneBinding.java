/*
 * Abstract data-binding base for activity_almost_done, exposing the included LoginTemplateBinding
 * as content and a bindable AlmostDoneViewModel. The component-less bind and inflate overloads
 * fetch DataBindingUtil's default component and delegate to deprecated overloads. Those overloads
 * pass the fixed layout id into ViewDataBinding's bind or inflateInternal. setViewModel and all
 * rebinding are left to subclasses.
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
import app.injection2.AlmostDoneViewModel;

public abstract class AlmostDoneBinding extends ViewDataBinding {
  /**
   * Set once by the constructor to the included template's binding; subclasses copy values into
   * it.
   */
  @NonNull
  public final LoginTemplateBinding content;
  
  @Bindable
  protected AlmostDoneViewModel viewModel;
  
  /**
   * localFieldCount goes to the base class unchanged. ActivityAlmostDoneBinding passes 1, matching its
   * single observed field, content.
   */
  protected AlmostDoneBinding(Object bindingComponent, View root, int localFieldCount, LoginTemplateBinding content) {
    super(bindingComponent, root, localFieldCount);
    this.content = content;
  }
  
  public static AlmostDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AlmostDoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast requires that the view came from activity_almost_done, so its binding is an
    // AlmostDoneBinding.
    return (AlmostDoneBinding)bind(bindingComponent, view, LayoutIds.activity_almost_done);
  }
  
  @NonNull
  public static AlmostDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static AlmostDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static AlmostDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, LayoutIds.activity_almost_done, root, attachToRoot, bindingComponent);
  }
  
  @Deprecated
  @NonNull
  public static AlmostDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is used (root null, attachToRoot false); the returned root view is left detached.
    return inflateInternal(inflater, LayoutIds.activity_almost_done, null, false, bindingComponent);
  }
  
  @Nullable
  public AlmostDoneViewModel getViewModel() {
    return this.viewModel;
  }
  
  public abstract void setViewModel(@Nullable AlmostDoneViewModel viewModel);
}
