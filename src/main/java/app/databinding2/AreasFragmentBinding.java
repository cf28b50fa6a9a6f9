/*
 * Holds the views of the fragment_areas layout (a divider, the areas list and a description text)
 * and two bindable inputs, a lifecycle owner and a StyledView, for a concrete subclass to bind.
 * The bind overloads wrap a view that is already inflated, and the inflate overloads create one.
 * Each path ends in ViewDataBinding's bind or inflateInternal with the fragment_areas id, and the
 * overloads without a component pass DataBindingUtil's default one. The setters are abstract, so
 * storing an input and scheduling the rebind is up to the subclass; the getters only return the
 * stored field.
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

import style.injection.StyledView;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.AreasRecyclerView;

public abstract class AreasFragmentBinding extends ViewDataBinding {

    @NonNull
    public final View listDivider;
    @NonNull
    public final AreasRecyclerView recViewAreas;
    @NonNull
    public final AimTextView txtVwDescription;
    @Bindable
    protected LifecycleOwner lso;
    @Bindable
    protected StyledView viewModel;

    /**
     * The three view references arrive already resolved and are final, so they stay fixed for the
     * binding's life; _localFieldCount goes to the base class to size its table of observed
     * fields.
     */
    protected AreasFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View listDivider, AreasRecyclerView recViewAreas, AimTextView txtVwDescription
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listDivider = listDivider;
        this.recViewAreas = recViewAreas;
        this.txtVwDescription = txtVwDescription;
    }
    public abstract void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso);
    @Nullable
    public androidx.lifecycle.LifecycleOwner getLso() {
        return this.lso;
    }

    public abstract void setViewModel(@Nullable StyledView ViewModel);
    @Nullable
    public StyledView getViewModel() {
        return this.viewModel;
    }

    //static methods
    public static AreasFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AreasFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind is cast to this type without a check, so the view must come
        // from the fragment_areas layout.
        return (AreasFragmentBinding)bind(component, view, LayoutIds.fragment_areas);
    }
    @NonNull
    public static AreasFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AreasFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AreasFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root comes back detached, and
        // the caller must place it.
        return inflateInternal(inflater, LayoutIds.fragment_areas, null, false, component);
    }
    @Deprecated
    @NonNull
    public static AreasFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, LayoutIds.fragment_areas, root, attachToRoot, component);
    }
}
