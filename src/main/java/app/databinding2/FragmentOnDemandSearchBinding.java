/*
 * Declares the typed data-binding handle for the fragment_on_demand_search layout. Its views show
 * a search term, a result count and a no-data block with an image and text, all inside a
 * background layout. It holds a LifecycleOwner and an OnDemandSearchViewModel as bindable
 * variables; subclasses implement the setters, and the getters here read the protected fields.
 * Static inflate overloads create the view tree and binding together, and bind wraps an already
 * inflated view. Overloads that lack a component argument substitute
 * DataBindingUtil.getDefaultComponent().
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
import androidx.lifecycle.LifecycleOwner;

import app.ondemand3.OnDemandSearchViewModel;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class FragmentOnDemandSearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgVwNoData;
    @NonNull
    public final RelativeLayout lytFragBackground;
    @NonNull
    public final LinearLayout lytNoData;
    @NonNull
    public final AimTextView txVwNoData;
    @NonNull
    public final AimTextView txtVwNumResults;
    @NonNull
    public final AimTextView txtVwSearchTerm;

    /**
     * The field is named lifecycleOwner while its accessors are setLso and getLso; all three refer
     * to this one variable.
     */
    @Bindable
    protected LifecycleOwner lifecycleOwner;

    @Bindable
    protected OnDemandSearchViewModel viewModel;

    /**
     * Each view argument arrives already resolved from the inflated tree and is only stored; the
     * constructor performs no lookups or null checks.
     */
    protected FragmentOnDemandSearchBinding(Object _bindingComponent,
                                            View _root,
                                            int _localFieldCount,
                                            ImageView imgVwNoData,
                                            RelativeLayout lytFragBackground,
                                            LinearLayout lytNoData,
                                            AimTextView txVwNoData,
                                            AimTextView txtVwNumResults,
                                            AimTextView txtVwSearchTerm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytFragBackground = lytFragBackground;
        this.lytNoData = lytNoData;
        this.txVwNoData = txVwNoData;
        this.txtVwNumResults = txtVwNumResults;
        this.txtVwSearchTerm = txtVwSearchTerm;
    }

    public abstract void setLso(@Nullable LifecycleOwner lifecycleOwner);

    @Nullable
    public LifecycleOwner getLso() {
        return lifecycleOwner;
    }

    public abstract void setViewModel(@Nullable OnDemandSearchViewModel viewModel);

    @Nullable
    public OnDemandSearchViewModel getViewModel() {
        // Returns the last view model stored by setViewModel, or null before any has been set.
        return viewModel;
    }

    private static final int BINDING_LAYOUT_ID = LayoutIds.fragment_on_demand_search;

    @Deprecated
    @NonNull
    public static FragmentOnDemandSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned binding's root is detached and layout params
        // from a parent are not applied to it.
        return ViewDataBinding.inflateInternal(inflater, BINDING_LAYOUT_ID, null, false, component);
    }

    @NonNull
    public static FragmentOnDemandSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnDemandSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnDemandSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // Every inflate path ends here or at the two-argument overload; both pass the same layout
        // id, so the binding matches this class.
        return ViewDataBinding.inflateInternal(inflater, BINDING_LAYOUT_ID, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentOnDemandSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOnDemandSearchBinding) ViewDataBinding.bind(component, view, BINDING_LAYOUT_ID);
    }

    public static FragmentOnDemandSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
