/*
 * Abstract binding for the fragment_debug_dialog layout. It exposes the toolbar and the content
 * frame and holds a DataBindingPresenter view model, which concrete subclasses set. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * LayoutIds.fragment_debug_dialog. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.ids.LayoutIds;
import databinding.DataBindingPresenter;

public abstract class FragmentDebugDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected DataBindingPresenter viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The two views
   * arrive already located by the subclass from its mapped bindings array.
   */
  protected FragmentDebugDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DataBindingPresenter viewModel);

  @Nullable
  public DataBindingPresenter getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentDebugDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDebugDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDebugDialogBinding>inflateInternal(inflater, LayoutIds.fragment_debug_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDebugDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDebugDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentDebugDialogBinding>inflateInternal(inflater, LayoutIds.fragment_debug_dialog, null, false, component);
  }

  public static FragmentDebugDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebugDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind for an existing view. The cast holds only if the
    // framework maps the layout id to a subclass of this type.
    return (FragmentDebugDialogBinding)bind(component, view, LayoutIds.fragment_debug_dialog);
  }
}
