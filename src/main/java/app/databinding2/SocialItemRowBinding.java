/*
 * Binding for one row of the social list. The static inflate overloads create the row from
 * LayoutIds.social_item_row, and bind attaches to a row view that already exists. Both go through
 * ViewDataBinding with either DataBindingUtil's default component or one that is passed in. The
 * views reach the final fields only through the protected constructor, so a subclass has to locate
 * them first.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM;

/**
 * Abstract binding for the social_item_row layout. It exposes the nine row views as public final
 * fields plus the bound SocialListItemVM, and a subclass implements setViewModel.
 */
public abstract class SocialItemRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton imgBtOptions;
    @NonNull
    public final ImageView imgVwCaption;
    @NonNull
    public final AIMImageView imgVwType;
    @NonNull
    public final LinearLayout lytCaption;
    @NonNull
    public final FrameLayout lytSocialWrapper;
    @NonNull
    public final AimTextView txtVwCaption;
    @NonNull
    public final AimTextView txtVwText;
    @NonNull
    public final AimTextView txtVwTime;
    @NonNull
    public final AimTextView txtVwTitle;
    @Bindable
    protected SocialListItemVM viewModel;

    /**
     * _localFieldCount is passed on unchanged to ViewDataBinding, which sizes its observer slots
     * from it. All nine views must already have been found under _root by the caller.
     */
    protected SocialItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imgBtOptions, ImageView imgVwCaption, AIMImageView imgVwType, LinearLayout lytCaption, FrameLayout lytSocialWrapper, AimTextView txtVwCaption, AimTextView txtVwText, AimTextView txtVwTime, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtOptions = imgBtOptions;
        this.imgVwCaption = imgVwCaption;
        this.imgVwType = imgVwType;
        this.lytCaption = lytCaption;
        this.lytSocialWrapper = lytSocialWrapper;
        this.txtVwCaption = txtVwCaption;
        this.txtVwText = txtVwText;
        this.txtVwTime = txtVwTime;
        this.txtVwTitle = txtVwTitle;
    }

    @NonNull
    public static SocialItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. When attachToRoot is false, root only provides
        // layout params and the row is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent and does not attach, so the row's root view is returned without layout
        // params from any container.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.social_item_row, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SocialItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The overloads without a component all end here or at the overload above, each with
        // LayoutIds.social_item_row as the layout.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.social_item_row, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable SocialListItemVM viewModel);

    @Nullable
    public SocialListItemVM getViewModel() {
        // Returns the stored field as it is, which is null before any model is set.
        return viewModel;
    }

    public static SocialItemRowBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads that take no component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialItemRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a social_item_row layout, because
        // ViewDataBinding.bind picks the binding class by that layout id.
        return (SocialItemRowBinding) ViewDataBinding.bind(component, view, LayoutIds.social_item_row);
    }
}
