/*
 * Abstract binding for the fragment_debug_home layout. It holds a BugReportViewModel that concrete
 * subclasses set and observe. The inflate and bind factories resolve to ViewDataBinding's
 * inflateInternal or bind with LayoutIds.fragment_debug_home. When no component is given,
 * DataBindingUtil's default component is used.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.ids.LayoutIds;
import bugreport.BugReportViewModel;

public abstract class FragmentDebugHomeBinding extends ViewDataBinding {
  @Bindable
  protected BugReportViewModel viewModel;

  /**
   * Exposes no view fields. The subclass keeps its own references to the views it needs.
   */
  protected FragmentDebugHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BugReportViewModel viewModel);

  @Nullable
  public BugReportViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentDebugHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDebugHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached only when attachToRoot is true. Otherwise it only provides layout
    // params.
    return ViewDataBinding.<FragmentDebugHomeBinding>inflateInternal(inflater, LayoutIds.fragment_debug_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDebugHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDebugHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller places the returned root view.
    return ViewDataBinding.<FragmentDebugHomeBinding>inflateInternal(inflater, LayoutIds.fragment_debug_home, null, false, component);
  }

  public static FragmentDebugHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebugHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to a subclass of this type.
    return (FragmentDebugHomeBinding)bind(component, view, LayoutIds.fragment_debug_home);
  }
}
