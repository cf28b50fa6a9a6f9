/*
 * Binds a login and sign-up screen to its view model: it copies text, styles, visibility flags and
 * link lists from the view model into 21 views, writes edits from the email and password fields
 * back into the presenter's LiveData, and routes taps and the password field's enter action to
 * that presenter. Shared state is mDirtyFlags, a bit set guarded by synchronizing on this. Setters
 * and LiveData observers set bits; executeBindings takes and clears them, then refreshes only the
 * views tied to those bits. The bits are 0x1 email, 0x2 password error, 0x4 password, 0x8 email
 * error, 0x10 view model, and 0x20 full rebind. A view model must be supplied through setViewModel
 * or setVariable before any tap or edit reaches the presenter.
 */
package app.login.almostdone;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.renvolia.framework.mvvvm.view.AIMEditText;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMLinkTextView;
import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.EditTextBindingsKt;
import com.renvolia.framework.mvvvm.view.LinkTextBindingsKt;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

import java.util.List;

import app.binding.BindingAdapters;
import app.view3.RoundedCornersBindingAdapter;
import kotlin.jvm.functions.Function0;
import app.binding.images.ImageBindings;
import app.listeners.CallbackInvoker;
import app.listeners.IndexedClickListener;
import com.renvolia.templateapp.authentication.ui.viewmodel.fragment.loginsignup.LoginSignupFragmentVM;
import app.login3.LoginSignUpPresenter;
import app.auth.navigation.ResourceAttrs;
import app.color.PrimaryColor;
import app.binding.adapters.ButtonBindings;
import app.binding.adapters.TextViewBindings;

/**
 * Implements both callback interfaces so the IndexedClickListener and CallbackInvoker objects
 * built in the constructor can call back into this binding, each passing the integer id it was
 * created with.
 */
