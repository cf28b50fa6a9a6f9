/*
 * Binds a StyledViewTarget view model two ways to a row made of a ConstraintLayout root and an
 * AIMCheckBox. Setting the view model, or a change in its isSelected() LiveData, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the values whose bits are set. Style colour and pref name depend only on
 * the view-model bit, while the checked state also follows the LiveData bit. Taps on the checkbox
 * flow back into isSelected() through checkedListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.resources9.BR;

public class WelsazoPrefRowBindingImpl extends WelsazoPrefRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMCheckBox mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isSelected().getValue()
            //         is viewModel.isSelected().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables for thread safety
            // viewModel.isSelected()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSelected = null;
            // viewModel
            app.di.styling.StyledViewTarget viewModel = WelsazoPrefRowBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The checkbox state is written back only when both the view model and its
            // isSelected() LiveData are non-null. In any other case the tap changes the checkbox
            // alone and the view model is not touched.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsSelected = viewModel.isSelected();
                if (viewModelIsSelected != null) {
                    // setValue updates the LiveData synchronously, and LiveData requires this call
                    // on the main thread.
                    viewModelIsSelected.setValue(callbackArg_0);
                }
            }
        }
    };
    // bit 0: viewModel.isSelected(), bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's two views into an array: index 0 is the root and index 1
     * is the checkbox.
     */
    public WelsazoPrefRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WelsazoPrefRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot (id 0) is reserved, used later for the isSelected() LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags releases the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.mvvvm.view.AIMCheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, replacing the initial all-ones value of mDirtyFlags with
        // the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x4 is inside both the 0x7 and the 0x6
                // masks, so every branch of executeBindings runs, and so does the listener setup
                // that only 0x4 triggers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (app.resources9.BR.viewModel == variableId) {
            setViewModel((app.di.styling.StyledViewTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.di.styling.StyledViewTarget ViewModel) {
        // The field is assigned before the lock. Bit 0x2 falls inside both masks, so a new view
        // model re-reads isSelected(), style and pref.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources9.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the slot registered by updateLiveDataRegistration(0, ...) in executeBindings.
        // Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // Only a whole-object change marks bit 0 dirty. Any other fieldId returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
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
            // The flags are snapshot and cleared under the lock, so changes arriving during
            // binding set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStyleLoginTextFieldColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSelected = null;
        java.lang.Boolean viewModelIsSelectedGet = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        com.renvolia.templateapp.core.startup.Startup.WelsazoPrivacyPref viewModelPref = null;
        java.lang.String viewModelPrefName = null;
        boolean javaLangBooleanViewModelIsSelectedGet = false;

        app.di.styling.StyledViewTarget viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSelected()
                    viewModelIsSelected = viewModel.isSelected();
                }
            // This runs even with null, which unregisters any earlier LiveData from slot 0, so a
            // replaced view model's LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelIsSelected);


            if (viewModelIsSelected != null) {
                // read viewModel.isSelected().getValue()
                viewModelIsSelectedGet = viewModelIsSelected.getValue();
            }


            // safeUnbox turns null into false, so a missing view model or an unset LiveData leaves
            // the box unchecked.
            javaLangBooleanViewModelIsSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectedGet);
        }
        // Mask 0x6 leaves out bit 0, so a LiveData-only change does not re-read style or pref.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.pref
                    viewModelPref = viewModel.getPref();
                }


                if (viewModelStyle != null) {
                    // read viewModel.style.loginTextFieldColor
                    viewModelStyleLoginTextFieldColor = viewModelStyle.getLoginTextFieldColor();
                }
                if (viewModelPref != null) {
                    // read viewModel.pref.name
                    viewModelPrefName = viewModelPref.getName();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // A null colour or name is passed through when the view model, its style or its pref
            // is null.
            app.binding.BindingAdapters.setBackgroundColor(this.mboundView1, viewModelStyleLoginTextFieldColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPrefName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with dirtyFlags 0x1, the test 0x1 & 0x7 is nonzero but 0x1 & 0x6 is zero,
            // so only this setChecked runs.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, javaLangBooleanViewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are installed only on a full rebind. Passing null as the first argument
            // sets no plain check-change listener, only the inverse listener that feeds
            // isSelected().
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (null), checkedListener);
        }
    }
}
