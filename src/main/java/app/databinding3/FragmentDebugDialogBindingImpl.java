/*
 * Concrete binding for the debug dialog layout, which has no bound expressions. The static block
 * maps the toolbar and fragment_content ids to binding slots 1 and 2. mapBindings places the root
 * LinearLayout at slot 0 of a three-slot array. executeBindings only clears the dirty mask, and
 * setting the view model stores it without scheduling a rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ids.AttrIds;
import app.res.ids.ResourceId;
import databinding.DataBindingPresenter;

public class FragmentDebugDialogBindingImpl extends FragmentDebugDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These slot numbers must match the casts in the private constructor: bindings[1] is the
    // Toolbar and bindings[2] is the FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceId.toolbar, 1);
    sViewsWithIds.put(ResourceId.fragment_content, 2);
  }

  // views
  @NonNull
  private final LinearLayout container;

  /**
   * Starts at -1, with every bit set. The constructor's invalidateAll then overwrites it with 0x2.
   */
  private long dirtyFlags = -1;

  public FragmentDebugDialogBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array: the root plus the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
        sViewsWithIds));
  }

  private FragmentDebugDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]
    );
    this.container = (LinearLayout) bindings[0];
    // Clears the tag on the root container once the view has been located.
    this.container.setTag(null);
    setRootTag(root);
    // invalidate target such that they will be updated
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only flag this binding uses. hasPendingBindings reports true until
      // executeBindings resets the mask to 0.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered here, because the local field count is 0, so nothing asks for
    // a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (AttrIds.viewModel == variableId) {
      setViewModel((DataBindingPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DataBindingPresenter viewModel) {
    // Only stores the value. executeBindings reads nothing, so no dirty bit or rebind is needed.
    this.viewModel = viewModel;
  }
}
