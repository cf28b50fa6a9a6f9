/*
 * Binds the YouTube detail fragment layout, whose three text views show a date, a description and
 * a title. The layout has two bindable variables: a FragmentManager named fm and a
 * YouTubeDetailViewModel. Each is set through an abstract setter and read back through a getter
 * that returns the stored field. The inflate overloads and bind both resolve to ViewDataBinding
 * with the fragment_you_tube_detail id, and the variants without a component fall back to
 * DataBindingUtil's default component.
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
import androidx.fragment.app.FragmentManager;

import app.resources4.LayoutIds;
import app.youtube.detail.YouTubeDetailViewModel;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class YouTubeDetailBinding extends ViewDataBinding {
  @NonNull
  public final AimTextView txtVwDate;

  @NonNull
  public final AimTextView txtVwDescription;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * FragmentManager layout variable. This class only keeps and returns it, and null is allowed.
   */
  @Bindable
  protected FragmentManager fm;

  @Bindable
  protected YouTubeDetailViewModel viewModel;

  /**
   * The three text views come from the inflated tree and stay fixed in final fields. The remaining
   * arguments go to ViewDataBinding unchanged.
   */
  protected YouTubeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AimTextView txtVwDate, AimTextView txtVwDescription, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtVwDate = txtVwDate;
    this.txtVwDescription = txtVwDescription;
    this.txtVwTitle = txtVwTitle;
  }

  public static YouTubeDetailBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YouTubeDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YouTubeDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // In a fragment, the container usually comes in as root with attachToRoot false, and the
    // fragment adds the returned view itself.
    return ViewDataBinding.<YouTubeDetailBinding>inflateInternal(inflater, LayoutIds.fragment_you_tube_detail, root, attachToRoot, component);
  }

  @NonNull
  public static YouTubeDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YouTubeDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates without a parent, so the returned root has no layout params from a container.
    return ViewDataBinding.<YouTubeDetailBinding>inflateInternal(inflater, LayoutIds.fragment_you_tube_detail, null, false, component);
  }

  @Deprecated
  public static YouTubeDetailBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Requires view to be the root of fragment_you_tube_detail; otherwise the cast to this class
    // fails.
    return (YouTubeDetailBinding)bind(component, view, LayoutIds.fragment_you_tube_detail);
  }

  /**
   * Abstract; a subclass supplies how fm is stored. getFm returns the protected field as it
   * stands.
   */
  public abstract void setFm(@Nullable FragmentManager fm);

  @Nullable
  public FragmentManager getFm() {
    return fm;
  }

  public abstract void setViewModel(@Nullable YouTubeDetailViewModel viewModel);

  @Nullable
  public YouTubeDetailViewModel getViewModel() {
    return viewModel;
  }
}
