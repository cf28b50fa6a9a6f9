/*
 * Declares the typed data-binding handle for the home_content_belt_news_item_view_theme_one
 * layout, an item view with artwork, a lock icon, a title and an RSS info wrapper. A
 * NewsItemViewModel is its one bindable variable: a subclass's setViewModel fills the protected
 * field and getViewModel reads it. The inflate overloads create the views and binding together and
 * cast the result of ViewDataBinding.inflateInternal to this type, while bind wraps an inflated
 * view. Overloads without a component use the default one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.featureflags.NewsItemViewModel;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class HomeContentBeltNewsItemViewThemeOneBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgVwArt;
    /**
     * Typed as the framework image view, unlike imgVwArt, which is a plain ImageView.
     */
    @NonNull
    public final AIMImageView imgVwLockIcon;
    @NonNull
    public final LinearLayout lytRSSInfoWrapper;
    @NonNull
    public final AimTextView txtVwTitle;

    @Bindable
    protected NewsItemViewModel viewModel;

    /**
     * Stores the four views the caller located in the inflated tree, in the order given.
     */
    protected HomeContentBeltNewsItemViewThemeOneBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView imgVwArt,
            AIMImageView imgVwLockIcon,
            LinearLayout lytRSSInfoWrapper,
            AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytRSSInfoWrapper = lytRSSInfoWrapper;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(@Nullable NewsItemViewModel viewModel);

    @Nullable
    public NewsItemViewModel getViewModel() {
        return viewModel;
    }

    private static final int BINDING_LAYOUT_ID = LayoutIds.home_content_belt_news_item_view_theme_one;

    @Deprecated
    @NonNull
    public static HomeContentBeltNewsItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the item root detached; the caller adds it
        // to a parent.
        return (HomeContentBeltNewsItemViewThemeOneBinding)
                ViewDataBinding.inflateInternal(inflater, BINDING_LAYOUT_ID, null, false, component);
    }

    @NonNull
    public static HomeContentBeltNewsItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeContentBeltNewsItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; passing attachToRoot true adds the item view to
        // root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeContentBeltNewsItemViewThemeOneBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return (HomeContentBeltNewsItemViewThemeOneBinding)
                ViewDataBinding.inflateInternal(inflater, BINDING_LAYOUT_ID, root, attachToRoot, component);
    }

    @Deprecated
    public static HomeContentBeltNewsItemViewThemeOneBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeContentBeltNewsItemViewThemeOneBinding) ViewDataBinding.bind(component, view, BINDING_LAYOUT_ID);
    }

    public static HomeContentBeltNewsItemViewThemeOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
