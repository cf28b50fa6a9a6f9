/*
 * Binds a WebPage view model to a web-view screen: a WebView loaded from webViewVM's URL and
 * callback, a progress bar shown while webViewVM.loading holds true, and back, forward, refresh
 * and share buttons tinted with the primary colour. Setting the model, or a change in either
 * observed LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits and refreshes only the views whose mask is hit. Button clicks reach
 * _internalCallbackOnClick through ItemClickListener instances with source ids 1 to 4, which map
 * to webViewVM navigation or WebPage.share.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ImageButtonBindings;
import app.binding.adapters.WebViewBindings;
import app.binding.adapters.WebViewCallback;
import app.resources4.AttrIds;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMWebView;
import com.renvolia.templateapp.core.styles.Styles;
import app.binding.BindingAdapters;
import app.web2.WebPage;
import webview.WebViewViewModel;

/**
 * Implements ItemClickCallback so each ItemClickListener field can route its click, with its
 * source id, back into _internalCallbackOnClick.
 */
public class FragmentWebViewBinding extends WebViewBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are no included layouts and no views looked up by id, so mapBindings finds every
        // bound view through the layout's binding tags alone.
        includedLayouts = null;
        viewsWithIds = null;
    }

    // 0x1: webViewVM.webUrl, 0x2: webViewVM.loading, 0x4: viewModel, 0x8: listeners
    private long mDirtyFlags = -1L;
    /**
     * These three views are not exposed by the base class; the constructor takes them from slots
     * 0, 1 and 2 of the mapped bindings array.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AIMWebView webView;
    @NonNull
    private final ProgressBar progressBar;
    /**
     * There is one listener per navigation button, each carrying the source id that
     * _internalCallbackOnClick switches on: back 1, forward 2, refresh 3, share 4. They are
     * attached only when the listeners bit 0x8 is dirty.
     */
    @Nullable
    private final View.OnClickListener refreshListener;
    @Nullable
    private final View.OnClickListener backListener;
    @Nullable
    private final View.OnClickListener forwardListener;
    @Nullable
    private final View.OnClickListener shareListener;

    public FragmentWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 8 views; the slot positions must
        // match the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private FragmentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots: slot 0 for webViewVM.webUrl and slot 1
        // for webViewVM.loading, matching the cases in onFieldChange. Slots 4 to 7 are the four
        // image buttons and slot 3 is the controls row.
        super(bindingComponent, root, 2
                , (AIMImageButton) bindings[4]
                , (AIMImageButton) bindings[5]
                , (AIMImageButton) bindings[6]
                , (AIMImageButton) bindings[7]
                , (LinearLayout) bindings[3]
        );
        // mapBindings located these views by their tags, so the tags are cleared once the views
        // are mapped.
        this.imgButNavBack.setTag(null);
        this.imgButNavForward.setTag(null);
        this.imgButRefresh.setTag(null);
        this.imgButShare.setTag(null);
        this.lytWebViewControls.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (AIMWebView) bindings[1];
        this.webView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        refreshListener = new ItemClickListener(this, 3);
        backListener = new ItemClickListener(this, 1);
        forwardListener = new ItemClickListener(this, 2);
        shareListener = new ItemClickListener(this, 4);
        // Until this call mDirtyFlags is -1, with every bit set; invalidateAll narrows it to 0x8
        // and schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The listeners bit 0x8 alone forces a complete rebind because it is part of every
            // mask in executeBindings: 0xf, 0xd, 0xe, 0xc and 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is waiting for executeBindings, which zeroes the
            // field under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id returns false, so the caller
        // knows this layout does not declare it.
        if (AttrIds.viewModel == variableId) {
            setViewModel((WebPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebPage ViewModel) {
        // Null is allowed: executeBindings then reads nothing from the model, passes null URL,
        // callback and colours to the adapters, and hides the progress bar.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in the 0xd, 0xe and 0xc masks, so a new model refreshes the URL, the
            // loading state and the colours. It does not reattach the click listeners, which read
            // the model only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the URL LiveData and
        // 1 the loading LiveData, and the casts rely on those registrations. Returning false for
        // any other slot means no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onWebUrlChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onWebUrlChanged(MutableLiveData<String> ViewModelWebUrl, int fieldId) {
        // A LiveData change is reported with the catch-all field id. Only that id marks bit 0x1
        // and returns true, which makes the base class schedule a rebind.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // This follows the same rule as the URL slot but marks bit 0x2, so only the loading mask
        // 0xe picks the change up.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and then cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelWebUrl = null;
        Boolean viewModelLoading = null;
        boolean viewModelLoadingUnboxed = false;
        Styles.Style viewModelStyle = null;
        PrimaryColor viewModelPrimaryColor = null;
        int viewModelLoadingGetValueViewVisibilityVisibleViewVisibilityGone = 0;
        String viewModelStylePrimaryBackgroundColor = null;
        String viewModelPrimaryColorColor = null;
        WebViewCallback viewModelWebViewVMCallback = null;
        LiveData<String> viewModelWebViewVMWebUrl = null;
        WebViewViewModel viewModelWebViewVM1 = null;
        WebPage viewModel = this.viewModel;
        LiveData<Boolean> viewModelWebViewVMLoading = null;

        // 0xf is the union of all four bits; when none is set, every local keeps its null, false
        // or 0 default.
        if ((dirtyFlags & 0xfL) != 0) {


            // webViewVM is read once here and shared by the URL and loading branches below. A null
            // model or a null webViewVM leaves every derived value null.
            if (viewModel != null) {
                // read viewModel.webViewVM
                viewModelWebViewVM1 = viewModel.getWebViewVM();
            }


            // Example: if only the loading LiveData changed, dirtyFlags is 0x2. Since 0x2 & 0xd is
            // 0, this branch is skipped, and so is the initWithUrl call below.
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModelWebViewVM1 != null) {
                    // read viewModel.webViewVM.webUrl
                    viewModelWebViewVMWebUrl = viewModelWebViewVM1.getWebUrl();
                    // read viewModel.webViewVM.callback
                    viewModelWebViewVMCallback = viewModelWebViewVM1.getCallback();
                }
                // Registers the URL LiveData in slot 0 so its later changes reach onWebUrlChanged.
                // When webViewVM is null, the null passed here replaces whatever slot 0 observed
                // before.
                updateLiveDataRegistration(0, viewModelWebViewVMWebUrl);


                if (viewModelWebViewVMWebUrl != null) {
                    // read viewModel.webViewVM.webUrl.getValue()
                    viewModelWebUrl = viewModelWebViewVMWebUrl.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModelWebViewVM1 != null) {
                    // read viewModel.webViewVM.loading
                    viewModelWebViewVMLoading = viewModelWebViewVM1.getLoading();
                }
                // Slot 1 registration for the loading LiveData, whose changes are handled by
                // onLoadingChanged.
                updateLiveDataRegistration(1, viewModelWebViewVMLoading);


                if (viewModelWebViewVMLoading != null) {
                    // read viewModel.webViewVM.loading.getValue()
                    viewModelLoading = viewModelWebViewVMLoading.getValue();
                }
                // safeUnbox turns a null Boolean into false, so an unset loading value hides the
                // bar.
                viewModelLoadingUnboxed = safeUnbox(viewModelLoading);

                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelLoadingUnboxed) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read ViewModel.webViewVM.loading.getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingGetValueViewVisibilityVisibleViewVisibilityGone = viewModelLoadingUnboxed ? View.VISIBLE : View.GONE;
            }
            // The colours depend only on the model itself, so this branch runs for bits 0x4 and
            // 0x8 but not for either LiveData change.
            if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read ViewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read ViewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }


                if (viewModelStyle != null) {
                    // read ViewModel.style.primaryBackgroundColor
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                }


                if (viewModelPrimaryColor != null) {
                    // read ViewModel.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
            }
        }
        // Listeners are attached only after invalidateAll. They read this.viewModel when clicked,
        // so swapping the model later needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imgButNavBack.setOnClickListener(backListener);
            this.imgButNavForward.setOnClickListener(forwardListener);
            this.imgButRefresh.setOnClickListener(refreshListener);
            this.imgButShare.setOnClickListener(shareListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // All four buttons are tinted with the same primaryColor string, and the controls row
            // and the root share the style's primary background colour.
            ImageButtonBindings.setImageIconColor(this.imgButNavBack, viewModelPrimaryColorColor);
            ImageButtonBindings.setImageIconColor(this.imgButNavForward, viewModelPrimaryColorColor);
            ImageButtonBindings.setImageIconColor(this.imgButRefresh, viewModelPrimaryColorColor);
            ImageButtonBindings.setImageIconColor(this.imgButShare, viewModelPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.lytWebViewControls, viewModelStylePrimaryBackgroundColor);
            BindingAdapters.setBackgroundColor(this.rootLayout, viewModelStylePrimaryBackgroundColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs when the URL, the model or the listeners bit is dirty, handing the current URL
            // and the webViewVM callback to WebViewBindings. With dirtyFlags 0x2 it is not called.
            WebViewBindings.initWithUrl(this.webView, viewModelWebUrl, viewModelWebViewVMCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: a loading value of true gives View.VISIBLE, while false or null gives
            // View.GONE.
            this.progressBar.setVisibility(viewModelLoadingGetValueViewVisibilityVisibleViewVisibilityGone);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // ViewModel.webViewVM
        WebViewViewModel viewModelWebViewVM1 = null;
        // ViewModel.webViewVM
        WebViewViewModel viewModelWebViewVM2 = null;
        // ViewModel
        WebPage viewModel = this.viewModel;
        // ViewModel.webViewVM
        WebViewViewModel viewModelWebViewVM = null;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel.webViewVM != null
        boolean viewModelWebViewVMJavaLangObjectNull = false;

        // sourceId is the id given to the ItemClickListener that fired: 1 back, 2 forward, 3
        // refresh, 4 share. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // Each navigation case reads the model at click time and does nothing if the model
                // or its webViewVM is null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read ViewModel.webViewVM
                    viewModelWebViewVM1 = viewModel.getWebViewVM();

                    viewModelWebViewVMJavaLangObjectNull = (viewModelWebViewVM1) != (null);
                    if (viewModelWebViewVMJavaLangObjectNull) {

                        viewModelWebViewVM1.goBack();
                    }
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read ViewModel.webViewVM
                    viewModelWebViewVM2 = viewModel.getWebViewVM();

                    viewModelWebViewVMJavaLangObjectNull = (viewModelWebViewVM2) != (null);
                    if (viewModelWebViewVMJavaLangObjectNull) {

                        viewModelWebViewVM2.goForward();
                    }
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read ViewModel.webViewVM
                    viewModelWebViewVM = viewModel.getWebViewVM();

                    viewModelWebViewVMJavaLangObjectNull = (viewModelWebViewVM) != (null);
                    if (viewModelWebViewVMJavaLangObjectNull) {

                        viewModelWebViewVM.reload();
                    }
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Share is the only action called on WebPage itself, so it needs no webViewVM.
                    viewModel.share();
                }
                break;
            }
        }
    }
}
