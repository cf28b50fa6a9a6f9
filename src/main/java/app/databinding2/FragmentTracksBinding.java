/*
 * Binds the tracks layout, a LinearLayout root holding a track list, to a LifecycleOwner (bit 0x1)
 * and a TrackListViewModel (bit 0x2); construction sets bit 0x4. executeBindings refreshes two
 * outputs. The root background color comes from the view model style's primary background color,
 * only on view model or initial changes. The track list is bound through
 * TrackItemsBindings.setTracks with tracks, feature, callback and lifecycle owner on any change.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentTracksBinding extends TracksFragmentBinding {

    public FragmentTracksBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // There are 2 slots and no id table, so the root and the track list are found through
        // tags.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTracksBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The list is stored in this class rather than handed to the superclass.
        this.trackList = (com.renvolia.templateapp.view.view.TrackItemsRecyclerView) bindings[1];
        this.trackList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is in both masks, 0x6L and 0x7L, so the first pass sets the background and
                // binds the tracks.
                mDirtyFlags = 0x4L;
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
        // The lso and viewModel ids are matched in turn; any other id returns false.
        if (app.resources4.AttrIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (app.resources4.AttrIds.viewModel == variableId) {
            setViewModel((app.tracks.TrackListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        this.mLso = Lso;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x7L, so a new lifecycle owner rebinds tracks but leaves the
            // background alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.tracks.TrackListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new view model refreshes both the background and the
            // tracks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so concurrent setter calls
            // queue a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = mLso;
        app.mvvm.LiveDataHolder<java.util.List<com.renvolia.templateapp.core.tracks.NowPlaying>> viewModelTracks = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        app.tracks.TrackListViewModel viewModel = mViewModel;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        com.renvolia.templateapp.view.view.TrackItemsCallback viewModelTrackItemListCallback = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The style is read only when the view model or initial bit is set, matching the
            // background mask.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                }


                // A null view model or style leaves the color string null, and that null is passed
                // to setBackgroundColor.
                if (viewModelStyle != null) {
                    // read viewModel.style.primaryBackgroundColor
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                }
            }

                // These values are read on any dirty bit, because setTracks also depends on lso.
                if (viewModel != null) {
                    // read viewModel.tracks
                    viewModelTracks = viewModel.getTracks();
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.trackItemListCallback
                    viewModelTrackItemListCallback = viewModel.getTrackItemListCallback();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            app.binding.BindingAdapters.setBackgroundColor(this.rootLayout, viewModelStylePrimaryBackgroundColor);
        }
        // Example: flags 0x1 from setLso skip the 0x6L block above but still re-call setTracks.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.renvolia.templateapp.view.view.TrackItemsBindings.setTracks(this.trackList, viewModelFeature, viewModelTracks, lso, viewModelTrackItemListCallback, true);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lso
        flag 1 (0x2L): viewModel
    flag mapping end*/
    private static  final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table; all views are found by their binding tags.
     */
    private static  final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.renvolia.templateapp.view.view.TrackItemsRecyclerView trackList;
}
