/*
 * Declares the binding for the action bottom sheet layout: four view references set once by the
 * constructor, two bindable variables (a lifecycle owner and an ActionSheetViewModel), and static
 * factories that either inflate fragment_action_bottom_sheet or bind an existing view of it. The
 * variables have plain getters but abstract setters, so storing a value and scheduling a rebind
 * belong to the subclass that implements them. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id, using
 * DataBindingUtil's default binding component unless one is passed in.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;

/**
 * Abstract, so instances come only from the factories below or from a subclass that supplies
 * setLso and setViewModel.
 */
public abstract class ActionBottomSheetFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwArt;
    @NonNull
    public final com.renvolia.templateapp.view.view.ActionBottomSheetRecyclerView recVwActions;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwSubTitle;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle;
    @Bindable
    protected androidx.lifecycle.LifecycleOwner mLso;
    @Bindable
    protected ui.actionsheet.ActionSheetViewModel mViewModel;

  /**
   * Keeps the four views handed in by the subclass; the binding component, root and local field
   * count go to ViewDataBinding unchanged.
   */
  protected ActionBottomSheetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.renvolia.framework.mvvvm.view.AIMImageView imgVwArt,
      com.renvolia.templateapp.view.view.ActionBottomSheetRecyclerView recVwActions,
      com.renvolia.framework.mvvvm.view.AimTextView txtVwSubTitle,
      com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.recVwActions = recVwActions;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setLso(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner);

  @Nullable
  public androidx.lifecycle.LifecycleOwner getLso() {
    return mLso;
  }

  public abstract void setViewModel(@Nullable ui.actionsheet.ActionSheetViewModel viewModel);

  @Nullable
  public ui.actionsheet.ActionSheetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only lends its layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActionBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActionBottomSheetFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_action_bottom_sheet, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActionBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with false returns a detached root view that carries no layout parameters from
    // a parent.
    return ViewDataBinding.<ActionBottomSheetFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_action_bottom_sheet, null, false, _bindingComponent);
  }

  /**
   * Binds a root view that was already inflated from this layout, using the default binding
   * component.
   */
  public static ActionBottomSheetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBottomSheetFragmentBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type; the layout
    // id picks which binding it builds.
    return (ActionBottomSheetFragmentBinding)bind(_bindingComponent, view, LayoutIds.fragment_action_bottom_sheet);
  }
}
