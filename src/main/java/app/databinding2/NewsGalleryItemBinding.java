/*
 * Gives the gallery item layout a binding with one fixed view, the play-and-progress button, and
 * two bindable inputs, the item view model and the hosting fragment. Callers get it through bind
 * for an already inflated view, or through inflate to build one. Each overload reaches the base
 * class with the fragment_news_gallery_item id, and the shorter ones add DataBindingUtil's default
 * component. Setting either input is left to a concrete subclass, which must write the protected
 * field for the getters to return it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;

/**
 * Abstract binding for fragment_news_gallery_item: exposes imgBtOdPlay and holds the item's
 * NewsGalleryItemFragmentVM and its Fragment.
 */
public abstract class NewsGalleryItemBinding extends ViewDataBinding {

    @NonNull
    public final AIMPlayAndProgressButton imgBtOdPlay;
    @Bindable
    protected NewsGalleryItemFragmentVM viewModel;
    @Bindable
    protected Fragment fragment;

    /**
     * _localFieldCount is forwarded unchanged and sizes the base class's table of observed fields;
     * the button reference is final and set only here.
     */
    protected NewsGalleryItemBinding(
        Object _bindingComponent, View _root, int _localFieldCount
        , AIMPlayAndProgressButton imgBtOdPlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtOdPlay = imgBtOdPlay;
    }

    public abstract void setViewModel(@Nullable NewsGalleryItemFragmentVM viewModel);

    @Nullable
    public NewsGalleryItemFragmentVM getViewModel() {
        return this.viewModel;
    }

    public abstract void setFragment(@Nullable Fragment fragment);

    @Nullable
    public Fragment getFragment() {
        return this.fragment;
    }

    //static methods
    public static NewsGalleryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsGalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base result is cast to this type without checking, so the view must come from this
        // layout.
        return (NewsGalleryItemBinding) bind(component, view, LayoutIds.fragment_news_gallery_item);
    }

    @NonNull
    public static NewsGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewsGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated root detached, ready for the
        // caller to place.
        return inflateInternal(inflater, LayoutIds.fragment_news_gallery_item, null, false, component);
    }
    @Deprecated
    @NonNull
    public static NewsGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, LayoutIds.fragment_news_gallery_item, root, attachToRoot, component);
    }
}
