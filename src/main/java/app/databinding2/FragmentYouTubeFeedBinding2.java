/*
 * Binds a YouTubeFeedViewModel and a LifecycleOwner to a layout with a LinearLayout root, a
 * swipe-to-refresh layout and a list view. Four dirty bits drive the work: the refreshing LiveData
 * (0x1), lso (0x2), the model (0x4) and a full refresh (0x8). executeBindings snapshots these bits
 * and reads only the model values that a dirty mask needs. It then updates three output groups:
 * background colour and refresh listener (0xc), list items (0xe), and the swipe layout's enabled
 * state (0xd). The refreshing LiveData is registered under local field id 0, so its changes come
 * back through onFieldChange, set bit 0x1 and cause another pass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.AttrIds;

public class FragmentYouTubeFeedBinding2 extends FragmentYouTubeFeedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.renvolia.templateapp.view.view.EmptyStateYTItemRecyclerView list;

    public FragmentYouTubeFeedBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout in 0, the swipe layout in 1 and the list in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentYouTubeFeedBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is declared; it is the refreshing LiveData registered as id 0 in
        // executeBindings. The swipe layout in slot 1 is handed to the superclass, which exposes
        // it as sTROnDemand.
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list = (com.renvolia.templateapp.view.view.EmptyStateYTItemRecyclerView) bindings[2];
        this.list.setTag(null);
        this.sTROnDemand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces pending bits with the full-refresh bit 0x8, which every mask in
            // executeBindings includes.
            mDirtyFlags = 0x8L;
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
        // lso is checked before viewModel; an id that matches neither returns false and changes
        // nothing.
        if (AttrIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((app.styles.di.YouTubeFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized(this) {
            // Bit 0x2 appears only in masks 0xe and 0xf, so changing lso rebinds just the list,
            // which is the only adapter that receives lso.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.styles.di.YouTubeFeedViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 matches the registration id used for the refreshing LiveData; any other
                // id falls through to false.
                return onChangeViewModelRefreshingImp((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshingImp(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshingImp, int fieldId) {
        // Only a change reported with AttrIds._all marks flag 0x1. Any other field id
        // returns false and schedules nothing.
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        int aimNoentriesYoutube = 0;
        java.lang.Boolean viewModelRefreshingValue = null;
        app.mvvm.LiveDataHolder<java.util.List<com.renvolia.templateapp.core.youtube.YouTubeItem>> viewModelYtItems = null;
        com.renvolia.templateapp.view.view.ItemsCallback viewModelCallback = null;
        java.lang.String viewModelStyleBackgroundColor = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        app.binding.adapters.RefreshListener viewModelRefreshListener = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed viewModelFeed = null;
        app.styles.di.YouTubeFeedViewModel viewModel = this.viewModel;

        // Mask 0xe is lso, model or full refresh, which are exactly the cases where the list is
        // rebound and this empty-state resource id is used.
        if ((dirtyFlags & 0xeL) != 0) {
                // empty-state layout shown when there are no items
                aimNoentriesYoutube = app.resources4.AppR.aim_noentries_youtube;
        }
        // 0xf means any of the four bits; if none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {

                // Style colour and refresh listener depend only on the model, so mask 0xc skips
                // them. For example, a setLso alone leaves dirtyFlags at 0x2, and 0x2 & 0xc is 0.
                if ((dirtyFlags & 0xcL) != 0) {
                    com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.getRefreshListener();
                    }
                    // A null model or a null style leaves the colour null, and null is what
                    // setBackgroundColor receives.
                    if (viewModelStyle != null) {
                        // read viewModel.style.primaryBackgroundColor
                        viewModelStyleBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    }
                }
                // Same mask as the list binding below, so feature, callback, items and feed are
                // read only when the list will be rebound.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.feature
                        viewModelFeature = viewModel.getFeature();
                        // read viewModel.callback
                        viewModelCallback = viewModel.getCallback();
                        // read viewModel.ytItems
                        viewModelYtItems = viewModel.getYtItems();
                        // read viewModel.feed
                        viewModelFeed = viewModel.getFeed();
                    }
                }
                // Mask 0xd is refreshing, model or full refresh. A LiveData change alone sets 0x1,
                // so only this read and setEnabled run.
                if ((dirtyFlags & 0xdL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshing = null;
                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.isRefreshing();
                    }
                    // The registration is refreshed on every pass that reaches here, so the
                    // observer moves to the current model's LiveData; when the model is null, null
                    // is registered.
                    updateLiveDataRegistration(0, viewModelRefreshing);

                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.value
                        viewModelRefreshingValue = viewModelRefreshing.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            app.binding.BindingAdapters.setBackgroundColor(this.rootLayout, viewModelStyleBackgroundColor);
            app.binding.adapters.SwipeRefreshBindingAdapter.setOnRefreshListener(this.sTROnDemand, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The resource id is boxed into an Integer because that is the type the adapter takes;
            // the other values may be null when the model is null.
            com.renvolia.templateapp.view.view.YouTubeItemsBindings.setYTItems(this.list, viewModelFeature, viewModelFeed, viewModelYtItems, java.lang.Integer.valueOf(aimNoentriesYoutube), lso, viewModelCallback, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The refreshing value, possibly null, is what sets the swipe layout's enabled state.
            app.binding.adapters.SwipeRefreshBindingAdapter.setEnabled(this.sTROnDemand, viewModelRefreshingValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshing
        flag 1 (0x2L): lso
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
