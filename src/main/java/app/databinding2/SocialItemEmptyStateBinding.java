/*
 * Abstract data-binding base for the LayoutIds.empty_state_social_recycler_view layout. It exposes
 * a recycler view next to an empty-state block made of a LinearLayout container, an image and a
 * text view, plus one bindable Languages.Language.Strings variable. Callers create it through
 * inflate, which ends in ViewDataBinding.inflateInternal, or attach it to an existing view through
 * bind, which casts the result of ViewDataBinding.bind. Both fill in the default
 * DataBindingComponent when it is left out. This class holds no logic for choosing between the
 * list and the empty state, and the subclass implements setStrings.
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

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.SocialItemRecyclerView;

import app.resources4.LayoutIds;

public abstract class SocialItemEmptyStateBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final AIMImageView imgVwNoData;
    @NonNull
    public final LinearLayout lytNoData;
    @NonNull
    public final SocialItemRecyclerView recyclerView;
    @NonNull
    public final AimTextView txVwNoData;

    // variables
    @Bindable
    protected Languages.Language.Strings strings;

    // constructor
    protected SocialItemEmptyStateBinding(Object bindingComponent, View view, int localFieldCount,
                                     AIMImageView imgVwNoData,
                                     LinearLayout lytNoData,
                                     SocialItemRecyclerView recyclerView,
                                     AimTextView txVwNoData
    ) {
        // Only the resolved views are stored; strings is not touched here, so it starts null.
        super(bindingComponent, view, localFieldCount);

        // views bindings
        this.imgVwNoData = imgVwNoData;
        this.lytNoData = lytNoData;
        this.recyclerView = recyclerView;
        this.txVwNoData = txVwNoData;

    }

    // View bind methods
    @NonNull
    public static SocialItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SocialItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SocialItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false gives a view tree that is not yet attached to any
        // parent.
        return ViewDataBinding.<SocialItemEmptyStateBinding>inflateInternal(inflater, LayoutIds.empty_state_social_recycler_view, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static SocialItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SocialItemEmptyStateBinding>inflateInternal(inflater, LayoutIds.empty_state_social_recycler_view, root, attachToRoot, bindingComponent);
    }
    public static SocialItemEmptyStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SocialItemEmptyStateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of an empty_state_social_recycler_view layout.
        return (SocialItemEmptyStateBinding)bind(bindingComponent, view, LayoutIds.empty_state_social_recycler_view);
    }


    // Strings VM
    public abstract void setStrings(@Nullable Languages.Language.Strings strings);
    @Nullable
    public Languages.Language.Strings getStrings() {
        // May return null, because nothing in this class assigns strings.
        return strings;
    }

}
