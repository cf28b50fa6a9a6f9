/*
 * Declares the binding type for the playbar_expandable_card layout: the expand image button, a
 * bindable PlayBarViewModel, and static bind and inflate entry points. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take one.
 * Those forward to ViewDataBinding with the layout id. A concrete subclass must implement
 * setViewModel.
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

import com.renvolia.framework.mvvvm.view.AIMImageButton;

import app.R;
import app.playbar.PlayBarViewModel;

public abstract class PlaybarExpandableCardBinding2 extends ViewDataBinding {

    public static PlaybarExpandableCardBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaybarExpandableCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean root) {
        return inflate(inflater, parent, root, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PlayBarViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable PlayBarViewModel viewModel);

    @NonNull
    public final AIMImageButton imgBtExpand;
    /**
     * Returned by getViewModel and written by a subclass in setViewModel.
     */
    @Bindable
    protected PlayBarViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the button is
     * fixed at construction.
     */
    protected PlaybarExpandableCardBinding2(Object bindingComponent, View root, int localFieldCount, AIMImageButton imgBtExpand) {
        super(bindingComponent, root, localFieldCount);
        this.imgBtExpand = imgBtExpand;
    }

    @Deprecated
    public static PlaybarExpandableCardBinding2 bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the binding for this layout id, cast to this type.
        return (PlaybarExpandableCardBinding2) ViewDataBinding.bind(component, view, R.layout.playbar_expandable_card);
    }

    @Deprecated
    @NonNull
    public static PlaybarExpandableCardBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into the given parent, attaching only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.playbar_expandable_card, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static PlaybarExpandableCardBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaybarExpandableCardBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.playbar_expandable_card, null, false, component);
    }
}
