/*
 * Holds the view references and the strings variable for the empty-state news list layout, and
 * provides static factories that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, always with
 * LayoutIds.empty_state_news_recycler_view. Overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setStrings, while
 * getStrings only reads back mStrings.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.NewsFeedItemsRecyclerView;

public abstract class EmptyStateNewsRecyclerViewBinding extends ViewDataBinding {
    @NonNull
    public final AIMImageView imgVwNoData;
    @NonNull
    public final LinearLayout lytNoData;
    @NonNull
    public final NewsFeedItemsRecyclerView recyclerView;
    @NonNull
    public final AimTextView txVwNoData;
    /**
     * Backing field for the bindable strings variable; getStrings returns whatever is stored here,
     * which is null before any value is set.
     */
    @Bindable
    protected Languages.Language.Strings mStrings;

    /**
     * The four views arrive already resolved from the inflated layout and are kept in final
     * fields; _localFieldCount tells the base class how many observable fields the subclass
     * tracks.
     */
    protected EmptyStateNewsRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AIMImageView imgVwNoData, LinearLayout lytNoData,
        NewsFeedItemsRecyclerView recyclerView,
        AimTextView txVwNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytNoData = lytNoData;
        this.recyclerView = recyclerView;
        this.txVwNoData = txVwNoData;
    }

    public abstract void setStrings(@Nullable Languages.Language.Strings strings);

    @Nullable
    public Languages.Language.Strings getStrings() {
        return mStrings;
    }

    @NonNull
    public static EmptyStateNewsRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so root and
        // attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyStateNewsRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EmptyStateNewsRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal is declared on the base class; the layout id
        // fixes which layout is inflated whatever the caller passes.
        return (EmptyStateNewsRecyclerViewBinding)ViewDataBinding.<EmptyStateNewsRecyclerViewBinding>inflateInternal(inflater, LayoutIds.empty_state_news_recycler_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static EmptyStateNewsRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view has no parent and
        // takes no layout params from one; the caller must add it to a hierarchy itself.
        return (EmptyStateNewsRecyclerViewBinding)ViewDataBinding.<EmptyStateNewsRecyclerViewBinding>inflateInternal(inflater, LayoutIds.empty_state_news_recycler_view, null, false, component);
    }
    public static EmptyStateNewsRecyclerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmptyStateNewsRecyclerViewBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        // The view must be the root of a view inflated from this same layout; the base bind
        // resolves the binding for that layout id and the result is cast to this type.
        return (EmptyStateNewsRecyclerViewBinding)bind(component, view, LayoutIds.empty_state_news_recycler_view);
    }
}
