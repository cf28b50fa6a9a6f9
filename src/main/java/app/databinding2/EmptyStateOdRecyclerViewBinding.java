/*
 * Declares the typed data-binding handle for the empty_state_od_recycler_view layout, which pairs
 * an ODItemRecyclerView with a no-data block made of a layout, an image and a text view. It
 * carries one bindable variable, the Strings set of a language, whose setter a subclass implements
 * so the layout can read text from it. The inflate overloads create the views and binding
 * together, and bind wraps an inflated view. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent().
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
import com.renvolia.templateapp.view.view.ODItemRecyclerView;

public abstract class EmptyStateOdRecyclerViewBinding extends ViewDataBinding {

    @NonNull
    public final AIMImageView imgVwNoData;
    @NonNull
    public final LinearLayout lytNoData;
    @NonNull
    public final ODItemRecyclerView recyclerView;
    @NonNull
    public final AimTextView txVwNoData;

    /**
     * Read by getStrings and written only through the setStrings implementation; both accessors
     * accept and return null when no string set has been given.
     */
    @Bindable
    protected Languages.Language.Strings strings;

    /**
     * Stores views that the caller has already located in the inflated tree; no lookup or null
     * check happens here, so each argument must be the view of the matching type and id.
     */
    protected EmptyStateOdRecyclerViewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AIMImageView imgVwNoData,
            LinearLayout lytNoData,
            ODItemRecyclerView recyclerView,
            AimTextView txVwNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytNoData = lytNoData;
        this.recyclerView = recyclerView;
        this.txVwNoData = txVwNoData;
    }

    public abstract void setStrings(@Nullable Languages.Language.Strings strings);

    @Nullable
    public Languages.Language.Strings getStrings() {
        return strings;
    }

    private static final int BINDING_LAYOUT_ID = LayoutIds.empty_state_od_recycler_view;

    @Deprecated
    @NonNull
    public static EmptyStateOdRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, BINDING_LAYOUT_ID, null, false, component);
    }

    @NonNull
    public static EmptyStateOdRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyStateOdRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyStateOdRecyclerViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // If root is given and attachToRoot is true, the inflated view is added to root; otherwise
        // the caller attaches the returned binding's root itself.
        return ViewDataBinding.inflateInternal(inflater, BINDING_LAYOUT_ID, root, attachToRoot, component);
    }

    @Deprecated
    public static EmptyStateOdRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (EmptyStateOdRecyclerViewBinding) ViewDataBinding.bind(component, view, BINDING_LAYOUT_ID);
    }

    public static EmptyStateOdRecyclerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
