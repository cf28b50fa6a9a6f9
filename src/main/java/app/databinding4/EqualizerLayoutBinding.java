/*
 * Concrete binding for the equalizer layout that wires the listener into the preset spinner.
 * Setting the listener records a dirty bit and schedules a rebind. Later, executeBindings takes
 * and clears the bits under the object lock. When the listener bit or the invalidate-all bit is
 * set, it hands the current listener to the spinner binding adapter.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMSpinner;

public class EqualizerLayoutBinding extends EqualizerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 2 of the bindings array is filled by looking up the bar container's view id.
    // mapBindings is told there are 3 slots, with slot 0 the root and slot 1 the spinner.
    sViewsWithIds.put(app.binding.ViewIds.lytEquBars, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Bit 0x1 marks a listener change and 0x2 a full invalidation. Starting from -1 keeps every bit
   * set until invalidateAll in the constructor narrows it to 0x2.
   */
  private long _dirtyFlags = -1L;

  public EqualizerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EqualizerLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (AIMSpinner) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.spinnerPresets.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        _dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (_dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (app.binding.AttrIds.onItemSelectedListener == variableId) {
      setOnItemSelectedListener((AIMSpinner.SpinnerListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnItemSelectedListener(@Nullable AIMSpinner.SpinnerListener onItemSelectedListener) {
    this.onItemSelectedListener = onItemSelectedListener;
    synchronized(this) {
        _dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(app.binding.AttrIds.onItemSelectedListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      }
  }

  @Override
  protected void executeBindings() {
    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
    // spinner receives the listener even while it is still null.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = _dirtyFlags;
        _dirtyFlags = 0;
    }
    AIMSpinner.SpinnerListener onItemSelectedListener = this.onItemSelectedListener;
    if ((dirtyFlags & 0x3L) != 0) {
        com.renvolia.framework.mvvvm.view.SpinnerBindingsKt.setOnItemSelectedListener(this.spinnerPresets, onItemSelectedListener);
    }
  }
}
