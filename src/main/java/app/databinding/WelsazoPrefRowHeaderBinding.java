/*
 * Abstract base binding for the prisa_welsazo_pref_row_header layout, holding the
 * PreferenceViewModel and providing static factories. The inflate overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent() and pass the header layout id to
 * inflateInternal. bind attaches to a view that was already inflated. How setViewModel marks views
 * for rebinding is left to subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the prisa_welsazo_pref_row_header layout. It exposes a PreferenceViewModel
 * variable that subclasses bind to the views.
 */
public abstract class WelsazoPrefRowHeaderBinding extends ViewDataBinding {


    @Bindable
    protected app.di.styling.PreferenceViewModel mViewModel;

    protected WelsazoPrefRowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount is how many observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setViewModel(@Nullable app.di.styling.PreferenceViewModel ViewModel);


    @Nullable
    public app.di.styling.PreferenceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WelsazoPrefRowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through unchanged, so the inflated view joins root only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WelsazoPrefRowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, app.resources.R.layout.prisa_welsazo_pref_row_header, root, attachToRoot, component);
    }
    @NonNull
    public static WelsazoPrefRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is not attached and gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WelsazoPrefRowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, app.resources.R.layout.prisa_welsazo_pref_row_header, null, false, component);
    }
    public static WelsazoPrefRowHeaderBinding bind(@NonNull View view) {
        // The default component is used, the same one the matching inflate overload uses.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WelsazoPrefRowHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an already inflated prisa_welsazo_pref_row_header layout.
        return (WelsazoPrefRowHeaderBinding)ViewDataBinding.bind(component, view, app.resources.R.layout.prisa_welsazo_pref_row_header);
    }
}
