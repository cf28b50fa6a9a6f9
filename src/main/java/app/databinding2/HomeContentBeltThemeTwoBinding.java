/*
 * Gives typed access to the five views of the home_content_belt_theme_two layout: a see-more
 * button, two header layouts, a ContentBeltItemRecyclerView and a title. It also carries two
 * layout variables, a LifecycleOwner and a ContentBeltVM. Instances come either from inflate,
 * which builds the tree from LayoutIds.home_content_belt_theme_two, or from bind on an existing
 * root. The overloads without a component argument pass DataBindingUtil's default component. The
 * setters are abstract and implemented by the concrete subclass, and the getters return the values
 * it stored.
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
import com.renvolia.templateapp.view.view.ContentBeltItemRecyclerView;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.ContentBeltVM;
import app.resources4.LayoutIds;

public abstract class HomeContentBeltThemeTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgBtSeeMore;

  @NonNull
  public final LinearLayout lytHeader;

  @NonNull
  public final ConstraintLayout lytSectionHeader;

  @NonNull
  public final ContentBeltItemRecyclerView recyclerView;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Both layout variables hold null until their setters run.
   */
  @Bindable
  protected LifecycleOwner lso;

  @Bindable
  protected ContentBeltVM viewModel;

  /**
   * Stores the five views in declaration order, after ViewDataBinding is set up with the
   * component, the root and the count of observable fields it tracks.
   */
  protected HomeContentBeltThemeTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgBtSeeMore, LinearLayout lytHeader,
      ConstraintLayout lytSectionHeader, ContentBeltItemRecyclerView recyclerView,
      AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtSeeMore = imgBtSeeMore;
    this.lytHeader = lytHeader;
    this.lytSectionHeader = lytSectionHeader;
    this.recyclerView = recyclerView;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * getLso returns the value this implementation stored, or null if it was never set.
   */
  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return lso;
  }

  /**
   * getViewModel reads back whatever this implementation stored, or null before the first call.
   */
  public abstract void setViewModel(@Nullable ContentBeltVM viewModel);

  @Nullable
  public ContentBeltVM getViewModel() {
    return viewModel;
  }

  /**
   * A true attachToParent adds the root to parent, while false only borrows parent's layout
   * parameters.
   */
  @NonNull
  public static HomeContentBeltThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate variants finish in inflateInternal with the theme-two belt layout id.
   */
  @Deprecated
  @NonNull
  public static HomeContentBeltThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeContentBeltThemeTwoBinding>inflateInternal(inflater, LayoutIds.home_content_belt_theme_two, parent, attachToParent, component);
  }

  @NonNull
  public static HomeContentBeltThemeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent is null and attachToParent is false, so the root is returned unattached.
   */
  @Deprecated
  @NonNull
  public static HomeContentBeltThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeContentBeltThemeTwoBinding>inflateInternal(inflater, LayoutIds.home_content_belt_theme_two, null, false, component);
  }

  /**
   * Binds a root already inflated from this layout instead of creating a new one.
   */
  public static HomeContentBeltThemeTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when the layout id maps to this type.
   */
  @Deprecated
  public static HomeContentBeltThemeTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeContentBeltThemeTwoBinding)bind(component, view, LayoutIds.home_content_belt_theme_two);
  }
}