public class LoginSignUpBinding extends FragmentLoginSignupBinding implements IndexedClickListener.ClickCallback,
    CallbackInvoker.Callback {

  /**
   * With no included layouts and no id-only views passed to mapBindings, every view is found only
   * by its slot in the bindings array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final LinearLayout rootContainer;
  /**
   * Each view field is cast from a fixed slot of the bindings array in the constructor, so the
   * slot must match that view's place in the mapped layout or the cast fails.
   */
  @NonNull
  private final com.renvolia.framework.mvvvm.view.AimTextView enterWithEmailText;
  @NonNull
  private final com.google.android.material.textfield.TextInputLayout emailInputLayout;
  @NonNull
  private final com.renvolia.framework.mvvvm.view.AIMEditText emailEditText;
  @NonNull
  private final com.google.android.material.textfield.TextInputLayout passwordInputLayout;
  @NonNull
  private final com.renvolia.framework.mvvvm.view.AIMEditText passwordEditText;
  @NonNull
  private final com.renvolia.framework.mvvvm.view.AimTextView forgotPasswordText;
  @NonNull
  private final com.renvolia.framework.mvvvm.view.AimButton nextButton;
  @NonNull
  private final com.renvolia.framework.mvvvm.view.AimButton secondaryNextButton;
  @NonNull
  private final com.renvolia.framework.mvvvm.view.AimTextView termsAndPrivacyText;
  @NonNull
  private final com.renvolia.framework.mvvvm.view.AIMLinkTextView privacyLinkText;
  @NonNull
  private final com.renvolia.framework.mvvvm.view.AimTextView introText;
  @NonNull
  private final com.renvolia.framework.mvvvm.view.AIMLinkTextView termsLinkText;
  /**
   * This container's visibility follows whether either the Facebook or the Google flag is on, not
   * the Google flag alone.
   */
  @NonNull
  private final LinearLayout googleLoginContainer;
  /**
   * Tapping this frame sends id 1 through facebookClickListener, which ends in loginFacebook on
   * the presenter.
   */
  @NonNull
  private final FrameLayout loginFacebookFrame;
  /**
   * Shown or removed by the Facebook flag alone.
   */
  @NonNull
  private final LinearLayout facebookLoginContainer;
  @NonNull
  private final com.renvolia.framework.mvvvm.view.AimTextView loginIdpButtonText;
  /**
   * Tapping this frame sends id 2, which ends in loginGoogle on the presenter.
   */
  @NonNull
  private final FrameLayout googleLoginFrame;
  /**
   * Shown or removed by the Google flag alone.
   */
  @NonNull
  private final LinearLayout loginIdpButtonContainer;
  @NonNull
  private final com.renvolia.framework.mvvvm.view.AimTextView loginIdpButtonLabel;
  // listeners
  @Nullable
  private final View.OnClickListener forgotPasswordClickListener;
  /**
   * Attached to nextButton with id 5; a tap runs onNextWithPassword.
   */
  @Nullable
  private final View.OnClickListener nextClickListener;
  @Nullable
  private final View.OnClickListener facebookClickListener;
  /**
   * Attached to secondaryNextButton with id 6; a tap runs showEmailSignUp with a null argument.
   */
  @Nullable
  private final View.OnClickListener emailSignUpClickListener;
  @Nullable
  private final View.OnClickListener googleClickListener;
  /**
   * Attached to the password field's enter action with id 3; _internalCallbackInvoke handles it by
   * calling onNextWithPassword, the same action as tapping nextButton.
   */
  @Nullable
  private final Function0 passwordEnterListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener emailInverseListener = new InverseBindingListener() {
    // Copies the email field's current text into the presenter's email LiveData. Every hop is
    // null-checked, so with no view model, presenter or LiveData the edit is dropped. Setting the
    // value fires the email observer, which sets bit 0x1, and the rebind that follows writes the
    // same string back to the field; TextViewBindingAdapter.setText returns early when the
    // contents match, so the cursor is not reset.
    @Override
    public void onChange() {
      // Inverse of viewModel.loginSignUp.email.value
      //         is viewModel.loginSignUp.email.value = (java.lang.String) callbackArg_0
      java.lang.String EmailTextViewtextString = TextViewBindingAdapter.getTextString(emailEditText);
      // mViewModel is read once into a local, so the null check and the calls below all use the
      // same reference even if setViewModel runs on another thread.
      LoginSignupFragmentVM viewModel = mViewModel;
      // viewModel != null
      boolean viewModelLoginSignUpAviewModelNull = false;
      // viewModel.loginSignUp != null
      boolean viewModelLoginSignUpEmailAmpAmpViewModelLoginSignUpAviewModelNull = false;
      // viewModel.loginSignUp
      LoginSignUpPresenter viewModelLoginSignUp = null;
      // viewModel.loginSignUp.email
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginSignUpEmail = null;



      viewModelLoginSignUpAviewModelNull = (viewModel) != (null);
      if (viewModelLoginSignUpAviewModelNull) {



        viewModelLoginSignUp = viewModel.getLoginSignUpVM();
        viewModelLoginSignUpEmailAmpAmpViewModelLoginSignUpAviewModelNull = (viewModelLoginSignUp) != (null);
        if (viewModelLoginSignUpEmailAmpAmpViewModelLoginSignUpAviewModelNull) {


          viewModelLoginSignUpEmail = viewModelLoginSignUp.getEmail();
          if (viewModelLoginSignUpEmail != null) {
            viewModelLoginSignUpEmail.setValue(((java.lang.String) (EmailTextViewtextString)));
          }
        }
      }
    }
  };
  /**
   * Follows the same path as the email listener, but for the password field and the presenter's
   * password LiveData, so a password edit ends as dirty bit 0x4.
   */
  private InverseBindingListener passwordInverseListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.loginSignUp.password.value
      //         is viewModel.loginSignUp.password.value = (java.lang.String) callbackArg_0
      java.lang.String PasswordTextViewtextString = TextViewBindingAdapter.getTextString(passwordEditText);
      LoginSignupFragmentVM viewModel = mViewModel;
      // viewModel != null
      boolean viewModelLoginSignUpAviewModelNull = false;
      // viewModel.loginSignUp != null
      boolean viewModelLoginSignUpPasswordAmpAmpViewModelLoginSignUpAviewModelNull = false;
      // viewModel.loginSignUp
      LoginSignUpPresenter viewModelLoginSignUp = null;
      // viewModel.loginSignUp.password
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginSignUpPassword = null;



      viewModelLoginSignUpAviewModelNull = (viewModel) != (null);
      if (viewModelLoginSignUpAviewModelNull) {



        viewModelLoginSignUp = viewModel.getLoginSignUpVM();
        viewModelLoginSignUpPasswordAmpAmpViewModelLoginSignUpAviewModelNull = (viewModelLoginSignUp) != (null);
        if (viewModelLoginSignUpPasswordAmpAmpViewModelLoginSignUpAviewModelNull) {


          viewModelLoginSignUpPassword = viewModelLoginSignUp.getPassword();
          if (viewModelLoginSignUpPassword != null) {
            viewModelLoginSignUpPassword.setValue(((java.lang.String) (PasswordTextViewtextString)));
          }
        }
      }
    }
  };
  /**
   * Runs whenever the next button's text changes and stores that text in the strings object
   * through setLogin_next. The full bind sets the button's text from getLogin_next, so that first
   * pass stores back the value it just read. Any later change to the button's text is also written
   * into the shared strings object.
   */
  private InverseBindingListener nextInverseListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.strings.login_next
      //         is viewModel.strings.setLogin_next((java.lang.String) callbackArg_0)
      java.lang.String NextButtontext = TextViewBindingAdapter.getTextString(nextButton);
      // strings != null
      boolean stringsJavaLangObjectNull = false;
      // Null view model or null strings object means the text is not stored anywhere.
      LoginSignupFragmentVM viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.strings
      Languages.Language.Strings viewModelStrings = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelStrings = viewModel.getStrings();
        stringsJavaLangObjectNull = (viewModelStrings) != (null);
        if (stringsJavaLangObjectNull) {




          viewModelStrings.setLogin_next(((java.lang.String) (NextButtontext)));
        }
      }
    }
  };
  // model observers
  private static final int REBIND_EMAIL = 0;
  /**
   * These local ids are passed to updateLiveDataRegistration and come back in onFieldChange; each
   * maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8. The superclass is told there
   * are 4 of them, so a new id must also raise that count.
   */
  private static final int REBIND_PASSWORD_ERROR = 1;
  private static final int REBIND_PASSWORD = 2;
  private static final int REBIND_EMAIL_ERROR = 3;
  // dirty flag
  private  long mDirtyFlags = -1L;

  /**
   * Builds the binding for an inflated root view by mapping its 21 child views into an array and
   * passing that array to the private constructor.
   */
  public LoginSignUpBinding(@Nullable
      androidx.databinding.DataBindingComponent bindingComponent, @NonNull
      View root) {
    // 21 is the size of the bindings array; the private constructor reads every slot from 0
    // through 20.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private LoginSignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 given to the superclass is the number of LiveData slots this binding observes,
    // matching the REBIND ids 0 to 3. Slot 1 is the logo image view, which the superclass holds as
    // loginImage.
    super(bindingComponent, root, 4
    , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
    );
    // initialize views
    this.loginImage.setTag(null);
    // Slot 0 is the root layout itself; every view's tag is cleared once it has been taken from
    // the array.
    this.rootContainer = (LinearLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.enterWithEmailText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[10];
    this.enterWithEmailText.setTag(null);
    this.emailInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[11];
    this.emailInputLayout.setTag(null);
    this.emailEditText = (com.renvolia.framework.mvvvm.view.AIMEditText) bindings[12];
    this.emailEditText.setTag(null);
    this.passwordInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[13];
    this.passwordInputLayout.setTag(null);
    this.passwordEditText = (com.renvolia.framework.mvvvm.view.AIMEditText) bindings[14];
    this.passwordEditText.setTag(null);
    this.forgotPasswordText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[15];
    this.forgotPasswordText.setTag(null);
    this.nextButton = (com.renvolia.framework.mvvvm.view.AimButton) bindings[16];
    this.nextButton.setTag(null);
    this.secondaryNextButton = (com.renvolia.framework.mvvvm.view.AimButton) bindings[17];
    this.secondaryNextButton.setTag(null);
    this.termsAndPrivacyText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[18];
    this.termsAndPrivacyText.setTag(null);
    this.privacyLinkText = (com.renvolia.framework.mvvvm.view.AIMLinkTextView) bindings[19];
    this.privacyLinkText.setTag(null);
    this.introText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
    this.introText.setTag(null);
    this.termsLinkText = (com.renvolia.framework.mvvvm.view.AIMLinkTextView) bindings[20];
    this.termsLinkText.setTag(null);
    this.googleLoginContainer = (LinearLayout) bindings[3];
    this.googleLoginContainer.setTag(null);
    this.loginFacebookFrame = (FrameLayout) bindings[4];
    this.loginFacebookFrame.setTag(null);
    this.facebookLoginContainer = (LinearLayout) bindings[5];
    this.facebookLoginContainer.setTag(null);
    this.loginIdpButtonText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6];
    this.loginIdpButtonText.setTag(null);
    this.googleLoginFrame = (FrameLayout) bindings[7];
    this.googleLoginFrame.setTag(null);
    this.loginIdpButtonContainer = (LinearLayout) bindings[8];
    this.loginIdpButtonContainer.setTag(null);
    this.loginIdpButtonLabel = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[9];
    this.loginIdpButtonLabel.setTag(null);
    // Stores this binding on the root view, so it can later be looked up from that view.
    setRootTag(root);
    // listeners
    forgotPasswordClickListener = new IndexedClickListener(this, 4);
    // Ids in use are 1 Facebook, 2 Google, 3 password enter, 4 forgot password, 5 next, and 6
    // email sign-up. Each must match a case in _internalCallbackOnClick, except 3, which goes to
    // _internalCallbackInvoke.
    nextClickListener = new IndexedClickListener(this, 5);
    facebookClickListener = new IndexedClickListener(this, 1);
    emailSignUpClickListener = new IndexedClickListener(this, 6);
    googleClickListener = new IndexedClickListener(this, 2);
    passwordEnterListener = new CallbackInvoker(this, 3);
    // mDirtyFlags starts as -1, every bit set; invalidateAll replaces it with 0x20 and schedules
    // the first full bind.
    invalidateAll();
  }
  /**
   * Assigns 0x20 rather than OR-ing it in. Every mask tested in executeBindings (0x3f, 0x30, 0x31,
   * 0x32, 0x34, 0x38 and 0x20) contains 0x20, so this one bit refreshes every view. It is also the
   * only bit that attaches the listeners and text watchers.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * Returns true while any dirty bit is set, including the all-ones value held before the
   * constructor's invalidateAll runs.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only the viewModel id is accepted. Any other id returns false and changes nothing, which tells
   * the caller this layout has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable
      Object variable)  {
    boolean variableSet = true;
    if (ResourceAttrs.viewModel == variableId) {
      setViewModel((LoginSignupFragmentVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the new view model and sets bit 0x10. That bit is in masks 0x30 and 0x31 through 0x38,
   * so the next bind re-reads all config values and re-registers all four LiveData observers on
   * the new presenter. Example: with dirty 0x10, 0x10 & 0x20 is 0, so listeners are not
   * reattached; they keep working because each one reads mViewModel at the moment it fires.
   */
  @Override
  public void setViewModel(@Nullable LoginSignupFragmentVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Notifies observers of this binding that its viewModel property changed, then asks for a
    // rebind instead of binding at once.
    notifyPropertyChanged(ResourceAttrs.viewModel);
    super.requestRebind();
  }

  /**
   * Called by the superclass when an observed LiveData emits. A true result means a rebind is
   * needed; an unknown localFieldId returns false and marks nothing dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case REBIND_EMAIL :
        return onEmailChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case REBIND_PASSWORD_ERROR :
        return onPasswordErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case REBIND_PASSWORD :
        return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case REBIND_EMAIL_ERROR :
        return onEmailErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * LiveData emissions are reported with the _all field id, so an email change sets bit 0x1 and
   * returns true; any other field id is ignored.
   */
  private boolean onEmailChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginSignUpEmail, int fieldId) {
    if (fieldId == ResourceAttrs._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule as onEmailChanged, but for the password-error LiveData and bit 0x2.
   */
  private boolean onPasswordErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginSignUpPasswordError, int fieldId) {
    if (fieldId == ResourceAttrs._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, for the password LiveData and bit 0x4.
   */
  private boolean onPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginSignUpPassword, int fieldId) {
    if (fieldId == ResourceAttrs._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, for the email-error LiveData and bit 0x8.
   */
  private boolean onEmailErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginSignUpEmailError, int fieldId) {
    if (fieldId == ResourceAttrs._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  // callbackRegistry
      @Override
      public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // loginSignUp
        LoginSignUpPresenter loginSignUp = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginSignupFragmentVM viewModel = mViewModel;



        // sourceId is not checked; the only CallbackInvoker this binding creates is id 3, so each
        // call submits the password through onNextWithPassword, as long as a view model and a
        // presenter exist.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          loginSignUp = viewModel.getLoginSignUpVM();

          if (loginSignUp != null) {
            loginSignUp.onNextWithPassword();
          }
        }
        // The result is null; nothing in this class reads it.
        return null;
      }

    /**
     * Dispatches a tap by the id its IndexedClickListener was built with; an id with no case, such
     * as 3, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
      // localize variables for thread safety
      // loginSignUp
      LoginSignUpPresenter loginSignUp = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      LoginSignupFragmentVM viewModel = mViewModel;
      // Every case is a no-op when the presenter or its LoginSignUpPresenter is null, so taps before a
      // view model is set do nothing.
      switch(sourceId) {
        // Id 4, the forgot-password text.
        case 4: {
          // loginSignUp != null
          boolean loginSignUpJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {




            loginSignUp = viewModel.getLoginSignUpVM();
            loginSignUpJavaLangObjectNull = (loginSignUp) != (null);
            if (loginSignUpJavaLangObjectNull) {
              loginSignUp.onForgotPassword();
            }
          }
          break;
        }
        // Id 5, the next button; it runs the same presenter call as the password field's enter
        // action.
        case 5: {
          // loginSignUp != null
          boolean loginSignUpJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {




            loginSignUp = viewModel.getLoginSignUpVM();
            loginSignUpJavaLangObjectNull = (loginSignUp) != (null);
            if (loginSignUpJavaLangObjectNull) {
              loginSignUp.onNextWithPassword();
            }
          }
          break;
        }
        // Id 1, the Facebook frame.
        case 1: {
          // loginSignUp != null
          boolean loginSignUpJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {




            loginSignUp = viewModel.getLoginSignUpVM();
            loginSignUpJavaLangObjectNull = (loginSignUp) != (null);
            if (loginSignUpJavaLangObjectNull) {
              loginSignUp.loginFacebook();
            }
          }
          break;
        }
        // Id 6, the secondary next button, which opens email sign-up with a null argument.
        case 6: {
          // loginSignUp != null
          boolean loginSignUpJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {




            loginSignUp = viewModel.getLoginSignUpVM();
            loginSignUpJavaLangObjectNull = (loginSignUp) != (null);
            if (loginSignUpJavaLangObjectNull) {
              loginSignUp.showEmailSignUp(null);
            }
          }
          break;
        }
        // Id 2, the Google frame.
        case 2: {
          // loginSignUp != null
          boolean loginSignUpJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {




            loginSignUp = viewModel.getLoginSignUpVM();
            loginSignUpJavaLangObjectNull = (loginSignUp) != (null);
            if (loginSignUpJavaLangObjectNull) {
              loginSignUp.loginGoogle();
            }
          }
          break;
        }
      }
    }
  /**
   * Copies the dirty bits and clears them under the lock. A bit set by an emission while this
   * method is still running therefore survives and triggers another pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the view model once so the whole pass binds against one consistent object.
    LoginSignupFragmentVM viewModel = mViewModel;
    // values read from the view model
    Languages.Language.Strings strings = null;
    Integer loginImageRes = null;
    List<String> privacyPolicyLink = null;
    List<String> privacyPolicyPlaceholders = null;
    List<String> termsOfServiceLink = null;
    List<String> termsOfServicePlaceholders = null;
    String primaryColorValue = null;
    String loginPasswordHint = null;
    String loginTermsAndPrivacy = null;
    String settingsMenuOptionPrivacy = null;
    String loginForgotYourPassword = null;
    String loginNext = null;
    String settingsMenuOptionTerms = null;
    Float privacyBodyFontSize = null;
    Float loginTextHeadingTwoFontSize = null;
    Float loginTextTermsFontSize = null;
    String loginTextTermsColor = null;
    String loginIdpButtonTextColor = null;
    Float loginIdpButtonFontSize = null;
    String loginNextButtonTextColor = null;
    Float loginNextButtonFontSize = null;
    String loginTextHeadingTwoColor = null;
    String loginTextFieldColor = null;
    String loginIntroText = null;
    String loginScreenLogoUrl = null;
    boolean loginIdpFacebook = false;
    boolean loginIdpGoogle = false;
    float loginTextTermsFontSizeValue = 0.0F;
    float loginIdpButtonFontSizeValue = 0.0F;
    int nextButtonVisibility = 0;
    int termsLinkTextVisibility = 0;
    int facebookLoginVisibility = 0;
    int googleLoginVisibility = 0;
    int emailLoginVisibility = 0;
    int privacyLinkTextVisibility = 0;
    // live data values
    String emailViewModelLoginSignUpEmail = null;
    String passwordErrorViewModelLoginSignUpPasswordError = null;
    String passwordViewModelLoginSignUpPassword = null;
    String emailErrorViewModelLoginSignUpEmailError = null;

    // 0x3f covers all six bits; when none is set, no view-model values or LiveData values are
    // read.
    if ((dirtyFlags & 0x3fL) != 0) {
      // Bits 0x10 and 0x20 mean the view model changed or a full rebind was asked for; only then
      // are the strings, style, login flags and link lists read. Values from a missing view model
      // or sub-object stay null or false.
      if ((dirtyFlags & 0x30L) != 0) {
        PrimaryColor primaryColor = null;
        Styles.Style style = null;
        Startup.Login login = null;
        boolean loginIdpPassword = false;
        if (viewModel != null) {
          loginImageRes = viewModel.getLoginImageRes();
          privacyPolicyLink = viewModel.getPrivacyPolicyLink();
          primaryColor = viewModel.getPrimaryColor();
          privacyPolicyPlaceholders = viewModel.getPrivacyPolicyPlaceholders();
          strings = viewModel.getStrings();
          termsOfServicePlaceholders = viewModel.getTermsOfServicePlaceholders();
          style = viewModel.getStyle();
          login = viewModel.getLogin();
          termsOfServiceLink = viewModel.getTermsOfServiceLink();
        }
        // A null link list counts as size 0, which hides the matching link text below.
        int privacyPolicyLinkSize = privacyPolicyLink != null ? privacyPolicyLink.size() : 0;
        primaryColorValue = primaryColor != null ? primaryColor.getColor() : null;
        if (strings != null) {
          loginPasswordHint = strings.getLogin_password_hint();
          loginTermsAndPrivacy = strings.getLogin_terms_and_privacy();
          settingsMenuOptionPrivacy = strings.getSettings_menu_option_privacy();
          loginForgotYourPassword = strings.getLogin_forgot_your_password();
          loginNext = strings.getLogin_next();
          settingsMenuOptionTerms = strings.getSettings_menu_option_terms();
        }
        if (style != null) {
          privacyBodyFontSize = style.getPrivacyBodyFontSize();
          loginTextHeadingTwoFontSize = style.getLoginTextHeadingTwoFontSize();
          loginTextTermsFontSize = style.getLoginTextTermsFontSize();
          loginTextTermsColor = style.getLoginTextTermsColor();
          loginIdpButtonTextColor = style.getLoginIdpButtonTextColor();
          loginIdpButtonFontSize = style.getLoginIdpButtonFontSize();
          loginNextButtonTextColor = style.getLoginNextButtonTextColor();
          loginNextButtonFontSize = style.getLoginNextButtonFontSize();
          loginTextHeadingTwoColor = style.getLoginTextHeadingTwoColor();
          loginTextFieldColor = style.getLoginTextFieldColor();
        }
        if (login != null) {
          loginIdpFacebook = login.getLoginIdpFacebook();
          loginIdpGoogle = login.getLoginIdpGoogle();
          loginIdpPassword = login.getLoginIdpPassword();
          loginIntroText = login.getLoginIntroText();
          loginScreenLogoUrl = login.getLoginScreenLogoUrl();
        }
        int termsOfServiceLinkSize = termsOfServiceLink != null ? termsOfServiceLink.size() : 0;
        // safeUnbox turns a null Float into 0.0f, so a missing size passes 0 to setTextSize. The
        // TextViewBindings and ButtonBindings adapters instead receive the boxed value, null
        // included.
        loginTextTermsFontSizeValue = ViewDataBinding.safeUnbox(loginTextTermsFontSize);
        loginIdpButtonFontSizeValue = ViewDataBinding.safeUnbox(loginIdpButtonFontSize);
        // Example: with the password flag false, the email heading and email field are GONE and
        // take no space. Both next buttons become INVISIBLE, so they keep their space. A privacy
        // list of size 0 makes its link text GONE.
        facebookLoginVisibility = loginIdpFacebook ? View.VISIBLE : View.GONE;
        googleLoginVisibility = loginIdpGoogle ? View.VISIBLE : View.GONE;
        emailLoginVisibility = loginIdpPassword ? View.VISIBLE : View.GONE;
        nextButtonVisibility = loginIdpPassword ? View.VISIBLE : View.INVISIBLE;
        privacyLinkTextVisibility = privacyPolicyLinkSize == 0 ? View.GONE : View.VISIBLE;
        termsLinkTextVisibility = termsOfServiceLinkSize == 0 ? View.GONE : View.VISIBLE;
      }
      // The presenter is fetched outside the 0x30 block because each LiveData section below needs
      // it for its own bit as well.
      LoginSignUpPresenter loginSignUp = null;
      if (viewModel != null) {
        loginSignUp = viewModel.getLoginSignUpVM();
      }
      if ((dirtyFlags & 0x31L) != 0) {
        // Re-registering ties the observer to the current LoginSignUpPresenter's LiveData. When the VM or
        // the field is null, the registration is cleared and the view gets null.
        LiveData<String> email = loginSignUp != null ? loginSignUp.getEmail() : null;
        updateLiveDataRegistration(REBIND_EMAIL, email);
        if (email != null) {
          emailViewModelLoginSignUpEmail = email.getValue();
        }
      }
      // Each LiveData has its own mask: its own bit plus 0x30. Example: a password-error emission
      // leaves dirty at 0x2. 0x2 & 0x32 is nonzero, so the error is re-read, while 0x2 & 0x31 is
      // 0, so email is left alone.
      if ((dirtyFlags & 0x32L) != 0) {
        LiveData<String> passwordError = loginSignUp != null ? loginSignUp.getPasswordError() : null;
        updateLiveDataRegistration(REBIND_PASSWORD_ERROR, passwordError);
        if (passwordError != null) {
          passwordErrorViewModelLoginSignUpPasswordError = passwordError.getValue();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        LiveData<String> password = loginSignUp != null ? loginSignUp.getPassword() : null;
        updateLiveDataRegistration(REBIND_PASSWORD, password);
        if (password != null) {
          passwordViewModelLoginSignUpPassword = password.getValue();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        LiveData<String> emailError = loginSignUp != null ? loginSignUp.getEmailError() : null;
        updateLiveDataRegistration(REBIND_EMAIL_ERROR, emailError);
        if (emailError != null) {
          emailErrorViewModelLoginSignUpEmailError = emailError.getValue();
        }
      }
    }
    // the heading above the e-mail fields depends on whether any identity provider login is offered
    boolean anyIdpLogin = false;
    // Example: Facebook on and Google off give anyIdpLogin true, the container VISIBLE, and the
    // heading text from getLogin_or_enter_with_email. With both off, the container is INVISIBLE
    // and the heading uses getLogin_enter_with_email.
    int idpLoginVisibility = 0;
    String enterWithEmailTextValue = null;
    // These values are computed under the same 0x30 test as the block that uses them, so the
    // default false flags are never applied to views.
    if ((dirtyFlags & 0x30L) != 0) {
      anyIdpLogin = loginIdpFacebook || loginIdpGoogle;
      idpLoginVisibility = anyIdpLogin ? View.VISIBLE : View.INVISIBLE;
      if (strings != null) {
        enterWithEmailTextValue = anyIdpLogin ? strings.getLogin_or_enter_with_email() : strings.getLogin_enter_with_email();
      }
    }

    // Views driven only by config values change only when the view model is replaced or a full
    // rebind runs; LiveData emissions alone never touch them.
    if ((dirtyFlags & 0x30L) != 0) {
        // Both the logo URL and the logo resource id are passed, so the image adapter gets
        // whichever one the view model provides.
        ImageBindings.setImageUrl(this.loginImage, loginScreenLogoUrl, null, loginImageRes, null, null, null, null, null, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterWithEmailText, enterWithEmailTextValue);
        this.enterWithEmailText.setVisibility(emailLoginVisibility);
        BindingAdapters.setTextColor(this.enterWithEmailText, loginTextHeadingTwoColor);
        TextViewBindings.setTextSizeSP(this.enterWithEmailText, loginTextHeadingTwoFontSize);
        this.emailInputLayout.setVisibility(emailLoginVisibility);
        BindingAdapters.setBackgroundColor(this.emailInputLayout, loginTextFieldColor);
        BindingAdapters.setBackgroundColor(this.passwordInputLayout, loginTextFieldColor);
        this.passwordInputLayout.setHint(loginPasswordHint);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgotPasswordText, loginForgotYourPassword);
        BindingAdapters.setTextColor(this.forgotPasswordText, loginTextTermsColor);
        this.forgotPasswordText.setTextSize(loginTextTermsFontSizeValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, loginNext);
        this.nextButton.setVisibility(nextButtonVisibility);
        BindingAdapters.setBackgroundColor(this.nextButton, primaryColorValue);
        ButtonBindings.setTextSizeSP(this.nextButton, loginNextButtonFontSize);
        // The next button passes the primary color first and the next-button text color second;
        // the secondary button below passes them in the reverse order.
        ButtonBindings.setTextColorSelector(this.nextButton, primaryColorValue, loginNextButtonTextColor);
        this.secondaryNextButton.setVisibility(nextButtonVisibility);
        ButtonBindings.setTextSizeSP(this.secondaryNextButton, loginNextButtonFontSize);
        ButtonBindings.setTextColorSelector(this.secondaryNextButton, loginNextButtonTextColor, primaryColorValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsAndPrivacyText, loginTermsAndPrivacy);
        BindingAdapters.setTextColor(this.termsAndPrivacyText, loginTextTermsColor);
        TextViewBindings.setTextSizeSP(this.termsAndPrivacyText, loginTextTermsFontSize);
        this.privacyLinkText.setVisibility(privacyLinkTextVisibility);
        BindingAdapters.setTextColor(this.privacyLinkText, primaryColorValue);
        TextViewBindings.setTextSizeSP(this.privacyLinkText, privacyBodyFontSize);
        LinkTextBindingsKt.setLinks(this.privacyLinkText, privacyPolicyLink, privacyPolicyPlaceholders, settingsMenuOptionPrivacy, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, loginIntroText);
        BindingAdapters.setTextColor(this.introText, loginTextHeadingTwoColor);
        TextViewBindings.setTextSizeSP(this.introText, loginTextHeadingTwoFontSize);
        this.termsLinkText.setVisibility(termsLinkTextVisibility);
        BindingAdapters.setTextColor(this.termsLinkText, primaryColorValue);
        TextViewBindings.setTextSizeSP(this.termsLinkText, privacyBodyFontSize);
        LinkTextBindingsKt.setLinks(this.termsLinkText, termsOfServiceLink, termsOfServicePlaceholders, settingsMenuOptionTerms, null);
        // Visible when either provider is on, as computed above; the Facebook and Google
        // containers use their own flags instead.
        this.googleLoginContainer.setVisibility(idpLoginVisibility);
        this.facebookLoginContainer.setVisibility(facebookLoginVisibility);
        BindingAdapters.setTextColor(this.loginIdpButtonText, loginIdpButtonTextColor);
        this.loginIdpButtonText.setTextSize(loginIdpButtonFontSizeValue);
        this.loginIdpButtonContainer.setVisibility(googleLoginVisibility);
        BindingAdapters.setTextColor(this.loginIdpButtonLabel, loginIdpButtonTextColor);
        TextViewBindings.setTextSizeSP(this.loginIdpButtonLabel, loginIdpButtonFontSize);
    }
    // Listeners, watchers and the rounded logo are applied only under bit 0x20, from the
    // constructor or invalidateAll. The listener objects are fields created once, so a new view
    // model does not require attaching them again.
    if ((dirtyFlags & 0x20L) != 0) {
        RoundedCornersBindingAdapter.setRoundedCorners(this.loginImage, Boolean.TRUE, null, null, null);
        // The watcher runs emailInverseListener on each change to the field's text; the before, on
        // and after callbacks are all null.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInverseListener);
        // Pressing enter in the password field invokes CallbackInvoker id 3.
        EditTextBindingsKt.onEditorEnterAction(this.passwordEditText, passwordEnterListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInverseListener);
        this.forgotPasswordText.setOnClickListener(forgotPasswordClickListener);
        this.nextButton.setOnClickListener(nextClickListener);
        // Changes to the next button's text flow into the strings object through
        // nextInverseListener, including the text set from getLogin_next in this same pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nextButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nextInverseListener);
        this.secondaryNextButton.setOnClickListener(emailSignUpClickListener);
        this.loginFacebookFrame.setOnClickListener(facebookClickListener);
        this.googleLoginFrame.setOnClickListener(googleClickListener);
    }
    // A null error string clears the error shown on the email layout; a non-null one displays it.
    if ((dirtyFlags & 0x38L) != 0) {
        this.emailInputLayout.setError(emailErrorViewModelLoginSignUpEmailError);
    }
    // The watcher was attached earlier in this pass, so on the first bind a text change here also
    // runs emailInverseListener, which stores the same string back into the LiveData.
    if ((dirtyFlags & 0x31L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, emailViewModelLoginSignUpEmail);
    }
    // A null error string clears the password layout's error; otherwise the text is shown.
    if ((dirtyFlags & 0x32L) != 0) {
        this.passwordInputLayout.setError(passwordErrorViewModelLoginSignUpPasswordError);
    }
    // Writes the LiveData password into the field. If it matches the text already there, setText
    // returns early and user input is not disturbed.
    if ((dirtyFlags & 0x34L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, passwordViewModelLoginSignUpPassword);
    }
  }
}
