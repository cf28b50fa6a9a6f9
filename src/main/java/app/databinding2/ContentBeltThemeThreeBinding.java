/*
 * Binds the theme-three content belt layout: a header row with a title and a see-more button,
 * above a ContentBeltItemRecyclerView. The layout takes two bindable variables, lso and viewModel.
 * Each has an abstract setter and a getter that returns the stored field. Instances come from the
 * inflate overloads or from bind. The overloads without a component forward DataBindingUtil's
 * default component to the deprecated variants, which hand this layout's id to ViewDataBinding.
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

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.ContentBeltVM;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.ContentBeltItemRecyclerView;

public abstract class ContentBeltThemeThreeBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageButton imgBtSeeMore;

  @NonNull
  public final LinearLayout lytHeader;

  @NonNull
  public final ConstraintLayout lytSectionHeader;

  @NonNull
  public final ContentBeltItemRecyclerView recyclerView;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Layout variable of type LifecycleOwner. This class only stores and returns it, and null is
   * accepted.
   */
  @Bindable
  protected LifecycleOwner lso;

  @Bindable
  protected ContentBeltVM viewModel;

  /**
   * The five views arrive already resolved from the inflated tree and are held as final fields.
   * _localFieldCount is forwarded as is.
   */
  protected ContentBeltThemeThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageButton imgBtSeeMore, LinearLayout lytHeader,
      ConstraintLayout lytSectionHeader, ContentBeltItemRecyclerView recyclerView,
      AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtSeeMore = imgBtSeeMore;
    this.lytHeader = lytHeader;
    this.lytSectionHeader = lytSectionHeader;
    this.recyclerView = recyclerView;
    this.txtVwTitle = txtVwTitle;
  }

  public static ContentBeltThemeThreeBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentBeltThemeThreeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentBeltThemeThreeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // A non-null root with attachToRoot false gives the item correct layout params without adding
    // it to root. Passing true adds it at once.
    return ViewDataBinding.<ContentBeltThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_theme_three, root, attachToRoot, component);
  }

  @NonNull
  public static ContentBeltThemeThreeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentBeltThemeThreeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ContentBeltThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_theme_three, null, false, component);
  }

  @Deprecated
  public static ContentBeltThemeThreeBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Fails unless view is the root of the theme-three belt layout, since ViewDataBinding binds by
    // this layout id and the result is cast to this class.
    return (ContentBeltThemeThreeBinding)bind(component, view, LayoutIds.home_content_belt_theme_three);
  }

  /**
   * Abstract; a subclass provides the body. Until then, getLso returns whatever the protected
   * field holds, which starts as null.
   */
  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return lso;
  }

  public abstract void setViewModel(@Nullable ContentBeltVM viewModel);

  @Nullable
  public ContentBeltVM getViewModel() {
    return viewModel;
  }
}
