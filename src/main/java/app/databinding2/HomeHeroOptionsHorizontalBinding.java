/*
 * Binds a HomeHeroOptionsVM to a horizontal row of option buttons. A favourite check box is kept
 * two-way with the view model's isFavourite LiveData, and nine image views get localized content
 * descriptions, eight of them also tinted with the hero icon color. Dirty bit 0x1 means the
 * isFavourite value changed, 0x2 that the view model was replaced and 0x4 a full invalidation.
 * executeBindings also adds 0x8 or 0x10 to its local copy to choose the accessibility text.
 * Toggling the box writes through favouriteListener into the LiveData, whose observer sets 0x1 and
 * triggers another pass.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.languages.Languages;

import app.binding.adapters.CheckBoxBindings;
import app.binding.adapters.IconBindingAdapter;
import app.resources4.AppR;
import app.R;
import app.color.HeroIconColor;
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;

public class HomeHeroOptionsHorizontalBinding extends HomeHeroOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // vwSpacer has an id but no binding expression, so mapBindings finds it by id and stores
        // it at index 11.
        sViewsWithIds.put(R.id.vwSpacer, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private InverseBindingListener favouriteListener = new InverseBindingListener() {
        // Runs when the check box's checked state changes, once the listener is attached in
        // executeBindings under bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.isFavourite
            boolean isFavourite = ckBoxLike.isChecked();
            {
                // Set viewModel.isFavourite to the new value
                {
                    // Reads mViewModel at change time; with no view model or no LiveData the new
                    // state is simply not stored.
                    HomeHeroOptionsVM vm = mViewModel;
                    if (vm != null) {
                        MutableLiveData<Boolean> vmIsFavourite = vm.isFavourite();
                        if (vmIsFavourite != null) {
                            // setValue must run on the main thread. The resulting LiveData change
                            // sets dirty bit 0x1, and the rebind calls setChecked with the same
                            // value, which the adapter skips when the state already matches, so no
                            // loop occurs.
                            vmIsFavourite.setValue(isFavourite);
                        }
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public HomeHeroOptionsHorizontalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve views: index 0 is the root layout, 1 to 10 the check box and the image buttons,
        // and 11 the spacer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HomeHeroOptionsHorizontalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, holds the observed isFavourite LiveData.
        super(bindingComponent, root, 1
                , (AIMCheckBox) bindings[2]
                , (AIMImageView) bindings[5]
                , (AIMImageView) bindings[6]
                , (AIMImageView) bindings[9]
                , (AIMImageView) bindings[3]
                , (AIMImageView) bindings[1]
                , (AIMImageView) bindings[7]
                , (AIMImageView) bindings[4]
                , (AIMImageView) bindings[8]
                , (AIMImageView) bindings[10]
                , (View) bindings[11]
        );
        this.ckBoxLike.setTag(null);
        this.imgBtCallUs.setTag(null);
        this.imgBtEmailus.setTag(null);
        this.imgBtMore.setTag(null);
        this.imgBtRecordMessage.setTag(null);
        this.imgBtShare.setTag(null);
        this.imgBtTextUs.setTag(null);
        this.imgBtWebsite.setTag(null);
        this.imgBtWhatsApp.setTag(null);
        this.imgBtnMoreInfo.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is only ever registered with the isFavourite LiveData, so the cast
                // matches what was registered.
                return onFavouriteChanged((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onFavouriteChanged(MutableLiveData<Boolean> ViewModelFavourite, int fieldId) {
        switch (fieldId) {
            // Only the all-fields notification marks the value dirty; any other field id is
            // ignored and returns false.
            case AppR.ViewModelResources._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 isFavourite, 0x2 viewModel, 0x4 invalidateAll, 0x8/0x10 not favourite/favourite
        Drawable likeSelectedDrawable = null;
        Drawable likeDrawable = null;
        java.lang.String removeFromFavouritesText = null;
        // Stays 0 when there is no view model or hero icon color, and that 0 is passed to every
        // tint adapter.
        int heroIconColorColor = 0;
        java.lang.String stringsOptionsMenuShare = null;
        java.lang.String stringsOptionsMenuOpenLink = null;
        java.lang.String addToFavouritesText = null;
        java.lang.String stringsOptionsMenuSms = null;
        java.lang.String stringsAccessButtonOverflowOptions = null;
        java.lang.String stringsOptionsMenuCallStudio = null;
        java.lang.String stringsOptionsMenuEmail = null;
        java.lang.String stringsAccessibilityMoreInfo = null;
        java.lang.String stringsOptionsMenuWhatsapp = null;
        java.lang.String stringsRecordPageTitle = null;
        boolean isFavourite = false;
        Languages.Language.Strings strings = null;
        java.lang.String ckBoxLikeContentDescription = null;
        HeroIconColor heroIconColor = null;
        HomeHeroOptionsVM viewModel = this.mViewModel;

        // Runs when isFavourite, the view model or everything is dirty.
        if ((dirtyFlags & 0x7L) != 0) {
            // Colors and strings depend only on the view model, so a change in the favourite value
            // alone (0x1) skips these reads.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.heroIconColor
                    heroIconColor = viewModel.getHeroIconColor();
                    // read viewModel.strings
                    strings = viewModel.getStrings();
                }
                // read viewModel.heroIconColor != null ? viewModel.heroIconColor.getColor()
                heroIconColorColor = heroIconColor != null ? heroIconColor.getColor() : 0;
                // read viewModel.strings != null ? viewModel.strings.getOptions_menu_share()
                stringsOptionsMenuShare = strings != null ? strings.getOptions_menu_share() : null;
                // read viewModel.strings != null ? viewModel.strings.getOptions_menu_open_link()
                stringsOptionsMenuOpenLink = strings != null ? strings.getOptions_menu_open_link() : null;
                // read viewModel.strings != null ? viewModel.strings.getOptions_menu_sms()
                stringsOptionsMenuSms = strings != null ? strings.getOptions_menu_sms() : null;
                // read viewModel.strings != null ? viewModel.strings.getAccess_button_overflow_options()
                stringsAccessButtonOverflowOptions = strings != null ? strings.getAccess_button_overflow_options() : null;
                // read viewModel.strings != null ? viewModel.strings.getOptions_menu_call_studio()
                stringsOptionsMenuCallStudio = strings != null ? strings.getOptions_menu_call_studio() : null;
                // read viewModel.strings != null ? viewModel.strings.getOptions_menu_email()
                stringsOptionsMenuEmail = strings != null ? strings.getOptions_menu_email() : null;
                // read viewModel.strings != null ? viewModel.strings.getAccessibility_more_info()
                stringsAccessibilityMoreInfo = strings != null ? strings.getAccessibility_more_info() : null;
                // read viewModel.strings != null ? viewModel.strings.getOptions_menu_whatsapp()
                stringsOptionsMenuWhatsapp = strings != null ? strings.getOptions_menu_whatsapp() : null;
                // read viewModel.strings != null ? viewModel.strings.getRecord_page_title()
                stringsRecordPageTitle = strings != null ? strings.getRecord_page_title() : null;
            }


            // read viewModel.isFavourite
            MutableLiveData<Boolean> viewModelIsFavourite = viewModel != null ? viewModel.isFavourite() : null;

            // Moves the slot-0 observation to the current model's LiveData and drops the previous
            // one; a null value leaves nothing observed.
            updateLiveDataRegistration(0, viewModelIsFavourite);


            // read safeUnbox(viewModel.isFavourite.getValue())
            isFavourite = safeUnbox(viewModelIsFavourite != null ? viewModelIsFavourite.getValue() : null);

            // Records the favourite state as 0x10 when true or 0x8 when false, so only the
            // matching accessibility string is read below.
            if ((dirtyFlags & 0x7L) != 0) {
                if (isFavourite) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }


        // Strings are read again here because on a change of the favourite value alone the block
        // above was skipped and strings is still null. For example, flags 0x1 becomes 0x11 when
        // the value turns true, which re-reads strings and fetches the remove-from-favourites
        // text.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                // read viewModel.strings
                strings = viewModel.getStrings();
            }

            if ((dirtyFlags & 0x10L) != 0) {
                // read viewModel.strings != null ? viewModel.strings.getAccessibility_remove_from_favourites()
                removeFromFavouritesText = strings != null ? strings.getAccessibility_remove_from_favourites() : null;
            }
            if ((dirtyFlags & 0x8L) != 0) {
                // read viewModel.strings != null ? viewModel.strings.getAccessibility_add_to_favourites()
                addToFavouritesText = strings != null ? strings.getAccessibility_add_to_favourites() : null;
            }

        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The box describes the action it would take: remove when it is already a favourite,
            // add otherwise.
            ckBoxLikeContentDescription = isFavourite ? removeFromFavouritesText : addToFavouritesText;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both selector drawables are reloaded from the root view's context on each view-model
            // change.
            likeSelectedDrawable = ContextCompat.getDrawable(this.getRoot().getContext(), R.drawable.aim_like_large_selector_selected);
            likeDrawable = ContextCompat.getDrawable(this.getRoot().getContext(), R.drawable.aim_like_large_selector);
        }


        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ckBoxLike, isFavourite);
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.ckBoxLike.setContentDescription(ckBoxLikeContentDescription);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same hero color is passed for both drawable states.
            CheckBoxBindings.setCheckBoxStateListDrawable(this.ckBoxLike, likeSelectedDrawable, likeDrawable, heroIconColorColor, heroIconColorColor);
            IconBindingAdapter.setImageIconColor(this.imgBtCallUs, heroIconColorColor);
            IconBindingAdapter.setImageIconColor(this.imgBtEmailus, heroIconColorColor);
            IconBindingAdapter.setImageIconColor(this.imgBtMore, heroIconColorColor);
            IconBindingAdapter.setImageIconColor(this.imgBtRecordMessage, heroIconColorColor);
            IconBindingAdapter.setImageIconColor(this.imgBtShare, heroIconColorColor);
            IconBindingAdapter.setImageIconColor(this.imgBtTextUs, heroIconColorColor);
            IconBindingAdapter.setImageIconColor(this.imgBtWebsite, heroIconColorColor);
            IconBindingAdapter.setImageIconColor(this.imgBtWhatsApp, heroIconColorColor);
            // Only eight buttons are tinted above, but all nine image views receive a content
            // description, including imgBtnMoreInfo.
            if (getBuildSdkInt() >= 4) {
                this.imgBtCallUs.setContentDescription(stringsOptionsMenuCallStudio);
                this.imgBtEmailus.setContentDescription(stringsOptionsMenuEmail);
                this.imgBtMore.setContentDescription(stringsAccessButtonOverflowOptions);
                this.imgBtRecordMessage.setContentDescription(stringsRecordPageTitle);
                this.imgBtShare.setContentDescription(stringsOptionsMenuShare);
                this.imgBtTextUs.setContentDescription(stringsOptionsMenuSms);
                this.imgBtWebsite.setContentDescription(stringsOptionsMenuOpenLink);
                this.imgBtWhatsApp.setContentDescription(stringsOptionsMenuWhatsapp);
                this.imgBtnMoreInfo.setContentDescription(stringsAccessibilityMoreInfo);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attaches the inverse listener once, on full invalidation, with no plain
            // checked-change listener.
            CompoundButtonBindingAdapter.setListeners(this.ckBoxLike, null, favouriteListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-invalidation bit; the 0x6 and 0x7 masks both include 0x4, so every
            // binding runs.
            mDirtyFlags = 0x4L;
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
        if (AppR.ViewModelResources.viewModel == variableId) {
            setViewModel((HomeHeroOptionsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeHeroOptionsVM viewModel) {
        // The model is stored before bit 0x2 is set, so the requested rebind reads it and
        // re-registers its isFavourite LiveData.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppR.ViewModelResources.viewModel);
        super.requestRebind();
    }
}
