/*
 * Binds the login/signup screen: a skip button, three FrameLayouts and a frameContainer, all
 * driven by a LoginSignupPresenter. The presenter supplies loginRequired, style and strings, which
 * set the skip button's enabled state, visibility, text, text color and size, plus one layout's
 * background. Its loginSignUpVM supplies a showProgress LiveData that switches another layout
 * between VISIBLE and GONE. executeBindings is the only place views change; it is steered by
 * mDirtyFlags bits that setViewModel, invalidateAll and the LiveData callback set under this
 * instance's lock. Clicks on the skip button return through _internalCallbackOnClick, which calls
 * onSkipSelected on the current presenter.
 */
package app.login.almostdone;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginSignupBinding extends LoginSignupBinding implements app.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // frameContainer gets its own slot, 4, because it carries an id, and mapBindings below
        // sizes the array to 5 to hold slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.auth.navigation.ViewIds.frameContainer, 4);
    }
    // views
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityLoginSignupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSignupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for the showProgress LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            );
        // Field names don't follow slot numbers: the button is slot 2, mboundView1 is slot 0 (the
        // root), mboundView2 is slot 1 and mboundView3 is slot 3.
        this.mboundView0 = (com.renvolia.framework.mvvvm.view.AimButton) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listeners.IndexedClickListener(this, 1);
        // Must come after mCallback1 is created, because the bind it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener. It lies inside both the
                // 0x6 and 0x7 masks, so a full pass follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged; an object that is not a
        // LoginSignupPresenter fails at the cast.
        if (app.auth.navigation.ResourceAttrs.viewModel == variableId) {
            setViewModel((app.auth.loginsignup.LoginSignupPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.auth.loginsignup.LoginSignupPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads loginRequired, style and strings. Because 0x2 is also inside mask
            // 0x7, the showProgress LiveData is looked up again on the new presenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.auth.navigation.ResourceAttrs.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowProgress, int fieldId) {
        // Runs when the observed showProgress LiveData emits. Bit 0x1 alone re-reads the progress
        // value but leaves the button untouched.
        if (fieldId == app.auth.navigation.ResourceAttrs._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set during this pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Float viewModelStyleLoginIdpButtonFontSize = null;
        java.lang.String viewModelStrings_login_skip = null;
        app.auth.loginsignup.LoginSignupPresenter viewModel = this.viewModel;
        int viewModelLoginRequiredViewINVISIBLEViewVISIBLE = 0;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        boolean viewModelLoginRequired = false;
        boolean notViewModelLoginRequired = false;
        java.lang.String viewModelStyleLoginIdpButtonTextColor = null;
        java.lang.String viewModelStyleLoginBackgroundColor = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        int showProgressGetValueViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowProgressGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> showProgress = null;
        app.base.BaseViewModel loginSignUpViewModel = null;
        java.lang.Boolean showProgressGetValue = null;

        // Any of bits 0x1, 0x2 and 0x4 enters this block; the inner 0x6 block is skipped when only
        // the progress value changed.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                // With a null presenter, loginRequired stays false, so the button ends up enabled
                // and VISIBLE with null text and style values.
                if (viewModel != null) {
                    // read viewModel.loginRequired
                    viewModelLoginRequired = viewModel.getLoginRequired();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelLoginRequired) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read !viewModel.loginRequired
                notViewModelLoginRequired = !viewModelLoginRequired;
                // read viewModel.loginRequired ? View.INVISIBLE : View.VISIBLE
                viewModelLoginRequiredViewINVISIBLEViewVISIBLE = ((viewModelLoginRequired) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));


                // A null style leaves font size, text color and background as null, and those
                // nulls are still passed to the adapters below.
                if (viewModelStyle != null) {
                    // read viewModel.style.getLoginIdpButtonFontSize
                    viewModelStyleLoginIdpButtonFontSize = viewModelStyle.getLoginIdpButtonFontSize();
                    // read viewModel.style.getLoginIdpButtonTextColor
                    viewModelStyleLoginIdpButtonTextColor = viewModelStyle.getLoginIdpButtonTextColor();
                    // read viewModel.style.getLoginBackgroundColor
                    viewModelStyleLoginBackgroundColor = viewModelStyle.getLoginBackgroundColor();
                }
                if (viewModelStrings != null) {
                    // read viewModel.strings.login_skip
                    viewModelStrings_login_skip = viewModelStrings.getLogin_skip();
                }
            }

                // Read on every pass that enters this block, so a replaced loginSignUpVM or
                // LiveData is picked up even when only bit 0x1 is set.
                if (viewModel != null) {
                    // read viewModel.loginSignUpVM
                    loginSignUpViewModel = viewModel.getLoginSignUpVM();
                }
                if (loginSignUpViewModel != null) {
                    // read viewModel.loginSignUpVM.showProgress
                    showProgress = loginSignUpViewModel.getShowProgress();
                }
            // Moves the slot-0 observer to the current LiveData and drops any earlier one; null
            // just clears it. Emissions reach onChangeShowProgress only while a lifecycle owner is
            // set on this binding.
            updateLiveDataRegistration(0, showProgress);


            // A null LiveData or a null value unboxes to false, which gives GONE; only a held true
            // shows the progress layout.
            if (showProgress != null) {
                // read viewModel.loginSignUpVM.showProgress.getValue()
                showProgressGetValue = showProgress.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loginSignUpVM.showProgress.getValue())
            androidxDatabindingViewDataBindingSafeUnboxShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showProgressGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxShowProgressGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loginSignUpVM.showProgress.getValue()) ? View.VISIBLE : View.GONE
            showProgressGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: loginRequired true gives enabled false and INVISIBLE, so the button keeps its
        // space but cannot be tapped; false gives enabled and VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView2, slot 1, takes the login background color.
            app.binding.BindingAdapters.setBackgroundColor(this.mboundView2, viewModelStyleLoginBackgroundColor);
            this.mboundView0.setEnabled(notViewModelLoginRequired);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelStrings_login_skip);
            this.mboundView0.setVisibility(viewModelLoginRequiredViewINVISIBLEViewVISIBLE);
            app.binding.adapters.ButtonBindings.setTextColor(this.mboundView0, viewModelStyleLoginIdpButtonTextColor);
            app.binding.adapters.ButtonBindings.setTextSizeSP(this.mboundView0, viewModelStyleLoginIdpButtonFontSize);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set once per invalidation, not on view model changes, because the callback reads
            // this.viewModel at click time.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // mboundView3 is the progress layout, shown only while showProgress holds true.
            this.mboundView3.setVisibility(showProgressGetValueViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        app.auth.loginsignup.LoginSignupPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked. The presenter is read at click time, so a click before any view
        // model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSkipSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginSignUpVM.showProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.loginRequired
        flag 4 (0x10L): viewModel.loginRequired
        flag 5 (0x20L): viewModel.loginSignUpVM.showProgress
        flag 6 (0x40L): viewModel.loginSignUpVM.showProgress
    flag mapping end*/
}
