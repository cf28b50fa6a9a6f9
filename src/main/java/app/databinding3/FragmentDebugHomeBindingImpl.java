/*
 * Binding for the debug home layout. It routes three row clicks to a BugReportViewModel and shows
 * or hides the login row from the model's showLoginButton LiveData. Each clickable row gets an
 * IndexedClickListener whose index _internalCallbackOnClick switches on. Changes set bits in
 * dirtyFlags: 0x1 when the LiveData changes, 0x2 when the view model is replaced, and 0x4 on full
 * invalidation. requestRebind later runs executeBindings, which copies and clears the mask under
 * the lock and then applies only the parts whose bits were set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.res.ids.AttrIds;
import bugreport.BugReportViewModel;
import ui.callbacks.IndexedClickListener;

public class FragmentDebugHomeBindingImpl extends FragmentDebugHomeBinding implements
    IndexedClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout rootContainer;
  @NonNull
  private final LinearLayout sendBugReportLayout;
  @NonNull
  private final LinearLayout sendBugReportWithScreenshotLayout;
  @NonNull
  private final LinearLayout loginButtonContainer;
  @NonNull
  private final LinearLayout loginLayout;
  // listeners
  @Nullable
  private final View.OnClickListener screenshotClickListener;
  @Nullable
  private final View.OnClickListener loginClickListener;
  @Nullable
  private final View.OnClickListener bugReportClickListener;

  /**
   * Starts at -1, with all bits set. The constructor's invalidateAll then replaces it with 0x4.
   */
  private long dirtyFlags = -1;

  public FragmentDebugHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots hold the root and the four row layouts, in the order the private constructor casts
    // them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
        sViewsWithIds));
  }

  private boolean onShowLoginButtonChanged(MutableLiveData<Boolean> showLoginButton, int id) {
    // Only a whole-value change marks the LiveData bit and asks for a rebind. Any other id returns
    // false, so the framework does not rebind.
    if (id == AttrIds._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int viewId, View viewobject) {
    BugReportViewModel viewModel;
    switch (viewId) {
      // Index 1 comes from bugReportClickListener, 2 from screenshotClickListener and 3 from
      // loginClickListener.
      case 1: {
        viewModel = this.viewModel;
        // A click made before a view model is set is ignored.
        if (viewModel != null) {
          viewModel.sendBugReport();
        }
        break;
      }
      case 2: {
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.sendBugReportWithScreenshot();
        }
        break;
      }
      case 3: {
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.login();
        }
        break;
      }
      default:
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean booleanUnbox;
    int showLoginButtonViewVISIBLEViewGONE = 0;
    BugReportViewModel viewModel = this.viewModel;
    Boolean showLoginButtonGet;
    LiveData<Boolean> showLoginButton = null;
    // Any of the three low bits means the visibility must be recomputed from the current model.
    if ((dirtyFlags & 0x7L) != 0) {


      if (viewModel != null) {
        // read viewModel.showLoginButton
        showLoginButton = viewModel.getShowLoginButton();
      }
      // Points observable slot 0 at the current model's LiveData, or at null when there is none.
      // Later value changes then reach onFieldChange for this object.
      updateLiveDataRegistration(0, showLoginButton);

      if (showLoginButton != null) {
        // read viewModel.showLoginButton.get()
        showLoginButtonGet = showLoginButton.getValue();
      } else {
        showLoginButtonGet = null;
      }

      // safeUnbox maps null to false, so a missing model, a missing LiveData or an unset value all
      // hide the login row.
      booleanUnbox = ViewDataBinding.safeUnbox(showLoginButtonGet);
      if ((dirtyFlags & 0x7L) != 0) {
        if (booleanUnbox) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }


      // read viewModel.showLoginButton.get() ? View.VISIBLE : View.GONE
      showLoginButtonViewVISIBLEViewGONE = booleanUnbox ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      // Listeners are attached only when 0x4 is set, which only invalidateAll does. Data changes
      // do not re-set them.
      this.sendBugReportLayout.setOnClickListener(bugReportClickListener);
      this.sendBugReportWithScreenshotLayout.setOnClickListener(screenshotClickListener);
      this.loginLayout.setOnClickListener(loginClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // For example, showLoginButton holding true gives VISIBLE, while false or null gives GONE.
      this.loginButtonContainer.setVisibility(showLoginButtonViewVISIBLEViewGONE);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs the mask. A pending 0x1 or 0x2 is covered because
      // executeBindings tests 0x7.
      dirtyFlags = 0x4L;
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
    switch (localFieldId) {
      case 0:
        // Slot 0 is the showLoginButton LiveData registered in executeBindings, and it is the only
        // observed slot.
        return onShowLoginButtonChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any other id, so the caller can tell the variable is not part of this
    // layout.
    if (AttrIds.viewModel == variableId) {
      setViewModel((BugReportViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BugReportViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x2 makes the next executeBindings read showLoginButton from the new model and re-register
      // it.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(AttrIds.viewModel);
    // Schedules the pass that applies the 0x2 bit.
    super.requestRebind();
  }

  private FragmentDebugHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 reserves the single observable slot used for showLoginButton.
    super(bindingComponent, root, 1
    );
    this.rootContainer = (LinearLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.sendBugReportLayout = (LinearLayout) bindings[1];
    this.sendBugReportLayout.setTag(null);
    this.sendBugReportWithScreenshotLayout = (LinearLayout) bindings[2];
    this.sendBugReportWithScreenshotLayout.setTag(null);
    this.loginButtonContainer = (LinearLayout) bindings[3];
    this.loginButtonContainer.setTag(null);
    this.loginLayout = (LinearLayout) bindings[4];
    this.loginLayout.setTag(null);
    setRootTag(root);
    // listeners
    screenshotClickListener = new IndexedClickListener(this, 2);
    loginClickListener = new IndexedClickListener(this, 3);
    bugReportClickListener = new IndexedClickListener(this, 1);
    // invalidate target such that they will be updated
    invalidateAll();
  }
}
