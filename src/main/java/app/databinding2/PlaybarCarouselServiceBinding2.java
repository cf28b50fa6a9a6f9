/*
 * Binds an ExpandableCardItem to a two-faced flip card with the same title and subtitle on both
 * faces, a description, a service image, four image buttons and a clickable frame. Changes are
 * recorded as bits in mDirtyFlags, and each one requests a rebind. setViewModel sets one bit, the
 * observed flipCard LiveData sets another through onFieldChange, and invalidateAll sets a third.
 * executeBindings later takes and clears those bits and updates only the views they cover. Clicks
 * go through five ItemClickListener instances whose ids route into _internalCallbackOnClick, which
 * reads the current model at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.di.localized.ExpandableCardItem;
import app.binding.images.ImageBindings;
import callback.ItemClickListener;
import app.playbar.PlayBarViewModel;
import app.resources4.ViewIds;
import app.resources4.AttrIds;
import rk.PlaybackService;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCardView;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.playbar.PlayBarItem;
import com.renvolia.templateapp.view.view.CardFlipper;
import com.renvolia.templateapp.view.view.FlipBindings;

/**
 * Also serves as the click callback for the five listeners it creates, so every button dispatch
 * lands back in this class.
 */
public class PlaybarCarouselServiceBinding2 extends PlaybarCarouselServiceBinding implements ItemClickListener.ItemClickCallback {

