/*
 * Binds the push token sheet to a TokenPage view model. The header shows the token label, the text
 * view shows the token, and the copy button takes its icon tint and content description from the
 * view model. setViewModel marks bit 0x2 and asks for a rebind, and executeBindings copies the
 * current values into the views. Clicks on the copy button go through an ItemClickListener back
 * into this binding. The binding then calls copyToken on whatever view model is set at click time.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.IconBindingAdapter;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import app.resources4.AttrIds;
import app.settings.TokenPage;

import com.renvolia.templateapp.core.languages.Languages;

/**
 * Binding for the push token layout: shows the token under a header, with a button that copies it.
 */
public class FragmentPushNotificationTokenActionBinding extends PushTokenSheetBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * The click listener is created once in the constructor and attached on full passes only.
     */
    @Nullable
    private final android.view.View.OnClickListener copyClickListener;
    private long dirtyFlags = -1L;

    public FragmentPushNotificationTokenActionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields four tagged views: slot 0 is the root, and slots 1 to 3 are handed to
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private FragmentPushNotificationTokenActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
        );
        this.copyButton.setTag(null);
        // views
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tokenHeader.setTag(null);
        this.tokenText.setTag(null);
        setRootTag(root);
        // callbacks
        this.copyClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 falls inside both the 0x4 and 0x6 masks, so a full pass also reattaches the
            // click listener.
            dirtyFlags = 4L;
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
        if (AttrIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((TokenPage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso) {
        // Only stored: no dirty bit or rebind is raised, and executeBindings never reads the
        // lifecycle owner.
        this.lso = lso;
    }

    @Override
    public void setViewModel(@Nullable TokenPage viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 matches the 0x6 mask but not 0x4, so a new view model refreshes the texts
            // and tint without reattaching the listener.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // dirty flags: 0x2 view model, 0x4 everything
        final TokenPage viewModel = this.viewModel;
        String viewModelPrimaryColorColor = null;
        String token = null;
        String fcm_token = null;
        String accessibility_copy = null;
        if ((dirtyFlags & 0x6L) != 0) {
            PrimaryColor viewModelPrimaryColor = null;
            Languages.Language.Strings viewModelStrings = null;
            // With a null view model, the token, strings and colour all stay null, and the views
            // are set to null text and tint.
            if (viewModel != null) {
                viewModelPrimaryColor = viewModel.getPrimaryColor();
                token = viewModel.getToken();
                viewModelStrings = viewModel.getStrings();
            }
            viewModelPrimaryColorColor = viewModelPrimaryColor != null ? viewModelPrimaryColor.getColor() : null;
            if (viewModelStrings != null) {
                accessibility_copy = viewModelStrings.getAccessibility_copy();
                fcm_token = viewModelStrings.getFcm_token();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener does not depend on the view model, which is read at click time, so
            // attaching it once per full pass is enough.
            copyButton.setOnClickListener(copyClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            IconBindingAdapter.setImageIconColor(copyButton, viewModelPrimaryColorColor);
            TextViewBindingAdapter.setText(tokenHeader, fcm_token);
            TextViewBindingAdapter.setText(tokenText, token);
            if(getBuildSdkInt() >= 4) {
                copyButton.setContentDescription(accessibility_copy);
            }
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read when the click happens, so the current view model receives it; with
        // none set, the click does nothing.
        final TokenPage viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.copyToken();
        }
    }
}
