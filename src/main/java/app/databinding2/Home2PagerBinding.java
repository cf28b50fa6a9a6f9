/*
 * Gives typed access to the home pager layout's ViewPager2 and its tab layout, and carries two
 * bindable variables: the hosting Fragment and a HomeViewModel. An inflate overload builds a fresh
 * layout, while bind wraps a view that has already been inflated. The short overloads hand the
 * default binding component to the @Deprecated forms. A concrete subclass must implement both
 * abstract setters. The getters just return the protected fields, which this class never assigns.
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
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.resources4.LayoutIds;
import app.style.di.HomeViewModel;

import com.renvolia.framework.mvvvm.view.AIMTabLayout;

public abstract class Home2PagerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 pgrHomeTwo;
    @NonNull
    public final AIMTabLayout tabLayout;
    /**
     * Stored as a plain Fragment reference. It is null until a subclass setter assigns it, and the
     * binding keeps it for as long as the binding lives.
     */
    @Bindable
    protected Fragment mFragment;
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * Both view fields are final, so the pager and the tabs never change for one binding instance.
     */
    protected Home2PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager2 pgrHomeTwo, AIMTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pgrHomeTwo = pgrHomeTwo;
        this.tabLayout = tabLayout;
    }

    public abstract void setFragment(@Nullable Fragment fragment);

    @Nullable
    public Fragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static Home2PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Home2PagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Home2PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If root is null, attachToRoot has nothing to attach to and the layout comes back
        // detached.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_home2_pager, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static Home2PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and false for attachToRoot, so the returned root is not yet in any
        // hierarchy.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_home2_pager, null, false, component);
    }

    public static Home2PagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Home2PagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps the existing views instead of creating new ones. The cast requires that the view
        // came from the home pager layout.
        return (Home2PagerBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_home2_pager);
    }
}
