/*
 * Binds the video activity layout to its base binding class. The constructor maps the inflated
 * view tree into a two-slot array. It passes slot 1, a FrameLayout, to the superclass and keeps
 * slot 0 as the root LinearLayout. setViewModel only stores the view model, and no binding
 * expression reads it, so executeBindings does nothing but clear the dirty flags.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renvolia.templateapp.viewmodel.activity.video.VideoActivityVM;
import app.resources4.AttrIds;

public class ActivityVideoBinding extends VideoActivityBinding {

    public ActivityVideoBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills 2 slots: slot 1 is the view registered under frameContainer in
        // sViewsWithIds, and slot 0 is the root.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is nulled once mapping has read it, and setRootTag then marks the view as
        // belonging to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only flag this class uses; while it is set, hasPendingBindings
                // reports true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, telling the caller this layout does not take that
        // variable.
        if (AttrIds.viewModel == variableId) {
            setViewModel((VideoActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoActivityVM ViewModel) {
        // No dirty bit is set and no rebind is requested, because nothing in the layout reads the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private static  final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots; only frameContainer is listed, at slot 1, and the root is
     * found by its tag.
     */
    private static  final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.resources4.ViewIds.frameContainer, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
}
