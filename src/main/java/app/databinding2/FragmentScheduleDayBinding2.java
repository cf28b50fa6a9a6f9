/*
 * Binds a schedule-day screen: a linear layout holding an episode list view, fed from a
 * ScheduleDayViewModel and a LifecycleOwner. Each setter stores its variable, ORs its bit into
 * mDirtyFlags (0x1 owner, 0x2 view model) and requests a rebind, while invalidateAll sets 0x4 for
 * a full refresh. executeBindings then takes and clears those bits under the object lock and
 * passes episodes, feature, callback and an empty-state drawable to EpisodeBindings.setEpisodes.
 * Nothing here is observed for changes, so new data reaches the list only when a setter or
 * invalidateAll runs again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources4.AttrIds;
import app.resources4.DrawableIds2;
import com.renvolia.templateapp.view.view.EmptyStateScheduleEpisodesRecyclerView;
import com.renvolia.templateapp.view.view.EpisodeBindings;

/**
 * DataBindingImpl
 */
public class FragmentScheduleDayBinding2 extends FragmentScheduleDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final EmptyStateScheduleEpisodesRecyclerView episodesView;

    public FragmentScheduleDayBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into a two-slot array: slot 0 is the root
        // layout and slot 1 is the episode list. No included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentScheduleDayBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class that no local fields are observed, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // views
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.episodesView = (EmptyStateScheduleEpisodesRecyclerView) bindings[1];
        this.episodesView.setTag(null);
        // root tag
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the flags. Bit 0x4 alone still falls inside the 0x7
            // mask in executeBindings, so every binding is redone.
            mDirtyFlags = 0x4L;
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
        // Unknown ids fall through to false, so the caller can tell that this layout has no such
        // variable.
        if (AttrIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        } else if (AttrIds.viewModel == variableId) {
            setViewModel((ui.schedule.ScheduleDayViewModel) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso) {
        this.lifecycleOwner = lso;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ui.schedule.ScheduleDayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        ui.schedule.ScheduleDayViewModel viewModel = this.viewModel;
        // read viewModel.episodes
        java.util.List<com.renvolia.templateapp.core.schedule.Episode> viewModelEpisodes = null;
        // read viewModel.feature
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        // read viewModel.callback
        com.renvolia.templateapp.view.view.EpisodeSelectionCallback viewModelCallback = null;
        // read @drawable/aim_noentries_schedule
        int aimNoentriesSchedule = 0;
        // Any one of the three bits triggers the reads. A null view model leaves episodes, feature
        // and callback null but still passes the drawable id.
        if ((dirtyFlags & 0x7L) != 0) {
            aimNoentriesSchedule = DrawableIds2.aim_noentries_schedule;

            if (viewModel != null) {
                // read viewModel.callback
                viewModelCallback = viewModel.getCallback();
                // read viewModel.episodes
                viewModelEpisodes = viewModel.getEpisodes();
                // read viewModel.feature
                viewModelFeature = viewModel.getFeature();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The final argument is a fixed true. Any change of owner or view model, or a full
            // refresh, rebinds the whole list in this one call.
            EpisodeBindings.setEpisodes(this.episodesView, viewModelFeature, viewModelEpisodes,
                    Integer.valueOf(aimNoentriesSchedule), lifecycleOwner, viewModelCallback, true);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
