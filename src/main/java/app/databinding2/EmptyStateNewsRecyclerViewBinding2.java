/*
 * Binds a Strings object to a layout whose view array mapBindings fills with five slots and then
 * hands to the parent class. The only bound value is the content description of lytNoData.
 * setVariable or setStrings stores the object, marks a dirty bit and requests a rebind.
 * executeBindings later takes those bits and writes the text. No LiveData or observable fields are
 * tracked, so the description changes only when strings is set again or everything is invalidated.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.ViewIds;
import app.resources4.AttrIds;

public class EmptyStateNewsRecyclerViewBinding2 extends EmptyStateNewsRecyclerViewBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array: slots 2 to 4 are found by ID, while slot 0
     * (the root frame) and slot 1 (lytNoData) are placed by mapBindings from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        sViewsWithIds.put(ViewIds.txVwNoData, 3);
        sViewsWithIds.put(ViewIds.imgVwNoData, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Bit 0x1 marks a new strings object and 0x2 a full invalidation; the -1 start is replaced by
     * 0x2 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public EmptyStateNewsRecyclerViewBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is one more than the highest slot index used (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EmptyStateNewsRecyclerViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is ever observed and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (com.renvolia.templateapp.view.view.NewsFeedItemsRecyclerView) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
        );
        // Clears the layout tag that mapBindings used to locate the view, so the tag is free
        // again.
        this.lytNoData.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Guarantees a first executeBindings pass, which sets the description even if strings was
        // never given (to null in that case).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this binding does not use it.
        if (AttrIds.strings == variableId) {
            setStrings((com.renvolia.templateapp.core.languages.Languages.Language.Strings) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStrings(@Nullable com.renvolia.templateapp.core.languages.Languages.Language.Strings strings) {
        this.mStrings = strings;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.strings);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and resets them under the lock, so changes made during the pass
        // schedule another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings1 = mStrings;
        java.lang.String stringsRss_no_data = null;

        // 0x3 is 0x1 | 0x2: a setStrings call (0x1) or invalidateAll (0x2) both pass, and a null
        // strings leaves stringsRss_no_data null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (strings1 != null) {
                // read strings.rss_no_data
                stringsRss_no_data = strings1.getRss_no_data();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 4) {

                // With null strings this clears any earlier description instead of keeping stale
                // text.
                this.lytNoData.setContentDescription(stringsRss_no_data);
            }
        }
    }
}
