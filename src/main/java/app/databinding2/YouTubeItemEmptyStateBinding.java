/*
 * Declares a layout that pairs a custom recycler view with a no-data panel made of an image and a
 * text view. It exposes one bindable slot, which holds a language strings object rather than a
 * view model. The concrete subclass implements setStrings. The static factories inflate the layout
 * or bind an existing view, resolving to the same layout id with the default or a caller-supplied
 * binding component.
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

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.YouTubeItemRecyclerView;

import app.resources4.AppR;

@SuppressWarnings("unused")
public abstract class YouTubeItemEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwNoData;

  @NonNull
  public final LinearLayout lytNoData;

  @NonNull
  public final YouTubeItemRecyclerView recyclerView;

  @NonNull
  public final AimTextView txVwNoData;

  /**
   * Text source for the layout, a nested type of the languages class; null until set.
   */
  @Bindable
  protected Languages.Language.Strings strings;

  /**
   * Stores the image, wrapper, recycler and text view once each. recyclerView has the custom
   * recycler type, so the caller must pass that subclass, not a plain RecyclerView.
   */
  protected YouTubeItemEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwNoData, LinearLayout lytNoData, YouTubeItemRecyclerView recyclerView,
      AimTextView txVwNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytNoData = lytNoData;
    this.recyclerView = recyclerView;
    this.txVwNoData = txVwNoData;
  }

  /**
   * Accepts null; how a new strings object reaches the views is up to the subclass.
   */
  public abstract void setStrings(@Nullable Languages.Language.Strings strings);

  @Nullable
  public Languages.Language.Strings getStrings() {
    return strings;
  }

  @NonNull
  public static YouTubeItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YouTubeItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static YouTubeItemEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YouTubeItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the empty-state layout by id; attachToRoot decides whether the root joins root
    // immediately.
    return ViewDataBinding.<YouTubeItemEmptyStateBinding>inflateInternal(inflater, AppR.empty_state_yt_recycler_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static YouTubeItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation, so the returned root carries no container layout params.
    return ViewDataBinding.<YouTubeItemEmptyStateBinding>inflateInternal(inflater, AppR.empty_state_yt_recycler_view, null, false, component);
  }

  @Deprecated
  public static YouTubeItemEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this empty-state layout.
    return (YouTubeItemEmptyStateBinding)bind(component, view, AppR.empty_state_yt_recycler_view);
  }
}
