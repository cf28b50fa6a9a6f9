/*
 * Concrete web view binding that loads a URL into an AIMWebView and shows or hides a ProgressBar,
 * based on two LiveData values reached through the holder's getWebViewVM(). setViewModel marks bit
 * 4 and invalidateAll marks bit 8. Changes to the two observed LiveData mark bits 1 and 2 through
 * onFieldChange. executeBindings then takes the flags and recomputes the URL side, the loading
 * side or both. Each pass re-registers the LiveData it reads in slots 0 and 1, so a new holder or
 * web view model changes which LiveData objects are observed.
 */
package app.player.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMWebView;

import app.binding.adapters.WebViewBindings;
import app.binding.adapters.WebViewCallback;
import app.resources7.BindingVariables;
import webview.WebViewViewModelHolder;
import webview.WebViewViewModel;

public class WebViewBindingImpl extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final AIMWebView mboundView1;
    @NonNull
    private final ProgressBar mboundView2;
    /**
     * Bits: 1 URL LiveData changed, 2 loading LiveData changed, 4 holder replaced, 8 full refresh.
     * 15 is all four, 13 the URL inputs (1, 4, 8) and 14 the loading inputs (2, 4, 8).
     */
    private long dirtyFlags = -1L;

    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local field slots match the two LiveData registrations made in executeBindings:
        // slot 0 for the URL and slot 1 for loading.
        super(bindingComponent, root, 2);
        rootLayout = (FrameLayout)bindings[0];
        rootLayout.setTag(null);
        mboundView1 = (AIMWebView)bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (ProgressBar)bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.viewModel == variableId) {
            setViewModel((WebViewViewModelHolder) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(@Nullable WebViewViewModelHolder viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 routes to the URL
        // handler and 1 to the loading handler. Returning true tells the base class to schedule a
        // rebind.
        switch(localFieldId) {
            case 0:
                return onChangeViewModelWebUrl((MutableLiveData)object, fieldId);
            case 1:
                return onChangeViewModelLoading((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelWebUrl(MutableLiveData<String> viewModelWebUrl, int fieldId) {
        // Only whole-value notifications (BindingVariables._all) mark the flag. Any other field id
        // returns false and triggers no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final WebViewViewModelHolder viewModel = mViewModel;
        boolean viewModelLoading = false;
        String viewModelWebUrl = null;
        WebViewCallback viewModelCallback = null;
        LiveData<String> viewModelWebUrlGetValue = null;
        LiveData<Boolean> viewModelLoadingGetValue = null;
        Boolean viewModelLoadingValue = null;
        WebViewViewModel viewModelGetWebViewVM = null;
        int viewModelLoadingmboundView2AndroidViewViewGONEViewVISIBLE;

        if ((dirtyFlags & 15L) != 0) {

            // A null holder leaves the web view model null, so both LiveData reads below are
            // skipped and their slots are registered with null.
            if (viewModel != null) {
                // read viewModel.getWebViewVM()
                viewModelGetWebViewVM = viewModel.getWebViewVM();
            }

            if ((dirtyFlags & 13L) != 0) {

                if (viewModelGetWebViewVM != null) {
                    // read viewModel.getWebViewVM().getWebUrl()
                    viewModelWebUrlGetValue = viewModelGetWebViewVM.getWebUrl();
                    // read viewModel.getWebViewVM().getCallback()
                    viewModelCallback = viewModelGetWebViewVM.getCallback();
                }

                // Registering with null, when there is no web view model, drops whatever observer
                // slot 0 held before.
                updateLiveDataRegistration(0, viewModelWebUrlGetValue);


                if (viewModelWebUrlGetValue != null) {
                    // read viewModel.getWebViewVM().getWebUrl().getValue()
                    viewModelWebUrl = viewModelWebUrlGetValue.getValue();
                }
            }

            if ((dirtyFlags & 14L) != 0) {

                if (viewModelGetWebViewVM != null) {
                    // read viewModel.getWebViewVM().getLoading()
                    viewModelLoadingGetValue = viewModelGetWebViewVM.getLoading();
                }

                updateLiveDataRegistration(1, viewModelLoadingGetValue);


                if (viewModelLoadingGetValue != null) {
                    // read viewModel.getWebViewVM().getLoading().getValue()
                    viewModelLoadingValue = viewModelLoadingGetValue.getValue();
                }

                // safeUnbox maps a null Boolean, from a missing model or an unset LiveData, to
                // false, which hides the progress bar.
                viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingValue);

                if ((dirtyFlags & 14L) != 0) {
                    if (viewModelLoading) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }


                // the progress bar is shown only while loading
                viewModelLoadingmboundView2AndroidViewViewGONEViewVISIBLE = viewModelLoading ? View.VISIBLE : View.GONE;
            } else {
                // This zero is never applied. It is reached only when no loading-side bit is set,
                // and the setVisibility call below requires one.
                viewModelLoadingmboundView2AndroidViewViewGONEViewVISIBLE = 0;
            }
        } else {
            viewModelLoadingmboundView2AndroidViewViewGONEViewVISIBLE = 0;
        }

        // Example: a loading change alone leaves flags at 2, and 2 & 13 is 0, so initWithUrl is
        // not called again. A new holder (4) passes both this check and the one below.
        if ((dirtyFlags & 13L) != 0) {
            // The URL and callback are both null when the holder or its web view model is null.
            WebViewBindings.initWithUrl(this.mboundView1, viewModelWebUrl, viewModelCallback);
        }
        if ((dirtyFlags & 14L) != 0) {
            this.mboundView2.setVisibility(viewModelLoadingmboundView2AndroidViewViewGONEViewVISIBLE);
        }
    }

}
