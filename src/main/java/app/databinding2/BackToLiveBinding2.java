/*
 * Binding base for the back_to_live layout, exposing one bindable String, liveText. The bind
 * overloads wrap an existing view and the inflate overloads create a new one, all keyed by
 * LayoutIds.back_to_live. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setLiveText.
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

import app.resources4.LayoutIds;

public abstract class BackToLiveBinding2 extends ViewDataBinding {
    /**
     * Bindable text; null until setLiveText is called with a value.
     */
    @Bindable
    protected String liveText;

    protected BackToLiveBinding2(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Deprecated
    public static BackToLiveBinding2 bind(@NonNull final View view, @Nullable final Object component) {
        // Returns the binding for a view already inflated from back_to_live; a view from another
        // layout makes the cast fail.
        return (BackToLiveBinding2) ViewDataBinding.bind(component, view, LayoutIds.back_to_live);
    }

    public static BackToLiveBinding2 bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BackToLiveBinding2 inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final Object component) {
        // attachToRoot decides whether the inflated root is added to viewGroup or only measured
        // against it.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.back_to_live, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static BackToLiveBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BackToLiveBinding2 inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object component) {
        // Parent-less inflation: the root's layout_ attributes are dropped and the caller must
        // attach the view.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.back_to_live, null, false, component);
    }

    @NonNull
    public static BackToLiveBinding2 inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getLiveText() {
        // Returns the stored field, so the value is whatever the subclass setter last saved.
        return this.liveText;
    }

    public abstract void setLiveText(@Nullable final String liveText);
}
