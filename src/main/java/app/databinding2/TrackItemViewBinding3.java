/*
 * Binds one track item layout of nine views: like and option buttons, artwork, two wrappers and
 * four texts for now-playing, subtitle, time and title. All of them hang off a single bindable
 * ContentBeltTrackItemVM, kept in mViewModel and read back by getViewModel. setViewModel is
 * abstract, so a subclass applies model changes to the views. Static factories inflate
 * home_content_belt_track_item_view_theme_two or bind a view that already exists. The short
 * overloads supply the default component to the deprecated ones, which do the work.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class TrackItemViewBinding3 extends ViewDataBinding {
  @NonNull
  public final AIMImageButton imgBtLike;

  @NonNull
  public final ImageButton imgBtOptions;

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final RelativeLayout lytBtOptionsWrapper;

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

  /**
   * Null until a setViewModel implementation stores a model; every view update for this item comes
   * from this single value.
   */
  @Bindable
  protected ContentBeltTrackItemVM mViewModel;

  /**
   * Parameters follow the field order. Four of them are AimTextView, so swapping txtVwNowPlaying,
   * txtVwSubTitle, txtVwTime or txtVwTitle still compiles but fills the wrong field.
   */
  protected TrackItemViewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageButton imgBtLike, ImageButton imgBtOptions, ImageView imgVwArt,
      RelativeLayout lytBtOptionsWrapper, LinearLayout lytTrackInfoWrapper,
      AimTextView txtVwNowPlaying, AimTextView txtVwSubTitle, AimTextView txtVwTime,
      AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtLike = imgBtLike;
    this.imgBtOptions = imgBtOptions;
    this.imgVwArt = imgVwArt;
    this.lytBtOptionsWrapper = lytBtOptionsWrapper;
    this.lytTrackInfoWrapper = lytTrackInfoWrapper;
    this.txtVwNowPlaying = txtVwNowPlaying;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTime = txtVwTime;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable ContentBeltTrackItemVM viewModel);

  @Nullable
  public ContentBeltTrackItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TrackItemViewBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only provides layout
    // parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrackItemViewBinding3 inflate(@NonNull LayoutInflater inflater) {
    // No parent and unattached, so the caller places getRoot() in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TrackItemViewBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackItemViewBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_content_belt_track_item_view_theme_two and returns its
    // binding, typed as TrackItemViewBinding3 by the type argument.
    return ViewDataBinding.<TrackItemViewBinding3>inflateInternal(inflater, LayoutIds.home_content_belt_track_item_view_theme_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TrackItemViewBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrackItemViewBinding3>inflateInternal(inflater, LayoutIds.home_content_belt_track_item_view_theme_two, null, false, component);
  }

  @Deprecated
  public static TrackItemViewBinding3 bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by this layout id, so the view must come from the
    // same layout for the cast to hold.
    return (TrackItemViewBinding3)bind(component, view, LayoutIds.home_content_belt_track_item_view_theme_two);
  }
}
