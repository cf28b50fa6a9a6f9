/*
 * Declares the view handles and the view-model slot for the alarm settings activity layout, and
 * leaves the actual binding logic to a concrete subclass. Static factories either inflate that
 * layout or attach to an existing view. Every short overload forwards to a deprecated overload
 * that adds the default binding component, so all paths end at one of two library calls keyed by
 * the same layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;

import com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM;
import app.resources4.AppR;

@SuppressWarnings("unused")
public abstract class AlarmSettingsBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout lytContent;

  @NonNull
  public final AIMToolbar toolbar;

  @NonNull
  public final ToolbarCommonActionsBinding2 toolbarActions;

  @Bindable
  protected AlarmSettingsActivityVM mViewModel;

  /**
   * Receives views already located in the inflated tree and stores each one exactly once. Because
   * the fields are final, these handles stay fixed for the life of the binding.
   */
  protected AlarmSettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout lytContent, AIMToolbar toolbar,
      ToolbarCommonActionsBinding2 toolbarActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.lytContent = lytContent;
    this.toolbar = toolbar;
    this.toolbarActions = toolbarActions;
  }

  /**
   * Left abstract, so the subclass decides how storing a new view model leads to a rebind; the
   * parameter accepts null.
   */
  public abstract void setViewModel(@Nullable AlarmSettingsActivityVM viewModel);

  @Nullable
  public AlarmSettingsActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlarmSettingsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmSettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AlarmSettingsBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmSettingsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the alarm settings layout by its id. When attachToRoot is false, the parent only
    // supplies layout params and the returned root stays detached.
    return ViewDataBinding.<AlarmSettingsBinding2>inflateInternal(inflater, AppR.activity_alarm_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlarmSettingsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root gets no container layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<AlarmSettingsBinding2>inflateInternal(inflater, AppR.activity_alarm_settings, null, false, component);
  }

  @Deprecated
  public static AlarmSettingsBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one; the cast assumes the
    // view came from this same layout.
    return (AlarmSettingsBinding2)bind(component, view, AppR.activity_alarm_settings);
  }
}
