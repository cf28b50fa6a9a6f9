/*
 * Binds a CategoriesActivityVM to an app bar layout that holds a toolbar and a continue button.
 * The constructor maps the views, creates the click listener and calls invalidateAll. setViewModel
 * sets its own dirty bit and also requests a rebind. executeBindings then reads the strings,
 * style, push title and onboarding flag from the view model and pushes them into the toolbar and
 * the button. A button click reaches onContinue through _internalCallbackOnClick. The dirtyFlags
 * field is shared by all these methods and is read and written under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.adapters.ButtonBindings;
import app.binding.adapters.NavigationClickListener;
import app.binding.adapters.ToolbarBindings;
import app.binding.BindingAdapters;
import callback.ItemClickListener;
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;
import app.BR;
import app.resources4.DimenIds;
import app.resources4.ViewIds;

public class AppBarContinueBinding extends CategoriesActivityBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the app bar and the frame container are listed, at slots 3 and 4 of the binding
        // array; mapBindings finds the other slots without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 3);
        sViewsWithIds.put(ViewIds.frameContainer, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    public AppBarContinueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads back the five-slot array by index: 0 is the root layout, 1
        // the toolbar, 2 the continue button, 3 the app bar and 4 the frame container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppBarContinueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed because this binding registers no observables,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (AimButton) bindings[2]
            , (FrameLayout) bindings[4]
            , (AIMToolbar) bindings[1]
            );
        this.btnContinue.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x2 is the full-refresh bit, covered by the 0x3 mask in
            // executeBindings, so every view is rebound and the listener is attached again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CategoriesActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoriesActivityVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone is enough to pass the 0x3 checks in executeBindings, but not the 0x2
            // check that attaches the listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a setViewModel call made during
        // this pass sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CategoriesActivityVM viewModel = this.viewModel;
        boolean viewModelOnBoarding = false;
        NavigationClickListener viewModelNavigationClickListener;
        String pushTopicsScreenTitle;
        String languagesLoginEmailVerificationContinue;
        String languagesAccessBackButton;
        String stylesPrimaryBackgroundColor;
        String stylesMenuTextColor;
        boolean showNavigation;
        int continueVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            Startup.PushNotification pushNotification;
            Languages.Language.Strings viewModelStrings;
            Styles.Style viewModelStyle;
            // With a null view model, viewModelOnBoarding stays false and every value is null, so
            // navigation is shown and the continue button is hidden.
            if (viewModel != null) {
                pushNotification = viewModel.getPushNotificationConfig();
                viewModelStrings = viewModel.getStrings();
                viewModelStyle = viewModel.getStyle();
                viewModelNavigationClickListener = viewModel.getNavigationClickListener();
                viewModelOnBoarding = viewModel.getOnBoarding();
            } else {
                pushNotification = null;
                viewModelStrings = null;
                viewModelStyle = null;
                viewModelNavigationClickListener = null;
            }
            // 0x8 requests the large spacing dimension, 0x4 the zero one
            dirtyFlags |= viewModelOnBoarding ? 0x28L : 0x14L;
            pushTopicsScreenTitle = pushNotification != null ? pushNotification.getPushTopicsScreenTitle() : null;
            if (viewModelStrings != null) {
                languagesLoginEmailVerificationContinue = viewModelStrings.getLogin_email_verification_continue();
                languagesAccessBackButton = viewModelStrings.getAccess_back_button();
            } else {
                languagesLoginEmailVerificationContinue = null;
                languagesAccessBackButton = null;
            }
            if (viewModelStyle != null) {
                stylesPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                stylesMenuTextColor = viewModelStyle.getMenuTextColor();
            } else {
                stylesMenuTextColor = null;
                stylesPrimaryBackgroundColor = null;
            }
            // When onboarding is true, the navigation icon is hidden and the button is VISIBLE;
            // when it is false, navigation shows and GONE removes the button along with its space.
            showNavigation = !viewModelOnBoarding;
            continueVisibility = viewModelOnBoarding ? View.VISIBLE : View.GONE;
        } else {
            // No view is touched below unless bit 0x1 or 0x2 is set, so these placeholders only
            // satisfy definite assignment.
            continueVisibility = 0;
            showNavigation = false;
            pushTopicsScreenTitle = null;
            languagesLoginEmailVerificationContinue = null;
            languagesAccessBackButton = null;
            stylesMenuTextColor = null;
            viewModelNavigationClickListener = null;
            stylesPrimaryBackgroundColor = null;
        }
        float cast = 0.0F;
        float largeSpacing;
        // When onboarding is true, 0x28 is added, bit 0x8 is set and only the large spacing is
        // read from resources, in pixels; when it is false, 0x14 selects the zero dimension
        // instead.
        if ((dirtyFlags & 0x8L) != 0) {
            largeSpacing = getRoot().getContext().getResources().getDimension(DimenIds.large_spacing);
        } else {
            largeSpacing = 0.0F;
        }
        float zeroSpacing;
        if ((dirtyFlags & 0x4L) != 0) {
            zeroSpacing = getRoot().getContext().getResources().getDimension(DimenIds.zero_dp);
        } else {
            zeroSpacing = 0.0F;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            cast = viewModelOnBoarding ? largeSpacing : zeroSpacing;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.btnContinue, languagesLoginEmailVerificationContinue);
            ButtonBindings.setTextColor(this.btnContinue, stylesMenuTextColor);
            this.btnContinue.setVisibility(continueVisibility);
            ToolbarBindings.setAIMToolbarTitleMarginStart(this.toolbar, cast);
            BindingAdapters.setBackgroundColor(this.toolbar, stylesPrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(languagesAccessBackButton);
            this.toolbar.setTitle(pushTopicsScreenTitle);
            ToolbarBindings.setAIMToolbarTitleTextColor(this.toolbar, stylesMenuTextColor);
            ToolbarBindings.setToolbarNavigation(this.toolbar, null, (Integer) null, Boolean.valueOf(showNavigation), viewModelNavigationClickListener);
        }
        // Only a full refresh reattaches the listener, since the listener object never changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnContinue.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // The view model is read at click time, so a click while none is set does nothing.
        CategoriesActivityVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onContinue();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
