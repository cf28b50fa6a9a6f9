/*
 * Gives typed access to one theme-one content belt item: artwork, a lock icon, a frame around the
 * artwork, a linear layout for the item's info and a title text. It also carries one bindable
 * FeedItemViewModel. An instance is created either by inflating the item through an inflate
 * overload or by wrapping an inflated item with bind. The short overloads supply the default
 * binding component to the @Deprecated ones. A concrete subclass must implement setViewModel, and
 * getViewModel only returns the stored field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.inject.feature.FeedItemViewModel;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class YouTubeItemBinding2 extends ViewDataBinding {
    /**
     * A plain ImageView for the artwork, while the lock icon uses the framework's AIMImageView.
     */
    @NonNull
    public final ImageView imgVwArt;
    @NonNull
    public final AIMImageView imgVwLockIcon;
    @NonNull
    public final FrameLayout lytArtWrapper;
    /**
     * The info wrapper is a LinearLayout, while the artwork sits inside a FrameLayout.
     */
    @NonNull
    public final LinearLayout lytRSSInfoWrapper;
    @NonNull
    public final AimTextView txtVwTitle;
    /**
     * This class never assigns it, so it is null until a subclass setter stores a model.
     */
    @Bindable
    protected FeedItemViewModel mViewModel;

    /**
     * Five views come in a fixed order and are stored once each. Swapping two arguments of the
     * same type would silently point a field at the wrong view.
     */
    protected YouTubeItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgVwArt, AIMImageView imgVwLockIcon, FrameLayout lytArtWrapper,
            LinearLayout lytRSSInfoWrapper, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytArtWrapper = lytArtWrapper;
        this.lytRSSInfoWrapper = lytRSSInfoWrapper;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(@Nullable FeedItemViewModel viewModel);

    @Nullable
    public FeedItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static YouTubeItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Used for list items. Pass the parent with attachToRoot false so the item gets the
        // parent's layout params without being added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static YouTubeItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static YouTubeItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_yt_item_view_theme_one, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static YouTubeItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the item's root has no parent layout params.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_yt_item_view_theme_one, null, false, component);
    }

    public static YouTubeItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YouTubeItemBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the theme-one item layout, because the result is cast to
        // this class.
        return (YouTubeItemBinding2) ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_yt_item_view_theme_one);
    }
}
