/*
 * Binds the search fragment layout to a LifecycleOwner and a SearchFragmentVM, and exposes three
 * views: an empty-state text, a SearchRecyclerView and a search view. Construction takes those
 * views from the concrete subclass, which also implements both setters. The static inflate and
 * bind overloads funnel into ViewDataBinding with LayoutIds.fragment_search, filling in the
 * default component when the caller gives none.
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

import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.SearchRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM;

import app.resources4.LayoutIds;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AimTextView emptyView;

  @NonNull
  public final SearchRecyclerView recyclerView;

  @NonNull
  public final AIMSearchView searchView;

  @Bindable
  protected LifecycleOwner mLso;

  @Bindable
  protected SearchFragmentVM mViewModel;

  /**
   * The three views are distinct types here, so the compiler rejects a misordered argument.
   * _localFieldCount is passed through for ViewDataBinding's observer array.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AimTextView emptyView, SearchRecyclerView recyclerView, AIMSearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  public abstract void setLso(@Nullable LifecycleOwner lso);

  public abstract void setViewModel(@Nullable SearchFragmentVM viewModel);

  /**
   * Reads the protected field, so it stays null until setLso has been implemented to store a value
   * and called.
   */
  @Nullable
  public LifecycleOwner getLso() {
    return mLso;
  }

  /**
   * Same as getLso: null until the subclass assigns the view model.
   */
  @Nullable
  public SearchFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All non-deprecated inflate overloads end here or in the two-argument form below, so the
    // layout id is named in only these two places for inflation.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, LayoutIds.fragment_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, LayoutIds.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated fragment_search tree; the general result from the lookup is
    // cast to this type.
    return (FragmentSearchBinding)bind(component, view, LayoutIds.fragment_search);
  }
}
