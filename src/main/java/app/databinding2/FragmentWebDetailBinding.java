/*
 * Binds the web detail list to a WebDetailViewModel and a lifecycle owner. The view model's web
 * links LiveData is registered as local field 0. A change to its value sets bit 0x1 and triggers a
 * rebind, while the setters set bits 0x2 and 0x4. executeBindings recolours the root only on a
 * view-model change or a full pass. It hands the feature, the current links, the lifecycle owner
 * and the callback to the list for any dirty bit.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.resources4.AttrIds;
import app.binding.BindingAdapters;
import app.web2.WebDetailViewModel;

import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.WebLinkCallback;
import com.renvolia.templateapp.view.view.WebLinksBindings;

import java.util.List;

/**
 * Binding for the web detail layout: a list of web links on the primary background colour.
 */
public class FragmentWebDetailBinding extends WebDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.renvolia.templateapp.view.view.WebDetailItemRecyclerView webDetailList;
    private long dirtyFlags = -1L;

    public FragmentWebDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: slot 0 is the root layout and slot 1 is the web link list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private FragmentWebDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, the web links LiveData registered as field 0
        // in executeBindings.
        super(bindingComponent, root, 1
        );
        // views
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webDetailList = (com.renvolia.templateapp.view.view.WebDetailItemRecyclerView) bindings[1];
        this.webDetailList.setTag(null);
        setRootTag(root);
        // and invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 lies in both masks 0xf and 0xc, so a full pass refreshes the background and
            // the list.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AttrIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((WebDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso) {
        this.lso = lso;
        synchronized(this) {
            // Bit 0x2 is in 0xf but not 0xc, so a new lifecycle owner refreshes the list but not
            // the background.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(AttrIds.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WebDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model refreshes everything.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the web links LiveData, so only that slot is handled; any other
                // id returns false.
                return onChangeWebLinks((androidx.lifecycle.MutableLiveData<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Link>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebLinks(androidx.lifecycle.MutableLiveData<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Link>> WebLinks, int fieldId) {
        // Only the catch-all field id marks the links dirty; returning true signals the base class
        // to schedule a rebind.
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // dirty flags: 0x1 web links, 0x2 lso, 0x4 view model, 0x8 everything
        final LifecycleOwner lso = this.lso;
        final WebDetailViewModel viewModel = this.viewModel;
        String backgroundColor = null;
        WebLinkCallback viewModelWebListCallback = null;
        Startup.Station.Feature viewModelFeature = null;
        List<Startup.Station.Link> viewModelWebLinksGetValue = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // The background depends only on the view model, so changes to the lifecycle owner
            // (0x2) or the links (0x1) skip it.
            if ((dirtyFlags & 0xcL) != 0) {
                final Styles.Style viewModelStyle = viewModel != null ? viewModel.getStyle() : null;
                backgroundColor = viewModelStyle != null ? viewModelStyle.getPrimaryBackgroundColor() : null;
            }
            LiveData<List<Startup.Station.Link>> viewModelWebLinks = null;
            if (viewModel != null) {
                viewModelWebListCallback = viewModel.getWebListCallback();
                viewModelFeature = viewModel.getFeature();
                viewModelWebLinks = viewModel.getWebLinks();
            }
            // Registering on every pass moves the observer to the view model's current LiveData;
            // with a null view model, the registration for slot 0 is removed.
            updateLiveDataRegistration(0, viewModelWebLinks);
            // The list can receive null when there is no LiveData or it has no value yet.
            viewModelWebLinksGetValue = viewModelWebLinks != null ? viewModelWebLinks.getValue() : null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setBackgroundColor(this.rootLayout, backgroundColor);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The final true is passed on to WebLinksBindings unchanged.
            WebLinksBindings.setWebLinks(this.webDetailList, viewModelFeature, viewModelWebLinksGetValue, lso, viewModelWebListCallback, true);
        }
    }

}
