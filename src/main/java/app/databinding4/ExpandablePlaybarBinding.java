/*
 * Concrete binding for the expandable playbar layout, built from an array of root views rather
 * than a single root. It maps zero binding slots, passes the first root to the base class and
 * hands the whole array to setRootTag. Its setters only store the blur radius and image URL in the
 * base-class fields; they set no dirty bit and request no rebind. executeBindings only clears the
 * flags.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ExpandablePlaybarBinding extends ExpandablePlaybarBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long _dirtyFlags = -1L;

  public ExpandablePlaybarBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 0, sIncludes, sViewsWithIds));
  }

  private ExpandablePlaybarBinding(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    super(bindingComponent, roots[0], 0
        );
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit this class ever sets. hasPendingBindings stays true until
        // executeBindings zeroes it.
        _dirtyFlags = 0x4L;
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
    // Returns true only for the two recognised variable ids. A value of the wrong type fails the
    // cast with a ClassCastException.
    if (app.binding.AttrIds.imageUrl == variableId) {
      setImageUrl((String) variable);
    }
    else if (app.binding.AttrIds.blurRadius == variableId) {
      setBlurRadius((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBlurRadius(@Nullable Integer blurRadius) {
    this.blurRadius = blurRadius;
  }

  @Override
  public void setImageUrl(@Nullable String imageUrl) {
    this.imageUrl = imageUrl;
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
    synchronized(this) {
        _dirtyFlags = 0;
    }
  }
}
