/*
 * Binds the other-apps screen: a root LinearLayout whose background comes from the view model's
 * style, and a recycler view fed the view model's app list, callback and lifecycle owner. Setters
 * OR a bit into mDirtyFlags, 0x1 for the owner and 0x2 for the view model, and request a rebind.
 * invalidateAll sets 0x4 as the full-rebind bit. executeBindings takes and clears the bits and
 * runs only the sections whose masks they hit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.inject.styles.OtherAppsViewModel;
import app.BR;

public class FragmentOtherAppsBinding extends OtherAppsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout lytRoot;
    @NonNull
    private final com.renvolia.templateapp.view.view.OtherAppsRecyclerView recyclerView;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentOtherAppsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentOtherAppsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange below has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.lytRoot = (android.widget.LinearLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.recyclerView = (com.renvolia.templateapp.view.view.OtherAppsRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x6 and 0x7, so a full rebind runs every section.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only lso and viewModel are accepted. Any other id is ignored and false is returned.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OtherAppsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized(this) {
            // Owner changes hit only mask 0x7, which rebinds the list but not the background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OtherAppsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        java.util.ArrayList<com.renvolia.templateapp.core.startup.Startup.Station.App> viewModelOtherApps = null;
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        com.renvolia.templateapp.view.view.OtherAppsCallback viewModelCallback = null;
        OtherAppsViewModel viewModel = this.viewModel;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;

        // 0x7 matches any bit, so callback and app list are re-read even on an owner-only change,
        // because setOtherApps takes lso together with them.
        if ((dirtyFlags & 0x7L) != 0) {

                // Worked case: an owner-only change (0x1) skips the style read and also the
                // background setter, whose mask is 0x6, so the existing background stays.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.style
                            viewModelStyle = viewModel.getStyle();
                        }


                        // A null style leaves the color null, and that null is still passed to
                        // setBackgroundColor.
                        if (viewModelStyle != null) {
                            // read viewModel.style.getPrimaryBackgroundColor()
                            viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                        }
                }

                if (viewModel != null) {
                    // read viewModel.getCallback()
                    viewModelCallback = viewModel.getCallback();
                    // read viewModel.getOtherApps()
                    viewModelOtherApps = viewModel.getOtherApps();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setBackgroundColor(this.lytRoot, viewModelStylePrimaryBackgroundColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Without a view model the app list and callback arrive as null. The last argument is
            // the literal true in every call.
            com.renvolia.templateapp.view.view.OtherAppsBindings.setOtherApps(this.recyclerView, viewModelOtherApps, lso, viewModelCallback, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
