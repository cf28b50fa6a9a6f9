/*
 * Binds a PrivacyPolicyViewModel to the privacy policy screen: labels, sizes, colors and clicks on
 * two buttons, and backgrounds on a root ConstraintLayout and an inner LinearLayout. Pending work
 * is kept as bits in mDirtyFlags: 0x1 when the observed declined LiveData changes, 0x2 when
 * setViewModel runs, and 0x4 on invalidateAll. executeBindings takes and clears these bits, then
 * updates only the views they touch. Only declined is observed; strings, style and primary color
 * are reread only after setViewModel or invalidateAll. Button clicks come back through
 * _internalCallbackOnClick, which calls accept or decline on the current view model.
 */
package app.consent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.BindingAdapters;
import app.binding.adapters.ButtonBindings;
import app.color.PrimaryColor;
import app.privacy2.PrivacyPolicyViewModel;
import listeners.ClickListener;
import ui.ids.AttributeIds;
import ui.ids.ViewIds;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding implements ClickListener.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Lists only the content frame, placing it at slot 4 of the array that mapBindings fills.
	 */
	private static final SparseIntArray sViewsWithIds;
	@Nullable
	private final View.OnClickListener mCallback3;
	@Nullable
	private final View.OnClickListener mCallback4;
	/**
	 * Every bit starts set, but the constructor's invalidateAll replaces this with 0x4 before any
	 * pass runs.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final LinearLayout mboundView1;
	@NonNull
	private final ConstraintLayout mboundView0;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.lytContentFrame, 4);
	}

	public ActivityPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a five-slot array from root; the private constructor reads slot 0 as
		// the root layout, 1 as the inner layout, 2 and 3 as the buttons, and 4 as the content
		// frame.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

  private ActivityPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, index 0, later used for the declined LiveData.
    super(bindingComponent, root, 1
        , (View) bindings[2]
        , (View) bindings[3]
        , (FrameLayout) bindings[4]
        );
    this.btnNegative.setTag(null);
    this.btnPositive.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback3 = new ClickListener(this, 2);
    this.mCallback4 = new ClickListener(this, 1);
    invalidateAll();
  }

	/**
	 * The LiveData argument is unused; only a change reported as AttributeIds._all sets bit 0x1
	 * and returns true.
	 */
	private boolean markDataChanged(MutableLiveData<Boolean> viewModelDeclinedLiveData, int fieldId) {
		switch (fieldId) {
			case AttributeIds._all: {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
			default: {
				return false;
			}
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return (mDirtyFlags != 0);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because 0x4 alone passes both the 0x7 and 0x6 masks, so
			// every view is refreshed and the click listeners are attached again.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return markDataChanged((MutableLiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (AttributeIds.viewModel == variableId) {
			setViewModel((PrivacyPolicyViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable PrivacyPolicyViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 0x2 makes the next pass reread every view model value and re-register the
			// declined observer.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(AttributeIds.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the flags under the lock means a change that arrives during this pass
      // sets fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PrivacyPolicyViewModel viewModel = this.viewModel;
    String viewModelStringsPrivacy_consent_accept = null;
    float viewModelStylePrivacyButtonFontSizeBoxedViewModelPrimaryColorColor = 0f;
    Languages.Language.Strings viewModelStrings = null;
    String viewModelStrings_Privacy_consent_closeApp = null;
    LiveData<Boolean> viewModelDeclined = null;
    String viewModelStylePrivacySecondaryBackground = null;
    Styles.Style viewModelStyle = null;
    String viewModelStylePrivacyButtonTextColor = null;
    PrimaryColor viewModelPrimaryColor = null;
    String viewModelStylePrivacyPrimaryBackground = null;
    boolean viewModelDeclinedBoolean = false;
    String viewModelPrimaryColorColor = null;
    String viewModelStrings_Privacy_consent_decline = null;
    Float viewModelStylePrivacyButtonFontSize = null;
    Float viewModelStylePrivacyButtonFontSizeBoxed = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // Strings, style and color are not observed, so they are read only when the view model
        // changed (0x2) or everything was invalidated (0x4). A declined-only pass (0x1) skips this
        // block and leaves those locals null.
        if ((dirtyFlags & 0x6L) != 0) {

          if (viewModel != null) {
            // read viewModel.strings
            viewModelStrings = viewModel.getStrings();
            // read viewModel.style
            viewModelStyle = viewModel.getStyle();
            // read viewModel.primaryColor
            viewModelPrimaryColor = viewModel.getPrimaryColor();
          }


          if (viewModelStrings != null) {
            // read viewModel.strings.privacy_consent_accept
            viewModelStringsPrivacy_consent_accept = viewModelStrings.getPrivacy_consent_accept();
          }


          if (viewModelStyle != null) {
            // read viewModel.style.privacySecondaryBackground
            viewModelStylePrivacySecondaryBackground = viewModelStyle.getPrivacySecondaryBackground();
            // read viewModel.style.privacyPrimaryBackground
            viewModelStylePrivacyPrimaryBackground = viewModelStyle.getPrivacyPrimaryBackground();
            // read viewModel.style.privacyButtonFontSize
            viewModelStylePrivacyButtonFontSize = viewModelStyle.getPrivacyButtonFontSize();
            // Kept boxed for the unbox after this block. safeUnbox gives 0f when the view model,
            // style or font size is null, so the positive button then gets text size 0.
            viewModelStylePrivacyButtonFontSizeBoxed = viewModelStylePrivacyButtonFontSize;
            // read viewModel.style.privacyButtonTextColor
            viewModelStylePrivacyButtonTextColor = viewModelStyle.getPrivacyButtonTextColor();
          }
          if (viewModelPrimaryColor != null) {
            // read viewModel.primaryColor.color
            viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
          }
            // read ViewDataBinding.safeUnbox(viewModel.style.privacyButtonFontSize)
            viewModelStylePrivacyButtonFontSizeBoxedViewModelPrimaryColorColor = ViewDataBinding.safeUnbox(viewModelStylePrivacyButtonFontSizeBoxed);
        }

        if (viewModel != null) {
              // read viewModel.declined
              viewModelDeclined = viewModel.getDeclined();
        }
          // Points slot 0 at the current declined LiveData, so replacing the view model moves the
          // observer; with no view model, null is passed.
          updateLiveDataRegistration(0, viewModelDeclined);


            // read viewModel.declined.getValue()
            viewModelDeclinedBoolean = ViewDataBinding.safeUnbox(viewModelDeclined != null ? viewModelDeclined.getValue() : null);
        // Bits 0x8 and 0x10 live only in this local copy and choose which negative label to fetch.
        // If declined holds true, 0x10 is added and close_app is used. If it holds false, is unset
        // or there is no view model, it unboxes to false, 0x8 is added and decline is used.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelDeclinedBoolean) {
                    dirtyFlags |= 0x10L;
            } else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    // Strings are read again because a declined-only pass left viewModelStrings null above.
    if ((dirtyFlags & 0x18L) != 0) {

          if (viewModel != null) {
            // read viewModel.strings
            viewModelStrings = viewModel.getStrings();
          }

            if ((dirtyFlags & 0x10L) != 0 && viewModelStrings != null) {
              // read viewModel.strings.privacy_consent_close_app
              viewModelStrings_Privacy_consent_closeApp = viewModelStrings.getPrivacy_consent_close_app();
            }
            if ((dirtyFlags & 0x8L) != 0 && viewModelStrings != null) {
              // read viewModel.strings.privacy_consent_decline
              viewModelStrings_Privacy_consent_decline = viewModelStrings.getPrivacy_consent_decline();
            }
    }

    String viewModelDeclinedBooleanViewModelStringsPrivacy_consent_closeAppViewModelStringsPrivacy_consent_decline = null;
    if ((dirtyFlags & 0x7L) != 0) {

        // read viewModel.declined.getValue() ? viewModel.strings.privacy_consent_close_app : viewModel.strings.privacy_consent_decline
        viewModelDeclinedBooleanViewModelStringsPrivacy_consent_closeAppViewModelStringsPrivacy_consent_decline = viewModelDeclinedBoolean ? viewModelStrings_Privacy_consent_closeApp : viewModelStrings_Privacy_consent_decline;
    }
    // Listeners are set only under 0x4; a new view model needs no re-attach because clicks read
    // viewModel when they happen.
    if ((dirtyFlags & 0x4L) != 0) {
          ((AimButton) this.btnNegative).setOnClickListener(mCallback4);
          ((AimButton) this.btnPositive).setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Also runs on a declined-only change, so the label can switch without restyling the
        // buttons.
        TextViewBindingAdapter.setText((AimButton) this.btnNegative, viewModelDeclinedBooleanViewModelStringsPrivacy_consent_closeAppViewModelStringsPrivacy_consent_decline);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The negative button gets the boxed Float through ButtonBindings, while the positive one
        // gets the unboxed float through setTextSize.
        ButtonBindings.setTextSizeSP((AimButton) this.btnNegative, viewModelStylePrivacyButtonFontSize);
          BindingAdapters.setBackgroundDrawableTint((AimButton) this.btnNegative, viewModelPrimaryColorColor);
        // Text color and primary color are passed in opposite order for the two buttons.
        ButtonBindings.setTextColorSelector((AimButton) this.btnNegative, viewModelStylePrivacyButtonTextColor, viewModelPrimaryColorColor);
          TextViewBindingAdapter.setText((AimButton) this.btnPositive, viewModelStringsPrivacy_consent_accept);
          ((AimButton) this.btnPositive).setTextSize(viewModelStylePrivacyButtonFontSizeBoxedViewModelPrimaryColorColor);
          BindingAdapters.setBackgroundDrawableTint((AimButton) this.btnPositive, viewModelPrimaryColorColor);
        ButtonBindings.setTextColorSelector((AimButton) this.btnPositive, viewModelPrimaryColorColor, viewModelStylePrivacyButtonTextColor);
          // The primary background goes on the root layout, the secondary one on the inner layout.
          BindingAdapters.setBackgroundColor(this.mboundView0, viewModelStylePrivacyPrimaryBackground);
          BindingAdapters.setBackgroundColor(this.mboundView1, viewModelStylePrivacySecondaryBackground);
    }
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// With no view model set, either click does nothing.
		switch(sourceId) {
			case 2: {
				// localize variables for thread safety
				PrivacyPolicyViewModel viewModel = this.viewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;



				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.accept();
				}
				break;
			}
			case 1: {
				// localize variables for thread safety
				PrivacyPolicyViewModel viewModel = this.viewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;



				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.decline();
				}
				break;
			}
		}
	}
}
