/*
 * Binds the categories screen layout to a NotificationsViewModel and a LifecycleOwner: the
 * description text and its style, the divider and root background colors, and the category list.
 * Setting either variable ORs a bit into mDirtyFlags (0x1 lifecycle owner, 0x2 view model, 0x4
 * full invalidation) and requests a rebind. executeBindings takes and clears the bits and
 * refreshes only the matching view groups. No LiveData is watched, so values change on screen only
 * when a variable is set again or everything is invalidated.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import app.notifications.NotificationsViewModel;
import app.BR;

public class FragmentCategoriesBinding extends CategoriesFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentCategoriesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0, the description at 1, the divider at 2 and the list at
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCategoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.renvolia.templateapp.view.view.CategoriesRecyclerView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            );
        this.listDivider.setTag(null);
        // Kept in a private field because executeBindings paints its background.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recViewCategories.setTag(null);
        this.txtVwDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone lies within both masks 0x7 and 0x6, so a full pass refreshes every
                // view.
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
        // Two variables are accepted; any other id returns false.
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable LifecycleOwner Lso) {
        this.mLso = Lso;
        synchronized(this) {
            // The lifecycle owner only feeds the list adapter call, so bit 0x1 hits mask 0x7 but
            // not 0x6. Example: after setLso alone dirtyFlags is 0x1, so only setAreas reruns
            // while style and description stay as they were.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in both masks, so a new view model refreshes the list and all styled
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observable fields are registered; every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps bits set during the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.core.startup.Startup.PushNotification viewModelPushNotificationConfig = null;
        java.lang.String viewModelStyleAreaDescriptionTextColor = null;
        java.lang.String viewModelStyleListSeparatorColor = null;
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        java.lang.String viewModelPushNotificationConfigGetPushTopicsScreenDescription = null;
        androidx.lifecycle.LifecycleOwner lso = mLso;
        java.lang.Float viewModelStyleAreaDescriptionFontSize = null;
        java.util.List<com.renvolia.templateapp.model.notification.NotificationRepo.NotificationTopic> viewModelNotificationCategoryTopics = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        com.renvolia.templateapp.view.view.CategorySelectionCallback viewModelCallback = null;
        NotificationsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // Topics and callback are read in the same pass as the lifecycle owner, so the
                // list adapter gets all three together; a null view model gives null for both.
                if (viewModel != null) {
                    // read viewModel.notificationCategoryTopics
                    viewModelNotificationCategoryTopics = viewModel.getNotificationCategoryTopics();
                    // read viewModel.callback
                    viewModelCallback = viewModel.getCallback();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Config and style are read only when the view model changed or everything was
                // invalidated.
                if (viewModel != null) {
                    // read viewModel.pushNotificationConfig
                    viewModelPushNotificationConfig = viewModel.getPushNotificationConfig();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                }


                if (viewModelPushNotificationConfig != null) {
                    // read viewModel.pushNotificationConfig.getPushTopicsScreenDescription()
                    viewModelPushNotificationConfigGetPushTopicsScreenDescription = viewModelPushNotificationConfig.getPushTopicsScreenDescription();
                }
                if (viewModelStyle != null) {
                    // read viewModel.style.areaDescriptionTextColor
                    viewModelStyleAreaDescriptionTextColor = viewModelStyle.getAreaDescriptionTextColor();
                    // read viewModel.style.listSeparatorColor
                    viewModelStyleListSeparatorColor = viewModelStyle.getListSeparatorColor();
                    // read viewModel.style.secondaryBackgroundColor
                    viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                    // read viewModel.style.areaDescriptionFontSize
                    viewModelStyleAreaDescriptionFontSize = viewModelStyle.getAreaDescriptionFontSize();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setBackgroundColor(this.listDivider, viewModelStyleListSeparatorColor);
            BindingAdapters.setBackgroundColor(this.rootLayout, viewModelStyleSecondaryBackgroundColor);
            TextViewBindings.setTextSizeSP(this.txtVwDescription, viewModelStyleAreaDescriptionFontSize);
            BindingAdapters.setTextColor(this.txtVwDescription, viewModelStyleAreaDescriptionTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwDescription, viewModelPushNotificationConfigGetPushTopicsScreenDescription);
        }
        // Runs on mask 0x7 and is the only use of the lifecycle owner, so a new owner rebinds the
        // list without touching the other views.
        if ((dirtyFlags & 0x7L) != 0) {

            com.renvolia.templateapp.view.view.CategoryBindings.setAreas(this.recViewCategories, viewModelNotificationCategoryTopics, lso, viewModelCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
