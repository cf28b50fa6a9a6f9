/*
 * Declares the views of the YouTube activity layout plus a bindable activity view model. The views
 * are an app bar, a toolbar, a shared toolbar actions binding, a content frame and a separate
 * full-screen frame. A concrete subclass implements setViewModel. Static factories inflate the
 * layout or bind an existing view; the short overloads supply the default binding component, and
 * the deprecated ones reach the library with the layout id.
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

import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM;
import app.resources4.AppR;

@SuppressWarnings("unused")
public abstract class YouTubeActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A second FrameLayout besides lytContent; both have the same type, so only the constructor's
   * argument order keeps them apart.
   */
  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final FrameLayout lytContent;

  @NonNull
  public final AIMToolbar toolbar;

  /**
   * Holds another binding object rather than a View, so the views of that part are reached through
   * it.
   */
  @NonNull
  public final ToolbarCommonActionsBinding2 toolbarActions;

  @Bindable
  protected YouTubeActivityVM viewModel;

  /**
   * fullScreenContainer and lytContent are consecutive FrameLayout parameters. Swapping them at
   * the call site would compile but exchange the two frames.
   */
  protected YouTubeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Abstract; the subclass implements storing the model and rebinding, and null is accepted.
   */
  public abstract void setViewModel(@Nullable YouTubeActivityVM viewModel);

  @Nullable
  public YouTubeActivityVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static YouTubeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YouTubeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static YouTubeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YouTubeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the YouTube activity layout by id; with attachToRoot true, the root is already
    // inside root on return.
    return ViewDataBinding.<YouTubeActivityBinding>inflateInternal(inflater, AppR.activity_you_tube, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static YouTubeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<YouTubeActivityBinding>inflateInternal(inflater, AppR.activity_you_tube, null, false, component);
  }

  @Deprecated
  public static YouTubeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result; the view must come from the YouTube activity layout.
    return (YouTubeActivityBinding)bind(component, view, AppR.activity_you_tube);
  }
}
