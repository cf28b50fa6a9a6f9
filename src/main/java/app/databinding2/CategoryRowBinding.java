/*
 * Typed binding for one category list row. It exposes five views captured at construction and a
 * single bindable CategoryRowVM, whose setter a subclass implements. Rows are obtained through the
 * static inflate overloads or by binding an existing row view. The non-deprecated overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding with LayoutIds.category_row.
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

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM;
import app.resources4.LayoutIds;

public abstract class CategoryRowBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwCheck;

  @NonNull
  public final View listDivider;

  @NonNull
  public final LinearLayout lytBackground;

  @NonNull
  public final FrameLayout lytCategoryRowWrapper;

  @NonNull
  public final AimTextView txtVwSplitTitle;

  /**
   * Holds the row's view model for getViewModel. Only a subclass setter changes it, so it stays
   * null until setViewModel runs.
   */
  @Bindable
  protected CategoryRowVM mViewModel;

  /**
   * Each view parameter is stored as given, in the order the subclass passes it. Swapping two
   * arguments of the same type, such as the layout classes, would compile but wire the wrong view.
   */
  protected CategoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwCheck, View listDivider, LinearLayout lytBackground,
      FrameLayout lytCategoryRowWrapper, AimTextView txtVwSplitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwCheck = imgVwCheck;
    this.listDivider = listDivider;
    this.lytBackground = lytBackground;
    this.lytCategoryRowWrapper = lytCategoryRowWrapper;
    this.txtVwSplitTitle = txtVwSplitTitle;
  }

  /**
   * For recycled rows, calling this with a new row model is how the subclass learns to rebind.
   */
  public abstract void setViewModel(@Nullable CategoryRowVM viewModel);

  @Nullable
  public CategoryRowVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the row correct layout params inside a list. Passing attachToRoot
    // false keeps it detached, so a list adapter can add it.
    return ViewDataBinding.<CategoryRowBinding>inflateInternal(inflater, LayoutIds.category_row, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout params declared on the row's root element are not applied at
    // inflation.
    return ViewDataBinding.<CategoryRowBinding>inflateInternal(inflater, LayoutIds.category_row, null, false, component);
  }

  public static CategoryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from category_row instead of creating new views.
    return (CategoryRowBinding)bind(component, view, LayoutIds.category_row);
  }
}
