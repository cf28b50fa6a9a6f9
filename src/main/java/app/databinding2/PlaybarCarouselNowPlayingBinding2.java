/*
 * Binds a two-sided card layout to an ExpandableCardItem. The item itself supplies the info-side
 * title, subtitle, description, accessibility strings and info visibility. LiveData reached
 * through its phoneAndTabletPlayBarVM, taPlayBarVM and playBarVM chain supplies the art image, the
 * play-bar title and subtitle, and a flip value for the card flipper. Setters, invalidateAll and
 * the six LiveData change handlers only OR bits into mDirtyFlags; executeBindings takes and clears
 * them, re-registers each LiveData it reads and updates only the views whose masks match. Four
 * ItemClickListener instances send button clicks back into _internalCallbackOnClick, which calls
 * flipCard, onMoreOptionSelected or expandCard.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.ViewIds;
import app.resources4.AttrIds;

public class PlaybarCarouselNowPlayingBinding2 extends PlaybarCarouselNowPlayingBinding implements callback.ItemClickListener.ItemClickCallback {

    /**
     * Null because no sub-layouts are included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two cards (slots 12 and 13) are located by view ID; every other slot is filled by
     * mapBindings from the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.cardOne, 12);
        sViewsWithIds.put(ViewIds.cardTwo, 13);
    }

    // views
    @NonNull
    private final com.renvolia.templateapp.view.view.CardFlipper cardFlipper;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout aspectRatioLayout;
    @NonNull
    private final android.widget.TextView playBarTitleView;
    @NonNull
    private final android.widget.TextView playBarSubTitleView;
    @NonNull
    private final android.widget.TextView infoTitleView;
    @NonNull
    private final android.widget.TextView infoSubTitleView;
    @NonNull
    private final android.widget.TextView infoDescriptionView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener infoTwoClickListener;
    @Nullable
    private final android.view.View.OnClickListener infoOneClickListener;
    @Nullable
    private final android.view.View.OnClickListener optionsClickListener;
    @Nullable
    private final android.view.View.OnClickListener expandClickListener;

    /**
     * Bits 0x1 to 0x20 mark LiveData slots 0 to 5 (flip, art URL, title, subtitle, art error URL,
     * art error resource), 0x40 a new viewModel and 0x80 a full invalidation. executeBindings adds
     * 0x100 to 0x800 only to its local copy, to record which way shouldShowInfo went.
     */
    private long mDirtyFlags = -1L;

    public PlaybarCarouselNowPlayingBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 to 13, the highest being the second card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PlaybarCarouselNowPlayingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per LiveData slot that onFieldChange dispatches; the parent
        // receives the two cards, four buttons and the art image from their slots.
        super(bindingComponent, root, 6
                , (com.renvolia.framework.mvvvm.view.AIMCardView) bindings[12]
                , (com.renvolia.framework.mvvvm.view.AIMCardView) bindings[13]
                , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[11]
                , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[10]
                , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[4]
                , (android.widget.ImageView) bindings[2]
        );
        // Each setTag(null) clears the layout tag that mapBindings used to find that view.
        this.imgBtExpand.setTag(null);
        this.imgBtInfoOne.setTag(null);
        this.imgBtInfoTwo.setTag(null);
        this.imgBtOptionsOne.setTag(null);
        this.imgVwArtOne.setTag(null);
        this.cardFlipper = (com.renvolia.templateapp.view.view.CardFlipper) bindings[0];
        this.cardFlipper.setTag(null);
        this.aspectRatioLayout = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[1];
        this.aspectRatioLayout.setTag(null);
        this.playBarTitleView = (android.widget.TextView) bindings[5];
        this.playBarTitleView.setTag(null);
        this.playBarSubTitleView = (android.widget.TextView) bindings[6];
        this.playBarSubTitleView.setTag(null);
        this.infoTitleView = (android.widget.TextView) bindings[7];
        this.infoTitleView.setTag(null);
        this.infoSubTitleView = (android.widget.TextView) bindings[8];
        this.infoSubTitleView.setTag(null);
        this.infoDescriptionView = (android.widget.TextView) bindings[9];
        this.infoDescriptionView.setTag(null);
        setRootTag(root);
        // listeners
        infoTwoClickListener = new callback.ItemClickListener(this, 3);
        infoOneClickListener = new callback.ItemClickListener(this, 1);
        optionsClickListener = new callback.ItemClickListener(this, 2);
        expandClickListener = new callback.ItemClickListener(this, 4);
        // Replaces the -1 start with 0x80, so the first pass also attaches the listeners and the
        // aspect ratio.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough because every top-level mask tested in executeBindings includes
            // it, so all values are recomputed.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this binding does not use it.
        if (AttrIds.viewModel == variableId) {
            setViewModel((app.di.localized.ExpandableCardItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.di.localized.ExpandableCardItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every mask except the listener block, so a new item refreshes all bound
            // values and LiveData registrations but leaves listeners as they are.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; a true
        // result makes the library schedule a rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFlipCard((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeArtImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSubTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeArtImageErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeArtImageErrorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every change handler follows this pattern: only the whole-object id _all sets the slot's bit
     * and returns true, and any other fieldId is ignored.
     */
    private boolean onChangeFlipCard(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlipCard, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArtImageUrl, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubTitle, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageErrorUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArtImageErrorUrl, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArtImageErrorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelArtImageErrorRes, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and resets them under the lock, so a change that arrives during
        // this pass schedules another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelFlipCardGetValue = null;
        java.lang.String stringsAccess_home_more_button = null;
        int viewModelShouldShowInfoViewBooleanViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGetSubTitle = null;
        java.lang.String viewModelTitle = null;
        java.lang.String stringsAccessibility_maximize = null;
        java.lang.String stringsAccessibility_button_info = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubTitle = null;
        java.lang.String stringsAccess_button_back = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlipCard = null;
        java.lang.String viewModelArtImageUrlGetValue = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = null;
        app.di.localized.ExpandableCardItem viewModel = this.viewModel;
        java.lang.String viewModelGetDescription = null;
        java.lang.String viewModelArtImageErrorUrlGetValue = null;
        boolean viewModelShouldShowInfo = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelArtImageErrorUrl = null;
        java.lang.Integer viewModelArtImageErrorRes = null;
        app.playbar.PlayBarViewModel viewModelGetPhoneAndTabletPlayBarVM = null;
        app.playbar2.PlayBarPresenter playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVM = null;
        app.player3.PlayerViewModel playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelArtImageUrl = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelArtImageErrorRes1 = null;
        java.lang.String viewModelSubTitleSubTitle = null;
        java.lang.String viewModelSubTitleViewSubTitleNull = null;
        java.lang.String viewModelTitle1Title = null;

        // 0xc1 is the flip slot (0x1) plus a new viewModel or full invalidation; for example, a
        // flipCard LiveData emission gives 0x1 and runs only this block and the flip at the end.
        if ((dirtyFlags & 0xc1L) != 0) {


            if (viewModel != null) {
                // read viewModel.flipCard
                viewModelFlipCard = viewModel.getFlipCard();
            }
            // Re-registering each pass moves the observer to the flip LiveData of the current
            // item; a null item passes null and leaves slot 0 unobserved.
            updateLiveDataRegistration(0, viewModelFlipCard);


            if (viewModelFlipCard != null) {
                // read viewModel.flipCard.getValue()
                viewModelFlipCardGetValue = viewModelFlipCard.getValue();
            }
        }
        // These are plain getters with no observer, so they are re-read only when a new item is
        // set or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.strings
                strings = viewModel.getStrings();
                // read viewModel.subTitle
                viewModelGetSubTitle = viewModel.getSubTitle();
                // read viewModel.description
                viewModelGetDescription = viewModel.getDescription();
            }


            if (strings != null) {
                // read viewModel.strings.access_home_more_button
                stringsAccess_home_more_button = strings.getAccess_home_more_button();
                // read viewModel.strings.accessibility_button_info
                stringsAccessibility_button_info = strings.getAccessibility_button_info();
                // read viewModel.strings.accessibility_maximize
                stringsAccessibility_maximize = strings.getAccessibility_maximize();
                // read viewModel.strings.access_button_back
                stringsAccess_button_back = strings.getAccess_button_back();
            }
        }
        // 0xf6 is every bit that needs the play-bar chain (art 0x2/0x10/0x20, title 0x4, plus
        // 0x40/0x80); the chain is walked once and shared by the two inner blocks.
        if ((dirtyFlags & 0xf6L) != 0) {


            if (viewModel != null) {
                // read viewModel.phoneAndTabletPlayBarVM
                viewModelGetPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
            }
            if (viewModelGetPhoneAndTabletPlayBarVM != null) {
                // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM
                playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVM = viewModelGetPhoneAndTabletPlayBarVM.getTaPlayBarVM();
            }
            if (playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVM != null) {
                // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM
                playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVM.getPlayBarVM();
            }

            // Any one of the three art values changing re-reads all three, because setImageUrl
            // receives them together in a single call.
            if ((dirtyFlags & 0xf2L) != 0) {


                if (playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM != null) {
                    // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl
                    viewModelArtImageUrl = playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageUrl();
                    // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl
                    viewModelArtImageErrorUrl = playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageErrorUrl();
                    // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes
                    viewModelArtImageErrorRes1 = playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageErrorRes();
                }
                // Slots 1, 4 and 5 correspond to the handlers that set bits 0x2, 0x10 and 0x20.
                updateLiveDataRegistration(1, viewModelArtImageUrl);
                updateLiveDataRegistration(4, viewModelArtImageErrorUrl);
                updateLiveDataRegistration(5, viewModelArtImageErrorRes1);


                if (viewModelArtImageUrl != null) {
                    // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl.getValue()
                    viewModelArtImageUrlGetValue = viewModelArtImageUrl.getValue();
                }
                if (viewModelArtImageErrorUrl != null) {
                    // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl.getValue()
                    viewModelArtImageErrorUrlGetValue = viewModelArtImageErrorUrl.getValue();
                }
                if (viewModelArtImageErrorRes1 != null) {
                    // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes.getValue()
                    viewModelArtImageErrorRes = viewModelArtImageErrorRes1.getValue();
                }
            }
            // Example: the title LiveData emits, giving 0x4; the 0xf6 block runs, 0xf2 fails, this
            // block passes, and only playBarTitleView is updated.
            if ((dirtyFlags & 0xc4L) != 0) {


                if (playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM != null) {
                    // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.title
                    viewModelTitle1 = playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getTitle();
                }
                updateLiveDataRegistration(2, viewModelTitle1);


                if (viewModelTitle1 != null) {
                    // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.title.getValue()
                    viewModelTitle1Title = viewModelTitle1.getValue();
                }
            }
        }
        // 0xc8 is the subtitle slot (0x8) plus new item or full invalidation; with a null item
        // shouldShowInfo stays false.
        if ((dirtyFlags & 0xc8L) != 0) {


            if (viewModel != null) {
                // read viewModel.shouldShowInfo()
                viewModelShouldShowInfo = viewModel.shouldShowInfo();
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                dirtyFlags |= viewModelShouldShowInfo ? 0x200L : 0x100L;
            }
            // The chosen bit steers the next two blocks: 0x400 reads the play-bar subtitle
            // LiveData, 0x800 reads the item's plain subtitle.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModelShouldShowInfo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // Visibility is computed only for a new item or full invalidation; a null item yields
            // GONE.
            if ((dirtyFlags & 0xc0L) != 0) {
                // read viewModel.shouldShowInfo() ? View.VISIBLE : View.GONE
                viewModelShouldShowInfoViewBooleanViewVISIBLEViewGONE = ((viewModelShouldShowInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // the play bar subtitle is only read when the info subtitle is not shown
        if ((dirtyFlags & 0x400L) != 0) {

            // The chain is walked again because a subtitle-only change (0x8) is not in 0xf6, so
            // the earlier block did not fill these locals.
            if (viewModel != null) {
                // read viewModel.phoneAndTabletPlayBarVM
                viewModelGetPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
            }
            if (viewModelGetPhoneAndTabletPlayBarVM != null) {
                // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM
                playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVM = viewModelGetPhoneAndTabletPlayBarVM.getTaPlayBarVM();
            }
            if (playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVM != null) {
                // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM
                playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVM.getPlayBarVM();
            }


            if (playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM != null) {
                // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.subTitle
                viewModelSubTitle = playbarVMViewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getSubTitle();
            }
            // When shouldShowInfo is true this call is skipped, so slot 3 keeps whatever
            // registration it had before.
            updateLiveDataRegistration(3, viewModelSubTitle);


            if (viewModelSubTitle != null) {
                // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.subTitle.getValue()
                viewModelSubTitleSubTitle = viewModelSubTitle.getValue();
            }
        }
        // Covers passes where the 0xc0 block did not run, such as a subtitle-only change while
        // info is shown.
        if ((dirtyFlags & 0x800L) != 0 && viewModel != null) {
            // read viewModel.subTitle
            viewModelGetSubTitle = viewModel.getSubTitle();
        }
        // Example: shouldShowInfo false and the LiveData holds "Live", so playBarSubTitleView
        // shows "Live"; when it is true it shows the item's own subtitle.
        if ((dirtyFlags & 0xc8L) != 0) {


            // read viewModel.shouldShowInfo() ? viewModel.subTitle : viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.subTitle.getValue()
            viewModelSubTitleViewSubTitleNull = ((viewModelShouldShowInfo) ? (viewModelGetSubTitle) : (viewModelSubTitleSubTitle));
        }

        // Listener attachment and the 1.0 aspect ratio happen only on a full invalidation,
        // including the first pass.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imgBtExpand.setOnClickListener(expandClickListener);
            this.imgBtInfoOne.setOnClickListener(infoOneClickListener);
            this.imgBtInfoTwo.setOnClickListener(infoTwoClickListener);
            this.imgBtOptionsOne.setOnClickListener(optionsClickListener);
            this.aspectRatioLayout.setAspectRatio(1.0f);
        }
        if ((dirtyFlags & 0xc0L) != 0) {




            // When strings is null, all four descriptions are set to null.
            if (getBuildSdkInt() >= 4) {

                this.imgBtExpand.setContentDescription(stringsAccessibility_maximize);
                this.imgBtInfoOne.setContentDescription(stringsAccessibility_button_info);
                this.imgBtInfoTwo.setContentDescription(stringsAccess_button_back);
                this.imgBtOptionsOne.setContentDescription(stringsAccess_home_more_button);
            }
            // imgBtInfoOne is hidden (GONE) whenever shouldShowInfo is false, including when no
            // item is set.
            this.imgBtInfoOne.setVisibility(viewModelShouldShowInfoViewBooleanViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged; a null
            // item clears these three views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTitleView, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoSubTitleView, viewModelGetSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoDescriptionView, viewModelGetDescription);
        }
        if ((dirtyFlags & 0xf2L) != 0) {

            // Any of the three values may be null when the chain or a LiveData is missing; the
            // remaining arguments are always null here.
            app.binding.images.ImageBindings.setImageUrl(this.imgVwArtOne, viewModelArtImageUrlGetValue, viewModelArtImageErrorUrlGetValue, viewModelArtImageErrorRes, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The Boolean passed may be null when there is no item or the LiveData holds no value.
            com.renvolia.templateapp.view.view.FlipBindings.flip(this.cardFlipper, viewModelFlipCardGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playBarTitleView, viewModelTitle1Title);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playBarSubTitleView, viewModelSubTitleViewSubTitleNull);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each ItemClickListener was built with in the constructor; any
        // other number does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.di.localized.ExpandableCardItem viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no item set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.flipCard();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                app.di.localized.ExpandableCardItem viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same action as case 1: both info buttons call flipCard.
                    viewModel.flipCard();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.phoneAndTabletPlayBarVM != null
                boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = false;
                // viewModel
                app.di.localized.ExpandableCardItem viewModel = this.viewModel;
                // viewModel.phoneAndTabletPlayBarVM
                app.playbar.PlayBarViewModel viewModelPhoneAndTabletPlayBarVM = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The options click needs both the item and its phoneAndTabletPlayBarVM, and
                    // hands the item itself to onMoreOptionSelected.
                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

                    viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {




                        viewModelPhoneAndTabletPlayBarVM.onMoreOptionSelected(viewModel);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.di.localized.ExpandableCardItem viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The expand button calls expandCard only when an item is set.
                    viewModel.expandCard();
                }
                break;
            }
        }
    }
}
