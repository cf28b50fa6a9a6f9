/*
 * Keeps a now-playing hero card's views in step with a NowPlaying2VM. The view model arrives
 * through setViewModel or setVariable, each observed LiveData reports changes through
 * onFieldChange, and the framework later runs executeBindings to push values onto the views.
 * Setters and change handlers only record dirty bits under the object's lock and ask for a rebind,
 * so no view is touched until executeBindings runs. That pass takes and clears the bits, re-reads
 * the LiveData groups they select, moves observers onto whatever LiveData the current view model
 * returns, and then writes each view property whose mask matches.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.HeroOptionsBindings;
import com.renvolia.templateapp.view.view.HomeHeroOptionsHorizontal;
import com.renvolia.templateapp.view.view.OptionButtonLists;
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;
import app.color.PrimaryColor;
import app.binding.images.ImageBindings;
import app.binding.BindingAdapters;
import app.binding.adapters.TextViewBindings;
import app.binding.adapters.HorizontalProgressBindings;
import app.view3.RoundedCornersBindingAdapter;
import app.resources4.AttrIds;
import app.resources4.DimenIds;
import app.resources4.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM;

/**
 * Binds the home hero card layout to a NowPlaying2VM. Each observed LiveData has a
 * local field id from 0 to 19 and a dirty bit of 1 << id. executeBindings reads and applies only
 * the groups whose bits are set.
 */
public class HomeHeroCardBinding extends HomeHeroNowPlaying2Binding  {

