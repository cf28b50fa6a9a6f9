/*
 * Holds a LifecycleOwner and a ContactsViewModel for the contacts fragment layout and exposes no
 * view fields of its own. Both setters are left to the concrete subclass, and the two getters read
 * back the protected fields those setters fill. The static factories either inflate
 * LayoutIds.fragment_contacts or attach to an existing root view of it.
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
import androidx.lifecycle.LifecycleOwner;

import contacts.ContactsViewModel;
import app.resources4.LayoutIds;

public abstract class FragmentContactsBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwner mLso;

  @Bindable
  protected ContactsViewModel mViewModel;

  /**
   * No view references are taken here, so callers reach the layout's views only through getRoot().
   */
  protected FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLso(@Nullable LifecycleOwner lso);

  public abstract void setViewModel(@Nullable ContactsViewModel viewModel);

  /**
   * Returns null until the concrete subclass stores an owner through setLso.
   */
  @Nullable
  public LifecycleOwner getLso() {
    return mLso;
  }

  @Nullable
  public ContactsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root lets the inflater compute layout params from that parent even when
    // attachToRoot is false. When attachToRoot is true, the tree is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, LayoutIds.fragment_contacts, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, LayoutIds.fragment_contacts, null, false, component);
  }

  /**
   * Supplies DataBindingUtil's default component, so a component set app-wide with
   * setDefaultComponent reaches the binding without the caller passing it.
   */
  public static FragmentContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactsBinding)bind(component, view, LayoutIds.fragment_contacts);
  }
}
