/*
 * Keeps the hero header views in step with a Schedule1VM through one word of dirty bits. Bits 0x1
 * to 0x80 are set by onFieldChange when an observed LiveData reports a change, 0x100 by
 * setViewModel and 0x200 by invalidateAll. Each of these calls requestRebind, which schedules a
 * pass that ends in executeBindings. That pass takes and clears the bits, reads only the
 * view-model values whose masks match, re-registers the LiveData it read, and then pushes the
 * results into the views. Clicks on the two buttons come back through _internalCallbackOnClick
 * with ids 1 and 2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ImageButtonBindings;
import app.binding.adapters.HorizontalProgressBindings;
import app.binding.adapters.TextViewBindings;
import app.BR;
import app.R;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import app.color.HeroIconColor;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM;
import app.binding.images.ImageBindings;
import app.binding.BindingAdapters;
import app.view3.RoundedCornersBindingAdapter;

/**
 * Binds a Schedule1VM to the hero header. Eight LiveData fields drive the text, background image,
 * progress, corners and visibility, and two buttons pass clicks to the view model.
 */
public class HomeHeroSchedule1Binding2 extends HomeHeroSchedule1Binding implements ItemClickListener.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both are null, so no layout is included and no view is looked up by id; mapBindings finds
    // all ten views through the binding tags in the layout.
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200. Every
   * read and write of this field holds the lock on this object.
   */
  private long mDirtyFlags = -1L;
  /**
   * View index 8 has no field in the base binding, so it is held here; executeBindings sets its
   * start and end margins from descriptionAvailable.
   */
  @NonNull
  private final LinearLayout mboundView8;
  /**
   * Callback id 2, attached to imgBtnMoreInfo during a full rebind; _internalCallbackOnClick
   * routes it to onMoreInfoSelected.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  /**
   * Callback id 1, attached to imgBtOptions during a full rebind; _internalCallbackOnClick routes
   * it to onMoreOptionSelected.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  /**
   * Collects the ten views of the inflated root into an array indexed by binding position, then
   * hands that array to the private constructor.
   */
  public HomeHeroSchedule1Binding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private HomeHeroSchedule1Binding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 8 is the count of observable local slots, which matches cases 0 to 7 in onFieldChange.
    // Each array index lands in a fixed base field; for example, bindings[9] becomes
    // progPanelHero.
    super(bindingComponent, root, 8
        , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[9]
        , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
        , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
        , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
        );
    // Clearing each tag removes the marker that mapBindings used to find the view, so it does not
    // stay on the view.
    this.imgBtOptions.setTag(null);
    this.imgBtnMoreInfo.setTag(null);
    this.imgVwHeroBackground.setTag(null);
    this.lytHeader.setTag(null);
    this.lytHeroDetailsWrapper.setTag(null);
    this.mboundView8 = (LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.progPanelHero.setTag(null);
    this.txtVwPlaybackType.setTag(null);
    this.txtVwSubTitle.setTag(null);
    this.txtVwTitle.setTag(null);
    // Ties the root view to this binding so the binding can later be found from the view.
    setRootTag(root);
    // listeners
    mCallback3 = new ItemClickListener(this, 2);
    mCallback2 = new ItemClickListener(this, 1);
    // Comes after both callbacks are created, so the first scheduled full bind has listeners to
    // attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. 0x200 alone is enough because every mask in executeBindings
        // contains it (0x3ff, 0x300, 0x301, 0x306 and so on), so the next pass reads and applies
        // everything.
        mDirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while any dirty bit is still waiting for executeBindings to clear it.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a value
    // of the wrong type fails the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((Schedule1VM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable Schedule1VM ViewModel) {
    // The field is written before the bit is set, so the pass requested below reads the new
    // object.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x100 falls inside every mask except the 0x200-only setup block. A new view model
      // therefore refreshes all values but does not reattach listeners or reset the aspect ratio.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number that executeBindings passes to updateLiveDataRegistration,
    // so slot 2 is always the hero background URL. An unknown slot returns false and marks
    // nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeSubTitle((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeHeroBackgroundErrorUrl((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeHeroBackgroundUrl((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeTitle((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeDescriptionAvailable((MutableLiveData<Boolean>) object, fieldId);
      case 5 :
        return onChangePlaybackType((MutableLiveData<String>) object, fieldId);
      case 6 :
        return onChangeShowProgress((MutableLiveData<Integer>) object, fieldId);
      case 7 :
        return onChangeScheduleInfoVisible((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSubTitle(MutableLiveData<String> ViewModelSubTitle, int fieldId) {
    // A LiveData change arrives with fieldId BR._all; any other id returns false. The handlers
    // below differ only in the bit they set: 0x2, 0x4, 0x8, 0x10, 0x20, 0x40 and 0x80, in slot
    // order.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeroBackgroundErrorUrl(MutableLiveData<String> ViewModelHeroBackgroundErrorUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeroBackgroundUrl(MutableLiveData<String> ViewModelHeroBackgroundUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDescriptionAvailable(MutableLiveData<Boolean> ViewModelDescriptionAvailable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePlaybackType(MutableLiveData<String> ViewModelPlaybackType, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShowProgress(MutableLiveData<Integer> ViewModelShowProgress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeScheduleInfoVisible(MutableLiveData<Boolean> ViewModelScheduleInfoVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that lands while the views are being
      // updated sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each value starts at null, 0 or false. A null view model or a null LiveData therefore sends
    // those defaults to the views instead of skipping them.
    java.lang.String viewModelSubTitle = null;
    float viewModelLytHeaderAndroidDimenNoSpacingViewModelLytHeaderAndroidDimenDefaultSpacing = 0.0f;
    Schedule1VM viewModel = mViewModel;
    java.lang.String viewModelStyleShowTimeTextColor = null;
    java.lang.String viewModelStyleBlockLabelTextColor = null;
    java.lang.String viewModelStringsAccessHomeMoreButton = null;
    java.lang.Float viewModelStyleShowTimeFontSize = null;
    java.lang.Float viewModelStyleBlockLabelFontSize = null;
    int viewModelHeroIconColorColor = 0;
    java.lang.String viewModelPlaybackType = null;
    java.lang.String viewModelStylePrimaryColor = null;
    java.lang.String viewModelTitle = null;
    java.lang.String viewModelStringsAccessibilityMoreInfo = null;
    com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
    RoundedCornerType androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionAvailableGetValueViewModelLytHeaderEnumRoundedCornerTypeTOP_CORNERSEnumRoundedCornerTypeALL_CORNERS = null;
    java.lang.Float viewModelStyleShowNameFontSize = null;
    boolean viewModelScheduleInfoVisibleSafeUnboxViewModelDescriptionAvailableGetValueViewModelScheduleInfoVisible = false;
    java.lang.String viewModelStyleShowNameTextColor = null;
    int viewModelScheduleInfoVisibleGetVisibility = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = 0;
    java.lang.String viewModelHeroBackgroundErrorUrl = null;
    java.lang.String viewModelHeroBackgroundUrl = null;
    HeroIconColor viewModelHeroIconColor = null;

    // 0x3ff covers all ten bits. Everything is read inside this block, and the views are only
    // updated after it.
    if ((dirtyFlags & 0x3ffL) != 0) {

        // Icon colour, primary colour, strings and style are plain getters, not LiveData. They are
        // read only for a new view model (0x100) or a full rebind (0x200), and later changes
        // inside the view model are not observed.
        if ((dirtyFlags & 0x300L) != 0) {
          PrimaryColor viewModelPrimaryColor = null;
          com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
          if(viewModel != null) {
            // read ViewModel.heroIconColor
            viewModelHeroIconColor = viewModel.getHeroIconColor();
            // read ViewModel.primaryColor
            viewModelPrimaryColor = viewModel.getPrimaryColor();
            // read ViewModel.strings
            viewModelStrings = viewModel.getStrings();
            // read ViewModel.style
            viewModelStyle = viewModel.getStyle();
          }

          // A null heroIconColor leaves the int at 0, and that 0 is still passed to
          // setImageIconColor.
          if(viewModelHeroIconColor != null) {
            // read ViewModel.heroIconColor.color
            viewModelHeroIconColorColor = viewModelHeroIconColor.getColor();
          }
          if(viewModelPrimaryColor != null) {
            // read ViewModel.primaryColor.color
            viewModelStylePrimaryColor = viewModelPrimaryColor.getColor();
          }
          if(viewModelStrings != null) {
            // read ViewModel.strings.accessibilityMoreInfo
            viewModelStringsAccessibilityMoreInfo = viewModelStrings.getAccessibility_more_info();
            // read ViewModel.strings.accessHomeMoreButton
            viewModelStringsAccessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
          }
          if(viewModelStyle != null) {
            // read ViewModel.style.showTimeFontSize
            viewModelStyleShowTimeFontSize = viewModelStyle.getShowTimeFontSize();
            // read ViewModel.style.showTimeTextColor
            viewModelStyleShowTimeTextColor = viewModelStyle.getShowTimeTextColor();
            // read ViewModel.style.blockLabelTextColor
            viewModelStyleBlockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
            // read ViewModel.style.blockLabelFontSize
            viewModelStyleBlockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
            // read ViewModel.style.showNameFontSize
            viewModelStyleShowNameFontSize = viewModelStyle.getShowNameFontSize();
            // read ViewModel.style.showNameTextColor
            viewModelStyleShowNameTextColor = viewModelStyle.getShowNameTextColor();
          }
        }
        // Mask 0x301 covers a subtitle change, a new view model or a full rebind. For example, if
        // only the subtitle changes, the flags are 0x1: this block and the final setText run, and
        // every 0x300 block is skipped.
        if ((dirtyFlags & 0x301L) != 0) {
          androidx.lifecycle.LiveData<java.lang.String> viewModelSubTitleViewModel = null;
          if(viewModel != null) {
            // read ViewModel.subTitle
            viewModelSubTitleViewModel = viewModel.getSubTitle();
          }

          // Re-points slot 0 at whatever LiveData the current view model returns, so the previous
          // view model's subtitle stops reporting here. A null clears the slot.
          updateLiveDataRegistration(0, viewModelSubTitleViewModel);

          if(viewModelSubTitleViewModel != null) {
            // read ViewModel.subTitle.getValue()
            viewModelSubTitle = viewModelSubTitleViewModel.getValue();
          }
        }
        // Both URLs share one block (0x306 = 0x2 | 0x4 | 0x300) because setImageUrl takes both
        // values together. A change to either one re-reads both.
        if ((dirtyFlags & 0x306L) != 0) {
          androidx.lifecycle.LiveData<java.lang.String> viewModelHeroBackgroundErrorUrlViewModel = null;
          androidx.lifecycle.LiveData<java.lang.String> viewModelHeroBackgroundUrlViewModel = null;
          if(viewModel != null) {
            // read ViewModel.heroBackgroundErrorUrl
            viewModelHeroBackgroundErrorUrlViewModel = viewModel.getHeroBackgroundErrorUrl();
            // read ViewModel.heroBackgroundUrl
            viewModelHeroBackgroundUrlViewModel = viewModel.getHeroBackgroundUrl();
          }

          updateLiveDataRegistration(1, viewModelHeroBackgroundErrorUrlViewModel);
          updateLiveDataRegistration(2, viewModelHeroBackgroundUrlViewModel);

          if(viewModelHeroBackgroundErrorUrlViewModel != null) {
            // read ViewModel.heroBackgroundErrorUrl.getValue()
            viewModelHeroBackgroundErrorUrl = viewModelHeroBackgroundErrorUrlViewModel.getValue();
          }
          if(viewModelHeroBackgroundUrlViewModel != null) {
            // read ViewModel.heroBackgroundUrl.getValue()
            viewModelHeroBackgroundUrl = viewModelHeroBackgroundUrlViewModel.getValue();
          }
        }
        if ((dirtyFlags & 0x308L) != 0) {
          androidx.lifecycle.LiveData<java.lang.String> viewModelTitleViewModel = null;
          if(viewModel != null) {
            // read ViewModel.title
            viewModelTitleViewModel = viewModel.getTitle();
          }

          updateLiveDataRegistration(3, viewModelTitleViewModel);

          if(viewModelTitleViewModel != null) {
            // read ViewModel.title.getValue()
            viewModelTitle = viewModelTitleViewModel.getValue();
          }
        }
        // descriptionAvailable drives two values. True gives no_spacing margins on mboundView8 and
        // TOP_CORNERS on lytHeader. False, or null, which safeUnbox turns into false, gives
        // default_spacing and ALL_CORNERS.
        if ((dirtyFlags & 0x310L) != 0) {
          androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDescriptionAvailable = null;
          java.lang.Boolean viewModelDescriptionAvailableGetValue = null;
          if(viewModel != null) {
            // read ViewModel.descriptionAvailable
            viewModelDescriptionAvailable = viewModel.getDescriptionAvailable();
          }

          updateLiveDataRegistration(4, viewModelDescriptionAvailable);

          if(viewModelDescriptionAvailable != null) {
            // read ViewModel.descriptionAvailable.getValue()
            viewModelDescriptionAvailableGetValue = viewModelDescriptionAvailable.getValue();
          }

          // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.descriptionAvailable.getValue())
          boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescriptionAvailableGetValue);

          if((dirtyFlags & 0x310L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionAvailableGetValue) {
                  dirtyFlags |= 0x0a000L;
              } else {
                  dirtyFlags |= 0x05000L;
              }
          }

          // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.descriptionAvailable.getValue()) ? @dimen/no_spacing : @dimen/default_spacing
          viewModelLytHeaderAndroidDimenNoSpacingViewModelLytHeaderAndroidDimenDefaultSpacing = mboundView8.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionAvailableGetValue ? R.dimen.no_spacing : R.dimen.default_spacing);
          // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.descriptionAvailable.getValue()) ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS
          androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionAvailableGetValueViewModelLytHeaderEnumRoundedCornerTypeTOP_CORNERSEnumRoundedCornerTypeALL_CORNERS = androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionAvailableGetValue ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS;
        }
        if ((dirtyFlags & 0x320L) != 0) {
          androidx.lifecycle.LiveData<java.lang.String> viewModelPlaybackTypeViewModel = null;
          if(viewModel != null) {
            // read ViewModel.playbackType
            viewModelPlaybackTypeViewModel = viewModel.getPlaybackType();
          }

          updateLiveDataRegistration(5, viewModelPlaybackTypeViewModel);

          if(viewModelPlaybackTypeViewModel != null) {
            // read ViewModel.playbackType.getValue()
            viewModelPlaybackType = viewModelPlaybackTypeViewModel.getValue();
          }
        }
        // safeUnbox turns a null progress value into 0, so setProgress always receives an int.
        if ((dirtyFlags & 0x340L) != 0) {
          androidx.lifecycle.LiveData<java.lang.Integer> viewModelShowProgress = null;
          java.lang.Integer viewModelShowProgressGetValue = null;
          if(viewModel != null) {
            // read ViewModel.showProgress
            viewModelShowProgress = viewModel.getShowProgress();
          }

          updateLiveDataRegistration(6, viewModelShowProgress);

          if(viewModelShowProgress != null) {
            // read ViewModel.showProgress.getValue()
            viewModelShowProgressGetValue = viewModelShowProgress.getValue();
          }

          // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showProgress.getValue())
          androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
        }
        // true shows lytHeroDetailsWrapper. false or null hides it with GONE, which also removes
        // its space from the layout.
        if ((dirtyFlags & 0x380L) != 0) {
          androidx.lifecycle.LiveData<java.lang.Boolean> viewModelScheduleInfoVisible = null;
          java.lang.Boolean viewModelScheduleInfoVisibleGetValue = null;
          if(viewModel != null) {
            // read ViewModel.scheduleInfoVisible
            viewModelScheduleInfoVisible = viewModel.getScheduleInfoVisible();
          }

          updateLiveDataRegistration(7, viewModelScheduleInfoVisible);

          if(viewModelScheduleInfoVisible != null) {
            // read ViewModel.scheduleInfoVisible.getValue()
            viewModelScheduleInfoVisibleGetValue = viewModelScheduleInfoVisible.getValue();
          }

          // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.scheduleInfoVisible.getValue())
          viewModelScheduleInfoVisibleSafeUnboxViewModelDescriptionAvailableGetValueViewModelScheduleInfoVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScheduleInfoVisibleGetValue);

          if((dirtyFlags & 0x380L) != 0) {
            if(viewModelScheduleInfoVisibleSafeUnboxViewModelDescriptionAvailableGetValueViewModelScheduleInfoVisible) {
                  dirtyFlags |= 0x0800L;
              } else {
                  dirtyFlags |= 0x0400L;
              }
          }

          // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.scheduleInfoVisible.getValue()) ? View.VISIBLE : View.GONE
          viewModelScheduleInfoVisibleGetVisibility = viewModelScheduleInfoVisibleSafeUnboxViewModelDescriptionAvailableGetValueViewModelScheduleInfoVisible ? View.VISIBLE : View.GONE;
        }
    }
    // Runs only after invalidateAll. The listeners, the fixed 1.6 aspect ratio and the playback
    // label's corners do not depend on the view model.
    if ((dirtyFlags & 0x200L) != 0) {

        imgBtOptions.setOnClickListener(mCallback2);

        imgBtnMoreInfo.setOnClickListener(mCallback3);

        lytHeader.setAspectRatio(1.6F);
        RoundedCornersBindingAdapter.setRoundedCorners(txtVwPlaybackType, true, null, null, null);
    }
    // Applies the values read in the 0x300 block. Without a style or strings object, these
    // adapters and setters receive null.
    if ((dirtyFlags & 0x300L) != 0) {

        ImageButtonBindings.setImageIconColor(this.imgBtOptions, viewModelHeroIconColorColor);

        BindingAdapters.setBackgroundColor(this.progPanelHero, viewModelStylePrimaryColor);
        BindingAdapters.setBackgroundColor(this.txtVwPlaybackType, viewModelStylePrimaryColor);
        BindingAdapters.setTextColor(this.txtVwPlaybackType, viewModelStyleBlockLabelTextColor);
        TextViewBindings.setTextSizeSP(this.txtVwPlaybackType, viewModelStyleBlockLabelFontSize);
        BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelStyleShowTimeTextColor);
        TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelStyleShowTimeFontSize);
        BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleShowNameTextColor);
        TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleShowNameFontSize);
        if (getBuildSdkInt() >= 4) {
          this.imgBtOptions.setContentDescription(viewModelStringsAccessHomeMoreButton);
          this.imgBtnMoreInfo.setContentDescription(viewModelStringsAccessibilityMoreInfo);
        }
    }
    if ((dirtyFlags & 0x306L) != 0) {

        // Only the main and error URLs are supplied; the other eight options are null.
        ImageBindings.setImageUrl(this.imgVwHeroBackground, viewModelHeroBackgroundUrl, viewModelHeroBackgroundErrorUrl,
            null, null, null,
            null, null, null, null, null);
    }
    if ((dirtyFlags & 0x310L) != 0) {

        RoundedCornersBindingAdapter.setRoundedCorners(this.lytHeader, null, null,
            androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionAvailableGetValueViewModelLytHeaderEnumRoundedCornerTypeTOP_CORNERSEnumRoundedCornerTypeALL_CORNERS, null);

        // Start and end always get the same margin, chosen by descriptionAvailable.
        RoundedCornersBindingAdapter.setLayoutMarginStart(this.mboundView8, viewModelLytHeaderAndroidDimenNoSpacingViewModelLytHeaderAndroidDimenDefaultSpacing);
        RoundedCornersBindingAdapter.setLayoutMarginEnd(this.mboundView8, viewModelLytHeaderAndroidDimenNoSpacingViewModelLytHeaderAndroidDimenDefaultSpacing);
    }
    if ((dirtyFlags & 0x380L) != 0) {

        // Applied under mask 0x380, so only a visibility change, a new view model or a full rebind
        // touches it.
        this.lytHeroDetailsWrapper.setVisibility(viewModelScheduleInfoVisibleGetVisibility);
    }
    if ((dirtyFlags & 0x340L) != 0) {

        // Applied under mask 0x340, so only a progress change, a new view model or a full rebind
        // touches it.
        HorizontalProgressBindings.setProgress(this.progPanelHero, androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue);
    }
    if ((dirtyFlags & 0x320L) != 0) {

        this.txtVwPlaybackType.setText(viewModelPlaybackType);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        this.txtVwSubTitle.setText(viewModelSubTitle);
    }
    if ((dirtyFlags & 0x308L) != 0) {

        this.txtVwTitle.setText(viewModelTitle);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // ViewModel
    Schedule1VM viewModel = mViewModel;
    // ViewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // sourceId is the id given to each ItemClickListener. mViewModel is copied to a local before
    // the null check, and a click while no view model is set does nothing.
    switch(sourceId) {
      case 2: {
        // ViewModel
        viewModel = mViewModel;
        // ViewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onMoreInfoSelected();
        }
        break;
      }
      case 1: {
        // ViewModel
        viewModel = mViewModel;
        // ViewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onMoreOptionSelected();
        }
        break;
      }
    }
  }
}