    /**
     * The layout has no included sub-layouts with bindings of their own, so mapBindings receives
     * null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the two views that are located by view id rather than by binding tag to their slots in
     * the array from mapBindings; slots 16 and 17 are then cast to an image view and a
     * LinearLayout in the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(ViewIds.imgVwOverlay, 16);
        viewIdToIndex.put(ViewIds.lytFooter, 17);
    }

    /**
     * Collects 18 views from the inflated root into slots 0 to 17 and hands the array to the
     * private constructor, which casts each slot to a fixed view type, so the slot numbers there
     * and in viewIdToIndex must stay in step with the layout.
     */
    public HomeHeroCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdToIndex));
    }

    // One bit per observed LiveData; 0x100000 marks a new view model, 0x200000 a full rebind.
    private long dirtyFlags = -1L;

    /**
     * Local field 0. A change sets bit 0x1, which shares the show artwork group (mask 0x300021)
     * with bit 0x20, so both URLs are re-read and the show image reloads with the pair. Any field
     * id other than AttrIds._all returns false, and the base class then requests no rebind.
     */
    private boolean onChangeShowArtworkErrorUrl(MutableLiveData<String> ShowArtworkErrorUrlLiveData, int ShowArtworkErrorUrlLiveDataCase) {
        if (ShowArtworkErrorUrlLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1: bit 0x2 only refreshes the on-air time text.
     */
    private boolean onChangeOnAirTime(MutableLiveData<String> OnAirTimeLiveData, int OnAirTimeLiveDataCase) {
        if (OnAirTimeLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2: bit 0x4 recomputes the show layout's visibility, where false or null gives
     * GONE.
     */
    private boolean onChangeShowLytVisible(MutableLiveData<Boolean> ShowLytVisibleLiveData, int ShowLytVisibleLiveDataCase) {
        if (ShowLytVisibleLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3: bit 0x8 re-reads the option lists and applies them to both option button
     * rows. This LiveData comes from the nested hero options view model, not from NowPlaying2VM
     * itself.
     */
    private boolean onChangeHeroOptions(MutableLiveData<OptionButtonLists> heroOptionsLiveData, int heroOptionsLiveDataCase) {
        if (heroOptionsLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4: bit 0x10 is one of four bits in the hero background mask 0x34c010, alongside
     * 0x4000, 0x8000 and 0x40000. A change to any of URL, blur flag, error resource or error URL
     * therefore reloads the background with all four current values.
     */
    private boolean onChangeHeroBackgroundUrl(MutableLiveData<String> HeroBackgroundUrlLiveData, int HeroBackgroundUrlLiveDataCase) {
        if (HeroBackgroundUrlLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5: bit 0x20 shares the show artwork group with field 0.
     */
    private boolean onChangeShowArtworkUrl(MutableLiveData<String> ShowArtworkUrlLiveData, int ShowArtworkUrlLiveDataCase) {
        if (ShowArtworkUrlLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6: bit 0x40 refreshes the subtitle text.
     */
    private boolean onChangeTrackSubTitle(MutableLiveData<String> TrackSubTitleLiveData, int TrackSubTitleLiveDataCase) {
        if (TrackSubTitleLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7: bit 0x80 shares the track artwork mask 0x320080 with field 17 (bit 0x20000),
     * so the track image reloads with both URLs.
     */
    private boolean onChangeTrackArtworkErrorUrl(MutableLiveData<String> TrackArtworkErrorUrlLiveData, int TrackArtworkErrorUrlLiveDataCase) {
        if (TrackArtworkErrorUrlLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8: bit 0x100 recomputes which header corners are rounded.
     */
    private boolean onChangeDescriptionAvailable(MutableLiveData<Boolean> DescriptionAvailableLiveData, int DescriptionAvailableLiveDataCase) {
        if (DescriptionAvailableLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9: bit 0x200 refreshes the playback type label text.
     */
    private boolean onChangePlaybackType(MutableLiveData<String> PlaybackTypeLiveData, int PlaybackTypeLiveDataCase) {
        if (PlaybackTypeLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10: bit 0x400 pushes the progress value to the progress panel.
     */
    private boolean onChangeShowProgress(MutableLiveData<Integer> ShowProgressLiveData, int ShowProgressLiveDataCase) {
        if (ShowProgressLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 11: bit 0x800 recomputes the progress panel's visibility.
     */
    private boolean onChangeProgressPanelVisible(MutableLiveData<Boolean> ProgressPanelVisibleLiveData, int ProgressPanelVisibleLiveDataCase) {
        if (ProgressPanelVisibleLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12: bit 0x1000 recomputes the on-air layout's visibility, which uses INVISIBLE
     * rather than GONE when hidden.
     */
    private boolean onChangeOnAirLytVisible(MutableLiveData<Boolean> OnAirLytVisibleLiveData, int OnAirLytVisibleLiveDataCase) {
        if (OnAirLytVisibleLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 13: bit 0x2000 refreshes the title text.
     */
    private boolean onChangeTrackTitle(MutableLiveData<String> TrackTitleLiveData, int TrackTitleLiveDataCase) {
        if (TrackTitleLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 14: bit 0x4000 is part of the hero background group; the blur flag decides both
     * blur radius and load size.
     */
    private boolean onChangeHeroBackgroundBlur(MutableLiveData<Boolean> HeroBackgroundBlurLiveData, int HeroBackgroundBlurLiveDataCase) {
        if (HeroBackgroundBlurLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 15: bit 0x8000 is part of the hero background group.
     */
    private boolean onChangeHeroBackgroundErrorRes(MutableLiveData<Integer> HeroBackgroundErrorResLiveData, int HeroBackgroundErrorResLiveDataCase) {
        if (HeroBackgroundErrorResLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 16: bit 0x10000 recomputes the now-playing track layout's visibility.
     */
    private boolean onChangeTrackLytVisible(MutableLiveData<Boolean> TrackLytVisibleLiveData, int TrackLytVisibleLiveDataCase) {
        if (TrackLytVisibleLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 17: bit 0x20000 shares the track artwork group with field 7.
     */
    private boolean onChangeTrackArtworkUrl(MutableLiveData<String> TrackArtworkUrlLiveData, int TrackArtworkUrlLiveDataCase) {
        if (TrackArtworkUrlLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 18: bit 0x40000 is part of the hero background group.
     */
    private boolean onChangeHeroBackgroundErrorUrl(MutableLiveData<String> HeroBackgroundErrorUrlLiveData, int HeroBackgroundErrorUrlLiveDataCase) {
        if (HeroBackgroundErrorUrlLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 19: bit 0x80000 refreshes the show title, which is written into the on-air text
     * view.
     */
    private boolean onChangeShowTitle(MutableLiveData<String> ShowTitleLiveData, int ShowTitleLiveDataCase) {
        if (ShowTitleLiveDataCase == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local field id under which executeBindings registered the
        // LiveData; the cast in each case must match the LiveData type registered under that id,
        // so ids and types have to be changed in both places together.
        switch (localFieldId) {
            case 0 :
                return onChangeShowArtworkErrorUrl((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeOnAirTime((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeShowLytVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeHeroOptions((MutableLiveData<OptionButtonLists>) object, fieldId);
            case 4 :
                return onChangeHeroBackgroundUrl((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeShowArtworkUrl((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeTrackSubTitle((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeTrackArtworkErrorUrl((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeDescriptionAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangePlaybackType((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeShowProgress((MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeProgressPanelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeOnAirLytVisible((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeTrackTitle((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeHeroBackgroundBlur((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeHeroBackgroundErrorRes((MutableLiveData<Integer>) object, fieldId);
            case 16 :
                return onChangeTrackLytVisible((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeTrackArtworkUrl((MutableLiveData<String>) object, fieldId);
            case 18 :
                return onChangeHeroBackgroundErrorUrl((MutableLiveData<String>) object, fieldId);
            case 19 :
                return onChangeShowTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NowPlaying2VM viewModel) {
        // The field is assigned before the bit is set and the rebind requested, so the pass that
        // follows reads the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100000 appears in every group mask in executeBindings, so a new view model
            // re-reads every value and moves every observer to the new LiveData. The fixed styling
            // guarded by 0x200000 alone is not reapplied.
            dirtyFlags |= 0x100000L;
        }
        // Tells anything observing this binding that its viewModel property changed.
        notifyPropertyChanged(AttrIds.viewModel);
        // Schedules a pass instead of binding at once; views show the new model only after
        // executeBindings runs, or sooner through executePendingBindings.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only AttrIds.viewModel is recognised; any other id leaves the binding untouched and the
        // method returns false so the caller knows the variable was not applied.
        boolean variableSet = true;
        if (AttrIds.viewModel == variableId) {
            setViewModel((NowPlaying2VM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The field is copied and cleared under the lock, so a change reported while this pass
        // runs sets a fresh bit and brings another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every group in this pass works from the same view model even
        // if setViewModel is called meanwhile.
        NowPlaying2VM viewModel = this.viewModel;
        // Every value starts as null, 0 or false. Each write step below uses a mask whose read
        // step has also run, so a view never receives a default from a group skipped in this pass.
        // With a null view model, every group still runs and writes null, empty or hidden values.
        String showArtworkErrorUrl = null;
        String showArtworkUrl = null;
        String onAirTime = null;
        int showLytVisibility = 0;
        String heroBackgroundUrl = null;
        Integer heroBackgroundErrorRes = null;
        String heroBackgroundErrorUrl = null;
        int heroBackgroundBlurRadius = 0;
        float heroBackgroundBlurredImageSize = 0.0f;
        String primaryColorColor = null;
        String onAirProgrammeScheduleProgrammeOnAir = null;
        Float styleShowTimeFontSize = null;
        Float styleBlockLabelFontSize = null;
        String styleHomeCarouselShowTextColor = null;
        String styleShowNameTextColor = null;
        String styleShowTimeTextColor = null;
        String styleBlockLabelTextColor = null;
        Float styleShowNameFontSize = null;
        String styleHomeCarouselOnAirTextColor = null;
        Float styleHomeCarouselShowFontSize = null;
        String trackSubTitle = null;
        String trackArtworkErrorUrl = null;
        String trackArtworkUrl = null;
        RoundedCornerType headerCornerType = null;
        String playbackType = null;
        int showProgress = 0;
        int progressPanelVisibility = 0;
        int onAirLytVisibility = 0;
        String trackTitle = null;
        HomeHeroOptionsVM viewModelHeroOptionsVM = null;
        OptionButtonLists heroOptions = null;
        int trackLytVisibility = 0;
        String showTitle = null;
        LiveData<String> showArtworkErrorUrlLiveData = null;
        LiveData<String> showArtworkUrlLiveData = null;
        LiveData<String> onAirTimeLiveData = null;
        LiveData<Boolean> showLytVisibleLiveData = null;
        LiveData<String> heroBackgroundUrlLiveData = null;
        LiveData<Boolean> heroBackgroundBlurLiveData = null;
        LiveData<Integer> heroBackgroundErrorResLiveData = null;
        LiveData<String> heroBackgroundErrorUrlLiveData = null;
        PrimaryColor primaryColor = null;
        Languages.Language.Strings strings = null;
        Styles.Style style = null;
        LiveData<String> trackSubTitleLiveData = null;
        LiveData<String> trackArtworkErrorUrlLiveData = null;
        LiveData<String> trackArtworkUrlLiveData = null;
        LiveData<Boolean> descriptionAvailableLiveData = null;
        LiveData<String> playbackTypeLiveData = null;
        LiveData<Integer> showProgressLiveData = null;
        LiveData<Boolean> progressPanelVisibleLiveData = null;
        LiveData<Boolean> onAirLytVisibleLiveData = null;
        LiveData<String> trackTitleLiveData = null;
        LiveData<OptionButtonLists> heroOptionsLiveData = null;
        LiveData<Boolean> trackLytVisibleLiveData = null;
        LiveData<String> showTitleLiveData = null;

        // 0x3fffff covers bits 0 to 21, every change bit plus the view-model and rebind bits, so
        // the reads are skipped only when none of them is set.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Show artwork group: runs for bit 0x1 or 0x20, a new view model, or a full rebind.
            if ((dirtyFlags & 0x300021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ShowArtworkErrorUrl
                        showArtworkErrorUrlLiveData = viewModel.getShowArtworkErrorUrl();
                        // read viewModel.ShowArtworkUrl
                        showArtworkUrlLiveData = viewModel.getShowArtworkUrl();
                    }
                    // Moves the observer for each local field id onto the LiveData just read;
                    // passing null drops it, so a replaced view model's LiveData stops waking this
                    // binding.
                    updateLiveDataRegistration(0, showArtworkErrorUrlLiveData);
                    updateLiveDataRegistration(5, showArtworkUrlLiveData);


                    // A missing LiveData leaves its value null, and the null is still passed to
                    // the image adapter.
                    if (showArtworkErrorUrlLiveData != null) {
                        // read viewModel.ShowArtworkErrorUrl.getValue()
                        showArtworkErrorUrl = showArtworkErrorUrlLiveData.getValue();
                    }
                    if (showArtworkUrlLiveData != null) {
                        // read viewModel.ShowArtworkUrl.getValue()
                        showArtworkUrl = showArtworkUrlLiveData.getValue();
                    }
            }
            // On-air time group: bit 0x2 or the view-model and rebind bits.
            if ((dirtyFlags & 0x300002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.OnAirTime
                        onAirTimeLiveData = viewModel.getOnAirTime();
                    }
                    updateLiveDataRegistration(1, onAirTimeLiveData);


                    if (onAirTimeLiveData != null) {
                        // read viewModel.OnAirTime.getValue()
                        onAirTime = onAirTimeLiveData.getValue();
                    }
            }
            // Show layout visibility group: bit 0x4 or the view-model and rebind bits.
            if ((dirtyFlags & 0x300004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ShowLytVisible
                        showLytVisibleLiveData = viewModel.getShowLytVisible();
                    }
                    updateLiveDataRegistration(2, showLytVisibleLiveData);


                    // read viewModel.ShowLytVisible.getValue()
                    boolean showLytVisible = ViewDataBinding.safeUnbox(showLytVisibleLiveData != null ? showLytVisibleLiveData.getValue() : null);
                if((dirtyFlags & 0x300004L) != 0) {
                    if(showLytVisible) {
                            dirtyFlags |= 0x20000000L;
                    } else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read showLytVisible ? View.VISIBLE : View.GONE
                    showLytVisibility = showLytVisible ? View.VISIBLE : View.GONE;
            }
            // Hero background group: bits 0x10, 0x4000, 0x8000 and 0x40000 plus the view-model and
            // rebind bits, so all four LiveData are re-read and re-registered together whenever
            // one changes.
            if ((dirtyFlags & 0x34c010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.HeroBackgroundUrl
                        heroBackgroundUrlLiveData = viewModel.getHeroBackgroundUrl();
                        // read viewModel.HeroBackgroundBlur
                        heroBackgroundBlurLiveData = viewModel.getHeroBackgroundBlur();
                        // read viewModel.HeroBackgroundErrorRes
                        heroBackgroundErrorResLiveData = viewModel.getHeroBackgroundErrorRes();
                        // read viewModel.HeroBackgroundErrorUrl
                        heroBackgroundErrorUrlLiveData = viewModel.getHeroBackgroundErrorUrl();
                    }
                    updateLiveDataRegistration(4, heroBackgroundUrlLiveData);
                    updateLiveDataRegistration(14, heroBackgroundBlurLiveData);
                    updateLiveDataRegistration(15, heroBackgroundErrorResLiveData);
                    updateLiveDataRegistration(18, heroBackgroundErrorUrlLiveData);


                    // Each value is null when its LiveData is missing or holds no value yet.
                    heroBackgroundUrl = heroBackgroundUrlLiveData != null ? heroBackgroundUrlLiveData.getValue() : null;
                    Boolean heroBackgroundBlurValue = heroBackgroundBlurLiveData != null ? heroBackgroundBlurLiveData.getValue() : null;
                    heroBackgroundErrorRes = heroBackgroundErrorResLiveData != null ? heroBackgroundErrorResLiveData.getValue() : null;
                    heroBackgroundErrorUrl = heroBackgroundErrorUrlLiveData != null ? heroBackgroundErrorUrlLiveData.getValue() : null;
                    // safeUnbox turns a null blur flag into false, so a missing value loads the
                    // background unblurred.
                    boolean heroBackgroundBlur = ViewDataBinding.safeUnbox(heroBackgroundBlurValue);
                if((dirtyFlags & 0x34c010L) != 0) {
                    if(heroBackgroundBlur) {
                            dirtyFlags |= 0x8800000L;
                    } else {
                            dirtyFlags |= 0x4400000L;
                    }
                }


                    // a blurred background is loaded at a reduced size
                    heroBackgroundBlurredImageSize = heroBackgroundBlur
                            ? imgVwHeroBackground.getResources().getDimension(DimenIds.hero_background_blurred_image_size)
                            : -1.0f;
                    // With blur on, the radius is 10 and the load size comes from the
                    // hero_background_blurred_image_size dimension; with blur off, both become -1
                    // and are still passed to the image loader.
                    heroBackgroundBlurRadius = heroBackgroundBlur ? 10 : -1;
            }
            // Runs only for a new view model or a full rebind, because primary color, strings and
            // style are plain getters and not observed LiveData; a change inside them appears only
            // after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x300000L) != 0) {

                    if (viewModel != null) {
                        // read app.color.PrimaryColor
                        primaryColor = viewModel.getPrimaryColor();
                        // read viewModel.Strings
                        strings = viewModel.getStrings();
                        // read viewModel.Style
                        style = viewModel.getStyle();
                    }


                    // Each missing object leaves its derived values null, and those nulls go
                    // straight to the color, size and text adapters.
                    if (primaryColor != null) {
                        // read app.color.PrimaryColor.Color
                        primaryColorColor = primaryColor.getColor();
                    }
                    if (strings != null) {
                        // read viewModel.Strings.Schedule_programme_onair
                        onAirProgrammeScheduleProgrammeOnAir = strings.getSchedule_programme_onair();
                    }
                    if (style != null) {
                        // read viewModel.Style.ShowTimeFontSize
                        styleShowTimeFontSize = style.getShowTimeFontSize();
                        // read viewModel.Style.BlockLabelFontSize
                        styleBlockLabelFontSize = style.getBlockLabelFontSize();
                        // read viewModel.Style.HomeCarouselShowTextColor
                        styleHomeCarouselShowTextColor = style.getHomeCarouselShowTextColor();
                        // read viewModel.Style.ShowNameTextColor
                        styleShowNameTextColor = style.getShowNameTextColor();
                        // read viewModel.Style.ShowTimeTextColor
                        styleShowTimeTextColor = style.getShowTimeTextColor();
                        // read viewModel.Style.BlockLabelTextColor
                        styleBlockLabelTextColor = style.getBlockLabelTextColor();
                        // read viewModel.Style.ShowNameFontSize
                        styleShowNameFontSize = style.getShowNameFontSize();
                        // read viewModel.Style.HomeCarouselOnAirTextColor
                        styleHomeCarouselOnAirTextColor = style.getHomeCarouselOnAirTextColor();
                        // read viewModel.Style.HomeCarouselShowFontSize
                        styleHomeCarouselShowFontSize = style.getHomeCarouselShowFontSize();
                    }
            }
            // Subtitle group: bit 0x40 or the view-model and rebind bits.
            if ((dirtyFlags & 0x300040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.TrackSubTitle
                        trackSubTitleLiveData = viewModel.getTrackSubTitle();
                    }
                    updateLiveDataRegistration(6, trackSubTitleLiveData);


                    if (trackSubTitleLiveData != null) {
                        // read viewModel.TrackSubTitle.getValue()
                        trackSubTitle = trackSubTitleLiveData.getValue();
                    }
            }
            // Track artwork group: bits 0x80 and 0x20000 plus the view-model and rebind bits.
            if ((dirtyFlags & 0x320080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.TrackArtworkErrorUrl
                        trackArtworkErrorUrlLiveData = viewModel.getTrackArtworkErrorUrl();
                        // read viewModel.TrackArtworkUrl
                        trackArtworkUrlLiveData = viewModel.getTrackArtworkUrl();
                    }
                    updateLiveDataRegistration(7, trackArtworkErrorUrlLiveData);
                    updateLiveDataRegistration(17, trackArtworkUrlLiveData);


                    if (trackArtworkErrorUrlLiveData != null) {
                        // read viewModel.TrackArtworkErrorUrl.getValue()
                        trackArtworkErrorUrl = trackArtworkErrorUrlLiveData.getValue();
                    }
                    if (trackArtworkUrlLiveData != null) {
                        // read viewModel.TrackArtworkUrl.getValue()
                        trackArtworkUrl = trackArtworkUrlLiveData.getValue();
                    }
            }
            // Header corner group: if the description is available only the top corners are
            // rounded, otherwise all four; a null value unboxes to false and gives ALL_CORNERS.
            if ((dirtyFlags & 0x300100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.DescriptionAvailable
                        descriptionAvailableLiveData = viewModel.getDescriptionAvailable();
                    }
                    updateLiveDataRegistration(8, descriptionAvailableLiveData);


                    // read viewModel.DescriptionAvailable.getValue()
                    boolean descriptionAvailable = ViewDataBinding.safeUnbox(descriptionAvailableLiveData != null ? descriptionAvailableLiveData.getValue() : null);
                if((dirtyFlags & 0x300100L) != 0) {
                    if(descriptionAvailable) {
                            dirtyFlags |= 0x80000000L;
                    } else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read descriptionAvailable ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS
                    headerCornerType = descriptionAvailable ? RoundedCornerType.TOP_CORNERS : RoundedCornerType.ALL_CORNERS;
            }
            // Playback type group: bit 0x200 or the view-model and rebind bits.
            if ((dirtyFlags & 0x300200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PlaybackType
                        playbackTypeLiveData = viewModel.getPlaybackType();
                    }
                    updateLiveDataRegistration(9, playbackTypeLiveData);


                    if (playbackTypeLiveData != null) {
                        // read viewModel.PlaybackType.getValue()
                        playbackType = playbackTypeLiveData.getValue();
                    }
            }
            // Progress group: a null progress value unboxes to 0.
            if ((dirtyFlags & 0x300400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ShowProgress
                        showProgressLiveData = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(10, showProgressLiveData);


                    // read viewModel.ShowProgress.getValue()
                    showProgress = ViewDataBinding.safeUnbox(showProgressLiveData != null ? showProgressLiveData.getValue() : null);
            }
            // Progress panel visibility group: false or null hides the panel with GONE.
            if ((dirtyFlags & 0x300800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ProgressPanelVisible
                        progressPanelVisibleLiveData = viewModel.getProgressPanelVisible();
                    }
                    updateLiveDataRegistration(11, progressPanelVisibleLiveData);


                    // read viewModel.ProgressPanelVisible.getValue()
                    boolean progressPanelVisible = ViewDataBinding.safeUnbox(progressPanelVisibleLiveData != null ? progressPanelVisibleLiveData.getValue() : null);
                if((dirtyFlags & 0x300800L) != 0) {
                    if(progressPanelVisible) {
                            dirtyFlags |= 0x800000000L;
                    } else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read progressPanelVisible ? View.VISIBLE : View.GONE
                    progressPanelVisibility = progressPanelVisible ? View.VISIBLE : View.GONE;
            }
            // On-air layout group: false or null gives INVISIBLE, so the layout keeps its space
            // while hidden.
            if ((dirtyFlags & 0x301000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.OnAirLytVisible
                        onAirLytVisibleLiveData = viewModel.getOnAirLytVisible();
                    }
                    updateLiveDataRegistration(12, onAirLytVisibleLiveData);


                    // read viewModel.OnAirLytVisible.getValue()
                    boolean onAirLytVisible = ViewDataBinding.safeUnbox(onAirLytVisibleLiveData != null ? onAirLytVisibleLiveData.getValue() : null);
                if((dirtyFlags & 0x301000L) != 0) {
                    if(onAirLytVisible) {
                            dirtyFlags |= 0x200000000L;
                    } else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read onAirLytVisible ? View.VISIBLE : View.INVISIBLE
                    onAirLytVisibility = onAirLytVisible ? View.VISIBLE : View.INVISIBLE;
            }
            // Track title group: bit 0x2000 or the view-model and rebind bits.
            if ((dirtyFlags & 0x302000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.TrackTitle
                        trackTitleLiveData = viewModel.getTrackTitle();
                    }
                    updateLiveDataRegistration(13, trackTitleLiveData);


                    if (trackTitleLiveData != null) {
                        // read viewModel.TrackTitle.getValue()
                        trackTitle = trackTitleLiveData.getValue();
                    }
            }
            // Hero options group; its mask contains 0x300000, so it also runs on every new view
            // model or full rebind and fills viewModelHeroOptionsVM for the write step under
            // 0x300000.
            if ((dirtyFlags & 0x300008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heroOptionsVM
                        viewModelHeroOptionsVM = viewModel.getHeroOptionsVM();
                    }


                    // When either the view model or its hero options view model is null, the
                    // LiveData stays null and registration 3 is dropped below.
                    if (viewModelHeroOptionsVM != null) {
                        // read viewModel.heroOptionsVM.HeroOptions
                        heroOptionsLiveData = viewModelHeroOptionsVM.getHeroOptions();
                    }
                    updateLiveDataRegistration(3, heroOptionsLiveData);


                    if (heroOptionsLiveData != null) {
                        // read viewModel.heroOptionsVM.HeroOptions.getValue()
                        heroOptions = heroOptionsLiveData.getValue();
                    }
            }
            // Track layout visibility group: false or null gives GONE.
            if ((dirtyFlags & 0x310000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.TrackLytVisible
                        trackLytVisibleLiveData = viewModel.getTrackLytVisible();
                    }
                    updateLiveDataRegistration(16, trackLytVisibleLiveData);


                    // read viewModel.TrackLytVisible.getValue()
                    boolean trackLytVisible = ViewDataBinding.safeUnbox(trackLytVisibleLiveData != null ? trackLytVisibleLiveData.getValue() : null);
                if((dirtyFlags & 0x310000L) != 0) {
                    if(trackLytVisible) {
                            dirtyFlags |= 0x2000000L;
                    } else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read trackLytVisible ? View.VISIBLE : View.GONE
                    trackLytVisibility = trackLytVisible ? View.VISIBLE : View.GONE;
            }
            // Show title group: bit 0x80000 or the view-model and rebind bits.
            if ((dirtyFlags & 0x380000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ShowTitle
                        showTitleLiveData = viewModel.getShowTitle();
                    }
                    updateLiveDataRegistration(19, showTitleLiveData);


                    if (showTitleLiveData != null) {
                        // read viewModel.ShowTitle.getValue()
                        showTitle = showTitleLiveData.getValue();
                    }
            }
        }

        // Loads the show artwork with the URL first and the error URL second; the other eight
        // image arguments stay null.
        if ((dirtyFlags & 0x300021L) != 0) {
            ImageBindings.setImageUrl(this.imgVwArtShow, showArtworkUrl, showArtworkErrorUrl, null, null, null, null, null, null, null, null);
        }
        // Only a full rebind reaches this block, not setViewModel: rounding with a dark gray color
        // on both artwork images, the header's 1.6 aspect ratio, and rounding of the playback type
        // label depend on no bound value.
        if ((dirtyFlags & 0x200000L) != 0) {
            RoundedCornersBindingAdapter.setRoundedCorners(this.imgVwArtShow, Boolean.TRUE, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            RoundedCornersBindingAdapter.setRoundedCorners(this.imgVwArtTrack, Boolean.TRUE, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.lytHeader.setAspectRatio(1.6f);
            RoundedCornersBindingAdapter.setRoundedCorners(this.txtVwPlaybackType, Boolean.TRUE, null, null, null);
        }
        // Loads the track artwork with its URL and error URL, as for the show artwork.
        if ((dirtyFlags & 0x320080L) != 0) {
            ImageBindings.setImageUrl(this.imgVwArtTrack, trackArtworkUrl, trackArtworkErrorUrl, null, null, null, null, null, null, null, null);
        }
        // The blurred image size is passed for both size arguments, so with blur on the image
        // loads at that dimension in both directions, and with blur off both are -1.
        if ((dirtyFlags & 0x34c010L) != 0) {
            ImageBindings.setImageUrl(this.imgVwHeroBackground, heroBackgroundUrl, heroBackgroundErrorUrl, heroBackgroundErrorRes, heroBackgroundBlurRadius, heroBackgroundBlurredImageSize, heroBackgroundBlurredImageSize, null, null, null, null);
        }
        // Applies only the corner type computed from the description flag; the other rounding
        // arguments stay null.
        if ((dirtyFlags & 0x300100L) != 0) {
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytHeader, null, null, headerCornerType, null);
        }
        // Visibility values come from the groups above: GONE for the track and show layouts,
        // INVISIBLE for the on-air layout.
        if ((dirtyFlags & 0x310000L) != 0) {
            this.lytNowPlayingTrack.setVisibility(trackLytVisibility);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            this.lytOnAir.setVisibility(onAirLytVisibility);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            this.lytShow.setVisibility(showLytVisibility);
        }
        // Runs for a new view model or a full rebind. The show option row receives the hero
        // options view model through the binding adapter and through its own setCallback, while
        // the track row receives it only through the adapter.
        if ((dirtyFlags & 0x300000L) != 0) {
            HeroOptionsBindings.setHeroOptionsCallback(this.lytShowOptionButtons, viewModelHeroOptionsVM);
            this.lytShowOptionButtons.setCallback(viewModelHeroOptionsVM);
            HeroOptionsBindings.setHeroOptionsCallback(this.lytTrackOptionButtons, viewModelHeroOptionsVM);
            // The primary color is used both as the progress panel background and, further down,
            // as the playback type label background.
            BindingAdapters.setBackgroundColor(this.progPanelShow, primaryColorColor);
            BindingAdapters.setTextColor(this.txtVwOnAir, styleHomeCarouselShowTextColor);
            // The on-air label and on-air time use the same carousel show font size as the on-air
            // text. Only the label takes a different color, the carousel on-air text color.
            TextViewBindings.setTextSizeSP(this.txtVwOnAir, styleHomeCarouselShowFontSize);
            this.txtVwOnAirLabel.setText(onAirProgrammeScheduleProgrammeOnAir);
            BindingAdapters.setTextColor(this.txtVwOnAirLabel, styleHomeCarouselOnAirTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwOnAirLabel, styleHomeCarouselShowFontSize);
            BindingAdapters.setTextColor(this.txtVwOnAirTime, styleHomeCarouselShowTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwOnAirTime, styleHomeCarouselShowFontSize);
            BindingAdapters.setBackgroundColor(this.txtVwPlaybackType, primaryColorColor);
            BindingAdapters.setTextColor(this.txtVwPlaybackType, styleBlockLabelTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwPlaybackType, styleBlockLabelFontSize);
            BindingAdapters.setTextColor(this.txtVwSubTitle, styleShowTimeTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, styleShowTimeFontSize);
            BindingAdapters.setTextColor(this.txtVwTitle, styleShowNameTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, styleShowNameFontSize);
        }
        // Both option rows receive the same option lists; a null list is passed on as is.
        if ((dirtyFlags & 0x300008L) != 0) {
            HeroOptionsBindings.setHeroOptions(this.lytShowOptionButtons, heroOptions);
            HeroOptionsBindings.setHeroOptions(this.lytTrackOptionButtons, heroOptions);
        }
        // Visibility and progress value have separate bits, so changing one does not push the
        // other to the panel again.
        if ((dirtyFlags & 0x300800L) != 0) {
            this.progPanelShow.setVisibility(progressPanelVisibility);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            HorizontalProgressBindings.setProgress(this.progPanelShow, showProgress);
        }
        // The show title is written into the on-air text view, while the track title below goes
        // into the title view.
        if ((dirtyFlags & 0x380000L) != 0) {
            this.txtVwOnAir.setText(showTitle);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            this.txtVwOnAirTime.setText(onAirTime);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            this.txtVwPlaybackType.setText(playbackType);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            this.txtVwSubTitle.setText(trackSubTitle);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            this.txtVwTitle.setText(trackTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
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
            // Assigns rather than ORs; 0x200000 is in every mask in executeBindings, so this one
            // bit causes a complete re-read, re-registration and write of every view, including
            // the fixed styling.
            dirtyFlags = 0x200000L;
        }
        // Schedules the pass instead of running it immediately.
        requestRebind();
    }

    private HomeHeroCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of local field ids observed (0 to 19), which the base class needs to
        // hold one observer per id; adding a LiveData means raising it and adding a case to
        // onFieldChange.
        super(bindingComponent, root, 20
            , (AIMImageView) bindings[13]
            , (AIMImageView) bindings[7]
            , (AIMImageView) bindings[1]
            , (AIMImageView) bindings[16]
            , (LinearLayout) bindings[17]
            , (AIMAspectRatioFrameLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[12]
            , (HomeHeroOptionsHorizontal) bindings[14]
            , (HomeHeroOptionsHorizontal) bindings[11]
            , (AIMHorizontalProgressPanel) bindings[15]
            , (AimTextView) bindings[4]
            , (AimTextView) bindings[3]
            , (AimTextView) bindings[5]
            , (AimTextView) bindings[8]
            , (AimTextView) bindings[10]
            , (AimTextView) bindings[9]
            );
        // Clears the binding tags the layout put on each bound view; setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.imgVwArtShow.setTag(null);
        this.imgVwArtTrack.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        this.lytNowPlayingTrack.setTag(null);
        this.lytOnAir.setTag(null);
        this.lytShow.setTag(null);
        this.lytShowOptionButtons.setTag(null);
        this.lytTrackOptionButtons.setTag(null);
        this.progPanelShow.setTag(null);
        this.txtVwOnAir.setTag(null);
        this.txtVwOnAirLabel.setTag(null);
        this.txtVwOnAirTime.setTag(null);
        this.txtVwPlaybackType.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the whole card, including the fixed
        // styling that only a full rebind applies.
        invalidateAll();
    }

}
