/*
 * Declares the binding for one catch-up item in a home content belt: five views (play/progress
 * button, artwork, lock icon, subtitle and title) and a bindable CatchupItemViewModel. The view
 * references are fixed in the constructor; the view model is set through an abstract setter
 * implemented by a concrete subclass and read back through getViewModel. Every static inflate and
 * bind overload resolves to ViewDataBinding with
 * LayoutIds.home_content_belt_catchup_item_view_theme_two, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import injection.settings.CatchupItemViewModel;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class HomeContentBeltCatchupItemViewThemeTwoBinding extends ViewDataBinding {
    /**
     * Play button that also shows progress; with the other view fields it is final, non-null and
     * set once from the inflated layout.
     */
    @NonNull
    public final AIMPlayAndProgressButton imgBtOdPlay;
    @NonNull
    public final ImageView imgVwArt;
    @NonNull
    public final AIMImageView imgVwLockIcon;
    @NonNull
    public final AimTextView txtVwSubTitle;
    @NonNull
    public final AimTextView txtVwTitle;
    /**
     * Item view model stored by the subclass setter; getViewModel returns null until a value has
     * been stored.
     */
    @Bindable
    protected CatchupItemViewModel mViewModel;

    /**
     * The five views must be passed in the order of the final fields they fill; the base
     * constructor runs first with the root and the observable field count.
     */
    protected HomeContentBeltCatchupItemViewThemeTwoBinding(Object _bindingComponent, View _root,
                                                            int _localFieldCount, AIMPlayAndProgressButton imgBtOdPlay, ImageView imgVwArt,
                                                            AIMImageView imgVwLockIcon, AimTextView txtVwSubTitle,
                                                            AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtOdPlay = imgBtOdPlay;
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(@Nullable CatchupItemViewModel viewModel);

    @Nullable
    public CatchupItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeContentBeltCatchupItemViewThemeTwoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, adding the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeContentBeltCatchupItemViewThemeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; an item view created this way must be attached by its caller,
        // such as a list adapter.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeContentBeltCatchupItemViewThemeTwoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id is fixed, so this overload always inflates the theme-two catch-up item
        // layout; the cast narrows the base-class result.
        return (HomeContentBeltCatchupItemViewThemeTwoBinding)ViewDataBinding.<HomeContentBeltCatchupItemViewThemeTwoBinding>inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_two, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static HomeContentBeltCatchupItemViewThemeTwoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view has no parent.
        return (HomeContentBeltCatchupItemViewThemeTwoBinding)ViewDataBinding.<HomeContentBeltCatchupItemViewThemeTwoBinding>inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_two, null, false, component);
    }
    public static HomeContentBeltCatchupItemViewThemeTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeContentBeltCatchupItemViewThemeTwoBinding bind(@NonNull View view,
                                                                     @Nullable Object component) {
        // The view must be the root of a layout inflated from
        // home_content_belt_catchup_item_view_theme_two for the base bind to return a binding of
        // this type.
        return (HomeContentBeltCatchupItemViewThemeTwoBinding)bind(component, view, LayoutIds.home_content_belt_catchup_item_view_theme_two);
    }
}
