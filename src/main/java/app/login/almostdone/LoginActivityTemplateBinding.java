/*
 * Binds the login activity frame to a BaseViewModel and to three separately supplied values:
 * primary colour, style and strings. It drives a title text, a logout button, a progress overlay
 * and a toolbar whose back navigation comes from the view model, while frameContainer is located
 * by id only and carries no bindings. Setters and observed LiveData each set their own bit in
 * mDirtyFlags; executeBindings reads only the values whose bits are set and writes the views under
 * the same masks. The logout button's click comes back through _internalCallbackOnClick to the
 * view model's logout.
 */
package app.login.almostdone;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMProgressBar;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.base.BaseViewModel;
import app.binding.adapters.ButtonBindings;
import app.binding.adapters.NavigationClickListener;
import app.binding.adapters.ProgressBarBindings;
import app.binding.adapters.ToolbarBindings;
import app.color.PrimaryColor;
import app.listeners.IndexedClickListener;
import app.BR;
import app.auth.navigation.ViewIds;

/**
 * Only one click listener is created, so the click callback does not need to tell sources apart.
 */
public class LoginActivityTemplateBinding extends LoginTemplateBinding implements IndexedClickListener.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listener with source id 1 for the logout button mboundView3.
     */
    private final View.OnClickListener mCallback20;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AimTextView mboundView2;
    @NonNull
    private final AimButton mboundView3;
    /**
     * Progress overlay container whose visibility follows showProgress; the progress bar inside
     * takes the primary colour.
     */
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final AIMProgressBar mboundView5;
    // dirty flags
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // frameContainer has an id but no binding expression, so mapBindings finds it by id and
        // puts it in slot 6, after the six tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.frameContainer, 6);
    }

    /**
     * mapBindings searches every root view and fills seven slots, which the private constructor
     * casts into views.
     */
    public LoginActivityTemplateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private LoginActivityTemplateBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 4 reserves four LiveData slots: showLogout 0, showProgress 1, title 2,
        // showBackButton 3. Slot 6 becomes frameContainer and slot 1 becomes toolBar, both held as
        // fields by the base class.
        super(bindingComponent, roots[0], 4
                , (FrameLayout) bindings[6]
                , (AIMToolbar) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AimButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AIMProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        // toolBar's tag is cleared here like the other tagged views, because it is stored in the
        // base class rather than in a field of this class.
        this.toolBar.setTag(null);
        // Stores this binding on each root view.
        setRootTag(roots);
        // listeners
        mCallback20 = new IndexedClickListener(this, 1);
        // Replaces the initial -1 with 0x100 and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 showLogout, 0x2 showProgress, 0x4 title, 0x8 showBackButton (LiveData slots 0
        // to 3), 0x10 primaryColor, 0x20 style, 0x40 strings, 0x80 view model, 0x100 full
        // invalidate.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable field is read once into a local, so the whole pass works from one value of
        // each.
        PrimaryColor primaryColor = mPrimaryColor;
        Styles.Style style = mStyle;
        Languages.Language.Strings strings = mStrings;
        LiveData<java.lang.Boolean> viewModelShowLogout = null;
        NavigationClickListener viewModelNavigationClickListener = null;
        BaseViewModel viewModel = mViewModel;
        LiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelShowProgressGetValue = false;
        java.lang.String stringsSettingsMenuOptionLogout = null;
        LiveData<java.lang.Boolean> viewModelShowBackButton = null;
        LiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.String stylePasswordVMLoginTextHeadingOneColor = null;
        int viewModelShowLogoutViewVISIBLEViewVISIBLEViewGONE = 0;
        boolean viewModelShowLogoutGetValue = false;
        java.lang.String stringsAccessBackButton = null;
        int viewModelShowProgressViewVISIBLEViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.Boolean viewModelShowBackButtonGetValue = null;
        java.lang.String primaryColorViewModelPasswordVMColor = null;

        // 0x110 is primaryColor or full invalidate; a null primaryColor leaves a null colour for
        // the progress bar.
        if ((dirtyFlags & 0x110L) != 0) {



                if (primaryColor != null) {
                    // read primaryColor.color
                    primaryColorViewModelPasswordVMColor = primaryColor.getColor();
                }
        }

            if ((dirtyFlags & 0x120L) != 0) {





                    if (style != null) {
                        // read style.loginTextHeadingOneColor
                        stylePasswordVMLoginTextHeadingOneColor = style.getLoginTextHeadingOneColor();
                    }
            }

            if ((dirtyFlags & 0x140L) != 0) {



                    if (strings != null) {
                        // read strings.access_back_button
                        stringsAccessBackButton = strings.getAccess_back_button();
                        // read strings.settings_menu_option_logout
                        stringsSettingsMenuOptionLogout = strings.getSettings_menu_option_logout();
                    }
            }

            // 0x18f is any LiveData bit, the view model bit or the full bit. Each inner mask pairs
            // one LiveData bit with 0x80 and 0x100, for example 0x181 for showLogout.
            if ((dirtyFlags & 0x18fL) != 0) {



                    if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showLogout
                            viewModelShowLogout = viewModel.getShowLogout();
                        }
                        // Re-registers slot 0 on the current LiveData, following a replaced view
                        // model. safeUnbox below maps a null LiveData or a null value to false, so
                        // the logout button stays GONE until showLogout holds true.
                        updateLiveDataRegistration(0, viewModelShowLogout);


                        // read safeUnbox(viewModel.showLogout.getValue())
                        viewModelShowLogoutGetValue = ViewDataBinding.safeUnbox(viewModelShowLogout != null ? viewModelShowLogout.getValue() : null);
                        if ((dirtyFlags & 0x181L) != 0) {
                            if(viewModelShowLogoutGetValue) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                            // read viewModel.showLogout.getValue() ? View.VISIBLE : View.GONE
                            viewModelShowLogoutViewVISIBLEViewVISIBLEViewGONE = ((viewModelShowLogoutGetValue) ? (View.VISIBLE) : (View.GONE));
                    }
                    if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showProgress
                            viewModelShowProgress = viewModel.getShowProgress();
                        }
                        // Same pattern for showProgress in slot 1: a null LiveData or value yields
                        // false, which hides the overlay mboundView4.
                        updateLiveDataRegistration(1, viewModelShowProgress);


                        // read safeUnbox(viewModel.showProgress.getValue())
                        viewModelShowProgressGetValue = ViewDataBinding.safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
                        if ((dirtyFlags & 0x182L) != 0) {
                            if(viewModelShowProgressGetValue) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                            // read viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
                            viewModelShowProgressViewVISIBLEViewVISIBLEViewGONE = ((viewModelShowProgressGetValue) ? (View.VISIBLE) : (View.GONE));
                    }
                    // navigationClickListener is read together with showBackButton under 0x188; it
                    // is not observed itself, so it refreshes only when the view model is replaced
                    // or showBackButton changes.
                    if ((dirtyFlags & 0x188L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.navigationClickListener
                                viewModelNavigationClickListener = viewModel.getNavigationClickListener();
                                // read viewModel.showBackButton
                                viewModelShowBackButton = viewModel.getShowBackButton();
                            }
                            // Observes showBackButton through slot 3.
                            updateLiveDataRegistration(3, viewModelShowBackButton);


                            // showBackButton stays boxed, so a null value reaches
                            // ToolbarBindings.setToolbarNavigation as null rather than false.
                            if (viewModelShowBackButton != null) {
                                // read viewModel.showBackButton.getValue()
                                viewModelShowBackButtonGetValue = viewModelShowBackButton.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        // Observes title through slot 2; a null LiveData or value passes null to
                        // setText on mboundView2.
                        updateLiveDataRegistration(2, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                    }
            }

        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGetValue);
        }
            if ((dirtyFlags & 0x140L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView3, stringsSettingsMenuOptionLogout);
                // The toolbar's navigation content description and the logout label both come from
                // strings, under the strings mask 0x140.
                this.toolBar.setNavigationContentDescription(stringsAccessBackButton);
            }
            // 0x100 is set only by the initial -1 and by invalidateAll, so the click listener and
            // the cleared toolbar title are applied on full rebinds only; the title text is shown
            // by mboundView2 instead.
            if ((dirtyFlags & 0x100L) != 0) {

                this.mboundView3.setOnClickListener(mCallback20);
                this.toolBar.setTitle(null);
            }
            if ((dirtyFlags & 0x181L) != 0) {

                this.mboundView3.setVisibility(viewModelShowLogoutViewVISIBLEViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x120L) != 0) {

                // The logout button's text colour is the style's heading colour, under 0x120.
                ButtonBindings.setTextColor(this.mboundView3, stylePasswordVMLoginTextHeadingOneColor);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                this.mboundView4.setVisibility(viewModelShowProgressViewVISIBLEViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x110L) != 0) {

                ProgressBarBindings.setColor(this.mboundView5, primaryColorViewModelPasswordVMColor);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                // Passes null for the drawable and Integer arguments, plus the boxed
                // showBackButton value and the view model's listener.
                ToolbarBindings.setToolbarNavigation(this.toolBar, (Drawable) null, (java.lang.Integer) null, viewModelShowBackButtonGetValue, viewModelNavigationClickListener);
            }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1 before the first pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x100; every view mask in executeBindings includes it, so every view is
                // rewritten on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match updateLiveDataRegistration: 0 showLogout, 1 showProgress, 2 title, 3
        // showBackButton; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onShowLogoutChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onShowProgressChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onShowBackButtonChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onShowLogoutChanged(MutableLiveData<java.lang.Boolean> ShowLogout, int fieldId) {
        // Only BR._all, the id a LiveData change reports, sets the bit; returning true makes the
        // base class request a rebind. The three handlers below follow the same rule with bits
        // 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowProgressChanged(MutableLiveData<java.lang.Boolean> ShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowBackButtonChanged(MutableLiveData<java.lang.Boolean> ShowBackButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each known variable id to its setter; an unknown id returns false.
        if (BR.primaryColor == variableId) {
            setPrimaryColor((PrimaryColor) variable);
        }
        else if (BR.style == variableId) {
            setStyle((Styles.Style) variable);
        }
        else if (BR.strings == variableId) {
            setStrings((Languages.Language.Strings) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryColor(@Nullable PrimaryColor PrimaryColor) {
        // Each setter stores the value, sets its bit, notifies property observers and requests a
        // rebind; 0x10 only touches the progress bar colour.
        this.mPrimaryColor = PrimaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.primaryColor);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable Styles.Style Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    @Override
    public void setStrings(@Nullable Languages.Language.Strings Strings) {
        this.mStrings = Strings;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.strings);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // 0x80 is in 0x181, 0x182, 0x184 and 0x188, so a new view model re-reads and re-registers
        // all four LiveData and rewrites the views they drive.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel
        BaseViewModel baseViewModel = mViewModel;



        viewModelJavaLangObjectNull = (baseViewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // read baseViewModel.logout()
            baseViewModel.logout();
        }
        return;
    }
}
