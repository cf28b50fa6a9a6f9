/*
 * Binds the privacy control centre layout to a PrivacyConsentViewModel and a LifecycleOwner.
 * Setting either variable, or invalidating everything, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then clears the bits under a lock and refreshes only the views those
 * bits cover: texts and colours from the view model's strings and style, the preference list from
 * its rows, its callback and the owner, and the three click listeners on a full pass only. Clicks
 * return through ClickHandler instances into _internalCallbackOnClick, which forwards them by
 * source id to savePreferences, acceptAll or rejectAll on the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.view.WelsazoPrivacyPrefsRecyclerView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import java.util.List;

import app.binding.BindingAdapters;
import app.privacy5.PrivacyListItem;
import app.welsazo.privacy.WelsazoPrivacyPrefCallback;
import app.welsazo.privacy.WelsazoPrivacyPrefsBindings;
import app.resources9.BR;
import injection.PrivacyConsentViewModel;

public class FragmentWelsazoPrivacyControlCenterBinding extends PrivacyControlCenterFragmentBinding implements app.ui.callbacks.ClickHandler.BindingClickListener {

    /**
     * With no included layouts and no ID-only views, mapBindings locates all eight views through
     * their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView privacyBodyView;
    @NonNull
    private final WelsazoPrivacyPrefsRecyclerView prefsList;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView essentialHeaderView;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView essentialBodyView;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton acceptAllButton;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton rejectAllButton;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton savePreferencesButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener savePreferencesListener;
    @Nullable
    private final android.view.View.OnClickListener acceptAllListener;
    @Nullable
    private final android.view.View.OnClickListener rejectAllListener;

    public FragmentWelsazoPrivacyControlCenterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-entry array, and the private constructor reads it by index 0
        // to 7 in the order the fields are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWelsazoPrivacyControlCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this layout observes no LiveData or observable fields, which is
        // why onFieldChange can always return false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each tag is cleared after lookup because it only served to find the view while the
        // bindings were mapped.
        this.rootLayout.setTag(null);
        this.privacyBodyView = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1];
        this.privacyBodyView.setTag(null);
        this.prefsList = (WelsazoPrivacyPrefsRecyclerView) bindings[2];
        this.prefsList.setTag(null);
        this.essentialHeaderView = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3];
        this.essentialHeaderView.setTag(null);
        this.essentialBodyView = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4];
        this.essentialBodyView.setTag(null);
        this.acceptAllButton = (com.renvolia.framework.mvvvm.view.AimButton) bindings[5];
        this.acceptAllButton.setTag(null);
        this.rejectAllButton = (com.renvolia.framework.mvvvm.view.AimButton) bindings[6];
        this.rejectAllButton.setTag(null);
        this.savePreferencesButton = (com.renvolia.framework.mvvvm.view.AimButton) bindings[7];
        this.savePreferencesButton.setTag(null);
        setRootTag(root);
        // listeners
        this.savePreferencesListener = new app.ui.callbacks.ClickHandler(this, 3);
        this.acceptAllListener = new app.ui.callbacks.ClickHandler(this, 1);
        this.rejectAllListener = new app.ui.callbacks.ClickHandler(this, 2);
        // The field starts with every bit set, and this call replaces that with the full-rebind
        // bit so the first pass sets every text, the list and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR: 0x4 is in every mask tested in
                // executeBindings (0x7, 0x6 and 0x4), so it alone forces a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false so the caller can tell the value was
        // ignored, and a value of the wrong type fails in the cast.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((injection.PrivacyConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso) {
        this.lso = lso;
        synchronized(this) {
            // 0x1 only reaches the 0x7 checks, so a new owner re-runs the preference list binding
            // but leaves the texts and listeners untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable injection.PrivacyConsentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 matches both the 0x6 text block and the 0x7 list block. For example, swapping
            // view models after the first pass gives flags 0x2, which refreshes texts and rows but
            // skips the 0x4 listener block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered here, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals makes the whole pass use one owner and one view model even
        // if a setter replaces them meanwhile.
        LifecycleOwner lso = this.lso;
        PrivacyConsentViewModel viewModel = this.viewModel;
        Styles.Style viewModelStyle = null;
        Languages.Language.Strings viewModelStrings = null;
        String viewModelStyleLoginTextHeadingTwoColor = null;
        String viewModelStringsWelsazoPrivacyEssentialPurposesHeader = null;
        String viewModelStringsWelsazoPrivacyBodyText = null;
        String viewModelStringsWelsazoPrivacyEssentialPurposesBody = null;
        String viewModelStringsWelsazoAcceptAll = null;
        String viewModelStringsWelsazoSavePreferences = null;
        String viewModelStringsWelsazoRejectAll = null;
        List<PrivacyListItem> viewModelPrefRows = null;
        WelsazoPrivacyPrefCallback viewModelCallback = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {

                        // With a null view model every value below stays null, so the texts are
                        // cleared and the list is bound with null rows and callback rather than
                        // skipped.
                        if (viewModel != null) {
                            // read viewModel.style
                            viewModelStyle = viewModel.getStyle();
                            // read viewModel.strings
                            viewModelStrings = viewModel.getStrings();
                        }
                        // Style and strings are null-checked separately, so a view model that
                        // lacks one still has the other's values applied.
                        if (viewModelStyle != null) {
                            // read viewModel.style.loginTextHeadingTwoColor
                            viewModelStyleLoginTextHeadingTwoColor = viewModelStyle.getLoginTextHeadingTwoColor();
                        }
                        if (viewModelStrings != null) {
                            // read viewModel.strings.privacyEssentialPurposesHeader
                            viewModelStringsWelsazoPrivacyEssentialPurposesHeader = viewModelStrings.getWelsazo_privacy_essential_purposes_header();
                            // read viewModel.strings.privacyBodyText
                            viewModelStringsWelsazoPrivacyBodyText = viewModelStrings.getWelsazo_privacy_body_text();
                            // read viewModel.strings.privacyEssentialPurposesBody
                            viewModelStringsWelsazoPrivacyEssentialPurposesBody = viewModelStrings.getWelsazo_privacy_essential_purposes_body();
                            // read viewModel.strings.acceptAll
                            viewModelStringsWelsazoAcceptAll = viewModelStrings.getWelsazo_accept_all();
                            // read viewModel.strings.savePreferences
                            viewModelStringsWelsazoSavePreferences = viewModelStrings.getWelsazo_save_preferences();
                            // read viewModel.strings.rejectAll
                            viewModelStringsWelsazoRejectAll = viewModelStrings.getWelsazo_reject_all();
                        }
                }

                // Rows and callback are read under the wider 0x7 mask because setPrefs also takes
                // the owner, so an owner-only change must still supply the current rows and
                // callback.
                if (viewModel != null) {
                    // read viewModel.prefRows
                    viewModelPrefRows = viewModel.getPrefRows();
                    // read viewModel.callback
                    viewModelCallback = viewModel.getCallback();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.privacyBodyView, viewModelStringsWelsazoPrivacyBodyText);
            // The same style colour goes to both body texts, while the header and the buttons get
            // no colour from this binding.
            BindingAdapters.setTextColor(this.privacyBodyView, viewModelStyleLoginTextHeadingTwoColor);
            TextViewBindingAdapter.setText(this.essentialHeaderView, viewModelStringsWelsazoPrivacyEssentialPurposesHeader);
            TextViewBindingAdapter.setText(this.essentialBodyView, viewModelStringsWelsazoPrivacyEssentialPurposesBody);
            BindingAdapters.setTextColor(this.essentialBodyView, viewModelStyleLoginTextHeadingTwoColor);
            TextViewBindingAdapter.setText(this.acceptAllButton, viewModelStringsWelsazoAcceptAll);
            TextViewBindingAdapter.setText(this.rejectAllButton, viewModelStringsWelsazoRejectAll);
            TextViewBindingAdapter.setText(this.savePreferencesButton, viewModelStringsWelsazoSavePreferences);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs on any of the three bits and passes rows, owner and callback together, so
            // a change to any one of them rebinds the list with all three.
            WelsazoPrivacyPrefsBindings.setPrefs(this.prefsList, viewModelPrefRows, lso, viewModelCallback);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full pass. They look up this.viewModel at click
            // time, so a later view model swap needs no re-attachment.
            this.acceptAllButton.setOnClickListener(acceptAllListener);
            this.rejectAllButton.setOnClickListener(rejectAllListener);
            this.savePreferencesButton.setOnClickListener(savePreferencesListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        injection.PrivacyConsentViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The ids are the ones given to the ClickHandler instances in the constructor, and an
        // unknown id does nothing. A click that arrives while the view model is null is dropped.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.savePreferences();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.acceptAll();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.rejectAll();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lso
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
