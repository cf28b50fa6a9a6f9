/*
 * Holds the view fields and the view model slot for the track_item_view_theme_three layout, and
 * gives static entry points that inflate that layout or bind it to an existing view. The short
 * inflate and bind overloads add the default component and delegate to the deprecated overloads.
 * Those pass the layout id to the data binding library and cast whatever binding it creates to
 * this type. getViewModel only reads the field that a subclass's setViewModel writes.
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

import app.R;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

/**
 * Abstract binding for the track_item_view_theme_three layout, typed to TrackItemVM.
 * Subclasses supply setViewModel and the bind logic. All nine views are marked non-null.
 */
public abstract class ItemDataBindingBase extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the views that the subclass maps,
     * and is final.
     */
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
    protected TrackItemVM mViewModel;

    /**
     * The local field count is the number of observable fields the subclass tracks, and it goes
     * straight to ViewDataBinding.
     */
    protected ItemDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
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
     * With attachToRoot false the inflated row is not added to root, and root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDataBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that already has this layout instead of inflating a new one.
     */
    public static ItemDataBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding the library creates. The result is cast to this
        // type, so a binding of any other type would fail here.
        return ViewDataBinding.<ItemDataBindingBase>inflateInternal(inflater, R.layout.track_item_view_theme_three, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDataBindingBase>inflateInternal(inflater, R.layout.track_item_view_theme_three, null, false, component);
    }

    @Deprecated
    public static ItemDataBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (ItemDataBindingBase)bind(component, view, R.layout.track_item_view_theme_three);
    }

    public abstract void setViewModel(@Nullable TrackItemVM viewModel);

    /**
     * Returns the last model stored by setViewModel, or null before any model is set.
     */
    @Nullable
    public TrackItemVM getViewModel() {
        return mViewModel;
    }
}
