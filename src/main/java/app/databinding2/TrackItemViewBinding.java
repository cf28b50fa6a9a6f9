/*
 * Declares the typed binding for the track_item_view_theme_one layout: final fields for nine
 * views, a bindable TrackItemVM, and static factory methods. The inflate overloads without a
 * component pass DataBindingUtil's default component to their deprecated counterparts, which
 * inflate that layout through ViewDataBinding.inflateInternal. bind does the same for a view that
 * is already inflated. Subclasses supply the views through the protected constructor and implement
 * setViewModel, and getViewModel returns whatever mViewModel holds.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;
import app.resources4.LayoutIds;

public abstract class TrackItemViewBinding extends ViewDataBinding {

    @NonNull
    public final AIMImageButton imgBtLike;

    @NonNull
    public final ImageButton imgBtOptions;

    @NonNull
    public final AIMImageView imgVwArt;

    @NonNull
    public final FrameLayout listDivider;

    @NonNull
    public final RelativeLayout lytBtOptionsWrapper;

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
     * Only stores the view references. _localFieldCount is passed to ViewDataBinding as the number
     * of observable sources the concrete subclass tracks.
     */
    protected TrackItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AIMImageButton imgBtLike, ImageButton imgBtOptions, AIMImageView imgVwArt,
        FrameLayout listDivider, RelativeLayout lytBtOptionsWrapper, AimTextView txtVwNowPlaying,
        AimTextView txtVwSubTitle, AimTextView txtVwTime, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtLike = imgBtLike;
        this.imgBtOptions = imgBtOptions;
        this.imgVwArt = imgVwArt;
        this.listDivider = listDivider;
        this.lytBtOptionsWrapper = lytBtOptionsWrapper;
        this.txtVwNowPlaying = txtVwNowPlaying;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTime = txtVwTime;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * Abstract, so the concrete binding decides how a new item view model is stored and bound.
     */
    public abstract void setViewModel(@Nullable TrackItemVM viewModel);

    @Nullable
    public TrackItemVM getViewModel() {
        return mViewModel;
    }


    /**
     * attachToRoot works as it does with LayoutInflater: when true, the inflated view is added to
     * root.
     */
    @NonNull
    public static TrackItemViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TrackItemViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TrackItemViewBinding)ViewDataBinding.<TrackItemViewBinding>inflateInternal(inflater, LayoutIds.track_item_view_theme_one, root, attachToRoot, component);
    }


    @NonNull
    public static TrackItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TrackItemViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the view is returned without being
        // attached anywhere.
        return (TrackItemViewBinding)ViewDataBinding.<TrackItemViewBinding>inflateInternal(inflater, LayoutIds.track_item_view_theme_one, null, false, component);
    }



    public static TrackItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static TrackItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this view under the track_item_view_theme_one layout id and
        // casts the result to this type.
        return (TrackItemViewBinding)ViewDataBinding.bind(component, view, LayoutIds.track_item_view_theme_one);
    }

}
