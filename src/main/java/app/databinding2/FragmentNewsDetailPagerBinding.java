/*
 * Exposes the single ViewPager2 of the news detail pager layout. It also holds two bindable
 * values: the owning Fragment and a NewsDetailViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the pager layout id, while bind wraps an already inflated
 * root. Overloads without a component use DataBindingUtil's default component.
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

import app.newsdetail.NewsDetailViewModel;
import app.resources4.LayoutIds;

public abstract class FragmentNewsDetailPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pgrNewsDetail;

  /**
   * The fields carry an m prefix, but the public accessors are named getFragment and getViewModel.
   * Callers use those accessor names rather than the field names.
   */
  @Bindable
  protected Fragment mFragment;

  @Bindable
  protected NewsDetailViewModel mViewModel;

  protected FragmentNewsDetailPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pgrNewsDetail) {
    // Stores the pager after the base class has received the component, the root view and the
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.pgrNewsDetail = pgrNewsDetail;
  }

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract and nullable, so the bound fragment can be cleared by passing null.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public NewsDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable NewsDetailViewModel viewModel);

  @NonNull
  public static FragmentNewsDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the new root joins parent immediately. When it is false, parent
    // only provides layout parameters.
    return ViewDataBinding.<FragmentNewsDetailPagerBinding>inflateInternal(inflater, LayoutIds.fragment_news_detail_pager, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNewsDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root stays detached and gets no parent-based layout
    // parameters.
    return ViewDataBinding.<FragmentNewsDetailPagerBinding>inflateInternal(inflater, LayoutIds.fragment_news_detail_pager, null, false, component);
  }

  public static FragmentNewsDetailPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsDetailPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast narrows the ViewDataBinding returned by the base bind.
    return (FragmentNewsDetailPagerBinding)bind(component, view, LayoutIds.fragment_news_detail_pager);
  }
}
