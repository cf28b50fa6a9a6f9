/*
 * Binds the social empty-state layout to a Strings object. The only bound value is the no-data
 * text, which becomes the content description of the no-data container. setStrings ORs in bit 0x1
 * and invalidateAll sets bit 0x2; executeBindings takes and clears those bits under a lock and
 * rewrites the description when either bit is set. No observable fields are tracked, so
 * onFieldChange never asks for a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SocialNoDataBinding extends SocialItemEmptyStateBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id during mapping: the recycler view and the no-data text and image go to
    // indices 2, 3 and 4. The root at index 0 and the container at index 1 have no entry here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(app.resources4.ViewIds.recyclerView, 2);
    sViewsWithIds.put(app.resources4.ViewIds.txVwNoData, 3);
    sViewsWithIds.put(app.resources4.ViewIds.imgVwNoData, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Dirty bits are 0x1 for strings and 0x2 for a full rebind; the constructor's call to
   * invalidateAll replaces the starting -1.
   */
  private long mDirtyFlags = -1L;
  public SocialNoDataBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SocialNoDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields are passed because nothing observable is bound; the array entries fill
      // the base class's image, container, recycler and text fields.
      super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.renvolia.templateapp.view.view.SocialItemRecyclerView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        this.lytNoData.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for a full pass, since executeBindings tests the mask
                // 0x3.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are ever registered, so every change callback is ignored.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the strings variable id is accepted; any other id returns false.
        if (app.resources4.AttrIds.strings == variableId) {
            setStrings((com.renvolia.templateapp.core.languages.Languages.Language.Strings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrings(@Nullable com.renvolia.templateapp.core.languages.Languages.Language.Strings Strings) {
        // A null Strings is accepted, and the next pass then clears the description.
        this.strings = Strings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.strings);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change made during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = this.strings;
        java.lang.String StringsGetSocial_no_data = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (strings != null) {
                // read strings.getSocial_no_data()
                StringsGetSocial_no_data = strings.getSocial_no_data();
            }
        }
        // For example, after setStrings the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text
        // is read and applied. The description is written only when getBuildSdkInt reports a level
        // of at least 4.
        if ((dirtyFlags & 0x3L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.lytNoData.setContentDescription(StringsGetSocial_no_data);
            }
        }
    }
}
