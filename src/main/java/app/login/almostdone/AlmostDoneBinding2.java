/*
 * Abstract data binding for the fragment_almost_done layout that holds one bindable
 * AlmostDonePresenter variable. Callers get a concrete instance through the bind or inflate
 * factories, which pass that layout id to ViewDataBinding, and a subclass supplies setViewModel.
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

import app.almostdone.AlmostDonePresenter;
import app.auth.navigation.LayoutIds;

public abstract class AlmostDoneBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    protected AlmostDonePresenter viewModel;

    protected AlmostDoneBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AlmostDoneBinding2 bind(@NonNull View root) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, which may be
        // null.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlmostDoneBinding2 bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast assumes that root was inflated from fragment_almost_done.
        return (AlmostDoneBinding2) ViewDataBinding.bind(bindingComponent, root, LayoutIds.fragment_almost_done);
    }

    @NonNull
    public static AlmostDoneBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AlmostDonePresenter getViewModel() {
        return viewModel;
    }

    @Deprecated
    @NonNull
    public static AlmostDoneBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root is not attached and gets no layout parameters from a
        // parent view.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_almost_done, null, false, bindingComponent);
    }

    @NonNull
    public static AlmostDoneBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlmostDoneBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With a parent, attachToRoot decides whether the inflated view is added to root or only
        // sized for it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_almost_done, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable AlmostDonePresenter viewModel);
}
