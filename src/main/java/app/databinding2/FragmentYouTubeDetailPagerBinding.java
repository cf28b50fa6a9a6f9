/*
 * Exposes the single ViewPager2 of the YouTube detail pager layout and two layout variables: a
 * Fragment and a YouTubeDetailPagerViewModel. Instances come either from the static inflate
 * methods, which build the tree from LayoutIds.fragment_you_tube_detail_pager, or from bind on an
 * existing root. The overloads without a component argument forward DataBindingUtil's default
 * component. The setters are left to the concrete subclass, and the getters read the fields it
 * stores.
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

import app.youtube4.YouTubeDetailPagerViewModel;
import app.resources4.LayoutIds;

public abstract class FragmentYouTubeDetailPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pgrYouTubeDetail;

  /**
   * Both layout variables start as null. The getters in this class only read them back.
   */
  @Bindable
  protected Fragment fragment;

  @Bindable
  protected YouTubeDetailPagerViewModel viewModel;

  /**
   * With only one view reference, the constructor records just the pager. It does so after
   * ViewDataBinding is initialized with the component, the root and the tracked field count.
   */
  protected FragmentYouTubeDetailPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 pgrYouTubeDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pgrYouTubeDetail = pgrYouTubeDetail;
  }

  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return fragment;
  }

  public abstract void setViewModel(@Nullable YouTubeDetailPagerViewModel viewModel);

  @Nullable
  public YouTubeDetailPagerViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentYouTubeDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like every inflate overload here, this one resolves to inflateInternal with the pager layout
   * id. A true attachToParent adds the root to parent, while false uses parent only for layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentYouTubeDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentYouTubeDetailPagerBinding>inflateInternal(inflater, LayoutIds.fragment_you_tube_detail_pager, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentYouTubeDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @Deprecated
  @NonNull
  public static FragmentYouTubeDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentYouTubeDetailPagerBinding>inflateInternal(inflater, LayoutIds.fragment_you_tube_detail_pager, null, false, component);
  }

  public static FragmentYouTubeDetailPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the pager layout id resolving to a subclass of this type.
   */
  @Deprecated
  public static FragmentYouTubeDetailPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentYouTubeDetailPagerBinding)bind(component, view, LayoutIds.fragment_you_tube_detail_pager);
  }
}
