/*
 * Abstract base binding for the playbar_carousel_service layout. It holds the layout's cards,
 * buttons and service image and a bindable ExpandableCardItem that a subclass sets through
 * setViewModel. The static inflate and bind factories fill in the default DataBindingComponent and
 * call ViewDataBinding's inflateInternal or bind with this layout, returning the result as this
 * type.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.di.localized.ExpandableCardItem;

public abstract class PlaybarCarouselServiceBinding extends ViewDataBinding {

    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMCardView cardOne;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMCardView cardTwo;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMImageButton imgBtExpand;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMImageButton imgBtInfoOne;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMImageButton imgBtInfoTwo;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMImageButton imgBtOptionsOne;
    @NonNull
    public final android.widget.ImageView imgVwService;
    /**
     * Set by the subclass's setViewModel and returned by getViewModel; null until one is set.
     */
    @Bindable
    protected ExpandableCardItem mViewModel;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding and sets how many observed-field slots
     * the subclass can register.
     */
    protected PlaybarCarouselServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renvolia.framework.mvvvm.view.AIMCardView cardOne
        , com.renvolia.framework.mvvvm.view.AIMCardView cardTwo
        , com.renvolia.framework.mvvvm.view.AIMImageButton imgBtExpand
        , com.renvolia.framework.mvvvm.view.AIMImageButton imgBtInfoOne
        , com.renvolia.framework.mvvvm.view.AIMImageButton imgBtInfoTwo
        , com.renvolia.framework.mvvvm.view.AIMImageButton imgBtOptionsOne
        , android.widget.ImageView imgVwService
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.imgBtExpand = imgBtExpand;
        this.imgBtInfoOne = imgBtInfoOne;
        this.imgBtInfoTwo = imgBtInfoTwo;
        this.imgBtOptionsOne = imgBtOptionsOne;
        this.imgVwService = imgVwService;
    }
    /**
     * Implementations store the item in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ExpandableCardItem ViewModel);
    @Nullable
    public ExpandableCardItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PlaybarCarouselServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root; root may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaybarCarouselServiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaybarCarouselServiceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PlaybarCarouselServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate overloads end here with the playbar_carousel_service layout id.
        return androidx.databinding.ViewDataBinding.<PlaybarCarouselServiceBinding>inflateInternal(inflater, R.layout.playbar_carousel_service, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PlaybarCarouselServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return androidx.databinding.ViewDataBinding.<PlaybarCarouselServiceBinding>inflateInternal(inflater, R.layout.playbar_carousel_service, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PlaybarCarouselServiceBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout and casts the result to this type.
        return (PlaybarCarouselServiceBinding)bind(bindingComponent, view, R.layout.playbar_carousel_service);
    }
}
