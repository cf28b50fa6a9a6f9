/*
 * Abstract data-binding base for the LayoutIds.playbar_expanded layout. It holds a nested
 * ToolbarCommonActionsBinding2, a text view and four bindable variables: a
 * PhoneAndTabletPlayBarVM, a ToolbarViewVM, a PrimaryColor and a Languages.Language.Strings. The
 * static inflate and bind overloads route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. When no DataBindingComponent is passed, they
 * substitute the default one. Each variable pairs an abstract setter for a concrete subclass with
 * a getter that returns the matching protected field, so the setters must write those fields for
 * the getters to see new values.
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

import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;

public abstract class PlaybarExpandedBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ToolbarCommonActionsBinding2 playBarActions;
    @NonNull
    public final AimTextView txtVwPlaybackType;

    // variables
    @Bindable
    protected PhoneAndTabletPlayBarVM viewModel;
    @Bindable
    protected ToolbarViewVM toolbarVM;
    @Bindable
    protected PrimaryColor primaryColor;
    @Bindable
    protected Languages.Language.Strings strings;

    // constructor
    protected PlaybarExpandedBinding2(Object bindingComponent, View view, int localFieldCount,
                                     ToolbarCommonActionsBinding2 playBarActions,
                                     AimTextView txtVwPlaybackType
    ) {
        // The localFieldCount chosen by the subclass sizes the observer slots ViewDataBinding
        // keeps for watched LiveData or observable fields.
        super(bindingComponent, view, localFieldCount);

        // views bindings
        this.playBarActions = playBarActions;
        this.txtVwPlaybackType = txtVwPlaybackType;

    }

    // View bind methods
    @NonNull
    public static PlaybarExpandedBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlaybarExpandedBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PlaybarExpandedBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PlaybarExpandedBinding2>inflateInternal(inflater, LayoutIds.playbar_expanded, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PlaybarExpandedBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a null root, LayoutInflater ignores attachToRoot and returns the tree unattached.
        return ViewDataBinding.<PlaybarExpandedBinding2>inflateInternal(inflater, LayoutIds.playbar_expanded, root, attachToRoot, bindingComponent);
    }
    public static PlaybarExpandedBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlaybarExpandedBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view having been inflated from playbar_expanded.
        return (PlaybarExpandedBinding2)bind(bindingComponent, view, LayoutIds.playbar_expanded);
    }


    // PlayBarViewModel VM
    public abstract void setViewModel(@Nullable PhoneAndTabletPlayBarVM viewModel);
    /**
     * Returns null until a value has been stored in viewModel.
     */
    @Nullable
    public PhoneAndTabletPlayBarVM getViewModel() {
        return viewModel;
    }
    // ToolbarViewVM VM
    public abstract void setToolbarVM(@Nullable ToolbarViewVM toolbarVM);
    @Nullable
    public ToolbarViewVM getToolbarVM() {
        return toolbarVM;
    }
    // PrimaryColor VM
    public abstract void setPrimaryColor(@Nullable PrimaryColor primaryColor);
    @Nullable
    public PrimaryColor getPrimaryColor() {
        return primaryColor;
    }
    // Strings VM
    public abstract void setStrings(@Nullable Languages.Language.Strings strings);
    @Nullable
    public Languages.Language.Strings getStrings() {
        return strings;
    }

}
