/*
 * Implements the confirm-password binding with a mask of pending changes. Each setter stores its
 * value, sets its bit and requests a rebind, and executeBindings later takes the mask and applies
 * only the flagged values to the input. Typed text flows back through an inverse listener into
 * setPassword, and the enter key reaches the current onEnterCallback through an InternalCallback
 * with id 1. Bit 0x8 marks the initial pass scheduled by invalidateAll.
 */
package app.ui.confirmpassword;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.AIMEditText;
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.BR;

import kotlin.jvm.functions.Function0;
import callbacks.InternalCallback;
import app.listener.EnterListener;

import kotlin.Unit;

public class ConfirmPasswordDialogBindingImpl extends ConfirmPasswordDialogBinding implements InternalCallback.CallbackHost {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mRootLayout;
    @Nullable
    private final Function0 mCallback1;
    // inverse binding: text typed into the input is written back to password
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString( input );
            // Going through the setter sets bit 0x1 and notifies observers, so typed text
            // schedules a rebind like any programmatic change.
            ConfirmPasswordDialogBindingImpl.this.setPassword(textString);
        }
    };

    public ConfirmPasswordDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root FrameLayout and index 1 the input;
        // there are no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ConfirmPasswordDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AIMEditText) bindings[1]
        );
        this.input.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new InternalCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches every branch of executeBindings, because 0x8 & 0xa and 0x8 &
                // 0x9 are both nonzero.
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
        if (BR.password == variableId) {
            setPassword((String) variable);
        }
        else if (BR.passwordHint == variableId) {
            setPasswordHint((String) variable);
        }
        else if (BR.onEnterCallback == variableId) {
            setOnEnterCallback((EnterListener) variable);
        }
        else {
            // Unknown variable ids return false and leave every field unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnEnterCallback(@Nullable EnterListener OnEnterCallback) {
        this.onEnterCallback = OnEnterCallback;
        synchronized(this) {
            // No branch in executeBindings tests 0x4; the callback is read when the enter action
            // fires, so a change takes effect without rebinding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onEnterCallback);
        super.requestRebind();
    }

    @Override
    public void setPassword(@Nullable String Password) {
        this.password = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }

    @Override
    public void setPasswordHint(@Nullable String PasswordHint) {
        this.passwordHint = PasswordHint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.passwordHint);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields bound, field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a setter running meanwhile sets
            // bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String password = this.password;
        String passwordHint = this.passwordHint;

        // After setPasswordHint alone the mask is 0x2, and 0x2 & 0xa = 0x2, so only the hint is
        // rewritten while the text stays as is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.input.setHint(passwordHint);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.input, password);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are installed only on the 0x8 pass, so later variable changes do not
            // register them again.
            com.renvolia.framework.mvvvm.view.EditTextBindingsKt.onEditorEnterAction(this.input, mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null
                , this.textWatcher);
        }
    }
    // callback impls
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        EnterListener onEnterCallback = this.onEnterCallback;
        boolean hasOnEnterCallback = false;

        // A null callback turns the enter key into a no-op; sourceId is unused since only callback
        // id 1 exists.
        hasOnEnterCallback = (onEnterCallback) != (null);
        if (hasOnEnterCallback) {
            onEnterCallback.onEnter();
        }

        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): passwordHint
        flag 2 (0x4L): onEnterCallback
        flag 3 (0x8L): null
    flag mapping end*/
}
