/*
 * Lets callers obtain the binding for a themed news list item in two ways: inflate
 * news_item_view_theme_two, or wrap an existing root view. The short overloads fill in the default
 * binding component and delegate to the deprecated ones, which pass the layout id to the base
 * class. Views stay fixed for the binding's lifetime, while the NewsListItemVM can be swapped
 * through the abstract setter.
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

import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;
import app.resources4.AppR;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

/**
 * Typed view references for the news_item_view_theme_two layout, bound to a NewsListItemVM. The
 * art, lock icon and title views are fixed at construction.
 */
public abstract class NewsItemThemeTwoBinding extends ViewDataBinding {

    /**
     * The local field count is passed through to the base class, which uses it to size its table
     * of observed fields.
     */
    protected NewsItemThemeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * This field uses the m prefix, unlike the getter and setter names. It is null until a
     * subclass assigns it, and getViewModel returns it unchanged.
     */
    @Bindable
    protected NewsListItemVM mViewModel;
    @NonNull
    public final ImageView imgVwArt;
    @NonNull
    public final AIMImageView imgVwLockIcon;
    @NonNull
    public final AimTextView txtVwTitle;

    public abstract void setViewModel(@Nullable NewsListItemVM viewModel);

    @Nullable
    public NewsListItemVM getViewModel() {
        return mViewModel;
    }

    /**
     * Passing a non-null root with attachToRoot false still lets the root's layout parameters
     * apply to the inflated item, while leaving attachment to the caller.
     */
    @NonNull
    public static NewsItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fully detached, with no parent to supply layout parameters.
     */
    @NonNull
    public static NewsItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewsItemThemeTwoBinding>inflateInternal(inflater, AppR.LayoutResources.news_item_view_theme_two, null, false, component);
    }

    @NonNull
    @Deprecated
    public static NewsItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewsItemThemeTwoBinding>inflateInternal(inflater, AppR.LayoutResources.news_item_view_theme_two, root, attachToRoot, component);
    }

    /**
     * Wraps an item view already inflated from news_item_view_theme_two, using the default
     * component.
     */
    public static NewsItemThemeTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemThemeTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base class yields this binding type for the given layout id.
        return (NewsItemThemeTwoBinding)bind(component, view, AppR.LayoutResources.news_item_view_theme_two);
    }
}
