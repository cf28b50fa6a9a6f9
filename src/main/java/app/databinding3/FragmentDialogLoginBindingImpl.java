/*
 * Two-way binding between the passcode edit text and the passcode LiveData of a PasscodeViewModel,
 * with an enter-key action that calls submit. Data flows down in executeBindings, which writes the
 * LiveData value into the field. It flows up through passcodeChangeListener, which the text
 * watcher calls on edits to store the text back in the LiveData. Dirty bits are 0x1 for a LiveData
 * change, 0x2 for a new view model and 0x4 for full invalidation. Only invalidateAll sets 0x4,
 * which installs the enter action and the watcher.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.passcode.PasscodeViewModel;
import app.res.ids.AttrIds;
import com.renvolia.framework.mvvvm.view.AIMEditText;
import com.renvolia.framework.mvvvm.view.EditTextBindingsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import ui.callbacks.IndexedInvoker;

public class FragmentDialogLoginBindingImpl extends LoginDialogBinding implements
    IndexedInvoker.InvokeCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // Inverse Binding Event Handlers
  private InverseBindingListener passcodeChangeListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Pushes the edited text back into viewModel.getPasscode()
      String callbackArg_0 = TextViewBindingAdapter.getTextString(getPasscodeInput(FragmentDialogLoginBindingImpl.this));
      // localize variables for thread safety
      PasscodeViewModel viewModel = FragmentDialogLoginBindingImpl.this.viewModel;
      // With no model, or a model with no passcode LiveData, the edited text is not stored
      // anywhere.
      if (viewModel != null) {
        MutableLiveData<String> viewModelPasscode = viewModel.getPasscode();
        if (viewModelPasscode != null) {
          viewModelPasscode.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * -1 sets every bit until the constructor's invalidateAll replaces the mask with 0x4.
   */
  private long dirtyFlags = -1;
  // views
  @NonNull
  private final LinearLayout container;
  @NonNull
  private final AIMEditText passcodeInput;
  // listeners
  @Nullable
  private final Function0<Unit> passcodeEnterAction;

  public FragmentDialogLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 slots are the container at index 0 and the passcode input at index 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
        sViewsWithIds));
  }

  /**
   * Returns the binding's input view. passcodeChangeListener uses it to read the current text.
   */
  static AIMEditText getPasscodeInput(FragmentDialogLoginBindingImpl self) {
    return self.passcodeInput;
  }

  private boolean onPasscodeChanged(MutableLiveData<String> passcode, int id) {
    // Only a whole-value change sets the LiveData bit. Other ids return false and do not trigger a
    // rebind.
    if (id == AttrIds._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final Unit _internalCallbackInvoke(int sourceId) {
    PasscodeViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.submit();
    }
    // null is returned as the Unit result of the Function0 callback.
    return null;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PasscodeViewModel viewModel = this.viewModel;
    LiveData<String> passcodeGet;
    String passcodeGetJavaLangObjectNull = null;
    if ((dirtyFlags & 0x7L) != 0) {


      if (viewModel != null) {
        // read viewModel.passcode
        passcodeGet = viewModel.getPasscode();
      } else {
        passcodeGet = null;
      }
      // Binds observable slot 0 to the current model's passcode LiveData, or clears it when there
      // is none.
      updateLiveDataRegistration(0, passcodeGet);

      if (passcodeGet != null) {
        // read viewModel.passcode.get()
        passcodeGetJavaLangObjectNull = passcodeGet.getValue();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // The adapter leaves the view untouched when the text already matches. This keeps the
      // watcher's write-back from echoing into another setText.
      TextViewBindingAdapter.setText(this.passcodeInput, passcodeGetJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      EditTextBindingsKt.onEditorEnterAction(this.passcodeInput, passcodeEnterAction);
      // The before, on and after hooks are null, so the watcher only forwards changes to the
      // inverse listener.
      TextViewBindingAdapter.setTextWatcher(this.passcodeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passcodeChangeListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the mask. Pending 0x1 or 0x2 bits are still handled because both update blocks
      // test 0x7 or 0x4.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the passcode LiveData registered in executeBindings.
        return onPasscodeChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (AttrIds.viewModel == variableId) {
      setViewModel((PasscodeViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PasscodeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x2 makes the next pass read the new model's passcode and re-register its LiveData.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(AttrIds.viewModel);
    super.requestRebind();
  }

  private FragmentDialogLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 reserves the single observable slot used for the passcode LiveData.
    super(bindingComponent, root, 1
    );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.passcodeInput = (AIMEditText) bindings[1];
    this.passcodeInput.setTag(null);
    // Tags the root view with this binding.
    setRootTag(root);
    // listeners
    passcodeEnterAction = new IndexedInvoker(this, 1);
    // invalidate target such that they will be updated
    invalidateAll();
  }
}
