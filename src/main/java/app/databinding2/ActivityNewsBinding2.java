/*
 * Declares an abstract data binding for the activity_news layout that exposes five child views as
 * final fields and one bindable view-model reference. The overloads without a component argument
 * forward to their deprecated counterparts with DataBindingUtil's default component. Those
 * counterparts call ViewDataBinding.inflateInternal or ViewDataBinding's bind with the
 * activity_news layout id. The concrete subclass implements setViewModel, and getViewModel reads
 * back the field that setter writes.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;

import com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM;
import app.resources4.LayoutIds;

/**
 * Base for bindings of the activity_news layout. The bound variable is a NewsActivityVM,
 * kept in mViewModel.
 */
public abstract class ActivityNewsBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final FrameLayout lytContent;

  @NonNull
  public final AIMToolbar toolbar;

  @NonNull
  public final ToolbarCommonActionsBinding2 toolbarActions;

  @Bindable
  protected NewsActivityVM mViewModel;

  /**
   * Called by the concrete subclass once it has located the views. It passes the component, root
   * and count of observed local fields to ViewDataBinding, then stores each view reference as
   * given.
   */
  protected ActivityNewsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout fullScreenContainer, FrameLayout lytContent,
      AIMToolbar toolbar, ToolbarCommonActionsBinding2 toolbarActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.fullScreenContainer = fullScreenContainer;
    this.lytContent = lytContent;
    this.toolbar = toolbar;
    this.toolbarActions = toolbarActions;
  }

  /**
   * Abstract so the concrete binding can mark itself dirty and request a rebind when the view
   * model changes.
   */
  public abstract void setViewModel(@Nullable NewsActivityVM viewModel);

  @Nullable
  public NewsActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless overload, which passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsBinding2>inflateInternal(inflater, LayoutIds.activity_news, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant, so all of them inflate the same
    // layout id.
    return ViewDataBinding.<ActivityNewsBinding2>inflateInternal(inflater, LayoutIds.activity_news, root, attachToRoot, component);
  }

  public static ActivityNewsBinding2 bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast to this base type assumes the view was inflated from activity_news.
    return (ActivityNewsBinding2)bind(component, view, LayoutIds.activity_news);
  }
}
