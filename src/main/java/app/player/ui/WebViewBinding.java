/*
 * Abstract binding for the web view layout. It has a single bindable field holding a
 * WebViewViewModelHolder, which a concrete subclass sets through setViewModel and getViewModel
 * reads back, null until set. Every static bind and inflate overload targets
 * LayoutIds.activity_web_view. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated forms that take one.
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
import webview.WebViewViewModelHolder;

public abstract class WebViewBinding extends ViewDataBinding {

    @Bindable
    protected WebViewViewModelHolder mViewModel;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable WebViewViewModelHolder viewModel);

    @Nullable
    public WebViewViewModelHolder getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static WebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found or created for the view belongs to this layout.
        return (WebViewBinding)bind(component, view, LayoutIds.activity_web_view);
    }

    @Deprecated
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, LayoutIds.activity_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving the caller to attach getRoot() to its container.
        return inflateInternal(inflater, LayoutIds.activity_web_view, null, false, component);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
