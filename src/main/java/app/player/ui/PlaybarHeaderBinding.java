/*
 * Abstract data-binding type for the tv_playbar_header layout: it exposes six of the layout's
 * views as final fields and holds the PlaybarScreenViewModel that a subclass pushes into them.
 * Every static inflate and bind factory resolves to the base ViewDataBinding's inflateInternal or
 * bind with LayoutIds.tv_playbar_header, so the concrete binding comes from the library's layout
 * lookup rather than being constructed here. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package app.player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.search2.PlaybarScreenViewModel;
import app.resources7.LayoutIds;

import com.renvolia.framework.tv.view.view.AIMTVImageButton;
import com.renvolia.framework.tv.view.view.AIMTVPlayButton;

public abstract class PlaybarHeaderBinding extends ViewDataBinding {

  @NonNull
  public final AIMTVImageButton imgBtCustomLeft;

  @NonNull
  public final AIMTVImageButton imgBtCustomRight;

  @NonNull
  public final AIMTVPlayButton imgBtPlay;

  @NonNull
  public final LinearLayout lytPlaybackControls;

  @NonNull
  public final AIMTVImageButton search;

  @NonNull
  public final Space spaceMenu;

  /**
   * Written only by a subclass's setViewModel; getViewModel returns it unchanged, so it stays null
   * until a model is set.
   */
  @Bindable
  protected PlaybarScreenViewModel mViewModel;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * slots the base class tracks for this binding.
   */
  protected PlaybarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMTVImageButton imgBtCustomLeft, AIMTVImageButton imgBtCustomRight,
      AIMTVPlayButton imgBtPlay, LinearLayout lytPlaybackControls, AIMTVImageButton search,
      Space spaceMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtCustomLeft = imgBtCustomLeft;
    this.imgBtCustomRight = imgBtCustomRight;
    this.imgBtPlay = imgBtPlay;
    this.lytPlaybackControls = lytPlaybackControls;
    this.search = search;
    this.spaceMenu = spaceMenu;
  }

  public abstract void setViewModel(@Nullable PlaybarScreenViewModel viewModel);

  @Nullable
  public PlaybarScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlaybarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaybarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaybarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<PlaybarHeaderBinding>inflateInternal(inflater, LayoutIds.tv_playbar_header, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PlaybarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaybarHeaderBinding>inflateInternal(inflater, LayoutIds.tv_playbar_header, root, attachToRoot, component);
  }

  public static PlaybarHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybarHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, selected by the tv_playbar_header layout id, and casts the
    // base result to this type.
    return (PlaybarHeaderBinding)bind(component, view, LayoutIds.tv_playbar_header);
  }
}
