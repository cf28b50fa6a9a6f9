/*
 * Holds the app bar, pager, search view and tab layout of the news fragment layout, plus two
 * bindable slots: one for a Fragment and one for the news feed view model. A concrete subclass
 * supplies both setters. This class only stores the view references and offers factories that
 * inflate the news layout or bind to an existing view, using the default binding component unless
 * one is passed in.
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
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMTabLayout;

import app.newsfeed.NewsFeedsViewModel;
import app.resources4.AppR;

@SuppressWarnings("unused")
public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout lytAppBar;

  @NonNull
  public final ViewPager2 pgrNewsFeeds;

  @NonNull
  public final AIMSearchView searchView;

  @NonNull
  public final AIMTabLayout tabLayout;

  /**
   * Starts null and is handed back unchanged by getFragment; it is independent of the viewModel
   * slot.
   */
  @Bindable
  protected Fragment fragment;

  @Bindable
  protected NewsFeedsViewModel viewModel;

  /**
   * Assigns each view once. _localFieldCount goes straight to the base class, which uses it to
   * size its tracking of observed fields.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lytAppBar, ViewPager2 pgrNewsFeeds, AIMSearchView searchView,
      AIMTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAppBar = lytAppBar;
    this.pgrNewsFeeds = pgrNewsFeeds;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
  }

  /**
   * Abstract because the subclass owns whatever rebind follows a new fragment; null is accepted.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return fragment;
  }

  /**
   * Accepts null in the same way as setFragment; the two slots are stored separately.
   */
  public abstract void setViewModel(@Nullable NewsFeedsViewModel viewModel);

  @Nullable
  public NewsFeedsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the news layout by resource id. With attachToRoot true, the returned binding's root
    // has already been added to root.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, AppR.fragment_news, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, AppR.fragment_news, null, false, component);
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree that was inflated from the news layout, casting the
    // library result to this type.
    return (FragmentNewsBinding)bind(component, view, AppR.fragment_news);
  }
}
