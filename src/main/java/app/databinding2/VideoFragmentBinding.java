/*
 * Wraps the fragment_video layout, exposing its single AIMVideoView and the VideoScreenViewModel
 * bound to it. The static helpers inflate fragment_video or bind an existing view through
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is passed.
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

import app.pip.VideoScreenViewModel;
import app.resources4.LayoutIds;

import com.renvolia.framework.videoplayer.AIMVideoView;

public abstract class VideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AIMVideoView videoView;

  /**
   * Null until a subclass sets it in setViewModel; getViewModel returns it directly.
   */
  @Bindable
  protected VideoScreenViewModel viewModel;

  /**
   * Only stores the video view passed in by the subclass.
   */
  protected VideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  public abstract void setViewModel(@Nullable VideoScreenViewModel viewModel);

  @Nullable
  public VideoScreenViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent container and without attaching.
   */
  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_video, null, false, component);
  }

  @Deprecated
  public static VideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view under fragment_video to this class.
    return (VideoFragmentBinding)bind(component, view, LayoutIds.fragment_video);
  }
}
