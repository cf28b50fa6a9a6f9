/*
 * Concrete now-playing binding that pushes the five values onto an image view and two text views.
 * Each setter stores its value, ORs its own bit into dirtyFlags under the instance lock, notifies
 * property observers and asks for a rebind. executeBindings later takes and clears the flags in
 * one locked step and updates only the views whose bits are set. invalidateAll sets a separate bit
 * that every view check includes, so the first pass after construction writes all three views.
 */
package app.player.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import app.binding.images.ImageBindings;
import app.resources7.BindingVariables;

public class NowPlayingViewBindingImpl extends NowPlayingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AIMImageView mboundView1;
    @NonNull
    private final AimTextView mboundView2;
    @NonNull
    private final AimTextView mboundView3;
    /**
     * Bit map: 1 error URL, 2 title, 4 image URL, 8 subtitle, 16 error resource, 32 full refresh.
     * The constructor's call to invalidateAll replaces the -1 start value with 32.
     */
    private long dirtyFlags = -1L;

    public NowPlayingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views from the inflated hierarchy. The private constructor
        // relies on index 0 being the LinearLayout root, 1 the image view, and 2 and 3 the two
        // text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private NowPlayingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are registered, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout)bindings[0];
        // Clearing each view's tag removes the marker that identified it during mapping.
        // setRootTag then tags the root so that this binding can be found from that view.
        rootLayout.setTag(null);
        mboundView1 = (AIMImageView)bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (AimTextView)bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (AimTextView)bindings[3];
        mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Routes a value by its BindingVariables id to the typed setter and returns false for any id
     * this layout doesn't declare. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.imageErrorUrl == variableId) {
            setImageErrorUrl((String)variable);
            return true;
        } else if (BindingVariables.title == variableId) {
            setTitle((String)variable);
            return true;
        } else if (BindingVariables.imageUrl == variableId) {
            setImageUrl((String)variable);
            return true;
        } else if (BindingVariables.subtitle == variableId) {
            setSubtitle((String)variable);
            return true;
        } else if (BindingVariables.imageErrorRes == variableId) {
            setImageErrorRes((Integer)variable);
            return true;
        } else {
            return false;
        }
    }

    public void setImageErrorRes(@Nullable Integer imageErrorRes) {
        mImageErrorRes = imageErrorRes;
        synchronized(this) {
            dirtyFlags |= 16L;
        }

        notifyPropertyChanged(BindingVariables.imageErrorRes);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setImageErrorUrl(@Nullable String imageErrorUrl) {
        mImageErrorUrl = imageErrorUrl;
        synchronized(this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BindingVariables.imageErrorUrl);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
        synchronized(this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    public void setImageUrl(@Nullable String imageUrl) {
        mImageUrl = imageUrl;
        synchronized(this) {
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(BindingVariables.imageUrl);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        mSubtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 8L;
        }

        notifyPropertyChanged(BindingVariables.subtitle);
        super.requestRebind();
    }

    protected void executeBindings() {
        String viewModelImageErrorUrl;
        long dirtyFlags;
        // Reading and zeroing the flags under one lock means that a setter running during this
        // pass sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        viewModelImageErrorUrl = mImageErrorUrl;
        String viewModelTitle = mTitle;
        String viewModelImageUrl = mImageUrl;
        String viewModelSubtitle = mSubtitle;
        Integer viewModelImageErrorRes = mImageErrorRes;
        // These booleans test dirtiness rather than nullness. 34 is title (2) plus full refresh
        // (32), and 40 is subtitle (8) plus 32.
        boolean viewModelTitleNotNull = (dirtyFlags & 34L) != 0;
        boolean viewModelSubtitleNotNull = (dirtyFlags & 40L) != 0;
        // 53 combines error URL (1), image URL (4), error resource (16) and full refresh (32), so
        // a change to any image input reloads the image with all three current values. For
        // example, setTitle alone leaves flags at 2, and 2 & 53 is 0, so the image is left alone.
        if ((dirtyFlags & 53L) != 0) {
            ImageBindings.setImageUrl(this.mboundView1, viewModelImageUrl, viewModelImageErrorUrl, viewModelImageErrorRes, null, null, null, null, null, null, null);
        }
        if (viewModelTitleNotNull) {
            // A null title is passed through as well, so clearing the value clears the shown text.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
        if (viewModelSubtitleNotNull) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitle);
        }
    }

}
