/*
 * Binds a password dialog layout, made of one edit text inside a frame layout, to a password
 * string, a hint and an enter listener. Each setter stores its value, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits and pushes only the changed
 * values to the view. The first pass, marked by the full-rebind bit, also installs the editor
 * enter action and a text watcher. Text typed into the field flows back through inputListener into
 * setPassword, so the password variable follows the view.
 */
package passworddialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvolia.framework.authentication.provider.firebase.AttributeResourceIds;
import com.renvolia.framework.mvvvm.view.AIMEditText;
import com.renvolia.framework.mvvvm.view.EditTextBindingsKt;

import kotlin.Unit;

import callbacks.InternalCallback;
import kotlin.jvm.functions.Function0;
import password.PasswordDialogFragment;

public class ConfirmPasswordDialogBinding extends ConfirmPasswordDialogBinding2 implements InternalCallback.CallbackHost {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * Built once in the constructor with id 1, and handed to the edit text's enter action on a
     * full rebind.
     */
    @Nullable
    private final Function0 enterCallbackListener;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Text watcher callback: reads the edited text and stores it through setPassword, which sets
     * bit 0x1 and asks for another binding pass.
     */
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputPassword = TextViewBindingAdapter.getTextString(input);
            ConfirmPasswordDialogBinding binding = ConfirmPasswordDialogBinding.this;
            String password = binding.password;
            if (binding != null) {
                binding.setPassword(inputPassword);
            }
        }
    };

    // Bits: 0x1 password, 0x2 password hint, 0x4 enter callback, 0x8 full rebind
    private long dirtyFlags = -1;

    public ConfirmPasswordDialogBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Maps two views from the root, with index 0 the frame layout and index 1 the edit text;
        // there are no included layouts and no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    @Override
    public final Unit _internalCallbackInvoke(int __) {
        PasswordDialogFragment.EnterListener callback = onEnterCallback;
        if (callback != null) {
            callback.onEnter();
        }
        return null;
    }

    private ConfirmPasswordDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable objects are tracked.
        super(bindingComponent, root, 0, (AIMEditText) bindings[1]
        );
        this.input.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        enterCallbackListener = new InternalCallback(this, 1);
        // Replaces the all-ones initial flags with only the full-rebind bit, so the first
        // executeBindings applies every value and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses plain assignment, not OR: any pending single-variable bits are dropped, because
            // bit 0x8 already covers them.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setPassword(@Nullable String password) {
        // Assigns the field before marking it dirty, so the next pass reads the new value.
        this.password = password;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttributeResourceIds.password);
        super.requestRebind();
    }

    @Override
    public void setPasswordHint(@Nullable String passwordHint) {
        this.passwordHint = passwordHint;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttributeResourceIds.passwordHint);
        super.requestRebind();
    }

    @Override
    public void setOnEnterCallback(@Nullable PasswordDialogFragment.EnterListener onEnterCallback) {
        this.onEnterCallback = onEnterCallback;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AttributeResourceIds.onEnterCallback);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (AttributeResourceIds.password == variableId) {
            setPassword((String) value);
        }
        else if (AttributeResourceIds.passwordHint == variableId) {
            setPasswordHint((String) value);
        }
        else if (AttributeResourceIds.onEnterCallback == variableId) {
            setOnEnterCallback((PasswordDialogFragment.EnterListener) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // its bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String password = this.password;
        String passwordHint = this.passwordHint;
        // Mask 0x9 selects password or full rebind, and 0xa selects hint or full rebind. For
        // example, after only setPasswordHint the flags are 0x2: 0x2 & 0x9 is 0, so the text is
        // left alone, while 0x2 & 0xa updates the hint.
        long dirtyFlagsFor9 = dirtyFlags & 0x9L;
        long dirtyFlagsFor10 = dirtyFlags & 0xaL;
        if (dirtyFlagsFor10 != 0) {
            this.input.setHint(passwordHint);
        }
        if (dirtyFlagsFor9 != 0) {
            TextViewBindingAdapter.setText(this.input, password);
        }
        // Listeners are attached only on a full rebind, so later passes do not install them again.
        if ((dirtyFlags & 0x8L) != 0) {
            EditTextBindingsKt.onEditorEnterAction(this.input, this.enterCallbackListener);
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, inputListener);
        }
    }
}
