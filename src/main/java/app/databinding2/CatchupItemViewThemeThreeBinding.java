/*
 * Holds direct references to the views of one catch-up list row laid out by
 * LayoutIds.home_content_belt_catchup_item_view_theme_three, together with the
 * CatchupItemViewModel shown in it. The static inflate methods build new views from that layout,
 * and the bind methods wrap a view tree that already exists. Both routes end in ViewDataBinding
 * and return an instance of this type. The model is read with getViewModel and set through the
 * abstract setViewModel, so a concrete subclass decides how the model reaches the views.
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

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;

import app.resources4.LayoutIds;
import injection.settings.CatchupItemViewModel;

public abstract class CatchupItemViewThemeThreeBinding extends ViewDataBinding {
  @NonNull
  public final AIMPlayAndProgressButton imgBtOdPlay;

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final RelativeLayout lytImageWrapper;

  @NonNull
  public final RelativeLayout lytRssRowWrapper;

  @NonNull
  public final LinearLayout lytTitleWrapper;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected CatchupItemViewModel viewModel;

  /**
   * Each view argument is stored unchanged in a public final field, so callers reach the row's
   * views without searching the tree. _localFieldCount is handed to ViewDataBinding, which uses it
   * to size its tracking of observed fields.
   */
  protected CatchupItemViewThemeThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMPlayAndProgressButton imgBtOdPlay, ImageView imgVwArt,
      AIMImageView imgVwLockIcon, RelativeLayout lytImageWrapper, RelativeLayout lytRssRowWrapper,
      LinearLayout lytTitleWrapper, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytImageWrapper = lytImageWrapper;
    this.lytRssRowWrapper = lytRssRowWrapper;
    this.lytTitleWrapper = lytTitleWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public static CatchupItemViewThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CatchupItemViewThemeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatchupItemViewThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. component may be null; it is handed to the
    // binding for any custom binding adapters the layout uses.
    return ViewDataBinding.<CatchupItemViewThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_three, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CatchupItemViewThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CatchupItemViewThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_three, null, false, component);
  }

  public static CatchupItemViewThemeThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatchupItemViewThemeThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from this same layout id.
    return (CatchupItemViewThemeThreeBinding)bind(component, view, LayoutIds.home_content_belt_catchup_item_view_theme_three);
  }

  @Nullable
  public CatchupItemViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable CatchupItemViewModel viewModel);
}
