/*
 * Concrete binding for activity_almost_done, which nests the login template inside a root
 * LinearLayout. Pending work sits in a long mask: setViewModel adds 2, invalidateAll sets 4, and a
 * whole-object change on content adds 1. Each executeBindings swaps the mask to zero under the
 * lock. If 2 or 4 was present, it forwards the getAlmostDoneVM presenter plus strings, style and
 * primary color to content. Either way it then flushes content's own bindings, and
 * setLifecycleOwner and invalidateAll reach content as well.
 */
package app.login.almostdone;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.auth.navigation.LayoutIds;
import app.auth.navigation.ResourceAttrs;
import app.color.PrimaryColor;
import app.startup2.StartupPresenter;
import app.injection2.AlmostDoneViewModel;

public class ActivityAlmostDoneBinding extends AlmostDoneBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  private final LinearLayout mboundView0;
  
  /**
   * All bits set at first; the constructor's invalidateAll replaces this with 4.
   */
  private long mDirtyFlags = -1L;
  
  static {
    sIncludes.setIncludes(0, new String[] { "login_activity_template" }, new int[] { 1 }, new int[] { LayoutIds.login_activity_template });
    sViewsWithIds = null;
  }
  
  public ActivityAlmostDoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The two-slot array holds the root LinearLayout at index 0 and the included template's
    // binding at index 1; no id-only views exist, as sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  private ActivityAlmostDoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 1 reserves local field 0, the slot onFieldChange maps to content.
    super(bindingComponent, root, 1, (LoginTemplateBinding)bindings[1]);
    // Makes content a contained binding so its rebind requests flow through this one.
    setContainedBinding(this.content);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 4 so the first pass copies every value into content.
    invalidateAll();
  }
  
  private boolean onContentChanged(LoginTemplateBinding contentBinding, int fieldId) {
    // Only _all sets bit 1; property-specific changes on content return false and do not dirty
    // this binding.
    if (fieldId == ResourceAttrs._all) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Read and reset together under the lock, so flags raised by other threads mid-pass remain
      // for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AlmostDoneViewModel boundViewModel = this.viewModel;
    // view model changed or everything invalidated
    long changed = dirtyFlags & 6L;
    StartupPresenter contentViewModel = null;
    Styles.Style style;
    Languages.Language.Strings strings;
    PrimaryColor primaryColor;
    // Example: invalidateAll leaves 4, and 4 & 6 = 4, so everything is pushed; a content-only
    // change leaves 1, and 1 & 6 = 0, so the setters are skipped.
    if (changed != 0L) {
      StartupPresenter almostDoneVM;
      if (boundViewModel != null) {
        style = boundViewModel.getStyle();
        almostDoneVM = boundViewModel.getAlmostDoneVM();
        strings = boundViewModel.getStrings();
        primaryColor = boundViewModel.getPrimaryColor();
      } else {
        style = null;
        almostDoneVM = null;
        primaryColor = null;
        strings = null;
      } 
      if (almostDoneVM != null)
        contentViewModel = almostDoneVM; 
    } else {
      style = null;
      primaryColor = null;
      strings = null;
    } 
    if (changed != 0L) {
      this.content.setViewModel(contentViewModel);
      this.content.setStrings(strings);
      this.content.setStyle(style);
      this.content.setPrimaryColor(primaryColor);
    } 
    // Called on every pass so content applies its own pending changes even when only bit 1 was
    // set.
    ViewDataBinding.executeBindingsOn(this.content);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.content.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, since 4 alone triggers the full push in executeBindings.
      this.mDirtyFlags = 4L;
    } 
    this.content.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0)
      return false; 
    return onContentChanged((LoginTemplateBinding)object, fieldId);
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.content.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (ResourceAttrs.viewModel == variableId) {
      // Returns false for other variable ids; a value of the wrong type makes this cast throw
      // ClassCastException.
      setViewModel((AlmostDoneViewModel)variable);
      return true;
    } 
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable AlmostDoneViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // The field is already updated, so the rebind requested below sees the new view model.
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(ResourceAttrs.viewModel);
    super.requestRebind();
  }
}
