/*
 * Data-binding implementation for a layout with a FrameLayout root that holds a no-data
 * LinearLayout, a recycler view, a text view and an image view. The only variable is a Strings
 * object, and its single effect is to set the no-data layout's content description. The
 * constructor maps the views into a five-slot array, hands the typed views to the superclass and
 * calls invalidateAll. setStrings and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind, and executeBindings later consumes those bits under the same lock.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.ViewIds;
import app.resources4.AttrIds;

public class EmptyStateOdRecyclerViewBinding2 extends EmptyStateOdRecyclerViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array given to the private constructor: slot 2
        // is recyclerView, slot 3 is txVwNoData and slot 4 is imgVwNoData.
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        sViewsWithIds.put(ViewIds.txVwNoData, 3);
        sViewsWithIds.put(ViewIds.imgVwNoData, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    // StateFields
    private long mDirtyFlags = -1L;

    public EmptyStateOdRecyclerViewBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, covering slots 0 to 4; slot 0 is the root frame
        // and slot 1 the no-data layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyStateOdRecyclerViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has no cases;
        // the typed views are taken from slots 4, 1, 2 and 3 in the superclass's parameter order.
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.renvolia.templateapp.view.view.ODItemRecyclerView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        this.lytNoData.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x2 so the first executeBindings pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x2 alone already satisfies every
                // 0x3 mask in executeBindings.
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
        // Returns false for any variable id other than strings, so the caller can tell that the id
        // does not belong to this layout.
        if (AttrIds.strings == variableId) {
            setStrings((com.renvolia.templateapp.core.languages.Languages.Language.Strings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrings(@Nullable com.renvolia.templateapp.core.languages.Languages.Language.Strings Strings) {
        this.strings = Strings;
        synchronized(this) {
            // Bit 0x1 marks strings as changed; it is set under the lock that executeBindings uses
            // to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.strings);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never mark anything
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs after
            // this point sets a fresh bit and its change is picked up by the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringsPodcastsNoData = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = this.strings;

        // 0x3 is strings (0x1) or full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Strings leaves the text null, and the content description is then set to
                // null.
                if (strings != null) {
                    // read strings.podcasts_no_data
                    stringsPodcastsNoData = strings.getPodcasts_no_data();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 4) {
                // The content description is reapplied whenever strings changes or everything is
                // invalidated.
                this.lytNoData.setContentDescription(stringsPodcastsNoData);
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): strings
        flag 1 (0x2L): null
        flag mapping end*/
}
