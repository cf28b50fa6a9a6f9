/*
 * Binds the contacts fragment layout to a LifecycleOwner and a ContactsViewModel. It hands the
 * view model's contact list and selection callback, together with the owner, to
 * ContactsBindings.setContacts for a ContactsRecyclerView. setLso sets dirty bit 1, setViewModel
 * sets bit 2 and invalidateAll sets bit 4. executeBindings snapshots and clears these bits under
 * the lock and calls setContacts when any of them is set. mLso and mViewModel come from the
 * superclass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.templateapp.model.contacts.Contact;
import com.renvolia.templateapp.view.view.ContactSelectionCallback;
import com.renvolia.templateapp.view.view.ContactsBindings;
import com.renvolia.templateapp.view.view.ContactsRecyclerView;

import contacts.ContactsViewModel;
import app.resources4.AttrIds;

import java.util.List;

public class FragmentContactsBinding2 extends FragmentContactsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout containerLayout;

  @NonNull
  private final ContactsRecyclerView contactsRecyclerView;

  /**
   * Stays all-ones only until the constructor's invalidateAll replaces it with 4.
   */
  private long mDirtyFlags = -1L;

  public FragmentContactsBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: index 0 is the root LinearLayout and index 1 is the recycler view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentContactsBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are watched, so onFieldChange never has work.
    super(bindingComponent, root, 0
        );
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.contactsRecyclerView = (ContactsRecyclerView) bindings[1];
    this.contactsRecyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  protected void executeBindings() {
    // Both variables are read once, so setContacts receives a consistent pair for this pass.
    final LifecycleOwner lso = this.mLso;
    final ContactsViewModel viewModel = this.mViewModel;
    long dirtyFlags;
    @Nullable
    ContactSelectionCallback selectionCallback;
    List<Contact> contacts;

    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    // 7 covers bits 1, 2 and 4. For example, setLso alone leaves flags at 1, and 1 & 7 is
    // non-zero, so setContacts reruns with the current view model and the new owner.
    if ((dirtyFlags & 7) != 0) {
      if (viewModel != null) {
        contacts =
            viewModel.getContacts();
        selectionCallback = viewModel.getCallback();
      } else {
        // Without a view model, setContacts still runs, with a null list and a null callback.
        contacts = null;
        selectionCallback = null;
      }

      ContactsBindings.setContacts(this.contactsRecyclerView, contacts, lso, selectionCallback, true);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwriting with 4 is harmless to pending 1 or 2, because 4 lies inside the mask 7 and a
      // full rebind follows anyway.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only lso and viewModel are accepted, and a wrong argument type throws ClassCastException on
    // the cast.
    if (AttrIds.lso == variableId) {
      setLso((LifecycleOwner) variable);
    } else if (AttrIds.viewModel == variableId) {
      setViewModel((ContactsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLso(@Nullable LifecycleOwner lifecycleOwner) {
    mLso = lifecycleOwner;
    synchronized (this) {
      // Bit 1 marks the owner change, and any bit is enough to rerun setContacts.
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(AttrIds.lso);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ContactsViewModel contactsViewModel) {
    this.mViewModel = contactsViewModel;
    synchronized (this) {
      // Bit 2 marks the view-model change, and it triggers the same setContacts call as the other
      // bits.
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(AttrIds.viewModel);
    super.requestRebind();
  }
}