  /**
   * This layout includes no other layouts, so mapBindings has nothing to expand.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These views are found by id rather than by tag. cardOne lands in slot 12 of the bindings array
   * and cardTwo in slot 13, and they become the two AIMCardView arguments of the super
   * constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.cardOne, 12);
    sViewsWithIds.put(ViewIds.cardTwo, 13);
  }
  // views
  @NonNull
  private final CardFlipper cardFlipper;
  @NonNull
  private final AIMAspectRatioFrameLayout cardFrame;
  @NonNull
  private final TextView titleOne;
  @NonNull
  private final TextView subTitleOne;
  @NonNull
  private final TextView titleTwo;
  @NonNull
  private final TextView subTitleTwo;
  @NonNull
  private final TextView description;
  @Nullable
  private final View.OnClickListener infoTwoListener;
  @Nullable
  private final View.OnClickListener infoOneListener;
  @Nullable
  private final View.OnClickListener expandListener;
  @Nullable
  private final View.OnClickListener optionsListener;
  @Nullable
  private final View.OnClickListener cardListener;
  // dirty flag
  private long mDirtyFlags = -1L;

  public PlaybarCarouselServiceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the size of the bindings array, slots 0 to 13. The array has to be built inside the
    // this(...) call because the delegating call must come first, before any field is assigned.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private PlaybarCarouselServiceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observed fields: only flipCard, at local id 0. Slots 12, 13, 11, 3, 10, 4
    // and 2 go to the superclass; slots 0, 1 and 5 to 9 are kept in this class.
    super(bindingComponent, root, 1
        , (AIMCardView) bindings[12]
        , (AIMCardView) bindings[13]
        , (AIMImageButton) bindings[11]
        , (AIMImageButton) bindings[3]
        , (AIMImageButton) bindings[10]
        , (AIMImageButton) bindings[4]
        , (ImageView) bindings[2]
    );
    this.imgBtExpand.setTag(null);
    this.imgBtInfoOne.setTag(null);
    this.imgBtInfoTwo.setTag(null);
    this.imgBtOptionsOne.setTag(null);
    this.imgVwService.setTag(null);
    this.cardFlipper = ((CardFlipper) bindings[0]);
    this.cardFlipper.setTag(null);
    this.cardFrame = ((AIMAspectRatioFrameLayout) bindings[1]);
    this.cardFrame.setTag(null);
    this.titleOne = ((TextView) bindings[5]);
    this.titleOne.setTag(null);
    this.subTitleOne = ((TextView) bindings[6]);
    this.subTitleOne.setTag(null);
    this.titleTwo = ((TextView) bindings[7]);
    this.titleTwo.setTag(null);
    this.subTitleTwo = ((TextView) bindings[8]);
    this.subTitleTwo.setTag(null);
    this.description = ((TextView) bindings[9]);
    this.description.setTag(null);
    // The view tags were cleared above once the array was built; setRootTag then ties the root
    // view to this binding.
    setRootTag(root);
    // listeners
    infoTwoListener = new ItemClickListener(this, 4);
    infoOneListener = new ItemClickListener(this, 2);
    expandListener = new ItemClickListener(this, 5);
    optionsListener = new ItemClickListener(this, 3);
    cardListener = new ItemClickListener(this, 1);
    // Marks everything dirty, so the first executeBindings fills every view and attaches the
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs. 0x4 is the full-refresh bit and passes every mask in
      // executeBindings (0x7, 0x6 and 0x4), so any other pending bits add nothing. Elsewhere, 0x1
      // marks a flipCard value change and 0x2 a new view model.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit means the views still lag behind the model, including bits set by setViewModel
      // before the scheduled rebind has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int viewId, View callbackArg_0) {
    // viewId is the int given to each ItemClickListener. mViewModel is read at click time, so with
    // a null model every click does nothing.
    switch (viewId) {
      case 1: {
        // viewModel.onServiceClicked
        final ExpandableCardItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onServiceClicked();
        }
        break;
      }
      case 2: {
        // viewModel.flipCard
        final ExpandableCardItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.flipCard();
        }
        break;
      }
      case 3: {
        // viewModel
        final ExpandableCardItem viewModel = mViewModel;
        // viewModel.playBarVM
        final PlayBarViewModel viewModelPlayBarVM = (((viewModel) != (null)) ? (viewModel.getPhoneAndTabletPlayBarVM()) : (null));
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.playBarVM != null
        boolean viewModelPlayBarVMJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModelPlayBarVMJavaLangObjectNull = (viewModelPlayBarVM) != (null);
          if (viewModelPlayBarVMJavaLangObjectNull) {

            ((PlayBarViewModel) viewModelPlayBarVM).onMoreOptionSelected(viewModel);
          }
        }
        break;
      }
      case 4: {
        // viewModel.flipCard
        final ExpandableCardItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // The second info button calls the same flipCard as case 2, so the info buttons on both
          // faces lead to one method.
          viewModel.flipCard();
        }
        break;
      }
      case 5: {
        // viewModel.expandCard
        final ExpandableCardItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.expandCard();
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the flipCard LiveData registered in executeBindings. There is no other
      // local field, so any other id returns false.
      case 0: {
        return onChangeFlipCard((MutableLiveData<Boolean>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeFlipCard(MutableLiveData<Boolean> FlipCard, int fieldId) {
    // Only the catch-all field id sets the flip bit. Returning true tells the library that a
    // rebind is needed.
    if (fieldId == AttrIds._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ExpandableCardItem ViewModel) {
    // The model is stored before the bit is set, so a rebind that picks up 0x2 reads the new
    // model.
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(AttrIds.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable is handled. Any other id returns false and changes nothing, and
    // a value of the wrong type fails the cast.
    if (AttrIds.viewModel == variableId) {
      setViewModel((ExpandableCardItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock. Changes that arrive while the views are being
      // updated set fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ExpandableCardItem viewModel = mViewModel;
    // Starts at 0, which is View.VISIBLE, and only becomes GONE when shouldShowInfo() is false.
    int boolViewModelPlayBarItemShouldShowInfoViewVISIBLEViewGONE = 0;
    String viewModelPlayBarItemTitle = null;
    Languages.Language.Strings viewModelStrings = null;
    String viewModelStringsAccessButtonBackAndroidStringAccessButtonBackAccess = null;
    PlayBarItem viewModelPlayBarItem = null;
    String viewModelStringsAccessHomeMoreButtonAndroidStringAccessHomeMoreButtonAccess = null;
    Boolean flipCardGetValue = null;
    String viewModelStringsAccessibilityButtonInfoAndroidStringAccessibilityButtonInfo = null;
    String viewModelStringsAccessibilityMaximizeAndroidStringAccessibilityMaximize = null;
    PlaybackService viewModelPlayBarItemService = null;
    String uAimUImageUrl = null;
    boolean boolViewModelPlayBarItemShouldShowInfo = false;
    String viewModelSubTitle = null;
    String viewModelDescription = null;
    LiveData<Boolean> flipCard = null;

    // 0x7 matches any change, so the flip state is read for a new model, a LiveData update or a
    // full refresh.
    if ((dirtyFlags & 0x7L) != 0) {
      // read viewModel.flipCard
      if (viewModel != null) {
        flipCard = viewModel.getFlipCard();
      }
      // Registers the current flipCard as local field 0 so that its updates reach onFieldChange.
      // With a null model, null is registered.
      updateLiveDataRegistration(0, flipCard);

      // read viewModel.flipCard.getValue()
      if (flipCard != null) {
        flipCardGetValue = flipCard.getValue();
      }

      // Text, image and visibility values are read only for a new model or a full refresh (0x6),
      // not when just the flip value changed. A null model leaves them all null, false or 0.
      if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          // read viewModel.playBarItem
          viewModelPlayBarItem = viewModel.getPlayBarItem();
          // read viewModel.title
          viewModelPlayBarItemTitle = viewModel.getTitle();
          // read viewModel.strings
          viewModelStrings = viewModel.getStrings();
          // read viewModel.shouldShowInfo()
          boolViewModelPlayBarItemShouldShowInfo = viewModel.shouldShowInfo();
          // read viewModel.subTitle
          viewModelSubTitle = viewModel.getSubTitle();
          // read viewModel.description
          viewModelDescription = viewModel.getDescription();
        }
        // Records which branch of shouldShowInfo was taken: 0x10 when true, 0x8 when false.
        dirtyFlags |= boolViewModelPlayBarItemShouldShowInfo ? 0x10L : 0x8L;

        // read viewModel.playBarItem.service
        if (viewModelPlayBarItem != null) {
          viewModelPlayBarItemService = viewModelPlayBarItem.getService();
        }

        if (viewModelStrings != null) {
          // read viewModel.strings.access_home_more_button
          viewModelStringsAccessHomeMoreButtonAndroidStringAccessHomeMoreButtonAccess = viewModelStrings.getAccess_home_more_button();
          // read viewModel.strings.accessibility_button_info
          viewModelStringsAccessibilityButtonInfoAndroidStringAccessibilityButtonInfo = viewModelStrings.getAccessibility_button_info();
          // read viewModel.strings.accessibility_maximize
          viewModelStringsAccessibilityMaximizeAndroidStringAccessibilityMaximize = viewModelStrings.getAccessibility_maximize();
          // read viewModel.strings.access_button_back
          viewModelStringsAccessButtonBackAndroidStringAccessButtonBackAccess = viewModelStrings.getAccess_button_back();
        }

        // read viewModel.shouldShowInfo() ? View.VISIBLE : View.GONE
        if (!boolViewModelPlayBarItemShouldShowInfo) {
          // Example: shouldShowInfo() false gives GONE (8) for both the first info button and the
          // options button, while true keeps 0 and shows them.
          boolViewModelPlayBarItemShouldShowInfoViewVISIBLEViewGONE = View.GONE;
        }

        // read viewModel.playBarItem.service.imageUrl
        if (viewModelPlayBarItemService != null) {
          // A null model, playBarItem or service leaves the URL null, and that null is still
          // passed to setImageUrl.
          uAimUImageUrl = viewModelPlayBarItemService.getImageUrl();
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // setContentDescription exists only from API level 4, hence the check on the build SDK.
      if (getBuildSdkInt() >= 4) {
        this.imgBtExpand.setContentDescription(viewModelStringsAccessibilityMaximizeAndroidStringAccessibilityMaximize);
        this.imgBtInfoOne.setContentDescription(viewModelStringsAccessibilityButtonInfoAndroidStringAccessibilityButtonInfo);
        // The second info button is described with the back label and the expand button with the
        // maximize label.
        this.imgBtInfoTwo.setContentDescription(viewModelStringsAccessButtonBackAndroidStringAccessButtonBackAccess);
        this.imgBtOptionsOne.setContentDescription(viewModelStringsAccessHomeMoreButtonAndroidStringAccessHomeMoreButtonAccess);
      }
      this.imgBtInfoOne.setVisibility(boolViewModelPlayBarItemShouldShowInfoViewVISIBLEViewGONE);
      this.imgBtOptionsOne.setVisibility(boolViewModelPlayBarItemShouldShowInfoViewVISIBLEViewGONE);
      // Only the URL is supplied; every other option of setImageUrl is left null.
      ImageBindings.setImageUrl(this.imgVwService, uAimUImageUrl, null, null, null, null, null, null, null, null, null);
      // Both card faces show the same model title and subtitle.
      TextViewBindingAdapter.setText(this.titleOne, viewModelPlayBarItemTitle);
      TextViewBindingAdapter.setText(this.subTitleOne, viewModelSubTitle);
      TextViewBindingAdapter.setText(this.titleTwo, viewModelPlayBarItemTitle);
      TextViewBindingAdapter.setText(this.subTitleTwo, viewModelSubTitle);
      TextViewBindingAdapter.setText(this.description, viewModelDescription);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null flip value, from a null model or a LiveData that holds nothing yet, is still passed
      // to flip.
      FlipBindings.flip(this.cardFlipper, flipCardGetValue);
    }
    // The listeners and the 1.0 aspect ratio never change, so they are set only on a full refresh.
    if ((dirtyFlags & 0x4L) != 0) {
      this.imgBtExpand.setOnClickListener(expandListener);
      this.imgBtInfoOne.setOnClickListener(infoOneListener);
      this.imgBtInfoTwo.setOnClickListener(infoTwoListener);
      this.imgBtOptionsOne.setOnClickListener(optionsListener);
      this.cardFrame.setOnClickListener(cardListener);
      this.cardFrame.setAspectRatio(1.0f);
    }
  }
}
