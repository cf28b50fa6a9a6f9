/*
 * Binds the play bar screen layout to a WebViewActivityVM. The toolbar gets its title, colours,
 * back button description and navigation listener, and the included toolbar actions binding gets
 * the toolbar view model. The expandable play bar gets its state, listeners, artwork-driven
 * background and expand and collapse click handlers. Setters and change callbacks only OR bits
 * into mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under
 * the same lock and recomputes only the values whose masks match. The play bar state flows both
 * ways, because playBarStateListener writes the view's state back into the view model's
 * MutableLiveData.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.mvvvm.view.PlayBarState;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.PlaybarCollapsedBindings;
import com.renvolia.templateapp.view.view.PlaybarExpandedBindings;

import app.binding.BindingAdapters;
import app.binding.adapters.NavigationClickListener;
import app.binding.adapters.PlayBarListener;
import app.binding.adapters.ToolbarBindings;
import app.binding.adapters.ViewBindingsKt;
import app.color.PlayBarBgColor;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import app.player3.PlayerViewModel;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import app.resources4.PlayBarBindings;
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.webview.WebViewToolbarViewVM;

/**
 * This binds the play bar layout to a WebViewActivityVM. It maps the six LiveData and included-binding
 * ids 0 to 5 onto dirty bits and forwards click ids 1 and 2 to _internalCallbackOnClick.
 */
public class PlayBarBinding extends PlayBarBindingBase implements app.ui.listeners.ClickListener.ClickCallback {

