/*
 * Binding base for the fragment_news_feed layout. It holds one view reference, the
 * AIMSwipeToRefreshLayout sTROnDemand, plus bindable LifecycleOwner and NewsFeedViewModel
 * variables. Every static bind or inflate overload goes through ViewDataBinding with
 * LayoutIds.fragment_news_feed. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass implements both setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;

import app.inject.NewsFeedViewModel;
import app.resources4.LayoutIds;

public abstract class NewsFeedBinding extends ViewDataBinding {
    /**
     * Fixed at construction from the view tree the subclass maps and never reassigned, so it names
     * the same swipe layout for the binding's whole life.
     */
    @NonNull
    public final AIMSwipeToRefreshLayout sTROnDemand;
    @Bindable
    protected LifecycleOwner mLso;
    @Bindable
    protected NewsFeedViewModel mViewModel;

    /**
     * n is the local field count the base class sizes its observer slots by; sTROnDemand comes
     * from the subclass's view lookup.
     */
    protected NewsFeedBinding(final Object o, final View view, final int n, final AIMSwipeToRefreshLayout sTROnDemand) {
        super(o, view, n);
        this.sTROnDemand = sTROnDemand;
    }

    @Deprecated
    public static NewsFeedBinding bind(@NonNull final View view, @Nullable final Object o) {
        // Cast succeeds only for a view inflated from fragment_news_feed.
        return (NewsFeedBinding) ViewDataBinding.bind(o, view, LayoutIds.fragment_news_feed);
    }

    public static NewsFeedBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewsFeedBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // b adds the inflated root to viewGroup when true.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_news_feed, viewGroup, b, o);
    }

    @NonNull
    public static NewsFeedBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(inflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewsFeedBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // Inflated without a parent, so the root's layout_ attributes are not applied and the
        // caller must attach it.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_news_feed, null, false, o);
    }

    @NonNull
    public static NewsFeedBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LifecycleOwner getLso() {
        return this.mLso;
    }

    @Nullable
    public NewsFeedViewModel getViewModel() {
        // Returns whatever setViewModel last stored; null before that.
        return this.mViewModel;
    }

    public abstract void setLso(@Nullable final LifecycleOwner lso);

    public abstract void setViewModel(@Nullable final NewsFeedViewModel viewModel);
}
