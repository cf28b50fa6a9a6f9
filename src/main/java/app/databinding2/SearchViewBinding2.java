/*
 * Declares the bound view and bindable values for the search_view layout: one AIMSearchView plus
 * accent, font and iconified-by-default values, whose setters a subclass supplies. The static
 * inflate and bind methods create or attach a binding for that layout. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones that take a component explicitly.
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

import com.renvolia.framework.mvvvm.view.AIMSearchView;

import res.R;

public abstract class SearchViewBinding2 extends ViewDataBinding {
    /**
     * The bindable values are stored here for the getters and are null until a subclass setter
     * writes them.
     */
    @Bindable
    protected Integer mAccent;
    @NonNull
    public final AIMSearchView searchView;
    @Bindable
    protected String mFont;
    @Bindable
    protected Boolean mIconifiedByDefault;
    
    protected SearchViewBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AIMSearchView searchView
    ) {
        // Stores the search view after the base class has set up the root and the field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
    }
    public abstract void setAccent(@Nullable Integer accent);
    @Nullable
    public Integer getAccent() {
        return mAccent;
    }
    public abstract void setFont(@Nullable String font);
    @Nullable
    public String getFont() {
        return mFont;
    }
    public abstract void setIconifiedByDefault(@Nullable Boolean iconifiedByDefault);
    @Nullable
    public Boolean getIconifiedByDefault() {
        return mIconifiedByDefault;
    }
    @NonNull
    public static SearchViewBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchViewBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.search_view into root, attaching only when attachToRoot is true, and
        // returns its binding typed as this class.
        return ViewDataBinding.<SearchViewBinding2>inflateInternal(inflater, R.layout.search_view, root, attachToRoot, component);
    }
    @NonNull
    public static SearchViewBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchViewBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the root view itself.
        return ViewDataBinding.<SearchViewBinding2>inflateInternal(inflater, R.layout.search_view, null, false, component);
    }
    public static SearchViewBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchViewBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for view under the search_view layout id to this class.
        return (SearchViewBinding2)bind(component, view, R.layout.search_view);
    }
}
