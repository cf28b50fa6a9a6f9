/*
 * Abstract base for bindings of the login web-view layout: it holds the progress bar and the
 * version text view, the bindable view model field, and static helpers that bind an existing view
 * or inflate the layout. Each helper without a component argument forwards to its overload with
 * DataBindingUtil's default component.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.ninessologin.R2;

import app.ssologin.LoginViewModel;

public abstract class LoginWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtVersion;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register;
   * the generated login subclass passes 2.
   */
  protected LoginWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.txtVersion = txtVersion;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public static LoginWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_login_web_view; a binding of another type would
    // throw ClassCastException.
    return (LoginWebViewBinding)bind(component, view, R2.activity_login_web_view);
  }

  @NonNull
  public static LoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflateInternal(inflater, R2.activity_login_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root view stays detached and gets no parent layout
    // parameters.
    return inflateInternal(inflater, R2.activity_login_web_view, null, false, component);
  }
}
