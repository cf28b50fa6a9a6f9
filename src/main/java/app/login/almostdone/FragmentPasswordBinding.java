/*
 * Serves as the abstract base binding for the password layout. It holds the bindable mviewModel of
 * type PasswordPresenter, exposed through getViewModel. Static bind and inflate factories target
 * LayoutIds.fragment_password, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms. Subclasses supply
 * setViewModel.
 */
package app.login.almostdone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import di.injection.PasswordPresenter;
import app.auth.navigation.LayoutIds;

public abstract class FragmentPasswordBinding extends ViewDataBinding {

    @Bindable
    protected PasswordPresenter mviewModel;

    protected FragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default binding component.
     */
    public static FragmentPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PasswordPresenter getViewModel() {
        return this.mviewModel;
    }

    /**
     * The subclass stores the presenter and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PasswordPresenter passwordPresenter);

    @Deprecated
    public static FragmentPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view against the password layout id and casts the result.
        return (FragmentPasswordBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_password);
    }

    @Deprecated
    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the root is attached to viewGroup during inflation.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_password, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The root is created with no parent and is not attached; the caller must add it to a
        // hierarchy.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_password, null, false, bindingComponent);
    }
}
