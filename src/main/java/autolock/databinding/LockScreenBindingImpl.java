/*
 * Binds the lock-screen layout. It only maps the root LinearLayout and stores the presenter, so a
 * binding pass just clears the dirty flags and updates no views.
 */
package autolock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources4.AttrIds;

import app.presenter.ViewModelPresenter;

public class LockScreenBindingImpl extends AndroidAutoLockScreenBinding {

    /**
     * With no included layouts and no id-bound children, mapBindings returns only the root, at
     * index 0.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray sparseIncludes = null;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 2.
     */
    private long dirtyFlags = -1L;

    public LockScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the binding array for the root alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIncludes));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a binding pass does, which makes hasPendingBindings false
            // afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty before requestRebind schedules a pass, so
                // hasPendingBindings reports true until executeBindings runs.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only AttrIds.viewModel is accepted. Any other id returns false. A non-null value that is
        // not a ViewModelPresenter makes the cast throw.
        if (AttrIds.viewModel == variableId) {
            setViewModel((ViewModelPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewModelPresenter presenter) {
        this.viewModel = presenter;
    }

    private LockScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches onFieldChange, which tracks no observable fields.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag left from mapping before setRootTag registers this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass right after construction.
        invalidateAll();
    }
}
