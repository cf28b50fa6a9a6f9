/*
 * Declares the bound views of the web_item_theme_two layout (an image, a row wrapper and a title)
 * together with a bindable WebDetailListItemViewVM whose setter a subclass supplies. The static
 * inflate and bind methods build or attach a binding for that layout. The short forms pass
 * DataBindingUtil's default component to the deprecated forms that take a component explicitly.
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

import res.R;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM;

public abstract class WebItemThemeTwoBinding extends ViewDataBinding {
    @Bindable
    protected WebDetailListItemViewVM viewModel;
    @NonNull
    public final ImageView imgVwArt;
    @NonNull
    public final android.widget.RelativeLayout lytWebRowWrapper;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle;
    
    protected WebItemThemeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgVwArt
        , android.widget.RelativeLayout lytWebRowWrapper
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle
    ) {
        // The three views are kept in public final fields so callers reach them without lookups.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.lytWebRowWrapper = lytWebRowWrapper;
        this.txtVwTitle = txtVwTitle;
    }
    public abstract void setViewModel(@Nullable WebDetailListItemViewVM viewModel);
    @Nullable
    public WebDetailListItemViewVM getViewModel() {
        return viewModel;
    }
    @NonNull
    public static WebItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WebItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.web_item_theme_two under root, attaching only when attachToRoot is
        // true.
        return ViewDataBinding.<WebItemThemeTwoBinding>inflateInternal(inflater, R.layout.web_item_theme_two, root, attachToRoot, component);
    }
    @NonNull
    public static WebItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WebItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching: the caller must add the returned root view to a container.
        return ViewDataBinding.<WebItemThemeTwoBinding>inflateInternal(inflater, R.layout.web_item_theme_two, null, false, component);
    }
    public static WebItemThemeTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebItemThemeTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view under this layout id and casts it to
        // this class.
        return (WebItemThemeTwoBinding)bind(component, view, R.layout.web_item_theme_two);
    }
}
