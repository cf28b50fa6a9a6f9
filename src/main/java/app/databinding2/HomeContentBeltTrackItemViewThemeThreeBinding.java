/*
 * Binds the third-theme track item layout in the home content belt to a ContentBeltTrackItemVM. It
 * exposes ten views: like and options buttons, the art image, three wrapper layouts and four text
 * views for now-playing, subtitle, time and title. The concrete subclass hands the looked-up views
 * to the constructor and implements setViewModel, and getViewModel reads the stored field. The
 * inflate and bind factories all resolve to ViewDataBinding calls keyed on
 * LayoutIds.home_content_belt_track_item_view_theme_three.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM;
import app.resources4.LayoutIds;

public abstract class HomeContentBeltTrackItemViewThemeThreeBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageButton imgBtLike;

  @NonNull
  public final ImageButton imgBtOptions;

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final RelativeLayout lytBtOptionsWrapper;

  @NonNull
  public final FrameLayout lytImageArtWrapper;

  @NonNull
  public final LinearLayout lytTrackInfoWrapper;

  @NonNull
  public final AimTextView txtVwNowPlaying;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTime;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected ContentBeltTrackItemVM mViewModel;

  /**
   * The views follow field-name order after the base values. The three wrappers have different
   * layout types, so the compiler catches a mix-up among them. txtVwNowPlaying, txtVwSubTitle,
   * txtVwTime and txtVwTitle are four AimTextView in a row, however, and a swap between any two of
   * them compiles. For example, exchanging txtVwTime and txtVwTitle would put the time text into
   * the title field.
   */
  protected HomeContentBeltTrackItemViewThemeThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageButton imgBtLike, ImageButton imgBtOptions,
      ImageView imgVwArt, RelativeLayout lytBtOptionsWrapper, FrameLayout lytImageArtWrapper,
      LinearLayout lytTrackInfoWrapper, AimTextView txtVwNowPlaying, AimTextView txtVwSubTitle,
      AimTextView txtVwTime, AimTextView txtVwTitle) {
    // The super call must come first; the ten final fields are then each assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtLike = imgBtLike;
    this.imgBtOptions = imgBtOptions;
    this.imgVwArt = imgVwArt;
    this.lytBtOptionsWrapper = lytBtOptionsWrapper;
    this.lytImageArtWrapper = lytImageArtWrapper;
    this.lytTrackInfoWrapper = lytTrackInfoWrapper;
    this.txtVwNowPlaying = txtVwNowPlaying;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTime = txtVwTime;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable ContentBeltTrackItemVM viewModel);

  /**
   * Returns the protected field as is, so null until the subclass sets a view model.
   */
  @Nullable
  public ContentBeltTrackItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeContentBeltTrackItemViewThemeThreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards; inflation itself happens only in the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeContentBeltTrackItemViewThemeThreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeContentBeltTrackItemViewThemeThreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeContentBeltTrackItemViewThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_track_item_view_theme_three, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeContentBeltTrackItemViewThemeThreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root, the item's root has no parent layout params until a container such as a
    // list adds it.
    return ViewDataBinding.<HomeContentBeltTrackItemViewThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_track_item_view_theme_three, null, false, component);
  }

  public static HomeContentBeltTrackItemViewThemeThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeContentBeltTrackItemViewThemeThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated tree of this layout, matched by layout id; the
    // result is cast down from ViewDataBinding.
    return (HomeContentBeltTrackItemViewThemeThreeBinding)bind(component, view, LayoutIds.home_content_belt_track_item_view_theme_three);
  }
}
