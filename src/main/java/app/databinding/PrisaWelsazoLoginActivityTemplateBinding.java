/*
 * Binds the login activity template (toolbar, title, logout button and progress overlay) to a
 * BaseViewModel plus separate strings, style and primary colour values. Setters and LiveData
 * changes each set a bit in mDirtyFlags: 0x1 to 0x8 for the showLogout, showProgress, title and
 * showBackButton LiveData, 0x10 to 0x80 for primaryColor, style, strings and viewModel, and 0x100
 * for a full rebind. executeBindings clears the flags and, mask by mask, re-reads and re-registers
 * the LiveData and updates only the views affected. Clicks on the logout button reach the view
 * model's logout through a ClickHandler.
 */
package app.databinding;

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
import app.resources9.BR;
import app.resources9.ViewIds;
import app.ui.callbacks.ClickHandler;

public class PrisaWelsazoLoginActivityTemplateBinding extends WelsazoLoginActivityBinding implements ClickHandler.BindingClickListener {
    // views
    @NonNull
    private final FrameLayout contentContainer;
    @NonNull
    private final AimTextView titleView;
    @NonNull
    private final AimButton logoutButton;
    @NonNull
    private final FrameLayout progressContainer;
    @NonNull
    private final AIMProgressBar progressBar;
    // listeners
    @Nullable
    private final View.OnClickListener logoutClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The frame container is found by its ID rather than by a binding tag: it goes into slot 6 and
     * is handed to the parent constructor as frameContainer.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.frameContainer, 6);
    }

    public PrisaWelsazoLoginActivityTemplateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The seven slots across the roots array are: 0 content container, 1 toolbar, 2 title, 3
        // logout button, 4 progress container, 5 progress bar, 6 frame container.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private PrisaWelsazoLoginActivityTemplateBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // There are four local fields, one per observed LiveData: 0 showLogout, 1 showProgress, 2
        // title, 3 showBackButton. onFieldChange and the updateLiveDataRegistration calls use the
        // same indexes.
        super(bindingComponent, roots[0], 4, (FrameLayout) bindings[6], (AIMToolbar) bindings[1]);
        this.contentContainer = (FrameLayout) bindings[0];
        this.contentContainer.setTag(null);
        this.titleView = (AimTextView) bindings[2];
        this.titleView.setTag(null);
        this.logoutButton = (AimButton) bindings[3];
        this.logoutButton.setTag(null);
        this.progressContainer = (FrameLayout) bindings[4];
        this.progressContainer.setTag(null);
        this.progressBar = (AIMProgressBar) bindings[5];
        this.progressBar.setTag(null);
        // The toolbar was stored by the parent constructor, so its tag is cleared here through the
        // inherited field.
        this.toolBar.setTag(null);
        setRootTag(roots);
        // listeners
        this.logoutClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask tested in executeBindings, so it alone forces all views and
            // the click listener to be bound.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and leave the binding unchanged, and a value of the wrong type
        // fails in its cast.
        if (BR.primaryColor == variableId) {
            setPrimaryColor((PrimaryColor) variable);
        } else if (BR.style == variableId) {
            setStyle((Styles.Style) variable);
        } else if (BR.strings == variableId) {
            setStrings((Languages.Language.Strings) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryColor(@Nullable PrimaryColor primaryColor) {
        this.primaryColor = primaryColor;
        synchronized (this) {
            // 0x10 only feeds the 0x110 check, so a new primary colour touches nothing but the
            // progress bar colour.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.primaryColor);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable Styles.Style style) {
        this.style = style;
        synchronized (this) {
            // 0x20 only drives the logout button's text colour through the 0x120 check.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public void setStrings(@Nullable Languages.Language.Strings strings) {
        this.strings = strings;
        synchronized (this) {
            // 0x40 refreshes the logout label and the toolbar's navigation content description
            // through the 0x140 check.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.strings);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is in the 0x181, 0x182, 0x184 and 0x188 masks, so a new view model re-reads and
            // re-registers all four LiveData sources.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration. Returning true makes the
        // base class schedule a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0:
                return onShowLogoutChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onShowProgressChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onShowBackButtonChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onShowLogoutChanged(MutableLiveData<Boolean> viewModelShowLogout, int fieldId) {
        // Only a whole-value change (BR._all) counts, and it sets 0x1 so that just the logout
        // visibility block re-runs.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowProgressChanged(MutableLiveData<Boolean> viewModelShowProgress, int fieldId) {
        // For example, the progress LiveData emitting sets 0x2, and the next pass updates only the
        // progress container's visibility under mask 0x182.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowBackButtonChanged(MutableLiveData<Boolean> viewModelShowBackButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only one listener exists (source id 1), so sourceId is not checked, and a click with no
        // view model is ignored.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.logout();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PrimaryColor primaryColor = this.primaryColor;
        Styles.Style style = this.style;
        Languages.Language.Strings strings = this.strings;
        BaseViewModel viewModel = this.viewModel;
        // This value is read only when its own bit or a full rebind is set. The null left
        // otherwise is never applied, because the setter below uses the same 0x110 mask.
        String primaryColorColor = (dirtyFlags & 0x110L) != 0 && primaryColor != null ? primaryColor.getColor() : null;
        String styleLoginTextHeadingOneColor = (dirtyFlags & 0x120L) != 0 && style != null ? style.getLoginTextHeadingOneColor() : null;
        String stringsAccessBackButton = null;
        String stringsSettingsMenuOptionLogout = null;
        if ((dirtyFlags & 0x140L) != 0 && strings != null) {
            // read strings.access_back_button
            stringsAccessBackButton = strings.getAccess_back_button();
            // read strings.settings_menu_option_logout
            stringsSettingsMenuOptionLogout = strings.getSettings_menu_option_logout();
        }
        NavigationClickListener viewModelNavigationClickListener = null;
        Boolean viewModelShowBackButtonValue = null;
        String viewModelTitleValue = null;
        int viewModelShowLogoutVisibility = 0;
        int viewModelShowProgressVisibility = 0;
        // 0x18f covers a full rebind, a new view model and the four LiveData bits, so all LiveData
        // work is skipped when only strings, style or colour changed.
        if ((dirtyFlags & 0x18fL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Boolean> viewModelShowLogout = null;
                if (viewModel != null) {
                    // read viewModel.showLogout
                    viewModelShowLogout = viewModel.getShowLogout();
                }
                // Re-registering on each pass points the observer at whichever LiveData the
                // current view model returns, so replacing the view model stops updates from the
                // old one.
                updateLiveDataRegistration(0, viewModelShowLogout);

                // safeUnbox turns a missing LiveData or a null value into false, which hides the
                // logout button with GONE.
                boolean viewModelShowLogoutValue = ViewDataBinding.safeUnbox(viewModelShowLogout != null ? viewModelShowLogout.getValue() : null);
                dirtyFlags |= viewModelShowLogoutValue ? 0x1000L : 0x800L;
                viewModelShowLogoutVisibility = viewModelShowLogoutValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Boolean> viewModelShowProgress = null;
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                updateLiveDataRegistration(1, viewModelShowProgress);

                // As with logout, a null value counts as false, so the progress overlay is GONE
                // unless the value is true.
                boolean viewModelShowProgressValue = ViewDataBinding.safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
                dirtyFlags |= viewModelShowProgressValue ? 0x400L : 0x200L;
                viewModelShowProgressVisibility = viewModelShowProgressValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // The navigation listener is read inside this block, so it is refreshed only on
                // the 0x188 bits.
                LiveData<Boolean> viewModelShowBackButton = null;
                if (viewModel != null) {
                    // read viewModel.navigationClickListener
                    viewModelNavigationClickListener = viewModel.getNavigationClickListener();
                    // read viewModel.showBackButton
                    viewModelShowBackButton = viewModel.getShowBackButton();
                }
                updateLiveDataRegistration(3, viewModelShowBackButton);

                // The value is kept as a boxed Boolean, so a null value reaches
                // setToolbarNavigation as null.
                if (viewModelShowBackButton != null) {
                    // read viewModel.showBackButton.getValue()
                    viewModelShowBackButtonValue = viewModelShowBackButton.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(2, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // A null title clears the text.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.logoutButton, stringsSettingsMenuOptionLogout);
            this.toolBar.setNavigationContentDescription(stringsAccessBackButton);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            this.logoutButton.setOnClickListener(logoutClickListener);
            // This runs only on a full pass: the listener reads this.viewModel at click time, and
            // the toolbar's own title is set to null while the title text is bound to titleView.
            this.toolBar.setTitle(null);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.logoutButton.setVisibility(viewModelShowLogoutVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            ButtonBindings.setTextColor(this.logoutButton, styleLoginTextHeadingOneColor);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.progressContainer.setVisibility(viewModelShowProgressVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            ProgressBarBindings.setColor(this.progressBar, primaryColorColor);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // No drawable or resource id is given, so only the back button flag and the view
            // model's listener vary between passes.
            ToolbarBindings.setToolbarNavigation(this.toolBar, (Drawable) null, (Integer) null, viewModelShowBackButtonValue, viewModelNavigationClickListener);
        }
    }
}
