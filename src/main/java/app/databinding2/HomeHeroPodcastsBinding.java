/*
 * Holds typed references to the nine views of the home_hero_podcasts1 layout, together with the
 * Podcasts1VM they display. Its static entry points either inflate that layout or attach to a view
 * that is already inflated. Every inflate and bind overload ends in the base class's
 * inflateInternal or bind with the same layout id, so the object returned is whatever concrete
 * subclass implements setViewModel. The views are fixed once in the constructor, while the view
 * model can be replaced later through setViewModel and read back with getViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM;
import app.resources4.AppR;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class HomeHeroPodcastsBinding extends ViewDataBinding {

    /**
     * Receives the views already located in the layout and stores each one. The local field count
     * goes to the base class, which sizes its table of observed fields with it.
     */
    protected HomeHeroPodcastsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imgBtOptions, ImageButton imgBtnMoreInfo, ImageView imgVwArt, ImageView imgVwHeroBackground, AIMAspectRatioFrameLayout lytHeader, LinearLayout lytHeroDetailsWrapper, AIMHorizontalProgressPanel progPanelHero, AimTextView txtVwPlaybackType, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtOptions = imgBtOptions;
        this.imgBtnMoreInfo = imgBtnMoreInfo;
        this.imgVwArt = imgVwArt;
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.lytHeader = lytHeader;
        this.lytHeroDetailsWrapper = lytHeroDetailsWrapper;
        this.progPanelHero = progPanelHero;
        this.txtVwPlaybackType = txtVwPlaybackType;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * Marked bindable so property-change notifications can name it. It stays null until a subclass
     * assigns it, which is why getViewModel is nullable.
     */
    @Bindable
    protected Podcasts1VM viewModel;
    @NonNull
    public final ImageButton imgBtOptions;
    @NonNull
    public final ImageButton imgBtnMoreInfo;
    @NonNull
    public final ImageView imgVwArt;
    @NonNull
    public final ImageView imgVwHeroBackground;
    @NonNull
    public final AIMAspectRatioFrameLayout lytHeader;
    @NonNull
    public final LinearLayout lytHeroDetailsWrapper;
    @NonNull
    public final AIMHorizontalProgressPanel progPanelHero;
    @NonNull
    public final AimTextView txtVwPlaybackType;
    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * Left to the concrete subclass, and a null model is accepted.
     */
    public abstract void setViewModel(@Nullable Podcasts1VM viewModel);

    @Nullable
    public Podcasts1VM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HomeHeroPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root comes back detached and no parent's layout parameters
     * are applied during inflation.
     */
    @NonNull
    public static HomeHeroPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeHeroPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id decides which layout is inflated; it must match the one this class's views
        // were declared for.
        return ViewDataBinding.<HomeHeroPodcastsBinding>inflateInternal(inflater, AppR.LayoutResources.home_hero_podcasts1, null, false, component);
    }

    @NonNull
    @Deprecated
    public static HomeHeroPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeHeroPodcastsBinding>inflateInternal(inflater, AppR.LayoutResources.home_hero_podcasts1, root, attachToRoot, component);
    }

    /**
     * Expects the root view of a layout already inflated from home_hero_podcasts1, using the
     * default binding component.
     */
    public static HomeHeroPodcastsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeHeroPodcastsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base class returning a binding of this type for this layout id.
        return (HomeHeroPodcastsBinding)bind(component, view, AppR.LayoutResources.home_hero_podcasts1);
    }
}
