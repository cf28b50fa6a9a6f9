/*
 * Binds an on-demand screen's app bar, toolbar and expandable play bar to an OnDemandActivityVM,
 * and hands the toolbar's view model to an included common-actions binding. Setting the view model
 * or a full invalidation sets bits in dirtyFlags, and observed-field changes reach onFieldChange,
 * which sets one bit per field. executeBindings then snapshots those bits and walks the view-model
 * chain only for the masks that are set. It re-points its LiveData observers and pushes the values
 * into the views. Play bar state flows both ways: playBarStateListener copies the view's state
 * back into the view model, and the two click listeners turn taps on the expanded and collapsed
 * bars into collapse and expand calls through _internalCallbackOnClick.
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

import app.resources4.DrawableIds;
import app.resources4.AttrIds;
import app.resources4.LayoutIds;
import app.resources4.PlayBarBindings;
import app.resources4.ViewIds;
import app.binding.adapters.AppBarBindingAdapters;
import app.binding.adapters.NavigationClickListener;
import app.binding.adapters.ViewBindingsKt;
import app.binding.adapters.PlayBarListener;
import app.binding.adapters.ToolbarBindings;
import app.ui.listeners.ClickListener;
import app.color.PlayBarBgColor;
import app.color.PrimaryColor;
import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.framework.mvvvm.view.PlayBarState;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;
import com.renvolia.templateapp.view.view.PlaybarCollapsedBindings;
import com.renvolia.templateapp.view.view.PlaybarExpanded;
import com.renvolia.templateapp.view.view.PlaybarExpandedBindings;
import com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import app.player3.PlayerViewModel;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import app.binding.BindingAdapters;

public class PlayBarAppBarBinding extends ActivityOnDemandBinding implements ClickListener.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdToIndex;

	static {
		// Eight binding slots are mapped from the layout; slot 2 (the toolbar) hosts the included
		// toolbar_common_actions layout, whose binding lands in slot 6.
		includedLayouts = new ViewDataBinding.IncludedLayouts(8);
		includedLayouts.setIncludes(2, new String[]{"toolbar_common_actions"}, new int[]{6}, new int[]{LayoutIds.toolbar_common_actions});
		viewIdToIndex = new SparseIntArray();
		// lytContent is found by view id rather than by a binding tag and stored in slot 7, the
		// FrameLayout later passed to the superclass.
		viewIdToIndex.put(ViewIds.lytContent, 7);
	}

	@NonNull
	private final FrameLayout rootFrame;
	@NonNull
	private final AIMExpandablePlayBar playBar;
	@NonNull
	private final PlaybarExpanded playBarExpanded;
	@NonNull
	private final PlaybarCollapsed playBarCollapsed;
	/**
	 * Expands the play bar (source id 2); it is attached to the collapsed bar, so tapping the
	 * collapsed form opens it.
	 */
	@Nullable
	private final View.OnClickListener expandClickListener;
	/**
	 * Collapses the play bar (source id 1); attached to the expanded bar.
	 */
	@Nullable
	private final View.OnClickListener collapseClickListener;
	/**
	 * Two-way half of the play bar state binding: it is registered on the play bar during a full
	 * rebind, and when fired it copies the view's current state into the view model's play bar
	 * state LiveData. If the view model, its play bar view model or that LiveData is null, the
	 * change is dropped.
	 */
	private InverseBindingListener playBarStateListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vm.getPhoneAndTabletPlayBarVM().getPlayBarState()
			PlayBarState playBarStateVmGetPhoneAndTabletPlayBarVmGetPlayBarState = getPlayBar(PlayBarAppBarBinding.this).getState();
			// vm.getPhoneAndTabletPlayBarVM().getPlayBarState().setValue(_)
			OnDemandActivityVM vm = mViewModel;
			if (vm != null) {
				PhoneAndTabletPlayBarVM vmGetPhoneAndTabletPlayBarVM = vm.getPhoneAndTabletPlayBarVM();
				if (vmGetPhoneAndTabletPlayBarVM != null) {
					MutableLiveData<PlayBarState> vmGetPhoneAndTabletPlayBarVMGetPlayBarState = vmGetPhoneAndTabletPlayBarVM.getPlayBarState();
					if (vmGetPhoneAndTabletPlayBarVMGetPlayBarState != null) {
						vmGetPhoneAndTabletPlayBarVMGetPlayBarState.setValue(playBarStateVmGetPhoneAndTabletPlayBarVmGetPlayBarState);
					}
				}
			}
		}
	};
	// Bits 0x1-0x40 mark changed observed fields, 0x80 the view model, 0x100 a full rebind;
	// 0x200 and 0x400 select the app bar state list animator.
	private long dirtyFlags = -1;

	/**
	 * Maps the inflated root into eight slots using the static include and id tables, then hands
	 * the array to the private constructor.
	 */
	public PlayBarAppBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
	}

	private PlayBarAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 7 is the number of observed field ids (0 to 6) that onFieldChange dispatches on; the
		// slot casts must match the indices set up in the static block.
		super(bindingComponent, root, 7
				, (AIMAppBarLayout) bindings[1]
				, (FrameLayout) bindings[7]
				, (AIMToolbar) bindings[2]
				, (ToolbarCommonActionsBinding) bindings[6]
		);
		// The binding tags were only needed by mapBindings to find these views, so they are
		// cleared here.
		this.appBarLayout.setTag(null);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		this.playBar = (AIMExpandablePlayBar) bindings[3];
		this.playBar.setTag(null);
		this.playBarExpanded = (PlaybarExpanded) bindings[4];
		this.playBarExpanded.setTag(null);
		this.playBarCollapsed = (PlaybarCollapsed) bindings[5];
		this.playBarCollapsed.setTag(null);
		this.toolbar.setTag(null);
		// Links the included toolbar-actions binding to this one as its container, so its rebind
		// requests go through this binding.
		setContainedBinding(this.toolbarActions);
		setRootTag(root);
		// listeners
		this.expandClickListener = new ClickListener(this, 2);
		this.collapseClickListener = new ClickListener(this, 1);
		// Starts with a full rebind pending so the first executeBindings pass binds every view and
		// attaches the listeners.
		invalidateAll();
	}

	/**
	 * Static accessor used by playBarStateListener, an anonymous inner class, to reach the private
	 * play bar view.
	 */
	static AIMExpandablePlayBar getPlayBar(PlayBarAppBarBinding binding) {
		return binding.playBar;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x100L;
		}
		toolbarActions.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (toolbarActions.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (AttrIds.viewModel == variableId) {
			setViewModel((OnDemandActivityVM) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable OnDemandActivityVM ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(AttrIds.viewModel);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbarActions.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangePlayBarState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState>) object, fieldId);
			case 1:
				return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 2:
				return onChangeArtImageErrorUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 3:
				return onChangeArtImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 4:
				return onChangeElevateToolbar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 5:
				return onChangeToolbarActions((ToolbarCommonActionsBinding) object, fieldId);
			case 6:
				return onChangeArtImageErrorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
		}
		return false;
	}

	/**
	 * Each change handler sets only its own bit, and only for AttrIds._all, the id a LiveData
	 * value change arrives with; other field ids return false.
	 */
	private boolean onChangePlayBarState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.mvvvm.view.PlayBarState> ViewModelPhoneAndTabletPlayBarVmPlayBarState, int fieldId) {
		if (fieldId == AttrIds._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> OnDemandToolbarViewModelTitle, int fieldId) {
		if (fieldId == AttrIds._all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeArtImageErrorUrl(androidx.lifecycle.MutableLiveData<java.lang.String> PlayerViewModelArtImageErrorUrl, int fieldId) {
		if (fieldId == AttrIds._all) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeArtImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> PlayerViewModelArtImageUrl, int fieldId) {
		if (fieldId == AttrIds._all) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeElevateToolbar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OnDemandToolbarViewModelElevateToolbar, int fieldId) {
		if (fieldId == AttrIds._all) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeToolbarActions(ToolbarCommonActionsBinding ToolbarCommonActions, int fieldId) {
		if (fieldId == AttrIds._all) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeArtImageErrorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> PlayerViewModelArtImageErrorRes, int fieldId) {
		if (fieldId == AttrIds._all) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		OnDemandActivityVM vm = mViewModel;
		Integer artImageErrorResValue;
		PlayBarState playBarStateValue;
		NavigationClickListener navigationClickListener;
		PrimaryColor primaryColor;
		Languages.Language.Strings strings;
		PlayBarListener playBarListener;
		String menuTextColor;
		String accessBackButton;
		PhoneAndTabletPlayBarVM phoneAndTabletPlayBarVM;
		boolean elevateToolbarValue;
		PlayerViewModel playBarVM;
		ToolbarViewVM tbViewVM;
		String navigationColor;
		String playBarBgColorValue;
		String titleValue;
		String toolbarBackgroundColor;
		String artImageErrorUrlValue;
		String artImageUrlValue;
		// 0x1df covers every bit from 0x1 to 0x100 except 0x20; when none is set, all locals are
		// nulled and only the included binding is flushed at the end.
		if ((dirtyFlags & 0x1dfL) != 0) {
			// 0x180 matches when the view model was replaced or a full rebind is pending; values
			// that come straight from view model getters, not from LiveData, are read only then.
			long viewModelDirty = dirtyFlags & 0x180L;
			if (viewModelDirty != 0) {
				Styles.Style style;
				if (vm != null) {
					primaryColor = vm.getPrimaryColor();
					strings = vm.getStrings();
					style = vm.getStyle();
				} else {
					primaryColor = null;
					strings = null;
					style = null;
				}
				if (strings != null) {
					accessBackButton = strings.getAccess_back_button();
				} else {
					accessBackButton = null;
				}
				if (style != null) {
					menuTextColor = style.getMenuTextColor();
				} else {
					menuTextColor = null;
				}
			} else {
				primaryColor = null;
				strings = null;
				menuTextColor = null;
				accessBackButton = null;
			}
			// 0x1cd matches a change in the play bar state or any art image LiveData, or the view
			// model or full bit; the play bar view model is fetched for these.
			if ((dirtyFlags & 0x1cdL) != 0) {
				if (vm != null) {
					phoneAndTabletPlayBarVM = vm.getPhoneAndTabletPlayBarVM();
				} else {
					phoneAndTabletPlayBarVM = null;
				}
				if (viewModelDirty != 0 && phoneAndTabletPlayBarVM != null) {
					playBarListener = phoneAndTabletPlayBarVM.getPlayBarListener();
				} else {
					playBarListener = null;
				}
				if ((dirtyFlags & 0x1ccL) != 0) {
					TAPlayBarVM taPlayBarVM;
					PlayBarBgColor playBarBgColor;
					if (phoneAndTabletPlayBarVM != null) {
						taPlayBarVM = phoneAndTabletPlayBarVM.getTaPlayBarVM();
						playBarBgColor = phoneAndTabletPlayBarVM.getPlayBarBgColor();
					} else {
						taPlayBarVM = null;
						playBarBgColor = null;
					}
					if (taPlayBarVM != null) {
						playBarVM = taPlayBarVM.getPlayBarVM();
					} else {
						playBarVM = null;
					}
					if (playBarBgColor != null) {
						playBarBgColorValue = playBarBgColor.getColor();
					} else {
						playBarBgColorValue = null;
					}
					LiveData<String> artImageErrorUrl;
					LiveData<String> artImageUrl;
					LiveData<Integer> artImageErrorRes;
					if (playBarVM != null) {
						artImageErrorUrl = playBarVM.getArtImageErrorUrl();
						artImageUrl = playBarVM.getArtImageUrl();
						artImageErrorRes = playBarVM.getArtImageErrorRes();
					} else {
						artImageErrorUrl = null;
						artImageUrl = null;
						artImageErrorRes = null;
					}
					// Re-points the observers for field ids 2, 3 and 6 at the current player view
					// model's LiveData, dropping them when it is null, so later value changes come
					// back through onFieldChange.
					updateLiveDataRegistration(2, artImageErrorUrl);
					updateLiveDataRegistration(3, artImageUrl);
					updateLiveDataRegistration(6, artImageErrorRes);
					artImageErrorUrlValue = artImageErrorUrl != null ? artImageErrorUrl.getValue() : null;
					if (artImageUrl != null) {
						artImageUrlValue = artImageUrl.getValue();
					} else {
						artImageUrlValue = null;
					}
					artImageErrorResValue = artImageErrorRes != null ? artImageErrorRes.getValue() : null;
				} else {
					artImageErrorUrlValue = null;
					artImageUrlValue = null;
					artImageErrorResValue = null;
					playBarVM = null;
					playBarBgColorValue = null;
				}
				// 0x181 matches a play bar state change (field id 0) or the view model or full
				// bit.
				if ((dirtyFlags & 0x181L) != 0) {
					LiveData<PlayBarState> playBarState;
					if (phoneAndTabletPlayBarVM != null) {
						playBarState = phoneAndTabletPlayBarVM.getPlayBarState();
					} else {
						playBarState = null;
					}
					updateLiveDataRegistration(0, playBarState);
					if (playBarState != null) {
						playBarStateValue = playBarState.getValue();
					} else {
						playBarStateValue = null;
					}
				} else {
					playBarStateValue = null;
				}
			} else {
				artImageErrorUrlValue = null;
				artImageUrlValue = null;
				artImageErrorResValue = null;
				playBarStateValue = null;
				phoneAndTabletPlayBarVM = null;
				playBarListener = null;
				playBarVM = null;
				playBarBgColorValue = null;
			}
			// 0x192 covers the title (0x2) and elevate flag (0x10) plus the view model and full
			// bits, both read through the on-demand toolbar view model.
			if ((dirtyFlags & 0x192L) != 0) {
				OnDemandToolbarViewVM onDemandTBViewVM;
				if (vm != null) {
					onDemandTBViewVM = vm.getOnDemandTBViewVM();
				} else {
					onDemandTBViewVM = null;
				}
				if ((dirtyFlags & 0x182L) != 0) {
					if (onDemandTBViewVM != null) {
						tbViewVM = onDemandTBViewVM.getTbViewVM();
					} else {
						tbViewVM = null;
					}
					// The navigation listener and toolbar colours come from plain getters, so they
					// are reread only when the view model is replaced or on a full rebind.
					if (viewModelDirty != 0) {
						Styles.Style toolbarStyle;
						PrimaryColor toolbarPrimaryColor;
						if (tbViewVM != null) {
							navigationClickListener = tbViewVM.getNavigationClickListener();
							toolbarStyle = tbViewVM.getStyle();
							toolbarPrimaryColor = tbViewVM.getPrimaryColor();
						} else {
							navigationClickListener = null;
							toolbarStyle = null;
							toolbarPrimaryColor = null;
						}
						toolbarBackgroundColor = toolbarStyle != null ? toolbarStyle.getPrimaryBackgroundColor() : null;
						if (toolbarPrimaryColor != null) {
							navigationColor = toolbarPrimaryColor.getColor();
						} else {
							navigationColor = null;
						}
					} else {
						navigationClickListener = null;
						toolbarBackgroundColor = null;
						navigationColor = null;
					}
					LiveData<String> title;
					if (tbViewVM != null) {
						title = tbViewVM.getTitle();
					} else {
						title = null;
					}
					// Observes the title under field id 1, so a title change sets bit 0x2 and only
					// the 0x182 update (setTitle) reruns.
					updateLiveDataRegistration(1, title);
					titleValue = title != null ? title.getValue() : null;
				} else {
					titleValue = null;
					navigationClickListener = null;
					tbViewVM = null;
					toolbarBackgroundColor = null;
					navigationColor = null;
				}
				long elevateFlags = dirtyFlags & 0x190L;
				if (elevateFlags != 0) {
					LiveData<Boolean> elevateToolbar;
					if (onDemandTBViewVM != null) {
						elevateToolbar = onDemandTBViewVM.getElevateToolbar();
					} else {
						elevateToolbar = null;
					}
					updateLiveDataRegistration(4, elevateToolbar);
					// safeUnbox turns a missing LiveData or a null value into false, so the bar is
					// treated as not elevated.
					elevateToolbarValue = ViewDataBinding.safeUnbox(elevateToolbar != null ? elevateToolbar.getValue() : null);
					// Bits 0x200 and 0x400 are set only in the local copy of the flags, choosing
					// which animator id is computed below; the field itself is not touched.
					if (elevateFlags != 0) {
						if (elevateToolbarValue) {
							dirtyFlags |= 0x400L;
						} else {
							dirtyFlags |= 0x200L;
						}
					}
				} else {
					elevateToolbarValue = false;
				}
			} else {
				toolbarBackgroundColor = null;
				navigationClickListener = null;
				titleValue = null;
				navigationColor = null;
				tbViewVM = null;
				elevateToolbarValue = false;
			}
		} else {
			playBarVM = null;
			navigationColor = null;
			tbViewVM = null;
			toolbarBackgroundColor = null;
			playBarListener = null;
			navigationClickListener = null;
			artImageErrorUrlValue = null;
			artImageUrlValue = null;
			artImageErrorResValue = null;
			playBarStateValue = null;
			primaryColor = null;
			strings = null;
			menuTextColor = null;
			accessBackButton = null;
			phoneAndTabletPlayBarVM = null;
			elevateToolbarValue = false;
			titleValue = null;
			playBarBgColorValue = null;
		}
		// Example: elevateToolbar is true and 0x10 was dirty, so 0x400 is set. stateListAnimator
		// starts at 0, the elevated id is design_appbar_state_list_animator, and since the value
		// is true it replaces 0. When the value is false, 0x200 is set instead and
		// app_bar_not_elevated stays.
		int stateListAnimator = (dirtyFlags & 0x200L) != 0 ? DrawableIds.app_bar_not_elevated : 0;
		int elevatedStateListAnimator = (dirtyFlags & 0x400L) != 0 ? DrawableIds.design_appbar_state_list_animator : 0;
		long elevateDirty = dirtyFlags & 0x190L;
		if (elevateDirty != 0) {
			if (elevateToolbarValue) {
				stateListAnimator = elevatedStateListAnimator;
			}
		} else {
			// With no elevate bit dirty the value is 0, but it is not applied because the next
			// check uses the same mask.
			stateListAnimator = 0;
		}
		if (elevateDirty != 0) {
			AppBarBindingAdapters.setStateListAnimator(this.appBarLayout, stateListAnimator);
		}
		if ((dirtyFlags & 0x181L) != 0) {
			ViewBindingsKt.setPlayBarState(this.playBar, playBarStateValue);
		}
		// Listeners are attached only on a full rebind, since they read mViewModel when they fire
		// and so need no rebinding when it changes.
		if ((dirtyFlags & 0x100L) != 0) {
			ViewBindingsKt.setStateListener(this.playBar, playBarStateListener);
			this.playBarExpanded.setOnClickListener(collapseClickListener);
			this.playBarCollapsed.setOnClickListener(expandClickListener);
		}
		// Every value here comes from plain getters on the view model, so this runs only when the
		// view model was replaced or on a full rebind; the included binding receives the toolbar
		// view model here.
		if ((dirtyFlags & 0x180L) != 0) {
			ViewBindingsKt.setPlayBarListener(this.playBar, playBarListener);
			PlaybarExpandedBindings.bindLayout(this.playBarExpanded, phoneAndTabletPlayBarVM, strings, tbViewVM);
			PlaybarCollapsedBindings.bindLayout(this.playBarCollapsed, playBarVM, strings, primaryColor);
			BindingAdapters.setBackgroundColor(this.toolbar, toolbarBackgroundColor);
			this.toolbar.setNavigationContentDescription(accessBackButton);
			ToolbarBindings.setAIMToolbarTitleTextColor(this.toolbar, menuTextColor);
			ToolbarBindings.setToolbarNavigation(this.toolbar, null, navigationColor, Boolean.TRUE, navigationClickListener);
			this.toolbarActions.setViewModel(tbViewVM);
		}
		// The play bar background depends on the art URLs, the fallback resource and the bar
		// colour, so a change to any of bits 0x4, 0x8 or 0x40, or the view model or full bit,
		// reapplies it with all four current values.
		if ((dirtyFlags & 0x1ccL) != 0) {
			PlayBarBindings.setBackgroundColor(this.playBar, artImageUrlValue, artImageErrorUrlValue, artImageErrorResValue, playBarBgColorValue);
		}
		if ((dirtyFlags & 0x182L) != 0) {
			this.toolbar.setTitle(titleValue);
		}
		// Runs the included toolbar-actions binding's pending bindings in the same pass, after its
		// view model may have been set above.
		ViewDataBinding.executeBindingsOn(this.toolbarActions);
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		switch (sourceId) {
			case 2: {
				// localize variables for thread safety
				PhoneAndTabletPlayBarVM vmGetPhoneAndTabletPlayBarVM = null;
				boolean vmJavaLangObjectNull = false;
				OnDemandActivityVM vm = mViewModel;

				vmJavaLangObjectNull = (vm) != (null);
				if (vmJavaLangObjectNull) {
					vmGetPhoneAndTabletPlayBarVM = vm.getPhoneAndTabletPlayBarVM();

					if (vmGetPhoneAndTabletPlayBarVM != null) {
						// A null view model or play bar view model ignores the tap.
						vmGetPhoneAndTabletPlayBarVM.expandPlayBar();
					}
				}
				break;
			}
			case 1: {
				// localize variables for thread safety
				PhoneAndTabletPlayBarVM vmGetPhoneAndTabletPlayBarVM = null;
				boolean vmJavaLangObjectNull = false;
				OnDemandActivityVM vm = mViewModel;

				vmJavaLangObjectNull = (vm) != (null);
				if (vmJavaLangObjectNull) {
					vmGetPhoneAndTabletPlayBarVM = vm.getPhoneAndTabletPlayBarVM();

					if (vmGetPhoneAndTabletPlayBarVM != null) {
						vmGetPhoneAndTabletPlayBarVM.collapsePlayBar();
					}
				}
				break;
			}
		}
	}
}
