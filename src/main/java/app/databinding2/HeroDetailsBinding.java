/*
 * Keeps the hero header views in step with a Tracks1VM and sends user input back to it.
 * setViewModel or invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock on this, reads only the values the set bits need,
 * registers each LiveData it reads in a numbered slot, and writes only the affected views. A later
 * LiveData change comes back through its slot to onFieldChange, sets that slot's bit and starts
 * the cycle again. In the other direction, the like checkbox writes its checked state into
 * isFavourite, and taps on the checkbox and the options button reach the view model through
 * _internalCallbackOnClick.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.adapters.CheckBoxBindings;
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
import com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM;

/**
 * Binds Tracks1VM to the hero header: art and blurred background images, title, artist, like
 * checkbox and options button. Each observed LiveData owns one bit in mDirtyFlags, so only the
 * views depending on changed values are touched.
 */
public class HeroDetailsBinding extends HeroDetailsBindingBase implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that mapBindings finds by view id rather than by binding tag, keyed to their
     * binding slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The wrapper layout is found by its id and placed in slot 9, the last of the ten slots;
        // the private constructor passes bindings[9] to the base as the wrapper.
        sViewsWithIds.put(ViewIds.lytHeroDetailsWrapper, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 (id 1) is attached to the like checkbox and mCallback2 (id 2) to the options
     * button, both only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Set on the checkbox as its checked-state listener during a full rebind. Its write to
     * isFavourite comes back through slot 0 and sets bit 0x1, which re-applies the checked state.
     * The adapter's setChecked skips a state that is already shown, so the round trip does not
     * loop.
     */
    private InverseBindingListener ckBoxLikeandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the check box state back to viewModel.isFavourite()
            boolean checked = ckBoxLike.isChecked();
            // The view model is read when the change happens. With no view model, or a null
            // isFavourite, the new state is dropped and only the checkbox shows it.
            Tracks1VM viewModel = HeroDetailsBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelIsFavourite = viewModel.isFavourite();
                if (viewModelIsFavourite != null) {
                    // MutableLiveData.setValue must run on the main thread; checkbox state changes
                    // arrive there.
                    viewModelIsFavourite.setValue(checked);
                }
            }
        }
    };
    // bits 0-8 mark the observed LiveData, 0x200 the view model, 0x400 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Finds all ten views of the layout (slots 0 to 9) in one pass and hands the array to the
     * private constructor.
     */
    public HeroDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The 9 is the number of observable slots, matching LiveData slots 0 to 8 used in
     * executeBindings. Each view is cast by its slot index, so the slot order must match the
     * layout.
     */
    private HeroDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (com.renvolia.framework.mvvvm.view.AIMCheckBox) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[9]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
        );
        // Clears the tags mapBindings used to find each view, now that the views are held in
        // fields.
        this.ckBoxLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwArt.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.txtVwPlaybackType.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        // Schedules the first pass with the full-rebind bit, so every view is written once.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than ORing it. Every mask tested in executeBindings contains 0x400, so
     * the next pass re-reads all values, re-registers all LiveData and rewrites every view; any
     * other pending bit would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any bit is pending, including the initial -1 before the constructor replaces it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted. Any other id leaves the binding unchanged and returns
     * false, so the caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (AttrIds.viewModel == variableId) {
                setViewModel((Tracks1VM) variable);
            } else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The field is assigned before bit 0x200 is set, so the pass that bit triggers reads the new
     * view model. Bit 0x200 alone refreshes styles, strings, colors and every LiveData
     * registration, but not the listener and corner setup, which runs only for 0x400.
     */
    @Override
    public void setViewModel(@Nullable Tracks1VM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the viewModel property changed, then schedules the
        // pass.
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    /**
     * Maps a slot number, as registered in executeBindings, to its dirty bit: slot n sets bit 1 <<
     * n. For example, slot 0 (isFavourite) sets 0x1, slot 5 (trackArtUrl) sets 0x20 and slot 8
     * (trackArtErrorRes) sets 0x100. A true result tells the base binding a rebind is needed;
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFavourite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTrackArtErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTrackInfoVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTrackArtist((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTrackFavouriteVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTrackArtUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBlurBackgroundImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTrackTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTrackArtErrorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to field id AttrIds._all; any other id returns false and marks
     * nothing. The lock keeps the OR from racing with the snapshot in executeBindings. Bit 0x40
     * reloads only the background image.
     */
    private boolean onChangeViewModelBlurBackgroundImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBlurBackgroundImage, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 reloads both images, because the art view and the background use the same URL.
     */
    private boolean onChangeViewModelTrackArtUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackArtUrl, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 rewrites only the title text.
     */
    private boolean onChangeViewModelTrackTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackTitle, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 updates only the checkbox visibility.
     */
    private boolean onChangeViewModelTrackFavouriteVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTrackFavouriteVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 rewrites the subtitle, which shows the artist.
     */
    private boolean onChangeViewModelTrackArtist(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackArtist, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reloads both images, which share the error URL.
     */
    private boolean onChangeViewModelTrackArtErrorUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrackArtErrorUrl, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 re-applies the checkbox's checked state.
     */
    private boolean onChangeViewModelIsFavourite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFavourite, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 reloads both images, which share the error resource.
     */
    private boolean onChangeViewModelTrackArtErrorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTrackArtErrorRes, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 updates the visibility of the inner LinearLayout.
     */
    private boolean onChangeViewModelTrackInfoVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTrackInfoVisible, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is the id given to ItemClickListener in the constructor: 2 for the options button,
     * 1 for the like checkbox. A click with no view model is ignored, and unknown ids do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 2: {
                Tracks1VM viewModel = HeroDetailsBinding.this.mViewModel;
                if (viewModel != null) {
                        viewModel.onMoreOptionSelected();
                }
                break;
            }
            case 1: {
                Tracks1VM viewModel = HeroDetailsBinding.this.mViewModel;
                if (viewModel != null) {
                        // The same checkbox also pushes its checked state into isFavourite through
                        // its checked-state listener, so a tap can reach the view model by both
                        // routes.
                        viewModel.onTrackFavouriteToggle();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock, so bits set by changes arriving after this
        // point start a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Tracks1VM viewModel = this.mViewModel;
        // Mask 0x600 means the view model was replaced or a full rebind was requested; either one
        // means every value must be read again from the current view model.
        long viewModelDirtyFlags = dirtyFlags & 0x600L;
        Drawable likeDrawable;
        Drawable likeSelectedDrawable;
        // Drawables are loaded only under this mask. The nulls in the else branch are never
        // applied, because the drawables are used only under the same mask.
        if (viewModelDirtyFlags != 0L) {
            int aim_like_small_selector = DrawableIds2.aim_like_small_selector;
            int aim_like_small_selector_selected = DrawableIds2.aim_like_small_selector_selected;
            likeDrawable = ContextCompat.getDrawable(getRoot().getContext(), aim_like_small_selector);
            likeSelectedDrawable = ContextCompat.getDrawable(getRoot().getContext(), aim_like_small_selector_selected);
        } else {
            likeDrawable = null;
            likeSelectedDrawable = null;
        }
        String viewModelPrimaryColorColor;
        String viewModelTrackArtErrorUrlValue;
        String viewModelTrackArtUrlValue;
        Integer viewModelTrackArtErrorResValue;
        String viewModelStringsScheduleProgrammeNowplaying;
        String viewModelStyleShowNameTextColor;
        float heroBackgroundImageSize;
        boolean viewModelIsFavouriteValue;
        int viewModelHeroIconColorColor;
        Float viewModelStyleShowTimeFontSize;
        String viewModelStyleShowTimeTextColor;
        String viewModelStyleBlockLabelTextColor;
        int trackFavouriteVisibility;
        String viewModelTrackTitleValue;
        int heroBackgroundBlurRadius;
        Float viewModelStyleBlockLabelFontSize;
        Float viewModelStyleShowNameFontSize;
        String viewModelTrackArtistValue;
        int trackInfoVisibility;
        String viewModelStringsAccessHomeMoreButton;

        // 0x7ff covers all eleven bits. When none is set, every value keeps its default and no
        // view is touched below, because every later mask lies inside 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // Colors, strings and style come from plain getters and are not observed. Later
            // changes to them show only after a new view model or a full rebind.
            if (viewModelDirtyFlags != 0L) {
                HeroIconColor viewModelHeroIconColor;
                PrimaryColor viewModelPrimaryColor;
                Languages.Language.Strings viewModelStrings;
                Styles.Style viewModelStyle;
                if (viewModel != null) {
                    viewModelHeroIconColor = viewModel.getHeroIconColor();
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                } else {
                    viewModelHeroIconColor = null;
                    viewModelPrimaryColor = null;
                    viewModelStrings = null;
                    viewModelStyle = null;
                }
                if (viewModelHeroIconColor != null) {
                    viewModelHeroIconColorColor = viewModelHeroIconColor.getColor();
                } else {
                    // A missing hero icon color becomes 0, and that 0 is still passed on to the
                    // checkbox and options button.
                    viewModelHeroIconColorColor = 0;
                }
                viewModelPrimaryColorColor = viewModelPrimaryColor != null ? viewModelPrimaryColor.getColor() : null;
                if (viewModelStrings != null) {
                    viewModelStringsAccessHomeMoreButton = viewModelStrings.getAccess_home_more_button();
                    viewModelStringsScheduleProgrammeNowplaying = viewModelStrings.getSchedule_programme_nowplaying();
                } else {
                    viewModelStringsScheduleProgrammeNowplaying = null;
                    viewModelStringsAccessHomeMoreButton = null;
                }
                if (viewModelStyle != null) {
                    viewModelStyleShowTimeFontSize = viewModelStyle.getShowTimeFontSize();
                    viewModelStyleShowTimeTextColor = viewModelStyle.getShowTimeTextColor();
                    viewModelStyleBlockLabelTextColor = viewModelStyle.getBlockLabelTextColor();
                    viewModelStyleBlockLabelFontSize = viewModelStyle.getBlockLabelFontSize();
                    viewModelStyleShowNameFontSize = viewModelStyle.getShowNameFontSize();
                    viewModelStyleShowNameTextColor = viewModelStyle.getShowNameTextColor();
                } else {
                    viewModelStyleShowNameTextColor = null;
                    viewModelStyleShowTimeFontSize = null;
                    viewModelStyleShowTimeTextColor = null;
                    viewModelStyleBlockLabelTextColor = null;
                    viewModelStyleBlockLabelFontSize = null;
                    viewModelStyleShowNameFontSize = null;
                }
            } else {
                viewModelHeroIconColorColor = 0;
                viewModelPrimaryColorColor = null;
                viewModelStringsScheduleProgrammeNowplaying = null;
                viewModelStyleShowNameTextColor = null;
                viewModelStringsAccessHomeMoreButton = null;
                viewModelStyleShowTimeFontSize = null;
                viewModelStyleShowTimeTextColor = null;
                viewModelStyleBlockLabelTextColor = null;
                viewModelStyleBlockLabelFontSize = null;
                viewModelStyleShowNameFontSize = null;
            }
            // Mask 0x601 covers a full rebind, a new view model, or slot 0. Re-registering slot 0
            // points the observer at the current view model's isFavourite, so a replaced view
            // model's LiveData no longer sets bit 0x1.
            if ((dirtyFlags & 0x601L) != 0L) {
                MutableLiveData<Boolean> viewModelIsFavourite;
                if (viewModel != null) {
                    viewModelIsFavourite = viewModel.isFavourite();
                } else {
                    viewModelIsFavourite = null;
                }
                updateLiveDataRegistration(0, viewModelIsFavourite);
                // safeUnbox turns a null LiveData or a null value into false, so the box ends up
                // unchecked.
                viewModelIsFavouriteValue = ViewDataBinding.safeUnbox(viewModelIsFavourite != null ? viewModelIsFavourite.getValue() : null);
            } else {
                viewModelIsFavouriteValue = false;
            }
            // Mask 0x762 joins the four image inputs (slots 1, 5, 6 and 8) with the view model
            // bits. A change to any one of them re-reads all four, because both image loads take
            // them together.
            long imageDirtyFlags = dirtyFlags & 0x762L;
            if (imageDirtyFlags != 0L) {
                LiveData<Boolean> viewModelBlurBackgroundImage;
                LiveData<Integer> viewModelTrackArtErrorRes;
                LiveData<String> viewModelTrackArtErrorUrl;
                LiveData<String> viewModelTrackArtUrl;
                if (viewModel != null) {
                    viewModelTrackArtErrorUrl = viewModel.getTrackArtErrorUrl();
                    viewModelTrackArtUrl = viewModel.getTrackArtUrl();
                    viewModelBlurBackgroundImage = viewModel.getBlurBackgroundImage();
                    viewModelTrackArtErrorRes = viewModel.getTrackArtErrorRes();
                } else {
                    viewModelTrackArtErrorUrl = null;
                    viewModelTrackArtUrl = null;
                    viewModelBlurBackgroundImage = null;
                    viewModelTrackArtErrorRes = null;
                }
                // Each LiveData gets its own slot, so a later change marks only its own bit.
                updateLiveDataRegistration(1, viewModelTrackArtErrorUrl);
                updateLiveDataRegistration(5, viewModelTrackArtUrl);
                updateLiveDataRegistration(6, viewModelBlurBackgroundImage);
                updateLiveDataRegistration(8, viewModelTrackArtErrorRes);
                if (viewModelTrackArtErrorUrl != null) {
                    viewModelTrackArtErrorUrlValue = viewModelTrackArtErrorUrl.getValue();
                } else {
                    viewModelTrackArtErrorUrlValue = null;
                }
                if (viewModelTrackArtUrl != null) {
                    viewModelTrackArtUrlValue = viewModelTrackArtUrl.getValue();
                } else {
                    viewModelTrackArtUrlValue = null;
                }
                Boolean viewModelBlurBackgroundImageValue = viewModelBlurBackgroundImage != null ? viewModelBlurBackgroundImage.getValue() : null;
                if (viewModelTrackArtErrorRes != null) {
                    viewModelTrackArtErrorResValue = viewModelTrackArtErrorRes.getValue();
                } else {
                    viewModelTrackArtErrorResValue = null;
                }
                boolean blurBackgroundImage = ViewDataBinding.safeUnbox(viewModelBlurBackgroundImageValue);
                if (imageDirtyFlags != 0L) {
                    dirtyFlags |= blurBackgroundImage ? 20480L : 10240L;
                }
                // With blur true, the radius is 10 and the size comes from
                // hero_background_blurred_image_size. With blur false or null, both the radius and
                // the size are -1.
                if (blurBackgroundImage) {
                    heroBackgroundBlurRadius = 10;
                } else {
                    heroBackgroundBlurRadius = -1;
                }
                if (blurBackgroundImage) {
                    heroBackgroundImageSize = imgVwHeroBackground.getResources().getDimension(DimenIds.hero_background_blurred_image_size);
                } else {
                    heroBackgroundImageSize = -1.0F;
                }
            } else {
                // These are the defaults when no image input changed. Both image loads below are
                // skipped under the same condition, so these zeros are never passed.
                heroBackgroundImageSize = 0.0F;
                viewModelTrackArtErrorUrlValue = null;
                viewModelTrackArtUrlValue = null;
                viewModelTrackArtErrorResValue = null;
                heroBackgroundBlurRadius = 0;
            }
            // A false or null trackInfoVisible gives View.GONE (8) for the inner layout; true
            // gives View.VISIBLE (0).
            long trackInfoDirtyFlags = dirtyFlags & 0x604L;
            if (trackInfoDirtyFlags != 0L) {
                LiveData<Boolean> viewModelTrackInfoVisible;
                if (viewModel != null) {
                    viewModelTrackInfoVisible = viewModel.getTrackInfoVisible();
                } else {
                    viewModelTrackInfoVisible = null;
                }
                updateLiveDataRegistration(2, viewModelTrackInfoVisible);
                boolean trackInfoVisible = ViewDataBinding.safeUnbox(viewModelTrackInfoVisible != null
                        ? viewModelTrackInfoVisible.getValue() : null);
                if (trackInfoDirtyFlags != 0L) {
                    dirtyFlags |= trackInfoVisible ? 65536L : 32768L;
                }
                if (!trackInfoVisible) {
                    trackInfoVisibility = 8;
                } else {
                    trackInfoVisibility = 0;
                }
            } else {
                trackInfoVisibility = 0;
            }
            // The artist is read for the subtitle when slot 3 or a view model bit is set.
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData<String> viewModelTrackArtist;
                if (viewModel != null) {
                    viewModelTrackArtist = viewModel.getTrackArtist();
                } else {
                    viewModelTrackArtist = null;
                }
                updateLiveDataRegistration(3, viewModelTrackArtist);
                if (viewModelTrackArtist != null) {
                    viewModelTrackArtistValue = viewModelTrackArtist.getValue();
                } else {
                    viewModelTrackArtistValue = null;
                }
            } else {
                viewModelTrackArtistValue = null;
            }
            // Checkbox visibility follows the same mapping: a false or null value gives 8, and
            // true gives 0.
            long trackFavouriteDirtyFlags = dirtyFlags & 0x610L;
            if (trackFavouriteDirtyFlags != 0L) {
                LiveData<Boolean> viewModelTrackFavouriteVisible;
                if (viewModel != null) {
                    viewModelTrackFavouriteVisible = viewModel.getTrackFavouriteVisible();
                } else {
                    viewModelTrackFavouriteVisible = null;
                }
                updateLiveDataRegistration(4, viewModelTrackFavouriteVisible);
                boolean trackFavouriteVisible = ViewDataBinding.safeUnbox(viewModelTrackFavouriteVisible != null
                        ? viewModelTrackFavouriteVisible.getValue() : null);
                if (trackFavouriteDirtyFlags != 0L) {
                    dirtyFlags |= trackFavouriteVisible ? 262144L : 131072L;
                }
                if (!trackFavouriteVisible) {
                    trackFavouriteVisibility = 8;
                } else {
                    trackFavouriteVisibility = 0;
                }
            } else {
                trackFavouriteVisibility = 0;
            }
            // The title is read when slot 7 or a view model bit is set.
            if ((dirtyFlags & 0x680L) != 0L) {
                LiveData<String> viewModelTrackTitle;
                if (viewModel != null) {
                    viewModelTrackTitle = viewModel.getTrackTitle();
                } else {
                    viewModelTrackTitle = null;
                }
                updateLiveDataRegistration(7, viewModelTrackTitle);
                if (viewModelTrackTitle != null) {
                    viewModelTrackTitleValue = viewModelTrackTitle.getValue();
                } else {
                    viewModelTrackTitleValue = null;
                }
            } else {
                viewModelTrackTitleValue = null;
            }
        } else {
            // No bit is set here, so these defaults reach no view.
            viewModelStyleShowNameFontSize = null;
            viewModelStyleShowTimeFontSize = null;
            viewModelStyleShowTimeTextColor = null;
            viewModelIsFavouriteValue = false;
            trackFavouriteVisibility = 0;
            trackInfoVisibility = 0;
            viewModelStringsScheduleProgrammeNowplaying = null;
            viewModelStyleBlockLabelTextColor = null;
            viewModelTrackArtistValue = null;
            viewModelPrimaryColorColor = null;
            viewModelStyleShowNameTextColor = null;
            viewModelStyleBlockLabelFontSize = null;
            viewModelStringsAccessHomeMoreButton = null;
            viewModelHeroIconColorColor = 0;
            heroBackgroundBlurRadius = 0;
            viewModelTrackTitleValue = null;
            heroBackgroundImageSize = 0.0F;
            viewModelTrackArtUrlValue = null;
            viewModelTrackArtErrorUrlValue = null;
            viewModelTrackArtErrorResValue = null;
        }
        // Runs for slot 0 or a view model bit; the checkbox is set from the unboxed value.
        if ((dirtyFlags & 0x601L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.ckBoxLike, viewModelIsFavouriteValue);
        }
        // One-time setup that depends on no view model value, so it runs only on a full rebind and
        // not for 0x200 alone. It attaches both click listeners and the inverse listener, rounds
        // the corners and gives the header a 1.6 aspect ratio.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.ckBoxLike.setOnClickListener(mCallback1);
            // The null means no plain checked callback is added, only the listener that writes
            // back to isFavourite.
            CompoundButtonBindingAdapter.setListeners(this.ckBoxLike, null, ckBoxLikeandroidCheckedAttrChanged);
            this.imgBtOptions.setOnClickListener(mCallback2);
            RoundedCornersBindingAdapter.setRoundedCorners(this.imgVwArt, Boolean.TRUE, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.lytHeader.setAspectRatio(1.6f);
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytHeader, Boolean.TRUE, null, null, null);
            RoundedCornersBindingAdapter.setRoundedCorners(this.txtVwPlaybackType, Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            this.ckBoxLike.setVisibility(trackFavouriteVisibility);
        }
        // Applies all the unobserved styling (icon tint, like drawables, label text and colors,
        // text sizes), so it runs only when the view model changes or on a full rebind.
        if ((dirtyFlags & 0x600L) != 0L) {
            CheckBoxBindings.setCheckBoxStateListDrawable(this.ckBoxLike, likeSelectedDrawable, likeDrawable,
                    Integer.valueOf(viewModelHeroIconColorColor), Integer.valueOf(viewModelHeroIconColorColor));
            ImageButtonBindings.setImageIconColor(this.imgBtOptions, Integer.valueOf(viewModelHeroIconColorColor));
            TextViewBindingAdapter.setText(this.txtVwPlaybackType, viewModelStringsScheduleProgrammeNowplaying);
            BindingAdapters.setBackgroundColor(this.txtVwPlaybackType, viewModelPrimaryColorColor);
            BindingAdapters.setTextColor(this.txtVwPlaybackType, viewModelStyleBlockLabelTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwPlaybackType, viewModelStyleBlockLabelFontSize);
            BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelStyleShowTimeTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelStyleShowTimeFontSize);
            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleShowNameTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleShowNameFontSize);
            // setContentDescription exists from SDK level 4, hence the guard.
            if (getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(viewModelStringsAccessHomeMoreButton);
            }
        }
        // Mask 0x722 leaves out the blur bit 0x40, so a blur change does not reload the art view,
        // which passes no blur radius or size.
        if ((dirtyFlags & 0x722L) != 0L) {
            ImageBindings.setImageUrl(this.imgVwArt, viewModelTrackArtUrlValue, viewModelTrackArtErrorUrlValue,
                    viewModelTrackArtErrorResValue, null, null, null, null, null, null, null);
        }
        // The background takes the same URL, error URL and error resource as the art, plus the
        // blur radius and the size passed in two parameters. For example, blur changing from true
        // to false sets 0x40, which passes this mask but not 0x722, so only the background
        // reloads, with -1, -1 and -1.
        if ((dirtyFlags & 0x762L) != 0L) {
            ImageBindings.setImageUrl(this.imgVwHeroBackground, viewModelTrackArtUrlValue, viewModelTrackArtErrorUrlValue,
                    viewModelTrackArtErrorResValue, heroBackgroundBlurRadius, heroBackgroundImageSize,
                    heroBackgroundImageSize, null, null, null, null);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            // Hides or shows the inner layout holding the track text, using the 8 or 0 from above.
            this.mboundView4.setVisibility(trackInfoVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // The subtitle view shows the artist value, or no text when it is null.
            this.txtVwSubTitle.setText(viewModelTrackArtistValue);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // The title view shows the track title, or no text when it is null.
            this.txtVwTitle.setText(viewModelTrackTitleValue);
        }
    }
}
