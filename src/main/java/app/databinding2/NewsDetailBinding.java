/*
 * Binds the news detail fragment layout to a NewsDetailPresenter and to the Fragment and
 * FragmentManager that host it. It exposes the app bar, toolbar, gallery pager, text views, play
 * button and description web view as final fields. Instances come from the static inflate
 * overloads or from bind on an already inflated view, all keyed by LayoutIds.fragment_news_detail.
 * The fragment and fragment manager are bindable properties beside the presenter. Each getter
 * returns the protected field that a subclass setter stores.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvolia.framework.mvvvm.view.AIMNestedWebViewAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.NewsDetailNestedWebView;

import app.newsdetail.NewsDetailPresenter;
import app.resources4.LayoutIds;

public abstract class NewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AIMNestedWebViewAppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AIMPlayAndProgressButton imgBtOdPlay;

  @NonNull
  public final ImageButton imgBtOptions;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ViewPager2 pgrNewsGallery;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AimTextView txtVwAuthor;

  @NonNull
  public final AimTextView txtVwDate;

  @NonNull
  public final AimTextView txtVwTitle;

  @NonNull
  public final NewsDetailNestedWebView webVwDescription;

  /**
   * The fields carry an m prefix while the accessors drop it, so setFm and getFm work on mFm, and
   * the same holds for the fragment and the view model.
   */
  @Bindable
  protected FragmentManager mFm;

  @Bindable
  protected Fragment mFragment;

  @Bindable
  protected NewsDetailPresenter mViewModel;

  /**
   * Eleven views are passed in already resolved from the inflated layout and stored in final
   * fields, so their references never change. The local field count goes to the base class, which
   * sizes its observed-field listeners from it.
   */
  protected NewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMNestedWebViewAppBarLayout appbar, CollapsingToolbarLayout collapsingToolbarLayout,
      AIMPlayAndProgressButton imgBtOdPlay, ImageButton imgBtOptions,
      CoordinatorLayout mainContent, ViewPager2 pgrNewsGallery, Toolbar toolbar,
      AimTextView txtVwAuthor, AimTextView txtVwDate, AimTextView txtVwTitle,
      NewsDetailNestedWebView webVwDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgBtOptions = imgBtOptions;
    this.mainContent = mainContent;
    this.pgrNewsGallery = pgrNewsGallery;
    this.toolbar = toolbar;
    this.txtVwAuthor = txtVwAuthor;
    this.txtVwDate = txtVwDate;
    this.txtVwTitle = txtVwTitle;
    this.webVwDescription = webVwDescription;
  }

  /**
   * This setter is abstract: a concrete subclass stores the manager in mFm and decides how bound
   * views refresh. Until it runs, getFm returns null.
   */
  public abstract void setFm(@Nullable FragmentManager fm);

  @Nullable
  public FragmentManager getFm() {
    return mFm;
  }

  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable NewsDetailPresenter viewModel);

  @Nullable
  public NewsDetailPresenter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate(inflater) reaches inflateInternal with a null parent and attachToRoot false, so the
    // root comes back detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsDetailBinding>inflateInternal(inflater, LayoutIds.fragment_news_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsDetailBinding>inflateInternal(inflater, LayoutIds.fragment_news_detail, null, false, component);
  }

  public static NewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's general result down to this binding type.
    return (NewsDetailBinding)bind(component, view, LayoutIds.fragment_news_detail);
  }
}
