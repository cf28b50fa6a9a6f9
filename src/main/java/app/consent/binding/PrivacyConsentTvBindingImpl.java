/*
 * Binds a LegalLinksViewModel to a consent layout with the same logic as
 * PrivacyConsentBindingImpl, except that the two link views are cast to AIMTVTextView. Texts,
 * styles, icon tint and link visibility come from the view model and its two LiveData<Boolean>
 * values, and taps on the links reach onPrivacyClick or onTermsClick. Pending work is kept as bits
 * in mDirtyFlags, which setViewModel, invalidateAll and the LiveData callbacks set.
 * executeBindings consumes the mask under the object lock and touches only the views whose bits
 * are set. The views in slots 7 and 8 must be AIMTVTextView instances, or the casts in
 * executeBindings throw ClassCastException.
 */
package app.consent.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.tv.view.view.AIMTVTextView;

import app.ui.listeners.ClickListener;
import ui.ids.AttributeIds;
import ui.ids.ViewIds;

/**
 * Acts as the click callback for both ClickListener instances, receiving the id each one was built
 * with.
 */
public class PrivacyConsentTvBindingImpl extends PrivacyConsentBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts are used here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This holds views found by id that carry no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // imgVwHeader goes to slot 9, the slot cast to ImageView in the private constructor.
        sViewsWithIds.put(ViewIds.imgVwHeader, 9);
    }
    /**
     * This is the root LinearLayout from slot 0; it is touched here only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * mCallback3 carries id 1 (privacy link) and mCallback2 carries id 2 (terms link).
     */
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * Locates the tagged views of the inflated root into ten slots and passes the array on.
     */
    public PrivacyConsentTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PrivacyConsentTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The link views go to the superclass as plain View; their AIMTVTextView type is relied on
        // only in executeBindings. The 2 is the number of observable slots, 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Removes the tag markers used during view lookup.
        this.imgVwLocationIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtVwContentAccept.setTag(null);
        this.txtVwContentLocation.setTag(null);
        this.txtVwHeadingContent.setTag(null);
        this.txtVwHeadingData.setTag(null);
        this.txtVwHeadingLocation.setTag(null);
        this.txtVwPrivacyLink.setTag(null);
        this.txtVwTermsOfUseLink.setTag(null);
        // Links this binding to its root so it can be fetched from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // The id values here must match the cases of _internalCallbackOnClick.
        mCallback3 = new ClickListener(this, 1);
        // This runs after the mDirtyFlags initializer, so the starting mask becomes 0x8.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x8. Every tested mask contains 0x8, so the next pass rebinds
     * everything and also attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any nonzero mask means executeBindings still has work.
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
     * Only the viewModel id is accepted, with true returned. Other ids leave state unchanged and
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AttributeIds.viewModel == variableId) {
            setViewModel((app.hilt.themed.LegalLinksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4 so the next pass re-reads strings, style and color and re-registers both
     * LiveData slots. Bound views are not touched until that pass runs.
     */
    @Override
    public void setViewModel(@Nullable app.hilt.themed.LegalLinksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AttributeIds.viewModel);
        super.requestRebind();
    }

    /**
     * Maps observer slot 0 to HasTermsPage and slot 1 to HasPrivacyPage. The boolean tells the
     * base class whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHasTermsPage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHasPrivacyPage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object change id counts; other field ids return false and leave the mask
     * alone. Example: a new value gives mask 0x1, which matches 0xd.
     */
    private boolean onChangeHasTermsPage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasTermsPage, int fieldId) {
        if (fieldId == AttributeIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which is part of mask 0xe only.
     */
    private boolean onChangeHasPrivacyPage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasPrivacyPage, int fieldId) {
        if (fieldId == AttributeIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: snapshot and clear the mask, derive values group by group, then write
     * to views. A null view model leaves texts null and both links GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Holding the lock for both steps keeps a concurrent bit from being wiped out after the
        // copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mViewModel is used for every access in this pass.
        app.hilt.themed.LegalLinksViewModel viewModel = mViewModel;
        String viewModelStringsPrivacyConsentMessageAndroid = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        java.lang.Float viewModelStylePrivacyBodyFontSize = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.String viewModelStringsPrivacyConsentLocationMessage = null;
        java.lang.String viewModelStylePrivacyHeaderTextColor = null;
        java.lang.Float viewModelStylePrivacyHeaderFontSize = null;
        java.lang.String viewModelStringsSettingsMenuOptionTerms = null;
        java.lang.String viewModelStringsPrivacyConsentLocationTitle = null;
        app.color.PrimaryColor viewModelPrimaryColor = null;
        java.lang.String viewModelPrimaryColorColor = null;
        LiveData<java.lang.Boolean> viewModelHasTermsPageLiveData = null;
        java.lang.Boolean viewModelHasTermsPage = null;
        java.lang.String viewModelStylePrivacyBodyTextColor = null;
        int viewModelHasTermsPageViewVISIBLEViewGONE = 0;
        boolean viewModelHasTermsPageBoolean = false;
        java.lang.String viewModelStringsPrivacyConsentTitle = null;
        java.lang.String viewModelStringsPrivacyConsentMessageNoTosAndroid = null;
        java.lang.String viewModelStringsSettingsMenuOptionPrivacy = null;
        LiveData<java.lang.Boolean> viewModelHasPrivacyPageLiveData = null;
        java.lang.Boolean viewModelHasPrivacyPage = null;
        boolean viewModelHasPrivacyPageBoolean = false;
        int viewModelHasPrivacyPageViewVISIBLEViewGONE = 0;
        java.lang.String viewModelStringsPrivacyConsentAcceptTheFollowing = null;
        java.lang.String stringsPrivacyConsentMessageAndroid = null;

        // The four input bits are 0x1, 0x2, 0x4 and 0x8; nothing is derived unless one of them is
        // set.
        if ((dirtyFlags & 0xfL) != 0) {


                // Strings, style and primary color are read only for a new view model or a full
                // invalidate.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.strings
                            viewModelStrings = viewModel.getStrings();
                            // read viewModel.style
                            viewModelStyle = viewModel.getStyle();
                            // read viewModel.primaryColor
                            viewModelPrimaryColor = viewModel.getPrimaryColor();
                        }


                        if (viewModelStrings != null) {
                            // read viewModel.strings.SettingsMenuOptionPrivacy
                            viewModelStringsSettingsMenuOptionPrivacy = viewModelStrings.getSettings_menu_option_privacy();
                            // read viewModel.strings.PrivacyConsentLocationTitle
                            viewModelStringsPrivacyConsentLocationTitle = viewModelStrings.getPrivacy_consent_location_title();
                            // read viewModel.strings.PrivacyConsentTitle
                            viewModelStringsPrivacyConsentTitle = viewModelStrings.getPrivacy_consent_title();
                            // read viewModel.strings.PrivacyConsentLocationMessage
                            viewModelStringsPrivacyConsentLocationMessage = viewModelStrings.getPrivacy_consent_location_message();
                            // read viewModel.strings.SettingsMenuOptionTerms
                            viewModelStringsSettingsMenuOptionTerms = viewModelStrings.getSettings_menu_option_terms();
                            // read viewModel.strings.PrivacyConsentAcceptTheFollowing
                            viewModelStringsPrivacyConsentAcceptTheFollowing = viewModelStrings.getPrivacy_consent_accept_the_following();
                        }


                        if (viewModelStyle != null) {
                            // read viewModel.style.PrivacyBodyFontSize
                            viewModelStylePrivacyBodyFontSize = viewModelStyle.getPrivacyBodyFontSize();
                            // read viewModel.style.PrivacyBodyTextColor
                            viewModelStylePrivacyBodyTextColor = viewModelStyle.getPrivacyBodyTextColor();
                            // read viewModel.style.PrivacyHeaderTextColor
                            viewModelStylePrivacyHeaderTextColor = viewModelStyle.getPrivacyHeaderTextColor();
                            // read viewModel.style.PrivacyHeaderFontSize
                            viewModelStylePrivacyHeaderFontSize = viewModelStyle.getPrivacyHeaderFontSize();
                        }


                        if (viewModelPrimaryColor != null) {
                            // read viewModel.primaryColor.color
                            viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                        }
                }

                // Runs for a terms LiveData change, a new view model or an invalidate.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.HasTermsPage
                            viewModelHasTermsPageLiveData = viewModel.getHasTermsPage();
                        }
                        // Re-registers slot 0 on the current LiveData, or clears it when that is
                        // null.
                        updateLiveDataRegistration(0, viewModelHasTermsPageLiveData);

                        if (viewModelHasTermsPageLiveData != null) {
                            viewModelHasTermsPage = viewModelHasTermsPageLiveData.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.HasTermsPage)
                        viewModelHasTermsPageBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasTermsPage);
                    // Sets 0x20 when terms exist, otherwise 0x10, choosing which message is
                    // fetched. Example: HasTermsPage true means getPrivacy_consent_message is
                    // read.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelHasTermsPageBoolean) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // Also sets 0x80 or 0x40 to record the branch used for the visibility value
                    // below.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelHasTermsPageBoolean) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read viewModel.HasTermsPage ? View.VISIBLE : View.GONE
                        viewModelHasTermsPageViewVISIBLEViewGONE = ((viewModelHasTermsPageBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Runs for a privacy LiveData change, a new view model or an invalidate.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.HasPrivacyPage
                            viewModelHasPrivacyPageLiveData = viewModel.getHasPrivacyPage();
                        }
                        // Slot 1 changes reach onChangeHasPrivacyPage.
                        updateLiveDataRegistration(1, viewModelHasPrivacyPageLiveData);

                        if (viewModelHasPrivacyPageLiveData != null) {
                            viewModelHasPrivacyPage = viewModelHasPrivacyPageLiveData.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.HasPrivacyPage)
                        viewModelHasPrivacyPageBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPrivacyPage);
                    // Sets 0x200 or 0x100 to match the privacy branch.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelHasPrivacyPageBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read viewModel.HasPrivacyPage ? View.VISIBLE : View.GONE
                        viewModelHasPrivacyPageViewVISIBLEViewGONE = ((viewModelHasPrivacyPageBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

            // Re-reads strings when a message branch was chosen, because with mask 0x1 alone the
            // 0xc block never loaded them.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
                    }
            }

            if ((dirtyFlags & 0x10L) != 0) {

                    if (viewModelStrings != null) {
                        // read viewModel.strings.PrivacyConsentMessageNoTos
                        viewModelStringsPrivacyConsentMessageNoTosAndroid = viewModelStrings.getPrivacy_consent_message_no_tos();
                    }
            }

            if ((dirtyFlags & 0x20L) != 0) {

                    if (viewModelStrings != null) {
                        // read viewModel.strings.PrivacyConsentMessage
                        stringsPrivacyConsentMessageAndroid = viewModelStrings.getPrivacy_consent_message();
                    }
            }

            // A missing or null HasTermsPage value selects the no-terms message.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.HasTermsPage ? viewModel.strings.PrivacyConsentMessage : viewModel.strings.PrivacyConsentMessageNoTos
                    viewModelStringsPrivacyConsentMessageAndroid = ((viewModelHasTermsPageBoolean) ? (stringsPrivacyConsentMessageAndroid) : (viewModelStringsPrivacyConsentMessageNoTosAndroid));
            }
        // Body style goes to three body views and header style to two headings; the primary color
        // goes to the icon and both links.
        if ((dirtyFlags & 0xcL) != 0) {

            app.binding.adapters.IconBindingAdapter.setImageIconColor(this.imgVwLocationIcon, viewModelPrimaryColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwContentAccept, viewModelStringsPrivacyConsentAcceptTheFollowing);
            app.binding.BindingAdapters.setTextColor(this.txtVwContentAccept, viewModelStylePrivacyBodyTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwContentAccept, viewModelStylePrivacyBodyFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwContentLocation, viewModelStringsPrivacyConsentLocationMessage);
            app.binding.BindingAdapters.setTextColor(this.txtVwContentLocation, viewModelStylePrivacyBodyTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwContentLocation, viewModelStylePrivacyBodyFontSize);
            app.binding.BindingAdapters.setTextColor(this.txtVwHeadingContent, viewModelStylePrivacyBodyTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwHeadingContent, viewModelStylePrivacyBodyFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingData, viewModelStringsPrivacyConsentTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwHeadingData, viewModelStylePrivacyHeaderTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwHeadingData, viewModelStylePrivacyHeaderFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingLocation, viewModelStringsPrivacyConsentLocationTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwHeadingLocation, viewModelStylePrivacyHeaderTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwHeadingLocation, viewModelStylePrivacyHeaderFontSize);
            app.binding.BindingAdapters.setTextColor((AIMTVTextView) this.txtVwPrivacyLink, viewModelPrimaryColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AIMTVTextView) this.txtVwPrivacyLink, viewModelStringsSettingsMenuOptionPrivacy);
            app.binding.BindingAdapters.setTextColor((AIMTVTextView) this.txtVwTermsOfUseLink, viewModelPrimaryColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AIMTVTextView) this.txtVwTermsOfUseLink, viewModelStringsSettingsMenuOptionTerms);
        }
        // The message text and the terms link visibility update together.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingContent, viewModelStringsPrivacyConsentMessageAndroid);
            ((AIMTVTextView) this.txtVwTermsOfUseLink).setVisibility(viewModelHasTermsPageViewVISIBLEViewGONE);
        }
        // Updates the privacy link visibility.
        if ((dirtyFlags & 0xeL) != 0) {

            ((AIMTVTextView) this.txtVwPrivacyLink).setVisibility(viewModelHasPrivacyPageViewVISIBLEViewGONE);
        }
        // Only after invalidateAll; the listeners look up the view model when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            ((AIMTVTextView) this.txtVwPrivacyLink).setOnClickListener(mCallback3);
            ((AIMTVTextView) this.txtVwTermsOfUseLink).setOnClickListener(mCallback2);
        }
    }

    /**
     * Id 1 calls onPrivacyClick and id 2 calls onTermsClick; with no view model set, the click is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.hilt.themed.LegalLinksViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The check and the call use the same local reference.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPrivacyClick();
                }


                return;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.hilt.themed.LegalLinksViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same guard for the terms link.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTermsClick();
                }


                return;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.HasTermsPage
        flag 1 (0x2L): viewModel.HasPrivacyPage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.HasTermsPage ? viewModel.strings.PrivacyConsentMessage : viewModel.strings.PrivacyConsentMessageNoTos
        flag 5 (0x20L): viewModel.HasTermsPage ? viewModel.strings.PrivacyConsentMessage : viewModel.strings.PrivacyConsentMessageNoTos
        flag 6 (0x40L): viewModel.HasTermsPage ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.HasTermsPage ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.HasPrivacyPage ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.HasPrivacyPage ? View.VISIBLE : View.GONE
    flag mapping end*/

}
