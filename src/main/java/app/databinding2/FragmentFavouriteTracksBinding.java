/*
 * Binds the favourite tracks fragment: the root's background color comes from the view model's
 * style, and the recycler view receives the feature, the tracks holder, the lifecycle owner and an
 * item callback. Two variables, lso and viewModel, each set their own dirty bit. executeBindings
 * reapplies only what depends on the changed bit. Nothing is observed here, so updates happen only
 * through the two setters or invalidateAll.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack;
import com.renvolia.templateapp.view.view.FavouriteTracksBindings;
import com.renvolia.templateapp.view.view.TrackCallback;

import app.resources4.AttrIds;
import app.binding.BindingAdapters;
import app.inject2.FavouriteTracksViewModel;
import app.mvvm.LiveDataHolder;

import java.util.List;

public class FragmentFavouriteTracksBinding extends FavouriteTracksFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; both bound views come from tagged slots 0 and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.renvolia.templateapp.view.view.EmptyStateFavouriteTrackItemsRecyclerView emptyStateRecyclerView;

    public FragmentFavouriteTracksBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFavouriteTracksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never marks anything.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateRecyclerView = (com.renvolia.templateapp.view.view.EmptyStateFavouriteTrackItemsRecyclerView) bindings[1];
        this.emptyStateRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 marks a full invalidate, which both masks in executeBindings (0x6 and
                // 0x7) include.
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
        // lso and viewModel are the only accepted variables; any other id returns false.
        if (AttrIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((FavouriteTracksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        // Flag 0x1 affects only setTracks; the background color binding ignores a lifecycle-owner
        // change.
        this.mLso = Lso;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FavouriteTracksViewModel ViewModel) {
        // Flag 0x2 is part of both masks, so a new view model reapplies both the background color
        // and the tracks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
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
        androidx.lifecycle.LifecycleOwner lso = this.mLso;
        FavouriteTracksViewModel viewModel = this.mViewModel;
        // viewModel.style.primaryBackgroundColor
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        // viewModel.favouriteTracks
        LiveDataHolder<List<FavouriteTrack>> viewModelFavouriteTracks = null;
        // viewModel.feature
        Startup.Station.Feature viewModelFeature = null;
        // viewModel.favouriteTrackItemListCallback
        TrackCallback viewModelFavouriteTrackItemListCallback = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 means a new view model or a full invalidate. After an lso-only change the style
            // is not read and the background is not reapplied.
            if ((dirtyFlags & 0x6L) != 0) {
                // viewModel.style
                Styles.Style viewModelStyle = null;
                if (viewModel != null) {
                        viewModelStyle = viewModel.getStyle();
                }
                if (viewModelStyle != null) {
                        viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                }
            }
            // The three getters are read on any change, including an lso-only change, so setTracks
            // always receives the current view-model values. A null view model passes nulls.
            if (viewModel != null) {
                    viewModelFavouriteTrackItemListCallback = viewModel.getFavouriteTrackItemListCallback();
                    viewModelFeature = viewModel.getFeature();
                    viewModelFavouriteTracks = viewModel.getFavouriteTracks();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setBackgroundColor(this.rootLayout, viewModelStylePrimaryBackgroundColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both the lifecycle owner and the view model feed this call, so a change to either
            // one reruns it with the full, current argument set.
            FavouriteTracksBindings.setTracks(this.emptyStateRecyclerView, viewModelFeature, viewModelFavouriteTracks, lso, viewModelFavouriteTrackItemListCallback, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lso
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
