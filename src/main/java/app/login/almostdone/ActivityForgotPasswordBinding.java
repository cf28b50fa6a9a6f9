/*
 * Binds a forgot-password screen whose root LinearLayout holds one included login template
 * binding, called content. Setting a ForgotPasswordViewModel marks a dirty bit and schedules a
 * rebind. executeBindings then reads style, strings, primary color and the forgotPasswordVM
 * presenter from the view model, hands all four to content, and runs content's own bindings in the
 * same pass. Dirty bits in mDirtyFlags are set by the setter, invalidation and change callbacks,
 * always under this instance's monitor, and only executeBindings clears them. Invalidation,
 * pending-state checks and the lifecycle owner are all passed on to content as well.
 */
package app.login.almostdone;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityForgotPasswordBinding extends ForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: on the root (index 0) the login_activity_template include goes into
        // slot 1, which the private constructor casts to LoginTemplateBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"login_activity_template"},
            new int[] {1},
            new int[] {app.auth.navigation.LayoutIds.login_activity_template});
        // No view outside the include needs its own slot, so mapBindings fills only slot 0 (the
        // root) and slot 1 (the include).
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityForgotPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which onFieldChange treats as the content
        // binding.
        super(bindingComponent, root, 1
            , (app.login.almostdone.LoginTemplateBinding) bindings[1]
            );
        // Makes content route its rebind requests through this binding, so both bind in one pass;
        // content has already been assigned by the super constructor at this point.
        setContainedBinding(this.content);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x4 and schedules the first bind, so
        // values reach content even if no view model is ever set; in that case they are all null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone still falls
                // inside the 0x6 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the include also counts, because this binding runs content's bindings in
        // its own pass.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, and
        // an object of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (app.auth.navigation.ResourceAttrs.viewModel == variableId) {
            setViewModel((app.forgotpassword.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.forgotpassword.ForgotPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read the new view model;
            // notifyPropertyChanged then tells observers of this binding that viewModel changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.auth.navigation.ResourceAttrs.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object notification sets bit 0x1 and returns true to ask for a rebind;
        // notifications about single fields of content are ignored.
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
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        login.LoginPresenter viewModelForgotPasswordVM = null;
        app.forgotpassword.ForgotPasswordViewModel viewModel = this.viewModel;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        app.color.PrimaryColor viewModelPrimaryColor = null;

        // Example: after setViewModel only 0x2 is set, and 0x2 & 0x6 is non-zero, so the four
        // getters run. With bit 0x1 alone, nothing is read or pushed and only content rebinds.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the four locals stay null, and content receives nulls.
                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.forgotPasswordVM
                    viewModelForgotPasswordVM = viewModel.getForgotPasswordVM();
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.content.setViewModel(viewModelForgotPasswordVM);
            this.content.setStrings(viewModelStrings);
            this.content.setStyle(viewModelStyle);
            this.content.setPrimaryColor(viewModelPrimaryColor);
        }
        // Runs on every pass; content returns early when it has nothing pending.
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
