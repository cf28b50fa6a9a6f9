/*
 * Gives typed access to the views of one news item in a home content belt: artwork, a lock icon, a
 * wrapper around the image and a wrapper around the title text. It also carries a single bindable
 * NewsItemViewModel. An instance comes from an inflate overload, which builds the item layout, or
 * from bind, which wraps a view already inflated, for example when a recycled item is reused. The
 * short overloads supply the default binding component to the @Deprecated overloads. A concrete
 * subclass must implement setViewModel, and getViewModel only reads back the protected field.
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

import app.featureflags.NewsItemViewModel;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class NewsItemBinding extends ViewDataBinding {
    /**
     * A plain ImageView, unlike the lock icon and the title, which use the framework's AIM view
     * types.
     */
    @NonNull
    public final ImageView imgVwArt;
    @NonNull
    public final AIMImageView imgVwLockIcon;
    @NonNull
    public final RelativeLayout lytImageWrapper;
    @NonNull
    public final LinearLayout lytTitleWrapper;
    @NonNull
    public final AimTextView txtVwTitle;
    /**
     * This class never writes the field, so getViewModel returns null until a subclass setter
     * runs.
     */
    @Bindable
    protected NewsItemViewModel mViewModel;

    /**
     * All five views are final and fixed at construction. The order of the parameters must match
     * the order of the assignments below.
     */
    protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgVwArt, AIMImageView imgVwLockIcon, RelativeLayout lytImageWrapper,
            LinearLayout lytTitleWrapper, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytImageWrapper = lytImageWrapper;
        this.lytTitleWrapper = lytTitleWrapper;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(@Nullable NewsItemViewModel viewModel);

    @Nullable
    public NewsItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Pass the list's parent with attachToRoot false when the item goes into a recycler; true
        // would add it to the parent right away.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_news_item_view_theme_three, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_news_item_view_theme_three, null, false, component);
    }

    public static NewsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs the view to be the root of the theme-three news item layout. A view from
        // another layout cannot become this type.
        return (NewsItemBinding) ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_news_item_view_theme_three);
    }
}
