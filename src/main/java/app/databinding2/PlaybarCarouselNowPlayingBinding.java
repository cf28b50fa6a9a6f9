/*
 * Abstract binding for the playbar carousel now-playing layout, holding its card, button and
 * artwork views along with an ExpandableCardItem view model that a subclass applies through
 * setViewModel. The static bind and inflate helpers build instances through ViewDataBinding with
 * the playbar_carousel_now_playing layout id, and the overloads without a component use
 * DataBindingUtil's default component.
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

import app.di.localized.ExpandableCardItem;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMCardView;
import com.renvolia.framework.mvvvm.view.AIMImageButton;

/**
 * Binding class for the playbar carousel "now playing" layout.
 */
public abstract class PlaybarCarouselNowPlayingBinding extends ViewDataBinding {

    // views
    // The artwork image
    @NonNull
    public final ImageView imgVwArtOne;
    // The button to expand the item
    @NonNull
    public final AIMImageButton imgBtExpand;
    /**
     * Second info button, supplied by the subclass constructor.
     */
    @NonNull
    public final AIMImageButton imgBtInfoTwo;
    /**
     * First info button.
     */
    @NonNull
    public final AIMImageButton imgBtInfoOne;
    // The options button
    @NonNull
    public final AIMImageButton imgBtOptionsOne;
    // The cardview
    @NonNull
    public final AIMCardView cardOne;
    // The cardview
    @NonNull
    public final AIMCardView cardTwo;
    // View model
    @Bindable
    protected ExpandableCardItem viewModel;

    /**
     * Stores the views mapped by the concrete subclass; _localFieldCount tells the base class how
     * many observable slots the subclass uses.
     */
    protected PlaybarCarouselNowPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               AIMCardView _cardOne, AIMCardView _cardTwo, AIMImageButton _imgBtExpand,
                                               AIMImageButton _imgBtInfoOne, AIMImageButton _imgBtInfoTwo,
                                               AIMImageButton _imgBtOptionsOne, ImageView _imgVwArtOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOne = _cardOne;
        this.cardTwo = _cardTwo;
        this.imgBtExpand = _imgBtExpand;
        this.imgBtInfoOne = _imgBtInfoOne;
        this.imgBtInfoTwo = _imgBtInfoTwo;
        this.imgBtOptionsOne = _imgBtOptionsOne;
        this.imgVwArtOne = _imgVwArtOne;
    }

    /**
     * Binds an already inflated view with the default component.
     */
    public static PlaybarCarouselNowPlayingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Generic static method to inflate this layout
     *
     * @param inflater The inflater
     */
    @NonNull
    public static PlaybarCarouselNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the viewModel field, which stays null until a subclass assigns it.
     */
    @Nullable
    public ExpandableCardItem getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static PlaybarCarouselNowPlayingBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind checks the view against this layout id; the cast expects the
        // binding it returns to be of this type.
        return (PlaybarCarouselNowPlayingBinding) ViewDataBinding.bind(component, view, LayoutIds.playbar_carousel_now_playing);
    }

    @Deprecated
    @NonNull
    public static PlaybarCarouselNowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach mean the root is added to no view group and takes no
        // layout params from one.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.playbar_carousel_now_playing,
                null, false, component);
    }

    @NonNull
    public static PlaybarCarouselNowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Generic static method to inflate this layout
     *
     * @param inflater       The inflater
     * @param parent           The parent view group to attach to
     * @param attachToParent Should it attach to the view group
     */
    @Deprecated
    @NonNull
    public static PlaybarCarouselNowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the inflated root is added to parent.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.playbar_carousel_now_playing, parent, attachToParent, component);
    }

    /**
     * Implemented by a subclass, which stores the item and applies it to the views.
     */
    public abstract void setViewModel(@Nullable ExpandableCardItem v);
}
