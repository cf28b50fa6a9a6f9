/*
 * Keeps the views of a hero header in step with a NowPlaying1VM view model by using a bit mask of
 * pending work. Each of the twenty observed LiveData fields owns one bit, and so do a new view
 * model and a full invalidation. The field observers, setViewModel and invalidateAll set bits
 * under the object lock. executeBindings takes and clears the mask, re-reads only the values whose
 * bits are set and pushes them into the views. Clicks on the like box, the options button and the
 * more-info button are routed by numeric id to view model callbacks. The like box also writes its
 * checked state back to the view model.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.CheckBoxBindings;
import app.binding.adapters.HorizontalProgressBindings;
import app.binding.adapters.ImageButtonBindings;
import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import callback.ItemClickListener;
import app.color.HeroIconColor;
import app.color.PrimaryColor;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.resources4.AttrIds;
import app.resources4.DimenIds;
import app.resources4.DrawableIds2;
import app.resources4.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Data binding class for the hero details layout. It watches twenty LiveData fields of
 * NowPlaying1VM and pushes their values into the views only when the matching dirty bits
 * are set.
 */
public class HeroDetailsBinding2 extends HeroNowPlayingBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViewIds = new SparseIntArray();

    static {
        // Lets mapBindings find this view by its id and store it in slot 10 of the bindings array,
        // which the private constructor casts to LinearLayout.
        includedViewIds.put(ViewIds.lytHeroDetailsWrapper, 10);
    }

    // bit mask of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener moreInfoClickListener;
    @Nullable
    private final View.OnClickListener favouriteClickListener;
    @Nullable
    private final View.OnClickListener optionsClickListener;
    /**
     * Two-way listener that the full-invalidation block of executeBindings installs on ckBoxLike.
     * It copies the box's checked state into the view model's favourite LiveData.
     */
    private InverseBindingListener likeCheckedListener;

    public HeroDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree under root and collects the 11 bound views into an array, using the
        // layout's binding tags and the id table above, then hands that array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, includedViewIds));
    }

    private HeroDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of local observable slots, matching the ids 0 to 19 used with
        // updateLiveDataRegistration and onFieldChange. Each array index cast here must match the
        // slot that mapBindings filled for that view.
        super(bindingComponent, root, 20
                // views
                , (AIMCheckBox) bindings[2]
                , (AIMImageButton) bindings[3]
                , (ImageButton) bindings[8]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (AIMAspectRatioFrameLayout) bindings[0]
                , (LinearLayout) bindings[10]
                , (AIMHorizontalProgressPanel) bindings[9]
                , (AimTextView) bindings[5]
                , (AimTextView) bindings[7]
                , (AimTextView) bindings[6]
        );
        // Reads mViewModel when the checkbox changes, not when the listener is built, so it
        // follows later setViewModel calls. With no view model, or a null favourite LiveData, the
        // change is dropped.
        likeCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Two-way binding: pushes the checkbox state back into viewModel.isFavourite()
                boolean likeChecked = ckBoxLike.isChecked();
                NowPlaying1VM viewModel = mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFavourite = viewModel.isFavourite();
                    if (viewModelFavourite != null) {
                        // The favourite LiveData is observed as local field 16, so this write sets
                        // bit 0x10000 and schedules a rebind. That rebind sets the box to the
                        // value it already shows, which the androidx CompoundButtonBindingAdapter
                        // skips when the state already matches.
                        viewModelFavourite.setValue(likeChecked);
                    }
                }
            }
        };
        // Clears the tags that located these views during mapping, then setRootTag ties this
        // binding to the root view.
        ckBoxLike.setTag(null);
        imgBtOptions.setTag(null);
        imgBtnMoreInfo.setTag(null);
        imgVwArt.setTag(null);
        imgVwHeroBackground.setTag(null);
        lytHeader.setTag(null);
        progPanelHero.setTag(null);
        txtVwPlaybackType.setTag(null);
        txtVwSubTitle.setTag(null);
        txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        moreInfoClickListener = new ItemClickListener(this, 3);
        favouriteClickListener = new ItemClickListener(this, 1);
        optionsClickListener = new ItemClickListener(this, 2);
        // Sets the full-invalidation bit and requests the first pass, so every view gets a value
        // even before a view model is set; without one, the values fall back to null, false or 0.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0 to 19 mark the observed fields by local id, bit 20 (0x100000) a new view
            // model and bit 21 (0x200000) a full invalidation. This line assigns rather than ORs,
            // because every block in executeBindings also tests bit 21, so any bits it overwrites
            // have their work redone anyway. It also replaces the starting value of -1 before the
            // first pass.
            mDirtyFlags = 2097152L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations can share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings, even a bit for a single
            // field.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean _v = true;
        // Only the viewModel variable is accepted, and the object must be a NowPlaying1VM or the
        // cast fails. Any other id returns false and leaves the binding unchanged.
        if (AttrIds.viewModel == variableId) {
            setViewModel((NowPlaying1VM) object);
            _v = true;
        } else {
            _v = false;
        }
        return _v;
    }

    /**
     * When this returns true, the framework schedules a rebind. Each cast assumes the slot holds
     * the LiveData registered under that id in executeBindings; slot 0, for example, is
     * getOdProgress and slot 18 is getTitleMaxLines.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the local registration id passed to updateLiveDataRegistration. Each case
        // must match both that id and the dirty bit its handler sets. For example, field 5 is live
        // and sets 0x20. Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOdProgress((MutableLiveData<java.lang.Integer>) observable, fieldId);
            case 1:
                return onChangeViewModelSubTitle((MutableLiveData<java.lang.String>) observable, fieldId);
            case 2:
                return onChangeViewModelTitle((MutableLiveData<java.lang.String>) observable, fieldId);
            case 3:
                return onChangeViewModelHeroArtErrorRes((MutableLiveData<java.lang.Integer>) observable, fieldId);
            case 4:
                return onChangeViewModelDescriptionAvailable((MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 5:
                return onChangeViewModelLive((MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 6:
                return onChangeViewModelPlaybackType((MutableLiveData<java.lang.String>) observable, fieldId);
            case 7:
                return onChangeViewModelMoreInfoVisible((MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 8:
                return onChangeViewModelShowProgress((MutableLiveData<java.lang.Integer>) observable, fieldId);
            case 9:
                return onChangeViewModelProgressPanelVisible((MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 10:
                return onChangeViewModelHeroArtErrorUrl((MutableLiveData<java.lang.String>) observable, fieldId);
            case 11:
                return onChangeViewModelHeroBackgroundBlur((MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 12:
                return onChangeViewModelArtWorkVisible((MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 13:
                return onChangeViewModelTitleVisible((MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 14:
                return onChangeViewModelSubTitleVisible((MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 15:
                return onChangeViewModelHeroArtUrl((MutableLiveData<java.lang.String>) observable, fieldId);
            case 16:
                return onChangeViewModelFavourite((MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 17:
                return onChangeViewModelPlaybackTypeVisible((MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 18:
                return onChangeViewModelTitleMaxLines((MutableLiveData<java.lang.Integer>) observable, fieldId);
            case 19:
                return onChangeViewModelTrackFavouriteVisible((MutableLiveData<java.lang.Boolean>) observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the mask under the lock. A field change that arrives while this
            // pass runs therefore sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local. A null model makes every getter below yield
        // null, so each view gets its null, false or 0 default.
        NowPlaying1VM viewModel = mViewModel;
        // Bits 20 and 21 mean a new view model or a full invalidation. Only then are the like
        // drawables, colours, strings and style re-read. Those come from plain getters with no
        // observer, so a change inside them shows only after setViewModel or invalidateAll.
        long viewModelDirty = dirtyFlags & 0x300000L;
        Drawable likeSelectedDrawable;
        Drawable likeDrawable;
        if (viewModelDirty != 0L) {
            // Both like drawables are loaded from the root view's context on each such pass. They
            // are used only by the CheckBoxBindings call in the 0x300000 block further down.
            likeSelectedDrawable = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds2.aim_like_large_selector_selected);
            likeDrawable = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds2.aim_like_large_selector);
        } else {
            likeSelectedDrawable = null;
            likeDrawable = null;
        }
        float heroBackgroundSize;
        int heroBackgroundBlurRadius;
        Integer heroArtErrorRes;
        String heroArtUrl;
        String heroArtErrorUrl;
        Float showTimeFontSize;
        String blockLabelTextColor;
        int progressPanelVisibility;
        int titleVisibility;
        boolean favourite;
        int likeVisibility;
        String subTitle;
        String primaryColor;
        int heroIconColor;
        String moreOptionsDescription;
        Float blockLabelFontSize;
        String showNameTextColor;
        String showTimeTextColor;
        RoundedCornerType headerCornerType;
        int subTitleVisibility;
        int playbackTypeVisibility;
        String title;
        Float showNameFontSize;
        boolean live;
        String playbackType;
        int titleMaxLines;
        int artWorkVisibility;
        int moreInfoVisibility;
        String moreInfoDescription;
        // If none of bits 0 to 21 is set, every value takes the default in the else branch and no
        // view is touched. Each later update tests a bit in that range, or bit 34 or 35, and those
        // two are only set inside this branch.
        if ((0x3fffffL & dirtyFlags) != 0L) {
            // Each block tests its field bit together with 0x300000, so it runs when that LiveData
            // changed, the view model was replaced or everything was invalidated. It re-registers
            // the LiveData under its local id, which moves the observer to the current model's
            // instance or removes it when there is none. It then reads the current value.
            if ((dirtyFlags & 0x300002L) != 0L) {
                LiveData subTitleData = viewModel != null ? viewModel.getSubTitle() : null;
                updateLiveDataRegistration(1, subTitleData);
                subTitle = subTitleData != null ? (String) subTitleData.getValue() : null;
            } else {
                subTitle = null;
            }
            if ((dirtyFlags & 0x300004L) != 0L) {
                LiveData titleData = viewModel != null ? viewModel.getTitle() : null;
                // Local id 2 pairs with case 2 in onFieldChange and with bit 0x4, which
                // onChangeViewModelTitle sets. All three must change together.
                updateLiveDataRegistration(2, titleData);
                title = titleData != null ? (String) titleData.getValue() : null;
            } else {
                title = null;
            }
            if (viewModelDirty != 0L) {
                PrimaryColor primaryColorValue;
                HeroIconColor heroIconColorValue;
                Languages.Language.Strings strings;
                Styles.Style style;
                if (viewModel != null) {
                    primaryColorValue = viewModel.getPrimaryColor();
                    heroIconColorValue = viewModel.getHeroIconColor();
                    strings = viewModel.getStrings();
                    style = viewModel.getStyle();
                } else {
                    primaryColorValue = null;
                    heroIconColorValue = null;
                    strings = null;
                    style = null;
                }
                // A missing primary colour stays null and is passed as null to both
                // setBackgroundColor calls below.
                primaryColor = primaryColorValue != null ? primaryColorValue.getColor() : null;
                // The icon colour falls back to 0 when the view model or its colour is missing,
                // and that 0 is still handed to the checkbox and options icon adapters.
                heroIconColor = heroIconColorValue != null ? heroIconColorValue.getColor() : 0;
                if (strings != null) {
                    moreInfoDescription = strings.getAccessibility_more_info();
                    moreOptionsDescription = strings.getAccess_home_more_button();
                } else {
                    moreOptionsDescription = null;
                    moreInfoDescription = null;
                }
                if (style != null) {
                    showTimeFontSize = style.getShowTimeFontSize();
                    blockLabelFontSize = style.getBlockLabelFontSize();
                    showNameTextColor = style.getShowNameTextColor();
                    showTimeTextColor = style.getShowTimeTextColor();
                    blockLabelTextColor = style.getBlockLabelTextColor();
                    showNameFontSize = style.getShowNameFontSize();
                } else {
                    showNameFontSize = null;
                    showTimeFontSize = null;
                    blockLabelFontSize = null;
                    showNameTextColor = null;
                    showTimeTextColor = null;
                    blockLabelTextColor = null;
                }
            } else {
                primaryColor = null;
                heroIconColor = 0;
                moreOptionsDescription = null;
                showNameFontSize = null;
                moreInfoDescription = null;
                showTimeFontSize = null;
                blockLabelFontSize = null;
                showNameTextColor = null;
                showTimeTextColor = null;
                blockLabelTextColor = null;
            }
            // 0x308c08 joins the error resource (bit 3), error URL (bit 10), blur flag (bit 11)
            // and art URL (bit 15) with bits 20 and 21. All four LiveData are re-registered
            // together whenever any one of them changes.
            long heroArtDirty = dirtyFlags & 0x308c08L;
            if (heroArtDirty != 0L) {
                LiveData heroArtErrorResData;
                LiveData heroArtErrorUrlData;
                LiveData heroBackgroundBlurData;
                LiveData heroArtUrlData;
                if (viewModel != null) {
                    heroArtErrorResData = viewModel.getHeroArtErrorRes();
                    heroArtErrorUrlData = viewModel.getHeroArtErrorUrl();
                    heroBackgroundBlurData = viewModel.getHeroBackgroundBlur();
                    heroArtUrlData = viewModel.getHeroArtUrl();
                } else {
                    heroBackgroundBlurData = null;
                    heroArtUrlData = null;
                    heroArtErrorUrlData = null;
                    heroArtErrorResData = null;
                }
                updateLiveDataRegistration(3, heroArtErrorResData);
                updateLiveDataRegistration(10, heroArtErrorUrlData);
                updateLiveDataRegistration(11, heroBackgroundBlurData);
                updateLiveDataRegistration(15, heroArtUrlData);
                heroArtErrorRes = heroArtErrorResData != null ? (Integer) heroArtErrorResData.getValue() : null;
                heroArtErrorUrl = heroArtErrorUrlData != null ? (String) heroArtErrorUrlData.getValue() : null;
                Boolean heroBackgroundBlurValue = heroBackgroundBlurData != null
                        ? (Boolean) heroBackgroundBlurData.getValue() : null;
                heroArtUrl = heroArtUrlData != null ? (String) heroArtUrlData.getValue() : null;
                // A null blur value unboxes to false, giving the unblurred settings.
                boolean heroBackgroundBlur = ViewDataBinding.safeUnbox(heroBackgroundBlurValue);
                if (heroArtDirty != 0L) {
                    dirtyFlags |= heroBackgroundBlur ? 570425344L : 285212672L;
                }
                // With blur on, the background gets radius 10 and the
                // hero_background_blurred_image_size dimension for both size arguments. With blur
                // off, the radius is -1 and both sizes are -1.0F.
                if (heroBackgroundBlur) {
                    heroBackgroundSize = imgVwHeroBackground.getResources().getDimension(DimenIds.hero_background_blurred_image_size);
                } else {
                    heroBackgroundSize = -1.0F;
                }
                heroBackgroundBlurRadius = heroBackgroundBlur ? 10 : -1;
            } else {
                // These zero defaults never reach a view. The background image call uses this same
                // mask, and the art image call uses 0x308400, which is a subset of it.
                heroBackgroundBlurRadius = 0;
                heroArtErrorRes = null;
                heroArtUrl = null;
                heroArtErrorUrl = null;
                heroBackgroundSize = 0.0F;
            }
            long descriptionDirty = dirtyFlags & 0x300010L;
            if (descriptionDirty != 0L) {
                LiveData descriptionAvailableData = viewModel != null ? viewModel.getDescriptionAvailable() : null;
                updateLiveDataRegistration(4, descriptionAvailableData);
                // A null value counts as no description.
                boolean descriptionAvailable = ViewDataBinding.safeUnbox(descriptionAvailableData != null
                        ? (Boolean) descriptionAvailableData.getValue() : null);
                if (descriptionDirty != 0L) {
                    dirtyFlags |= descriptionAvailable ? 2147483648L : 1073741824L;
                }
                // A description present gives lytHeader TOP_CORNERS; no description, or a null
                // flag, gives ALL_CORNERS.
                headerCornerType = descriptionAvailable ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS;
            } else {
                headerCornerType = null;
            }
            // Mask 0x300121 covers on-demand progress (bit 0), live (bit 5) and show progress (bit
            // 8). A change to either progress source must re-read live, because live decides which
            // of the two is shown.
            long liveDirty = dirtyFlags & 0x300121L;
            if (liveDirty != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getLive() : null;
                updateLiveDataRegistration(5, liveData);
                live = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (liveDirty != 0L) {
                    // The branch taken is recorded in the local copy as bit 35 (live) or bit 34
                    // (not live), and the two blocks after the big if read only the matching
                    // progress source. For example, live true with bit 0x100 set gives
                    // 0x800000000, so getShowProgress is registered under id 8 and its value is
                    // used.
                    if (live) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            } else {
                live = false;
            }
            if ((dirtyFlags & 0x300040L) != 0L) {
                LiveData playbackTypeData = viewModel != null ? viewModel.getPlaybackType() : null;
                updateLiveDataRegistration(6, playbackTypeData);
                // The playback type text is read only here and applied under the same mask further
                // down.
                playbackType = playbackTypeData != null ? (String) playbackTypeData.getValue() : null;
            } else {
                playbackType = null;
            }
            long moreInfoDirty = dirtyFlags & 0x300080L;
            if (moreInfoDirty != 0L) {
                LiveData moreInfoVisibleData = viewModel != null ? viewModel.getMoreInfoVisible() : null;
                updateLiveDataRegistration(7, moreInfoVisibleData);
                boolean moreInfoVisible = ViewDataBinding.safeUnbox(moreInfoVisibleData != null
                        ? (Boolean) moreInfoVisibleData.getValue() : null);
                if (moreInfoDirty != 0L) {
                    dirtyFlags |= moreInfoVisible ? 134217728L : 67108864L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so a false or null flag removes the
                // more-info button from the layout.
                moreInfoVisibility = !moreInfoVisible ? 8 : 0;
            } else {
                moreInfoVisibility = 0;
            }
            long progressPanelDirty = dirtyFlags & 0x300200L;
            if (progressPanelDirty != 0L) {
                LiveData progressPanelVisibleData = viewModel != null ? viewModel.getProgressPanelVisible() : null;
                updateLiveDataRegistration(9, progressPanelVisibleData);
                boolean progressPanelVisible = ViewDataBinding.safeUnbox(progressPanelVisibleData != null
                        ? (Boolean) progressPanelVisibleData.getValue() : null);
                if (progressPanelDirty != 0L) {
                    dirtyFlags |= progressPanelVisible ? 2199023255552L : 1099511627776L;
                }
                // A false or null flag hides the progress panel with GONE. The progress value
                // itself is still computed and pushed separately.
                progressPanelVisibility = !progressPanelVisible ? 8 : 0;
            } else {
                progressPanelVisibility = 0;
            }
            long artWorkDirty = dirtyFlags & 0x301000L;
            if (artWorkDirty != 0L) {
                LiveData artWorkVisibleData = viewModel != null ? viewModel.getArtWorkVisible() : null;
                updateLiveDataRegistration(12, artWorkVisibleData);
                boolean artWorkVisible = ViewDataBinding.safeUnbox(artWorkVisibleData != null
                        ? (Boolean) artWorkVisibleData.getValue() : null);
                if (artWorkDirty != 0L) {
                    dirtyFlags |= artWorkVisible ? 8589934592L : 4294967296L;
                }
                // Art work uses 4, View.INVISIBLE, so a hidden image keeps its space in the
                // layout, unlike the other views in this method, which use GONE.
                artWorkVisibility = !artWorkVisible ? 4 : 0;
            } else {
                artWorkVisibility = 0;
            }
            long titleVisibleDirty = dirtyFlags & 0x302000L;
            if (titleVisibleDirty != 0L) {
                LiveData titleVisibleData = viewModel != null ? viewModel.getTitleVisible() : null;
                updateLiveDataRegistration(13, titleVisibleData);
                boolean titleVisible = ViewDataBinding.safeUnbox(titleVisibleData != null
                        ? (Boolean) titleVisibleData.getValue() : null);
                if (titleVisibleDirty != 0L) {
                    dirtyFlags |= titleVisible ? 549755813888L : 274877906944L;
                }
                // A false or null flag removes the title with GONE.
                titleVisibility = !titleVisible ? 8 : 0;
            } else {
                titleVisibility = 0;
            }
            long subTitleVisibleDirty = dirtyFlags & 0x304000L;
            if (subTitleVisibleDirty != 0L) {
                LiveData subTitleVisibleData = viewModel != null ? viewModel.getSubTitleVisible() : null;
                updateLiveDataRegistration(14, subTitleVisibleData);
                boolean subTitleVisible = ViewDataBinding.safeUnbox(subTitleVisibleData != null
                        ? (Boolean) subTitleVisibleData.getValue() : null);
                if (subTitleVisibleDirty != 0L) {
                    dirtyFlags |= subTitleVisible ? 8796093022208L : 4398046511104L;
                }
                subTitleVisibility = !subTitleVisible ? 8 : 0;
            } else {
                subTitleVisibility = 0;
            }
            if ((dirtyFlags & 0x310000L) != 0L) {
                LiveData favouriteData = viewModel != null ? viewModel.isFavourite() : null;
                updateLiveDataRegistration(16, favouriteData);
                // This is local id 16, the same LiveData the two-way listener writes to, and null
                // counts as not favourite.
                favourite = ViewDataBinding.safeUnbox(favouriteData != null ? (Boolean) favouriteData.getValue() : null);
            } else {
                favourite = false;
            }
            long playbackTypeVisibleDirty = dirtyFlags & 0x320000L;
            if (playbackTypeVisibleDirty != 0L) {
                LiveData playbackTypeVisibleData = viewModel != null ? viewModel.getPlaybackTypeVisible() : null;
                updateLiveDataRegistration(17, playbackTypeVisibleData);
                boolean playbackTypeVisible = ViewDataBinding.safeUnbox(playbackTypeVisibleData != null
                        ? (Boolean) playbackTypeVisibleData.getValue() : null);
                if (playbackTypeVisibleDirty != 0L) {
                    dirtyFlags |= playbackTypeVisible ? 8388608L : 4194304L;
                }
                playbackTypeVisibility = !playbackTypeVisible ? 8 : 0;
            } else {
                playbackTypeVisibility = 0;
            }
            if ((dirtyFlags & 0x340000L) != 0L) {
                LiveData titleMaxLinesData = viewModel != null ? viewModel.getTitleMaxLines() : null;
                updateLiveDataRegistration(18, titleMaxLinesData);
                // A null max-lines value unboxes to 0, and that 0 is passed to setMaxLines as it
                // is.
                titleMaxLines = ViewDataBinding.safeUnbox(titleMaxLinesData != null
                        ? (Integer) titleMaxLinesData.getValue() : null);
            } else {
                titleMaxLines = 0;
            }
            long trackFavouriteDirty = dirtyFlags & 0x380000L;
            if (trackFavouriteDirty != 0L) {
                LiveData trackFavouriteVisibleData = viewModel != null ? viewModel.getTrackFavouriteVisible() : null;
                updateLiveDataRegistration(19, trackFavouriteVisibleData);
                boolean trackFavouriteVisible = ViewDataBinding.safeUnbox(trackFavouriteVisibleData != null
                        ? (Boolean) trackFavouriteVisibleData.getValue() : null);
                dirtyFlags = trackFavouriteDirty != 0L
                        ? dirtyFlags | (trackFavouriteVisible ? 137438953472L : 68719476736L) : dirtyFlags;
                // A false or null flag hides the like box with GONE, and true shows it.
                likeVisibility = trackFavouriteVisible ? 0 : 8;
            } else {
                likeVisibility = 0;
            }
        } else {
            primaryColor = null;
            favourite = false;
            likeVisibility = 0;
            moreInfoVisibility = 0;
            artWorkVisibility = 0;
            blockLabelTextColor = null;
            showTimeTextColor = null;
            blockLabelFontSize = null;
            moreInfoDescription = null;
            showNameFontSize = null;
            moreOptionsDescription = null;
            showNameTextColor = null;
            showTimeFontSize = null;
            heroBackgroundSize = 0.0F;
            live = false;
            titleVisibility = 0;
            heroIconColor = 0;
            title = null;
            titleMaxLines = 0;
            subTitleVisibility = 0;
            subTitle = null;
            heroBackgroundBlurRadius = 0;
            playbackTypeVisibility = 0;
            playbackType = null;
            progressPanelVisibility = 0;
            headerCornerType = null;
            heroArtErrorRes = null;
            heroArtUrl = null;
            heroArtErrorUrl = null;
        }
        Integer odProgress;
        // Runs only when the live block set bit 34, meaning the content is not live. The on-demand
        // progress is then read and registered under id 0.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            LiveData odProgressData = viewModel != null ? viewModel.getOdProgress() : null;
            updateLiveDataRegistration(0, odProgressData);
            odProgress = odProgressData != null ? (Integer) odProgressData.getValue() : null;
        } else {
            odProgress = null;
        }
        Integer showProgress;
        // Runs only when the live block set bit 35, meaning the content is live. The show progress
        // is then read and registered under id 8.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            LiveData showProgressData = viewModel != null ? viewModel.getShowProgress() : null;
            updateLiveDataRegistration(8, showProgressData);
            showProgress = showProgressData != null ? (Integer) showProgressData.getValue() : null;
        } else {
            showProgress = null;
        }
        long progressDirty = dirtyFlags & 0x300121L;
        int progress;
        // Uses the live block's mask, so live here is always the freshly read value, and a null
        // chosen source unboxes to 0. For example, live false with odProgress holding 42 gives 42,
        // whatever showProgress holds.
        if (progressDirty != 0L) {
            // live content shows the show progress, on demand content its own progress
            progress = ViewDataBinding.safeUnbox(live ? showProgress : odProgress);
        } else {
            progress = 0;
        }
        // Applies the favourite state read under mask 0x310000 and never the false default, since
        // both use the same mask.
        if ((dirtyFlags & 0x310000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(ckBoxLike, favourite);
        }
        // Runs only on a full invalidation. It attaches the three click listeners and the two-way
        // listener, and sets the fixed styling: rounded art corners with a darker_gray colour, a
        // 1.6 aspect ratio on lytHeader and a rounded playback-type label. The listeners read
        // mViewModel when they fire, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x200000L) != 0L) {
            ckBoxLike.setOnClickListener(favouriteClickListener);
            CompoundButtonBindingAdapter.setListeners(ckBoxLike, null, likeCheckedListener);
            imgBtOptions.setOnClickListener(optionsClickListener);
            imgBtnMoreInfo.setOnClickListener(moreInfoClickListener);
            Boolean rounded = Boolean.TRUE;
            RoundedCornersBindingAdapter.setRoundedCorners(imgVwArt, rounded, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            lytHeader.setAspectRatio(1.6F);
            RoundedCornersBindingAdapter.setRoundedCorners(txtVwPlaybackType, rounded, null, null, null);
        }
        // Applies the visibility computed under the same 0x380000 mask.
        if ((dirtyFlags & 0x380000L) != 0L) {
            ckBoxLike.setVisibility(likeVisibility);
        }
        // Applies the values read in the 0x300000 block. A missing colour, text colour or font
        // size is passed to the adapters as null, and the one icon colour sets both checkbox
        // states.
        if ((dirtyFlags & 0x300000L) != 0L) {
            CheckBoxBindings.setCheckBoxStateListDrawable(ckBoxLike, likeSelectedDrawable, likeDrawable,
                    Integer.valueOf(heroIconColor), Integer.valueOf(heroIconColor));
            ImageButtonBindings.setImageIconColor(imgBtOptions, Integer.valueOf(heroIconColor));
            BindingAdapters.setBackgroundColor(progPanelHero, primaryColor);
            BindingAdapters.setBackgroundColor(txtVwPlaybackType, primaryColor);
            BindingAdapters.setTextColor(txtVwPlaybackType, blockLabelTextColor);
            TextViewBindings.setTextSizeSP(txtVwPlaybackType, blockLabelFontSize);
            BindingAdapters.setTextColor(txtVwSubTitle, showTimeTextColor);
            TextViewBindings.setTextSizeSP(txtVwSubTitle, showTimeFontSize);
            BindingAdapters.setTextColor(txtVwTitle, showNameTextColor);
            TextViewBindings.setTextSizeSP(txtVwTitle, showNameFontSize);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                imgBtOptions.setContentDescription(moreOptionsDescription);
                imgBtnMoreInfo.setContentDescription(moreInfoDescription);
            }
        }
        if ((dirtyFlags & 0x300080L) != 0L) {
            imgBtnMoreInfo.setVisibility(moreInfoVisibility);
        }
        if ((dirtyFlags & 0x301000L) != 0L) {
            imgVwArt.setVisibility(artWorkVisibility);
        }
        // The art image gets only the URL and error URL. The background below also gets the error
        // resource, blur radius and sizes, so it depends on two more bits, 3 and 11.
        if ((dirtyFlags & 0x308400L) != 0L) {
            ImageBindings.setImageUrl(imgVwArt, heroArtUrl, heroArtErrorUrl, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x308c08L) != 0L) {
            ImageBindings.setImageUrl(imgVwHeroBackground, heroArtUrl, heroArtErrorUrl, heroArtErrorRes,
                    heroBackgroundBlurRadius, heroBackgroundSize, heroBackgroundSize, null, null, null, null);
        }
        // Applies the corner type chosen from the description flag, under the same 0x300010 mask
        // used to compute it.
        if ((dirtyFlags & 0x300010L) != 0L) {
            RoundedCornersBindingAdapter.setRoundedCorners(lytHeader, null, null, headerCornerType, null);
        }
        if ((dirtyFlags & 0x300200L) != 0L) {
            progPanelHero.setVisibility(progressPanelVisibility);
        }
        // Pushes progress whenever live or either progress source changed, even while the panel is
        // hidden.
        if (progressDirty != 0L) {
            HorizontalProgressBindings.setProgress(progPanelHero, progress);
        }
        if ((dirtyFlags & 0x300040L) != 0L) {
            TextViewBindingAdapter.setText(txtVwPlaybackType, playbackType);
        }
        if ((dirtyFlags & 0x320000L) != 0L) {
            txtVwPlaybackType.setVisibility(playbackTypeVisibility);
        }
        if ((dirtyFlags & 0x300002L) != 0L) {
            TextViewBindingAdapter.setText(txtVwSubTitle, subTitle);
        }
        if ((dirtyFlags & 0x304000L) != 0L) {
            txtVwSubTitle.setVisibility(subTitleVisibility);
        }
        // Title max lines and title text have separate masks, so a max-lines change does not reset
        // the text.
        if ((dirtyFlags & 0x340000L) != 0L) {
            txtVwTitle.setMaxLines(titleMaxLines);
        }
        if ((dirtyFlags & 0x300004L) != 0L) {
            TextViewBindingAdapter.setText(txtVwTitle, title);
        }
        if ((dirtyFlags & 0x302000L) != 0L) {
            txtVwTitle.setVisibility(titleVisibility);
        }
    }

    /**
     * The twenty handlers below share one shape: only the field id AttrIds._all marks a bit, and
     * any other id returns false. Handler n sets 1 << n; this one sets bit 0, which re-runs the
     * live block and the progress push.
     */
    private boolean onChangeViewModelOdProgress(MutableLiveData<java.lang.Integer> viewModelOdProgress, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads and re-sets the subtitle text only.
     */
    private boolean onChangeViewModelSubTitle(MutableLiveData<java.lang.String> viewModelSubTitle, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<java.lang.String> viewModelTitle, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reloads only the background image, because the art image mask leaves out bit 3.
     */
    private boolean onChangeViewModelHeroArtErrorRes(MutableLiveData<java.lang.Integer> viewModelHeroArtErrorRes, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-picks the corner type of lytHeader.
     */
    private boolean onChangeViewModelDescriptionAvailable(MutableLiveData<java.lang.Boolean> viewModelDescriptionAvailable, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 also lies inside the progress mask 0x300121, so toggling live re-picks the progress
     * source.
     */
    private boolean onChangeViewModelLive(MutableLiveData<java.lang.Boolean> viewModelLive, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-sets the playback-type label text.
     */
    private boolean onChangeViewModelPlaybackType(MutableLiveData<java.lang.String> viewModelPlaybackType, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-computes the more-info button's visibility.
     */
    private boolean onChangeViewModelMoreInfoVisible(MutableLiveData<java.lang.Boolean> viewModelMoreInfoVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-runs the live block and then the progress push.
     */
    private boolean onChangeViewModelShowProgress(MutableLiveData<java.lang.Integer> viewModelShowProgress, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 updates the panel's visibility but not its progress.
     */
    private boolean onChangeViewModelProgressPanelVisible(MutableLiveData<java.lang.Boolean> viewModelProgressPanelVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reloads both the art image and the background, since both masks include it.
     */
    private boolean onChangeViewModelHeroArtErrorUrl(MutableLiveData<java.lang.String> viewModelHeroArtErrorUrl, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reloads only the background image, switching between the blurred and plain
     * settings.
     */
    private boolean onChangeViewModelHeroBackgroundBlur(MutableLiveData<java.lang.Boolean> viewModelHeroBackgroundBlur, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-computes the art image's INVISIBLE or VISIBLE state.
     */
    private boolean onChangeViewModelArtWorkVisible(MutableLiveData<java.lang.Boolean> viewModelArtWorkVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisible(MutableLiveData<java.lang.Boolean> viewModelTitleVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitleVisible(MutableLiveData<java.lang.Boolean> viewModelSubTitleVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 reloads both images, since both masks include it.
     */
    private boolean onChangeViewModelHeroArtUrl(MutableLiveData<java.lang.String> viewModelHeroArtUrl, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Also reached after the two-way listener writes the checkbox state back.
     */
    private boolean onChangeViewModelFavourite(MutableLiveData<java.lang.Boolean> viewModelFavourite, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 drives only the playback-type label's visibility.
     */
    private boolean onChangeViewModelPlaybackTypeVisible(MutableLiveData<java.lang.Boolean> viewModelPlaybackTypeVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleMaxLines(MutableLiveData<java.lang.Integer> viewModelTitleMaxLines, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
        /**
         * Bit 0x80000 drives only the like box's visibility, under mask 0x380000.
         */
        private boolean onChangeViewModelTrackFavouriteVisible(MutableLiveData<java.lang.Boolean> viewModelTrackFavouriteVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable NowPlaying1VM viewModel) {
        // Sets bit 20, which re-runs every field block against the new model, re-registers its
        // LiveData and re-reads colours, strings and style. It does not redo the listener setup,
        // which needs bit 21.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding that its viewModel property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int id, android.view.View view) {
        // Each case reads mViewModel when the click arrives and does nothing when it is null. Ids
        // other than 1 to 3 fall through the switch and do nothing.
        switch(id) {
            // Id 1 comes from the like checkbox. The same tap also reaches the two-way listener,
            // so the view model gets this toggle call and also has its favourite LiveData set to
            // the new checked state.
            case 1: {
                NowPlaying1VM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTrackFavouriteToggle();
                }
                break;
            }
            // Id 2 comes from the options image button.
            case 2: {
                NowPlaying1VM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMoreOptionSelected();
                }
                break;
            }
            // Id 3 comes from the more-info button.
            case 3: {
                NowPlaying1VM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMoreInfoSelected();
                }
                break;
            }
        }

    }
}
