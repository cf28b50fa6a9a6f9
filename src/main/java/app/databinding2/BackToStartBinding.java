/*
 * Binds one string, startText, onto a text view inside a linear layout root, using a two-bit dirty
 * mask to decide when the text must be written. setStartText and invalidateAll set bits in
 * mDirtyFlags under the instance lock and then request a rebind. executeBindings later copies and
 * clears the mask and writes the text only if either bit is set. No observable fields are tracked,
 * so the view changes only through setStartText or a full invalidation.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.AttrIds;

public class BackToStartBinding extends BackToStartBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout lytRoot;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView txtVwStartText;
    // bit 0: startText changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public BackToStartBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for two slots: index 0 is the root layout and index 1 is the text
        // view, matching the casts in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BackToStartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is watched, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.lytRoot = (android.widget.LinearLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.txtVwStartText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1];
        this.txtVwStartText.setTag(null);
        setRootTag(root);
        // The first pass starts with bit 1 set, so the text is written even if setStartText is
        // never called, and it is written as null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 1 alone already passes the 0x3 test in
            // executeBindings, so dropping a pending bit 0 loses nothing.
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
        if (AttrIds.startText == variableId) {
            setStartText((String) variable);
        }
        else {
            // Any other id returns false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStartText(@Nullable String StartText) {
        this.startText = StartText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.startText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock as the setters means a setter that runs
            // after this point sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String startText = this.startText;
        // For example, mask 0x1 after setStartText or 0x2 after invalidateAll both pass this test
        // and write the text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwStartText, startText);
        }
    }
}
