/*
 * Binds an activity layout's expandable play bar and toolbar to a YouTubeActivityVM and keeps them
 * in step with its LiveData values. Setters and LiveData callbacks OR bits into dirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits, walks the
 * view-model chain only for the parts whose bits are set, and null-checks every step. Play-bar
 * state flows both ways: the view model's playBarState drives the bar, and playBarStateListener
 * writes the bar's own state back. Clicks on the expanded and collapsed views return through
 * _internalCallbackOnClick, and the included toolbar-actions binding is invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.framework.mvvvm.view.PlayBarState;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;
import com.renvolia.templateapp.view.view.PlaybarCollapsedBindings;
import com.renvolia.templateapp.view.view.PlaybarExpanded;
import com.renvolia.templateapp.view.view.PlaybarExpandedBindings;

import app.binding.BindingAdapters;
import app.binding.adapters.NavigationClickListener;
import app.binding.adapters.PlayBarListener;
import app.binding.adapters.ToolbarBindings;
import app.color.PlayBarBgColor;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import app.player3.PlayerViewModel;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import app.BR;
import app.resources4.LayoutIds;
import app.resources4.PlayBarBindings;
import app.resources4.ViewIds;
import app.ui.listeners.ClickListener;
import app.binding.adapters.ViewBindingsKt;
import toolbar.YouTubeToolbarViewModel;

/**
 * Implements ClickCallback so the two ClickListener instances built in the constructor send clicks
 * back into _internalCallbackOnClick, each with its own source id.
 */
