/*
 * Binds the content description of an empty-state layout to a single string from a Languages
 * strings object. setStrings and invalidateAll set a dirty bit and request a rebind.
 * executeBindings then takes the bits and, if either one is set, copies podcasts_no_data (null
 * when strings is null) into lytNoData's content description. No observable sources are
 * registered, so the view updates only when strings is set again or the binding is invalidated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.YouTubeItemRecyclerView;

import app.BR;
import app.resources4.ViewIds;

public class RecyclerNoDataBinding extends YouTubeItemEmptyStateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id go into slots 2, 3 and 4 of the five-slot array; slot 0 is the root
        // and slot 1 is the no-data layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        sViewsWithIds.put(ViewIds.txVwNoData, 3);
        sViewsWithIds.put(ViewIds.imgVwNoData, 4);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    // state
    private long dirtyFlags = -1;

    public RecyclerNoDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
            sViewsWithIds));
    }

    private RecyclerNoDataBinding(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (AIMImageView)bindings[4], (LinearLayout)bindings[1], (YouTubeItemRecyclerView)bindings[2], (AimTextView)bindings[3]);
        this.lytNoData.setTag(null);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks full invalidation and bit 0x1 a new strings object;
                // executeBindings tests both with 0x3.
                dirtyFlags = 0x2L;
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
        // Accepts only BR.strings; any other id returns false.
        if (BR.strings == variableId) {
            setStrings((Languages.Language.Strings) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStrings(@Nullable Languages.Language.Strings strings) {
        this.strings = strings;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.strings);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // strings
        Languages.Language.Strings strings = this.strings;
        // For example, the first pass after construction sees dirtyFlags 0x2, so the mask is
        // nonzero and the description is applied even when strings is null, which sets it to null.
        long stringsDirtyFlags = dirtyFlags & 0x3L;
        // strings.podcasts_no_data
        java.lang.String stringsPodcastsNoData = stringsDirtyFlags != 0 && strings != null ? strings.getPodcasts_no_data() : null;


        // batch finished
        // api target 4
        if (stringsDirtyFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            // setContentDescription runs only if the build SDK level reported by ViewDataBinding
            // is at least 4.
            this.lytNoData.setContentDescription(stringsPodcastsNoData);
        }
    }
}
