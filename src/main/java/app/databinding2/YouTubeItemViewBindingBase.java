/*
 * Abstract binding for a YouTube list item built from the yt_item_theme_two layout. It keeps the
 * art image, lock icon and title views along with a bindable YouTubeListItemVM. The inflate and
 * bind overloads all go through ViewDataBinding with that layout id, using DataBindingUtil's
 * default component when none is given, and a subclass provides setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;

public abstract class YouTubeItemViewBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgVwArt;
    @NonNull
    public final AIMImageView imgVwLockIcon;
    @NonNull
    public final AimTextView txtVwTitle;
    /**
     * Nothing in this class assigns it, so getViewModel returns null until a subclass stores a
     * model.
     */
    @Bindable
    protected YouTubeListItemVM viewModel;

    protected YouTubeItemViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.txtVwTitle = txtVwTitle;
    }

    @NonNull
    public static YouTubeItemViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params and the item view is
        // returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static YouTubeItemViewBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static YouTubeItemViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id here is yt_item_theme_two, so every inflate and bind overload in this
        // class works on that layout.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.yt_item_theme_two, null, false, component);
    }

    @Deprecated
    @NonNull
    public static YouTubeItemViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.yt_item_theme_two, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable YouTubeListItemVM viewModel);

    @Nullable
    public YouTubeListItemVM getViewModel() {
        return viewModel;
    }

    public static YouTubeItemViewBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YouTubeItemViewBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a yt_item_theme_two layout.
        return (YouTubeItemViewBindingBase) ViewDataBinding.bind(component, view, LayoutIds.yt_item_theme_two);
    }
}
