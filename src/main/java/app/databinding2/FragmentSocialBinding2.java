/*
 * Binds a social feed fragment layout to a social feed view model and a lifecycle owner stored as
 * lso. The layout has a background layout, a swipe-refresh layout held in the base class as
 * sTROnDemand, and an item recycler view. Setter calls and changes to the view model's refreshing
 * LiveData set bits in one shared dirty-flag word. executeBindings takes and clears those bits
 * under the lock and reads only what they call for. It then updates the background colour, the
 * refresh listener and enabled state, and the social item list.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.templateapp.core.social.SocialItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.EmptyStateSocialItemRecyclerView;
import com.renvolia.templateapp.view.view.SocialItemCallback;
import com.renvolia.templateapp.view.view.SocialItemsBindings;
import app.mvvm.LiveDataHolder;
import app.binding.adapters.RefreshListener;
import app.binding.adapters.SwipeRefreshBindingAdapter;
import app.BR;
import app.resources4.DrawableIds2;
import app.social2.SocialFeedViewModel;

import java.util.List;

public class FragmentSocialBinding2 extends FragmentSocialBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIncludes = null;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final EmptyStateSocialItemRecyclerView socialItemRecyclerView;
    /**
     * Bit 0 is the refreshing LiveData, bit 1 lso, bit 2 the view model and bit 3 a full
     * invalidation; the field is accessed only under synchronized(this).
     */
    private long dirtyFlags;

    public FragmentSocialBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIncludes));
    }
    private FragmentSocialBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (id 0, the refreshing LiveData) is reserved, and bindings[1] is
        // passed up to become sTROnDemand; index 0 is the root layout and index 2 the recycler.
        super(bindingComponent, root, 1
            , (AIMSwipeToRefreshLayout) bindings[1]
            );
        // invalidateAll overwrites this with 8 before the first pass.
        dirtyFlags = -1L;
        this.linearLayout = ((LinearLayout) bindings[0]);
        this.linearLayout.setTag(null);
        this.socialItemRecyclerView = ((EmptyStateSocialItemRecyclerView) bindings[2]);
        this.socialItemRecyclerView.setTag(null);
        this.sTROnDemand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 is in every mask used below (14, 15, 12, 13), so all reads and view
                // updates run.
                dirtyFlags = 8L;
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
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SocialFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable LifecycleOwner lso) {
        this.mLso = lso;
        synchronized(this) {
            // Bit 2 is only in masks 14 and 15, so a new lso re-runs just the social item binding.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SocialFeedViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 is in all four masks, so a new view model refreshes the background, refresh
            // listener, item list and enabled state.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the id registered for the refreshing LiveData in executeBindings; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onRefreshingChange((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onRefreshingChange(MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
        // Only a whole-object notification marks bit 1; returning true lets the base class
        // schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared while the lock is held, so a change arriving mid-pass sets new
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LifecycleOwner lso = this.mLso;
        SocialFeedViewModel viewModel = this.mViewModel;
        int aimNoentriesPodcasts = 0;
        LiveData<Boolean> viewModelRefreshing = null;
        String viewModelStyleGetPrimaryBackgroundColor = null;
        Startup.Station.Feature viewModelFeature = null;
        RefreshListener viewModelRefreshListener = null;
        Styles.Style viewModelStyle = null;
        LiveDataHolder<List<SocialItem>> viewModelSocialItems = null;
        Boolean viewModelRefreshingValue = null;
        SocialItemCallback viewModelCallback = null;

        // The drawable id is taken from mask 14 (lso, view model or full invalidation), the same
        // mask as the setSocialItems call that receives it.
        if ((dirtyFlags & 14L) != 0) {
                aimNoentriesPodcasts = DrawableIds2.aim_noentries_podcasts;
        }
        if ((dirtyFlags & 15L) != 0) {

            // Mask 12 is view model or full invalidation; style and refresh listener depend on
            // nothing else.
            if ((dirtyFlags & 12L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.getRefreshListener();
                    }


                    if (viewModelStyle != null) {
                        // read viewModel.style.getPrimaryBackgroundColor()
                        viewModelStyleGetPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    }
            }
            if ((dirtyFlags & 14L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feature
                        viewModelFeature = viewModel.getFeature();
                        // read viewModel.callback
                        viewModelCallback = viewModel.getCallback();
                        // read viewModel.socialItems
                        viewModelSocialItems = viewModel.getSocialItems();
                    }
            }
            // Mask 13 is refreshing, view model or full invalidation; for example, a refreshing
            // change alone (flags 1) re-reads only this value and updates only the enabled state.
            if ((dirtyFlags & 13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.isRefreshing();
                    }
                // This moves the slot 0 observer to the current LiveData; a null view model yields
                // a null argument and drops it.
                updateLiveDataRegistration(0, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.getValue()
                    viewModelRefreshingValue = viewModelRefreshing.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 12L) != 0) {

            BindingAdapters.setBackgroundColor(this.linearLayout, viewModelStyleGetPrimaryBackgroundColor);
            // The refresh listener is rebound together with the background because both depend
            // only on the view model.
            SwipeRefreshBindingAdapter.setOnRefreshListener(this.sTROnDemand, viewModelRefreshListener);
        }
        if ((dirtyFlags & 14L) != 0) {

            // The holder is passed whole with lso, and the final argument is always true here.
            SocialItemsBindings.setSocialItems(this.socialItemRecyclerView, viewModelFeature, viewModelSocialItems, aimNoentriesPodcasts, lso, viewModelCallback, true);
        }
        if ((dirtyFlags & 13L) != 0) {

            // The Boolean may be null when the view model or its LiveData value is absent.
            SwipeRefreshBindingAdapter.setEnabled(this.sTROnDemand, viewModelRefreshingValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshing
        flag 1 (0x2L): lso
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
