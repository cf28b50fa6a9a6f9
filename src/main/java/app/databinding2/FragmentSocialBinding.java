/*
 * Declares the binding for the social feed fragment layout: one swipe-to-refresh view, plus a
 * LifecycleOwner and a SocialFeedViewModel as bindable variables. The setters are abstract and
 * left to a concrete subclass, while the getters return the protected fields. Every static inflate
 * and bind overload calls ViewDataBinding with LayoutIds.fragment_social, taking
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import app.social2.SocialFeedViewModel;

import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;

public abstract class FragmentSocialBinding extends ViewDataBinding {
    /**
     * Holds the LifecycleOwner stored through setLso; null until one is stored.
     */
    @Bindable
    protected LifecycleOwner mLso;
    /**
     * Swipe-to-refresh layout from the inflated view, fixed at construction and not null.
     */
    @NonNull
    public final AIMSwipeToRefreshLayout sTROnDemand;
    @Bindable
    protected SocialFeedViewModel mViewModel;

    /**
     * Receives the swipe-to-refresh view already resolved from the layout and stores it in the
     * final field after the base class is set up.
     */
    protected FragmentSocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AIMSwipeToRefreshLayout sTROnDemand) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sTROnDemand = sTROnDemand;
    }

    public abstract void setLso(@Nullable LifecycleOwner lso);

    @Nullable
    public LifecycleOwner getLso() {
        return mLso;
    }

    public abstract void setViewModel(@Nullable SocialFeedViewModel viewModel);

    @Nullable
    public SocialFeedViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Forwards root and attachToRoot with the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSocialBinding)ViewDataBinding.<FragmentSocialBinding>inflateInternal(inflater, LayoutIds.fragment_social, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is detached.
        return (FragmentSocialBinding)ViewDataBinding.<FragmentSocialBinding>inflateInternal(inflater, LayoutIds.fragment_social, null, false, component);
    }
    public static FragmentSocialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSocialBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout inflated from fragment_social; the base bind
        // result is cast to this type.
        return (FragmentSocialBinding)bind(component, view, LayoutIds.fragment_social);
    }
}
