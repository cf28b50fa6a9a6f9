/*
 * Exposes the prisa_welsazo_pref_row layout as a binding with a single bindable StyledViewTarget.
 * The inflate overloads pass that layout to ViewDataBinding.inflateInternal, with or without a
 * parent, and bind wraps an existing view. The forms without a component use
 * DataBindingUtil.getDefaultComponent(), and the abstract setter leaves it to a concrete binding
 * how the value is applied.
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

import app.di.styling.StyledViewTarget;
import app.resources9.AlmostDoneLayoutIds;

public abstract class WelsazoPrefRowBinding extends ViewDataBinding {
    /**
     * This holds the value stored by the concrete setViewModel, and getViewModel returns it as it
     * is, which is null until a value is set.
     */
    @Bindable
    protected StyledViewTarget mViewModel;

    protected WelsazoPrefRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WelsazoPrefRowBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the row is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelsazoPrefRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WelsazoPrefRowBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // The row is inflated without a parent, so its layout parameters are not resolved against
        // any container and it is not attached.
        return ViewDataBinding.inflateInternal(inflater,
                AlmostDoneLayoutIds.prisa_welsazo_pref_row, null, false, component);
    }

    @Deprecated
    @NonNull
    public static WelsazoPrefRowBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,
                AlmostDoneLayoutIds.prisa_welsazo_pref_row, root, attachToRoot, component);
    }

    public static WelsazoPrefRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable StyledViewTarget viewModel);

    @Nullable
    public StyledViewTarget getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static WelsazoPrefRowBinding bind(@NonNull View view,
                                            @Nullable Object component) {
        // The cast holds only if the view was inflated from prisa_welsazo_pref_row.
        return (WelsazoPrefRowBinding) bind(component, view, AlmostDoneLayoutIds.prisa_welsazo_pref_row);
    }
}
