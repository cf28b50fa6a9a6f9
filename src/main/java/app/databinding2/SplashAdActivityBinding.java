/*
 * Defines the binding base for the activity_splash_ad layout. It exposes that layout's root frame,
 * progress bar and version text view, and holds a SplashAdViewModel. A subclass supplies that
 * model through the abstract setViewModel. The static bind overloads attach to a view that is
 * already inflated, while the inflate overloads build the layout. Each overload without a
 * component argument fills in DataBindingUtil's default component and delegates to the deprecated
 * form that takes one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;
import app.splash.SplashAdViewModel;

public abstract class SplashAdActivityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout lytRoot;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView txtVersion;
    // variables
    @Bindable
    protected SplashAdViewModel mViewModel;


    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass will register.
     */
    protected SplashAdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout lytRoot, ProgressBar progress, TextView txtVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytRoot = lytRoot;
        this.progress = progress;
        this.txtVersion = txtVersion;
    }

    public static SplashAdActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SplashAdActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding that ViewDataBinding.bind creates for activity_splash_ad is
        // this type.
        return (SplashAdActivityBinding) bind(component, view, LayoutIds.activity_splash_ad);
    }



    @NonNull
    public static SplashAdActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SplashAdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the returned root is detached; the caller must add
        // binding.getRoot() to a window or parent.
        return inflateInternal(inflater, LayoutIds.activity_splash_ad, null, false, component);
    }

    @NonNull
    public static SplashAdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SplashAdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // If attachToParent is true, the inflated layout is added to root before the binding is
        // returned.
        return inflateInternal(inflater, LayoutIds.activity_splash_ad, root, attachToParent, component);
    }






    public abstract void setViewModel(@Nullable SplashAdViewModel viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    @Nullable
    public SplashAdViewModel getViewModel() {
        return mViewModel;
    }
}