  /**
   * Included layouts for an 8-slot bindings array: the entry set below places the
   * toolbar_common_actions layout inside the view at index 1, the toolbar, and stores its binding
   * at index 5.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views found by id during mapping: appBarLayout goes to index 6 and lytContent to index 7, and
   * the constructor hands both to the base class.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
            new String[] {"toolbar_common_actions"},
            new int[] {5},
            new int[] {app.resources4.LayoutIds.toolbar_common_actions});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(app.resources4.ViewIds.appBarLayout, 6);
    sViewsWithIds.put(app.resources4.ViewIds.lytContent, 7);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Index 2 of the bindings array; it receives the play bar state, state listener, play bar
   * listener and background, and it is the view the inverse listener reads from.
   */
  @NonNull
  private final com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar playBarView;
  /**
   * Index 3; a click on it runs callback id 1, which collapses the play bar.
   */
  @NonNull
  private final com.renvolia.templateapp.view.view.PlaybarExpanded expandedView;
  /**
   * Index 4; a click on it runs callback id 2, which expands the play bar.
   */
  @NonNull
  private final com.renvolia.templateapp.view.view.PlaybarCollapsed collapsedView;
  // listeners
  private androidx.databinding.InverseBindingListener playBarStateListener = new androidx.databinding.InverseBindingListener() {
      // Runs when the play bar view reports a state change. It reads the view's current state and
      // sets it on the playBarState LiveData only if the view model, its PhoneAndTabletPlayBarVM
      // and that LiveData are all non-null; a null anywhere in the chain drops the change. Once
      // that LiveData is registered in slot 2, setting it comes back as dirty bit 0x4, so the next
      // pass writes the same state to the view again.
      @Override
      public void onChange() {
          // Inverse of viewModel.phoneAndTabletPlayBarVM.playBarState
          com.renvolia.framework.mvvvm.view.PlayBarState state = playBarView.getState();
          com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM viewModel = PlayBarBinding.this.viewModel;
          if (viewModel != null) {
              PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
              if (viewModelPhoneAndTabletPlayBarVM != null) {
                  androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState> viewModelPhoneAndTabletPlayBarVMPlayBarState = viewModelPhoneAndTabletPlayBarVM.getPlayBarState();
                  if (viewModelPhoneAndTabletPlayBarVMPlayBarState != null) {
                      viewModelPhoneAndTabletPlayBarVMPlayBarState.setValue(state);
                  }
              }
          }
      }
    };
  // dirty bits: 0x1 title, 0x2 art image url, 0x4 play bar state, 0x8 toolbar actions,
  // 0x10 art image error url, 0x20 art image error res, 0x40 viewModel, 0x80 everything
  private long mDirtyFlags = -1L;
  // OnClickListeners
  @Nullable
  private final android.view.View.OnClickListener collapseClickListener;
  /**
   * Both click listeners wrap this binding with a fixed id, 1 for collapse and 2 for expand, and
   * route clicks to _internalCallbackOnClick. They are built once in the constructor and attached
   * only during a full rebind.
   */
  @Nullable
  private final android.view.View.OnClickListener expandClickListener;
  /**
   * mapBindings walks the root view into an 8-slot array using the include and id tables above,
   * and the private constructor then unpacks that array.
   */
  public PlayBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 6 local field slots to the base class, matching the ids handled in onFieldChange,
   * together with the app bar, content frame, toolbar and included actions binding taken from the
   * array.
   */
  private PlayBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 6
            , (com.renvolia.framework.mvvvm.view.AIMAppBarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[1]
            , (ToolbarCommonActionsBinding2) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound view's tag is reset to null once the view has been picked out of the array.
        this.mboundView0.setTag(null);
        this.playBarView = (com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar) bindings[2];
        this.playBarView.setTag(null);
        this.expandedView = (com.renvolia.templateapp.view.view.PlaybarExpanded) bindings[3];
        this.expandedView.setTag(null);
        this.collapsedView = (com.renvolia.templateapp.view.view.PlaybarCollapsed) bindings[4];
        this.collapsedView.setTag(null);
        this.toolbar.setTag(null);
        // Makes this binding the container of the included toolbar actions binding, so rebind
        // requests from the included binding go through this one.
        setContainedBinding(this.toolbarActions);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.collapseClickListener = new app.ui.listeners.ClickListener(this, 1);
        this.expandClickListener = new app.ui.listeners.ClickListener(this, 2);
        // Marks everything dirty before any view model is set, so the first pass attaches the
        // listeners and binds null values throughout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, because bit 0x80 on its own already passes
                // every mask in executeBindings, since each mask there includes it.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well; executeBindings ends with
        // executeBindingsOn(toolbarActions), so one scheduled pass covers both bindings.
        toolbarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included toolbar actions
        // binding still has pending work. The flag is read under the same lock the setters use for
        // writing.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends the local field id of the LiveData or binding that changed to its handler. Ids not
        // listed return false, so no rebind is requested for them.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeArtImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePlayBarState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState>) object, fieldId);
            case 3 :
                return onChangeToolbarActions((ToolbarCommonActionsBinding2) object, fieldId);
            case 4 :
                return onChangeArtImageErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeArtImageErrorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to the AttrIds._all field id. It sets its own dirty bit and returns
     * true so that a rebind is requested; any other field id is ignored.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlayerVMTitle, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the artwork block, which rereads all three artwork values together and resets
     * the play bar background.
     */
    private boolean onChangeArtImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlayerVMArtImageUrl, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only rereads the play bar state and repeats the setPlayBarState call.
     */
    private boolean onChangePlayBarState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState> ViewModelPhoneAndTabletPlayBarVMPlayBarState, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects no branch of its own in executeBindings, since every mask there leaves it
     * out. The included binding is still refreshed by the executeBindingsOn call at the end of
     * each pass.
     */
    private boolean onChangeToolbarActions(ToolbarCommonActionsBinding2 toolbarActions, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches the same artwork block as 0x2, through masks 0xf6 and 0xf2.
     */
    private boolean onChangeArtImageErrorUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlayerVMArtImageErrorUrl, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 also triggers the artwork block and the background update.
     */
    private boolean onChangeArtImageErrorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayerVMArtImageErrorRes, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is also passed to the included binding, so its LiveData observers
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (app.resources4.AttrIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM ViewModel) {
        // A null view model is accepted, and every value read from it then comes out null. Bit
        // 0x40 is in every mask except the 0x80-only check, so a new view model rebinds the
        // toolbar, play bar and artwork but does not reattach the click and state listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the dirty bits and clears them under the lock. A change that arrives
        // during this pass sets new bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, and every other local starts null. Wherever a
        // value is used below, the mask at that point is covered by the mask that computed it, so
        // a value is never used before it is read.
        WebViewActivityVM viewModel = this.viewModel;
        ToolbarViewVM tbViewVM = null;
        PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM = null;
        PlayBarListener playBarListener = null;
        String artImageUrlValue = null;
        String artImageErrorUrlValue = null;
        Integer artImageErrorResValue = null;
        PlayBarState playBarStateValue = null;
        String toolbarPrimaryColor = null;
        String primaryBackgroundColor = null;
        String menuTextColor = null;
        String playBarBgColorValue = null;
        NavigationClickListener navigationClickListener = null;
        Languages.Language.Strings strings = null;
        PrimaryColor primaryColor = null;
        String accessBackButton = null;
        String titleValue = null;
        PlayerViewModel playBarVM = null;

        // 0xf7 is every bit except 0x8. For example, a new artwork error URL sets only 0x10: it
        // passes 0xf7, misses 0xc1 and 0xc0, passes 0xf6 and 0xf2 so the artwork is reread and the
        // background reset, and misses 0xc4.
        if ((dirtyFlags & 0xf7L) != 0) {
            // 0xc1 covers a title change plus view model changes and full rebinds. The toolbar
            // view model is reached through the web view toolbar VM and is null if either link is
            // null.
            if ((dirtyFlags & 0xc1L) != 0) {
                WebViewToolbarViewVM webViewTBViewVM = null;
                if (viewModel != null) {
                    webViewTBViewVM = viewModel.getWebViewTBViewVM();
                }
                if (webViewTBViewVM != null) {
                    tbViewVM = webViewTBViewVM.getTbViewVM();
                }
                // The toolbar colours and navigation listener change only with the view model, so
                // they are read under 0xc0 alone.
                if ((dirtyFlags & 0xc0L) != 0) {
                    PrimaryColor tbPrimaryColor = null;
                    Styles.Style tbStyle = null;
                    if (tbViewVM != null) {
                        tbPrimaryColor = tbViewVM.getPrimaryColor();
                        tbStyle = tbViewVM.getStyle();
                        navigationClickListener = tbViewVM.getNavigationClickListener();
                    }
                    if (tbPrimaryColor != null) {
                        toolbarPrimaryColor = tbPrimaryColor.getColor();
                    }
                    if (tbStyle != null) {
                        primaryBackgroundColor = tbStyle.getPrimaryBackgroundColor();
                    }
                }
                LiveData<String> title = null;
                if (tbViewVM != null) {
                    title = tbViewVM.getTitle();
                }
                // Points slot 0 at the title LiveData of the current toolbar view model, so later
                // title changes arrive as onFieldChange case 0. A null here leaves slot 0
                // observing nothing.
                updateLiveDataRegistration(0, title);
                if (title != null) {
                    titleValue = title.getValue();
                }
            }
            // Strings, style and primary colour come straight from the activity view model. They
            // feed the back button description, the title text colour and the collapsed bar.
            if ((dirtyFlags & 0xc0L) != 0) {
                Styles.Style style = null;
                if (viewModel != null) {
                    strings = viewModel.getStrings();
                    style = viewModel.getStyle();
                    primaryColor = viewModel.getPrimaryColor();
                }
                if (strings != null) {
                    accessBackButton = strings.getAccess_back_button();
                }
                if (style != null) {
                    menuTextColor = style.getMenuTextColor();
                }
            }
            // 0xf6 gathers every bit that needs the phone and tablet play bar VM: art URL, state,
            // error URL, error resource, view model and full rebind.
            if ((dirtyFlags & 0xf6L) != 0) {
                if (viewModel != null) {
                    phoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                }
                // The play bar listener is read only on view model changes or full rebinds, which
                // is the same mask under which it is applied.
                if ((dirtyFlags & 0xc0L) != 0 && phoneAndTabletPlayBarVM != null) {
                    playBarListener = phoneAndTabletPlayBarVM.getPlayBarListener();
                }
                // The three artwork LiveData are registered in slots 1, 4 and 5 together, so a
                // change to any one of them rereads all three and the background colour.
                if ((dirtyFlags & 0xf2L) != 0) {
                    TAPlayBarVM taPlayBarVM = null;
                    PlayBarBgColor playBarBgColor = null;
                    if (phoneAndTabletPlayBarVM != null) {
                        taPlayBarVM = phoneAndTabletPlayBarVM.getTaPlayBarVM();
                        playBarBgColor = phoneAndTabletPlayBarVM.getPlayBarBgColor();
                    }
                    if (taPlayBarVM != null) {
                        playBarVM = taPlayBarVM.getPlayBarVM();
                    }
                    if (playBarBgColor != null) {
                        playBarBgColorValue = playBarBgColor.getColor();
                    }
                    LiveData<String> artImageUrl = null;
                    LiveData<String> artImageErrorUrl = null;
                    LiveData<Integer> artImageErrorRes = null;
                    if (playBarVM != null) {
                        artImageUrl = playBarVM.getArtImageUrl();
                        artImageErrorUrl = playBarVM.getArtImageErrorUrl();
                        artImageErrorRes = playBarVM.getArtImageErrorRes();
                    }
                    updateLiveDataRegistration(1, artImageUrl);
                    updateLiveDataRegistration(4, artImageErrorUrl);
                    updateLiveDataRegistration(5, artImageErrorRes);
                    if (artImageUrl != null) {
                        artImageUrlValue = artImageUrl.getValue();
                    }
                    if (artImageErrorUrl != null) {
                        artImageErrorUrlValue = artImageErrorUrl.getValue();
                    }
                    if (artImageErrorRes != null) {
                        artImageErrorResValue = artImageErrorRes.getValue();
                    }
                }
                // Slot 2 tracks the play bar state; this registration is what lets a state written
                // by playBarStateListener come back as bit 0x4.
                if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<PlayBarState> playBarState = null;
                    if (phoneAndTabletPlayBarVM != null) {
                        playBarState = phoneAndTabletPlayBarVM.getPlayBarState();
                    }
                    updateLiveDataRegistration(2, playBarState);
                    if (playBarState != null) {
                        playBarStateValue = playBarState.getValue();
                    }
                }
            }
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            // A null state, as when no view model is set, is still passed to the view.
            ViewBindingsKt.setPlayBarState(this.playBarView, playBarStateValue);
        }
        // Attaching the listeners depends on 0x80 alone, which only invalidateAll sets. They are
        // therefore attached on the first pass and on later full invalidations, but not when the
        // view model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingsKt.setStateListener(this.playBarView, playBarStateListener);
            this.expandedView.setOnClickListener(this.collapseClickListener);
            this.collapsedView.setOnClickListener(this.expandClickListener);
        }
        // All views derived from the view model are rebound together. The collapsed bar gets
        // playBarVM, which the 0xf2 block computed because that mask contains 0xc0.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingsKt.setPlayBarListener(this.playBarView, playBarListener);
            PlaybarExpandedBindings.bindLayout(this.expandedView, phoneAndTabletPlayBarVM, strings, tbViewVM);
            PlaybarCollapsedBindings.bindLayout(this.collapsedView, playBarVM, strings, primaryColor);
            BindingAdapters.setBackgroundColor(this.toolbar, primaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(accessBackButton);
            ToolbarBindings.setAIMToolbarTitleTextColor(this.toolbar, menuTextColor);
            ToolbarBindings.setToolbarNavigation(this.toolbar, null, toolbarPrimaryColor, java.lang.Boolean.TRUE, navigationClickListener);
            this.toolbarActions.setViewModel(tbViewVM);
        }
        if ((dirtyFlags & 0xf2L) != 0) {
            // The play bar background depends on the three artwork values and the play bar
            // background colour, and all four are computed under this same 0xf2 mask.
            PlayBarBindings.setBackgroundColor(this.playBarView, artImageUrlValue, artImageErrorUrlValue, artImageErrorResValue, playBarBgColorValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.toolbar.setTitle(titleValue);
        }
        // Runs any pending bindings of the included toolbar actions binding on every pass,
        // whichever bits were set.
        executeBindingsOn(toolbarActions);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.phoneAndTabletPlayBarVM != null
        boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = false;
        // viewModel.phoneAndTabletPlayBarVM
        PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;
        // viewModel
        com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM viewModel = this.viewModel;



        // Both ids read the viewModel field once into a local and then read its
        // PhoneAndTabletPlayBarVM, doing nothing if either is null. Ids other than 1 and 2 are
        // ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

                    viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {




                        // Id 1 comes from the expanded view, so a tap there collapses the bar.
                        viewModelPhoneAndTabletPlayBarVM.collapsePlayBar();
                    }
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

                    viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {




                        // Id 2 comes from the collapsed view, so a tap there expands the bar.
                        viewModelPhoneAndTabletPlayBarVM.expandPlayBar();
                    }
                }
                break;
            }
        }
    }
}
