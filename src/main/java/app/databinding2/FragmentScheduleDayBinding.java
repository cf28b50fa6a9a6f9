/*
 * Binding base for the fragment_schedule_day layout with two bindable variables, a LifecycleOwner
 * and a ScheduleDayViewModel. Every bind and inflate overload resolves to ViewDataBinding with
 * LayoutIds.fragment_schedule_day. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). Both setters are abstract, so a subclass decides how each
 * new value triggers a rebind.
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
import androidx.lifecycle.LifecycleOwner;

import app.resources4.LayoutIds;
import ui.schedule.ScheduleDayViewModel;

public abstract class FragmentScheduleDayBinding extends ViewDataBinding {
    @Bindable
    protected LifecycleOwner lifecycleOwner;
    @Bindable
    protected ScheduleDayViewModel viewModel;

    protected FragmentScheduleDayBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    @Deprecated
    public static FragmentScheduleDayBinding bind(@NonNull final View view, @Nullable final Object o) {
        // The cast assumes the view came from fragment_schedule_day; any other layout's binding
        // fails it.
        return (FragmentScheduleDayBinding) ViewDataBinding.bind(o, view, LayoutIds.fragment_schedule_day);
    }

    public static FragmentScheduleDayBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScheduleDayBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // b is the attach-to-parent flag: true adds the new root to viewGroup.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_schedule_day, viewGroup, b, o);
    }

    @NonNull
    public static FragmentScheduleDayBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(inflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScheduleDayBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // No parent is passed, so root layout_ attributes are ignored and the caller attaches the
        // view.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_schedule_day, null, false, o);
    }

    @NonNull
    public static FragmentScheduleDayBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LifecycleOwner getLso() {
        // Getter for the lifecycleOwner field under the name Lso; null until setLso is given one.
        return this.lifecycleOwner;
    }

    @Nullable
    public ScheduleDayViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Subclasses implement how a new owner is stored; the getter only reads the field.
     */
    public abstract void setLso(@Nullable final LifecycleOwner lso);

    public abstract void setViewModel(@Nullable final ScheduleDayViewModel viewModel);
}
