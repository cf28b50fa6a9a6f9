/*
 * Gives typed access to the views of the favourite-tracks empty-state layout and holds the
 * localized strings object that layout binds to. The inflate methods create the layout by id
 * through the data binding library, and bind wraps a view already inflated from it. The four view
 * fields are final and set once in the constructor, so the binding keeps the same view instances
 * for its whole life; only the strings variable changes.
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
import app.resources4.LayoutIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.FavouriteTrackItemsRecyclerView;

public abstract class FavouriteTracksEmptyStateBinding extends ViewDataBinding {

  @NonNull
  public final AIMImageView imgVwNoData;
  /**
   * Stays null unless the subclass's setStrings writes it; getStrings returns it unchanged.
   */
  @Bindable
  protected Languages.Language.Strings mStrings;
  @NonNull
  public final LinearLayout lytNoData;
  @NonNull
  public final FavouriteTrackItemsRecyclerView recyclerView;
  @NonNull
  public final AimTextView txVwNoData;

  protected FavouriteTracksEmptyStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwNoData, LinearLayout lytNoData,
      FavouriteTrackItemsRecyclerView recyclerView, AimTextView txVwNoData) {
    // The base constructor sizes its table of observed fields from _localFieldCount before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytNoData = lytNoData;
    this.recyclerView = recyclerView;
    this.txVwNoData = txVwNoData;
  }

  public abstract void setStrings(@Nullable Languages.Language.Strings strings);

  @Nullable
  public Languages.Language.Strings getStrings() {
    return mStrings;
  }

  @NonNull
  public static FavouriteTracksEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavouriteTracksEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavouriteTracksEmptyStateBinding>inflateInternal(inflater, LayoutIds.empty_state_favourite_tracks_view, root, attachToRoot, component);
  }

  @NonNull
  public static FavouriteTracksEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavouriteTracksEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must add
    // it to a container.
    return ViewDataBinding.<FavouriteTracksEmptyStateBinding>inflateInternal(inflater, LayoutIds.empty_state_favourite_tracks_view, null, false, component);
  }

  public static FavouriteTracksEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavouriteTracksEmptyStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the empty-state layout id passed here.
    return (FavouriteTracksEmptyStateBinding)bind(component, view, LayoutIds.empty_state_favourite_tracks_view);
  }
}
