/*
 * Typed binding for the categories fragment layout. It holds three view references fixed at
 * construction and two bindable variables, a lifecycle owner and a notifications view model, whose
 * setters a concrete subclass must supply. Static factories either inflate
 * LayoutIds.fragment_categories or attach to a view already inflated from it. The short inflate
 * and bind overloads add DataBindingUtil's default component and forward to the deprecated
 * overloads, which hand the work to ViewDataBinding.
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

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.CategoriesRecyclerView;

import app.notifications.NotificationsViewModel;
import app.resources4.LayoutIds;

public abstract class CategoriesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View listDivider;

  @NonNull
  public final CategoriesRecyclerView recViewCategories;

  @NonNull
  public final AimTextView txtVwDescription;

  /**
   * Protected so a subclass's setLso can store it. getLso returns whatever was last stored, and
   * null before any set.
   */
  @Bindable
  protected LifecycleOwner mLso;

  @Bindable
  protected NotificationsViewModel mViewModel;

  /**
   * Views arrive already resolved, so the fields can be final and are never looked up again.
   * _localFieldCount sizes the base class's table of observed fields for the subclass.
   */
  protected CategoriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View listDivider, CategoriesRecyclerView recViewCategories, AimTextView txtVwDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listDivider = listDivider;
    this.recViewCategories = recViewCategories;
    this.txtVwDescription = txtVwDescription;
  }

  /**
   * Abstract because storing the value, marking it dirty and requesting a rebind are left to the
   * subclass.
   */
  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return mLso;
  }

  public abstract void setViewModel(@Nullable NotificationsViewModel viewModel);

  @Nullable
  public NotificationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. The cast assumes the library
    // builds a binding of this class for this layout id.
    return ViewDataBinding.<CategoriesFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_categories, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachToRoot, so the returned root view has no parent and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<CategoriesFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_categories, null, false, component);
  }

  public static CategoriesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoriesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from this layout instead of inflating new ones. The layout id
    // selects which binding class the library creates.
    return (CategoriesFragmentBinding)bind(component, view, LayoutIds.fragment_categories);
  }
}
