/*
 * Binds the startup screen's version text to a StartupViewModel. Setting the view model, or a
 * change in the observed version LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-registers the observer on whatever LiveData
 * the current view model returns, and writes its value into txtVersion. The constructor ends with
 * invalidateAll, so the first pass always runs.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.BR;
import app.resources4.R;

public class ActivityIntroBinding2 extends ActivityIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows it to the invalidation bit.
     */
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        // A view with an id but no binding expression still gets a slot in the bindings array;
        // here the progress bar takes slot 2, which the private constructor passes to the
        // superclass.
        sparseIntArray = new android.util.SparseIntArray();
        sparseIntArray.put(R.id.progress, 2);
    }

    public ActivityIntroBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout at 0, version text at 1 and progress bar at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }

    private ActivityIntroBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that this binding observes one local field, id 0, which is
        // the version LiveData registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // mapBindings finds the bound views through their tags, and clearing them afterwards
        // leaves those views with no tag.
        this.lytRoot.setTag(null);
        this.txtVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because executeBindings tests the mask 0x7,
                // which includes 0x4 along with the view model and version bits.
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
        if (BR.viewModel == variableId) {
            setViewModel((app.startup3.StartupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.startup3.StartupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a replaced view model; it is OR-ed in so that a pending version change
            // or invalidation is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVersion((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVersion(MutableLiveData<String> ViewModelVersion, int fieldId) {
        // Only a BR._all notification sets the version bit 0x1 and returns true, which tells the
        // base binding to rebind; any other field id returns false and schedules nothing.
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
            // The bits are read and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getVersion().getValue()
        java.lang.String viewModelVersion = null;
        // viewModel
        app.startup3.StartupViewModel viewModel = mViewModel;
        // viewModel.getVersion()
        androidx.lifecycle.LiveData<java.lang.String> viewModelVersion1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getVersion()
                    viewModelVersion1 = viewModel.getVersion();
                }


                // This is called even when viewModelVersion1 is null, so switching to a null view
                // model drops the observer on the old LiveData.
                updateLiveDataRegistration(0, viewModelVersion1);


                if (viewModelVersion1 != null) {
                    // read viewModel.getVersion().getValue()
                    viewModelVersion = viewModelVersion1.getValue();
                }
        }
        // Example: a version change sets 0x1, and 0x1 & 0x7 is nonzero, so the text is rewritten.
        // With no view model, or a null value, the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersion, viewModelVersion);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.version
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
