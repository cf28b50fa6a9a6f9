/*
 * Binds a podcasts hero card to a Podcasts1VM. It observes seven LiveData values, records each
 * change as a bit in dirtyFlags, and on each executeBindings pass pushes only the affected values
 * into the header, artwork, background, progress panel and text views. The change handlers and
 * setViewModel only set bits and request a rebind. executeBindings takes and clears the bits under
 * the object lock, then reads and re-registers the LiveData groups those bits select. Two click
 * listeners route taps through _internalCallbackOnClick to the view model's more-options and
 * more-info actions.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

public class HomeHeroPodcasts1Binding extends HomeHeroPodcastsBinding implements callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Looks up views that carry no binding tag by id; the wrapper layout is placed in slot 9 of
     * the ten-slot bindings array.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(app.resources4.ViewIds.lytHeroDetailsWrapper, 9);
    }

    // views
    @NonNull
    private final LinearLayout lytHeroDetails;
    // listeners
    @Nullable
    private final View.OnClickListener moreInfoListener;
    @Nullable
    private final View.OnClickListener moreOptionsListener;
    // bits of the bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    public HomeHeroPodcasts1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots: positions 0 to 8 from the layout, plus the id-mapped
        // wrapper at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private HomeHeroPodcasts1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots (0 to 6), one for each LiveData that executeBindings registers.
        super(bindingComponent, root, 7
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[7]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (AIMAspectRatioFrameLayout) bindings[0]
                , (LinearLayout) bindings[9]
                , (AIMHorizontalProgressPanel) bindings[8]
                , (AimTextView) bindings[5]
                , (AimTextView) bindings[6]
        );
        // Clears the binding tags that mapBindings used to locate each view.
        this.imgBtOptions.setTag(null);
        this.imgBtnMoreInfo.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        this.lytHeroDetails = (LinearLayout) bindings[3];
        this.lytHeroDetails.setTag(null);
        this.progPanelHero.setTag(null);
        this.txtVwPlaybackType.setTag(null);
        this.txtVwTitle.setTag(null);
        // Tags the root so this binding can later be recovered from the view.
        setRootTag(root);
        // listeners
        moreInfoListener = new callback.ItemClickListener(this, 2);
        // The number passed to ItemClickListener is the sourceId that _internalCallbackOnClick
        // switches on: 1 for more options, 2 for more info.
        moreOptionsListener = new callback.ItemClickListener(this, 1);
        // Replaces the initial all-ones flags with the full-refresh bit, so the first pass applies
        // every binding.
        invalidateAll();
    }

    /**
     * dirtyFlags bits: 0x1 odProgress, 0x2 podcastInfoVisible, 0x4 title, 0x8 artImageErrorUrl,
     * 0x10 descriptionAvailable, 0x20 artImageUrl, 0x40 blurBackgroundImage, 0x80 viewModel, 0x100
     * full refresh. Each handler below sets its bit only for a whole-value change (_all), and
     * returning true lets the base class schedule a rebind.
     */
    private boolean onArtImageErrorUrlChanged(MutableLiveData<String> viewModelArtImageErrorUrl, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onArtImageUrlChanged(MutableLiveData<String> viewModelArtImageUrl, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onBlurBackgroundImageChanged(MutableLiveData<Boolean> viewModelBlurBackgroundImage, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionAvailableChanged(MutableLiveData<Boolean> viewModelDescriptionAvailable, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onOdProgressChanged(MutableLiveData<Integer> viewModelOdProgress, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPodcastInfoVisibleChanged(MutableLiveData<Boolean> viewModelPodcastInfoVisible, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the field once, so the null check and the call use the same reference. A tap made
        // while no view model is set does nothing.
        final com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM viewModel = this.viewModel;
        if (sourceId == 1) {
            final boolean viewModelOnMoreOptionSelected = viewModel != null;
            if (viewModelOnMoreOptionSelected) {
                viewModel.onMoreOptionSelected();
            }
        } else if (sourceId == 2) {
            final boolean viewModelOnMoreInfoSelected = viewModel != null;
            if (viewModelOnMoreInfoSelected) {
                viewModel.onMoreInfoSelected();
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onOdProgressChanged((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onPodcastInfoVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onArtImageErrorUrlChanged((MutableLiveData<String>) object, fieldId);
            case 4:
                return onDescriptionAvailableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onArtImageUrlChanged((MutableLiveData<String>) object, fieldId);
            case 6:
                return onBlurBackgroundImageChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 is part of every group mask, so a new view model re-reads all values and
            // re-registers all seven LiveData slots.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits inside the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        LiveData<Integer> viewModelOdProgress = null;
        app.color.PrimaryColor viewModelPrimaryColor = null;
        int viewModelOdProgressUnbox = 0;
        Styles.Style viewModelStyle = null;
        LiveData<Boolean> viewModelPodcastInfoVisible = null;
        String viewModelArtImageUrlGetValue = null;
        boolean descriptionAvailableBoolean = false;
        Languages.Language.Strings viewModelStrings = null;
        boolean podcastInfoVisibleBoolean = false;
        int lytHeroDetailsVisibility = 0;
        float heroBackgroundImageSize = 0f;
        LiveData<String> viewModelArtImageErrorUrl = null;
        String blockLabelTextColor = null;
        LiveData<Boolean> viewModelDescriptionAvailable = null;
        String moreOptions = null;
        LiveData<Boolean> viewModelBlurBackgroundImage = null;
        LiveData<String> viewModelArtImageUrl = null;
        Float blockLabelFontSize = null;
        String nowPlaying = null;
        String primaryColor = null;
        String moreInfoDescription = null;
        String artImageErrorUrl = null;
        RoundedCornerType descriptionAvailable = null;
        boolean blurBackgroundImageBoolean = false;
        int heroBackgroundBlur = 0;
        LiveData<String> viewModelTitle = null;
        com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM viewModel = this.viewModel;
        // 0x1ff covers all nine input bits. Each nested mask below pairs one LiveData bit with
        // 0x80 and 0x100, for example 0x181 for odProgress.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.odProgress
                viewModelOdProgress = (viewModel != null) ? viewModel.getOdProgress() : null;
                // Re-registers slot 0 against whatever LiveData the current view model returns, so
                // a swapped view model is observed instead of the old one.
                updateLiveDataRegistration(0, viewModelOdProgress);
                // safeUnbox turns a missing value into 0, so the progress panel shows 0 until the
                // LiveData has a value.
                viewModelOdProgressUnbox = safeUnbox((viewModelOdProgress != null) ? viewModelOdProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel.podcastInfoVisible
                viewModelPodcastInfoVisible = (viewModel != null) ? viewModel.getPodcastInfoVisible() : null;
                updateLiveDataRegistration(1, viewModelPodcastInfoVisible);
                // A null or unset value unboxes to false, which hides lytHeroDetails (GONE).
                podcastInfoVisibleBoolean = safeUnbox((viewModelPodcastInfoVisible != null) ? viewModelPodcastInfoVisible.getValue() : null);
                if ((dirtyFlags & 0x182L) != 0) {
                    dirtyFlags |= podcastInfoVisibleBoolean ? 0x00010000L : 0x00008000L;
                }
                lytHeroDetailsVisibility = podcastInfoVisibleBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.title
                viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                updateLiveDataRegistration(2, viewModelTitle);
                title = (viewModelTitle != null) ? viewModelTitle.getValue() : null;
            }
            // These are plain getters with no registration, so colour, strings and style are
            // refreshed only when the view model is set or everything is invalidated, never by a
            // LiveData change.
            if ((dirtyFlags & 0x180L) != 0) {
                // read viewModel.primaryColor
                viewModelPrimaryColor = (viewModel != null) ? viewModel.getPrimaryColor() : null;
                // read viewModel.strings
                viewModelStrings = (viewModel != null) ? viewModel.getStrings() : null;
                // read viewModel.style
                viewModelStyle = (viewModel != null) ? viewModel.getStyle() : null;
                // read viewModel.primaryColor.getColor()
                primaryColor = (viewModelPrimaryColor != null) ? viewModelPrimaryColor.getColor() : null;
                // read viewModel.strings.getAccessibility_more_info()
                moreInfoDescription = (viewModelStrings != null) ? viewModelStrings.getAccessibility_more_info() : null;
                // read viewModel.strings.getAccess_home_more_button()
                moreOptions = (viewModelStrings != null) ? viewModelStrings.getAccess_home_more_button() : null;
                // read viewModel.strings.getSchedule_programme_nowplaying()
                nowPlaying = (viewModelStrings != null) ? viewModelStrings.getSchedule_programme_nowplaying() : null;
                // read viewModel.style.getBlockLabelTextColor()
                blockLabelTextColor = (viewModelStyle != null) ? viewModelStyle.getBlockLabelTextColor() : null;
                // read viewModel.style.getBlockLabelFontSize()
                blockLabelFontSize = (viewModelStyle != null) ? viewModelStyle.getBlockLabelFontSize() : null;
            }
            // The two URL values and the blur flag are read together, so a change to any one of
            // them still gives the background all three current inputs. Blur true gives radius 10
            // and the blurred-size dimension for width and height; false gives -1 and -1f for
            // both.
            if ((dirtyFlags & 0x1e8L) != 0) {
                // read viewModel.artImageErrorUrl
                viewModelArtImageErrorUrl = (viewModel != null) ? viewModel.getArtImageErrorUrl() : null;
                // read viewModel.artImageUrl
                viewModelArtImageUrl = (viewModel != null) ? viewModel.getArtImageUrl() : null;
                // read viewModel.blurBackgroundImage
                viewModelBlurBackgroundImage = (viewModel != null) ? viewModel.getBlurBackgroundImage() : null;
                // Slots 3, 5 and 6 must match the case numbers in onFieldChange so that each
                // change sets its own bit.
                updateLiveDataRegistration(3, viewModelArtImageErrorUrl);
                updateLiveDataRegistration(5, viewModelArtImageUrl);
                updateLiveDataRegistration(6, viewModelBlurBackgroundImage);
                artImageErrorUrl = (viewModelArtImageErrorUrl != null) ? viewModelArtImageErrorUrl.getValue() : null;
                viewModelArtImageUrlGetValue = (viewModelArtImageUrl != null) ? viewModelArtImageUrl.getValue() : null;
                blurBackgroundImageBoolean = safeUnbox((viewModelBlurBackgroundImage != null) ? viewModelBlurBackgroundImage.getValue() : null);
                // read viewModel.blurBackgroundImage.getValue() ? 10 : -1
                heroBackgroundBlur = blurBackgroundImageBoolean ? 10 : -1;
                if ((dirtyFlags & 0x1e8L) != 0) {
                    dirtyFlags |= blurBackgroundImageBoolean ? 0x1400L : 0xa00L;
                }
                // read viewModel.blurBackgroundImage.getValue() ? @dimen/hero_background_blurred_image_size : -1
                heroBackgroundImageSize = blurBackgroundImageBoolean ? imgVwHeroBackground.getResources().getDimension(app.resources4.DimenIds.hero_background_blurred_image_size) : -1f;
            }
            // True selects TOP_CORNERS and false or missing selects ALL_CORNERS for the header's
            // rounding.
            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel.descriptionAvailable
                viewModelDescriptionAvailable = (viewModel != null) ? viewModel.getDescriptionAvailable() : null;
                updateLiveDataRegistration(4, viewModelDescriptionAvailable);
                descriptionAvailableBoolean = safeUnbox((viewModelDescriptionAvailable != null) ? viewModelDescriptionAvailable.getValue() : null);
                if ((dirtyFlags & 0x190L) != 0) {
                    dirtyFlags |= descriptionAvailableBoolean ? 0x00004000L : 0x00002000L;
                }
                // read safeUnbox(viewModel.descriptionAvailable.getValue()) ? TOP_CORNERS : ALL_CORNERS
                descriptionAvailable = descriptionAvailableBoolean ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS;
            }
        }
        // Setup that depends on no input runs only on a full refresh: click listeners, corner
        // rounding, and the header's fixed 1.6 aspect ratio.
        if ((dirtyFlags & 0x100L) != 0) {
            this.imgBtOptions.setOnClickListener(moreOptionsListener);
            this.imgBtnMoreInfo.setOnClickListener(moreInfoListener);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.imgVwArt, true, null, null
                    , this.getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.lytHeader.setAspectRatio(1.6f);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.txtVwPlaybackType, true, null, null, null);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Content descriptions are applied only when the reported build SDK level is at least
            // 4.
            if (getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(moreOptions);
                this.imgBtnMoreInfo.setContentDescription(moreInfoDescription);
            }
            app.binding.BindingAdapters.setBackgroundColor(this.progPanelHero, primaryColor);
            app.binding.BindingAdapters.setTextColor(this.txtVwPlaybackType, blockLabelTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwPlaybackType, blockLabelFontSize);
            app.binding.BindingAdapters.setBackgroundColor(this.txtVwPlaybackType, primaryColor);
            this.txtVwPlaybackType.setText(nowPlaying);
        }
        // The artwork mask 0x1a8 leaves out the blur bit 0x40. If only blurBackgroundImage changes
        // (0x40), 0x40 & 0x1a8 is 0 and the artwork is not reloaded, while 0x40 & 0x1e8 is not 0
        // and the background is.
        if ((dirtyFlags & 0x1a8L) != 0) {
            app.binding.images.ImageBindings.setImageUrl(this.imgVwArt, viewModelArtImageUrlGetValue, artImageErrorUrl, null
                    , null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1e8L) != 0) {
            // The background reuses the artwork URL and error URL, adding the blur radius and the
            // target size worked out above.
            app.binding.images.ImageBindings.setImageUrl(this.imgVwHeroBackground, viewModelArtImageUrlGetValue, artImageErrorUrl, null
                    , heroBackgroundBlur, heroBackgroundImageSize, heroBackgroundImageSize, null, null, null, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.lytHeader, null, null, descriptionAvailable, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.lytHeroDetails.setVisibility(lytHeroDetailsVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            app.binding.adapters.HorizontalProgressBindings.setProgress(this.progPanelHero, viewModelOdProgressUnbox);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.txtVwTitle.setText(title);
        }
    }

    /**
     * Reports pending work while any bit is set, including the initial all-ones value before the
     * constructor resets it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Because 0x100 is in every mask, any bits already pending
            // are covered by the full pass anyway.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Accepts only the viewModel variable id, and returns false for any other id. An object of the
     * wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (app.resources4.AttrIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
