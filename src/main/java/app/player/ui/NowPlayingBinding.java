/*
 * Declares the binding contract for the now-playing layout. Five bindable values (a title, a
 * subtitle, an image URL, a fallback image URL and a fallback resource id) live in protected
 * fields. A concrete subclass writes them through the abstract setters, and the getters return
 * them unchanged, null included. Every static bind and inflate overload ties an instance to
 * LayoutIds.tv_now_playing_view. The overloads without a component argument only fill in
 * DataBindingUtil's default component and delegate to the longer forms.
 */
package app.player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources7.LayoutIds;

public abstract class NowPlayingBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mImageUrl;
    @Bindable
    protected String mImageErrorUrl;
    /**
     * Boxed so that it can hold null as well as a resource id.
     */
    @Bindable
    protected Integer mImageErrorRes;

    protected NowPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setImageErrorUrl(@Nullable String imageErrorUrl);

    public abstract void setImageErrorRes(@Nullable Integer imageErrorRes);

    @Nullable
    public Integer getImageErrorRes() {
        return mImageErrorRes;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Nullable
    public String getImageErrorUrl() {
        return mImageErrorUrl;
    }

    @Deprecated
    public static NowPlayingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the base class finds or creates for the view under this layout id, so
        // the view must come from that layout for the cast to hold.
        return (NowPlayingBinding)bind(component, view, LayoutIds.tv_now_playing_view);
    }

    @Deprecated
    @NonNull
    public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, LayoutIds.tv_now_playing_view, root, attachToRoot, component);
    }

    @NonNull
    public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NowPlayingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view stays detached, and the
        // caller must add getRoot() to a parent itself.
        return inflateInternal(inflater, LayoutIds.tv_now_playing_view, null, false, component);
    }

    @NonNull
    public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
