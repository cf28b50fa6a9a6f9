/*
 * Binds the empty-state schedule episodes layout, mapping five views into slots 0 to 4. Slot 0 is
 * the root FrameLayout and slots 2 to 4 are found by view id. Strings is the only variable.
 * setStrings sets bit 0x1 and requests a rebind. executeBindings then copies the schedule_no_data
 * text into the no-data layout's content description whenever bit 0x1 or the initial bit 0x2 is
 * pending.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class EmptyStateScheduleEpisodesRecyclerViewBinding extends
  EmptyStateScheduleEpisodesBinding {

  public EmptyStateScheduleEpisodesRecyclerViewBinding(@Nullable DataBindingComponent component,
      @NonNull View view) {
    // 5 slots: the root and slot 1 are found through their tags, and slots 2, 3 and 4 come from
    // the ids in sViewsWithIds.
    this(component, view, mapBindings(component, view, 5 , sIncludes, sViewsWithIds));
  }
  private EmptyStateScheduleEpisodesRecyclerViewBinding(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0
        , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (com.renvolia.templateapp.view.view.ScheduleEpisodesRecyclerView) bindings[2]
        , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
        );
    // The no-data layout has no id entry, so it was found by tag, and that tag is cleared now that
    // mapping is done.
    this.lytNoData.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the catch-all bit from the flag mapping; it is inside mask 0x3L, so the first
        // pass writes the description even before strings is set.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
    this.mStrings = Strings;
    synchronized(this) {
      // OR keeps an already pending initial bit, so both causes are handled in one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(app.resources4.AttrIds.strings);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter running during binding sets
      // fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = mStrings;
    java.lang.String stringsScheduleNoData = null;

    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero; the text is
    // read here, or stays null if strings is unset.
    if ((dirtyFlags & 0x3L) != 0) {



        // With null strings, a null content description is written below.
        if (strings != null) {
          // read strings.schedule_no_data
          stringsScheduleNoData = strings.getSchedule_no_data();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 4

      if (getBuildSdkInt() >= 4) {
        this.lytNoData.setContentDescription(stringsScheduleNoData);
      }
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): strings
      flag 1 (0x2L): null
  flag mapping end*/
  private static  final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only slots 2 to 4 get id entries; slots 0 and 1 are located through binding tags.
   */
  private static  final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(app.resources4.ViewIds.recyclerView, 2);
    sViewsWithIds.put(app.resources4.ViewIds.txVwNoData, 3);
    sViewsWithIds.put(app.resources4.ViewIds.imgVwNoData, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
}