public class PlayBarLayoutBinding extends YouTubeActivityBinding implements ClickListener
.ClickCallback {

    /**
     * Describes the one included layout: the view in slot 1 holds toolbar_common_actions, and that
     * layout's binding is placed in slot 5 of the nine-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids that are found by id rather than by binding tag to array slots 6, 7 and 8, so
     * mapBindings can hand them to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all: 0 to 4 are the views unpacked in the constructor, 5 is the included
        // binding, and 6 to 8 are the views looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"toolbar_common_actions"}, new int[]{5}, new int[]{
            LayoutIds.toolbar_common_actions});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 6);
        sViewsWithIds.put(ViewIds.lytContent, 7);
        sViewsWithIds.put(ViewIds.full_screen_container, 8);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * The expandable play bar; executeBindings pushes its state from the view model, and
     * playBarStateListener reads it back.
     */
    @NonNull
    private final AIMExpandablePlayBar playBar;

    /**
     * Clicking this view collapses the bar through collapseClickListener; the listener is attached
     * only when bit 0x80 is set.
     */
    @NonNull
    private final PlaybarExpanded playBarExpanded;

    /**
     * Clicking this view expands the bar through expandClickListener.
     */
    @NonNull
    private final PlaybarCollapsed playBarCollapsed;

    /**
     * Carries source id 2, which _internalCallbackOnClick maps to expandPlayBar.
     */
    @Nullable
    private final View.OnClickListener expandClickListener;

    /**
     * Carries source id 1, which _internalCallbackOnClick maps to collapsePlayBar.
     */
    @Nullable
    private final View.OnClickListener collapseClickListener;

    // listeners
    private InverseBindingListener playBarStateListener = new InverseBindingListener() {
        // Runs when the play bar reports a state change and copies playBar.getState() into the
        // view model's playBarState. If the view model, its play-bar view model or the LiveData is
        // null at that moment, the new state is dropped and the view model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneAndTabletPlayBarVM.getPlayBarState().getValue()
            //         is viewModel.phoneAndTabletPlayBarVM.getPlayBarState().setValue(callbackArg_0)
            PlayBarState callbackArg_0 =
                PlayBarLayoutBinding.this.playBar.getState();
            // localize variables for thread safety
            // viewModel
            YouTubeActivityVM viewModel1 = viewModel;
            // viewModel.phoneAndTabletPlayBarVM != null
            boolean viewModelPhoneAndTabletPlayBarVM = false;
            // viewModel.phoneAndTabletPlayBarVM
            PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM1 = null;
            // viewModel.phoneAndTabletPlayBarVM.getPlayBarState()
            MutableLiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = null;

            // viewModel != null
            if (viewModel1 != null) {
                // viewModel.phoneAndTabletPlayBarVM
                viewModelPhoneAndTabletPlayBarVM1 = viewModel1.getPhoneAndTabletPlayBarVM();
                // viewModel.phoneAndTabletPlayBarVM != null
                viewModelPhoneAndTabletPlayBarVM = (viewModelPhoneAndTabletPlayBarVM1 != null);
                if (viewModelPhoneAndTabletPlayBarVM) {

                    // viewModel.phoneAndTabletPlayBarVM.getPlayBarState()
                    viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM1.getPlayBarState();
                    // getPlayBarState can return null here, and in that case nothing is written.
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarState != null) {
                        // viewModel.phoneAndTabletPlayBarVM.getPlayBarState().setValue(callbackArg_0)
                        viewModelPhoneAndTabletPlayBarVMPlayBarState.setValue(callbackArg_0);
                    }
                }
            }
        }
    };

    // state
    private long dirtyFlags = -1;

    /**
     * Public entry point: mapBindings walks root and fills the nine-slot array described by
     * sIncludes and sViewsWithIds, and the private constructor then unpacks it.
     */
    public PlayBarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes,
            sViewsWithIds));
    }

    private PlayBarLayoutBinding(DataBindingComponent bindingComponent,
        View view, Object[] bindings) {
        // Passes 6 as the local field count, one for each observed source that onFieldChange
        // handles (ids 0 to 5). It also gives the superclass the app bar, the two frames found by
        // id, the toolbar and the included binding.
        super(bindingComponent, view, 6, (AppBarLayout)bindings[6], (FrameLayout)bindings[8], (FrameLayout)bindings[7], (AIMToolbar)bindings[1], (ToolbarCommonActionsBinding)bindings[5]);
        this.rootLayout = (FrameLayout)bindings[0];
        // Clears the tag that mapBindings used to find this view; the other views taken from the
        // array below are cleared the same way.
        this.rootLayout.setTag(null);
        this.playBar = (AIMExpandablePlayBar)bindings[2];
        this.playBar.setTag(null);
        this.playBarExpanded = (PlaybarExpanded)bindings[3];
        this.playBarExpanded.setTag(null);
        this.playBarCollapsed = (PlaybarCollapsed)bindings[4];
        this.playBarCollapsed.setTag(null);
        this.toolbar.setTag(null);
        // Marks the included toolbar-actions binding as contained by this one, so its pending work
        // is run from this binding's executeBindings.
        setContainedBinding(this.toolbarActions);
        // Stores this binding on the root view, so it can be looked up again from that view.
        setRootTag(view);
        // listeners
        this.expandClickListener = new ClickListener(this, 2);
        this.collapseClickListener = new ClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass binds every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns exactly 0x80 instead of OR-ing it in. Every mask in executeBindings includes
        // that bit, so the next pass redoes all of the work; the included binding is invalidated
        // as well.
        synchronized(this) {
            dirtyFlags = 128L;
        }
        toolbarActions.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit set or the included toolbar-actions binding still
     * has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. Any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((YouTubeActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YouTubeActivityVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids map to dirty bits: 0 art image URL 0x1, 1 play-bar state 0x2, 2 toolbar
     * actions 0x4, 3 toolbar title 0x8, 4 art error URL 0x10, 5 art error resource 0x20.
     * setViewModel uses 0x40 and invalidateAll uses 0x80. Unknown ids return false, so no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeYouTubeViewModelPhoneAndTabletPlayBarVMPlayBarViewModelArtImageUrl((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeYouTubeViewModelPhoneAndTabletPlayBarVMPlayBarState((MutableLiveData<PlayBarState>) object, fieldId);
            case 2 :
                return onChangeToolbarActions((ToolbarCommonActionsBinding) object, fieldId);
            case 3 :
                return onChangeYouTubeViewModelYouTubeToolbarVMTbViewVMTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeYouTubeViewModelPhoneAndTabletPlayBarVMPlayBarViewModelArtImageErrorUrl((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeYouTubeViewModelPhoneAndTabletPlayBarVMPlayBarViewModelArtImageErrorRes((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported as BR._all sets bit 0x4, and any other field id is ignored; the
     * handlers below follow the same rule.
     */
    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding toolbarActionsBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 selects the 0xc2 branch, which re-reads playBarState and pushes it into the bar.
     */
    private boolean onChangeYouTubeViewModelPhoneAndTabletPlayBarVMPlayBarState(MutableLiveData<PlayBarState> playBarState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 feeds the 0xf1 branch, which recomputes the play-bar background.
     */
    private boolean onChangeYouTubeViewModelPhoneAndTabletPlayBarVMPlayBarViewModelArtImageErrorRes(MutableLiveData<Integer> artImageErrorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is also tested under 0xf1.
     */
    private boolean onChangeYouTubeViewModelPhoneAndTabletPlayBarVMPlayBarViewModelArtImageErrorUrl(MutableLiveData<String> artImageErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 is also under 0xf1, so a change to any of the three art sources re-runs
     * PlayBarBindings.setBackgroundColor with all four values.
     */
    private boolean onChangeYouTubeViewModelPhoneAndTabletPlayBarVMPlayBarViewModelArtImageUrl(MutableLiveData<String> artImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 falls under 0xc8, so a title change re-reads the title and calls only
     * toolbar.setTitle.
     */
    private boolean onChangeYouTubeViewModelYouTubeToolbarVMTbViewVMTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    /**
     * Copies the view model to a local first, then acts on the source id: 2 expands, 1 collapses,
     * and any other id does nothing. A null view model or a null play-bar view model makes the
     * click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        YouTubeActivityVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        // viewModel.phoneAndTabletPlayBarVM
        PhoneAndTabletPlayBarVM viewModelPhoneTabletPlayBarVM = null;
        // viewModel.phoneAndTabletPlayBarVM != null
        boolean viewModelPhoneTabletPlayBarVMJavaLangObjectNull = false;

        // The clicked view is not used; sourceId alone decides the action.
        switch(sourceId) {
            case 2: {

                if (viewModelJavaLangObjectNull) {

                    viewModelPhoneTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    // viewModel.phoneAndTabletPlayBarVM != null
                    viewModelPhoneTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneTabletPlayBarVM != null);
                    if (viewModelPhoneTabletPlayBarVMJavaLangObjectNull) {



                        viewModelPhoneTabletPlayBarVM.expandPlayBar();
                    }
                }
                break;
            }
            case 1: {

                if (viewModelJavaLangObjectNull) {

                    viewModelPhoneTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                    // viewModel.phoneAndTabletPlayBarVM != null
                    viewModelPhoneTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneTabletPlayBarVM != null);
                    if (viewModelPhoneTabletPlayBarVMJavaLangObjectNull) {



                        viewModelPhoneTabletPlayBarVM.collapsePlayBar();
                    }
                }
                break;
            }
            default: {
            }
        }
    }

    /**
     * Does all pending work in one pass. Each block is guarded by a mask of the dirty bits that
     * can affect it. Locals outside a taken branch are set to null but never applied, because each
     * view update at the end tests the same mask as the block that computed its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a copy and clears the bits under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        YouTubeActivityVM viewModel = this.viewModel;
        // viewModel.youTubeToolbarVM.tbViewVM
        ToolbarViewVM youTubeToolbarVMTbViewVM;
        // viewModel.phoneAndTabletPlayBarVM
        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM;
        // viewModel.phoneAndTabletPlayBarVM.getPlayBarListener()
        PlayBarListener viewModelPhoneAndTabletPlayBarVMPlayBarListener;
        // viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl.getValue()
        String playBarVMArtImageErrorUrlGetValue;
        // viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes.getValue()
        Integer playBarVMArtImageErrorResGetValue;
        // viewModel.phoneAndTabletPlayBarVM.playBarState.getValue()
        PlayBarState viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue;
        // viewModel.youTubeToolbarVM.tbViewVM.navigationClickListener
        NavigationClickListener youTubeToolbarVMTbViewVMNavigationClickListener;
        // viewModel.youTubeToolbarVM.tbViewVM.primaryColor.color
        String youTubeToolbarVMTbViewVMPrimaryColorColor;
        // viewModel.primaryColor
        PrimaryColor viewModelPrimaryColor;
        // viewModel.phoneAndTabletPlayBarVM.playBarBgColor.color
        String viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor;
        // viewModel.strings
        Languages.Language.Strings viewModelStrings;
        // viewModel.style.menuTextColor
        String viewModelStyleMenuTextColor;
        // viewModel.strings.access_back_button
        String viewModelStringsAccessBackButton;
        // viewModel.style.primaryBackgroundColor
        String viewModelStylePrimaryBackgroundColor;
        // viewModel.youTubeToolbarVM.tbViewVM.title.getValue()
        String youTubeToolbarVMTbViewVMTitleGetValue;
        // viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM
        PlayerViewModel viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM;
        // viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl.getValue()
        String playBarVMArtImageUrlGetValue;

        // 0xfb is every bit except 0x4. A change only in the included binding skips all of this
        // and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0xfbL) != 0) {
            // 0xc8 covers the title, the view model and full invalidation. For example, dirtyFlags
            // 0x8 takes this branch but not the nested 0xc0 one, so the listener and colour stay
            // null and only the title is re-read.
            if ((dirtyFlags & 0xc8L) != 0) {
                // viewModel.youTubeToolbarVM
                YouTubeToolbarViewModel viewModelYouTubeToolbarVM;
                if (viewModel != null) {
                    viewModelYouTubeToolbarVM = viewModel.getYouTubeToolbarVM();
                } else {
                    viewModelYouTubeToolbarVM = null;
                }
                if (viewModelYouTubeToolbarVM != null) {
                    youTubeToolbarVMTbViewVM = viewModelYouTubeToolbarVM.getTbViewVM();
                } else {
                    youTubeToolbarVMTbViewVM = null;
                }
                // The navigation listener and the primary colour are not observed, so they are
                // re-read only when the whole view model changes.
                if ((dirtyFlags & 0xc0L) != 0) {
                    // viewModel.youTubeToolbarVM.tbViewVM.primaryColor
                    PrimaryColor youTubeToolbarVMTbViewVMPrimaryColor;
                    if (youTubeToolbarVMTbViewVM != null) {
                        youTubeToolbarVMTbViewVMNavigationClickListener = youTubeToolbarVMTbViewVM.getNavigationClickListener();
                        youTubeToolbarVMTbViewVMPrimaryColor = youTubeToolbarVMTbViewVM.getPrimaryColor();
                    } else {
                        youTubeToolbarVMTbViewVMNavigationClickListener = null;
                        youTubeToolbarVMTbViewVMPrimaryColor = null;
                    }
                    if (youTubeToolbarVMTbViewVMPrimaryColor != null) {
                        youTubeToolbarVMTbViewVMPrimaryColorColor = youTubeToolbarVMTbViewVMPrimaryColor.getColor();
                    } else {
                        youTubeToolbarVMTbViewVMPrimaryColorColor = null;
                    }
                } else {
                    youTubeToolbarVMTbViewVMNavigationClickListener = null;
                    youTubeToolbarVMTbViewVMPrimaryColorColor = null;
                }
                // viewModel.youTubeToolbarVM.tbViewVM.title
                LiveData<String> youTubeToolbarVMTbViewVMTitle;
                if (youTubeToolbarVMTbViewVM != null) {
                    youTubeToolbarVMTbViewVMTitle = youTubeToolbarVMTbViewVM.getTitle();
                } else {
                    youTubeToolbarVMTbViewVMTitle = null;
                }
                // Points the observer for local field 3 at the current title LiveData and drops
                // the previous one when the chain changed or is now null. Later title updates
                // arrive through onFieldChange case 3.
                updateLiveDataRegistration(3, youTubeToolbarVMTbViewVMTitle);
                if (youTubeToolbarVMTbViewVMTitle != null) {
                    youTubeToolbarVMTbViewVMTitleGetValue = youTubeToolbarVMTbViewVMTitle.getValue();
                } else {
                    youTubeToolbarVMTbViewVMTitleGetValue = null;
                }
            } else {
                youTubeToolbarVMTbViewVMTitleGetValue = null;
                youTubeToolbarVMTbViewVM = null;
                youTubeToolbarVMTbViewVMNavigationClickListener = null;
                youTubeToolbarVMTbViewVMPrimaryColorColor = null;
            }
            // set when the view model itself changed
            long viewModelDirtyFlags = dirtyFlags & 0xc0L;
            // Strings, style and primary colour are read only when the view model itself changed
            // or everything was invalidated.
            if (viewModelDirtyFlags != 0) {
                // viewModel.style
                Styles.Style viewModelStyle;
                if (viewModel != null) {
                    viewModelStrings = viewModel.getStrings();
                    viewModelStyle = viewModel.getStyle();
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                } else {
                    viewModelStrings = null;
                    viewModelStyle = null;
                    viewModelPrimaryColor = null;
                }
                if (viewModelStrings != null) {
                    viewModelStringsAccessBackButton = viewModelStrings.getAccess_back_button();
                } else {
                    viewModelStringsAccessBackButton = null;
                }
                if (viewModelStyle != null) {
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    viewModelStyleMenuTextColor = viewModelStyle.getMenuTextColor();
                } else {
                    viewModelStyleMenuTextColor = null;
                    viewModelStylePrimaryBackgroundColor = null;
                }
            } else {
                viewModelStrings = null;
                viewModelStyleMenuTextColor = null;
                viewModelPrimaryColor = null;
                viewModelStringsAccessBackButton = null;
                viewModelStylePrimaryBackgroundColor = null;
            }
            // 0xf3 is every bit except toolbar actions and title. For example, dirtyFlags 0x2
            // reaches this block for the state but skips the 0xf1 art block.
            if ((dirtyFlags & 0xf3L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                } else {
                    viewModelPhoneAndTabletPlayBarVM = null;
                }
                // The listener is resolved only when viewModelDirtyFlags is set. Otherwise the
                // null left here is never applied, because setPlayBarListener runs under the same
                // 0xc0 mask.
                viewModelPhoneAndTabletPlayBarVMPlayBarListener = viewModelDirtyFlags != 0 && viewModelPhoneAndTabletPlayBarVM != null ? viewModelPhoneAndTabletPlayBarVM.getPlayBarListener() : null;
                // 0xf1 covers the three art sources plus view-model and full changes. The
                // background call needs all four values together, so any one change fetches them
                // all again.
                if ((dirtyFlags & 0xf1L) != 0) {
                    // viewModel.phoneAndTabletPlayBarVM.taPlayBarVM
                    TAPlayBarVM viewModelPhoneAndTabletPlayBarVMTaPlayBarVM;
                    // viewModel.phoneAndTabletPlayBarVM.playBarBgColor
                    PlayBarBgColor viewModelPhoneAndTabletPlayBarVMPlayBarBgColor;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = viewModelPhoneAndTabletPlayBarVM.getPlayBarBgColor();
                    } else {
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVM = null;
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColor = null;
                    }
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = viewModelPhoneAndTabletPlayBarVMTaPlayBarVM.getPlayBarVM();
                    } else {
                        viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = null;
                    }
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarBgColor != null) {
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = viewModelPhoneAndTabletPlayBarVMPlayBarBgColor.getColor();
                    } else {
                        viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = null;
                    }
                    // viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes
                    LiveData<Integer> playBarVMArtImageErrorRes;
                    // viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl
                    LiveData<String> playBarVMArtImageUrl;
                    // viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl
                    LiveData<String> playBarVMArtImageErrorUrl;
                    if (viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM != null) {
                        playBarVMArtImageUrl = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageUrl();
                        playBarVMArtImageErrorUrl = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageErrorUrl();
                        playBarVMArtImageErrorRes = viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM.getArtImageErrorRes();
                    } else {
                        playBarVMArtImageUrl = null;
                        playBarVMArtImageErrorUrl = null;
                        playBarVMArtImageErrorRes = null;
                    }
                    // Field ids 0, 4 and 5 must match the cases in onFieldChange; otherwise a
                    // change would set the wrong dirty bit.
                    updateLiveDataRegistration(0, playBarVMArtImageUrl);
                    updateLiveDataRegistration(4, playBarVMArtImageErrorUrl);
                    updateLiveDataRegistration(5, playBarVMArtImageErrorRes);
                    if (playBarVMArtImageUrl != null) {
                        playBarVMArtImageUrlGetValue = playBarVMArtImageUrl.getValue();
                    } else {
                        playBarVMArtImageUrlGetValue = null;
                    }
                    playBarVMArtImageErrorUrlGetValue = playBarVMArtImageErrorUrl != null ? playBarVMArtImageErrorUrl.getValue() : null;
                    playBarVMArtImageErrorResGetValue = playBarVMArtImageErrorRes != null ? playBarVMArtImageErrorRes.getValue() : null;
                } else {
                    playBarVMArtImageUrlGetValue = null;
                    playBarVMArtImageErrorUrlGetValue = null;
                    playBarVMArtImageErrorResGetValue = null;
                    viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = null;
                    viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = null;
                }
                // 0xc2 means the state changed, the view model changed, or everything was
                // invalidated.
                if ((dirtyFlags & 0xc2L) != 0) {
                    // viewModel.phoneAndTabletPlayBarVM.playBarState
                    LiveData<PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState;
                    if (viewModelPhoneAndTabletPlayBarVM != null) {
                        viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                    } else {
                        viewModelPhoneAndTabletPlayBarVMPlayBarState = null;
                    }
                    // Observes playBarState as local field 1, so later changes to it set bit 0x2.
                    updateLiveDataRegistration(1, viewModelPhoneAndTabletPlayBarVMPlayBarState);
                    if (viewModelPhoneAndTabletPlayBarVMPlayBarState != null) {
                        viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue = viewModelPhoneAndTabletPlayBarVMPlayBarState.getValue();
                    } else {
                        viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue = null;
                    }
                } else {
                    viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue = null;
                }
            } else {
                viewModelPhoneAndTabletPlayBarVM = null;
                viewModelPhoneAndTabletPlayBarVMPlayBarListener = null;
                playBarVMArtImageUrlGetValue = null;
                playBarVMArtImageErrorUrlGetValue = null;
                playBarVMArtImageErrorResGetValue = null;
                viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue = null;
                viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = null;
                viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = null;
            }
        } else {
            // No relevant bits are set. Every local is nulled only so that it is definitely
            // assigned, and none of them is applied below.
            viewModelPhoneAndTabletPlayBarVM = null;
            viewModelStringsAccessBackButton = null;
            viewModelStylePrimaryBackgroundColor = null;
            viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM = null;
            viewModelPhoneAndTabletPlayBarVMPlayBarListener = null;
            youTubeToolbarVMTbViewVM = null;
            playBarVMArtImageUrlGetValue = null;
            playBarVMArtImageErrorUrlGetValue = null;
            playBarVMArtImageErrorResGetValue = null;
            viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue = null;
            youTubeToolbarVMTbViewVMNavigationClickListener = null;
            youTubeToolbarVMTbViewVMPrimaryColorColor = null;
            viewModelStrings = null;
            viewModelStyleMenuTextColor = null;
            viewModelPrimaryColor = null;
            youTubeToolbarVMTbViewVMTitleGetValue = null;
            viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor = null;
        }


        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            ViewBindingsKt.setPlayBarState(this.playBar, viewModelPhoneAndTabletPlayBarVMPlayBarStateGetValue);
        }
        // Only invalidateAll sets 0x80, so the state listener and the two click listeners are
        // attached on the first pass and after a full invalidation, but not on a plain view-model
        // change.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            ViewBindingsKt.setStateListener(this.playBar, playBarStateListener);
            // Each half switches to the other: tapping the expanded view collapses the bar, and
            // tapping the collapsed view expands it.
            this.playBarExpanded.setOnClickListener(this.collapseClickListener);
            this.playBarCollapsed.setOnClickListener(this.expandClickListener);
        }
        // Applies everything tied to the view model object itself. The expanded view gets the
        // whole play-bar view model, while the collapsed view gets only the nested player view
        // model.
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            ViewBindingsKt.setPlayBarListener(this.playBar, viewModelPhoneAndTabletPlayBarVMPlayBarListener);
            PlaybarExpandedBindings.bindLayout(this.playBarExpanded, viewModelPhoneAndTabletPlayBarVM, viewModelStrings, youTubeToolbarVMTbViewVM);
            PlaybarCollapsedBindings.bindLayout(this.playBarCollapsed, viewModelPhoneAndTabletPlayBarVMTaPlayBarVMPlayBarVM, viewModelStrings, viewModelPrimaryColor);
            BindingAdapters.setBackgroundColor(this.toolbar, viewModelStylePrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(viewModelStringsAccessBackButton);
            ToolbarBindings.setAIMToolbarTitleTextColor(this.toolbar, viewModelStyleMenuTextColor);
            // The null and Boolean.TRUE arguments are fixed; only the colour and the navigation
            // listener change between passes.
            ToolbarBindings.setToolbarNavigation(this.toolbar, null, youTubeToolbarVMTbViewVMPrimaryColorColor, Boolean.TRUE, youTubeToolbarVMTbViewVMNavigationClickListener);
            // Hands the toolbar view model to the included binding, which applies it when
            // executeBindingsOn runs below.
            this.toolbarActions.setViewModel(youTubeToolbarVMTbViewVM);
        }
        // For example, dirtyFlags 0x10 alone gives a nonzero 0xf1 result, so the background is
        // drawn again from the current art URL, error URL, error resource and bar colour.
        if ((dirtyFlags & 0xf1L) != 0) {
            // api target 1

            PlayBarBindings.setBackgroundColor(this.playBar, playBarVMArtImageUrlGetValue, playBarVMArtImageErrorUrlGetValue, playBarVMArtImageErrorResGetValue, viewModelPhoneAndTabletPlayBarVMPlayBarBgColorColor);
        }
        // Uses the title read in the 0xc8 block; it is null when any link in the chain is null.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            this.toolbar.setTitle(youTubeToolbarVMTbViewVMTitleGetValue);
        }
        // Runs after this binding's own updates, so the included binding sees the toolbar view
        // model that was just set.
        executeBindingsOn(toolbarActions);
    }
}
