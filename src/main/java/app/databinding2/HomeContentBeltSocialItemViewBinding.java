/*
 * Declares the binding for one social item in a home content belt: artwork, a wrapper layout, a
 * title row and three text views, plus a bindable ContentBeltSocialItemVM. The views are fixed in
 * final fields when the binding is constructed; the view model is stored by an abstract setter
 * left to a concrete subclass and read back by getViewModel. The static inflate and bind overloads
 * all call ViewDataBinding with LayoutIds.home_content_belt_social_item_view, using
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.social.ContentBeltSocialItemVM;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class HomeContentBeltSocialItemViewBinding extends ViewDataBinding {
    /**
     * Artwork image for the item; like every view field here it is final and non-null once
     * constructed.
     */
    @NonNull
    public final ImageView imgVwArt;
    /**
     * Outer wrapper of the social item, held so callers can reach the container directly.
     */
    @NonNull
    public final RelativeLayout lytSocialWrapper;
    /**
     * Linear row around the title text views.
     */
    @NonNull
    public final LinearLayout lytTitle;
    @NonNull
    public final AimTextView txtVwSubTitle;
    @NonNull
    public final AimTextView txtVwTitle;
    /**
     * Third text view of the item, beside the title and subtitle.
     */
    @NonNull
    public final AimTextView txtVwTitleTime;
    /**
     * Item view model; null until the subclass setter stores a value.
     */
    @Bindable
    protected ContentBeltSocialItemVM mViewModel;

    /**
     * Receives the six views already resolved from the layout; the argument order must match the
     * field assignments below, since several parameters share the AimTextView type and a swap
     * would not be caught by the compiler.
     */
    protected HomeContentBeltSocialItemViewBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, ImageView imgVwArt,
                                                   RelativeLayout lytSocialWrapper,
                                                   LinearLayout lytTitle, AimTextView txtVwSubTitle,
                                                   AimTextView txtVwTitle, AimTextView txtVwTitleTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.lytSocialWrapper = lytSocialWrapper;
        this.lytTitle = lytTitle;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
        this.txtVwTitleTime = txtVwTitleTime;
    }

    public abstract void setViewModel(@Nullable ContentBeltSocialItemVM viewModel);

    @Nullable
    public ContentBeltSocialItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeContentBeltSocialItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards root and attachToRoot to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeContentBeltSocialItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeContentBeltSocialItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast narrows the base-class result; the fixed layout id means only the social item
        // layout is inflated.
        return (HomeContentBeltSocialItemViewBinding)ViewDataBinding.<HomeContentBeltSocialItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_social_item_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static HomeContentBeltSocialItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // Passes a null parent and attachToRoot false, leaving the root view detached.
        return (HomeContentBeltSocialItemViewBinding)ViewDataBinding.<HomeContentBeltSocialItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_social_item_view, null, false, component);
    }
    public static HomeContentBeltSocialItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeContentBeltSocialItemViewBinding bind(@NonNull View view,
                                                            @Nullable Object component) {
        // The view must be the root of a layout inflated from home_content_belt_social_item_view;
        // the base bind result is cast to this type.
        return (HomeContentBeltSocialItemViewBinding)bind(component, view, LayoutIds.home_content_belt_social_item_view);
    }
}
