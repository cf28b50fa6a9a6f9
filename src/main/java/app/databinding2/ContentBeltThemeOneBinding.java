/*
 * Gives typed access to a content belt section: a header with title and "see more" texts above a
 * ContentBeltItemRecyclerView. It also holds two bindable values, a LifecycleOwner and the belt's
 * ContentBeltVM. The inflate overloads build the layout through ViewDataBinding.inflateInternal
 * with the belt layout id, and the bind overloads wrap an existing root. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones. Both bindable values start out unset
 * here and are supplied through their abstract setters.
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

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.ContentBeltItemRecyclerView;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.ContentBeltVM;
import app.resources4.LayoutIds;

public abstract class ContentBeltThemeOneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytHeader;

  @NonNull
  public final ConstraintLayout lytSectionHeader;

  @NonNull
  public final ContentBeltItemRecyclerView recyclerView;

  @NonNull
  public final AimTextView txtVwSeeMore;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Stores whatever LifecycleOwner the implementation of setLso keeps. The getter can return null,
   * so callers must check it before use.
   */
  @Bindable
  protected LifecycleOwner lso;

  @Bindable
  protected ContentBeltVM viewModel;

  protected ContentBeltThemeOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytHeader, ConstraintLayout lytSectionHeader,
      ContentBeltItemRecyclerView recyclerView, AimTextView txtVwSeeMore, AimTextView txtVwTitle) {
    // The super call must come first. It hands the base class the component, the root and the
    // count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytHeader = lytHeader;
    this.lytSectionHeader = lytSectionHeader;
    this.recyclerView = recyclerView;
    this.txtVwSeeMore = txtVwSeeMore;
    this.txtVwTitle = txtVwTitle;
  }

  @Nullable
  public LifecycleOwner getLso() {
    return lso;
  }

  /**
   * Abstract, and nullable per its annotation, so passing null clears the owner. How the value is
   * stored is up to the implementing subclass.
   */
  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public ContentBeltVM getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable ContentBeltVM viewModel);

  @NonNull
  public static ContentBeltThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentBeltThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the inflated root is added to parent. Otherwise parent only lends
    // layout parameters, and the caller must add the root itself.
    return ViewDataBinding.<ContentBeltThemeOneBinding>inflateInternal(inflater, LayoutIds.home_content_belt_theme_one, parent, attachToParent, component);
  }

  @NonNull
  public static ContentBeltThemeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentBeltThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both parent and attachment are fixed to null and false, so the returned root has no
    // container.
    return ViewDataBinding.<ContentBeltThemeOneBinding>inflateInternal(inflater, LayoutIds.home_content_belt_theme_one, null, false, component);
  }

  public static ContentBeltThemeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBeltThemeOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is narrowed to this type. The view
    // passed in should come from the same belt layout.
    return (ContentBeltThemeOneBinding)bind(component, view, LayoutIds.home_content_belt_theme_one);
  }
}
