/*
 * Holds the five view fields and the OdChannelViewModel slot for the od_channel_item_theme_two
 * layout, with static entry points that inflate or bind it. The non-deprecated overloads add the
 * default component and defer to the deprecated ones, which give the layout id to the data binding
 * library and cast the result. Setting the model is left to subclasses, and getViewModel reads
 * back the field they write.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import app.R;
import stylecolor.OdChannelViewModel;

public abstract class OnDemandRowItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imgVwArt;
    @NonNull
    public final AIMImageView imgVwLockIcon;
    @NonNull
    public final RelativeLayout lytOnDemandRowWrapper;
    @NonNull
    public final AimTextView txtVwSubTitle;
    @NonNull
    public final AimTextView txtVwTitle;
    /**
     * This field has no m prefix, unlike the track item base. Subclasses assign it in
     * setViewModel.
     */
    @Bindable
    protected OdChannelViewModel viewModel;

    /**
     * The views arrive already looked up by the subclass and are stored as final fields, so they
     * cannot change after construction.
     */
    protected OnDemandRowItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgVwArt, AIMImageView imgVwLockIcon, RelativeLayout lytOnDemandRowWrapper,
            AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    @NonNull
    public static OnDemandRowItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnDemandRowItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the view where needed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OnDemandRowItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnDemandRowItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OnDemandRowItemBindingBase>inflateInternal(inflater, R.layout.od_channel_item_theme_two, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OnDemandRowItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OnDemandRowItemBindingBase>inflateInternal(inflater, R.layout.od_channel_item_theme_two, null, false, component);
    }

    @Deprecated
    public static OnDemandRowItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Fails with a ClassCastException if the library returns a binding of some other type for
        // this layout.
        return (OnDemandRowItemBindingBase)bind(component, view, R.layout.od_channel_item_theme_two);
    }

    public abstract void setViewModel(@Nullable OdChannelViewModel viewModel);

    @Nullable
    public OdChannelViewModel getViewModel() {
        // Returns null until a subclass has stored a model.
        return viewModel;
    }
}
