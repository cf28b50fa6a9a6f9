/*
 * Binds one on-demand channel row to an OdChannelViewModel. Title, subtitle, image, colours and
 * sizes come from its itemViewVM, and one LiveData, contentLocked, toggles the lock icon. Three
 * dirty bits drive the updates: 0x1 from onFieldChange when contentLocked changes, 0x2 from
 * setViewModel and 0x4 from invalidateAll. executeBindings takes and clears the bits, reads values
 * under the matching masks and then applies them. A click anywhere on the row calls onSelected.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.BR;
import app.R;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import app.binding.images.ImageBindings;
import stylecolor.ColoredStringsView;
import stylecolor.OdChannelViewModel;
import app.binding.BindingAdapters;
import app.view3.RoundedCornersBindingAdapter;

/**
 * Adds observable slot 0 and the row click callback to the layout's base binding;
 * ItemClickCallback is the path mCallback4 uses to report clicks.
 */
public class OdChannelItemThemeOneBinding2 extends OdChannelItemThemeOneBinding implements ItemClickListener.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // lytOnDemandRowWrapper is found by its id and stored at index 7; the other views are found
    // through binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lytOnDemandRowWrapper, 7);
  }
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4. Every
   * access holds the lock on this object.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  public OdChannelItemThemeOneBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private OdChannelItemThemeOneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local slot, which is contentLocked.
    super(bindingComponent, root, 1
        , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
        , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
        , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
        , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
        );
    this.imgVwArt.setTag(null);
    this.imgVwLockIcon.setTag(null);
    this.imgVwNextIndicator.setTag(null);
    this.listDivider.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtVwSubTitle.setTag(null);
    this.txtVwTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ItemClickListener(this, 1);
    // Schedules the first full bind after mCallback4 exists, so the root gets its listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside masks 0x7, 0x6 and 0x4, so it drives every section of executeBindings.
        mDirtyFlags = 4L;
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
    // Only BR.viewModel is accepted; other ids return false, and a value of the wrong type fails
    // the cast.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((OdChannelViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OdChannelViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 falls inside 0x7 and 0x6 but not 0x4. A new view model refreshes all values without
      // reattaching the click listener or the image corners.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItemViewVMContentLocked((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItemViewVMContentLocked(MutableLiveData<Boolean> ViewModelItemViewVMContentLocked, int fieldId) {
    // Only a BR._all notification marks bit 0x1; any other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock keeps changes made during this pass for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OdChannelViewModel viewModel = mViewModel;
    java.lang.String viewModelItemViewVMSubTitle = null;
    java.lang.String viewModelItemViewVMStylePrimaryColor = null;
    java.lang.String viewModelItemViewVMStyleListTitleTextColor = null;
    ColoredStringsView viewModelItemViewVM = null;
    boolean viewModelItemViewVMSubTitleVisible = false;
    java.lang.Boolean viewModelItemViewVMContentLockedGetValue = null;
    java.lang.Float viewModelItemViewVMStyleListDescriptionFontSize = null;
    java.lang.Float viewModelItemViewVMStyleListTitleFontSize = null;
    boolean viewModelItemViewVMContentLockedSafeUnboxViewModelItemViewVMContentLockedGetValue = false;
    java.lang.String viewModelItemViewVMStyleListSeparatorColor = null;
    java.lang.String viewModelItemViewVMImageUrl = null;
    java.lang.String viewModelItemViewVMStyleListDescriptionTextColor = null;
    int viewModelItemViewVMSubTitleVisibleGetVisibility = 0;
    int viewModelItemViewVMContentLockedGetVisibility = 0;
    java.lang.Integer viewModelItemViewVMDefaultImageRes = null;
    java.lang.String viewModelItemViewVMTitle = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelItemViewVMContentLocked = null;

    // itemViewVM is read whenever any bit is set. For example, a contentLocked change alone (0x1)
    // passes 0x7 but not 0x6, so only the lock icon's visibility is recomputed.
    if ((dirtyFlags & 0x7L) != 0) {

        if(viewModel != null) {
          // read ViewModel.itemViewVM
          viewModelItemViewVM = viewModel.getItemViewVM();
        }

        // Title, subtitle, image, default image, colours and sizes are plain getters. They refresh
        // only for a new view model or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
          PrimaryColor viewModelItemViewVMPrimaryColor = null;
          com.renvolia.templateapp.core.styles.Styles.Style viewModelItemViewVMStyle = null;
          if(viewModelItemViewVM != null) {
            // read ViewModel.itemViewVM.defaultImageRes
            viewModelItemViewVMDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
            // read ViewModel.itemViewVM.primaryColor
            viewModelItemViewVMPrimaryColor = viewModelItemViewVM.getPrimaryColor();
            // read ViewModel.itemViewVM.style
            viewModelItemViewVMStyle = viewModelItemViewVM.getStyle();
            // read ViewModel.itemViewVM.title
            viewModelItemViewVMTitle = viewModelItemViewVM.getTitle();
            // read ViewModel.itemViewVM.imageUrl
            viewModelItemViewVMImageUrl = viewModelItemViewVM.getImageUrl();
            // read ViewModel.itemViewVM.subTitleVisible
            viewModelItemViewVMSubTitleVisible = viewModelItemViewVM.getSubTitleVisible();
            // read ViewModel.itemViewVM.subTitle
            viewModelItemViewVMSubTitle = viewModelItemViewVM.getSubTitle();
          }
          if((dirtyFlags & 0x6L) != 0) {
            if(viewModelItemViewVMSubTitleVisible) {
                  dirtyFlags |= 0x10L;
              } else {
                  dirtyFlags |= 0x8L;
              }
          }

          if(viewModelItemViewVMPrimaryColor != null) {
            // read ViewModel.itemViewVM.primaryColor.color
            viewModelItemViewVMStylePrimaryColor = viewModelItemViewVMPrimaryColor.getColor();
          }
          if(viewModelItemViewVMStyle != null) {
            // read ViewModel.itemViewVM.style.listTitleTextColor
            viewModelItemViewVMStyleListTitleTextColor = viewModelItemViewVMStyle.getListTitleTextColor();
            // read ViewModel.itemViewVM.style.listSeparatorColor
            viewModelItemViewVMStyleListSeparatorColor = viewModelItemViewVMStyle.getListSeparatorColor();
            // read ViewModel.itemViewVM.style.listDescriptionFontSize
            viewModelItemViewVMStyleListDescriptionFontSize = viewModelItemViewVMStyle.getListDescriptionFontSize();
            // read ViewModel.itemViewVM.style.listTitleFontSize
            viewModelItemViewVMStyleListTitleFontSize = viewModelItemViewVMStyle.getListTitleFontSize();
            // read ViewModel.itemViewVM.style.listDescriptionTextColor
            viewModelItemViewVMStyleListDescriptionTextColor = viewModelItemViewVMStyle.getListDescriptionTextColor();
          }

          // read ViewModel.itemViewVM.subTitleVisible ? View.VISIBLE : View.GONE
          viewModelItemViewVMSubTitleVisibleGetVisibility = viewModelItemViewVMSubTitleVisible ? View.VISIBLE : View.GONE;
        }

        if(viewModelItemViewVM != null) {
          // read ViewModel.itemViewVM.contentLocked
          viewModelItemViewVMContentLocked = viewModelItemViewVM.getContentLocked();
        }

        // Registration runs on every pass, including passes with only 0x1 set, so slot 0 follows
        // the contentLocked of the current itemViewVM. If itemViewVM is null, the slot is cleared.
        updateLiveDataRegistration(0, viewModelItemViewVMContentLocked);

        if(viewModelItemViewVMContentLocked != null) {
          // read ViewModel.itemViewVM.contentLocked.getValue()
          viewModelItemViewVMContentLockedGetValue = viewModelItemViewVMContentLocked.getValue();
        }

        // A null or false value unboxes to false, which hides the lock icon with GONE.
        viewModelItemViewVMContentLockedSafeUnboxViewModelItemViewVMContentLockedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemViewVMContentLockedGetValue);

        if((dirtyFlags & 0x7L) != 0) {
          if(viewModelItemViewVMContentLockedSafeUnboxViewModelItemViewVMContentLockedGetValue) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        // read ViewModel.itemViewVM.contentLocked.getValue() ? View.VISIBLE : View.GONE
        viewModelItemViewVMContentLockedGetVisibility = viewModelItemViewVMContentLockedSafeUnboxViewModelItemViewVMContentLockedGetValue ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The default image resource goes in the fourth argument; the error URL and the remaining
        // options are null.
        ImageBindings.setImageUrl(this.imgVwArt, viewModelItemViewVMImageUrl, null,
            viewModelItemViewVMDefaultImageRes, null, null,
            null, null, null, null, null);
        IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelItemViewVMStylePrimaryColor);
        IconBindingAdapter.setImageIconColor(this.imgVwNextIndicator, viewModelItemViewVMStylePrimaryColor);
        BindingAdapters.setBackgroundColor(this.listDivider, viewModelItemViewVMStyleListSeparatorColor);
        TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelItemViewVMSubTitle);
        TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelItemViewVMStyleListDescriptionFontSize);
        BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelItemViewVMStyleListDescriptionTextColor);
        // subTitleVisible is false when itemViewVM is null, so the subtitle is hidden with GONE in
        // that case.
        this.txtVwSubTitle.setVisibility(viewModelItemViewVMSubTitleVisibleGetVisibility);
        TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemViewVMTitle);
        TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelItemViewVMStyleListTitleFontSize);
        BindingAdapters.setTextColor(this.txtVwTitle, viewModelItemViewVMStyleListTitleTextColor);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Runs only after invalidateAll, because neither the image corners nor the row listener
        // depend on the view model.
        RoundedCornersBindingAdapter.setRoundedCorners(this.imgVwArt, true, null, null, null);
        this.mboundView0.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Under mask 0x7, so this also runs on a contentLocked change alone.
        this.imgVwLockIcon.setVisibility(viewModelItemViewVMContentLockedGetVisibility);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // ViewModel
    OdChannelViewModel viewModel = mViewModel;
    // ViewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // ViewModel
    viewModel = mViewModel;
    // ViewModel != null
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // sourceId is not checked because mCallback4 is the only callback, so every click is a row
    // selection. Nothing happens while the view model is null.
    if (viewModelJavaLangObjectNull) {
      viewModel.onSelected();
    }
  }
}
