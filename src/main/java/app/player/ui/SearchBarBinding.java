/*
 * Data binding for the search header layout: it maps a frame layout and a TV search bar, and
 * configures the bar from a SearchViewModel. No LiveData or observable field is tracked, so a
 * rebind happens only after setViewModel (bit 0x1) or invalidateAll (bit 0x2). executeBindings
 * then reads the voice-button flag, the lifecycle manager and the permission rationale text once
 * and passes them to the bar.
 */
package app.player.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.permission.PermissionRationalText;
import app.lifecycle.AppLifecycleManager;
import app.resources7.BindingVariables;
import app.search2.SearchViewModel;
import tvbinding.SearchBarBindingsKt;

public class SearchBarBinding extends SearchHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final com.renvolia.framework.tv.view.view.AIMTVSearchBar searchBar;

    private long dirtyFlags = -1L;

    public SearchBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array with no id map and no included layouts; slot 0 is the
        // root frame and slot 1 the search bar.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is ever registered for observation.
        super(bindingComponent, root, 0);

        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchBar = (com.renvolia.framework.tv.view.view.AIMTVSearchBar) bindings[1];
        this.searchBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PermissionRationalText permissionRationaleText = null;
        boolean showVoiceActionButton = false;
        AppLifecycleManager lifecycleManager = null;
        SearchViewModel viewModel = this.mViewModel;
        
        // Mask 3 joins both change bits. With a null view model the defaults remain, so the bar
        // gets false for the voice button and init gets null for every argument.
        if (((dirtyFlags & 3) != 0) && viewModel != null) {
            // read viewModel.showVoiceActionButton
            showVoiceActionButton = viewModel.getShowVoiceActionButton();

            // read viewModel.lifecycleManager
            lifecycleManager = viewModel.getLifecycleManager();

            // read viewModel.permissionRationalText
            permissionRationaleText = viewModel.getPermissionRationalText();
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // The getters are read only during a pass, so later changes inside the view model
            // reach the bar only after setViewModel or invalidateAll runs again.
            this.searchBar.showVoiceSearchButton(showVoiceActionButton);
            SearchBarBindingsKt.init(this.searchBar, lifecycleManager, permissionRationaleText, viewModel);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the mask-3 test, so the next pass reconfigures the bar in full.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BindingVariables.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is nothing to mark dirty and no rebind is requested
        // from here.
        return false;
    }
}
