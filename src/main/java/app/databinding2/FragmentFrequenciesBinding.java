/*
 * Declares the binding for the frequencies fragment layout, which exposes no views by id and
 * carries two bindable variables, a FragmentManager and a LocationViewModel. Each variable pairs
 * an abstract setter, implemented by a concrete subclass, with a getter that returns the protected
 * field. The static inflate and bind overloads all resolve to ViewDataBinding calls with
 * LayoutIds.fragment_frequencies, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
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
import androidx.fragment.app.FragmentManager;

import app.frequencies.logic.LocationViewModel;
import app.resources4.LayoutIds;

public abstract class FragmentFrequenciesBinding extends ViewDataBinding {
    /**
     * Both bindable fields start null, so the getters return null until a setter has stored a
     * value.
     */
    @Bindable
    protected FragmentManager mFragmentManager;
    @Bindable
    protected LocationViewModel mViewModel;

    /**
     * No view fields are passed because this layout exposes none; only the root and the observable
     * field count reach the base class.
     */
    protected FragmentFrequenciesBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);

    @Nullable
    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public abstract void setViewModel(@Nullable LocationViewModel viewModel);

    @Nullable
    public LocationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFrequenciesBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Supplies the default component and forwards root and attachToRoot unchanged to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFrequenciesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFrequenciesBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast narrows the base-class result; the layout id is fixed, so only the
        // fragment_frequencies layout can come back.
        return (FragmentFrequenciesBinding)ViewDataBinding.<FragmentFrequenciesBinding>inflateInternal(inflater, LayoutIds.fragment_frequencies, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentFrequenciesBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return (FragmentFrequenciesBinding)ViewDataBinding.<FragmentFrequenciesBinding>inflateInternal(inflater, LayoutIds.fragment_frequencies, null, false, component);
    }
    public static FragmentFrequenciesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFrequenciesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view inflated from fragment_frequencies for the base bind
        // to find a matching binding.
        return (FragmentFrequenciesBinding)bind(component, view, LayoutIds.fragment_frequencies);
    }
}
