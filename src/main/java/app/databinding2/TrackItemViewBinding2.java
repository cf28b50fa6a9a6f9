/*
 * Declares the view fields of the track_item_view_theme_two row and offers static factories that
 * inflate that layout or bind an existing view of it. A caller gets an instance from inflate or
 * bind and then passes the row's model to setViewModel. The getter returns whatever model was last
 * stored in the bindable field.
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

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;

import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;
import app.resources4.LayoutIds;

/**
 * Track row binding whose view model type is TrackItemVM; the concrete subclass applies it to
 * the views.
 */
public abstract class TrackItemViewBinding2 extends ViewDataBinding {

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

    @Bindable
    protected TrackItemVM viewModel;

    /**
     * The views are located by the subclass and stored as final references. _localFieldCount tells
     * ViewDataBinding how many observable slots to allocate.
     */
    protected TrackItemViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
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

    /**
     * Implementations store the model and request a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable TrackItemVM viewModel);

    @Nullable
    public TrackItemVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TrackItemViewBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil; attachToRoot behaves as in
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TrackItemViewBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root element's XML layout
        // parameters are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TrackItemViewBinding2 bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackItemViewBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload ends here with the fixed track_item_view_theme_two layout id, so
        // the binding always matches that row layout.
        return ViewDataBinding.<TrackItemViewBinding2>inflateInternal(inflater, LayoutIds.track_item_view_theme_two, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static TrackItemViewBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the overload above, but with a null root and attachToRoot false.
        return ViewDataBinding.<TrackItemViewBinding2>inflateInternal(inflater, LayoutIds.track_item_view_theme_two, null, false, component);
    }
    @Deprecated
    public static TrackItemViewBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type.
        return (TrackItemViewBinding2)bind(component, view, LayoutIds.track_item_view_theme_two);
    }
}
