/*
 * Binds the web view fragment layout, LayoutIds.fragment_web_view, to a WebPage. It keeps the
 * back, forward, refresh and share buttons and their control bar as final fields. Instances come
 * from the static inflate overloads or from bind on an already inflated view, and each hands off
 * to the data binding base class. A subclass's setViewModel stores the page, and getViewModel
 * returns it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageButton;

import app.resources4.LayoutIds;
import app.web2.WebPage;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageButton imgButNavBack;

  @NonNull
  public final AIMImageButton imgButNavForward;

  @NonNull
  public final AIMImageButton imgButRefresh;

  @NonNull
  public final AIMImageButton imgButShare;

  @NonNull
  public final LinearLayout lytWebViewControls;

  /**
   * This field stays null until a subclass's setViewModel stores a page.
   */
  @Bindable
  protected WebPage viewModel;

  /**
   * The five views arrive resolved from the layout and are stored in final fields. The local field
   * count is handed to the base class for observed-field tracking.
   */
  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageButton imgButNavBack, AIMImageButton imgButNavForward, AIMImageButton imgButRefresh,
      AIMImageButton imgButShare, LinearLayout lytWebViewControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgButNavBack = imgButNavBack;
    this.imgButNavForward = imgButNavForward;
    this.imgButRefresh = imgButRefresh;
    this.imgButShare = imgButShare;
    this.lytWebViewControls = lytWebViewControls;
  }

  public abstract void setViewModel(@Nullable WebPage viewModel);

  @Nullable
  public WebPage getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate(inflater) reaches inflateInternal with no parent and attachToRoot false, so the
    // caller must add the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, LayoutIds.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, LayoutIds.fragment_web_view, null, false, component);
  }

  public static WebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base class's general result to this binding type.
    return (WebViewBinding)bind(component, view, LayoutIds.fragment_web_view);
  }
}
