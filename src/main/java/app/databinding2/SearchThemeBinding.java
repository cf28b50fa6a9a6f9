/*
 * Defines the view fields of the search_theme_one layout, together with two bindable variables and
 * static factories that inflate or bind it. Besides a SearchVM, it takes a LifecycleOwner through
 * setLso; a concrete subclass implements both setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;

public abstract class SearchThemeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lytHeader;

    @NonNull
    public final ConstraintLayout lytSectionHeader;

    @NonNull
    public final SearchItemRecyclerView recyclerView;

    @NonNull
    public final AimTextView txtVwSeeMore;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * This lifecycle owner is set through setLso and is kept apart from the view model.
     */
    @Bindable
    protected LifecycleOwner mLso;

    /**
     * This field is written by the subclass's setViewModel and returned unchanged by getViewModel.
     */
    @Bindable
    protected SearchVM mViewModel;

    /**
     * The constructor receives the views already located by the subclass and keeps them as final
     * references.
     */
    protected SearchThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout lytHeader, ConstraintLayout lytSectionHeader,
            SearchItemRecyclerView recyclerView, AimTextView txtVwSeeMore, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytHeader = lytHeader;
        this.lytSectionHeader = lytSectionHeader;
        this.recyclerView = recyclerView;
        this.txtVwSeeMore = txtVwSeeMore;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * Implementations store the owner and schedule a rebind; null is accepted.
     */
    public abstract void setLso(@Nullable LifecycleOwner lifecycleOwner);

    @Nullable
    public LifecycleOwner getLso() {
        return mLso;
    }

    public abstract void setViewModel(@Nullable SearchVM viewModel);

    @Nullable
    public SearchVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SearchThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's XML layout parameters are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view of this layout instead of inflating one.
     */
    public static SearchThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload reaches inflateInternal with the search_theme_one layout id.
        return ViewDataBinding.<SearchThemeBinding>inflateInternal(inflater, LayoutIds.search_theme_one, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static SearchThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SearchThemeBinding>inflateInternal(inflater, LayoutIds.search_theme_one, null, false, component);
    }
    @Deprecated
    public static SearchThemeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type.
        return (SearchThemeBinding)bind(component, view, LayoutIds.search_theme_one);
    }
}
