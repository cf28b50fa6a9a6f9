/*
 * Binds one category row layout to a CategoryRowVM: the row's title text and style, the check
 * icon's color and visibility, the divider color, and a click handler on the wrapper. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and reapplies just the view groups whose mask they
 * hit. Bit 0x1 marks a change of the selected LiveData, 0x2 a new view model and 0x4 a full
 * invalidation. Clicks on the wrapper reach _internalCallbackOnClick through the ClickListener
 * built in the constructor, which forwards them to the view model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM;
import app.binding.BindingAdapters;
import app.color.PrimaryColor;
import app.ui.listeners.ClickListener;
import app.BR;

/**
 * Implements ClickListener.ClickCallback so the wrapper's click listener can call back into this
 * binding with its source id.
 */
public class CategoryRowBinding2 extends CategoryRowBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CategoryRowBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 matches the five views cast from the bindings array in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches; slot 0 is the selected
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            );
        // Tags used to locate the views are cleared once the views are held in fields.
        this.imgVwCheck.setTag(null);
        this.listDivider.setTag(null);
        this.lytBackground.setTag(null);
        this.lytCategoryRowWrapper.setTag(null);
        this.txtVwSplitTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Sets only bit 0x4, so the first pass attaches the click listener and also runs the
        // selection and style blocks; with no view model yet the check icon comes out INVISIBLE
        // and the style values are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 alone already falls inside every mask
                // executeBindings tests, so all views are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((CategoryRowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryRowVM ViewModel) {
        // The field is written before the bit is set, and executeBindings reads mViewModel after
        // taking the bits, so the pass sees this value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reruns the selection and style blocks but not the click listener block,
            // which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the selected LiveData, is the only watched field; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Selected, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. That bit is inside mask 0x7 but not
        // 0x6, so only the check icon's visibility is recomputed.
        if (fieldId == BR._all) {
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
            // Bits are copied and cleared under the lock, so changes that arrive during the pass
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet = false;
        CategoryRowVM viewModel = mViewModel;
        int viewModelSelectedViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSelected = null;
        java.lang.String viewModelNotificationTopicGetName = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet_1 = null;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.Float viewModelStyleListTitleFontSize = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle_1 = null;
        java.lang.String viewModelStyleListTitleTextColor = null;
        java.lang.String viewModelStyleListSeparatorColor = null;
        com.renvolia.templateapp.model.notification.NotificationRepo.NotificationTopic viewModelNotificationTopic = null;
        PrimaryColor viewModelPrimaryColor = null;

        // Mask 0x7 covers a selection change, a new view model or a full invalidation. Example:
        // after setViewModel, dirtyFlags is 0x2, so this block and the 0x6 block run while the 0x4
        // listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.isSelected();
                }
                // Swaps the LiveData watched in slot 0 for the current view model's one, so
                // onFieldChange hears of later selection changes.
                updateLiveDataRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet_1 = viewModelSelected.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet_1);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.get()) ? View.VISIBLE : View.INVISIBLE
                viewModelSelectedViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Topic name, style and primary color are plain getters with no observer, so they refresh
        // only when the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every value below stays null, and those nulls are handed
                // to the adapters.
                if (viewModel != null) {
                    // read viewModel.notificationTopic
                    viewModelNotificationTopic = viewModel.getNotificationTopic();
                    // read viewModel.style
                    viewModelStyle_1 = viewModel.getStyle();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }


                if (viewModelNotificationTopic != null) {
                    // read viewModel.notificationTopic.getName()
                    viewModelNotificationTopicGetName = viewModelNotificationTopic.getName();
                }
                if (viewModelStyle_1 != null) {
                    // read viewModel.style.listTitleFontSize
                    viewModelStyleListTitleFontSize = viewModelStyle_1.getListTitleFontSize();
                    // read viewModel.style.listTitleTextColor
                    viewModelStyleListTitleTextColor = viewModelStyle_1.getListTitleTextColor();
                    // read viewModel.style.listSeparatorColor
                    viewModelStyleListSeparatorColor = viewModelStyle_1.getListSeparatorColor();
                }
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null selected value unboxes to false and gives INVISIBLE, so
            // the icon still keeps its space in the row.
            this.imgVwCheck.setVisibility(viewModelSelectedViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            IconBindingAdapter.setImageIconColor(this.imgVwCheck, viewModelPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.listDivider, viewModelStyleListSeparatorColor);
            BindingAdapters.setTextColor(this.txtVwSplitTitle, viewModelStyleListTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwSplitTitle, viewModelStyleListTitleFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSplitTitle, viewModelNotificationTopicGetName);
        }
        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.lytCategoryRowWrapper.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CategoryRowVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the onSelected call act on
        // the same object even if setViewModel runs in between. A click with no view model does
        // nothing, and sourceId is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
