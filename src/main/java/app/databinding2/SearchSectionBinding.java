/*
 * Base binding for the search_theme_three layout, holding final references to its button, two
 * layouts, title text view and SearchItemRecyclerView. It also holds two bindable variables, a
 * LifecycleOwner and a SearchVM. Subclasses implement the setters and so own the rebind logic; the
 * getters just return the stored fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, using the default
 * DataBindingComponent when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;
import app.resources4.LayoutIds;

public abstract class SearchSectionBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageButton imgBtSeeMore;

  @NonNull
  public final LinearLayout lytHeader;

  @NonNull
  public final ConstraintLayout lytSectionHeader;

  @NonNull
  public final SearchItemRecyclerView recyclerView;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected LifecycleOwner lso;

  @Bindable
  protected SearchVM viewModel;

  /**
   * View references arrive already resolved from the subclass's mapped bindings, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected SearchSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageButton imgBtSeeMore, LinearLayout lytHeader, ConstraintLayout lytSectionHeader,
      SearchItemRecyclerView recyclerView, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtSeeMore = imgBtSeeMore;
    this.lytHeader = lytHeader;
    this.lytSectionHeader = lytSectionHeader;
    this.recyclerView = recyclerView;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Abstract so the concrete binding can store the value, mark it dirty and request a rebind.
   */
  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return lso;
  }

  public abstract void setViewModel(@Nullable SearchVM viewModel);

  @Nullable
  public SearchVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so layouts inflated this way pick up app-wide binding
    // adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, suited to views a caller adds later, such as list
    // rows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The search_theme_three id is fixed here; inflating a different layout through this class is
    // not possible.
    return ViewDataBinding.<SearchSectionBinding>inflateInternal(inflater, LayoutIds.search_theme_three, root,
          attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchSectionBinding>inflateInternal(inflater, LayoutIds.search_theme_three, null, false,
          component);
  }

  public static SearchSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a search_theme_three layout.
    return (SearchSectionBinding)bind(component, view, LayoutIds.search_theme_three);
  }
}
