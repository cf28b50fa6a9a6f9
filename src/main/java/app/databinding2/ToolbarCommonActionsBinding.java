/*
 * Concrete binding for the toolbar actions row. It drives a live indicator, a downloads button and
 * a media-route button from a ToolbarViewVM and an optional action colour, and it sends clicks
 * back to the view model. Setters and LiveData changes only set bits in mDirtyFlags.
 * executeBindings later snapshots and clears those bits, reads only the view-model values the bits
 * call for, and re-registers the three observed LiveData slots. It then applies visibility,
 * content descriptions and colours. The constructor resolves the views and calls invalidateAll,
 * and the two click listeners carry ids 1 and 2 for _internalCallbackOnClick.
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

import app.binding.adapters.IconBindingAdapter;
import callback.ItemClickListener;
import cast.MediaRouterViewModel;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM;
import app.cast.binding.MediaRouteBindingAdapters;
import app.resources4.AttrIds;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

import com.renvolia.framework.cast.v3.view.mediarouter.ThemeableMediaRouteButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.LiveIndicator;
import com.renvolia.templateapp.view.view.LiveIndicatorBindings;

public class ToolbarCommonActionsBinding extends ToolbarCommonActionsBinding2 implements ItemClickListener.ItemClickCallback  {
    /**
     * Both tables are null because mapBindings has no included layouts or id-only views to resolve
     * here, so the four views are found through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout lytRoot;
    @NonNull
    private final LiveIndicator liveIndicator;
    @NonNull
    private final AIMImageView btnDownloads;
    /**
     * Bit legend: 0x1 is the downloads LiveData, 0x2 the live-indicator LiveData, 0x4 the
     * media-router LiveData, 0x8 actionColor set, 0x10 viewModel set and 0x20 full invalidation.
     * When actionColor is null, executeBindings adds 0x40 and 0x400 to ask for the fallback colour
     * reads. The initial -1 sets every bit until the constructor's invalidateAll replaces it with
     * 0x20.
     */
    private long mDirtyFlags = -1L;
    // OnClickListeners
    @Nullable
    private final View.OnClickListener liveClickListener;
    @Nullable
    private final View.OnClickListener downloadsClickListener;


    /**
     * mapBindings walks view and collects four views into an array: index 0 is the root layout, 1
     * the live indicator, 2 the downloads button and 3 the media-route button, matching the casts
     * in the private constructor.
     */
    public ToolbarCommonActionsBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4,
                sIncludes, sViewsWithIds));
    }

    private ToolbarCommonActionsBinding(DataBindingComponent bindingComponent,
                                        View root,
                                        Object[] bindings) {
        // 3 is the number of observed slots, matching onFieldChange cases 0 to 2; bindings[3] goes
        // to the superclass, which holds it as mediaRouterButton.
        super(bindingComponent, root, 3
                , (ThemeableMediaRouteButton) bindings[3]
        );

        // objects
        this.lytRoot = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view; the same is done for the three
        // views after it.
        this.lytRoot.setTag(null);
        this.liveIndicator = (LiveIndicator) bindings[1];
        this.liveIndicator.setTag(null);
        this.btnDownloads = (AIMImageView) bindings[2];
        this.btnDownloads.setTag(null);
        this.mediaRouterButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);

        // The second argument is the sourceId that _internalCallbackOnClick switches on: 1 for the
        // live indicator, 2 for downloads.
        this.liveClickListener = new ItemClickListener(this, 1);
        this.downloadsClickListener = new ItemClickListener(this, 2);
        // Must come last, after the views and listeners exist, so the first executeBindings sees
        // bit 0x20 and sets listeners, colours and visibility.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x20 is inside the 0x38, 0x37 and per-view masks in
                // executeBindings, so this single bit already forces a full pass.
                mDirtyFlags = 0x20L;
        }
        // The flag is written under the lock before the rebind is scheduled, so the scheduled pass
        // cannot miss it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports only this binding's own flags; the result is true from invalidateAll until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, telling the caller the variable is not part of this layout;
        // a value of the wrong type for a known id fails the cast with ClassCastException.
        if (AttrIds.actionColor == variableId) {
            setActionColor((String) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((ToolbarViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionColor(@Nullable String ActionColor) {
        // mActionColor is declared in the superclass; bit 0x8 makes the next pass recompute the
        // icon and indicator colours from it.
        this.mActionColor = ActionColor;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(AttrIds.actionColor);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ToolbarViewVM ViewModel) {
        // Bit 0x10 lies in every view-model mask (0x30, 0x31, 0x32, 0x34, 0x38), so replacing the
        // view model re-reads the strings, all three LiveData sources and the colours.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // downloads, 1 the live indicator, 2 the media router; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onShowDownloadsChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onLiveIndicatorVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onMediaRouterVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onShowDownloadsChanged(MutableLiveData<Boolean> ShowDownloads, int fieldId) {
        // Only a whole-value change (AttrIds._all) marks bit 0x1; returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveIndicatorVisibleChanged(MutableLiveData<Boolean> LiveIndicatorVisible, int fieldId) {
        // Same rule as onShowDownloadsChanged, marking bit 0x2.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMediaRouterVisibleChanged(MutableLiveData<Boolean> MediaRouterVisible, int fieldId) {
        // Same rule as onShowDownloadsChanged, marking bit 0x4.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter or LiveData change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String actionColor = this.mActionColor;
        ToolbarViewVM viewModel = this.mViewModel;
        // 0x38 covers actionColor, viewModel and full invalidation, which are the inputs to both
        // colour choices.
        long actionColorFlags = dirtyFlags & 0x38L;
        int androidViewViewVISIBLEViewGONE = 0;
        boolean actionColorString;
        if (actionColorFlags != 0) {
            // read actionColor != null
            actionColorString = actionColor != null;
            if (actionColorFlags != 0) {
                // chooses which fallback colours are read below
                if (actionColorString) {
                        // Non-null actionColor leaves the fallback bits 0x40 and 0x400 clear, so
                        // the view-model colours are not read.
                        dirtyFlags |= 0x880L;
                }
                else {
                        // Null actionColor: 0x40 asks for viewModel.getPrimaryColor and 0x400 for
                        // the live-indicator view model's colour. Example: setActionColor(null)
                        // alone gives 0x8, which becomes 0x448 here.
                        dirtyFlags |= 0x440L;
                }
            }
        } else {
            actionColorString = false;
        }
        String viewModelstringsPodcastsDownloads;
        int shouldShowDownloadButtonAndroidViewViewVisible;
        int isMediaRouterVisibleViewMediaRouterButtonVisibility;
        LiveIndicatorVM viewModelLiveIndicatorViewModel;
        String viewModelstringsAccessReturnToLive;
        // 0x37 means any LiveData bit, viewModel or full invalidation; a pass started only by
        // setActionColor (0x8) skips this whole block.
        if ((dirtyFlags & 0x37L) != 0) {
            // Strings change only with the view model itself, so LiveData bits alone do not
            // re-read them; a null view model or null strings leaves both descriptions null.
            if ((dirtyFlags & 0x30L) != 0) {
                Languages.Language.Strings viewModelStrings;
                if (viewModel != null) {
                    viewModelStrings = viewModel.getStrings();
                } else {
                    viewModelStrings = null;
                }
                if (viewModelStrings != null) {
                    viewModelstringsAccessReturnToLive = viewModelStrings.getAccess_return_to_live();
                    viewModelstringsPodcastsDownloads = viewModelStrings.getPodcasts_downloads();
                } else {
                    viewModelstringsPodcastsDownloads = null;
                    viewModelstringsAccessReturnToLive = null;
                }
            } else {
                viewModelstringsPodcastsDownloads = null;
                viewModelstringsAccessReturnToLive = null;
            }
            long showDownloadFlags = dirtyFlags & 0x31L;
            if (showDownloadFlags != 0) {
                LiveData shouldShowDownloadViewModelGetShowDownloadsActionButton;
                if (viewModel != null) {
                    shouldShowDownloadViewModelGetShowDownloadsActionButton = viewModel.getShowDownloadsActionButton();
                } else {
                    shouldShowDownloadViewModelGetShowDownloadsActionButton = null;
                }
                // Re-points observer slot 0 at the current LiveData, so LiveData from a replaced
                // view model stops being watched; null clears the slot.
                updateLiveDataRegistration(0, shouldShowDownloadViewModelGetShowDownloadsActionButton);
                // safeUnbox turns a missing LiveData or a null value into false, which hides the
                // button: 8 is View.GONE and 0 is View.VISIBLE.
                boolean shouldShowDownloadButton = ViewDataBinding.safeUnbox(shouldShowDownloadViewModelGetShowDownloadsActionButton != null
                        ? (Boolean) shouldShowDownloadViewModelGetShowDownloadsActionButton.getValue() : null);
                if (showDownloadFlags != 0) {
                    dirtyFlags |= shouldShowDownloadButton ? 0x8000L : 0x4000L;
                }
                if (!shouldShowDownloadButton) {
                    shouldShowDownloadButtonAndroidViewViewVisible = 8;
                } else {
                    shouldShowDownloadButtonAndroidViewViewVisible = 0;
                }
            } else {
                shouldShowDownloadButtonAndroidViewViewVisible = 0;
            }
            long mediaRouterFlags = dirtyFlags & 0x34L;
            if (mediaRouterFlags != 0) {
                MediaRouterViewModel viewModelMediaRouterViewModel;
                if (viewModel != null) {
                    viewModelMediaRouterViewModel = viewModel.getMediaRouterViewModel();
                } else {
                    viewModelMediaRouterViewModel = null;
                }
                LiveData isMediaRouterVisibleViewModelMediaRouterViewModelGetMediaRouterVisible;
                if (viewModelMediaRouterViewModel != null) {
                    isMediaRouterVisibleViewModelMediaRouterViewModelGetMediaRouterVisible = viewModelMediaRouterViewModel.getMediaRouterVisible();
                } else {
                    isMediaRouterVisibleViewModelMediaRouterViewModelGetMediaRouterVisible = null;
                }
                // Slot 2 observes LiveData taken from the nested MediaRouterViewModel; if either
                // object is null, the button is hidden.
                updateLiveDataRegistration(2, isMediaRouterVisibleViewModelMediaRouterViewModelGetMediaRouterVisible);
                boolean isMediaRouterVisible = ViewDataBinding.safeUnbox(isMediaRouterVisibleViewModelMediaRouterViewModelGetMediaRouterVisible != null
                        ? (Boolean) isMediaRouterVisibleViewModelMediaRouterViewModelGetMediaRouterVisible.getValue() : null);
                if (mediaRouterFlags != 0) {
                    dirtyFlags |= isMediaRouterVisible ? 0x2000L : 0x1000L;
                }
                if (!isMediaRouterVisible) {
                    isMediaRouterVisibleViewMediaRouterButtonVisibility = 8;
                } else {
                    isMediaRouterVisibleViewMediaRouterButtonVisibility = 0;
                }
            } else {
                isMediaRouterVisibleViewMediaRouterButtonVisibility = 0;
            }
            long liveIndicatorFlags = dirtyFlags & 0x32L;
            if (liveIndicatorFlags != 0) {
                if (viewModel != null) {
                    viewModelLiveIndicatorViewModel = viewModel.getLiveIndicatorViewModel();
                } else {
                    viewModelLiveIndicatorViewModel = null;
                }
                LiveData showLiveIndicatorBooleanLiveIndicatorViewModelGetVisible;
                if (viewModelLiveIndicatorViewModel != null) {
                    showLiveIndicatorBooleanLiveIndicatorViewModelGetVisible = viewModelLiveIndicatorViewModel.getVisible();
                } else {
                    showLiveIndicatorBooleanLiveIndicatorViewModelGetVisible = null;
                }
                // Slot 1; the indicator stays VISIBLE (0) unless the value is false or
                // unavailable.
                updateLiveDataRegistration(1, showLiveIndicatorBooleanLiveIndicatorViewModelGetVisible);
                boolean shouldShowLiveIndicator = ViewDataBinding.safeUnbox(showLiveIndicatorBooleanLiveIndicatorViewModelGetVisible != null
                        ? (Boolean) showLiveIndicatorBooleanLiveIndicatorViewModelGetVisible.getValue() : null);
                if (liveIndicatorFlags != 0) {
                    dirtyFlags |= shouldShowLiveIndicator ? 0x200L : 0x100L;
                }
                if (!shouldShowLiveIndicator) {
                    androidViewViewVISIBLEViewGONE = 8;
                }
            } else {
                viewModelLiveIndicatorViewModel = null;
            }
        } else {
            shouldShowDownloadButtonAndroidViewViewVisible = 0;
            isMediaRouterVisibleViewMediaRouterButtonVisibility = 0;
            viewModelstringsAccessReturnToLive = null;
            viewModelLiveIndicatorViewModel = null;
            viewModelstringsPodcastsDownloads = null;
        }
        String viewModelPrimaryColorColor;
        String localRefPrimaryColorLiveIndicatorViewModelPrimaryColorColor;
        // Runs only when a colour pass found actionColor null.
        if ((dirtyFlags & 0x440L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                PrimaryColor localRefPrimaryColor;
                if (viewModel != null) {
                    localRefPrimaryColor = viewModel.getPrimaryColor();
                } else {
                    localRefPrimaryColor = null;
                }
                if (localRefPrimaryColor != null) {
                    viewModelPrimaryColorColor = localRefPrimaryColor.getColor();
                } else {
                    viewModelPrimaryColorColor = null;
                }
            } else {
                viewModelPrimaryColorColor = null;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // Fetched again because the live-indicator block above may not have run: with only
                // bit 0x8 dirty, viewModelLiveIndicatorViewModel is still null at this point.
                if (viewModel != null) {
                    viewModelLiveIndicatorViewModel = viewModel.getLiveIndicatorViewModel();
                }
                PrimaryColor localRefPrimaryColorLiveIndicatorViewModelPrimaryColor;
                if (viewModelLiveIndicatorViewModel != null) {
                    localRefPrimaryColorLiveIndicatorViewModelPrimaryColor = viewModelLiveIndicatorViewModel.getPrimaryColor();
                } else {
                    localRefPrimaryColorLiveIndicatorViewModelPrimaryColor = null;
                }
                if (localRefPrimaryColorLiveIndicatorViewModelPrimaryColor != null) {
                    localRefPrimaryColorLiveIndicatorViewModelPrimaryColorColor = localRefPrimaryColorLiveIndicatorViewModelPrimaryColor.getColor();
                } else {
                    localRefPrimaryColorLiveIndicatorViewModelPrimaryColorColor = null;
                }
            } else {
                localRefPrimaryColorLiveIndicatorViewModelPrimaryColorColor = null;
            }
        } else {
            localRefPrimaryColorLiveIndicatorViewModelPrimaryColorColor = null;
            viewModelPrimaryColorColor = null;
        }
        long colorFlags = dirtyFlags & 0x38L;
        String iconColor;
        String indicatorColor;
        // Example: setting a non-null actionColor and the viewModel together gives 0x18, so
        // iconColor and indicatorColor both become actionColor. With actionColor null, both fall
        // back to the colours read above, and either may be null.
        if (colorFlags != 0) {
            // read actionColor != null ? actionColor : viewModel.primaryColor.color
            iconColor = actionColorString ? actionColor : viewModelPrimaryColorColor;
            // read actionColor != null ? actionColor : viewModel.liveIndicatorViewModel.primaryColor.color
            indicatorColor = actionColorString ? actionColor : localRefPrimaryColorLiveIndicatorViewModelPrimaryColorColor;
        } else {
            indicatorColor = null;
            iconColor = null;
        }
        // Listeners and the Boolean.TRUE animation-colour call are applied only on full
        // invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x20L) != 0) {
                this.liveIndicator.setOnClickListener(liveClickListener);
                LiveIndicatorBindings.setIndicatorAnimationColor(this.liveIndicator, Boolean.TRUE);
                this.btnDownloads.setOnClickListener(downloadsClickListener);
        }
        // Content descriptions follow the view model or full invalidation and are guarded by a
        // build SDK of at least 4.
        if ((dirtyFlags & 0x30L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.liveIndicator.setContentDescription(viewModelstringsAccessReturnToLive);
            this.btnDownloads.setContentDescription(viewModelstringsPodcastsDownloads);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.liveIndicator.setVisibility(androidViewViewVISIBLEViewGONE);
        }
        // The same iconColor goes to the downloads button and the media-route button, while the
        // indicator gets its own fallback colour.
        if (colorFlags != 0) {
            LiveIndicatorBindings.setIndicatorAnimationColor(this.liveIndicator, indicatorColor);
            IconBindingAdapter.setImageIconColor(this.btnDownloads, iconColor);
            MediaRouteBindingAdapters.setImageIconColor(this.mediaRouterButton, iconColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs only for the downloads LiveData, viewModel or full-invalidation bits, so a
            // colour-only pass leaves visibility as it was.
            this.btnDownloads.setVisibility(shouldShowDownloadButtonAndroidViewViewVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mediaRouterButton.setVisibility(isMediaRouterVisibleViewMediaRouterButtonVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId comes from the listeners built in the constructor; ids other than 1 and 2 do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ToolbarViewVM viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // Nothing happens if the view model or its live-indicator view model is null at
                // click time.
                if (viewModelJavaLangObjectNull) {
                    // viewModel.liveIndicatorViewModel
                    LiveIndicatorVM viewModelLiveIndicatorViewModel = viewModel.getLiveIndicatorViewModel();
                    if (viewModelLiveIndicatorViewModel != null) {
                        viewModelLiveIndicatorViewModel.switchToLive();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ToolbarViewVM viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the downloads click is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDownloadsActionButtonClicked();
                }
                break;
            }
        }
    }
}
