/*
 * Binds the video screen: a root layout and a video view whose player configuration comes from a
 * VideoScreenViewModel. setViewModel sets bit 0x1 and invalidateAll sets 0x2. Either bit makes
 * executeBindings re-read the config and hand it, together with the view model itself, to
 * setVideoConfig. No LiveData is observed, so a pass follows only those two calls.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.videoplayer.VideoPlayerConfig;

import app.BR;
import app.pip.VideoScreenViewModel;
import app.binding.video.VideoBindingsKt;

public class FragmentVideoBinding extends VideoFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout lytRoot;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentVideoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The video view arrives at bindings index 1 and is stored by the
        // superclass as videoView.
        super(bindingComponent, root, 0
            , (com.renvolia.framework.videoplayer.AIMVideoView) bindings[1]
            );
        this.lytRoot = (android.widget.LinearLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the single mask 0x3, so the first pass configures the video
                // view even before a view model is set.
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
        // viewModel is the only variable. Any other id returns false without side effects.
        if (BR.viewModel == variableId) {
            setViewModel((VideoScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoScreenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        // Copy-and-clear under the lock, so a setViewModel that arrives mid-pass sets a fresh bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlayerConfig viewModelConfig = null;
        VideoScreenViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves config null, and both nulls are still passed to
                // setVideoConfig.
                if (viewModel != null) {
                    // read viewModel.config
                    viewModelConfig = viewModel.getConfig();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The view model is passed along with its config, so the setter gets both even when
            // config alone is null.
            VideoBindingsKt.setVideoConfig(this.videoView, viewModelConfig, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
