/*
 * Binding base for the fragment_alarm_settings_days layout that carries an AlarmPage view model.
 * Each static bind or inflate call ends in ViewDataBinding.bind or inflateInternal with that
 * layout id. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent(). How a new model is stored and rebound is left to the
 * subclass's setViewModel.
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

import alarm.AlarmPage;
import app.resources4.LayoutIds;

public abstract class AlarmSettingsDaysBinding extends ViewDataBinding {
    @Bindable
    protected AlarmPage mViewModel;

    protected AlarmSettingsDaysBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static AlarmSettingsDaysBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast holds only when the view was inflated from fragment_alarm_settings_days; a view
        // from another layout yields a different binding type and the cast fails.
        return (AlarmSettingsDaysBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_alarm_settings_days);
    }

    public static AlarmSettingsDaysBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlarmSettingsDaysBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object component) {
        // With attachToParent true the new root is added to viewGroup; with a null viewGroup
        // nothing is attached.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_alarm_settings_days, viewGroup, attachToParent, component);
    }

    @NonNull
    public static AlarmSettingsDaysBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlarmSettingsDaysBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object component) {
        // Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes and the
        // caller must add the returned root view itself.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_alarm_settings_days, null, false, component);
    }

    @NonNull
    public static AlarmSettingsDaysBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AlarmPage getViewModel() {
        // Returns only what the subclass setter last stored; nothing here reads from the views.
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable final AlarmPage viewModel);
}
