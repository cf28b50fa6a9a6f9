/*
 * Abstract base binding for the search_theme_two layout: a section header with a title and a
 * see-more button, plus a SearchItemRecyclerView. It carries two bindable values, lso and
 * viewModel, whose setters a concrete subclass implements to push them into the views. The static
 * factories bind an existing view or inflate the layout by its id, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;
import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;

public abstract class SearchThemeTwoBinding2 extends ViewDataBinding {
  /**
   * Both bindable values start null and change only through the subclass setters. The getters
   * return them as stored.
   */
  @Bindable
  protected LifecycleOwner lso;
  @Bindable
  protected SearchVM viewModel;

  @NonNull
  public final ImageButton imgBtSeeMore;
  @NonNull
  public final LinearLayout lytHeader;
  @NonNull
  public final ConstraintLayout lytSectionHeader;
  @NonNull
  public final SearchItemRecyclerView recyclerView;
  @NonNull
  public final AimTextView txtVwTitle;


  /**
   * The views arrive already located by the subclass and are fixed for the binding's lifetime.
   */
  protected SearchThemeTwoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgBtSeeMore, LinearLayout lytHeader, ConstraintLayout lytSectionHeader,
      SearchItemRecyclerView recyclerView, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtSeeMore = imgBtSeeMore;
    this.lytHeader = lytHeader;
    this.lytSectionHeader = lytSectionHeader;
    this.recyclerView = recyclerView;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * How the subclass uses the lifecycle owner is up to that subclass; this base only stores what
   * it is given.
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

  public static SearchThemeTwoBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchThemeTwoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchThemeTwoBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind(component, view, id) takes an Object, a View and an int. That matches
    // the inherited static ViewDataBinding.bind, not this class's bind(View, Object), so the call
    // does not recurse.
    return (SearchThemeTwoBinding2)bind(component, view, LayoutIds.search_theme_two);
  }

  @Deprecated
  @NonNull
  public static SearchThemeTwoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates search_theme_two under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<SearchThemeTwoBinding2>inflateInternal(inflater, LayoutIds.search_theme_two, root, attachToRoot, component);
  }

  @NonNull
  public static SearchThemeTwoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchThemeTwoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the layout is inflated detached and has no parent layout
    // parameters.
    return ViewDataBinding.<SearchThemeTwoBinding2>inflateInternal(inflater, LayoutIds.search_theme_two, null, false, component);
  }
}
