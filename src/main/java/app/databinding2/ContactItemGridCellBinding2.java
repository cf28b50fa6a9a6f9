/*
 * Binds one contact grid cell to a ContactVM: it puts the contact's title and icon, and the
 * style's colours, font size and icon opacity, onto four views. It also sends taps on the cell
 * background to the view model's select method. setViewModel sets dirty bit value 1 and
 * invalidateAll sets bit value 2, and executeBindings reads and clears both under the instance
 * lock. The value-2 bit alone also triggers one-time setup: click listener, rounded corners and a
 * square aspect ratio. Clicks go through an ItemClickListener built with this binding as its
 * ItemClickCallback and source id 1, and _internalCallbackOnClick is the method that interface
 * requires.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.model.contacts.Contact;

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM;
import callback.ItemClickListener;
import app.resources4.AttrIds;
import app.view3.RoundedCornersBindingAdapter;

public class ContactItemGridCellBinding2 extends ContactItemGridCellBinding implements
    ItemClickListener.ItemClickCallback {
  /**
   * With no included layouts and no id-only views, mapBindings finds all four views through their
   * binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final AIMAspectRatioFrameLayout aspectRatioLayout;

  @Nullable
  private final View.OnClickListener clickListener;

  /**
   * Starts with all bits set, but the constructor's invalidateAll overwrites it with 2. The first
   * executeBindings therefore sees 2, so both the 3-mask block and the 2-mask block run, with
   * whatever view model is set by then.
   */
  private long mDirtyFlags = -1L;

  public ContactItemGridCellBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates four slots. The private constructor reads index 0 as the root aspect-ratio layout,
    // 1 as the background, 2 as the icon and 3 as the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ContactItemGridCellBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // has no cases.
    super(bindingComponent, root, 0, (AIMImageView) bindings[2], (FrameLayout) bindings[1], (AimTextView) bindings[3]
        );
    // Clears the tags mapBindings used to find each view.
    this.imgVwContactIcon.setTag(null);
    this.lytCellBackground.setTag(null);
    this.aspectRatioLayout = (AIMAspectRatioFrameLayout) bindings[0];
    this.aspectRatioLayout.setTag(null);
    this.txtVwTitle.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    // Created before invalidateAll so the listener exists when the value-2 pass attaches it.
    this.clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  protected void executeBindings() {
    // Read once, so every value in this pass comes from the same view model even if setViewModel
    // runs meanwhile.
    final ContactVM viewModel = this.mViewModel;
    long dirtyFlags;
    String menuGridUnselectedColor;
    float iconOpacity;
    String primaryBackgroundColor;
    String menuTextColor;
    String title;
    int iconRes;
    String menuIconColor;
    Float menuFontSize;
    // Snapshot and clear are done together under the lock. A flag set during the bind then
    // survives for the next pass instead of being wiped.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    Styles.Style style = null;

    // Runs for either bit. A null view model or null contact gives a null title and icon resource
    // 0, and a null style gives null colours, a null font size and opacity 0.
    if ((dirtyFlags & 3) != 0) {

      if (viewModel != null) {
        style = viewModel.getStyle();
        Contact contact = viewModel.getContact();
        if (contact != null) {
          title = contact.getTitle();
          iconRes = contact.getIconRes();
        } else {
          title = null;
          iconRes = 0;
        }
      } else {
        title = null;
        iconRes = 0;
      }

      if (style != null) {
        menuFontSize = style.getMenuFontSize();
        menuGridUnselectedColor = style.getMenuGridUnselectedColor();
        // safeUnbox maps a null Float to 0f, so a style without an opacity hides the icon.
        iconOpacity = safeUnbox(style.getMenuIconOpacity());
        primaryBackgroundColor = style.getPrimaryBackgroundColor();
        menuTextColor = style.getMenuTextColor();
        menuIconColor = style.getMenuIconColor();
      } else {
        menuFontSize = null;
        menuGridUnselectedColor = null;
        iconOpacity = 0f;
        primaryBackgroundColor = null;
        menuTextColor = null;
        menuIconColor = null;
      }
    } else {
      // The defaults assigned here are never applied, because the next block tests the same mask.
      iconRes = 0;
      menuGridUnselectedColor = null;
      iconOpacity = 0f;
      primaryBackgroundColor = null;
      menuTextColor = null;
      title = null;
      menuIconColor = null;
      menuFontSize = null;
    }

    if ((dirtyFlags & 3) != 0) {
      IconBindingAdapter.setImageRes(this.imgVwContactIcon, iconRes);
      IconBindingAdapter.setImageIconColor(this.imgVwContactIcon, menuIconColor);
      BindingAdapters.setBackgroundDrawableTint(this.lytCellBackground,
          menuGridUnselectedColor);
      BindingAdapters.setBackgroundColor(this.aspectRatioLayout, primaryBackgroundColor);
      TextViewBindings.setTextSizeSP(this.txtVwTitle, menuFontSize);
      BindingAdapters.setTextColor(this.txtVwTitle, menuTextColor);
      TextViewBindingAdapter.setText(this.txtVwTitle, title);
      // View.setAlpha exists from API level 11, so older build targets skip the opacity.
      if (getBuildSdkInt() >= 11) {
        this.imgVwContactIcon.setAlpha(iconOpacity);
      }
    }

    // Only invalidateAll sets this bit, so a later setViewModel refreshes values without
    // reattaching the listener, corners or ratio.
    if ((dirtyFlags & 2) != 0) {
      this.lytCellBackground.setOnClickListener(clickListener);
      RoundedCornersBindingAdapter.setRoundedCorners(this.lytCellBackground, true, null, null, null);
      // A ratio of 1 keeps the cell square.
      aspectRatioLayout.setAspectRatio(1f);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // No fields are observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which drops a pending value 1. Because 2 & 3 is non-zero, the
      // view-model values are still rebound: for example, flags 1 become 2 and both blocks run.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, from either source, counts as pending.
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable id is accepted. Any other id returns false so the caller can
    // tell the layout has no such variable.
    if (AttrIds.viewModel == variableId) {
      // A non-ContactVM argument throws ClassCastException.
      setViewModel((ContactVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ContactVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 1 refreshes only the values derived from the view model.
      mDirtyFlags |= 1;
    }
    // Notifies observers of this binding's viewModel property before scheduling the rebind.
    notifyPropertyChanged(AttrIds.viewModel);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    final ContactVM viewModel = this.mViewModel;

    // Taps before a view model is set do nothing. sourceId is not checked because this layout has
    // a single click source.
    if (viewModel != null) {
      viewModel.select();
    }
  }
}
