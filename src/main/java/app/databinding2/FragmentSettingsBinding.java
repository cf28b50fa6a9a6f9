/*
 * Binds the fragment_settings layout, exposing thirteen row fields of two types,
 * SettingLinkRowBinding2 and AlarmToggleRow, and holding the SettingsViewModel they display. The
 * setter is abstract and implemented by a concrete subclass, and the getter reads a field named
 * viewModel. Every static inflate and bind overload routes to ViewDataBinding with
 * LayoutIds.fragment_settings, with DataBindingUtil's default component filled in where none is
 * passed.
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
import app.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final SettingLinkRowBinding2 lytAreas;

    /**
     * The three toggle rows (auto play, notifications, HQ stream) have a different binding type
     * from the plain SettingLinkRowBinding2 rows.
     */
    @NonNull
    public final AlarmToggleRow lytAutoPlay;

    @NonNull
    public final SettingLinkRowBinding2 lytCMPPreferences;

    @NonNull
    public final SettingLinkRowBinding2 lytCategories;

    @NonNull
    public final SettingLinkRowBinding2 lytDefaultStation;

    @NonNull
    public final SettingLinkRowBinding2 lytDeleteAccount;

    @NonNull
    public final SettingLinkRowBinding2 lytLoginLogout;

    @NonNull
    public final SettingLinkRowBinding2 lytLogoutAimRadio;

    @NonNull
    public final AlarmToggleRow lytNotifications;

    @NonNull
    public final SettingLinkRowBinding2 lytPrivacy;

    @NonNull
    public final SettingLinkRowBinding2 lytTerms;

    @NonNull
    public final AlarmToggleRow lytUseHQStream;

    @NonNull
    public final SettingLinkRowBinding2 lytUserProfile;

    /**
     * Unlike the other bindings it has no m prefix; the subclass's setViewModel has to write this
     * exact field for getViewModel to return it.
     */
    @Bindable
    protected SettingsViewModel viewModel;

    /**
     * Many parameters share a type and sit next to each other, so swapping two
     * SettingLinkRowBinding2 arguments still compiles but stores the wrong row in the wrong field;
     * the argument order must match the field each row is meant for.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SettingLinkRowBinding2 lytAreas, AlarmToggleRow lytAutoPlay, SettingLinkRowBinding2 lytCMPPreferences,
        SettingLinkRowBinding2 lytCategories, SettingLinkRowBinding2 lytDefaultStation,
        SettingLinkRowBinding2 lytDeleteAccount, SettingLinkRowBinding2 lytLoginLogout,
        SettingLinkRowBinding2 lytLogoutAimRadio, AlarmToggleRow lytNotifications,
        SettingLinkRowBinding2 lytPrivacy, SettingLinkRowBinding2 lytTerms,
        AlarmToggleRow lytUseHQStream, SettingLinkRowBinding2 lytUserProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytAreas = lytAreas;
        this.lytAutoPlay = lytAutoPlay;
        this.lytCMPPreferences = lytCMPPreferences;
        this.lytCategories = lytCategories;
        this.lytDefaultStation = lytDefaultStation;
        this.lytDeleteAccount = lytDeleteAccount;
        this.lytLoginLogout = lytLoginLogout;
        this.lytLogoutAimRadio = lytLogoutAimRadio;
        this.lytNotifications = lytNotifications;
        this.lytPrivacy = lytPrivacy;
        this.lytTerms = lytTerms;
        this.lytUseHQStream = lytUseHQStream;
        this.lytUserProfile = lytUserProfile;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers avoid the @Deprecated
        // overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, LayoutIds.fragment_settings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root view is created detached and without parent layout parameters.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, LayoutIds.fragment_settings, null, false, component);
    }

    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding the library associates with view for LayoutIds.fragment_settings,
        // cast to this type.
        return (FragmentSettingsBinding)bind(component, view, LayoutIds.fragment_settings);
    }
}
