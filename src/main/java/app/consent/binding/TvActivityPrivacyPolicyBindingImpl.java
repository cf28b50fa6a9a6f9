/*
 * Binds a PrivacyPolicyViewModel to the same views as ActivityPrivacyPolicyBindingImpl, with
 * identical logic, but casts both buttons to the TV button class. Pending work lives in
 * mDirtyFlags as bit 0x1 for a change to the observed declined LiveData, 0x2 for setViewModel and
 * 0x4 for invalidateAll. executeBindings snapshots and clears those bits and refreshes only the
 * affected views. Of the view model's values, only declined is observed; strings, style and
 * primary color are picked up again only after setViewModel or invalidateAll. Clicks reach
 * _internalCallbackOnClick, which forwards to accept or decline on whatever view model is set.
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

import com.renvolia.framework.tv.view.view.AIMTVButton;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.BindingAdapters;
import app.binding.adapters.ButtonBindings;
import app.color.PrimaryColor;
import app.privacy2.PrivacyPolicyViewModel;
import listeners.ClickListener;
import ui.ids.AttributeIds;
import ui.ids.ViewIds;

public class TvActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding implements ClickListener.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Holds only the content frame, assigned to slot 4 of the array that mapBindings fills.
	 */
	private static final SparseIntArray sViewsWithIds;
	@Nullable
	private final View.OnClickListener mCallback3;
	@Nullable
	private final View.OnClickListener mCallback4;
	/**
	 * All bits start set, yet the constructor's invalidateAll overwrites this with 0x4 before the
	 * first pass.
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

	public TvActivityPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings builds a five-slot array from root: slot 0 root layout, 1 inner layout, 2
		// negative button, 3 positive button, 4 content frame, as the private constructor reads
		// them.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

  private TvActivityPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A single observable slot, index 0, which the declined LiveData occupies.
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
	 * Does not use its LiveData argument; only field id AttributeIds._all sets 0x1 and reports
	 * true, and any other id returns false.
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
			// Overwrites instead of ORing, since 0x4 by itself satisfies the 0x7 and 0x6 checks,
			// so it redoes every view and re-attaches both click listeners.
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
			// With 0x2 set, the next pass rereads all view model values and re-registers the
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
      // Reading and zeroing under the lock lets any change made mid-pass set new bits that trigger
      // another pass.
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

        // These values are not observed and are read only for 0x2 or 0x4. A pass caused only by
        // declined (0x1) skips this block, leaving strings, style and color null here.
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
            // The boxed copy feeds the unbox after this block, which yields 0f for a missing view
            // model, style or font size, so the positive button is then sized 0.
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
          // Registers the current declined LiveData in slot 0, moving observation when the view
          // model is swapped; null is passed when there is none.
          updateLiveDataRegistration(0, viewModelDeclined);


            // read viewModel.declined.getValue()
            viewModelDeclinedBoolean = ViewDataBinding.safeUnbox(viewModelDeclined != null ? viewModelDeclined.getValue() : null);
        // 0x8 and 0x10 are set only on the local copy and decide which negative label is fetched.
        // For example, declined true adds 0x10 and selects close_app. False, no value or no view
        // model unboxes to false, adds 0x8 and selects decline.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelDeclinedBoolean) {
                    dirtyFlags |= 0x10L;
            } else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    // viewModelStrings is fetched again because a declined-only pass left it null in the block
    // above.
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
    // Click listeners are set only under 0x4; swapping the view model needs none, since each click
    // reads viewModel at that time.
    if ((dirtyFlags & 0x4L) != 0) {
          ((AIMTVButton) this.btnNegative).setOnClickListener(mCallback4);
          ((AIMTVButton) this.btnPositive).setOnClickListener(mCallback3);
    }
    // Runs for declined-only changes too, so the label changes without the styling below.
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText((AIMTVButton) this.btnNegative, viewModelDeclinedBooleanViewModelStringsPrivacy_consent_closeAppViewModelStringsPrivacy_consent_decline);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The negative button takes the boxed Float via ButtonBindings; the positive button takes
        // the unboxed float via setTextSize.
        ButtonBindings.setTextSizeSP((AIMTVButton) this.btnNegative, viewModelStylePrivacyButtonFontSize);
          BindingAdapters.setBackgroundDrawableTint((AIMTVButton) this.btnNegative, viewModelPrimaryColorColor);
        // The two buttons receive text color and primary color in opposite argument order.
        ButtonBindings.setTextColorSelector((AIMTVButton) this.btnNegative, viewModelStylePrivacyButtonTextColor, viewModelPrimaryColorColor);
          TextViewBindingAdapter.setText((AIMTVButton) this.btnPositive, viewModelStringsPrivacy_consent_accept);
          ((AIMTVButton) this.btnPositive).setTextSize(viewModelStylePrivacyButtonFontSizeBoxedViewModelPrimaryColorColor);
          BindingAdapters.setBackgroundDrawableTint((AIMTVButton) this.btnPositive, viewModelPrimaryColorColor);
        ButtonBindings.setTextColorSelector((AIMTVButton) this.btnPositive, viewModelPrimaryColorColor, viewModelStylePrivacyButtonTextColor);
          // The root layout takes the primary background and the inner layout the secondary one.
          BindingAdapters.setBackgroundColor(this.mboundView0, viewModelStylePrivacyPrimaryBackground);
          BindingAdapters.setBackgroundColor(this.mboundView1, viewModelStylePrivacySecondaryBackground);
    }
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// If no view model is set, neither click has any effect.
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
