/*
 * Binds a social feed row to a SocialListItemVM: title, caption and type icon come from the list
 * item, while text, time, image URL and style come from its nested SocialItemVM. setViewModel and
 * invalidateAll set dirty bits and request a rebind; executeBindings takes and clears them under
 * the lock, reads every value, and hides the caption, text and image views whose value is null.
 * Two click listeners, ids 1 and 2, send row and options clicks through _internalCallbackOnClick
 * to the current view model. No field inside the view model is observed, so updates appear only
 * after a new view model is set or the binding is invalidated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ItemClickListener;
import app.binding.BindingAdapters;
import app.binding.images.ImageBindings;
import app.resources4.AttrIds;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Binds a social feed row from SocialListItemVM and its nested SocialItemVM. Bits in
 * dirtyFlags: 0x1 means the view model was replaced, 0x2 means a full rebind. 0x4/0x8, 0x10/0x20
 * and 0x40/0x80 record the null checks on text, caption and image URL.
 */
public class SocialItemRowBindingImpl extends SocialItemRowBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id alone; every bound view is tagged.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener itemClickListener;
    /**
     * Options button listener, source id 2; the row listener uses id 1.
     */
    @Nullable
    private final View.OnClickListener optionsClickListener;
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only viewModel is a variable here; other ids return false.
        boolean variableSet = true;
        if (AttrIds.viewModel == variableId) {
            setViewModel((SocialListItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SocialListItemVM viewModel) {
        // Set before bit 0x1 so the requested pass reads the new item.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: 0x2 reaches the listener branch and, through the 0x3 masks, every
            // value branch.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the setters write with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public SocialItemRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten tagged views; slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private SocialItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange never has a slot to report.
        super(bindingComponent, root, 0, (ImageButton) bindings[6], (ImageView) bindings[8],
                (AIMImageView) bindings[2], (LinearLayout) bindings[7], (FrameLayout) bindings[1],
                (AimTextView) bindings[9], (AimTextView) bindings[5], (AimTextView) bindings[3],
                (AimTextView) bindings[4]);
        // Clearing the tags mapBindings used leaves the views untagged once bound.
        this.imgBtOptions.setTag(null);
        this.imgVwCaption.setTag(null);
        this.imgVwType.setTag(null);
        this.lytCaption.setTag(null);
        this.lytSocialWrapper.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtVwCaption.setTag(null);
        this.txtVwText.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Source ids 1 and 2 select the branch in _internalCallbackOnClick.
        itemClickListener = new ItemClickListener(this, 1);
        optionsClickListener = new ItemClickListener(this, 2);
        // Triggers the first full bind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Id 1 comes from the row wrapper's listener and id 2 from the options button's; any other
        // id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SocialListItemVM viewModel = this.viewModel;

                // The view model is read once into a local so the null check and the call use the
                // same object; with none set the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onItemSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SocialListItemVM viewModel = this.viewModel;

                // Same guard for the options click.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onOptionsSelected();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock so a change during this pass schedules another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.title
        java.lang.String viewModelTitle = null;
        // viewModel
        SocialListItemVM viewModel = this.viewModel;
        // viewModel.socialItemVM.text
        java.lang.String viewModelText = null;
        // viewModel.socialItemVM
        SocialItemVM viewModelSocialItemVM = null;
        // viewModel.socialItemVM.style.secondaryBackgroundColor
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        // viewModel.caption
        java.lang.String viewModelCaption = null;
        // viewModel.socialItemVM.style.socialTitleTextColor
        java.lang.String viewModelStyleSocialTitleTextColor = null;
        // viewModel.caption == null
        boolean viewModelCaptionJavaLangObjectNull = false;
        // viewModel.socialItemVM.time
        java.lang.String viewModelSocialItemVMTime = null;
        // viewModel.socialItemVM.imageUrl
        java.lang.String viewModelImageUrl = null;
        // viewModel.socialItemVM.style.listDescriptionFontSize
        java.lang.Float viewModelStyleListDescriptionFontSize = null;
        // viewModel.socialItemVM.style.listTitleTextColor
        java.lang.String viewModelStyleListTitleTextColor = null;
        // viewModel.socialImgRes
        java.lang.Integer viewModelSocialImgRes = null;
        // viewModel.socialItemVM.style
        Styles.Style viewModelStyle = null;
        // viewModel.socialItemVM.style.listTitleFontSize
        java.lang.Float viewModelStyleListTitleFontSize = null;
        // viewModel.socialItemVM.style.listDetailFontSize
        java.lang.Float viewModelStyleListDetailFontSize = null;
        // viewModel.socialItemVM.style.listDetailTextColor
        java.lang.String viewModelStyleListDetailTextColor = null;
        // viewModel.socialItemVM.imageUrl == null
        boolean viewModelImageUrlJavaLangObjectNull = false;
        // viewModel.socialItemVM.text == null
        boolean viewModelTextJavaLangObjectNull = false;
        // viewModel.caption == null ? View.GONE : View.VISIBLE
        int viewModelCaptionJavaLangObjectNullViewGONEViewVISIBLE = 0;
        // viewModel.socialItemVM.text == null ? View.GONE : View.VISIBLE
        int viewModelTextJavaLangObjectNullViewGONEViewVISIBLE = 0;
        // viewModel.socialItemVM.imageUrl == null ? View.GONE : View.VISIBLE
        int viewModelImageUrlJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // Either bit rereads all values; there is no partial path because nothing is observed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves every value null, so caption, text and image views all
                // end up GONE and the texts are set to null.
                if (viewModel != null) {
                    // read viewModel.socialImgRes
                    viewModelSocialImgRes = viewModel.getSocialImgRes();
                    // read viewModel.socialItemVM
                    viewModelSocialItemVM = viewModel.getSocialItemVM();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.caption
                    viewModelCaption = viewModel.getCaption();
                }

                // A null SocialItemVM leaves text, time, style and image URL null, while the title
                // and caption from the list item still show.
                if (viewModelSocialItemVM != null) {
                    // read viewModel.socialItemVM.text
                    viewModelText = viewModelSocialItemVM.getText();
                    // read viewModel.socialItemVM.time
                    viewModelSocialItemVMTime = viewModelSocialItemVM.getTime();
                    // read viewModel.socialItemVM.style
                    viewModelStyle = viewModelSocialItemVM.getStyle();
                    // read viewModel.socialItemVM.imageUrl
                    viewModelImageUrl = viewModelSocialItemVM.getImageUrl();
                }

                // read viewModel.caption == null
                viewModelCaptionJavaLangObjectNull = (viewModelCaption) == (null);
            // 0x20 records a null caption and 0x10 a present one; these bits live only in the
            // local copy for this pass.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCaptionJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.socialItemVM.text == null
                viewModelTextJavaLangObjectNull = (viewModelText) == (null);
                // read viewModel.socialItemVM.imageUrl == null
                viewModelImageUrlJavaLangObjectNull = (viewModelImageUrl) == (null);
                // read viewModel.caption == null ? View.GONE : View.VISIBLE
                viewModelCaptionJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelCaptionJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Text: 0x8 for null, 0x4 otherwise. Example: text "New post" sets 0x4 and makes
            // txtVwText VISIBLE; a null text sets 0x8 and hides it.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTextJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Image URL: 0x80 for null, 0x40 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelImageUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // A null style leaves every colour and font size null, and the adapters below
                // receive those nulls.
                if (viewModelStyle != null) {
                    // read viewModel.socialItemVM.style.listDetailTextColor
                    viewModelStyleListDetailTextColor = viewModelStyle.getListDetailTextColor();
                    // read viewModel.socialItemVM.style.secondaryBackgroundColor
                    viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                    // read viewModel.socialItemVM.style.listDescriptionFontSize
                    viewModelStyleListDescriptionFontSize = viewModelStyle.getListDescriptionFontSize();
                    // read viewModel.socialItemVM.style.socialTitleTextColor
                    viewModelStyleSocialTitleTextColor = viewModelStyle.getSocialTitleTextColor();
                    // read viewModel.socialItemVM.style.listTitleFontSize
                    viewModelStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
                    // read viewModel.socialItemVM.style.listTitleTextColor
                    viewModelStyleListTitleTextColor = viewModelStyle.getListTitleTextColor();
                    // read viewModel.socialItemVM.style.listDetailFontSize
                    viewModelStyleListDetailFontSize = viewModelStyle.getListDetailFontSize();
                }

                // read viewModel.socialItemVM.text == null ? View.GONE : View.VISIBLE
                viewModelTextJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelTextJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.socialItemVM.imageUrl == null ? View.GONE : View.VISIBLE
                viewModelImageUrlJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelImageUrlJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listeners read this.viewModel at click time, so they are attached once on a full
        // rebind and need no rewiring when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imgBtOptions.setOnClickListener(optionsClickListener);
            this.lytSocialWrapper.setOnClickListener(itemClickListener);
        }
        // All value-driven views are refreshed together on either bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null URL hides the image view, and null is still passed on to the image
                // binding.
                this.imgVwCaption.setVisibility(viewModelImageUrlJavaLangObjectNullViewGONEViewVISIBLE);
                ImageBindings.setImageUrl(this.imgVwCaption, viewModelImageUrl, null, null, null, null, null, null, null, null, null);
                // The type icon comes from the list item, not from SocialItemVM.
                IconBindingAdapter.setImageRes(this.imgVwType, viewModelSocialImgRes);
                // The caption box takes the secondary background with a border in
                // socialTitleTextColor, with 1 as the last argument.
                BindingAdapters.setBackgroundColorWithBorder(this.lytCaption, viewModelStyleSecondaryBackgroundColor, viewModelStyleSocialTitleTextColor, 1);
                BindingAdapters.setBackgroundColor(this.lytSocialWrapper, viewModelStyleSecondaryBackgroundColor);
                // Caption text is set even when null, alongside hiding the view.
                TextViewBindingAdapter.setText(this.txtVwCaption, viewModelCaption);
                this.txtVwCaption.setVisibility(viewModelCaptionJavaLangObjectNullViewGONEViewVISIBLE);
                // Caption and body text share listDetailTextColor and listDescriptionFontSize.
                BindingAdapters.setTextColor(this.txtVwCaption, viewModelStyleListDetailTextColor);
                TextViewBindings.setTextSizeSP(this.txtVwCaption, viewModelStyleListDescriptionFontSize);
                TextViewBindingAdapter.setText(this.txtVwText, viewModelText);
                this.txtVwText.setVisibility(viewModelTextJavaLangObjectNullViewGONEViewVISIBLE);
                BindingAdapters.setTextColor(this.txtVwText, viewModelStyleListDetailTextColor);
                TextViewBindings.setTextSizeSP(this.txtVwText, viewModelStyleListDescriptionFontSize);
                // Time shares the detail colour but uses listDetailFontSize for its size.
                TextViewBindingAdapter.setText(this.txtVwTime, viewModelSocialItemVMTime);
                BindingAdapters.setTextColor(this.txtVwTime, viewModelStyleListDetailTextColor);
                TextViewBindings.setTextSizeSP(this.txtVwTime, viewModelStyleListDetailFontSize);
                // The title uses the list title colour and size.
                TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTitle);
                BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleListTitleTextColor);
                TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleListTitleFontSize);
        }
    }
}
