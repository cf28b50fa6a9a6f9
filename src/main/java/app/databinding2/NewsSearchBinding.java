/*
 * Typed binding for the news search fragment layout. It exposes six views, including the
 * empty-result group and the term and count labels, plus two bindable variables: a lifecycle owner
 * and a NewsSearchViewModel. Setters for both are abstract, so a subclass decides how a change
 * reaches the views. Instances come from the inflate overloads for LayoutIds.fragment_news_search
 * or from bind on an existing view. The short overloads supply DataBindingUtil's default component
 * and forward to the deprecated ones.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AimTextView;

import news.search.NewsSearchViewModel;
import app.resources4.LayoutIds;

public abstract class NewsSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwNoData;

  @NonNull
  public final RelativeLayout lytFragBackground;

  @NonNull
  public final LinearLayout lytNoData;

  @NonNull
  public final AimTextView txVwNoData;

  @NonNull
  public final AimTextView txtVwNumResults;

  @NonNull
  public final AimTextView txtVwSearchTerm;

  /**
   * Lifecycle owner kept for the subclass's use. A binding typically needs one before LiveData
   * values in the view model can update the views automatically.
   */
  @Bindable
  protected LifecycleOwner mLso;

  /**
   * Search view model last given to setViewModel. getViewModel returns it unchanged and returns
   * null before it is set.
   */
  @Bindable
  protected NewsSearchViewModel mViewModel;

  /**
   * Stores the six resolved views. txVwNoData and txtVwNumResults are both AimTextView, so their
   * argument order must match the subclass's call exactly.
   */
  protected NewsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwNoData, RelativeLayout lytFragBackground, LinearLayout lytNoData,
      AimTextView txVwNoData, AimTextView txtVwNumResults, AimTextView txtVwSearchTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytFragBackground = lytFragBackground;
    this.lytNoData = lytNoData;
    this.txVwNoData = txVwNoData;
    this.txtVwNumResults = txtVwNumResults;
    this.txtVwSearchTerm = txtVwSearchTerm;
  }

  /**
   * Abstract so the subclass can record the owner and schedule a rebind in one step.
   */
  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return mLso;
  }

  public abstract void setViewModel(@Nullable NewsSearchViewModel viewModel);

  @Nullable
  public NewsSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout params, and also receives the view when attachToRoot is true.
    return ViewDataBinding.<NewsSearchBinding>inflateInternal(inflater, LayoutIds.fragment_news_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached fragment view; the caller, typically the fragment's view creation, is
    // responsible for adding it.
    return ViewDataBinding.<NewsSearchBinding>inflateInternal(inflater, LayoutIds.fragment_news_search, null, false, component);
  }

  public static NewsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from fragment_news_search.
    return (NewsSearchBinding)bind(component, view, LayoutIds.fragment_news_search);
  }
}
