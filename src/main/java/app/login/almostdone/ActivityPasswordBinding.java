/*
 * Binds the password screen: a root LinearLayout that contains the included login template as
 * content, fed from a PasswordPresenter. When the presenter is set or the binding is invalidated,
 * executeBindings reads the presenter's style, strings, primary color and passwordVM, forwards
 * them to content, then runs content's own bindings in the same pass. mDirtyFlags bits, changed
 * only while holding this instance's lock, connect the setter and callbacks to that pass.
 * Invalidation, pending checks and the lifecycle owner are mirrored onto content.
 */
package app.login.almostdone;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityPasswordBinding extends ActivityPasswordBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the login_activity_template include found under it goes into slot 1
        // and becomes content.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"login_activity_template"},
            new int[] {1},
            new int[] {app.auth.navigation.LayoutIds.login_activity_template});
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is reserved for content, matching onFieldChange.
        super(bindingComponent, root, 1
            , (app.login.almostdone.LoginTemplateBinding) bindings[1]
            );
        // Links content to this binding so its rebinds are folded into this binding's pass.
        setContainedBinding(this.content);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set. It overwrites the all-ones initial flags with 0x4 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating content too makes it rebind all of its views in the next pass, not only
        // those the forwarded values affect.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.auth.navigation.ResourceAttrs.viewModel == variableId) {
            // An object of the wrong type fails at this cast with ClassCastException; unknown ids
            // return false.
            setViewModel((app.di.categories.PasswordPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.di.categories.PasswordPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the presenter as changed for the next executeBindings; the rebind is only
            // scheduled here, not run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.auth.navigation.ResourceAttrs.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Ties content's LiveData observation to the same lifecycle as this binding.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((app.login.almostdone.LoginTemplateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(app.login.almostdone.LoginTemplateBinding Content, int fieldId) {
        // Partial field notifications from content are ignored; only _all sets bit 0x1.
        if (fieldId == app.auth.navigation.ResourceAttrs._all) {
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        auth.AuthPresenter viewModelPasswordVM = null;
        app.di.categories.PasswordPresenter viewModel = this.viewModel;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        app.color.PrimaryColor viewModelPrimaryColor = null;

        // Example: flags 0x4 after invalidateAll give 0x4 & 0x6 = 0x4, so the values are read;
        // flags 0x1 give 0, so content keeps its current inputs.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.passwordVM
                    viewModelPasswordVM = viewModel.getPasswordVM();
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
        }
        // All four setters run together even if only one value changed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.content.setViewModel(viewModelPasswordVM);
            this.content.setStrings(viewModelStrings);
            this.content.setStyle(viewModelStyle);
            this.content.setPrimaryColor(viewModelPrimaryColor);
        }
        // Called unconditionally; content returns at once when nothing is pending.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
