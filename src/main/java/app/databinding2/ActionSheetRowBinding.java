/*
 * Declares the abstract binding for an action sheet row, which holds the row's icon, layout and
 * text views and a bindable view model, and leaves setViewModel to a concrete subclass. Every
 * static bind and inflate helper resolves to the action_sheet_row_item layout. The shorter
 * overloads supply DataBindingUtil's default component and delegate to the deprecated forms that
 * take a component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class ActionSheetRowBinding extends ViewDataBinding {

    @Bindable
    protected app.actionsheet.row.ActionSheetRowViewModel viewModel;
    @NonNull
    public final ImageView imgVwIcon;
    @NonNull
    public final LinearLayout lytRow;
    @NonNull
    public final AimTextView txtVwAction;

    /**
     * Stores the child views the subclass passes in; localFieldCount tells ViewDataBinding how
     * many observable slots the subclass tracks.
     */
    protected ActionSheetRowBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imgVwIcon, LinearLayout lytRow, AimTextView txtVwAction
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgVwIcon = imgVwIcon;
        this.lytRow = lytRow;
        this.txtVwAction = txtVwAction;
    }

    @Nullable
    public app.actionsheet.row.ActionSheetRowViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract so that each concrete binding can mark its own dirty bits and request a rebind when
     * the view model changes.
     */
    public abstract void setViewModel(@Nullable app.actionsheet.row.ActionSheetRowViewModel viewModel);

    public static ActionSheetRowBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActionSheetRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionSheetRowBinding bind(@NonNull View root, @Nullable Object component) {
        // Binds views that are already inflated, and casts the base result to this type.
        return (ActionSheetRowBinding) bind(component, root, app.resources4.LayoutIds.action_sheet_row_item);
    }

    @Deprecated
    @NonNull
    public static ActionSheetRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, app.resources4.LayoutIds.action_sheet_row_item, root, attachToRoot, component);
    }

    @NonNull
    public static ActionSheetRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActionSheetRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the row to a
        // container itself.
        return inflateInternal(inflater, app.resources4.LayoutIds.action_sheet_row_item, null, false, component);
    }
}
