/*
 * Holds the views of one area list row together with the AreaRowVM behind it. Every inflate and
 * bind overload resolves to LayoutIds.area_row, and the default binding component fills in when
 * the caller gives none. A concrete subclass implements setViewModel and applies the model to the
 * views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

/**
 * Only declares the view fields and the model slot; it holds no binding logic of its own, so a
 * concrete subclass is needed for any view to change.
 */
public abstract class AreaRowBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwCheck;

  @NonNull
  public final View listDivider;

  @NonNull
  public final FrameLayout lytAreaRowWrapper;

  @NonNull
  public final LinearLayout lytBackground;

  @NonNull
  public final AimTextView txtVwSplitTitle;

  @Bindable
  protected AreaRowVM mViewModel;

  /**
   * Keeps the views passed in by the concrete subclass; the binding component, the root and the
   * local field count go to the base class unchanged.
   */
  protected AreaRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwCheck, View listDivider, FrameLayout lytAreaRowWrapper,
      LinearLayout lytBackground, AimTextView txtVwSplitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwCheck = imgVwCheck;
    this.listDivider = listDivider;
    this.lytAreaRowWrapper = lytAreaRowWrapper;
    this.lytBackground = lytBackground;
    this.txtVwSplitTitle = txtVwSplitTitle;
  }

  /**
   * Left abstract; getViewModel only mirrors mViewModel, so it returns whatever the subclass
   * stores there, or null before any model is set.
   */
  public abstract void setViewModel(@Nullable AreaRowVM viewModel);

  @Nullable
  public AreaRowVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AreaRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AreaRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached row with no parent, so a list adapter must attach getRoot() itself.
    return ViewDataBinding.<AreaRowBinding>inflateInternal(inflater, LayoutIds.area_row, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AreaRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AreaRowBinding>inflateInternal(inflater, LayoutIds.area_row, root, attachToRoot, component);
  }

  public static AreaRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view was inflated from the area row layout.
    return (AreaRowBinding)bind(component, view, LayoutIds.area_row);
  }
}
