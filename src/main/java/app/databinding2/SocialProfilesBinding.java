/*
 * Declares a bindable ContentBeltSocialProfilesVM slot for the home content belt social profiles
 * layout, with no view fields of its own. The factories inflate
 * LayoutIds.home_content_belt_social_profiles or bind an existing view. The shorter ones pass
 * DataBindingUtil's default component to the deprecated forms. Subclasses implement setViewModel.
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
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.socialprofiles.ContentBeltSocialProfilesVM;

public abstract class SocialProfilesBinding extends ViewDataBinding {

    @Bindable protected ContentBeltSocialProfilesVM mViewModel;

    protected SocialProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Only the component, root and observed field count are passed on, since this binding
        // keeps no view references.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SocialProfilesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialProfilesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable ContentBeltSocialProfilesVM viewModel);


    @Nullable
    public ContentBeltSocialProfilesVM getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static SocialProfilesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view was inflated from home_content_belt_social_profiles.
        return (SocialProfilesBinding)bind(component, view, LayoutIds.home_content_belt_social_profiles);
    }

    @Deprecated
    @NonNull
    public static SocialProfilesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(layoutInflater, LayoutIds.home_content_belt_social_profiles, root, attachToRoot, component);
    }

    @NonNull
    public static SocialProfilesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and the default component, so the result is not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialProfilesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // A null parent and false mean the root is detached and gets no container layout params.
        return inflateInternal(layoutInflater, LayoutIds.home_content_belt_social_profiles, null, false, component);
    }
}
