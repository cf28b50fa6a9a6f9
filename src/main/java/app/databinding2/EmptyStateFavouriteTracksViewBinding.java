/*
 * Binds the empty state for favourite tracks to a Strings object; the only binding sets the
 * no-data container's content description. Nothing is observed, so a new text shows only when
 * setStrings is called again.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.AttrIds;
import app.resources4.ViewIds;

public class EmptyStateFavouriteTracksViewBinding extends FavouriteTracksEmptyStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views carry no binding expressions, so they are found by id and stored in
        // slots 2 to 4 for the superclass fields.
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        sViewsWithIds.put(ViewIds.txVwNoData, 3);
        sViewsWithIds.put(ViewIds.imgVwNoData, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public EmptyStateFavouriteTracksViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyStateFavouriteTracksViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases. Slots 4, 1, 2 and 3
        // become the image, the no-data layout, the recycler view and the text view.
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.renvolia.templateapp.view.view.FavouriteTrackItemsRecyclerView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        this.lytNoData.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 marks a full invalidate; the 0x3 mask in executeBindings includes it,
                // so the content description is always reapplied.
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
        // Flag 0x1 marks a new Strings object. The object itself is not observed, so changes
        // inside it are not picked up.
        this.mStrings = Strings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.strings);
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
        java.lang.String stringsFavouriteTracksNoData = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = this.mStrings;

        // 0x3 means new strings or a full invalidate. With null strings the content description is
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (strings != null) {
                    // read strings.favourite_tracks_no_data
                    stringsFavouriteTracksNoData = strings.getFavourite_tracks_no_data();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The check skips the call only on API levels below 4, where
            // View.setContentDescription does not exist.
            if (getBuildSdkInt() >= 4) {
                this.lytNoData.setContentDescription(stringsFavouriteTracksNoData);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): strings
        flag 1 (0x2L): null
    flag mapping end*/
}
